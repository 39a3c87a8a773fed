package com.example.jellyclient2025

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActionCallback
import unnamed.ComposableContent
import unnamed.ComposerHandle
import unnamed.ComposeContentLambda
import unnamed.CounterState
import unnamed.LambdaDispatcher
import unnamed.PrefsStore
import unnamed.StateHandle
import unnamed.ValuePair
import unnamed.autoLoginCoroutine
import unnamed.runOn

/**
 * The app's start screen: it runs the auto-login once and then shows the main screen, which reads
 * the login result, the expiry warning and the home flag through state handles.
 */
class MainActivity : ComponentActivity() {

    lateinit var prefs: PrefsStore

    /** The auto-login's result (null while it runs) and the subscription expiry warning it raises. */
    val loginResult = mutableStateOf<Boolean?>(null)
    val expiryWarning = mutableStateOf<ValuePair<Int, String>?>(null)

    /** Keys the main screen: a new value starts its content afresh. */
    val screenKey = CounterState(0)

    /** The second flag ToggleSwitch hands to home (its isEnabled). */
    val homeEnabled = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PrefsStore(this)
        // Runs in lifecycleScope, so it is cancelled with the activity; its results reach the
        // screen only through loginResult and expiryWarning.
        lifecycleScope.launch { autoLoginCoroutine(this@MainActivity, loginResult, expiryWarning) }
        setContent {
            // Built once per composition, so later changes to these states recompose the content
            // instead of building a new one.
            val content = remember {
                ComposableContent(-1442187587, true, ComposeContentLambda(screenKey, StateHandle(loginResult), this@MainActivity,
                    StateHandle(homeEnabled), StateHandle(expiryWarning), ACCENT))
            }
            content.render(null, currentComposer, 0)
        }
    }

    /**
     * The subscription expiry warning block 0 of ComposeContentLambda shows over home after the
     * auto-login raised it: [days] left until [date]; [onDismiss] clears the warning.
     */
    fun showOverlay(days: Int, date: String, color: Long, onDismiss: ActionCallback, composer: Composer, changed: Int) = runOn(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton({ onDismiss() }) { Text("OK", color = Color(color.toULong())) } },
            // The first commit's title row: the sign, then the bold accent line.
            title = { LambdaDispatcher(21).invoke(ComposerHandle.of(currentComposer), 0) },
            text = { Text("Dein Abo läuft in $days Tagen ab (am $date).") },
        )
    }

    companion object {
        /** Set once the stored session has logged in by itself, so it runs once a process. */
        @JvmStatic
        var autoLoginDone = false

        /** Set once home has loaded for the first time. */
        @JvmStatic
        var initialized = false

        /** The app's accent colour (packed), for the curtain's spinner and the expiry warning. */
        private val ACCENT = Color(0xFFE50914).value.toLong()
    }
}
