/*
 * Wraps Kotlin's LazyThreadSafetyMode, with NONE as its only constant.
 */
package unnamed

/** Kotlin's [LazyThreadSafetyMode]. */
enum class LazyMode(val real: LazyThreadSafetyMode) {
    NONE(LazyThreadSafetyMode.NONE),
}
