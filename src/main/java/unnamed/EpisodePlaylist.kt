package unnamed

import android.content.Intent
import com.example.jellyclient2025.api.EpisodeItem as SeriesEpisode
import com.example.jellyclient2025.api.RetrofitClient

// The player's playlist extras: the series page sends a season's episodes, VideoPlayerActivity plays them as one playlist.

/** An item's stream on the media server at [serverAddress], with the session token. */
fun streamUrl(serverAddress: String, id: String?) = "${serverAddress}Videos/$id/stream?static=true&api_key=${RetrofitClient.token ?: ""}"

/** The media server's id an episode streams under: HD, else 4K. */
fun streamId(episode: SeriesEpisode) = episode.jellyfin_id_hd ?: episode.jellyfin_id_4k ?: ""

/** An episode's name in the player: "S01E02 - Title" (the player finds the next episode by that code). */
fun episodeName(episode: SeriesEpisode) = "S%02dE%02d - %s".format(episode.season_number ?: 0, episode.episode_number ?: 0, episode.title.orEmpty())

/** The playlist in order: item ids, their streams from [serverAddress] and names. */
fun playlistExtras(intent: Intent, serverAddress: String, ids: List<String>, names: List<String>): Intent = intent
    .putExtra("PLAYLIST_IDS", ids.toTypedArray())
    .putExtra("PLAYLIST_URLS", ids.map { streamUrl(serverAddress, it) }.toTypedArray())
    .putExtra("PLAYLIST_TITLES", names.toTypedArray())

/** The intent's playlist as the view model's sources; empty without one. */
fun playlistOf(intent: Intent): List<MediaSourceEntry> {
    // If any of the three arrays is missing, there is no playlist at all.
    val ids = intent.getStringArrayExtra("PLAYLIST_IDS") ?: return emptyList()
    val urls = intent.getStringArrayExtra("PLAYLIST_URLS") ?: return emptyList()
    val names = intent.getStringArrayExtra("PLAYLIST_TITLES") ?: return emptyList()
    // The arrays are indexed by ids, so urls and names must be at least as long, as playlistExtras
    // writes them, or this throws.
    return ids.indices.map { MediaSourceEntry(ids[it], urls[it], names[it], null) }
}
