package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable

/** The empty coroutine context. */
class BlockingContext private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext = EmptyCoroutineContext
    }
}

/** NonCancellable: work in it runs on when its launcher is cancelled. */
class DetachedContext private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext = NonCancellable
    }
}

/** Dispatchers.IO. */
class BackgroundDispatcher private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext = Dispatchers.IO
    }
}

/**
 * Elements of other replace those of context under the same key: plus(Dispatchers.IO,
 * Dispatchers.Default) runs on Default, while plus(Dispatchers.IO, NonCancellable) keeps both.
 */
object ContextMath {
    @JvmStatic
    fun plus(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}

/** A coroutine's Job. */
interface CancellableJob : Job

/** The Job that launch returns. */
class StartableDeferred(val real: Job) : CancellableJob, Job by real
