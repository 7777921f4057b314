/*
 * Bundles many small callbacks behind one class. A mode number picks the branch in methods that
 * switch on it, and target holds the one object each method casts to and works on, such as a
 * dialog owner, a layout manager, a billing activity, a database helper, a buffer pool or a view.
 * No method checks target's type before casting, so calling a method that does not match how the
 * instance was built throws ClassCastException. The trim-dialog branch builds a render request and
 * runs it on a single-thread executor. The recordings methods read and prune a SQLite table, and
 * most other methods forward to the wrapped object.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.invitationcardmaker.videomaker.R;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.PreviewActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class AdLoader2 implements OnCompleteListener, StringCallback, DataCollector, CancelListener, FontDownloadListener, Transformer2, FileMatcher, ColorValueListener, ChoiceListener, ViewClickCallback, androidx.activity.result.ActivityResultCallback {
    /**
     * Picks the branch in methods that switch on it; modes 1, 6, 9 and 16 have their own branches,
     * and any other value falls to the default branch.
     */
    public final int mode;
    /**
     * Not final and untyped, so its runtime type must match the cast in whichever method is
     * called.
     */
    public Object target;

    public AdLoader2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Mode 15 leaves target null; every other mode starts with an empty LinkedHashSet, which keeps
     * insertion order and ignores duplicates and is the set removeListener edits.
     */
    public AdLoader2(int mode) {
        this.mode = mode;
        switch (mode) {
            case 15:
                return;
            default:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Fixes mode 7 and wraps a Tracker built on the context; queryRecordings and deleteRecordings
     * open their database through it. The Analytics2 created here is not kept.
     */
    public AdLoader2(Context context) {
        this.mode = 7;
        this.target = new Tracker(context);
        new Analytics2();
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 16:
                if (which == -2) {
                    dialogInterface.dismiss();
                } else if (which == -1) {
                    dialogInterface.dismiss();
                    TrimFilterEmitter trimFilterEmitter = ((TrimVideoTask) this.target).owner;
                    TrimVideoActivity trimVideoActivity = trimFilterEmitter.activity;
                    int defaultValue = TrimVideoActivity.DEFAULT_VALUE;
                    // The progress dialog is shown before the work is queued, so it is already
                    // visible while the background task runs.
                    SingleProgressDialog.showProgress(trimVideoActivity, trimVideoActivity.getString(R.string.processing));
                    StringBuilder pathBuilder = new StringBuilder();
                    String separator = File.separator;
                    // The output folder is the app's external files directory plus the app folder
                    // name; mkdirs also creates any missing parent folders.
                    String folderPath = String.valueOf(trimVideoActivity.getExternalFilesDir("")) + separator + BusinessCardApplication.appFolderName;
                    String storageDir = FileUtils.externalStorageDir;
                    File file = new File(folderPath);
                    if (!file.exists()) {
                        file.getName();
                        file.mkdirs();
                    }
                    pathBuilder.append(file.getAbsolutePath());
                    pathBuilder.append(separator);
                    // Each run gets a generated name with the prefix filter_video and the suffix
                    // .mp4 inside that folder.
                    pathBuilder.append(FileUtils.generateUniqueName("filter_video"));
                    pathBuilder.append(".mp4");
                    String outputPath = pathBuilder.toString();
                    // The request reads the input path held by the emitter and writes to the new
                    // output path.
                    ImageRequest imageRequest = new ImageRequest(trimFilterEmitter.inputPath, outputPath);
                    imageRequest.scaleType = ScaleType.PRESERVE_ASPECT_FIT;
                    // The default GL filter draws the decoded frames unchanged.
                    imageRequest.source = new SourceSpec();
                    imageRequest.fadeIn = true;
                    imageRequest.progressive = false;
                    imageRequest.ignoreExif = false;
                    imageRequest.errorCallback = new TrimComposeListener(trimVideoActivity, outputPath);
                    // An executor already set on the request is reused; otherwise a single-thread
                    // one is created, so the render runs off the calling thread.
                    if (imageRequest.executor == null) {
                        imageRequest.executor = Executors.newSingleThreadExecutor();
                    }
                    imageRequest.executor.execute(new TaskRunnable(16, imageRequest, trimVideoActivity));
                    // The request is stored on the activity so it stays reachable after this
                    // method returns.
                    trimVideoActivity.imageRequest = imageRequest;
                }
                return;
            default:
                if (which == -1) {
                    ((VideoTrimmerView) this.target).activity.finish();
                }
                return;
        }
    }

    /**
     * Top edge of the child including its margin: the decorated top, which adds item decoration
     * insets, minus the top margin. For example, a decorated top of 120 with a margin of 8 gives
     * 112. The child must carry RecyclerView.LayoutParams.
     */
    public int getItemStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Bottom of the usable area: the layout height minus the bottom padding, e.g. 1000 - 24 = 976.
     */
    public int getVisibleHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent intent = result.getData();
        int responseCode = zze.zzf(intent, "ProxyBillingActivityV2").getResponseCode();
        // The activity's private receiver for the alternative-billing result.
        ResultReceiver resultReceiver = (ResultReceiver) LibraryCalls.get(proxyBillingActivityV2, "zzc");
        if (resultReceiver != null) {
            // A null result intent sends null extras instead of failing.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.getResultCode();
        // Logs when the activity result is not RESULT_OK (-1) or the response code is non-zero;
        // either condition alone is enough.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Asks the wrapped factory for a provider bound to the WebView, then converts the returned
     * object to the boundary interface with the support library's reflection cast.
     */
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public Object collect(DataTransform transform, Continuation continuation) {
        CoroutineArgs coroutineArgs = new CoroutineArgs(transform, null);
        return ((DataCollector) this.target).collect(coroutineArgs, continuation);
    }

    @Override
    public void onResult(String tag) {
        switch (this.mode) {
            case 1:
                StockVideoListFragment stockVideoListFragment = (StockVideoListFragment) this.target;
                try {
                    stockVideoListFragment.currentQuery = tag;
                    stockVideoListFragment.searchEditText.setText(tag);
                    EditText editText = stockVideoListFragment.searchEditText;
                    // Places the cursor after the last character, e.g. the tag "beach" sets the
                    // selection to 5.
                    editText.setSelection(editText.getText().length());
                    stockVideoListFragment.onSearchSubmitted();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                if (tag != null) {
                    ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity) this.target;
                    int isFromFive = obStockVidPreviewPortraitActivity.isFromFive;
                    if (isFromFive == 0) {
                        int defaultValue = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                        AppUtils2.logInfo("ObStockVidPreviewPortra", "isFromFive: 0");
                        Intent intent = new Intent();
                        intent.putExtra("stockTag", tag);
                        obStockVidPreviewPortraitActivity.setResult(199, intent);
                        obStockVidPreviewPortraitActivity.finish();
                    } else if (isFromFive == 1) {
                        int defaultValue = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                        AppUtils2.logInfo("ObStockVidPreviewPortra", "isFromFive: 1");
                        Bundle bundle = new Bundle();
                        bundle.putInt("orientation", obStockVidPreviewPortraitActivity.orientation);
                        bundle.putString("stockTag", tag);
                        // Stores the tag as the shared search query before the list screen opens.
                        AppSettings.getInstance().setSearchQuery(tag);
                        // Orientation 1 opens the portrait list; any other value opens the
                        // landscape list.
                        Intent intent = obStockVidPreviewPortraitActivity.orientation == 1 ? new Intent(obStockVidPreviewPortraitActivity, ObStockVidListPortraitActivity.class) : new Intent(obStockVidPreviewPortraitActivity, ObStockVidListLandscapeActivity.class);
                        intent.putExtra("bundle", bundle);
                        obStockVidPreviewPortraitActivity.startActivity(intent);
                        obStockVidPreviewPortraitActivity.finish();
                    }
                }
                return;
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 6:
                break;
            default:
                int defaultValue = ShareImgActivity.DEFAULT_VALUE;
                break;
        }
    }

    public int getPaddingTopValue() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public DataBundle getData() {
        return ((DataCollector) this.target).getData();
    }

    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    public String[] getFeatureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void setProgressValue(int value) {
        EditorCallback editorCallback = ((ColorFragment) this.target).callback;
        if (editorCallback != null) {
            ((EditorFragment) editorCallback).applyTextColor(value);
        }
    }

    /**
     * Builds a fetcher that reads the uri through the wrapped ContentResolver.
     */
    public DataFetcher openSource(Uri uri) {
        return new ContentUriFetcher((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 6:
                break;
            default:
                int defaultValue = ShareImgActivity.DEFAULT_VALUE;
                break;
        }
    }

    @Override
    public void onRetry() {
        switch (this.mode) {
            case 6:
                break;
            default:
                int defaultValue = ShareImgActivity.DEFAULT_VALUE;
                break;
        }
    }

    // Copies the stream into the file through a pooled buffer
    @Override
    public boolean accept(Object obj, File file, Options options) {
        // Borrows a 64 KiB array from the wrapped pool and copies the stream into the file in
        // chunks until read returns -1. It returns true when the copy finishes and false on
        // IOException, and it rethrows any other Throwable. The buffer goes back to the pool on
        // each of these paths.
        InputStream inputStream = (InputStream) obj;
        Class<byte[]> cls = byte[].class;
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.target;
        byte[] bArr = (byte[]) pool.get(65536, cls);
        boolean copied = false;
        OutputStream outputStream = null;
        try {
            // FileOutputStream opens without append, so any existing content of the file is
            // replaced.
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Only the bytes actually read are written; a final partial read of 1000 bytes
                // writes 1000, not 65536.
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
        } catch (IOException e) {
            // On an IOException the stream is closed quietly, the buffer is returned and false is
            // reported.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(bArr);
            return copied;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(bArr);
            throw th;
        }
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
        pool.put(bArr);
        return true;
    }

    public View getChildAtIndex(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public void onCancel() {
        PreviewActivity previewActivity = (PreviewActivity) this.target;
        if (previewActivity.previewImage != null && previewActivity.progressLayout != null && previewActivity.actionLayout != null && previewActivity.overlayLayout != null) {
            previewActivity.previewImage.setVisibility(8);
            previewActivity.progressLayout.setVisibility(8);
            previewActivity.actionLayout.setVisibility(0);
            previewActivity.overlayLayout.setVisibility(8);
        }
    }

    @Override
    public void onClick(View view) {
        VideoToolsFragment.getLogTag();
        VideoToolsFragment videoToolsFragment = (VideoToolsFragment) this.target;
        videoToolsFragment.audioMode = 1;
        videoToolsFragment.withaudio_reverse.setChecked(true);
        videoToolsFragment.withaudio_reverse.setSelected(true);
        videoToolsFragment.withoutaudio_reverse.setChecked(false);
        videoToolsFragment.withoutaudio_reverse.setSelected(false);
        videoToolsFragment.check_selected_mix_duration = true;
    }

    @Override
    public void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        RatingDialog ratingDialog = (RatingDialog) this.target;
        if (successful) {
            ratingDialog.reviewInfo = (ReviewInfo) task.getResult();
            ReviewInfo reviewInfo = ratingDialog.reviewInfo;
            if (reviewInfo != null) {
                ReviewManager reviewManager = ratingDialog.reviewManager;
                if (reviewManager != null) {
                    reviewManager.launchReviewFlow(ratingDialog.activity, reviewInfo).addOnCompleteListener(new PermissionErrorListener(5)).addOnSuccessListener(new PermissionErrorListener(4)).addOnFailureListener(new PermissionErrorListener(3));
                }
            }
        } else {
            ratingDialog.reviewInfo = null;
            int defaultValue = RatingDialog.DEFAULT_VALUE;
        }
    }

    /**
     * Mirror of getItemStart: the decorated bottom plus the bottom margin, e.g. 300 + 8 = 308.
     */
    public int getItemEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public void onError2(String str) {
        switch (this.mode) {
            case 6:
                FullScreenPremiumDialog fullScreenPremiumDialog = (FullScreenPremiumDialog) this.target;
                if (ShareUtils.isContextAlive(fullScreenPremiumDialog.context)) {
                    // The dialog's context is its host activity.
                    ShareUtils.sendEmail((android.app.Activity) fullScreenPremiumDialog.context, "FeedBack (" + fullScreenPremiumDialog.context.getResources().getString(com.coder.ffmpeg.R.string.app_name) + ")", str);
                }
                return;
            default:
                int defaultValue = ShareImgActivity.DEFAULT_VALUE;
                ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
                ShareUtils.sendEmail(shareImgActivity, "FeedBack (" + shareImgActivity.getString(com.coder.ffmpeg.R.string.app_name) + ")", str);
                return;
        }
    }

    @Override
    public ModelLoader transform(ImageLoader2 imageLoader2) {
        switch (this.mode) {
            case 9:
                ModelLoader modelLoader = imageLoader2.resolveCall(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, modelLoader);
            default:
                return new NoopLoader(this);
        }
    }

    /**
     * Synchronized on this instance; removing a listener that is not in the set leaves the set
     * unchanged.
     */
    public synchronized void removeListener(ListenerCallback listenerCallback) {
        ((LinkedHashSet) this.target).remove(listenerCallback);
    }

    /**
     * Deletes all given IDs in one statement: [1, 4, 9] is joined as "1, 4, 9" into IN (1, 4, 9).
     * The database is closed afterwards, so later calls open it again through the Tracker.
     */
    public void deleteRecordings(ArrayList<Integer> arrayList) {
        Objects.toString(arrayList);
        DebugLog.logCall();
        String join = TextUtils.join(", ", arrayList);
        DebugLog.logCall();
        SQLiteDatabase writableDatabase = ((Tracker) this.target).getWritableDatabase();
        writableDatabase.execSQL("delete from Recording_table where ID IN (" + join + ")");
        writableDatabase.close();
    }

    /**
     * Returns recordings newest first by CREATE_TIME and prunes stale rows. A row is skipped and
     * its ID collected when its file is missing, or on Android 10+ when its path lies under shared
     * external storage. Collected IDs are deleted in one batch after the loop. Any error is
     * printed, and the list built so far is returned.
     */
    public ArrayList<Analytics2> queryRecordings() {
        ArrayList<Analytics2> arrayList = new ArrayList<>();
        ArrayList<Integer> staleIds = new ArrayList<>();
        SQLiteDatabase writableDatabase = ((Tracker) this.target).getWritableDatabase();
        Cursor cursor = null;
        try {
            if (writableDatabase != null) {
                cursor = writableDatabase.rawQuery("SELECT  * FROM Recording_table ORDER BY CREATE_TIME DESC", null);
            }
            // A null cursor or an empty result skips the loop; moveToFirst positions the cursor on
            // the first row before any read.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Analytics2 recording = new Analytics2();
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("PATH"));
                    File file = new File(string);
                    if (!file.exists()) {
                        staleIds.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("ID"))));
                    } else {
                        // On Android 10+ recordings kept in shared external storage are dropped
                        if (file.exists() && Build.VERSION.SDK_INT >= 29) {
                            String absolutePath = file.getAbsolutePath();
                            // Substring test on the absolute path; an empty or null path never
                            // matches.
                            if ((absolutePath == null || absolutePath.isEmpty()) ? false : absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                staleIds.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("ID"))));
                                // Inside do-while, continue jumps to the moveToNext condition, so
                                // the loop moves on to the next row.
                                continue;
                            }
                        }
                        recording.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                        recording.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                        recording.setData(string);
                        recording.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                        recording.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                        arrayList.add(recording);
                    }
                } while (cursor.moveToNext());
                // Stale IDs are deleted only once iteration ends, and only when at least one was
                // found.
                if (!staleIds.isEmpty()) {
                    deleteRecordings(staleIds);
                }
                cursor.close();
            }
            arrayList.toString();
            DebugLog.logCall();
            if (cursor == null) {
                return arrayList;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (cursor == null) {
                return arrayList;
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Hides the soft keyboard for the wrapped view's window; a null target does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks a view to act on. An editable or edit-mode view requests focus itself; otherwise the
     * root's current focus is used, falling back to the content root. A runnable is posted to that
     * view only when it has window focus, so it runs later on the UI thread.
     */
    public void requestFocusOnView() {
        View view = (View) this.target;
        if (view != null) {
            View findFocus;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                findFocus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                findFocus = view;
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new OnClickListener2(findFocus, 2));
            }
        }
        return;
    }

    private final void onStartStub() {
    }

    private final void onFinishStub() {
    }

    private final void onRetryStub() {
    }
}
