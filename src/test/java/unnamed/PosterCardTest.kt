/*
 * Renders one MovieCard inside MainActivity and checks the texts it draws for a movie that has no
 * poster.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.example.jellyclient2025.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PosterCardTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** A card without a poster shows the title's initial, its rating, the 4K badge and the title. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun movieCardShowsTitleAndBadges() {
        // The Composable is called with its full parameter list: a null poster, the title, the
        // rating 8.2, the type "movie", a no-op click callback and the composer, with the rest at
        // fixed values.
        val content = ComposableContent(1, true, { composer: Any?, _: Any? ->
            PosterCardHelper.MovieCard(
                null, "Der Pate", 0xFFE0A545L shl 32, ModifierCompanion.INSTANCE, false, null, 40, true, false,
                false, false, null, "movie", false, 8.2, null, object : ActionCallback { override fun invoke(): Any? = Unit },
                0, 1, null, composer as Composer, 0, 0, 0,
            )
        }) as @Composable () -> Unit
        // setContent on the running activity replaces its screen with the card alone.
        rule.runOnUiThread { rule.activity.setContent { content() } }
        rule.onNodeWithText("Der Pate").assertExists()
        rule.onNodeWithText("D").assertExists()
        rule.onNodeWithText("8.2").assertExists()
        rule.onNodeWithText("4K").assertExists()
        // "Film" is the label drawn for the "movie" type.
        rule.onNodeWithText("Film").assertExists()
    }
}
