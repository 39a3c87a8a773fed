package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {
    private val prefs = PlayerPreferences(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun subtitleModeSetThroughSettingsIsWhatThePlayerReads() = runBlocking {
        ServiceWarmupCoroutine(prefs, 2, 2).run()
        assertEquals(2, SettingsFlowReader(prefs.appPreferences, null, 5).invoke(this))
    }

    @Test
    fun reloadOnReturnToggleStoresTheNegatedSwitch() {
        val reloadOnReturn = StateHandle(mutableStateOf(false))
        ToggleHandler(prefs, reloadOnReturn, 0).invoke()
        val data = prefs.appPreferences.clientConfig.dataStore.data
        var stored: Boolean? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            stored = runBlocking { data.first()[PlayerSwitches.RELOAD_ON_RETURN] }
            if (stored != null) break
            Thread.sleep(20)
        }
        assertEquals(true, stored)
    }
}
