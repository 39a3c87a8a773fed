/*
 * Tests the preference stores in four areas: session writes, saved-account writes, settings reads
 * with their defaults and per-profile section lists, and DataStore's own rules for unchanged and
 * mutated data. The first two tests run inside a launched MainActivity and use its prefs. Their
 * writes are suspend blocks run with withContext on StoreDispatchers.of(store).
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.MainActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsStoreTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun sessionStoredAtLoginIsReadBackAfterRecreate() {
        // Writing, recreating the activity and reading again shows the values come from the store,
        // not from the first activity's memory.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val store = activity.prefs.clientConfig.dataStore
                runBlocking {
                    // RememberMeTask(true) is what makes autoLoginFlow read true after the
                    // recreate.
                    withContext(StoreDispatchers.of(store), RememberMeTask(true, null))
                    withContext(StoreDispatchers.of(store), SessionTask("anna", "token-1", "user-1", null))
                }
            }
            scenario.recreate()
            scenario.onActivity { activity ->
                runBlocking {
                    assertEquals("anna", activity.prefs.userNameFlow.first())
                    assertEquals("user-1", activity.prefs.userId())
                    assertEquals("token-1", TokenReadBlock(activity.prefs, null).invoke(this))
                    assertTrue(activity.prefs.autoLoginFlow.first())
                }
            }
        }
    }

    @Test
    fun savedAccountsKeepTheNewestLoginOfEachUserUpToTheLimit() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val context = StoreDispatchers.of(activity.prefs.clientConfig.dataStore)
                runBlocking {
                    // With a limit of 3 and newest first, the list goes a1, then b2 a1, then a3
                    // b2, because a's second login replaces its first. After that it is c4 a3 b2,
                    // then d5 c4 a3, which drops b.
                    for ((user, password) in listOf("a" to "1", "b" to "2", "a" to "3", "c" to "4", "d" to "5")) {
                        withContext(context, CredentialsTask(3, null, LoginCredentials(user, password)))
                    }
                    assertEquals(
                        listOf(LoginCredentials("d", "5"), LoginCredentials("c", "4"), LoginCredentials("a", "3")),
                        activity.prefs.savedAccountsFlow.first()
                    )
                }
            }
        }
    }

    @Test
    fun settingsReadBackWithTheirDefaultsUntilStored() {
        val prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        // Each read runs SettingsFlowReader for one setting index and blocks until it has a value.
        val read = { n: Int -> unnamed.runBlocking(BlockingContext.INSTANCE, SettingsFlowReader(prefs, null, n)) }
        // Defaults before anything is stored: index 2 gives "de", index 5 gives 0, index 8 gives
        // false, and index 9 gives true.
        assertEquals(listOf("de", 0, false, true), listOf(read(2), read(5), read(8), read(9)))
        runBlocking {
            prefs.clientConfig.dataStore.edit {
                it[AppPreferences.AUDIO_LANGUAGE] = "en"
                it[AppPreferences.DOLBY_VISION] = false
                it[AppPreferences.sectionOrderKey("p1")] = "b,a"
            }
        }
        // Stored values replace the defaults for indices 2 and 9.
        assertEquals(listOf("en", false), listOf(read(2), read(9)))

        val out = mutableListOf<Any?>()
        runBlocking {
            val snapshot = prefs.clientConfig.dataStore.data.first()
            // For profile p1, mode 0 emits the enabled set, which is HomeSections.defaultEnabled()
            // because none was stored. Mode 1 emits the stored order split at commas.
            ProfileSetCollector(FlowCollector { out += it }, prefs, "p1", 0).emit(snapshot)
            ProfileSetCollector(FlowCollector { out += it }, prefs, "p1", 1).emit(snapshot)
        }
        assertEquals(listOf(HomeSections.defaultEnabled(), listOf("b", "a")), out)
    }

    @Test
    fun unchangedValueSkipsTheWriteAndAMutatedSnapshotFailsTheUpdate() = runBlocking {
        val file = File(folder.root, "datastore/settings.preferences_pb")
        // qk0 opens a preferences store backed by this file.
        val store = qk0(file)
        // An update that returns the same data writes nothing, so the file is never created.
        store.updateData { it }
        assertFalse(file.exists())

        val key = stringPreferencesKey("name")
        store.edit { it[key] = "a" }
        (store.data.first() as MutablePreferences)[key] = "b"
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { store.edit { it[key] = "c" } } }
        assertEquals("Data in DataStore was mutated but DataStore is only compatible with Immutable types.", error.message)
        // A fresh store on the same file still reads "a": neither "b" nor "c" reached disk.
        assertEquals("a", qk0(file).data.first()[key])
    }
}
