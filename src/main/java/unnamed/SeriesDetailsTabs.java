/*
 * Fills a lazy list for a series details screen in a fixed order: header, tab row, the content of
 * the selected tab, then footer. The tab labels are rebuilt on every call from the full-details
 * response in resultsState and from the similarSeries list, so a tab appears only when its section
 * has something to show. tabIndex picks a label by position, and the switch turns that label into
 * the matching section. For seasons, one list item is added per playable episode of the season
 * whose number equals selectedSeason. Apart from those four states, the fields are only handed on
 * to child content objects.
 */
package unnamed;

import android.content.Context;

import com.example.jellyclient2025.api.CastCrew;
import com.example.jellyclient2025.api.EpisodeItem;
import com.example.jellyclient2025.api.SeasonItem;
import com.example.jellyclient2025.api.SeriesFullDetailsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SeriesDetailsTabs implements ComposableBlock {
    public final CoroutineHost host;
    public final String seriesId;
    public final ActionCallback2 theme;
    public final String serverUrl;
    public final NavigationAction navigationAction;
    public final Float weight;
    public final long refreshKey;
    public final boolean isLoading;
    public final boolean showHeader;
    public final MutableState2 detailsState;
    public final MutableState2 episodesState;
    public final String jellyfinId;
    public final Context context;
    public final ImageLoaderHandle imageLoader;
    public final TaskScope callbacks;
    public final ItemRepository scrollState;
    public final String language;
    public final MutableState2 resultsState;
    public final String sortOrder;
    public final ReadableState episodeFilter;
    public final ItemListener listener;
    public final MutableState2 loadingState;
    public final IntStateHolder selectedSeason;
    public final MutableState2 seasonsState;
    public final MutableState2 castState;
    public final MutableState2 similarState;
    public final ReadableState episodeSelector;
    public final ActionCallback2 colorSchemeState;
    public final BackendRepository onNavigate;
    public final IntStateHolder selectedTab;
    public final MutableState2 seasonsData;
    public final MutableState2 seasonDetails;
    public final NavigationHost selectionHandler;
    public final MutableState2 castData;
    public final MutableState2 similarSeries;
    public final IntStateHolder tabIndex;
    public final ReadableState seasonSelector;
    public final String seriesName;
    public final String seriesOverview;
    public final MutableState2 episodeState;
    public final Map cachedImages;
    public final ActionCallback2 fallbackState;
    public final String posterPath;
    public final String backdropPath;
    public final String logoPath;
    public final int episodeCount;
    public final MutableState2 watchedState;
    public final IntStateHolder progressIndex;
    public final MutableState2 favoriteState;
    public final String tabName;
    public final MutableState2 followState;

    /**
     * Stores every argument as given; episodeFilter, episodeSelector and seasonSelector arrive as
     * MutableState2 but are kept as ReadableState.
     */
    public SeriesDetailsTabs(CoroutineHost host, String seriesId, ActionCallback2 theme, String serverUrl, NavigationAction navigationAction, Float weight, long refreshKey, boolean isLoading, boolean showHeader, MutableState2 detailsState, MutableState2 episodesState, String jellyfinId, Context context, ImageLoaderHandle imageLoader, TaskScope callbacks, ItemRepository scrollState, String language, MutableState2 resultsState, String sortOrder, MutableState2 episodeFilter, ItemListener listener, MutableState2 loadingState, IntStateHolder selectedSeason, MutableState2 seasonsState, MutableState2 castState, MutableState2 similarState, MutableState2 episodeSelector, ActionCallback2 colorSchemeState, BackendRepository onNavigate, IntStateHolder selectedTab, MutableState2 seasonsData, MutableState2 seasonDetails, NavigationHost selectionHandler, MutableState2 castData, MutableState2 similarSeries, IntStateHolder tabIndex, MutableState2 seasonSelector, String seriesName, String seriesOverview, MutableState2 episodeState, Map cachedImages, ActionCallback2 fallbackState, String posterPath, String backdropPath, String logoPath, int episodeCount, MutableState2 watchedState, IntStateHolder progressIndex, MutableState2 favoriteState, String tabName, MutableState2 followState) {
        this.host = host;
        this.seriesId = seriesId;
        this.theme = theme;
        this.serverUrl = serverUrl;
        this.navigationAction = navigationAction;
        this.weight = weight;
        this.refreshKey = refreshKey;
        this.isLoading = isLoading;
        this.showHeader = showHeader;
        this.detailsState = detailsState;
        this.episodesState = episodesState;
        this.jellyfinId = jellyfinId;
        this.context = context;
        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.language = language;
        this.resultsState = resultsState;
        this.sortOrder = sortOrder;
        this.episodeFilter = episodeFilter;
        this.listener = listener;
        this.loadingState = loadingState;
        this.selectedSeason = selectedSeason;
        this.seasonsState = seasonsState;
        this.castState = castState;
        this.similarState = similarState;
        this.episodeSelector = episodeSelector;
        this.colorSchemeState = colorSchemeState;
        this.onNavigate = onNavigate;
        this.selectedTab = selectedTab;
        this.seasonsData = seasonsData;
        this.seasonDetails = seasonDetails;
        this.selectionHandler = selectionHandler;
        this.castData = castData;
        this.similarSeries = similarSeries;
        this.tabIndex = tabIndex;
        this.seasonSelector = seasonSelector;
        this.seriesName = seriesName;
        this.seriesOverview = seriesOverview;
        this.episodeState = episodeState;
        this.cachedImages = cachedImages;
        this.fallbackState = fallbackState;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.logoPath = logoPath;
        this.episodeCount = episodeCount;
        this.watchedState = watchedState;
        this.progressIndex = progressIndex;
        this.favoriteState = favoriteState;
        this.tabName = tabName;
        this.followState = followState;
    }

    @Override // unnamed.ComposableBlock
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        // The header comes first under content key 15 and receives most of the screen state,
        // including resultsState and the selection states.
        ComposeScope.addItem(composeScope, new ContentKey(15), new ComposableContent(-1154153025, true, new SeriesHeaderContent(this.host, this.seriesId, this.theme, this.serverUrl, this.navigationAction, this.weight, this.refreshKey, this.isLoading, this.showHeader, this.detailsState, this.episodesState, this.jellyfinId, this.context, this.imageLoader, this.callbacks, this.scrollState, this.language, this.resultsState, this.sortOrder, this.episodeFilter, this.listener, this.loadingState, this.selectedSeason, this.seasonsState, this.castState, this.similarState, this.episodeSelector, this.colorSchemeState, this.onNavigate, this.selectedTab, this.seasonsData, this.seasonDetails, this.selectionHandler, this.castData)), 5);
        // Only sections that have content get a tab
        ArrayList arrayList = new ArrayList();
        // A seasons tab needs at least one episode, in any season, with an HD or 4K id; seasons
        // with null or empty episode lists are skipped.
        SeriesFullDetailsResponse seriesFullDetailsResponse = (SeriesFullDetailsResponse) this.resultsState.getValue();
        if (seriesFullDetailsResponse != null) {
            List<SeasonItem> seasons = seriesFullDetailsResponse.getSeasons();
            if (!(seasons == null || seasons.isEmpty())) {
                seasonLoop:
                for (SeasonItem seasonItem : seasons) {
                    List<EpisodeItem> episodes = seasonItem.getEpisodes();
                    if (episodes == null || episodes.isEmpty()) {
                        continue;
                    }
                    for (EpisodeItem episodeItem : episodes) {
                        if (episodeItem.getJellyfin_id_hd() != null || episodeItem.getJellyfin_id_4k() != null) {
                            arrayList.add("Staffeln");
                            // Breaking the outer loop at the first playable episode adds the label
                            // once, however many playable episodes exist.
                            break seasonLoop;
                        }
                    }
                }
            }
        }
        // The similar-series tab depends only on similarSeries being non-empty.
        if (!((List) this.similarSeries.getValue()).isEmpty()) {
            arrayList.add("Ähnliche Serien");
        }
        SeriesFullDetailsResponse seriesFullDetailsResponse2 = (SeriesFullDetailsResponse) this.resultsState.getValue();
        CastCrew cast_crew;
        // mainCast stays null when the response or its cast_crew is missing, and then the cast tab
        // is left out.
        Collection mainCast = (seriesFullDetailsResponse2 == null || (cast_crew = seriesFullDetailsResponse2.getCast_crew()) == null) ? null : cast_crew.getMainCast();
        if (mainCast != null && !mainCast.isEmpty()) {
            arrayList.add("Besetzung");
        }
        // Labels stay in the order seasons, similar, cast; with no playable episodes but both
        // similar series and a cast, the list is [Ähnliche Serien, Besetzung] and tab index 1
        // selects the cast.
        ComposeScope.addItem(composeScope, new ContentKey(17), new ComposableContent(-2031669208, true, new TabParams(arrayList, this.tabIndex, this.refreshKey)), 5);
        int ordinal = ((CounterState) this.tabIndex).current();
        // An index with no label falls back to the empty string, which matches no case below, so
        // no section content is emitted.
        String str = (String) CollectionHelpers.getOrNull(ordinal, arrayList);
        if (str == null) {
            str = "";
        }
        // The case constants are the String hash codes of the three labels, and each equals check
        // rules out a different string with the same hash.
        switch (str.hashCode()) {
            case -1411561517:
                if (str.equals("Besetzung")) {
                    // The cast section goes under key 19, built from resultsState plus the tab
                    // name, follow state and selection handler.
                    ComposeScope.addItem(composeScope, new ContentKey(19), new ComposableContent(1334512062, true, new ComposeContentLambda(this.tabName, this.followState, this.resultsState, this.refreshKey, this.selectionHandler, this.callbacks)), 5);
                    break;
                }
                break;
            case 995885337:
                if (str.equals("Ähnliche Serien")) {
                    // The similar-series section goes under key 20 and reads the similarSeries
                    // list.
                    ComposeScope.addItem(composeScope, new ContentKey(20), new ComposableContent(-1818107649, true, new SimilarParams(this.similarSeries, this.refreshKey, this.tabName, this.showHeader, this.selectionHandler, this.followState)), 5);
                    break;
                }
                break;
            case 1369947623:
                if (str.equals("Staffeln")) {
                    // The seasons tab adds a season section under key 18 and then one list item
                    // per playable episode.
                    ComposeScope.addItem(composeScope, new ContentKey(18), new ComposableContent(-565443257, true, new SeasonParams(this.resultsState, this.detailsState, this.seasonSelector, this.callbacks, this.scrollState, this.onNavigate, this.sortOrder, this.jellyfinId, this.selectedTab, this.context, this.seriesName, this.seriesOverview, this.refreshKey, this.selectedSeason, this.loadingState, this.seasonsState, this.episodeState, this.similarState)), 5);
                    SeriesFullDetailsResponse seriesFullDetailsResponse3 = (SeriesFullDetailsResponse) this.resultsState.getValue();
                    SeasonItem seasonItem2 = null;
                    // The first season whose season_number equals the selectedSeason counter is
                    // used; with no match or no seasons the episode list is empty.
                    List<SeasonItem> seasons2 = seriesFullDetailsResponse3 != null ? seriesFullDetailsResponse3.getSeasons() : null;
                    if (seasons2 != null) {
                        Iterator it = seasons2.iterator();
                        Object obj3;
                        while (true) {
                            if (!it.hasNext()) {
                                obj3 = null;
                                break;
                            }
                            obj3 = it.next();
                            if (((SeasonItem) obj3).getSeason_number() == ((CounterState) this.selectedSeason).current()) {
                                break;
                            }
                        }
                        seasonItem2 = (SeasonItem) obj3;
                    }
                    List episodes3 = seasonItem2 != null ? seasonItem2.getEpisodes() : null;
                    List list;
                    if (episodes3 != null) {
                        // Keep only episodes that are playable in HD or 4K
                        ArrayList playable = new ArrayList();
                        for (Object obj4 : episodes3) {
                            EpisodeItem episodeItem2 = (EpisodeItem) obj4;
                            if (episodeItem2.getJellyfin_id_hd() != null || episodeItem2.getJellyfin_id_4k() != null) {
                                playable.add(obj4);
                            }
                        }
                        list = playable;
                    } else {
                        // With no matching season or no episode list, the empty list yields zero
                        // episode items.
                        list = EmptyListValue.INSTANCE;
                    }
                    // The item count equals the filtered list size; no explicit keys are passed
                    // (null), and the same filtered list goes to the provider and twice to the
                    // item content along with the shared states.
                    composeScope.items(list.size(), null, new EpisodeProvider(4, list), new ComposableContent(-1942245546, true, new EpisodeItemContent(list, this.showHeader, this.jellyfinId, this.cachedImages, this.fallbackState, list, this.refreshKey, this.seasonSelector, this.posterPath, this.scrollState, this.onNavigate, this.sortOrder, this.callbacks, this.selectedTab, this.context, this.backdropPath, this.logoPath, this.detailsState, this.episodesState, this.imageLoader, this.language, this.resultsState, this.episodeFilter, this.listener, this.episodeCount, this.tabIndex, this.castState, this.watchedState, this.loadingState, this.seasonsState, this.similarState, this.progressIndex, this.favoriteState, this.selectedSeason)));
                    break;
                }
                break;
        }
        // The footer under key 16 closes every call, whichever tab is selected, and also when no
        // tab label matches.
        ComposeScope.addItem(composeScope, new ContentKey(16), LaunchHelper.getFooterContent(), 5);
        return UnitValue.INSTANCE;
    }
}
