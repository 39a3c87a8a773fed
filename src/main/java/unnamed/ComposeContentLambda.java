/*
 * Holds three unrelated composable content bodies in one class, and invoke picks one by
 * stateIndex, which each constructor fixes: 0 for a screen frame, 1 for a search row, 2 for a
 * horizontally scrolling cast list. The constructors store their captures in shared fields, and
 * each branch casts them back, so a field's runtime type depends on which constructor ran. Every
 * branch reads the change flags, skips its whole body when told to, and otherwise emits nodes
 * through paired start and end calls on the composer. Callbacks and derived values are kept in
 * remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import com.example.jellyclient2025.MainActivity;
import com.example.jellyclient2025.api.CastCrew;
import com.example.jellyclient2025.api.CastMember;
import com.example.jellyclient2025.api.SeriesFullDetailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * invoke takes the composer as its second argument and the change flags as its third; the first
 * argument is never read.
 */
public final class ComposeContentLambda implements ContentLambda3 {
    /**
     * Branch selector set by the constructor: 0 and 1 choose their own cases, and 2 falls to the
     * default case.
     */
    public final int stateIndex;
    /**
     * Branch 0 holds the IntStateHolder whose value keys the content group, branch 1 the list
     * passed to searchRow, and branch 2 the string used for the effect key and the cast loader.
     */
    public final Object capture1;
    /**
     * Branch 0 reads it as the state whose null value means loading, branch 1 as the search query,
     * and branch 2 as the expanded flag given to the effect.
     */
    public final MutableState2 capture2;
    /**
     * Branch 0 reads it as the value passed to ToggleSwitch, branch 1 as the Boolean that disables
     * the search row, and branch 2 as the series details holding the cast.
     */
    public final MutableState2 capture3;
    /**
     * Color passed on unchanged: to showOverlay and the curtain spinner in branch 0, to searchRow
     * in branch 1, and to CastLoader in branch 2.
     */
    public final long color;
    /**
     * Branch 0 holds the MainActivity, branch 1 the ActionCallback2, and branch 2 the TaskScope.
     */
    public final Object capture6;
    /**
     * Branch 0 holds the state with the optional overlay selection pair; branches 1 and 2 hold the
     * NavigationHost.
     */
    public final Object capture5;

    /**
     * Builds the search-row variant (stateIndex 1).
     */
    public ComposeContentLambda(ArrayList arrayList, NavigationHost navigationHost, long j, MutableState2 mutableState2, ActionCallback2 actionCallback2, MutableState2 mutableState22) {
        this.stateIndex = 1;
        this.capture1 = arrayList;
        this.capture5 = navigationHost;
        this.color = j;
        this.capture2 = mutableState2;
        this.capture6 = actionCallback2;
        this.capture3 = mutableState22;
    }

    /**
     * Builds the screen-frame variant (stateIndex 0).
     */
    public ComposeContentLambda(IntStateHolder intStateHolder, MutableState2 state, MainActivity mainActivity, MutableState2 state2, MutableState2 mutableState2, long j) {
        this.stateIndex = 0;
        this.capture1 = intStateHolder;
        this.capture2 = state;
        this.capture6 = mainActivity;
        this.capture3 = state2;
        this.capture5 = mutableState2;
        this.color = j;
    }

    /**
     * Builds the cast-list variant (stateIndex 2).
     */
    public ComposeContentLambda(String str, MutableState2 mutableState2, MutableState2 mutableState22, long j, NavigationHost navigationHost, TaskScope taskScope) {
        this.stateIndex = 2;
        this.capture1 = str;
        this.capture2 = mutableState2;
        this.capture3 = mutableState22;
        this.color = j;
        this.capture5 = navigationHost;
        this.capture6 = taskScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.stateIndex) {
            case 0:
                {
                    IntStateHolder intStateHolder = (IntStateHolder) this.capture1;
                    ValueState state = this.capture2;
                    MainActivity mainActivity = (MainActivity) this.capture6;
                    ValueState state2 = this.capture3;
                    MutableState2 mutableState2 = (MutableState2) this.capture5;
                    long j = this.color;
                    ComposeContextImpl composer = (ComposeContextImpl) obj2;
                    int intValue = (Integer) obj3;
                    BoxAlignment centerStart = UiConstants.centerStart;
                    // (flags & 0x11) == 16 means nothing changed and the content may be skipped
                    boolean mustRun = (intValue & 0x11) != 16;
                    // The low bit of the flags forces composition; when shouldCompose returns
                    // false the branch only calls skipToGroupEnd and emits nothing.
                    if (composer.shouldCompose(intValue & 1, mustRun)) {
                        FillModifier fill = LayoutModifiers.FILL;
                        BoxAlignment center = UiConstants.center;
                        // The outer box centers its children inside a node that fills the
                        // available space.
                        LayoutPolicy outerPolicy = BoxLayouts.boxPolicy(center, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap locals = composer.currentLocalMap();
                        UiModifier outerModifier = ModifierSupport.materialize(composer, fill);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // A node is created with CONSTRUCTOR while inserting and the existing one
                        // is reused otherwise; every box below repeats this pattern before setting
                        // its properties.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        // Measure policy, locals, key hash and modifier are written to the current
                        // node; the key hash is applied through KEY_HASH_UPDATE right after it is
                        // set.
                        NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        NodeUpdater.set(composer, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdater.set(composer, setKeyHash, keyHashValue);
                        NodeAction keyHashUpdate = NodeSetters.KEY_HASH_UPDATE;
                        NodeUpdater.apply(composer, keyHashUpdate);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.set(composer, setModifier, outerModifier);
                        // The group is keyed by the int state's current value, so a different
                        // value gives the content inside a new group identity instead of updating
                        // the old one.
                        composer.startKeyedGroup(((IntStateValue) intStateHolder).getIntValue(), 1063592620, null, 0);
                        // A non-null state value shows the toggle and an optional overlay; null
                        // shows only a loading indicator in an alignment box.
                        if ((Boolean) state.getValue() != null) {
                            composer.startReplaceGroup(-1388312183);
                            UiModifier innerModifier = LayoutFunctions.wrapModifier(fill);
                            LayoutPolicy innerPolicy = BoxLayouts.boxPolicy(center, false);
                            int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap innerLocals = composer.currentLocalMap();
                            UiModifier innerMaterialized = ModifierSupport.materialize(composer, innerModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                            NodeUpdater.set(composer, setLocals, innerLocals);
                            ComposeInlines.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                            NodeUpdater.set(composer, setModifier, innerMaterialized);
                            PrefsStore prefs = mainActivity.prefs;
                            // Missing prefs is reported through throwUninitialized, and the throw
                            // that follows ends the method if that call returns.
                            if (prefs == null) {
                                UiSupport.throwUninitialized("prefs");
                                throw null;
                            }
                            Boolean bool = (Boolean) state.getValue();
                            // The toggle gets the prefs plus the current values of both states;
                            // reading them here subscribes this content to their changes.
                            UiHelpers.ToggleSwitch(prefs, bool, (Boolean) state2.getValue(), null, composer, 0);
                            // Closes the inner box node opened above.
                            composer.end(true);
                            ValuePair selection = (ValuePair) mutableState2.getValue();
                            // With no selection an empty replace group is still emitted, so both
                            // outcomes keep the same group structure.
                            if (selection == null) {
                                composer.startReplaceGroup(-1387871085);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1387871084);
                                int selectedIndex = ((Number) selection.first).intValue();
                                String selectedName = (String) selection.second;
                                // The dismiss callback is built only on the first pass, when the
                                // slot still holds EMPTY, and is reused afterwards.
                                Object rememberedValue = composer.rememberedValue();
                                if (rememberedValue == ComposerCompanion.EMPTY) {
                                    rememberedValue = new StateCallbackLambda(mutableState2, 7);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                // The pair's first element is read as the int index and the second
                                // as the name passed to the overlay.
                                mainActivity.showOverlay(selectedIndex, selectedName, j, (ActionCallback) rememberedValue, composer, 3072);
                                composer.end(false);
                            }
                            // Closes the replace group of the loaded case.
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1387413679);
                            LayoutPolicy loadingPolicy = BoxLayouts.boxPolicy(centerStart, false);
                            int loadingKeyHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap loadingLocals = composer.currentLocalMap();
                            UiModifier loadingModifier = ModifierSupport.materialize(composer, fill);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, loadingPolicy);
                            NodeUpdater.set(composer, setLocals, loadingLocals);
                            ComposeInlines.updateKeyHash(loadingKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                            NodeUpdater.set(composer, setModifier, loadingModifier);
                            // Loading spinner in the surface color, placed in a box aligned to
                            // centerStart.
                            LoadingIndicator.draw(null, ThemeColors.surface, 0.0F, 0L, 0, 0.0F, composer, 48, 61);
                            composer.end(true);
                            composer.end(false);
                        }
                        // Closes the keyed group opened before the loaded and loading cases.
                        composer.end(false);
                        // The curtain animates toward full opacity while curtainVisible is true
                        // and toward zero otherwise.
                        float f = ((Boolean) AppState.curtainVisible.getValue()).booleanValue() ? 1.0F : 0.0F;
                        EasingCurve easing = Easings.standard;
                        // Animated alpha labelled GlobalCurtain; its value changes over several
                        // frames after the flag flips, not at once.
                        ValueState curtainAlpha = FloatAnimations.animate(f, new TimedTween(5000, 100, easing), "GlobalCurtain", composer, 3072, 20);
                        // The curtain box exists only while the animated alpha is above zero, so
                        // once a fade-out finishes no node remains.
                        if (((Number) curtainAlpha.getValue()).floatValue() > 0.0F) {
                            composer.startReplaceGroup(-1385774647);
                            // Fills the space with the base color at the animated alpha and lifts
                            // it to z-index 9999 so it draws above the content emitted before it.
                            UiModifier curtainModifier = LayerModifiers.zIndex(BackgroundModifiers.background(fill, ThemeColors.withAlpha(ThemeColors.base, ((Number) curtainAlpha.getValue()).floatValue()), LayoutFunctions.RECTANGLE),
                                    9999.0F);
                            LayoutPolicy curtainPolicy = BoxLayouts.boxPolicy(centerStart, false);
                            int curtainKeyHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap curtainLocals = composer.currentLocalMap();
                            UiModifier curtainMaterialized = ModifierSupport.materialize(composer, curtainModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, curtainPolicy);
                            NodeUpdater.set(composer, setLocals, curtainLocals);
                            ComposeInlines.updateKeyHash(curtainKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                            NodeUpdater.set(composer, setModifier, curtainMaterialized);
                            // The spinner appears only when the curtain is nearly opaque: at alpha
                            // 0.5 only the tinted box shows, at 0.9 the spinner in color j is
                            // drawn on top.
                            if (((Number) curtainAlpha.getValue()).floatValue() > 0.8F) {
                                composer.startReplaceGroup(1502443873);
                                LoadingIndicator.draw(null, j, 3.0F, 0L, 0, 0.0F, composer, 384, 57);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1502714875);
                                composer.end(false);
                            }
                            // Closes the curtain box node and then its replace group.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1384835750);
                            composer.end(false);
                        }
                        // Closes the outer box node opened at the start of the branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return VoidResult.INSTANCE;
                }
            case 1:
                {
                    ArrayList arrayList = (ArrayList) this.capture1;
                    NavigationHost navigationHost = (NavigationHost) this.capture5;
                    long j2 = this.color;
                    MutableState2 mutableState22 = this.capture2;
                    ActionCallback2 actionCallback2 = (ActionCallback2) this.capture6;
                    MutableState2 mutableState23 = this.capture3;
                    ComposeContextImpl composer2 = (ComposeContextImpl) obj2;
                    int intValue2 = (Integer) obj3;
                    Object empty = ComposerCompanion.EMPTY;
                    // Same skip test as the other branches: 0x11 masked to exactly 16 lets the
                    // body be skipped.
                    boolean mustRun = (intValue2 & 0x11) != 16;
                    if (composer2.shouldCompose(intValue2 & 1, mustRun)) {
                        // Reading the query here makes this block recompose when it changes.
                        String query = (String) mutableState22.getValue();
                        boolean changed = composer2.changed(mutableState22);
                        Object rememberedValue = composer2.rememberedValue();
                        // The query-change handler is rebuilt when the query state instance
                        // changes or on the first pass.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new StateInputLambda(mutableState22, 24);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        ComposableBlock onQueryChange = (ComposableBlock) rememberedValue;
                        Object rememberedValue2 = composer2.rememberedValue();
                        // The handler built on the disable state is created once and kept for
                        // later passes.
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new StateActionLambda(mutableState23, 21);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        // The row is enabled only while the disable flag is false and a query is
                        // present: query "a" with flag false enables it, and flag true disables it
                        // whatever the query.
                        UiSupport.searchRow("search_row_movies", arrayList, navigationHost, j2, query, onQueryChange, (ActionCallback) rememberedValue2,
                                !(Boolean) mutableState23.getValue() && (String) mutableState22.getValue() != null, actionCallback2, composer2, 102236166);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return VoidResult.INSTANCE;
                }
            default:
                {
                    String str = (String) this.capture1;
                    MutableState2 mutableState24 = this.capture2;
                    ValueState state3 = this.capture3;
                    long j3 = this.color;
                    NavigationHost navigationHost2 = (NavigationHost) this.capture5;
                    TaskScope taskScope = (TaskScope) this.capture6;
                    ComposeContextImpl composer3 = (ComposeContextImpl) obj2;
                    int intValue3 = (Integer) obj3;
                    Object empty = ComposerCompanion.EMPTY;
                    boolean mustRun = (intValue3 & 0x11) != 16;
                    if (composer3.shouldCompose(intValue3 & 1, mustRun)) {
                        // Walks details, cast_crew and main cast, stopping at the first null, so
                        // any missing level leaves mainCast null.
                        SeriesFullDetailsResponse seriesFullDetailsResponse = (SeriesFullDetailsResponse) state3.getValue();
                        CastCrew castCrew;
                        List<CastMember> mainCast;
                        if (seriesFullDetailsResponse != null && (castCrew = seriesFullDetailsResponse.getCast_crew()) != null) {
                            mainCast = castCrew.getMainCast();
                        } else {
                            mainCast = null;
                        }
                        // A null or empty cast list emits only an empty replace group, so no
                        // column or list appears.
                        if (mainCast != null && !mainCast.isEmpty()) {
                            composer3.startReplaceGroup(-2063114368);
                            // One remembered scroll state is shared by the search job and the
                            // horizontal list.
                            RowScrollState scrollState = ScrollStates.remember(composer3);
                            boolean castChanged = composer3.changed(mainCast);
                            Object rememberedValue3 = composer3.rememberedValue();
                            // A new map from rememberNewMap is used when the cast list changes or
                            // on the first pass; otherwise the remembered map is reused.
                            Map map = (Map) (castChanged || rememberedValue3 == empty ? ComposeInlines.rememberNewMap(composer3) : rememberedValue3);
                            boolean keyChanged = composer3.changed(str);
                            Object rememberedValue4 = composer3.rememberedValue();
                            // The effect key joins str with a fixed label and is recomputed only
                            // when str changes.
                            if (keyChanged || rememberedValue4 == empty) {
                                rememberedValue4 = AppState.joinKey(str, "Besetzung");
                                composer3.updateRememberedValue(rememberedValue4);
                            }
                            String effectKey = (String) rememberedValue4;
                            Boolean expanded = (Boolean) mutableState24.getValue();
                            // Combined with | instead of ||, so every changed and changedInstance
                            // call runs on each pass instead of stopping at the first true one.
                            boolean jobChanged = composer3.changed(mutableState24) | composer3.changedInstance(mainCast) | composer3.changed(effectKey) | composer3.changed(scrollState) | composer3.changedInstance(map);
                            Object rememberedValue5 = composer3.rememberedValue();
                            if (jobChanged || rememberedValue5 == empty) {
                                // A new CastSearchJob receives the cast, key, scroll state,
                                // expanded state and map whenever any of the five inputs differs.
                                rememberedValue5 = new CastSearchJob(mainCast, effectKey, scrollState, mutableState24, map);
                                composer3.updateRememberedValue(rememberedValue5);
                            }
                            // The effect is keyed by the expanded value, the cast list and the
                            // effect key, and runs the remembered job.
                            LayoutFunctions.launchEffect(expanded, mainCast, effectKey, (CastSearchJob) rememberedValue5, composer3);
                            // Full-width column with padding values 0, 10, 0 and 0 passed to
                            // padding.
                            UiModifier columnModifier = LayoutFunctions.padding(UiSupport.fillWidth(ModifierRoot.BASE, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13);
                            ColumnPolicy columnPolicy = ColumnLayouts.policy(Arrangements.VERTICAL, UiConstants.columnAlignment, composer3, 0);
                            int keyHash = Long.hashCode(composer3.compositeKeyHash);
                            LocalMap locals = composer3.currentLocalMap();
                            UiModifier materialized = ModifierSupport.materialize(composer3, columnModifier);
                            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(constructor);
                            } else {
                                composer3.useNode();
                            }
                            NodeUpdater.set(composer3, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                            NodeUpdater.set(composer3, NodeSetters.SET_LOCALS, locals);
                            Integer keyHashValue = keyHash;
                            NodeUpdater.set(composer3, NodeSetters.SET_KEY_HASH, keyHashValue);
                            NodeUpdater.apply(composer3, NodeSetters.KEY_HASH_UPDATE);
                            NodeUpdater.set(composer3, NodeSetters.SET_MODIFIER, materialized);
                            // Items in the row are spaced 16 apart.
                            SpacedArrangement spacing = new SpacedArrangement(16.0F, true, new SpacingAlignment(18));
                            PaddingSpec contentPadding = LayoutFunctions.paddingValues(34.0F, 0.0F, 60.0F, 0.0F, 10);
                            // The list's item block is rebuilt if any of its seven inputs changes,
                            // including the color compared as a long.
                            boolean loaderChanged = composer3.changedInstance(mainCast) | composer3.changedInstance(map) | composer3.changed(str) | composer3.changedLong(j3) | composer3.changedInstance(navigationHost2) | composer3.changedInstance(taskScope) | composer3.changed(scrollState);
                            Object onCastClick = composer3.rememberedValue();
                            if (loaderChanged || onCastClick == empty) {
                                CastLoader castLoader = new CastLoader(mainCast, str, j3, navigationHost2, taskScope, scrollState, map);
                                composer3.updateRememberedValue(castLoader);
                                onCastClick = castLoader;
                            }
                            // The horizontal list uses the shared scroll state and the remembered
                            // CastLoader as its content block.
                            LazyRows.horizontalList(null, scrollState, contentPadding, spacing, null, null, false, null, (ComposableBlock) onCastClick, composer3, 24960, 489);
                            // Closes the column node and then the cast replace group.
                            composer3.end(true);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(-2057605916);
                            composer3.end(false);
                        }
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return VoidResult.INSTANCE;
                }
        }
    }
}
