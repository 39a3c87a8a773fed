package unnamed

/** Base of BackHandlerInfo, so an open class; its helpers are static members of the companion. */
open class FlowBuilder {
    companion object {
        @JvmStatic
        fun lazy(mode: LazyMode, initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(mode.real, initializer)
    }
}
