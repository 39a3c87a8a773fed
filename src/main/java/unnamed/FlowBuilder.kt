package unnamed

/** Base of BackHandlerInfo, so an open class; its helpers are static members of the companion. */
open class FlowBuilder
