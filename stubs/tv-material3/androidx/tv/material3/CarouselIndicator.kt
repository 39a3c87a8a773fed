// Stand-in for the unserved androidx.tv:tv-material3: the carousel's default item indicator, on
// Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A dot per item: white for the active one, faint for the others. */
@Composable
fun CarouselIndicator(isActive: Boolean) {
    val color = if (isActive) Color.White else Color.White.copy(alpha = 0.3f)
    Box(Modifier.size(8.dp).background(color, CircleShape))
}
