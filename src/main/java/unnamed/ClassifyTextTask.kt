/*
 * Captures text, timeout and controller so run can pass them, with a given classifier, to
 * classify.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class ClassifyTextTask(
    private val timeout: Long,
    private val classifier: TextClassificationController,
    private val text: CharSequence
) {

    suspend fun run(input: TextClassifier) {
        classifier.classify(text, timeout, input)
    }
}
