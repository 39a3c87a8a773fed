package com.example.jellyclient2025.ui.screens

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ApiHolder
import unnamed.AppPreferences
import unnamed.ComposerHandle
import unnamed.EpisodeItem
import unnamed.PlaybackStopReporter2
import unnamed.PlaybackViewModel
import unnamed.PlayerSwitches
import unnamed.PlayerUiKt
import unnamed.ef1
import unnamed.playlistOf

/**
 * The player: plays VIDEO_URL through [PlaybackViewModel]'s ExoPlayer from START_POSITION_MS on the
 * player screen ([PlayerUiKt.renderPlayerScreen]), reports the position to the server while it plays
 * and when it is left, and the stop when it finishes (the view model's release). With "reload on return" on, coming back to it starts the
 * stream again with a new player where it was left. With a playlist (PLAYLIST_IDS, PLAYLIST_URLS,
 * PLAYLIST_TITLES: a season from the series page) it plays the list from ITEM_ID on, and the screen offers the next episode.
 * Where the device offers picture-in-picture, the controls' button enters it; with the automatic mode stored, so does
 * leaving the player with the Home key while it plays.
 */
class VideoPlayerActivity : ComponentActivity() {

    /**
     * A factory because PlaybackViewModel needs the application and the API. by viewModels keeps
     * it, and with it the player, across a configuration change.
     */
    val viewModel: PlaybackViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PlaybackViewModel(application, ApiHolder(RetrofitClient.api())) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing ITEM_ID becomes "" in the calls below.
        val itemId = intent.getStringExtra("ITEM_ID")
        val genres = intent.getStringArrayExtra("VIDEO_GENRES")?.toList() ?: emptyList()
        // A series page's season: the playlist, from the started episode on, and the screen's episodes (next episode, list).
        val playlist = playlistOf(intent)
        val episodes = playlist.map { EpisodeItem(it.id, it.title) }
        // The intent names no speed: 0 keeps the stored one.
        viewModel.loadItem(
            intent.getStringExtra("VIDEO_URL") ?: "", intent.getStringExtra("VIDEO_TITLE") ?: "",
            intent.getStringExtra("VIDEO_DESCRIPTION") ?: "", intent.getStringExtra("VIDEO_POSTER") ?: "",
            itemId ?: "", itemId, intent.getLongExtra("START_POSITION_MS", 0L), playlist, "", null,
            genres.joinToString(", "), 0L, "", "", 0f, "", genres
        )
        val preferences = AppPreferences(this)
        // Leaving goes through finish(), so the calling page always gets the result set there.
        val leave = object : ef1 { override fun invoke(): Any? = finish() }
        val enterPip = object : ef1 { override fun invoke(): Any? = enterPictureInPictureMode() }
        // The player screen; while it plays, it reports the position to the server every ten seconds.
        setContent {
            // Nothing is drawn while playerState holds no player.
            val player = viewModel.playerState.value as ExoPlayer? ?: return@setContent
            PlayerUiKt.renderPlayerScreen(
                player, viewModel, preferences, intent.getStringExtra("VIDEO_TITLE") ?: "", itemId ?: "", itemId ?: "",
                null, episodes, false, pipSupported(), enterPip, leave, ComposerHandle.of(currentComposer), 0
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Android also pauses the activity when it enters picture-in-picture, so the position is
        // reported then too.
        viewModel.reportProgress()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart follows onStop, so this runs only when the player comes back from the
        // background.
        lifecycleScope.launch {
            // A setting never stored reads as off.
            val reload = AppPreferences(this@VideoPlayerActivity).clientConfig.dataStore.data.first()[PlayerSwitches.RELOAD_ON_RETURN] == true
            val player = viewModel.getPlayer() ?: return@launch
            val itemId = viewModel.currentItemIdInternal ?: return@launch
            // Milliseconds to ticks: 90,000 ms gives 900,000,000.
            if (reload) PlaybackStopReporter2(viewModel, itemId, viewModel.currentMediaSourceId ?: "", player.currentPosition * 10_000L, 1).invoke(this)
        }
    }

    private fun pipSupported() = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** The Home key while it plays: with "Automatisch" (PIP_MODE 1) stored, the video goes on in picture-in-picture. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture starts only while the video plays and on devices that offer it.
        if (!pipSupported() || viewModel.getPlayer()?.isPlaying != true) return
        // Blocks on the stored mode because picture-in-picture must be entered before this
        // callback returns; a launched coroutine would run too late.
        val mode = runBlocking { AppPreferences(this@VideoPlayerActivity).clientConfig.dataStore.data.first()[PlayerSwitches.PIP_MODE] }
        if (mode == 1) enterPictureInPictureMode()
    }

    /** The page that started the player learns where it was left (item and milliseconds). */
    override fun finish() {
        viewModel.getPlayer()?.let {
            // Set only when a player exists; the position is in milliseconds.
            setResult(RESULT_OK, Intent().putExtra("item_id", viewModel.currentItemIdInternal).putExtra("position", it.currentPosition.toInt()))
        }
        super.finish()
    }

    override fun onDestroy() {
        // Released only when leaving for good; after a configuration change the view model keeps
        // the player.
        if (isFinishing) viewModel.releasePlayer()
        super.onDestroy()
    }
}
