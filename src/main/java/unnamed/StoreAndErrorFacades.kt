package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okio.buffer
import okio.sink
import okio.source

// ---- The settings DataStore that DataStoreWriter updates and writes ----

/**
 * The settings file as a DataStore of preferences: loaded once from its file, kept as a snapshot
 * ([dj0]); updates run one at a time through [DataStoreWriter], which writes the file.
 */
class qk0(file: File) : DataStore<Preferences> {
    private val connection = q61(file)
    /**
     * Null until the file is first read; [data] skips nulls, so a collector waits for the first
     * snapshot.
     */
    private val state = MutableStateFlow<dj0?>(null)
    /** DataStore's in-memory cache: a write posts its data to it. */
    @JvmField val notifier = StoreCache(state)
    /**
     * Guards the first load and every update, so the file is read once and updates never overlap.
     */
    private val lock = Mutex()
    private val writer = DataStoreWriter()
    /** The store's version: how many writes it has made (DataStore's coordinator version). */
    @JvmField val version = java.util.concurrent.atomic.AtomicInteger()

    override val data: Flow<Preferences> = flow {
        // Loads the snapshot first, taking the lock only if none is held yet, then emits each
        // later snapshot.
        g(this@qk0, false)
        emitAll(state.filterNotNull().map { it.b as Preferences })
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // Taken before the switch to IO, so the writer sees the caller's context and not the IO
        // dispatcher's.
        val callerContext = currentCoroutineContext()
        return withContext(Dispatchers.IO) {
            // Mutex is not reentrant: nothing inside this block may take [lock] again, which is
            // why [g] is told whether it is held.
            lock.withLock { writer.update(this@qk0, callerContext) { transform(it as Preferences) } }
        } as Preferences
    }

    /**
     * The file's write scope: [IdAllocator]'s block writes [value] to a scratch file beside the store's
     * file (taking the next version, and posting the value to the cache if [updateCache]); the scratch
     * file is then moved over the store's file.
     */
    suspend fun k(value: Any?, updateCache: Boolean) {
        val file = connection.a
        file.parentFile?.mkdirs()
        // The scratch file is in the same directory as the store's file, so the later rename stays
        // on one file system.
        val scope = ClosableScope(q61(File(file.path + ".tmp")))
        try {
            IdAllocator(IdHolder(), this, value, updateCache).run(scope)
        } finally {
            // Set even when the block throws, so the scope can't be written through after this
            // call.
            scope.closed.set(true)
        }
        // The rename runs only after the block finished without throwing, so a failed write leaves
        // the old file in place; renameTo reports failure by returning false, not by throwing.
        if (!scope.file.a.renameTo(file)) throw IOException("Unable to rename ${scope.file.a} to $file")
    }

    /**
     * Reads the file only while no snapshot is held; callers hold [lock], so two first reads can't
     * race.
     */
    private suspend fun load(): dj0 = state.value ?: dj0(fetchCurrent()).also { state.value = it }

    /** The value in the store's file (DataStore's readDataFromFileOrDefault). */
    suspend fun fetchCurrent(): Preferences {
        val file = connection.a
        // A missing file reads as empty preferences; reading never creates it.
        return if (!file.exists()) emptyPreferences() else file.source().buffer().use { PreferencesSerializer.readFrom(it) }
    }

    companion object {
        /**
         * The current snapshot, loaded first if need be; [locked] tells that the caller already holds the
         * update lock. The lock is taken off the caller's thread, so a blocked caller can't hold it.
         */
        suspend fun g(store: qk0, locked: Boolean): dj0 = store.state.value
            ?: if (locked) store.load() else withContext(Dispatchers.IO) { store.lock.withLock { store.load() } }
    }
}

/** DataStore's Data (an [mj4] state): a store's value [b] with the hash [c] recorded when it was taken. */
class dj0(@JvmField val b: Any?, @JvmField val c: Int = b.hashCode()) : mj4()

/** The file a store writes. */
class q61(@JvmField val a: File)

/** The file's stream as a serializer writes into it: closing it leaves the file open. */
class ax(private val stream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)
    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
    override fun flush() = stream.flush()
    /**
     * Left empty so a serializer's use {} can close this wrapper without closing the file; the
     * stream's owner closes it.
     */
    override fun close() {}
}

/** Writes preferences to a stream in DataStore's preferences file format. */
object f70 {
    /**
     * use {} closes the buffered sink and the stream under it once the preferences are written,
     * even on failure.
     */
    suspend fun n(value: Any?, output: OutputStream) =
        output.sink().buffer().use { PreferencesSerializer.writeTo(value as Preferences, it) }
}

object ck5 {
    /** A button's hovered elevation in dp (material3's ElevationTokens.Level1). */
    @JvmField val h = 1f
    /** The error for a store file that can't be opened, naming its parent directory. */
    @JvmStatic
    fun I(parent: String?, cause: FileNotFoundException): IOException =
        FileNotFoundException("The store file can't be written: is its directory $parent missing?").apply { initCause(cause) }

    /** The grid screen's hero header ([VideoGridHero]). */
    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, title: String, overview: String, image: String, genres: List<*>, logo: String?,
          composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) { VideoGridHero(modifier.unwrap(), title, overview, image, genres, logo) }
}

// ---- kotlinx-serialization-json's JsonNull serializer parts ----

/** A serial descriptor that the program builds, handing on to the library's. */
@OptIn(ExperimentalSerializationApi::class)
class SerialDescriptorImpl(val real: SerialDescriptor) : SerialDescriptor by real

object SerialDescriptors {
    /**
     * The array is spread into the library's vararg of type parameters; an empty array gives a
     * descriptor without any.
     */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun buildSerialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>) =
        SerialDescriptorImpl(buildSerialDescriptor(serialName, kind, *typeParameters))
}

/** The checks that a JSON element serializer runs with the Json format only. */
object JsonUtils {
    @JvmStatic
    fun verifyEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}"
    )

    @JvmStatic
    fun verifyDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )
}

object JsonExceptions {
    @JvmStatic
    fun invalidJson(message: String) = SerializationException(message)
}

// ---- Bases of the empty first-commit subclasses ----

/** A cache; its subclasses add the storage. */
open class BaseCache

/** A handler of API calls. */
interface ApiHandler

/** The cause an error carries. */
open class ErrorCause(message: String? = null) : Exception(message)

/** An error that carries its cause. */
open class BaseError(cause: ErrorCause) : Exception(cause)
