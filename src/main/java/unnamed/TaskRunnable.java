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

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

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
    public final int type;
    public final Object target;
    public Object payload;

    /**
     * Plain constructor: stores type, target and payload as given.
     */
    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same as the first constructor with the arguments in another order; the trailing boolean is
     * ignored.
     */
    public TaskRunnable(Object payload, int type, Object target, boolean unused) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The type argument is ignored and the action is fixed to 14, so this constructor always
     * builds the item-recovery task.
     */
    public TaskRunnable(ItemTouchHelper target, ItemState payload, int type) {
        this.type = 14;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 0: {
                    androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.target;
                    MenuHost menu = presenter.c;
                    if (menu != null) {
                        menu.changeMenuMode();
                    }
                    // The popup is shown only while the menu view is attached to a window; without
                    // a window token showing it would fail, so it is skipped.
                    View menuView = (View) presenter.j;
                    if (menuView != null && menuView.getWindowToken() != null) {
                        ScrollRequest popup = (ScrollRequest) this.payload;
                        // If tryShow fails but an anchor exists, the popup is shown at offset 0,0
                        // and still recorded; with no anchor nothing is recorded.
                        if (!popup.tryShow()) {
                            if (popup.anchorView != null) {
                                popup.show(0, 0, false, false);
                                presenter.B = popup;
                            }
                        } else {
                            presenter.B = popup;
                        }
                    }
                    // Cleared on every path, including when nothing was shown, so the pending post
                    // is marked done.
                    presenter.D = null;
                    return;
                }
                case 1:
                    ((ActivityCallbacks) this.payload).activity = this.target;
                    return;
                case 2:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.target);
                    return;
                case 3: {
                    Object token = this.target;
                    try {
                        Method method = AppCompatRecreator.stopWithReasonMethod;
                        Object activityThread = this.payload;
                        // The three-argument stop method, which takes a reason string, is
                        // preferred; the two-argument one is used only when the first was not
                        // found.
                        if (method != null) {
                            method.invoke(activityThread, new Object[]{token, Boolean.FALSE, "AppCompat recreation"});
                            return;
                        }
                        AppCompatRecreator.stopMethod.invoke(activityThread, new Object[]{token, Boolean.FALSE});
                        return;
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException whose message starts with "Unable to stop"
                        // is rethrown; subclasses, other messages and every other throwable are
                        // swallowed so the recreation attempt fails quietly.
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
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        BackgroundPickYourOwnFragment fragment = (BackgroundPickYourOwnFragment) router.host;
                        String path = chosenVideo.c;
                        fragment.getClass();
                        // Paths containing a comma, whitespace, or two '@' signs are not processed
                        // in place; the file is first copied under the copy directory, for example
                        // "/a/my clip.mp4" becomes "<copyDirectory>/myclip.mp4".
                        if (Pattern.compile("[,\\s]|@.*@").matcher(path).find()) {
                            BackgroundPickYourOwnFragment copyFragment = (BackgroundPickYourOwnFragment) router.host;
                            String originalPath = chosenVideo.c;
                            copyFragment.getClass();
                            // Spaces are stripped only from the name used for the copy; the copy
                            // itself still reads from the original path.
                            String cleanedPath = originalPath.replace(" ", "");
                            String copyPath = copyFragment.copyDirectory + File.separator + FileUtils.getFileName(cleanedPath);
                            ActivityHelper fileCopier = copyFragment.fileCopier;
                            String sourcePath = chosenVideo.c;
                            fileCopier.getClass();
                            ActivityHelper.copyFile(sourcePath, copyPath);
                            copyFragment.processSelectedVideo(copyPath);
                        } else {
                            ((BackgroundPickYourOwnFragment) router.host).processSelectedVideo(chosenVideo.c);
                        }
                    } else {
                        ((BackgroundPickYourOwnFragment) router.host).hideDefaultProgressBar();
                        BackgroundPickYourOwnFragment fragment = (BackgroundPickYourOwnFragment) router.host;
                        // The snackbar is shown only while the capture button exists, which is
                        // used here as the sign that the fragment's views are alive.
                        if (fragment.captureVideoButton != null) {
                            fragment.showSnackbar("Failed to choose video");
                        }
                    }
                    return;
                }
                case 5: {
                    DialogCancelListener cancelListener = (DialogCancelListener) this.payload;
                    FontCallback2 fontCallback = (FontCallback2) cancelListener.callback;
                    if (fontCallback != null) {
                        fontCallback.onFontRetrieved((Typeface) this.target);
                        return;
                    }
                    return;
                }
                case 6: {
                    // Every controller receives the same current state, read again for each item
                    // but not changed during the loop.
                    int size = ((List) this.payload).size();
                    int index = 0;
                    while (index < size) {
                        ConstraintController controller = (ConstraintController) ((List) this.payload).get(index);
                        Object state = ((TaskTracker) this.target).currentState;
                        controller.currentValue = state;
                        controller.updateCallback(controller.callback, state);
                        index++;
                    }
                    return;
                }
                case 7:
                    // The check of the flag and the completion of the future happen under the
                    // worker's lock so that a concurrent change to the flag cannot interleave
                    // between them.
                    synchronized (((ConstraintTrackingWorker) this.target).b) {
                        if (((ConstraintTrackingWorker) this.target).c) {
                            ((ConstraintTrackingWorker) this.target).d.i(new WorkResult());
                        } else {
                            ((ConstraintTrackingWorker) this.target).d.k((ListenableFuture) this.payload);
                        }
                    }
                    return;
                case 8:
                    ((FragmentHolder) this.payload).complete();
                    if (Log.isLoggable("FragmentManager", 2)) {
                        androidx.fragment.app.y fragment = (androidx.fragment.app.y) this.target;
                        Objects.toString(fragment);
                        return;
                    }
                    return;
                case 9: {
                    Logger2 logger = Logger2.getInstance();
                    int mode = HostHolder.mode;
                    WorkSpec drmSchemeData = (WorkSpec) this.payload;
                    String id = drmSchemeData.id;
                    logger.log();
                    HostHolder holder = (HostHolder) this.target;
                    holder.dispatcher.handle(drmSchemeData);
                    return;
                }
                case 10: {
                    DownloadTask task = (DownloadTask) this.target;
                    ResultCallback2 callback = task.callback;
                    if (callback != null) {
                        callback.onSelect((AdapterEvent) this.payload);
                    }
                    // After the callback fires the task drops its request and all listeners and
                    // leaves the registry, so a task delivers its result at most once and is no
                    // longer found by id.
                    task.request = null;
                    task.callback = null;
                    task.progressListener = null;
                    task.startListener = null;
                    task.cancelListener = null;
                    DownloadTask.tasks.remove(Integer.valueOf(task.taskId));
                    return;
                }
                case 11: {
                    RefreshListener refreshListener = (RefreshListener) this.target;
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        String path = chosenVideo.getOriginalPath();
                        EditActivity editActivity = (EditActivity) refreshListener.target;
                        int requestCode = EditActivity.requestCode;
                        editActivity.getClass();
                        // Only the "mp4" extension is accepted, compared case-sensitively, so
                        // "MP4" is rejected.
                        if (FileUtils.getExtension(path).equals("mp4")) {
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
                    Tracker tracker = Tracker.getInstance();
                    tracker.getClass();
                    // Must run on the main thread because it removes a draw listener from the view
                    // tree observer.
                    DrawUtils.assertMainThread();
                    // The started flag is set before the listener is removed, so observers see the
                    // draw as started even if removal fails.
                    tracker.started.set(true);
                    ((DrawHolder) this.target).drawState.finished = true;
                    ((DrawHolder) this.target).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.payload);
                    ((Set) ((DrawHolder) this.target).drawState.listeners).clear();
                    return;
                }
                case 13: {
                    ErrorHandler errorHandler = (ErrorHandler) this.target;
                    // With strictNetwork set, any network access on this thread while the payload
                    // runs kills the process; the policy is set on the current thread and is not
                    // restored afterwards.
                    if (errorHandler.strictNetwork) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) this.payload).run();
                        return;
                    } catch (Throwable th) {
                        // Every throwable from the payload, errors included, goes to the handler
                        // instead of propagating.
                        errorHandler.handler.handle(th);
                        return;
                    }
                }
                case 14: {
                    ItemTouchHelper telltimeViewHolderInfo = (ItemTouchHelper) this.target;
                    RecyclerView telltimeRecyclerView = telltimeViewHolderInfo.recyclerView;
                    // Recovery is finished only if the list is still attached and the item was not
                    // overridden; otherwise the task ends with nothing done.
                    if (telltimeRecyclerView != null && telltimeRecyclerView.isAttachedToWindow() && !((ItemState) this.payload).overridden) {
                        RecyclerView.ViewHolder viewHolder = ((ItemState) this.payload).viewHolder;
                        // -1 means the holder no longer has an adapter position, so there is
                        // nothing to recover.
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = telltimeViewHolderInfo.recyclerView.getItemAnimator();
                            // While the item animator is running, the task reposts itself and
                            // tries again on a later frame.
                            if (itemAnimator != null && itemAnimator.isRunning()) {
                                telltimeViewHolderInfo.recyclerView.post(this);
                                return;
                            }
                            ArrayList recoverAnimations = telltimeViewHolderInfo.recoverAnimations;
                            int size = recoverAnimations.size();
                            for (int index = 0; index < size; index++) {
                                // Any recover animation that has not ended also defers the task to
                                // a later frame, so finishRecovery runs only when all have ended.
                                if (!((ItemState) recoverAnimations.get(index)).ended) {
                                    telltimeViewHolderInfo.recyclerView.post(this);
                                    return;
                                }
                            }
                            telltimeViewHolderInfo.callback.finishRecovery(viewHolder);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 15: {
                    // Drains the queue in this one run; a failing task is logged and the loop
                    // moves on to the next.
                    int runCount = 0;
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable nextTask = ((TaskQueue) this.target).nextTask();
                        if (nextTask != null) {
                            // The payload is replaced by the next task, so this instance is reused
                            // for the whole queue, including after a redispatch.
                            this.payload = nextTask;
                            runCount++;
                            // After 16 tasks in a row, the rest are handed back to the scheduler
                            // when it wants a dispatch, so one long queue does not hold the
                            // thread. If no dispatch is needed, draining continues here and the
                            // count is not reset.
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
                    DecodeResult decodeResult = new DecodeResult();
                    decodeResult.progressListener = new DialogAction(this, 24);
                    MediaRequest request = (MediaRequest) this.target;
                    File file = new File(request.sourcePath);
                    try {
                        // A missing source file is reported through onFailed and ends the task
                        // without transcoding.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            decodeResult.fileDescriptor = fileInputStream.getFD();
                            int metadataRotation = 0;
                            String sourcePath = request.sourcePath;
                            Activity activity = (Activity) this.payload;
                            if (activity != null) {
                                try {
                                    // Rotation is read only while the activity is live and the
                                    // path is non-empty; any failure leaves it at 0.
                                    if (!activity.isFinishing() && sourcePath != null && sourcePath.length() > 0) {
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        mediaMetadataRetriever.setDataSource(activity, Uri.parse(sourcePath));
                                        // Metadata key 24 is the video rotation in degrees; a
                                        // missing value makes parseInt throw, which is caught and
                                        // leaves the rotation at 0.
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
                            // Keys 18 and 19 are the video width and height. If either is missing,
                            // or parsing fails, the size stays 0 by 0.
                            if (sourcePath != null && !sourcePath.isEmpty()) {
                                MediaMetadataRetriever sizeRetriever = new MediaMetadataRetriever();
                                // This setDataSource call lies outside the try, so an exception
                                // from it is not caught here and reaches the outer handler of run.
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
                            Size sourceSize = new Size(width, height);
                            if (request.scaler == null) {
                                request.scaler = new Scaler();
                            }
                            if (request.scaleType == null) {
                                request.scaleType = ScaleType.PRESERVE_ASPECT_FIT;
                            }
                            // When no output size is given, width and height are swapped if the
                            // combined rotation is 90 or 270 degrees. For example, a 1920x1080
                            // source rotated 90 gives a 1080x1920 output. CUSTOM keeps the source
                            // size.
                            if (request.outputSize == null) {
                                if (request.scaleType == ScaleType.CUSTOM) {
                                    request.outputSize = sourceSize;
                                } else {
                                    Rotation fromInt = Rotation.fromInt(request.rotation.getRotation() + videoRotation);
                                    if (fromInt == Rotation.ROTATION_90 || fromInt == Rotation.ROTATION_270) {
                                        request.outputSize = new Size(height, width);
                                    } else {
                                        request.outputSize = sourceSize;
                                    }
                                }
                            }
                            Scaler scaler = request.scaler;
                            if (scaler instanceof CustomScaler) {
                                CustomScaler customScaler = (CustomScaler) scaler;
                                customScaler.getClass();
                                // The texel size is the reciprocal of the output size, for example
                                // 1/1080 for a 1080 wide output. A zero width or height gives
                                // infinity.
                                customScaler.texelWidth = 1.0f / ((float) request.outputSize.width);
                                customScaler.texelHeight = 1.0f / ((float) request.outputSize.height);
                            }
                            int timeScale = request.timeScale;
                            // Time scales below 2, including 0 and negatives, are normalized to 1.
                            if (timeScale < 2) {
                                request.timeScale = 1;
                            }
                            request.rotation.getRotation();
                            int outputWidth = request.outputSize.width;
                            Objects.toString(request.scaleType);
                            try {
                                // A negative bitrate means automatic: 7.5 bits per pixel, so
                                // 1920x1080 gives 15552000. A large size can overflow the int
                                // cast.
                                if (request.bitrate < 0) {
                                    Size outputSize = request.outputSize;
                                    request.bitrate = (int) ((((double) outputSize.width) * 7.5d) * ((double) outputSize.height));
                                }
                                // Transcoding receives the combined rotation, the same sum used
                                // for the output size, and the unrotated source size.
                                decodeResult.transcode(request.outputPath, request.outputSize, request.scaler, request.bitrate, request.mute, Rotation.fromInt(videoRotation + request.rotation.getRotation()), sourceSize, request.scaleType, request.timeScale, request.flipVertical, request.flipHorizontal);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (request.listener != null) {
                                    request.listener.onFailed(e);
                                }
                                // The executor is shut down after both success and failure of the
                                // transcode. It is not shut down on the earlier file-open or
                                // file-descriptor failures.
                                request.executor.shutdown();
                                return;
                            }
                            if (request.listener != null) {
                                request.listener.onCompleted();
                            }
                            request.executor.shutdown();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (request.listener != null) {
                                request.listener.onFailed(e);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (request.listener != null) {
                            request.listener.onFailed(e);
                        }
                    }
                    return;
                }
                case 17: {
                    ImagePresenterBase baseImagePickerFragment = (ImagePresenterBase) ((DialogAction) this.target).owner;
                    List list = (List) this.payload;
                    if (list != null) {
                        baseImagePickerFragment.getClass();
                        // An empty list, or a missing storage helper, is treated like a failed
                        // pick, and the error snackbar is shown below.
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
                                String imagePath = image.w;
                                // Only the extensions listed here are copied, compared
                                // case-insensitively; other files and entries with empty paths are
                                // skipped without notice. Each copy is named by its p field, so a
                                // second file with the same name goes to the same target.
                                if (!(imagePath == null || imagePath.isEmpty())) {
                                    String extension = FileUtils.getExtension(image.w);
                                    if (extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("TIFF") || extension.equalsIgnoreCase("GIF") || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("JPG")) {
                                        ActivityHelper copyHelper = baseImagePickerFragment.getStorageHelper();
                                        String sourcePath = image.w;
                                        String destinationPath = baseImagePickerFragment.imageDirectory + "/" + image.p;
                                        copyHelper.getClass();
                                        ActivityHelper.copyFile(sourcePath, destinationPath);
                                    }
                                }
                                index++;
                            }
                            baseImagePickerFragment.hideDefaultProgressBar();
                            ArrayList savedImages = baseImagePickerFragment.loadImages();
                            // If nothing was saved, the progress bar is hidden but the list and
                            // adapter are left as they were.
                            if (savedImages.size() > 0) {
                                savedImages.size();
                                // The loaded images are reversed, so the newest-first order
                                // depends on loadImages returning oldest first.
                                Collections.reverse(savedImages);
                                ArrayList images = baseImagePickerFragment.images;
                                if (images != null) {
                                    images.clear();
                                    // A null entry is kept at the head of the list, ahead of the
                                    // images; the adapter relies on it as a non-image slot.
                                    baseImagePickerFragment.images.add((Object) null);
                                    baseImagePickerFragment.images.addAll(savedImages);
                                }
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
                    baseImagePickerFragment.hideDefaultProgressBar();
                    RecyclerView recyclerView = baseImagePickerFragment.recyclerView;
                    if (recyclerView != null) {
                        ShareUtils.showSnackbarWithAnchor(baseImagePickerFragment.activity, recyclerView, baseImagePickerFragment.anchorView, "Failed to choose image");
                        return;
                    }
                    return;
                }
                case 18: {
                    ImagePresenter2 presenter = (ImagePresenter2) this.target;
                    ChosenImage chosenImage = (ChosenImage) this.payload;
                    if (chosenImage != null) {
                        String originalPath = chosenImage.c;
                        if (originalPath == null || originalPath.isEmpty()) {
                            String alternativePath = chosenImage.x;
                            if (alternativePath == null || alternativePath.isEmpty()) {
                                presenter.fragment.showError("Please select valid file.");
                            } else {
                                presenter.fragment.setImagePath(chosenImage.x);
                            }
                        } else {
                            presenter.fragment.setImagePath(chosenImage.c);
                        }
                    } else {
                        presenter.fragment.showError("Failed to choose image");
                    }
                    return;
                }
                case 19: {
                    VideoPresenter presenter = (VideoPresenter) this.target;
                    ChosenFile chosenVideo = (ChosenVideo) this.payload;
                    if (chosenVideo != null) {
                        presenter.fragment.setVideoPath(chosenVideo.c);
                        return;
                    }
                    EditorFragment textStickerFragment = presenter.fragment;
                    ShareUtils.showSnackbar(textStickerFragment.activity, textStickerFragment.rootView, "Failed to choose video");
                    return;
                }
                case 20: {
                    DebugLog.trace();
                    ExportListener exportListener = (ExportListener) this.payload;
                    String output = exportListener.log;
                    DebugLog.trace();
                    ProgressCallback progressCallback = (ProgressCallback) this.target;
                    MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) progressCallback.dialog;
                    musicPreviewDialog.getClass();
                    DebugLog.trace();
                    if (progressCallback.duration != 0) {
                        musicPreviewDialog.totalDuration = progressCallback.duration;
                        DebugLog.trace();
                    } else {
                        DebugLog.trace();
                    }
                    DebugLog.trace();
                    DebugLog.trace();
                    Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
                    Objects.toString(compile);
                    DebugLog.trace();
                    Scanner scanner = new Scanner(exportListener.log);
                    // Progress defaults to 0 when no "time=" value is found, when the total
                    // duration is 0, or when parsing fails.
                    int progress = (int) 0.0f;
                    try {
                        DebugLog.trace();
                        String time = scanner.findWithinHorizon(compile, 0);
                        DebugLog.trace();
                        if (time != null) {
                            // Expects an hh:mm:ss.ff value, for example "00:01:30.50". With a
                            // total duration of 180, that gives 90.5/180, so progress is 50. Fewer
                            // than three fields throws and the progress stays 0.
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
                                float fraction = ((((float) (minuteCount * 60)) + hoursInSeconds) + ((float) Float.parseFloat(split[2]))) / musicPreviewDialog.totalDuration;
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
                    // Progress never moves backwards, and it is capped at 98 so that only
                    // completion can show 100.
                    if (progress >= musicPreviewDialog.lastProgress) {
                        musicPreviewDialog.lastProgress = progress;
                        MusicPreviewDialog.updateProgress(musicPreviewDialog, progress > 98 ? 98 : progress);
                        return;
                    }
                    return;
                }
                case 21: {
                    PositionTicker ticker = (PositionTicker) this.target;
                    RecordTrimFragment recordTrimFragment = ticker.fragment;
                    Activity activity = recordTrimFragment.activity;
                    if (activity != null && recordTrimFragment.isAdded()) {
                        // Shows the payload message, then dismisses the dialog; each step checks
                        // separately that the fragment is still usable.
                        Toast.makeText(activity, (String) this.payload, 1).show();
                    }
                    RecordTrimFragment fragment = ticker.fragment;
                    if (ExceptionChecks.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        fragment.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                }
                case 22: {
                    DialogCancelListener cancelListener = (DialogCancelListener) this.target;
                    FontPickerFragment fontPickerFragment = (FontPickerFragment) cancelListener.callback;
                    String tag = FontPickerFragment.TAG;
                    List chosenFiles = (List) this.payload;
                    if (chosenFiles != null) {
                        fontPickerFragment.getClass();
                        if (chosenFiles.size() > 0) {
                            ActivityHelper folderHelper = fontPickerFragment.getFileHelper();
                            String fontDirectory = fontPickerFragment.fontDirectory;
                            folderHelper.getClass();
                            boolean folderCreated = ActivityHelper.createDirectory(fontDirectory);
                            Logger3.debug(FontPickerFragment.TAG, "copyAllTypefaces: isMyArtFolderCreate : " + folderCreated);
                            ActivityHelper existsHelper = fontPickerFragment.getFileHelper();
                            String directory = fontPickerFragment.fontDirectory;
                            existsHelper.getClass();
                            boolean dirExists = ActivityHelper.directoryExists(directory);
                            Logger3.debug(FontPickerFragment.TAG, "copyAllTypefaces: dirExists : " + dirExists);
                            // Each chosen file gets its own message; for several files, the last
                            // message shown is the one that stays.
                            for (ChosenFile chosenFile : (List<ChosenFile>) chosenFiles) {
                                String originalPath = chosenFile.c;
                                if (!(originalPath == null || originalPath.isEmpty())) {
                                    String sourcePath = chosenFile.c;
                                    int flags = FileUriUtils.DEFAULT_FLAGS;
                                    // The extension is everything after the last '.'. With no dot,
                                    // the whole path is compared, so it only passes if the path is
                                    // exactly "ttf" or "otf".
                                    String lowerCase = sourcePath.substring(sourcePath.lastIndexOf(".") + 1, chosenFile.c.length()).toLowerCase();
                                    if (lowerCase.equalsIgnoreCase("ttf") || lowerCase.equalsIgnoreCase("otf")) {
                                        String displayName = chosenFile.p;
                                        if (!(displayName == null || displayName.isEmpty())) {
                                            String fileName = chosenFile.p;
                                            String baseName = "";
                                            if (fileName != null && !fileName.isEmpty()) {
                                                // The extension is removed from the display name. A
                                                // base name that is not only ASCII letters, digits
                                                // and underscores is replaced with 13 hex digits of
                                                // a random UUID, then "_font_file_file_" and the
                                                // current milliseconds, so the stored name is always
                                                // safe to use in a path.
                                                baseName = fileName.replaceFirst("[.][^.]+$", "");
                                                Logger3.debug(FontPickerFragment.TAG, " >>> destinationFontFileName <<< :  FileNameWithoutExtension -> " + baseName);
                                                boolean matches = false;
                                                try {
                                                    matches = Pattern.matches("^[A-Za-z0-9_]+$", baseName);
                                                    if (matches) {
                                                        Logger3.debug(FontPickerFragment.TAG, " >>> isValidFontFileName <<< :  Match found -> ");
                                                    } else {
                                                        Logger3.debug(FontPickerFragment.TAG, " >>> isValidFontFileName <<< :  Match not found -> ");
                                                    }
                                                } catch (PatternSyntaxException e) {
                                                    e.printStackTrace();
                                                } catch (Throwable th) {
                                                    th.printStackTrace();
                                                }
                                                if (!matches) {
                                                    String uniquePart = UUID.randomUUID().toString().replace("-", "").substring(0, 13);
                                                    Logger3.debug("O10", "generateUniqueFileName: UUIdString:" + uniquePart);
                                                    baseName = "" + uniquePart + "_" + "font_file" + "_file_" + System.currentTimeMillis();
                                                    Logger3.debug(FontPickerFragment.TAG, " >>> destinationFontFileName <<< :  newFileName -> " + baseName);
                                                }
                                            }
                                            String chosenName = chosenFile.p;
                                            String fileExtension = "." + chosenName.substring(chosenName.lastIndexOf(".") + 1, chosenFile.p.length()).toLowerCase();
                                            Logger3.debug(FontPickerFragment.TAG, " >>> destinationFontFileName <<< :  fileExtension -> " + fileExtension);
                                            String destinationName = baseName + fileExtension;
                                            String destinationPath = fontPickerFragment.fontDirectory + File.separator + destinationName;
                                            fontPickerFragment.getFileHelper().getClass();
                                            // An existing file with the same destination name is
                                            // never overwritten; the user is told the font already
                                            // exists.
                                            if (!ActivityHelper.fileExists(destinationPath)) {
                                                ActivityHelper copyHelper = fontPickerFragment.getFileHelper();
                                                String copySource = chosenFile.c;
                                                copyHelper.getClass();
                                                boolean copied = ActivityHelper.copyFile(copySource, destinationPath);
                                                Logger3.info(FontPickerFragment.TAG, "copyAllTypefaces: result : " + copied);
                                                // The file's name and path are rewritten to the
                                                // copied location before the import task runs, so
                                                // that task reads the copy. They are also rewritten
                                                // if the copy failed.
                                                chosenFile.p = destinationName;
                                                chosenFile.c = destinationPath;
                                                if (copied) {
                                                    // The import runs as action 23 on the AsyncTask
                                                    // pool, off this thread.
                                                    AsyncTask.execute(new TaskRunnable(23, fontPickerFragment, chosenFile));
                                                    PremiumManager.getInstance().setRefreshListStatus(true);
                                                    fontPickerFragment.hideProgress();
                                                    fontPickerFragment.showMessage(fontPickerFragment.getString(R.string.ob_font_custom_success));
                                                    continue;
                                                }
                                                Logger3.info(FontPickerFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + chosenFile.c);
                                                fontPickerFragment.hideProgress();
                                                fontPickerFragment.showMessage(fontPickerFragment.getString(R.string.ob_font_err_valid_font));
                                                continue;
                                            }
                                            fontPickerFragment.hideProgress();
                                            fontPickerFragment.showMessage(fontPickerFragment.getString(R.string.ob_font_err_exist));
                                            continue;
                                        }
                                    }
                                }
                                Logger3.info(FontPickerFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + chosenFile.c);
                                fontPickerFragment.hideProgress();
                                fontPickerFragment.showMessage(fontPickerFragment.getString(R.string.ob_font_err_valid_font));
                            }
                            return;
                        }
                    }
                    fontPickerFragment.hideProgress();
                    fontPickerFragment.showMessage(fontPickerFragment.getString(R.string.ob_font_failed_choose_font));
                    Logger3.info(FontPickerFragment.TAG, "Failed to choose font");
                    return;
                }
                case 23:
                    importChosenFont();
                    return;
                case 24: {
                    if (ContextChecker.isValid((Context) this.payload)) {
                        int pageLimit = PageFragment.pageLimit;
                        PageFragment pageFragment = (PageFragment) this.target;
                        int pendingPosition = pageFragment.pendingPosition;
                        pageFragment.isReady = true;
                        // -1 means no scroll is pending; the ready flag is set either way.
                        if (pendingPosition != -1) {
                            Objects.toString(pageFragment.currentPage);
                            pageFragment.scrollToPosition(pageFragment.pendingPosition);
                        }
                    }
                    return;
                }
                case 25:
                    ((EventHost) this.target).eventBus.post((EventData) this.payload);
                    return;
                case 26: {
                    ImageHolder imageHolder = (ImageHolder) this.target;
                    ChosenFile chosenImage = (ChosenImage) this.payload;
                    if (chosenImage != null) {
                        ((PickImageFragment) imageHolder.host).onImageChosen(chosenImage.c);
                        return;
                    }
                    PickImageFragment pickImageFragment = (PickImageFragment) imageHolder.host;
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
                default:
                    ((ValueConsumer) this.payload).accept(this.target);
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports the purchase as not owned after a consume finishes, for the action given in the
     * payload.
     */
    private final void handleConsumeFinished() {
        PurchaseScreenFragment threeButtonScreen = (PurchaseScreenFragment) this.target;
        ActionType actionType = (ActionType) this.payload;
        threeButtonScreen.setUserHasNotPurchased(true, actionType, "onConsumeFinished() \n");
    }

    /**
     * The priority is lowered to 10, background, before the payload runs. A failure to change it
     * is ignored, and the payload runs anyway.
     */
    private final void runWithPriority() {
        try {
            ((ProcessHolder) this.target).getClass();
            android.os.Process.setThreadPriority(10);
        } catch (Throwable th) {
        }
        ((Runnable) this.payload).run();
    }

    /**
     * Adds the imported font to the cached offline font list, then saves the list in the
     * background. Nothing happens when there is no file or path, or when the cached list is empty
     * or missing.
     */
    private final void importChosenFont() {
        ChosenFile chosenFile = (ChosenFile) this.payload;
        if (chosenFile == null) {
            return;
        }
        String originalPath = chosenFile.c;
        if (originalPath == null || originalPath.isEmpty()) {
            return;
        }
        FontPickerFragment fontPickerFragment = (FontPickerFragment) this.target;
        String fontFile = chosenFile.p;
        String fontUrl = FileUriUtils.toFileUri(fontPickerFragment.fontDirectory + "/" + fontFile);
        String fontPath = chosenFile.c;
        String fontName = "Custom";
        try {
            // The name read from the font file replaces the default "Custom"; if reading fails,
            // "Custom" is kept.
            fontName = (String) FileMetaResolver.readFontInfo(fontPath).name;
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
        FontResponse fontResponse = (FontResponse) AppConfig.getInstance().getGson().fromJson(fontJson, FontResponse.class);
        // A cache with no fonts at all is left alone; the font is not added, and no custom group
        // is created there.
        if (fontResponse == null || fontResponse.getData() == null || fontResponse.getData().getFontFamily() == null || FontListUtils.getFontCount(fontResponse) <= 0) {
            return;
        }
        Iterator<FontCatalog> it = fontResponse.getData().getFontFamily().iterator();
        boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FontCatalog next = it.next();
            if (next.getCatalogId().intValue() == 22071995) {
                found = true;
                if (next.getFontList() != null) {
                    // New fonts go first in the existing custom group. Once it holds more than one
                    // font, the group is renamed "Custom".
                    next.getFontList().add(0, fontVariant);
                    if (next.getFontList().size() > 1) {
                        next.setName("Custom");
                    }
                }
                break;
            }
        }
        // Without a custom group, one is created at the head of the list, named after this first
        // font.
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
        AsyncTask.execute(new DispatchRunnable(fontResponse, 11));
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
