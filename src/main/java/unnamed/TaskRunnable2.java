/*
 * A single Runnable whose kind chooses between three tasks, with owner, first, second and third
 * typed differently for each task. Kind 0 closes an open menu level and then may act on a chosen
 * item. Kind 1 announces an insets animation and then starts its animator. Any other kind records
 * a work item's progress in a WorkDatabase and completes a SettableResult. Every error in that
 * last kind is routed into the result rather than thrown.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import java.util.Objects;
import java.util.UUID;
import androidx.work.WorkInfo;

public final class TaskRunnable2 implements Runnable {
    /**
     * These fields are read only after being cast to the type each kind expects, and a wrong type
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable2(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor fixes kind 1; the animator is stored in owner.
     */
    public TaskRunnable2(View first, InsetsAnimation second, InsetsBounds third, ValueAnimator owner) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                // When a level is given, closeImmediately on the router's host is true only while
                // menu.close(false) runs, and it is reset right after.
                MenuLevel level = (MenuLevel) first;
                if (level != null) {
                    ActionRouter actionRouter = (ActionRouter) owner;
                    ((MenuPopupHost) actionRouter.target).closeImmediately = true;
                    level.menu.close(false);
                    ((MenuPopupHost) actionRouter.target).closeImmediately = false;
                }
                // Only an enabled item that has a submenu is passed, with 4, to third's
                // performItemAction. Every other item is ignored.
                MenuItem menuItem = (MenuItem) second;
                if (menuItem.isEnabled()) {
                    if (menuItem.hasSubMenu()) {
                        ((yC) third).performItemAction(menuItem, 4);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The start is dispatched before the animator starts, so handlers see it before
                // any animator progress.
                InsetsAnimationDispatcher.dispatchStart((View) first, (InsetsAnimation) second, (InsetsBounds) third);
                ((ValueAnimator) owner).start();
                return;
            default:
                // In this kind, first is the work UUID, second the progress data, third the
                // future, and owner the ProgressUpdater.
                SettableResult future = (SettableResult) third;
                UUID uuid = (UUID) first;
                String workId = uuid.toString();
                Logger2 logger2 = Logger2.getInstance();
                int tag = ProgressUpdater.logTag;
                uuid.toString();
                WorkData progress = (WorkData) second;
                Objects.toString(progress);
                logger2.logDebug();

                ProgressUpdater updater = ((ProgressUpdater) owner);
                WorkDatabase workDatabase = updater.workDatabase;
                // Both variables refer to the same database object, viewed through two types.
                AY database = updater.workDatabase;
                // c() before the try and f() in the finally bracket the lookup and the insert. h()
                // runs only after the future is set successfully.
                database.c();
                try {
                    DrmSchemeData workSpecImpl = workDatabase.n().i(workId);
                    // If no record exists for the id, this exception goes to the catch below and
                    // fails the future.
                    if (workSpecImpl == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");

                    } else {
                        // Progress is stored only while the work is RUNNING. For any other state a
                        // warning is logged, yet the future still completes with null.
                        if (workSpecImpl.state == WorkInfo.State.RUNNING) {
                            WorkProgress workProgress = new WorkProgress(workId, progress);
                            ImageLoader2 progressDao = workDatabase.m();
                            // The insert has its own b(), c() and h() calls on the progress DAO's
                            // database, and f() always runs in the finally.
                            AY progressDb = (AY) progressDao.context;
                            progressDb.b();
                            progressDb.c();
                            try {
                                ((InsertAdapter) progressDao.state).insert(workProgress);
                                progressDb.h();
                            } finally {
                                progressDb.f();
                            }
                        } else {
                            Logger2.getInstance().logWarning();
                        }
                        future.set(null);
                        database.h();
                    }
                } catch (Throwable th) {
                    // Any Throwable, including the missing-record case, is logged and set as the
                    // future's exception instead of being thrown.
                    Logger2 logger4 = Logger2.getInstance();
                    int errorTag = ProgressUpdater.logTag;
                    logger4.logError(th);
                    future.setException(th);
                } finally {
                    // This runs on success and on failure alike.
                    database.f();
                }
        }
    }
}
