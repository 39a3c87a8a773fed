package unnamed

// The names the settings bodies (settings cards, home sections buttons) use.

/** A composable content block of (scope, composer, changed), Kotlin's Function3, whose body is [b]. */
interface vf1 : (Any?, Any?, Any?) -> Any? {
    fun b(scope: Any?, composer: Any?, changed: Any?): Any?
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = b(scope, composer, changed)
}
