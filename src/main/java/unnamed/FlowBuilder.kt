package unnamed

object FlowBuilder {

    @JvmStatic
    fun lazy(mode: LazyMode, initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(mode.real, initializer)
}
