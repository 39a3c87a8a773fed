@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

/** Compose's EditCommand: a applies it to the buffer. */
interface jy0 : EditCommand {
    fun a(buffer: ky0)

    /**
     * A new wrapper is made on each apply, so keep no state in it between calls.
     */
    override fun applyTo(buffer: EditingBuffer) = a(ky0(buffer))
}

/** Compose's EditingBuffer: a.a() is its length, d replaces a range with text. */
class ky0(@JvmField val real: EditingBuffer) {
    @JvmField
    val a = Text()

    inner class Text {
        fun a(): Int = real.length
    }

    /**
     * Replaces start until end, end excluded, with text.
     */
    fun d(start: Int, end: Int, text: String) = real.replace(start, end, text)
}
