/*
 * Runs work specs in the main process. Specs that are due and unconstrained start at once, specs
 * due later are posted to a handler with a delay, and specs with supported constraints go into
 * pendingWork and on to the constraint tracker. The enabled flag is worked out on the first
 * schedule call. The scheduler registers itself once as an execution listener, so onExecuted can
 * drop finished specs. pendingWork is changed only under lock, and after each change the whole set
 * is passed to the tracker.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.work.WorkInfo;

public final class GreedyWorkScheduler implements SchedulerBase, ConstraintListener, ExecutionListener {
    static {
        Logger2.createTag("GreedyScheduler");
    }

    public final Context context;
    public final ConstraintTracker constraintTracker;
    public final WorkManagerImpl processor;
    public final DelayedWorkTracker delayedScheduler;
    /**
     * Specs waiting on constraints, guarded by lock and copied into constraintTracker after each
     * change.
     */
    public final HashSet pendingWork = new HashSet();
    /**
     * Becomes true once this scheduler is added as an execution listener, so it is added only
     * once.
     */
    public boolean registered;
    public final Object lock;
    /**
     * Null until first worked out; after that it is true only when running in the main process.
     */
    public Boolean enabled;

    public GreedyWorkScheduler(Context context, ProcessInfoProvider configuration, TaskExecutor taskExecutor, WorkManagerImpl workManagerImpl) {
        this.context = context;
        this.processor = workManagerImpl;
        this.constraintTracker = new ConstraintTracker(context, taskExecutor, this);
        this.delayedScheduler = new DelayedWorkTracker(this, configuration.runnableScheduler);
        this.lock = new Object();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onExecuted(String workSpecId, boolean needsReschedule) {
        // Removes the first spec with the finished id. The break matters because going on
        // iterating after a removal would throw ConcurrentModificationException.
        synchronized (this.lock) {
            for (DrmSchemeData workSpec : (HashSet<DrmSchemeData>) this.pendingWork) {
                if (workSpec.id.equals(workSpecId)) {
                    Logger2 logger = Logger2.getInstance();
                    logger.logDebug();
                    this.pendingWork.remove(workSpec);
                    this.constraintTracker.replace(this.pendingWork);
                    break;
                }
            }
        }
    }

    @Override
    public final void schedule(String workSpecId) {
        Boolean enabledFlag = this.enabled;
        WorkManagerImpl workManagerImpl = this.processor;
        if (enabledFlag == null) {
            ProcessInfoProvider configuration = workManagerImpl.configuration;
            this.enabled = ProcessUtils.isMainProcess(this.context, configuration);
        }
        if (!this.enabled) {
            Logger2 logger = Logger2.getInstance();
            logger.logInfo();
            return;
        }
        if (!this.registered) {
            workManagerImpl.taskProcessor.addExecutionListener(this);
            this.registered = true;
        }
        Logger2 logger2 = Logger2.getInstance();
        logger2.logDebug();
        // Cancels any delayed runnable queued for this id before stopping the work, so the
        // runnable can't fire later.
        DelayedWorkTracker workTimer = this.delayedScheduler;
        if (workTimer != null) {
            Runnable runnable = (Runnable) workTimer.pendingWork.remove(workSpecId);
            if (runnable != null) {
                ((Handler) workTimer.owner.target).removeCallbacks(runnable);
            }
        }
        workManagerImpl.stopWork(workSpecId);
    }

    @Override
    public final void scheduleAll(ArrayList arrayList) {
        for (String id : (ArrayList<String>) arrayList) {
            Logger2 logger = Logger2.getInstance();
            logger.logDebug();
            this.processor.stopWork(id);
        }
    }

    @Override
    public final void scheduleWork(DrmSchemeData... workSpecArr) {
        if (enabled == null) {
            ProcessInfoProvider configuration = this.processor.configuration;
            this.enabled = ProcessUtils.isMainProcess(this.context, configuration);
        }
        if (!enabled) {
            Logger2 logger = Logger2.getInstance();
            logger.logInfo();
            return;
        }
        if (!this.registered) {
            this.processor.taskProcessor.addExecutionListener(this);
            this.registered = true;
        }
        HashSet constrainedWork = new HashSet();
        HashSet constrainedWorkIds = new HashSet();
        int length = workSpecArr.length;
        int i = 0;
        // Only specs in the ENQUEUED state are handled; all others are skipped without logging.
        while (i < length) {
            DrmSchemeData workSpec = workSpecArr[i];
            long nextRunTime = workSpec.calculateNextRunTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (workSpec.state == WorkInfo.State.ENQUEUED) {
                // For a spec due later, any runnable already queued for its id is removed and
                // replaced. The new one is posted for the remaining time, so a nextRunTime 5000 ms
                // past now posts with a 5000 ms delay.
                if (currentTimeMillis < nextRunTime) {
                    DelayedWorkTracker delayedWorkTracker = this.delayedScheduler;
                    if (delayedWorkTracker != null) {
                        Runnable runnable = (Runnable) delayedWorkTracker.pendingWork.remove(workSpec.id);
                        ShapeSelectListener downloadCallbackListener = delayedWorkTracker.owner;
                        if (runnable != null) {
                            ((Handler) downloadCallbackListener.target).removeCallbacks(runnable);
                        }
                        TaskRunnable runnable2 = new TaskRunnable(9, delayedWorkTracker, workSpec);
                        delayedWorkTracker.pendingWork.put(workSpec.id, runnable2);
                        long now = System.currentTimeMillis();
                        ((Handler) downloadCallbackListener.target).postDelayed(runnable2, workSpec.calculateNextRunTime() - now);
                    }
                } else if (workSpec.hasConstraints()) {
                    // Idle-device constraints on API 23+ and content-URI triggers on API 24+ are
                    // only logged and not tracked; every other constrained spec is collected.
                    if (Build.VERSION.SDK_INT >= 23 && workSpec.constraints.requiresDeviceIdle) {
                        Logger2 logger2 = Logger2.getInstance();
                        workSpec.toString();
                        logger2.logDebug();
                    } else if (Build.VERSION.SDK_INT < 24 || workSpec.constraints.contentUriTriggers.triggers.size() <= 0) {
                        constrainedWork.add(workSpec);
                        constrainedWorkIds.add(workSpec.id);
                    } else {
                        Logger2 logger3 = Logger2.getInstance();
                        workSpec.toString();
                        logger3.logDebug();
                    }
                } else {
                    // A spec with no constraints that is already due starts right away.
                    Logger2 logger4 = Logger2.getInstance();
                    logger4.logDebug();
                    this.processor.startWork(workSpec.id, null);
                }
            }
            i++;
        }
        // Collected specs are merged under lock, and the tracker gets the full updated set, not
        // just the new specs.
        synchronized (this.lock) {
            if (!constrainedWork.isEmpty()) {
                Logger2 logger5 = Logger2.getInstance();
                TextUtils.join(",", constrainedWorkIds);
                logger5.logDebug();
                this.pendingWork.addAll(constrainedWork);
                this.constraintTracker.replace(this.pendingWork);
            }
        }
    }

    @Override
    public final void cancelAll(List list) {
        for (String id : (ArrayList<String>) list) {
            Logger2 logger = Logger2.getInstance();
            logger.logDebug();
            this.processor.startWork(id, null);
        }
    }
}
