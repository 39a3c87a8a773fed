/*
 * Serializable implementation of java.lang.reflect.WildcardType with exactly one upper bound and
 * at most one lower bound, both canonicalized on construction. A lower bound forces the upper
 * bound to Object, matching the "? super T" form; otherwise lowerBound is null. equals relies on a
 * shared structural comparison, so it can match other WildcardType implementations. toString
 * renders "?", "? extends T" or "? super T".
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
   public final Type lowerBound;
   public final Type upperBound;

   /**
    * Rejects more than one lower bound, any upper-bound count other than one, and null or
    * primitive bounds.
    */
   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      int lowerCount = lowerBounds.length;
      boolean valid = true;
      AsyncRunner.checkArgument(lowerCount <= 1);
      AsyncRunner.checkArgument(upperBounds.length == 1);
      if(lowerBounds.length == 1) {
         Objects.requireNonNull(lowerBounds[0]);
         AlignmentCompanion.checkNotPrimitive(lowerBounds[0]);
         // A lower bound is only allowed together with the implicit Object upper bound
         AsyncRunner.checkArgument(upperBounds[0] != Object.class ? false : valid);
         this.lowerBound = AlignmentCompanion.canonicalize(lowerBounds[0]);
         // The stored upper bound is Object.class itself, not a canonicalized copy of the
         // argument.
         this.upperBound = Object.class;
         return;
      }

      Objects.requireNonNull(upperBounds[0]);
      AlignmentCompanion.checkNotPrimitive(upperBounds[0]);
      // Without a lower bound, the single upper bound is the one that gets checked and kept.
      this.lowerBound = null;
      this.upperBound = AlignmentCompanion.canonicalize(upperBounds[0]);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other instanceof WildcardType && AlignmentCompanion.typesEqual(this, (WildcardType)other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Type[] getLowerBounds() {
      Type lowerBound = this.lowerBound;
      Type[] bounds;
      if(lowerBound != null) {
         // A new one-element array on each call, or the shared empty array when there is no lower
         // bound.
         bounds = new Type[]{lowerBound};
      } else {
         bounds = AlignmentCompanion.EMPTY_TYPE_ARRAY;
      }

      return bounds;
   }

   @Override
   public Type[] getUpperBounds() {
      // A new array on each call, so callers cannot change the stored bound through it.
      return new Type[]{this.upperBound};
   }

   @Override
   public int hashCode() {
      Type lowerBound = this.lowerBound;
      // Because + binds tighter than ^, the result is (upperHash + 31) XOR lowerHash. That equals
      // Arrays.hashCode of the upper-bound array XOR that of the lower-bound array, since a
      // one-element array hashes to 31 plus its element's hash and an empty array to 1.
      int lowerHash = lowerBound != null ? lowerBound.hashCode() + 31 : 1;
      return this.upperBound.hashCode() + 31 ^ lowerHash;
   }

   @Override
   public String toString() {
      Type bound = this.lowerBound;
      String text;
      if(bound != null) {
         StringBuilder builder = new StringBuilder("? super ");
         builder.append(AlignmentCompanion.typeToString(bound));
         text = builder.toString();
      } else {
         bound = this.upperBound;
         // An Object upper bound with no lower bound prints as a bare "?".
         if(bound == Object.class) {
            text = "?";
         } else {
            StringBuilder builder = new StringBuilder("? extends ");
            builder.append(AlignmentCompanion.typeToString(bound));
            text = builder.toString();
         }
      }

      return text;
   }
}
