package com.example.jellyclient2025.ui.screens

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiHolder
import unnamed.AppPreferences
import unnamed.PlaybackStopReporter2
import unnamed.PlaybackViewModel
import unnamed.PlayerSwitches

/**
 * The player: plays VIDEO_URL through [PlaybackViewModel]'s ExoPlayer from START_POSITION_MS,
 * reports the position to the server while it plays and when it is left, and the stop when it
 * finishes (the view model's release). With "reload on return" on, coming back to it starts the
 * stream again with a new player where it was left.
 */
class VideoPlayerActivity : ComponentActivity() {

    val viewModel: PlaybackViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PlaybackViewModel(application, ApiHolder(RetrofitClient.api())) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = PlayerView(this)
        setContentView(view)
        val itemId = intent.getStringExtra("ITEM_ID")
        val genres = intent.getStringArrayExtra("VIDEO_GENRES")?.toList() ?: emptyList()
        // The intent names no speed: 0 keeps the stored one.
        viewModel.loadItem(
            intent.getStringExtra("VIDEO_URL") ?: "", intent.getStringExtra("VIDEO_TITLE") ?: "",
            intent.getStringExtra("VIDEO_DESCRIPTION") ?: "", intent.getStringExtra("VIDEO_POSTER") ?: "",
            itemId ?: "", itemId, intent.getLongExtra("START_POSITION_MS", 0L), emptyList<Any>(), "", null,
            genres.joinToString(", "), 0L, "", "", 0f, "", genres
        )
        lifecycleScope.launch {
            snapshotFlow { viewModel.playerState.value as Player? }.collect { view.player = it }
        }
        // While the player is on screen, its position goes to the server every ten seconds.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(10_000L)
                    if (viewModel.getPlayer()?.isPlaying == true) viewModel.reportProgress()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.reportProgress()
    }

    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch {
            val reload = AppPreferences(this@VideoPlayerActivity).clientConfig.dataStore.data.first()[PlayerSwitches.RELOAD_ON_RETURN] == true
            val player = viewModel.getPlayer() ?: return@launch
            val itemId = viewModel.currentItemIdInternal ?: return@launch
            if (reload) PlaybackStopReporter2(viewModel, itemId, viewModel.currentMediaUrl ?: "", player.currentPosition * 10_000L, 1).invoke(this)
        }
    }

    /** The page that started the player learns where it was left (item and milliseconds). */
    override fun finish() {
        viewModel.getPlayer()?.let {
            setResult(RESULT_OK, Intent().putExtra("item_id", viewModel.currentItemIdInternal).putExtra("position", it.currentPosition.toInt()))
        }
        super.finish()
    }

    override fun onDestroy() {
        if (isFinishing) viewModel.releasePlayer()
        super.onDestroy()
    }
}
