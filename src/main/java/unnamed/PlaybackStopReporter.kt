package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import kotlinx.coroutines.CoroutineScope

class PlaybackStopReporter(
    private val mode: Int,
    private val request: PlaybackProgressBackendRequest
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    /**
     * Every mode value takes the same branch, so mode never changes the outcome.
     */
    suspend fun run(): Any? = when (mode) {
        else -> reportStop()
    }

    private suspend fun reportStop(): Any? {
        val service = BackendRetrofitClient.api
        return service.reportPlaybackStop(request)
    }
}
