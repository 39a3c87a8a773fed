package unnamed

import androidx.datastore.preferences.core.Preferences

/** The stored settings as DataStore emits them. */
typealias PreferenceMap = Preferences
