/*
 * Renders one item of a lazy episode list, chosen by the index the list passes in: a poster card
 * when the item provider has an entry, otherwise a tinted placeholder box. Each row gets a
 * per-index focus callback kept in the shared map. The row whose index matches the season counter
 * runs a selection effect while isSelected is false. Action, poster and click objects are
 * remembered in the composer and rebuilt only when the values they came from change.
 */
package unnamed;

import com.example.jellyclient2025.api.NewestItem;

import java.util.Map;

public final class EpisodeRowComposable implements ComposableLambda2 {
    public final ItemProvider itemProvider;
    public final IntStateHolder seasonIndex;
    public final int episodeIndex;
    public final TaskScope onEpisodeClick;
    public final Map imageCache;
    public final long timestamp;
    public final NavigationHost selectionHandler;
    public final MutableState2 isSelected;
    public final MutableState2 selectedState;
    public final ContentSlot contentSlot;

    public EpisodeRowComposable(ItemProvider itemProvider, IntStateHolder seasonIndex, int episodeIndex, TaskScope onEpisodeClick, Map imageCache, long timestamp, NavigationHost selectionHandler, MutableState2 isSelected, MutableState2 selectedState, ContentSlot contentSlot) {
        this.itemProvider = itemProvider;
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
        this.onEpisodeClick = onEpisodeClick;
        this.imageCache = imageCache;
        this.timestamp = timestamp;
        this.selectionHandler = selectionHandler;
        this.isSelected = isSelected;
        this.selectedState = selectedState;
        this.contentSlot = contentSlot;
    }

    /**
     * Arguments are the item scope (unused), the boxed item index, the composer and the caller's
     * change flags; every path returns Unit.
     */
    @Override // unnamed.ComposableLambda2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Integer num = (Integer) obj2;
        int intValue = num;
        ComposerHandle composer = (ComposerHandle) obj3;
        int changedFlags = (Integer) obj4;
        // Record whether the item index changed since the last composition
        if ((changedFlags & 0x30) == 0) {
            // When the caller left bits 0x30 unset, the composer is asked whether the index
            // differs from the last composition: 32 marks it changed, 16 unchanged.
            changedFlags |= ((ComposerStateImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        // Skipping is only possible when bits 0x10 and 0x80 are set and bit 1 is clear; for
        // example flags 0x90 give false, while 0x20 gives true.
        boolean mustRender = (changedFlags & 0x91) != 144;
        int forceFlag = changedFlags & 1;
        ComposerStateImpl composerImpl = (ComposerStateImpl) composer;
        boolean execute = composerImpl.shouldExecute(forceFlag, mustRender);
        kotlin.Unit unit = UnitValue.INSTANCE;
        if (execute) {
            ItemProvider itemProvider = this.itemProvider;
            // The provider may return null for this index, which leads to the placeholder branch
            // below.
            NewestItem newestItem = (NewestItem) itemProvider.get(intValue);
            int indexFlags = changedFlags & 0x70;
            boolean indexChanged = indexFlags == 32;
            Object remembered = composerImpl.rememberedValue();
            Map map = this.imageCache;
            Object empty = ComposerCompanion.EMPTY;
            // The focus callback is looked up by index in the shared map, falling back to
            // HandleMap.getOrPut when there is no entry, and is refetched only when the index
            // changed or nothing was remembered yet.
            if (indexChanged || remembered == empty) {
                Object cached = map.get(num);
                remembered = (ActionCallback2) (cached == null ? HandleMap.getOrPut(map, num) : cached);
                composerImpl.updateRememberedValue(remembered);
            }
            ActionCallback2 focusCallback = (ActionCallback2) remembered;
            MutableState2 isSelected = this.isSelected;
            boolean selected = (Boolean) isSelected.getValue();
            IntStateHolder seasonIndex = this.seasonIndex;
            // The selection effect runs only for the row whose index equals the counter's current
            // value, and only while isSelected is false; the effect object is rebuilt when the
            // focus callback instance changes.
            if (!selected && intValue == ((CounterState) seasonIndex).current()) {
                composerImpl.startReplaceGroup(-831872750);
                boolean changed = composerImpl.changed(focusCallback);
                Object effect = composerImpl.rememberedValue();
                if (changed || effect == empty) {
                    effect = new ActorSelectionEffect(focusCallback, isSelected, null, 12);
                    composerImpl.updateRememberedValue(effect);
                }
                ComposeUtils.effect(composerImpl, (EffectBlock) effect, unit);
                composerImpl.end(false);
            } else {
                // Both branches open and close a group, so the slots that follow line up the same
                // way in either case.
                composerImpl.startReplaceGroup(-831595982);
                composerImpl.end(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (newestItem != null) {
                composerImpl.startReplaceGroup(-831382051);
                // The label needs both numbers: season 2 and episode 5 give "S2 E5"; if either is
                // missing the label is null.
                String episodeLabel = newestItem.getSeasonNumber() != null && newestItem.getEpisodeNumber() != null
                        ? "S" + newestItem.getSeasonNumber().intValue() + " E" + newestItem.getEpisodeNumber().intValue() : null;
                String imdb_rating = newestItem.getImdb_rating();
                double rating = 0.0;
                // A positive IMDb rating wins, otherwise the vote average is used
                ratingLookup: {
                    Double parsed;
                    if (imdb_rating != null) {
                        // Commas become dots before parsing, so "7,5" reads as 7.5; a value of 0
                        // or below is dropped and control falls through to the vote average.
                        parsed = StringNumberKt.toDoubleOrNull(StringReplacer.replace(imdb_rating, ",", "."));
                        if (parsed != null) {
                            if (!(parsed.doubleValue() > 0.0)) {
                                parsed = null;
                            }
                            if (parsed != null) {
                                rating = parsed;
                                break ratingLookup;
                            }
                        }
                    }
                    String vote_average = newestItem.getVote_average();
                    if (vote_average != null) {
                        // The vote average is used as parsed, with no positivity check; if it is
                        // absent or unparseable too, rating stays 0.0.
                        parsed = StringNumberKt.toDoubleOrNull(StringReplacer.replace(vote_average, ",", "."));
                    } else {
                        parsed = null;
                    }
                    if (parsed != null) {
                        rating = parsed;
                    }
                }
                String type = newestItem.getType();
                boolean is4k;
                // Matching ignores case, so both "4k" and "4K" anywhere in the type set is4k.
                if (type != null && StringMatching.contains(type, "4k", true)) {
                    is4k = true;
                } else {
                    is4k = false;
                }
                // A missing poster URL or title becomes an empty string, and a missing played flag
                // counts as not played.
                String poster_url = newestItem.getPoster_url();
                String title = "";
                if (poster_url == null) {
                    poster_url = "";
                }
                String itemTitle = newestItem.getTitle();
                if (itemTitle != null) {
                    title = itemTitle;
                }
                Boolean isPlayed = newestItem.isPlayed();
                boolean played = isPlayed != null ? isPlayed.booleanValue() : false;
                UiModifier focusModifier = ComposeUtils.withCallback(modifierCompanion, focusCallback);
                // The row action is rebuilt when the item instance, the season counter object or
                // the index changes.
                boolean actionChanged = composerImpl.changedInstance(newestItem) | composerImpl.changed(seasonIndex) | indexFlags == 32;
                Object action = composerImpl.rememberedValue();
                if (actionChanged || action == empty) {
                    action = new ItemAction(intValue, 1, this.selectedState, newestItem, isSelected, seasonIndex);
                    composerImpl.updateRememberedValue(action);
                }
                UiModifier then = ToolbarRenderer.then(focusModifier, (ComposableBlock) action);
                int episodeIndex = this.episodeIndex;
                // Poster parameters depend on the episode index field, the item index, the
                // provider, the click scope and the map; a change in any of them recreates them.
                boolean posterChanged = composerImpl.changedInt(episodeIndex) | indexFlags == 32 | composerImpl.changedInstance(itemProvider);
                TaskScope onEpisodeClick = this.onEpisodeClick;
                boolean posterChanged2 = posterChanged | composerImpl.changedInstance(onEpisodeClick) | composerImpl.changedInstance(map);
                Object poster = composerImpl.rememberedValue();
                if (posterChanged2 || poster == empty) {
                    PosterParams posterParams = new PosterParams(episodeIndex, intValue, itemProvider, onEpisodeClick, this.contentSlot, map);
                    composerImpl.updateRememberedValue(posterParams);
                    poster = posterParams;
                }
                UiModifier then2 = AlignmentCompanion.then(then, (ComposableBlock) poster);
                NavigationHost selectionHandler = this.selectionHandler;
                // The click parameters are rebuilt when the handler, the item or the 4K flag
                // changes.
                boolean clickChanged = composerImpl.changedInstance(selectionHandler) | composerImpl.changedInstance(newestItem) | composerImpl.changedBoolean(is4k);
                Object onClick = composerImpl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new EpisodeClickParams(selectionHandler, newestItem, is4k);
                    composerImpl.updateRememberedValue(onClick);
                }
                ActionCallback clickCallback = (ActionCallback) onClick;
                // The card gets the URL, title, timestamp, modifier chain, 4K and played flags,
                // rating, episode label and click callback; the remaining arguments are fixed
                // constants.
                PosterCardHelper.MovieCard(poster_url, title, this.timestamp, then2, true, null, 0, is4k, false, false, played, null, null, false, rating, episodeLabel, clickCallback, 0, 0,
                        null, composerImpl, 24576, 0, 932704);
                composerImpl.end(false);
                // Returns right after closing the item group so the placeholder branch below never
                // runs for a present item.
                return unit;
            }
            composerImpl.startReplaceGroup(-826227526);
            // The placeholder fills two thirds of the available height with the onSurface colour
            // at 0.3 alpha in the default shape, and still carries the focus callback.
            UiModifier placeholder = LaunchHelper.focusable(ComposeUtils.withCallback(BackgroundModifiers.background(LaunchHelper.fillMaxHeight(modifierCompanion, 0.6666667F), ColorValues.withAlpha(ColorValues.onSurface, 0.3F), ComposeUtils.defaultShape), focusCallback), false, null, 3);
            boolean selectChanged = composerImpl.changed(seasonIndex) | indexFlags == 32;
            Object select = composerImpl.rememberedValue();
            if (selectChanged || select == empty) {
                // The placeholder's action is rebuilt when the season counter object or the index
                // changes.
                select = new SeasonSelectAction(intValue, isSelected, seasonIndex);
                composerImpl.updateRememberedValue(select);
            }
            BoxHelper.Box(ToolbarRenderer.then(placeholder, (ComposableBlock) select), composerImpl, 0);
            composerImpl.end(false);
            return unit;
        }
        // Nothing needed recomposing, so the composer skips to the end of this group and keeps
        // what it emitted before.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
