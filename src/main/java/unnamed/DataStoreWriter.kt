package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Transforms the stored value and writes the result back when it changed,
// and writes a value to a file, syncing it to disk.
class DataStoreWriter {

    suspend fun update(store: qk0, context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
        val initialHash = qk0.g(store, true)
        val fromValue = withContext(context) { transform(initialHash.b) }
        // The hash recorded with the snapshot must still match its value;
        // otherwise the value was mutated in place.
        val oldValueHashCode = initialHash.b?.hashCode() ?: 0
        // A mismatch means the snapshot value changed after its hash was recorded, and the update
        // fails instead of writing.
        if (oldValueHashCode == initialHash.c) {
            // An equal result skips the write, but the value is still returned.
            if (initialHash.b != fromValue) {
                store.k(fromValue, true)
            }
            return fromValue
        } else {
            error(
                "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
            )
        }
    }

    suspend fun writeFile(file: q61, value: Any?) {
        val toOverWrite: File = file.a

        try {
            FileOutputStream(toOverWrite).use { outputStream ->
                val output = ax(outputStream)
                f70.n(value, output)
                // Syncs the file descriptor before the stream is closed, so the bytes reach the
                // disk before writeFile returns.
                outputStream.fd.sync()
            }
        } catch (noValidFile: FileNotFoundException) {
            // A missing file is rethrown with the parent directory attached.
            throw ck5.I(toOverWrite.parent, noValidFile)
        }
    }
}
