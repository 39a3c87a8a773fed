package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** A color producer (ColorProducer) whose color the Java side gives as a packed long. */
interface ColorSource : ColorProducer {
    fun color(): Long

    /**
     * toULong keeps the long's bits, so a negative packed value still maps to the same color.
     */
    override fun invoke(): Color = Color(color().toULong())
}

/** A packed color read from a composition local ([value]; 16 is Color.Unspecified). */
open class ColorValue(@JvmField val value: Long) {
    /** The colours of the player settings content's cards. */
    companion object {
        /**
         * These are packed Compose values, not ARGB ints. Compare them with ColorValue.value, not
         * with 0xFF... literals.
         */
        @JvmField val white = Color.White.value.toLong()
        @JvmField val black = Color.Black.value.toLong()
        @JvmField val transparent = Color.Transparent.value.toLong()
        /**
         * Both grays are fully opaque because their alpha byte is 0xFF.
         */
        @JvmField val softGray = Color(0xFFB0B0B0).value.toLong()
        @JvmField val dimGray = Color(0xFF8A8A8A).value.toLong()

        /**
         * The alpha is in 0..1, as in Compose's Color.copy.
         */
        @JvmStatic fun withAlpha(color: Long, alpha: Float) = Palette.withAlpha(color, alpha)
    }
}

/** A producer of one fixed color. */
class FixedColor(@JvmField val color: Long)

/** The ripple's configuration local (material3's LocalRippleConfiguration). */
object ColorLocals {
    @JvmField val localColor = LocalRippleConfiguration
}

/** material3's LocalContentColor. */
object ContentLocals {
    @JvmField val localContentColor = LocalContentColor
}

/** [local]'s value at [node]; a ripple configuration and a color come as the [ColorValue] the Java side reads. */
@Suppress("UNCHECKED_CAST")
internal fun colorValueOf(node: CompositionLocalConsumerModifierNode, local: ProvidableCompositionLocal<*>): Any? =
    when (val value = node.currentValueOf(local as CompositionLocal<Any?>)) {
        is RippleConfiguration -> EffectConfig(value)
        is Color -> ColorValue(value.value.toLong())
        else -> value
    }
