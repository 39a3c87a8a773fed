package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.ItemSnapshotList

// paging-compose's itemContentType and itemKey (ItemProvider2): the paged items' snapshot and the
// library's private placeholder type and key.

/** paging's ItemSnapshotList (final, so held as [real]): [get] the item at an index, null for a placeholder. */
class ItemList(@JvmField val real: ItemSnapshotList<*>) {
    /**
     * An index outside the snapshot's size throws IndexOutOfBoundsException.
     */
    fun get(index: Int): Any? = real[index]
}

object ItemDefaults {
    /** paging-compose's PagingPlaceholderContentType (private): the content type of a placeholder. */
    @JvmField val NONE: Any = this
}

/** paging-compose's PagingPlaceholderKey (private): a placeholder's key, by its index. */
data class IndexKey(private val index: Int) : Parcelable {
    /**
     * Only the index is written, and createFromParcel reads it back. The two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(index)

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IndexKey> {
            override fun createFromParcel(parcel: Parcel) = IndexKey(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<IndexKey>(size)
        }
    }
}
