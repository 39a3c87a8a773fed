/*
 * Runs one of two suspend jobs for a PlaybackViewModel, chosen by variant. One is a debounced seek
 * that applies the owner's accumulated offset to the player; the other reads a saved playback
 * setting. As a suspend (CoroutineScope) -> Any function, it can be passed wherever such a block
 * is expected; invoke ignores the scope and delegates to run. The seek path resets the pending
 * offset to zero whether or not it seeks, so later offsets start fresh.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackSeekTask(
    private val owner: PlaybackViewModel,
    private val variant: Int
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any = run()

    suspend fun run(): Any {
        if (variant == 0) {
        // Debounce, then apply the accumulated seek offset to the player
        delay(400)
        val pendingSeek = owner.pendingSeekMs
        val player: ExoPlayer? = owner.getPlayer()
        val repoMs = pendingSeek.longValue
        // Cleared only after the delay ends; if the coroutine is cancelled during the delay, this
        // line never runs and the field keeps its value.
        owner.seekJob = null

        // With no player or a zero offset there is nothing to apply, but the offset is still
        // reset.
        if (player != null && repoMs != 0L) {
            // The player must be an ExoPlayerWrapper; any other ExoPlayer makes this cast throw.
            val wrapper = player as ExoPlayerWrapper
            // A non-positive duration or C.TIME_UNSET counts as unknown, and then only the lower
            // bound below applies.
            val realDuration = wrapper.getDuration().takeIf { it > 0 && it != C.TIME_UNSET }
            // Example: position 5000 ms with offset -8000 gives -3000, clamped to 0; position
            // 95000 with offset 10000 and duration 100000 gives 105000, clamped to 100000.
            var newPos = wrapper.currentPositionMs() + repoMs
            if (newPos < 0) newPos = 0
            if (realDuration != null && newPos > realDuration) newPos = realDuration
            wrapper.seekToMs(newPos)
            pendingSeek.longValue = 0L
        } else {
            pendingSeek.longValue = 0L
        }
        return Unit
        } else {
        // This path returns a Float read from the settings store instead of Unit.
        val context = owner.application
        // Only the flow at index 28 is read; the others are created and discarded
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        val speedFlow = (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        // This wrapped flow is the one that firstValue reads below.
        val mappedFlow = SettingValueFlow(speedFlow, 28)
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        (DataStoreProvider.get(context).playbackSettings as SettingsStore).dataFlow()
        // A null result falls back to 1.0f; a non-null value that is not a Float makes the cast
        // throw.
        val savedSpeed = firstValue(mappedFlow) as Float? ?: 1.0f
        return savedSpeed
        }
    }
}
