/*
 * Pairs a Source with a fresh Adapter whose binding is a SourceBinding over that same Source.
 */
package unnamed;

public final class HolderWrapper
{
   public final Source wrapper;
   public final Adapter adapter;

   public HolderWrapper(Source wrapper)
   {
      this.wrapper = wrapper;
      Adapter adapter = new Adapter();
      adapter.binding = new SourceBinding(wrapper);
      this.adapter = adapter;
   }
}
