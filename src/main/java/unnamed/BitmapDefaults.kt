package unnamed

import android.graphics.Bitmap

object BitmapDefaults {

    /**
     * Read once; HARDWARE is matched by name so that this also loads before API 26, where the
     * constant does not exist, and ARGB_8888 is taken there.
     */
    @JvmField
    val configs: Array<Bitmap.Config> = Bitmap.Config.values()

    /** Coil 2's default bitmap config: hardware bitmaps where the platform has them (API 26 on), else ARGB_8888. */
    @JvmField
    val defaultConfig: Bitmap.Config = configs.firstOrNull { it.name == "HARDWARE" } ?: Bitmap.Config.ARGB_8888
}
