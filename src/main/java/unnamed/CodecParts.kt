package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

// What CodecInfoFilter hands on to: the decoder ordering the player view model's codec selector
// sorts by, and the media session parts of its other roles (the consumer and resolver callbacks),
// with the members it calls.

/** Decoder ranks for the view model's codec selector, chosen by kind. */
class LambdaHolder(private val viewModel: PlaybackViewModel, private val kind: Int) : (Any?) -> Int {
    /**
     * 13 (HDR ordering): Dolby Vision decoders first, then other hardware decoders, then software
     * ones. Other kinds: 1 for a hardware decoder, 0 for a software one.
     */
    override fun invoke(item: Any?): Int {
        // Any item that is not a MediaCodecInfo throws ClassCastException.
        val info = item as MediaCodecInfo
        return when (kind) {
            // Lower is better: Dolby Vision 0, other hardware 1, software 2. This ranking only
            // orders correctly with ListSorter's ascending mode 2.
            13 -> if (PlaybackViewModel.isDolbyVisionCodec(info.name)) 0 else if (info.hardwareAccelerated) 1 else 2
            else -> if (info.hardwareAccelerated) 1 else 0
        }
    }
}

/** Compares by a selector's value: mode 2 ascending, other modes descending. */
class ListSorter(private val selector: (Any?) -> Int, private val mode: Int) : Comparator<Any?> {
    /**
     * Mode 2 sorts by rank ascending, so kind 13's rank 0 comes first. Other modes sort
     * descending, putting hardware (1) before software (0).
     */
    override fun compare(a: Any?, b: Any?): Int =
        if (mode == 2) selector(a).compareTo(selector(b)) else selector(b).compareTo(selector(a))
}

/** Iterable.sortedWith: a stable sort into a new list. */
object CollectionOps {
    /** collectionSizeOrDefault. */
    @JvmStatic fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = IterableHelpers.sizeOrDefault(iterable, default)

    @JvmStatic
    fun filterAndSort(items: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)
}

/** Kotlin's CharSequence.contains. */
object StringChecks {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun isNotBlank(text: CharSequence): Boolean = text.isNotBlank()
}

/** A consumer of one value. */
fun interface ItemConsumer {
    fun accept(target: Any?)
}

/** A selection a configuration target applies. */
interface Selection

/** What a selection is applied to, with its flag. */
interface ConfigTarget {
    fun apply(selection: Selection, flag: Boolean)
}

/** A session's result event, with its result code. */
open class ResultEvent(@JvmField val code: Int)

/** The start a session's resolver falls back to: its configured index and position. */
interface ResolverConfig {
    fun getStartIndex(): Int

    fun getStartPosition(): Long
}

/** A session's resolver of media items with their start index and position. */
abstract class Resolver(@JvmField val config: ResolverConfig) {
    abstract fun submit(event: ResultEvent, items: List<*>, startIndex: Int, startPositionMs: Long): Any?
}

/** One media item a session is given. */
class MediaItemHolder(@JvmField val item: MediaItem)

/** ImmutableList.of(item): the holder's item as a one-item list. */
object MediaItemUtils {
    @JvmStatic
    fun toList(holder: MediaItemHolder): List<MediaItem> = listOf(holder.item)
}
