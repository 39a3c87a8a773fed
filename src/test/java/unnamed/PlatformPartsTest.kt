/*
 * Checks small platform pieces in isolation: track scoring and ordering built on media3's
 * DefaultTrackSelector parameters, character matchers, two iterators and a text-buffer delete
 * command, and an animation spec that delays a delegate by an offset. Each test builds its inputs
 * directly from library types, so no server or screen is needed.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditingBuffer
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformPartsTest {
    @Test
    fun trackScoresOrderByPixelAreaAndBySupportThenDefaultFlag() {
        // Format 0 is 3 by 4. Format 1 has its width set to -1 (unset) and carries the default
        // selection flag.
        val group = ItemSpec(TrackGroup(
            Format.Builder().setWidth(3).setHeight(4).build(),
            Format.Builder().setWidth(-1).setHeight(4).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
        ))
        val params = SpanSpec(DefaultTrackSelector.Parameters.DEFAULT)
        val handled = RendererCapabilities.create(C.FORMAT_HANDLED)
        val exceeds = RendererCapabilities.create(C.FORMAT_EXCEEDS_CAPABILITIES)
        // Both items share a group and parameters and differ in track index and renderer support:
        // track 0 is handled, and track 1 exceeds the renderer.
        val measured = LayoutItem(0, group, 0, params, handled)
        val unknown = LayoutItem(0, group, 1, params, exceeds)
        // Area is width times height, 3 × 4 = 12; an unset width gives -1, so a track of unknown
        // size sorts below any measured one.
        assertEquals(12, measured.area)
        assertEquals(-1, unknown.area)
        assertTrue(unknown < measured)
        // With the default parameters, a track that exceeds capabilities is still enabled because
        // exceeding is allowed when necessary; turning that off below yields 0.
        assertEquals(1, measured.isEnabled())
        assertEquals(1, unknown.isEnabled())
        val strict = SpanSpec(DefaultTrackSelector.Parameters.DEFAULT.buildUpon().setExceedRendererCapabilitiesIfNecessary(false).build())
        assertEquals(0, LayoutItem(0, group, 1, strict, exceeds).isEnabled())

        // Size is built from the format alone; PriorityItem pairs it with the renderer support.
        val plain = PriorityItem(Size(group.real.getFormat(0)), handled)
        val defaultFlag = PriorityItem(Size(group.real.getFormat(1)), handled)
        val unsupported = PriorityItem(Size(group.real.getFormat(1)), exceeds)
        // Sorting puts the unsupported track first, then the plain handled one, then the handled
        // one with the default flag. Support ranks above the flag, and the flag breaks ties.
        assertEquals(listOf(unsupported, plain, defaultFlag), listOf(defaultFlag, plain, unsupported).sorted())
    }

    @Test
    fun charMatchersMatchTheirSetAndNegateWraps() {
        // The sets have zero, one, two and three characters; the empty one matches nothing.
        val none = CharMatcher.of("")
        val one = CharMatcher.of("a")
        val two = CharMatcher.of("ab")
        val many = CharMatcher.of("zxa")
        assertFalse(none.matches('a'))
        assertTrue(one.matches('a') && !one.matches('b'))
        assertTrue(two.matches('b') && !two.matches('c'))
        assertTrue(many.matches('x') && many.matches('a') && !many.matches('y'))
        // negate flips the result: a character outside the set matches, and one inside does not.
        assertTrue(many.negate().matches('y') && !many.negate().matches('z'))
        assertEquals("\\u00E9", CharMatcher.escapeChar('é'))
    }

    @Test
    fun iteratorsStepThroughTheirSources() {
        val ints = mutableListOf(5, 6)
        val source = object : IndexSource {
            override fun size() = ints.size
            override fun get(index: Int) = ints[index]
        }
        // IndexIterator asks the source for its size on each step, so the 7 added after the first
        // nextInt is still returned.
        val iterator = IndexIterator(source)
        assertEquals(5, iterator.nextInt())
        ints += 7
        assertEquals(listOf(6, 7), iterator.asSequence().toList())

        // The array holds keys and values alternately; each step yields one key-value pair.
        val pairs = PairIterator().apply { array = arrayOf("a", 1, "b", 2) }
        assertEquals(listOf("a" to 1, "b" to 2), pairs.asSequence().toList())

        // The cursor sits at 5, the end of the five-character text; DeleteAllCommand leaves the
        // buffer empty.
        val buffer = EditingBuffer("Suche", TextRange(5))
        DeleteAllCommand().applyTo(buffer)
        assertEquals("", buffer.toString())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anOffsetSpecHoldsTheStartUntilItsOffsetThenRunsTheDelegate() {
        // Converts between Any? and a one-dimensional vector, so the Float tween can be vectorized
        // through the Any?-typed spec.
        val floats = TwoWayConverter<Any?, AnimationVector1D>({ AnimationVector1D(it as Float) }, { it.value })
        // A 100 ms linear tween is wrapped in DelegateSpec and starts after an offset of
        // 50,000,000 ns, which is 50 ms.
        val spec = OffsetSourceFactory(DelegateSpec(tween<Float>(100, easing = LinearEasing) as androidx.compose.animation.core.AnimationSpec<Any?>), 50_000_000L)
            .vectorize(floats)
        val from = AnimationVector1D(0f)
        val to = AnimationVector1D(10f)
        val still = AnimationVector1D(0f)
        // Total duration is offset plus tween: 50 ms + 100 ms = 150 ms, given in nanoseconds.
        assertEquals(150_000_000L, spec.getDurationNanos(from, to, still))
        // At 40 ms the offset has not yet passed, so the value is still the start, 0.
        assertEquals(0f, spec.getValueFromNanos(40_000_000L, from, to, still).value, 0f)
        // At 100 ms the tween is 50 ms into its 100 ms; going linearly from 0 to 10, that gives 5.
        assertEquals(5f, spec.getValueFromNanos(100_000_000L, from, to, still).value, 0.01f)
    }
}
