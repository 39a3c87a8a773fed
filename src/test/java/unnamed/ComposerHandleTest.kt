package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.example.jellyclient2025.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposerHandleTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** A Java body handed to Compose as ComposableContent builds its node by hand and shows its text. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun javaBodyLaysOutItsNodeInMainActivity() {
        // The cast holds only because ComposableContent can be called as a composable lambda with
        // no parameters.
        val content = ComposableContent(1, true, HeaderBody("Anna Muster")) as @Composable () -> Unit
        rule.runOnUiThread { rule.activity.setContent { content() } }
        rule.onNodeWithText("Anna Muster").assertExists()
    }

    /** A state read in a Java body's restart group recomposes that body alone through the block it stored. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun javaBodyRestartsWhenItsStateChanges() {
        val state = ComposeHelpers.mutableStateOf("Eins")
        // The body gets the composer and the changed flags as untyped arguments, as a Java body
        // would.
        val content = ComposableContent(2, true, { composer: Any?, _: Any? ->
            LabelBody.label(state, composer as Composer, 0)
        }) as @Composable () -> Unit
        rule.runOnUiThread { rule.activity.setContent { content() } }
        rule.onNodeWithText("Eins").assertExists()
        // The state is written outside composition. onNodeWithText waits for idle, so the
        // restarted body has run before the check.
        rule.runOnUiThread { state.value = "Zwei" }
        rule.onNodeWithText("Zwei").assertExists()
    }

    /** A Java body that takes its scope first (ContentLambda3, as ComposeContentLambda) composes through render. */
    @Test
    fun javaBodyWithScopeArgumentRenders() {
        val content = ComposableContent(3, true, object : ContentLambda3 {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
                LabelBody.label(ComposeHelpers.mutableStateOf("Drei"), composer as Composer, 0)
        })
        // render is called directly with a null scope and no changed bits, bypassing the lambda
        // cast.
        rule.runOnUiThread { rule.activity.setContent { content.render(null, currentComposer, 0) } }
        rule.onNodeWithText("Drei").assertExists()
    }
}
