package unnamed

/** The home screen reads the app's settings under this name. */
typealias UserPreferences = AppPreferences
