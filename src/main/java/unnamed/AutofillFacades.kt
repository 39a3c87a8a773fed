package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AbstractComposeView

/** The Compose host view that autofill events are reported for. */
abstract class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs)

/** Autofill calls of API level 27 and newer. */
object AutofillHelper {
    /**
     * This is the virtual-id overload of notifyViewVisibilityChanged, which exists only from API
     * 27, so callers must check the SDK level first.
     */
    @JvmStatic
    fun notifyViewVisibilityChanged(view: View, manager: AutofillManager, id: Int, visible: Boolean) =
        manager.notifyViewVisibilityChanged(view, id, visible)
}
