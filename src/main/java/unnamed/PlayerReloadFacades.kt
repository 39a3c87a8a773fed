package unnamed

import com.example.jellyclient2025.api.CastCrew

// The player's reload (PlaybackStopReporter2) under the names it reads PlaybackViewModel by:
// each is the state loadItem filled from the argument it hands back in the same place.

val PlaybackViewModel.title: AudioTracks get() = itemName

val PlaybackViewModel.overview: AudioTracks get() = itemOverview

/** The artwork, loadItem's series argument. */
val PlaybackViewModel.posterUrl: AudioTracks get() = seriesName

/** The id the playback is reported under. */
val PlaybackViewModel.playSessionId: String? get() = currentMediaSourceId

/** The playable sources the player's playlist was built from. */
fun PlaybackViewModel.audioTracks(): List<*> = getMediaSources()

/** The second stream URL loadItem keeps (its trailer URL; blank turns safe mode off). */
fun PlaybackViewModel.subtitleUrl(): String = trailerUrl.value as String

val PlaybackViewModel.officialRating: AudioTracks get() = studio

/** The speed loadItem was given (0 keeps the stored one). */
val PlaybackViewModel.communityRating: FloatStateValue get() = playbackSpeed

/** The stop was reported: the player counts as hidden until playback starts again. */
fun PlaybackViewModel.onPlaybackStopped(stopped: Boolean) = setPlayerVisible(!stopped)

/**
 * Starts playback again through loadItem, from the given position in ticks; the session id,
 * series name and chapters are the view model's own and need no passing back.
 */
@Suppress("UNUSED_PARAMETER")
fun PlaybackViewModel.startPlayback(
    itemId: String, streamUrl: Any?, title: Any?, overview: Any?, mediaSourceId: String, playSessionId: String,
    positionTicks: Long, sources: List<*>, posterUrl: Any?, crew: Any?, genres: Any?, runtimeTicks: Long,
    subtitleUrl: String, officialRating: Any?, communityRating: Float, seriesName: Any?, chapters: Any?
) {
    // Converts ticks to milliseconds. One tick is 100 ns, so 600_000_000 ticks give 60_000 ms.
    // Division truncates toward zero.
    resumePosition = positionTicks / 10_000L
    // Every cast throws if its argument is null or of another type, except crew, which may be
    // null. Argument order must match loadItem's parameters, not this function's.
    loadItem(
        streamUrl as String, title as String, overview as String, posterUrl as String, mediaSourceId, itemId,
        resumePosition, sources, officialRating as String, crew as CastCrew?, genreNames.value as String, runtimeTicks,
        getSortName(), subtitleUrl, communityRating, tagline.value as String, genres as List<*>
    )
    // Undoes onPlaybackStopped's hiding once the item is loaded again.
    setPlayerVisible(true)
}
