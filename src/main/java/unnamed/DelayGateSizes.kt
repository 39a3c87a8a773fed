@file:JvmName("DelayGate")
@file:JvmMultifileClass

package unnamed

// DelayGate's text sizes: Int.sp, packed as the Java bodies hold a TextUnit.

fun sp(value: Int): Long = ComposeHelpers.sp(value)

/**
 * The same as sp. Both give one packed value for a size.
 */
fun toSp(value: Int): Long = ComposeHelpers.sp(value)
