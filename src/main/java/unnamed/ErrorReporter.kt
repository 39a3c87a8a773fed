package unnamed

import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager

object ErrorReporter {

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun autofillIdOf(manager: Any): AutofillId? = (manager as AutofillManager).nextAutofillId

    @JvmStatic
    fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
