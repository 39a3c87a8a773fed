package unnamed

import android.text.Editable
import android.view.KeyEvent
import androidx.emoji2.text.EmojiCompat

/** emoji2's delete handling: removes a whole emoji span on (forward) delete. */
object EmojiDeleteHandler {
    /**
     * Maps the direction to the key code EmojiCompat expects; true means EmojiCompat consumed the
     * delete.
     */
    @JvmStatic
    fun handleDeleteKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean =
        EmojiCompat.handleOnKeyDown(editable, if (forwardDelete) KeyEvent.KEYCODE_FORWARD_DEL else KeyEvent.KEYCODE_DEL, event)
}
