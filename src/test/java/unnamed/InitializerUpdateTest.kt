/*
 * Runs collectSession on a qk0 built over a file in a temporary folder, with a SessionCount
 * holding two initializer lambdas. The first returns its value unchanged; the second sets key k to
 * "a" and keeps its UpdateDataOperation. The checks show three things: the pending handlers are
 * consumed, the applied sequence and store version both reach 1, and the kept operation refuses
 * use afterward.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The settings store's initialization (collectSession) and its initializers' updates (UpdateDataOperation). */
class InitializerUpdateTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun initializersRunOnceWriteOnlyChangesAndTheirUpdatesCloseAfterward() = runBlocking {
        val store = qk0(File(folder.root, "settings.preferences_pb"))
        val key = stringPreferencesKey("k")
        var api: UpdateDataOperation? = null
        val session = SessionCount(listOf<suspend (UpdateDataOperation) -> Unit>(
            { it.updateData { value -> value } },
            { it.updateData { value -> (value as Preferences).toMutablePreferences().apply { this[key] = "a" }.toPreferences() }; api = it },
        ))

        val result = collectSession(store, session)
        assertNull(session.pendingHandlers)
        assertEquals("a", (result.snapshot as Preferences)[key])
        assertEquals(1, result.appliedSequence)
        assertEquals(1, store.version.get())
        // Using the kept operation after collectSession has returned throws IllegalStateException.
        // runBlocking is needed because assertThrows takes a plain lambda.
        assertThrows(IllegalStateException::class.java) { runBlocking { api!!.updateData { it } } }
        Unit
    }
}
