package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Process

/** Helpers the Java files call as HomeUiHelpers (HomeUiHelpers.kt itself compiles to HomeUiHelpersKt). */
object HomeUiHelpers {
    /** A Boolean state's value (the actor page's rows read their restore flag so). */
    @JvmStatic fun readFlag(state: MutableState2<*>): Boolean = state.value as Boolean
    /**
     * Like readFlag, this throws if the state holds null or anything other than a Boolean.
     */
    @JvmStatic fun isSelectedState(state: MutableState2<*>): Boolean = state.value as Boolean

    /** NextEpisodeContent's case 0 (nothing builds it; its body is in no file): the movie's details for [itemKey]. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun MovieDetailsSheet(items: ItemRepository, backend: BackendRepository, preferences: AppPreferences, itemKey: String, color: Long,
                          flag: Boolean, handler: ActionHandler, focus: ActionCallback2, title: String, count: Int, onTitle: ComposableBlock,
                          onSelection: ComposableBlock, composer: androidx.compose.runtime.Composer, changed: Int) =
        movieDetailsSheet(itemKey, preferences, color, composer)

    /** NextEpisodeContent's case 1: nothing builds it and its body is in no file, so it draws nothing. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun RecommendationsSection(backend: BackendRepository, handler: ActionHandler, focus: ActionCallback2, navigation: NavigationHost, color: Long,
                               selected: Boolean, flag: Boolean, title: String, count: Int, onTitle: ComposableBlock, block: ComposableBlock,
                               onSelection: ComposableBlock, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** The composer's compound key hash. */
    @JvmStatic fun currentKeyHash(composer: ComposerImpl): Long = composer.compoundKeyHash

    /**
     * A live monitor when the network state may be read, telling the trimmer each change (or
     * releasing it once its loader is gone); else a fixed one that reports offline.
     */
    @JvmStatic
    fun createNetworkMonitor(context: Context, trimmer: ComponentCacheTrimmer): NetworkMonitor {
        // getSystemService can return null, and that case gives the same offline monitor as a
        // missing permission instead of throwing.
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // The permission is checked for this process's own pid and uid. Without
        // ACCESS_NETWORK_STATE the monitor never changes and always reports offline.
        if (manager == null || context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid()) !=
            PackageManager.PERMISSION_GRANTED
        ) return NoopNetworkMonitor(false)
        // If building the live observer throws, the offline monitor is returned, so building the
        // image loader never fails because of it.
        return try {
            // Each change runs while holding the trimmer's lock, so a release and a cacheEnabled
            // write never overlap. Once ownerRef no longer holds the loader, the trimmer releases
            // itself and records no state.
            RealNetworkObserver(manager) { online ->
                synchronized(trimmer) { if (trimmer.ownerRef.get() == null) trimmer.release() else trimmer.cacheEnabled = online }
            }
        } catch (e: Exception) {
            NoopNetworkMonitor(false)
        }
    }

    /** kotlinx-coroutines' parallelism check (HomeUiHelpers.kt's copy of it is still left out). */
    @JvmStatic
    fun checkParallelism(parallelism: Int) =
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }

    /** HomeUiHelpers.kt's SelectableHeader as its restart lambda (TextFieldLambda) calls it. */
    @JvmStatic
    fun SelectableHeader(text: String, selected: Boolean, focusRequester: ActionCallback2, modifier: Modifier, onClick: ActionCallback, composer: androidx.compose.runtime.Composer, changed: Int) =
        runOn(composer) { SelectableHeader(text, selected, focusRequester.real, modifier, { onClick() }) }

    /** HomeUiHelpers.kt's focusInitialRow as FlagsLauncher calls it: the rows' list states and focus requesters under their facade names. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun loadHomeSectionState(
        visibleRows: List<Any?>, resume: Boolean, forYou: Boolean, cine: Boolean, newestMovies: Boolean, newestSeries: Boolean,
        trending: Boolean, popular: Boolean, series: Boolean, categories: Boolean, specials: Boolean, cineItems: MutableState2<*>,
        resumeListState: ListScrollState, resumeFocus: ActionCallback2, forYouListState: ListScrollState, forYouFocus: ActionCallback2,
        cineFocus: ActionCallback2, newestMoviesFocus: ActionCallback2, newestSeriesFocus: ActionCallback2, trendingFocus: ActionCallback2,
        popularFocus: ActionCallback2, seriesFocus: ActionCallback2, categoriesFocus: ActionCallback2, specialsFocus: ActionCallback2,
    ): Boolean = focusInitialRow(
        visibleRows as List<String>, resume, forYou, cine, newestMovies, newestSeries, trending, popular, series, categories, specials,
        cineItems as androidx.compose.runtime.State<List<com.example.jellyclient2025.api.MovieItem>>, resumeListState.real, resumeFocus.real,
        forYouListState.real, forYouFocus.real, cineFocus.real, newestMoviesFocus.real, newestSeriesFocus.real, trendingFocus.real,
        popularFocus.real, seriesFocus.real, categoriesFocus.real, specialsFocus.real,
    )
    /** HomeUiHelpers.kt's focusRow as the jump-to-top steps call it: the rows' list states and focus requesters under their facade names. */
    @JvmStatic
    suspend fun loadSectionForKey(
        resumeListState: ListScrollState, resumeFocus: ActionCallback2, forYouListState: ListScrollState, forYouFocus: ActionCallback2,
        cineFocus: ActionCallback2, newestMoviesFocus: ActionCallback2, newestSeriesFocus: ActionCallback2, trendingFocus: ActionCallback2,
        popularFocus: ActionCallback2, seriesFocus: ActionCallback2, categoriesFocus: ActionCallback2, specialsFocus: ActionCallback2,
        row: String,
    ): Boolean = focusRow(
        resumeListState.real, resumeFocus.real, forYouListState.real, forYouFocus.real, cineFocus.real, newestMoviesFocus.real,
        newestSeriesFocus.real, trendingFocus.real, popularFocus.real, seriesFocus.real, categoriesFocus.real, specialsFocus.real, row,
    )

    /**
     * This is loadSectionForKey under a second name, with the same arguments and the same Boolean
     * result.
     */
    @JvmStatic
    suspend fun focusItem(
        resumeListState: ListScrollState, resumeFocus: ActionCallback2, forYouListState: ListScrollState, forYouFocus: ActionCallback2,
        cineFocus: ActionCallback2, newestMoviesFocus: ActionCallback2, newestSeriesFocus: ActionCallback2, trendingFocus: ActionCallback2,
        popularFocus: ActionCallback2, seriesFocus: ActionCallback2, categoriesFocus: ActionCallback2, specialsFocus: ActionCallback2,
        row: String,
    ): Boolean = loadSectionForKey(
        resumeListState, resumeFocus, forYouListState, forYouFocus, cineFocus, newestMoviesFocus, newestSeriesFocus, trendingFocus,
        popularFocus, seriesFocus, categoriesFocus, specialsFocus, row,
    )
}
