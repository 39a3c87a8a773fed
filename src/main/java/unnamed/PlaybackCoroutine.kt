/*
 * Suspend helpers that coroutines in playback and browsing screens call, each reading or writing
 * Compose state objects that the caller owns. Several helpers wait with delay and then read the
 * same state objects again, so changes made while they were suspended decide the outcome. Loaders
 * set the shared item or item list only on success, which keeps the previous value visible
 * otherwise. The drag helper feeds each merged event both to the velocity trackers and to the
 * scroll dispatch until a final event arrives.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MoviesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun pollPlayWhenReady(
    owner: ItemRepository,
    minutes: State<Number>,
    lifecycle: MutableState<Lifecycle.Event>,
    isPaused: State<Boolean>,
    playWhenReady: State<Boolean>
) {
    // Only a paused player on a resumed screen starts the idle countdown; any other combination
    // returns at once.
    if (!isPaused.value || lifecycle.value != Lifecycle.Event.ON_RESUME) return
    // For example, 5 minutes waits 300,000 ms; toInt drops fractions, so 2.5 waits 2 minutes.
    delay(minutes.value.toInt() * 60 * 1000L)
    // Live-World-State, nicht gefangene Kopie
    if (!playWhenReady.value) {
        owner.setIdle(true)
    }
}

suspend fun loadItemsByGenre(owner: PlayerViewModel, genreId: String, arg1: String, arg2: String, arg3: String) {
    owner.loading.value = true
    // Any exception empties the list, and finally clears loading on every path, so the spinner
    // never sticks.
    try {
        val response: MoviesResponse = BackendRetrofitClient.api.getItemsByGenre(
            genreId,
            arg1,
            arg2,
            arg3
        )
        owner.items.value = response.items
    } catch (e: Exception) {
        owner.items.value = emptyList()
    } finally {
        owner.loading.value = false
    }
}

suspend fun loadPlaybackItem(
    owner: ItemRepository,
    intent: Intent?,
    item: MutableState<JellyfinItemDetailFull?>,
    itemId: String,
    repository: BackendRepository
) {
    // (1) Falls Position vorhanden -> direkt anwenden
    intent?.getIntExtra("position", -1)?.takeIf { it != -1 && it > 0 }?.let { pos ->
        val posTicks = pos * 10_000L
        // Position direkt ins Model injizieren
        item.value = item.value?.copy(
            userData = (item.value?.userData ?: com.example.jellyclient2025.api.UserData()).copy(playbackPositionTicks = posTicks)
        )
        // This runs even when item is still null and the copy above left it null.
        owner.setPlaybackPosition(posTicks, itemId)
    }

    // (2) Resume-Datenquelle fixieren + Item laden
    delay(1000)
    // An empty id skips both setting the resume source and persisting it.
    val resumeItemId = owner.getResumeItemId()
    if (resumeItemId.isNotEmpty()) {
        repository.setResumeSource(false, resumeItemId)
        // Selbst persistieren
        repository.persistResumeItem(resumeItemId)
    }

    val loadedItem = owner.loadItem(itemId)
    
    // (4) SSOT Update: Nur das Item setzen. 
    if (loadedItem != null) {
        item.value = loadedItem
    }
}

suspend fun loadSeriesItem(
    itemId: String,
    genre: MutableState<String?>,
    owner: ItemRepository,
    item: MutableState<JellyfinItemDetailFull?>,
    counter: MutableIntState
) {
    // A non-null genre value is passed as the new id for itemId before the load.
    genre.value?.let { newItemId ->
        owner.updateItemId(itemId, newItemId)
    }
    try {
        val loadedItem = owner.loadItem(itemId)
        if (loadedItem != null) {
            item.value = loadedItem
        }
    } catch (e: Exception) {
        // Ladefehler: Zähler wird trotzdem erhöht
    }
    // Observers can treat each change as one finished load attempt, whether it succeeded or not.
    counter.intValue = counter.intValue + 1
}

suspend fun CoroutineScope.collectTransitions(
    source: EventSource,
    target: TargetHolder,
    spec: ValueHolder,
    sink: UpdateSink
) {
    // The collector is bound to this scope, so its work ends when the calling scope is cancelled.
    collectEvents(source, EventCollector(this, target, spec, sink, null, 3))
}

suspend fun DragScrollScope.dispatchDragEvents(
    controller: DragController,
    axis: AxisMapper,
    latest: Ref.ObjectRef<DragDelta>
) {
    // The first delta is dispatched before the loop, and a final event ends the drag after this
    // one scroll.
    val first = axis.applyDirection(axis.toAxis(latest.element.offset))
    controller.axis.onScrolled(
        controller.axis.toAxis(dispatchScroll(1, controller.axis.applyDirectionToOffset(controller.axis.toOffset(first))))
    )
    if (latest.element.isFinal) return
    while (true) {
        latest.element = awaitWith(ChannelAwait(21, null, controller.events))
        // Geschwindigkeit je Achse erfassen (x in den oberen, y in den unteren 32 Bit)
        val current = latest.element
        controller.velocity.xTracker.addPoint(current.uptimeMillis, Float.fromBits((current.offset shr 32).toInt()))
        controller.velocity.yTracker.addPoint(current.uptimeMillis, Float.fromBits((current.offset and 0xffffffffL).toInt()))
        // bereits anstehendes Ereignis gleich mit verarbeiten
        val pending = DragController.pollDelta(controller.events)
        // An event that is already queued is folded into latest, so one dispatch covers both
        // offsets.
        if (pending != null) {
            controller.velocity.xTracker.addPoint(pending.uptimeMillis, Float.fromBits((pending.offset shr 32).toInt()))
            controller.velocity.yTracker.addPoint(pending.uptimeMillis, Float.fromBits((pending.offset and 0xffffffffL).toInt()))
            latest.element = latest.element.merge(pending)
        }
        val delta = axis.applyDirection(axis.toAxis(latest.element.offset))
        controller.axis.onScrolled(
            controller.axis.toAxis(dispatchScroll(1, controller.axis.applyDirectionToOffset(controller.axis.toOffset(delta))))
        )
        if (latest.element.isFinal) return
    }
}

suspend fun playbackWatchdog(
    owner: PlayerViewModel2,
    context: Context,
    enabled: MutableState<Boolean>,
    isSkipping: MutableState<Boolean>,
    onFailure: () -> Unit
) {
    if (!enabled.value || isSkipping.value) return
    // Re-checking after 20 seconds means a skip or a disable during the wait cancels the failure
    // handling.
    delay(20000)
    if (enabled.value && !isSkipping.value) {
        val player: ExoPlayer? = owner.getPlayer()
        // Without a player or media item, the fixed text stands in for the URL in the report.
        val currentUrl = player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: "Keine URL"
        val currentState = owner.getPlayer()?.playbackState
        val stateName = when (currentState) {
            Player.STATE_READY -> "Ready"
            Player.STATE_BUFFERING -> "Buffering"
            Player.STATE_IDLE -> "Idle"
            Player.STATE_ENDED -> "Ended"
            else -> "Sonstiger"
        }

        val applicationContext = owner.context.applicationContext
        // The report runs on the IO dispatcher in the view model's scope, so it is not tied to
        // this coroutine.
        owner.viewModelScope.launch(
            Dispatchers.IO,
            block = ActionHandler(applicationContext, stateName, currentUrl, owner, null, 9)
        )
        Toast.makeText(
            context,
            "Video-Profil oder Audio Codec wird NICHT unterstützt.",
            Toast.LENGTH_LONG
        ).show()
        onFailure()
    }
}
