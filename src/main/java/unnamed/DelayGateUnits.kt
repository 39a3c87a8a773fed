@file:JvmName("DelayGate")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// DelayGate's packing of a text size of the given unit type: Compose's TextUnit pack.

fun packUnit(type: Long, value: Float): Long = androidx.compose.ui.unit.pack(type, value).packedValue

/** An em text size, packed. */
fun em(value: Double): Long = androidx.compose.ui.unit.pack(androidx.compose.ui.unit.TextUnitType.Em.type, value.toFloat()).packedValue
