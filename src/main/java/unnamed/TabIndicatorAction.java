/*
 * Lambda for a TV tab row indicator, with behavior chosen by mode. Mode 0 passes the offset state
 * and a DensityScale to TabRowDefaults.a. Any other mode reads the current offset as a float and
 * writes it onto a DrawTargetImpl.
 */
package unnamed;

import androidx.tv.material3.TabRowDefaults;
import kotlin.Unit;

public final class TabIndicatorAction implements ComposableBlock {
   public final int mode;
   public final ValueState $indicatorOffset$delegate;

   public TabIndicatorAction(ValueState indicatorOffset, int mode) {
      this.mode = mode;
      this.$indicatorOffset$delegate = indicatorOffset;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      ValueState indicatorOffset = this.$indicatorOffset$delegate;
      switch(mode) {
      case 0:
         return TabRowDefaults.a(indicatorOffset, (DensityScale)arg);
      default:
         DrawTarget target = (DrawTarget)arg;
         target.getClass();
         float offset = ((Number)indicatorOffset.getValue()).floatValue();
         ((DrawTargetImpl)target).setOffset(offset);
         return Unit.INSTANCE;
      }
   }
}
