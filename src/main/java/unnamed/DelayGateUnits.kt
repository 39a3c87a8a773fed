@file:JvmName("DelayGate")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// DelayGate's packing of a text size of the given unit type: Compose's TextUnit pack.

fun packUnit(type: Long, value: Float): Long = androidx.compose.ui.unit.pack(type, value).packedValue
