/*
 * Immutable key made from a list snapshot, a position and a timestamp; equals and hashCode both
 * use all three fields, so two keys match only when all three agree.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ListKey {
    public final ImmutableList items;
    public final int position;
    public final long timestamp;

    public ListKey(List items, int position, long timestamp) {
        // Copying keeps the hash stable even if the caller later edits its own list.
        this.items = ImmutableList.copyOf(items);
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListKey)) return false;
        ListKey listKey = (ListKey) o;
        return items.equals(listKey.items) && position == listKey.position && timestamp == listKey.timestamp;
    }

    @Override
    public final int hashCode() {
        int result = items.hashCode();
        result = 31 * result + position;
        result = 31 * result + HashUtils.hashLong(timestamp);
        return result;
    }
}
