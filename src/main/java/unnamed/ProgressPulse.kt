/*
 * Steps a ProgressState from 0 to 1 in 40 increments and then signals completion, in one of two
 * variants chosen by which constructor is used. The holder variant marks the CompletableHolder
 * done, calls the callback, resets progress to 0 and then suspends until cancelled. The toggle
 * variant sets a state to false while stepping, sets it back to true, then clears a second state
 * after ten seconds. The private variant code is what makes the casts in each branch valid.
 */
package unnamed

import kotlinx.coroutines.delay

/** Steps the progress value from 0 to 1 in 40 increments after an initial delay, then signals completion. */
class ProgressPulse private constructor(
  private val variant: Int,
  private val studyBackdropModifier: Boolean,
  private val state: Any?,
  private val callback: Any?,
  private val progress: ProgressState
) {
  constructor(
    studyBackdropModifier: Boolean,
    shown: MutableState2<Any?>,
    progress: ProgressState,
    onFinished: MutableState2<Any?>
  ) : this(1, studyBackdropModifier, shown, onFinished, progress)

  constructor(
    studyBackdropModifier: Boolean,
    holder: CompletableHolder,
    onFinished: ActionCallback,
    progress: ProgressState
  ) : this(0, studyBackdropModifier, holder, onFinished, progress)

  suspend fun run() {
    if (variant == 0) {
      runHolder()
    } else {
      runToggle()
    }
  }

  private suspend fun runHolder() {
    val isVerificationScreen = studyBackdropModifier
    val steps = 40
    val holder = state as CompletableHolder
    val onFinished = callback as ActionCallback
    val totalBatchDelayMs = if (isVerificationScreen) 50L else 200L
    val periodMs = if (isVerificationScreen) 400L else 1300L

    delay(totalBatchDelayMs)
    for (i in 1..steps) {
      // With periodMs 400, each of the 40 steps waits 400 / 40 = 10 ms; with 1300, integer
      // division gives 32 ms, so the whole run takes 1280 ms.
      delay(periodMs / steps)
      progress.applyProgress(i.toFloat() / steps)
    }
    holder.done = true
    onFinished()
    progress.applyProgress(0f)
    delay(Long.MAX_VALUE)
  }

  private suspend fun runToggle() {
    val isVerificationScreen = studyBackdropModifier
    val steps = 40
    val shown = state as MutableState2<Any?>
    val onFinished = callback as MutableState2<Any?>
    val initialDelayMs = if (isVerificationScreen) 150L else 200L
    val periodMs = if (isVerificationScreen) 400L else 1300L

    delay(initialDelayMs)
    shown.value = false
    for (i in 1..steps) {
      delay(periodMs / steps)
      progress.applyProgress(i.toFloat() / steps)
    }
    shown.value = true
    delay(10_000)
    onFinished.value = null
  }
}
