package unnamed

import kotlinx.coroutines.CoroutineScope

/** The home feed's load as [SyncTagsTask] runs it: request time, repository, user key and sections. */
typealias SyncTagsScopeTask = HomeFeedLoader

/**
 * Runs load with [scope] as its receiver, inside this loader's own scope.
 */
suspend fun HomeFeedLoader.run(scope: CoroutineScope) = with(this) { scope.load() }
