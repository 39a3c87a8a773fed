/*
 * Sends a playback-stop report for the request through the shared backend API client and returns
 * the response; every mode value takes this same path.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest

private class PlaybackStopReporter(
    private val mode: Int,
    private val request: PlaybackProgressBackendRequest
) {
    suspend fun run(): Any? = when (mode) {
        else -> reportStop()
    }

    private suspend fun reportStop(): Any? {
        val service = BackendRetrofitClient.api
        return service.reportPlaybackStop(request)
    }
}
