@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/** Android's non-linear font scale curve: Compose's FontScaleConverter. */
interface FontScaleCurve : FontScaleConverter {
    /**
     * dp goes into the curve and sp comes out; convertInverse goes back.
     */
    fun convert(dp: Float): Float = convertDpToSp(dp)
    fun convertInverse(sp: Float): Float = convertSpToDp(sp)
}

/**
 * Wraps a converter that is not already a curve so that callers get one type.
 */
private class FontScaleCurveOf(real: FontScaleConverter) : FontScaleCurve, FontScaleConverter by real

/** The font scale curves: Compose's FontScaleConverterFactory. */
object FontScaleTables {
    /** The text sizes the curves are laid out on. */
    @JvmField val TABLE = floatArrayOf(8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f)

    /**
     * Null where the factory has no curve for the scale, meaning sizes scale linearly.
     */
    @JvmStatic fun lookup(fontScale: Float): FontScaleCurve? =
        FontScaleConverterFactory.forScale(fontScale)?.let { it as? FontScaleCurve ?: FontScaleCurveOf(it) }
}

/** Two floats in one long: Compose's packFloats. */
object FloatPairs {
    /**
     * first goes into the high 32 bits and second into the low ones.
     */
    @JvmStatic fun packFloats(first: Float, second: Float): Long = androidx.compose.ui.util.packFloats(first, second)
}

/** A DpSize held packed in a long. */
object PackedSize {
    /**
     * Width is in the high half and height in the low half, both in dp.
     */
    @JvmStatic fun getWidth(size: Long): Float = DpSize(size).width.value
    @JvmStatic fun getHeight(size: Long): Float = DpSize(size).height.value
}

/** A TextUnit held packed in a long. */
object TextUnitUtils {
    /**
     * The unit type (sp, em or unspecified) as its packed long.
     */
    @JvmStatic fun getType(value: Long): Long = TextUnit(value).type.type
    @JvmStatic fun getValue(value: Long): Float = TextUnit(value).value
}

object UnitTypeChecks {
    @JvmStatic fun isSame(type: Long, other: Long): Boolean = TextUnitType(type) == TextUnitType(other)
}

object Assertions {
    /**
     * Always throws and never returns.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A draw scope whose content is drawn moved across by [offset] px. */
class DrawTargetImpl(private val real: ContentDrawScope) : DrawTarget, ContentDrawScope by real {
    /**
     * In px: 12f draws the content 12 px to the right, a negative value moves it left, and 0 draws
     * it in place.
     */
    var offset = 0f

    override fun drawContent() {
        val content = real
        // Only the content is translated; anything else drawn through this scope stays where it
        // is.
        content.translate(left = offset) { content.drawContent() }
    }
}
