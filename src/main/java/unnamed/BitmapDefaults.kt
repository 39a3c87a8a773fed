package unnamed

import android.graphics.Bitmap

object BitmapDefaults {

    @JvmField
    val configs: Array<Bitmap.Config> = Bitmap.Config.values()
}
