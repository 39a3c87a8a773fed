/*
 * Builds one poster card for each item of a lazily built movie list. invoke receives an item
 * scope, the item's index, a composer and change bits, reads the movie at that index, and passes
 * its poster URL, title and the fixed poster size to PosterCardHelper.MovieCard. Before that call
 * it layers three things onto a modifier: the item's route handle, a DampedSpring focus callback
 * and a PosterKeyHandler that shares the handle map. A MovieClickAction serves as onClick. Each
 * callback is reused from an earlier pass unless its inputs are reported changed, and kind only
 * varies the group key and the variant tags.
 */
package unnamed;

import com.example.jellyclient2025.api.MovieItem;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

// Lazy-list item content that renders one movie poster card; kind selects the list variant.
public final class MoviePosterItemContent implements ComposableLambda2 {
    /**
     * Picks the branch of invoke. Values 0 to 4 each have their own case, and any other value,
     * negative ones included, takes the default branch. The branches differ in the key passed to
     * b0 and the tags passed to DampedSpring, PosterKeyHandler and MovieClickAction.
     */
    public final int kind;
    /**
     * Read with the index passed to invoke, so that index must lie inside the list, or List.get
     * throws IndexOutOfBoundsException.
     */
    public final List movies;
    /**
     * Integer-keyed per-item handles, shared with every PosterKeyHandler built here. invoke reads
     * it for indexes other than 0 and writes key 0 on each pass that builds item 0.
     */
    public final Map itemHandles;
    /**
     * Used for item 0 instead of a map lookup, and stored into itemHandles under key 0.
     */
    public final ActionCallback2 firstItemHandle;
    /**
     * Checked for change before the focus callback is reused, and captured by each DampedSpring.
     */
    public final MutableState2 selectedMovieState;
    /**
     * Row number given to each PosterKeyHandler. A change in it causes the key handler to be
     * rebuilt.
     */
    public final int rowIndex;
    /**
     * Handed to each PosterKeyHandler, and part of that handler's rebuild check.
     */
    public final CoroutineScope scope;
    /**
     * Checked for change and passed to each PosterKeyHandler together with the item index.
     */
    public final MutableState2 focusedIndexState;
    /**
     * Passed unchanged as the size argument of every MovieCard call.
     */
    public final long posterSize;
    /**
     * Captured by each MovieClickAction. A change in it causes the click action to be rebuilt.
     */
    public final NavigationHost navigationHost;
    /**
     * Preview and backdrop states go only into DampedSpring. Unlike selectedMovieState, they are
     * not part of its rebuild check, so replacing them alone does not replace a kept callback.
     */
    public final MutableState2 previewState;
    public final MutableState2 backdropState;
    /**
     * Row state and content slot go only into PosterKeyHandler, and they are not part of its
     * rebuild check either.
     */
    public final MutableState2 rowState;
    public final ContentSlot contentSlot;

    /**
     * Parameters arrive in a different order from the field list, and caseIndex, the last one,
     * becomes kind. The five MutableState2 arguments map in order to selectedMovieState,
     * focusedIndexState, previewState, backdropState and rowState, so swapping two at a call site
     * still compiles but wires the wrong state.
     */
    public MoviePosterItemContent(List list, Map map, ActionCallback2 actionCallback2, MutableState2 mutableState2, int i, CoroutineScope itemScope, MutableState2 mutableState22, long j, NavigationHost navigationHost, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, ContentSlot contentSlot, int caseIndex) {
        this.kind = caseIndex;
        this.movies = list;
        this.itemHandles = map;
        this.firstItemHandle = actionCallback2;
        this.selectedMovieState = mutableState2;
        this.rowIndex = i;
        this.scope = itemScope;
        this.focusedIndexState = mutableState22;
        this.posterSize = j;
        this.navigationHost = navigationHost;
        this.previewState = mutableState23;
        this.backdropState = mutableState24;
        this.rowState = mutableState25;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        Object unit = a45.a;
        CoroutineScope scope = this.scope;
        int rowIndex = this.rowIndex;
        fs2 modifierCompanion = fs2.m;
        List movies = this.movies;
        Object empty = ComposerCompanion.EMPTY;
        Map itemHandles = this.itemHandles;
        ActionCallback2 firstItemHandle = this.firstItemHandle;
        // Starts empty on each call, so a null title gives an empty label rather than a title left
        // over from another item.
        String movieName = "";
        NavigationHost navigationHost = this.navigationHost;
        // Branches 0 to 4 and default run the same steps in the same order. Only the literal key
        // and tags change, and the default branch also computes the URL and title with conditional
        // expressions.
        switch (kind) {
            case 0:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    // Compose change-tracking bits for the item scope and the index
                    int dirty;
                    // Mask 6 covers the scope bits 2 and 4, and mask 0x30 covers the index bits 16
                    // and 32. A field the caller left at zero is filled here from the composer
                    // check: 4 or 32 when the check is true, 2 or 16 when it is false. Example:
                    // changed 0 with both checks false gives dirty 2 | 16 = 18.
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    // 0x93 is 128 + 16 + 2 + 1, so this is false only when bits 128, 16 and 2 are
                    // set and bit 1 is clear. Example: changed 128 with both checks false gives
                    // dirty 146, and 146 & 0x93 = 146, so the result is false. Changed 0 gives
                    // dirty 18, so the result is true.
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    // The card is built only when T returns true. Otherwise the else branch calls
                    // W and nothing below runs, not even movies.get.
                    if (composer.T(forceBit, changedSinceLast)) {
                        // Read before any cached value is examined. The same movie object later
                        // feeds the change checks of the focus and click callbacks.
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        // Each branch passes its own key number to b0, and every path that calls
                        // b0 also calls p(false) before returning.
                        composer.b0(1306932629);
                        // & binds tighter than ^, so this is (dirty & 0x70) ^ 0x30. Example: dirty
                        // 146 gives 16 ^ 48 = 32, which is not above 32. A dirty value with bit 64
                        // set and bits 16 and 32 clear gives 64 ^ 48 = 112, which is above 32.
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        // The index counts as changed when dirty has bit 32 set, or when indexBits
                        // exceeds 32 and d(itemIndex) returns true. Example: dirty 34 has 34 &
                        // 0x30 = 32, so indexInvalid is 1. Dirty 146 has 16 there and indexBits
                        // 32, so indexInvalid is 0.
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        // The value from Q is kept unless the index changed or the value is the
                        // EMPTY marker. In either of those cases the handle is chosen afresh and
                        // handed to m0.
                        Object it = composer.Q();
                        if (indexInvalid != 0 || it == empty) {
                            // Item 0 always takes firstItemHandle. Other indexes read itemHandles
                            // and fall back to HandleMap.getValue only when the map yields null
                            // for that key.
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        // Runs on every pass that builds item 0, even when the cached handle was
                        // reused, so key 0 of the shared map is set back to firstItemHandle each
                        // time.
                        if (itemIndex == 0) {
                            itemHandles.put(0, firstItemHandle);
                        }
                        // A null poster URL becomes an empty string, so MovieCard receives no null
                        // URL or title from this branch.
                        String imageUrl = movie.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String title = movie.getTitle();
                        if (title != null) {
                            movieName = title;
                        }
                        // The modifier is built outward in three steps: the route handle is
                        // attached first, then the focus callback is added through
                        // TextUtils2.observe, then the key handler through
                        // ModifierExtensions.handleEvents. The resulting modifier goes to
                        // MovieCard.
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        // The focus callback is rebuilt when the movie or selectedMovieState is
                        // reported changed, or when nothing usable was stored. Single | makes both
                        // checks run on every pass.
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            // This branch uses focus tag 0. Branches 1 to 4 and default pass 2, 3,
                            // 4, 5 and 6.
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 0);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        // Single | runs every check even after one is already true. The last term
                        // repeats the index test that produced indexInvalid, so a moved index also
                        // replaces the key handler.
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            // Captures the row, this item's index, the focused-index state, scope,
                            // row state, content slot and the shared handle map, with tag 0 for
                            // this branch.
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 0);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        // The click action depends only on the navigation host and the movie. It
                        // is rebuilt when either is reported changed or when nothing usable was
                        // stored.
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            // This branch uses click tag 0. Branches 1 to 4 pass 1 to 4 and the
                            // default branch passes 6, so click tags do not always match the focus
                            // tags.
                            clickAction = new MovieClickAction(navigationHost, movie, 0);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        // Apart from the URL, title, size, modifier and onClick, every argument is
                        // a literal that is identical in all branches, including the trailing
                        // numbers after the composer.
                        PosterCardHelper.MovieCard(imageUrl, movieName, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0,
                                null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        // Reached when T returns false. No movie is read and no callback is
                        // created or stored on this pass.
                        composer.W();
                    }
                    return unit;
                }
            // Same steps as case 0, with key 44386202 for b0, tag 2 for the focus and key handlers
            // and tag 1 for the click action.
            case 1:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    if (composer.T(forceBit, changedSinceLast)) {
                        // An itemIndex outside movies throws here, before b0 is called, so no b0
                        // call is left without its p(false).
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        composer.b0(44386202);
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        Object it = composer.Q();
                        // When indexInvalid is 0 and the stored value is not EMPTY, the earlier
                        // handle is reused without consulting itemHandles, even if the map entry
                        // for this index has since changed.
                        if (indexInvalid != 0 || it == empty) {
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        if (itemIndex == 0) {
                            itemHandles.put(0, firstItemHandle);
                        }
                        String imageUrl = movie.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String title = movie.getTitle();
                        if (title != null) {
                            movieName = title;
                        }
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 2);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        // The index test is evaluated again here instead of reusing indexInvalid,
                        // so d(itemIndex) may be called twice in one pass.
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 2);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            clickAction = new MovieClickAction(navigationHost, movie, 1);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        PosterCardHelper.MovieCard(imageUrl, movieName, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0,
                                null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            // Same steps as case 0, with key 1895129720 for b0, tag 3 for the focus and key
            // handlers and tag 2 for the click action.
            case 2:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    if (composer.T(forceBit, changedSinceLast)) {
                        // A null element in movies fails at the first getter call below, because
                        // movie is dereferenced without a check.
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        composer.b0(1895129720);
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        Object it = composer.Q();
                        if (indexInvalid != 0 || it == empty) {
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        if (itemIndex == 0) {
                            itemHandles.put(0, firstItemHandle);
                        }
                        String imageUrl = movie.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String title = movie.getTitle();
                        // movieName is a local of this invoke call, so assigning it here cannot
                        // carry a title over to the next item.
                        if (title != null) {
                            movieName = title;
                        }
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 3);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        // Every term must be recomputed on each pass, because the composer calls
                        // run for all of them regardless of the earlier results.
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 3);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            clickAction = new MovieClickAction(navigationHost, movie, 2);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        PosterCardHelper.MovieCard(imageUrl, movieName, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0,
                                null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            // Same steps as case 0, with key 636724951 for b0, tag 4 for the focus and key
            // handlers and tag 3 for the click action.
            case 3:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    if (composer.T(forceBit, changedSinceLast)) {
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        composer.b0(636724951);
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        Object it = composer.Q();
                        if (indexInvalid != 0 || it == empty) {
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        if (itemIndex == 0) {
                            // The map write happens after the cached handle was read, so this pass
                            // uses the value already chosen for item 0.
                            itemHandles.put(0, firstItemHandle);
                        }
                        String imageUrl = movie.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String title = movie.getTitle();
                        if (title != null) {
                            movieName = title;
                        }
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            // The three states are read from fields at rebuild time, so a rebuilt
                            // callback captures whichever state objects this instance holds.
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 4);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 4);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            clickAction = new MovieClickAction(navigationHost, movie, 3);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        PosterCardHelper.MovieCard(imageUrl, movieName, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0,
                                null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            // Same steps as case 0, with key 671708692 for b0, tag 5 for the focus and key
            // handlers and tag 4 for the click action.
            case 4:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    if (composer.T(forceBit, changedSinceLast)) {
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        composer.b0(671708692);
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        Object it = composer.Q();
                        if (indexInvalid != 0 || it == empty) {
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        if (itemIndex == 0) {
                            // Key 0 is written only by this line and its copies in the other
                            // branches. Other keys are only read in this class.
                            itemHandles.put(0, firstItemHandle);
                        }
                        String imageUrl = movie.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String title = movie.getTitle();
                        if (title != null) {
                            movieName = title;
                        }
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 5);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            // The handle map passed here is the same object read above for indexes
                            // other than 0, so the handler and the item lookup share its entries.
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 5);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            clickAction = new MovieClickAction(navigationHost, movie, 4);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        PosterCardHelper.MovieCard(imageUrl, movieName, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0,
                                null, onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            // Any kind other than 0 to 4 lands here, for example 5 or -1. It uses key 531925509
            // for b0 and tag 6 for the focus handler, key handler and click action.
            default:
                {
                    ColumnScope2 itemScope = (ColumnScope2) obj;
                    int itemIndex = ((Number) obj2).intValue();
                    jc0 composerArg = (jc0) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((qg1) composerArg).f(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((qg1) composerArg).d(itemIndex) ? 32 : 16;
                    }
                    boolean changedSinceLast = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    qg1 composer = (qg1) composerArg;
                    if (composer.T(forceBit, changedSinceLast)) {
                        MovieItem movie = (MovieItem) movies.get(itemIndex);
                        composer.b0(531925509);
                        int indexBits = dirty & 0x70 ^ 0x30;
                        int indexInvalid;
                        if ((indexBits <= 32 || !composer.d(itemIndex)) && (dirty & 0x30) != 32) {
                            indexInvalid = 0;
                        } else {
                            indexInvalid = 1;
                        }
                        Object it = composer.Q();
                        if (indexInvalid != 0 || it == empty) {
                            if (itemIndex == 0) {
                                it = firstItemHandle;
                            } else {
                                Integer key = itemIndex;
                                Object stored = itemHandles.get(key);
                                it = (ActionCallback2) (stored == null ? HandleMap.getValue(itemHandles, key) : stored);
                            }
                            composer.m0(it);
                        }
                        ActionCallback2 movieRouteHandle = (ActionCallback2) it;
                        if (itemIndex == 0) {
                            itemHandles.put(0, firstItemHandle);
                        }
                        String imageUrl = movie.getPoster_url();
                        // Conditional expressions give the same empty-string defaults as the if
                        // blocks in the other branches, written into new locals. movieName stays
                        // unused here.
                        String posterUrl = imageUrl == null ? "" : imageUrl;
                        String title = movie.getTitle();
                        String displayTitle = title == null ? "" : title;
                        is2 routeModifier = ComposeUtils.attach(modifierCompanion, movieRouteHandle);
                        boolean movieChanged = composer.h(movie);
                        MutableState2 selectedMovieState = this.selectedMovieState;
                        boolean focusInvalid = movieChanged | composer.f(selectedMovieState);
                        Object focusCallback = composer.Q();
                        if (focusInvalid || focusCallback == empty) {
                            MutableState2 backdropState = this.backdropState;
                            MutableState2 previewState = this.previewState;
                            focusCallback = new DampedSpring(movie, previewState, backdropState, selectedMovieState, 6);
                            composer.m0(focusCallback);
                        }
                        is2 focusModifier = TextUtils2.observe(routeModifier, (ComposableBlock) focusCallback);
                        boolean rowChanged = composer.d(rowIndex);
                        boolean handlerChanged = composer.h(scope) | rowChanged | composer.h(itemHandles) | (indexBits > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32);
                        MutableState2 focusedIndexState = this.focusedIndexState;
                        boolean handlerInvalid = handlerChanged | composer.f(focusedIndexState);
                        Object keyHandler = composer.Q();
                        if (handlerInvalid || keyHandler == empty) {
                            Map handles = this.itemHandles;
                            int row = this.rowIndex;
                            CoroutineScope handlerScope = this.scope;
                            MutableState2 rowState = this.rowState;
                            ContentSlot contentSlot = this.contentSlot;
                            keyHandler = new PosterKeyHandler(row, itemIndex, focusedIndexState, handlerScope, rowState, contentSlot, handles, 6);
                            composer.m0(keyHandler);
                        }
                        is2 eventModifier = ModifierExtensions.handleEvents(focusModifier, (ComposableBlock) keyHandler);
                        boolean clickInvalid = composer.h(navigationHost) | composer.h(movie);
                        Object clickAction = composer.Q();
                        if (clickInvalid || clickAction == empty) {
                            clickAction = new MovieClickAction(navigationHost, movie, 6);
                            composer.m0(clickAction);
                        }
                        ActionCallback onClick = (ActionCallback) clickAction;
                        // Takes posterUrl and displayTitle in place of imageUrl and movieName. The
                        // other arguments match the other branches.
                        PosterCardHelper.MovieCard(posterUrl, displayTitle, posterSize, eventModifier, true, null, 0, false, false, false, false, null, null, false, 0.0, null,
                                onClick, 0, 0, null, composer, 24576, 0, 983008);
                        composer.p(false);
                    } else {
                        // As in the other branches, a false result from T skips every lookup and
                        // callback and still returns a45.a.
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
