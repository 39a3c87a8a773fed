@file:JvmName("DelayGate")
@file:JvmMultifileClass

package unnamed

// DelayGate's plain state member, as the actor header keeps its focus flag: Compose runtime's mutableStateOf.

@JvmName("mutableStateOf")
fun delayGateMutableStateOf(value: Any?): MutableState2<Any?> = ComposeHelpers.mutableStateOf(value)
