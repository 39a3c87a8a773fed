package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

/** Holds the text classifier session shared by the classification tasks. */
open class ClassifierHolder(private val context: Context) {
    @JvmField val classifierLock = Mutex()
    @JvmField var classifier: TextClassifier? = null

    /** Opens a new classifier session and keeps it as the current one. */
    open suspend fun createClassifier(): TextClassifier? {
        // Without the platform's TextClassificationManager no session is opened and the held
        // classifier is left as it was.
        val manager = context.getSystemService(TextClassificationManager::class.java) ?: return null
        val session = manager.createTextClassificationSession(
            TextClassificationContext.Builder(context.packageName, TextClassifier.WIDGET_TYPE_TEXTVIEW).build()
        )
        // Stored before returning so later tasks reading [classifier] get this session; the
        // previous one is replaced here, not closed.
        classifier = session
        return session
    }
}

object Classifiers {
    /** A missing classifier becomes the platform's no-op classifier. */
    @JvmStatic
    fun fromResult(result: TextClassifier?): TextClassifier = result ?: TextClassifier.NO_OP
}

/** Classifies text with a given classifier within a timeout. */
fun interface TextClassificationController {
    suspend fun classify(text: CharSequence, timeout: Long, classifier: TextClassifier)
}
