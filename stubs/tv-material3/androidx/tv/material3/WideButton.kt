// Stand-in for the unserved androidx.tv:tv-material3: a wide button's content (background behind a
// content row) on Compose foundation.
@file:JvmName("WideButtonKt")

package androidx.tv.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The wide button surface's content: the button keeps its placed size in width and height, so the
 * background fills it; the content row lies over it.
 */
@Composable
@JvmName("i")
fun wideButtonContent(
    minHeight: Float,
    density: Density,
    width: MutableState<Dp>,
    height: MutableState<Dp>,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
    background: @Composable () -> Unit,
    scope: BoxScope
): Any {
    Box(
        Modifier.defaultMinSize(minHeight = minHeight.dp).onPlaced {
            with(density) {
                width.value = it.size.width.toDp()
                height.value = it.size.height.toDp()
            }
        }
    ) {
        Box(Modifier.size(width.value, height.value)) { background() }
        Row(Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically, content = content)
    }
    return Unit
}
