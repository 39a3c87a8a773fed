/*
 * Runs the home screen's startup sequence in order: it logs the screen, sets isLoading to false,
 * calls the preloader, and launches the primary and secondary flows in scope when useCache and
 * useSecondary allow. After a short pause, if k70.r0 returns an action for launchArgs, that action
 * goes with both flows and all ten dependencies to HomeUiHelpers.loadSectionForKey. isLoading is
 * set to true only at the end.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeScreenLoader(
    private val scope: CoroutineScope,
    private val preloader: y92,
    private val launchArgs: List<String?>,
    private val isLoading: tx2<Boolean>,
    private val useCache: Boolean,
    private val primaryFlow: y92,
    private val useSecondary: Boolean,
    private val secondaryFlow: y92,
    private val dependency1: fb1,
    private val dependency2: fb1,
    private val dependency3: fb1,
    private val dependency4: fb1,
    private val dependency5: fb1,
    private val dependency6: fb1,
    private val dependency7: fb1,
    private val dependency8: fb1,
    private val dependency9: fb1,
    private val dependency10: fb1,
) {

    suspend fun load() {
        Analytics.logScreen("HOME")
        isLoading.value = false
        preloader.f(0)

        // Both jobs run on their own; loading does not wait for them
        scope.launch { if (useCache) primaryFlow.f(0) }
        scope.launch { if (useSecondary) secondaryFlow.f(0) }

        // The 40 ms pause lets the launched jobs start first, but nothing joins them, so they may
        // still be running afterwards.
        kotlinx.coroutines.delay(40)

        val targetAction = k70.r0(launchArgs)
        if (targetAction != null) {
            HomeUiHelpers.loadSectionForKey(
                primaryFlow,
                dependency1,
                secondaryFlow,
                dependency2,
                dependency3,
                dependency4,
                dependency5,
                dependency6,
                dependency7,
                dependency8,
                dependency9,
                dependency10,
                targetAction,
            )
        }

        isLoading.value = true
    }
}
