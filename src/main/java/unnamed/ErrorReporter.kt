package unnamed

import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import androidx.compose.ui.unit.LayoutDirection

/** Arrangement.spacedBy's alignment lambda by [index] (DiagnoseContent's rows), and the failures the Java bodies raise. */
class ErrorReporter(index: Int) : (Int, LayoutDirection) -> Int by SpacingAlignment(index) {
    companion object {
        @JvmStatic
        fun fail(message: String): Nothing = throw IllegalStateException(message)

        /**
         * Anything that is not an AutofillManager makes the cast throw; the id is null where the
         * platform gives none.
         */
        @JvmStatic
        fun autofillIdOf(manager: Any): AutofillId? = (manager as AutofillManager).nextAutofillId

        /**
         * Always throws; the Nothing type lets Kotlin callers use it as an expression.
         */
        @JvmStatic
        fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
