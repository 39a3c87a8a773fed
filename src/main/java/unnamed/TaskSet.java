/*
 * Keeps a growable list of tasks, first sized to 16. processAll runs every task with the same
 * arguments and reports whether any returned true. pruneFinished removes the tasks whose activeIds
 * count is zero.
 */
package unnamed;

public class TaskSet {

    public final JobEntry tasks = new JobEntry(new Task[16]);

    public final ex2 cache = new ex2(10);

    public boolean processAll(TaskContext taskContext, TaskEvent eventState, Registry fault, boolean mergeDelay) {
        JobEntry jobEntry = this.tasks;
        Object[] entries = jobEntry.items;
        int size = jobEntry.size;
        boolean anyHandled = false;
        for (int i = 0; i < size; i++) {
            // run is called before anyHandled is read, so every task runs even after one has
            // returned true.
            if (((Task) entries[i]).run(taskContext, eventState, fault, mergeDelay) || anyHandled) {
                anyHandled = true;
            }
        }
        return anyHandled;
    }

    public void pruneFinished(Registry fault) {
        JobEntry jobEntry = this.tasks;
        // Walks backwards, so removing an entry does not shift the entries still to be visited.
        for (int i = jobEntry.size - 1; -1 < i; i--) {
            if (((Task) jobEntry.items[i]).activeIds.count == 0) {
                jobEntry.removeAt(i);
            }
        }
    }
}
