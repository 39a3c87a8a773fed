/*
 * Launches MainActivity under Robolectric with no stored session and checks that the login screen
 * with the app's title appears.
 */
package com.example.jellyclient2025

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import unnamed.FreshViewModelFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 puts the view-model factory rule outside the activity rule, so it is in place before
     * MainActivity is created.
     */
    @get:Rule(order = 0) val freshViewModelFactory = FreshViewModelFactory()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withoutSessionTheStartShowsTheLoginScreen() {
        // Polls for up to 5000 ms until a node with the username label exists, then asserts the
        // title.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Benutzername").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("V-NXT Player").assertExists()
    }
}
