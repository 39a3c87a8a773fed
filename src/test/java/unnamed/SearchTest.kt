package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search from MainActivity's home: the search key opens it, a typed title shows in the result row, a click opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class SearchTest : StandInScreenTest() {
    /** Logged in, the search key on home opens the search, and [query] is typed into its field. */
    @OptIn(ExperimentalTestApi::class)
    private fun searchFromHome(query: String) {
        logIn()
        rule.waitUntil(10_000) { shows("Nordlicht") }
        // The search key goes to the root once home's title shows.
        rule.onRoot().performKeyInput { pressKey(Key.Search) }
        rule.waitUntil(5000) { shows("Suche dr\u00fccken zum Tippen...") }
        // The search field is the only text field on this screen.
        rule.onNode(hasSetTextAction()).performTextInput(query)
    }

    @Test
    fun searchKeyFindsAMovieThatOpensItsDetails() {
        searchFromHome("nord")
        // The title can also show outside the results, so the match is limited to nodes inside the
        // movie result row.
        val result = hasText("Nordlicht") and hasAnyAncestor(hasTestTag("search_row_movies"))
        rule.waitUntil(5000) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(result).performClick()
        rule.waitUntil(5000) { shows("Abspielen") }
        rule.onNodeWithText("Eine Expedition im ewigen Eis.").assertExists()
    }

    /** A typed name finds the actor: the actor row's card (ActorListComposable) opens the actor's page. */
    @Test
    fun searchFindsAnActorWhosePageOpens() {
        searchFromHome("lena")
        // The name is clicked only after the actor row's heading shows, so the name found is the
        // one in that row.
        rule.waitUntil(5000) { shows("Schauspieler") }
        rule.onNodeWithText("Lena Berg").performClick()
        rule.waitUntil(5000) { shows("Schauspielerin aus Hamburg.") }
    }
}
