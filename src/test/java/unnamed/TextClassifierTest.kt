/*
 * Tests ClassifierTimeoutTask with a fake ClassifierHolder under runTest's virtual time. A live
 * stored classifier is reused, and a destroyed one is replaced by a newly created one. Slow or
 * failed creation gives NO_OP, and a slow action gives null. Holder counts and delays creations,
 * and Classifier only reports whether it is destroyed.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextClassifierTest {

    private class Holder(private val created: TextClassifier?, private val creationMillis: Long) :
        ClassifierHolder(ApplicationProvider.getApplicationContext()) {
        var creations = 0
        /**
         * The delay is virtual under runTest. A non-null result is also stored in classifier, so
         * the next run finds it live and creates nothing.
         */
        override suspend fun createClassifier(): TextClassifier? {
            creations++
            delay(creationMillis)
            return created?.also { classifier = it }
        }
    }

    private class Classifier(private val destroyed: Boolean) : TextClassifier {
        override fun isDestroyed() = destroyed
    }

    private suspend fun TestScope.run(holder: ClassifierHolder, actionMillis: Long = 0) =
        ClassifierTimeoutTask(holder) { delay(actionMillis); it }.invoke(this)

    @Test
    fun aLiveClassifierIsReusedAndADestroyedOneReplaced() = runTest {
        val fresh = Classifier(false)
        // Starts with a destroyed classifier, so the first run must create one. The second run
        // reuses fresh, which keeps creations at 1.
        val holder = Holder(fresh, 0).apply { classifier = Classifier(true) }
        assertSame(fresh, run(holder))
        assertSame(fresh, run(holder))
        assertEquals(1, holder.creations)
    }

    @Test
    fun slowCreationGivesTheNoOpClassifierAndASlowActionGivesNull() = runTest {
        // Creation taking 301 ms gives NO_OP, and so does a creation that returns null. An action
        // taking 201 ms gives null.
        assertSame(TextClassifier.NO_OP, run(Holder(Classifier(false), 301)))
        assertSame(TextClassifier.NO_OP, run(Holder(null, 0)))
        assertNull(run(Holder(Classifier(false), 0), actionMillis = 201))
    }
}
