/*
 * Composable row bodies for the home sections settings: caseIndex 0 draws Enable all, Disable all
 * and Reset order buttons, and any other value draws Save preset and Load preset. Each case
 * creates or reuses a row layout node, sets its measure policy, locals, key hash and modifier,
 * then emits its buttons into it. Icons are built once as vector paths and cached in static
 * fields, and click handlers wrapping the preferences are remembered across recompositions. The
 * two State fields hold different value types depending on the case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import vnext.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SectionButtons implements Function3 {
    /**
     * 0 selects the enable, disable and reset row; any other value selects the preset row.
     */
    public final int caseIndex;
    /**
     * Passed unchanged to every section button.
     */
    public final long seed;
    /**
     * Wrapped by every click handler, each with its own action code; a change here rebuilds the
     * remembered handlers.
     */
    public final PlayerPreferences handler;
    /**
     * Read as a Set of enabled sections in case 0 and as a Boolean saved flag in the other case.
     */
    public final State presetState;
    /**
     * Read as a List of section ids in case 0 and as a Boolean in the other case.
     */
    public final State orderState;

    public SectionButtons(long seed, PlayerPreferences handler, State presetState, State orderState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.seed = seed;
        this.handler = handler;
        this.presetState = presetState;
        this.orderState = orderState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Sentinel the composer returns when nothing was remembered yet at the current slot.
        Object empty = ComposerCompanion.EMPTY;
        State order = this.orderState;
        State preset = this.presetState;
        PlayerPreferences preferences = this.handler;
        switch (caseIndex) {
            case 0:
                {
                    ContentScope scope = (ContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    scope.getClass();
                    // The composer skips the row entirely when shouldExecute declines, jumping to
                    // the end of its group.
                    boolean shouldRender = (changed & 17) != 16;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        Modifier rowModifier = PaddingKt.fillMaxWidth(companion, 1.0f);
                        BoxLayoutResult measurePolicy = BoxKt.rowMeasurePolicy(new CardShape(8.0f, true, new ErrorReporter(18)), Alignment.centerVertically, composerImpl, 54);
                        // The compound key hash and current local map are captured before the node
                        // is opened, so the setters below can write them into it.
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        Alignment2 localMap = composerImpl.currentLocalMap();
                        Modifier materialized = ContentColors.materialize(composerImpl, rowModifier);
                        ComposeUiNodeCompanion.INSTANCE.getClass();
                        Function0 nodeFactory = ComposeUiNode.constructor;
                        // A reusable node is opened first; while inserting a new node is created
                        // from the factory, otherwise the existing one is reused, and the setters
                        // then apply to that node.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeUiNode.setMeasurePolicy, measurePolicy);
                        Updater.set(composerImpl, ComposeUiNode.setLocalMap, localMap);
                        Updater.set(composerImpl, ComposeUiNode.setCompositeKeyHash, Integer.valueOf(keyHash));
                        Updater.update(composerImpl, ComposeUiNode.applyKeyHash);
                        Updater.set(composerImpl, ComposeUiNode.setModifier, materialized);
                        // Button 1 is shown selected when every known section is enabled, that is
                        // when the set's size equals the section count.
                        String enableAllLabel = PosterCardHelper.getString2(composerImpl, R.string.profile_home_sections_enable_all);
                        PlayerSurface doneIcon = ComposeIcons.done;
                        // The Done icon is built on first use and stored in a static field, so
                        // later recompositions reuse it.
                        if (doneIcon == null) {
                            ImageVectorBuilder doneBuilder = new ImageVectorBuilder("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            ArrayList pathNodes = new ArrayList(32);
                            pathNodes.add(new MoveTo(9.0f, 16.2f));
                            pathNodes.add(new LineTo(4.8f, 12.0f));
                            pathNodes.add(new RelativeLineTo(-1.4f, 1.4f));
                            pathNodes.add(new LineTo(9.0f, 19.0f));
                            pathNodes.add(new LineTo(21.0f, 7.0f));
                            pathNodes.add(new RelativeLineTo(-1.4f, -1.4f));
                            pathNodes.add(new LineTo(9.0f, 16.2f));
                            pathNodes.add(PathNodeClose.INSTANCE);
                            ImageVectorBuilder.addPath(doneBuilder, pathNodes, new SolidColor(Colors.defaultFill));
                            doneIcon = doneBuilder.build();
                            ComposeIcons.done = doneIcon;
                        }
                        // Size equality alone decides, so a set with the same count as the section
                        // list counts as all enabled.
                        boolean allEnabled = ((Set) preset.getValue()).size() == ProfileHomeSections.sections.size();
                        Modifier enableAllModifier = InfoColor.weight(companion, 1.0f);
                        long enableAllTextSize = DelayGate.sp(11);
                        // Each button's handler is remembered in its own slot and rebuilt only
                        // when preferences changed or the slot is still empty; the three reads
                        // must keep this order to match their slots across recompositions.
                        boolean enableAllChanged = composerImpl.changed(preferences);
                        Object enableAllClick = composerImpl.rememberedValue();
                        if (enableAllChanged || enableAllClick == empty) {
                            enableAllClick = new PipModeHandler(preferences, 2);
                            composerImpl.updateRememberedValue(enableAllClick);
                        }
                        // All three buttons share the same modifier weight, height, text size and
                        // flags, so they split the row evenly.
                        SectionButtonKt.sectionButton(enableAllLabel, allEnabled, this.seed, enableAllModifier, null, 36.0f, enableAllTextSize, doneIcon, false, (ActionCallback) enableAllClick, composerImpl, 1794048, 256);
                        String disableAllLabel = PosterCardHelper.getString2(composerImpl, R.string.profile_home_sections_disable_all);
                        PlayerSurface closeIcon = ActorSection.defaultConfig;
                        // The Close icon is cached on first use the same way as Done.
                        if (closeIcon == null) {
                            ImageVectorBuilder closeBuilder = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            pk1 closePath = new pk1(1);
                            closePath.moveTo(19.0f, 6.41f);
                            closePath.lineTo(17.59f, 5.0f);
                            closePath.lineTo(12.0f, 10.59f);
                            closePath.lineTo(6.41f, 5.0f);
                            closePath.lineTo(5.0f, 6.41f);
                            closePath.lineTo(10.59f, 12.0f);
                            closePath.lineTo(5.0f, 17.59f);
                            closePath.lineTo(6.41f, 19.0f);
                            closePath.lineTo(12.0f, 13.41f);
                            closePath.lineTo(17.59f, 19.0f);
                            closePath.lineTo(19.0f, 17.59f);
                            closePath.lineTo(13.41f, 12.0f);
                            closePath.close();
                            ImageVectorBuilder.addPath(closeBuilder, closePath.nodes, new SolidColor(Colors.defaultFill));
                            closeIcon = closeBuilder.build();
                            ActorSection.defaultConfig = closeIcon;
                        }
                        // Button 2 is shown selected when the enabled set equals the empty value.
                        boolean allDisabled = EqualityUtils.safeEquals((Set) preset.getValue(), ProfileHomeSections.emptyValue);
                        Modifier disableAllModifier = InfoColor.weight(companion, 1.0f);
                        long disableAllTextSize = DelayGate.sp(11);
                        boolean disableAllChanged = composerImpl.changed(preferences);
                        Object disableAllClick = composerImpl.rememberedValue();
                        if (disableAllChanged || disableAllClick == empty) {
                            disableAllClick = new PipModeHandler(preferences, 3);
                            composerImpl.updateRememberedValue(disableAllClick);
                        }
                        SectionButtonKt.sectionButton(disableAllLabel, allDisabled, this.seed, disableAllModifier, null, 36.0f, disableAllTextSize, closeIcon, false, (ActionCallback) disableAllClick, composerImpl, 1794048, 256);
                        String resetOrderLabel = PosterCardHelper.getString2(composerImpl, R.string.profile_home_sections_reset_order);
                        PlayerSurface refreshIcon = Button.refreshIcon();
                        // Button 3 is shown selected when the current order equals the default
                        // section id list.
                        boolean defaultOrder = EqualityUtils.safeEquals((List) order.getValue(), ProfileHomeSections.sectionIdList);
                        Modifier resetOrderModifier = InfoColor.weight(companion, 1.0f);
                        long resetOrderTextSize = DelayGate.sp(11);
                        boolean resetOrderChanged = composerImpl.changed(preferences);
                        Object resetOrderClick = composerImpl.rememberedValue();
                        if (resetOrderChanged || resetOrderClick == empty) {
                            resetOrderClick = new PipModeHandler(preferences, 4);
                            composerImpl.updateRememberedValue(resetOrderClick);
                        }
                        SectionButtonKt.sectionButton(resetOrderLabel, defaultOrder, this.seed, resetOrderModifier, null, 36.0f, resetOrderTextSize, refreshIcon, false, (ActionCallback) resetOrderClick, composerImpl, 1794048, 256);
                        // Closes the row node opened above; skipping it would leave the node group
                        // open.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Preset row: same node setup as case 0, but both States are read as Booleans.
                    ContentScope scope = (ContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    scope.getClass();
                    boolean shouldRender = (changed & 17) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        Modifier rowModifier = PaddingKt.fillMaxWidth(companion, 1.0f);
                        BoxLayoutResult measurePolicy = BoxKt.rowMeasurePolicy(new CardShape(8.0f, true, new ErrorReporter(18)), Alignment.centerVertically, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        Alignment2 localMap = composerImpl.currentLocalMap();
                        Modifier materialized = ContentColors.materialize(composerImpl, rowModifier);
                        ComposeUiNodeCompanion.INSTANCE.getClass();
                        Function0 nodeFactory = ComposeUiNode.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeUiNode.setMeasurePolicy, measurePolicy);
                        Updater.set(composerImpl, ComposeUiNode.setLocalMap, localMap);
                        Updater.set(composerImpl, ComposeUiNode.setCompositeKeyHash, Integer.valueOf(keyHash));
                        Updater.update(composerImpl, ComposeUiNode.applyKeyHash);
                        Updater.set(composerImpl, ComposeUiNode.setModifier, materialized);
                        // The label switches to the saved wording while the preset flag is true.
                        String savePresetLabel = PosterCardHelper.getString2(composerImpl, ((Boolean) preset.getValue()).booleanValue() ? R.string.profile_home_sections_save_preset_saved : R.string.profile_home_sections_save_preset);
                        // The Save icon is cached on first use in a static field.
                        PlayerSurface saveIcon = Button.cachedSaveIcon;
                        if (saveIcon == null) {
                            ImageVectorBuilder saveBuilder = new ImageVectorBuilder("Filled.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            pk1 savePath = new pk1(1);
                            savePath.moveTo(17.0f, 3.0f);
                            savePath.lineTo(5.0f, 3.0f);
                            savePath.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            savePath.verticalLineToRelative(14.0f);
                            savePath.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            savePath.horizontalLineToRelative(14.0f);
                            savePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            savePath.lineTo(21.0f, 7.0f);
                            savePath.lineToRelative(-4.0f, -4.0f);
                            savePath.close();
                            savePath.moveTo(12.0f, 19.0f);
                            savePath.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                            savePath.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f);
                            savePath.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f);
                            savePath.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f);
                            savePath.close();
                            savePath.moveTo(15.0f, 9.0f);
                            savePath.lineTo(5.0f, 9.0f);
                            savePath.lineTo(5.0f, 5.0f);
                            savePath.horizontalLineToRelative(10.0f);
                            savePath.verticalLineToRelative(4.0f);
                            savePath.close();
                            ImageVectorBuilder.addPath(saveBuilder, savePath.nodes, new SolidColor(Colors.defaultFill));
                            saveIcon = saveBuilder.build();
                            Button.cachedSaveIcon = saveIcon;
                        }
                        // The save button is shown selected while the preset is saved.
                        boolean presetSaved = ((Boolean) preset.getValue()).booleanValue();
                        Modifier savePresetModifier = InfoColor.weight(companion, 1.0f);
                        long savePresetTextSize = DelayGate.sp(11);
                        boolean savePresetChanged = composerImpl.changed(preferences);
                        Object savePresetClick = composerImpl.rememberedValue();
                        if (savePresetChanged || savePresetClick == empty) {
                            savePresetClick = new PipModeHandler(preferences, 5);
                            composerImpl.updateRememberedValue(savePresetClick);
                        }
                        SectionButtonKt.sectionButton(savePresetLabel, presetSaved, this.seed, savePresetModifier, null, 36.0f, savePresetTextSize, saveIcon, false, (ActionCallback) savePresetClick, composerImpl, 1794048, 256);
                        String loadPresetLabel = PosterCardHelper.getString2(composerImpl, R.string.profile_home_sections_load_preset);
                        // The Upload icon is cached on first use like the others.
                        PlayerSurface uploadIcon = IconHolder.cachedIcon;
                        if (uploadIcon == null) {
                            ImageVectorBuilder uploadBuilder = new ImageVectorBuilder("Filled.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            pk1 uploadPath = new pk1(1);
                            uploadPath.moveTo(5.0f, 20.0f);
                            uploadPath.horizontalLineToRelative(14.0f);
                            uploadPath.verticalLineToRelative(-2.0f);
                            uploadPath.horizontalLineTo(5.0f);
                            uploadPath.verticalLineTo(20.0f);
                            uploadPath.close();
                            uploadPath.moveTo(5.0f, 10.0f);
                            uploadPath.horizontalLineToRelative(4.0f);
                            uploadPath.verticalLineToRelative(6.0f);
                            uploadPath.horizontalLineToRelative(6.0f);
                            uploadPath.verticalLineToRelative(-6.0f);
                            uploadPath.horizontalLineToRelative(4.0f);
                            uploadPath.lineToRelative(-7.0f, -7.0f);
                            uploadPath.lineTo(5.0f, 10.0f);
                            uploadPath.close();
                            ImageVectorBuilder.addPath(uploadBuilder, uploadPath.nodes, new SolidColor(Colors.defaultFill));
                            uploadIcon = uploadBuilder.build();
                            IconHolder.cachedIcon = uploadIcon;
                        }
                        // The load button reads the second State twice: once for its selected
                        // state and once for the flag argument, which is false for every other
                        // button.
                        boolean presetLoaded = ((Boolean) order.getValue()).booleanValue();
                        Modifier loadPresetModifier = InfoColor.weight(companion, 1.0f);
                        long loadPresetTextSize = DelayGate.sp(11);
                        boolean loadPresetFlag = ((Boolean) order.getValue()).booleanValue();
                        boolean loadPresetChanged = composerImpl.changed(preferences);
                        // Load uses its own remembered slot, rebuilt under the same rule as the
                        // other handlers.
                        Object loadPresetClick = composerImpl.rememberedValue();
                        if (loadPresetChanged || loadPresetClick == empty) {
                            loadPresetClick = new PipModeHandler(preferences, 6);
                            composerImpl.updateRememberedValue(loadPresetClick);
                        }
                        SectionButtonKt.sectionButton(loadPresetLabel, presetLoaded, this.seed, loadPresetModifier, null, 36.0f, loadPresetTextSize, uploadIcon, loadPresetFlag, (ActionCallback) loadPresetClick, composerImpl, 1794048, 0);
                        // Closes the preset row node.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
