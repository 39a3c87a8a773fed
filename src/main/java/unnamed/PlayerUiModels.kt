package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.math.PI
import kotlin.math.sin

// The player screen's (PlayerUiKt) episode models and its protection overlay.

/**
 * One episode of the player's playlist: its item [id] and its [name] ("S01E02 - Name"), from which
 * the episode list reads the season. It is the next-episode panel's [EpisodeInfo] too (title = name).
 */
data class EpisodeItem(@JvmField val id: String, @JvmField val name: String) : EpisodeInfo(name)

/** One row of the episode list: a season header ([episode] null) or an episode, under its stable [key]. */
data class EpisodeListEntry(@JvmField val key: String, @JvmField val season: Int?, @JvmField val episode: EpisodeItem?)

/**
 * The player's OLED protection ("Wurm-Schutz"), shown while the video is paused once the
 * "player_protection" delay has passed: a black screen with a slowly wandering worm, so no still
 * picture stays on the panel. Any key, a click or back ends it through [onDismiss].
 */
object PlayerDialogs {
    @JvmStatic
    fun show(onDismiss: ef1, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            // A back press or a tap outside goes to the same onDismiss as a key or a click.
            // Without the platform's default width the black screen fills the whole window, and
            // with decorFitsSystemWindows off it also reaches under the system bars.
            Dialog({ onDismiss() }, DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
                ProtectionScreen(onDismiss)
            }
        }

    @Composable
    private fun ProtectionScreen(onDismiss: ef1) {
        val focus = remember { FocusRequester() }
        // The phase runs linearly from 0 to 2π in 60 s and then starts over. Because sin(3t) and
        // sin(2t + 0.8) both repeat every 2π, the worm does not jump when the phase wraps.
        val phase by rememberInfiniteTransition(label = "worm")
            .animateFloat(0f, 2f * PI.toFloat(), infiniteRepeatable(tween(60_000, easing = LinearEasing)), label = "phase")
        Canvas(
            Modifier.fillMaxSize().background(Color.Black).semantics { contentDescription = "OLED Video Schutz" }
                .focusRequester(focus).onKeyEvent { if (it.type == KeyEventType.KeyDown) onDismiss(); true }
                .focusable().clickable { onDismiss() },
        ) {
            // The worm: a trail of dots on a slow Lissajous path over the whole screen.
            for (i in 0 until 16) {
                // Each dot trails the one before it by 0.01 rad. The 16 dots span 0.15 rad, which
                // is about 1.4 s of the 60 s cycle (0.15 / 2π × 60).
                val t = phase - i * 0.01f
                // The factor 0.5 ± 0.42 keeps every centre between 8 % and 92 % of the width and
                // height, so the dots never leave the screen.
                val head = Offset(size.width * (0.5f + 0.42f * sin(3 * t)), size.height * (0.5f + 0.42f * sin(2 * t + 0.8f)))
                // Down the trail, alpha falls from 1 to 1/16 and radius from 14 px to 6.5 px, so
                // the trail tapers and fades towards the tail.
                drawCircle(Color(0xFF3A3A3A).copy(alpha = 1f - i / 16f), radius = 14f - i * 0.5f, center = head)
            }
        }
        // The canvas must hold focus for onKeyEvent to see the remote's keys. The request runs
        // once, after the first composition has attached the requester.
        LaunchedEffect(Unit) { focus.requestFocus() }
    }
}
