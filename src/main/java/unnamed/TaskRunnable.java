/*
 * Packs many unrelated deferred actions into one Runnable: the integer type picks the branch in
 * run, target is the object acted on and payload carries the argument, so callers can post
 * instances to handlers, executors or views. Several branches reach private or package-private
 * fields and methods of AndroidX, WorkManager and Glide classes by name through LibraryCalls. Kind
 * 14 re-posts the same instance while animations are still running, and kind 15 re-dispatches it
 * after draining sixteen queued tasks. Kind 22 starts a new kind 23 instance for each font file it
 * copies. Any throwable escaping a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.impl.Scheduler;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.example.hapticfeedback.HapticCardView;
import com.google.common.util.concurrent.ListenableFuture;
import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.ui.activity.EditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Runnable whose action is selected by {@code type}; {@code target} and {@code payload} carry the data of that action.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run: 0 to 28 have their own cases, and any other value falls to the
     * default branch. Each branch casts target and payload to the types it expects, so a
     * mismatched pair fails with ClassCastException only when run executes.
     */
    public final int type;
    /**
     * The object a branch acts on; its type depends on type, for example an ItemTouchHelper for
     * kind 14 or a TaskQueue for kind 15.
     */
    public final Object target;
    /**
     * Not final because kind 15 overwrites it with each task it pulls from the queue, so an
     * instance re-dispatched after sixteen tasks resumes with the task that was fetched but not
     * yet run.
     */
    public Object payload;

    /**
     * swipeDirection stays 0 here, which matters only to kind 14, the one branch that reads it.
     */
    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the first constructor in a different parameter order; the boolean is
     * ignored and only makes the signature distinct.
     */
    public TaskRunnable(Object payload, int type, Object target, boolean unused) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds the kind 14 post-swipe step: target is the ItemTouchHelper and payload its recover
     * animation, whose private fields are read when run executes.
     */
    public TaskRunnable(ItemTouchHelper target, Object payload, int swipeDirection) {
        this.type = 14;
        this.target = target;
        this.payload = payload;
        this.swipeDirection = swipeDirection;
    }

    /** Kind 14: the direction the recovered item was swiped in. */
    public int swipeDirection;

    /**
     * Dispatches on type inside one outer try, so a throwable from any branch, checked or not,
     * leaves through sneakyThrow unchanged. Most branches end with return; kinds 14 and 15 may
     * instead post or dispatch this same instance to run again later.
     */
    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 0: {
                    // ActionMenuPresenter's open-overflow step; its menu, menu view, overflow popup
                    // and pending-post fields are not public in appcompat 1.3.1.
                    Object presenter = this.target;
                    // A null menu skips the mode change, but the popup below may still be shown.
                    MenuBuilder menu = (MenuBuilder) LibraryCalls.get(presenter, "mMenu");
                    if (menu != null) {
                        menu.changeMenuMode();
                    }
                    View menuView = (View) LibraryCalls.get(presenter, "mMenuView");
                    // A popup needs a window token, so showing is attempted only while the menu
                    // view is attached; otherwise the step just clears its pending marker.
                    if (menuView != null && menuView.getWindowToken() != null) {
                        MenuPopupHelper popup = (MenuPopupHelper) this.payload;
                        // The argument-free tryShow() is tried first and tryShow(0, 0) is the
                        // fallback; the overflow popup field is set only when one of them reports
                        // the popup shown, so a failed show leaves the field as it was.
                        if (!popup.tryShow()) {
                            if (popup.tryShow(0, 0)) {
                                LibraryCalls.set(presenter, "mOverflowPopup", popup);
                            }
                        } else {
                            LibraryCalls.set(presenter, "mOverflowPopup", popup);
                        }
                    }
                    // Cleared on every path, including a detached view, so the presenter no longer
                    // sees this posted step as pending.
                    LibraryCalls.set(presenter, "mPostedOpenRunnable", null);
                    return;
                }
                case 1:
                    ((ActivityCallbacks) this.payload).activity = this.target;
                    return;
                case 2:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.target);
                    return;
                case 3: {
                    // Kind 3 stops the activity identified by token on the ActivityThread in
                    // payload, using the three-argument performStopActivity when it was found and
                    // the two-argument one otherwise.
                    Object token = this.target;
                    try {
                        Method method = AppCompatRecreator.performStopActivity3Params;
                        Object activityThread = this.payload;
                        if (method != null) {
                            method.invoke(activityThread, new Object[]{token, Boolean.FALSE, "AppCompat recreation"});
                            return;
                        }
                        AppCompatRecreator.performStopActivity2Params.invoke(activityThread, new Object[]{token, Boolean.FALSE});
                        return;
                    } catch (RuntimeException e) {
                        // Only an exception of exactly class RuntimeException, not a subclass,
                        // whose message starts with "Unable to stop" is rethrown; every other
                        // failure of the reflective call is swallowed and the step ends.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                case 4: {
                    ActionRouter router = (ActionRouter) this.target;
                    // Kind 4 handles a video chosen in the background picker; a null payload means
                    // the pick failed.
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        BackgroundPickYourOwnFragment fragment = (BackgroundPickYourOwnFragment) router.target;
                        String path = chosenVideo.getOriginalPath();
                        fragment.getClass();
                        // Paths containing a comma, any whitespace, or two @ characters with
                        // anything between them are copied before use. For example "/sdcard/My
                        // Clip.mp4" matches on the space, while "/sdcard/clip.mp4" goes straight
                        // to processSelectedVideo.
                        if (Pattern.compile("[,\\s]|@.*@").matcher(path).find()) {
                            BackgroundPickYourOwnFragment copyFragment = (BackgroundPickYourOwnFragment) router.target;
                            String originalPath = chosenVideo.getOriginalPath();
                            copyFragment.getClass();
                            // Only ASCII spaces are removed, and only from the path used to name
                            // the copy; "/sdcard/My Clip.mp4" gives the name FileUtils.getFileName
                            // derives from "/sdcard/MyClip.mp4", while the copy is still read from
                            // the untouched original path.
                            String cleanedPath = originalPath.replace(" ", "");
                            String copyPath = copyFragment.copyDirectory + File.separator + FileUtils.getFileName(cleanedPath);
                            ActivityHelper fileCopier = copyFragment.fileCopier;
                            String sourcePath = chosenVideo.getOriginalPath();
                            fileCopier.getClass();
                            // processSelectedVideo then receives the path of the copy inside
                            // copyDirectory instead of the original.
                            ActivityHelper.copyFile(sourcePath, copyPath);
                            copyFragment.processSelectedVideo(copyPath);
                        } else {
                            ((BackgroundPickYourOwnFragment) router.target).processSelectedVideo(chosenVideo.getOriginalPath());
                        }
                    } else {
                        ((BackgroundPickYourOwnFragment) router.target).hideDefaultProgressBar();
                        // On failure the progress bar is hidden first, and the snackbar is shown
                        // only while captureVideoButton is non-null.
                        BackgroundPickYourOwnFragment fragment = (BackgroundPickYourOwnFragment) router.target;
                        if (fragment.captureVideoButton != null) {
                            fragment.showSnackbar("Failed to choose video");
                        }
                    }
                    return;
                }
                case 5: {
                    // Kind 5 delivers the Typeface in target to the FontCallback held by the
                    // DialogCancelListener in payload; nothing is delivered when that callback is
                    // null.
                    DialogCancelListener cancelListener = (DialogCancelListener) this.payload;
                    ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) cancelListener.target;
                    if (fontCallback != null) {
                        fontCallback.onFontRetrieved((Typeface) this.target);
                        return;
                    }
                    return;
                }
                case 6: {
                    // Kind 6 gives each listener in payload the tracker's state; the size is read
                    // once before the loop, and getState is called again for every listener rather
                    // than once for all.
                    int size = ((List) this.payload).size();
                    int index = 0;
                    while (index < size) {
                        ConstraintListener controller = (ConstraintListener) ((List) this.payload).get(index);
                        Object state = ((ConstraintTracker) this.target).getState();
                        controller.onConstraintChanged(state);
                        index++;
                    }
                    return;
                }
                case 7:
                    // The check of the flag and the completion of the future happen under the
                    // worker's lock so that a concurrent change to the flag cannot interleave
                    // between them.
                    // The worker's lock, unmet flag and result future are private in work 2.9.1.
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                    // Kind 7 completes the worker's result future: it resolves to Result.retry()
                    // when constraints are unmet, and otherwise follows the ListenableFuture in
                    // payload.
                    SettableFuture future = (SettableFuture) LibraryCalls.get(worker, "future");
                    synchronized (LibraryCalls.get(worker, "lock")) {
                        if ((Boolean) LibraryCalls.get(worker, "areConstraintsUnmet")) {
                            future.set(ListenableWorker.Result.retry());
                        } else {
                            future.setFuture((ListenableFuture) this.payload);
                        }
                    }
                    return;
                case 8:
                    // The fragment effect's completeSpecialEffect (package-private in fragment 1.3.6).
                    LibraryCalls.invoke(this.payload, "completeSpecialEffect");
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Object fragment = this.target;
                        Objects.toString(fragment);
                        return;
                    }
                    return;
                case 9: {
                    // DelayedWorkTracker's delayed step: log, then hand the work to its immediate
                    // scheduler (a package-private field in work 2.9.1).
                    WorkSpec drmSchemeData = (WorkSpec) this.payload;
                    // The WorkSpec's id appears only in the debug message; the whole WorkSpec is
                    // handed to the immediate scheduler.
                    String id = drmSchemeData.id;
                    androidx.work.Logger.get().debug(Logger2.createTag("DelayedWorkTracker"), "Scheduling work " + id);
                    Scheduler holder = (Scheduler) LibraryCalls.get(this.target, "mImmediateScheduler");
                    holder.schedule(drmSchemeData);
                    return;
                }
                case 10: {
                    // Kind 10 delivers the event in payload to the task's callback, if it still
                    // has one, and then tears the task down.
                    DownloadTask task = (DownloadTask) this.target;
                    ResultCallback2 callback = task.callback;
                    if (callback != null) {
                        callback.onSelect((AdapterEvent) this.payload);
                    }
                    // The request and every listener are nulled after the single delivery, even
                    // when callback was already null, so nothing further is reported through this
                    // task.
                    task.request = null;
                    task.callback = null;
                    task.progressListener = null;
                    task.startListener = null;
                    task.cancelListener = null;
                    // The task leaves the static DownloadTask.tasks by its taskId boxed as
                    // Integer; running this step again finds a null callback and repeats only the
                    // cleanup.
                    DownloadTask.tasks.remove(Integer.valueOf(task.taskId));
                    return;
                }
                case 11: {
                    // Kind 11 adds a picked video to EditActivity's videoContainer, or shows a
                    // snackbar in rootView when the pick returned null or the extension test
                    // fails.
                    RefreshListener refreshListener = (RefreshListener) this.target;
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        String path = chosenVideo.getOriginalPath();
                        EditActivity editActivity = (EditActivity) refreshListener.target;
                        int requestCode = EditActivity.requestCode;
                        editActivity.getClass();
                        // Only the "mp4" extension (in any letter case) is accepted.
                        if (FileUtils.getFileExtension(path).equals("mp4")) {
                            if (path != null) {
                                editActivity.addVideo(editActivity.videoContainer, path);
                            } else {
                                Toast.makeText(editActivity, R.string.err_failed_to_pick_img, 0).show();
                            }
                        } else {
                            ShareUtils.showSnackbarText(editActivity, editActivity.rootView, "Please select valid file");
                        }
                    } else {
                        EditActivity editActivity = (EditActivity) refreshListener.target;
                        ShareUtils.showSnackbarText(editActivity, editActivity.rootView, "Failed to choose image");
                    }
                    return;
                }
                case 12: {
                    // Kind 12 must run on the main thread; assertMainThread enforces that before
                    // any state changes.
                    DrawUtils.assertMainThread();
                    // firstDrawDone is static, so it is shared by every DrawHolder, not just this
                    // one. After it, the state is marked released, the draw listener in payload is
                    // removed so it stops firing, and the lock set is emptied.
                    DrawHolder.firstDrawDone.set(true);
                    ((DrawHolder) this.target).drawState.released = true;
                    ((DrawHolder) this.target).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.payload);
                    ((Set) ((DrawHolder) this.target).drawState.locks).clear();
                    return;
                }
                case 13: {
                    // Glide's thread factory step: its network flag and uncaught-throwable strategy
                    // are private in glide 4.16.
                    Object errorHandler = this.target;
                    // Kind 13 wraps a Glide worker task: when network operations are to be
                    // prevented, the thread gets a StrictMode policy that detects network access
                    // with penaltyDeath, so a network call on this thread ends the process.
                    if ((Boolean) LibraryCalls.get(errorHandler, "preventNetworkOperations")) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    // A throwable from the task is passed to the uncaught-throwable strategy and
                    // not rethrown here, so the outer sneakyThrow is not reached for it.
                    try {
                        ((Runnable) this.payload).run();
                        return;
                    } catch (Throwable th) {
                        ((GlideExecutor.UncaughtThrowableStrategy) LibraryCalls.get(errorHandler, "uncaughtThrowableStrategy")).handle(th);
                        return;
                    }
                }
                case 14: {
                    // ItemTouchHelper's post-swipe step: its list, recover animations and callback,
                    // and the recover animation's fields, are private in recyclerview 1.2.1.
                    ItemTouchHelper telltimeViewHolderInfo = (ItemTouchHelper) this.target;
                    // Kind 14 reports a finished swipe only once the RecyclerView is quiet; a
                    // missing or detached RecyclerView, or a recover animation marked overridden,
                    // drops the step silently.
                    RecyclerView telltimeRecyclerView = (RecyclerView) LibraryCalls.get(telltimeViewHolderInfo, "mRecyclerView");
                    if (telltimeRecyclerView != null && telltimeRecyclerView.isAttachedToWindow() && !(Boolean) LibraryCalls.get(this.payload, "mOverridden")) {
                        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) LibraryCalls.get(this.payload, "mViewHolder");
                        // -1 is RecyclerView.NO_POSITION: a holder no longer bound to an adapter
                        // position is not reported.
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = telltimeRecyclerView.getItemAnimator();
                            // While the item animator runs, this same instance is posted back to
                            // the RecyclerView and the checks repeat on a later frame, as many
                            // times as needed.
                            if (itemAnimator != null && itemAnimator.isRunning()) {
                                telltimeRecyclerView.post(this);
                                return;
                            }
                            List recoverAnimations = (List) LibraryCalls.get(telltimeViewHolderInfo, "mRecoverAnimations");
                            int size = recoverAnimations.size();
                            // A recover animation whose mEnded flag is still false also defers the
                            // step; onSwiped is called with the holder and swipeDirection only
                            // when every one has ended.
                            for (int index = 0; index < size; index++) {
                                if (!(Boolean) LibraryCalls.get(recoverAnimations.get(index), "mEnded")) {
                                    telltimeRecyclerView.post(this);
                                    return;
                                }
                            }
                            ((ItemTouchHelper.Callback) LibraryCalls.get(telltimeViewHolderInfo, "mCallback")).onSwiped(viewHolder, this.swipeDirection);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 15: {
                    // Kind 15 drains a TaskQueue on the current thread: it runs payload, then
                    // keeps pulling nextTask until the queue returns null.
                    int runCount = 0;
                    while (true) {
                        // A failing task is reported to the coroutine exception handler with
                        // EmptyCoroutineContext and the loop continues, so one task's throwable
                        // does not stop the queue.
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable nextTask = ((TaskQueue) this.target).nextTask();
                        if (nextTask != null) {
                            this.payload = nextTask;
                            runCount++;
                            // After 16 fetched tasks the loop offers to yield: if the scheduler
                            // needs a dispatch, this instance, with payload already set to the
                            // next task, is dispatched and the thread is released. runCount is
                            // never reset, so from then on the check is made before every later
                            // task; while no dispatch is needed the tasks keep running inline.
                            if (runCount >= 16) {
                                TaskQueue queue = (TaskQueue) this.target;
                                ContextDispatcher scheduler = queue.scheduler;
                                if (scheduler.isDispatchNeeded()) {
                                    scheduler.dispatch(queue, this);
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    }
                }
                case 16: {
                    // Kind 16 transcodes the file at request.primaryUrl with a new
                    // VideoTranscoder, reporting through request.errorCallback; the transcoder's
                    // progress callback wraps this instance in a DialogAction.
                    VideoTranscoder decodeResult = new VideoTranscoder();
                    decodeResult.progressCallback = new DialogAction(this, 24);
                    ImageRequest request = (ImageRequest) this.target;
                    File file = new File(request.primaryUrl);
                    try {
                        // A missing file fails here and reaches the outer FileNotFoundException
                        // handler, which only reports onFailed.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            decodeResult.sourceFileDescriptor = fileInputStream.getFD();
                            // The metadata rotation stays 0 unless the activity in payload is
                            // present and not finishing and the path is non-empty; any failure,
                            // including a missing value that makes parseInt throw, is printed and
                            // leaves it at 0.
                            int metadataRotation = 0;
                            String sourcePath = request.primaryUrl;
                            Activity activity = (Activity) this.payload;
                            if (activity != null) {
                                try {
                                    if (!activity.isFinishing() && sourcePath != null && sourcePath.length() > 0) {
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        mediaMetadataRetriever.setDataSource(activity, Uri.parse(sourcePath));
                                        metadataRotation = Integer.parseInt(mediaMetadataRetriever.extractMetadata(24));
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                            int videoRotation = metadataRotation;
                            int width = 0;
                            int height = 0;
                            // Width and height stay 0 when the path is empty or either metadata
                            // value is missing; a parse error or IllegalArgumentException releases
                            // the retriever and keeps the zeros.
                            if (sourcePath != null && !sourcePath.isEmpty()) {
                                MediaMetadataRetriever sizeRetriever = new MediaMetadataRetriever();
                                sizeRetriever.setDataSource(sourcePath);
                                try {
                                    String widthText = sizeRetriever.extractMetadata(18);
                                    String heightText = sizeRetriever.extractMetadata(19);
                                    if (widthText != null && heightText != null) {
                                        width = Integer.valueOf(widthText).intValue();
                                        height = Integer.valueOf(heightText).intValue();
                                    }
                                    try {
                                        sizeRetriever.release();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } catch (NumberFormatException e) {
                                    try {
                                        sizeRetriever.release();
                                    } catch (IOException releaseError) {
                                        releaseError.printStackTrace();
                                    }
                                    e.printStackTrace();
                                } catch (IllegalArgumentException e) {
                                    try {
                                        sizeRetriever.release();
                                    } catch (IOException releaseError) {
                                        releaseError.printStackTrace();
                                    }
                                    e.printStackTrace();
                                }
                            }
                            // sourceSize keeps the stream size before rotation; it goes to
                            // transcode alongside the output size.
                            PlaceholderHolder sourceSize = new PlaceholderHolder(width, height);
                            // Unset request fields get defaults in this order: a plain SourceSpec,
                            // PRESERVE_ASPECT_FIT scaling, then an output size that depends on the
                            // scale type just chosen.
                            if (request.source == null) {
                                request.source = new SourceSpec();
                            }
                            if (request.scaleType == null) {
                                request.scaleType = ScaleType.PRESERVE_ASPECT_FIT;
                            }
                            if (request.placeholder == null) {
                                if (request.scaleType == ScaleType.CUSTOM) {
                                    request.placeholder = sourceSize;
                                } else {
                                    // The output size follows the combined rotation of the
                                    // request's priority and the file metadata. For a 1920x1080
                                    // stream whose combined value maps to ROTATION_90 or
                                    // ROTATION_270, the placeholder becomes 1080x1920; any other
                                    // result keeps 1920x1080. CUSTOM scaling keeps the source size
                                    // without this check.
                                    Priority2 fromInt = Priority2.fromInt(request.priority.getRotation() + videoRotation);
                                    if (fromInt == Priority2.ROTATION_90 || fromInt == Priority2.ROTATION_270) {
                                        request.placeholder = new PlaceholderHolder(height, width);
                                    } else {
                                        request.placeholder = sourceSize;
                                    }
                                }
                            }
                            SourceSpec scaler = request.source;
                            if (scaler instanceof SharpenFilter) {
                                SharpenFilter customScaler = (SharpenFilter) scaler;
                                customScaler.getClass();
                                // A SharpenFilter source gets factors of one output pixel: a
                                // 1080x1920 placeholder gives widthFactor 1/1080 and heightFactor
                                // 1/1920. A zero dimension gives an infinite factor under float
                                // division.
                                customScaler.widthFactor = 1.0f / ((float) request.placeholder.width);
                                customScaler.heightFactor = 1.0f / ((float) request.placeholder.height);
                            }
                            int timeScale = request.sampleSize;
                            // sampleSize values below 2, including 0 and negatives, become 1; 2
                            // and above pass through unchanged.
                            if (timeScale < 2) {
                                request.sampleSize = 1;
                            }
                            request.priority.getRotation();
                            int outputWidth = request.placeholder.width;
                            Objects.toString(request.scaleType);
                            try {
                                // A negative request.rotation is replaced by placeholder width ×
                                // 7.5 × height, truncated to int; for 1280x720 that is 1280 × 7.5
                                // × 720 = 6,912,000. The value goes to transcode as its fourth
                                // argument.
                                if (request.rotation < 0) {
                                    PlaceholderHolder outputSize = request.placeholder;
                                    request.rotation = (int) ((((double) outputSize.width) * 7.5d) * ((double) outputSize.height));
                                }
                                // transcode receives the same combined rotation used above to pick
                                // the placeholder, so the size swap and the rotation passed here
                                // agree.
                                decodeResult.transcode(request.primaryCacheKey, request.placeholder, request.source, request.rotation, request.fadeIn, Priority2.fromInt(videoRotation + request.priority.getRotation()), sourceSize, request.scaleType, request.sampleSize, request.ignoreExif, request.progressive);
                            } catch (Exception e) {
                                // On a transcode failure the callback gets onFailed and the
                                // executor is shut down, matching the success path, which calls
                                // onCompleted and then shuts it down.
                                e.printStackTrace();
                                if (request.errorCallback != null) {
                                    request.errorCallback.onFailed(e);
                                }
                                request.executor.shutdown();
                                return;
                            }
                            if (request.errorCallback != null) {
                                request.errorCallback.onCompleted();
                            }
                            request.executor.shutdown();
                        } catch (IOException e) {
                            // An IOException from getFD is reported through onFailed only.
                            e.printStackTrace();
                            if (request.errorCallback != null) {
                                request.errorCallback.onFailed(e);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (request.errorCallback != null) {
                            request.errorCallback.onFailed(e);
                        }
                    }
                    return;
                }
                case 17: {
                    // Kind 17 imports images picked in bulk: supported images are copied into
                    // imageDirectory, then the fragment's list is rebuilt from what loadImages
                    // returns.
                    ImagePresenterBase baseImagePickerFragment = (ImagePresenterBase) ((DialogAction) this.target).owner;
                    List list = (List) this.payload;
                    if (list != null) {
                        baseImagePickerFragment.getClass();
                        // A null or empty list, or a missing storage helper, skips the import and
                        // falls to the failure handling at the end of this branch.
                        if (list.size() > 0 && baseImagePickerFragment.getStorageHelper() != null) {
                            ActivityHelper storageHelper = baseImagePickerFragment.getStorageHelper();
                            String imageDirectory = baseImagePickerFragment.imageDirectory;
                            storageHelper.getClass();
                            ActivityHelper.createDirectory(imageDirectory);
                            ActivityHelper directoryHelper = baseImagePickerFragment.getStorageHelper();
                            String directory = baseImagePickerFragment.imageDirectory;
                            directoryHelper.getClass();
                            ActivityHelper.directoryExists(directory);
                            int size = list.size();
                            int index = 0;
                            while (index < size) {
                                ChosenImage image = (ChosenImage) list.get(index);
                                String imagePath = image.getThumbnailPath();
                                // Images with a missing or empty thumbnail path are skipped
                                // without any message.
                                if (!(imagePath == null || imagePath.isEmpty())) {
                                    String extension = FileUtils.getFileExtension(image.getThumbnailPath());
                                    // The extension test ignores case, so "photo.Jpg" and
                                    // "scan.TIFF" are copied while "clip.webp" is skipped
                                    // silently.
                                    if (extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("TIFF") || extension.equalsIgnoreCase("GIF") || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("JPG")) {
                                        ActivityHelper copyHelper = baseImagePickerFragment.getStorageHelper();
                                        String sourcePath = image.getThumbnailPath();
                                        // The copy is read from the thumbnail path but named after
                                        // the last path segment of the display name;
                                        // String.valueOf turns a null display name into the text
                                        // "null", so such an image is saved as
                                        // imageDirectory/null.
                                        String destinationPath = baseImagePickerFragment.imageDirectory + "/" + new File(String.valueOf(image.getDisplayName())).getName();
                                        copyHelper.getClass();
                                        ActivityHelper.copyFile(sourcePath, destinationPath);
                                    }
                                }
                                index++;
                            }
                            baseImagePickerFragment.hideDefaultProgressBar();
                            // The list from loadImages is reversed before display; when it is
                            // empty the branch ends with the progress bar already hidden and the
                            // adapter untouched.
                            ArrayList savedImages = baseImagePickerFragment.loadImages();
                            if (savedImages.size() > 0) {
                                Collections.reverse(savedImages);
                                ArrayList images = baseImagePickerFragment.images;
                                if (images != null) {
                                    images.clear();
                                    // The list is rebuilt as a null first entry followed by the
                                    // saved images, so real images start at index 1.
                                    baseImagePickerFragment.images.add((Object) null);
                                    baseImagePickerFragment.images.addAll(savedImages);
                                }
                                // The adapter is notified only if it exists, and the bottom-up
                                // layout animation is scheduled only if the RecyclerView exists as
                                // well.
                                RecyclerView.Adapter adapter = baseImagePickerFragment.adapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                    baseImagePickerFragment.updateEmptyView();
                                    if (baseImagePickerFragment.recyclerView != null) {
                                        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(baseImagePickerFragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                                        baseImagePickerFragment.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                                        baseImagePickerFragment.recyclerView.scheduleLayoutAnimation();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    // Failure path: the progress bar is hidden, and the snackbar anchored to
                    // anchorView is shown only while recyclerView is non-null.
                    baseImagePickerFragment.hideDefaultProgressBar();
                    RecyclerView recyclerView = baseImagePickerFragment.recyclerView;
                    if (recyclerView != null) {
                        ShareUtils.showSnackbarAnchored(baseImagePickerFragment.activity, recyclerView, baseImagePickerFragment.anchorView, "Failed to choose image");
                        return;
                    }
                    return;
                }
                case 18: {
                    // Kind 18 prefers the image's original path, falls back to its small thumbnail
                    // path, and passes "Please select valid file." to loadPreviewImage when both
                    // are empty; a null payload passes "Failed to choose image" instead.
                    PickImageCallback presenter = (PickImageCallback) this.target;
                    ChosenImage chosenImage = (ChosenImage) this.payload;
                    if (chosenImage != null) {
                        String originalPath = chosenImage.getOriginalPath();
                        if (originalPath == null || originalPath.isEmpty()) {
                            String alternativePath = chosenImage.getThumbnailSmallPath();
                            if (alternativePath == null || alternativePath.isEmpty()) {
                                presenter.fragment.loadPreviewImage("Please select valid file.");
                            } else {
                                presenter.fragment.onImagePicked(chosenImage.getThumbnailSmallPath());
                            }
                        } else {
                            presenter.fragment.onImagePicked(chosenImage.getOriginalPath());
                        }
                    } else {
                        presenter.fragment.loadPreviewImage("Failed to choose image");
                    }
                    return;
                }
                case 19: {
                    // Kind 19 hands the video's original path to the editor fragment, or shows a
                    // snackbar in its root view when the pick returned null.
                    MediaPickerCallbacks presenter = (MediaPickerCallbacks) this.target;
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        presenter.frg.selectVideo(chosenVideo.getOriginalPath());
                        return;
                    }
                    EditorFragment textStickerFragment = presenter.frg;
                    ShareUtils.showSnackbarText(textStickerFragment.activity, textStickerFragment.rootView, "Failed to choose video");
                    return;
                }
                case 20: {
                    DebugLog.trace();
                    // Kind 20 turns a progress line into a percentage for MusicPreviewDialog: it
                    // reads the time after "time=" in exportListener.filePath and divides it by
                    // the dialog's total duration.
                    ExportListener exportListener = (ExportListener) this.payload;
                    String output = exportListener.filePath;
                    DebugLog.trace();
                    ProgressCallback progressCallback = (ProgressCallback) this.target;
                    MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) progressCallback.target;
                    musicPreviewDialog.getClass();
                    DebugLog.trace();
                    // A non-zero data value on the callback replaces the dialog's totalDuration;
                    // zero keeps whatever duration the dialog already had.
                    if (progressCallback.data != 0) {
                        musicPreviewDialog.totalDuration = progressCallback.data;
                        DebugLog.trace();
                    } else {
                        DebugLog.trace();
                    }
                    DebugLog.trace();
                    DebugLog.trace();
                    // The lookbehind matches the run of digits, colons and dots right after
                    // "time=" without the prefix; text containing "time=00:01:30.50 " yields
                    // "00:01:30.50".
                    Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
                    Objects.toString(compile);
                    DebugLog.trace();
                    // A Scanner built from a String scans that text itself, so filePath is
                    // searched as text, not opened as a file; a horizon of 0 lets the search run
                    // to the end of the input.
                    Scanner scanner = new Scanner(exportListener.filePath);
                    int progress = (int) 0.0f;
                    try {
                        DebugLog.trace();
                        String time = scanner.findWithinHorizon(compile, 0);
                        DebugLog.trace();
                        if (time != null) {
                            // The match must hold hours, minutes and seconds; fewer parts or a
                            // non-numeric piece throws, is caught below and leaves progress at 0,
                            // as do a totalDuration of 0 and no match at all.
                            String[] split = time.split(":");
                            String hours = split[0];
                            DebugLog.trace();
                            String minutes = split[1];
                            DebugLog.trace();
                            String seconds = split[2];
                            DebugLog.trace();
                            if (musicPreviewDialog.totalDuration != 0.0f) {
                                float hoursInSeconds = (float) (Integer.parseInt(split[0]) * 60 * 60);
                                int minuteCount = Integer.parseInt(split[1]);
                                // Hours and minutes become seconds and are added to the fractional
                                // seconds: "00:01:30.50" gives 0 + 60 + 30.5 = 90.5 s, which
                                // against a totalDuration of 181 gives 0.5 and a progress of 50;
                                // the int cast truncates toward zero.
                                float fraction = ((((float) (minuteCount * 60)) + hoursInSeconds) + Float.parseFloat(split[2])) / musicPreviewDialog.totalDuration;
                                DebugLog.trace();
                                progress = (int) (fraction * 100.0f);
                                DebugLog.trace();
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                        th.getLocalizedMessage();
                        DebugLog.trace();
                    }
                    DebugLog.trace();
                    int lastProgress = musicPreviewDialog.lastProgress;
                    DebugLog.trace();
                    // Progress never moves backwards: a value below lastProgress is dropped, and
                    // the value shown is capped at 98, while lastProgress stores the uncapped
                    // value.
                    if (progress >= musicPreviewDialog.lastProgress) {
                        musicPreviewDialog.lastProgress = progress;
                        MusicPreviewDialog.updateProgress(musicPreviewDialog, progress > 98 ? 98 : progress);
                        return;
                    }
                    return;
                }
                case 21: {
                    // Kind 21 shows the message in payload as a toast and then dismisses the trim
                    // dialog, each only while its activity is usable and the fragment is still
                    // added.
                    PositionTicker ticker = (PositionTicker) this.target;
                    RecordTrimFragment recordTrimFragment = ticker.fragment;
                    Activity activity = recordTrimFragment.activity;
                    if (activity != null && recordTrimFragment.isAdded()) {
                        Toast.makeText(activity, (String) this.payload, 1).show();
                    }
                    RecordTrimFragment fragment = ticker.fragment;
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // activity has saved its state.
                    if (ExceptionChecks.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        fragment.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                }
                case 22: {
                    // Kind 22 copies each picked .ttf or .otf file into customFontDir under a name
                    // of letters, digits and underscores, and starts kind 23 for every file
                    // copied; a null or empty list shows the failed-choose message.
                    DialogCancelListener cancelListener = (DialogCancelListener) this.target;
                    CustomFontFragment fontPickerFragment = (CustomFontFragment) cancelListener.target;
                    String tag = CustomFontFragment.TAG;
                    List chosenFiles = (List) this.payload;
                    if (chosenFiles != null) {
                        fontPickerFragment.getClass();
                        if (chosenFiles.size() > 0) {
                            ActivityHelper folderHelper = fontPickerFragment.getHelper();
                            String fontDirectory = fontPickerFragment.customFontDir;
                            folderHelper.getClass();
                            boolean folderCreated = ActivityHelper.createDirectory(fontDirectory);
                            Logger3.debug(CustomFontFragment.TAG, "copyAllTypefaces: isMyArtFolderCreate : " + folderCreated);
                            ActivityHelper existsHelper = fontPickerFragment.getHelper();
                            String directory = fontPickerFragment.customFontDir;
                            existsHelper.getClass();
                            boolean dirExists = ActivityHelper.directoryExists(directory);
                            Logger3.debug(CustomFontFragment.TAG, "copyAllTypefaces: dirExists : " + dirExists);
                            for (ChosenFile chosenFile : (List<ChosenFile>) chosenFiles) {
                                String originalPath = chosenFile.getOriginalPath();
                                if (!(originalPath == null || originalPath.isEmpty())) {
                                    String sourcePath = chosenFile.getOriginalPath();
                                    int flags = FileUriUtils.DEFAULT_FLAGS;
                                    // The extension is the text after the last dot of the original
                                    // path, lowercased; a path with no dot yields the whole path,
                                    // which then fails the ttf/otf test.
                                    String lowerCase = sourcePath.substring(sourcePath.lastIndexOf(".") + 1, chosenFile.getOriginalPath().length()).toLowerCase();
                                    if (lowerCase.equalsIgnoreCase("ttf") || lowerCase.equalsIgnoreCase("otf")) {
                                        String displayName = chosenFile.getDisplayName();
                                        // A file needs a non-empty display name to be copied;
                                        // without one it falls through to the invalid-font message
                                        // after this block.
                                        if (!(displayName == null || displayName.isEmpty())) {
                                            String fileName = chosenFile.getDisplayName();
                                            String baseName = "";
                                            if (fileName != null && !fileName.isEmpty()) {
                                                // The regex strips only the last extension:
                                                // "Open.Sans.ttf" becomes "Open.Sans", which then
                                                // fails the name check below because of its dot.
                                                baseName = fileName.replaceFirst("[.][^.]+$", "");
                                                Logger3.debug(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  FileNameWithoutExtension -> " + baseName);
                                                boolean matches = false;
                                                try {
                                                    // Base names made only of ASCII letters, digits and
                                                    // underscores, such as "Roboto_Bold", are kept; "My
                                                    // Font" or "Open.Sans" is rejected and replaced.
                                                    matches = Pattern.matches("^[A-Za-z0-9_]+$", baseName);
                                                    if (matches) {
                                                        Logger3.debug(CustomFontFragment.TAG, " >>> isValidFontFileName <<< :  Match found -> ");
                                                    } else {
                                                        Logger3.debug(CustomFontFragment.TAG, " >>> isValidFontFileName <<< :  Match not found -> ");
                                                    }
                                                } catch (PatternSyntaxException e) {
                                                    e.printStackTrace();
                                                } catch (Throwable th) {
                                                    th.printStackTrace();
                                                }
                                                if (!matches) {
                                                    // The replacement is the first 13 characters of a
                                                    // dashless random UUID, then "_font_file_file_" and
                                                    // the current time in milliseconds; those are all
                                                    // hex digits, digits and underscores, so it meets
                                                    // the rule above.
                                                    String uniquePart = UUID.randomUUID().toString().replace("-", "").substring(0, 13);
                                                    Logger3.debug("O10", "generateUniqueFileName: UUIdString:" + uniquePart);
                                                    baseName = "" + uniquePart + "_" + "font_file" + "_file_" + System.currentTimeMillis();
                                                    Logger3.debug(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  newFileName -> " + baseName);
                                                }
                                            }
                                            String chosenName = chosenFile.getDisplayName();
                                            // The extension is taken from the display name this
                                            // time and lowercased, so "Roboto.TTF" is stored as
                                            // "Roboto.ttf".
                                            String fileExtension = "." + chosenName.substring(chosenName.lastIndexOf(".") + 1, chosenFile.getDisplayName().length()).toLowerCase();
                                            Logger3.debug(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  fileExtension -> " + fileExtension);
                                            String destinationName = baseName + fileExtension;
                                            String destinationPath = fontPickerFragment.customFontDir + File.separator + destinationName;
                                            fontPickerFragment.getHelper().getClass();
                                            // An existing file with the same destination name is
                                            // never overwritten: that file gets the
                                            // ob_font_err_exist message and is not passed to kind
                                            // 23.
                                            if (!ActivityHelper.fileExists(destinationPath)) {
                                                ActivityHelper copyHelper = fontPickerFragment.getHelper();
                                                String copySource = chosenFile.getOriginalPath();
                                                copyHelper.getClass();
                                                boolean copied = ActivityHelper.copyFile(copySource, destinationPath);
                                                Logger3.info(CustomFontFragment.TAG, "copyAllTypefaces: result : " + copied);
                                                // The chosen file is repointed at its copy before
                                                // kind 23 runs, so the import reads the copied font
                                                // under its new name; this update happens whether or
                                                // not the copy succeeded.
                                                chosenFile.setDisplayName(destinationName);
                                                chosenFile.setOriginalPath(destinationPath);
                                                if (copied) {
                                                    // AsyncTask.execute uses the shared serial executor,
                                                    // so imports of several fonts run one after another,
                                                    // off this thread.
                                                    AsyncTask.execute(new TaskRunnable(23, fontPickerFragment, chosenFile));
                                                    PremiumManager.getInstance().setRefreshListStatus(true);
                                                    fontPickerFragment.hideProgressBar();
                                                    fontPickerFragment.showSnackBar(fontPickerFragment.getString(R.string.ob_font_custom_success));
                                                    // Messages are shown per file inside the loop, so
                                                    // with several files each one hides the progress bar
                                                    // and shows its own snackbar.
                                                    continue;
                                                }
                                                Logger3.info(CustomFontFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + chosenFile.getOriginalPath());
                                                fontPickerFragment.hideProgressBar();
                                                fontPickerFragment.showSnackBar(fontPickerFragment.getString(R.string.ob_font_err_valid_font));
                                                continue;
                                            }
                                            fontPickerFragment.hideProgressBar();
                                            fontPickerFragment.showSnackBar(fontPickerFragment.getString(R.string.ob_font_err_exist));
                                            continue;
                                        }
                                    }
                                }
                                // Reached by files with an empty original path, an extension other
                                // than ttf or otf, or no display name.
                                Logger3.info(CustomFontFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + chosenFile.getOriginalPath());
                                fontPickerFragment.hideProgressBar();
                                fontPickerFragment.showSnackBar(fontPickerFragment.getString(R.string.ob_font_err_valid_font));
                            }
                            return;
                        }
                    }
                    fontPickerFragment.hideProgressBar();
                    fontPickerFragment.showSnackBar(fontPickerFragment.getString(R.string.ob_font_failed_choose_font));
                    Logger3.info(CustomFontFragment.TAG, "Failed to choose font");
                    return;
                }
                case 23:
                    importChosenFont();
                    return;
                case 24: {
                    // Kind 24 marks the page fragment ready only while the context in payload is
                    // alive; a pending position other than -1 is then scrolled to, after isReady
                    // is set.
                    if (ShareUtils.isContextAlive((Context) this.payload)) {
                        PageFragment pageFragment = (PageFragment) this.target;
                        int pendingPosition = pageFragment.pendingPosition;
                        pageFragment.isReady = true;
                        if (pendingPosition != -1) {
                            Objects.toString(pageFragment.currentPage);
                            pageFragment.scrollToPosition(pageFragment.pendingPosition);
                        }
                    }
                    return;
                }
                // Kind 25 subscribes the payload subscriber to the observable's upstream on
                // whichever thread runs this instance.
                case 25:
                    ((ScheduledObservable) this.target).upstream.subscribe((SubscriberCallback) this.payload);
                    return;
                case 26: {
                    // Kind 26 sends the picked image's original path to startCrop; a null pick
                    // shows a snackbar anchored to rootLayout, only while addToGalleryButton is
                    // non-null.
                    PickerCallback imageHolder = (PickerCallback) this.target;
                    ChosenFile chosenImage = (ChosenImage) this.payload;
                    if (chosenImage != null) {
                        ((PickImageFragment) imageHolder.target).startCrop(chosenImage.getOriginalPath());
                        return;
                    }
                    PickImageFragment pickImageFragment = (PickImageFragment) imageHolder.target;
                    HapticCardView cardView = pickImageFragment.addToGalleryButton;
                    if (cardView != null) {
                        ShareUtils.showSnackbarAnchored(pickImageFragment.activity, cardView, pickImageFragment.rootLayout, "Failed to choose image");
                        return;
                    }
                    return;
                }
                case 27:
                    runWithPriority();
                    return;
                case 28:
                    handleConsumeFinished();
                    return;
                // Any type without its own case treats payload as a Consumer and hands it target.
                default:
                    ((Consumer) this.payload).accept(this.target);
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; writing throw tells the compiler this path ends here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Kind 28 tells the purchase screen the user has not purchased, passing the action type from
     * payload and a fixed reason text.
     */
    private final void handleConsumeFinished() {
        PurchaseScreenFragment threeButtonScreen = (PurchaseScreenFragment) this.target;
        ActionType actionType = (ActionType) this.payload;
        threeButtonScreen.setUserHasNotPurchased(true, actionType, "onConsumeFinished() \n");
    }

    /**
     * Kind 27 sets the calling thread's priority to 10 and then runs payload on that same thread.
     */
    private final void runWithPriority() {
        try {
            // A null target makes getClass throw; that, like any failure to set the priority, is
            // swallowed, and payload still runs at the unchanged priority.
            this.target.getClass();
            android.os.Process.setThreadPriority(10);
        } catch (Throwable th) {
        }
        ((Runnable) this.payload).run();
    }

    /**
     * Kind 23 records an imported font in the cached font list: it builds a FontVariant for the
     * copied file, puts it first in the user-font catalog or creates that catalog, and hands the
     * edited response to a DispatchRunnable on AsyncTask's executor.
     */
    private final void importChosenFont() {
        ChosenFile chosenFile = (ChosenFile) this.payload;
        // A null file or an empty path ends the import with no message.
        if (chosenFile == null) {
            return;
        }
        String originalPath = chosenFile.getOriginalPath();
        if (originalPath == null || originalPath.isEmpty()) {
            return;
        }
        CustomFontFragment fontPickerFragment = (CustomFontFragment) this.target;
        String fontFile = chosenFile.getDisplayName();
        // Built from customFontDir and the display name, which kind 22 has already set to the
        // copy's name.
        String fontUrl = FileUriUtils.toFileUri(fontPickerFragment.customFontDir + "/" + fontFile);
        String fontPath = chosenFile.getOriginalPath();
        String fontName = "Custom";
        try {
            // The family name read from the font file replaces "Custom"; if reading fails, the
            // variant keeps "Custom".
            fontName = FileMetaResolver.readFontInfo(fontPath).name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 22071995 is the catalog id under which user-imported fonts are stored
        FontVariant fontVariant = new FontVariant();
        fontVariant.setFontUrl(fontUrl);
        fontVariant.setCatalogId(22071995);
        fontVariant.setFontName(fontName);
        fontVariant.setFontFile(fontFile);
        fontVariant.setFontId(0);
        String fontJson = PremiumManager.getInstance().getFontListJson();
        FontResponse fontResponse = AppConfig.getInstance().getGson().fromJson(fontJson, FontResponse.class);
        // When the cached list is missing, fails to parse or has no families, the font is not
        // recorded and nothing is dispatched; the copied file stays in customFontDir.
        if (fontResponse == null || fontResponse.getData() == null || fontResponse.getData().getFontFamily() == null || FontListUtils.getFontFamilySize(fontResponse) <= 0) {
            return;
        }
        Iterator<FontCatalog> it = fontResponse.getData().getFontFamily().iterator();
        boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FontCatalog next = it.next();
            // Only the first catalog with the user-font id is updated; the loop stops there even
            // if that catalog has no font list, in which case the variant is not added and no new
            // catalog is made.
            if (next.getCatalogId().intValue() == 22071995) {
                found = true;
                if (next.getFontList() != null) {
                    next.getFontList().add(0, fontVariant);
                    // With more than one variant the catalog is renamed "Custom"; a catalog
                    // holding only this font keeps its earlier name.
                    if (next.getFontList().size() > 1) {
                        next.setName("Custom");
                    }
                }
                break;
            }
        }
        // With no user-font catalog, a new free catalog named after this font is created with it
        // as the only variant and placed first, so it shows the font's own name until a second
        // font is added.
        if (!found) {
            FontCatalog fontCatalogNew = new FontCatalog();
            fontCatalogNew.setCatalogId(22071995);
            fontCatalogNew.setName(fontName);
            fontCatalogNew.setIsFree(1);
            fontCatalogNew.setIsOffline(0);
            ArrayList<FontVariant> fontVariants = new ArrayList<>();
            fontVariants.add(fontVariant);
            fontCatalogNew.setFontList(fontVariants);
            fontResponse.getData().getFontFamily().add(0, fontCatalogNew);
        }
        // The edited response goes to a DispatchRunnable of kind 11; this method does not rewrite
        // the cached JSON itself.
        AsyncTask.execute(new DispatchRunnable(fontResponse, 11));
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no check
        // happens at runtime and the original throwable, even a checked one, is thrown as it is;
        // the method never returns normally.
        throw (T) thrown;
    }
}
