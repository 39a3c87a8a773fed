package unnamed

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's controls overlay: its title, times and bottom-row buttons, and the format button's step. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class PlayerControlsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun <T> state(value: T) = ComposeHelpers.mutableStateOf(value) as MutableState<Any?>

    @Test
    fun overlayShowsItsButtonsAndStepsTheFormat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        lateinit var vm: PlaybackViewModel
        lateinit var player: ExoPlayer
        rule.runOnUiThread {
            vm = PlaybackViewModel(app, ApiHolder(RetrofitClient.api()))
            player = ExoPlayer.Builder(app).build()
        }
        val view = PlayerControlsView(
            state(false), mutableLongStateOf(0L), 0xFFE0A545L shl 32, state("Der Pate"), state("1972"), state(""),
            mutableLongStateOf(30_000L), mutableLongStateOf(120_000L), vm, state(false), player, FocusRequester(),
            state(false), state(false), state(false), mutableLongStateOf(0L), FocusRequester(), emptyList<Any>(),
            false, object : IntState, androidx.compose.runtime.MutableIntState by mutableIntStateOf(1) {},
            FocusRequester(), mutableLongStateOf(0L), mutableLongStateOf(0L), mutableLongStateOf(60_000L), state(true),
            object : ComposableBlock { override fun invoke(p1: Any?): Any? = Unit }, MainScope(), AppPreferences(app), app,
            "Original", object : ActionCallback { override fun invoke(): Any? = Unit }, FocusRequester(), state(0),
            state(false), state(false), state(false),
        )
        rule.runOnUiThread {
            rule.activity.setContent {
                Box { view.invoke(BoxScopeImpl, ComposerHandle.of(currentComposer), 0) }
            }
        }
        rule.onNodeWithText("Der Pate").assertExists()
        rule.onNodeWithText("0:30").assertExists()
        rule.onNodeWithText("- 1:30").assertExists()
        rule.onNodeWithText("Audio").assertExists()
        rule.onNodeWithText("Untertitel").assertExists()
        rule.onNodeWithText("Einstellungen").assertExists()
        rule.onNodeWithText("Format: Original").performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, vm.getFormatMode())
        rule.runOnUiThread { player.release() }
    }
}
