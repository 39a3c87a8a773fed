package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

class ActionQueue {

    val items = mutableVectorOf<EpisodeAction>()

    /** Hands [target] to every queued action, one after another. */
    suspend fun run(target: ActionTarget) {
        items.forEach { action ->
            action.perform { target }
        }
    }
}
