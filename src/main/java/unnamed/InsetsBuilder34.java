/*
 * Insets builder that converts the type mask and insets to platform form before setting them on
 * the inherited platform builder.
 */
package unnamed;

public class InsetsBuilder34 extends InsetsBuilder30 {
   public InsetsBuilder34() {
   }

   public InsetsBuilder34(WindowInsetsState insets) {
      super(insets);
   }

   @Override
   public void setInsets(int typeMask, Insets4 insets) {
      this.platformBuilder.setInsets(InsetsTypes.toPlatformType(typeMask), insets.toPlatformInsets());
   }
}
