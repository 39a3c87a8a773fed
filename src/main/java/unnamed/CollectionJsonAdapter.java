/*
 * Reads a collection from the reader and writes one to the writer, handing each element to the
 * element adapter. On read, a reader token code of 9 yields null; on write, a null value is
 * written with writer.n().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionJsonAdapter extends o05 {
    public final si2 elementAdapter;
    public final n43 collectionFactory;

    public CollectionJsonAdapter(si2 adapter, n43 factory) {
        this.elementAdapter = adapter;
        this.collectionFactory = factory;
    }

    @Override
    public final Object b(b32 reader) {
        // 9 marks a JSON null token
        if(reader.J() == 9) {
            reader.F();
            return null;
        }

        // The factory supplies the collection that receives the elements, in the order the reader
        // yields them; an empty sequence gives an empty collection.
        Collection result = (Collection) this.collectionFactory.b();
        reader.a();
        while(reader.n()) {
            result.add(this.elementAdapter.c.b(reader));
        }

        reader.h();
        return result;
    }

    @Override
    public final void c(f32 writer, Object value) {
        Collection collection = (Collection)value;
        if(collection == null) {
            writer.n();
            return;
        }

        // Elements are written between the d and h calls, in the collection's iterator order.
        writer.d();
        Iterator iterator = collection.iterator();
        while(iterator.hasNext()) {
            this.elementAdapter.c(writer, iterator.next());
        }

        writer.h();
    }
}
