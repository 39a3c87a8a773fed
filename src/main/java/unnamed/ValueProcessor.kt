package unnamed

import androidx.compose.runtime.MutableState

/** Handles one value that [ItemDetailsLoader.dispatchLatest] takes from its channel. */
fun interface ValueProcessor {
    /**
     * This may suspend. Both states are handed in for the handler to update.
     */
    suspend fun process(value: Any?, first: MutableState<Any?>, second: MutableState<Any?>)
}
