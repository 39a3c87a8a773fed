package com.example.jellyclient2025

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withoutSessionTheStartShowsTheLoginScreen() {
        rule.waitUntil(5000) { rule.onAllNodesWithText("Benutzername").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("V-NXT Player").assertExists()
    }
}
