/*
 * Composable body whose switchId selects one of three UI blocks. Each block first checks the
 * changed flags through the composer and either emits its content or skips to the end of its
 * group. Block 0 draws a single filter option, "all age ratings", which shows as selected when the
 * ratings set is empty. Blocks 1 and 2 each draw a rounded, bordered card that holds a title, a
 * spacer, a start button and a gray description: block 1 for a system hardware test, block 2 for a
 * network and server speed test. Every click handler is an Action over ratingsState, built once
 * per slot and kept through the composer's remembered values.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SwitchedComposable implements Function3 {
   /**
    * Selects the body that invoke runs: 0, 1, or any other value for the speed-test card.
    */
   public final int switchId;
   public final long textColor;
   /**
    * Case 0 reads this state as a Set; every case hands it to its click Action.
    */
   public final MutableState2 ratingsState;

   public SwitchedComposable(long textColor, MutableState2 ratingsState, int switchId) {
      this.switchId = switchId;
      this.textColor = textColor;
      this.ratingsState = ratingsState;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int switchId = this.switchId;
      kotlin.Unit unit = UnitValue.INSTANCE;
      // Sentinel that rememberedValue returns when nothing has been stored in the current slot
      // yet.
      Object empty = ComposerCompanion.EMPTY;
      boolean forced = false;
      MutableState2 state = this.ratingsState;
      switch(switchId) {
      case 0:
         {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            // Skip unless the changed flags say the content has to run
            boolean shouldRender = (changed & 0x11) != 16 ? true : forced;
            // Bit 0 is passed on separately. For example, changed 16 gives shouldRender false and
            // force bit 0, while 17 gives shouldRender true and force bit 1; shouldExecute
            // receives both.
            int forceBit = changed & 1;
            if(composer.shouldExecute(forceBit, shouldRender)) {
               // The option counts as selected exactly when no rating is in the set.
               boolean noneSelected = ((Set)state.getValue()).isEmpty();
               Object remembered = composer.rememberedValue();
               // The Action is created only on the first pass and stored, so later recompositions
               // reuse the same callback object.
               if(remembered == empty) {
                  // Code 7 is handed to Action with the ratings state; case 1 uses 12 and the
                  // default case 20.
                  remembered = new Action(state, 7);
                  composer.updateRememberedValue(remembered);
               }

               ActionCallback onClick = (ActionCallback)remembered;
               AppUiUtils.renderFilterOption("Alle Altersfreigaben", noneSelected, false, true, false, this.textColor, false, onClick, (jc0) composer, 12610950, 64);
            } else {
               // Nothing requires rerunning, so the composer jumps past this group's stored
               // content.
               composer.skipToGroupEnd();
            }

            return unit;
         }
      case 1:
         {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            // Same changed-flag test as in case 0.
            boolean shouldRender = (changed & 0x11) != 16;
            if(composer.shouldExecute(changed & 1, shouldRender)) {
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               Modifier fillWidth = PaddingKt.fillMaxWidth(modifier, 1.0F);
               long white = Colors.WHITE;
               // Fills the width, adds a 5% white background and a 1 dp border at 5% white, both
               // with 12 dp rounded corners, and applies 20 dp padding last. Because padding comes
               // after background and border, it only insets the content inside the card.
               Modifier card = ComposeUtils.padding(Arrangements.border(Arrangements.background(fillWidth, Colors.copyWithAlpha(white, 0.05F), Dp.roundedShape(12.0F)), 1.0F, Colors.copyWithAlpha(white, 0.05F),
                     Dp.roundedShape(12.0F)), 20.0F);
               // From here to end(true), a column layout node is emitted by hand: start a reusable
               // node, create or reuse it, then set its measure policy, locals, key hash and
               // modifier.
               ColumnLayout measurePolicy = Painters.columnMeasurePolicy(AlignmentCompanion.TOP, Alignment.START, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               Alignment2 locals = composer.currentLocalMap();
               Modifier materialized = ContentColors.materializeModifier(composer, card);
               ComposeUiNodeCompanion.INSTANCE.getClass();
               Function0 factory = ComposeUiNode.CONSTRUCTOR;
               composer.startReusableNode();
               // On the first composition a new node is built from the factory; on later ones the
               // existing node is reused.
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // These setters target the node just created or reused, so they have to come after
               // createNode or useNode.
               Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy);
               Updater.set(composer, ComposeUiNode.SET_LOCALS, locals);
               Integer keyHashValue = keyHash;
               Updater.set(composer, ComposeUiNode.SET_KEY_HASH, keyHashValue);
               Updater.apply(composer, ComposeUiNode.APPLY_ON_ATTACH);
               Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
               // Card title, drawn in white at 16 sp and bold.
               Text.render("System-Diagnose", null, white, DelayGate.toSp(16), FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, null,
                     composer, 1597830, 0, 262058);
               // 12 dp vertical gap between the title and the button.
               PosterCardHelper.emitEmptyNode(composer, PaddingKt.height(modifier, 12.0F));
               long buttonTextSize = DelayGate.toSp(14);
               RowWidth width = new RowWidth(350.0F);
               Object remembered = composer.rememberedValue();
               if(remembered == empty) {
                  remembered = new Action(state, 12);
                  composer.updateRememberedValue(remembered);
               }

               ActionCallback onClick = (ActionCallback)remembered;
               // Button that starts the hardware test, with its label in textColor at 14 sp.
               Button.statusRow("Hardware-Test starten", false, this.textColor, null, 40.0F, width, buttonTextSize, onClick, (jc0) composer, 14377014, 8);
               long gray = Colors.GRAY;
               long descriptionSize = DelayGate.toSp(11);
               // Gray 11 sp description explaining that the test checks which video and audio
               // formats the TV and AV receiver support.
               Text.render("Prüft, welche Video- und Audioformate (z.B. Dolby Vision, TrueHD) von deinem Fernseher und AV-Receiver unterstützt werden.",
                     ComposeUtils.paddingDefault(modifier, 4.0F, 8.0F, 12.0F, 0.0F, 8), gray, descriptionSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                     null, composer, 24966, 0, 262120);
               // Closes the node group opened by startReusableNode; the two calls must stay paired
               // or the composer's groups fall out of balance.
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      // Any id other than 0 or 1 lands here: the same card layout as case 1, with speed-test texts
      // and action code 20.
      default:
         {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRender = (changed & 0x11) != 16;
            int forceBit = changed & 1;
            if(composer.shouldExecute(forceBit, shouldRender)) {
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               Modifier fillWidth = PaddingKt.fillMaxWidth(modifier, 1.0F);
               long white = Colors.WHITE;
               Modifier card = ComposeUtils.padding(Arrangements.border(Arrangements.background(fillWidth, Colors.copyWithAlpha(white, 0.05F), Dp.roundedShape(12.0F)), 1.0F, Colors.copyWithAlpha(white, 0.05F),
                     Dp.roundedShape(12.0F)), 20.0F);
               ColumnLayout measurePolicy = Painters.columnMeasurePolicy(AlignmentCompanion.TOP, Alignment.START, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               Alignment2 locals = composer.currentLocalMap();
               Modifier materialized = ContentColors.materializeModifier(composer, card);
               ComposeUiNodeCompanion.INSTANCE.getClass();
               Function0 factory = ComposeUiNode.CONSTRUCTOR;
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy);
               Updater.set(composer, ComposeUiNode.SET_LOCALS, locals);
               Integer keyHashValue = keyHash;
               Updater.set(composer, ComposeUiNode.SET_KEY_HASH, keyHashValue);
               Updater.apply(composer, ComposeUiNode.APPLY_ON_ATTACH);
               Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
               // The title reads "Network & Server Speedtest", in the same white 16 sp bold style
               // as case 1.
               Text.render("Netzwerk & Server Speedtest", null, white, DelayGate.toSp(16), FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0,
                     null, null, composer, 1597830, 0, 262058);
               PosterCardHelper.emitEmptyNode(composer, PaddingKt.height(modifier, 12.0F));
               long buttonTextSize = DelayGate.toSp(14);
               RowWidth width = new RowWidth(350.0F);
               Object remembered = composer.rememberedValue();
               if(remembered == empty) {
                  remembered = new Action(state, 20);
                  composer.updateRememberedValue(remembered);
               }

               ActionCallback onClick = (ActionCallback)remembered;
               // Button that starts the speed test.
               Button.statusRow("Speedtest starten", false, this.textColor, null, 40.0F, width, buttonTextSize, onClick, (jc0) composer, 14377014, 8);
               long gray = Colors.GRAY;
               long descriptionSize = DelayGate.toSp(11);
               // Description of what is measured: ping latency and download speed to the user's
               // server.
               Text.render("Prüft die Latenz (Ping) und Download-Geschwindigkeit zu deinem Server.",
                     ComposeUtils.paddingDefault(modifier, 4.0F, 8.0F, 12.0F, 0.0F, 8), gray, descriptionSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                     null, composer, 24966, 0, 262120);
               // Ends the node started above, as in case 1.
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
