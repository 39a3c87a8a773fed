/*
 * Composable item-content lambda with three shapes, picked through kind by the constructor called.
 * Kind 0 renders one sort option per category, kind 1 renders a row of two filter options for a
 * numeric value, and kind 2 renders a movie poster card. Each invoke reads the item at the given
 * position from items and checks whether the scope or position changed, to decide whether to run
 * or skip. It remembers its actions in the composer, so they are rebuilt only when their inputs
 * change. selectedState and focusState hold different value types per kind.
 */
package unnamed;

import com.example.jellyclient2025.api.MovieItem;

import java.util.List;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class MovieRowLambda implements ComposableLambda2 {
    /**
     * 0, 1 or 2, fixed by which constructor ran; it chooses the branch in invoke.
     */
    public final int kind;
    public final List items;
    /**
     * Passed unchanged to every rendered option or card.
     */
    public final long padding;
    /**
     * In kinds 0 and 1, a List whose size marks the last position. In kind 2, a NavigationHost
     * handed to the open action.
     */
    public final Object source;
    /**
     * Holds a String id in kinds 0 and 2 and an Integer in kind 1, as the casts in invoke show.
     */
    public final MutableState2 selectedState;
    /**
     * Holds a String in kind 0, an Integer in kind 1 and a Boolean in kind 2.
     */
    public final MutableState2 focusState;

    /**
     * Sets kind 0: items are categories, and list is the list whose size decides the last
     * position.
     */
    public MovieRowLambda(List items, long j, List list, MutableState2 selected, MutableState2 focus) {
        this.kind = 0;
        this.items = items;
        this.padding = j;
        this.source = list;
        this.selectedState = selected;
        this.focusState = focus;
    }

    @Override
    public final Object invoke(Object scopeInstance, Object index, Object composerInstance, Object changed) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        String noLabel = null;
        Object empty = ComposerCompanion.EMPTY;
        List items = this.items;
        MutableState2 selectedState = this.selectedState;
        MutableState2 focusState = this.focusState;
        Object source = this.source;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ReadableState focus = focusState;
                ReadableState selected = selectedState;
                BoxScope scope = (BoxScope) scopeInstance;
                int position = ((Number) index).intValue();
                Composer composer = (Composer) composerInstance;
                int changedFlags = ((Number) changed).intValue();
                int dirty;
                // Bits 1 and 2 of changedFlags describe the scope. When both are clear, the
                // composer is asked, adding 4 if the scope changed and 2 if not.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (((ComposerImpl) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                // The same check for the position, in bits 4 and 5, adding 32 if it changed and 16
                // if not.
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                }
                // shouldRun is false only when bit 0 is clear and bits 1, 4 and 7 are set. For
                // example, incoming 0 with both unchanged gives dirty 18, and 18 & 0x93 = 18, not
                // 146, so the body runs.
                boolean shouldRun = (dirty & 0x93) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 0 of dirty goes to shouldExecute as well; when it declines, skipToGroupEnd
                // passes over this item's content.
                if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
                    HomeCategory homeCategory = (HomeCategory) items.get(position);
                    composerImpl.startReplaceGroup(372696523);
                    // An option is active when the selected id equals the category id. Only then
                    // does it show the focus state's text; otherwise it shows null.
                    boolean isActive = TextUtils2.safeEquals((String) selected.getValue(), homeCategory.id);
                    String title = homeCategory.title;
                    String str = isActive ? (String) focus.getValue() : noLabel;
                    boolean isFirst = position == 0;
                    // The last position is judged by source's size, not by the size of items.
                    boolean isLast = position == ((List) source).size() - 1;
                    boolean categoryChanged = composerImpl.changed(homeCategory);
                    Object expr = composerImpl.rememberedValue();
                    // The click action is rebuilt when the category changed or nothing is
                    // remembered yet; otherwise the stored one is reused.
                    if (categoryChanged || expr == empty) {
                        expr = new CategorySelectAction(homeCategory, selected, focus, 1);
                        composerImpl.updateRememberedValue(expr);
                    }
                    ActionCallback onClick = (ActionCallback) expr;
                    AppUiUtils.renderSortOption(title, isActive, str, this.padding, isFirst, isLast, onClick, (jc0) composerImpl, 0);
                    // Closes the replace group opened above; each start in this branch is matched
                    // by an end before returning.
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                BoxScope scope = (BoxScope) scopeInstance;
                int position = ((Number) index).intValue();
                Composer composer = (Composer) composerInstance;
                int changedFlags = ((Number) changed).intValue();
                List list = (List) source;
                int dirty;
                // Same change-flag check as the kind 0 branch.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (((ComposerImpl) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int executeFlag = dirty & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
                    // Items here are numbers. The value serves both as the label text and as the
                    // key for the remembered actions.
                    int value = ((Number) items.get(position)).intValue();
                    composerImpl.startReplaceGroup(1088508699);
                    // Builds a full-width row holding two boxes of equal weight, with a 16-wide
                    // spacer between them and one option in each.
                    Modifier u = PaddingKt.fillMaxWidth(modifierCompanion, 1.0F);
                    BoxLayoutResult e = BoxKt.rowMeasurePolicy(AlignmentCompanion.startArrangement, Alignment.top, composerImpl, 0);
                    int i3 = Long.hashCode(composerImpl.compoundKeyHash);
                    Alignment2 l = composerImpl.currentLocals();
                    Modifier c = ContentColors.materializeModifier(composerImpl, u);
                    ComposeUiNodeCompanion.companion.getClass();
                    NodeConstructor j = ComposeUiNode.constructor;
                    composerImpl.startReusableNode();
                    // A new node is created while the composer is inserting; otherwise the current
                    // node is reused. Measure policy, locals, key hash, init and modifier are then
                    // applied in that order.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(j);
                    } else {
                        composerImpl.useNode();
                    }
                    DefaultContent j2 = ComposeUiNode.setMeasurePolicy;
                    Updater.set(composerImpl, j2, e);
                    DefaultContent j3 = ComposeUiNode.setLocals;
                    Updater.set(composerImpl, j3, l);
                    Integer keyHash = i3;
                    DefaultContent j4 = ComposeUiNode.setKeyHash;
                    Updater.set(composerImpl, j4, keyHash);
                    NodeInit j5 = ComposeUiNode.initNode;
                    Updater.init(composerImpl, j5);
                    DefaultContent j6 = ComposeUiNode.setModifier;
                    Updater.set(composerImpl, j6, c);
                    // First box: the start option, tied to selectedState.
                    Modifier u2 = InfoColor.weight(modifierCompanion, 1.0F);
                    AlignmentV alignmentV = Alignment.topStart;
                    TextLayout measurePolicy = BoxHelper.boxMeasurePolicy(alignmentV, false);
                    int i4 = Long.hashCode(composerImpl.compoundKeyHash);
                    Alignment2 l2 = composerImpl.currentLocals();
                    Modifier c2 = ContentColors.materializeModifier(composerImpl, u2);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(j);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, j2, measurePolicy);
                    Updater.set(composerImpl, j3, l2);
                    HandleMap.applyKeyHash(i4, composerImpl, j4, composerImpl, j5);
                    Updater.set(composerImpl, j6, c2);
                    String valueOf = String.valueOf(value);
                    Integer num = (Integer) selectedState.getValue();
                    // Checked when the selected value equals this value.
                    boolean z3 = num != null && num.intValue() == value;
                    boolean z;
                    // In-range marking needs both states set, with the value strictly above the
                    // start and at most the end. For example, with start 3 and end 7, values 5 and
                    // 7 are in range, while 3 (the checked one) and 8 are not.
                    if ((Integer) selectedState.getValue() != null && (Integer) focusState.getValue() != null) {
                        Integer num2 = (Integer) selectedState.getValue();
                        if (value > num2.intValue()) {
                            Integer num3 = (Integer) focusState.getValue();
                            if (value <= num3.intValue()) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    boolean z4 = position == list.size() - 1;
                    boolean d2 = composerImpl.changedInt(value);
                    Object expr2 = composerImpl.rememberedValue();
                    // Rebuilt only when value changed or nothing is remembered; the action is
                    // built from value, selectedState and 0.
                    if (d2 || expr2 == empty) {
                        expr2 = new SelectValueAction(value, selectedState, 0);
                        composerImpl.updateRememberedValue(expr2);
                    }
                    ActionCallback onSelectStart = (ActionCallback) expr2;
                    AppUiUtils.renderFilterOption(valueOf, z3, z, false, z4, this.padding, false, onSelectStart, (jc0) composerImpl, 1575936, 0);
                    // Closes the first box. Each startReusableNode here is matched by one
                    // end(true), three in all, and the replace group by the final end(false).
                    composerImpl.end(true);
                    // The 16-wide spacer between the two boxes.
                    PosterCardHelper.emitEmptyNode(composerImpl, PaddingKt.width(modifierCompanion, 16.0F));
                    Modifier u3 = InfoColor.weight(modifierCompanion, 1.0F);
                    TextLayout measurePolicy2 = BoxHelper.boxMeasurePolicy(alignmentV, false);
                    int i5 = Long.hashCode(composerImpl.compoundKeyHash);
                    Alignment2 l3 = composerImpl.currentLocals();
                    Modifier c3 = ContentColors.materializeModifier(composerImpl, u3);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(j);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, j2, measurePolicy2);
                    Updater.set(composerImpl, j3, l3);
                    HandleMap.applyKeyHash(i5, composerImpl, j4, composerImpl, j5);
                    Updater.set(composerImpl, j6, c3);
                    String valueOf2 = String.valueOf(value);
                    // Second box: the end option, checked when focusState equals this value; it
                    // never shows in-range marking.
                    Integer num4 = (Integer) focusState.getValue();
                    boolean z5 = num4 != null && num4.intValue() == value;
                    boolean z6 = position == list.size() - 1;
                    boolean d3 = composerImpl.changedInt(value);
                    Object expr3 = composerImpl.rememberedValue();
                    if (d3 || expr3 == empty) {
                        // Same remembering rule as the start option, built from focusState and 1.
                        expr3 = new SelectValueAction(value, focusState, 1);
                        composerImpl.updateRememberedValue(expr3);
                    }
                    ActionCallback onSelectEnd = (ActionCallback) expr3;
                    AppUiUtils.renderFilterOption(valueOf2, z5, false, false, z6, this.padding, false, onSelectEnd, (jc0) composerImpl, 3456, 64);
                    // Closes the second box, then the row, then the replace group, in that order.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope2 scope = (ColumnScope2) scopeInstance;
                int position = ((Number) index).intValue();
                Composer composer = (Composer) composerInstance;
                int changedFlags = ((Number) changed).intValue();
                // In kind 2, source is the navigation host passed to the open action.
                NavigationHost actions = (NavigationHost) source;
                int dirty;
                // Same change-flag check as the kind 0 branch.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (((ComposerImpl) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int executeFlag = dirty & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
                    // Items here are MovieItem entries.
                    MovieItem item = (MovieItem) items.get(position);
                    composerImpl.startReplaceGroup(-1122479009);
                    String stringRating = item.getImdb_rating();
                    Double parsed;
                    double rating;
                    // Falls back to the vote average, then to zero, when no IMDb rating parses.
                    if (stringRating == null || (parsed = StringParsing.toDoubleOrNull(stringRating)) == null) {
                        String voteAverage = item.getVote_average();
                        if (voteAverage != null) {
                            parsed = StringParsing.toDoubleOrNull(voteAverage);
                        } else {
                            parsed = null;
                        }
                        if (parsed == null) {
                            rating = 0.0;
                        } else {
                            rating = parsed;
                        }
                    } else {
                        rating = parsed;
                    }
                    String type = item.getType();
                    // 4K is flagged when the type contains "4k" in any letter case, for example
                    // "Movie 4K"; a null type gives false.
                    boolean isFourK = type != null && StringsKt.contains(type, "4k", true);
                    Object remembered = composerImpl.rememberedValue();
                    // The focus requester is created once through HandleMap.createAndRemember,
                    // then reused from the composer.
                    ActionCallback2 focusRequester = (ActionCallback2) (remembered == empty ? HandleMap.createAndRemember(composerImpl) : remembered);
                    String id = item.getJellyfin_id();
                    // When focusState is false and this card's id is the selected one, an
                    // ActorSelectionEffect goes to ComposeUtils.launchedEffect with Unit as its
                    // key. The effect is remembered on first pass and never rebuilt.
                    if (!(Boolean) focusState.getValue() && TextUtils2.safeEquals((String) selectedState.getValue(), id)) {
                        composerImpl.startReplaceGroup(-1122100872);
                        Object expr5 = composerImpl.rememberedValue();
                        if (expr5 == empty) {
                            expr5 = new ActorSelectionEffect(focusRequester, focusState, null, 1);
                            composerImpl.updateRememberedValue(expr5);
                        }
                        ComposeUtils.launchedEffect(composerImpl, (PairCallback) expr5, unit);
                        composerImpl.end(false);
                    } else {
                        // The other branch opens and closes an empty group under a different key,
                        // so either branch leaves exactly one group.
                        composerImpl.startReplaceGroup(-1121866388);
                        composerImpl.end(false);
                    }
                    String posterUrl = item.getPoster_url();
                    String title2 = item.getTitle();
                    String type2 = item.getType();
                    Modifier modifier1 = ComposeUtils.focusRequester(modifierCompanion, focusRequester);
                    // Using | rather than || makes both changed checks run on every pass. The
                    // label effect is rebuilt when selectedState or id changed.
                    boolean labelChanged = composerImpl.changed(selectedState) | composerImpl.changed(id);
                    Object expr7 = composerImpl.rememberedValue();
                    if (labelChanged || expr7 == empty) {
                        expr7 = new ActorLabelEffect(id, selectedState, 0);
                        composerImpl.updateRememberedValue(expr7);
                    }
                    // Attaches the label effect to the focus-requester modifier through
                    // TextUtils2.withDrawHandler.
                    Modifier composed = TextUtils2.withDrawHandler(modifier1, (ComposableBlock) expr7);
                    // The open action is rebuilt when the item, host, id or 4K flag changed;
                    // again, every check runs.
                    boolean changedAny = composerImpl.changedInstance(item) | composerImpl.changedInstance(actions) | composerImpl.changed(id) | composerImpl.changedBoolean(isFourK);
                    Object expr8 = composerImpl.rememberedValue();
                    if (changedAny || expr8 == empty) {
                        expr8 = new OpenMovieAction(item, actions, id, isFourK);
                        composerImpl.updateRememberedValue(expr8);
                    }
                    ActionCallback onClick = (ActionCallback) expr8;
                    // The card gets the poster, title, padding, 4K flag, type, the rating worked
                    // out above and the open action.
                    PosterCardHelper.MovieCard(posterUrl, title2, this.padding, composed, true, null, 0, isFourK, false, false, false, null, type2, false, rating,
                            null, onClick, 0, 0, null, composerImpl, 24576, 0, 962400);
                    // Closes the replace group opened for this item.
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets kind 2; the host becomes source.
     */
    public MovieRowLambda(List items, MutableState2 selected, long j, NavigationHost host, MutableState2 focus) {
        this.kind = 2;
        this.items = items;
        this.selectedState = selected;
        this.padding = j;
        this.source = host;
        this.focusState = focus;
    }

    /**
     * Sets kind 1; list becomes source.
     */
    public MovieRowLambda(List items, List list, long j, MutableState2 selected, MutableState2 focus) {
        this.kind = 1;
        this.items = items;
        this.source = list;
        this.padding = j;
        this.selectedState = selected;
        this.focusState = focus;
    }
}
