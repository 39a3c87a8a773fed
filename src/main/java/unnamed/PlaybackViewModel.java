package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.example.jellyclient2025.api.CastCrew;
import com.example.jellyclient2025.api.MediaSegment;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class PlaybackViewModel extends ViewModelBase {
    public static List cachedItems = EmptyItemList.INSTANCE;
    public static final Set GERMAN_LANGUAGE_CODES = ArrayHelpers.toSet(new String[]{"de", "deu", "ger", "de-de", "de-at", "de-ch"});
    public StartableDeferred loadJob;
    public Long skipToTicks;
    public String lastRequestedId;
    public String pendingPath;
    public String pendingName;
    public int pendingIndex;
    public String cachedUserId;
    public StartableDeferred subtitleJob;
    public StartableDeferred seekJob;
    public String currentMediaSourceId;
    public String currentItemIdInternal;
    public long resumePosition;
    public final ApiHolder apiHolder;
    public final AudioTracks playerState;
    public final AudioTracks itemName;
    public final AudioTracks streamUrl = DelayGate.stateOf("");
    public final AudioTracks tagline;
    public final AudioTracks genres;
    public final AudioTracks studio;
    public final AudioTracks mediaSources;
    public final boolean playHint;
    public final AudioTracks isLoading;
    public final AudioTracks itemOverview;
    public final AudioTracks castCrew;
    public final AudioTracks seriesName;
    public final AudioTracks genreNames;
    public final Bitrate runtimeTicks;
    public final AudioTracks sortName;
    public final AudioTracks trailerUrl;
    public final FloatStateValue playbackSpeed;
    public final AudioTracks errorText;
    public final AudioTracks isPlayerVisible;
    public final AudioTracks mediaSegments;
    public final AudioTracks skipSegmentEnabled;
    public final AudioTracks retryCount;
    public final AudioTracks lastError;
    public final AudioTracks lastStatus;
    public final AudioTracks chapters;
    public final Bitrate seekForwardMs;
    public final Bitrate seekBackwardMs;
    public final Bitrate pendingSeekMs;
    // The picture format: the resize mode of media3's AspectRatioFrameLayout (fit, fill or zoom).
    public final androidx.compose.runtime.MutableIntState formatMode = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
    // The current stream's formats as the player's info panel shows them, read from the player.
    public final StreamStats streamStats = new StreamStats();
    public final ObservableMap audioTracks = streamStats.audioTracks;
    // The player's audio menu labels its tracks from this map, in order.
    public final ObservableMap audioTrackLabels = audioTracks;
    public final AudioTracks audioCodec = streamStats.audioCodec;
    public final AudioTracks container = streamStats.container;

    public PlaybackViewModel(Application app, ApiHolder apiHolder) {
        super(app);
        this.apiHolder = apiHolder;

        this.playerState = DelayGate.stateOf(null);
        this.itemName = DelayGate.stateOf("Stream");
        this.tagline = DelayGate.stateOf("");
        this.genres = DelayGate.stateOf(EmptyItemList.INSTANCE);
        this.studio = DelayGate.stateOf("");
        this.mediaSources = DelayGate.stateOf(EmptyItemList.INSTANCE);
        this.playHint = true;
        this.isLoading = DelayGate.stateOf(false);
        this.itemOverview = DelayGate.stateOf("");
        this.castCrew = DelayGate.stateOf(null);
        this.seriesName = DelayGate.stateOf("");
        this.genreNames = DelayGate.stateOf("");
        this.runtimeTicks = new Bitrate(0L);
        this.sortName = DelayGate.stateOf("");
        this.trailerUrl = DelayGate.stateOf("");
        this.playbackSpeed = new FloatStateValue(0.0f);
        this.errorText = DelayGate.stateOf(null);
        this.isPlayerVisible = DelayGate.stateOf(true);
        this.mediaSegments = DelayGate.stateOf(EmptyItemList.INSTANCE);
        this.skipSegmentEnabled = DelayGate.stateOf(false);
        this.retryCount = DelayGate.stateOf(0);
        this.lastError = DelayGate.stateOf("");
        this.lastStatus = DelayGate.stateOf("");
        this.chapters = DelayGate.stateOf(EmptyItemMap.INSTANCE);
        this.seekForwardMs = new Bitrate(30000L);
        this.seekBackwardMs = new Bitrate(15000L);
        this.pendingSeekMs = new Bitrate(0L);

        AppPreferences prefs = new AppPreferences(app);
        LaunchHelper.launch(CommonUtils.scopeOf(this), null, null, new PreferencesTask(prefs, this, null, 5), 3);
    }

    public static int scoreAudioFormat(Format Format, String selectedLang, boolean isMovie) {
        String fmtLang;
        String fmtLang2 = Format.language;
        String normalizedFmtLang = TextHelpers.trim(fmtLang2 != null ? fmtLang2 : "").toString().toLowerCase(Locale.ROOT);
        String normalizedSelectedLang = TextHelpers.trim(selectedLang).toString().toLowerCase(Locale.ROOT);

        // A track with no language never gets the language bonus, whatever language is selected.
        boolean langMissing = TextHelpers.isBlank(normalizedFmtLang);

        int langScore = 0;
        if (!langMissing) {
            // Each case first compares the selected code exactly; a different string with the same
            // hash drops to the generic prefix match, just like the default branch.
            switch (normalizedSelectedLang.hashCode()) {
                case 3201:
                    fmtLang = normalizedFmtLang;
                    if (normalizedSelectedLang.equals("de")) {
                        // For any of the three German codes, a track matches on any listed German
                        // variant or on any language starting with "de", so "deu" selects a
                        // "de-at" track.
                        if (GERMAN_LANGUAGE_CODES.contains(normalizedFmtLang) || StringReplacer.startsWith(normalizedFmtLang, "de", false)) {
                            langScore = 1_000_000;
                        }
                        break;
                    }
                    // Prefix matching runs both ways, so "en" matches "en-us" and "en-us" matches
                    // "en". An empty selected language is a prefix of every tagged track and so
                    // matches all of them.
                    if (fmtLang.equals(normalizedSelectedLang) || StringReplacer.startsWith(normalizedFmtLang, normalizedSelectedLang, false) || StringReplacer.startsWith(normalizedSelectedLang, normalizedFmtLang, false)) {
                        langScore = 1_000_000;
                    }
                    break;
                case 99348:
                    fmtLang = normalizedFmtLang;
                    if (normalizedSelectedLang.equals("deu")) {
                        if (GERMAN_LANGUAGE_CODES.contains(normalizedFmtLang) || StringReplacer.startsWith(normalizedFmtLang, "de", false)) {
                            langScore = 1_000_000;
                        }
                        break;
                    }
                    if (fmtLang.equals(normalizedSelectedLang) || StringReplacer.startsWith(normalizedFmtLang, normalizedSelectedLang, false) || StringReplacer.startsWith(normalizedSelectedLang, normalizedFmtLang, false)) {
                        langScore = 1_000_000;
                    }
                    break;
                case 102228:
                    fmtLang = normalizedFmtLang;
                    if (normalizedSelectedLang.equals("ger")) {
                        if (GERMAN_LANGUAGE_CODES.contains(normalizedFmtLang) || StringReplacer.startsWith(normalizedFmtLang, "de", false)) {
                            langScore = 1_000_000;
                        }
                        break;
                    }
                    if (fmtLang.equals(normalizedSelectedLang) || StringReplacer.startsWith(normalizedFmtLang, normalizedSelectedLang, false) || StringReplacer.startsWith(normalizedSelectedLang, normalizedFmtLang, false)) {
                        langScore = 1_000_000;
                    }
                    break;
                default:
                    fmtLang = normalizedFmtLang;
                    if (fmtLang.equals(normalizedSelectedLang) || StringReplacer.startsWith(normalizedFmtLang, normalizedSelectedLang, false) || StringReplacer.startsWith(normalizedSelectedLang, normalizedFmtLang, false)) {
                        langScore = 1_000_000;
                    }
                    break;
            }
        }

        // A channel count of zero or less is treated as unknown and contributes nothing, rather
        // than a negative amount.
        Integer channelsOrNull = (Format.channelCount <= 0) ? null : Format.channelCount;
        int channels = (channelsOrNull != null) ? channelsOrNull.intValue() : 0;

        int channelScore;
        if (isMovie) {
            channelScore = channels >= 6 ? 50_000 : channels >= 2 ? 5_000 : 0;
        } else {
            channelScore = 0;
        }

        // Role flag bit 8 marks a described-audio track; the penalty keeps it below any normal
        // track in the same language.
        int descPenalty = ((Format.roleFlags & 8) != 0) ? -200_000 : 0;

        int codecPriority;
        String mime = Format.sampleMimeType;
        // Unlisted or missing MIME types get codec priority 0. Lossy Dolby formats rank above
        // lossless FLAC, and the DTS and TrueHD family rank lowest.
        codecPriority = 0;
        if (mime != null) {
            switch (mime) {
                case "audio/mp4a-latm":
                    codecPriority = 700;
                    break;
                case "audio/ac3":
                    codecPriority = 800;
                    break;
                case "audio/eac3":
                    codecPriority = 900;
                    break;
                case "audio/flac":
                    codecPriority = 600;
                    break;
                case "audio/opus":
                    codecPriority = 650;
                    break;
                case "audio/vnd.dts":
                    codecPriority = 100;
                    break;
                case "audio/vnd.dts.hd":
                    codecPriority = 90;
                    break;
                case "audio/true-hd":
                    codecPriority = 80;
                    break;
            }
        }

        // Scores are additive with widely separated weights: a language match (1,000,000)
        // outweighs any codec, channel or movie bonus, and an audio-description flag (-200,000)
        // outweighs everything except language. Example: English E-AC3 5.1 in a movie with "en"
        // selected gives 1,000,000 + 90,000 + 6,000 + 50,000 = 1,146,000.
        return langScore + (codecPriority * 100) + (channels * 1000) + channelScore + descPenalty;
    }

    public static TrackSelectionOverride selectBestAudioOverride(Tracks tracks, boolean isMovie, String selectedLang, Integer maxChannels, Set excludedMimeTypes, boolean ignoreCurrent) {
        Format current = findSelectedAudioFormat(tracks);
        // With ignoreCurrent false, the current track's score is the bar to beat, so an override
        // is returned only when a strictly better track exists. Otherwise any eligible track wins.
        int bestScore = Integer.MIN_VALUE;
        if (!ignoreCurrent && current != null) {
            bestScore = scoreAudioFormat(current, selectedLang, isMovie);
        }
        Iterator iterator = tracks.getGroups().listIterator(0);
        int bestIndex = -1;
        Tracks.Group bestGroup = null;
        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            // Track type 1 is the audio type; other groups are skipped.
            if (group.getType() == 1) {
                // The outer loop only finds whether any index in the group is supported. The inner
                // loop then scans every track, and the break ensures each group is scanned at most
                // once.
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSupported(i)) {
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            boolean supported = true;
                            try {
                                // A failed support check counts the track as supported, so an
                                // exception never hides a candidate.
                                supported = group.isTrackSupported(trackIndex);
                            } catch (Throwable e) {
                            }
                            if (supported) {
                                Format format = group.getTrackFormat(trackIndex);
                                String mime = format.sampleMimeType;
                                // A track with no MIME type can never be excluded by MIME.
                                if (mime == null || !excludedMimeTypes.contains(mime)) {
                                    int channels = format.channelCount;
                                    // Tracks with unknown channel counts (zero or less) pass the
                                    // channel cap. A null cap allows everything.
                                    if (maxChannels == null || channels <= 0 || channels <= maxChannels.intValue()) {
                                        int score = scoreAudioFormat(format, selectedLang, isMovie);
                                        // Strict greater-than keeps the first of equally scored
                                        // tracks, in group order.
                                        if (score > bestScore) {
                                            bestGroup = group;
                                            bestIndex = trackIndex;
                                            bestScore = score;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        if (bestGroup != null && bestIndex >= 0) {
            return new TrackSelectionOverride(bestGroup.getMediaTrackGroup(), bestIndex);
        }
        // Returns null when nothing beats the current track or no audio track qualifies; callers
        // must handle that.
        return null;
    }

    /**
     * Shown in minutes only when the step and the amount are both whole minutes. Example: (120000,
     * 60000) gives "2 min"; (90000, 60000) gives "90s". Seconds are truncated, so 1500 ms shows
     * "1s".
     */
    public static String formatSeekAmount(long amountMs, long stepMs) {
        long seconds = amountMs / 1000L;
        if (stepMs >= 60000L && stepMs % 60000L == 0L && amountMs % 60000L == 0L) {
            return amountMs / 60000L + " min";
        }
        return seconds + "s";
    }

    public static Format findSelectedAudioFormat(Tracks tracks) {
        Iterator iterator = tracks.getGroups().listIterator(0);
        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.getType() == 1) {
                int length = group.length;
                for (int i = 0; i < length; i++) {
                    boolean selected = false;
                    try {
                        // A failure reading the selection flag counts the track as unselected.
                        selected = group.isTrackSelected(i);
                    } catch (Throwable e) {
                    }
                    if (selected) {
                        return group.getTrackFormat(i);
                    }
                }
            }
        }
        // Returns null when no audio track is selected.
        return null;
    }

    public static boolean isDolbyVisionCodec(String codec) {
        String lower = codec.toLowerCase(Locale.ROOT);
        // Matching is by substring, so any codec string containing "dvh" or ".dv" counts as Dolby
        // Vision. The codec must not be null.
        return TextHelpers.contains(lower, "dolby", false) || TextHelpers.contains(lower, ".dv", false)
                || TextHelpers.contains(lower, "dvhe", false) || TextHelpers.contains(lower, "dvh", false);
    }

    public static boolean isHdr10PlusCodec(String codec) {
        String lower = codec.toLowerCase(Locale.ROOT);
        return TextHelpers.contains(lower, "hdr10plus", false) || TextHelpers.contains(lower, "hdr10+", false);
    }

    public final void releasePlayer() {
        cancelSeekJob();
        cancelSubtitleJob();
        // Coroutines are cancelled first so none of them touches the player while it is being torn
        // down.
        CancellableJob job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        loadJob = null;
        ExoPlayer player = this.getPlayer();
        if (player != null) {
            ExoPlayerWrapper wrapper = (ExoPlayerWrapper) player;
            // Position is captured before stop(), which may reset it. Milliseconds times 10,000
            // gives 100 ns ticks, so 1 s is 10,000,000 ticks.
            long currentPosTicks = wrapper.getCurrentPosition() * 10_000L;
            String mediaSourceIdAtRelease = this.currentMediaSourceId;
            String itemIdAtRelease = this.currentItemIdInternal;

            player.stop();

            // The media source id and item id are snapshotted because the stop report runs later
            // on a background dispatcher. The detached context lets the report outlive this scope.
            // A stop is reported only when both are known.
            if (mediaSourceIdAtRelease != null && itemIdAtRelease != null) {
                LaunchHelper.launch(CommonUtils.scopeOf(this), ContextMath.plus(BackgroundDispatcher.INSTANCE, DetachedContext.INSTANCE), null, new ReportPlaybackCoroutine(itemIdAtRelease, mediaSourceIdAtRelease, currentPosTicks, null, 0), 2);
            }

            wrapper.release();
        }
        // Clearing the state last means getPlayer() stays non-null for the whole teardown. Every
        // later call then sees no player.
        playerState.setValue(null);
    }

    public final void onPlaybackError(PlaybackException error) {
        error.getClass();
        ExoPlayer player = getPlayer();
        MediaItem item;
        MediaItem.LocalConfiguration ref;
        Uri uri;
        String failedUrl;
        // If any link from the current item to its URI is missing, the literal fallback text is
        // reported instead.
        if (player == null || (item = ((ExoPlayerWrapper) player).getCurrentMediaItem()) == null
                || (ref = item.localConfiguration) == null || (uri = ref.uri) == null
                || (failedUrl = uri.toString()) == null) {
            failedUrl = "Keine URL";
        }
        Context context = this.application;
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        String codeName = error.getErrorCodeName();
        int code = error.errorCode;
        String localizedMessage = error.getLocalizedMessage();
        // The German fallback string is shown when the error carries no message.
        String message = localizedMessage == null ? "Keine Fehlermeldung" : localizedMessage;
        LaunchHelper.launch(CommonUtils.scopeOf(this), BackgroundDispatcher.INSTANCE, null, new PlaybackErrorReporter(applicationContext, codeName, code, message, failedUrl, this, null, 1), 2);
    }

    public final void setErrorText(String msg) {
        errorText.setValue(msg);
    }

    public final void setLoading(boolean loading) {
        isLoading.setValue(loading);
    }

    public final void setSkipEnabled(boolean enabled) {
        skipSegmentEnabled.setValue(enabled);
    }

    public final void setPlayerVisible(boolean visible) {
        isPlayerVisible.setValue(visible);
    }

    public final void reportProgress() {
        long currentPosMs;
        String mediaSourceId;
        ExoPlayer player = getPlayer();
        if (player == null) return;
        currentPosMs = ((ExoPlayerWrapper) player).getCurrentPosition();
        MediaItem playerItem = ((ExoPlayerWrapper) player).getCurrentMediaItem();
        String path = (playerItem != null && playerItem.localConfiguration != null && playerItem.localConfiguration.uri != null
                && playerItem.localConfiguration.uri.toString() != null)
                ? playerItem.localConfiguration.uri.toString()
                : "";
        // The millisecond position goes as a separate argument.
        mediaSourceId = currentMediaSourceId != null ? currentMediaSourceId : "";
        LaunchHelper.launch(CommonUtils.scopeOf(this), null, null, new ProgressReportTask(this, path, mediaSourceId, currentPosMs, null), 3);
    }

    @Override
    public final void onCleared() {
        releasePlayer();
    }

    public final boolean applyTrackOverride(TrackSelectionOverride override) {
        ExoPlayer player = getPlayer();
        // An override is applied only while a player and a media id exist. It returns whether
        // anything was applied.
        if (player != null && currentMediaSourceId != null) {
            ExoPlayerWrapper wrapper = (ExoPlayerWrapper) player;
            TrackSelectionParameters previousSpec = wrapper.getTrackSelectionParameters();
            previousSpec.getClass();
            TrackSelectionParameters.Builder builder = previousSpec.buildUpon();
            // Existing audio overrides (type 1) are cleared first, so at most one audio override
            // is active.
            builder.clearOverridesOfType(1);
            builder.addOverride(override);
            wrapper.setTrackSelectionParameters(builder.build());
            return true;
        }
        return false;
    }

    public final void cancelSubtitleJob() {
        CancellableJob job = subtitleJob;
        if (job != null) {
            job.cancel(null);
        }
        subtitleJob = null;
    }

    public final void cancelSeekJob() {
        CancellableJob job = seekJob;
        if (job != null) {
            job.cancel(null);
        }
        seekJob = null;
        // Resetting the pending amount ends the seeking state reported by isSeekingForward and
        // isSeekingBackward.
        pendingSeekMs.setLong(0L);
    }

    public final void seekBy(long deltaMs) {
        if (deltaMs == 0L) {
            return;
        }
        if (getPlayer() == null) {
            return;
        }
        CancellableJob job = seekJob;
        if (job != null) {
            job.cancel(null);
        }
        seekJob = null;
        // Repeated presses add up into one pending seek: +30000 then +30000 gives 60000. A fresh
        // job restarts each time, so only the final total is applied.
        pendingSeekMs.setLong(pendingSeekMs.getLong() + deltaMs);
        // Opposite presses that cancel out to zero leave no seek pending and no job.
        if (pendingSeekMs.getLong() != 0L) {
            seekJob = LaunchHelper.launch(CommonUtils.scopeOf(this), null, null, new PlaybackSeekTask(this, 0), 3);
        } else {
            cancelSeekJob();
        }
    }

    public final String getUserId() {
        AppPreferences prefs = new AppPreferences(Objects.requireNonNull(application));
        String cached = cachedUserId;
        // The first launched preference task may fill the cached value. Until then, each call
        // blocks the calling thread to read preferences.
        String value = cached != null ? cached : (String) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(prefs, null, 2));
        return value;
    }

    public final List getMediaSources() {
        return (List) mediaSources.getValue();
    }

    public final String getSortName() {
        return (String) sortName.getValue();
    }

    public final float getPlaybackSpeed() {
        return playbackSpeed.getFloat();
    }

    public final float frameRate() {
        return streamStats.frameRate();
    }

    public final String videoCodec() {
        return streamStats.videoCodec();
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) playerState.getValue();
    }

    public final boolean isSeekingForward() {
        return pendingSeekMs.getLong() > 0L;
    }

    public final boolean isSeekingBackward() {
        return pendingSeekMs.getLong() < 0L;
    }

    public final boolean isSkipEnabled() {
        return (Boolean) skipSegmentEnabled.getValue();
    }

    public final int getRetryCount() {
        return ((Number) retryCount.getValue()).intValue();
    }

    public final void skipCurrentSegment() {
        setSkipEnabled(false);
        ExoPlayer player = getPlayer();
        if (player == null) return;
        // Milliseconds are converted to 100 ns ticks to match segment bounds; both ends are
        // inclusive.
        long currentPlayerTicks = ((ExoPlayerWrapper) player).getCurrentPosition() * 10_000L;
        Iterator iterator = ((List) mediaSegments.getValue()).iterator();
        while (iterator.hasNext()) {
            MediaSegment segment = (MediaSegment) iterator.next();
            long start = segment.getStartTicks();
            long end = segment.getEndTicks();
            if (currentPlayerTicks <= end && start <= currentPlayerTicks) {
                // This records the start of the segment holding the playhead and seeks to its end.
                // Only the first match counts, and the skip is disabled even when no segment matches.
                skipToTicks = start;
                player.seekTo(end / 10_000L);
                break;
            }
        }
    }

    public final void loadItem(String primaryUrl, String title, String overview, String series, String mediaSourceId, String itemId, long startPositionTicks, List mediaSources, String studios, CastCrew crew, String genres, long runtimeTicks, String sortName, String trailerUrl, float playbackSpeed, String tagline, List genreList) {
        // These calls fail fast with an NPE on null arguments; itemId and crew may be null.
        title.getClass();
        overview.getClass();
        series.getClass();
        mediaSourceId.getClass();
        mediaSources.getClass();
        studios.getClass();
        genres.getClass();
        sortName.getClass();
        trailerUrl.getClass();
        tagline.getClass();
        genreList.getClass();
        itemName.setValue(title);
        streamUrl.setValue(primaryUrl);
        this.itemOverview.setValue(overview);
        seriesName.setValue(series);
        this.currentItemIdInternal = itemId;
        castCrew.setValue(crew);
        this.tagline.setValue(tagline);
        this.genres.setValue(genreList);
        this.studio.setValue(studios);
        this.genreNames.setValue(genres);
        this.runtimeTicks.setLong(runtimeTicks);
        this.sortName.setValue(sortName);
        this.trailerUrl.setValue(trailerUrl);
        // Speeds of 0.1 or less are stored as 0.
        float speedToUse = playbackSpeed > 0.1f ? playbackSpeed : 0.0f;
        this.playbackSpeed.setFloat(speedToUse);
        setErrorText(null);
        setLoading(false);
        pendingPath = null;
        pendingName = null;
        pendingIndex = 0;
        lastRequestedId = null;
        cancelSubtitleJob();
        String playSourceId = mediaSourceId;
        int trackIndex = -1;
        boolean manualSelection = false;

        // Sources are matched by id, then by title, then by URL without its query string. The
        // first match picks the start index and turns on multi-source playback.
        if (!mediaSources.isEmpty()) {
            int sourceIndex = -1;
            Iterator it = mediaSources.iterator();
            for (int i = 0; it.hasNext(); i++) {
                if (((MediaSourceEntry) it.next()).id.equals(mediaSourceId)) {
                    sourceIndex = i;
                    break;
                }
            }

            if (sourceIndex == -1) {
                Iterator it2 = mediaSources.iterator();
                for (int i = 0; it2.hasNext(); i++) {
                    if (((MediaSourceEntry) it2.next()).title.equals(title)) {
                        sourceIndex = i;
                        break;
                    }
                }
            }

            if (sourceIndex == -1) {
                String normalizedTitle = TextHelpers.substringBefore(primaryUrl, "?");
                Iterator it3 = mediaSources.iterator();
                for (int i = 0; it3.hasNext(); i++) {
                    String normalizedUrl = TextHelpers.substringBefore(((MediaSourceEntry) it3.next()).url, "?");
                    if (normalizedUrl.equals(normalizedTitle)) {
                        sourceIndex = i;
                        break;
                    }
                }
            }

            if (sourceIndex != -1) {
                trackIndex = sourceIndex;
                manualSelection = true;
            }

            if (manualSelection) {
                playSourceId = ((MediaSourceEntry) mediaSources.get(sourceIndex)).id;
                this.mediaSources.setValue(mediaSources);
            } else {
                this.mediaSources.setValue(EmptyItemList.INSTANCE);
            }
        } else {
            this.mediaSources.setValue(EmptyItemList.INSTANCE);
        }

        currentMediaSourceId = playSourceId;
        // Playback info is fetched only when an item id is known.
        if (playSourceId.length() > 0 && currentItemIdInternal != null) {
            LaunchHelper.launch(
                    CommonUtils.scopeOf(this),
                    null,
                    null,
                    new PlaybackInfoLoader(this.currentItemIdInternal, playSourceId, this, null, 1),
                    3
            );
        }
        if (playSourceId.length() > 0) {
            LaunchHelper.launch(
                    CommonUtils.scopeOf(this),
                    null,
                    null,
                    new SegmentSkipTask(this, playSourceId, null, 5),
                    3
            );
        }

        // Everything below runs only when no player exists yet; an existing player keeps its
        // media.
        if (getPlayer() == null) {
            // A resume position already set is kept over the passed start position.
            if (this.resumePosition == 0L) {
                this.resumePosition = startPositionTicks;
            }

            int maxSdk = Build.VERSION.SDK_INT;
            boolean useLegacyTls = false;
            // API 25 and lower get an explicitly built TLS socket factory using the platform's
            // default trust managers.
            if (maxSdk <= 25) {
                useLegacyTls = true;
            }

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.retryOnConnectionFailure(true);
            clientBuilder.followRedirects(true);
            clientBuilder.followSslRedirects(true);

            clientBuilder.connectTimeout(8L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
            RequestInterceptor networkInterceptor = new UserAgentInterceptor();
            clientBuilder.addInterceptor(networkInterceptor);

            if (useLegacyTls) {
                try {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, trustManagers, new SecureRandom());
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    socketFactory.getClass();
                    TrustManager trustManager = trustManagers[0];
                    clientBuilder.sslSocketFactory(socketFactory, (X509TrustManager) trustManager);
                } catch (Exception exception) {
                }
            }

            OkHttpClient okHttp = clientBuilder.build();
            Context context = this.application;
            context.getClass();
            OkHttpDataSource.Factory okhttpDataSource = new OkHttpDataSource.Factory(okHttp);
            okhttpDataSource.setUserAgent("Mozilla/5.0 (V-NXT Player)");
            DefaultDataSource.Factory trackGroupArray = new DefaultDataSource.Factory(context, okhttpDataSource);
            AudioAttributes extractorsFactory = new AudioAttributes.Builder().setContentType(3).setUsage(1).setAllowedCapturePolicy(3).build();

            AppPreferences appPrefs = new AppPreferences(context);
            boolean forceSoftwareDecoder = (Boolean) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 4));
            // This is skipped when the same id was just requested again; loadItem clears
            // lastRequestedId earlier, so the id must be null here for it to apply.
            if (CommonUtils.areEqual(lastRequestedId, mediaSourceId)) {
                forceSoftwareDecoder = false;
            }

            boolean subtitleColorEffects = (Boolean) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 7));
            Set preferredHdrTypes = EmptyItemSet.INSTANCE;

            DisplayManager dm = context.getSystemService(DisplayManager.class);
            Display display = dm != null ? dm.getDisplay(0) : null;
            // Display 0 is tried first, then the first listed display.
            if (display == null && dm != null) {
                Display[] d = dm.getDisplays();
                display = d != null ? (d.length == 0 ? null : d[0]) : null;
            }
            Display.HdrCapabilities cap;
            try {
                cap = display != null ? display.getHdrCapabilities() : null;
            } catch (Throwable t) {
                cap = null;
            }
            HdrSupport hdSupport;
            if (cap == null) {
                hdSupport = new HdrSupport(false, false);
            } else {
                Set types;
                try {
                    int[] arr = cap.getSupportedHdrTypes();
                    if (arr != null && arr.length != 0) {
                        if (arr.length == 1) {
                            types = SingletonSets.of(arr[0]);
                        } else {
                            int cap2 = CollectionSizing.mapCapacity(arr.length);
                            types = new LinkedHashSet(cap2);
                            for (int t : arr) {
                                types.add(t);
                            }
                        }
                    } else {
                        types = preferredHdrTypes;
                    }
                } catch (Throwable t) {
                    types = preferredHdrTypes;
                }

                boolean hdrDv = false, hdrHdr10plus = false;
                try {
                    // Constants are read by reflection, so a missing field on an older platform
                    // counts as unsupported rather than failing.
                    Integer dvObj = Display.HdrCapabilities.class.getField("HDR_TYPE_DOLBY_VISION").getInt(null);
                    hdrDv = dvObj != null && types.contains(dvObj);
                } catch (Throwable t) {
                }
                try {
                    Integer hdr10PlusObj = Display.HdrCapabilities.class.getField("HDR_TYPE_HDR10_PLUS").getInt(null);
                    hdrHdr10plus = hdr10PlusObj != null && types.contains(hdr10PlusObj);
                } catch (Throwable t) {
                }
                hdSupport = new HdrSupport(hdrDv, hdrHdr10plus);
            }

            boolean dvEnabled = (Boolean) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 9));
            boolean useDvMode = dvEnabled && hdSupport.supportsDolbyVision;
            int preferredMode = forceSoftwareDecoder ? 1 : 2;
            CodecInfoFilter dvCallback = new CodecInfoFilter(useDvMode, this);

            boolean deviceHasAc4 = (Boolean) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 8));
            boolean safeMode = forceSoftwareDecoder;
            // A blank trailer URL disables safe mode.
            if (TextHelpers.isBlank(trailerUrl)) {
                safeMode = false;
            }

            DefaultRenderersFactory elementarySelector = new DefaultRenderersFactory(context);
            elementarySelector.setMediaCodecSelector(dvCallback);
            elementarySelector.setEnableDecoderFallback(true);
            elementarySelector.setExtensionRendererMode(preferredMode);
            elementarySelector.setEnableAudioTrackPlaybackParams(!deviceHasAc4 && !safeMode);

            String locallang = getUserId();
            int audioChannels = ((Number) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 5))).intValue();
            String sortField = (String) LaunchHelper.runBlocking(BlockingContext.INSTANCE, new SettingsFlowReader(appPrefs, null, 6));

            DefaultTrackSelector builder = new DefaultTrackSelector(context);
            DefaultTrackSelector.Parameters baseParams = builder.getParameters();
            baseParams.getClass();

            DefaultTrackSelector.Parameters.Builder paramsBuilder = baseParams.buildUpon();

            // Without the software decoder, audio is capped at 2 channels.
            if (!forceSoftwareDecoder) {
                paramsBuilder.setMaxAudioChannelCount(2);
            } else {
                paramsBuilder.setMaxAudioChannelCount(Integer.MAX_VALUE);
            }

            paramsBuilder.setAllowAudioMixedMimeTypeAdaptiveness(false);
            paramsBuilder.setPreferredAudioLanguage(locallang);

            // A value of 1 forces subtitles in the stored language; otherwise text preferences are
            // cleared and not forced.
            if (audioChannels == 1) {
                paramsBuilder.setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings();
                paramsBuilder.setPreferredTextLanguage(sortField);
                paramsBuilder.setSelectUndeterminedTextLanguage(true);
            } else {
                paramsBuilder.setPreferredTextLanguage(null);
                paramsBuilder.setSelectUndeterminedTextLanguage(false);
            }

            paramsBuilder.setPreferredAudioMimeTypes(new String[]{
                    "audio/eac3", "audio/ac3", "audio/mp4a-latm", "audio/opus",
                    "audio/flac", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/true-hd"
            });

            DefaultTrackSelector.Parameters custom = paramsBuilder.build();
            builder.setParameters(custom);

            Object amObj = context.getSystemService("activity");
            amObj.getClass();
            ActivityManager am = (ActivityManager) amObj;

            boolean isLowMemory = true;
            if (!am.isLowRamDevice()) {
                long maxMem = Runtime.getRuntime().maxMemory();
                // 188,743,680 bytes is 180 MiB. Heaps below it, or system low-RAM devices, get the
                // smaller buffers.
                isLowMemory = maxMem < 188_743_680L;
            }

            int maxBuffer = isLowMemory ? 7500 : 10000;
            int bufferForPlayback = isLowMemory ? 15000 : 20000;
            int bufferForPlaybackMs = isLowMemory ? 1000 : 1250;
            int bufferForPlaybackAfterRebuffer = isLowMemory ? 1500 : 1750;

            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            // The builder checks the ordering: playback thresholds >= 0, min >= each threshold,
            // and max >= min. With low memory that is 1000 and 1500 <= 7500 <= 15000.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(maxBuffer, bufferForPlayback, bufferForPlaybackMs, bufferForPlaybackAfterRebuffer).setTargetBufferBytes(144179200).setPrioritizeTimeOverSizeThresholds(true).build();

            ExoPlayer.Builder wrapperBuilder = new ExoPlayer.Builder(context, elementarySelector);
            wrapperBuilder.setTrackSelector(builder);
            wrapperBuilder.setAudioAttributes(extractorsFactory, true);
            wrapperBuilder.setHandleAudioBecomingNoisy(true);
            wrapperBuilder.setLoadControl(loadControl);
            wrapperBuilder.setVideoScalingMode(2);
            wrapperBuilder.setUseLazyPreparation(true);
            // The seek steps the player settings card stored.
            seekForwardMs.setLong(SeekSteps.read(appPrefs, PlayerSwitches.INSTANCE.getSEEK_FORWARD_MS(), seekForwardMs.getLong()));
            seekBackwardMs.setLong(SeekSteps.read(appPrefs, PlayerSwitches.INSTANCE.getSEEK_BACKWARD_MS(), seekBackwardMs.getLong()));
            // Seek increments must be positive or the builder rejects them.
            wrapperBuilder.setSeekForwardIncrementMs(seekForwardMs.getLong());
            wrapperBuilder.setSeekBackIncrementMs(seekBackwardMs.getLong());
            DefaultExtractorsFactory extractorSettings = new DefaultExtractorsFactory();
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(trackGroupArray, extractorSettings);
            wrapperBuilder.setMediaSourceFactory(mediaSourceFactory);
            // Wake mode 2 is used when this preference is on, otherwise 0.
            int wakeMode = !subtitleColorEffects ? 0 : 2;
            wrapperBuilder.setWakeMode(wakeMode);

            ExoPlayerWrapper player = new ExoPlayerWrapper(wrapperBuilder);

            player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
            float volume = ((Number) LaunchHelper.runBlocking(
                    BlockingContext.INSTANCE,
                    new PlaybackSeekTask(PlaybackViewModel.this, 1)
            )).floatValue();
            // With the software decoder, speed is forced to 1.0. Otherwise the stored value is
            // applied when it differs from 1.0.
            if (forceSoftwareDecoder || volume == 1.0f) {
                if (forceSoftwareDecoder && player.getPlaybackParameters().speed != 1.0f) {
                    player.setPlaybackSpeed(1.0f);
                }
            } else {
                player.setPlaybackSpeed(volume);
            }

            // The single-item path uses primaryUrl with playSourceId as the media id. A URL containing
            // "m3u8" is typed as HLS; everything else is Matroska.
            if (getMediaSources().isEmpty() || trackIndex == -1) {
                MediaMetadata.Builder metadata2 = new MediaMetadata.Builder();
                metadata2.setTitle(title);
                metadata2.setDisplayTitle(title);
                metadata2.setDescription(overview);
                if (!TextHelpers.isBlank(series)) {
                    // The series argument is used as the artwork URI when it is not blank.
                    metadata2.setArtworkUri(Uri.parse(series));
                }
                MediaMetadata md = metadata2.build();
                Uri uri = Uri.parse(primaryUrl);
                String mimeType = TextHelpers.contains(primaryUrl.toLowerCase(Locale.ROOT), "m3u8", false) ? "application/x-mpegURL" : "video/x-matroska";
                MediaItem item = new MediaItem.Builder().setMediaId(playSourceId).setUri(uri).setMimeType(mimeType).setMediaMetadata(md).build();
                player.setMediaItem(item);
                player.seekTo(0, this.resumePosition);
            } else {
                Iterable sources = PlaybackViewModel.this.getMediaSources();
                ArrayList list = new ArrayList<>(IterableHelpers.sizeOrDefault(sources, 10));
                for (MediaSourceEntry source : (Iterable<MediaSourceEntry>) sources) {
                    Uri uri = Uri.parse(source.url);
                    String mimeType = TextHelpers.contains(source.url.toLowerCase(Locale.ROOT), "m3u8", false) ? "application/x-mpegURL" : "video/x-matroska";
                    MediaMetadata.Builder md = new MediaMetadata.Builder();
                    md.setTitle(source.title);
                    md.setDescription(source.overview);
                    MediaMetadata metadata3 = md.build();
                    MediaItem item = new MediaItem.Builder().setMediaId(source.id).setUri(uri).setMimeType(mimeType).setMediaMetadata(metadata3).build();
                    list.add(item);
                }
                player.setMediaItems(list);
                // The playlist starts at the matched source, at the resume position.
                player.seekTo(trackIndex, this.resumePosition);
            }

            player.setPlayWhenReady(this.playHint);
            player.prepare();
            // Any previous reporting job is cancelled, so only one runs.
            CancellableJob job = loadJob;
            if (job != null) {
                job.cancel(null);
            }
            loadJob = LaunchHelper.launch(CommonUtils.scopeOf(this), null, null, new PlaybackReportingLambda(this), 3);
            PlayerListener listener = new PlayerListener(this);
            player.addAnalyticsListener(listener);
            PlayerCallback callback = new PlayerCallback(this, player, speedToUse, useDvMode, builder);
            player.addListener(callback);
            streamStats.attach(player);
            // Publishing the player last makes getPlayer() non-null only once setup is complete.
            playerState.setValue(player);

            // Items whose id starts with "trailer_" skip this task.
            if (!StringReplacer.startsWith(playSourceId, "trailer_", false)) {
                LaunchHelper.launch(CommonUtils.scopeOf(this), null, null, new SegmentSkipTask(6, null, this), 3);
            }
        }
    }

    public final void togglePlayPause() {
        // Any pending accumulated seek is dropped. A playing player pauses, a paused one plays.
        cancelSeekJob();
        ExoPlayer player = getPlayer();
        boolean playing = player != null;
        if (playing) {
            if (((ExoPlayerWrapper) player).isPlaying()) {
                ((ExoPlayerWrapper) player).pause();
            } else {
                ((ExoPlayerWrapper) player).play();
            }
        }
    }

    public final int getFormatMode() {
        return formatMode.getIntValue();
    }

    /** The next picture format: original (fit), stretched (fill), zoom, then original again. */
    public final void cycleFormatMode() {
        switch (formatMode.getIntValue()) {
            case androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT:
                formatMode.setIntValue(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL);
                break;
            case androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL:
                formatMode.setIntValue(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                break;
            default:
                formatMode.setIntValue(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
