/*
 * Checks DensityScale's conversions between dp, sp and px. At font scale 1 they are linear, and
 * spToPx rejects em sizes. At font scale 2 the non-linear curve is used in both directions, so 36
 * dp becomes about 24 sp and converts back to 36 px.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DensityScaleTest {
    private fun scale(density: Float, fontScale: Float) = object : DensityScale {
        override val density = density
        override val fontScale = fontScale
    }

    @Test
    fun textSizesFollowTheFontScaleLinearlyBelowTheCurve() {
        val normal = scale(2f, 1f)
        assertEquals(14f, TextUnit(normal.dpToSp(14f)).value, 0.001f)
        // 12 sp at density 2 and font scale 1 gives 24 px.
        assertEquals(24f, normal.spToPx(12.sp.packedValue), 0.001f)
        assertThrows(IllegalStateException::class.java) { normal.spToPx(12.em.packedValue) }
    }

    @Test
    fun largeFontScalesUseTheNonLinearCurveBothWays() {
        val large = scale(1f, 2f)
        val size = TextUnit(large.dpToSp(36f))
        assertEquals(24f, size.value, 0.5f) // not the linear 18 sp
        assertEquals(36f, large.spToPx(size.packedValue), 0.01f)
    }
}
