package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The settings store's initializer update (UpdateDataOperation). */
class InitializerUpdateTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun writesOnlyAChangedValueAndRefusesAfterInitialization() = runBlocking {
        val file = File(folder.root, "settings.preferences_pb")
        val store = qk0(file)
        val key = stringPreferencesKey("k")
        val initialized = CompletableHolder()
        val current = ResultHolder().apply { value = emptyPreferences() }
        val update = UpdateDataOperation(Mutex(), initialized, current, store)

        update.updateData { it }
        assertFalse(file.exists())
        update.updateData { (it as Preferences).toMutablePreferences().apply { this[key] = "a" }.toPreferences() }
        assertEquals("a", store.data.first()[key])

        initialized.done = true
        assertThrows(IllegalStateException::class.java) { runBlocking { update.updateData { it } } }
        Unit
    }
}
