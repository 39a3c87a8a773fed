@file:JvmName("LaunchHelper")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Foundation's BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines), as the actor header
 * writes its lines; [default] marks by bit the arguments left at their default (1 modifier, 4 overflow, 5 softWrap,
 * 6 maxLines, 7 minLines).
 */
fun text(
    text: String, modifier: androidx.compose.ui.Modifier?, style: TextStyle, @Suppress("UNUSED_PARAMETER") onTextLayout: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) = runOn(composer) {
    // Each bit of default stands for one argument: 2 modifier, 16 overflow, 32 softWrap, 64
    // maxLines, 128 minLines. For example, default 66 (2 + 64) gives a plain Modifier and
    // Int.MAX_VALUE lines. An overflow of 2 is Ellipsis, 3 is Visible, and any other value is
    // Clip.
    BasicText(
        text, if (default and 2 == 0) modifier?.unwrap() ?: androidx.compose.ui.Modifier else androidx.compose.ui.Modifier, style,
        overflow = if (default and 16 != 0) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = default and 32 != 0 || softWrap,
        maxLines = if (default and 64 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (default and 128 != 0) 1 else minLines,
    )
}
