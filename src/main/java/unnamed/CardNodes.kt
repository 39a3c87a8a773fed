@file:JvmName("Card")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.observeReads

/** observeReads: runs [block] and calls the node's onObservedReadsChanged when what it read changes. */
fun <T> attach(node: T, block: () -> Unit) where T : Modifier.Node, T : androidx.compose.ui.node.ObserverModifierNode =
    node.observeReads(block)
