/*
 * Coroutine helpers for a detail screen: dispatching channel values, loading an item with its
 * episodes into Compose state, and running work under a MutatorMutex. loadDetails writes details,
 * then episodes, then the selection, stopping early when details are missing or the selection is
 * still listed.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ItemDetailsLoader {

    // Pour chaque valeur reçue, on prend la plus récente déjà en attente et on la traite dans un job séparé.
    suspend fun dispatchLatest(
        scope: CoroutineScope,
        channel: ReceiveChannel<Any?>,
        processor: ValueProcessor,
        first: MutableState<Any?>,
        second: MutableState<Any?>
    ) {
        for (received in channel) {
            // Only one extra value is taken: with A, B, C queued, A is dropped for B, and C is
            // handled on the next pass.
            val latest = channel.tryReceive().getOrNull() ?: received
            // Jobs are not awaited, so several may run at once.
            scope.launch { processor.process(latest, first, second) }
        }
    }

    suspend fun loadDetails(
        source: AppDataSource,
        itemId: String,
        details: MutableState<JellyfinItemDetailFull?>,
        list: MutableState<List<JellyfinItem>>,
        selectedId: MutableState<String?>,
        indexHolder: MutableIntState
    ) {
        try {
            // A fetch over 5000 ms yields null, clearing details before episodes are fetched.
            val full = withTimeoutOrNull(5000) { source.fetchItemDetails(itemId) }
            details.value = full

            if (full == null) return

            val items = source.fetchEpisodes(itemId)
            list.value = items

            // La sélection courante est conservée si elle figure encore dans la liste.
            if (selectedId.value != null && items.any { it.id == selectedId.value }) return

            items.firstOrNull()?.let {
                // An episode without indexNumber defaults to 1.
                indexHolder.intValue = it.indexNumber ?: 1
                selectedId.value = it.id
            }
        } catch (e: Exception) {
            // Les erreurs de chargement sont ignorées.
        }
    }

    suspend fun <R> runGuarded(mutex: MutatorMutex, work: suspend () -> R): R =
        mutex.mutate(MutatePriority.Default, work)
}
