/*
 * Tests two node-level classes inside MainActivity's Compose host: DeltaDragState used as a
 * ScrollableState, and AttachCallbackNode behind a custom modifier element. The drag test runs one
 * scroll block and checks which deltas reach the consumer and what the state flags read
 * afterwards. The ripple test mounts the node through RippleElement and captures it when it is
 * created. It then swaps LocalRippleConfiguration and reads the node's content and color after
 * each recomposition settles.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import com.example.jellyclient2025.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeNodeCopiesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun dragStateScrollsThroughItsConsumerAndMarksTheDrag() = runBlocking {
        val deltas = mutableListOf<Any?>()
        val state = DeltaDragState(object : ComposableBlock {
            // The consumer halves each delta and records it, so scrollBy(6f) should report 3f
            // consumed.
            override fun invoke(delta: Any?): Any? = (delta as Float / 2).also { deltas += delta }
        })
        val scrollable: ScrollableState = state
        var inProgress = false
        scrollable.scroll {
            // Captured inside the block because the flag is only expected to be true while the
            // scroll runs.
            inProgress = scrollable.isScrollInProgress
            assertEquals(3f, scrollBy(6f))
            // A NaN delta reports zero consumed and, as the deltas check shows, never reaches the
            // consumer.
            assertEquals(0f, scrollBy(Float.NaN))
        }
        assertTrue(inProgress)
        assertFalse(scrollable.isScrollInProgress)
        assertEquals(listOf<Any?>(6f), deltas)
        // After the drag, isRefreshing reads true and isPreventing reads false.
        assertEquals(true, state.isRefreshing.value)
        assertEquals(false, state.isPreventing.value)
    }

    /**
     * Creates one AttachCallbackNode and hands it to onCreate so the test can hold the live node.
     * Equality is by identity, so recomposing with this same instance counts as unchanged and
     * update does nothing.
     */
    private class RippleElement(val onCreate: (AttachCallbackNode) -> Unit) : ModifierNodeElement<AttachCallbackNode>() {
        private val source = object : ModifierAction, InteractionSource by MutableInteractionSource() {}
        private val unspecified = object : ScopeHolder {
            // Returns Color.Unspecified's packed value, so the node has no color of its own and
            // the later blue check depends on the fallback.
            override fun color() = Color.Unspecified.value.toLong()
        }

        override fun create() = AttachCallbackNode(source, true, 0f, unspecified).also(onCreate)
        override fun update(node: AttachCallbackNode) {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = 0
    }

    /** The ripple node holds a ripple only while a configuration is given; its color falls back to the content color. */
    @Test
    fun rippleNodeFollowsTheRippleConfiguration() {
        var node: AttachCallbackNode? = null
        val element = RippleElement { node = it }
        // Kept in mutable state so assigning a new configuration recomposes the provider below.
        val config = mutableStateOf<RippleConfiguration?>(RippleConfiguration(color = Color.Red))
        rule.runOnUiThread {
            rule.activity.setContent {
                CompositionLocalProvider(LocalRippleConfiguration provides config.value, LocalContentColor provides Color.Blue) {
                    Box(androidx.compose.ui.Modifier.size(10.dp).then(element))
                }
            }
        }
        rule.waitForIdle()
        // With a red configuration, the node holds ripple content and ColorProvider reports red.
        assertNotNull(node!!.content)
        assertEquals(Color.Red, ColorProvider(0, node!!).invoke())
        // This configuration sets no color, so the expected color is the LocalContentColor
        // provided above, which is blue.
        rule.runOnUiThread { config.value = RippleConfiguration() }
        rule.waitForIdle()
        assertEquals(Color.Blue, ColorProvider(0, node!!).invoke())
        rule.runOnUiThread { config.value = null }
        rule.waitForIdle()
        // A null configuration leaves the node without ripple content.
        assertNull(node!!.content)
    }
}
