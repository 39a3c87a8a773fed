@file:JvmName("DelayGate")
@file:JvmMultifileClass

package unnamed

// DelayGate's state member as the drag state builds its flags: mutableStateOf.

/** mutableStateOf with the structural-equality policy. */
fun createState(value: Any?): AudioTracks = stateOf(value)
