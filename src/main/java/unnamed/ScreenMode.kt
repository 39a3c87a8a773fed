package unnamed

/**
 * The settings screen's tab as BackendActionCoroutine's action 16 compares it: MenuAndAudioCompat's
 * ProfileTab, whose MAINTENANCE tab resets the maintenance card. Until ProfileTab is in the build,
 * only that entry is declared here; then ScreenMode is ProfileTab.
 */
enum class ScreenMode { MAINTENANCE }
