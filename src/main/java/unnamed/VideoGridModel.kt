package unnamed

import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.flow.Flow

// The Netflix grid's ("netflix_video_grid") view model and paging-compose under the names AppUiUtils gives them.

/**
 * A backend category's titles as paged data. The backend answers a category in one response, so
 * there is one page (no next key).
 */
class CategoryPagingSource(private val api: BackendApi, private val category: String) : PagingSource<Int, MovieItem>() {
    /**
     * There is no key to restart from: a refresh loads the single page again.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieItem>): Int? = null

    /**
     * Any exception becomes an Error result, which paging reports in its load state.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieItem> = try {
        // Both keys are null, so the single page is the whole category and appending ends at once
        // (endOfPaginationReached).
        LoadResult.Page(api.getCategory(category).items, prevKey = null, nextKey = null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}

/** The Netflix grid's view model: [b0] the backend's "provider_netflix" titles as paged data. */
class ym1(api: BackendApi = BackendRetrofitClient.api) : ViewModel() {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector gets them without a
     * new request. The source ignores pageSize and returns the whole category.
     */
    @JvmField val b0: Flow<PagingData<MovieItem>> =
        Pager(PagingConfig(pageSize = 50)) { CategoryPagingSource(api, "provider_netflix") }.flow.cachedIn(viewModelScope)
}

/**
 * paging-compose's LazyPagingItems under its obfuscated name: [b] its item count, [itemsState] its
 * item snapshot as state (read by the item key and content type).
 */
class da2(@JvmField val real: LazyPagingItems<MovieItem>) {
    fun b(): Int = real.itemCount

    /**
     * derivedStateOf re-reads itemSnapshotList, so readers recompose only when the snapshot
     * changes.
     */
    @JvmField val itemsState: androidx.compose.runtime.State<ItemList> =
        androidx.compose.runtime.derivedStateOf { ItemList(real.itemSnapshotList) }
}

/** collectAsLazyPagingItems under its obfuscated name; one [da2] per collected items object. */
object fa2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(flow: Flow<*>, composer: androidx.compose.runtime.Composer): da2 = valueOn(composer) {
        val items = (flow as Flow<PagingData<MovieItem>>).collectAsLazyPagingItems()
        // One wrapper per items object, so its derived state is not rebuilt on every
        // recomposition.
        remember(items) { da2(items) }
    }
}
