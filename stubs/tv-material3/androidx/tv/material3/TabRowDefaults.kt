// Stand-in for the unserved androidx.tv:tv-material3: the tab row's indicator offset and separator,
// on Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object TabRowDefaults {
    /** Offset of the indicator: its animated left edge across, nothing down. */
    @JvmStatic
    fun a(indicatorOffset: State<*>, density: Density): Any =
        IntOffset(with(density) { indicatorOffset.value.let { it as? Dp ?: Dp((it as Number).toFloat()) }.roundToPx() }, 0)

    /** Room between two tabs. */
    @Composable
    fun TabSeparator() {
        Spacer(Modifier.width(20.dp))
    }
}
