/*
 * Iterator over an IndexedSource2 that yields a new IndexedItem view for each position, not a
 * stored element.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator extends BaseIterator implements Iterator, Iterable2 {
   @Override
   public final Object next() {
      this.checkValid();
      int index = this.index;
      IndexedSource2 source = (IndexedSource2)this.source;
      // Past the end, Errors.noSuchElement is called, and null is returned only if that call
      // returns.
      if(index < source.size) {
         this.index = index + 1;
         // index already points at the next position, while lastIndex keeps the position just
         // yielded.
         this.lastIndex = index;
         IndexedItem item = new IndexedItem(source, index);
         this.afterNext();
         return item;
      }

      Errors.noSuchElement();
      return null;
   }

   public IndexedIterator(IndexedSource2 source) {
      super(source);
   }
}
