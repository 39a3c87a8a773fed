package unnamed

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's episode list (its panel with the entries the player screen builds) shows seasons and episodes; a click plays one. */
@RunWith(RobolectricTestRunner::class)
class EpisodeListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsTheSeasonsAndAClickPlaysTheEpisodeAndClosesTheList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val episodes = listOf(EpisodeItem("e-1", "S01E01 - Ankunft"), EpisodeItem("e-2", "S01E02 - Sturm"), EpisodeItem("e-3", "S02E01 - Heimkehr"))
        val entries = PlayerUiKt.buildSeasonItems(episodes)
        val player = ExoPlayer.Builder(app).build()
        player.setMediaItems(episodes.map { MediaItem.Builder().setMediaId(it.id).setUri("http://localhost/${it.id}").build() })
        val title = y85.C("S01E01 - Ankunft")
        val mediaId = y85.C("e-1")
        val open = y85.C(true)
        val panel = nb5(
            1, 0xFFE0A545L, fb1(), y92(), title, mediaId, open, PlaybackViewModel(app, ApiHolder(RetrofitClient.api())), player,
            entries, entries.map { fb1() }, episodes,
        )
        rule.runOnUiThread { rule.activity.setContent { panel(null, ComposerHandle.of(currentComposer), 0) } }
        rule.onNodeWithText("Staffel 1").assertExists()
        rule.onNodeWithText("Staffel 2").assertExists()
        rule.onNodeWithText("S01E02 - Sturm").performClick()
        rule.runOnIdle {
            assertEquals(1, player.currentMediaItemIndex)
            assertEquals("e-2", mediaId.value)
            assertEquals("S01E02 - Sturm", title.value)
            assertEquals(false, open.value)
        }
        player.release()
    }
}
