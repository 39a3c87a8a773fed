package com.example.jellyclient2025

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.PrefsStore
import unnamed.autoLoginCoroutine
import vnext.app.R

class MainActivity : ComponentActivity() {

    lateinit var prefs: PrefsStore

    /** The auto-login's result (null while it runs) and the subscription expiry warning it raises. */
    val loginResult = mutableStateOf<Boolean?>(null)
    val expiryWarning = mutableStateOf<Pair<Int, String>?>(null)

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

    companion object {
        /** Set once the stored session has logged in by itself, so it runs once a process. */
        @JvmStatic
        var autoLoginDone = false

        /** Set once home has loaded for the first time. */
        @JvmStatic
        var initialized = false
    }
}
