/*
 * Packs many unrelated two-argument callbacks into one Function2: the constructor stores a kind
 * code and two captured objects, and invoke switches on kind, casting both captures and both call
 * arguments to the types that branch expects. Most branches either forward to a rendering helper
 * with the composer or run a composable body guarded by the composer's skip check. Others resolve
 * a label, release slot contents, compute grid column sizes and offsets, measure a lazy layout or
 * fill a text context menu. A kind that does not match the captured objects fails with a
 * ClassCastException at the first cast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.tv.material3.MaterialThemeKt;
import androidx.tv.material3.Typography;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 11 each have a case, and any other value falls through to
     * the context-menu branch.
     */
    public final int kind;
    /**
     * First captured value, whose type depends on kind, for example the primary label function for
     * kind 0 or the grid spec for kind 4.
     */
    public final Object first;
    /**
     * Second captured value, read with the same kind-dependent type as first.
     */
    public final Object second;

    public ComposeLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Resolves a label for arg2 in order: the primary function's result, then the
            // fallback's, then the empty string when both return null. The integer argument is
            // unboxed but its value is not used.
            case 0:
                {
                    Function1 primary = (Function1) first;
                    Function1 fallback = (Function1) second;
                    ((Integer) arg).intValue();
                    String label = (String) primary.invoke(arg2);
                    if (label == null) {
                        label = (String) fallback.invoke(arg2);
                        if (label == null) {
                            label = "";
                        }
                    }
                    return label;
                }
            // Re-enters the list renderer with the captured arguments; getClass only forces a null
            // check on the boxed mask, and updateChangedFlags(1) is passed in its place.
            case 1:
                {
                    List list = (List) first;
                    Collection collection = (Collection) second;
                    Composer composer = (Composer) arg;
                    ((Integer) arg2).getClass();
                    HomeUiHelpers.renderList(list, collection, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            // Releases a slot value by its runtime type: an UpdateRequest goes to the node
            // callbacks, a PendingRequest is left alone, and a ClosableItem or ScopeUpdate is
            // first recorded at index in the slot writer and then deactivated or released. Any
            // other value is ignored.
            case 2:
                {
                    UpdateContext updateContext = (UpdateContext) first;
                    SlotWriter slotWriter = (SlotWriter) second;
                    int index = ((Integer) arg).intValue();
                    if (arg2 instanceof UpdateRequest) {
                        UpdateRequest request = (UpdateRequest) arg2;
                        updateContext.nodeCallbacks.onRelease(request);
                    } else if (!(arg2 instanceof PendingRequest)) {
                        if (arg2 instanceof ClosableItem) {
                            Arrangements.recordSlot(slotWriter, index, arg2);
                            updateContext.deactivate((ClosableItem) arg2);
                        } else if (arg2 instanceof ScopeUpdate) {
                            Arrangements.recordSlot(slotWriter, index, arg2);
                            ((ScopeUpdate) arg2).release();
                        }
                    }
                    return unit;
                }
            // Same forwarding pattern as kind 1, for the two action callbacks.
            case 3:
                {
                    ActionCallback actionCallback = (ActionCallback) first;
                    ActionCallback actionCallback2 = (ActionCallback) second;
                    Composer composer = (Composer) arg;
                    ((Integer) arg2).getClass();
                    HomeUiHelpers.renderActions(actionCallback, actionCallback2, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            // Computes column widths and offsets for a vertical grid from the parent's max width.
            case 4:
                {
                    GridSpec gridSpec = (GridSpec) first;
                    GridArrangement gridArrangement = (GridArrangement) second;
                    DrawScope density = (DrawScope) arg;
                    Measurement constraints = (Measurement) arg2;
                    // An unbounded width cannot be divided into columns, so the branch reports an
                    // error through ErrorUtils.fail before measuring.
                    if (Measurement.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                        ErrorUtils.fail("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int width = Measurement.maxWidth(constraints.value);
                    int spacing = density.roundToPx(gridArrangement.spacing());
                    int columns = gridSpec.columns;
                    // Spacing is only taken between columns. Example: width 1000, 3 columns, 10 px
                    // spacing gives available 980, base 326, remainder 2, so sizes 327, 327 and
                    // 326.
                    int available = width - (columns - 1) * spacing;
                    int baseSize = available / columns;
                    int remainder = available % columns;
                    // the first "remainder" columns get one extra pixel
                    ArrayList sizes = new ArrayList<>(columns);
                    for (int column = 0; column < columns; column++) {
                        sizes.add(Integer.valueOf((column < remainder ? 1 : 0) + baseSize));
                    }
                    int[] sizeArray = ListUtils.toIntArray(sizes);
                    int[] positions = new int[sizeArray.length];
                    // positions starts as zeros and is handed to the arrangement with the sizes,
                    // always in left-to-right direction; the result pairs sizes with positions.
                    gridArrangement.arrange(density, width, sizeArray, LayoutDirection.Ltr, positions);
                    return new StyleGroup(8, sizeArray, positions);
                }
            // Renders one cached lazy item when the composer does not skip it, keeping the item's
            // cached index in step with the provider.
            case 5:
                {
                    LazyItemFactory factory = (LazyItemFactory) first;
                    CachedItemContent item = (CachedItemContent) second;
                    Composer composer = (Composer) arg;
                    int changed = ((Integer) arg2).intValue();
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // The provider is fetched on every run because items can be added, removed
                        // or moved after item cached its index.
                        LazyItemProvider provider = (LazyItemProvider) factory.itemProvider.invoke();
                        int index = item.lastKnownIndex;
                        Object key = item.key;
                        // the cached index is stale when the key moved, so look it up again
                        if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                            index = provider.getIndex(key);
                            if (index != -1) {
                                item.lastKnownIndex = index;
                            }
                        }
                        // A key no longer in the provider leaves index at -1; each outcome opens
                        // its own replace group key, so the composer can tell the rendered and
                        // empty cases apart.
                        if (index != -1) {
                            composerImpl.startReplaceGroup(-1664741271);
                            HomeUiHelpers.renderLazyItem(provider, factory.saveableStateHolder, index, item.key, composerImpl, 0);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-1664505826);
                            composerImpl.end(false);
                        }
                        // The disposal callback is remembered across recompositions and rebuilt
                        // only when item changed or nothing was stored yet; the disposable effect
                        // is keyed on the item key.
                        boolean itemChanged = composerImpl.changed(item);
                        Object disposer = composerImpl.rememberedValue();
                        if (itemChanged || disposer == ComposerCompanion.EMPTY) {
                            disposer = new ComposeCallback(9, item);
                            composerImpl.updateRememberedValue(disposer);
                        }
                        Effects.disposableEffect(key, (Function1) disposer, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Builds a new measure scope around the subcompose scope on each call and returns
            // whatever the policy measures for the raw constraint value.
            case 6:
                {
                    LazyItemFactory factory = (LazyItemFactory) first;
                    LazyMeasurePolicy policy = (LazyMeasurePolicy) second;
                    SubcomposeScope scope = (SubcomposeScope) arg;
                    Measurement constraints = (Measurement) arg2;
                    return policy.measure(new LazyMeasureScope(factory, scope), constraints.value);
                }
            // Runs the content with params unless shouldExecute declines, in which case the
            // composer skips to the end of the group.
            case 7:
                {
                    ComposableContent content = (ComposableContent) first;
                    ContentParams params = (ContentParams) second;
                    Composer composer = (Composer) arg;
                    int changed = ((Integer) arg2).intValue();
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        content.render(params, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                return MaterialThemeKt.b((Typography) first, (Function2) second, (Composer) arg, (Integer) arg2);
            // Same forwarding pattern as kind 1, for scoped content.
            case 9:
                {
                    ContentScopeHolder scopeHolder = (ContentScopeHolder) first;
                    ComposableContent content = (ComposableContent) second;
                    Composer composer = (Composer) arg;
                    ((Integer) arg2).getClass();
                    ContentRenderer.renderScoped(scopeHolder, content, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            // Same forwarding pattern, for a focusable text with its modifier.
            case 10:
                {
                    Modifier modifier = (Modifier) first;
                    String label = (String) second;
                    Composer composer = (Composer) arg;
                    ((Integer) arg2).getClass();
                    FocusableComposer.text(modifier, label, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            // Forwards to the poster card renderer; unlike the other forwarding kinds it passes
            // updateChangedFlags(49).
            case 11:
                {
                    Modifier modifier = (Modifier) first;
                    ComposableContent content = (ComposableContent) second;
                    Composer composer = (Composer) arg;
                    ((Integer) arg2).getClass();
                    PosterCardHelper.render(modifier, content, composer, Updater.updateChangedFlags(49));
                    return unit;
                }
            // Fills a text context menu from the current selection and cursor.
            default:
                {
                    TextContextState state = (TextContextState) first;
                    MenuScope menuScope = (MenuScope) second;
                    MenuBuilder menu = (MenuBuilder) arg;
                    Context context = (Context) arg2;
                    boolean enabled = state.isEnabled();
                    SelectionInfo selection = state.selection();
                    PackedOffset offset = null;
                    String text;
                    // text stays null without a selection, and offset stays null without a cursor;
                    // both are needed before the standard text items are added.
                    if (selection != null) {
                        text = selection.text;
                    } else {
                        text = null;
                    }
                    PackedOffset cursor = state.cursorOffset;
                    if (cursor != null) {
                        long packed = cursor.packed;
                        TextLayout layout = state.layout;
                        // map both halves of the packed position and pack them again
                        long mapped = Updater.packFloats(layout.mapOffset((int) (packed >> 32)), layout.mapOffset((int) (packed & 0xffffffffL)));
                        offset = new PackedOffset(mapped);
                    }
                    ContextHandler handler = state.handler;
                    MenuItemsBuilder itemsBuilder = new MenuItemsBuilder(state, menuScope, context, 12);
                    MenuKey menuKey = MenuKeys.DEFAULT;
                    // On API 28 and above, with text, an offset and a platform handler, the
                    // handler shows the menu with the item builder before the standard text items
                    // are added.
                    if (Build.VERSION.SDK_INT >= 28 && text != null && offset != null && handler != null && handler instanceof PlatformContextHandler) {
                        ((PlatformContextHandler) handler).showMenu(menu, text, offset.packed, itemsBuilder);
                        TextMenuItems.addItems(menu, context, enabled, text, offset.packed);
                    } else {
                        // Otherwise the item builder fills the menu directly, and the text items
                        // are added only when both text and offset are known.
                        itemsBuilder.invoke(menu);
                        if (text != null && offset != null) {
                            TextMenuItems.addItems(menu, context, enabled, text, offset.packed);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Alternate argument order: the captures come first and kind last.
     */
    public ComposeLambda(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
