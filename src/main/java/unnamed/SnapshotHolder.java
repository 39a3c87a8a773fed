/*
 * Contract for an object that stores and returns a Compose Snapshot.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public interface SnapshotHolder
{
   void setSnapshot(Snapshot snapshot);

   Snapshot getSnapshot();
}
