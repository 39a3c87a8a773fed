// material3's AlertDialogContent (the dialog's card without its window) is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The dialog card's shape. */
interface ContentShape : Shape

/** A (composer, changed) block of the Java bodies as a composable. */
private fun composable(block: Function2<*, *, *>?): (@Composable () -> Unit)? = block?.let {
    { (it as (Any?, Any?) -> Any?)(ComposerHandle.of(currentComposer), 0) }
}

object ThemedContent {
    /**
     * material3's AlertDialogContent as the copy calls it: buttons, modifier, title, text, shape,
     * container color, tonal elevation (dp) and the button, icon, title and text colors; the copy
     * has no icon argument, so the icon is left out.
     */
    @JvmStatic
    fun render(
        buttons: ComposableLambda, modifier: androidx.compose.ui.Modifier, title: Function2<*, *, *>?, text: Function2<*, *, *>?,
        shape: ContentShape, containerColor: Long, tonalElevation: Float, buttonContentColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // [buttons] must be non-null. A null title or text leaves that slot out, and null is
        // always passed for the icon. Each Long colour keeps its packed bits through toULong.
        AlertDialogContent(
            composable(buttons)!!, modifier.unwrap(), null, composable(title), composable(text), shape,
            Color(containerColor.toULong()), tonalElevation.dp, Color(buttonContentColor.toULong()),
            Color(iconContentColor.toULong()), Color(titleContentColor.toULong()), Color(textContentColor.toULong()),
        )
    }
}
