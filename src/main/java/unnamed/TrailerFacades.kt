package unnamed

import android.content.Context
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import kotlinx.coroutines.CoroutineScope

/**
 * TrailerFetcher's third case: the block it runs on the IO dispatcher. Its body is in no file, and no file builds
 * that case (nothing calls the eight-state constructor), so the block does no work; its result is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun fetchTrailerInBackground(
    context: Context, loadingState: StateValue<Boolean>, itemState: StateValue<Any?>, detailState: StateValue<JellyfinItemDetailFull?>,
    firstState: StateValue<*>, secondState: StateValue<*>, thirdState: StateValue<*>, fourthState: StateValue<*>,
): suspend CoroutineScope.() -> Unit = {}
