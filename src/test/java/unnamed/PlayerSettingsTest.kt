/*
 * Writes a setting through the warmup path and reads it back through the same reader the player
 * uses.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {
    private val prefs = PlayerPreferences(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun subtitleModeSetThroughSettingsIsWhatThePlayerReads() = runBlocking {
        // Stores the value 2 for the setting the test name calls subtitle mode; index 5 of the
        // reader returns it.
        ServiceWarmupCoroutine(prefs, 2, 2).run()
        assertEquals(2, SettingsFlowReader(prefs.appPreferences, null, 5).invoke(this))
    }
}
