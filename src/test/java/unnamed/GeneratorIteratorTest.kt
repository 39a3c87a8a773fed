/*
 * Tests GeneratedSequence and its iterator. The seed gives the first value, and the block computes
 * each later value from the previous one until it returns null, only when the next value is
 * needed. The iterator cannot remove elements.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class GeneratorIteratorTest {
    /**
     * Doubles each value and gives null from 20 upward, so seed 1 yields 1, 2, 4, 8, 16 (32 ends
     * it).
     */
    private fun doubling(seed: Int?, calls: MutableList<Any?> = mutableListOf()) =
        GeneratedSequence({ seed }, object : ComposableBlock {
            override fun invoke(p1: Any?): Any? {
                calls += p1
                return (p1 as Int * 2).takeIf { it < 20 }
            }
        })

    @Test
    fun valuesFollowFromTheSeedUntilTheFirstNullAndAreComputedOnlyWhenAsked() {
        val calls = mutableListOf<Any?>()
        val iterator = doubling(1, calls).iterator()
        assertEquals(1, iterator.next())
        // Two hasNext calls run the block only once; the value is held until next.
        iterator.hasNext(); iterator.hasNext()
        assertEquals(listOf<Any?>(1), calls)
        assertEquals(listOf(2, 4, 8, 16), iterator.asSequence().toList())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }

    @Test
    fun aNullSeedGivesAnEmptySequenceAndTheIteratorIsReadOnly() {
        assertEquals(emptyList<Any?>(), doubling(null).toList())
        val iterator = GeneratorIterator(doubling(3))
        iterator.next()
        assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }
        // The iterator is not a MutableIterator at all.
        assertThrows(ClassCastException::class.java) { iterator as MutableIterator<*> }
    }
}
