/*
 * When enabled, runs the action up to ten times, pausing 100 ms after each exception, and stops
 * retrying after the first success.
 */
package unnamed

import kotlinx.coroutines.delay

class RetryLoop(
    private val enabled: Boolean,
    private val action: ActionCallback2
) {
  suspend fun run() {
    if (!enabled) {
      return
    }
    val finished = CompletableHolder()
    for (i in 0..9) {
      if (!finished.done) {
        try {
          ActionCallback2.execute(action)
          finished.done = true
        } catch (expected: Exception) {
          delay(100)
        }
      }
    }
  }
}
