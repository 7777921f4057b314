/*
 * One class serves several callback roles, and each method casts target to the type it expects.
 * onDialogButtonClick branches on type: 1 picks an image by camera or gallery, 2 chooses between
 * cropping and using the preview video, 10 closes the crop screen, and any other type clears the
 * selected audio. Extra constructors set type 3 for a billing query and type 5 for a DataStore
 * corruption handler. The subscriber callbacks drive a TrimVideoActivity compression. onSubscribe
 * registers the disposable; onNext saves the first video frame as a JPEG and finishes the
 * activity; onError dismisses progress and shows a toast. removeItemView, onCancel and onClick act
 * on a RecyclerView, a cancellable operation and a VideoTrimmerView.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.core.CorruptionException;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.ui.activity.PreviewActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener2 implements ChoiceListener, CancelListener, SubscriberCallback, ViewClickCallback
{
    /**
     * Only onDialogButtonClick reads type; every other method casts target directly, whatever type
     * holds.
     */
    public final int type;
    public final Object target;

    public DialogClickListener2(Object obj, int i)
    {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 3 wraps billing's product-details query, whose product list getFirstItemName reads.
     */
    public DialogClickListener2(QueryProductDetailsParams params)
    {
        this.type = 3;
        this.target = params;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i)
    {
        // For type 1, i is the chosen list item (0 camera, 1 gallery). For type 2 and the default
        // branch, -1 and -2 are DialogInterface's positive and negative buttons.
        switch (this.type) {
            case 1:
                PickImageFragment pickImageFragment = (PickImageFragment) this.target;
                if (i != 0) {
                    // The gallery picker opens only while the fragment's activity is alive and the
                    // fragment is added. Any other item index does nothing.
                    if (i == 1 && ShareUtils.isContextAlive(pickImageFragment.activity) && pickImageFragment.isAdded()) {
                        ImagePicker galleryHelper = new ImagePicker(pickImageFragment.activity);
                        pickImageFragment.galleryHelper = galleryHelper;
                        galleryHelper.setImagePickerCallback(pickImageFragment.pickerCallback);
                        galleryHelper.shouldGenerateThumbnails(false);
                        galleryHelper.shouldGenerateMetadata(false);
                        galleryHelper.pickImage();
                        return;
                    }
                    return;
                } else if (!ShareUtils.isContextAlive(pickImageFragment.activity) || !pickImageFragment.isAdded()) {
                    return;
                } else {
                    // Checks for a camera before creating the picker; without one a snackbar
                    // anchored to the add-to-gallery button explains why.
                    if (!pickImageFragment.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        ShareUtils.showSnackbarAnchored(pickImageFragment.activity, pickImageFragment.addToGalleryButton, pickImageFragment.rootLayout, "Your device doesn't support camera");
                        return;
                    }
                    CameraImagePicker cameraHelper = new CameraImagePicker(pickImageFragment.activity);
                    pickImageFragment.cameraHelper = cameraHelper;
                    cameraHelper.setImagePickerCallback(pickImageFragment.pickerCallback);
                    cameraHelper.shouldGenerateThumbnails(false);
                    cameraHelper.shouldGenerateMetadata(false);
                    // pickImage returns the path the photo will be written to. A camera failure is
                    // reported to the callback's onError, and imagePath becomes null.
                    pickImageFragment.imagePath = cameraHelper.pickImage();
                    return;
                }
            case 10:
                // Type 10: only the positive button closes the crop activity; a failure while
                // finishing is printed.
                if (i == -1) {
                    try {
                        ((VideoCropActivity) this.target).finish();
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                // Type 2: positive opens the crop screen for the current video with request code
                // 200, and negative dismisses the dialog and continues with the uncropped video.
                if (i != -2) {
                    if (i == -1) {
                        previewActivity.startActivityForResult(VideoCropActivity.createIntent(previewActivity, previewActivity.videoPath, previewActivity.videoInfo, previewActivity.cropHeight, previewActivity.cropWidth), 200);
                        return;
                    }
                    return;
                } else if (dialogInterface == null) {
                    return;
                } else {
                    dialogInterface.dismiss();
                    previewActivity.proceedWithVideo(previewActivity.videoPath);
                    return;
                }
            default:
                // Any other type: only the positive button clears the selected audio and then
                // restores the video volume on the VideoToolsFragment target.
                if (i == -1) {
                    VideoToolsFragment toolsFragment = (VideoToolsFragment) this.target;
                    VideoToolsFragment.clearSelectedAudio(toolsFragment);
                    VideoToolsFragment.restoreVideoVolume(toolsFragment);
                }
                return;
        }
    }

    /**
     * Type 5 (DataStore's replace-file corruption handler). A null argument throws
     * NullPointerException immediately.
     */
    public DialogClickListener2(Function1 produceNewData)
    {
        this.type = 5;
        if (produceNewData != null) {
            this.target = produceNewData;
        } else {
            throw null;
        }
    }

    /** The data that replaces a corrupt file: whatever produceNewData makes of the exception. */
    public final Object transform(CorruptionException transformInput) {
        // Passes the corruption exception to the stored function and returns its result unchanged.
        return ((Function1) this.target).invoke(transformInput);
    }

    public void removeItemView(int i) {
        // Removes the child at index i; when a child exists, RecyclerView is first told it was
        // detached and its animation is cleared, so the view leaves without a running animation.
        // removeViewAt runs even when no child exists at that index.
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            // RecyclerView's dispatchChildDetached is package-private.
            LibraryCalls.invoke(recyclerView, "dispatchChildDetached", childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    public String getFirstItemName() {
        // billing's public zzb(): the type of the query's first product.
        return ((QueryProductDetailsParams) target).zzb();
    }

    @Override
    public void onCancel() {
        // A fragment special-effects operation (fragment's package-private
        // SpecialEffectsController.Operation) whose cancellation signal fired: it is cancelled.
        LibraryCalls.invoke(target, "cancel");
    }

    @Override
    public void onClick(View view) {
        int limit = VideoTrimmerView.MAX_TRIM_DURATION;
        VideoTrimmerView videoTrimmerView = (VideoTrimmerView) this.target;
        // Videos of at least 60000 ms are paused and need a confirmation before discarding;
        // shorter ones skip the dialog and close at once.
        if (videoTrimmerView.videoDuration >= 60000L) {
            videoTrimmerView.pauseVideo();
            try {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Discard ?", "Are you sure you want to discard video trimming?", "Discard", "Cancel");
                confirmDialog.listener = new AdLoader2(videoTrimmerView, 19);
                // The dialog is built and shown only for a live context, and createDialog may
                // return null, in which case nothing is shown.
                if (ShareUtils.isContextAlive(videoTrimmerView.context)) {
                    Dialog dialog = confirmDialog.createDialog(videoTrimmerView.context);
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        // The trim listener is the VideoTrimmerActivity; its trimmer view is released through the
        // binding, when present, before the activity finishes.
        VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) videoTrimmerView.trimListener;
        TrimmerBinding holder = videoTrimmerActivity.binding;
        if (holder != null)
        {
            VideoTrimmerView videoTrimmerView2 = holder.trimmerView;
            if (videoTrimmerView2 != null) {
                videoTrimmerView2.release();
            }
        }
        videoTrimmerActivity.finish();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        int i = TrimVideoActivity.VIDEO_DURATION_LIMIT;
        th.toString();
        SingleProgressDialog.dismissProgress();
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) target;
        Toast.makeText(trimVideoActivity, "\nVideo compression failed", 0).show();
    }

    @Override
    public void onNext(Object x) {
        int i = TrimVideoActivity.VIDEO_DURATION_LIMIT;
        String str = (String) x;
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) target;
        // A null or empty output path returns at once and leaves the progress dialog showing.
        if (str == null || str.length() <= 0) {
            return;
        }
        try {
            // The path is wrapped so its target holds a MediaMetadataRetriever. If wrapping throws
            // or the retriever is null, progress is dismissed and the activity stays open.
            trimVideoActivity.mediaInfo = new ShapeSelectListener(str);
        } catch (Exception e) {
            e.printStackTrace();
            SingleProgressDialog.dismissProgress();
            return;
        }
        if (trimVideoActivity.mediaInfo.target == null) {
            SingleProgressDialog.dismissProgress();
            return;
        }
        // Grabs a representative frame; it can be null, and that case is handled when writing and
        // recycling.
        Bitmap frameAtTime = ((MediaMetadataRetriever) trimVideoActivity.mediaInfo.target).getFrameAtTime();
        VideoStorage.subFolder = "small_video";
        // The output folder is built once and cached in the static field. mkdirs also creates
        // any missing parent folders.
        if (VideoStorage.outputDir.equals("")) {
            VideoStorage.outputDir = VideoStorage.baseDir.getAbsolutePath() + File.separator + "haodiaoyu" + File.separator + VideoStorage.subFolder;
            File file = new File(VideoStorage.outputDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        String str2 = VideoStorage.outputDir;
        // Names the file after the current time, e.g. outputDir/picture_1700000000000.jpg.
        String str3 = StringUtils.pathBuilder(str2).append(File.separator).append("picture_").append(System.currentTimeMillis()).append(".jpg").toString();
        try {
            // The file is opened before the null check, so a null frame still leaves an empty
            // file; otherwise the frame is written as JPEG at quality 100.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str3));
            if (frameAtTime != null) {
                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            }
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (IOException e2) {
            // A write failure is only printed; the bitmap is still recycled, progress dismissed
            // and the activity finished.
            e2.printStackTrace();
        }
        if (frameAtTime != null && !frameAtTime.isRecycled()) {
            frameAtTime.recycle();
        }
        SingleProgressDialog.dismissProgress();
        trimVideoActivity.finish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((TrimVideoActivity) target).compositeDisposable.add(disposable);
    }
}
