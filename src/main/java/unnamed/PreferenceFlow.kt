package unnamed

import kotlinx.coroutines.flow.Flow

/** A setting as a flow of its current value. */
class PreferenceFlow<T>(private val real: Flow<T>) : Flow<T> by real
