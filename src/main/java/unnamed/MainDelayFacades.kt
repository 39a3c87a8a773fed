@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.isMissing

// kotlinx-coroutines' dispatchers as the DefaultDelay copy (MainDispatcherHolder) reads them.

/** AVAILABLE_PROCESSORS; reading it loads the system property helpers. */
object SystemProps {
    /**
     * The first read of value initializes this object and the property helpers behind it.
     */
    @JvmField
    val value: Int = kotlinx.coroutines.internal.AVAILABLE_PROCESSORS
}

/** DefaultExecutor, the delay used unless the main dispatcher is chosen. */
class DefaultDelay private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Delay = kotlinx.coroutines.DefaultExecutor
    }
}

/** Dispatchers.Default as the copy holds it. */
class SchedulerDispatcher(@JvmField val real: CoroutineDispatcher)

object DispatcherRegistry {
    @JvmField
    val defaultDispatcher = SchedulerDispatcher(Dispatchers.Default)
}

/** Dispatchers.Main as a Delay (on Android the main looper's HandlerContext), with its immediate one. */
class MainDispatcherImpl(real: MainCoroutineDispatcher) : Delay by real as Delay {
    @JvmField
    val immediate: MainDispatcherImpl = if (real.immediate === real) this else MainDispatcherImpl(real.immediate)
}

/** Dispatchers.Main, or null when it is missing or is no Delay. */
object MainDispatchers {
    @JvmField
    val instance: MainDispatcherImpl? =
        Dispatchers.Main.takeIf { !it.isMissing() && it is Delay }?.let { MainDispatcherImpl(it) }
}
