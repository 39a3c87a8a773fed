/*
 * Schedules tasks from many TaskQueues onto pooled runner threads. A queue with pending tasks
 * waits in awaitingQueues and moves to executingQueues while its active task runs. takeNextTask
 * picks a head task that is ready, finishTask hands the queue back and may reschedule the task,
 * and updateQueue reacts when a queue changes. takeNextTask and updateQueue call wait and notify
 * on this runner, so callers must hold its monitor; INSTANCE is the shared runner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner2 {
   public final TaskBackend backend;
   public final TaskRunnable runTask;
   public static final TaskRunner2 INSTANCE;
   public static final Logger LOGGER;
   /**
    * Counter for queue names; it starts at 10000 and newQueue advances it under this runner's
    * lock.
    */
   public int nextQueueId;
   /**
    * The System.nanoTime value at which the waiting thread expects to wake, compared with new
    * delays to decide whether to notify it.
    */
   public long nextExecutionTime;
   public final Logger runnerLogger;
   public final ArrayList executingQueues;
   public int maxThreads;
   /**
    * startRunnerIfNeeded submits another runner whenever this count is at most maxThreads, and
    * raises the count each time.
    */
   public int executingCount;
   public final ArrayList awaitingQueues;
   /**
    * True while one thread inside takeNextTask is waiting for the earliest delayed task; other
    * callers then notify that thread instead of starting runners.
    */
   public boolean isShuttingDown;

   static {
      Logger logger = Logger.getLogger(TaskRunner2.class.getName());
      logger.getClass();
      LOGGER = logger;
      String threadName = HandleMap.append(new StringBuilder(), Util.NAME, " TaskRunner");
      NamedThreadFactory threadFactory = new NamedThreadFactory(true, threadName);
      TaskBackend backend = new TaskBackend(threadFactory);
      INSTANCE = new TaskRunner2(backend);
   }

   public TaskRunner2(TaskBackend backend) {
      LOGGER.getClass();
      this.backend = backend;
      this.runnerLogger = LOGGER;
      this.nextQueueId = 10000;
      this.executingQueues = new ArrayList();
      this.awaitingQueues = new ArrayList();
      this.runTask = new TaskRunnable(1, this);
   }

   /**
    * The task must be its queue's active task, or the check fails. A delayNanos of -1 means no
    * reschedule, and a cancelled or shut-down queue is never rescheduled either.
    */
   public static final void finishTask(TaskRunner2 runner, LabeledItem task, long delayNanos, boolean skipStart) {
      TimeZone utc = Util.UTC;
      TaskQueue queue = task.parent;
      queue.getClass();
      if(queue.activeTask == task) {
         boolean cancelled = queue.wasCancelled;
         // The cancel flag is read and reset before the active task is cleared, so a cancel during
         // this run stops only this reschedule.
         queue.wasCancelled = false;
         queue.activeTask = null;
         runner.executingQueues.remove(queue);
         if(delayNanos != -1L && !cancelled && !queue.shutdown) {
            queue.schedule(task, delayNanos, true);
         }

         // A queue that still has future tasks goes back into awaitingQueues for takeNextTask, and
         // skipStart lets the caller hold off starting another runner.
         if(!queue.futureTasks.isEmpty()) {
            runner.awaitingQueues.add(queue);
            if(!skipStart) {
               runner.startRunnerIfNeeded();
            }
         }
      } else {
         ErrorReporter.fail("Check failed.");
      }
   }

   public final LabeledItem takeNextTask() {
      TimeZone utc = Util.UTC;
      while(true) {
         ArrayList awaiting = this.awaitingQueues;
         if(awaiting.isEmpty()) {
            return null;
         }

         long now = System.nanoTime();
         int size = awaiting.size();
         long minDelay = Long.MAX_VALUE;
         int index = 0;
         LabeledItem readyTask = null;
         boolean multipleReady;

         while(true) {
            if(index >= size) {
               multipleReady = false;
               break;
            }

            Object candidateQueue = awaiting.get(index);
            index++;
            LabeledItem candidate = (LabeledItem)((TaskQueue)candidateQueue).futureTasks.get(0);
            // Only each queue's first future task is examined. Example: now 1,000 and timestamp
            // 4,000 give a delay of 3,000 toward minDelay, while a past timestamp gives 0, which
            // means ready.
            long delay = Math.max(0L, candidate.timestamp - now);
            if(delay > 0L) {
               minDelay = Math.min(delay, minDelay);
            } else {
               if(readyTask != null) {
                  // The scan stops at the second ready task, and multipleReady then asks for
                  // another runner to take it.
                  multipleReady = true;
                  break;
               }

               readyTask = candidate;
            }
         }

         ArrayList executing = this.executingQueues;
         if(readyTask != null) {
            TimeZone utcCheck = Util.UTC;
            // A timestamp of -1 marks the task as no longer scheduled.
            readyTask.timestamp = -1L;
            TaskQueue queue = readyTask.parent;
            queue.getClass();
            queue.futureTasks.remove(readyTask);
            awaiting.remove(queue);
            queue.activeTask = readyTask;
            executing.add(queue);
            // Another runner is started if a second ready task was seen, or if queues remain and
            // no thread is already waiting on them.
            if(multipleReady || !this.isShuttingDown && !awaiting.isEmpty()) {
               this.startRunnerIfNeeded();
            }

            return readyTask;
         }

         if(this.isShuttingDown) {
            // A thread is already waiting, so it is woken only if this scan found an earlier
            // deadline and it can re-scan; this caller returns null.
            if(minDelay < this.nextExecutionTime - now) {
               this.notify();
            }

            return null;
         }

         this.isShuttingDown = true;
         this.nextExecutionTime = now + minDelay;

         try {
            TimeZone utcCheck = Util.UTC;
            if(minDelay > 0L) {
               // Splits the delay for Object.wait: 2,500,000 ns gives 2 ms plus 500,000 ns.
               long millis = minDelay / 1000000L;
               long nanos = minDelay - 1000000L * millis;
               if(millis > 0L || minDelay > 0L) {
                  this.wait(millis, (int)nanos);
               }
            }
         } catch (InterruptedException e) {
            TimeZone utcCheck = Util.UTC;

            // On interrupt every queue is cancelled, awaiting queues left with no future tasks are
            // dropped, and the loop then scans again.
            for(int position = executing.size() - 1; -1 < position; --position) {
               ((TaskQueue)executing.get(position)).cancelAll();
            }

            for(int position = awaiting.size() - 1; -1 < position; --position) {
               TaskQueue queue = (TaskQueue)awaiting.get(position);
               queue.cancelAll();
               if(queue.futureTasks.isEmpty()) {
                  awaiting.remove(position);
               }
            }
         } finally {
            this.isShuttingDown = false;
         }
      }
   }

   public final void updateQueue(TaskQueue queue) {
      queue.getClass();
      TimeZone utc = Util.UTC;
      // A queue with a running task stays out of awaitingQueues; finishTask adds it back later.
      if(queue.activeTask == null) {
         boolean empty = queue.futureTasks.isEmpty();
         ArrayList awaiting = this.awaitingQueues;
         if(!empty) {
            byte[] emptyBytes = EmptyBytes.EMPTY;
            awaiting.getClass();
            // The contains check keeps a queue from being listed twice.
            if(!awaiting.contains(queue)) {
               awaiting.add(queue);
            }
         } else {
            awaiting.remove(queue);
         }
      }

      // A waiting thread is notified so it re-scans with the new deadlines; otherwise a runner is
      // started.
      if(this.isShuttingDown) {
         this.notify();
      } else {
         this.startRunnerIfNeeded();
      }
   }

   public final TaskQueue newQueue() {
      int id;
      synchronized(this) {
         // Only the id is allocated under the lock, so concurrent callers get distinct names.
         id = this.nextQueueId++;
      }

      return new TaskQueue(this, HandleMap.format(id, "Q"));
   }

   public final void startRunnerIfNeeded() {
      TimeZone utc = Util.UTC;
      int count = this.executingCount;
      if(count <= this.maxThreads) {
         this.executingCount = count + 1;
         TaskRunnable runnable = this.runTask;
         runnable.getClass();
         ((ThreadPoolExecutor)this.backend.executor).execute(runnable);
      }
   }
}
