/*
 * One callback class serves many unrelated screens: each instance holds a kind number and an
 * untyped target, and each interface method casts the target to the type its creator bound. Where
 * several behaviours share one method, it switches on kind. The constructors pair kind and target:
 * 10 gets a content provider client, 9 a media retriever, 7 a deque used as a Counter pool, and
 * other int-only kinds a main-thread async handler. getInstance keeps a kind-0 singleton targeting
 * SelectionState.NONE. A method called on an instance whose target has another type throws
 * ClassCastException.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.EditActivity;
import com.ui.eraser.EraserActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ShapeSelectListener implements WindowInsetsListener, PermissionRequestErrorListener, ChoiceListener, DialogClickListener3, ProgressDialogHost, ViewClickCallback, ResultListener2, OnUserEarnedRewardListener, ItemCheckListener, ProgressListener {

    
    /**
     * Set once by getInstance under the class lock.
     */
    public static ShapeSelectListener instance;


    // selects which of the shared callback behaviours this instance performs
    public final int kind;

    
    /**
     * Its real type depends on constructor and kind, for example an ArrayDeque for kind 7 or a
     * ContentProviderClient (possibly null) for kind 10.
     */
    public Object target;

    /**
     * The boolean is not stored; target stays null until set by the caller.
     */
    public ShapeSelectListener(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static ShapeSelectListener getInstance() {
        if (instance == null) {
            synchronized (ShapeSelectListener.class) {
                if (instance == null) {
                    ShapeSelectListener listener = new ShapeSelectListener(0, false);
                    listener.target = SelectionState.NONE;
                    instance = listener;
                }
            }
        }
        return instance;
    }

    private void handleCheckedLegacy(int id, Boolean checked) {
    }

    private void handleViewLegacy(int id, View view) {
    }

    private void handleTextLegacy(int id, String text) {
    }

    private void handleViewSecondary(int id, View view) {
    }

    private void handleTextSecondary(int id, String text) {
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 4:
                // Kind 4: the positive button opens the account subscriptions page in a custom
                // tab, falling back to a long toast (1 is Toast.LENGTH_LONG) when no app can
                // handle it. Any button then dismisses the dialog and clears flowInProgress.
                BillingManager billingManager = (BillingManager) this.target;
                if (which == -1) {
                    try {
                        AppUtils.openUrlInCustomTab(billingManager.activity, "https://play.google.com/store/account/subscriptions");
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(billingManager.activity, R.string.err_no_app_found, 1).show();
                    }
                }
                dialog.dismiss();
                billingManager.flowInProgress = false;
                return;
            case 8:
                // Kind 8 ignores other buttons and a null dialog. On positive it opens this app's
                // page in system settings with request code 123, but only while the activity is
                // alive.
                if (which != -1 || dialog == null) {
                    return;
                }
                dialog.cancel();
                EditActivity editActivity = (EditActivity) this.target;
                if (AppUtils.isContextAlive(editActivity)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", editActivity.getPackageName(), null));
                    editActivity.startActivityForResult(intent, 123);
                }
                return;
            case 15:
                // Kind 15 resets the eraser: the canvas is redrawn from the base bitmap, and a
                // mutable copy of the base replaces the overlay. The view then redraws and dirty
                // is cleared; any failure is only printed.
                if (which == -1) {
                    EditorFragment2 editorFragment = ((EraserActivity) this.target).editor;
                    if (editorFragment != null && editorFragment.baseBitmap != null) {
                        try {
                            editorFragment.prepareCanvas();
                            editorFragment.canvas.drawBitmap(editorFragment.baseBitmap, 0.0f, 0.0f, null);
                            Bitmap overlay = editorFragment.overlayBitmap;
                            if (overlay != null) {
                                // Recycling frees the old pixels before the copy is made; nulling
                                // the field means a throwing copy leaves no recycled bitmap in
                                // place.
                                overlay.recycle();
                                editorFragment.overlayBitmap = null;
                            }
                            Bitmap base = editorFragment.baseBitmap;
                            editorFragment.overlayBitmap = base.copy(base.getConfig(), true);
                            editorFragment.drawView.invalidate();
                            editorFragment.dirty = false;
                            return;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Other kinds treat target as CustomFontFragment. On positive, true is saved under
                // the font confirmation key with a synchronous commit, and then the file picker
                // opens.
                if (which == -1) {
                    PremiumManager prefs = PremiumManager.getInstance();
                    Boolean confirmed = true;
                    prefs.getClass();
                    StringBuilder sb = new StringBuilder();
                    sb.append("KeyIsShowConfirmation changed to: ");
                    CustomFontFragment customFontFragment = (CustomFontFragment) this.target;
                    sb.append(confirmed);
                    Logger3.logDebug("ObFontSessionManager", sb.toString());
                    prefs.editor.putBoolean("ob_font_is_confirmation", confirmed.booleanValue());
                    prefs.editor.commit();
                    String tag = CustomFontFragment.TAG;
                    customFontFragment.openFilePicker();
                    return;
                }
                return;
        }
    }

    /**
     * Passes the chosen index to applyColor with a null first argument and -11, then redraws
     * through refreshShape.
     */
    public void onIndexChanged(int index) {
        ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) this.target;
        obCShapeMainActivity.applyColor(null, -11, index);
        ObCShapeMainActivity.refreshShape(obCShapeMainActivity);
    }

    /**
     * Returns the stored builder, or a new one when target is null.
     */
    public RequestBuilder build() {
        RequestBuilder requestBuilder = (RequestBuilder) this.target;
        return requestBuilder == null ? new RequestBuilder() : requestBuilder;
    }

    /**
     * Releases the client acquired by the kind-10 constructor; a null client, which means no
     * provider matched, is skipped.
     */
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Kind-7 pool: takes a Counter from the shared deque under its lock, or creates a new one when
     * the pool is empty.
     */
    public Counter acquire() {
        Counter pooled;
        synchronized ((ArrayDeque) this.target) {
            pooled = (Counter) ((ArrayDeque) this.target).poll();
        }
        return pooled == null ? new Counter() : pooled;
    }

    /**
     * Instances offered while the pool already holds 10 are simply dropped.
     */
    public void release(Counter pooled) {
        synchronized ((ArrayDeque) this.target) {
            // the pool keeps at most 10 instances
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(pooled);
            }
        }
    }

    /**
     * The selection is fixed as "query = ?", so selectionArgs supplies that one placeholder. A
     * null client or a RemoteException returns null instead of a cursor.
     */
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * Opens an asset by path as a file-descriptor fetcher; the asset loader below uses this as its
     * fetcher factory.
     */
    public DataFetcher<AssetFileDescriptor> createFetcher(AssetManager assetManager, String path) {
        return new FileDescriptorAssetPathFetcher(assetManager, path);
    }

    /**
     * AppCompatDelegateImpl's listener on its sub-decor (target is the AppCompatDelegate). The
     * delegate's updateStatusGuard (package-private in appcompat 1.3.1; this branch is its inlined
     * body) fits the action-mode bar below the status bar: it sets the bar's top/left/right margins
     * from the fitted insets, creates the status guard view the first time the top inset is
     * positive (GONE, full width, top-left gravity, appended to the sub-decor), keeps the guard's
     * size and side margins in step, colours it for a light or dark status bar, shows it whenever it
     * exists, and returns 0 as the new top when the action mode does not overlay the status bar
     * while a guard is shown. A changed top is passed on to the children in a copy of the insets;
     * otherwise the insets pass through unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        // LibraryCalls invokes updateStatusGuard on the target by name, with the insets and a null
        // second argument; the returned Integer is the top inset to pass on.
        int newTop = (Integer) LibraryCalls.invoke(this.target, "updateStatusGuard", insets, null);
        if (top != newTop) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // ViewCompat applies the possibly adjusted insets through the view's own handling and
        // returns what the view leaves.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /**
     * glide's asset loader whose fetchers come from createFetcher (file descriptors of assets).
     */
    public ModelLoader build(MultiModelLoaderFactory factory) {
        return new AssetUriLoader<>((AssetManager) this.target, this::createFetcher);
    }

    /**
     * Shows or hides the scroll-to-top button, changing visibility only when it differs (0 is
     * VISIBLE, 8 is GONE). A missing button is ignored.
     */
    public void setViewVisible(boolean visible) {
        StockVideoListFragment stockVideoListFragment = (StockVideoListFragment) this.target;
        View view = stockVideoListFragment.bottomTopButton;
        if (view == null) {
            return;
        }
        if (visible) {
            if (view.getVisibility() != 0) {
                stockVideoListFragment.bottomTopButton.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() != 8) {
            stockVideoListFragment.bottomTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(DownloadProgress downloadProgress) {
        int percent;
        switch (this.kind) {
            case 23:
                Logger3.logVerbose(FreeFontFragment.TAG, " PRDownloader onProgress " + downloadProgress);
                percent = (int) ((downloadProgress.currentBytes * 100) / downloadProgress.totalBytes);
                Logger3.logDebug(FreeFontFragment.TAG, "PRDownloader onProgress: per" + percent);
                ((FreeFontFragment) this.target).updatePercentage(percent);
                return;
            case 24:
                Logger3.logVerbose(ObFontCategoryFragment.TAG, " PRDownloader onProgress " + downloadProgress);
                percent = (int) ((downloadProgress.currentBytes * 100) / downloadProgress.totalBytes);
                Logger3.logDebug(ObFontCategoryFragment.TAG, "PRDownloader onProgress: per" + percent);
                ((ObFontCategoryFragment) this.target).updatePercentage(percent);
                return;
            case 25:
                Logger3.logVerbose(FontSearchFragment.getLogTag(), " PRDownloader onProgress " + downloadProgress);
                percent = (int) ((downloadProgress.currentBytes * 100) / downloadProgress.totalBytes);
                Logger3.logDebug(FontSearchFragment.getLogTag(), "PRDownloader onProgress: per" + percent);
                ((FontSearchFragment) this.target).updateDownloadProgress(percent);
                return;
            default:
                percent = (int) ((downloadProgress.currentBytes * 100) / downloadProgress.totalBytes);
                ((CategoryMusicFragment) this.target).setProgress(percent);
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // Kind 12 retries the filter category load, making the error/progress view visible first.
        // Every other kind sends non-premium users to sign-up and premium users to the storage
        // permission request.
        if (this.kind != 12) {
            if (!PremiumManager.getInstance().isPremium()) {
                ImagePresenterBase.openSignup((ImagePresenterBase) this.target);
                return;
            } else {
                ImagePresenterBase.requestStoragePermission((ImagePresenterBase) this.target);
                return;
            }
        }
        FilterFragment filterFragment = (FilterFragment) this.target;
        View errorView = filterFragment.errorProgress;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        filterFragment.fetchCategories(false);
    }

    @Override
    public void deliver(AdsAdvertise adContent) {
        AdContentHolder adContentHolder = (AdContentHolder) this.target;
        if (adContent.getAdsId() == null || adContent.getUrl() == null || adContent.getUrl().length() <= 1) {
            return;
        }
        try {
            ExceptionChecks.openUrl(adContentHolder.context, adContent.getUrl());
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(adContentHolder.context, R.string.err_no_app_found, 1).show();
        }
        AdManager.getInstance().addAnalyticsForAppInstall(adContent.getAdsId(), 7, true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh of the sample list reloads it.
        ((SampleImageListFragment2) this.target).reload();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        OnStickerChangeListener itemSelectionListener = ((RewardedVideoLoader) this.target).listener;
        if (itemSelectionListener != null) {
            itemSelectionListener.onUserEarnedReward(rewardItem);
        } else {
            Logger3.logInfo("NG", "onRewarded: onUserEarnedRewardCallback=NULL");
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        BackgroundPickYourOwnFragment.showCameraPermissionDialog((BackgroundPickYourOwnFragment) this.target);
    }

    /**
     * General constructor: the caller chooses kind and binds a target of the type that kind's
     * methods cast to.
     */
    public ShapeSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        int currentKind = this.kind;
    }

    @Override
    public void onItemClick(int position, String text) {
        int currentKind = this.kind;
    }

    /**
     * Kind 9 prepares a MediaMetadataRetriever for a local file. An empty path or a missing file
     * throws, is caught at once and leaves target null. A retriever whose setDataSource fails is
     * still kept as target, since it is assigned first.
     */
    public ShapeSelectListener(String path) {
        this.kind = 9;
        try {
            if (TextUtils.isEmpty(path)) {
                throw new RuntimeException("path must be not null !");
            }
            File file = new File(path);
            if (!file.exists()) {
                throw new RuntimeException("path file   not exists !");
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            this.target = retriever;
            retriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, Object obj) {
        if (this.kind != 13) {
            SavedDraftFragment savedDraftFragment = (SavedDraftFragment) this.target;
            if (obj != null) {
                try {
                    if (obj instanceof TemplateJson) {
                        obj.toString();
                        savedDraftFragment.selectedJsonListObj = (TemplateJson) obj;
                        savedDraftFragment.showAd();
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        // Kind 13 sets isLoading and posts the fragment's retry runnable 500 ms later, creating
        // the handler and runnable only once. While isLoading stays true, further taps return at
        // once.
        SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.target;
        try {
            if (sampleImageListFragment.isLoading) {
                return;
            }
            sampleImageListFragment.isLoading = true;
            if (sampleImageListFragment.handler == null) {
                sampleImageListFragment.handler = new Handler();
            }
            if (sampleImageListFragment.retryRunnable == null) {
                sampleImageListFragment.retryRunnable = new TaskRunner(this, 25);
            }
            Handler handler = sampleImageListFragment.handler;
            if (handler != null && sampleImageListFragment.retryRunnable != null) {
                handler.postDelayed(sampleImageListFragment.retryRunnable, 500L);
            }
            if (obj == null || !(obj instanceof CardObj)) {
                return;
            }
            obj.toString();
            CardObj cardObj = (CardObj) obj;
            sampleImageListFragment.selectedSample = cardObj;
            if (AppUtils.isContextAlive(sampleImageListFragment.activity) && sampleImageListFragment.isAdded()) {
                // A paid card (isFree 0) picked by a non-premium user opens at once when
                // cachedItems exists and lacks its id. Otherwise premium users open the card
                // directly and others first see the card-click interstitial.
                if (cardObj.getIsFree().intValue() == 0 && !PremiumManager.getInstance().isPremium()) {
                    ArrayList<String> cachedItems = sampleImageListFragment.cachedItems;
                    if (cachedItems != null && !cachedItems.contains(cardObj.getJsonId())) {
                        ((NEWBusinessCardMainActivity) sampleImageListFragment.activity).openSelectedCard();
                        return;
                    }
                }
                NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) sampleImageListFragment.activity;
                mainActivity.getClass();
                if (PremiumManager.getInstance().isPremium()) {
                    mainActivity.openSelectedCard();
                } else if (AppUtils.isContextAlive(mainActivity)) {
                    AdManager2.getInstance().showInterstitialAd(mainActivity, mainActivity, AdPlacement.CARD_CLICK, true);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        if (this.kind != 13) {
            try {
                ConfirmDialog create = ConfirmDialog.newInstance("Alert!!", "Are you sure you want to delete this card? ", "Yes", "No");
                create.listener = new ActionDispatcher(position, 6, this);
                FragmentActivity activity = ((SavedDraftFragment) this.target).getActivity();
                if (activity != null) {
                    Dialog createDialog = create.createDialog(activity);
                    if (createDialog != null) {
                        createDialog.show();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 7 gets an empty ArrayDeque for the Counter pool. Every other kind gets an async Handler
     * on the main looper, whose messages are not held back by synchronization barriers.
     */
    public ShapeSelectListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Kind 10 acquires an unstable provider client for the uri. It may be null when no provider
     * matches, and close releases it.
     */
    public ShapeSelectListener(Context context, Uri uri) {
        this.kind = 10;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
