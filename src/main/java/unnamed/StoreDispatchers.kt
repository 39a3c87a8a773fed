package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context the store tasks run in: off the main thread, carrying the store they write. */
object StoreDispatchers {
    /**
     * Keyed by its companion, so context[Store] finds the element in any context built by [of].
     */
    class Store(val dataStore: DataStore<Preferences>) : AbstractCoroutineContextElement(Store) {
        companion object Key : CoroutineContext.Key<Store>
    }

    @JvmStatic
    fun of(dataStore: DataStore<Preferences>): CoroutineContext = Dispatchers.IO + Store(dataStore)

    /**
     * Throws IllegalStateException when the context carries no Store element.
     */
    fun storeOf(context: CoroutineContext): DataStore<Preferences> =
        context[Store]?.dataStore ?: error("Store task run outside StoreDispatchers.of")
}
