/*
 * Wraps one of many small UI jobs as a Runnable. type picks the job in run, payload is the object
 * it acts on, and arg is an int input such as a progress value, notification id, download id or
 * status code. Several cases drop the trailing item from a list, notify its adapter and call
 * onLoadMore. Several others push FFmpeg progress into a screen, capped at 99 for display. Each
 * case casts payload to the type it expects, so the constructor's type and payload must match.
 * Cases wrapped in try print any failure; the others let it propagate to the caller.
 */
package unnamed;

import android.app.NotificationManager;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import androidx.work.impl.foreground.SystemForegroundService;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UiTaskRunnable2 implements Runnable {
    /**
     * Integer input for the chosen job. Cases 12 and 14 clamp a local copy, never this field.
     */
    public final int arg;
    public final Object payload;
    /**
     * Selects the case in run. Values 0 to 14 have their own case; any other value runs the
     * trimmer-view progress default.
     */
    public final int type;

    /**
     * Type 2. Preconditions.checkNotNull throws a NullPointerException with the given message when
     * list is null. The list is then copied into a new ArrayList, so later changes to the caller's
     * list do not reach run. i is the status that case 2 tests against 1.
     */
    public UiTaskRunnable2(List list, int i, Throwable th) {
        this.type = 2;
        androidx.core.util.Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        this.payload = new ArrayList(list);
        this.arg = i;
    }

    /**
     * Type 11: arg is the download id and payload is the path of the file to delete.
     */
    public UiTaskRunnable2(int downloadId, String filePath) {
        this.type = 11;
        this.arg = downloadId;
        this.payload = filePath;
    }

    /**
     * Parameters come in the order arg, type, payload. The payload must fit the cast made by that
     * type's case, or run fails with a ClassCastException.
     */
    public UiTaskRunnable2(int arg, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.arg = arg;
    }

    public final void run() {
        int intValue = this.arg;
        Object obj = this.payload;
        switch (this.type) {
            // arg is passed on as the failure reason; a null FontCallback target is skipped.
            case 0:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((DialogCancelListener) obj).target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(intValue);
                    return;
                }
                return;
            // Guarded by null checks only. An empty items list makes remove(-1) throw, which is
            // caught here, so onLoadMore is not called.
            case 1:
                ActionRouter actionRouter = (ActionRouter) obj;
                try {
                    if (((SampleImageListFragment2) actionRouter.target).items != null && ((SampleImageListFragment2) actionRouter.target).adapter != null) {
                        ((SampleImageListFragment2) actionRouter.target).items.size();
                        ArrayList arrayList = ((SampleImageListFragment2) actionRouter.target).items;
                        // Removing the last item and then notifying at the new size names the
                        // removed position: 5 items lose index 4, then notifyItemRemoved(4).
                        arrayList.remove(arrayList.size() - 1);
                        SampleImageListFragment2 listPage = (SampleImageListFragment2) actionRouter.target;
                        listPage.adapter.notifyItemRemoved(listPage.items.size());
                        ((SampleImageListFragment2) actionRouter.target).onLoadMore(intValue, Boolean.TRUE);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // When arg equals 1, every callback gets onInitialized; any other value, 0 included,
            // calls onFailed on each.
            case 2:
                ArrayList callbacks = (ArrayList) obj;
                int size = callbacks.size();
                int index = 0;
                if (intValue != 1) {
                    while (index < size) {
                        ((InitCallback) callbacks.get(index)).onFailed();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((InitCallback) callbacks.get(index)).onInitialized();
                    index++;
                }
                return;
            // Unlike case 1, onLoadMore runs even when items or adapter is null, because the call
            // sits outside the guard.
            case 3:
                MessageInfoFactoryWrapper messageInfoFactoryWrapper = (MessageInfoFactoryWrapper) obj;
                try {
                    if (((SampleImageListFragment) messageInfoFactoryWrapper.target).items != null && ((SampleImageListFragment) messageInfoFactoryWrapper.target).adapter != null) {
                        ((SampleImageListFragment) messageInfoFactoryWrapper.target).items.size();
                        ArrayList items = ((SampleImageListFragment) messageInfoFactoryWrapper.target).items;
                        items.remove(items.size() - 1);
                        SampleImageListFragment catalogPage = (SampleImageListFragment) messageInfoFactoryWrapper.target;
                        catalogPage.adapter.notifyItemRemoved(catalogPage.items.size());
                    }
                    ((SampleImageListFragment) messageInfoFactoryWrapper.target).onLoadMore(intValue, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // autoPlayDisabled is set before the progress check, so even a stale value sets it.
            case 4:
                EditorFragment editorFragment = ((DelayedRunnable) ((FFmpegCallback) obj).callback).fragment;
                editorFragment.autoPlayDisabled = true;
                // Progress only moves forward; a value below the stored ffmpegProgress is dropped.
                // The stored value is uncapped but the shown one is capped, so 100 is stored as
                // 100 and shown as 99, and a later 80 is ignored.
                if (intValue >= editorFragment.ffmpegProgress) {
                    int shownProgress = 99;
                    editorFragment.ffmpegProgress = intValue;
                    if (intValue <= 99) {
                        shownProgress = intValue;
                    }
                    EditorFragment.updateExportProgress(editorFragment, shownProgress);
                    return;
                }
                return;
            // The size > 0 check skips an empty shape list with no removal and no onLoadMore,
            // rather than throwing.
            case 5:
                MessageInfoFactoryWrapper shapePageCallback = (MessageInfoFactoryWrapper) obj;
                try {
                    if (((ShapeEditFragment) shapePageCallback.target).shapeList != null && ((ShapeEditFragment) shapePageCallback.target).shapeList.size() > 0 && ((ShapeEditFragment) shapePageCallback.target).shapeAdapter != null) {
                        ((ShapeEditFragment) shapePageCallback.target).shapeList.size();
                        ArrayList shapes = ((ShapeEditFragment) shapePageCallback.target).shapeList;
                        shapes.remove(shapes.size() - 1);
                        ShapeEditFragment shapeEditFragment = (ShapeEditFragment) shapePageCallback.target;
                        shapeEditFragment.shapeAdapter.notifyItemRemoved(shapeEditFragment.shapeList.size());
                        ((ShapeEditFragment) shapePageCallback.target).onLoadMore(intValue, Boolean.TRUE);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // Same remove, notify and load sequence as case 5, with the same non-empty guard,
            // applied to the activity's list.
            case 6:
                RefreshListener refreshListener = (RefreshListener) obj;
                try {
                    if (((ObCShapeListActivity) refreshListener.target).items != null && ((ObCShapeListActivity) refreshListener.target).items.size() > 0 && ((ObCShapeListActivity) refreshListener.target).adapter != null) {
                        ArrayList items = ((ObCShapeListActivity) refreshListener.target).items;
                        items.remove(items.size() - 1);
                        ObCShapeListActivity obCShapeListActivity = (ObCShapeListActivity) refreshListener.target;
                        obCShapeListActivity.adapter.notifyItemRemoved(obCShapeListActivity.items.size());
                        ((ObCShapeListActivity) refreshListener.target).onLoadMore(intValue, Boolean.TRUE);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // Checks fontFamilies and its adapter for null but not for emptiness. An empty list
            // throws on remove, and the catch then skips onLoadMore.
            case 7:
                ActionRouter fontPageCallback = (ActionRouter) obj;
                try {
                    if (((FontSearchFragment) fontPageCallback.target).fontFamilies != null && ((FontSearchFragment) fontPageCallback.target).obFontSearchFamilyAdapter != null) {
                        ((FontSearchFragment) fontPageCallback.target).fontFamilies.remove(((FontSearchFragment) fontPageCallback.target).fontFamilies.size() - 1);
                        ((FontSearchFragment) fontPageCallback.target).obFontSearchFamilyAdapter.notifyItemRemoved(((FontSearchFragment) fontPageCallback.target).fontFamilies.size());
                        ((FontSearchFragment) fontPageCallback.target).onLoadMore(intValue, Boolean.TRUE);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // No guards at all. A null presenter, list or adapter, or an empty list, ends in the
            // catch before onLoadMore runs.
            case 8:
                SearchTagListener tagPageCallback = (SearchTagListener) obj;
                try {
                    tagPageCallback.presenter.tagList.remove(tagPageCallback.presenter.tagList.size() - 1);
                    tagPageCallback.presenter.adapter.notifyItemRemoved(tagPageCallback.presenter.tagList.size());
                    tagPageCallback.presenter.onLoadMore(intValue, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // The last response is removed whatever the adapter's state. Only the notification
            // depends on a non-null adapter, and onLoadMore runs either way.
            case 9:
                DialogCancelListener dialogCancelListener = (DialogCancelListener) obj;
                try {
                    ((CategoryMusicFragment) dialogCancelListener.target).responseArrayList.size();
                    DebugLog.log();
                    ((CategoryMusicFragment) dialogCancelListener.target).responseArrayList.remove(((CategoryMusicFragment) dialogCancelListener.target).responseArrayList.size() - 1);
                    if (((CategoryMusicFragment) dialogCancelListener.target).obCategoryMusicListAdapter != null) {
                        ((CategoryMusicFragment) dialogCancelListener.target).obCategoryMusicListAdapter.notifyItemRemoved(((CategoryMusicFragment) dialogCancelListener.target).responseArrayList.size());
                    }
                    ((CategoryMusicFragment) dialogCancelListener.target).onLoadMore(intValue, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // arg is the id of the notification to cancel.
            case 10:
                // The service's notification manager is package-private in WorkManager.
                ((NotificationManager) LibraryCalls.get((SystemForegroundService) obj, "mNotificationManager")).cancel(intValue);
                return;
            // Cancels the task registered under arg, if there is one, then deletes the file. An id
            // with no task still reaches the file check, and a missing file just returns.
            case 11:
                DownloadTask download = DownloadTask.tasks.get(intValue);
                if (download != null) {
                    download.cancel();
                }
                File file = new File((String) obj);
                if (!file.exists()) {
                    return;
                }
                file.delete();
                return;
            // Same forward-only rule as case 4, using the crop screen's lastProgress. lastProgress
            // keeps the raw value; only the value handed to updateProgress is clamped to 99.
            case 12:
                VideoCropActivity videoCropActivity = ((VideoCropRunnable) ((FFmpegCallback) obj).callback).activity;
                if (intValue >= videoCropActivity.lastProgress) {
                    videoCropActivity.lastProgress = intValue;
                    if (intValue > 99) {
                        intValue = 99;
                    }
                    VideoCropActivity.updateProgress(videoCropActivity, intValue);
                    return;
                }
                return;
            // Forward-only progress for the tools fragment. tempProgress stores arg as given,
            // while updateExportProgress receives it capped at 99.
            case 13:
                FFmpegCallback fFmpegCallback = (FFmpegCallback) obj;
                if (intValue >= ((PlaybackTask) fFmpegCallback.callback).fragment.tempProgress) {
                    ((PlaybackTask) fFmpegCallback.callback).fragment.tempProgress = intValue;
                    VideoToolsFragment.updateExportProgress(((PlaybackTask) fFmpegCallback.callback).fragment, intValue <= 99 ? intValue : 99);
                    return;
                }
                return;
            // The progress bar and text are static fields of VideoTrimmerActivity, so both must be
            // set. Otherwise lastProgress is still recorded but nothing is drawn. The text reads
            // like 42%.
            case 14:
                VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) ((VideoTrimListener) ((TrimmerProgressListener) ((FFmpegCallback) obj).callback).trimListener);
                if (intValue >= videoTrimmerActivity.lastProgress) {
                    videoTrimmerActivity.lastProgress = intValue;
                    if (intValue > 99) {
                        intValue = 99;
                    }
                    ProgressBar progressBar = VideoTrimmerActivity.progressBar;
                    if (!(progressBar == null || VideoTrimmerActivity.progressText == null)) {
                        progressBar.setProgress(intValue);
                        VideoTrimmerActivity.progressText.setText(intValue + "%");
                        return;
                    }
                    return;
                }
                return;
            // Unlike the other progress cases, no earlier value is kept, so a lower value can
            // replace a higher one. A shown value of 0 makes the bar indeterminate and any higher
            // value makes it determinate; for example, arg 150 shows 99%.
            default:
                VideoTrimmerView videoTrimmerView = ((TrimmerProgressListener) ((FFmpegCallback) obj).callback).trimmerView;
                int shownProgress = 99;
                if (intValue <= 99) {
                    shownProgress = intValue;
                }
                if (!(videoTrimmerView.progressBar == null || videoTrimmerView.progressText == null)) {
                    if (shownProgress == 0) {
                        videoTrimmerView.progressBar.setIndeterminate(true);
                    } else {
                        videoTrimmerView.progressBar.setIndeterminate(false);
                    }
                    videoTrimmerView.progressBar.setProgress(shownProgress);
                    videoTrimmerView.progressText.setText(shownProgress + "%");
                }
                return;
        }
    }
}
