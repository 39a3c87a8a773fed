/*
 * AnimationSpec decorator that wraps each Source3 created by a delegate spec in an OffsetSource
 * carrying a fixed long offset. Equality and hashing both cover the offset and the delegate, so
 * two factories match only when both parts agree.
 */
package unnamed;

public final class OffsetSourceFactory implements AnimationSpec {
   public final AnimationSpec delegate;
   public final long offset;

   public OffsetSourceFactory(DelegateSpec delegate, long offset) {
      this.delegate = delegate;
      this.offset = offset;
   }

   @Override
   public Source3 create(Request request) {
      // The delegate builds its source first, and a new OffsetSource wraps it on every call, so
      // separate requests never share a wrapper.
      return new OffsetSource(this.delegate.create(request), this.offset);
   }

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof OffsetSourceFactory)) {
         return false;
      } else {
         OffsetSourceFactory that = (OffsetSourceFactory)other;
         // The cheap offset comparison runs before the delegate comparison.
         if(that.offset == this.offset) {
            Object delegate = this.delegate;
            if(CoreUtils.areEqual(that.delegate, delegate)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // The delegate must be non-null here because its hashCode is called directly.
      return Long.hashCode(this.offset) + this.delegate.hashCode() * 31;
   }
}
