/*
 * Parcelable wrapper that pairs a media description with a queue id. It writes and reads in the
 * same order: the description first, then the id as a long. The public constructor rejects the id
 * -1 by reporting an illegal argument. The parcel constructor does no such check and leaves
 * queueItem null.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class QueueItemEntry implements Parcelable {
    public static final Parcelable.Creator<QueueItemEntry> CREATOR = new ParcelCreator(10);
    public final MediaDescriptionData description;
    public final long queueId;
    public MediaSession.QueueItem queueItem;

    public QueueItemEntry(MediaDescriptionData description, long queueId) {
        if (queueId == -1L) {
            ErrorReporter.reportIllegalArgument("Id cannot be QueueItem.UNKNOWN_ID");
            throw null;
        }
        this.description = description;
        this.queueId = queueId;
        this.queueItem = null;
    }

    public QueueItemEntry(Parcel parcel) {
        this.description = MediaDescriptionData.CREATOR.createFromParcel(parcel);
        this.queueId = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "MediaSession.QueueItem { Description=" + this.description + ", Id=" + this.queueId + " }";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor, or the id would be read from description
        // bytes.
        this.description.writeToParcel(parcel, i);
        parcel.writeLong(this.queueId);
    }
}
