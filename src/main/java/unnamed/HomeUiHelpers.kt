/*
 * Builds the home screen of a TV media client from rows that each read a HomeViewModel flow,
 * disappear when their list is empty, and attach focus requesters so HomeScreen, focusInitialRow
 * and focusRow can move D-pad focus to a row key. isRowEnabled is the shared gate that turns
 * section switches and data availability into the visible rows. Standalone helpers sit alongside:
 * lazy list and grid assembly on Compose internals, focus-node traversal, slot-table writes and
 * composition contexts, an ISO-8601 duration parser with packed Long arithmetic, and utilities for
 * handlers, network observation, constraint fitting and text lines. The file-level suppression
 * allows calls to members Compose marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.example.jellyclient2025.api.MovieItem
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import vnext.app.R

/**
 * Maps a row key to its switch. The same keys appear in the enabled-section checks, the
 * FocusMemory row keys and focusRow, so a new row needs a branch here or it always counts as
 * disabled. Example: rowKey "cine" with cine = true but an empty cineSafeItems list yields false;
 * an unknown key such as "hero" yields false.
 */
fun isRowEnabled(
    resume: Boolean,
    forYou: Boolean,
    cine: Boolean,
    newestMovies: Boolean,
    newestSeries: Boolean,
    trending: Boolean,
    popular: Boolean,
    series: Boolean,
    categories: Boolean,
    specials: Boolean,
    cineSafeItems: androidx.compose.runtime.State<List<MovieItem>>,
    rowKey: String
): Boolean {
    // cine is the only row whose result also depends on live data inside this function; HomeScreen
    // passes the other flags already combined with availability (showX && xAvailable), while
    // categories and specials arrive as plain switches.
    return when (rowKey) {
        "trending" -> trending
        "popular" -> popular
        "series" -> series
        "newest_movies" -> newestMovies
        "newest_series" -> newestSeries
        "cine" -> cine && cineSafeItems.value.isNotEmpty()
        "for_you" -> forYou
        "resume" -> resume
        "categories" -> categories
        "specials" -> specials
        else -> false
    }
}

/**
 * Picks a LocalShapes slot by the enum's ordinal, so the declaration order of ShapeKind is the
 * mapping: ordinal 0 gives extraSmall and 5 gives full. Reordering or inserting entries changes
 * which shape is drawn, and a seventh entry throws NoWhenBranchMatchedException.
 */
@Composable
fun resolveShape(kind: ShapeKind): Shape {
    val theme = LocalShapes.current
    return when (kind.ordinal) {
        0 -> theme.extraSmall
        1 -> theme.small
        2 -> theme.medium
        3 -> theme.large
        4 -> theme.extraLarge
        5 -> theme.full
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Shows six fixed special-category tiles whose titles and route keys are constants; only the
 * artwork varies, taken from the first item of each matching view model flow. An empty flow leaves
 * that tile's image null, but the tile is still listed.
 */
@Composable
fun SpecialsRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val kidsItems by viewModel.kidsItems.collectAsState()
    val christmasItems by viewModel.christmasItems.collectAsState()
    val superheroItems by viewModel.superheroItems.collectAsState()
    val magicItems by viewModel.magicItems.collectAsState()
    val animeItems by viewModel.animeItems.collectAsState()
    val horrorItems by viewModel.horrorItems.collectAsState()
    // Backdrop is preferred over poster, and only the first item is consulted, so if that item has
    // neither URL the image stays null even when later items have one.
    val kidsImage = remember(kidsItems) {
        kidsItems.firstOrNull()?.backdrop_url ?: kidsItems.firstOrNull()?.poster_url
    }
    val christmasImage = remember(christmasItems) {
        christmasItems.firstOrNull()?.backdrop_url ?: christmasItems.firstOrNull()?.poster_url
    }
    // the superhero tile only uses a backdrop, without poster fallback
    val superheroImage = remember(superheroItems) { superheroItems.firstOrNull()?.backdrop_url }
    val magicImage = remember(magicItems) {
        magicItems.firstOrNull()?.backdrop_url ?: magicItems.firstOrNull()?.poster_url
    }
    val animeImage = remember(animeItems) {
        animeItems.firstOrNull()?.backdrop_url ?: animeItems.firstOrNull()?.poster_url
    }
    val horrorImage = remember(horrorItems) {
        horrorItems.firstOrNull()?.backdrop_url ?: horrorItems.firstOrNull()?.poster_url
    }
    // Rebuilt only when one of the six image URLs changes, so recompositions with the same artwork
    // keep the same list instance and do not restart the focus effect keyed on it.
    val specials = remember(kidsImage, christmasImage, superheroImage, magicImage, animeImage, horrorImage) {
        listOf(
            SpecialCategory("Abenteuer f\u00fcr Kleine", kidsImage, "kids"),
            SpecialCategory("Winterzauber", christmasImage, "christmas"),
            SpecialCategory("Superhelden", superheroImage, "superhero"),
            SpecialCategory("Magische Welten", magicImage, "magic"),
            SpecialCategory("Anime Universum", animeImage, "anime_screen"),
            SpecialCategory("Jenseits der Angst", horrorImage, "horror")
        )
    }
    // Obtained once under a fixed registry key and handed to the focus effect, the row content and
    // LazyRow alike, so a scroll made by the effect is the scroll the row shows.
    val listState = remember { ListStateRegistry.obtain("home_specials_row") }
    val rowKey = FocusMemory.rowKey("HOME", "specials")
    // Per-tile focus requesters keyed by String; the same map instance goes to both the focus
    // effect and the row content, which lets the effect reach requesters that the content
    // registers.
    val itemFocusRequesters = remember { HashMap<String, FocusRequester>() }
    val scope = rememberCoroutineScope()
    val focusEffect = remember(restoreFocus, rowKey, specials, itemFocusRequesters) {
        SpecialsFocusEffect(restoreFocus, rowKey, specials, listState, itemFocusRequesters, null)
    }
    // Restarts whenever restoreFocus, the row key or the specials list changes, so a rebuilt list
    // instance retriggers focus restoration.
    LaunchedEffect(restoreFocus, rowKey, specials, block = focusEffect)
    val rowContent = remember(specials, itemFocusRequesters, scope, accentColor, navController) {
        SpecialsRowContent(specials, focusRequester, itemFocusRequesters, scope, accentColor, navController, listState)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        content = rowContent
    )
    // The 32dp gap is emitted after the row regardless of content; unlike the movie rows this row
    // has no early return for empty data.
    Spacer(Modifier.height(32.dp))
}

/**
 * Returns the boxed wrapper class for a primitive Class and passes every other class through
 * unchanged: int.class gives Integer, void gives Void, String stays String. Plain == comparisons
 * work because each primitive Class object exists once.
 */
fun primitiveToObject(type: Class<*>): Class<*> {
    if (type == Int::class.javaPrimitiveType) return Integer::class.java
    if (type == Float::class.javaPrimitiveType) return java.lang.Float::class.java
    if (type == Byte::class.javaPrimitiveType) return java.lang.Byte::class.java
    if (type == Double::class.javaPrimitiveType) return java.lang.Double::class.java
    if (type == Long::class.javaPrimitiveType) return java.lang.Long::class.java
    if (type == Char::class.javaPrimitiveType) return Character::class.java
    if (type == Boolean::class.javaPrimitiveType) return java.lang.Boolean::class.java
    if (type == Short::class.javaPrimitiveType) return java.lang.Short::class.java
    return if (type == Void.TYPE) Void::class.java else type
}

/**
 * Lays out five streaming-provider tiles with FlowRow. The focus requesters come from the caller,
 * so HomeScreen can target a specific tile; it passes the Amazon requester to its focus actions
 * where the categories row is meant.
 */
@Composable
fun ProviderCategoriesRow(
    viewModel: HomeViewModel,
    amazonFocusRequester: FocusRequester,
    appleFocusRequester: FocusRequester,
    disneyFocusRequester: FocusRequester,
    netflixFocusRequester: FocusRequester,
    skyFocusRequester: FocusRequester,
    accentColor: Color,
    restoreFocus: Boolean,
    navController: NavHostController
) {
    val amazonItems by viewModel.amazonItems.collectAsState()
    val appleItems by viewModel.appleItems.collectAsState()
    val disneyItems by viewModel.disneyItems.collectAsState()
    val netflixItems by viewModel.netflixItems.collectAsState()
    val skyItems by viewModel.skyItems.collectAsState()
    val amazonImage = remember(amazonItems) {
        amazonItems.firstOrNull()?.backdrop_url ?: amazonItems.firstOrNull()?.poster_url
    }
    val appleImage = remember(appleItems) {
        appleItems.firstOrNull()?.backdrop_url ?: appleItems.firstOrNull()?.poster_url
    }
    val disneyImage = remember(disneyItems) {
        disneyItems.firstOrNull()?.backdrop_url ?: disneyItems.firstOrNull()?.poster_url
    }
    val netflixImage = remember(netflixItems) {
        netflixItems.firstOrNull()?.backdrop_url ?: netflixItems.firstOrNull()?.poster_url
    }
    val skyImage = remember(skyItems) {
        skyItems.firstOrNull()?.backdrop_url ?: skyItems.firstOrNull()?.poster_url
    }
    // Each ProviderCategory carries an id, a label, the artwork, its requester and a navigation
    // route; the list is rebuilt only when one of the five image URLs changes.
    val providers = remember(amazonImage, appleImage, disneyImage, netflixImage, skyImage) {
        listOf(
            ProviderCategory("provider_amazon", "Amazon Video", amazonImage, amazonFocusRequester, "provider/amazonvideo"),
            ProviderCategory("provider_apple", "Apple TV", appleImage, appleFocusRequester, "provider/appletv"),
            ProviderCategory("provider_disney", "Disney+", disneyImage, disneyFocusRequester, "provider/disneyplus"),
            ProviderCategory("provider_netflix", "Netflix", netflixImage, netflixFocusRequester, "provider/netflix"),
            ProviderCategory("provider_sky", "Sky", skyImage, skyFocusRequester, "provider/sky")
        )
    }
    val rowKey = FocusMemory.rowKey("HOME", "categories")
    // The restore effect receives the providers list so it can look up the remembered tile among
    // them; it restarts on restoreFocus, row key or list changes.
    val focusEffect = remember(rowKey, restoreFocus, providers) {
        RowFocusRestoreEffect(restoreFocus, rowKey, providers, null, 1)
    }
    LaunchedEffect(restoreFocus, rowKey, providers, block = focusEffect)
    // maxItemsInEachRow caps a line at six tiles; the five providers share one line when the width
    // allows, otherwise FlowRow wraps them with 24dp vertical spacing.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        maxItemsInEachRow = 6
    ) {
        ProviderTiles(providers, accentColor, navController)
    }
    Spacer(Modifier.height(32.dp))
}

@Composable
fun TrendingRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val trendingItems by viewModel.trendingItems.collectAsState()
    // Returning before SectionTitle means an empty list shows neither title nor row, and
    // trendingFocusRequester is left without a target in that case.
    if (trendingItems.isEmpty()) {
        return
    }
    SectionTitle("Trends der Woche")
    val rowKey = FocusMemory.rowKey("HOME", "trending")
    // Remembered without keys, so the same callback instance is reused across recompositions and
    // does not force the row to rebuild.
    val onItemFocused = remember { RowFocusCallbacks(0) }
    RankedMovieRow(
        trendingItems, "home_trending_row", focusRequester, navController, accentColor, false,
        restoreFocus, rowKey, onItemFocused
    )
}

/**
 * Same pattern as TrendingRow for popular series: empty data hides title and row, and the
 * FocusMemory key "series" matches the key used by isRowEnabled and focusRow.
 */
@Composable
fun PopularSeriesRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val popularSeries by viewModel.popularSeries.collectAsState()
    if (popularSeries.isEmpty()) {
        return
    }
    SectionTitle("Beliebte Serien")
    val rowKey = FocusMemory.rowKey("HOME", "series")
    val onItemFocused = remember { SeriesRowCallbacks(29) }
    SeriesCardRow(popularSeries, "home_series_row", focusRequester, navController, accentColor, restoreFocus, rowKey, onItemFocused)
}

/**
 * Assembles a vertical lazy grid directly on LazyLayout: an item provider derived from the latest
 * content lambda, a remembered measure policy, semantics, beyond-bounds support and a scroll
 * container, all bound to the same LazyGridState.
 */
@Composable
fun LazyGrid(
    modifier: Modifier,
    state: LazyGridState,
    slots: GridSlotsProvider,
    contentPadding: PaddingValues,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyGridScope.() -> Unit
) {
    // rememberUpdatedState lets the provider, which is built once per state, read the newest
    // content lambda without being recreated on every recomposition.
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(state) {
        // With referentialEqualityPolicy, dependants recompute only when a new object is produced,
        // not when an equal one is; the interval content is rebuilt when the content lambda or the
        // states it reads change, and the provider is then rebuilt from it.
        val intervalContent = derivedStateOf(referentialEqualityPolicy(), StateLambdas(latestContent, 3))
        val providerState = derivedStateOf(referentialEqualityPolicy(), PairLambdas(12, intervalContent, state))
        // The provider is handed out as a property reference, so every read goes through the
        // derived state and sees its current value.
        providerState::value
    }
    val semanticState = remember(state, false) { GridSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // Sticky items pin to the top except while a scroll capture is running, when no sticky
    // placement is passed.
    val stickyPlacement = if (!LocalScrollCaptureInProgress.current) StickyPlacements.stickToTop else null
    // The literal false and true keys never change and so never invalidate; the policy is rebuilt
    // when the state, slots, padding, arrangements or graphics context change.
    val measurePolicy = remember(
        state, slots, contentPadding, false, true, horizontalArrangement, verticalArrangement, graphicsContext
    ) {
        GridMeasurePolicy(
            state, contentPadding, itemProvider, slots, verticalArrangement, horizontalArrangement,
            coroutineScope, graphicsContext, stickyPlacement
        )
    }
    val orientation = Orientation.Vertical
    // Beyond-bounds support is attached only when user scrolling is enabled; otherwise an empty
    // Modifier takes its place in the chain.
    val beyondBounds = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { GridBeyondBoundsState(state) }
        beyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        Modifier
    }
    // Modifier order: the state's remeasurement and await-layout modifiers come first, semantics
    // wrap them, then beyond-bounds and the item animator follow, and the scroll container is
    // outermost, using the state's interaction source.
    LazyLayout(
        itemProvider,
        scrollContainer(
            lazySemantics(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider, semanticState, orientation, userScrollEnabled
            ).then(beyondBounds).then(state.itemAnimator.modifier),
            state, orientation, overscrollEffect, userScrollEnabled, flingBehavior,
            state.internalInteractionSource, null
        ),
        state.prefetchState,
        measurePolicy
    )
}

/**
 * Same construction as LazyGrid for a one-directional list whose axis comes from isVertical; the
 * alignment and arrangement parameters default to null and are passed through to the measure
 * policy.
 */
@Composable
fun LazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyListScope.() -> Unit
) {
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(state) {
        val itemScope = ListItemScope()
        // The item scope's max width and height start at Int.MAX_VALUE, unbounded, until
        // measurement writes real values into these int states.
        itemScope.maxWidthState = mutableIntStateOf(Int.MAX_VALUE)
        itemScope.maxHeightState = mutableIntStateOf(Int.MAX_VALUE)
        val intervalContent = derivedStateOf(referentialEqualityPolicy(), StateLambdas(latestContent, 5))
        val providerState = derivedStateOf(
            referentialEqualityPolicy(), TripleLambdas(intervalContent, state, itemScope, 5)
        )
        providerState::value
    }
    // Rebuilt when the orientation flips, because the semantic state is constructed with
    // isVertical.
    val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    val stickyPlacement = if (!LocalScrollCaptureInProgress.current) StickyPlacements.stickToTop else null
    // Keys mix constants (false, 0) with real inputs; a change of orientation, alignments,
    // arrangements, padding, graphics context or sticky placement rebuilds the policy.
    val measurePolicy = remember(
        state, contentPadding, false, isVertical, 0, horizontalAlignment, verticalAlignment,
        horizontalArrangement, verticalArrangement, graphicsContext, stickyPlacement
    ) {
        ListMeasurePolicy(
            state, isVertical, contentPadding, itemProvider, verticalArrangement, horizontalArrangement,
            coroutineScope, graphicsContext, stickyPlacement, horizontalAlignment, verticalAlignment
        )
    }
    // This single orientation value feeds semantics, beyond-bounds and the scroll container,
    // keeping all three on the same axis.
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    val beyondBounds = if (userScrollEnabled) {
        val beyondBoundsState = remember(state, 0) { ListBeyondBoundsState(state) }
        beyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        Modifier
    }
    LazyLayout(
        itemProvider,
        scrollContainer(
            lazySemantics(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider, semanticState, orientation, userScrollEnabled
            ).then(beyondBounds).then(state.itemAnimator.modifier),
            state, orientation, overscrollEffect, userScrollEnabled, flingBehavior,
            state.internalInteractionSource, null
        ),
        state.prefetchState,
        measurePolicy
    )
}

/**
 * Returns a live observer only when the ConnectivityManager service exists, checkPermission for
 * ACCESS_NETWORK_STATE returns 0 (PERMISSION_GRANTED) for this process, and the constructor does
 * not throw; every other path returns FixedNetworkObserver(false).
 */
fun createNetworkObserver(context: Context, listener: NetworkObserverListener): NetworkObserver {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    if (connectivityManager != null) {
        val permission = if (Build.VERSION.SDK_INT < 33 &&
            TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_NETWORK_STATE")
        ) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
        } else {
            context.checkPermission(
                "android.permission.ACCESS_NETWORK_STATE",
                android.os.Process.myPid(),
                android.os.Process.myUid()
            )
        }
        // Any non-zero permission result is treated as not granted and falls through to the fixed
        // observer.
        if (permission == 0) {
            return try {
                RealNetworkObserver(connectivityManager, listener)
            } catch (e: Exception) {
                FixedNetworkObserver(false)
            }
        }
    }
    return FixedNetworkObserver(false)
}

/**
 * Creates one DisposableEffect per entry in transitionsInProgress, keyed by that entry's
 * lifecycle, so each observer is attached while the entry is in the collection and disposed when
 * it leaves or its lifecycle object changes. Each observer receives visibleEntries and the
 * inspection-mode flag.
 */
@Composable
fun PopulateVisibleList(
    visibleEntries: MutableList<NavBackStackEntry>,
    transitionsInProgress: Collection<NavBackStackEntry>
) {
    val isInspecting = LocalInspectionMode.current
    for (entry in transitionsInProgress) {
        val observerEffect = remember(isInspecting, visibleEntries, entry) {
            VisibleEntryObserver(entry, visibleEntries, isInspecting)
        }
        DisposableEffect(entry.lifecycle, effect = observerEffect)
    }
}

@Composable
fun BackGestureHandler(enabled: Boolean, onBack: Function2<*, *, *>) {
    PredictiveBackHandler(enabled, onBack)
}

/**
 * Supplies both host owners when neither is present: a store owner built from
 * defaultStoreOwnerConfig and a state owner whose creation callback writes into ownerState, then
 * renders the content under both locals through HostOwnersContent.
 */
@Composable
fun ProvideHostOwners(modifier: Modifier, content: @Composable () -> Unit) {
    // Starts as null and uses PlaybackResultContract.statePolicy as its mutation policy, which
    // decides whether a write counts as a change.
    val ownerState = remember { mutableStateOf<Any?>(null, PlaybackResultContract.statePolicy) }
    val onCreate = remember { StateLambdas(ownerState, 8) }
    val storeOwner = rememberStoreOwner(defaultStoreOwnerConfig)
    val stateOwner = rememberStateOwner(onCreate)
    // secondary is bound to the state owner and primary to the store owner; HostOwnersScope tests
    // exactly these two locals.
    CompositionLocalProvider(
        HostLocals.secondary provides stateOwner,
        HostLocals.primary provides storeOwner
    ) {
        HostOwnersContent(modifier, ownerState, content, storeOwner, onCreate)
    }
}

/**
 * Provides only what is missing: with both locals set it just lays out the content, with one set
 * it delegates to the host for that case, and with neither it falls back to ProvideHostOwners.
 */
@Composable
fun HostOwnersScope(modifier: Modifier, content: @Composable () -> Unit) {
    val hasPrimary = HostLocals.primary.current != null
    val hasSecondary = HostLocals.secondary.current != null
    if (hasPrimary && hasSecondary) {
        // propagateMinConstraints passes the Box's minimum size on to the content, so the wrapper
        // does not loosen the constraints the content sees.
        Box(modifier, propagateMinConstraints = true) {
            content()
        }
    } else if (hasPrimary) {
        PrimaryOwnerHost(modifier, content)
    } else if (hasSecondary) {
        SecondaryOwnerHost(modifier, content)
    } else {
        ProvideHostOwners(modifier, content)
    }
}

/**
 * White title inset 32dp from the start, lining up with the 32dp horizontal padding the rows use.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 32.dp, bottom = 12.dp),
        color = Color.White
    )
}

/**
 * A focusable pill whose colors invert while focused; focus is tracked locally through
 * onFocusChanged, and both a click and the preview key handler run the same onClick.
 */
@Composable
fun SelectableHeader(
    text: String,
    selected: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }
    // HeaderFocusEffect restarts when selected changes and receives the requester together with
    // the flag.
    val focusEffect = remember(selected, focusRequester) { HeaderFocusEffect(selected, focusRequester, null) }
    LaunchedEffect(selected, block = focusEffect)
    val focusTracker = remember { FocusTracking(focused, 3) }
    val clickAction = remember(onClick) { ActionLambdas(onClick, 3) }
    val keyAction = remember(onClick) { KeyActionLambdas(onClick, 1) }
    // Order matters: focusRequester and onFocusChanged sit before focusable so they observe the
    // focus target it creates; clip precedes background so the fill is rounded; padding comes last
    // so it lies inside the background and the click area.
    val headerModifier = modifier
        .focusRequester(focusRequester)
        .onFocusChanged(focusTracker)
        .clip(RoundedCornerShape(8.dp))
        .background(if (focused.value) Color.White else Color.White.copy(alpha = 0.1f), RectangleShape)
        .clickable(onClick = clickAction)
        .onPreviewKeyEvent(keyAction)
        .focusable()
        .padding(horizontal = 20.dp, vertical = 10.dp)
    Box(headerModifier) {
        Text(
            text,
            color = if (focused.value) Color.Black else Color.White,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders one lazy item inside the holder's saveable scope keyed by the item key, so saved state
 * follows the key when the item moves to another index. A holder that is not a SaveableStateHolder
 * makes the cast throw ClassCastException.
 */
@Composable
fun SkippableItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any, index: Int, key: Any) {
    (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

/**
 * Picks the row for initial focus: the row remembered in FocusMemory under "HOME" when
 * isRowEnabled still accepts it, otherwise the first visible row. Returns false when there is no
 * visible row, else focusRow's result.
 */
suspend fun focusInitialRow(
    visibleRows: List<String>,
    resume: Boolean,
    forYou: Boolean,
    cine: Boolean,
    newestMovies: Boolean,
    newestSeries: Boolean,
    trending: Boolean,
    popular: Boolean,
    series: Boolean,
    categories: Boolean,
    specials: Boolean,
    cineItems: androidx.compose.runtime.State<List<MovieItem>>,
    resumeListState: LazyListState,
    resumeFocusRequester: FocusRequester,
    forYouListState: LazyListState,
    forYouFocusRequester: FocusRequester,
    cineFocusRequester: FocusRequester,
    newestMoviesFocusRequester: FocusRequester,
    newestSeriesFocusRequester: FocusRequester,
    trendingFocusRequester: FocusRequester,
    popularFocusRequester: FocusRequester,
    seriesFocusRequester: FocusRequester,
    categoriesFocusRequester: FocusRequester,
    specialsFocusRequester: FocusRequester
): Boolean {
    val lastFocused = FocusMemory.lastFocused["HOME"]
    // The row key is the text before the first colon, e.g. "trending:42" yields "trending"; a
    // value without a colon is used whole.
    val lastRow = lastFocused?.substringBefore(":")
    // A blank key, or one isRowEnabled rejects because that section was switched off or has no
    // data, falls through to the first visible row.
    if (lastRow != null && !lastRow.isBlank() &&
        isRowEnabled(
            resume, forYou, cine, newestMovies, newestSeries, trending, popular, series, categories, specials,
            cineItems, lastRow
        )
    ) {
        return focusRow(
            resumeListState, resumeFocusRequester, forYouListState, forYouFocusRequester, cineFocusRequester,
            newestMoviesFocusRequester, newestSeriesFocusRequester, trendingFocusRequester, popularFocusRequester,
            seriesFocusRequester, categoriesFocusRequester, specialsFocusRequester, lastRow
        )
    }
    val firstRow = visibleRows.firstOrNull() ?: return false
    return focusRow(
        resumeListState, resumeFocusRequester, forYouListState, forYouFocusRequester, cineFocusRequester,
        newestMoviesFocusRequester, newestSeriesFocusRequester, trendingFocusRequester, popularFocusRequester,
        seriesFocusRequester, categoriesFocusRequester, specialsFocusRequester, firstRow
    )
}

/**
 * Adds two raw duration values in which ±4611686018427387903 act as infinities: finite sums are
 * clamped into that range, an infinite operand wins over a finite one, same-signed infinities
 * return the first, and opposite infinities yield 9223372036854759646, which parseIsoDuration
 * treats as an error. Example: 4611686018427387900 + 10 clamps to 4611686018427387903.
 */
fun addDurationValues(value: Long, other: Long): Long {
    if (value != 4611686018427387903L && value != -4611686018427387903L) {
        if (other != 4611686018427387903L && other != -4611686018427387903L) {
            return (value + other).coerceIn(-4611686018427387903L, 4611686018427387903L)
        }
        return other
    }
    if (-4611686018427387903L < other && other < 4611686018427387903L) {
        return value
    }
    // The xor of two Longs is non-negative exactly when their sign bits match, which identifies
    // two infinities of the same sign.
    if ((other xor value) >= 0L) {
        return value
    }
    return 9223372036854759646L
}

/**
 * For each anchor, finds its group in the writer, reads the group's first data slot if it has any,
 * and when that slot holds a RestartScope sets its owner to composition. Groups with no data slots
 * read Composer.Empty and are skipped.
 */
fun setScopesComposition(writer: GroupSlotWriter, anchors: List<*>, composition: CompositionOwner) {
    if (!anchors.isEmpty()) {
        val size = anchors.size
        for (index in 0 until size) {
            val groupIndex = writer.anchorIndex(anchors[index] as GroupAnchor)
            val address = writer.groupAddress(groupIndex)
            val slotIndex = writer.slotIndex(writer.groups, address)
            // The next group's data start bounds this group's slots; equality means the group has
            // none, e.g. slot index 5 against a next-group data index of 5 reads nothing.
            val slot: Any? = if (slotIndex < writer.dataIndex(writer.groups, writer.groupAddress(groupIndex + 1))) {
                writer.slots[writer.dataAddress(slotIndex)]
            } else {
                Composer.Empty
            }
            val scope = slot as? RestartScope
            if (scope != null) {
                scope.owner = composition
            }
        }
    }
}

/**
 * Walks the views yielded by the sequence built from view and calls onRelease on every listener in
 * each view's holder, visiting each list from its last entry down to the first.
 */
fun callPoolingContainerOnRelease(view: View) {
    for (child in BuilderSequence(ViewLambdas(3, null, view))) {
        // getPoolingContainerListener creates and tags an empty holder on first access, so a view
        // with no listeners ends up with a holder and an empty loop.
        val listeners = getPoolingContainerListener(child as View).listeners
        for (index in listeners.lastIndex downTo 0) {
            (listeners[index] as PoolingListenerEntry).listener.onRelease()
        }
    }
}

/**
 * Accepts 1 and above; zero or any negative level throws IllegalArgumentException naming the
 * rejected value.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism >= 1) {
        return
    }
    throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
}

/**
 * Scales a source size toward a destination: ordinal 0 takes the larger ratio so both sides cover
 * the destination, ordinal 1 the smaller so both fit. Example: source 200x100 into 100x100 gives
 * ratios 0.5 and 1.0, so 1.0 for ordinal 0 and 0.5 for ordinal 1. A zero source side yields
 * Infinity, or NaN when the destination side is also zero, since the division is in Double.
 */
fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ImageScale): Double {
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (scale.ordinal) {
        0 -> Math.max(widthPercent, heightPercent)
        1 -> Math.min(widthPercent, heightPercent)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Creates a Handler whose messages are asynchronous: API 28 and above use Handler.createAsync,
 * older versions reach the three-argument constructor by reflection with the async flag set to
 * true.
 */
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, java.lang.Boolean.TRUE)
    } catch (e: IllegalAccessException) {
        // Reflection failures are logged and fall back to an ordinary Handler on the same looper,
        // which is not asynchronous.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InvocationTargetException) {
        // A failure thrown by the constructor itself is unwrapped: runtime exceptions and errors
        // are rethrown as they are, other causes are wrapped in RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
}

/**
 * Creates a NavigationHost and registers navigators for nested graphs, composable destinations and
 * dialogs on its provider before returning it.
 */
fun createNavController(context: Context): NavHostController {
    val navController = NavigationHost(context)
    val provider = navController.navigatorProvider
    provider.addNavigator(ComposeNavGraphNavigator(provider))
    provider.addNavigator(ComposeNavigator())
    provider.addNavigator(DialogNavigator())
    return navController
}

/**
 * viewportSize packs two float bit patterns into one Long; horizontal layouts read the high 32
 * bits and other orientations the low 32 bits, each reinterpreted as a Float.
 */
fun viewportMainAxisSize(state: ScrollPositionSource): Float {
    if (state.layoutInfo().orientation == Orientation.Horizontal) {
        return Float.fromBits((state.viewportSize() shr 32).toInt())
    }
    return Float.fromBits((state.viewportSize() and 0xffffffffL).toInt())
}

/**
 * Encodes milliseconds into the raw duration format by shifting left one bit and setting the low
 * bit, whereas toDuration stores nanoseconds with the low bit clear. Example: 1500 ms becomes
 * 3001.
 */
fun durationFromMillis(millis: Long): Long {
    return (millis shl 1) + 1L
}

/**
 * Shows every visible dialog destination of a DialogNavigator back stack as a Compose Dialog,
 * keeping per-entry saved state in one SaveableStateHolder and running a transition effect over
 * the entries collected in dialogsToDispose.
 */
@Composable
fun DialogHost(dialogNavigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val dialogBackStack = dialogNavigator.backStack.collectAsState()
    val backStackValue = dialogBackStack.value
    val isInspecting = LocalInspectionMode.current
    // Only entries whose lifecycle has reached at least STARTED are shown, or every entry in
    // inspection mode; the snapshot list is rebuilt when the back stack value changes.
    val visibleBackStack = remember(backStackValue) {
        val list = SnapshotStateList<NavBackStackEntry>()
        list.addAll(backStackValue.filter { entry ->
            isInspecting || entry.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0
        })
        list
    }
    // The whole back stack, not only the visible part, is passed as the entries to observe, each
    // getting an observer that can update visibleBackStack.
    PopulateVisibleList(visibleBackStack, dialogBackStack.value)
    val transitionsInProgress = dialogNavigator.transitionInProgress.collectAsState()
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    // One Dialog per visible entry in back-stack order; the dismiss action is remembered per
    // navigator and entry so it targets that entry.
    for (entry in visibleBackStack) {
        val destination = entry.destination as DialogNavigator.Destination
        val onDismiss = remember(dialogNavigator, entry) { PairLambdas(4, dialogNavigator, entry) }
        Dialog(onDismissRequest = onDismiss, properties = destination.dialogProperties) {
            DialogEntryContent(entry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination)
        }
    }
    // The effect works through dialogsToDispose, the same list DialogEntryContent receives, and
    // restarts when the transition set or that list changes.
    val transitionEffect = remember(transitionsInProgress, dialogNavigator) {
        DialogTransitionEffect(transitionsInProgress, dialogNavigator, dialogsToDispose, null, 0)
    }
    LaunchedEffect(transitionsInProgress.value, dialogsToDispose, block = transitionEffect)
}

/**
 * Forwards every element received from channel to collector in order. When consume is true the
 * channel is cancelled afterwards, whether the loop finished or failed. A ThrowingCollector
 * rethrows its stored error before anything is received.
 */
suspend fun emitAllFromChannel(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
    if (collector is ThrowingCollector) {
        throw collector.error
    }
    // cause stays null on normal completion, so consumption cancels with no cause; on failure the
    // throwable is kept for the finally block and rethrown unchanged.
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            collector.emit(iterator.next())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) {
            // A CancellationException is passed on as is; any other failure is wrapped so cancel
            // always receives a CancellationException whose cause is the original error.
            val cancellation = if (cause == null) {
                null
            } else {
                cause as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(cause) }
            }
            channel.cancel(cancellation)
        }
    }
}

/**
 * Back presses and outside taps are not turned into dismiss requests (both DialogProperties flags
 * are false); the remembered dismiss action and the content share dialogVisible.
 */
@Composable
fun ExitDialog(onConfirmExit: () -> Unit, onDismiss: () -> Unit) {
    // Two requesters created together, handed to the content for the confirm and cancel controls.
    val (confirmFocus, cancelFocus) = remember { FocusRequester.createRefs() }
    val dialogVisible = remember { mutableStateOf(false) }
    val onDismissRequest = remember(onDismiss) { DialogDismissActions(onDismiss, dialogVisible, 0) }
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(false, false)) {
        ExitDialogContent(onDismiss, dialogVisible, confirmFocus, cancelFocus, onConfirmExit)
    }
}

/**
 * Compares two Long values with ==, so it is true only when all 64 bits match.
 */
fun sameValue(first: Long, second: Long): Boolean {
    return first == second
}

/**
 * Personalized recommendations row, hidden entirely when the list is empty. A non-null routeKey
 * replaces the default HOME row key for saved focus, and initialIndex is forwarded to the row.
 */
@Composable
fun ForYouRow(
    viewModel: HomeViewModel,
    listState: LazyListState,
    focusRequester: FocusRequester,
    navController: NavHostController,
    accentColor: Color,
    restoreFocus: Boolean,
    allowHide: Boolean,
    routeKey: String?,
    initialIndex: Int,
    onItemFocused: (MovieItem) -> Unit,
    onHide: (MovieItem) -> Unit,
    onLongPress: (MovieItem) -> Unit
) {
    val forYouItems by viewModel.forYouItems.collectAsState()
    if (forYouItems.isEmpty()) {
        return
    }
    SectionTitle("Exklusive Empfehlungen f\u00fcr dein Profil")
    val rowKey = routeKey ?: FocusMemory.rowKey("HOME", "for_you")
    // Rebuilt when allowHide or onHide changes; it carries the long-press and hide callbacks to
    // every card.
    val itemActions = remember(allowHide, onHide) { ForYouItemActions(allowHide, onLongPress, onHide, 0) }
    // Remembered without keys, so it keeps the onItemFocused lambda from the first composition.
    val focusCallback = remember { ForYouFocusCallbacks(onItemFocused, 0) }
    PersonalizedMovieRow(
        forYouItems, listState, focusRequester, navController, accentColor, allowHide, restoreFocus,
        rowKey, initialIndex, itemActions, focusCallback
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Approximate cube root: an initial guess is formed from the float's bit pattern, then two Newton
 * steps for y³ = value refine it, each computing y − (y − value/y²)/3, which equals (2y +
 * value/y²)/3.
 */
fun fastCbrt(value: Float): Float {
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
    // Newton's method roughly doubles the correct digits per step once near the root; the result
    // is returned after the second step.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Title comes from a string resource; "newest_movies" is passed as the row identifier to
 * MovieCardRow and also names the FocusMemory row key, matching isRowEnabled.
 */
@Composable
fun NewestMoviesRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val newestMovies by viewModel.newestMovies.collectAsState()
    if (newestMovies.isEmpty()) {
        return
    }
    SectionTitle(stringResource(R.string.home_section_title_newest_movies))
    val itemKey = remember { ItemKeyLambdas(27) }
    val rowKey = FocusMemory.rowKey("HOME", "newest_movies")
    val onItemFocused = remember { RowItemCallbacks(7) }
    MovieCardRow(
        newestMovies, "newest_movies", "home_newest_movies_row", focusRequester, navController, accentColor,
        itemKey, restoreFocus, rowKey, onItemFocused
    )
}

/**
 * Asks the node's owner for its active focus target and returns it only while attached; a detached
 * or missing target gives null. The node itself serves only to reach the owner.
 */
fun FocusTimeoutScope(node: FocusNode): FocusNode? {
    val activeNode = (requireOwner(node).focusOwner as FocusOwnerImpl).activeFocusTargetNode()
    if (activeNode != null && activeNode.isAttached) {
        return activeNode
    }
    return null
}

/**
 * Same pattern as NewestMoviesRow for series, rendered with SeriesCardRow; an empty list hides
 * title and row.
 */
@Composable
fun NewestSeriesRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val newestSeries by viewModel.newestSeries.collectAsState()
    if (newestSeries.isEmpty()) {
        return
    }
    SectionTitle(stringResource(R.string.home_section_title_newest_series))
    val rowKey = FocusMemory.rowKey("HOME", "newest_series")
    val onItemFocused = remember { RowItemCallbacks(6) }
    SeriesCardRow(
        newestSeries, "home_newest_series_row", focusRequester, navController, accentColor, restoreFocus,
        rowKey, onItemFocused
    )
}

/**
 * Builds packed constraints keeping height as large as possible: height is clamped to 262142, then
 * the remaining width range shrinks as height grows, so width and height fit together in one
 * packed value.
 */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var widthLimit = 262142
    val clampedMinHeight = Math.min(minHeight, 262142)
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
    // An unbounded max height falls back to the min height when choosing the width cap.
    val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    // Width caps: below 8191 height it stays 262142, then 65534 below 32767, 32766 below 65535,
    // 8190 below 262143. Example: maxHeight 40000 gives heightSize 40000, widthLimit 32766, so a
    // maxWidth of 50000 becomes 32766.
    if (heightSize >= 8191) {
        widthLimit = if (heightSize < 32767) {
            65534
        } else if (heightSize < 65535) {
            32766
        } else if (heightSize < 262143) {
            8190
        } else {
            ConstraintsHelper.invalidSize(heightSize)
        }
    }
    // An unbounded max width stays unbounded; a bounded one, and the min width, are cut to
    // widthLimit.
    val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
    return ConstraintsHelper.create(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * Same pattern as NewestMoviesRow for popular movies, with the row identifier and FocusMemory key
 * "popular".
 */
@Composable
fun PopularMoviesRow(
    accentColor: Color,
    focusRequester: FocusRequester,
    viewModel: HomeViewModel,
    navController: NavHostController,
    restoreFocus: Boolean
) {
    val popularMovies by viewModel.popularMovies.collectAsState()
    if (popularMovies.isEmpty()) {
        return
    }
    SectionTitle("Beliebte Filme")
    val itemKey = remember { PopularKeyLambdas(29) }
    val rowKey = FocusMemory.rowKey("HOME", "popular")
    val onItemFocused = remember { RowFocusCallbacks(1) }
    MovieCardRow(
        popularMovies, "popular", "home_popular_row", focusRequester, navController, accentColor,
        itemKey, restoreFocus, rowKey, onItemFocused
    )
}

/**
 * Mirror of fitPrioritizingHeight with the axes swapped: width is clamped to 262142 first and the
 * height range shrinks as width grows.
 */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var heightLimit = 262142
    val clampedMinWidth = Math.min(minWidth, 262142)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
    // Example: maxWidth 10000 gives widthSize 10000, which is at least 8191 and below 32767, so
    // heightLimit 65534 and any larger maxHeight or minHeight is cut to it.
    if (widthSize >= 8191) {
        heightLimit = if (widthSize < 32767) {
            65534
        } else if (widthSize < 65535) {
            32766
        } else if (widthSize < 262143) {
            8190
        } else {
            ConstraintsHelper.invalidSize(widthSize)
        }
    }
    val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    return ConstraintsHelper.create(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
}

/**
 * Shows the continue-watching heading and fades a loading hint in and out while the view model
 * reports loading.
 */
@Composable
fun FollowUpHeader(viewModel: HomeViewModel, accentColor: Color) {
    val isLoading by viewModel.isLoading.collectAsState()
    Text(
        "Wie geht\u2019s weiter?",
        color = Color.White,
        style = MaterialTheme.typography.titleMedium
    )
    AnimatedVisibility(visible = isLoading, enter = fadeIn(), exit = fadeOut()) {
        FollowUpLoadingHint(accentColor)
    }
}

/**
 * Returns the node's bounds from its layout coordinates, or Rect.Zero when the node is detached,
 * has no coordinator, or its coordinates are not attached.
 */
fun getWindowBounds(node: FocusNode): Rect {
    val attached = node.isAttached
    val empty = Rect.Zero
    if (!attached) {
        return empty
    }
    val coordinator = node.coordinator
    if (coordinator != null) {
        var coordinates: NodeCoordinates? = coordinatesOf(coordinator)
        if (!coordinates!!.isAttached()) {
            coordinates = null
        }
        if (coordinates != null) {
            return node.boundsOf(coordinates)
        }
    }
    return empty
}

/**
 * Continue-watching row: collects resume items, refresh state and the compact-layout preference,
 * launches playback for results, and wires card callbacks into ContinueWatchingRow. Nothing is
 * drawn while the resume list is empty.
 */
@Composable
fun ResumeRow(
    controller: HomeController,
    viewModel: HomeViewModel,
    preferences: UserPreferences,
    profileId: String,
    accentColor: Color,
    skipFocusRequester: Boolean,
    listState: LazyListState,
    focusRequester: FocusRequester,
    routeKey: String?,
    initialIndex: Int,
    onItemFocused: (MovieItem) -> Unit,
    onItemLongPress: (MovieItem) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // runBlocking holds the composing thread until the preference read returns; a null result
    // becomes an empty string passed to the click actions.
    val serverAddress = runBlocking(BlockingContexts.main, PreferenceReads(controller.preferences, null, 0)) ?: ""
    val resumeItems = viewModel.resumeItems.collectAsState()
    val refreshState = controller.resumeRefresh.collectAsState()
    val compactLayout = preferences.compactLayout.collectAsState(false)
    // The return comes after the collectAsState calls, so those subscriptions stay active while
    // the row is empty and the row reappears when items arrive.
    if (resumeItems.value.isEmpty()) {
        return
    }
    val onPlaybackResult = remember(scope, controller, viewModel, profileId) {
        ScopedActions(scope, controller, viewModel, profileId, 4)
    }
    // Results from the playback activity go to onPlaybackResult, which holds the scope,
    // controller, view model and profile id.
    val playbackLauncher = rememberLauncherForActivityResult(PlaybackResultContract(false), onPlaybackResult)
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 32.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FollowUpHeader(viewModel, accentColor)
    }
    val items = resumeItems.value
    val useCompactLayout = compactLayout.value
    // The focus requester is attached only when skipFocusRequester is false; the row is then
    // shifted up 15dp toward the header, and the spacer at the end adds 15dp below.
    val rowModifier = (if (!skipFocusRequester) Modifier.focusRequester(focusRequester) else Modifier)
        .offset(y = (-15).dp)
    val itemKey = remember { ItemKeyLambdas(29) }
    // Each CardCallbacks instance, picked by its number, supplies one card field to
    // ContinueWatchingRow; they are remembered without keys and created once.
    val titleOf = remember { CardCallbacks(0) }
    val subtitleOf = remember { CardCallbacks(1) }
    val imageOf = remember { CardCallbacks(2) }
    val progressOf = remember { CardCallbacks(3) }
    val badgeOf = remember { CardCallbacks(4) }
    val contentDescriptionOf = remember { CardCallbacks(5) }
    // Click handling needs the server address and the playback launcher, so it is rebuilt when
    // either, the profile, the refresh state or the context changes.
    val onCardClick = remember(resumeItems, scope, controller, serverAddress, profileId, refreshState, playbackLauncher, context) {
        ResumeCardActions(scope, resumeItems, controller, serverAddress, playbackLauncher, context, profileId, refreshState)
    }
    val onCardMenu = remember(resumeItems, compactLayout, scope, controller, viewModel, context) {
        ResumeCardActions(onItemFocused, onItemLongPress, scope, resumeItems, compactLayout, controller, viewModel, context)
    }
    val onCardRemove = remember(scope, controller, viewModel, context) {
        ScopedActions(scope, controller, viewModel, context, 3)
    }
    val onFocusChanged = remember { ItemFocusCallbacks(onItemFocused, 0) }
    ContinueWatchingRow(
        rowModifier, items, listState, accentColor, itemKey, titleOf, subtitleOf, imageOf, progressOf, badgeOf,
        contentDescriptionOf, 5, onCardClick, onCardMenu, onCardRemove, null, onFocusChanged, routeKey,
        initialIndex, useCompactLayout
    )
    Spacer(Modifier.height(15.dp))
}

/**
 * Depth-first search below node for the first attached FocusNode whose focus state ordinal is 0, 1
 * or 2; ordinal 3 lets the search continue and any other ordinal throws. Returns null for a
 * detached node or when nothing qualifies.
 */
fun findFocusTarget(node: FocusNode): FocusNode? {
    if (node.node.isAttached) {
        if (!node.node.isAttached) {
            throwIllegalState("visitChildren called on an unattached node")
        }
        // Explicit stack with initial capacity 16; the last element is removed each round, which
        // gives depth-first order.
        val branches = NodeStack(arrayOfNulls<ModifierNode>(16))
        // With no modifier child, the search starts from the layout node's children instead.
        val firstChild = node.node.child
        if (firstChild == null) {
            addLayoutNodeChildren(branches, node.node)
        } else {
            branches.add(firstChild)
        }
        while (true) {
            val size = branches.size
            if (size == 0) {
                return null
            }
            var branch: Modifier.Node? = branches.removeAt(size - 1)
            // A subtree whose aggregate kind set lacks the 0x400 bit holds no candidate, so the
            // search moves straight to its layout children.
            if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                addLayoutNodeChildren(branches, branch)
                continue
            }
            while (branch != null) {
                // Only nodes carrying the 0x400 kind bit are examined; after the first such node
                // along a child chain, the break ends that chain.
                if ((branch.kindSet and 0x400) != 0) {
                    var stack: NodeStack? = null
                    var candidate: Modifier.Node? = branch
                    while (candidate != null) {
                        if (candidate is FocusNode) {
                            if (candidate.node.isAttached) {
                                val ordinal = candidate.focusState.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return candidate
                                }
                                if (ordinal != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingModifierNode) {
                            // Delegates with the bit are followed: a single one becomes the
                            // candidate and is re-examined; with two or more, the candidate and
                            // the rest go onto a side stack that popOrNull drains one by one.
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popOrNull(stack)
                    }
                    break
                }
                branch = branch.child
            }
        }
    }
    return null
}

/**
 * Top-level home composable: collects controller, view model and preference state, works out which
 * sections are visible, then shows an empty-settings prompt, a no-content message, a spinner, or
 * the main LazyColumn with hero overlay, exit dialog, context menus and info overlay.
 */
@Composable
fun HomeScreen(
    controller: HomeController,
    viewModel: HomeViewModel,
    navController: NavHostController,
    preferences: UserPreferences,
    accentColor: Color
) {
    var context = LocalContext.current
    // Fixed registry keys tie these states to the main list and the resume and for-you rows, the
    // two rows that focusRow and the scroll actions return to item 0.
    val mainListState = remember { ListStateRegistry.obtain("home_main_list") }
    val forYouListState = remember { ListStateRegistry.obtain("home_for_you_row") }
    val resumeListState = remember { ListStateRegistry.obtain("home_resume_row") }
    val focusedRowIndex = controller.focusedRowIndex.collectAsState()
    val cineItems = viewModel.cineItems.collectAsState()
    val forYouItems = viewModel.forYouItems.collectAsState()
    val heroItems = viewModel.heroItems.collectAsState()
    viewModel.newestMovies.collectAsState()
    viewModel.newestSeries.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val profileIdState = preferences.activeProfileId.collectAsState(null)
    val compactLayout = preferences.compactLayout.collectAsState(false)
    val profileId = profileIdState.value ?: ""
    // Per-profile section flows are recreated when the active profile id changes; a null id is
    // replaced by an empty string first.
    val enabledSectionsFlow = remember(profileId) { preferences.enabledSections(profileId) }
    val enabledSections = enabledSectionsFlow.collectAsState(HomeSections.defaultEnabled())
    val sectionOrderFlow = remember(profileId) { preferences.sectionOrder(profileId) }
    val sectionOrder = sectionOrderFlow.collectAsState(HomeSections.defaultOrder())
    // Availability flags are view model flows mapped to booleans, all starting false, so a row
    // counts as available only after its flow reports it.
    val resumeAvailable by remember(viewModel) { DerivedFlow(viewModel.resumeFlow, 1) }.collectAsState(false)
    val forYouAvailable by remember(viewModel) { DerivedFlow(viewModel.forYouItems, 2) }.collectAsState(false)
    val trendingAvailable by remember(viewModel) { DerivedFlow(viewModel.trendingFlow, 3) }.collectAsState(false)
    val popularAvailable by remember(viewModel) { DerivedFlow(viewModel.popularFlow, 4) }.collectAsState(false)
    val newestMoviesAvailable by remember(viewModel) { DerivedFlow(viewModel.newestMovies, 5) }.collectAsState(false)
    val newestSeriesAvailable by remember(viewModel) { DerivedFlow(viewModel.newestSeries, 6) }.collectAsState(false)
    val seriesAvailable by remember(viewModel) { MappedFlow(viewModel.seriesFlow, 4) }.collectAsState(false)
    // showX is the user's section switch; the matching xEnabled also requires availability. cine,
    // categories and specials have no availability flag here: cine is checked against its items in
    // isRowEnabled, the other two depend on the switch alone.
    val showResume = enabledSections.value.contains("resume")
    val showForYou = enabledSections.value.contains("for_you")
    val showCine = enabledSections.value.contains("cine")
    val showNewestMovies = enabledSections.value.contains("newest_movies")
    val showNewestSeries = enabledSections.value.contains("newest_series")
    val showTrending = enabledSections.value.contains("trending")
    val showPopular = enabledSections.value.contains("popular")
    val showSeries = enabledSections.value.contains("series")
    val showCategories = enabledSections.value.contains("categories")
    val showSpecials = enabledSections.value.contains("specials")
    val resumeEnabled = showResume && resumeAvailable
    val forYouEnabled = showForYou && forYouAvailable
    val newestMoviesEnabled = showNewestMovies && newestMoviesAvailable
    val newestSeriesEnabled = showNewestSeries && newestSeriesAvailable
    val trendingEnabled = showTrending && trendingAvailable
    val popularEnabled = showPopular && popularAvailable
    val seriesEnabled = showSeries && seriesAvailable
    val orderValue = sectionOrder.value
    val enabledValue = enabledSections.value
    // Order comes from the normalized saved order restricted to switched-on sections; this list
    // drives the LazyColumn content, while visibleRows further drops rows without data and drives
    // focus.
    val orderedSections = remember(orderValue, enabledValue) {
        val selected = enabledSections.value
        HomeSections.normalize(sectionOrder.value).filter { selected.contains(it) }
    }
    val cineList = cineItems.value
    val visibleRows = remember(
        orderedSections, resumeEnabled, forYouEnabled, newestMoviesEnabled, newestSeriesEnabled, cineList,
        trendingEnabled, popularEnabled, seriesEnabled, showCategories, showSpecials
    ) {
        // showCine is passed rather than a combined flag because the cine item check happens
        // inside isRowEnabled.
        orderedSections.filter { row ->
            isRowEnabled(
                resumeEnabled, forYouEnabled, showCine, newestMoviesEnabled, newestSeriesEnabled, trendingEnabled,
                popularEnabled, seriesEnabled, showCategories, showSpecials, cineItems, row
            )
        }
    }
    val noVisibleRows = visibleRows.isEmpty()
    val heroFocusRequester = remember { FocusRequester() }
    val amazonFocusRequester = remember { FocusRequester() }
    val appleFocusRequester = remember { FocusRequester() }
    val disneyFocusRequester = remember { FocusRequester() }
    val netflixFocusRequester = remember { FocusRequester() }
    val skyFocusRequester = remember { FocusRequester() }
    val forYouFocusRequester = remember { FocusRequester() }
    val cineFocusRequester = remember { FocusRequester() }
    val newestMoviesFocusRequester = remember { FocusRequester() }
    val newestSeriesFocusRequester = remember { FocusRequester() }
    val popularFocusRequester = remember { FocusRequester() }
    val seriesFocusRequester = remember { FocusRequester() }
    val trendingFocusRequester = remember { FocusRequester() }
    val specialsFocusRequester = remember { FocusRequester() }
    val resumeFocusRequester = remember { FocusRequester() }
    // Dialog, overlay and menu states live here and are handed to the back, key and menu actions
    // below, so all of them read and write the same instances.
    val exitDialogVisible = remember { mutableStateOf(false) }
    val listKeyActive = remember { mutableStateOf(false) }
    val heroVisible = controller.heroVisible.collectAsState()
    val scope = rememberCoroutineScope()
    val contextMenuMovie = remember { mutableStateOf<MovieItem?>(null) }
    val forYouMenuMovie = remember { mutableStateOf<MovieItem?>(null) }
    val infoOverlay = remember { mutableStateOf<InfoOverlay?>(null) }
    val restoreAfterOverlay = remember { mutableStateOf(false) }
    val overlaySourceKey = remember { mutableStateOf<Any?>(null) }
    // Indexes and keys recorded by the list content and the hide action; overlaySourceIndex and
    // overlayRowIndex are also given to closeOverlay.
    val overlaySourceIndex = remember { mutableIntStateOf(0) }
    val hiddenItemKey = remember { mutableStateOf<Any?>(null) }
    val hiddenItemIndex = remember { mutableIntStateOf(0) }
    val overlayRowIndex = remember { mutableIntStateOf(0) }
    val infoFocusRequester = remember { FocusRequester() }
    val loadEffect = remember(controller, profileIdState, showResume, viewModel) {
        HomeLoadEffect(controller, showResume, viewModel, profileIdState, null, 0)
    }
    // Keyed by Unit, so the load effect starts once when the screen enters composition and is not
    // restarted by later profile or switch changes; it reads the profile through the state it
    // received.
    LaunchedEffect(Unit, block = loadEffect)
    val overlayId = infoOverlay.value?.id
    val overlayFocusEffect = remember { OverlayFocusEffect(null, infoFocusRequester, infoOverlay) }
    // Restarts whenever the overlay id changes, including when the overlay closes and the id
    // becomes null.
    LaunchedEffect(overlayId, block = overlayFocusEffect)
    val hideLoggedOutError = stringResource(R.string.home_for_you_hide_error_logged_out)
    val hideSuccess = stringResource(R.string.home_for_you_hide_success)
    val hideGenericError = stringResource(R.string.home_for_you_hide_error_generic)
    // Messages are resolved with stringResource here, in composition, and passed into the hide
    // action, which runs outside composition where stringResource cannot be called.
    val hideForYouItem = remember(scope, profileId, context, hideLoggedOutError, forYouItems, viewModel, hideSuccess, hideGenericError) {
        HideForYouAction(
            scope, profileId, context, hideLoggedOutError, viewModel, hideSuccess, hideGenericError, forYouItems,
            hiddenItemKey, hiddenItemIndex
        )
    }
    // Rebuilt when visibleRows or the resume and for-you flags change, since where it scrolls and
    // focuses depends on which rows exist.
    val scrollToTop = remember(scope, resumeEnabled, forYouEnabled, visibleRows) {
        ScrollToTopAction(
            scope, exitDialogVisible, mainListState, resumeEnabled, resumeListState, forYouEnabled, forYouListState,
            visibleRows, resumeFocusRequester, forYouFocusRequester, cineFocusRequester, newestMoviesFocusRequester,
            newestSeriesFocusRequester, trendingFocusRequester, popularFocusRequester, seriesFocusRequester,
            amazonFocusRequester, specialsFocusRequester
        )
    }
    val initialFocusDone = remember { mutableStateOf(false) }
    val closeOverlay = remember {
        ScopedActions(restoreAfterOverlay, infoOverlay, overlayRowIndex, overlaySourceIndex, 2)
    }
    // Back routing: this handler closes the info overlay while one is open, the next acts while
    // the exit dialog is shown, and the third, enabled only when neither is open, runs the hero
    // action.
    BackHandler(enabled = infoOverlay.value != null, onBack = remember { OverlayActions(closeOverlay, 1) })
    val exitVisible = exitDialogVisible.value
    BackHandler(enabled = exitVisible, onBack = remember(scrollToTop) { ActionLambdas(scrollToTop, 1) })
    val backToHero = !exitDialogVisible.value && infoOverlay.value == null
    BackHandler(
        enabled = backToHero,
        onBack = remember(heroVisible, controller) {
            HeroBackAction(controller, heroFocusRequester, heroVisible, exitDialogVisible, 0)
        }
    )
    // The lifecycle state is collected so effects keyed on it rerun each time the lifecycle moves,
    // such as on resume.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val cineLoadEffect = remember(profileId, lifecycleState, showCine, viewModel) {
        HomeLoadEffect(profileId, showCine, viewModel, lifecycleState, null, 1)
    }
    // Cine loading reruns on profile change, on the cine switch, and on every lifecycle state
    // change.
    LaunchedEffect(profileId, showCine, lifecycleState.value, block = cineLoadEffect)
    val initialFocusEffect = remember(
        profileId, lifecycleState, viewModel, enabledSections, resumeEnabled, forYouEnabled, showCine, cineItems,
        newestMoviesEnabled, newestSeriesEnabled, trendingEnabled, popularEnabled, seriesEnabled, showCategories,
        showSpecials, visibleRows
    ) {
        InitialFocusEffect(
            profileId, viewModel, mainListState, visibleRows, lifecycleState, enabledSections, initialFocusDone,
            resumeEnabled, forYouEnabled, showCine, newestMoviesEnabled, newestSeriesEnabled, trendingEnabled,
            popularEnabled, seriesEnabled, showCategories, showSpecials, cineItems, null
        )
    }
    // Initial focus is recomputed when the profile, section switches, section order or lifecycle
    // state changes; initialFocusDone is shared with the key handler and the list content.
    LaunchedEffect(
        profileId, enabledSections.value, sectionOrder.value, lifecycleState.value,
        block = initialFocusEffect
    )
    // The early returns below come after every effect above, so loading and initial-focus effects
    // keep running on the empty, no-content and spinner screens; effects declared further down
    // exist only with the main content.
    if (enabledSections.value.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize().background(homeBackground()),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    stringResource(R.string.home_sections_empty_title),
                    color = textPrimaryColor(),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.home_sections_empty_message), color = textSecondaryColor())
                Spacer(Modifier.height(16.dp))
                // The button navigates to the "home_sections" route so sections can be switched
                // on.
                Text(
                    stringResource(R.string.home_sections_open_settings), color = Color.Black,
                    modifier = Modifier.background(accentColor, RoundedCornerShape(20.dp))
                        .clickable { navController.navigate("home_sections") }.padding(24.dp, 10.dp)
                )
            }
        }
        return
    }
    // heroShown needs both the controller flag and at least one hero item, so an empty hero list
    // never suppresses the fallback screens.
    val heroEmpty = heroItems.value.isEmpty()
    val heroShown = heroVisible.value && !heroEmpty
    // The no-content message appears only after loading ends with no row passing isRowEnabled and
    // no hero; while still loading under the same conditions the spinner below is shown instead.
    if (!isLoading.value && noVisibleRows && !heroShown) {
        Box(
            modifier = Modifier.fillMaxSize().background(homeBackground()),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    stringResource(R.string.home_sections_no_content_title),
                    color = textPrimaryColor(),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.home_sections_no_content_message), color = textSecondaryColor())
            }
        }
        return
    }
    if (isLoading.value && noVisibleRows && !heroShown) {
        Box(
            modifier = Modifier.fillMaxSize().background(homeBackground()),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(Modifier.size(56.dp), color = textPrimaryColor())
        }
        return
    }
    val pendingFocusRow = controller.pendingFocusRow.collectAsState()
    val focusedRowEffect = remember(focusedRowIndex, controller, showResume, viewModel, resumeEnabled, forYouEnabled) {
        FocusedRowEffect(
            controller, showResume, viewModel, mainListState, focusedRowIndex, resumeEnabled, resumeListState,
            forYouEnabled, forYouListState, null
        )
    }
    // Keyed by the index value, so each change of the controller's focused row index runs the
    // effect again.
    LaunchedEffect((focusedRowIndex.value as Number).toInt(), block = focusedRowEffect)
    val pendingFocusEffect = remember(
        pendingFocusRow, controller, resumeEnabled, forYouEnabled, showCine, cineItems, newestMoviesEnabled,
        newestSeriesEnabled, trendingEnabled, popularEnabled, seriesEnabled, showCategories, showSpecials, visibleRows
    ) {
        PendingFocusEffect(
            controller, exitDialogVisible, pendingFocusRow, visibleRows, resumeEnabled, forYouEnabled, showCine,
            newestMoviesEnabled, newestSeriesEnabled, trendingEnabled, popularEnabled, seriesEnabled,
            showCategories, showSpecials, cineItems, resumeListState, resumeFocusRequester, forYouListState,
            forYouFocusRequester, cineFocusRequester, newestMoviesFocusRequester, newestSeriesFocusRequester,
            trendingFocusRequester, popularFocusRequester, seriesFocusRequester, amazonFocusRequester,
            specialsFocusRequester, null
        )
    }
    // Also restarts when the exit dialog opens or closes, so the pending row is re-evaluated
    // against the dialog state.
    LaunchedEffect((pendingFocusRow.value as Number).toInt(), exitDialogVisible.value, block = pendingFocusEffect)
    val homeKeyHandler = remember(scrollToTop, heroVisible, controller, scope, resumeEnabled, forYouEnabled, visibleRows) {
        HomeKeyHandler(
            closeOverlay, scrollToTop, controller, mainListState, scope, restoreAfterOverlay, infoOverlay,
            exitDialogVisible, heroVisible, visibleRows, initialFocusDone, resumeEnabled, resumeListState,
            forYouEnabled, forYouListState, resumeFocusRequester, forYouFocusRequester, cineFocusRequester,
            newestMoviesFocusRequester, newestSeriesFocusRequester, trendingFocusRequester, popularFocusRequester,
            seriesFocusRequester, amazonFocusRequester, specialsFocusRequester
        )
    }
    // The outer preview key handler sees key events before any child, so it can react to hero,
    // overlay and exit dialog state ahead of the focused item.
    Box(modifier = Modifier.fillMaxSize().background(homeBackground()).onPreviewKeyEvent(homeKeyHandler)) {
        val listKeyTracker = remember { KeyStateTracker(1, listKeyActive) }
        // While the hero is shown with items the list stays composed, keeping its scroll position,
        // but is drawn fully transparent and its own focus target is disabled.
        val listModifier = Modifier.fillMaxSize()
            .background(homeBackground())
            .alpha(if (heroVisible.value && !heroItems.value.isEmpty()) 0.0f else 1.0f)
            .focusable(enabled = !heroVisible.value)
            .onPreviewKeyEvent(listKeyTracker)
        // Every focus requester and the menu and overlay states are threaded into the list content
        // so each row can attach its requester and open menus; the content is rebuilt only for the
        // listed keys.
        val listContent = remember(
            orderedSections, controller, viewModel, preferences, profileId, accentColor, heroVisible,
            navController, compactLayout, hideForYouItem, cineItems
        ) {
            HomeListContent(
                orderedSections, controller, viewModel, preferences, profileId, accentColor, resumeListState,
                resumeFocusRequester, heroVisible, overlaySourceKey, overlaySourceIndex, contextMenuMovie,
                forYouListState, forYouFocusRequester, navController, hideForYouItem, initialFocusDone,
                compactLayout, hiddenItemKey, hiddenItemIndex, forYouMenuMovie, cineItems, cineFocusRequester,
                newestMoviesFocusRequester, newestSeriesFocusRequester, trendingFocusRequester,
                popularFocusRequester, seriesFocusRequester, amazonFocusRequester, appleFocusRequester,
                disneyFocusRequester, netflixFocusRequester, skyFocusRequester, specialsFocusRequester
            )
        }
        LazyColumn(modifier = listModifier, state = mainListState, content = listContent)
        val heroList = heroItems.value
        // The hero overlay is composed after the list inside the same Box, so it draws on top of
        // it.
        if (heroVisible.value && !heroList.isEmpty()) {
            val onHeroDismiss = remember(
                scope, controller, resumeEnabled, forYouEnabled, showCine, cineItems, newestMoviesEnabled,
                newestSeriesEnabled, trendingEnabled, popularEnabled, seriesEnabled, showCategories, showSpecials,
                visibleRows
            ) {
                HeroDismissAction(
                    controller, scope, visibleRows, resumeEnabled, forYouEnabled, showCine, newestMoviesEnabled,
                    newestSeriesEnabled, trendingEnabled, popularEnabled, seriesEnabled, showCategories,
                    showSpecials, cineItems, resumeListState, resumeFocusRequester, forYouListState,
                    forYouFocusRequester, cineFocusRequester, newestMoviesFocusRequester, newestSeriesFocusRequester,
                    trendingFocusRequester, popularFocusRequester, seriesFocusRequester, amazonFocusRequester,
                    specialsFocusRequester
                )
            }
            val onHeroPlay = remember(heroList, controller, navController) {
                HeroPlayAction(heroList, controller, navController, 4)
            }
            HeroOverlay(heroList, preferences, accentColor, onHeroDismiss, onHeroPlay)
        }
        if (exitDialogVisible.value) {
            val activity = LocalActivity.current
            // Confirming runs an action on the current activity; dismissing goes through an action
            // built on scrollToTop, as the exit dialog's back handler does.
            val onConfirmExit = remember(activity) { ActivityLambdas(10, activity) }
            val onDismissExit = remember(scrollToTop) { ActionLambdas(scrollToTop, 2) }
            ExitDialog(onConfirmExit, onDismissExit)
        }
        // The context menu is composed only while contextMenuMovie holds a movie, and every action
        // captures that movie.
        var menuMovie = contextMenuMovie.value
        if (menuMovie != null) {
            val moreInfoLabel = stringResource(R.string.home_action_more_info)
            val noDescription = stringResource(R.string.home_info_no_description)
            val title = menuMovie.title
            val showInfo = remember(menuMovie, noDescription, scope, controller) {
                ShowInfoAction(menuMovie, noDescription, scope, overlaySourceKey, overlayRowIndex, infoOverlay, controller)
            }
            val infoAction = MenuAction(moreInfoLabel, accentColor, onClick = showInfo)
            val seriesId = menuMovie.series_id
            // A movie with a non-blank series_id offers jumping to its series, any other to the
            // film; the navigation itself is in openDetails.
            val jumpLabel = if (seriesId != null && !seriesId.isBlank()) "Zur Serie springen" else "Zum Film springen"
            val openDetails = remember(menuMovie, navController) { PairLambdas(8, menuMovie, navController) }
            val jumpAction = MenuAction(jumpLabel, accentColor, onClick = openDetails)
            val markWatched = remember(scope, controller, menuMovie, viewModel, context) {
                WatchStateActions(scope, controller, menuMovie, viewModel, context, 0)
            }
            val watchedAction = MenuAction("Als gesehen markieren", accentColor, onClick = markWatched)
            val resetProgress = remember(scope, controller, menuMovie, viewModel, context) {
                WatchStateActions(scope, controller, menuMovie, viewModel, context, 1)
            }
            // Menu order is fixed: info, jump, mark watched, reset progress; only the last passes
            // the extra true argument to MenuAction.
            val actions = listOf(
                infoAction,
                jumpAction,
                watchedAction,
                MenuAction("Fortschritt zur\u00fccksetzen", accentColor, true, resetProgress)
            )
            // Dismissal is built on contextMenuMovie, the state that keeps this menu composed.
            val onDismissMenu = remember { StateLambdas(contextMenuMovie, 2) }
            ActionMenuDialog(title, "Was m\u00f6chtest du mit diesem Titel tun?", actions, onDismissMenu)
        }
        val forYouMovie = forYouMenuMovie.value
        // The For-you menu has a single hide action bound to the selected movie and is composed
        // only while forYouMenuMovie is set.
        if (forYouMovie != null) {
            val subtitle = stringResource(R.string.home_for_you_menu_subtitle)
            val hideLabel = stringResource(R.string.home_for_you_action_hide)
            val title = forYouMovie.title
            val hideAction = remember(hideForYouItem, forYouMovie) { PairLambdas(7, hideForYouItem, forYouMovie) }
            val actions = listOf(MenuAction(hideLabel, accentColor, true, hideAction))
            val onDismissMenu = remember { StateLambdas(forYouMenuMovie, 1) }
            ActionMenuDialog(title, subtitle, actions, onDismissMenu)
        }
        val overlay = infoOverlay.value
        if (overlay != null) {
            val overlayKeyHandler = remember { OverlayKeyHandler(0, closeOverlay) }
            val overlayClick = remember { OverlayActions(closeOverlay, 0) }
            // The translucent backdrop takes focus through infoFocusRequester so its key handler
            // receives keys, and a click on it closes the overlay.
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(homeBackground().copy(alpha = 0.92f))
                    .focusRequester(infoFocusRequester)
                    .focusable()
                    .onPreviewKeyEvent(overlayKeyHandler)
                    .clickable(onClick = overlayClick),
                contentAlignment = Alignment.Center
            ) {
                val consumeTaps: PointerInputEventHandler = remember { PointerHandlers.consumeAll }
                // The card's pointer input is applied before padding, so it covers the whole card
                // area including the padding.
                Column(
                    modifier = Modifier.width(550.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFF1A1A1A))
                        .border(2.dp, accentColor, RoundedCornerShape(16.dp))
                        .then(PointerInputModifiers.pointerInput(ModifierRoot.instance, Unit, consumeTaps))
                        .padding(32.dp)
                ) {
                    Text(overlay.title, color = accentColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(16.dp))
                    Text(
                        overlay.description,
                        color = textPrimaryColor().copy(alpha = 0.9f),
                        fontSize = 15.sp,
                        lineHeight = 22.sp
                    )
                    Spacer(Modifier.height(30.dp))
                    Text(
                        stringResource(R.string.home_info_close_hint),
                        color = textSecondaryColor(),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Returns the composer's compound key folded to an Int through Long.hashCode; readCompositionKey
 * returns the full Long. Both throw ClassCastException for a Composer that is not ComposerImpl.
 */
fun getCompositeKeyHashCode(composer: Composer): Int {
    return (composer as ComposerImpl).compoundKeyHash.hashCode()
}

fun readCompositionKey(composer: Composer): Long {
    return (composer as ComposerImpl).compoundKeyHash
}

/**
 * Returns the Java class behind a KClass unchanged, primitives included; a KClass not backed by
 * ClassBasedDeclarationContainer makes the cast throw.
 */
fun getRawClass(kClass: KClass<*>): Class<*> {
    return (kClass as ClassBasedDeclarationContainer).jClass
}

/**
 * Like primitiveToObject but matches primitive classes by name; non-primitive classes come back
 * unchanged, so Int::class maps to Integer while String::class stays String.
 */
fun primitiveToObjectOrBuiltIn(kClass: KClass<*>): Class<*> {
    val cls = (kClass as ClassBasedDeclarationContainer).jClass
    if (cls.isPrimitive) {
        when (cls.name) {
            "double" -> return java.lang.Double::class.java
            "int" -> return Integer::class.java
            "byte" -> return java.lang.Byte::class.java
            "char" -> return Character::class.java
            "long" -> return java.lang.Long::class.java
            "void" -> return Void::class.java
            "boolean" -> return java.lang.Boolean::class.java
            "float" -> return java.lang.Float::class.java
            "short" -> return java.lang.Short::class.java
        }
    }
    return cls
}

/**
 * Finds the line holding a text offset, clamping out-of-range offsets to the first or last line
 * and resolving offsets on a line boundary by direction.
 */
fun getLineForOffsetClamped(layout: Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) {
        return 0
    }
    if (offset >= layout.text.length) {
        return layout.lineCount - 1
    }

    var line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    // On a boundary, an offset equal to the line end moves to the next line when not upstream, and
    // one equal to the line start moves to the previous line when upstream. Example: a line
    // starting at 10 with offset 10 and upstream true returns the line before.
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart != offset) {
            if (!upstream) {
                line++
                return line
            }
        } else if (upstream) {
            line--
            return line
        }
    }

    return line
}

/**
 * Returns the listener holder kept in the view's tag, creating and storing an empty one on first
 * request, so repeated calls for a view return the same holder.
 */
fun getPoolingContainerListener(view: View): PoolingContainerListenerHolderTag {
    var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolderTag?
    if (holder == null) {
        holder = PoolingContainerListenerHolderTag()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

/**
 * Calls a content lambda as a (Composer, Int) function with the given composer and 1 as the int
 * argument; a lambda of another shape fails with ClassCastException at the call.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: ComposerImpl, content: Function2<*, *, *>) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * True only when the node has a coordinator whose layout node is placed and also attached to an
 * owner; a missing coordinator or layout node at any step gives false.
 */
fun isPlacedAndAttached(node: FocusNode): Boolean {
    val coordinator = node.coordinator
    if (coordinator != null) {
        val layoutNode = coordinator.layoutNode
        if (layoutNode != null && layoutNode.isPlaced()) {
            val sameCoordinator = node.coordinator
            if (sameCoordinator != null) {
                val attachedNode = sameCoordinator.layoutNode
                if (attachedNode != null && attachedNode.isAttachedToOwner()) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Returns true when the chosen amount is zero or negative: the negated delta for a reversed
 * layout, otherwise the viewport's main-axis size.
 */
fun isScrolledToStart(state: ScrollPositionSource, delta: Float): Boolean {
    state.layoutInfo()
    return !((if (state.isReversed()) -delta else viewportMainAxisSize(state)) > 0.0f)
}

/**
 * Weights start by 1 − fraction and stop by fraction; fraction is not clamped, so values outside
 * 0..1 extrapolate. Example: lerp(0f, 10f, 0.25f) is 2.5f.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1.0f - fraction) * start + fraction * stop
}

/**
 * Rounds the scaled difference with Math.round on a Double, so halves round up: lerp(10, 20,
 * 0.25f) is 10 + round(2.5) = 13.
 */
fun lerp(start: Int, stop: Int, fraction: Float): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S" into the raw Long format: optional
 * sign, P, an optional day component, then after T hours, minutes and seconds in that order, with
 * a fraction allowed only on seconds. Whole components accumulate as milliseconds and the fraction
 * as nanoseconds, combined at the end and negated for a leading minus. Malformed input throws
 * IllegalArgumentException.
 */
fun parseIsoDuration(value: String): Long {
    if (value.length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    val first = value[0]
    val startIndex: Int
    val isNegative: Boolean
    // A leading '+' or '-' is consumed and only '-' sets isNegative; any other first character
    // leaves parsing at index 0.
    if (first != '+') {
        startIndex = if (first != '-') 0 else 1
        isNegative = startIndex != 0
    } else {
        isNegative = false
        startIndex = 1
    }
    if (value.length <= startIndex) {
        throw IllegalArgumentException("No components")
    }
    if (value[startIndex] != 'P') {
        throw IllegalArgumentException("")
    }
    // A bare "P" with nothing after it is rejected.
    var index = startIndex + 1
    if (index == value.length) {
        throw IllegalArgumentException("")
    }
    var inTimePart = false
    var previousUnit: DurationUnit? = null
    var total = 0L
    var fractionNanos = 0L
    while (index < value.length) {
        val componentStart = value[index]
        // T may appear once and must be followed by at least one more character; a second T or a
        // trailing T throws.
        if (componentStart == 'T') {
            if (!inTimePart) {
                index++
                if (index != value.length) {
                    inTimePart = true
                    continue
                }
            }
            throw IllegalArgumentException("")
        }
        ensureNumberParsing()
        val limits = LongParseLimits.DEFAULT
        var position: Int
        var sign: Int
        if (LongParseLimits.allowsSign(limits)) {
            when (value[index]) {
                '+' -> {
                    position = index + 1
                    sign = 1
                }
                '-' -> {
                    position = index + 1
                    sign = -1
                }
                else -> {
                    position = index
                    sign = 1
                }
            }
        } else {
            position = index
            sign = 1
        }
        // Leading zeros are skipped before accumulating, so they never count toward the overflow
        // check.
        while (position < value.length && value[position] == '0') {
            position++
        }
        // signLength lets the check below tell whether anything after an optional sign was
        // consumed.
        val signLength = if (componentStart != '+' && componentStart != '-') 0 else 1
        var number = 0L
        while (true) {
            if (position < value.length) {
                var digit = value[position].code
                if (48 <= digit && digit < 58) {
                    digit -= 48
                    // A digit is taken only while number * 10 + digit stays within
                    // LongParseLimits' bounds; past that, the remaining digits are skipped.
                    if (number <= LongParseLimits.maxQuotient(limits) &&
                        (number != LongParseLimits.maxQuotient(limits) || digit <= LongParseLimits.maxLastDigit(limits))
                    ) {
                        // number * 10 + digit, written as (number shl 3) + (number shl 1) + digit.
                        number = (number shl 3) + (number shl 1) + digit
                        position++
                        continue
                    }
                    while (position < value.length) {
                        val skipped = value[position]
                        if ('0' > skipped || skipped >= ':') {
                            break
                        }
                        position++
                    }
                    if (position != value.length && position != index + signLength) {
                        // overflowing component saturates to the infinite raw value
                        number = 4611686018427387903L
                        break
                    }
                    throw IllegalArgumentException("")
                }
            }
            // Reaching the end of the string without a unit letter, or consuming nothing after the
            // sign, throws.
            if (position == value.length || position == index + signLength) {
                throw IllegalArgumentException("")
            }
            break
        }
        var unit: DurationUnit? = DurationUnit.SECONDS
        // A fraction reads up to six digits into micros and up to nine more into nanos, pads each
        // to full width with zeros, skips any further digits, and must be followed directly by S.
        // Example: "PT1.5S" gives micros 500000 and nanos 0.
        if (value[position] == '.') {
            val fractionStart = position + 1
            position += 7
            val microsEnd = Math.min(position, value.length)
            var microsIndex = fractionStart
            var micros = 0
            while (microsIndex < microsEnd) {
                var digit = value[microsIndex].code
                if (48 > digit || digit >= 58) {
                    break
                }
                digit -= 48
                micros = digit + ((micros shl 3) + (micros shl 1))
                microsIndex++
            }
            val microsPadding = 6 - (microsIndex - fractionStart)
            for (step in 0 until microsPadding) {
                micros = (micros shl 1) + (micros shl 3)
            }
            val nanosEnd = Math.min(microsIndex + 9, value.length)
            position = microsIndex
            var nanos = 0
            while (position < nanosEnd) {
                var digit = value[position].code
                if (48 > digit || digit >= 58) {
                    break
                }
                digit -= 48
                nanos = digit + ((nanos shl 3) + (nanos shl 1))
                position++
            }
            val nanosPadding = 9 - (position - microsIndex)
            for (step in 0 until nanosPadding) {
                nanos = (nanos shl 1) + (nanos shl 3)
            }
            while (position < value.length) {
                val skipped = value[position]
                if ('0' > skipped || skipped >= ':') {
                    break
                }
                position++
            }
            if (position == fractionStart || position == value.length || value[position] != 'S') {
                throw IllegalArgumentException("")
            }
            val signLong = sign.toLong()
            // micros times 10^9 plus nanos is a 15-digit fraction of a second; unit is still
            // SECONDS here, so the ordinal-3 branch applies 1e-6 to reach nanoseconds: 500000 ×
            // 10^9 × 1e-6 = 500000000 ns for "PT1.5S".
            val fraction = (micros * 1000000000L + nanos).toDouble()
            val converted = when (unit!!.ordinal) {
                0 -> Math.round(fraction * 1e-15)
                1 -> Math.round(fraction * 1e-12)
                2 -> Math.round(fraction * 1e-09)
                3 -> Math.round(fraction * 1e-06)
                4 -> Math.round(fraction * 6e-05)
                5 -> Math.round(fraction * 0.0036)
                6 -> Math.round(fraction * 0.0864)
                else -> failUnknownUnit(unit, "Unknown unit: ")
            }
            // Assigned rather than added, which suffices because only a seconds component carries
            // a fraction and the order check allows seconds once.
            fractionNanos = converted * signLong
        }
        // Only D, H, M and S are accepted; M always means minutes here, so a month component such
        // as "P1M" fails the time-part check below.
        val unitChar = value[position]
        if (unitChar != 'D') {
            if (unitChar != 'H') {
                if (unitChar != 'M') {
                    if (unitChar != 'S') {
                        unit = null
                    }
                } else {
                    unit = DurationUnit.MINUTES
                }
            } else {
                unit = DurationUnit.HOURS
            }
        } else {
            unit = DurationUnit.DAYS
        }
        if (unit == null) {
            throw IllegalArgumentException("Unknown duration unit short name: " + value[position])
        }
        // Units must strictly decrease in DurationUnit's declaration order, so repeating a unit or
        // writing H after M throws.
        if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        if (unit == DurationUnit.DAYS) {
            if (inTimePart) {
                throw IllegalArgumentException("")
            }
            // Days can only come first, so total is still zero and is simply assigned.
            total = convertToMillis(number, unit) * sign
        } else {
            if (!inTimePart) {
                throw IllegalArgumentException("")
            }
            // Later components are added with saturation, and the opposite-infinity sentinel from
            // addDurationValues becomes an error.
            total = addDurationValues(total, convertToMillis(number, unit) * sign)
            if (total == 9223372036854759646L) {
                throw IllegalArgumentException("")
            }
        }
        index = position + 1
        previousUnit = unit
    }
    var result = DurationValues.plus(
        toDuration(total, DurationUnit.MILLISECONDS),
        toDuration(fractionNanos, DurationUnit.NANOSECONDS)
    )
    // A leading minus negates the combined result unless it equals DurationValues.invalid, which
    // is returned unchanged.
    if (isNegative) {
        if (result == DurationValues.invalid) {
            return result
        }
        result = DurationValues.negate(result)
    }
    return result
}

/**
 * Gets or creates a CompositionContextImpl stored in this composer's slot table inside a group
 * keyed 206: on first composition a holder wrapping a new context is written to the slot, later
 * compositions read it back. Every call refreshes the context's composition locals to the current
 * map, so compositions using it see updated locals.
 */
fun rememberCompositionContext(composer: Composer): CompositionContextImpl {
    val impl = composer as ComposerImpl
    impl.startGroup(206, ComposerKeys.reference)
    // markGroup is applied only while inserting, when the group is being created.
    if (impl.inserting) {
        GroupSlotWriter.markGroup(impl.writer)
    }
    var holder = impl.nextSlot() as? RememberObserverHolder
    if (holder == null) {
        holder = RememberedHolder(
            CompositionContextHolder(
                CompositionContextImpl(
                    impl, impl.compoundKeyHash, impl.forceRecomposeScopes, impl.collectParameterInformation,
                    impl.composition.observerHolder
                )
            ),
            -1
        )
        impl.updateValue(holder)
    }
    val context = (holder.wrapped as CompositionContextHolder).ref
    context.compositionLocalScope.value = impl.currentCompositionLocalMap
    impl.end(false)
    return context
}

/**
 * Writes into the object arguments of the last operation pushed: its arguments start at
 * objectArgsSize minus that operation's object count, and parameter indexes from there. Example:
 * size 10 with 3 objects gives base 7, so parameter 1 writes index 8.
 */
fun setObject(operations: OperationBuffer, parameter: Int, value: Any?) {
    operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + parameter] = value
}

/**
 * Same base calculation as setObject, computed once for two writes into the last operation's
 * arguments.
 */
fun setObjects(operations: OperationBuffer, firstParameter: Int, firstValue: Any?, secondParameter: Int, secondValue: Any?) {
    val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
    val objectArgs = operations.objectArgs
    objectArgs[firstParameter + base] = firstValue
    objectArgs[base + secondParameter] = secondValue
}

/**
 * Converts a count in unit to the raw duration format, choosing nanosecond encoding while the
 * value fits and millisecond encoding beyond that.
 */
fun toDuration(value: Long, unit: DurationUnit): Long {
    val timeUnit = unit.timeUnit
    val nanoseconds = TimeUnit.NANOSECONDS
    // maxInUnit is the largest count of this unit that converts to nanoseconds within the format's
    // range; for SECONDS it is 4611686018, since TimeUnit.convert truncates.
    val maxInUnit = timeUnit.convert(4611686018426999999L, nanoseconds)
    if (-maxInUnit <= value && value <= maxInUnit) {
        // In-range values are stored as nanoseconds shifted left with the low bit clear: 5 seconds
        // becomes 5000000000 shl 1.
        return nanoseconds.convert(value, timeUnit) shl 1
    }
    // Out of range, units of milliseconds and larger convert the magnitude to milliseconds and
    // restore the sign; Long.MIN_VALUE is raised to -Long.MAX_VALUE first because
    // Math.abs(Long.MIN_VALUE) stays negative.
    if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
        val sign = java.lang.Long.signum(value).toLong()
        return durationFromMillis(convertToMillis(Math.abs(if (value < -9223372036854775807L) -9223372036854775807L else value), unit) * sign)
    }
    // Smaller units go through TimeUnit to milliseconds and are clamped to ±4611686018427387903
    // before encoding.
    return durationFromMillis(
        TimeUnit.MILLISECONDS.convert(value, timeUnit).coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

/**
 * Turns a Long holding two 32-bit ints into one holding their Float bit patterns in the same
 * halves; high 3 and low 4 become the bits of 3.0f and 4.0f. The low half is masked because
 * toLong() sign-extends, which would overwrite the high half when the low float is negative.
 */
fun intPairToFloatPair(packed: Long): Long {
    val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
    return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Sends focus to the requester for a row key and returns requestFocusWhenReady's result; unknown
 * keys return false without touching focus.
 */
suspend fun focusRow(
    resumeListState: LazyListState,
    resumeFocusRequester: FocusRequester,
    forYouListState: LazyListState,
    forYouFocusRequester: FocusRequester,
    cineFocusRequester: FocusRequester,
    newestMoviesFocusRequester: FocusRequester,
    newestSeriesFocusRequester: FocusRequester,
    trendingFocusRequester: FocusRequester,
    popularFocusRequester: FocusRequester,
    seriesFocusRequester: FocusRequester,
    categoriesFocusRequester: FocusRequester,
    specialsFocusRequester: FocusRequester,
    row: String
): Boolean {
    return when (row) {
        "specials" -> requestFocusWhenReady(specialsFocusRequester)
        "resume" -> {
            // The resume and for-you rows are scrolled back to item 0 first, suspending until the
            // scroll completes, before focus is requested.
            if (resumeListState.firstVisibleItemIndex != 0) {
                resumeListState.scrollToItem(0)
            }
            requestFocusWhenReady(resumeFocusRequester)
        }
        "series" -> requestFocusWhenReady(seriesFocusRequester)
        "for_you" -> {
            if (forYouListState.firstVisibleItemIndex != 0) {
                forYouListState.scrollToItem(0)
            }
            requestFocusWhenReady(forYouFocusRequester)
        }
        "popular" -> requestFocusWhenReady(popularFocusRequester)
        "cine" -> requestFocusWhenReady(cineFocusRequester)
        "newest_movies" -> requestFocusWhenReady(newestMoviesFocusRequester)
        "newest_series" -> requestFocusWhenReady(newestSeriesFocusRequester)
        "categories" -> requestFocusWhenReady(categoriesFocusRequester)
        "trending" -> requestFocusWhenReady(trendingFocusRequester)
        else -> false
    }
}

/**
 * Reads x from the high 32 bits and y from the low 32 bits as float bit patterns; equal radii
 * print as circular with one value, different ones as elliptical with x then y. Comparison is
 * float ==, so NaN radii always print as elliptical.
 */
fun cornerRadiusToString(packed: Long): String {
    val xBits = (packed shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packed and 0xffffffffL).toInt()
    if (x == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + toFixedString(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + toFixedString(Float.fromBits(xBits)) + ", " +
        toFixedString(Float.fromBits(yBits)) + ")"
}
