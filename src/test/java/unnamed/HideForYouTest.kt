package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Hiding a "for you" title (job 10) from its menu on home, logged in from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h4000dp")
class HideForYouTest : StandInScreenTest() {
    private fun cards(title: String) = rule.onAllNodesWithContentDescription(title).fetchSemanticsNodes().size

    /** A long press (the card's long-click action) on the row's first card opens its menu; hiding drops the title from the row and only there. */
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun hiddenTitleLeavesTheRow() {
        logIn()
        rule.waitUntil(10_000) { shows("Exklusive Empfehlungen f\u00fcr dein Profil") && shows("Beliebte Filme") }
        // The resume row is empty, so the "for you" row comes first; its best rated title leads it.
        val before = cards("Der Zauberwald")
        rule.onAllNodesWithContentDescription("Der Zauberwald")[0].performSemanticsAction(SemanticsActions.OnLongClick)
        rule.waitUntil(5000) { shows("Nicht mehr empfehlen") }
        rule.onNodeWithText("Nicht mehr empfehlen").performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitUntil(5000) { cards("Der Zauberwald") == before - 1 }
        assertEquals("Der Titel wird dir nicht mehr empfohlen.", ShadowToast.getTextOfLatestToast())
    }
}
