@file:JvmName("LaunchHelper")
@file:JvmMultifileClass

package unnamed

import kotlin.coroutines.Continuation

/** No continuations to resume: what a freed flow slot hands back. */
val noItems: Array<Continuation<Unit>?> = arrayOfNulls(0)
