package com.example.jellyclient2025

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActionCallback
import unnamed.PrefsStore
import unnamed.ValuePair
import unnamed.autoLoginCoroutine
import unnamed.runOn
import vnext.app.R

class MainActivity : ComponentActivity() {

    lateinit var prefs: PrefsStore

    /** The auto-login's result (null while it runs) and the subscription expiry warning it raises. */
    val loginResult = mutableStateOf<Boolean?>(null)
    val expiryWarning = mutableStateOf<ValuePair<Int, String>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PrefsStore(this)
        lifecycleScope.launch { autoLoginCoroutine(this@MainActivity, loginResult, expiryWarning) }
        setContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.app_name))
            }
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
            title = { Text("\u26a0\ufe0f Abo läuft bald ab!", color = Color(color.toULong())) },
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
    }
}
