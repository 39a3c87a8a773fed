/*
 * Holds suspend helpers that a Compose Android client runs from coroutines. They refocus the home
 * screen, scroll a genre list to the selection, flatten parent and child item lists, read stored
 * playback marks, start server maintenance with polling, verify a password, reset and sync
 * markers, drain an event queue, post a buffering report and answer scroll-capture requests. The
 * class keeps no state of its own, and each method works only on the state, preference and
 * repository objects passed to it. Several network calls swallow exceptions, so callers see a
 * failure only through state that gets reset, through a callback, or not at all.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.toAndroidRect
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.BackendGenreStats
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.DebugReportRequest
import com.example.jellyclient2025.api.DeleteAccountRequest
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.MaintenanceProgress
import com.example.jellyclient2025.api.MaintenanceRequest
import com.example.jellyclient2025.api.MaintenanceStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.function.Consumer

class SuspendTaskRunner {
    /**
     * Does nothing once handled is true or when the current back stack entry is not the "home"
     * route. Otherwise it bumps the refresh trigger, waits 300 ms, then requests focus, and any
     * exception from requestFocus is dropped.
     */
    suspend fun clearHomeAfterDelay(navigation: NavigationHost, itemRepository: ItemRepository, action: FocusRequester, handled: MutableState<Boolean>) {
        if (handled.value) return
        val currentScreen = navigation.backStack.currentEntry()?.destination
        if (currentScreen?.route == "home") {
            // Incrementing gives observers a new value on every call, even when nothing else
            // changed.
            itemRepository.refreshTrigger.value++
            delay(300)
            try { action.requestFocus() } catch (e: Exception) {}
        }
    }
    suspend fun selectGenre(slot: ContentSlot, genres: MutableState<List<BackendGenreStats>>, selected: MutableState<String?>, expanded: MutableState<Boolean>) {
        if (genres.value.isEmpty()) return
        // When the list is expanded nothing scrolls. When it is collapsed with no selection, it
        // scrolls to the top.
        if (selected.value == null || expanded.value) {
            if (expanded.value) return
            ContentSlot.scrollTo(slot, 0)
        } else {
            val selectedId = selected.value as String
            // For genres [a, b, c] with "c" selected, the index is 2. An id that is not in the
            // list leaves the scroll position unchanged.
            val index = genres.value.indexOfFirst { it.id == selectedId }
            if (index == -1) return
            ContentSlot.scrollTo(slot, index)
        }
    }
    suspend fun loadItemIds(filter: ItemRepository, query: String): List<JellyfinItem> {
        // Parents are sorted before their children are fetched one after another
        return filter.loadParents(query).sortedBy { it.indexNumber }.flatMap { parent ->
            val parentId = (parent as JellyfinItem).id ?: return@flatMap emptyList()
            filter.loadChildren(query, parentId)
        }
    }
    suspend fun loadPlaybackMarks(prefs: AppPreferences, holder: TimestampHolder, itemId: String) {
        val startData = ClientSupplier.get(prefs.context).store.data()
        // A missing start mark becomes 0, and a missing end mark below becomes 0L.
        holder.startMark.intValue = (ItemValueFlow(startData, itemId, 3).first() as Int?) ?: 0
        val endData = ClientSupplier.get(prefs.context).store.data()
        holder.endMark.longValue = (ItemValueFlow(endData, itemId, 4).first() as Long?) ?: 0L
    }
    suspend fun submitMaintenance(prefs: PlayerPreferences, progressKey: String, fallbackId: String, userId: String) {
        val status = prefs.maintenanceStatus
        // The chosen category is shown as "initializing" with zero counts before the request is
        // sent. With no prior status, the update starts from an empty MaintenanceStatusResponse.
        val initProgress = MaintenanceProgress("initializing", progressKey, fallbackId, 0, 0, null, null)
        val current = status.value ?: MaintenanceStatusResponse()
        val updated = when (prefs.maintenanceType) {
            "playedMovie"  -> current.copy(playedMovie   = initProgress, isFinished = false)
            "playedSeries" -> current.copy(playedSeries  = initProgress, isFinished = false)
            "favMovie"     -> current.copy(favMovie      = initProgress, isFinished = false)
            "favSeries"    -> current.copy(favSeries     = initProgress, isFinished = false)
            // A null or unrecognised type changes only isFinished and marks no category.
            null           -> current.copy(isFinished = false)
            else           -> current.copy(isFinished = false)
        }
        status.value = updated
        try {
            val result = BackendRetrofitClient.getApi().executeMaintenance(MaintenanceRequest(userId, progressKey, fallbackId))
            if (result.isSuccessful) {
                val job = prefs.pollingJob
                // An active poller is kept, so at most one polling job runs from this path.
                if (job != null && job.isActive) return
                prefs.pollingJob = prefs.viewModelScope.launch(block = BackendActionCoroutine(19, null, prefs))
                return
            }
        } catch (e: Exception) {}
        // Reached on a non-successful response or a thrown exception, and it clears all
        // maintenance state.
        status.value = null
        prefs.maintenanceRunning = false
        prefs.maintenanceType = null
    }
    suspend fun deleteAccount(viewModel: PlayerPreferences, password: String, onResult: (String) -> Unit) {
        viewModel.loading.value = true
        try {
            try {
                val result = BackendRetrofitClient.getApi().verifyPassword(DeleteAccountRequest(password))
                // Only a successful response sets passwordVerified. Failures and exceptions are
                // reported solely through onResult.
                if (result.isSuccessful) {
                    viewModel.passwordVerified.value = true
                } else {
                    onResult("Passwort inkorrekt.")
                }
            } catch (e: Exception) {
                onResult("Fehler: ${e.message}")
            }
        } finally {
            // The finally block clears loading even if the call throws or is cancelled.
            viewModel.loading.value = false
        }
    }
    suspend fun updateSegments(segments: MutableIntState, markers: MutableList<MarkerEntry>, state: MutableState<Boolean>, flagged: MutableState<Boolean>) {
        // A segment count of zero skips the reset and the sync entirely.
        if (segments.intValue != 0) {
            state.value = false
            flagged.value = true
            for (i in markers.indices) {
                // Each marker is replaced in place so the sync starts from a cleared status, zero
                // progress and no error.
                markers[i] = markers[i].copy(status = null, progress = 0f, error = null)
            }
            withContext(Dispatchers.IO, MarkerSyncTask(markers, state, flagged, null))
        }
    }
    suspend fun CoroutineScope.runEventLoop(owner: EventLoopHost) {
        // Handles queued events until the scope is cancelled
        try {
            while (isActive) {
                // State is re-read on every pass, so each event is processed against the host's
                // current state.
                val state = owner.state as LoopState
                // Suspends until an event arrives, and cancellation while waiting ends the loop
                // through the finally block.
                val event = owner.events.receive()
                owner.process(state, event)
            }
        } finally {
            // Clearing loopJob lets the host see that no loop is running.
            owner.loopJob = null
        }
    }
    suspend fun sendDebugReport(viewModel: PlayerViewModel2, context: Context, status: String, url: String) {
        try {
            // trimIndent strips the shared leading whitespace, so the report starts with the
            // collected device info followed by the fixed buffering-timeout section.
            val fullDetails = ("\n                " + DeviceInfoCollector.collect(context) + "\n\n                --- MANUAL REPORT DETAILS ---\n                Bericht-Typ: Buffering Timeout (20s)\n                Nutzer-Nachricht: Player blieb 20 Sek. im Ladezustand hängen. Vermutlich Codec-Inkompatibilität oder Netzwerk-Abriss.\n                Player-Status: $status\n                Video-URL: $url\n                Qualität: ${viewModel.selectedQuality.value}\n                HDR: ${viewModel.hdrMode.value}\n                ===============================================\n            ").trimIndent()
            // A null user or item id is sent as "unknown" or "none". Any failure is ignored.
            BackendRetrofitClient.getApi().sendDebugReport(DebugReportRequest(viewModel.userId ?: "unknown", viewModel.itemId ?: "none", fullDetails))
        } catch (e: Exception) {}
    }
    suspend fun captureBounds(source: CaptureSource, session: ScrollCaptureSession, rect: Rect, consumer: Consumer<Rect>) {
        // The Android rect is converted for requestImage, and the returned rect is converted back
        // before it is handed to the consumer.
        consumer.accept(source.requestImage(session, CaptureRect(rect.left, rect.top, rect.right, rect.bottom)).toAndroidRect())
    }
}
