@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** The stdlib's ContinuationImpl: the frame of a suspend function, resumed through invokeSuspend. */
abstract class ContinuationFrame(completion: Continuation<Any?>?) : ContinuationImpl(completion)
