@file:JvmName("PlayerUiKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// PlayerUiKt.selector, which PlayerSettingsScreen calls and PlayerUiKt.java (pending, see README) doesn't hold.

/** The choice between values: the label, the value and buttons to the previous and the next one. */
fun selector(
    modifier: Modifier?, label: String, value: String, onPrevious: ActionCallback, onNext: ActionCallback, color: Long,
    composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) = runOn(composer) {
    Row(if (default and 1 == 0 && modifier != null) modifier.unwrap() else Modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = Color.White, fontSize = 14.sp)
        StepButton("‹", color, onPrevious)
        Text(value, Modifier.padding(horizontal = 12.dp), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        StepButton("›", color, onNext)
    }
}

/** A step button: the accent colour while it holds focus. */
@Composable
private fun StepButton(symbol: String, color: Long, onClick: ActionCallback) {
    var focused by remember { mutableStateOf(false) }
    Text(
        symbol,
        Modifier.clip(RoundedCornerShape(8.dp)).background(if (focused) Color(color.toULong()) else Color.White.copy(alpha = 0.1f))
            .onFocusChanged { focused = it.isFocused }.clickable { onClick() }.width(40.dp).padding(vertical = 6.dp),
        color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center,
    )
}

/** The season and episode code in [title] ("S01E02", any case), or "" when it has none. */
fun episodeCode(title: String): String = Regex("S\\d+E\\d+", RegexOption.IGNORE_CASE).find(title)?.value ?: ""
