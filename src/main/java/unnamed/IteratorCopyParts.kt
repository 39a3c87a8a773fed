package unnamed

// The parts of three iterator copies: Compose's source-information slot-table group (KeyRange),
// the stdlib's delimited-ranges and transforming sequences (LazySequence) and its MapBuilder entry
// iterator (IndexedIterator).

/** Compose's CompositionGroup (tooling), none of whose members the copy keeps. */
interface Keyed

/** Compose's SlotTable (internal). */
class GroupTable

/** Compose's GroupSourceInformation (internal). */
class Slot

/** Compose's SourceInformationGroupPath (internal): a group's identity path. */
class GroupPath

/** Kotlin's Sequence. */
interface SequenceSource : Sequence<Any?>

/** Kotlin's Sequence, as LazySequence's kind 1 transforms it. */
interface ItemSequence : Sequence<Any?>

/**
 * One iterator class for two copies. Built from a group ([table], [parent], [slot], [path]) it is
 * Compose's source-information group iterator over the slot's child groups: its one creator (KeyRange)
 * hands it no source information (null), so it has none. Built from a LazySequence of kind 0 it is
 * the stdlib's delimited-ranges iterator: the ranges of the input between the matches that the
 * sequence's function finds (a match at an index and of a length, null for none), from index 0.
 */
class KeyRangeIterator private constructor(private val sequence: LazySequence?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Iterator<Any?> {
    constructor(
        @Suppress("UNUSED_PARAMETER") table: GroupTable, @Suppress("UNUSED_PARAMETER") parent: Int,
        @Suppress("UNUSED_PARAMETER") slot: Slot?, @Suppress("UNUSED_PARAMETER") path: GroupPath,
    ) : this(null, 0)

    constructor(sequence: LazySequence) : this(sequence, 1)

    private val input = sequence?.source as CharSequence?
    // -1 unknown, 0 done, 1 a range is ready.
    private var nextState = if (sequence == null) 0 else -1
    private var currentStartIndex = 0
    private var nextSearchIndex = 0
    private var nextItem: IntRange? = null

    private fun calcNext() {
        val input = input!!
        // A negative search index means the last range has already been given.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // Once the search index passes the end of the input, no match is sought and the remainder
        // becomes the last range.
        @Suppress("UNCHECKED_CAST")
        val match = if (nextSearchIndex > input.length) null
        else (sequence!!.transform as (CharSequence, Int) -> Pair<Int, Int>?)(input, nextSearchIndex)
        if (match == null) {
            // For example, "abc" with no match gives 0..2, and an empty input gives the one empty
            // range 0..-1.
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val (index, length) = match
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            // A zero-length match moves the search on by one so it cannot match the same index
            // forever. For example, "a,b" split at the comma gives 0..0, then 2..2.
            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting to -1 makes the next hasNext search again.
        nextState = -1
        return result
    }
}

/** The stdlib's transforming sequence's iterator: each value of the source through the function. */
class ValueIterator(sequence: LazySequence) : Iterator<Any?> {
    private val iterator = (sequence.source as Sequence<*>).iterator()

    @Suppress("UNCHECKED_CAST")
    private val transformer = sequence.transform as (Any?) -> Any?

    override fun hasNext() = iterator.hasNext()

    override fun next() = transformer(iterator.next())
}

/**
 * The stdlib's MapBuilder (internal) as its iterators read it: [size] the slots in use, [presence]
 * each slot's hash position (negative: removed), [modCount] its changes.
 */
class IndexedSource2 {
    @JvmField var size = 0
    @JvmField var presence = IntArray(0)
    @JvmField var modCount = 0
}

/** The stdlib's MapBuilder.Itr (internal): [index] the next slot in use, [lastIndex] the one returned last. */
abstract class BaseIterator(@JvmField val source: IndexedSource2) {
    @JvmField var index = 0
    @JvmField var lastIndex = -1
    /**
     * Captured once, at construction. Any later change to the map makes checkValid throw.
     */
    private val expectedModCount = source.modCount

    init {
        // Moves index to the first slot in use, so hasNext is right before the first next.
        afterNext()
    }

    fun hasNext() = index < source.size

    /** Skips removed slots. */
    fun afterNext() {
        // A negative presence marks a removed slot.
        while (index < source.size && source.presence[index] < 0) index++
    }

    /** Fails when the map changed since the iterator was made. */
    fun checkValid() {
        if (source.modCount != expectedModCount) throw ConcurrentModificationException()
    }
}

/** The stdlib's MapBuilder.EntryRef (internal): the entry in slot [index]. */
class IndexedItem(@JvmField val source: IndexedSource2, @JvmField val index: Int)
