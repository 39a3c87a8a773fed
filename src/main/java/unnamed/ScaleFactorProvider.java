/*
 * Turns a percentage into a scale factor: 150 gives 1.5, and zero or a negative percentage gives
 * 0.01 instead of a zero or negative scale.
 */
package unnamed;

public final class ScaleFactorProvider implements ActionCallback {
   public final int $currentPercentage;

   public ScaleFactorProvider(int currentPercentage) {
      this.$currentPercentage = currentPercentage;
   }

   @Override
   public final Object invoke() {
      int percentage = this.$currentPercentage;
      float factor;
      if(percentage > 0) {
         factor = (float)percentage / 100.0F;
      } else {
         factor = 0.01F;
      }

      return Float.valueOf(factor);
   }
}
