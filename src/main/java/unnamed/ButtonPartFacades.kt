// The text field's selection handle, the placeable's alignment lines and the legacy saved-state
// controller are internal to Compose foundation, Compose ui and lifecycle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.savedstate.SavedStateRegistry

// Lifecycle and saved state (Button.runWhenStarted, Button.registerSavedState).

/**
 * A SavedStateRegistry under its obfuscated name; [C] asks for the legacy controller's re-attach after recreation.
 * AppUiUtils' five static converters (kind 23, to-value and from-value blocks) share the name; nothing reads them,
 * so no registry stands behind those.
 */
class kx1 {
    /**
     * Stays unset when built through the three-argument constructor; calling C on such an instance
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var real: SavedStateRegistry

    constructor(real: SavedStateRegistry) { this.real = real }

    /**
     * The arguments are dropped, so an instance built here has no registry behind it.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, toValue: qn1, fromValue: wt2)

    /**
     * Only the class is passed: the registry creates the instance itself on the next recreation.
     */
    fun C() = real.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
}

/** Lifecycle.State under its obfuscated name, in the library's order. */
enum class fb2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** A Lifecycle under its obfuscated name: [f] its current state, [a] addObserver. */
class q82(@JvmField val real: Lifecycle) {
    /**
     * Maps by ordinal, so fb2 must keep exactly the library's state order; reordering it would map
     * every state wrongly.
     */
    fun f(): fb2 = fb2.entries[real.currentState.ordinal]
    fun a(observer: androidx.lifecycle.LifecycleObserver) = real.addObserver(observer)
}

/** Waits for ON_START, then stops observing and asks the registry for the re-attach ([kx1.C]). */
class va2(private val registry: kx1, private val lifecycle: q82) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // The observer is removed before the request, so the re-attach is asked for once, and
            // a later ON_START does not repeat it.
            lifecycle.real.removeObserver(this)
            registry.C()
        }
    }
}

/** A ViewModel under its obfuscated name; [c] its closeable by key, a saved-state controller as [s24]. */
class ze5(@JvmField val real: ViewModel) {
    /**
     * Null when nothing is stored under the key. Only a SavedStateHandleController is wrapped, so
     * j and o can be used on it; other closeables come back as they are.
     */
    fun c(key: String): Any? = real.getCloseable<AutoCloseable>(key)?.let { if (it is SavedStateHandleController) s24(it) else it }
}

/** A SavedStateHandleController: [o] whether it is attached, [j] attachToLifecycle. */
class s24(@JvmField val real: SavedStateHandleController) {
    /**
     * Read once at wrapping, so a later j does not change it; wrap again to see the new state.
     */
    @JvmField val o = real.isAttached
    fun j(registry: kx1, lifecycle: q82) = real.attachToLifecycle(registry.real, lifecycle.real)
}

// media3 (Button.applyMediaItems).

/** A MediaItem under its obfuscated name. */
class om2(@JvmField val real: MediaItem)

/** An immutable list of media items. */
class cv1(@JvmField val real: List<om2>) : List<om2> by real

/** Media items with a start index (-1 for none) and a start position in ms. */
class in2(@JvmField val a: cv1, @JvmField val b: Int, @JvmField val c: Long)

/**
 * A Player under its obfuscated name: [q0] isCommandAvailable, [S0] and [T] setMediaItems (all,
 * or with start index and position), [H0] and [l] setMediaItem (with a start position).
 */
class wi3(@JvmField val real: Player) : Player by real {
    fun q0(command: Int) = real.isCommandAvailable(command)
    /**
     * Each call maps to a new list of the library's items.
     */
    fun S0(items: List<om2>) = real.setMediaItems(items.map { it.real })
    fun T(items: List<om2>, startIndex: Int, startPositionMs: Long) = real.setMediaItems(items.map { it.real }, startIndex, startPositionMs)
    fun H0(item: om2) = real.setMediaItem(item.real)
    fun l(item: om2, startPositionMs: Long) = real.setMediaItem(item.real, startPositionMs)
}

// The text field's selection handle (Button.selectionHandle).

/** ResolvedTextDirection under its obfuscated name. */
enum class yy3(@JvmField val real: ResolvedTextDirection) { Ltr(ResolvedTextDirection.Ltr), Rtl(ResolvedTextDirection.Rtl) }

/** The text field's value as read here: [b] the packed selection. */
class SelectionValue(@JvmField val b: Long)

/** A TextFieldSelectionManager: [n] its value, [d] its field state (null before layout). */
open class ns4(@JvmField val real: TextFieldSelectionManager) {
    /**
     * Read once at wrapping; a state set later is only seen through a new ns4.
     */
    @JvmField val d: wa2? = real.state?.let { wa2(it) }
    fun n() = SelectionValue(real.value.selection.packedValue)
}

/** The field's state: [d] its layout result (null before the first layout). */
open class wa2(@JvmField val real: androidx.compose.foundation.text.LegacyTextFieldState) {
    /**
     * New wrappers on each call, so identity comparisons between calls never hold.
     */
    fun d(): rt4? = real.layoutResult?.let { rt4(qt4(it.value), it) }
}

/** The field's layout result (TextLayoutResultProxy): [a] the text layout, [getOffsetForPosition] the offset at a packed position. */
class rt4(@JvmField val a: qt4, private val proxy: androidx.compose.foundation.text.TextLayoutResultProxy) {
    fun getOffsetForPosition(position: Long, coerceInVisibleBounds: Boolean) =
        proxy.getOffsetForPosition(androidx.compose.ui.geometry.Offset(position), coerceInVisibleBounds)
}

/** A TextLayoutResult: [a] its input, [b] its paragraphs. */
class qt4(real: androidx.compose.ui.text.TextLayoutResult) {
    @JvmField val a = pt4(TextOfInput(real.layoutInput.text.text))
    @JvmField val b = wv2(real.multiParagraph)
}

/** The layout input: [a] its text. */
class pt4(@JvmField val a: TextOfInput)
class TextOfInput(@JvmField val n: String)

/**
 * A MultiParagraph: [b] maxLines, [f] lineCount, [h] its paragraphs, [d] getLineForOffset, [c]
 * getLineEnd, [l] the line index check (the library's own is private).
 */
class wv2(@JvmField val real: MultiParagraph) {
    @JvmField val b = real.maxLines
    @JvmField val f = real.lineCount
    @JvmField val h = ArrayList(real.paragraphInfoList.map { ed3(it) })
    fun d(offset: Int) = real.getLineForOffset(offset)
    fun c(line: Int, visibleEnd: Boolean) = real.getLineEnd(line, visibleEnd)
    fun l(line: Int) = require(line in 0 until f) { "lineIndex($line) is out of bounds [0, $f)" }
}

/** A ParagraphInfo: [a] the paragraph, [d] its first line index. */
class ed3(@JvmField val real: ParagraphInfo) {
    @JvmField val a = xb(real.paragraph)
    @JvmField val d = real.startLineIndex
}

class xb(paragraph: androidx.compose.ui.text.Paragraph) {
    @JvmField val d = ot4(paragraph)
}

/** A paragraph's lines: [e] getLineBottom, [g] getLineTop. */
class ot4(private val real: androidx.compose.ui.text.Paragraph) {
    fun e(line: Int) = real.getLineBottom(line)
    fun g(line: Int) = real.getLineTop(line)
}

/** A drag observer (TextDragObserver) under its obfuscated name. */
interface ir4 : TextDragObserver

/** The manager's drag observer for one handle. */
class js4(manager: ns4, isStartHandle: Boolean) : ir4, TextDragObserver by manager.real.handleDragObserver(isStartHandle)

/** A handle's position provider (OffsetProvider) under its obfuscated name. */
interface i53 : OffsetProvider

class os4(private val manager: ns4, private val isStartHandle: Boolean) : i53 {
    override fun provide() = manager.real.getHandlePosition(isStartHandle)
}

/** Pointer input that hands drags to [observer] ([kind] 1: down and drag). */
class j4(@Suppress("unused") private val kind: Int, private val observer: ir4) : PointerInputEventHandler {
    /**
     * Suspends for as long as the pointer input runs, handing each down and drag to the observer.
     */
    override suspend fun PointerInputScope.invoke() = detectDownAndDragGesturesWithObserver(observer)
}

/** Modifier.pointerInput(key, handler). */
object yn4 {
    /** The empty pointer event a pointer-input node starts with. */
    @JvmField val a = lk3(androidx.compose.ui.input.pointer.PointerEvent(emptyList()))

    /**
     * A changed key cancels the running handler and starts it again.
     */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, key: Any?, handler: PointerInputEventHandler) =
        modifier.unwrap().pointerInput(key, handler).wrap()
}

/** TextRange helpers: [g] whether a packed range is reversed. */
object au4 {
    /**
     * Start sits in the high 32 bits and end in the low 32. For start 5 and end 2 this is true,
     * because start > end.
     */
    @JvmStatic fun g(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt()).reversed
}

/** The paragraph holding a line (c90.t). */
internal fun paragraphOfLine(line: Int, paragraphs: ArrayList<*>): Int =
    androidx.compose.ui.text.findParagraphByLineIndex(paragraphs.map { (it as ed3).real }, line)

// Alignment lines (Button.calculateAlignmentLine).

/** An AlignmentLine under its obfuscated name; equal to the line it stands for. */
open class y6(@JvmField val real: androidx.compose.ui.layout.AlignmentLine) {
    // Also equal to the bare line itself. hashCode is the bare line's, so either form finds the
    // same hashed entry.
    override fun equals(other: Any?) = other === real || other is y6 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** A HorizontalAlignmentLine. */
class fq1(real: HorizontalAlignmentLine) : y6(real)

/** A measure result: [b] its alignment lines. */
class MeasuredLines(private val real: androidx.compose.ui.layout.MeasureResult) {
    /**
     * A new map on each call; horizontal lines become fq1 so type checks on fq1 still hold.
     */
    fun b(): Map<Any, Int> = real.alignmentLines.mapKeys { (line, _) -> if (line is HorizontalAlignmentLine) fq1(line) else y6(line) }
}

/**
 * A LookaheadCapablePlaceable: [z0] its child, [D0] its measure result, [y0] the position of a
 * line, [F0] its packed position, [v] and [w] the placing-for-alignment and shallow flags that [J0]
 * (replace) places with.
 */
class ug2(@JvmField val real: LookaheadCapablePlaceable) {
    @JvmField var v = false
    @JvmField var w = false
    /**
     * Built once, so v and w set on the child persist between J0 calls.
     */
    private val child by lazy { real.child?.let { ug2(it) } }

    fun z0(): ug2? = child
    fun D0() = MeasuredLines(real.measureResult)
    fun y0(line: y6) = real.get(line.real)
    /**
     * x in the high 32 bits, y in the low 32.
     */
    fun F0(): Long = real.position.packedValue
    /**
     * The flags are set before replace and cleared after it, so placements outside this call never
     * run as alignment or shallow placing. The child's flag comes from the child's own v.
     */
    fun J0() {
        child?.let { it.real.isPlacingForAlignment = it.v }
        real.isShallowPlacing = w
        real.replace()
        child?.let { it.real.isPlacingForAlignment = false }
        real.isShallowPlacing = false
    }
}

// OkHttp's task log line (Button.logFormatted): the task and its queue are LabeledItem and TaskQueue.
