/*
 * A list adapter over a menu's items that hides the currently expanded item. updateExcludedIndex
 * finds where that item sits in the chosen list (all visible items when showAll, otherwise only
 * non-action items); getCount subtracts one for it and getItem shifts positions past it.
 * notifyDataSetChanged recomputes the index before notifying, so it must be called after the menu
 * changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final boolean showAll;
    public final MenuBuilder menu;
    public final LayoutInflater inflater;
    public final int itemLayoutId;
    /**
     * Position of the expanded item in the backing list, or -1 when nothing is hidden.
     */
    public int excludedIndex = -1;
    public boolean forceShowIcon;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean showAll, int itemLayoutId) {
        this.showAll = showAll;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutId = itemLayoutId;
        this.updateExcludedIndex();
    }

    /**
     * excludedIndex stays -1 when no item is expanded or when the expanded item is not among the
     * adapter's items.
     */
    public void updateExcludedIndex() {
        MenuBuilder menu = this.menu;
        MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            menu.flagActionItems();
            ArrayList visibleItems = this.showAll ? menu.getVisibleItems() : menu.getNonActionItems();
            int size = visibleItems.size();

            for(int i = 0; i < size; ++i) {
                if ((MenuItemImpl)visibleItems.get(i) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }

        this.excludedIndex = -1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        ArrayList items;
        // With showAll, items come from visibleItems. Note that excludedIndex is computed against
        // the same list that is chosen here.
        if (showAll) {
            menu.flagActionItems();
            items = menu.getVisibleItems();
        } else {
            items = menu.getNonActionItems();
        }
        // Positions at or after the hidden item skip over it: with excludedIndex 2, position 2
        // returns list item 3, while position 1 returns item 1.
        if (excludedIndex >= 0 && position >= excludedIndex) position++;
        return (MenuItemImpl) items.get(position);
    }

    @Override
    public int getCount() {
        ArrayList items;
        if (this.showAll) {
            this.menu.flagActionItems();
            items = this.menu.getVisibleItems();
        } else {
            items = this.menu.getNonActionItems();
        }

        // With an item hidden the count is one less: 5 items and excludedIndex 2 give 4.
        return this.excludedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutId, parent, false);
        }

        int groupId = this.getItem(position).getGroupId();
        // The previous row is compared by group id; position 0 reuses its own id, so the first row
        // never gets a divider.
        int previousGroupId = position - 1;
        int previousGroup = previousGroupId >= 0 ? ((MenuItemImpl)this.getItem(previousGroupId)).getGroupId() : groupId;
        int showDivider = this.menu.isGroupDividerEnabled() && groupId != previousGroup ? 1 : 0;
        ListMenuItemView menuView = (ListMenuItemView) convertView;
        menuView.setGroupDividerEnabled(showDivider != 0);
        MenuView.ItemView itemView = (MenuView.ItemView)convertView;
        if (this.forceShowIcon) {
            menuView.setForceShowIcon(true);
        }

        ((MenuView.ItemView)itemView).initialize(this.getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The index is refreshed before observers query getCount and getItem again, keeping both
        // in step with the menu.
        this.updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
