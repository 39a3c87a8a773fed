/*
 * Iterable value that names a position in a GroupTable by the table, an index and an owning
 * GroupPath; iterating it starts a KeyRangeIterator from that position.
 */
package unnamed;

import java.util.Iterator;

public final class KeyRange implements Keyed, Iterable, Iterable2 {
   public final GroupTable key;
   public final int index;
   public final GroupPath owner;

   public KeyRange(GroupTable key, int index, Slot slot, GroupPath owner) {
      this.key = key;
      this.index = index;
      this.owner = owner;
   }

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof KeyRange)) {
         return false;
      } else {
         KeyRange that = (KeyRange)other;
         // The table is compared by identity and the owner by equals, so two ranges over equal but
         // distinct tables are unequal.
         return that.index == this.index && that.key == this.key && that.owner.equals(this.owner);
      }
   }

   @Override
   public int hashCode() {
      // Folds index, then the table hash, then the owner hash, each step weighted by 31.
      return this.owner.hashCode() + (this.key.hashCode() + this.index * 31) * 31;
   }

   @Override
   public Iterator iterator() {
      return new KeyRangeIterator(this.key, this.index, null, this.owner);
   }
}
