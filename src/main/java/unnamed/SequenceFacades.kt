package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/** A Kotlin function of one argument, Function1. */
interface ComposableBlock : (Any?) -> Any?

/** Kotlin's marker of read-only collections and iterators, KMappedMarker. */
interface Iterable2 : KMappedMarker

/**
 * generateSequence(seed, next): the seed function gives the first value, the next function each
 * following one from the one before, and the first null ends the sequence.
 */
class GeneratedSequence(
    @JvmField val seedFunction: () -> Any?,
    @JvmField val nextFunction: ComposableBlock
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = GeneratorIterator(this)
}

