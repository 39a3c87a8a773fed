package unnamed

import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/** Compose's MutableState under the player UI's name for it (buffering, seeking, overlay flags). */
interface tx2<T> : MutableState<T>, nj4<T>, MutableState2<T>, MutableStateValue<T>

/** Compose's MutableLongState (positions in ms): h sets, g reads. */
interface zd3 : MutableLongState {
    fun h(value: Long) { longValue = value }
    fun g(): Long = longValue
}

/** Compose's MutableFloatState (the end-of-playback overlay's fraction): h sets. */
open class xd3(@JvmField val real: MutableFloatState) : MutableFloatState by real, PlayerHolder {
    /**
     * Builds a new float state on each call, so two xd3 made from the same number never share a
     * value.
     */
    constructor(value: Float) : this(androidx.compose.runtime.mutableFloatStateOf(value))

    fun h(value: Float) { floatValue = value }
}

/** The end-of-playback overlay's controller; the poller only checks whether there is one. */
interface AdController

/** RecyclerView's ViewHolder under the name the player's settings rows extend. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * A row click in the player's settings list (kind 2, the only kind built): hands the row's
 * position to its PlayerControlView, which opens the speed or audio track list for it.
 */
class ViewClickListener(private val kind: Int, private val holder: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every other kind ignores the click.
        if (kind != 2) return
        val row = holder as TrackItemViewHolder
        // getDeclaredMethod looks only at methods declared on PlayerControlView itself, and
        // isAccessible lets the call through even where the method is not public.
        // bindingAdapterPosition is passed as read; it is RecyclerView.NO_POSITION (-1) while the
        // row is unbound.
        PlayerControlView::class.java.getDeclaredMethod("onSettingViewClicked", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(row.playerView, row.bindingAdapterPosition)
    }
}
