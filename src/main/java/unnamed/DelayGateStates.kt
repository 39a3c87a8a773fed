@file:JvmName("DelayGate")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.mutableStateOf

// DelayGate's state members: Compose runtime's mutableStateOf, under the state holder name the
// view models and drag state keep it by.

/** mutableStateOf with the structural-equality policy. */
fun stateOf(value: Any?): AudioTracks = AudioTracks(mutableStateOf(value))
