/*
 * Implements a three-argument suspend lambda as a small state machine, with caseIndex choosing one
 * of two bodies. In case 0 the incoming PageStream is wrapped in a ScopedStream bound to the
 * StreamScope argument; in case 1 a new PageStream is built from a Generation's snapshot events
 * and the PageSource argument. invoke creates a fresh instance that carries the collector and
 * item, then drives it through invokeSuspend. invokeSuspend emits the built value once, and
 * returns the suspension marker when emit suspends.
 */
package unnamed

class SuspendCollector(
    val caseIndex: Int,
    completion: ContinuationFrame?,
    val argument: Any?
) : SuspendBlockImpl(3, completion), TernaryFunction {
    /**
     * 0 means not started. 1 means emit has already been called, so a resume only checks the
     * result. Any other value is reported as an illegal state.
     */
    var label = 0
    var collector: ValueCollector? = null
    var item: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A new instance per call keeps each call's collector and item apart; this instance only
        // supplies caseIndex and argument.
        val valueCollector = p1 as ValueCollector?
        val frame = p3 as ContinuationFrame?
        return when (caseIndex) {
            0 -> {
                val next = SuspendCollector(0, frame, argument as StreamScope?)
                next.collector = valueCollector
                next.item = p2
                next.invokeSuspend(UnitMarker.INSTANCE)
            }

            else -> {
                val next = SuspendCollector(1, frame, argument as PageSource?)
                next.collector = valueCollector
                next.item = p2
                next.invokeSuspend(UnitMarker.INSTANCE)
            }

        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0-> {
                when (this.label) {
                    0 -> {
                        ensureResult(result)
                        val collector = this.collector!!
                        val item = (item as PageStream?)
                        val scoped = ScopedStream(argument as StreamScope?, item)
                        // label moves to 1 before emit, so a resume after suspension lands in
                        // branch 1 and never emits a second time.
                        this.label = 1
                        if (collector.emit(scoped, this) === CoroutineMarkers.COROUTINE_SUSPENDED) {
                            return CoroutineMarkers.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ensureResult(result)
                    else -> {
                        ErrorHelpers.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return UnitMarker.INSTANCE
            }

            else -> {
                val pageSource = argument as PageSource?
                when (this.label) {
                    0 -> {
                        ensureResult(result)
                        val collector = this.collector!!
                        val item = this.item as Generation
                        val events = item.snapshot.events
                        val cancelStep = FlowStep(2, null, 1)
                        val wrapped = WrappedFlow(events, cancelStep, 1)
                        // pageSource must be non-null here or the !! throws; the receiver pairs it
                        // with its receiverState.
                        val stream = PageStream(
                            wrapped,
                            SourceReceiver(pageSource, pageSource!!.receiverState),
                            HintLambdas(28, item.snapshot),
                            PageEvents.initial
                        )
                        this.label = 1
                        if (collector.emit(stream, this) === CoroutineMarkers.COROUTINE_SUSPENDED) {
                            return CoroutineMarkers.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ensureResult(result)
                    else -> {
                        ErrorHelpers.reportIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitMarker.INSTANCE
            }


        }
    }

    /**
     * Every branch passes its incoming result through here first, so a failure delivered by a
     * resume is rethrown before any work.
     */
    private fun ensureResult(result: Any?) = SharedHelpers.throwOnFailure(result)

}
