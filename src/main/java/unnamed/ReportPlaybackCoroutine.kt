/*
 * Sends a single playback report to the backend and finishes with Unit whatever the outcome.
 * Variant 0 reports that playback stopped; any other variant reports progress with an extra false
 * field. The network call starts with this object as its continuation, so when it resumes,
 * invokeSuspend runs again at step 1, where a failed result is discarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.PlaybackProgressBackendRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReportPlaybackCoroutine(
    private val itemId: String,
    private val sessionId: String,
    private val positionTicks: Long,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation<Any?>?, Any?> {

    private var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReportPlaybackCoroutine(itemId, sessionId, positionTicks, completion as Continuation<Any?>?, variant)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ReportPlaybackCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(r: Result<Any?>): Any? { val result = r.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Step 0 is the only entry that goes on to make a request; step 1 only completes, and any
        // other step fails.
        if (step == 0) ResultUtils.throwIfFailed(result)
        else if (step == 1) {
            try {
                ResultUtils.throwIfFailed(result)
            } catch (e: Exception) {
                // Reporting failures are ignored
            }
            return Unit
        } else {
            ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return try {
            if (variant == 0) {
                val request = PlaybackProgressBackendRequest(
                    itemId, sessionId, positionTicks,
                    ""
                )
                val api: BackendApi = BackendRetrofitClient.api
                // step is set before the call so that a later resume goes to the completion branch
                // rather than sending a second report.
                step = 1
                if (suspend { api.reportPlaybackStop(request) }.startCoroutineUninterceptedOrReturn(this) == suspended) suspended else Unit
            } else {
                val request = PlaybackProgressBackendRequest(
                    itemId, sessionId, positionTicks,
                    "", false
                )
                val api: BackendApi = BackendRetrofitClient.api
                step = 1
                if (suspend { api.reportPlaybackProgress(request) }.startCoroutineUninterceptedOrReturn(this) == suspended) suspended else Unit
            }
        } catch (e: Exception) {
            // Exceptions thrown before the call suspends, such as from building the request or
            // reaching the client, also end the report quietly with Unit.
            Unit
        }
    }
}
