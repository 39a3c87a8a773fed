package unnamed

import com.google.gson.internal.GsonPreconditions

object AsyncRunner {

    @JvmStatic
    fun checkArgument(condition: Boolean) = GsonPreconditions.checkArgument(condition)
}
