@file:JvmName("DelayGate")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.collectAsState as collectFlowAsState
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The Compose names the profile's settings cards (SettingsSectionContent) and the ratings filter's
// and diagnose cards (SwitchedComposable) read.

/** Flow.collectAsState(initial, context) as the state the settings cards declare; [default] bit 2 leaves the context empty. */
fun collectAsState(
    flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: androidx.compose.runtime.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
): MutableStateValue<Any?> = StateHandle.of(valueOn(composer) {
    (flow as Flow<Any?>).collectFlowAsState(initial, if (default and 2 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext)
})

/** Snapshot state under the name the settings cards declare it with; every [StateHandle] is one. */
interface MutableStateValue<T> : MutableState2<T>

/** Row's and Column's default arrangements, the stdlib's listOf and index overflow. */
object CommonDefaults {
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun listOf(values: Array<Any?>): List<Any?> = values.asList()
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** RoundedCornerShape in dp. */
object RoundedShapes {
    @JvmStatic fun rounded(radius: Float) = Shapes.rounded(radius)
}

/** Foundation's clickable, focusable and BasicText as the day chips call them. */
object FoundationUi {
    /** Modifier.clickable(enabled, onClickLabel, onClick); [default] bits 0 and 1 leave the first two at their default. */
    @JvmStatic fun clickable(modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: ActionCallback, default: Int) =
        Widgets.clickable(modifier, null, null, enabled, label, onClick, (default and 3) shl 2)

    @JvmStatic fun focusable(
        modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, default: Int,
    ) = Widgets.focusable(modifier, enabled, interactionSource, default)

    /** BasicText(text, modifier, style, ...); [default] bits 1 and 3 to 7 leave those at their default. */
    @JvmStatic fun basicText(
        text: String, modifier: androidx.compose.ui.Modifier?, style: TextStyle, onTextLayout: EventHandler?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        androidx.compose.foundation.text.BasicText(
            text, if (default and 2 != 0) androidx.compose.ui.Modifier else modifier?.unwrap() ?: androidx.compose.ui.Modifier, style,
            if (default and 8 != 0) null else onTextLayout?.let { handler -> { result: androidx.compose.ui.text.TextLayoutResult -> handler(result); Unit } },
            if (default and 16 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
            default and 32 != 0 || softWrap, if (default and 64 != 0) Int.MAX_VALUE else maxLines, if (default and 128 != 0) 1 else minLines,
        )
    }
}
