// Stand-in for the unserved androidx.tv:tv-material3: when a child asks to be brought into view, the
// whole element is brought into view instead (Compose foundation's BringIntoViewResponder).
@file:JvmName("BringIntoViewIfChildrenAreFocusedKt")
@file:OptIn(ExperimentalFoundationApi::class)

package androidx.tv.material3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.bringIntoViewResponder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.geometry.toRect

/** The composed body of the modifier: answers every child's request with this element's own bounds. */
@Composable
@JvmName("a")
fun Modifier.bringIntoViewIfChildrenAreFocusedBody(): Modifier {
    var bounds = Rect.Zero
    val responder = object : BringIntoViewResponder {
        override fun calculateRectForParent(localRect: Rect): Rect = bounds

        override suspend fun bringChildIntoView(localRect: () -> Rect?) {}
    }
    return onSizeChanged { bounds = it.toSize().toRect() }.bringIntoViewResponder(responder)
}
