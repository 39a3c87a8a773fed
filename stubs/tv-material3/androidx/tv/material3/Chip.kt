// Stand-in for the unserved androidx.tv:tv-material3: a chip's content row (leading icon or avatar,
// label, trailing icon) on Compose material3 and foundation.
@file:JvmName("ChipKt")

package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The chip surface's content: the slots in a row at least minHeight dp high, the label in labelStyle. */
@Composable
@JvmName("c")
fun chipContent(
    trailingIcon: (@Composable () -> Unit)?,
    labelStyle: TextStyle,
    avatar: (@Composable () -> Unit)?,
    label: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)?,
    minHeight: Float,
    padding: PaddingValues,
    scope: BoxScope
): Any {
    ProvideTextStyle(labelStyle) {
        Row(
            Modifier.defaultMinSize(minHeight = minHeight.dp).padding(padding),
            Arrangement.spacedBy(8.dp),
            Alignment.CenterVertically
        ) {
            (avatar ?: leadingIcon)?.invoke()
            label()
            trailingIcon?.invoke()
        }
    }
    return Unit
}
