/*
 * Forwards a few Compose calls for the poster screens under the LaunchHelper facade: an
 * aspect-ratio modifier, fixed colours packed into longs, a click modifier handed on to Widgets,
 * and a BasicText call that keeps only text, modifier and style.
 */
@file:JvmName("LaunchHelper")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Modifier.aspectRatio(ratio). */
fun aspectRatio(modifier: androidx.compose.ui.Modifier, ratio: Float) = modifier.unwrap().aspectRatio(ratio).wrap()

/**
 * Color.value is the colour's packed ULong, and toLong keeps all 64 bits unchanged, so
 * Color(x.toULong()) rebuilds the same colour.
 */
fun white(): Long = Color.White.value.toLong()
fun black(): Long = Color.Black.value.toLong()
fun transparent(): Long = Color.Transparent.value.toLong()

/** The app's dark card surface and its accent (the home screen's palette). */
fun surface(): Long = Color(0xFF1C1C22).value.toLong()
fun accent(): Long = Color(0xFFE0A545).value.toLong()

/**
 * Every argument, mask included, goes to Widgets.clickable unchanged, so the mask bits mean
 * whatever that method reads from them.
 */
fun clickable(
    modifier: androidx.compose.ui.Modifier?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClickLabel: String?, onClick: ActionCallback, mask: Int,
) = Widgets.clickable(modifier, interactionSource, indication, enabled, onClickLabel, onClick, mask)

/** Foundation's BasicText(text, modifier, style); [default] bit 1 leaves the modifier at its default (the rest always are). */
fun label(
    text: String, modifier: androidx.compose.ui.Modifier?, style: TextStyle, @Suppress("UNUSED_PARAMETER") onTextLayout: Any?,
    @Suppress("UNUSED_PARAMETER") overflow: Int, @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
    @Suppress("UNUSED_PARAMETER") maxLines: Int, @Suppress("UNUSED_PARAMETER") minLines: Int,
    composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) = runOn(composer) {
    // A default value with 2 set, or a null modifier, both give plain Modifier; overflow,
    // softWrap, maxLines and minLines are ignored, so BasicText applies its own defaults for them.
    BasicText(text, if (default and 2 == 0) modifier?.unwrap() ?: androidx.compose.ui.Modifier else androidx.compose.ui.Modifier, style)
}
