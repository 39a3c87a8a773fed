package unnamed

import kotlinx.coroutines.delay

/** Steps the progress value from 0 to 1 in 40 increments over `durationMs`, then runs the completion callback. */
class ProgressAnimator(
  private val onFinish: ActionCallback,
  private val progress: ProgressState,
  private val loading: MutableState2<Any?>,
) {
  suspend fun run() {
    val steps = 40

    val initialDelayMs = 150L
    val durationMs = 850L
    delay(initialDelayMs)

    for (i in 1..steps) {
      // 850 / 40 is 21 ms per step in integer division, so the loop takes 840 ms rather than 850.
      delay(durationMs / steps)
      progress.setProgress(i.toFloat() / steps)
    }
    onFinish()
    // Progress resets only after the callback runs.
    progress.setProgress(0f)
    loading.value = null
  }
}
