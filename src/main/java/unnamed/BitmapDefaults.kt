package unnamed

import android.graphics.Bitmap

object BitmapDefaults {

    @JvmField
    val configs: Array<Bitmap.Config> = Bitmap.Config.values()

    /** Coil 2's default bitmap config: hardware bitmaps from API 26 on. */
    @JvmField
    val defaultConfig: Bitmap.Config =
        if (android.os.Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
}
