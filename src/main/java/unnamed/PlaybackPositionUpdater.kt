/*
 * Stores the anchor fraction computed for a playback position in the player state, then passes
 * before- and after-frame callbacks to the state's snapshot.
 */
package unnamed

import kotlinx.coroutines.Job

class PlaybackPositionUpdater {

    suspend fun update(
        scope: UpdateScope,
        state: PlayerState,
        position: Long,
        owner: PositionOwner,
        source: SegmentSource,
        job: Job
    ) {
        val fraction = owner.computeAnchorBounds(source, position)
        state.value = fraction

        state.snapshot(
            { owner.onBeforeFrame(state, job, scope) },
            { owner.onAfterFrame(state, source) }
        )
    }
}
