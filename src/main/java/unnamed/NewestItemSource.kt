package unnamed

import com.example.jellyclient2025.api.NewestItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The newest-items row as NewestItemLoader reads it: how many items it shows and the one at an index. */
class NewestItemSource(val items: MutableStateFlow<List<NewestItem>> = MutableStateFlow(emptyList())) : ItemProvider {
    /**
     * Each call reads the current list. count() and a later get() can see different lists if the
     * row changes in between.
     */
    override fun count(): Int = items.value.size

    /**
     * Out of range gives null, not an exception. With 3 items, get(3) and get(-1) both return
     * null.
     */
    override fun get(index: Int): NewestItem? = items.value.getOrNull(index)
}

/** The focus index remembered for a row while its screen is away: -1 selects the newest item. */
class RowFocusMemory(@Volatile var limit: Int = -1)
