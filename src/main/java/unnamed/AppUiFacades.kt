// TextUnit's and TextAlign's constructors and LocalColorScheme are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// Facades and lambdas of AppUiUtils' composables (filter panel, filter and sort options, actor card, icon button).

private typealias RealComposer = androidx.compose.runtime.Composer


/** The native key event of a Compose key event. */
private fun native(event: Any?) = (event as KeyEvent).nativeKeyEvent
/**
 * DPAD_CENTER and ENTER count as confirm, so a remote's centre key and a keyboard's enter act the
 * same.
 */
private fun isConfirm(code: Int) = code == KEYCODE_DPAD_CENTER || code == KEYCODE_ENTER

/** A composable lambda built by a Java body (ComposableLambdaImpl under its obfuscated name). */
class sa0(key: Int, tracked: Boolean, block: Any) : ComposableContent(key, tracked, block)

/**
 * The blocks of AppUiUtils' five static content lambdas. Their bodies are in no file and nothing reads those lambdas
 * (no file names their fields), so only the constructors that the static block calls are here.
 */
class za0
class zv(@Suppress("unused") private val mode: Int)

/** A shape under the names the bodies declare it with (RectangleShape's kq1, a themed shape's mc4). */
class kq1(@JvmField val real: Shape) : Shape by real
class mc4(@JvmField val real: Shape) : Shape by real

/** material3's IconButtonColors: container, content, disabled container, disabled content. */
class at1(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

/** A sort choice of the filter panel: [a] its label, [b] the server's sort key (a [HomeCategory] to MovieRowLambda). */
class bh4(@JvmField val a: String, @JvmField val b: String) : HomeCategory(b, a)

/** An int progression (first, last, step) as Kotlin's IntProgression. */
class py1(first: Int, last: Int, step: Int) : Iterable<Int> by IntProgression.fromClosedRange(first, last, step)

/** The filter panel's apply callback: (sortBy, sortOrder, yearFrom, yearTo, rating, ageRatings, genres, countries, quality). */
interface bg1 : Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>

// Callbacks.

/** Hands a click on: the card's (0), back (1), the scrim's (2) and a filter category's (3). */
class CallbackLambdas(private val onClick: ef1, @Suppress("unused") private val mode: Int) : ef1 {
    override fun invoke(): Any? = onClick()
}

/** Swallows a click inside the filter panel, so it does not reach the scrim ([mode] 7). */
class ClickConsumerLambdas(@Suppress("unused") private val mode: Int) : ef1 {
    /**
     * Doing nothing is the point: the click is consumed here and never reaches the scrim's handler
     * underneath.
     */
    override fun invoke(): Any? = Unit
}

/**
 * Key handlers handing on to [onClick]: the confirm key clicks (0 the actor card, 2 the reset
 * button); [mode] 1, the scrim, closes on back.
 */
class CallbackModifierLambdas(private val onClick: ef1, private val mode: Int) : gf1 {
    override fun invoke(event: Any?): Any? {
        val key = native(event)
        // Back is consumed on both down and up, so it never reaches other handlers. The close runs
        // only on up, which makes a held key close once.
        if (mode == 1) {
            if (key.keyCode != KEYCODE_BACK) return false
            if (key.action == ACTION_UP) onClick()
            return true
        }
        // Other keys return false so that focus navigation still gets them.
        if (!isConfirm(key.keyCode)) return false
        // Clicking on ACTION_UP gives one click per press, even when a held key repeats
        // ACTION_DOWN.
        if (key.action == ACTION_UP) onClick()
        return true
    }
}

/** Keeps whether the card is focused in [focused] ([mode] 4). */
class FocusStateLambdas(private val focused: tx2<Any?>, @Suppress("unused") private val mode: Int) : gf1 {
    override fun invoke(state: Any?): Any? {
        // Updated on every focus change, both gaining and losing focus.
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}

/** Selects a filter category when it gains focus ([mode] 1). */
class FocusCallbackLambdas(private val onFocus: ef1, @Suppress("unused") private val mode: Int) : gf1 {
    override fun invoke(state: Any?): Any? {
        // Losing focus does nothing, so the selected category stays until another one takes focus.
        if ((state as FocusState).isFocused) onFocus()
        return Unit
    }
}

/** An option's focus listener: focus is shown through the interaction source, so nothing more is done. */
class FocusModifierLambdas(@Suppress("unused") private val mode: Int) : gf1 {
    override fun invoke(state: Any?): Any? = Unit
}

/** Keeps focus inside an option list (no up from the first, no down from the last); confirm clicks when [confirm]. */
class OptionKeyHandlerLambdas(
    private val isFirst: Boolean, private val isLast: Boolean, private val confirm: Boolean, private val onClick: ef1,
    @Suppress("unused") private val mode: Int,
) : gf1 {
    override fun invoke(event: Any?): Any? = optionKey(event, isFirst, isLast, confirm, onClick)
}

/** A sort option's keys: as an option's, confirm always clicks. */
class SortOptionKeyHandler(private val isFirst: Boolean, private val isLast: Boolean, private val onClick: ef1) : gf1 {
    override fun invoke(event: Any?): Any? = optionKey(event, isFirst, isLast, true, onClick)
}

private fun optionKey(event: Any?, isFirst: Boolean, isLast: Boolean, confirm: Boolean, onClick: ef1): Boolean {
    val key = native(event)
    return when {
        // Returning true swallows the key, so focus cannot leave the list past either end. These
        // edge checks come before confirm.
        key.keyCode == KEYCODE_DPAD_UP && isFirst -> true
        key.keyCode == KEYCODE_DPAD_DOWN && isLast -> true
        // With confirm false, confirm keys return false and pass on unhandled.
        confirm && isConfirm(key.keyCode) -> {
            if (key.action == ACTION_UP) onClick()
            true
        }
        else -> false
    }
}

/** The filter categories' keys: down from the last category goes to the reset button. */
class CategoryKeyHandler(private val index: Int, private val categories: List<*>, private val resetFocus: fb1) : gf1 {
    override fun invoke(event: Any?): Any? {
        val key = native(event)
        // Only the last category goes down to the reset button. With an empty list the index never
        // equals -1, so nothing is consumed.
        if (key.keyCode != KEYCODE_DPAD_DOWN || index != categories.size - 1) return false
        // Focus moves on ACTION_DOWN, unlike the clicks, which fire on up. The matching up is
        // still swallowed.
        if (key.action == ACTION_DOWN) resetFocus.requestFocus()
        return true
    }
}

/** The reset button's keys ([p]): down stays on it, the panel's last item. */
object KeyHandlerLambdas {
    @JvmField val p: gf1 = object : gf1 {
        // Both actions of down are swallowed, and every other key passes on.
        override fun invoke(event: Any?): Any? = native(event).keyCode == KEYCODE_DPAD_DOWN
    }
}

/** Shows the filter category at [index] ([mode] 0). */
class CategorySelectLambdas(private val index: Int, private val selected: rw2, @Suppress("unused") private val mode: Int) : ef1 {
    override fun invoke(): Any? {
        selected.h(index)
        return Unit
    }
}


/** Hands the panel's filter states to [onApply], joined as the server takes them ("Alle" when none). */
class FilterApplyAction(
    private val onApply: bg1, private val yearFrom: tx2<Any?>, private val yearTo: tx2<Any?>, private val genres: tx2<Any?>,
    private val countries: tx2<Any?>, private val ageRatings: tx2<Any?>, private val sortBy: tx2<Any?>,
    private val sortOrder: tx2<Any?>, private val rating: tx2<Any?>, private val quality: tx2<Any?>,
) : ef1 {
    override fun invoke(): Any? {
        // Throws ClassCastException unless the state holds a Set. Empty gives the placeholder, and
        // {"Action", "Drama"} gives "Action,Drama" in the set's iteration order.
        fun joined(state: tx2<Any?>, none: String) = (state.value as Set<*>).let { if (it.isEmpty()) none else it.joinToString(",") }
        // The argument order must match bg1's parameter order, because all nine are untyped and a
        // swap goes unnoticed.
        return onApply(
            sortBy.value, sortOrder.value, yearFrom.value, yearTo.value, rating.value,
            joined(ageRatings, "Alle"), joined(genres, "Alle Genres"), joined(countries, "Alle L\u00e4nder"), quality.value,
        )
    }
}

/** Sets every filter back to its default: newest first, all years, ratings, genres, countries and qualities. */
class FilterResetAction(
    private val sortBy: tx2<Any?>, private val sortOrder: tx2<Any?>, private val yearFrom: tx2<Any?>, private val yearTo: tx2<Any?>,
    private val rating: tx2<Any?>, private val ageRatings: tx2<Any?>, private val genres: tx2<Any?>, private val countries: tx2<Any?>,
    private val quality: tx2<Any?>,
) : ef1 {
    override fun invoke(): Any? {
        sortBy.value = "date_created"
        sortOrder.value = "desc"
        yearFrom.value = null
        yearTo.value = null
        rating.value = "Alle"
        // Empty sets make FilterApplyAction send the "Alle" placeholders for these three filters.
        ageRatings.value = emptySet<String>()
        genres.value = emptySet<String>()
        countries.value = emptySet<String>()
        quality.value = "Alle"
        return Unit
    }
}

// Library helpers of these bodies.

/** String building: [g] appends a value and a closing char, [j] logs a message with an id at warning level. */
object xn2 {
    /**
     * Returns the builder's whole text, not just what was appended. A null value appends "null".
     */
    @JvmStatic fun g(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()
    /**
     * The id is appended with no separator: message "row " and id 7 log "row 7".
     */
    @JvmStatic fun j(id: Int, message: String, tag: String) { android.util.Log.w(tag, message + id) }
}

/** ContentScale under an obfuscated name: [a] Crop. */
object rf0 {
    @JvmField val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
}

/** LocalContentColor, read as a q70; [a] provides a colour. */
object ef0 {
    @JvmField val a = ContentColorLocal()
}

/**
 * Color.value is a packed ULong, and toLong keeps its bits unchanged.
 */
class ContentColorLocal : FacedLocal<androidx.compose.ui.graphics.Color>(
    androidx.compose.material3.LocalContentColor, { q70(it.value.toLong()) },
) {
    fun a(color: q70): androidx.compose.runtime.ProvidedValue<androidx.compose.ui.graphics.Color> =
        androidx.compose.material3.LocalContentColor provides color.real
}

/** The theme's colour scheme as read by the icon button; [Y] caches its default colours. */
class y70(@JvmField val real: androidx.compose.material3.ColorScheme) {
    /**
     * Null until set. The cache belongs to this wrapper instance, so a new y70 starts empty.
     */
    @JvmField var Y: at1? = null
}

/** MaterialTheme's colour scheme local, read as a y70. */
object a80 {
    @JvmField val a = FacedLocal(androidx.compose.material3.LocalColorScheme) { y70(it) }
}

/** material3's shape tokens used here. */
enum class oc4 { CornerExtraSmall, CornerFull }

/** The theme's shape for a token. */
object rc4 {
    /**
     * Read through the composer, so the shape follows the theme in effect at the call site.
     */
    @JvmStatic fun a(token: oc4, composer: RealComposer): mc4 = mc4(valueOn(composer) {
        when (token) {
            oc4.CornerFull -> androidx.compose.foundation.shape.CircleShape
            oc4.CornerExtraSmall -> androidx.compose.material3.MaterialTheme.shapes.extraSmall
        }
    })
}

/** Modifier.minimumInteractiveComponentSize() ([m]). */
object zr2 {
    @JvmField val m = is2(androidx.compose.ui.Modifier.minimumInteractiveComponentSize())
}

/** A packed DpSize's [b] width and [a] height. */
object gu0 {
    /**
     * Both unpack a DpSize's Long and return plain dp floats, e.g. a 48×24 dp size gives 48f and
     * 24f.
     */
    @JvmStatic fun b(size: Long) = androidx.compose.ui.unit.DpSize(size).width.value
    @JvmStatic fun a(size: Long) = androidx.compose.ui.unit.DpSize(size).height.value
}

/** ripple() with [default] bits 1 to 4 leaving bounded, radius and color at their defaults. */
object t04 {
    /**
     * Only bit 2 is looked at: default 2 gives an unspecified radius, and default 0 with radius 20
     * gives 20.dp. Bounded and color always keep ripple's defaults.
     */
    @JvmStatic fun a(default: Int, radius: Float): androidx.compose.foundation.Indication = androidx.compose.material3.ripple(
        radius = if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else radius.dp,
    )
}

/** A semantics role by kind (the one made, 0, is Role.Button). */
class w04(@JvmField val kind: Int) {
    /**
     * Index order is fixed, and a kind outside 0..6 throws IndexOutOfBoundsException. The list is
     * rebuilt on every read.
     */
    val real get() = androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }[kind]
}

/** Semantics blocks by [mode]: 16 marks an icon button as a button. */
class wt2(private val mode: Int) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    /**
     * Only mode 16 is handled, and every other mode throws.
     */
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) = when (mode) {
        16 -> with(receiver) { role = androidx.compose.ui.semantics.Role.Button }
        else -> throw IllegalArgumentException("mode $mode")
    }
}

/** Modifier.semantics(block). */
class m50(block: wt2) : is2(androidx.compose.ui.Modifier.semantics { block(this) })

/** A vertical arrangement under an obfuscated name (t9.d, Top, is one). */
class sk(@JvmField val real: androidx.compose.foundation.layout.Arrangement.Vertical) :
    androidx.compose.foundation.layout.Arrangement.Vertical by real

/** material3's colour-scheme tokens named in AppUiUtils' constants. */
enum class z70 { Primary, OnSurface, Error, OnSurfaceVariant, Outline }

/** EdgeEffect's API 31 members: [c] onPullDistance, [b] getDistance. */
object xx0 {
    /**
     * Both EdgeEffect methods exist only from API 31, so callers must check the SDK level first.
     */
    @JvmStatic fun c(effect: android.widget.EdgeEffect, delta: Float, displacement: Float): Float = effect.onPullDistance(delta, displacement)
    @JvmStatic fun b(effect: android.widget.EdgeEffect): Float = effect.distance
}

/** Runs [consumer] with [result] on an executor ([mode] 0, a handwriting gesture's result). */
class xh(private val result: Int, @Suppress("unused") private val mode: Int, private val consumer: java.util.function.IntConsumer) : Runnable {
    override fun run() = consumer.accept(result)
}

/**
 * Stack-trace recovery's helpers: [k] as a function is Throwable.addSuppressed; as a field it marks
 * the module lookup not supported, and [l] caches the lookup's methods once found.
 */
object vn2 {
    /**
     * The field and the method share the name k, which the JVM allows. The all-null sentinel is
     * told apart by identity.
     */
    @JvmField val k = ue2(null, null, null)
    /**
     * Null until the lookup has run once.
     */
    @JvmField var l: ue2? = null
    @JvmStatic fun k(target: Throwable, other: Throwable) = target.addSuppressed(other)
}

/** The methods of the module-name lookup: getModule, getDescriptor, name. */
class ue2(@JvmField val n: java.lang.reflect.Method?, @JvmField val o: java.lang.reflect.Method?, @JvmField val p: java.lang.reflect.Method?)

/** A coroutine exception handler under the name the handler loop uses; [j] handles. */
interface sh0 : kotlinx.coroutines.CoroutineExceptionHandler {
    fun j(context: kotlin.coroutines.CoroutineContext, exception: Throwable) = handleException(context, exception)
}

private class ExceptionHandlerOf(real: kotlinx.coroutines.CoroutineExceptionHandler) :
    sh0, kotlinx.coroutines.CoroutineExceptionHandler by real

/** The platform's coroutine exception handlers ([a]), found by ServiceLoader as kotlinx-coroutines finds them. */
object th0 {
    /**
     * Loaded once, when th0 is first used. Handlers installed after that are never seen.
     */
    @JvmField val a: List<sh0> = java.util.ServiceLoader.load(
        kotlinx.coroutines.CoroutineExceptionHandler::class.java, kotlinx.coroutines.CoroutineExceptionHandler::class.java.classLoader,
    ).map { ExceptionHandlerOf(it) }
}

/** The context an uncaught coroutine exception came from, added to it as a suppressed exception (no stack of its own). */
class qr0(private val context: kotlin.coroutines.CoroutineContext) : RuntimeException() {
    /**
     * The message is the context's toString, so the suppressed entry shows where the failure ran.
     */
    override fun getLocalizedMessage(): String = context.toString()
    /**
     * Skips capturing a stack trace, which this marker has no use for, and leaves an empty one.
     */
    override fun fillInStackTrace(): Throwable = also { stackTrace = emptyArray() }
}

/** media3's ExtractorInput under an obfuscated name: [a] peekFully(offset, length, target), [m] skipFully. */
interface g41 : androidx.media3.extractor.ExtractorInput {
    /**
     * Parameter order differs from peekFully's, which takes target first. Peeking does not advance
     * the read position.
     */
    fun a(offset: Int, length: Int, target: ByteArray) = peekFully(target, offset, length)
    fun m(length: Int) = skipFully(length)
}

/** media3's ParsableByteArray: [a] its bytes, [N] setPosition, [m] readInt. */
class ee3(size: Int) {
    @JvmField val real = androidx.media3.common.util.ParsableByteArray(size)
    /**
     * a is real's data array at construction, so bytes peeked into a are what the reads return.
     */
    @JvmField val a: ByteArray = real.data
    fun N(position: Int) = real.setPosition(position)
    /**
     * Reads four bytes big-endian and advances the position by 4.
     */
    fun m(): Int = real.readInt()
}

/** A WAV chunk header: [m] its id, [n] its payload size; [a] peeks the next one (8 bytes, size little-endian). */
class cy1(@JvmField val m: Int, @JvmField val n: Long) {
    companion object {
        @JvmStatic fun a(input: g41, scratch: ee3): cy1 {
            // Peeks, so the input stays at the chunk header. scratch must hold at least 8 bytes.
            input.a(0, 8, scratch.a)
            scratch.N(0)
            // The id is read big-endian, and the size as an unsigned little-endian Long: bytes 00
            // 00 00 01 10 00 00 00 give m 1 and n 16.
            return cy1(scratch.real.readInt(), scratch.real.readLittleEndianUnsignedInt())
        }
    }
}

/** media3's ParserException; [c] one for a malformed container. */
class he3(message: String) : androidx.media3.common.ParserException(message, null, true, androidx.media3.common.C.DATA_TYPE_MEDIA) {
    companion object {
        @JvmStatic fun c(message: String) = he3(message)
    }
}

/** A serializable class (KClass): [c] its simple name. */
class a60(@JvmField val real: kotlin.reflect.KClass<*>) {
    /**
     * Null for classes without a simple name, such as anonymous ones.
     */
    fun c(): String? = real.simpleName
}

/** kotlinx-serialization's SerializationException ([kind] 0, a plain message). */
class m94(message: String, @Suppress("unused") kind: Int) : kotlinx.serialization.SerializationException(message)

/** GridCells.Fixed(count) under an obfuscated name. */
class qi1(count: Int) : androidx.compose.foundation.lazy.grid.GridCells by androidx.compose.foundation.lazy.grid.GridCells.Fixed(count)

/** A LazyGridState under an obfuscated name. */
class k72(@JvmField val real: androidx.compose.foundation.lazy.grid.LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState())

/** The grid screens' states by screen name ([a]), kept so a grid keeps its scroll position when shown again. */
object v34 {
    private val states = HashMap<String, k72>()

    /**
     * One state per key for the life of the process, because entries are never removed. The lock
     * makes concurrent first reads share a single instance.
     */
    @JvmStatic fun a(key: String): k72 = synchronized(states) { states.getOrPut(key) { k72() } }
}
