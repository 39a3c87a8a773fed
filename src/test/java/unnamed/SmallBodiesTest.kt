/*
 * Checks three small pieces of the program under Robolectric, inside a MainActivity started by the
 * compose rule: a draw node that passes each draw to a block, the two pointer-input modifier
 * factories, and list-key equality. The draw and tap tests each replace the activity's content
 * with setContent on the UI thread. The draw test then paints the decor view into a bitmap, and
 * the tap test sends clicks to tagged boxes. The list-key test builds keys directly and needs no
 * UI.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.example.jellyclient2025.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallBodiesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Makes a LambdaDrawNode that carries the block, and update hands the current block to a
     * reused node. Equality is by block identity, so a recomposition with the same block instance
     * counts as an unchanged element.
     */
    private class DrawElement(val block: ComposableBlock) : ModifierNodeElement<LambdaDrawNode>() {
        override fun create() = LambdaDrawNode().also { it.block = block }
        override fun update(node: LambdaDrawNode) { node.block = block }
        override fun equals(other: Any?) = other is DrawElement && other.block === block
        override fun hashCode() = block.hashCode()
    }

    /** A lambda draw node hands each draw of its layout to its block, with the layout's size. */
    @Test
    fun lambdaDrawNodeDrawsThroughItsBlock() {
        // Every draw appends the size it saw. Only the last entry is checked, because the layout
        // may be drawn more than once.
        val sizes = mutableListOf<Size>()
        val block = object : ComposableBlock {
            // The block casts its scope to DrawTarget, so a node that passed any other scope would
            // fail the test with a ClassCastException.
            override fun invoke(scope: Any?): Any? { sizes += (scope as DrawTarget).size; return null }
        }
        rule.runOnUiThread { rule.activity.setContent { Box(androidx.compose.ui.Modifier.size(40.dp).testTag("d").then(DrawElement(block))) } }
        rule.waitForIdle()
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            // Draws the whole window into a bitmap the size of the decor view, which runs the draw
            // pass that reaches the node.
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)))
        }
        // The box is 40 dp, and the expected size is that in pixels at the test's density: 40 px
        // at density 1, 80 px at density 2.
        val px = with(rule.density) { 40.dp.toPx() }
        assertEquals(Size(px, px), sizes.last())
    }

    /** The chained pointer-input element (one key) and the keys-only element both get the taps on their layout. */
    @Test
    fun pointerInputElementsReceiveTaps() {
        // A click is a down then an up, and only the down has a pressed change, so each box adds
        // one and the two boxes give 2.
        var presses = 0
        val handler = PointerInputEventHandler {
            // The loop never ends by itself; it runs until the node's pointer input is cancelled.
            awaitPointerEventScope { while (true) if (awaitPointerEvent().changes.any { it.pressed }) presses++ }
        }
        rule.runOnUiThread {
            rule.activity.setContent {
                // The first box uses the one-key form built on ModifierRoot.instance, and the
                // second uses the key-array form. Both share the handler, so the one counter sums
                // their taps.
                Box(androidx.compose.ui.Modifier.size(40.dp).testTag("a").then(PointerInputModifiers.pointerInput(ModifierRoot.instance, "k", handler)))
                Box(androidx.compose.ui.Modifier.size(40.dp).testTag("b").then(PointerInputModifiers.pointerInputKeys(arrayOf("k"), handler)))
            }
        }
        rule.onNodeWithTag("a").performTouchInput { click() }
        rule.onNodeWithTag("b").performTouchInput { click() }
        rule.waitForIdle()
        assertEquals(2, presses)
    }

    /** A list key copies the caller's list and is equal (with equal hash) only when list, position and time all match. */
    @Test
    fun listKeyEqualityRules() {
        // Adding "c" after the key is built checks that the key holds its own copy: it still
        // equals a key on ["a", "b"].
        val items = mutableListOf<Any>("a", "b")
        val key = ListKey(items, 1, 500L)
        items += "c"
        val same = ListKey(listOf("a", "b"), 1, 500L)
        assertEquals(same, key)
        assertEquals(same.hashCode(), key.hashCode())
        // A time of 501 instead of 500, or a position of 0 instead of 1, each breaks equality.
        assertNotEquals(same, ListKey(listOf("a", "b"), 1, 501L))
        assertNotEquals(same, ListKey(listOf("a", "b"), 0, 500L))
        // items now holds a, b and c, so a key built on it differs by its list alone.
        assertNotEquals(same, ListKey(items, 1, 500L))
    }
}
