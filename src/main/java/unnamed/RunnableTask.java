/*
 * Scheduler task that runs a wrapped Runnable, carrying the submission time and blocking flag held
 * by its parent class.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable task;

    public RunnableTask(Runnable task, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    /**
     * Formats as Task[class@identity, submission time, Blocking or Non-blocking].
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        return LogHelper.appendAndClose(sb.append(runnable.getClass().getSimpleName()).append('@').append(ObjectUtils.identityToString(runnable)).append(", ").append(submissionTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
