package unnamed

import java.util.concurrent.RejectedExecutionException

/**
 * OkHttp's task queue for [TaskRunner2]: its waiting tasks in time order, the task running now,
 * and whether that one was cancelled while it ran.
 */
class TaskQueue(@JvmField val runner: TaskRunner2, @JvmField val name: String) {

    @JvmField
    var shutdown = false

    @JvmField
    var activeTask: LabeledItem? = null

    @JvmField
    val futureTasks = ArrayList<LabeledItem>()

    @JvmField
    var wasCancelled = false

    /** Runs [task] after [delayNanos]; a shut down queue drops a cancellable task and refuses others. */
    fun schedule(task: LabeledItem, delayNanos: Long) {
        synchronized(runner) {
            if (shutdown) {
                // After shutdown a cancellable task is dropped silently; any other is refused with
                // RejectedExecutionException.
                if (task.selectable) return
                throw RejectedExecutionException()
            }
            // The runner is told only when the task became first, because only then can its next
            // wake time move earlier.
            if (schedule(task, delayNanos, false)) runner.updateQueue(this)
        }
    }

    /**
     * Files [task] by its time; a task already waiting keeps the earlier time. Returns whether it
     * is now first, so the runner has to look again. Needs the runner's lock.
     */
    fun schedule(task: LabeledItem, delayNanos: Long, recurrence: Boolean): Boolean {
        task.parent = this
        val now = System.nanoTime()
        val executeAt = now + delayNanos
        val existing = futureTasks.indexOf(task)
        if (existing != -1) {
            // Rescheduling can only bring a task forward: one due at now+100 asked for now+200
            // stays at now+100.
            if (task.timestamp <= executeAt) return false
            futureTasks.removeAt(existing)
        }
        task.timestamp = executeAt
        // Compares time left rather than absolute nanoTime values, which can wrap; equal times go
        // after the ones already filed.
        val insertAt = futureTasks.indexOfFirst { it.timestamp - now > delayNanos }.let { if (it == -1) futureTasks.size else it }
        futureTasks.add(insertAt, task)
        return insertAt == 0
    }

    /** Cancels the running task and drops the waiting ones that can be cancelled. Needs the runner's lock. */
    fun cancelAll(): Boolean {
        // The running task isn't stopped here; it is only flagged so the runner won't run it
        // again.
        if (activeTask?.selectable == true) wasCancelled = true
        var dropped = false
        // Walks backwards so removeAt doesn't shift the entries still to be checked.
        for (i in futureTasks.size - 1 downTo 0) {
            if (futureTasks[i].selectable) {
                futureTasks.removeAt(i)
                dropped = true
            }
        }
        return dropped
    }
}
