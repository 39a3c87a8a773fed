package unnamed

import androidx.datastore.preferences.core.Preferences

/** One emitted state of the settings store. */
typealias PreferenceSnapshot = Preferences
