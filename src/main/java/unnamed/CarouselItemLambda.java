/*
 * Renders one element of a lazily built list for one of three screens, chosen by the variant that
 * each constructor fixes. Variant 0 draws a genre card from BackendGenreStats, 1 draws a movie
 * poster card from MovieItem, and 2 draws either a season header or an episode row from
 * EpisodeListEntry. invoke receives the item scope, the element index, the composer and a
 * changed-bit mask. It works out which of the first two arguments changed, then either builds the
 * item or calls skipToGroupEnd. Every handle, effect and callback it builds is cached through
 * rememberedValue and rebuilt only when one of its inputs reports a change or the slot still holds
 * ComposerCompanion.EMPTY.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.example.jellyclient2025.api.BackendGenreStats;
import com.example.jellyclient2025.api.MovieItem;

import java.util.List;
import java.util.Map;

import vnext.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class serves three list item lambdas. The untyped reference fields hold different types in
 * each variant and are cast back inside each branch, so a constructor and its branch must agree on
 * what each field holds.
 */
public final class CarouselItemLambda implements ComposableLambda2 {

    /**
     * 0 for genre cards, 1 for movie cards, 2 for episode rows, and only the constructors set it.
     * Any value other than 0 or 1 falls into the episode branch.
     */
    public final int variant;

    /**
     * Indexed by the index argument of invoke. It holds BackendGenreStats in variant 0, MovieItem
     * in 1 and EpisodeListEntry in 2, and list.get is called with no range check.
     */
    public final List items;

    /**
     * Passed to the card click modifiers in variants 0 and 1. In variant 2 it is compared with the
     * item index to mark the selected row.
     */
    public final int currentIndex;

    /**
     * Passed unchanged as the size argument of PulseCard, MovieCard and renderSelectableRow.
     */
    public final long cardSize;

    /**
     * A CoroutineScope in variants 0 and 1. In variant 2 it is a List of fb1 values indexed by
     * item position.
     */
    public final Object scopeRef;

    /**
     * A MovieRemote in variants 0 and 1, and a PlaybackViewModel in variant 2.
     */
    public final Object sourceRef;

    /**
     * In variant 0, a Map from Integer index to fb1. In variant 1, a Map from id string to fb1. In
     * variant 2, the episode List handed to EpisodeClickLambda.
     */
    public final Object lookupRef;

    /**
     * An r24 given to CarouselClickLambda in variant 0, a List given to ItemCardLambda in variant
     * 1, and the ExoPlayer in variant 2.
     */
    public final Object targetRef;

    /**
     * A NavigationHost in variants 0 and 1. In variant 2 it is the fb1 used when the index falls
     * outside scopeRef's list.
     */
    public final Object navigatorRef;

    /**
     * Variant 1 compares its String value with the item id to decide whether the item is focused.
     * All three variants hand it to their click lambdas.
     */
    public final StateValue primaryState;

    /**
     * Holds a Boolean. While it is true, the selection test in variants 0 and 1 is false. It is
     * also passed to the effect and click lambdas.
     */
    public final StateValue flagState;

    /**
     * In variant 0 its String value is matched against the genre id. Variant 1 passes it to
     * ItemCardLambda, and variant 2 passes it to EpisodeClickLambda.
     */
    public final StateValue secondaryState;

    /**
     * Builds the episode picker variant (2). scopeRef is the list of fb1 values and navigatorRef
     * is the fb1 fallback for an out-of-range index.
     */
    public CarouselItemLambda(List items, int currentIndex, long cardSize, List scopeRef, PlaybackViewModel sourceRef, List lookupRef, ExoPlayer targetRef, fb1 navigatorRef, StateValue primaryState, StateValue flagState, StateValue secondaryState) {
        this.variant = 2;
        this.items = items;
        this.currentIndex = currentIndex;
        this.cardSize = cardSize;
        this.scopeRef = scopeRef;
        this.sourceRef = sourceRef;
        this.lookupRef = lookupRef;
        this.targetRef = targetRef;
        this.navigatorRef = navigatorRef;
        this.primaryState = primaryState;
        this.flagState = flagState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int switchIndex = variant;
        final Unit unit = Unit.INSTANCE;
        final Object empty = ComposerCompanion.EMPTY;
        final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        final int index = currentIndex;
        final List list = items;
        final Object targetRef = this.targetRef;
        final Object navigatorRef = this.navigatorRef;
        final Object sourceRef = this.sourceRef;
        final Object scopeRef = this.scopeRef;
        final Object lookupRef = this.lookupRef;
        // Each variant renders one item of a different list
        switch (switchIndex) {
            // Genre card: scopeArg is a ColumnScope2 and list holds BackendGenreStats.
            case 0: {
                ColumnScope2 columnScope = (ColumnScope2) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                NavigationHost navigationHost = (NavigationHost) navigatorRef;
                r24 scrollState = (r24) targetRef;
                Map map = (Map) lookupRef;
                int flags;
                // Bits 6 cover the scope argument and bits 48 cover the index. When the caller
                // left them clear, the composer is asked, and the result is recorded as 4 or 2 for
                // the scope (changed or same) and 32 or 16 for the index.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((ComposerImpl) composer).changed(columnScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
                }
                // With changedFlags 128 and an unchanged scope and index, flags becomes 128|2|16 =
                // 146, so this is false. Any changed bit, or bit 1, makes it true.
                boolean paramsChanged = (flags & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(flags & 1, paramsChanged)) {
                    final BackendGenreStats backendGenreStats = (BackendGenreStats) list.get(intValue);
                    composerImpl.b0(-1443826366);
                    // & binds before ^. Index bits 16 give 32, so the composer is not asked. Bits
                    // 32 make the second test true. Bits 64 give 112, which is above 32, so the
                    // composer is queried.
                    int indexBits = flags & 112 ^ 48;
                    boolean indexChanged = indexBits > 32 && composerImpl.changed(intValue) || (flags & 48) == 32;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The handle is cached per position. A changed index or an empty slot looks it
                    // up again in the shared map, so the same index keeps the same fb1 across
                    // recompositions.
                    if (indexChanged || rememberedValue == empty) {
                        Integer key = intValue;
                        Object existing = map.get(key);
                        // An absent key goes to HandleMap.getOrCreate, and a present one is reused
                        // directly.
                        rememberedValue = (fb1) (existing == null ? HandleMap.getOrCreate(map, key) : existing);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    final fb1 focusHandle = (fb1) rememberedValue;
                    StateValue flag = this.flagState;
                    StateValue selectedId;
                    // The effect starts only when flagState is false, secondaryState holds a
                    // non-null id, and that id equals this genre's id. Otherwise only the b0 and p
                    // calls of the else branch run.
                    if (!(Boolean) flag.getValue() && (String) (selectedId = this.secondaryState).getValue() != null
                            && StringUtils2.safeEquals(backendGenreStats.getId(), (String) selectedId.getValue())) {
                        composerImpl.b0(-1443679861);
                        boolean zChanged = composerImpl.changed(focusHandle);
                        Object effect = composerImpl.rememberedValue();
                        if (zChanged || effect == empty) {
                            // Rebuilt only when the handle changes. It receives the handle and
                            // flagState.
                            effect = new TrackSelectionLambda(focusHandle, flag, null, 4);
                            composerImpl.updateRememberedValue(effect);
                        }
                        ComposeUtils.runEffect(composerImpl, (Function2) effect, unit);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-1443424235);
                        composerImpl.p(false);
                    }
                    String name = backendGenreStats.getName();
                    final Modifier focusModifier = ComposeUtils.createModifier(modifier, focusHandle);
                    Object noopCallback = composerImpl.rememberedValue();
                    // No input is checked here, so NoopCallback is stored once and reused for the
                    // life of this slot.
                    if (noopCallback == empty) {
                        noopCallback = NoopCallback.INSTANCE;
                        composerImpl.updateRememberedValue(noopCallback);
                    }
                    final Modifier modifierFunction = StringUtils2.withDrawHandler(focusModifier, (ModifierFunction) noopCallback);
                    boolean selectedChanged = composerImpl.changed(index);
                    StateValue primary = this.primaryState;
                    // The click modifier is rebuilt when currentIndex, primaryState, the index,
                    // the scope, the MovieRemote or the handle map changes. The index test repeats
                    // indexChanged from above.
                    boolean zChanged2 = selectedChanged | composerImpl.changed(primary)
                            | (indexBits > 32 && composerImpl.changed(intValue) || (flags & 48) == 32)
                            | composerImpl.changedInstance((CoroutineScope) scopeRef)
                            | composerImpl.changed((MovieRemote) sourceRef) | composerImpl.changedInstance(map);
                    Object clickModifier = composerImpl.rememberedValue();
                    if (zChanged2 || clickModifier == empty) {
                        CoroutineScope scope = (CoroutineScope) scopeRef;
                        MovieRemote movieRemote = (MovieRemote) sourceRef;
                        Map map3 = (Map) lookupRef;
                        int selected = this.currentIndex;
                        // Gets both currentIndex and this item's index. It is chained after the
                        // draw handler below.
                        clickModifier = new CarouselCardLambda(selected, intValue, scope, primary, movieRemote, map3);
                        composerImpl.updateRememberedValue(clickModifier);
                    }
                    final Modifier modifierFunction2 = ListUtils2.chainModifier(modifierFunction, (ModifierFunction) clickModifier);
                    // The click action depends only on the r24 value, this genre and the
                    // NavigationHost.
                    boolean zChanged3 = composerImpl.changedInstance(scrollState) | composerImpl.changed(backendGenreStats) | composerImpl.changedInstance(navigationHost);
                    Object onClick = composerImpl.rememberedValue();
                    if (zChanged3 || onClick == empty) {
                        onClick = new CarouselClickLambda(scrollState, backendGenreStats, navigationHost, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    final ActionCallback composeLambda = (ActionCallback) onClick;
                    // Draws the genre name at cardSize with the chained modifier and click action.
                    // The remaining literals are passed through as given.
                    ComposeUiHelpers.PulseCard(name, this.cardSize, modifierFunction2, true, null, composeLambda, 0, 0, null, composerImpl, 3072, 1968);
                    composerImpl.p(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Movie card: here targetRef is a List, which is handed on to ItemCardLambda.
                final List list2 = (List) targetRef;
                ColumnScope2 columnScope2 = (ColumnScope2) scopeArg;
                final int intValue = ((Number) indexArg).intValue();
                final Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Map map4 = (Map) lookupRef;
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((ComposerImpl) composer).changed(columnScope2) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
                }
                boolean paramsChanged = (flags & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(flags & 1, paramsChanged)) {
                    final MovieItem movieItem = (MovieItem) list.get(intValue);
                    composerImpl.b0(507996148);
                    String jellyfin_id = movieItem.getJellyfin_id();
                    // A missing id becomes "", so every movie without an id shares one map entry
                    // and one fb1 handle.
                    if (jellyfin_id == null) {
                        jellyfin_id = "";
                    }
                    boolean zChanged4 = composerImpl.changed(jellyfin_id);
                    Object rememberedValue6 = composerImpl.rememberedValue();
                    // Unlike variant 0, the cache key is the id string, and a missing entry is
                    // created and stored here directly. Two items with the same id therefore share
                    // a handle.
                    if (zChanged4 || rememberedValue6 == empty) {
                        Object existing = map4.get(jellyfin_id);
                        if (existing == null) {
                            existing = new fb1();
                            map4.put(jellyfin_id, existing);
                        }
                        rememberedValue6 = (fb1) existing;
                        composerImpl.updateRememberedValue(rememberedValue6);
                    }
                    final fb1 focusHandle = (fb1) rememberedValue6;
                    StateValue flag = this.flagState;
                    boolean busy = (Boolean) flag.getValue();
                    StateValue idState = this.primaryState;
                    boolean focused;
                    // The item is focused only when flagState holds false and primaryState's value
                    // equals this id. For example, a primaryState of "abc", an id of "abc" and a
                    // false flagState give true.
                    if (!busy && StringUtils2.safeEquals((String) idState.getValue(), jellyfin_id)) {
                        focused = true;
                    } else {
                        focused = false;
                    }
                    Boolean focusedKey = focused;
                    boolean zChanged5 = composerImpl.changed(focused) | composerImpl.changed(focusHandle);
                    Object effect = composerImpl.rememberedValue();
                    // Rebuilt when the focused result or the handle changes. focusedKey is handed
                    // to runEffect with it, so a change of focus gives a new key.
                    if (zChanged5 || effect == empty) {
                        effect = new FavoriteToggleLambda(focused, focusHandle, flag, null, 0);
                        composerImpl.updateRememberedValue(effect);
                    }
                    ComposeUtils.runEffect(composerImpl, (Function2) effect, focusedKey);
                    // The poster URL falls back to the backdrop URL, and to "" when both are null.
                    String posterUrl = movieItem.getPoster_url();
                    if (posterUrl == null) {
                        posterUrl = movieItem.getBackdrop_url();
                        if (posterUrl == null) {
                            posterUrl = "";
                        }
                    }
                    String title = movieItem.getTitle();
                    String type = movieItem.getType();
                    boolean indexChanged = true;
                    // Only a prefix is checked, with ignore-case set: a type of "4K HDR" sets
                    // is4k, while "UHD 4K" does not. is3d uses the same test with "3d".
                    boolean is4k = type != null && StringUtils.startsWithIgnoreCase(type, "4k", true);
                    String type2 = movieItem.getType();
                    boolean is3d = type2 != null && StringUtils.startsWithIgnoreCase(type2, "3d", true);
                    // is_cine and isPlayed are each compared with true through safeEquals before
                    // being passed as flags.
                    boolean isCine = StringUtils2.safeEquals(movieItem.is_cine(), true);
                    String imdb_rating = movieItem.getImdb_rating();
                    Double rating;
                    // A null rating, or one for which parseDoubleOrNull returns null, yields 0.0.
                    // "7.5" yields 7.5.
                    double ratingValue = (imdb_rating == null || (rating = NumberUtils.parseDoubleOrNull(imdb_rating)) == null) ? 0.0d : rating.doubleValue();
                    boolean isPlayed = StringUtils2.safeEquals(movieItem.isPlayed(), true);
                    Integer unwatchedCount = movieItem.getUnwatchedCount();
                    Modifier focusModifier = ComposeUtils.createModifier(modifier, focusHandle);
                    boolean zChanged6 = composerImpl.changed(idState) | composerImpl.changed(jellyfin_id);
                    Object focusCallback = composerImpl.rememberedValue();
                    // WatchedToggleLambda becomes the draw handler on the handle modifier. It is
                    // rebuilt when primaryState or the id changes.
                    if (zChanged6 || focusCallback == empty) {
                        focusCallback = new WatchedToggleLambda(jellyfin_id, flag, idState, 0);
                        composerImpl.updateRememberedValue(focusCallback);
                    }
                    final Modifier focusedModifier = StringUtils2.withDrawHandler(focusModifier, (ModifierFunction) focusCallback);
                    // The click modifier's cache inputs are currentIndex, the scope, the targetRef
                    // list and the handle map, plus the index test below.
                    boolean zChangedInt2 = composerImpl.changed(index) | composerImpl.changedInstance((CoroutineScope) scopeRef) | composerImpl.changedInstance(list2) | composerImpl.changedInstance(map4);
                    // This is the same index test as indexBits in variant 0, written negated.
                    // indexChanged stays true only when the composer reports a change or the index
                    // bits equal 32.
                    if ((((flags & 112) ^ 48) <= 32 || !composerImpl.changed(intValue)) && (flags & 48) != 32) {
                        indexChanged = false;
                    }
                    boolean zChanged7 = indexChanged | zChangedInt2;
                    Object clickModifier = composerImpl.rememberedValue();
                    if (zChanged7 || clickModifier == empty) {
                        CoroutineScope scope = (CoroutineScope) scopeRef;
                        MovieRemote movieRemote = (MovieRemote) sourceRef;
                        Map map5 = (Map) lookupRef;
                        int selected = this.currentIndex;
                        StateValue stateValue3 = this.secondaryState;
                        // Built from currentIndex, this item's index, the list, the scope,
                        // secondaryState, the MovieRemote and the handle map.
                        ItemCardLambda itemCardLambda = new ItemCardLambda(selected, intValue, list2, scope, stateValue3, movieRemote, map5);
                        composerImpl.updateRememberedValue(itemCardLambda);
                        clickModifier = itemCardLambda;
                    }
                    final Modifier modifierFunction3 = ListUtils2.chainModifier(focusedModifier, (ModifierFunction) clickModifier);
                    // The click action is rebuilt when primaryState, the id, the movie or the
                    // NavigationHost changes.
                    boolean zChanged8 = composerImpl.changed(idState) | composerImpl.changed(jellyfin_id) | composerImpl.changedInstance(movieItem) | composerImpl.changedInstance((NavigationHost) navigatorRef);
                    Object onClick = composerImpl.rememberedValue();
                    if (zChanged8 || onClick == empty) {
                        NavigationHost navigationHost = (NavigationHost) navigatorRef;
                        StateValue primary = this.primaryState;
                        StateValue flagValue = this.flagState;
                        onClick = new ItemActionLambda(jellyfin_id, movieItem, navigationHost, primary, flagValue);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    final ActionCallback composeLambda2 = (ActionCallback) onClick;
                    // Draws the poster with the title, cardSize, the is4k, is3d, isCine and
                    // isPlayed flags, the unwatched count and the rating. The other literal
                    // arguments are passed through as given.
                    PosterCardHelper.MovieCard(posterUrl, title, this.cardSize, modifierFunction3, true, null, 0, is4k, is3d, isCine, isPlayed, unwatchedCount, null,
                            false, ratingValue, null, composeLambda2, 0, 0, null, composerImpl, 24576, 0, 962656);
                    composerImpl.p(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Episode picker: targetRef is the ExoPlayer and scopeArg is an n72.
                ExoPlayer player = (ExoPlayer) targetRef;
                final n72 itemScope = (n72) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
                }
                boolean paramsChanged = (flags & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(flags & 1, paramsChanged)) {
                    final EpisodeListEntry episodeEntry = (EpisodeListEntry) list.get(intValue);
                    composerImpl.b0(960881291);
                    EpisodeItem seasonInfo = episodeEntry.episode;
                    Integer seasonNumber = episodeEntry.season;
                    // An entry without an episode becomes a section header built from its season.
                    // A null season gives the unknown-season text, 0 gives the specials text, and
                    // any other number, such as 3, is formatted into the season text.
                    if (seasonInfo == null) {
                        composerImpl.b0(960867495);
                        String header;
                        if (seasonNumber == null) {
                            composerImpl.b0(1555021057);
                            header = ResultUtils.getString2(composerImpl, R.string.video_player_episode_picker_unknown_season_header);
                            composerImpl.p(false);
                        } else if (seasonNumber.intValue() == 0) {
                            composerImpl.b0(1555025531);
                            header = ResultUtils.getString2(composerImpl, R.string.video_player_episode_picker_specials_header);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(1555029421);
                            header = ResultUtils.getFormattedString(R.string.video_player_episode_picker_season_header, new Object[]{seasonNumber}, composerImpl);
                            composerImpl.p(false);
                        }
                        PlayerUiKt.renderSectionHeader(header, (jc0) composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(961670271);
                        // Only the row whose position equals currentIndex is shown as selected.
                        final boolean isSelected = intValue == index;
                        List focusRequesters = (List) scopeRef;
                        final Modifier modifier4 = ComposeUtils.createModifier(modifier,
                                (fb1) (intValue >= 0 && intValue < focusRequesters.size() ? focusRequesters.get(intValue) : (fb1) navigatorRef));
                        // The click action is rebuilt only when the view model, the episode, the
                        // episode list or the player changes.
                        boolean zChanged9 = composerImpl.changedInstance((PlaybackViewModel) sourceRef) | composerImpl.changed(seasonInfo) | composerImpl.changedInstance((List) lookupRef) | composerImpl.changedInstance(player);
                        Object onClick = composerImpl.rememberedValue();
                        if (zChanged9 || onClick == empty) {
                            PlaybackViewModel playbackViewModel = (PlaybackViewModel) sourceRef;
                            List episodes = (List) lookupRef;
                            StateValue flagValue = this.flagState;
                            StateValue secondary = this.secondaryState;
                            StateValue primary = this.primaryState;
                            onClick = new EpisodeClickLambda(playbackViewModel, seasonInfo, episodes, player, primary, flagValue, secondary);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        final ActionCallback composeLambda3 = (ActionCallback) onClick;
                        // Draws the episode row with the selected flag, cardSize, the chosen
                        // modifier and the click action.
                        PlayerUiKt.renderSelectableRow(seasonInfo, isSelected, this.cardSize, (is2) modifier4, composeLambda3, (jc0) composerImpl, 0);
                        composerImpl.p(false);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the genre card variant (0). targetRef is the r24 value and lookupRef is the
     * Integer-keyed handle map.
     */
    public CarouselItemLambda(List items, int currentIndex, StateValue primaryState, CoroutineScope scopeRef, MovieRemote sourceRef, Map lookupRef, long cardSize, r24 targetRef, NavigationHost navigatorRef, StateValue flagState, StateValue secondaryState) {
        this.variant = 0;
        this.items = items;
        this.currentIndex = currentIndex;
        this.primaryState = primaryState;
        this.scopeRef = scopeRef;
        this.sourceRef = sourceRef;
        this.lookupRef = lookupRef;
        this.cardSize = cardSize;
        this.targetRef = targetRef;
        this.navigatorRef = navigatorRef;
        this.flagState = flagState;
        this.secondaryState = secondaryState;
    }

    /**
     * Builds the movie card variant (1). targetRef is a List and lookupRef is the id-keyed handle
     * map.
     */
    public CarouselItemLambda(List items, StateValue primaryState, int currentIndex, CoroutineScope scopeRef, List targetRef, Map lookupRef, long cardSize, NavigationHost navigatorRef, StateValue flagState, StateValue secondaryState, MovieRemote sourceRef) {
        this.variant = 1;
        this.items = items;
        this.primaryState = primaryState;
        this.currentIndex = currentIndex;
        this.scopeRef = scopeRef;
        this.targetRef = targetRef;
        this.lookupRef = lookupRef;
        this.cardSize = cardSize;
        this.navigatorRef = navigatorRef;
        this.flagState = flagState;
        this.secondaryState = secondaryState;
        this.sourceRef = sourceRef;
    }
}
