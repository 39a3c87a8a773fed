/*
 * Renders one row of an actor list, choosing between two row layouts by the mode fixed at
 * construction. The mode-0 constructor captures ActorItem rows plus a party map, a filter list and
 * a coroutine scope. The mode-1 constructor captures BackendActor rows plus two lists and two
 * mutable states. invoke() receives the row's scope, index, composer and change bitmask, and uses
 * the bitmask to decide whether to recompose. It then caches each action object in the composer's
 * remembered slots, rebuilding one only when the inputs it captures have changed, and finishes by
 * handing a chained Modifier and a press listener to a row renderer.
 */
package unnamed;

import com.example.jellyclient2025.api.BackendActor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActorListComposable implements ComposableLambda2 {
    // Selects which item renderer invoke() runs: 0 for ActorItem rows, 1 for BackendActor rows.
    public final int mode;
    /**
     * Rows read by position; invoke() calls get(index), so the index it receives must lie within
     * this list's size.
     */
    public final List actors;
    /**
     * External callback applied only to the first row: in mode 0 only when non-null, in mode 1
     * only when both lists are empty.
     */
    public final ActionCallback2 state;
    /**
     * A Map of party data in mode 0, passed to each row's actions; an ArrayList in mode 1, only
     * tested for emptiness.
     */
    public final Object extras;
    /**
     * In mode 0, handed to the press-handling action; in mode 1, an ArrayList that must be empty
     * for the first row to receive the external state.
     */
    public final List filters;
    /**
     * A CoroutineScope in mode 0; in mode 1, a MutableState2 holding the label of the currently
     * selected row.
     */
    public final Object selection;
    public final long timeoutMillis;
    public final NavigationHost navigator;
    /**
     * An ActionHandler in mode 0; in mode 1, a MutableState2 whose Boolean value suppresses the
     * selection effect when true.
     */
    public final Object flagState;

    /**
     * Builds a mode-0 renderer; the Map and CoroutineScope arguments are stored in the
     * Object-typed fields and cast back inside invoke().
     */
    public ActorListComposable(List actors, ActionCallback2 state, Map extras, List filters, CoroutineScope selection, long timeoutMillis, NavigationHost navigator, ActionHandler flagState) {
        this.mode = 0;
        this.actors = actors;
        this.state = state;
        this.extras = extras;
        this.filters = filters;
        this.selection = selection;
        this.timeoutMillis = timeoutMillis;
        this.navigator = navigator;
        this.flagState = flagState;
    }

    /**
     * Builds a mode-1 renderer; the two MutableState2 arguments go into the selection and
     * flagState fields.
     */
    public ActorListComposable(List actors, long timeoutMillis, ArrayList filters, ArrayList extras, ActionCallback2 state, MutableState2 selection, NavigationHost navigator, MutableState2 flagState) {
        this.mode = 1;
        this.actors = actors;
        this.timeoutMillis = timeoutMillis;
        this.filters = filters;
        this.extras = extras;
        this.state = state;
        this.selection = selection;
        this.navigator = navigator;
        this.flagState = flagState;
    }

    /**
     * Arguments are the row's BoxScope, its Integer index, the Composer and an Integer change
     * bitmask; the result is always Unit.
     */
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int modeValue = this.mode;
        ActionCallback2 stateRef = this.state;
        List filtersRef = this.filters;
        Modifier emptyModifier = ModifierCompanion.INSTANCE;
        Object empty = ComposerCompanion.EMPTY;
        List actorsRef = this.actors;
        // navigatorRef holds flagState and stateFlowRef holds selection; the branches cast them to
        // the type their constructor stored.
        Object navigatorRef = this.flagState;
        NavigationHost hostRef = this.navigator;
        Unit unitRef = Unit.INSTANCE;
        Object paramRef = this.extras;
        Object stateFlowRef = this.selection;
        switch (modeValue) {
            case 0: {
                BoxScope boxScope = (BoxScope) arg1;
                int index = ((Number) arg2).intValue();
                Composer composer = (Composer) arg3;
                int changed = ((Number) arg4).intValue();
                Map partyInfo = (Map) paramRef;
                // When bits 2 and 4 are both clear, asks the composer whether the scope changed
                // and records 4 for changed or 2 for unchanged; bits 16 and 32 do the same for the
                // index.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedInstance(boxScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                // Masks bits 1, 2, 16 and 128. The result is false only when the scope and index
                // are both recorded as unchanged, bit 128 is set and bit 1 is clear; for example
                // 18|128 gives exactly 146.
                boolean skip = (changed & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, skip)) {
                    ActorItem actorItem = (ActorItem) actorsRef.get(index);
                    composerImpl.startReplaceGroup(295854293);
                    Object obj = composerImpl.rememberedValue();
                    ActionCallback2 activeState;
                    // An empty slot yields a fresh handle from HandleMap.create; otherwise the
                    // remembered object is reused.
                    if (obj == empty) {
                        ActionCallback2 value_c = HandleMap.create(composerImpl);
                        obj = value_c;
                    }
                    activeState = (ActionCallback2) obj;
                    // The first item uses the externally supplied state when one is given.
                    ActionCallback2 resolvedState = (index == 0 && stateRef != null) ? stateRef : activeState;
                    // Uses | rather than || so every changed() query runs on every pass. The index
                    // test re-asks the composer only when bits 16–64 record neither unchanged nor
                    // changed: after the index check sets 16, (16^48)=32 is not above 32, so no
                    // query is made.
                    boolean changedState = composerImpl.changed(partyInfo) | (((changed & 112) ^ 48) > 32 && composerImpl.changedInt(index) || (changed & 48) == 32) | composerImpl.changedInstance(resolvedState);
                    Object actionObj = composerImpl.rememberedValue();
                    if (changedState || actionObj == empty) {
                        actionObj = new SelectionAction(partyInfo, index, resolvedState, 0);
                        composerImpl.updateRememberedValue(actionObj);
                    }
                    // Registers the selection action as a disposable effect keyed on Unit.
                    ComposeUtils.disposableEffect(unitRef, (ComposableBlock) actionObj, composerImpl);
                    String actorLabel = actorItem.title;
                    String secondaryLabel = actorItem.subtitle;
                    // The modifier chain layers the resolved state, then the click action, then
                    // the list action; each action is rebuilt only if the inputs it captured
                    // changed.
                    Modifier composedModifier = ComposeUtils.withAction(emptyModifier, resolvedState);
                    boolean clickChanged = composerImpl.changedInstance(actorItem);
                    clickChanged |= (((changed & 112) ^ 48) > 32 && composerImpl.changedInt(index)) || (changed & 48) == 32;
                    Object actionObj2 = composerImpl.rememberedValue();
                    if (clickChanged || actionObj2 == empty) {
                        actionObj2 = new ActorClickAction(actorItem, index);
                        composerImpl.updateRememberedValue(actionObj2);
                    }
                    ComposableBlock clickAction = (ComposableBlock) actionObj2;
                    Modifier modifierWithPadding = TextUtils2.attachHandler(composedModifier, clickAction);
                    boolean pressChanged = (((changed & 112) ^ 48) > 32 && composerImpl.changedInt(index)) || (changed & 48) == 32;
                    pressChanged |= composerImpl.changed(filtersRef);
                    pressChanged |= composerImpl.changed((CoroutineScope) stateFlowRef);
                    pressChanged |= composerImpl.changed(partyInfo);
                    Object selectionAction = composerImpl.rememberedValue();
                    if (pressChanged || selectionAction == empty) {
                        CoroutineScope cs = (CoroutineScope) stateFlowRef;
                        ActionHandler ah = (ActionHandler) navigatorRef;
                        selectionAction = new ActorListAction(index, filtersRef, cs, ah, partyInfo);
                        composerImpl.updateRememberedValue(selectionAction);
                    }
                    Modifier modifierWithBoxing = AlignmentCompanion.attachBlock(modifierWithPadding, (ComposableBlock) selectionAction);
                    boolean clickNavChanged = composerImpl.changed(hostRef) | composerImpl.changedInstance(actorItem);
                    Object listenerObj = composerImpl.rememberedValue();
                    if (clickNavChanged || listenerObj == empty) {
                        int mode = 0;
                        listenerObj = new ActorPressAction(mode, hostRef, actorItem);
                        composerImpl.updateRememberedValue(listenerObj);
                    }
                    ActionCallback clickListener = (ActionCallback) listenerObj;
                    // Press listener mode 0 selects the ActorItem behaviour of ActorPressAction.
                    ActorSection.render(actorLabel, secondaryLabel, timeoutMillis, clickListener, modifierWithBoxing, 0, composerImpl, 0);
                    composerImpl.endReplaceGroup(false);
                } else {
                    // Skipped rows leave the composer's group untouched, reusing the previous
                    // output.
                    composerImpl.skipToGroupEnd();
                }
                return unitRef;
            }
            default: {
                BoxScope boxScope = (BoxScope) arg1;
                int index = ((Number) arg2).intValue();
                Composer composer = (Composer) arg3;
                int changed = ((Number) arg4).intValue();
                MutableState2 ms1 = (MutableState2) navigatorRef;
                MutableState2 ms2 = (MutableState2) stateFlowRef;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedInstance(boxScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                boolean skip = (changed & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, skip)) {
                    BackendActor backendActor = (BackendActor) actorsRef.get(index);
                    composerImpl.startReplaceGroup(-859240410);
                    Object obj = composerImpl.rememberedValue();
                    ActionCallback2 activeState;
                    if (obj == empty) {
                        ActionCallback2 value_c = HandleMap.create(composerImpl);
                        obj = value_c;
                    }
                    activeState = (ActionCallback2) obj;
                    // The row's selection key; the selection state stores labels in this same
                    // form.
                    String label = "actor_" + backendActor.getName();
                    // The effect is launched only when the flag is false and the selected label
                    // equals this row's label. Each branch opens its own group key, so the
                    // composer can tell the two outcomes apart between passes.
                    if ((Boolean) ms1.getValue() || !TextUtils2.areEqual((String) ms2.getValue(), label)) {
                        composerImpl.startReplaceGroup(-858834125);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-859087829);
                        Object actionObj = composerImpl.rememberedValue();
                        if (actionObj == empty) {
                            // Created once per slot; later passes reuse it regardless of label
                            // changes.
                            actionObj = new ActorSelectionEffect(activeState, ms1, null, 11);
                            composerImpl.updateRememberedValue(actionObj);
                        }
                        ComposeUtils.launchedEffect(composerImpl, (Function2) actionObj, unitRef);
                        composerImpl.endReplaceGroup(false);
                    }
                    String name = backendActor.getName();
                    String imageRef = backendActor.getImage();
                    int maxItemsParam = index;
                    // The external state is attached only to index 0, and only when both captured
                    // lists are empty.
                    Modifier resolvedModifier = (maxItemsParam == 0 && ((ArrayList) filtersRef).isEmpty() && ((ArrayList) paramRef).isEmpty()) ? ComposeUtils.withAction(emptyModifier, stateRef) : emptyModifier;
                    boolean clickChanged = composerImpl.changedInstance(ms2) | composerImpl.changedInstance(label);
                    Object onStartObj = composerImpl.rememberedValue();
                    if (clickChanged || onStartObj == empty) {
                        // Rebuilt when the selection state or the label differs, so the handler
                        // always writes the current row's label.
                        onStartObj = new ActorLabelEffect(label, ms2, 1);
                        composerImpl.updateRememberedValue(onStartObj);
                    }
                    Modifier baseModifier = ComposeUtils.withAction(resolvedModifier, activeState);
                    Modifier modifierWithPadding = TextUtils2.attachHandler(baseModifier, (ComposableBlock) onStartObj);
                    boolean clickNavChanged = composerImpl.changed(hostRef) | composerImpl.changedInstance(backendActor);
                    Object clickObj = composerImpl.rememberedValue();
                    if (clickNavChanged || clickObj == empty) {
                        int mode = 3;
                        // Press listener mode 3 is the BackendActor variant; it is rebuilt when
                        // the host or actor instance changes.
                        clickObj = new ActorPressAction(mode, hostRef, backendActor);
                        composerImpl.updateRememberedValue(clickObj);
                    }
                    ActionCallback clickListener = (ActionCallback) clickObj;
                    AppUiUtils.renderMovieInfo(48, timeoutMillis, (jc0) composerImpl, clickListener, (is2) modifierWithPadding, name, imageRef);
                    composerImpl.endReplaceGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitRef;
            }
        }
    }
}
