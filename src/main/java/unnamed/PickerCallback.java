/*
 * One callback object for many unrelated listener interfaces. kind selects the behaviour, and
 * target holds the object each callback acts on. Each method casts target to the type it expects,
 * so an instance only works with the interfaces that match the target it was built with, and a
 * wrong pairing throws ClassCastException. Only onDialogButtonClick and onClick switch on kind.
 * The other methods assume a single target type. The int-only constructor gives kind 14 an 8-byte
 * buffer that updateDigest writes into.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.hapticfeedback.HapticCardView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import kotlin.ResultKt;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.PreviewActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.invitationcardmaker.videomaker.R;

public final class  PickerCallback implements SelectionCallback, StringCallback, CancelListener, ViewClickCallback, IndexedConsumer, ImagePickerCallback, ChoiceListener, OnCompleteListener, MenuPresenterCallback, EmitterSource, OptionUpdater {
    public final int kind;
    public Object target;

    /**
     * target must be a StockVideoListFragment2.
     */
    @Override
    public void onCancel() {
        // "See more": the search text is cleared so the full stock list opens unfiltered.
        AppSettings.getInstance().setSearchQuery("");
        ((StockVideoListFragment2) target).openStockVideoList();
    }

    /**
     * Kind 9 acts only when which is -1 (DialogInterface.BUTTON_POSITIVE). It deletes the shared
     * image file and finishes the activity, and any other button does nothing. Every other kind
     * dismisses the dialog, releases the trimmer view if the binding exists, and finishes.
     */
    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                dialog.dismiss();
                VideoTrimmerActivity videoTrimmerActivity = (VideoTrimmerActivity) target;
                TrimmerBinding binding = videoTrimmerActivity.binding;
                if (binding != null) {
                    VideoTrimmerView videoTrimmerView = binding.trimmerView;
                    if (videoTrimmerView != null) {
                        videoTrimmerView.release();
                    }
                }
                videoTrimmerActivity.finish();
                return;
            case 9:
                if (which == -1) {
                    ShareImgActivity shareImgActivity = (ShareImgActivity) target;
                    FileUtils.deleteFile(shareImgActivity.imagePath);
                    shareImgActivity.finishAfterTransition();
                    return;
                }
                return;
        }
    }

    /**
     * Emits the duration string exactly as extracted, so it may be null or empty, and then
     * completes.
     */
    @Override
    public void subscribe(Emitter emitter) {
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) target;
        MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) trimVideoActivity.metadataHolder.target;
        // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
        String metadata = mediaMetadataRetriever.extractMetadata(9);
        if (!TextUtils.isEmpty(metadata)) {
            Long.valueOf(metadata).longValue();
        }
        emitter.onNext(metadata);
        emitter.onComplete();
    }

    public void onText(String str) {
    }

    /**
     * Hashes the given bytes, then the Long value as 8 big-endian bytes (ByteBuffer's default
     * order). For example, 1L adds seven 0x00 bytes and then 0x01. target must be the buffer from
     * the kind-14 constructor.
     */
    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
        messageDigest.update(bytes);
        // The buffer is shared by every call on this instance, so the lock keeps concurrent
        // callers from interleaving the rewind, write and read.
        synchronized ((ByteBuffer) target) {
            ((Buffer) target).position(0);
            // Rewinding to 0 first makes putLong overwrite the same 8 bytes on each call. Without
            // it, the second call would throw BufferOverflowException.
            byte[] keyBytes = ((ByteBuffer) target).putLong(((Long) value).longValue()).array();
            messageDigest.update(keyBytes);
        }
    }

    /**
     * A null tag is ignored. target must be an ObStockVidPreviewLandscapeActivity.
     */
    @Override
    public void onResult(String str) {
        if (str != null) {
            ObStockVidPreviewLandscapeActivity landScapeActivity = (ObStockVidPreviewLandscapeActivity) target;
            Intent intent;
            // isFromFive 0 returns the tag with result code 199. Mode 1 saves it and opens the list,
            // portrait for orientation 1, else landscape. Other modes do nothing.
            if (landScapeActivity.isFromFive == 0) {
                DebugLog.trace();
                intent = new Intent();
                intent.putExtra("stockTag", str);
                landScapeActivity.setResult(199, intent);
                landScapeActivity.finish();
                return;
            }
            if (landScapeActivity.isFromFive == 1) {
                DebugLog.trace();
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", landScapeActivity.orientation);
                bundle.putString("stockTag", str);
                AppSettings.getInstance().setSearchQuery(str);
                if (landScapeActivity.orientation == 1) {
                    intent = new Intent(landScapeActivity, ObStockVidListPortraitActivity.class);
                } else {
                    intent = new Intent(landScapeActivity, ObStockVidListLandscapeActivity.class);
                }
                intent.putExtra("bundle", bundle);
                landScapeActivity.startActivity(intent);

                landScapeActivity.finish();
            }
        }
    }

    /**
     * When isInfo is true, an info dialog for the item is shown (a null item shows nothing).
     * Otherwise the item opens in a preview activity for a result, under stockVideoRequestCode.
     */
    @Override
    public void onSelected(boolean isInfo, StockItem item) {

        StockVideoListFragment2 fragment = (StockVideoListFragment2) target;
        if (isInfo) {
            if (item != null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity, R.style.obStockVidCustomDialogStyle);
                    View view = fragment.getLayoutInflater().inflate(R.layout.ob_stock_vid_info_dialog, null);
                    builder.setView(view);
                    builder.setCancelable(false);

                    fragment.txtSource = view.findViewById(R.id.txtSource);
                    fragment.txtBy = view.findViewById(R.id.txtBy);
                    fragment.tagRecyclerView = view.findViewById(R.id.txtTag);
                    TextView txtClose = view.findViewById(R.id.btnClose);

                    // Tags are split on commas together with any surrounding whitespace. For
                    // example, "sea , sky,sun" gives [sea, sky, sun]. A null tags string throws,
                    // and the catch below absorbs it.
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(item.getTags().split("\\s*,\\s*")));
                    fragment.tagRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, 0, false));
                    fragment.secondaryAdapter = new TagAdapter(list, 1);
                    fragment.tagRecyclerView.setAdapter(fragment.secondaryAdapter);

                    fragment.txtBy.setText(item.getUser());
                    fragment.txtSource.setText("Pixabay");

                    fragment.txtBy.setPaintFlags(fragment.txtBy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    fragment.txtSource.setPaintFlags(fragment.txtSource.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    // The dialog is held in a one-element array so the tag, author, source and
                    // close listeners can all reach and dismiss the same instance.
                    final AlertDialog[] dialog = {builder.create()};
                    dialog[0].show();
                    dialog[0].setCancelable(false);

                    fragment.secondaryAdapter.stringCallback = new ActionCallback(fragment, 25, dialog, false);
                    fragment.txtBy.setOnClickListener(new RetryAction(fragment, 11, item, dialog));
                    fragment.txtSource.setOnClickListener(new CellClickListener(8, fragment, dialog));

                    txtClose.setOnClickListener(new DismissClickListener(dialog, 0));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stockObj", item);
            bundle.putInt("orientation", fragment.orientation);
            bundle.putInt("is_from_five_img", 1);

            int i = StockVideoListFragment2.stockVideoRequestCode;

            // Orientation 1 opens the portrait preview. Any other value opens the landscape
            // preview.
            if (fragment.orientation == 1) {
                Intent intent = new Intent(fragment.activity, ObStockVidPreviewPortraitActivity.class);
                intent.putExtra("bundle", bundle);
                fragment.startActivityForResult(intent, i);
            } else {
                Intent intent = new Intent(fragment.activity, ObStockVidPreviewLandscapeActivity.class);
                intent.putExtra("bundle", bundle);
                fragment.startActivityForResult(intent, i);

            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        try {
            // i is 1 when at least one image was chosen and 0 for an empty list.
            int i = 1;
            if (list.size() < 1) {
                i = 0;
            }
            PickImageFragment fragment = (PickImageFragment) target;
            if (i == 0) {
                HapticCardView hapticCardView = fragment.addToGalleryButton;
                if (hapticCardView != null) {
                    ShareUtils.showPickImageError(fragment.activity, hapticCardView, fragment.rootLayout);
                }
                return;
            }
            // Only the first chosen image is used. The rest of the list is ignored.
            ChosenImage chosenImage = (ChosenImage) list.get(0);
            // The image is handed to the UI thread only while the activity is alive and the
            // fragment is added. Otherwise it is dropped silently.
            if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                fragment.activity.runOnUiThread(new TaskRunnable(26, this, chosenImage));
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /** The image picker failed: the same message as an empty pick. */
    @Override
    public void onError(String message) {
        PickImageFragment fragment = (PickImageFragment) target;
        if (fragment.addToGalleryButton != null) {
            ShareUtils.showPickImageError(fragment.activity, fragment.addToGalleryButton, fragment.rootLayout);
        }
    }

    /**
     * Forwards the progress value as the sticker opacity. A non-null listener must be an
     * EditorFragment, or the cast throws.
     */
    public void onProgress(int progress) {
        OptionsFragment optionsFragment = (OptionsFragment) target;
        EditorCallback listener = optionsFragment.listener;
        if (listener != null) {
            ((EditorFragment) listener).applyStickerOpacity(progress);
        }
    }

    @Override
    public void onIndexedValue(int i, Object value) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) value;
        }
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * Kind 5 returns result -1 (Activity.RESULT_OK) from PreviewActivity and finishes it. Every
     * other kind hands the click to VideoTrimmerView.handleClick.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                VideoTrimmerView videoTrimmerView = (VideoTrimmerView) target;
                VideoTrimmerView.handleClick(videoTrimmerView);
                return;
            case 5:
                Activity activity = (PreviewActivity) target;
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }

    /**
     * Turns a finished Task into a resumption of the waiting callback. An exception resumes with a
     * failure result, a cancelled task without an exception goes to handleFailure(null), and
     * anything else resumes with the task's result. The exception is checked first.
     */
    @Override
    public void onComplete(Task task) {
        Exception e = task.getException();
        CoroutineCallback callback = (CoroutineCallback) target;
        if (e == null) {
            if (task.isCanceled()) {
                callback.handleFailure(null);
                return;
            } else {
                callback.resumeWith(task.getResult());
                return;
            }
        }
        callback.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns false, so the selection is never consumed here.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // target must be a MenuCallbackHolder.
        MenuCallbackHolder toolbarMenuCallback = (MenuCallbackHolder) target;
        boolean overflowMenuShowing = toolbarMenuCallback.decorToolbar.isOverflowMenuShowing();
        Window.Callback window = toolbarMenuCallback.windowCallback;

        // 108 is the support action bar panel feature id
        if (overflowMenuShowing) {
            window.onPanelClosed(108, menu);
        } else if (window.onPreparePanel(0, null, menu)) {
            window.onMenuOpened(108, menu);
        }
    }

    /** Kind 7: the product type of a purchases query (inapp or subs). */
    public String productType;

    /**
     * kind picks the branch in the methods that switch on it, and target must suit every callback
     * this instance is used as.
     */
    public PickerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 14 gets a target here, an 8-byte buffer for updateDigest. Every other kind leaves
     * target null.
     */
    public PickerCallback(int i) {
        kind = i;
        switch (i) {
            case 14:
                target = ByteBuffer.allocate(8);
                break;
        }
    }

}
