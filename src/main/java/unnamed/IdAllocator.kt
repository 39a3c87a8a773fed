/*
 * Gives the target a fresh id, then writes the key into an open scope and can post an event
 * carrying it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class IdAllocator(
  private val target: IdHolder,
  private val provider: FlowCollector3,
  private val key: Any?,
  private val notify: Boolean
) {
  suspend fun run(scope: ClosableScope) {
    // The counter is bumped before the closed check, so a closed scope still uses up an id.
    target.id = (provider.acquire().state.counter as AtomicInteger).incrementAndGet()
    if (scope.closed.get()) {
      ErrorReporter.throwIllegalState("This scope has already been closed.")
    } else {
      FlowBuilder.runIn(scope.context, ScopeWriteBlock(scope, key, null))
      if (notify) {
        // A null key gives hash code 0.
        provider.notifier.post(IdEvent(key?.hashCode() ?: 0, target.id, key))
      }
    }
  }
}
