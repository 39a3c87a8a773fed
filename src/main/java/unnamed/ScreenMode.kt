package unnamed

/** The settings screen's tab as BackendActionCoroutine's action 16 compares it: MenuAndAudioCompat's ProfileTab. */
typealias ScreenMode = ProfileTab
