@file:JvmName("CommonUtils")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.Color

/** An ARGB colour as the packed colour value the Java bodies hold. */
@JvmName("color")
fun argbColor(argb: Long): Long = Color(argb).value.toLong()
