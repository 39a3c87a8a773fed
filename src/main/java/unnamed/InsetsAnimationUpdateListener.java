/*
 * Drives a window-insets animation one frame at a time. On each ValueAnimator update it pushes the
 * raw fraction into the animation's controller and reads back the interpolated fraction. It then
 * builds an Insets value in which only the types set in typeMask are interpolated between
 * startInsets and endInsets; every other type keeps its start value. A builder suited to the
 * running SDK level is chosen on every frame. The finished insets are dispatched as progress to
 * the view, together with this single animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final AnimationState animation;
   public final Insets startInsets;
   public final Insets endInsets;
   public final int typeMask;
   public final View view;

   public InsetsAnimationUpdateListener(AnimationState animation, Insets startInsets, Insets endInsets, int typeMask, View view) {
      this.animation = animation;
      this.startInsets = startInsets;
      this.endInsets = endInsets;
      this.typeMask = typeMask;
      this.view = view;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      float fraction = animator.getAnimatedFraction();
      AnimationState animation = this.animation;
      AnimationControllerState controller = animation.impl;
      // The fraction is set first so that the interpolated fraction read on the next line reflects
      // this frame.
      controller.setFraction(fraction);
      float interpolated = controller.getInterpolatedFraction();
      PathInterpolator interpolator = InsetsHelper.INTERPOLATOR;
      int sdk = Build.VERSION.SDK_INT;
      Insets startInsets = this.startInsets;
      InsetsBuilder builder;
      // Newest SDK levels are tested first so each device gets the highest builder that matches;
      // for example, SDK 33 falls through to the 31 branch and SDK 28 to the legacy builder.
      if(sdk >= 36) {
         builder = new InsetsBuilder36(startInsets);
      } else if(sdk >= 35) {
         builder = new InsetsBuilder35(startInsets);
      } else if(sdk >= 34) {
         builder = new InsetsBuilder34(startInsets);
      } else if(sdk >= 31) {
         builder = new InsetsBuilder31(startInsets);
      } else if(sdk >= 30) {
         builder = new InsetsApplier(startInsets);
      } else if(sdk >= 29) {
         builder = new InsetsBuilder29(startInsets);
      } else {
         builder = new InsetsBuilderLegacy(startInsets);
      }

      // Walk every inset type bit; only the animated types are interpolated
      for(int type = 1; type <= 512; type <<= 1) {
         // Nonzero only when this type's bit is set in typeMask; for example, a mask of 3 animates
         // types 1 and 2 only.
         int animated = this.typeMask & type;
         InsetsImpl startImpl = startInsets.impl;
         if(animated == 0) {
            // Types that are not animated are copied unchanged from the start insets.
            builder.setRectForFlags(type, startImpl.getInsets(type));
         } else {
            Insets4 start = startImpl.getInsets(type);
            Insets4 end = this.endInsets.impl.getInsets(type);
            float leftDelta = start.left - end.left;
            float remaining = 1.0F - interpolated;
            // Each edge is inset by (start - end) times (1 - interpolated), rounded by adding 0.5
            // and truncating. For example, left 100 against 0 at interpolated 0.25 gives 75.5,
            // which becomes 75.
            builder.setRectForFlags(type, Insets.inset(start, (int)(leftDelta * remaining + 0.5), (int)((start.top - end.top) * remaining + 0.5),
                  (int)((start.right - end.right) * remaining + 0.5), (int)((start.bottom - end.bottom) * remaining + 0.5)));
         }
      }

      Insets result = builder.getInsets();
      // The animation is wrapped in a one-element immutable list, the form dispatchProgress takes.
      List list = Collections.singletonList(animation);
      InsetsHelper.dispatchProgress(this.view, result, list);
   }
}
