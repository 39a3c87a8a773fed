/*
 * Builds one poster card for a row position. i receives a position, a composer and a change mask,
 * and looks up the item at that position. When the mask and composer allow, it chains a callback
 * modifier, a focus handler and a key handler, then calls PosterCardHelper.MovieCard. The mode
 * field picks one of five near-identical branches, which differ in handler variant numbers and in
 * whether a 4K flag and a parsed rating reach the card. The item cache map, shared across
 * positions, maps positions to navigation callbacks and gets the fallback whenever position 0
 * composes. Callbacks, effects and handlers live in composer slots and are rebuilt only when their
 * inputs change.
 */
package unnamed;

import com.example.jellyclient2025.api.NewestItem;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PosterRowContent implements wf1 {
    /**
     * Selects the branch of i: 0 and 1 build a plain card; 2, 3 and any other value also pass a 4K
     * flag and a rating.
     */
    public final int mode;
    public final ItemProvider items;
    /**
     * Maps Integer row positions to NavigationCallback values. i reads it, stores the fallback
     * under key 0, and passes the whole map to the focus handler, so one map is shared by every
     * position this object renders.
     */
    public final Map itemCache;
    /**
     * Callback used for position 0 instead of a map lookup.
     */
    public final NavigationCallback fallback;
    /**
     * Passed to the focus handler and checked as one of the keys that trigger rebuilding it.
     */
    public final int index;
    public final CoroutineScope scope;
    /**
     * Its g() value is compared with each position to pick the row that may run the effect; it is
     * also a rebuild key for the key handler and is passed into it.
     */
    public final IntStateHolder selector;
    /**
     * Forwarded unchanged as the third MovieCard argument.
     */
    public final long spacing;
    /**
     * Captured by the click handler and one of the two keys that trigger rebuilding it.
     */
    public final NavigationHost tracker;
    /**
     * Read as a Boolean gate for the effect, and also handed to both the effect and the key
     * handler.
     */
    public final StateValue visible;
    /**
     * focused and callbacks reach only the focus handler; hovered, pressed, selected, enabled and
     * loaded reach only the key handler.
     */
    public final StateValue focused;
    public final ContentSlot callbacks;
    public final StateValue hovered;
    public final StateValue pressed;
    public final StateValue selected;
    public final StateValue enabled;
    public final StateValue loaded;

    /**
     * mode is the last parameter although it is stored first; every argument is stored as given,
     * with no null checks.
     */
    public PosterRowContent(ItemProvider items, Map itemCache, NavigationCallback fallback, int index, CoroutineScope scope, IntStateHolder selector, long spacing, NavigationHost tracker, StateValue visible, StateValue focused, ContentSlot callbacks, StateValue hovered, StateValue pressed, StateValue selected, StateValue enabled, StateValue loaded, int mode) {
        this.mode = mode;
        this.items = items;
        this.itemCache = itemCache;
        this.fallback = fallback;
        this.index = index;
        this.scope = scope;
        this.selector = selector;
        this.spacing = spacing;
        this.tracker = tracker;
        this.visible = visible;
        this.focused = focused;
        this.callbacks = callbacks;
        this.hovered = hovered;
        this.pressed = pressed;
        this.selected = selected;
        this.enabled = enabled;
        this.loaded = loaded;
    }

    @Override
    public final Object i(Object scopeObj, Object positionObj, Object composerObj, Object changedObj) {
        // Returns unit on every path. The second argument must be an Integer position, the third a
        // composer castable to qg1, and the fourth an Integer change mask; other types fail with
        // ClassCastException.
        fs2 companion = fs2.m;
        Object empty = ComposerCompanion.EMPTY;
        Object unit = a45.a;
        NavigationHost tracker = this.tracker;
        NavigationCallback fallback = this.fallback;
        // Each branch runs the same steps: complete the change mask, decide whether to compose,
        // resolve the row callback, maybe run the effect, then build handlers and the card if an
        // item exists. Branches differ only in the variant numbers given to s5, n7, j7 and k7, and
        // in the card extras.
        switch(this.mode) {
            case 0: {
                // The boxed Integer is kept so map lookups use the same key type that cache.put(0,
                // ...) stores through autoboxing.
                Integer boxedPosition = (Integer) positionObj;
                int position = boxedPosition;
                jc0 composerArg = (jc0) composerObj;
                int changed = (Integer) changedObj;
                // When neither bit 16 nor bit 32 is set, the caller gave no verdict on the
                // position, so composer.d decides: 32 if it returns true, else 16. A mask of 0
                // becomes 32 or 16; a mask of 0x10 is left alone and d is not called.
                if ((changed & 0x30) == 0) {
                    changed |= ((qg1) composerArg).d(position) ? 32 : 16;
                }
                // False only when bits 128 and 16 are set and bit 1 is clear. A mask of 0x90 gives
                // 0x90 & 0x91 = 144, so composing may be skipped; 0x91 gives 145 and 0x20 gives 0,
                // so both compose.
                boolean shouldCompose = (changed & 0x91) != 144;
                // Bit 1 of the mask goes to T as its first argument, alongside shouldCompose.
                int forceFlag = changed & 1;
                qg1 composer = (qg1) composerArg;
                // When T declines, only W is called for this row and the method returns unit.
                if (composer.T(forceFlag, shouldCompose)) {
                    ItemProvider items = this.items;
                    // The item may be null; the callback and effect steps below still run, and
                    // only the card is skipped.
                    NewestItem item = (NewestItem) items.a(position);
                    // Bits 16, 32 and 64 of the mask. Exactly 32 forces the remembered callback
                    // and the position-keyed handlers to be rebuilt: mask 0x20 gives 32 and
                    // rebuilds, mask 0x10 gives 16 and reuses them.
                    int positionChanged = changed & 0x70;
                    boolean forceUpdate = positionChanged == 32;
                    // The slot value is reused unless the rebuild is forced or the slot holds the
                    // EMPTY marker. In that case the callback is resolved again and stored with m0
                    // for later passes.
                    Object cached = composer.Q();
                    Map cache = this.itemCache;
                    if (forceUpdate || cached == empty) {
                        // When rebuilding, position 0 takes fallback; other positions take the map
                        // entry or, when absent, whatever HandleMap.g returns for the cache and
                        // the boxed position.
                        if (position == 0) {
                            cached = fallback;
                        } else {
                            // The result is cast to NavigationCallback, so a map value of another
                            // type throws ClassCastException.
                            Object found = cache.get(boxedPosition);
                            cached = (NavigationCallback) (found == null ? HandleMap.g(cache, boxedPosition) : found);
                        }
                        composer.m0(cached);
                    }
                    NavigationCallback callback = (NavigationCallback) cached;
                    // Runs on every pass for position 0, even when the slot was reused, so the map
                    // holds fallback under key 0 whenever position 0 composes.
                    if (position == 0) {
                        cache.put(0, fallback);
                    }
                    StateValue visible = this.visible;
                    // getValue must return a non-null Boolean, because unboxing null throws
                    // NullPointerException.
                    boolean isVisible = (Boolean) visible.getValue();
                    IntStateHolder selector = this.selector;
                    // Runs the effect for the selected position while the flag is still unset
                    if (!isVisible && position == ((yd3) selector).g()) {
                        // Both branches open with b0 and close with p(false), so either path makes
                        // one matched pair of calls.
                        composer.b0(437531380);
                        // The effect object is rebuilt only when f reports the callback changed or
                        // the slot is empty; it captures the callback and visible, with variant 2.
                        boolean callbackChanged = composer.f(callback);
                        Object effect = composer.Q();
                        if (callbackChanged || effect == empty) {
                            effect = new s5(callback, visible, null, 2);
                            composer.m0(effect);
                        }
                        // The remembered effect is cast to Function2 here, so the s5 instance must
                        // implement it; the same unit object is the third argument on every pass.
                        ComposeUtils.h(composer, (Function2) effect, unit);
                        composer.p(false);
                    } else {
                        composer.b0(437740878);
                        composer.p(false);
                    }
                    // With no item, only an empty b0/p(false) pair is made and no card is built.
                    if (item != null) {
                        composer.b0(438061480);
                        // The image falls back from poster_url to backdrop_url and then to the
                        // empty string; for example, a null poster with a non-null backdrop uses
                        // the backdrop.
                        String poster = item.getPoster_url();
                        if (poster == null) {
                            poster = item.getBackdrop_url();
                            if (poster == null) {
                                poster = "";
                            }
                        }
                        String title = item.getTitle();
                        String displayTitle = title == null ? "" : title;
                        // Modifiers wrap in order: the base with the callback, then the focus
                        // handler, then the key handler. MovieCard receives the outermost one.
                        is2 baseModifier = ComposeUtils.M(companion, callback);
                        int index = this.index;
                        // The non-short-circuit | evaluates every composer check on each pass
                        // rather than stopping at the first one that reports a change.
                        boolean indexChanged = composer.d(index) | composer.h(items);
                        CoroutineScope scope = this.scope;
                        // positionChanged == 32 is the same forced-rebuild test as forceUpdate, so
                        // a forced pass also rebuilds this handler.
                        boolean focusKeysChanged = indexChanged | composer.h(scope) | composer.h(cache) | positionChanged == 32;
                        Object focusHandler = composer.Q();
                        if (focusKeysChanged || focusHandler == empty) {
                            // Rebuilt when index, items, scope, cache or the forced bit changes;
                            // it also captures position, focused and callbacks, with variant 0.
                            focusHandler = new n7(index, items, position, scope, this.focused, callbacks, cache, 0);
                            composer.m0(focusHandler);
                        }
                        // The remembered handler is cast to gf1 before R wraps the base modifier
                        // with it.
                        is2 focusModifier = AlignmentCompanion.R(baseModifier, (gf1) focusHandler);
                        // Keyed on the item, the selector and the forced bit; it captures all five
                        // hover-to-loaded states plus visible and selector.
                        boolean keyKeysChanged = composer.h(item) | composer.f(selector) | positionChanged == 32;
                        Object keyHandler = composer.Q();
                        if (keyKeysChanged || keyHandler == empty) {
                            keyHandler = new j7(item, position, hovered, this.pressed, selected, enabled, loaded, visible, selector, 0);
                            composer.m0(keyHandler);
                        }
                        is2 cardModifier = TextUtils2.S(focusModifier, (gf1) keyHandler);
                        // Keyed only on item and tracker; a position change alone does not rebuild
                        // the click handler.
                        boolean clickKeysChanged = composer.h(item) | composer.h(tracker);
                        Object clickHandler = composer.Q();
                        if (clickKeysChanged || clickHandler == empty) {
                            clickHandler = new k7(item, tracker, 0);
                            composer.m0(clickHandler);
                        }
                        ActionCallback onClick = (ActionCallback) clickHandler;
                        // Plain variant: the 4K slot is false, the rating is 0.0 and the trailing
                        // mask is 983008, unlike modes 2 and above.
                        PosterCardHelper.MovieCard(poster, displayTitle, spacing, cardModifier, true, null, 0, false, false, false, false, null, null, false,
                                0.0, null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.b0(446203630);
                        composer.p(false);
                    }
                } else {
                    // A skipped row makes no slot reads and leaves the cache untouched.
                    composer.W();
                }
                return unit;
            }
            // Same steps as mode 0; only the variants differ: s5 3, n7 1, j7 1, k7 1.
            case 1: {
                Integer boxedPosition = (Integer) positionObj;
                int position = boxedPosition;
                jc0 composerArg = (jc0) composerObj;
                int changed = (Integer) changedObj;
                // Same mask completion as mode 0: when bits 16 and 32 are both unset, composer.d
                // decides.
                if ((changed & 0x30) == 0) {
                    changed |= ((qg1) composerArg).d(position) ? 32 : 16;
                }
                boolean shouldCompose = (changed & 0x91) != 144;
                int forceFlag = changed & 1;
                qg1 composer = (qg1) composerArg;
                if (composer.T(forceFlag, shouldCompose)) {
                    ItemProvider items = this.items;
                    NewestItem item = (NewestItem) items.a(position);
                    int positionChanged = changed & 0x70;
                    boolean forceUpdate = positionChanged == 32;
                    Object cached = composer.Q();
                    Map cache = this.itemCache;
                    if (forceUpdate || cached == empty) {
                        if (position == 0) {
                            cached = fallback;
                        } else {
                            Object found = cache.get(boxedPosition);
                            cached = (NavigationCallback) (found == null ? HandleMap.g(cache, boxedPosition) : found);
                        }
                        composer.m0(cached);
                    }
                    NavigationCallback callback = (NavigationCallback) cached;
                    if (position == 0) {
                        cache.put(0, fallback);
                    }
                    StateValue visible = this.visible;
                    boolean isVisible = (Boolean) visible.getValue();
                    IntStateHolder selector = this.selector;
                    // The effect branch needs both visible reading false and a match with
                    // selector.g(); this mode builds s5 with variant 3.
                    if (!isVisible && position == ((yd3) selector).g()) {
                        composer.b0(-409431746);
                        boolean callbackChanged = composer.f(callback);
                        Object effect = composer.Q();
                        if (callbackChanged || effect == empty) {
                            effect = new s5(callback, visible, null, 3);
                            composer.m0(effect);
                        }
                        ComposeUtils.h(composer, (Function2) effect, unit);
                        composer.p(false);
                    } else {
                        composer.b0(-409222248);
                        composer.p(false);
                    }
                    // A null item still leaves the callback resolved and, for position 0, the map
                    // updated above.
                    if (item != null) {
                        composer.b0(-408907381);
                        String poster = item.getPoster_url();
                        if (poster == null) {
                            poster = item.getBackdrop_url();
                            if (poster == null) {
                                poster = "";
                            }
                        }
                        String title = item.getTitle();
                        String displayTitle = title == null ? "" : title;
                        is2 baseModifier = ComposeUtils.M(companion, callback);
                        int index = this.index;
                        boolean indexChanged = composer.d(index) | composer.h(items);
                        CoroutineScope scope = this.scope;
                        // Same five rebuild keys as in mode 0 for the focus handler, here with
                        // variant 1.
                        boolean focusKeysChanged = indexChanged | composer.h(scope) | composer.h(cache) | positionChanged == 32;
                        Object focusHandler = composer.Q();
                        if (focusKeysChanged || focusHandler == empty) {
                            focusHandler = new n7(index, items, position, scope, this.focused, callbacks, cache, 1);
                            composer.m0(focusHandler);
                        }
                        is2 focusModifier = AlignmentCompanion.R(baseModifier, (gf1) focusHandler);
                        boolean keyKeysChanged = composer.h(item) | composer.f(selector) | positionChanged == 32;
                        Object keyHandler = composer.Q();
                        if (keyKeysChanged || keyHandler == empty) {
                            keyHandler = new j7(item, position, hovered, this.pressed, selected, enabled, loaded, visible, selector, 1);
                            composer.m0(keyHandler);
                        }
                        is2 cardModifier = TextUtils2.S(focusModifier, (gf1) keyHandler);
                        boolean clickKeysChanged = composer.h(item) | composer.h(tracker);
                        Object clickHandler = composer.Q();
                        if (clickKeysChanged || clickHandler == empty) {
                            // Click handler variant 1, matching the n7 and j7 variants of this
                            // branch.
                            clickHandler = new k7(item, tracker, 1);
                            composer.m0(clickHandler);
                        }
                        ActionCallback onClick = (ActionCallback) clickHandler;
                        // Same plain card arguments and trailing mask as mode 0.
                        PosterCardHelper.MovieCard(poster, displayTitle, spacing, cardModifier, true, null, 0, false, false, false, false, null, null, false,
                                0.0, null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.b0(-400943016);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            // First rated variant: it adds the 4K flag and a rating to the card, and uses s5
            // variant 6, n7 2, j7 2 and k7 2.
            case 2: {
                Integer boxedPosition = (Integer) positionObj;
                int position = boxedPosition;
                jc0 composerArg = (jc0) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x30) == 0) {
                    changed |= ((qg1) composerArg).d(position) ? 32 : 16;
                }
                boolean shouldCompose = (changed & 0x91) != 144;
                int forceFlag = changed & 1;
                qg1 composer = (qg1) composerArg;
                if (composer.T(forceFlag, shouldCompose)) {
                    ItemProvider items = this.items;
                    NewestItem item = (NewestItem) items.a(position);
                    int positionChanged = changed & 0x70;
                    boolean forceUpdate = positionChanged == 32;
                    Object cached = composer.Q();
                    Map cache = this.itemCache;
                    if (forceUpdate || cached == empty) {
                        if (position == 0) {
                            cached = fallback;
                        } else {
                            Object found = cache.get(boxedPosition);
                            cached = (NavigationCallback) (found == null ? HandleMap.g(cache, boxedPosition) : found);
                        }
                        composer.m0(cached);
                    }
                    NavigationCallback callback = (NavigationCallback) cached;
                    if (position == 0) {
                        cache.put(0, fallback);
                    }
                    StateValue visible = this.visible;
                    boolean isVisible = (Boolean) visible.getValue();
                    IntStateHolder selector = this.selector;
                    // The effect here is built as s5 with variant 6.
                    if (!isVisible && position == ((yd3) selector).g()) {
                        composer.b0(-668673586);
                        boolean callbackChanged = composer.f(callback);
                        Object effect = composer.Q();
                        if (callbackChanged || effect == empty) {
                            effect = new s5(callback, visible, null, 6);
                            composer.m0(effect);
                        }
                        ComposeUtils.h(composer, (Function2) effect, unit);
                        composer.p(false);
                    } else {
                        composer.b0(-668464088);
                        composer.p(false);
                    }
                    if (item != null) {
                        composer.b0(-668140510);
                        String poster = item.getPoster_url();
                        if (poster == null) {
                            poster = item.getBackdrop_url();
                            if (poster == null) {
                                poster = "";
                            }
                        }
                        String title = item.getTitle();
                        String displayTitle = title == null ? "" : title;
                        String type = item.getType();
                        // is4K is false whenever the type is null; otherwise rk4.P decides, given
                        // the type, the string "4k" and true.
                        boolean is4K = type != null && rk4.P(type, "4k", true);
                        String rating = item.getImdb_rating();
                        Double ratingParsed;
                        double ratingDouble;
                        // The rating is 0.0 when the string is null or xk4.E returns null;
                        // otherwise the returned Double is unboxed, so a result of 7.5 is passed
                        // as 7.5.
                        if (rating != null && (ratingParsed = xk4.E(rating)) != null) {
                            ratingDouble = ratingParsed;
                        } else {
                            ratingDouble = 0.0;
                        }
                        is2 baseModifier = ComposeUtils.M(companion, callback);
                        int index = this.index;
                        // Focus handler keys match the plain modes; the rating and 4K values are
                        // not keys for any handler.
                        boolean indexChanged = composer.d(index) | composer.h(items);
                        CoroutineScope scope = this.scope;
                        boolean focusKeysChanged = indexChanged | composer.h(scope) | composer.h(cache) | positionChanged == 32;
                        Object focusHandler = composer.Q();
                        if (focusKeysChanged || focusHandler == empty) {
                            focusHandler = new n7(index, items, position, scope, this.focused, callbacks, cache, 2);
                            composer.m0(focusHandler);
                        }
                        is2 focusModifier = AlignmentCompanion.R(baseModifier, (gf1) focusHandler);
                        boolean keyKeysChanged = composer.h(item) | composer.f(selector) | positionChanged == 32;
                        Object keyHandler = composer.Q();
                        if (keyKeysChanged || keyHandler == empty) {
                            keyHandler = new j7(item, position, hovered, this.pressed, selected, enabled, loaded, visible, selector, 2);
                            composer.m0(keyHandler);
                        }
                        is2 cardModifier = TextUtils2.S(focusModifier, (gf1) keyHandler);
                        boolean clickKeysChanged = composer.h(item) | composer.h(tracker);
                        Object clickHandler = composer.Q();
                        if (clickKeysChanged || clickHandler == empty) {
                            clickHandler = new k7(item, tracker, 2);
                            composer.m0(clickHandler);
                        }
                        ActionCallback onClick = (ActionCallback) clickHandler;
                        // Rated card: is4K fills the flag slot, ratingDouble fills the rating
                        // slot, and the trailing mask is 966496.
                        PosterCardHelper.MovieCard(poster, displayTitle, spacing, cardModifier, true, null, 0, is4K, false, false, false, null, null, false,
                                ratingDouble, null, onClick, 0, 0, null, composer, 24576, 0, 966496);
                        composer.p(false);
                    } else {
                        composer.b0(-659906104);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            // Same as mode 2 except for the variants: s5 9, n7 3, j7 3, and k7 4 rather than 3.
            case 3: {
                Integer boxedPosition = (Integer) positionObj;
                int position = boxedPosition;
                jc0 composerArg = (jc0) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x30) == 0) {
                    changed |= ((qg1) composerArg).d(position) ? 32 : 16;
                }
                boolean shouldCompose = (changed & 0x91) != 144;
                int forceFlag = changed & 1;
                qg1 composer = (qg1) composerArg;
                if (composer.T(forceFlag, shouldCompose)) {
                    ItemProvider items = this.items;
                    NewestItem item = (NewestItem) items.a(position);
                    int positionChanged = changed & 0x70;
                    boolean forceUpdate = positionChanged == 32;
                    Object cached = composer.Q();
                    Map cache = this.itemCache;
                    if (forceUpdate || cached == empty) {
                        if (position == 0) {
                            cached = fallback;
                        } else {
                            Object found = cache.get(boxedPosition);
                            cached = (NavigationCallback) (found == null ? HandleMap.g(cache, boxedPosition) : found);
                        }
                        composer.m0(cached);
                    }
                    NavigationCallback callback = (NavigationCallback) cached;
                    if (position == 0) {
                        cache.put(0, fallback);
                    }
                    StateValue visible = this.visible;
                    boolean isVisible = (Boolean) visible.getValue();
                    IntStateHolder selector = this.selector;
                    if (!isVisible && position == ((yd3) selector).g()) {
                        composer.b0(-857080918);
                        boolean callbackChanged = composer.f(callback);
                        Object effect = composer.Q();
                        if (callbackChanged || effect == empty) {
                            effect = new s5(callback, visible, null, 9);
                            composer.m0(effect);
                        }
                        ComposeUtils.h(composer, (Function2) effect, unit);
                        composer.p(false);
                    } else {
                        composer.b0(-856871420);
                        composer.p(false);
                    }
                    if (item != null) {
                        composer.b0(-856547098);
                        String poster = item.getPoster_url();
                        if (poster == null) {
                            poster = item.getBackdrop_url();
                            if (poster == null) {
                                poster = "";
                            }
                        }
                        String title = item.getTitle();
                        String displayTitle = title == null ? "" : title;
                        String type = item.getType();
                        // Same 4K and rating derivation as mode 2, with 0.0 when no rating is
                        // available.
                        boolean is4K = type != null && rk4.P(type, "4k", true);
                        String rating = item.getImdb_rating();
                        Double ratingParsed;
                        double ratingDouble;
                        if (rating != null && (ratingParsed = xk4.E(rating)) != null) {
                            ratingDouble = ratingParsed;
                        } else {
                            ratingDouble = 0.0;
                        }
                        is2 baseModifier = ComposeUtils.M(companion, callback);
                        int index = this.index;
                        boolean indexChanged = composer.d(index) | composer.h(items);
                        CoroutineScope scope = this.scope;
                        boolean focusKeysChanged = indexChanged | composer.h(scope) | composer.h(cache) | positionChanged == 32;
                        Object focusHandler = composer.Q();
                        if (focusKeysChanged || focusHandler == empty) {
                            focusHandler = new n7(index, items, position, scope, this.focused, callbacks, cache, 3);
                            composer.m0(focusHandler);
                        }
                        is2 focusModifier = AlignmentCompanion.R(baseModifier, (gf1) focusHandler);
                        boolean keyKeysChanged = composer.h(item) | composer.f(selector) | positionChanged == 32;
                        Object keyHandler = composer.Q();
                        if (keyKeysChanged || keyHandler == empty) {
                            keyHandler = new j7(item, position, hovered, this.pressed, selected, enabled, loaded, visible, selector, 3);
                            composer.m0(keyHandler);
                        }
                        is2 cardModifier = TextUtils2.S(focusModifier, (gf1) keyHandler);
                        boolean clickKeysChanged = composer.h(item) | composer.h(tracker);
                        Object clickHandler = composer.Q();
                        if (clickKeysChanged || clickHandler == empty) {
                            // Click handler variant 4 here, skipping 3, while n7 and j7 use 3.
                            clickHandler = new k7(item, tracker, 4);
                            composer.m0(clickHandler);
                        }
                        ActionCallback onClick = (ActionCallback) clickHandler;
                        // Same rated card arguments and trailing mask as mode 2.
                        PosterCardHelper.MovieCard(poster, displayTitle, spacing, cardModifier, true, null, 0, is4K, false, false, false, null, null, false,
                                ratingDouble, null, onClick, 0, 0, null, composer, 24576, 0, 966496);
                        composer.p(false);
                    } else {
                        composer.b0(-848289628);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            // Handles every mode other than 0 to 3, such as 4 or -1. It matches mode 2 except for
            // the variants: s5 13, n7 4, j7 4, k7 5.
            default: {
                Integer boxedPosition = (Integer) positionObj;
                int position = boxedPosition;
                jc0 composerArg = (jc0) composerObj;
                int changedArg = (Integer) changedObj;
                // The ternary produces the same completed mask as the if statement in the other
                // branches.
                int changed = (changedArg & 0x30) == 0 ? changedArg | (((qg1) composerArg).d(position) ? 32 : 16) : changedArg;
                boolean shouldCompose = (changed & 0x91) != 144;
                int forceFlag = changed & 1;
                qg1 composer = (qg1) composerArg;
                if (composer.T(forceFlag, shouldCompose)) {
                    ItemProvider items = this.items;
                    NewestItem item = (NewestItem) items.a(position);
                    int positionChanged = changed & 0x70;
                    // A forced rebuild happens when the masked bits equal 32, as in the other
                    // branches.
                    boolean forceUpdate = positionChanged == 32;
                    Object cached = composer.Q();
                    Map cache = this.itemCache;
                    if (forceUpdate || cached == empty) {
                        if (position == 0) {
                            cached = fallback;
                        } else {
                            Object found = cache.get(boxedPosition);
                            cached = (NavigationCallback) (found == null ? HandleMap.g(cache, boxedPosition) : found);
                        }
                        composer.m0(cached);
                    }
                    NavigationCallback callback = (NavigationCallback) cached;
                    if (position == 0) {
                        cache.put(0, fallback);
                    }
                    StateValue visible = this.visible;
                    boolean isVisible = (Boolean) visible.getValue();
                    IntStateHolder selector = this.selector;
                    // The effect for this branch is built as s5 with variant 13.
                    if (!isVisible && position == ((yd3) selector).g()) {
                        composer.b0(-1778400440);
                        boolean callbackChanged = composer.f(callback);
                        Object effect = composer.Q();
                        if (callbackChanged || effect == empty) {
                            effect = new s5(callback, visible, null, 13);
                            composer.m0(effect);
                        }
                        ComposeUtils.h(composer, (Function2) effect, unit);
                        composer.p(false);
                    } else {
                        composer.b0(-1778190942);
                        composer.p(false);
                    }
                    if (item != null) {
                        composer.b0(-1777866620);
                        String poster = item.getPoster_url();
                        if (poster == null) {
                            poster = item.getBackdrop_url();
                            if (poster == null) {
                                poster = "";
                            }
                        }
                        String title = item.getTitle();
                        // A null title becomes empty in place rather than through a second
                        // variable; the card receives it the same way.
                        if (title == null) {
                            title = "";
                        }
                        String type = item.getType();
                        boolean is4K = type != null && rk4.P(type, "4k", true);
                        String rating = item.getImdb_rating();
                        Double ratingParsed;
                        double ratingDouble;
                        if (rating != null && (ratingParsed = xk4.E(rating)) != null) {
                            ratingDouble = ratingParsed;
                        } else {
                            ratingDouble = 0.0;
                        }
                        is2 baseModifier = ComposeUtils.M(companion, callback);
                        int index = this.index;
                        boolean indexChanged = composer.d(index) | composer.h(items);
                        CoroutineScope scope = this.scope;
                        boolean focusKeysChanged = indexChanged | composer.h(scope) | composer.h(cache) | positionChanged == 32;
                        Object focusHandler = composer.Q();
                        if (focusKeysChanged || focusHandler == empty) {
                            // Focus handler variant 4, rebuilt on the same five keys as the other
                            // branches.
                            focusHandler = new n7(index, items, position, scope, this.focused, callbacks, cache, 4);
                            composer.m0(focusHandler);
                        }
                        is2 focusModifier = AlignmentCompanion.R(baseModifier, (gf1) focusHandler);
                        boolean keyKeysChanged = composer.h(item) | composer.f(selector) | positionChanged == 32;
                        Object keyHandler = composer.Q();
                        if (keyKeysChanged || keyHandler == empty) {
                            keyHandler = new j7(item, position, hovered, this.pressed, selected, enabled, loaded, visible, selector, 4);
                            composer.m0(keyHandler);
                        }
                        is2 cardModifier = TextUtils2.S(focusModifier, (gf1) keyHandler);
                        boolean clickKeysChanged = composer.h(item) | composer.h(tracker);
                        Object clickHandler = composer.Q();
                        if (clickKeysChanged || clickHandler == empty) {
                            clickHandler = new k7(item, tracker, 5);
                            composer.m0(clickHandler);
                        }
                        ActionCallback onClick = (ActionCallback) clickHandler;
                        // Same rated card arguments and trailing mask as modes 2 and 3.
                        PosterCardHelper.MovieCard(poster, title, spacing, cardModifier, true, null, 0, is4K, false, false, false, null, null, false,
                                ratingDouble, null, onClick, 0, 0, null, composer, 24576, 0, 966496);
                        composer.p(false);
                    } else {
                        composer.b0(-1769609150);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                // Returns unit whether the row was composed or skipped.
                return unit;
            }
        }
    }
}
