package unnamed

import android.content.Context

/** The settings as the activity holds them. */
class PrefsStore(context: Context) : AppPreferences(context)
