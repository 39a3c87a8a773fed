package unnamed

import androidx.compose.foundation.layout.Arrangement

/** An element the list fold of LambdaDispatcher writes out by its string form. */
interface ListEntry

/** Row defaults LambdaDispatcher's warning title reads. */
object SharedDefaults {
    @JvmField val centerVertically = Alignment.centerVertically
}

object LayoutHelpers {
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}

/**
 * Home's focus memory under the name the row callbacks call it by: the focused [index] of [row]
 * on [screen], and the screen's last focused entry ("row:key").
 */
object Analytics {
    @JvmStatic fun track(index: Int, screen: String, row: String, key: String?) {
        FocusMemory.rowIndex[FocusMemory.rowKey(screen, row)] = index
        FocusMemory.lastFocused[screen] = "$row:$key"
    }
}
