package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The home screen's tiles and cards open their destinations, logged in from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class HomeRoutesTest : StandInScreenTest() {
    private fun logInAndWaitFor(text: String) {
        logIn()
        rule.waitUntil(10_000) { shows(text) }
    }

    /**
     * The Netflix tile opens the first commit's video grid: the title the backend tags provider_netflix, and no other,
     * its focused card's overview on the hero above.
     */
    @Test
    fun providerTileOpensItsList() {
        // The overview appears only once a card in the grid has focus, so it is waited for
        // separately.
        logInAndWaitFor("Netflix")
        rule.onNodeWithText("Netflix").performClick()
        rule.waitUntil(5000) { shows("Das Kellerkind") }
        rule.waitUntil(5000) { shows("Etwas wohnt im Keller.") }
        rule.onNodeWithText("Nordlicht").assertDoesNotExist()
    }

    /** The superhero tile opens its grid: the list's title, selected under the header, and a click opens its details. */
    @Test
    fun specialTileOpensItsGridAndACardItsDetails() {
        logInAndWaitFor("Superhelden")
        // The text matches more than one node, so the first one is clicked.
        rule.onAllNodesWithText("Superhelden").onFirst().performClick()
        rule.waitUntil(10_000) { shows("Ein Held mit eiserner Hand.") }
        // Once the grid loads the title matches more than one node, so the last one is clicked.
        rule.onAllNodesWithText("Stahlfaust").onLast().performClick()
        rule.waitUntil(5000) { shows("Abspielen") }
    }

    /** The magic tile opens its list: the backend's magic titles, which its view model (HintViewModel) loads, not the christmas list's. */
    @Test
    fun magicTileOpensItsList() {
        logInAndWaitFor("Magische Welten")
        rule.onNodeWithText("Magische Welten").performClick()
        // Both conditions sit in one wait, so the absence is checked only after the list has
        // loaded.
        rule.waitUntil(5000) { shows("Der Zauberwald") && !shows("Schneefest") }
    }

    /** Favourite on the movie page goes to the backend (FavoriteSyncCoroutine): the media server then holds it, and again removes it. */
    @Test
    fun favouriteOnTheMoviePageReachesTheServer() {
        // Reads the media server directly, so the check covers the whole path through the backend.
        fun favourite() = runBlocking { RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.isFavorite }
        logInAndWaitFor("Nordlicht")
        rule.onAllNodesWithContentDescription("Nordlicht").onFirst().performClick()
        rule.waitUntil(5000) { shows("Favorit") }
        rule.onNodeWithText("Favorit").performClick()
        // The toast is posted to the main looper, which is idled on every poll.
        fun toast(text: String) = rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == text }
        toast("Zu Favoriten hinzugef\u00fcgt")
        assertEquals(true, favourite())
        rule.onNodeWithText("Favorit").performClick()
        toast("Aus Favoriten entfernt")
        assertEquals(false, favourite())
    }

    /**
     * A movie card opens the movie's details from the media server; its play button starts the player on it,
     * and the player's result (item and position) goes to the backend as a progress report; a trailer's result leaves it.
     */
    @Test
    fun movieCardOpensDetailsThatPlay() {
        logInAndWaitFor("Nordlicht")
        rule.onAllNodesWithContentDescription("Nordlicht").onFirst().performClick()
        rule.waitUntil(5000) { shows("Abspielen") }
        rule.onNodeWithText("Eine Expedition im ewigen Eis.").assertExists()
        rule.onNodeWithText("Abspielen").performClick()
        // Robolectric does not launch started activities, so the intent is taken and checked
        // instead.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals("com.example.jellyclient2025.ui.screens.VideoPlayerActivity", started.component?.className)
        assertEquals("m-nordlicht", started.getStringExtra("ITEM_ID"))

        // The position comes back in ms. 1,234 ms × 10,000 = 12,340,000 ticks on the server.
        shadowOf(rule.activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("item_id", "m-nordlicht").putExtra("position", 1234))
        fun position() = runBlocking { RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.playbackPositionTicks }
        // The report is sent asynchronously, so the server is polled.
        rule.waitUntil(10_000) { position() == 12_340_000L }

        // The trailer's return (trailer_<id>) leaves the movie's resume point: play starts where the movie was left.
        rule.onNodeWithText("Trailer").performClick()
        // The trailer's intent is not there at once, so the test waits for it.
        rule.waitUntil(5000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val trailer = shadowOf(rule.activity).nextStartedActivity
        // An item_id with the trailer_ prefix must not become a progress report.
        shadowOf(rule.activity).receiveResult(trailer, Activity.RESULT_OK, Intent().putExtra("item_id", "trailer_m-nordlicht").putExtra("position", 777))
        rule.waitForIdle()
        rule.onNodeWithText("Abspielen").performClick()
        // Still 1,234 ms from the movie's report, not the trailer's 777.
        assertEquals(1234L, shadowOf(rule.activity).nextStartedActivity.getLongExtra("START_POSITION_MS", 0L))
    }

    /**
     * Picture-in-picture on a device with the feature: the player the movie page starts shows "Bild-in-Bild"; OK on it
     * puts the player in picture-in-picture, where the film goes on playing as the screen pauses.
     */
    @Test
    fun theMoviesPlayerGoesOnInPictureInPicture() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Animations off, as on a test device (the player screen's spinner).
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Robolectric reports no picture-in-picture feature unless it is set here.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        logInAndWaitFor("Nordlicht")
        rule.onAllNodesWithContentDescription("Nordlicht").onFirst().performClick()
        rule.waitUntil(5000) { shows("Abspielen") }
        rule.onNodeWithText("Abspielen").performClick()
        // The player activity is built from the intent the movie page started, so it gets the same
        // extras.
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(rule.activity).nextStartedActivity).create()
        val player = controller.get().viewModel.getPlayer()!!
        // The stand-in's film is one second long: it plays on in a loop under test (set before it can reach its end).
        player.repeatMode = Player.REPEAT_MODE_ONE
        // The lifecycle is driven to visible by hand, because Robolectric does not do it.
        controller.start().postCreate(null).resume().visible()
        // The main looper is idled on each poll so the player can prepare and start.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); player.isPlaying }
        rule.onNodeWithText("Bild-in-Bild").performClick()
        assertTrue(controller.get().isInPictureInPictureMode)
        // Pausing while in picture-in-picture must not stop playback.
        controller.pause()
        assertTrue(player.playWhenReady)
        // finish comes before stop and destroy, so the activity ends as finishing.
        controller.get().finish()
        controller.stop().destroy()
    }

    /** A cast member in a series' details opens the actor's page: their biography and the titles they play in, and no other. */
    @Test
    fun castMemberOpensActorPage() {
        openActorPageOfMaraVogt()
        rule.onAllNodesWithContentDescription("Das Kellerkind").onFirst().assertExists()
        rule.onNodeWithText("Nordlicht").assertDoesNotExist()
    }

    /** The actor page's header is the first commit's (ActorScreenContent): birthday as dd.MM.yyyy with the age, and the birthplace. */
    @Test
    fun actorPageHeaderShowsBirthdayWithAgeAndBirthplace() {
        openActorPageOfMaraVogt()
        // Only the date and "Jahre)" are matched, because the age depends on the current date.
        rule.onNodeWithText("05.01.1990 (", substring = true).assertTextContains("Jahre)", substring = true)
        rule.onNodeWithText("Köln, Deutschland").assertExists()
    }

    private fun openActorPageOfMaraVogt() {
        logInAndWaitFor("Hafenstadt")
        rule.onAllNodesWithContentDescription("Hafenstadt").onFirst().performClick()
        rule.waitUntil(5000) { shows("Besetzung") }
        // The cast sits behind its own tab, so the tab is opened before the name can be clicked.
        rule.onNodeWithText("Besetzung").performClick()
        rule.waitUntil(5000) { shows("Mara Vogt") }
        rule.onNodeWithText("Mara Vogt").performClick()
        // The biography text shows that the actor page has loaded.
        rule.waitUntil(5000) { shows("Bekannt aus Serien.") }
    }
}
