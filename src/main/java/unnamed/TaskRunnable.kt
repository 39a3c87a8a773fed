package unnamed

/**
 * A runner thread of [TaskRunner2]: takes ready tasks and runs them until none is ready, then
 * gives up its place in executingCount. A task that throws frees its queue and lets another
 * runner start before the error goes on.
 */
class TaskRunnable(kind: Int, private val runner: TaskRunner2) : Runnable {

    /**
     * Must be called under the runner's lock; finding no ready task gives back this thread's place
     * in executingCount.
     */
    private fun next(): LabeledItem? = runner.takeNextTask() ?: null.also { runner.executingCount-- }

    override fun run() {
        var task = synchronized(runner) { next() } ?: return
        while (true) {
            val thread = Thread.currentThread()
            val oldName = thread.name
            // The thread carries the task's label while it runs; the finally restores the old
            // name, even on throw.
            thread.name = task.label
            val delayNanos = try {
                task.delay
            } catch (error: Throwable) {
                synchronized(runner) {
                    // A throwing task gives back its place and is finished with -1 so it isn't
                    // scheduled again before the error goes on.
                    runner.executingCount--
                    TaskRunner2.finishTask(runner, task, -1L, false)
                }
                throw error
            } finally {
                thread.name = oldName
            }
            task = synchronized(runner) {
                // A task that returned normally is finished with its returned delay before the
                // next one is taken under the same lock.
                TaskRunner2.finishTask(runner, task, delayNanos, true)
                next()
            } ?: return
        }
    }
}
