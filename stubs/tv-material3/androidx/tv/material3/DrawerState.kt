// Stand-in for the unserved androidx.tv:tv-material3: a navigation drawer's state, kept in Compose
// runtime state.
package androidx.tv.material3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue

enum class DrawerValue { Closed, Open }

class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    /** Whether the drawer is open or closed. */
    var currentValue by mutableStateOf(initialValue)

    companion object {
        /** Save step of the state's saver: the drawer's current value. */
        @JvmStatic
        fun b(scope: SaverScope, state: DrawerState): Any = state.currentValue
    }
}
