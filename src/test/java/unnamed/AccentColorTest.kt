/*
 * Checks that an accent colour stored for one profile does not leak to another. A profile without
 * its own key reads the palette colour #E0A545.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccentColorTest {
    @Test
    fun aProfileKeepsThePaletteColourUntilItsOwnIsStored() = runBlocking {
        val prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        val store = prefs.clientConfig.dataStore
        // Writes anna's key straight into the DataStore, so the read goes through the same key
        // function the preferences use.
        store.edit { it[AppPreferences.accentColorKey("anna")] = "#3366FF" }
        assertEquals("#E0A545", prefs.accentColor("ben").first())
        assertEquals("#3366FF", prefs.accentColor("anna").first())
    }
}
