/*
 * Draws Material3's indeterminate circular progress indicator from flat arguments: colours arrive
 * as packed longs, sizes as dp floats, the stroke cap as an int code, and a bitmask chooses which
 * arguments fall back to ProgressIndicatorDefaults.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object LoadingIndicator {
    /**
     * material3's indeterminate CircularProgressIndicator as the Java bodies call it. [default]
     * marks by bit the arguments left at their default (modifier 0, color 1, stroke width 2,
     * track colour 3, stroke cap 4, gap size 5).
     */
    @JvmStatic
    fun draw(
        modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long,
        strokeCap: Int, gapSize: Float, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = runOn(composer) {
        // True when the argument's bit is clear in default; with default 33 (bits 0 and 5) the
        // modifier and gap size fall back while the other four are used.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // A null modifier also falls back to the plain Modifier.
        val mod = if (given(0) && modifier != null) modifier.unwrap() else androidx.compose.ui.Modifier
        val c = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor
        val width = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth
        val track = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor
        // Code 1 gives Round, 2 Square and any other value Butt.
        val cap = if (!given(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        // With no gap given, the overload without a gap is called, so the library chooses it.
        if (given(5)) CircularProgressIndicator(mod, c, width, track, cap, gapSize.dp)
        else CircularProgressIndicator(mod, c, width, track, cap)
    }
}
