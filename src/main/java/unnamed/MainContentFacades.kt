// Arrangement.SpacedAligned (what Arrangement.spacedBy builds) is internal; SpacedArrangement builds it as the Java bodies do.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.unboxState as unboxJobState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.example.jellyclient2025.api.CastMember
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names ComposeContentLambda's three blocks (main screen, movie search row, cast row) use.

/** A Java content block of (scope, composer, changed): Kotlin's Function3, as ComposableContent calls it. */
interface ContentLambda3 : (Any?, Any?, Any?) -> Any?

/** Kotlin's Unit under the name the Java bodies return it by. */
class VoidResult private constructor() {
    /**
     * INSTANCE is Unit itself. The private constructor means no VoidResult object ever exists.
     */
    companion object {
        @JvmField val INSTANCE = Unit
    }
}

/**
 * Kotlin's Pair as the first commit's Java code builds and reads it (fields [first], [second]):
 * the auto-login stores the expiry warning (days left, end date) as one, and the main screen
 * reads it.
 */
class ValuePair<out A, out B>(@JvmField val first: A, @JvmField val second: B)

/** A coroutine scope a composable hands to its item content (rememberCoroutineScope's). */
interface TaskScope : CoroutineScope

/** The navigation controller the screens navigate with: Compose navigation's NavHostController. */
open class NavigationHost(context: Context) : NavHostController(context)

/** A layout's measure policy, as the Java bodies declare the box policies. */
interface LayoutPolicy : androidx.compose.ui.layout.MeasurePolicy

/** Content padding of a lazy list: the real PaddingValues it wraps. */
class PaddingSpec(@JvmField val real: PaddingValues) : PaddingValues by real

/** A lazy row's list state: Compose's LazyListState (held as [real]). */
open class RowScrollState(real: androidx.compose.foundation.lazy.LazyListState) : ListScrollState(real)

/**
 * The app-wide state: the global curtain over the main screen, and the focus memory, the last
 * focused item of each screen as "row:item", so a screen can give focus back to it on return.
 */
object AppState {
    /**
     * This starts false, so the main screen begins without the curtain.
     */
    @JvmField val curtainVisible: MutableState2<Boolean> = StateHandle(mutableStateOf(false))

    /** The screens' focus memory ("row:item" per screen), the one home keeps in [FocusMemory]. */
    @JvmField val lastFocused = FocusMemory.lastFocused

    /** The item last focused in [row] of [screen], or null when the screen's last focus was elsewhere. */
    @JvmStatic
    fun joinKey(screen: String, row: String): String? =
        lastFocused[screen]?.takeIf { it.substringBefore(":") == row }?.substringAfter(":")

    /** Remembers [item] of [row] as the last focused on [screen]. */
    @JvmStatic
    fun remember(screen: String, row: String, item: String) {
        // This overwrites the screen's single entry. joinKey splits at the first ':', so
        // "Besetzung:A:B" gives row "Besetzung" and item "A:B", but a row name containing ':'
        // never matches.
        lastFocused[screen] = "$row:$item"
    }
}

/**
 * These are referenced by the Java bodies as fields.
 */
object UiConstants {
    @JvmField val centerStart = Alignment.CENTER_START
    @JvmField val center = Alignment.center
    @JvmField val columnAlignment = Alignment.start
}

object Arrangements {
    /** The whole part of a float, toward zero. */
    @JvmStatic fun truncate(value: Float): Long = value.toLong()

    /** A column's default arrangement, Arrangement.Top. */
    @JvmField val VERTICAL: VerticalArrangement = VerticalArrangementHandle(Arrangement.Top)
    /**
     * TOP and top are the very same handle as VERTICAL.
     */
    @JvmField val TOP: VerticalArrangement = VERTICAL
    @JvmField val top: VerticalArrangement = VERTICAL
    /**
     * These handles wrap foundation's arrangements one to one.
     */
    @JvmField val start: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.Start)
    // The player controls' rows.
    @JvmField val end: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.End)
    /**
     * This wraps foundation's Arrangement.Center, the same as the other handles.
     */
    @JvmField val center: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.Center)
    /**
     * This is a handle for rows. SPACE_BETWEEN below is a separate object typed as
     * unnamed.Arrangement.
     */
    @JvmField val spaceBetween: HorizontalArrangement = HorizontalArrangementHandle(Arrangement.SpaceBetween)
    /**
     * This passes straight to keyEventModifier.
     */
    @JvmStatic fun onKeyEvent(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = keyEventModifier(modifier, handler)

    /** Modifier.onKeyEvent with a handler that gives back whether it took the key. */
    @JvmStatic fun withKeyHandler(modifier: androidx.compose.ui.Modifier, handler: EventHandler) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()
    /**
     * Every Horizontal call is delegated to foundation's Arrangement.SpaceBetween.
     */
    @JvmField val SPACE_BETWEEN: unnamed.Arrangement = object : unnamed.Arrangement, Arrangement.Horizontal by Arrangement.SpaceBetween {}

    /** Modifier.onKeyEvent: [handler] gets the key event and returns whether it took it. */
    @JvmStatic fun clickable(modifier: androidx.compose.ui.Modifier, handler: UnaryFunction) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()
    /** JobSupport's state of a coroutine waiting for its children, and the unboxing of a state. */
    @JvmField val COMPLETING_WAITING_CHILDREN: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
    /**
     * This is internal to kotlinx-coroutines, reached through the file's suppressed visibility.
     */
    @JvmStatic fun unboxState(state: Any?): Any? = state.unboxJobState()

    /**
     * The colour is a packed long and width is in dp, the same as Decorations.border.
     */
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: Shape) =
        modifier.unwrap().border(width.dp, Color(color.toULong()), shape).wrap()
    /**
     * This is the same as Decorations.background.
     */
    @JvmStatic fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        modifier.unwrap().background(Color(color.toULong()), shape).wrap()
    /**
     * The colour comes first here and there is no shape, unlike background above.
     */
    @JvmStatic fun backgroundColor(color: Long, modifier: androidx.compose.ui.Modifier) =
        modifier.unwrap().background(Color(color.toULong())).wrap()
    /**
     * This fills the whole bounds with the brush.
     */
    @JvmStatic fun backgroundBrush(modifier: androidx.compose.ui.Modifier, brush: Brush) = modifier.unwrap().background(brush).wrap()
    /**
     * This is an alias of backgroundBrush.
     */
    @JvmStatic fun brushBackground(modifier: androidx.compose.ui.Modifier, brush: Brush) = backgroundBrush(modifier, brush)
    /**
     * This draws a brush background clipped to shape.
     */
    @JvmStatic fun column(modifier: androidx.compose.ui.Modifier, brush: Brush, shape: Shape) =
        modifier.unwrap().background(brush, shape).wrap()
}

/**
 * Arrangement.spacedBy's alignment lambdas, picked by [index]; 18, the only one built, places the
 * items at the start (what spacedBy(space) passes).
 */
open class SpacingAlignment(@Suppress("unused") private val index: Int) : (Int, LayoutDirection) -> Int {
    /**
     * index is ignored. The result is Alignment.Start applied to a zero-sized item: for example,
     * size 100 gives 0 in left-to-right and 100 in right-to-left.
     */
    override fun invoke(size: Int, direction: LayoutDirection): Int =
        androidx.compose.ui.Alignment.Start.align(0, size, direction)
}

/** Arrangement.spacedBy's SpacedAligned([space] dp, rtlMirror, alignment), for rows and columns. */
open class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: ((Int, LayoutDirection) -> Int)?) :
    Arrangement.HorizontalOrVertical by Arrangement.SpacedAligned(space.dp, rtlMirror, alignment)

/**
 * These are helpers the Java bodies call.
 */
object LayoutFunctions {
    /**
     * This is foundation's RectangleShape.
     */
    @JvmField val RECTANGLE: Shape = RectangleShape

    /** The inner box's modifier; the first commit adds nothing to the fill here, so it is the fill. */
    @JvmStatic fun wrapModifier(modifier: androidx.compose.ui.Modifier) = modifier.wrap()

    /** Modifier.padding(start, top, end, bottom) in dp; the parameters left at their default come as 0, their default. */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp).wrap()

    /** PaddingValues(start, top, end, bottom) in dp; the defaulted ones come as 0, their default. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        PaddingSpec(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    /** LaunchedEffect(key1, key2, key3) running [job]; a change of a key restarts it. */
    @JvmStatic
    fun launchEffect(key1: Any?, key2: Any?, key3: Any?, job: CastSearchJob, composer: androidx.compose.runtime.Composer) =
        runOn(composer) { LaunchedEffect(key1, key2, key3) { job.run() } }
}

/**
 * A higher zIndex draws above siblings with a lower one.
 */
object LayerModifiers {
    @JvmStatic fun zIndex(modifier: androidx.compose.ui.Modifier, zIndex: Float) = modifier.zIndex(zIndex).wrap()
}

/**
 * The colour is a packed long, the same as in Decorations.
 */
object BackgroundModifiers {
    /** Modifier.background(color, shape), the colour packed in a long. */
    @JvmStatic
    fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        modifier.background(Color(color.toULong()), shape).wrap()

    /** Modifier.border(width dp, color, shape). */
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: Shape) =
        modifier.unwrap().border(width.dp, Color(color.toULong()), shape).wrap()
}

/** Steps the compiler inlines into composables, as the Java bodies call them. */
object ComposeInlines {
    /** Sets the node's key hash through [setter] and runs [action] on the node, as for the outer box. */
    @JvmStatic
    fun updateKeyHash(
        hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter,
        actionComposer: androidx.compose.runtime.Composer, action: NodeAction,
    ) {
        // The hash goes through composer, while action runs on actionComposer; the order is hash
        // first, then action.
        NodeSteps.set(composer, setter, hash)
        NodeSteps.apply(actionComposer, action)
    }

    /** A new map, stored in the current remembered slot. */
    @JvmStatic
    fun rememberNewMap(composer: androidx.compose.runtime.Composer): MutableMap<Any?, Any?> =
        LinkedHashMap<Any?, Any?>().also { composer.updateRememberedValue(it) }
}

/**
 * This holds rememberLazyListState() wrapped for the Java bodies.
 */
object ScrollStates {
    /** rememberLazyListState(), the same wrapper on every composition. */
    @JvmStatic
    fun remember(composer: androidx.compose.runtime.Composer): RowScrollState = valueOn(composer) {
        // The state is saveable, so the scroll position survives recreation.
        val state = rememberLazyListState()
        // Because it is keyed on state, the wrapper is rebuilt only when the list state itself
        // changes.
        remember(state) { RowScrollState(state) }
    }
}

/**
 * These are LazyRow calls made with the Java bodies' argument order.
 */
object LazyRows {
    /**
     * LazyRow with the state, content padding, arrangement and content the Java body gives; a null
     * modifier, alignment or fling behaviour takes the default, and [content] fills the row's scope.
     */
    @JvmStatic
    fun horizontalList(
        modifier: androidx.compose.ui.Modifier?, state: ListScrollState, contentPadding: PaddingValues,
        arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical?,
        flingBehavior: FlingBehavior?, reverseLayout: Boolean, overscroll: Any?, content: ComposableBlock,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = runOn(composer) {
        // overscroll, changed and default are ignored, and a null alignment gives Top.
        LazyRow(
            modifier = modifier?.unwrap() ?: androidx.compose.ui.Modifier,
            state = state.real,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = arrangement,
            verticalAlignment = alignment?.unwrap() ?: androidx.compose.ui.Alignment.Top,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { content(this) }
    }
}

/**
 * These are shared calls the Java bodies make.
 */
object UiSupport {
    /**
     * This passes straight to materialized.
     */
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
    /**
     * These come from FontWeightValue.
     */
    @JvmStatic fun semiBoldWeight() = FontWeightValue.semiBold
    @JvmStatic fun boldWeight() = FontWeightValue.bold

    /** What Kotlin throws on reading a lateinit property before it is set. */
    @JvmStatic
    fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /** Modifier.fillMaxWidth(fraction); bit 1 of [default] leaves the fraction at 1. */
    @JvmStatic
    fun fillWidth(modifier: androidx.compose.ui.Modifier, fraction: Float, default: Int) =
        modifier.fillMaxWidth(if (default and 2 != 0) 1f else fraction).wrap()

    /**
     * The search screen's row of movies ([items]), tagged [key]. Focusing a movie hands its id to
     * [onSelect] (the screen keeps it as [selectedId]); clicking opens the movie's page. With
     * [restoreFocus] the row scrolls to the movie of [selectedId] and gives it focus, then calls
     * [onRestored]. [rowFocus] lets the screen move focus into the row (to its first movie).
     */
    @JvmStatic
    fun searchRow(
        key: String, items: List<*>, navigation: NavigationHost, accent: Long, selectedId: String?,
        onSelect: ComposableBlock, onRestored: ActionCallback, restoreFocus: Boolean, rowFocus: ActionCallback2,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runOn(composer) {
        // This cast is unchecked, so a list of anything other than MovieItem fails later, at the
        // first element access.
        @Suppress("UNCHECKED_CAST")
        val movies = items as List<MovieItem>
        // This state is kept inside this call, separate from ScrollStates.
        val state = rememberLazyListState()
        // There is one requester per movie, rebuilt when the list changes, so focus[i] always
        // matches movies[i].
        val focus = remember(movies) { movies.map { FocusRequester() } }
        // When restoreFocus is false, this returns without calling onRestored.
        LaunchedEffect(restoreFocus, selectedId, movies) {
            if (!restoreFocus) return@LaunchedEffect
            // This gives -1 when no movie has selectedId; then nothing is focused, but onRestored
            // still runs.
            val index = movies.indexOfFirst { it.jellyfin_id == selectedId }
            if (index >= 0) {
                // The row scrolls first so the item gets composed. withFrameNanos then waits one
                // frame before focus is requested. runCatching absorbs the throw from a requester
                // not yet attached.
                state.scrollToItem(index)
                withFrameNanos { }
                runCatching { focus[index].requestFocus() }
            }
            // This runs whether or not the movie was found, so the screen stops asking for a
            // restore.
            onRestored()
        }
        LazyRow(
            androidx.compose.ui.Modifier.fillMaxWidth().testTag(key), state,
            PaddingValues(horizontal = 32.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            itemsIndexed(movies) { index, movie ->
                var modifier = androidx.compose.ui.Modifier.focusRequester(focus[index])
                // Only the first movie also carries rowFocus, which is how the screen enters the
                // row.
                if (index == 0) modifier = modifier.focusRequester(rowFocus.real)
                // A null year means the card shows no second line.
                ItemCard(movie.poster_url, movie.title.orEmpty(), movie.year?.toString(), accent,
                    modifier.onFocusChanged { if (it.isFocused) onSelect(movie.jellyfin_id) }) {
                    // The id is URL-encoded so a '/' or '?' in it cannot break the route.
                    navigation.navigate("movie/" + Uri.encode(movie.jellyfin_id))
                }
            }
        }
    }
}

/**
 * The cast row's item content: each member of [cast] as a card (photo, name, role). The card
 * registers its focus requester in [focusers] under its index (CastSearchJob gives focus back
 * through it), a focused card is remembered as the "Besetzung" row's item of [screen], and a click
 * opens the actor's page, launched in [scope].
 */
class CastLoader(
    private val cast: List<CastMember>,
    private val screen: String,
    private val accent: Long,
    private val navigation: NavigationHost,
    private val scope: TaskScope,
    @Suppress("unused") private val scrollState: ListScrollState,
    private val focusers: Map<Int, ActionCallback2>,
) : ComposableBlock {
    /**
     * p1 must be a LazyListScope; anything else throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(cast.size) { index -> CastCard(index) }
        return Unit
    }

    @Composable
    private fun CastCard(index: Int) {
        val member = cast[index]
        // This is remembered per item slot, so a card keeps its requester across recompositions.
        val focus = remember { ActionCallback2() }
        DisposableEffect(index, focus) {
            @Suppress("UNCHECKED_CAST")
            val map = focusers as MutableMap<Int, ActionCallback2>
            map[index] = focus
            // An entry is removed only if it still holds this card's requester, so a newer card at
            // the same index is not dropped by an old one's dispose.
            onDispose { if (map[index] === focus) map.remove(index) }
        }
        val name = member.name.orEmpty()
        // A null character means the card shows no second line. The name is both the remembered
        // item and the route key.
        ItemCard(member.profile_path, name, member.character, accent,
            androidx.compose.ui.Modifier.focusRequester(focus.real)
                .onFocusChanged { if (it.isFocused) AppState.remember(screen, "Besetzung", name) }) {
            // Navigation is launched in the row's scope, not run inside the click handler.
            scope.launch { navigation.navigate("actor/" + Uri.encode(name)) }
        }
    }
}

/** A poster card of the rows above: picture, title and a second line; the accent frames it while focused. */
@Composable
private fun ItemCard(image: String?, title: String, subtitle: String?, accent: Long, modifier: androidx.compose.ui.Modifier, onClick: () -> Unit) {
    // This is local to the card and only drives the accent frame.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    // onFocusChanged has to come before clickable, whose focus target it observes. Padding after
    // clickable keeps the 4 dp gap inside the frame and the click area. Width 140 leaves 132 for
    // the picture, which at 2:3 is 198 high.
    Column(
        modifier.width(140.dp).onFocusChanged { focused = it.isFocused }
            .border(2.dp, if (focused) Color(accent.toULong()) else Color.Transparent, shape)
            .clickable(onClick = onClick).padding(4.dp)
    ) {
        // Crop fills the 2:3 box and cuts off any overflow.
        AsyncImage(image, title, androidx.compose.ui.Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(shape), contentScale = ContentScale.Crop)
        Text(title, color = Color.White, fontSize = 14.sp, maxLines = 1)
        // Without a subtitle the card is one text line shorter.
        if (subtitle != null) Text(subtitle, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
    }
}

/** Merged state lambdas; [index] picks the step. 7 (the only one built) clears the state: the expiry warning's dismiss. */
class StateCallbackLambda(private val state: MutableState2<Any?>, @Suppress("unused") private val index: Int) : ActionCallback {
    /**
     * index is ignored; every instance clears the state.
     */
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** Merged state lambdas; [index] 21 (the only one built) sets the flag: the search row has given focus back. */
class StateActionLambda(private val state: MutableState2<Any?>, @Suppress("unused") private val index: Int) : ActionCallback {
    /**
     * index is ignored; every instance sets true.
     */
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}

/** Merged state lambdas; [index] 24 (the only one built) stores its argument: the search row's focused movie id. */
class StateInputLambda(private val state: MutableState2<Any?>, @Suppress("unused") private val index: Int) : ComposableBlock {
    /**
     * index is ignored; any argument, null included, is stored.
     */
    override fun invoke(p1: Any?): Any? {
        state.value = p1
        return Unit
    }
}
