/*
 * Composable section headers for a settings page, chosen by index. Each case renders a heading in
 * the stored tag color, and some add a muted subtitle, spacers or a padded column around it. Every
 * case follows the same pattern: skip to the group end when the composer allows it, otherwise emit
 * the content. Indices 0 to 6 map to fixed headings, with index 5 reading its title from string
 * resources. Any other index renders a heading whose style comes from the theme typography.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import vnext.app.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsPageContent implements kotlin.jvm.functions.Function3 {
    /**
     * Color passed to every heading's Text.render call; subtitles use Colors.muted in that slot
     * instead.
     */
    public final long tag;
    /**
     * Selects which header invoke renders; any value other than 0 to 6 falls to the default case.
     */
    public final int index;

    public SettingsPageContent(long tag, int index) {
        this.index = index;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        // The three arguments are the box scope, the composer and the changed-flags bitmask,
        // unpacked the same way in every case.
        switch (index) {
            case 0: {
                BoxScope scope = (BoxScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                // getClass on the scope acts only as a non-null check; the scope is otherwise
                // unused.
                scope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16: flags 16 gives false, while 0, 1 or 17 give true. shouldExecute uses this,
                // with bit 0, to decide whether the body runs.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Heading text at 20 sp in the tag color with the heading font weight.
                    Text.render("Start & Bildschirmschoner", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262058);
                    return Unit.INSTANCE;
                }
                // A skipped body must still advance to the end of its group so the composer stays
                // aligned with what it recorded earlier.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                BoxScope scope2 = (BoxScope) scopeObj;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) flagsObj).intValue();
                scope2.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ModifierCompanion baseModifier = ModifierCompanion.instance;
                    // Only the fourth padding value, 8, is given explicitly; mask 7 sets the bits
                    // for the first three, marking them as defaulted.
                    Modifier modifier = ComposeUtils.padding(baseModifier, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    // Column measure policy with top arrangement and start alignment, installed on
                    // the layout node below.
                    ColumnLayout layout = Painters.columnMeasurePolicy(AlignmentCompanion.top, Alignment.start, composerImpl2, 0);
                    // The compound key hash is folded to an int so it can be stored on the node.
                    int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
                    LocalValueMap localMap = composerImpl2.currentLocalMap();
                    Modifier modifier2 = ContentColors.materializeModifier(composerImpl2, modifier);
                    ComposeUiNodeCompanion.instance.getClass();
                    Function0 function0 = ComposeUiNode.factory;
                    // Node emission order: start a reusable node, create it when inserting new
                    // content or reuse the existing one on recomposition, apply the setters, then
                    // end the node.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(function0);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, locals, key hash, init and modifier are applied in this
                    // order while the node's group is open.
                    Updater.set(composerImpl2, ComposeUiNode.setMeasurePolicy, layout);
                    Updater.set(composerImpl2, ComposeUiNode.setLocalMap, localMap);
                    Updater.set(composerImpl2, ComposeUiNode.setCompositeKeyHash, Integer.valueOf(hashCode));
                    Updater.init(composerImpl2, ComposeUiNode.initNode);
                    Updater.set(composerImpl2, ComposeUiNode.setModifier, modifier2);
                    Text.render("Daten & Wartung", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1597446, 0, 262058);
                    // Spacer of height 4 between the heading and the subtitle, emitted as an empty
                    // node.
                    PosterCardHelper.emitEmptyNode(composerImpl2, PaddingKt.height(baseModifier, 4.0f));
                    // Subtitle at 13 sp in the muted color with no explicit font weight.
                    Text.render("Verwalte deinen Account-Status und bereinige deine Datenbank.", null, Colors.muted, DelayGate.toSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 24966, 0, 262122);
                    PosterCardHelper.emitEmptyNode(composerImpl2, PaddingKt.height(baseModifier, 16.0f));
                    // Closes the node opened by startReusableNode; without it the composer's
                    // groups would be left unbalanced.
                    composerImpl2.end(true);
                    return Unit.INSTANCE;
                }
                composerImpl2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                BoxScope scope3 = (BoxScope) scopeObj;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) flagsObj).intValue();
                scope3.getClass();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    Text.render("Software Update", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 1597446, 0, 262058);
                    return Unit.INSTANCE;
                }
                composerImpl3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                BoxScope scope4 = (BoxScope) scopeObj;
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Integer) flagsObj).intValue();
                scope4.getClass();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Text.render("Tests & Diagnose", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl4, 1597446, 0, 262058);
                    // A spacer of height 8 separates heading and subtitle here, where case 1 uses
                    // 4.
                    PosterCardHelper.emitEmptyNode(composerImpl4, PaddingKt.height(ModifierCompanion.instance, 8.0f));
                    Text.render("Werkzeuge zur Fehlerbehebung und Messung der Verbindung.", null, Colors.muted, DelayGate.toSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl4, 24966, 0, 262122);
                    return Unit.INSTANCE;
                }
                composerImpl4.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                BoxScope scope5 = (BoxScope) scopeObj;
                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Integer) flagsObj).intValue();
                scope5.getClass();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    Text.render("Abo Benachrichtigungen", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl5, 1597446, 0, 262058);
                    // Only a trailing spacer of height 16 follows this heading.
                    PosterCardHelper.emitEmptyNode(composerImpl5, PaddingKt.height(ModifierCompanion.instance, 16.0f));
                    return Unit.INSTANCE;
                }
                composerImpl5.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                BoxScope scope6 = (BoxScope) scopeObj;
                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Integer) flagsObj).intValue();
                scope6.getClass();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // The title is looked up from string resources through the composer instead of
                    // being given as a literal.
                    Text.render(PosterCardHelper.getString2(composerImpl6, R.string.profile_section_personalization), null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl6, 1597440, 0, 262058);
                    return Unit.INSTANCE;
                }
                composerImpl6.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                BoxScope scope7 = (BoxScope) scopeObj;
                Composer composer7 = (Composer) composerObj;
                int intValue7 = ((Integer) flagsObj).intValue();
                scope7.getClass();
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Top 8 and bottom 16 are given explicitly; mask 5 marks the first and third
                    // values as defaulted.
                    Modifier modifier3 = ComposeUtils.padding(ModifierCompanion.instance, 0.0f, 8.0f, 0.0f, 16.0f, 5);
                    ColumnLayout layout2 = Painters.columnMeasurePolicy(AlignmentCompanion.top, Alignment.start, composerImpl7, 0);
                    int hashCode2 = Long.hashCode(composerImpl7.compoundKeyHash);
                    LocalValueMap localMap2 = composerImpl7.currentLocalMap();
                    Modifier modifier4 = ContentColors.materializeModifier(composerImpl7, modifier3);
                    ComposeUiNodeCompanion.instance.getClass();
                    Function0 function02 = ComposeUiNode.factory;
                    composerImpl7.startReusableNode();
                    if (composerImpl7.inserting) {
                        composerImpl7.createNode(function02);
                    } else {
                        composerImpl7.useNode();
                    }
                    Updater.set(composerImpl7, ComposeUiNode.setMeasurePolicy, layout2);
                    Updater.set(composerImpl7, ComposeUiNode.setLocalMap, localMap2);
                    Updater.set(composerImpl7, ComposeUiNode.setCompositeKeyHash, Integer.valueOf(hashCode2));
                    Updater.init(composerImpl7, ComposeUiNode.initNode);
                    Updater.set(composerImpl7, ComposeUiNode.setModifier, modifier4);
                    // The heading is the column's only child, so the column serves to apply the
                    // padding around it.
                    Text.render("Video Player Einstellungen", null, tag, DelayGate.toSp(20), FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl7, 1597446, 0, 262058);
                    composerImpl7.end(true);
                    return Unit.INSTANCE;
                }
                composerImpl7.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                BoxScope scope8 = (BoxScope) scopeObj;
                Composer composer8 = (Composer) composerObj;
                int intValue8 = ((Integer) flagsObj).intValue();
                scope8.getClass();
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // The section style is read from the theme typography local. Font size is
                    // passed as 0L here instead of a fixed sp value, and this style fills the
                    // style slot.
                    TextStyle style = ((ThemeTypography) composerImpl8.consume(ThemeLocal.LOCAL_TYPOGRAPHY)).sectionStyle;
                    Text.render("Inhalt", null, tag, 0L, FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl8, 1572870, 0, 131002);
                    return Unit.INSTANCE;
                }
                composerImpl8.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
