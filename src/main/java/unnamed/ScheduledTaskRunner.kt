/*
 * Maps a task type to a TaskConfig and runs it through AsyncRunner in the apiClient context,
 * passing the enabled flag unchanged. Any other type only stores the flag through setEnabled.
 */
package unnamed

suspend fun scheduledTaskas(
    taskType: Int,
    enabled: Boolean,
    coverSettings: PlayerPreferences
) {
    val prefs = coverSettings.appPreferences
    when (taskType) {
        // The third TaskConfig argument does not follow taskType: 0 passes 6, 1 to 5 pass taskType
        // - 1, and 6, 7 and 8 pass 11, 12 and 9.
        0 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 6))
        1 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 0))
        2 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 1))
        3 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 2))
        4 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 3))
        5 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 4))
        6 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 11))
        7 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 12))
        8 -> AsyncRunner.runIn(asContext(prefs.apiClient), TaskConfig(enabled, null, 9))
        else -> prefs.setEnabled(enabled)
    }
}
