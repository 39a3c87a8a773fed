/*
 * Composable content that lays out a search field inside a full-width column centered
 * horizontally, and wires its input, focus and key handling from the captured values. Each run
 * that is not skipped opens a column node, reads the current query text and builds three
 * remembered objects: the input-action lambda, the key handler and the value-change setter. The
 * first two are rebuilt when the values they capture change, and the setter is created once. A
 * spacer 16 high follows the field.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SearchBarContent implements Function3 {
    public final FocusTarget focusRequester;
    public final ActionCallback2 focusState;
    public final ArrayList items;
    public final ArrayList suggestions;
    public final MutableState2 query;
    public final CoroutineScope onSearch;
    public final long placeholderAlpha;
    public final MutableState2 queryState;
    public final ActionCallback2 trailing;

    public SearchBarContent(
            FocusTarget focusRequester,
            ActionCallback2 focusState,
            ArrayList items,
            ArrayList suggestions,
            MutableState2 query,
            CoroutineScope onSearch,
            long placeholderAlpha,
            MutableState2 queryState,
            ActionCallback2 trailing) {
        this.focusRequester = focusRequester;
        this.focusState = focusState;
        this.items = items;
        this.suggestions = suggestions;
        this.query = query;
        this.onSearch = onSearch;
        this.placeholderAlpha = placeholderAlpha;
        this.queryState = queryState;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Composer composer = (Composer) second;
        int changed = (Integer) third;
        // Mask 17 tests bits 0 and 4, so shouldRun is false only when bit 4 is set and bit 0 is
        // clear. For example, changed 16 gives false and 17 gives true. The first argument is
        // never read.
        boolean shouldRun = (changed & 17) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = ComposeUtils.padding(PaddingKt.fillMaxWidth(modifier, 1.0F), 60.0F, 0.0F, 2);
            ColumnPolicy policy = ColumnPolicies.columnPolicy(LayoutHelpers.columnArrangement, SharedDefaults.centerHorizontally, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 localMap = composerImpl.currentLocalMap();
            Modifier materialized = ContentColors.materialize(composerImpl, columnModifier);
            Function0 nodeConstructor = ComposeUiNodeCompanion.constructor;
            // Creates the column node while inserting and reuses it otherwise. The Updater calls
            // below must follow this branch so that they write to that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            Updater.set(composerImpl, ComposeUiNodeCompanion.setMeasurePolicy, policy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(composerImpl, ComposeUiNodeCompanion.setKeyHash, keyHashValue);
            Updater.apply(composerImpl, ComposeUiNodeCompanion.keyHashApplier);
            Updater.set(composerImpl, ComposeUiNodeCompanion.setModifier, materialized);
            MutableState2 queryState = this.queryState;
            // Only the plain text of the stored input value is passed to the field.
            String text = ((TextInputValue) queryState.getValue()).annotated.text;
            FocusTarget focusRequester = this.focusRequester;
            boolean focusChanged = composerImpl.changedInstance(focusRequester);
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Rebuilt when focusRequester is a different instance or nothing is stored yet, so the
            // action always captures the current requester.
            if (focusChanged || remembered == empty) {
                remembered = new CapturedLambda(22, focusRequester);
                composerImpl.updateRememberedValue(remembered);
            }

            ComposableBlock searchAction = (ComposableBlock) remembered;
            InputActions actions = new InputActions(searchAction, 62);
            Modifier focusModifier = ComposeUtils.withFocus(modifier, this.focusState);
            ArrayList items = this.items;
            boolean itemsChanged = composerImpl.changedInstance(items);
            ArrayList suggestions = this.suggestions;
            // A change in items, suggestions, query, onSearch or focusRequester rebuilds the key
            // handler that is remembered below.
            boolean anyChanged = itemsChanged | composerImpl.changedInstance(suggestions);
            MutableState2 query = this.query;
            anyChanged = anyChanged | composerImpl.changed(query);
            CoroutineScope onSearch = this.onSearch;
            anyChanged = anyChanged | composerImpl.changedInstance(onSearch) | composerImpl.changedInstance(focusRequester);
            Object keyHandler = composerImpl.rememberedValue();
            if (anyChanged || keyHandler == empty) {
                keyHandler = new SearchKeyHandler(items, suggestions, onSearch, query, this.trailing, focusRequester);
                composerImpl.updateRememberedValue(keyHandler);
            }

            // The key handler is attached on top of the modifier that already carries focusState.
            Modifier fieldModifier = LayoutHelpers.attachHandler(focusModifier, (ComposableBlock) keyHandler);
            Object onValueChange = composerImpl.rememberedValue();
            // Created when nothing is stored yet and reused in later compositions.
            if (onValueChange == empty) {
                onValueChange = new StateSetter(queryState, 8);
                composerImpl.updateRememberedValue(onValueChange);
            }

            // Renders the field from the query text, setter, placeholder alpha, combined modifier,
            // placeholder text and actions, passing 24624 as the change mask.
            SearchField.render(text, (ComposableBlock) onValueChange, this.placeholderAlpha, fieldModifier, "Suche dr\u00fccken zum Tippen...", actions, composerImpl, 24624);
            PosterCardHelper.emitEmptyNode(composerImpl, PaddingKt.height(modifier, 16.0F));
            // Closes the column node opened above. When the body is skipped, skipToGroupEnd takes
            // its place.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
