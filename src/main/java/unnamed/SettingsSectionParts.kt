package unnamed

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The settings cards' parts that SettingsSectionContent names and no file holds, written from its calls.

/** One entry of a settings list (SettingsSectionContent 0): its title, the line under it and the route it opens. */
class SettingsItem(@JvmField val title: String, @JvmField val subtitle: String?, @JvmField val entry: String)

/** A settings row's focus observer: it holds only the row, so it logs the focused one. */
class SettingsItemAction(private val index: Int, @Suppress("unused") private val kind: Int, private val item: SettingsItem) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Only gaining focus is logged; losing focus is ignored. p1 must be a FocusState, or the
        // cast throws.
        if ((p1 as FocusState).isFocused) Log.d("Settings", "focused $index: ${item.title}")
        return Unit
    }
}

/** A settings row's click: opens the row's screen. */
class SettingsItemCallback(@Suppress("unused") private val kind: Int, private val navigation: NavigationHost, private val item: SettingsItem) :
    ActionCallback {
    override fun invoke(): Any? {
        // The route string in entry is passed as given.
        navigation.navigate(item.entry)
        return Unit
    }
}

/** Whether the row at an index is the list's last, where Down stays in the list. */
class ResultCallback(@Suppress("unused") private val kind: Int, private val list: List<*>) : ComposableBlock {
    /**
     * With an empty list, size - 1 is -1, so no index counts as last. p1 must be an Int.
     */
    override fun invoke(p1: Any?): Any? = p1 as Int == list.size - 1
}

/** A chip of a choice row: choosing it stores its index. */
class ItemSelectAction(private val index: Int, private val selected: IntStateHolder, @Suppress("unused") private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        // Only the index is stored; each chip compares its own index against it.
        selected.intValue = index
        return Unit
    }
}

/** A settings list row: title (in the accent while focused) and its line, framed while focused; OK or a click opens it. */
object SettingsItemRow {
    @JvmStatic
    fun render(
        title: String, accent: Long, modifier: Modifier, @Suppress("UNUSED_PARAMETER") selected: Boolean, subtitle: String?,
        onClick: ActionCallback, index: Int, @Suppress("UNUSED_PARAMETER") size: Int, isLast: ComposableBlock,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        // Each row keeps its own focus flag, which starts false.
        var focused by remember { mutableStateOf(false) }
        // accent is read as a packed Color value, not as ARGB; an ARGB value has to go through
        // ColorConversions first.
        val accentColor = Color(accent.toULong())
        val shape = RoundedCornerShape(12.dp)
        // onPreviewKeyEvent returns true only for a Down press on the last row. That consumes the
        // key, so focus cannot leave the list downward, while other keys and key-up events pass
        // on.
        Column(
            modifier.unwrap().fillMaxWidth()
                .onPreviewKeyEvent { it.type == KeyEventType.KeyDown && it.key == Key.DirectionDown && isLast(index) == true }
                .onFocusChanged { focused = it.isFocused }
                .clickable { onClick() }.focusable()
                .background(Color.White.copy(alpha = if (focused) 0.1f else 0.05f), shape)
                .border(2.dp, if (focused) accentColor else Color.Transparent, shape).padding(16.dp, 12.dp)
        ) {
            Text(title, color = if (focused) accentColor else Color.White, fontSize = 16.sp)
            subtitle?.let { Text(it, color = Color.Gray, fontSize = 13.sp) }
        }
    }
}

/** A column's place for the settings cards that take a lazy item's scope (their lists are the cards' own). */
object ColumnItemScope : LayoutScope {
    /**
     * Fractions are taken of the column's own constraints, because these cards are not inside a
     * lazy list.
     */
    override fun Modifier.fillParentMaxSize(fraction: Float) = fillMaxSize(fraction)
    override fun Modifier.fillParentMaxWidth(fraction: Float) = fillMaxWidth(fraction)
    override fun Modifier.fillParentMaxHeight(fraction: Float) = fillMaxHeight(fraction)
}
