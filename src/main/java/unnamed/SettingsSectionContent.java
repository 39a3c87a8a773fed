/*
 * Renders one of five settings-screen sections as a composable lambda, choosing by classId how to
 * cast the two captured values and which layout to emit. Each branch first checks the
 * changed-flags to decide whether to run or skip to the group end. It then builds layout nodes
 * through the composer in a fixed sequence: measure policy, local scope, key hash, materialized
 * modifier. Every startNode is paired with an endGroup(true). Callbacks are cached in composer
 * slots and rebuilt only when their keyed inputs change. The three constructors differ in argument
 * order and in whether classId is fixed to 0.
 */
package unnamed;

import java.util.List;

import vnext.app.R;

public final class SettingsSectionContent implements TriFunction {
    /**
     * Selects the branch in invoke: 0 is the item list, 1 the start and end filter row, 2 the day
     * chips, 3 the reload card, and any other value the player protection card.
     */
    public final int classId;
    /**
     * Packed color value used to highlight focused or selected elements, and passed through to
     * rows and option lists.
     */
    public final long accent;
    /**
     * Holds a different type per branch: the item list, the start state, the day list,
     * PlayerPreferences or AppPreferences. invoke casts it without checks, so a mismatched classId
     * fails with ClassCastException.
     */
    public final Object firstValue;
    /**
     * Second captured value, also cast per branch: NavigationHost, the duration state,
     * IntStateHolder, StateValue or TaskScope.
     */
    public final Object secondValue;

    /**
     * Always builds the item-list variant (classId 0). The list is iterated in invoke, and the
     * host is captured by each item's click callback.
     */
    public SettingsSectionContent(List list, long accent, NavigationHost navigationHost) {
        classId = 0;
        this.firstValue = list;
        this.accent = accent;
        this.secondValue = navigationHost;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        int classId = this.classId;
        long accentColor = this.accent;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object empty = ComposerCompanion.EMPTY;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (classId) {
            case 0:
                {
                    int index = 0;
                    List list = (List) firstValue;
                    NavigationHost settingsScreens = (NavigationHost) secondValue;
                    ItemScope itemScope = (ItemScope) scope;
                    UiComposer column = (UiComposer) composer;
                    int intValue = (Integer) changedFlags;
                    itemScope.getClass();
                    // Skipping is allowed only when the bits under mask 0x11 equal exactly 16.
                    // shouldExecute combines this with bit 0 to decide whether to emit or to reuse
                    // the previous output.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) column;
                    if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                        // index counts items from 0 and is passed to each row together with the
                        // list size, e.g. the third of five items gets index 2 and size 5.
                        for (Object element : list) {
                            int nextIndex = index + 1;
                            // index becomes negative only after the int counter wraps past
                            // Integer.MAX_VALUE items, which is reported as an index overflow.
                            if (index < 0) {
                                CommonDefaults.throwIndexOverflow();
                                throw null;
                            }
                            SettingsItem item = (SettingsItem) element;
                            String str = item.title;
                            String str2 = item.subtitle;
                            UiModifier entryModifier = ComposeUtils.withEntryModifier(modifier, item.entry);
                            // Composer slots are read in call order, so the three rememberedValue
                            // calls per item must stay in this sequence. The focus action is
                            // rebuilt when the item or its index changes, e.g. when an item moves
                            // from index 2 to 3.
                            boolean focusChanged = composerImpl.changed(item) | composerImpl.changedInt(index);
                            Object focusAction = composerImpl.rememberedValue();
                            if (focusChanged || focusAction == empty) {
                                focusAction = new SettingsItemAction(index, 1, item);
                                composerImpl.updateRememberedValue(focusAction);
                            }
                            UiModifier itemModifier = TextUtils2.onFocusChanged(entryModifier, (ComposableBlock) focusAction);
                            int size = list.size();
                            // The click callback captures the navigation host and the item, so it
                            // is rebuilt if either instance changes.
                            boolean clickChanged = composerImpl.changedInstance(settingsScreens) | composerImpl.changed(item);
                            Object clickAction = composerImpl.rememberedValue();
                            if (clickChanged || clickAction == empty) {
                                clickAction = new SettingsItemCallback(9, settingsScreens, item);
                                composerImpl.updateRememberedValue(clickAction);
                            }
                            ActionCallback actionCallback2 = (ActionCallback) clickAction;
                            // This callback is keyed only on the list instance, so it is rebuilt
                            // when a different list is passed, not when a single item changes.
                            boolean listChanged = composerImpl.changedInstance(list);
                            Object resultAction = composerImpl.rememberedValue();
                            if (listChanged || resultAction == empty) {
                                resultAction = new ResultCallback(12, list);
                                composerImpl.updateRememberedValue(resultAction);
                            }
                            ComposableBlock resultBlock = (ComposableBlock) resultAction;
                            SettingsItemRow.render(str, this.accent, itemModifier, false, str2, actionCallback2, index, size, resultBlock, composerImpl, 0, 168);
                            index = nextIndex;
                        }
                    } else {
                        // When execution is declined, the previously emitted rows stay in place
                        // instead of being rebuilt.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // In this branch both captured values are MutableStateValue holders of
                    // Integer. A null value marks that no start or no end is set.
                    MutableStateValue startState = (MutableStateValue) firstValue;
                    MutableStateValue durationState = (MutableStateValue) secondValue;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    UiComposer row = (UiComposer) composer;
                    int intValue = (Integer) changedFlags;
                    layoutScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) row;
                    if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                        // Emits a full-width row holding two equally weighted boxes with a 16-unit
                        // spacer between them.
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(CommonDefaults.rowArrangement, Alignments.rowVerticalAlignment, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap currentCompositionLocalScope = composerImpl.currentLocalScope();
                        UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                        ComposeUiNodeCompanion.instance.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        // While the composer is inserting, a new node is created from the
                        // constructor. On recomposition the existing node is reused, and the
                        // setters below apply only the values that changed.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                        NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalScope);
                        Integer num = hashCode;
                        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                        NodeUpdater.set(composerImpl, setKeyHash, num);
                        NodeApply applyKeyHash = UiNodeSetters.applyKeyHash;
                        NodeUpdater.applyHashChange(composerImpl, applyKeyHash);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(composerImpl, setModifier, materialized);
                        // Weight 1 on both boxes splits the row width equally, e.g. a 400-unit row
                        // minus the 16-unit spacer leaves 192 units per box.
                        UiModifier startModifier = RowWeight.weight(modifier, 1.0F);
                        BoxAlignment boxAlignment = Alignments.boxStartAlignment;
                        BoxPolicy startPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
                        int startHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap startLocalScope = composerImpl.currentLocalScope();
                        UiModifier startMaterialized = ModifierMaterializer.materialize(composerImpl, startModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, startPolicy);
                        NodeUpdater.set(composerImpl, setLocalMap, startLocalScope);
                        NodeKeyHelper.updateKeyHash(startHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        NodeUpdater.set(composerImpl, setModifier, startMaterialized);
                        // The start option shows as chosen exactly when the start state holds
                        // null.
                        boolean noStart = (Integer) startState.getValue() == null;
                        Object rememberedValue = composerImpl.rememberedValue();
                        // No key is checked, so the callback is created on the first composition
                        // only and the same instance is reused afterwards.
                        if (rememberedValue == empty) {
                            rememberedValue = new Action(startState, 5);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        ActionCallback startCallback = (ActionCallback) rememberedValue;
                        long buttonAccent = this.accent;
                        AppUiUtils.renderFilterOption("Kein Start", noStart, false, true, false, buttonAccent, false, startCallback, composerImpl, 14183814, 0);
                        // Closes the start box. The three endGroup(true) calls in this branch
                        // match the row and the two boxes opened by startNode.
                        composerImpl.endGroup(true);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.width(modifier, 16.0F));
                        UiModifier endModifier = RowWeight.weight(modifier, 1.0F);
                        BoxPolicy endPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false);
                        int endHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap endLocalScope = composerImpl.currentLocalScope();
                        UiModifier endMaterialized = ModifierMaterializer.materialize(composerImpl, endModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, endPolicy);
                        NodeUpdater.set(composerImpl, setLocalMap, endLocalScope);
                        NodeKeyHelper.updateKeyHash(endHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                        NodeUpdater.set(composerImpl, setModifier, endMaterialized);
                        // Same rule as the start option: "Kein Ende" shows as chosen when the
                        // duration state holds null.
                        boolean noEnd = (Integer) durationState.getValue() == null;
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new Action(durationState, 6);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        AppUiUtils.renderFilterOption("Kein Ende", noEnd, false, true, false, buttonAccent, false, (ActionCallback) rememberedValue2, composerImpl, 12610950, 64);
                        composerImpl.endGroup(true);
                        // Closes the row opened first; removing or reordering these closes would
                        // misalign the node tree.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Here the captured values are the day labels and a holder of the selected
                    // position.
                    Iterable days = (List) firstValue;
                    IntStateHolder selectedIndex = (IntStateHolder) secondValue;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    UiComposer column2 = (UiComposer) composer;
                    int intValue = (Integer) changedFlags;
                    layoutScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) column2;
                    if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                        RoundedShape chipShape = RoundedShapes.rounded(12.0F);
                        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                        // The 40-unit spacer before the row and the 20-unit spacer after it are
                        // emitted outside the row node.
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(baseModifier, 40.0F));
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
                        RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new CardShape(20.0F, true, new ErrorReporter(18)), Alignments.rowVerticalAlignment, composerImpl, 6);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap currentCompositionLocalScope = composerImpl.currentLocalScope();
                        UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                        ComposeUiNodeCompanion.instance.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalScope);
                        Integer num = hashCode;
                        NodeUpdater.set(composerImpl, UiNodeSetters.setKeyHash, num);
                        NodeUpdater.applyHashChange(composerImpl, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, materialized);
                        // The replaceable group wraps the loop so that the variable number of day
                        // columns lives in its own group. It is closed by endGroup(false) after
                        // the loop.
                        composerImpl.startReplaceableGroup(1903466789);
                        int index = 0;
                        for (Object element : days) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CommonDefaults.throwIndexOverflow();
                                throw null;
                            }
                            String day = (String) element;
                            int selected;
                            // selected is 1 for the day whose position equals the holder's current
                            // index and 0 for every other day.
                            if (selectedIndex.getIntValue() == index) {
                                selected = 1;
                            } else {
                                selected = 0;
                            }
                            // The focus flag is remembered inside the loop, so each day gets its
                            // own slot and its own state, starting as false.
                            Object focusedValue = composerImpl.rememberedValue();
                            if (focusedValue == empty) {
                                focusedValue = DelayGate.mutableStateOf(Boolean.FALSE);
                                composerImpl.updateRememberedValue(focusedValue);
                            }
                            MutableStateValue focused = (MutableStateValue) focusedValue;
                            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
                            // Each day is a column holding a clickable text box and an indicator
                            // bar below it.
                            ColumnPolicy rememberColumnMeasurePolicy = Painters.columnLayout(CommonDefaults.columnArrangement, columnAlignment, composerImpl, 48);
                            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                            LocalValueMap columnLocalScope = composerImpl.currentLocalScope();
                            UiModifier columnModifier = ModifierMaterializer.materialize(composerImpl, baseModifier);
                            ComposeUiNodeCompanion.instance.getClass();
                            NodeConstructor columnConstructor = UiNodeSetters.constructor;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(columnConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                            NodeUpdater.set(composerImpl, setMeasurePolicy, rememberColumnMeasurePolicy);
                            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                            NodeUpdater.set(composerImpl, setLocalMap, columnLocalScope);
                            Integer columnKeyHash = columnHash;
                            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                            NodeUpdater.set(composerImpl, setKeyHash, columnKeyHash);
                            NodeApply applyKeyHash = UiNodeSetters.applyKeyHash;
                            NodeUpdater.applyHashChange(composerImpl, applyKeyHash);
                            NodeSetter setModifier = UiNodeSetters.setModifier;
                            NodeUpdater.set(composerImpl, setModifier, columnModifier);
                            Object rememberedValue3 = composerImpl.rememberedValue();
                            if (rememberedValue3 == empty) {
                                // Created once per day slot and given that day's focus flag; the
                                // flag is then read below for the border, background and text
                                // color.
                                rememberedValue3 = new GenreFilter(focused, 13);
                                composerImpl.updateRememberedValue(rememberedValue3);
                            }
                            UiModifier clipped = TextUtils2.clip(TextUtils2.onFocusChanged(baseModifier, (ComposableBlock) rememberedValue3), chipShape);
                            long borderColor;
                            // A focused day gets a 2.5-unit accent border and a white background
                            // at 15% alpha. Otherwise both the border and the background are
                            // transparent.
                            if ((Boolean) focused.getValue()) {
                                borderColor = accentColor;
                            } else {
                                borderColor = Colors.transparent;
                            }
                            UiModifier chipModifier = Arrangements.background(Arrangements.border(clipped, 2.5F, borderColor, chipShape),
                                    ((Boolean) focused.getValue()).booleanValue() ? Colors.withAlpha(Colors.white, 0.15F) : Colors.transparent, chipShape);
                            // The click action is keyed on the index alone, since the state holder
                            // it captures is the same object for every day.
                            boolean indexChanged = composerImpl.changedInt(index);
                            Object rememberedValue4 = composerImpl.rememberedValue();
                            if (indexChanged || rememberedValue4 == empty) {
                                rememberedValue4 = new ItemSelectAction(index, selectedIndex, 1);
                                composerImpl.updateRememberedValue(rememberedValue4);
                            }
                            // The chip becomes clickable, then focusable, then gets padding of 16
                            // horizontal and 8 vertical units inside its clipped, bordered
                            // background.
                            UiModifier paddedModifier = ComposeUtils.paddingSymmetric(FoundationUi.focusable(FoundationUi.clickable(chipModifier, false, null, (ActionCallback) rememberedValue4, 15), false, null, 3), 16.0F, 8.0F);
                            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.boxContentAlignment, false);
                            int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                            LocalValueMap boxLocalScope = composerImpl.currentLocalScope();
                            UiModifier boxModifier = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(columnConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composerImpl, setLocalMap, boxLocalScope);
                            NodeKeyHelper.updateKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                            NodeUpdater.set(composerImpl, setModifier, boxModifier);
                            androidx.compose.ui.text.TextStyle textStyle;
                            // Text is white only when the day is neither focused nor selected, and
                            // accent otherwise. E.g. with selected index 2, day 0 unfocused is
                            // white, while day 2 is accent even without focus.
                            textStyle = TextStyleSpec.of(!((Boolean) focused.getValue()).booleanValue() && selected == 0 ? Colors.white : accentColor, DelayGate.sp(18),
                                    FontWeights.medium, 0L, null, 0, 0L, 16777208);
                            FoundationUi.basicText(day, null, textStyle, null, 0, false, 0, 0, composerImpl, 0, 1018);
                            // Closes the text box, so the indicator bar below becomes a sibling
                            // inside the day's column.
                            composerImpl.endGroup(true);
                            // The indicator bar, 40 wide and 3 high, is always emitted. It is
                            // filled with accent only for the selected day and is transparent
                            // otherwise, so the column height does not change with selection.
                            BoxLayout.emptyBox(Arrangements.background(SizeModifiers.width(SizeModifiers.height(ComposeUtils.paddingEdges(baseModifier, 4.0F, 6.0F, 0.0F, 0.0F, 12), 3.0F), 40.0F),
                                    selected != 0 ? accentColor : Colors.transparent, RoundedShapes.rounded(2.0F)), composerImpl, 0);
                            // Closes the day's column, which keeps the per-item startNode and
                            // endGroup calls balanced.
                            composerImpl.endGroup(true);
                            index = nextIndex;
                        }
                        // Closes the replaceable loop group, then the row node.
                        composerImpl.endGroup(false);
                        composerImpl.endGroup(true);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(baseModifier, 20.0F));
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Here the captured values are the player preferences and a boolean state that
                    // drives the toggle.
                    PlayerPreferences preferences = (PlayerPreferences) firstValue;
                    StateValue reloadFlow = (StateValue) secondValue;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    UiComposer column3 = (UiComposer) composer;
                    int intValue = (Integer) changedFlags;
                    layoutScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) column3;
                    if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                        UiModifier cardModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        long white = Colors.white;
                        // Card styling: full width, white at 5% alpha as both background and
                        // 1-unit border, 12-unit rounded corners, and 20 units of inner padding.
                        UiModifier paddedCard = ComposeUtils.paddingAll(Arrangements.border(Arrangements.background(cardModifier, Colors.withAlpha(white, 0.05F), RoundedShapes.rounded(12.0F)), 1.0F, Colors.withAlpha(white, 0.05F),
                                RoundedShapes.rounded(12.0F)), 20.0F);
                        ColumnPolicy rememberColumnMeasurePolicy2 = Painters.columnLayout(CommonDefaults.columnArrangement, Alignments.columnAlignment, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap currentCompositionLocalScope3 = composerImpl.currentLocalScope();
                        UiModifier modifier4 = ModifierMaterializer.materialize(composerImpl, paddedCard);
                        ComposeUiNodeCompanion.instance.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rememberColumnMeasurePolicy2);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, currentCompositionLocalScope3);
                        Integer num = hashCode;
                        NodeUpdater.set(composerImpl, UiNodeSetters.setKeyHash, num);
                        NodeUpdater.applyHashChange(composerImpl, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, modifier4);
                        Text.render(PosterCardHelper.getString2(composerImpl, R.string.profile_reload_on_return_title), null, white, DelayGate.sp(16), FontWeights.regular, 0L, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 6.0F));
                        String description = PosterCardHelper.getString2(composerImpl, R.string.profile_reload_on_return_description);
                        long color = Colors.gray;
                        Text.render(description, null, color, DelayGate.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0,
                                262122);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 20.0F));
                        String str;
                        // The two string lookups sit in replaceable groups with distinct keys.
                        // Switching the flag therefore swaps groups instead of mixing their slots.
                        if ((Boolean) reloadFlow.getValue()) {
                            composerImpl.startReplaceableGroup(-1848654551);
                            str = PosterCardHelper.getString2(composerImpl, R.string.profile_reload_on_return_enabled);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(-1848512664);
                            str = PosterCardHelper.getString2(composerImpl, R.string.profile_reload_on_return_disabled);
                            composerImpl.endGroup(false);
                        }
                        boolean value5 = (Boolean) reloadFlow.getValue();
                        // color starts as the gray used for the description and becomes accent
                        // only while the flag is true.
                        if ((Boolean) reloadFlow.getValue()) {
                            color = accentColor;
                        }
                        long fontSize = DelayGate.sp(14);
                        RowWidth requiredWidth = new RowWidth(350.0F);
                        // The toggle handler is rebuilt when the preferences instance or the state
                        // changes.
                        boolean toggleChanged = composerImpl.changedInstance(preferences) | composerImpl.changed(reloadFlow);
                        Object rememberedValue5 = composerImpl.rememberedValue();
                        if (toggleChanged || rememberedValue5 == empty) {
                            rememberedValue5 = new ToggleHandler(preferences, (ValueState) reloadFlow, 0);
                            composerImpl.updateRememberedValue(rememberedValue5);
                        }
                        // The status row is 40 units high and gets a RowWidth of 350 units; the
                        // handler runs on activation.
                        Button.statusRow(str, value5, color, null, 40.0F, requiredWidth, fontSize, (ActionCallback) rememberedValue5, composerImpl, 1794048, 8);
                        // Closes the card column opened at the start of this branch.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Here the captured values are the app preferences and a TaskScope handed to
                    // the toggle and delay callbacks.
                    AppPreferences preferenceRepository = (AppPreferences) firstValue;
                    TaskScope coroutineScope = (TaskScope) secondValue;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    UiComposer column4 = (UiComposer) composer;
                    int intValue = (Integer) changedFlags;
                    // 15 is both the fallback delay before the preference flow emits and the first
                    // of the offered delay options.
                    Integer defaultDelay = 15;
                    layoutScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int executeFlag = intValue & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) column4;
                    if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
                        // Both preference flows are collected as state with defaults true and 15,
                        // so the card renders before any stored value arrives.
                        MutableStateValue protectionEnabledState = DelayGate.collectAsState(preferenceRepository.playerProtection, Boolean.TRUE, null, composerImpl, 48, 2);
                        MutableStateValue playerProtectionDelayState = DelayGate.collectAsState(preferenceRepository.playerProtectionDelay, defaultDelay, null, composerImpl, 48, 2);
                        UiModifier cardModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        long white = Colors.white;
                        UiModifier paddedCard = ComposeUtils.paddingAll(Arrangements.border(Arrangements.background(cardModifier, Colors.withAlpha(white, 0.05F), RoundedShapes.rounded(12.0F)), 1.0F, Colors.withAlpha(white, 0.05F),
                                RoundedShapes.rounded(12.0F)), 20.0F);
                        ColumnPolicy rememberColumnMeasurePolicy3 = Painters.columnLayout(CommonDefaults.columnArrangement, Alignments.columnAlignment, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValueMap localScope = composerImpl.currentLocalScope();
                        UiModifier modifier5 = ModifierMaterializer.materialize(composerImpl, paddedCard);
                        ComposeUiNodeCompanion.instance.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rememberColumnMeasurePolicy3);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, localScope);
                        Integer num = hashCode;
                        NodeUpdater.set(composerImpl, UiNodeSetters.setKeyHash, num);
                        NodeUpdater.applyHashChange(composerImpl, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, modifier5);
                        Text.render("OLED Video Schutz (Player)", null, white, DelayGate.sp(16), FontWeights.regular, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composerImpl, 1597830, 0, 262058);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 6.0F));
                        Text.render("Startet den Wurm-Schutz automatisch, wenn ein Video im Player pausiert ist.", null,
                                Colors.gray, DelayGate.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0, 262122);
                        PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 20.0F));
                        // The label, checked flag and button color all read the same enabled
                        // state, so they switch together.
                        String text = ((Boolean) protectionEnabledState.getValue()).booleanValue() ? "Player-Schutz: \u25cf Aktiviert"
                                : "Player-Schutz: \u25cb Deaktiviert";
                        boolean value7 = (Boolean) protectionEnabledState.getValue();
                        long buttonColor = ((Boolean) protectionEnabledState.getValue()).booleanValue() ? Colors.active : Colors.inactive;
                        long fontSize = DelayGate.sp(14);
                        RowWidth requiredWidth2 = new RowWidth(350.0F);
                        // The toggle is rebuilt when the scope, repository or enabled state
                        // changes, because it captures all three.
                        boolean toggleChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(preferenceRepository) | composerImpl.changed(protectionEnabledState);
                        Object rememberedValue6 = composerImpl.rememberedValue();
                        if (toggleChanged || rememberedValue6 == empty) {
                            rememberedValue6 = new ScreensaverToggle(1, coroutineScope, protectionEnabledState, preferenceRepository);
                            composerImpl.updateRememberedValue(rememberedValue6);
                        }
                        Button.statusRow(text, value7, buttonColor, null, 40.0F, requiredWidth2, fontSize, (ActionCallback) rememberedValue6, composerImpl, 1794048, 8);
                        // The delay picker appears only while protection is on. The else branch
                        // opens an empty group under a different key, so the two cases never share
                        // slots.
                        if ((Boolean) protectionEnabledState.getValue()) {
                            composerImpl.startReplaceableGroup(-579469021);
                            PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 20.0F));
                            Text.render("Aktivieren nach (Pause):", null, Colors.lightGray, DelayGate.sp(14), null, 0L, null, 0L, 0, false, 0,
                                    0, null, null, composerImpl, 24966, 0, 262122);
                            PosterCardHelper.emitEmptyNode(composerImpl, SizeModifiers.height(modifier, 10.0F));
                            // The offered delays are 15, 30, 60, 120 and 300, in this display
                            // order.
                            List delayOptions = CommonDefaults.listOf(new Integer[]{defaultDelay, 30, 60, 120, 300});
                            CardShape shape2 = new CardShape(10.0F, true, new ErrorReporter(18));
                            boolean delayChanged = composerImpl.changed(playerProtectionDelayState);
                            long delayAccent = this.accent;
                            // The options block is rebuilt when the accent, delay state, scope or
                            // repository changes. The accent is compared by value with
                            // changedLong.
                            boolean optionsChanged = composerImpl.changedLong(delayAccent) | delayChanged | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(preferenceRepository);
                            Object rememberedValue7 = composerImpl.rememberedValue();
                            if (optionsChanged || rememberedValue7 == empty) {
                                rememberedValue7 = new IntervalOptions(delayOptions, delayAccent, coroutineScope, preferenceRepository, playerProtectionDelayState, 1);
                                composerImpl.updateRememberedValue(rememberedValue7);
                            }
                            // The list receives only the shape and the remembered content block,
                            // which renders the delay options.
                            Card.list(null, null, null, shape2, null, null, false, null, (ComposableBlock) rememberedValue7, composerImpl, 24576, 495);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(-577792076);
                            composerImpl.endGroup(false);
                        }
                        // Closes the card column opened at the start of this branch.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Generic constructor with an explicit classId: the first value, the second value, then the
     * accent.
     */
    public SettingsSectionContent(Object obj, Object obj2, long j, int i) {
        this.classId = i;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.accent = j;
    }

    /**
     * Same role as the constructor above, but the accent comes first and the second value is a
     * StateValue, as branch 3 expects.
     */
    public SettingsSectionContent(long j, Object obj, StateValue state, int i) {
        this.classId = i;
        this.accent = j;
        this.firstValue = obj;
        this.secondValue = state;
    }
}
