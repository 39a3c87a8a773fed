/*
 * Composable lambda that calls HomeUiHelpers.SelectableHeader again with its captured text,
 * enabled flag, colors, modifier and change callback, plus the Composer it is given. The flags
 * come from ComposeFlags.computeFlags(55) on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
   public final String $text;
   public final boolean $enabled;
   public final ActionCallback2 $colors;
   public final Modifier $modifier;
   public final ActionCallback $onValueChange;

   public TextFieldLambda(String text, boolean enabled, ActionCallback2 colors, Modifier modifier, ActionCallback onValueChange, int changed) {
      this.$text = text;
      this.$enabled = enabled;
      this.$colors = colors;
      this.$modifier = modifier;
      this.$onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The second argument is cast to Integer, so a null or another type throws.
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      int flags = ComposeFlags.computeFlags(55);
      HomeUiHelpers.SelectableHeader(this.$text, this.$enabled, this.$colors, this.$modifier, this.$onValueChange, composer, flags);
      return Unit.INSTANCE;
   }
}
