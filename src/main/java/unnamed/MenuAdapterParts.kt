package unnamed

// The names of appcompat's menu adapter copy (MenuItemAdapter). appcompat's MenuBuilder keeps its
// expanded and visible items in private fields and its MenuItemImpl is final, so these are own.

/**
 * appcompat's MenuBuilder as the adapter reads it: the expanded item, the visible items and whether
 * group dividers show. This menu holds its visible items itself, so [refreshItems] has nothing to
 * rebuild, and it has no action items: [getNonActionItems] are the visible ones.
 */
class MenuBuilder {
    @JvmField var expandedItem: MenuItemImpl? = null
    @JvmField val visibleItems = ArrayList<MenuItemImpl>()
    @JvmField var groupDividerEnabled = false

    fun refreshItems() {}

    fun getNonActionItems() = visibleItems

    fun isGroupDividerEnabled() = groupDividerEnabled
}

/** appcompat's MenuItemImpl (final): [groupId] the item's group. */
class MenuItemImpl(@JvmField val groupId: Int)

/** appcompat's MenuView.ItemView: a row that shows a menu item. */
interface MenuItemView {
    fun initialize(item: MenuItemImpl)
}
