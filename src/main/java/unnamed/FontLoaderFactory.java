/*
 * Function3 that holds fourteen branches in one class and picks one by kind on each invoke call.
 * Kinds 0 and 2 forward their arguments to library singletons; every other branch casts its
 * arguments to a scope, a Composer and an int of change flags, decides from those flags whether to
 * emit, and otherwise skips the group. What gets emitted is fixed UI: a library heading, a list
 * item box, a "Verstanden" label, a start/end header row, fixed-height spacers, a centered
 * progress indicator and the section titles "Filme", "Serien" and "Personen". Every branch that
 * returns at all returns Unit.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.BringIntoViewIfChildrenAreFocusedKt;
import androidx.tv.material3.ComposableSingletons$CarouselKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FontLoaderFactory implements Function3 {
    /**
     * Fixed at construction; 0 to 12 select their own case, and any other value, negative ones
     * included, falls to the "Personen" title.
     */
    public final int kind;

    public FontLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Change bits for case 3 only: stays 2 when the item scope is unchanged and becomes 4 when
        // it changed.
        int i2 = 2;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Shared flag, set true by a case only when its flags, masked with 17, are not exactly 16.
        boolean z = false;
        // Each kind is a separate composable body; flags bit 0 and the changed mask decide whether it runs or is skipped.
        switch (i) {
            case 0:
                // Kind 0 hands all three arguments unchanged to a library singleton and returns
                // whatever it returns.
                return BringIntoViewIfChildrenAreFocusedKt.a((Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                ColumnScope2 columnScope2 = (ColumnScope2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the scope is null.
                columnScope2.getClass();
                // Mask 17 keeps bits 0 and 4: flags 16 leave z false, while 0, 1 or 17 make it
                // true; z and bit 0 then go to shouldExecute.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl = (DefaultComposer) composer2;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    // Primary text colour, 20 sp and bold, with the other style arguments left at
                    // zero or null.
                    TextStyle textStyle = TextStyles.of(Colors.textPrimary, DelayGate.toSp(20), FontWeights.bold, 0L, null, 0, 0L, 16777208);
                    // Only the fourth padding value, 10, is non-zero.
                    Modifier padding = ComposeUtils.padding(companion, 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    CoroutineLaunchers.launch("In der Bibliothek", padding, textStyle, null, 0, false, 0, 0, composerImpl, 438, 1016);
                    return unit;
                }
                ((DefaultComposer) composer2).skipToGroupEnd();
                return unit;
            case 2:
                // Kind 2, like kind 0, forwards all three arguments unchanged to a library
                // singleton.
                return ComposableSingletons$CarouselKt.a((Boolean) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                ItemScope itemScope = (ItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // When bits 1 and 2 are both clear, the flags say nothing about itemScope, so its
                // change state is queried here: changed adds 4, unchanged adds 2.
                if ((intValue2 & 6) == 0) {
                    if (((DefaultComposer) composer3).changed(itemScope)) {
                        i2 = 4;
                    }
                    intValue2 |= i2;
                }
                DefaultComposer composerImpl2 = (DefaultComposer) composer3;
                // Mask 19 keeps bits 0, 1 and 4; e.g. flags 0 with a changed scope become 4, and 4
                // & 19 = 4 is not 18, so the body runs, while an unchanged scope with bit 4 set
                // and bit 0 clear gives 2 | 16 = 18 and the test is false.
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // A full-width box of Dimens.itemHeight, padded with Dimens.verticalPadding,
                    // laid out as a column using the item scope's alignment and vertical
                    // centering.
                    BoxHelper.box(Arrangements.column(SizeModifiers.height(SizeModifiers.fillMaxWidth(ComposeUtils.paddingSymmetric(companion, 0.0f, Dimens.verticalPadding, 1), 1.0f), Dimens.itemHeight), itemScope.alignment, ComposeUtils.centerVertically), composerImpl2, 0);
                    return unit;
                }
                ((DefaultComposer) composer3).skipToGroupEnd();
                return unit;
            case 4:
                InfoColor infoColor = (InfoColor) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                infoColor.getClass();
                if ((intValue3 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl3 = (DefaultComposer) composer4;
                if (composerImpl3.shouldExecute(intValue3 & 1, z)) {
                    // Secondary-colour bold label whose padding is built from 16 and 0.
                    TextUtils.text("Verstanden", ComposeUtils.paddingSymmetric(companion, 16.0f, 0.0f, 2), Colors.textSecondary, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 1573302, 0, 262072);
                    return unit;
                }
                ((DefaultComposer) composer4).skipToGroupEnd();
                return unit;
            case 5:
                LayoutScope boxScope = (LayoutScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                boxScope.getClass();
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl4 = (DefaultComposer) composer5;
                if (composerImpl4.shouldExecute(intValue4 & 1, z)) {
                    // Full-width row 46 high whose fourth padding value is 8.
                    Modifier paddingValues = ComposeUtils.padding(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 46.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    TextStyleA textStyleA = Alignments.verticalCenter;
                    // Children start at the horizontal start and are centered vertically.
                    BoxLayoutResult layoutResult = RowLayouts.rowMeasurePolicy(AlignmentCompanion.horizontalStart, textStyleA, composerImpl4, 48);
                    // The composite key hash and the current composition locals are read before
                    // the node starts, so they can be written into it below.
                    int hashCode = Long.hashCode(composerImpl4.contextHash);
                    Alignment2 density = composerImpl4.currentCompositionLocalMap();
                    Modifier materialized = ContentColors.materializeModifier(composerImpl4, paddingValues);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    Function0 constructor = UiNodeOps.constructor;
                    // Node emission needs this order: startNode, then createNode on first
                    // insertion or useNode otherwise, then the setters, then the children, then
                    // end(true).
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(constructor);
                    } else {
                        composerImpl4.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written in this order;
                    // setDefault goes through initialize rather than set.
                    NodeUpdater.set(composerImpl4, UiNodeOps.setMeasurePolicy, layoutResult);
                    NodeUpdater.set(composerImpl4, UiNodeOps.setDensity, density);
                    Integer hashCode2 = Integer.valueOf(hashCode);
                    NodeUpdater.set(composerImpl4, UiNodeOps.setCompositeKeyHash, hashCode2);
                    NodeUpdater.initialize(composerImpl4, UiNodeOps.setDefault);
                    NodeUpdater.set(composerImpl4, UiNodeOps.setModifier, materialized);
                    long accent = Colors.accent;
                    long fontSize = DelayGate.toSp(12);
                    androidx.compose.ui.text.font.FontWeight normal = FontWeights.normal;
                    // Both labels get weight 1, so they split the row width evenly around the
                    // 16-wide spacer emitted between them.
                    Modifier weight = InfoColor.weight(companion, 1.0f);
                    TextUtils.text("START (VON)", ComposeUtils.padding(weight, 12.0f, 0.0f, 0.0f, 0.0f, 14), accent, fontSize, normal, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl4, 1597830, 0, 262056);
                    PosterCardHelper.emitEmptyNode(composerImpl4, SizeModifiers.width(companion, 16.0f));
                    long fontSize2 = DelayGate.toSp(12);
                    Modifier weight2 = InfoColor.weight(companion, 1.0f);
                    TextUtils.text("ENDE (BIS)", ComposeUtils.padding(weight2, 12.0f, 0.0f, 0.0f, 0.0f, 14), accent, fontSize2, normal, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl4, 1597830, 0, 262056);
                    // Closes the node opened by startNode above, after both labels and the spacer
                    // have been emitted as its children.
                    composerImpl4.end(true);
                    return unit;
                }
                ((DefaultComposer) composer5).skipToGroupEnd();
                return unit;
            case 6:
                LayoutScope boxScope2 = (LayoutScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                boxScope2.getClass();
                if ((intValue5 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl5 = (DefaultComposer) composer6;
                if (composerImpl5.shouldExecute(intValue5 & 1, z)) {
                    // Emits only an empty 100-high node, which takes up vertical space.
                    PosterCardHelper.emitEmptyNode(composerImpl5, SizeModifiers.height(companion, 100.0f));
                    return unit;
                }
                ((DefaultComposer) composer6).skipToGroupEnd();
                return unit;
            case 7:
                ColumnScope2 columnScope22 = (ColumnScope2) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                columnScope22.getClass();
                if ((intValue6 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl6 = (DefaultComposer) composer7;
                if (composerImpl6.shouldExecute(intValue6 & 1, z)) {
                    // A 24-high full-width box with centered content, holding a 32-size circular
                    // indicator in the primary text colour.
                    Modifier height = ComposeUtils.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 24.0f);
                    TextLayout measurePolicy = BoxHelper.measurePolicy(Alignments.center, false);
                    int hashCode3 = Long.hashCode(composerImpl6.contextHash);
                    Alignment2 density2 = composerImpl6.currentCompositionLocalMap();
                    Modifier materialized2 = ContentColors.materializeModifier(composerImpl6, height);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    Function0 constructor2 = UiNodeOps.constructor;
                    composerImpl6.startNode();
                    // While inserting, a new node is built from the constructor; otherwise the
                    // existing node at this position is reused.
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(constructor2);
                    } else {
                        composerImpl6.useNode();
                    }
                    NodeUpdater.set(composerImpl6, UiNodeOps.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl6, UiNodeOps.setDensity, density2);
                    Integer hashCode4 = Integer.valueOf(hashCode3);
                    NodeUpdater.set(composerImpl6, UiNodeOps.setCompositeKeyHash, hashCode4);
                    NodeUpdater.initialize(composerImpl6, UiNodeOps.setDefault);
                    NodeUpdater.set(composerImpl6, UiNodeOps.setModifier, materialized2);
                    ProgressIndicators.circular(SizeModifiers.size(companion, 32.0f), Colors.textPrimary, 0.0f, 0L, 0, 0.0f, composerImpl6, 54, 60);
                    composerImpl6.end(true);
                    return unit;
                }
                ((DefaultComposer) composer7).skipToGroupEnd();
                return unit;
            case 8:
                LayoutScope boxScope3 = (LayoutScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                boxScope3.getClass();
                if ((intValue7 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl7 = (DefaultComposer) composer8;
                if (composerImpl7.shouldExecute(intValue7 & 1, z)) {
                    // Same pattern as case 6, with a 60-high empty node.
                    PosterCardHelper.emitEmptyNode(composerImpl7, SizeModifiers.height(companion, 60.0f));
                    return unit;
                }
                ((DefaultComposer) composer8).skipToGroupEnd();
                return unit;
            case 9:
                LayoutScope boxScope4 = (LayoutScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                boxScope4.getClass();
                if ((intValue8 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl8 = (DefaultComposer) composer9;
                if (composerImpl8.shouldExecute(intValue8 & 1, z)) {
                    // Same pattern as case 6, with a 32-high empty node.
                    PosterCardHelper.emitEmptyNode(composerImpl8, SizeModifiers.height(companion, 32.0f));
                    return unit;
                }
                ((DefaultComposer) composer9).skipToGroupEnd();
                return unit;
            case 10:
                LayoutScope boxScope5 = (LayoutScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                boxScope5.getClass();
                if ((intValue9 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl9 = (DefaultComposer) composer10;
                if (composerImpl9.shouldExecute(intValue9 & 1, z)) {
                    // Same pattern as case 6, with a 40-high empty node.
                    PosterCardHelper.emitEmptyNode(composerImpl9, SizeModifiers.height(companion, 40.0f));
                    return unit;
                }
                ((DefaultComposer) composer10).skipToGroupEnd();
                return unit;
            case 11:
                LayoutScope boxScope6 = (LayoutScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                boxScope6.getClass();
                if ((intValue10 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl10 = (DefaultComposer) composer11;
                if (composerImpl10.shouldExecute(intValue10 & 1, z)) {
                    // Kinds 11, 12 and the default differ only in the title text passed to
                    // sectionTitle.
                    TextUtils2.sectionTitle("Filme", composerImpl10, 6);
                    return unit;
                }
                ((DefaultComposer) composer11).skipToGroupEnd();
                return unit;
            case 12:
                LayoutScope boxScope7 = (LayoutScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                boxScope7.getClass();
                if ((intValue11 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl11 = (DefaultComposer) composer12;
                if (composerImpl11.shouldExecute(intValue11 & 1, z)) {
                    TextUtils2.sectionTitle("Serien", composerImpl11, 6);
                    return unit;
                }
                ((DefaultComposer) composer12).skipToGroupEnd();
                return unit;
            default:
                LayoutScope boxScope8 = (LayoutScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                boxScope8.getClass();
                if ((intValue12 & 17) != 16) {
                    z = true;
                }
                DefaultComposer composerImpl12 = (DefaultComposer) composer13;
                if (composerImpl12.shouldExecute(intValue12 & 1, z)) {
                    TextUtils2.sectionTitle("Personen", composerImpl12, 6);
                    return unit;
                }
                ((DefaultComposer) composer13).skipToGroupEnd();
                return unit;
        }
    }
}
