/*
 * Collects one source from tasks, then decrements a shared counter; the runner that brings it to
 * zero emits null on onComplete.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class TaskRunner(
  private val tasks: Array<UpdateSource<Any?>>,
  private val index: Int,
  private val remaining: AtomicInteger,
  private val onComplete: UpdateChannel<Any?>
) {
  suspend fun run() {
    try {
        tasks[index].collect(TaskCallback(index,0, onComplete))
    } finally {
      if (remaining.decrementAndGet() == 0) {
        onComplete.emit(null)
      }
    }
  }
}
