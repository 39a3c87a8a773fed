/*
 * Immutable value pairing a ViewportHint with an int generation id. Equality needs both parts to
 * match, so the same hint from two different generations compares unequal.
 */
package unnamed;

public final class GenerationalViewportHint {
   public final int generationId;
   public final ViewportHint hint;

   public GenerationalViewportHint(int generationId, ViewportHint hint) {
      this.generationId = generationId;
      this.hint = hint;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GenerationalViewportHint)) {
         return false;
      } else {
         GenerationalViewportHint that = (GenerationalViewportHint)other;
         // The generation id is checked first because it is the cheaper test; the hint is then
         // compared through CoreUtils.areEqual.
         if(this.generationId != that.generationId) {
            return false;
         } else if(!CoreUtils.areEqual(this.hint, that.hint)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hint must be non-null here because its hashCode is called directly; the generation id
      // is weighted by 31.
      return this.hint.hashCode() + Integer.hashCode(this.generationId) * 31;
   }

   @Override
   public String toString() {
      return "GenerationalViewportHint(generationId=" + this.generationId + ", hint=" + this.hint + ")";
   }
}
