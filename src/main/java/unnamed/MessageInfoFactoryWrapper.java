/*
 * Bundles many unrelated callbacks and helpers into one class, whose instances pair an int `kind`
 * with an untyped `target`. A constructor sets both, and later calls cast `target` to the type
 * their code expects, so a wrapper may only receive the calls that match how it was built; a
 * mismatch throws ClassCastException. Some callbacks switch on `kind` to pick the target type,
 * while others, such as the ContentInfo builder setters, query and close, cast without checking.
 * Kind 6 keeps a lazily created LinkedList of SortedListEntry ordered by key, which insertSorted
 * and addAll fill and toString prints.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.ListIterator;

public final class MessageInfoFactoryWrapper implements DialogButtonListener, ChoiceListener, SizedSource,
        ResultListener, ItemCheckListener, ValueCallback, FontDownloadListener, ResultListener2, ViewClickCallback {
    /**
     * Shared wrapper that getInstance creates lazily with kind 0. Kind 0 takes the int
     * constructor's default branch, so this wrapper holds a new ManifestSchemaFactory.
     */
    public static MessageInfoFactoryWrapper instance;
    /** protobuf's empty message-info factory (ManifestSchemaFactory.EMPTY_FACTORY, package-private). */
    public static final Object defaultFactory = LibraryCalls.get(protobufClass("ManifestSchemaFactory"), "EMPTY_FACTORY");

    /**
     * Resolves a class in the protobuf package by its simple name. A missing class becomes
     * IllegalStateException, which during defaultFactory's static initialization makes loading
     * this class fail.
     */
    private static Class<?> protobufClass(String name) {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Selects which target type the switching callbacks assume; for example, 17 means
     * SampleImageListFragment and 25 means FontDownloadFragment.
     */
    public final int kind;
    /**
     * Not final, because kind 6 leaves it null until the first insertSorted or addAll creates the
     * list.
     */
    public Object target;

    public MessageInfoFactoryWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing past the first
     * check do not each create an instance.
     */
    public static MessageInfoFactoryWrapper getInstance() {
        if (instance == null) {
            synchronized (MessageInfoFactoryWrapper.class) {
                if (instance == null) {
                    instance = new MessageInfoFactoryWrapper(0);
                }
            }
        }
        return instance;
    }

    private final void updateState(boolean z) {
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; for any other button this method does nothing.
        if (i == -1) {
            dialogInterface.cancel();
            try {
                // Opens this app's system details settings page only while the fragment's activity
                // is valid and the fragment is attached. Request code 123 comes back to that
                // activity's result handler, and any error is printed rather than thrown.
                if (AppUtils.isContextValid(((BackgroundPickYourOwnFragment) this.target).activity) && ((BackgroundPickYourOwnFragment) this.target).isAdded()) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", ((BackgroundPickYourOwnFragment) this.target).activity.getPackageName(), null));
                    ((BackgroundPickYourOwnFragment) this.target).activity.startActivityForResult(intent, 123);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onIntValue(int i) {
        // Kind 17 expects a SampleImageListFragment. Every other kind assumes an
        // ShapeEditFragment.
        switch (this.kind) {
            case 17:
                ((SampleImageListFragment) this.target).recyclerView.post(new UiTaskRunnable2(i, 3, this));
                return;
            default:
                ((ShapeEditFragment) this.target).recyclerView.post(new UiTaskRunnable2(i, 5, this));
                return;
        }
    }

    public ContentInfo build() {
        return ((ContentInfo.Builder) this.target).build();
    }

    @Override
    public void onBooleanValue(boolean z) {
        // Kind 17 shows the bottom-top button (VISIBLE, 0) when true and hides it (GONE, 8) when
        // false, and changes visibility only when it differs from the current state. Every other
        // kind ignores the value.
        switch (this.kind) {
            case 17:
                SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.target;
                if (z) {
                    if (sampleImageListFragment.btnBottomTop.getVisibility() != 0) {
                        sampleImageListFragment.btnBottomTop.setVisibility(0);
                        return;
                    }
                    return;
                }
                if (sampleImageListFragment.btnBottomTop.getVisibility() != 8) {
                    sampleImageListFragment.btnBottomTop.setVisibility(8);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Releases the provider client that the kind 14 constructor acquired; a null client, when no
     * provider matched, is skipped.
     */
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void onResult(Object obj) {
        // Each kind logs the result, which is cast to Boolean so that any other type throws. It
        // then refreshes its fragment only while that fragment's activity is still valid, so a
        // result that arrives after the screen has closed changes nothing.
        switch (this.kind) {
            case 25:
                Logger3.log(FontDownloadFragment.TAG, "Result was: " + ((Boolean) obj));
                if (AppUtils.isActivityValid(((FontDownloadFragment) this.target).activity)) {
                    if (((FontDownloadFragment) this.target).adapter != null) {
                        ((FontDownloadFragment) this.target).adapter.notifyDataSetChanged();
                    }
                    ((FontDownloadFragment) this.target).updateEmptyView();
                    return;
                }
                return;
            case 26:
                Logger3.log(FreeFontFragment.TAG, "Result was: " + ((Boolean) obj));
                if (AppUtils.isActivityValid(((FreeFontFragment) this.target).activity)) {
                    ((FreeFontFragment) this.target).hideDownloadingProgressDialog(false);
                    return;
                }
                return;
            case 27:
                Logger3.log(ObFontCategoryFragment.TAG, "Result was: " + ((Boolean) obj));
                if (AppUtils.isActivityValid(((ObFontCategoryFragment) this.target).activity)) {
                    ((ObFontCategoryFragment) this.target).hideDownloadingProgressDialog(false);
                    return;
                }
                return;
            default:
                // Kinds other than 25 to 27, including getInstance's kind 0, expect a
                // FontSearchFragment here.
                Logger3.log(FontSearchFragment.getLogTag(), "Result was: " + ((Boolean) obj));
                if (AppUtils.isActivityValid(((FontSearchFragment) this.target).activity)) {
                    ((FontSearchFragment) this.target).finishDownload(false);
                    return;
                }
                return;
        }
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.target).setLinkUri(uri);
    }

    @Override
    public void onStart() {
    }

    /**
     * Runs a query with the fixed selection "query = ?", whose placeholder is filled from strArr2,
     * with strArr as the projection and no sort order or cancellation signal. Returns null when no
     * client was acquired or the provider call fails with RemoteException, so callers must check
     * for null.
     */
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * Maps index 0 to 7 onto angles in 45° steps; any other index keeps the previous angle.
     */
    public void rotateTo(int index, Object obj) {
        int sharedValue = ColorPickerDialog.sharedValue;
        ColorPickerDialog mediaController = (ColorPickerDialog) this.target;
        if (index == 0) {
            mediaController.angle = 0;
        } else if (index == 1) {
            mediaController.angle = 45;
        } else if (index == 2) {
            mediaController.angle = 90;
        } else if (index == 3) {
            mediaController.angle = 135;
        } else if (index == 4) {
            mediaController.angle = 180;
        } else if (index == 5) {
            mediaController.angle = 225;
        } else if (index == 6) {
            mediaController.angle = 270;
        } else if (index == 7) {
            mediaController.angle = 315;
        }
        // Rotates by the difference between the stored rotation and the new one, then stores 360 −
        // angle. Starting from rotation 360 (angle 0), index 2 gives angle 90, rotates by 360 −
        // 270 = 90 and stores 270.
        ColorPickerDialog.rotate(mediaController, mediaController.rotation - (360 - mediaController.angle));
        mediaController.rotation = 360 - mediaController.angle;
        TextView textView = mediaController.angleText;
        if (textView != null) {
            textView.setText(mediaController.angle + "°");
        }
    }

    public Object create() {
        // glide's decode-job factory: a new DecodeJob (package-private) over the factory's disk
        // cache provider and pool.
        MultiTaskHolder holder = (MultiTaskHolder) this.target;
        return LibraryCalls.construct("com.bumptech.glide.load.engine.DecodeJob", holder.secondary, holder.primary);
    }

    /**
     * Opens an asset path as a stream fetcher; the AssetUriLoader built for kind 3 calls it
     * through a method reference.
     */
    public DataFetcher createFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Creates the list on first use, then walks it from the head, so each insert takes time linear
     * in the list's length.
     */
    public void insertSorted(SortedListEntry entry) {
        if (((LinkedList) this.target) == null) {
            target = new LinkedList<>();
        }
        ListIterator<SortedListEntry> it = ((LinkedList) this.target).listIterator();
        while (it.hasNext()) {
            int nextIndex = it.nextIndex();
            // Keeps the list ascending by `key.value`. Each new item goes before the first strictly
            // greater key, so equal keys stay in arrival order. An item larger than all others is
            // appended.
            if (it.next().key.value > entry.key.value) {
                ((LinkedList) this.target).add(nextIndex, entry);
                return;
            }
        }
        ((LinkedList) this.target).add(entry);
    }

    @Override
    public void onFinish() {
        int i = NEWBusinessCardMainActivity.staticState;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void deliver(AdsAdvertise item) {
        // Items with no id, no URL, or a URL of one character or less are ignored. If no app can
        // open the URL, a long toast is shown, and the install analytics is recorded either way
        // once an item passes the checks.
        if (item.getAdsId() == null || item.getUrl() == null || item.getUrl().length() <= 1) {
            return;
        }
        try {
            ExceptionChecks.openUrl(((BaseSwipeFragment) this.target).getContext(), item.getUrl());
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(((BaseSwipeFragment) this.target).getContext(), com.invitationcardmaker.videomaker.R.string.err_no_app_found, 1).show();
        }
        AdManager.getInstance().addAnalyticsForAppInstall(item.getAdsId(), 7, true);
    }

    /**
     * A null bitmap resource passes through as null. Otherwise it is wrapped so that the drawable
     * is created from the target Resources only when it is first requested.
     */
    public Resource transcode(Resource px, com.bumptech.glide.load.Options options) {
        if (px == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain((Resources) this.target, (Resource<Bitmap>) px);
    }

    @Override
    public void onClick(View view) {
        // Kind 7 shows the error progress view, if it exists, before reloading. Kind 13 only
        // dereferences its panel, which throws if the panel is null. Every other kind sends
        // non-premium users to signup and premium users to the storage-permission request.
        switch (this.kind) {
            case 7:
                SampleImageListFragment2 sampleImageListFragment2 = (SampleImageListFragment2) this.target;
                View view2 = sampleImageListFragment2.errorProgress;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                sampleImageListFragment2.reload();
                return;
            case 13:
                ((TextControlFragment) this.target).getClass();
                return;
            default:
                if (!PremiumManager.getInstance().isPremium()) {
                    ImagePresenterBase.openSignup((ImagePresenterBase) this.target);
                    return;
                }
                ImagePresenterBase.requestStoragePermission((ImagePresenterBase) this.target);
                return;
        }
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    /**
     * Merges another kind 6 wrapper's entries into this list one at a time through insertSorted,
     * so the result stays ordered and an incoming key equal to an existing one lands after it. For
     * keys 1,3 here and 2,3 there, the list becomes 1,2,3,3, with this wrapper's 3 first. A null
     * source list leaves this wrapper untouched.
     */
    public void addAll(MessageInfoFactoryWrapper messageInfo2) {
        if (((LinkedList) messageInfo2.target) == null) {
            return;
        }
        if (((LinkedList) this.target) == null) {
            target = new LinkedList<>();
        }
        Iterator it = ((LinkedList) messageInfo2.target).iterator();
        while (it.hasNext()) {
            insertSorted((SortedListEntry) it.next());
        }
    }

    @Override
    public void onError2(String x) {
        int i = NEWBusinessCardMainActivity.staticState;
        NEWBusinessCardMainActivity nEWBusinessCardMainActivity = (NEWBusinessCardMainActivity) this.target;
        // Sends feedback whose subject names the app in parentheses and whose body is the error
        // text x.
        AppUtils.sendFeedback(nEWBusinessCardMainActivity, "FeedBack (" + nEWBusinessCardMainActivity.getString(R.string.app_name) + ")", x);
    }

    /**
     * Stores the gradient in AppUtils2.currentGradient before applying it, so later reads of that
     * field match what is shown. It then redraws the shape and logs the analytics event.
     */
    public void applyCropShape(GradientColor gradientColor) {
        AppUtils2.currentGradient = gradientColor;
        ((ObCShapeMainActivity) this.target).applyGradient(null, -11, gradientColor);
        ObCShapeMainActivity.refreshShape((ObCShapeMainActivity) this.target);
        CropShapeConfig config = AppState.getInstance().config;
        Analytics.logEvent("cropshape_menu_background_gradient");
    }

    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.target).setExtras(bundle);
    }

    public void setFlags(int i) {
        ((ContentInfo.Builder) this.target).setFlags(i);
    }

    /**
     * Kind 3 needs an AssetManager target. Any other kind needs a ModelCache, which the kind 9
     * constructor supplies with a size of 16.
     */
    public ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 3:
                // glide's asset loader over this factory (stream fetchers, see createFetcher).
                return new AssetUriLoader((AssetManager) this.target, this::createFetcher);
            default:
                return new HttpGlideUrlLoader((ModelCache) this.target);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 6:
                // Kind 6 prints one entry per line with a trailing newline, or returns an empty
                // string while no list exists.
                if (((LinkedList) this.target) == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = ((LinkedList) this.target).iterator();
                while (it.hasNext()) {
                    sb.append(((SortedListEntry) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            case 18:
                // Kind 18 builds the report while holding the cache object's monitor. The hit rate
                // is divided out only when the lookup count is nonzero, and is otherwise reported
                // as 0.
                synchronized (target) {
                    int i = 0 + 0;
                    int i2 = 0;
                    return "LruCache[maxSize=16,hits=0,misses=0,hitRate=" + (i != 0 ? (i2 * 100) / i : 0) + "%]";
                }
            default:
                return super.toString();
        }
    }

    /**
     * Picks the target by kind: 1 gets protobuf's default message-info factory, 6 a list that is
     * created later, 9 a ModelCache of 16, 15 a HashMap, 18 an LruCache of 16, and every other
     * kind, including getInstance's 0, a new ManifestSchemaFactory.
     */
    public MessageInfoFactoryWrapper(int i) {
        this.kind = i;
        switch (this.kind) {
            case 1:
                // protobuf's default message-info factory (ManifestSchemaFactory, package-private):
                // the generated-message factory first, then DescriptorMessageInfoFactory when that
                // class can be loaded by reflection, else the empty defaultFactory.
                target = LibraryCalls.invoke(protobufClass("ManifestSchemaFactory"), "getDefaultMessageInfoFactory");
                return;
            case 6:
                this.target = null;
                return;
            case 9:
                this.target = new ModelCache(16);
                return;
            case 15:
                this.target = new HashMap();
                return;
            case 18:
                this.target = new LruCache(16);
                new HashMap(0, 0.75f);
                new LinkedHashSet();
                return;
            default:
                // protobuf's schema factory (ManifestSchemaFactory, package-private).
                this.target = LibraryCalls.construct("androidx.datastore.preferences.protobuf.ManifestSchemaFactory");
                return;
        }
    }

    @Override
    public void onItemClick(int i, String str) {
    }

    @Override
    public void onItemClick(int i, Object obj) {
        // Only a non-null TemplateJson acts, and only while the fragment is attached to a valid
        // activity. A template whose isFree is 0 sends non-premium users to BaseFragmentActivity
        // with EXTRA_FRAGMENT_SIGNUP set to 4. Otherwise, premium users get the card opened at
        // once and other users first see an interstitial ad, with the activity as its listener.
        // Any exception is printed, not rethrown.
        Fragment fragment = (Fragment) this.target;
        if (obj != null) {
            try {
                if (obj instanceof TemplateJson) {
                    obj.toString();
                    TemplateJson editorJson = (TemplateJson) obj;
                    if (AppUtils.isContextValid(fragment.getActivity()) && fragment.isAdded()) {
                        if (editorJson.getIsFree().intValue() == 0 && !PremiumManager.getInstance().isPremium()) {
                            Intent intent = new Intent(fragment.getActivity(), (Class<?>) BaseFragmentActivity.class);
                            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                            fragment.startActivity(intent);
                        } else {
                            // The host activity must be a NEWBusinessCardMainActivity, or the cast
                            // throws and the catch below prints the error.
                            NEWBusinessCardMainActivity nEWBusinessCardMainActivity = (NEWBusinessCardMainActivity) fragment.getActivity();
                            // The activity opens the card it is handed here, directly or after the ad.
                            nEWBusinessCardMainActivity.selectedTemplate = editorJson;
                            if (PremiumManager.getInstance().isPremium()) {
                                nEWBusinessCardMainActivity.onCardSelected();
                            } else if (AppUtils.isContextValid(nEWBusinessCardMainActivity)) {
                                AdManager2.getInstance().showInterstitialAd(nEWBusinessCardMainActivity, nEWBusinessCardMainActivity, AdPlacement.CARD_CLICK, true);
                            }
                        }
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    public MessageInfoFactoryWrapper(Context context, Uri uri) {
        this.kind = 14;
        // An unstable client keeps this process alive if the provider process dies. It may be null
        // when no provider matches the URI, and close() and query() both accept null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 13 pairs with onClick's case 13, which reads this panel.
     */
    public MessageInfoFactoryWrapper(TextControlFragment panel, Object listener) {
        this.kind = 13;
        this.target = panel;
    }

    /**
     * Kind 8 wraps a ContentInfo.Builder over the clip and its source. setLinkUri, setExtras and
     * setFlags must be called before build, which returns the finished ContentInfo.
     */
    public MessageInfoFactoryWrapper(ClipData clipData, int i) {
        this.kind = 8;
        this.target = new ContentInfo.Builder(clipData, i);
    }
}
