package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Obtain a usable text classifier under the holder's lock, creating one with a 300 ms timeout
 * when the current one is missing or destroyed, then run the action on it with a 200 ms timeout.
 */
class ClassifierTimeoutTask(
    private val player: ClassifierHolder, private val action: suspend (TextClassifier) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The lock ensures concurrent callers reuse one classifier instead of each creating their
        // own.
        val classifier = player.classifierLock.withLock {
            val current = player.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // If creation exceeds 300 ms the timeout yields null, which fromResult receives.
                Classifiers.fromResult(withTimeoutOrNull(300L) { player.createClassifier() })
            }
        }
        // Returns null when the action takes longer than 200 ms, so callers must handle a null
        // result as well as the action's own.
        return withTimeoutOrNull(200L) { action(classifier) }
    }
}
