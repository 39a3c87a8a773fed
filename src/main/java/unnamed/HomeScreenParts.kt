/*
 * Builds the home screen's row list and the callbacks that move focus between the hero and the
 * rows, then hosts it all in a navigation graph. HomeListContent returns a LazyListScope builder
 * that adds one keyed item per section id. When a section's column gains focus, it writes that
 * section into the controller's focusedRow and focusedRowIndex. It also records the last focused
 * card under "HOME" in FocusMemory. ScrollToTopAction, HeroDismissAction and PendingFocusEffect
 * return lambdas that first change shared state (the exit dialog, heroVisible, pendingFocusRow)
 * and then do the focusing work in a coroutine. HomeEntry wires the controller, view model and
 * accent colour into the "home" destination.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.example.jellyclient2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The parts of the home screen that hand on to the rows and focus helpers of HomeUiHelpers.kt.

/** The home list: one item per section in the profile's order; the row holding focus is the controller's focused row. */
@Suppress("UNUSED_PARAMETER")
fun HomeListContent(
    orderedSections: List<String>,
    controller: HomeController,
    viewModel: HomeViewModel,
    preferences: UserPreferences,
    profileId: String,
    accentColor: Color,
    resumeListState: LazyListState,
    resumeFocusRequester: FocusRequester,
    heroVisible: State<Boolean>,
    overlaySourceKey: MutableState<Any?>,
    overlaySourceIndex: MutableIntState,
    contextMenuMovie: MutableState<MovieItem?>,
    forYouListState: LazyListState,
    forYouFocusRequester: FocusRequester,
    navController: NavHostController,
    hideForYouItem: (MovieItem) -> Unit,
    initialFocusDone: MutableState<Boolean>,
    compactLayout: State<Boolean>,
    hiddenItemKey: MutableState<Any?>,
    hiddenItemIndex: MutableIntState,
    forYouMenuMovie: MutableState<MovieItem?>,
    cineItems: State<List<MovieItem>>,
    cineFocusRequester: FocusRequester,
    newestMoviesFocusRequester: FocusRequester,
    newestSeriesFocusRequester: FocusRequester,
    trendingFocusRequester: FocusRequester,
    popularFocusRequester: FocusRequester,
    seriesFocusRequester: FocusRequester,
    amazonFocusRequester: FocusRequester,
    appleFocusRequester: FocusRequester,
    disneyFocusRequester: FocusRequester,
    netflixFocusRequester: FocusRequester,
    skyFocusRequester: FocusRequester,
    specialsFocusRequester: FocusRequester
): LazyListScope.() -> Unit = {
    orderedSections.forEachIndexed { index, section ->
        item(key = section) {
            // Rows get restore as true only once initial focus is done and the hero is hidden, so
            // while the hero shows or before the first focus pass, no row is told to restore.
            val restore = initialFocusDone.value && !heroVisible.value
            // Builds one callback per row name that stores "row:id" as the home screen's last
            // focus; for example, row "cine" and id "42" store "cine:42".
            val focusOf: (String) -> (MovieItem) -> Unit = { row -> { FocusMemory.lastFocused["HOME"] = "$row:${it.jellyfin_id}" } }
            // hasFocus is also true while a child card holds focus, so moving between cards of one
            // row keeps reporting the same section.
            Column(Modifier.onFocusChanged {
                if (it.hasFocus) {
                    controller.focusedRow = section
                    // index is the section's position in orderedSections, the same order in which
                    // the items are added.
                    controller.focusedRowIndex.value = index
                }
            }) {
                when (section) {
                    "resume" -> {
                        // The resume list is read from the view model's state flow inside this
                        // item, so a new list recomposes only this section.
                        val resumeItems = viewModel.resumeItems.collectAsState().value
                        // Finds the resume card whose non-null id equals overlaySourceKey; null
                        // ids are skipped so a null key never matches, and no match gives -1.
                        val returnTo = resumeItems.indexOfFirst { it.jellyfin_id != null && it.jellyfin_id == overlaySourceKey.value }
                        // maxOf clamps a missing match to 0, for example -1 becomes 0, so the row
                        // starts at its first card; the trailing lambda stores the movie it is
                        // handed in contextMenuMovie.
                        ResumeRow(
                            controller, viewModel, preferences, profileId, accentColor, false, resumeListState,
                            resumeFocusRequester, null, maxOf(returnTo, 0), focusOf("resume")
                        ) { contextMenuMovie.value = it }
                    }
                    "for_you" -> ForYouRow(
                        viewModel, forYouListState, forYouFocusRequester, navController, accentColor, restore, true,
                        hiddenItemKey.value as String?, hiddenItemIndex.intValue, focusOf("for_you"), hideForYouItem
                    ) { forYouMenuMovie.value = it }
                    "cine" -> if (cineItems.value.isNotEmpty()) {
                        // The title and row appear only when cineItems is non-empty; otherwise the
                        // item keeps an empty Column, so its key and index still take part in the
                        // list.
                        SectionTitle("Neu im Kino")
                        // The row key comes from the same "HOME" namespace that focusOf writes
                        // into.
                        MovieCardRow(
                            cineItems.value, "cine", "home_cine_row", cineFocusRequester, navController, accentColor,
                            ItemKeyLambdas(0), restore, FocusMemory.rowKey("HOME", "cine"), focusOf("cine")
                        )
                    }
                    "newest_movies" -> NewestMoviesRow(accentColor, newestMoviesFocusRequester, viewModel, navController, restore)
                    "newest_series" -> NewestSeriesRow(accentColor, newestSeriesFocusRequester, viewModel, navController, restore)
                    "trending" -> TrendingRow(accentColor, trendingFocusRequester, viewModel, navController, restore)
                    "popular" -> PopularMoviesRow(accentColor, popularFocusRequester, viewModel, navController, restore)
                    "series" -> PopularSeriesRow(accentColor, seriesFocusRequester, viewModel, navController, restore)
                    "categories" -> ProviderCategoriesRow(
                        viewModel, amazonFocusRequester, appleFocusRequester, disneyFocusRequester, netflixFocusRequester,
                        skyFocusRequester, accentColor, restore, navController
                    )
                    "specials" -> SpecialsRow(accentColor, specialsFocusRequester, viewModel, navController, restore)
                }
            }
        }
    }
}

/** Closes the exit dialog and goes back to the top (HomeScreenLoader2): the list and the personal rows at their start, focus on the first row. */
fun ScrollToTopAction(
    scope: CoroutineScope,
    exitDialogVisible: MutableState<Boolean>,
    mainListState: LazyListState,
    resumeEnabled: Boolean,
    resumeListState: LazyListState,
    forYouEnabled: Boolean,
    forYouListState: LazyListState,
    visibleRows: List<String>,
    resumeFocusRequester: FocusRequester,
    forYouFocusRequester: FocusRequester,
    cineFocusRequester: FocusRequester,
    newestMoviesFocusRequester: FocusRequester,
    newestSeriesFocusRequester: FocusRequester,
    trendingFocusRequester: FocusRequester,
    popularFocusRequester: FocusRequester,
    seriesFocusRequester: FocusRequester,
    categoriesFocusRequester: FocusRequester,
    specialsFocusRequester: FocusRequester
): () -> Unit = {
    exitDialogVisible.value = false
    scope.launch {
        // The dialog flag is cleared at once, while the loader runs inside the launched coroutine;
        // the list states go in wrapped in PagingSource and the requesters in DeferredGroup, in
        // the parameter order that HomeScreenLoader2 takes.
        HomeScreenLoader2(
            PagingSource(mainListState), resumeEnabled, PagingSource(resumeListState), forYouEnabled, PagingSource(forYouListState),
            visibleRows, DeferredGroup(resumeFocusRequester), DeferredGroup(forYouFocusRequester), DeferredGroup(cineFocusRequester),
            DeferredGroup(newestMoviesFocusRequester), DeferredGroup(newestSeriesFocusRequester), DeferredGroup(trendingFocusRequester),
            DeferredGroup(popularFocusRequester), DeferredGroup(seriesFocusRequester), DeferredGroup(categoriesFocusRequester),
            DeferredGroup(specialsFocusRequester)
        ).load()
    }
}

/** Leaves the hero for the rows: the remembered row takes focus, else the first one. */
fun HeroDismissAction(
    controller: HomeController,
    scope: CoroutineScope,
    visibleRows: List<String>,
    resumeEnabled: Boolean,
    forYouEnabled: Boolean,
    showCine: Boolean,
    newestMoviesEnabled: Boolean,
    newestSeriesEnabled: Boolean,
    trendingEnabled: Boolean,
    popularEnabled: Boolean,
    seriesEnabled: Boolean,
    showCategories: Boolean,
    showSpecials: Boolean,
    cineItems: State<List<MovieItem>>,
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
): () -> Unit = {
    controller.heroVisible.value = false
    scope.launch {
        // heroVisible is set to false before this coroutine starts, so the rows can recompose with
        // restore enabled while focusInitialRow is choosing among the enabled rows.
        focusInitialRow(
            visibleRows, resumeEnabled, forYouEnabled, showCine, newestMoviesEnabled, newestSeriesEnabled, trendingEnabled,
            popularEnabled, seriesEnabled, showCategories, showSpecials, cineItems, resumeListState, resumeFocusRequester,
            forYouListState, forYouFocusRequester, cineFocusRequester, newestMoviesFocusRequester, newestSeriesFocusRequester,
            trendingFocusRequester, popularFocusRequester, seriesFocusRequester, categoriesFocusRequester, specialsFocusRequester
        )
    }
}

/** Moves focus to the visible row the controller asks for, unless the exit dialog is open. */
@Suppress("UNUSED_PARAMETER")
fun PendingFocusEffect(
    controller: HomeController,
    exitDialogVisible: State<Boolean>,
    pendingFocusRow: State<Int>,
    visibleRows: List<String>,
    resumeEnabled: Boolean,
    forYouEnabled: Boolean,
    showCine: Boolean,
    newestMoviesEnabled: Boolean,
    newestSeriesEnabled: Boolean,
    trendingEnabled: Boolean,
    popularEnabled: Boolean,
    seriesEnabled: Boolean,
    showCategories: Boolean,
    showSpecials: Boolean,
    cineItems: State<List<MovieItem>>,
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
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val row = visibleRows.getOrNull(pendingFocusRow.value)
    if (row != null && !exitDialogVisible.value) {
        // Only reached when pendingFocusRow indexes into visibleRows and the exit dialog is
        // closed; otherwise the request is left as it is, so a later run can still serve it, for
        // example index 2 with only two visible rows.
        focusRow(
            resumeListState, resumeFocusRequester, forYouListState, forYouFocusRequester, cineFocusRequester,
            newestMoviesFocusRequester, newestSeriesFocusRequester, trendingFocusRequester, popularFocusRequester,
            seriesFocusRequester, categoriesFocusRequester, specialsFocusRequester, row
        )
        // -1 is never a valid index, so getOrNull returns null and later runs do nothing until the
        // controller asks for a new row.
        controller.pendingFocusRow.value = -1
    }
}

/**
 * The home side of ToggleSwitch (Layouts.activeToggle): the home screen with its controller, view
 * model and navigation, in the active profile's accent colour, and the lists' and details'
 * destinations (HomeRoutes.kt); the search key opens the search.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeEntry(prefs: AppPreferences, onLogout: ClickCallback) {
    // The context keys the remembered nav controller below.
    val context = LocalContext.current
    // A new controller is created only when prefs changes; recompositions keep the same one.
    val controller = remember(prefs) { HomeController(prefs) }
    // The view model is scoped to the current ViewModelStoreOwner, so it outlives recomposition,
    // and the factory runs only when none exists yet.
    val homeViewModel: HomeViewModel = viewModel { HomeViewModel() }
    // The nav controller is rebuilt only when the context changes.
    val navController = remember(context) { createNavController(context) as NavigationHost }
    // profileId is null until the active profile flow first emits.
    val profileId by prefs.activeProfileId.collectAsState(null)
    // With no profile yet, the key uses an empty id, and the colour string defaults to "#E0A545"
    // until the flow emits.
    val accent by prefs.accentColor(profileId ?: "").collectAsState("#E0A545")
    // parseColor throws IllegalArgumentException on a string it cannot parse, so a stored accent
    // must be a valid colour string.
    val accentColor = Color(android.graphics.Color.parseColor(accent))
    // The profile's "Hero Homescreen" switch (Reminders.HERO_START): whether home starts on the hero.
    LaunchedEffect(controller) { controller.heroVisible.value = prefs.clientConfig.dataStore.data.first()[Reminders.HERO_START] ?: true }
    // The graph starts on "home"; the chained modifiers hand Key.Search with "search" and Key.Menu
    // with "profile" to opensFromHome.
    NavHost(navController, startDestination = "home", Modifier.opensFromHome(navController, Key.Search, "search").opensFromHome(navController, Key.Menu, "profile")) {
        // The home destination shares the one controller and view model created above, so focus
        // state persists when navigating back.
        composable("home") { HomeScreen(controller, homeViewModel, navController, prefs, accentColor) }
        // The other destinations are added by homeRoutes, which receives onLogout.
        homeRoutes(navController, prefs, accentColor, onLogout)
    }
}
