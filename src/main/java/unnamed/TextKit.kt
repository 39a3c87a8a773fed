// TextUnit and TextOverflow from the packed values the Java bodies hold: their constructors are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Runs a composable body on the composer a Java body hands over. */
@Suppress("UNCHECKED_CAST")
internal fun runOn(composer: androidx.compose.runtime.Composer, body: @Composable () -> Unit) {
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/**
 * Every Java-facing Text call below ends in the internal TextKit.text overload, which builds
 * material3's Text on the composer it is handed. The two public overloads pass no alignment, so
 * the style's alignment applies. Their changed and changed1 values never reach Text. The second
 * overload takes the weight and style either as faces, read through .real, or as the real values.
 * Anything else, such as a String weight, fails its cast with a ClassCastException.
 */
object TextKit {
    /**
     * material3's Text as the Java bodies call it: the arguments it has without its value-class
     * ones (auto size, font style and family, alignment). [default] marks by bit the arguments
     * left at their default, counted in Text's full list (text 0 ... onTextLayout 16, style 17).
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, null, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, default)

    /** The same with the weight and the style as their faces ([TextWeight], [ju4]) or as real values. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: Any?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, (fontWeight as? TextWeight)?.real ?: fontWeight as FontWeight?, letterSpacing,
        textDecoration, null, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
        (style as? ju4)?.real ?: style as TextStyle?, composer, default)

    /** The same with a text alignment (null: the style's). */
    internal fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, default: Int,
    ) = runOn(composer) {
        // Infix `and` binds tighter than `==`, so this tests whether the bit is clear, and a clear
        // bit means the caller supplied that argument. For example, default = 0x14 sets bits 2 and
        // 4, so color and fontSize fall back to Unspecified while every other argument is used as
        // passed.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // The packed values are rebuilt here: the colour as its ULong bits, sizes through
        // TextUnit's packed constructor, and overflow through TextOverflow's. Bits 3, 5, 7 and 10
        // are never read. A modifier or style that is marked as given but is null still falls back
        // to Modifier or LocalTextStyle.current. The alignment has no bit of its own: null becomes
        // TextAlign.Unspecified.
        Text(
            text,
            if (given(1) && modifier != null) modifier.unwrap() else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(4)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(6)) fontWeight else null,
            letterSpacing = if (given(8)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(9)) textDecoration else null,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = if (given(11)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(12)) TextOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            onTextLayout = if (given(16)) onTextLayout else null,
            style = if (given(17) && style != null) style else LocalTextStyle.current,
        )
    }
}

/** The same Text under the other names the Java bodies call it by. */
object Text {
    /**
     * This is the FontWeight/TextStyle overload of TextKit.text under another name. The result
     * depends only on the values and the default mask, not on changed or changed1.
     */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * This call behaves exactly like text above; only the name differs.
     */
    @JvmStatic fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * This is a third name for the same forwarding call, again with identical behaviour.
     */
    @JvmStatic fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** An ARGB colour as the packed colour value the Java bodies hold. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
}

/** Text with the weight as a [TextWeight] (or FontWeight) and the seventh argument a decoration or an alignment. */
object Texts {
    /**
     * The seventh argument is sorted by its runtime type. A TextDecoration becomes the decoration
     * with no alignment. A boxed TextAlign becomes the alignment with no decoration. Null, or any
     * other value, gives neither, so the style's alignment is used. The weight is unwrapped from a
     * TextWeight face or else cast to FontWeight?.
     */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, decorationOrAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, (fontWeight as? TextWeight)?.real ?: fontWeight as FontWeight?, letterSpacing,
        decorationOrAlign as? TextDecoration, decorationOrAlign as? TextAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style, composer, default)
}

/**
 * The first two entries forward unchanged. The third accepts the weight only as a TextWeight face
 * or null; a plain FontWeight passed to it fails its cast.
 */
object TextViews {
    /**
     * This forwards to TextKit.text unchanged, so the default mask alone decides which arguments
     * Text sees.
     */
    @JvmStatic fun label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * This overload and the one below share their arity and differ only in the fontWeight type.
     * Kotlin callers passing a FontWeight pick this one as the more specific match, and Java
     * callers bind by the declared parameter type.
     */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** The same with the weight by its role (a [TextWeight]). */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, (fontWeight as TextWeight?)?.real, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/**
 * This holds one more entry name for the same Text call.
 */
object LabelText {
    /**
     * This is the plain FontWeight/TextStyle form, forwarded unchanged.
     */
    @JvmStatic fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/** Text, its seventh argument a decoration or (as [bq4]) an alignment. */
object nt4 {
    /**
     * A TextDecoration argument becomes the decoration. A bq4 gives its .real as the alignment.
     * Any other value yields no decoration and the style's alignment. The style may be a ju4 face,
     * unwrapped through .real, or a TextStyle; the weight must already be a FontWeight.
     */
    @JvmStatic fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, decorationOrAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: Any?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decorationOrAlign as? TextDecoration,
        (decorationOrAlign as? bq4)?.real, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
        (style as? ju4)?.real ?: style as TextStyle?, composer, default)
}

