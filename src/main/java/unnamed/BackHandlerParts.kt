package unnamed

// The types of EnableStateLambda, activity-compose 1.12's back handler effect (its DisposableEffect body: the
// callbacks' enabled flag set, the effect's result handed back). The app keeps activity-compose 1.11's real
// BackHandler, so these are plain declarations with only the members the body uses.

/** The back handler's callbacks the effect enables. */
interface ToggleGroup

/** One callback, enabled or not. */
interface SimpleToggleGroup : ToggleGroup {
    /**
     * The single callback (kind 1) and ToggleGroupImpl's second are switched only through this.
     */
    fun setEnabled(enabled: Boolean)
}

/** A callback made active or not. */
interface ActiveToggle {
    /**
     * ToggleGroupImpl's first is switched through this rather than setEnabled, so the two
     * callbacks take separate calls.
     */
    fun setActive(active: Boolean)
}

/** Two callbacks: the first made active, the second enabled. */
class ToggleGroupImpl(@JvmField val first: ActiveToggle, @JvmField val second: SimpleToggleGroup) : ToggleGroup

/** The effect's scope (Compose's DisposableEffectScope, a final class). */
interface ToggleEvent

/** The effect's result for [group] in [event] ([kind] 0 the pair, 1 the single callback). */
class InvokeSuspendContinuation(
    @Suppress("unused") private val event: ToggleEvent, @Suppress("unused") private val group: ToggleGroup,
    @Suppress("unused") private val kind: Int,
)
