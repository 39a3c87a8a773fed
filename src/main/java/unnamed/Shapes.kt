package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A shape under the name the Java bodies declare it with: the real shape it wraps. */
class RoundedShape(@JvmField val real: Shape) : Shape by real {
    /**
     * Compares the wrapped shapes, so wrapping equal shapes twice gives equal values. hashCode
     * follows real, so the two stay consistent.
     */
    override fun equals(other: Any?) = other is RoundedShape && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

object Shapes {
    /** All four corners rounded by [radius] dp. */
    @JvmStatic fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
    /**
     * An alias of rounded; the radius is in dp.
     */
    @JvmStatic fun roundedCorner(radius: Float) = rounded(radius)

    /**
     * A single shared instance: CIRCLE and circle() return this same object.
     */
    @JvmField val circle = RoundedShape(CircleShape)
    @JvmField val CIRCLE = circle
    @JvmStatic fun circle() = circle
}

object Spacers {
    /** An empty layout taking the modifier's size. */
    @JvmStatic
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        runOn(composer) { Spacer(modifier.unwrap()) }

    @JvmStatic
    fun stringResource(composer: androidx.compose.runtime.Composer, id: Int): String =
        valueOn(composer) { androidx.compose.ui.res.stringResource(id) }

    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any>, composer: androidx.compose.runtime.Composer): String =
        valueOn(composer) { androidx.compose.ui.res.stringResource(id, *args) }
}
