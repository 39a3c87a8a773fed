// Stand-in for the unserved androidx.tv:tv-material3: a carousel's state, kept in Compose runtime state.
package androidx.tv.material3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue

class CarouselState(initialActiveItemIndex: Int = 0) {
    /** Index of the item the carousel shows. */
    var activeItemIndex by mutableIntStateOf(initialActiveItemIndex)

    companion object {
        /** Save step of the state's saver: the active item index. */
        @JvmStatic
        fun b(scope: SaverScope, state: CarouselState): Any = state.activeItemIndex
    }
}
