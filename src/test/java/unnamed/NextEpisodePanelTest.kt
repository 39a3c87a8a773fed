package unnamed

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's next-episode panel (NextEpisodeContent's case 2) as the player screen shows it, in AnimatedVisibility. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NextEpisodePanelTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The heading is the upper-cased code and the name; OK plays the next episode, the power button (mode 2) stops. */
    @Test
    fun panelPlaysNextOrStops() {
        var played = 0
        var stopped = 0
        val cancelled = StateHandle(mutableStateOf<Any?>(false))
        val visible = StateHandle(mutableStateOf<Any?>(true))
        rule.runOnUiThread {
            val player = ExoPlayer.Builder(rule.activity).build()
            rule.activity.setContent {
                val content = ComposableContent(1, true, NextEpisodeContent(EpisodeInfo("s01e02 - Der Weg"), fb1(),
                    StateHandle(mutableStateOf<Any?>(2)), object : ActionCallback { override fun invoke(): Any? = played++ },
                    object : ActionCallback { override fun invoke(): Any? = stopped++ }, player, LocalContext.current, xd3(0.5f),
                    0xFFE50914L shl 32, cancelled, visible))
                AnimatedVisibility(visible.value as Boolean) { content.render(this, currentComposer, 0) }
            }
        }
        rule.onNodeWithText("NÄCHSTE FOLGE").assertExists()
        rule.onNodeWithText("S01E02 - Der Weg").assertExists()
        rule.onRoot().performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitForIdle()
        assertEquals(1, played)
        rule.onRoot().performKeyInput { pressKey(Key.DirectionRight); pressKey(Key.DirectionCenter) }
        rule.waitForIdle()
        assertEquals(listOf(1, 1, true, false), listOf(played, stopped, cancelled.value, visible.value))
    }
}
