/*
 * Checks that the SnapshotIds emitter, run as a sequence, yields every id of a SnapshotIdSet in
 * ascending order, matching the set's own toList, and yields nothing for an empty set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotIdSet
import org.junit.Assert.assertEquals
import org.junit.Test

class SnapshotIdsTest {
    private fun ids(set: SnapshotIdSet) =
        sequence(BitmaskEmitLambda(SnapshotIds(set), null) as suspend SequenceScope<Long>.() -> Unit).toList()

    @Test
    fun idsBelowTheWindowComeFirstThenTheLowAndHighWordsInOrder() {
        val set = listOf(3L, 40L, 300L, 301L, 365L, 420L).fold(SnapshotIdSet.EMPTY) { s, id -> s.set(id) }
        assertEquals(listOf(3L, 40L, 300L, 301L, 365L, 420L), ids(set))
        assertEquals(set.toList(), ids(set))
        assertEquals(emptyList<Long>(), ids(SnapshotIdSet.EMPTY))
    }
}
