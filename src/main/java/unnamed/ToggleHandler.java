/*
 * Click actions on one preference state, with mode choosing which setting changes. Modes 0 to 4
 * and the default branch read a Boolean state, invert it and launch a ScheduledTaskRunner variant
 * in the preferences' view-model scope. Modes 5 and 6 treat the state as an index from 0 to 2,
 * step it forward or back, and launch a ServiceWarmupCoroutine with the new value. Every branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleHandler implements ActionCallback {
   public final int mode;
   public final PlayerPreferences this$0;
   public final ValueState $decodeMode$delegate;

   public ToggleHandler(PlayerPreferences preferences, ValueState decodeMode, int mode) {
      this.mode = mode;
      this.this$0 = preferences;
      this.$decodeMode$delegate = decodeMode;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      int fallbackIndex = 2;
      Unit unit = Unit.INSTANCE;
      ValueState decodeMode = this.$decodeMode$delegate;
      PlayerPreferences preferences = this.this$0;
      switch(mode) {
      case 0: {
         // The state is read once here and its inverse passed to the launched runner; in modes 0
         // to 2 the variant number equals the mode.
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 0), 3);
         return unit;
      }
      case 1: {
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 1), 3);
         return unit;
      }
      case 2: {
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 2), 3);
         return unit;
      }
      case 3: {
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         // Mode 3 maps to variant 5 and mode 4 to variant 3, and the default branch uses variant
         // 4, so from 3 on the variant does not equal the mode.
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 5), 3);
         return unit;
      }
      case 4: {
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 3), 3);
         return unit;
      }
      case 5: {
         // Steps forward through 0, 1, 2: a value of 2 gives (2 + 1) % 3 = 0.
         int next = (((Number)decodeMode.getValue()).intValue() + 1) % 3;
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ServiceWarmupCoroutine(preferences, next, null, 1), 3);
         return unit;
      }
      case 6: {
         // Steps backward: 1 gives 0, and 0 wraps to fallbackIndex 2.
         int previous = ((Number)decodeMode.getValue()).intValue() > 0 ? ((Number)decodeMode.getValue()).intValue() - 1 : fallbackIndex;
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ServiceWarmupCoroutine(preferences, previous, null, 1), 3);
         return unit;
      }
      default: {
         boolean enabled = !((Boolean)decodeMode.getValue()).booleanValue();
         LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new ScheduledTaskRunner(preferences, enabled, null, 4), 3);
         return unit;
      }
      }
   }
}
