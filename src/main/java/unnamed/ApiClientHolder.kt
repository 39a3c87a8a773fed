package unnamed

/** The settings store under the name the loaders and the player read it by. */
typealias ApiClientHolder = AppPreferences
