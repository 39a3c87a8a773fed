package unnamed

import com.google.gson.internal.GsonPreconditions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object AsyncRunner {

    /**
     * This throws IllegalArgumentException when condition is false and does nothing otherwise.
     */
    @JvmStatic
    fun checkArgument(condition: Boolean) = GsonPreconditions.checkArgument(condition)

    /** withContext: runs a store task in the context that carries its store. */
    /** A Java body as a composable lambda (rememberComposableLambda). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, @Suppress("UNUSED_PARAMETER") composer: androidx.compose.runtime.Composer) =
        ComposableContent(key, true, block)

    /** MutableStateFlow.asStateFlow(). */
    @JvmStatic
    fun asStateFlow(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

    /**
     * This suspends until block finishes in context, then returns its result. An exception from
     * block reaches the caller.
     */
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
