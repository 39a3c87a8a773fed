package unnamed

import java.lang.reflect.Modifier

object Instantiation {

    /** Why Gson can't make an instance of [type] (an interface or abstract class), else null. */
    @JvmStatic
    fun checkInstantiable(type: Class<*>): String? = when {
        // Interfaces also carry the abstract modifier, so this check must stay first for them to
        // get the interface message.
        Modifier.isInterface(type.modifiers) ->
            "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${type.name}"
        Modifier.isAbstract(type.modifiers) ->
            "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ${type.name}"
        else -> null
    }
}
