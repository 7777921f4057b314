/*
 * One class serves several unrelated roles, and each role is set by a constructor through payload
 * and tag. The roles are an H.264 scaling-list parser, a text-direction matcher, music download
 * and preview callbacks for a fragment, an image-buffer recycler, a billing-event logger, and a
 * menu presenter callback. The single boolean flag means something different in each role. Every
 * method casts payload to the type its role expects without checking, so calling a method built
 * for another role fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.File;
import java.io.IOException;

import com.googlecode.mp4parser.h264.read.CAVLCReader;

public final class ItemActionListener implements MenuPresenter.Callback {
    /**
     * Picks the role. Only toString reads it, and tag 3 prints the scaling-list form.
     */
    public int tag;
    /**
     * Holds the role's object: an int[] of scales, a DirectionAlgorithm, a CategoryMusicFragment,
     * a String title, a Handler, a Transport or a MenuCallbackHolder.
     */
    public Object payload;
    /**
     * In each role this flag means something else. For scaling lists it is the default-matrix
     * flag, and for the matcher it is the fallback answer. It is a one-shot click guard in the
     * fragment callbacks and a busy guard in recycling and menu closing. In billing it means
     * initialization failed, so logging is skipped.
     */
    public boolean useDefaultMatrix;

    public ItemActionListener(int tag) {
        this.tag = tag;
    }

    /**
     * Starts with the flag true, so the first download or preview callback goes ahead.
     */
    public ItemActionListener(CategoryMusicFragment fragment) {
        this.tag = 0;
        this.payload = fragment;
        this.useDefaultMatrix = true;
    }

    /**
     * Delegates with tag 4 and the matcher as payload. The flag becomes the answer matchesAt gives
     * when the matcher cannot decide.
     */
    public ItemActionListener(DirectionAlgorithm matcher, boolean useDefaultMatrix) {
        this(matcher, 4);
        this.useDefaultMatrix = useDefaultMatrix;
    }

    /**
     * Parses an H.264 scaling list with signed Exp-Golomb deltas. A negative size throws
     * NegativeArraySizeException, and a size of 0 gives an empty array without reading anything.
     */
    public static ItemActionListener parseScalingList(CAVLCReader bitstream, int sizeOfScalingList) throws IOException {
        ItemActionListener result = new ItemActionListener(3);
        result.payload = new int[sizeOfScalingList];
        // Both scales start at 8, so the first delta is applied relative to 8.
        int lastScale = 8;
        int nextScale = 8;

        for (int j = 0; j < sizeOfScalingList; j++) {
            if (nextScale != 0) {
                int deltaScale = bitstream.readSE("deltaScale");
                // Adding 256 before the modulo keeps the result in 0..255 for negative sums. For
                // example, last 3 with delta -5 gives 254.
                nextScale = (lastScale + deltaScale + 256) % 256;
                // The flag can only end up true when the very first delta gives 0, because no more
                // deltas are read after that. Example with size 4 and deltas 2 then -10: j0 gives
                // 10, and j1 gives 0 with the flag false. The result is [10,10,10,10].
                result.useDefaultMatrix = j == 0 && nextScale == 0;
            }
            // A zero scale repeats the previous one for the rest of the list.
            if (nextScale != 0) {
                lastScale = nextScale;
            }
            ((int[]) result.payload)[j] = lastScale;
        }

        return result;
    }

    public boolean isUseDefaultMatrix() {
        return useDefaultMatrix;
    }

    /**
     * Tag 2 role: payload is the title string and the flag is set by the caller.
     */
    public ItemActionListener(boolean useDefaultMatrix, String title) {
        this.tag = 2;
        this.useDefaultMatrix = useDefaultMatrix;
        this.payload = title;
    }

    /**
     * Asks the direction matcher about input at pos. A result of 0 means true and 1 means false.
     * Any other result, or having no matcher at all, returns the flag.
     */
    public boolean matchesAt(CharSequence input, int pos) {
        // pos equal to the input length is accepted, since the difference is then 0.
        if (input == null || pos < 0 || input.length() - pos < 0) {
            throw new IllegalArgumentException();
        }
        if (payload == null) {
            return isUseDefaultMatrix();
        }
        int res = ((DirectionAlgorithm) payload).checkRtl(input, pos);
        if (res == 0) {
            return true;
        } else if (res == 1) {
            return false;
        }
        return isUseDefaultMatrix();
    }

    /**
     * Handles a music item picked in the fragment. If the flag is set, it clears the flag first,
     * so repeated calls skip the work until something sets the flag again.
     */
    public void onDownloadResult(MusicItem models) {
        if (useDefaultMatrix) {
            DebugLog.log();
            useDefaultMatrix = false;
            CategoryMusicFragment fragment = (CategoryMusicFragment) payload;
            // An item that is already downloaded opens the play dialog, but only when the title,
            // duration, audio file and category name are all non-null. Otherwise nothing is shown.
            if (models.isDownloaded()) {
                DebugLog.log();

                if (models.getTitle() != null && models.getDuration() != null && models.getAudioFile() != null
                        && fragment.categoryName != null) {

                    models.getTitle();
                    models.getDuration();
                    models.getAudioFile();

                    // Despite the variable's name, this is the download directory path from
                    // AppConfig.
                    String userId = AppConfig.getInstance().downloadDirPath;

                    String fullUrl = CategoryMusicFragment.buildLocalFileName(models.getAudioFile(), models.getTitle(), fragment.categoryName);

                    // The full local path is the download directory, a separator, and the built
                    // file name, passed through toSafePath.
                    String safeFileName = AppUtils.toSafePath(new StringBuilder(userId)
                            .append(File.separator).append(fullUrl).toString());
                    CategoryMusicFragment.showPlayDialog(fragment, safeFileName, models.getTitle(), models.getDuration(), models);
                }
            } else {
                // The current bottom dialog is dismissed only while the activity is alive, the
                // fragment is added and the dialog exists. It is dismissed with state loss
                // allowed, then the download is requested.
                if (AppUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded() && fragment.obBottomDialogPlayDownloadFragment != null) {
                    fragment.obBottomDialogPlayDownloadFragment.dismissAllowingStateLoss();
                }
                AppConfig.getInstance();
                CategoryMusicFragment.requestPermissionAndDownload(fragment, models);
                models.getAudioFile();
                DebugLog.log();
            }
        }

        // This runs whether or not the flag was set. The no-argument Handler binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new FlagSetterRunnable(this, 1), 800);
    }

    /**
     * Builds the preview dialog and shows it for the fragment in payload. It is guarded by the
     * same one-shot flag as onDownloadResult.
     */
    public void showDownloadDialog(String call, String title, boolean success, String time, CreditNote templateModel, MusicItem itemDetails) {
        if (useDefaultMatrix) {
            DebugLog.log();

            useDefaultMatrix = false;
            MusicPreviewDialog dialog = new MusicPreviewDialog();
            ((CategoryMusicFragment) payload).obBottomDialogPlayDownloadFragment = dialog;
            try {
                // The dialog is shown only while the activity is alive and not finishing and the
                // fragment is added. In that case this listener also becomes the dialog's
                // downloadListener.
                if (AppUtils.isActivityAlive(((CategoryMusicFragment) payload).baseActivity) && ((CategoryMusicFragment) payload).isAdded() && !((CategoryMusicFragment) payload).baseActivity.isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FILE_URI", call);
                    bundle.putString("FILE_TITLE", title);
                    bundle.putBoolean("FILE_IS_DOWNLOAD", success);
                    AppConfig.getInstance();
                    bundle.putBoolean("TRIMMER_ENABLE", true);
                    bundle.putString("FILE_TIME", time);
                    bundle.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", templateModel);
                    bundle.putSerializable("JSON_MUSIC_LIST", itemDetails);
                    bundle.putString("CATEGORY_NAME_PASS", ((CategoryMusicFragment) payload).categoryName);
                    ((CategoryMusicFragment) payload).obBottomDialogPlayDownloadFragment.setArguments(bundle);
                    ((CategoryMusicFragment) payload).obBottomDialogPlayDownloadFragment.downloadListener = this;
                    ((CategoryMusicFragment) payload).obBottomDialogPlayDownloadFragment.show(((CategoryMusicFragment) payload).baseActivity.getSupportFragmentManager(), ((CategoryMusicFragment) payload).obBottomDialogPlayDownloadFragment.getTag());
                } else {
                    DebugLog.log();
                }
            } catch (Exception ignored) {
                // Any exception while filling arguments or showing the dialog is swallowed here.
                DebugLog.log();
            }
        }

        Handler handler = new Handler();
        // As in onDownloadResult, this runnable is posted after 800 ms, but with selector 0
        // instead of 1.
        handler.postDelayed(new FlagSetterRunnable(this, 0), 800);
    }

    /**
     * Either recycles the buffer here or sends it as message 1 to the Handler in payload, which
     * the no-argument constructor creates.
     */
    public synchronized void recycleOrSend(ImageBuffer imageBuffer, boolean decodeFrameInCallerThread) {
        // The flag is true while a recycle is running. The lock is reentrant, so if recycle()
        // calls back in on the same thread, that nested call goes to the handler instead of
        // recursing.
        if (useDefaultMatrix || decodeFrameInCallerThread) {
            ((Handler) payload).obtainMessage(1, imageBuffer).sendToTarget();
            return;
        }
        useDefaultMatrix = true;
        imageBuffer.recycle();
        useDefaultMatrix = false;
    }

    public void logBillingEvent(zzhe zzheVar) {
        // For this role the flag means initialization failed, so nothing is sent.
        if (this.useDefaultMatrix) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any Throwable from building or sending the event is logged and not rethrown.
        try {
            ((Transport) this.payload).send(Event.ofData(zzheVar));
        } catch (Throwable th) {
            Log.w("BillingLogger", "logging failed.");
        }
    }

    /**
     * Dismissing the toolbar's popups can lead back into this method. While the flag is set,
     * nested calls return at once, so the popups are dismissed and the window callback is notified
     * only once per close.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        if (this.useDefaultMatrix) {
            return;
        }
        this.useDefaultMatrix = true;
        ((MenuCallbackHolder) this.payload).decorToolbar.dismissPopupMenus();
        ((MenuCallbackHolder) this.payload).windowCallback.onPanelClosed(108, menuBuilder);
        this.useDefaultMatrix = false;
    }

    /**
     * Forwards the submenu to the window callback and always reports it handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((MenuCallbackHolder) this.payload).windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    /**
     * Only tag 3 has its own format. Every other tag uses Object's default form.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 3:
                return "ScalingList{" +
                        "scalingList=" + (int[]) this.payload +
                        ", useDefaultScalingMatrixFlag=" + this.useDefaultMatrix +
                        '}';
            default:
                return super.toString();

        }

    }

    /**
     * Tag 1 role: the handler runs on the main looper with a RecycleCallback, and recycleOrSend
     * sends buffers to it.
     */
    public ItemActionListener() {
        this.tag = 1;
        this.payload = new Handler(Looper.getMainLooper(), new RecycleCallback());
    }

    /**
     * This is the general constructor, which sets tag and payload directly and leaves the flag
     * false.
     */
    public ItemActionListener(Object obj, int value) {
        this.tag = value;
        this.payload = obj;
    }
}
