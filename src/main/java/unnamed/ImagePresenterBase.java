/*
 * Fragment screen that shows files saved under the app's cache and storage my_art folders in a
 * grid, lets the user pick a new image through ImagePicker, and hands the chosen path back to the
 * host activity as its result, addressed to the portrait or landscape editor. onCreate fixes the
 * folder paths and orientation, onCreateView looks up views, and onViewCreated wires listeners,
 * ads, files and the adapter. onDestroyView, onDestroy and onDetach drop views, the picker and the
 * click handler. Ads load only for non-premium users, and most UI steps first check that the
 * activity is alive and the fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticButton;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.android.gms.ads.LoadAdError;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;
import com.kbeanie.multipicker.api.ImagePicker;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImagePresenterBase extends BaseFragment4 implements View.OnClickListener, ViewClickCallback, InterstitialAdListener {
    /**
     * One callback object per fragment. It is installed on the picker both when picking starts and
     * when onActivityResult rebuilds a picker, so either path reports to the same place.
     */
    public final DialogAction dialogAction = new DialogAction(this, 25);
    public Activity activity;
    public ImageAdapter adapter;
    public FrameLayout bannerAdView;
    public String cacheDir = "";
    public String imageDirectory = "";

    public static void openSignup(ImagePresenterBase presenter) {
        if (ShareUtils.isContextAlive(presenter.activity) && presenter.isAdded()) {
            Intent signupIntent = new Intent(presenter.activity, BaseFragmentActivity.class);
            signupIntent.putExtra("bundle", new Bundle());
            signupIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            presenter.startActivity(signupIntent);
        }
    }

    /**
     * Created in onViewCreated and cleared in releaseResources, which first removes any pending
     * post of resetClickRunnable and then drops both references.
     */
    public Handler handler;
    public DispatchRunnable resetClickRunnable;
    public boolean isClicked;
    public ActivityHelper activityHelper;
    /**
     * Shared with the adapter: onViewCreated hands this same list over as its items, so clearing
     * it in releaseResources also empties what the adapter holds.
     */
    public final ArrayList images = new ArrayList<>();

    /**
     * From API 33, no storage permission is requested and picking starts at once. Below that,
     * READ_EXTERNAL_STORAGE is requested, plus WRITE_EXTERNAL_STORAGE before API 29, and Dexter
     * reports the outcome to PermissionResultListener.
     */
    public static void requestStoragePermission(ImagePresenterBase presenter) {
        if (ShareUtils.isContextAlive(presenter.baseActivity) && presenter.isAdded()) {
            if (Build.VERSION.SDK_INT >= 33) {
                presenter.pickImage();
                return;
            }
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(presenter.baseActivity).withPermissions(permissions).withListener(new PermissionResultListener(presenter, 2)).withErrorListener(new GenericHandler(1)).onSameThread().check();
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so every step tolerates fields already cleared by the
     * first call. Pending posts of the runnable are removed before the references go, so it does
     * not run afterwards.
     */
    public final void releaseResources() {
        if (this.activityHelper != null) {
            this.activityHelper = null;
        }
        if (this.picker != null) {
            this.picker = null;
        }
        if (this.images != null) {
            this.images.clear();
        }
        Handler handler = this.handler;
        if (handler != null && this.resetClickRunnable != null) {
            handler.removeCallbacks(this.resetClickRunnable);
            this.handler = null;
            this.resetClickRunnable = null;
        }
    }

    public String selectedImageUri = "";

    /**
     * Collects the files of both my_art folders into a new list. A folder that is missing,
     * unreadable or empty adds nothing, and the list is empty when both are.
     */
    public final ArrayList loadImages() {
        ArrayList allImages = new ArrayList();
        getStorageHelper();
        // listFiles gives null for a path that is not a readable directory; that case is treated
        // as no files.
        File[] cacheArray = new File(this.cacheDir).listFiles();
        List cacheFiles = cacheArray != null ? Arrays.asList(cacheArray) : null;
        if (cacheFiles != null && cacheFiles.size() > 0) {
            allImages.addAll(cacheFiles);
            // Both branches append imageDirectory's files after whatever the cache gave, so 2
            // cached files and 3 stored files yield a list of 5 with the cached ones first.
            if (allImages.size() > 0) {
                ArrayList myArtFiles = new ArrayList();
                getStorageHelper();
                File[] artArray = new File(this.imageDirectory).listFiles();
                List artFiles = artArray != null ? Arrays.asList(artArray) : null;
                if (artFiles != null && artFiles.size() > 0) {
                    myArtFiles.addAll(artFiles);
                    allImages.addAll(myArtFiles);
                }
            }
        } else {
            ArrayList myArtFiles = new ArrayList();
            getStorageHelper();
            File[] artArray = new File(this.imageDirectory).listFiles();
            List artFiles = artArray != null ? Arrays.asList(artArray) : null;
            if (artFiles != null && artFiles.size() > 0) {
                myArtFiles.addAll(artFiles);
                allImages.addAll(myArtFiles);
            }
        }
        return allImages;
    }

    /**
     * 1 sends applyImage to EditorActivity and allows the banner ad in onViewCreated; any other
     * value sends it to LandScapEditorActivity. onCreate overwrites it when arguments are present.
     */
    public int orientation = 1;

    /**
     * Builds the helper from baseActivity on first use and keeps it until releaseResources clears
     * it; the next call then builds a new one.
     */
    public final ActivityHelper getStorageHelper() {
        if (this.activityHelper == null) {
            this.activityHelper = new ActivityHelper(this.baseActivity);
        }
        return this.activityHelper;
    }

    /**
     * A null or blank path is ignored. Otherwise the path and orientation travel in an intent set
     * as the result with code -1 (RESULT_OK) and the activity finishes; the intent names the
     * editor class, but nothing is started here.
     */
    public final void applyImage(String filePath) {
        if (ShareUtils.isContextAlive((Context) this.activity) && isAdded()) {
            if (filePath != null && !filePath.trim().isEmpty()) {
                if (this.orientation == 1) {
                    Intent intent = new Intent((Context) this.activity, EditorActivity.class);
                    intent.putExtra("img_path", filePath);
                    intent.putExtra("orientation", this.orientation);
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                } else {
                    Intent intent2 = new Intent((Context) this.activity, LandScapEditorActivity.class);
                    intent2.putExtra("img_path", filePath);
                    intent2.putExtra("orientation", this.orientation);
                    this.activity.setResult(-1, intent2);
                    this.activity.finish();
                }
            }
        }
    }

    public String imageDirPath = "";
    public ImagePicker picker;
    public LinearLayout anchorView;
    public RecyclerView recyclerView;
    public HapticImageView cancelButton;
    public HapticImageView moreAppButton;
    private YoYo.YoYoString moreAppPulse;
    public HapticButton addLogoButton;
    public HapticRelativeLayout emptyView;
    public ProgressDialog progressDialog;
    public TextView proLabel;

    /**
     * Each call replaces any earlier picker. The progress bar is shown first, and thumbnails and
     * metadata are requested before pickImage launches the chooser.
     */
    public final void pickImage() {
        showDefaultProgressBar();
        if (ShareUtils.isContextAlive(this.activity)) {
            // The picker starts from the activity, which hands its result (3111) to this fragment.
            this.picker = new ImagePicker(this.activity);
            ImagePicker imagePicker = this.picker;
            imagePicker.setImagePickerCallback(this.dialogAction);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.pickImage();
        }
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so the empty view shows only while images has no
     * entries. onViewCreated adds the null slot only when files were found, so empty folders leave
     * the view shown.
     */
    public final void updateEmptyView() {
        if (this.emptyView == null) {
            return;
        }
        if (this.images == null || this.images.size() == 0) {
            this.emptyView.setVisibility(0);
        } else {
            this.emptyView.setVisibility(8);
        }
    }

    public final void hideProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * This method and onAdClosed both carry on with selectedImageUri; while it is still the empty
     * default, applyImage returns without doing anything.
     */
    public final void notLoadedYetGoAhead() {
        applyImage(this.selectedImageUri);
    }

    /**
     * Only request code 3111 is handled. With RESULT_OK and data, a picker cleared by
     * releaseResources is rebuilt with the same callback before submit, so the result still
     * reaches dialogAction. Any other result hides the progress bar.
     */
    public final void onActivityResult(final int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 3111) {
            if (i2 == -1 && intent != null) {
                if (this.picker == null && ShareUtils.isContextAlive(this.activity) && isAdded()) {
                    this.picker = new ImagePicker(this.activity);
                    this.picker.setImagePickerCallback(this.dialogAction);
                }
                if (this.picker != null) {
                    this.picker.submit(intent);
                    return;
                }
                return;
            }
            hideDefaultProgressBar();
        }
    }

    public final void onAdClosed() {
        applyImage(this.selectedImageUri);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
    }

    /**
     * Only the cancel and more-app buttons are handled, and any other id is ignored. Cancel
     * finishes the activity without setting a result, unlike applyImage.
     */
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                this.activity.finish();
            }
        } else if (id == R.id.btnMoreApp) {
            if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                AdManager.getInstance().openMainActivity(this.activity);
            }
        }
    }

    /**
     * Directory paths are fixed here; loadImages depends on them, so it must run after this.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getStorageHelper();
        // imageDirPath and imageDirectory sit under the storage directory and cacheDir under the
        // context's cache directory, giving the two folders that loadImages reads.
        this.imageDirPath = getStorageHelper().getStorageDir() + "/selected_from_my_art";
        this.cacheDir = getStorageHelper().context.getCacheDir().getAbsolutePath() + "/my_art";
        this.imageDirectory = getStorageHelper().getStorageDir() + "/my_art";
        Bundle args = getArguments();
        if (args != null) {
            args.getInt("catalog_id");
            // getInt yields 0 for a missing key, so arguments without orientation route applyImage
            // to LandScapEditorActivity instead of keeping the default 1.
            this.orientation = args.getInt("orientation");
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only looks views up; listeners, ads and the adapter are attached in onViewCreated. An id
        // absent from the layout leaves its field null.
        View root = layoutInflater.inflate(R.layout.fragment_my_art, viewGroup, false);
        this.anchorView = (LinearLayout) root.findViewById(R.id.anchorView);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.listAllBg);
        this.cancelButton = (HapticImageView) root.findViewById(R.id.btnCancel);
        this.moreAppButton = (HapticImageView) root.findViewById(R.id.btnMoreApp);
        this.addLogoButton = (HapticButton) root.findViewById(R.id.btnAddLogo);
        this.emptyView = (HapticRelativeLayout) root.findViewById(R.id.emptyView);
        this.bannerAdView = (FrameLayout) root.findViewById(R.id.bannerAdView);
        this.proLabel = (TextView) root.findViewById(R.id.proLable);
        return root;
    }

    public final void onDestroy() {
        super.onDestroy();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
        releaseResources();
    }

    public final void onDestroyView() {
        super.onDestroyView();
        // View references, button listeners and the adapter's click listener are dropped, so this
        // fragment holds nothing from the destroyed view hierarchy. releaseResources handles the
        // non-view state.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter.clickListener = null;
            this.adapter = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.addLogoButton != null) {
            this.addLogoButton.setOnClickListener(null);
            this.addLogoButton = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.moreAppPulse != null) {
            this.moreAppPulse.stop();
            this.moreAppPulse = null;
        }
    }

    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    public final void onPause() {
        super.onPause();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only premium users see a change: the pro label becomes invisible, the banner and
        // more-app button are hidden (only when both exist), and the adapter redraws. Any
        // exception is printed and swallowed.
        try {
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().resumeTimer();
            }
            if (PremiumManager.getInstance().isPremium()) {
                if (this.proLabel != null) {
                    this.proLabel.setVisibility(View.INVISIBLE);
                }
                if (this.bannerAdView != null && this.moreAppButton != null) {
                    this.bannerAdView.setVisibility(View.GONE);
                    this.moreAppButton.setVisibility(View.INVISIBLE);
                }
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                return;
            }
            return;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View componentView, Bundle savedInstanceState) {
        super.onViewCreated(componentView, savedInstanceState);
        this.handler = new Handler();
        this.resetClickRunnable = new DispatchRunnable(this, 1);
        if (!PremiumManager.getInstance().isPremium()) {
            // The banner loads only for orientation 1 with a banner container present; the
            // interstitial is requested for either orientation.
            if (this.orientation == 1 && this.bannerAdView != null) {
                AdManager2.getInstance().loadAdaptiveBannerAd(this.bannerAdView, this.activity, PopupPosition.TOP);
            }
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        this.cancelButton.setOnHapticClickListener(this);
        this.moreAppButton.setOnHapticClickListener(this);
        try {
            // repeat(-1) keeps the pulse running until onDestroyView stops it.
            this.moreAppPulse = YoYo.with(Techniques.Pulse).duration(700L).repeat(-1).playOn(this.moreAppButton);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.emptyView.setOnHapticClickListener(new ShapeSelectListener(this, 16));
        this.addLogoButton.setOnHapticClickListener(new MessageInfoFactoryWrapper(this, 20));
        ArrayList temp = loadImages();
        // Reversal puts the last-listed files first: cache [c1, c2] and stored [s1] become [s1,
        // c2, c1] after the null slot. With no files, images is left untouched.
        if (temp.size() > 0) {
            Collections.reverse(temp);
            if (this.images != null) {
                this.images.clear();
                // the first slot stays empty for the add item
                this.images.add(null);
                this.images.addAll(temp);
            }
        }
        if (this.recyclerView != null && ShareUtils.isContextAlive(this.activity) && isAdded()) {
            // Columns are 5 on tablets, 3 on phones in portrait (configuration orientation 1) and
            // 5 on phones otherwise. The layout manager stays unset if the context dies between
            // checks.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager layoutManager = null;
            if (isTablet) {
                if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                    layoutManager = new GridLayoutManager(this.activity, 5, RecyclerView.VERTICAL, false);
                }
            } else if (getResources().getConfiguration().orientation == 1) {
                if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                    layoutManager = new GridLayoutManager(this.activity, 3, RecyclerView.VERTICAL, false);
                }
            } else if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                layoutManager = new GridLayoutManager(this.activity, 5, RecyclerView.VERTICAL, false);
            }
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
            Activity activity = this.activity;
            ImageLoader2 imageLoader = new ImageLoader2(activity.getApplicationContext());
            ImageAdapter tmpAdapter = new ImageAdapter();
            tmpAdapter.itemHeight = 0.0F;
            tmpAdapter.itemWidth = 0.0F;
            tmpAdapter.items = new ArrayList();
            tmpAdapter.imageLoader = imageLoader;
            tmpAdapter.items.clear();
            tmpAdapter.items = this.images;
            if (ShareUtils.isContextAlive(activity)) {
                // Cells are square: width comes from computeCellWidth, with 48 as the first
                // argument for the 5-column layouts and 32 for the 3-column one, and height copies
                // it. A non-positive screen width leaves both at 0.
                float screenWidth = DebugLog.getScreenWidth(activity);
                float density = activity.getResources().getDisplayMetrics().density;
                int span;
                if (isTablet) {
                    span = 5;
                    if (screenWidth > 0.0F) {
                        tmpAdapter.itemWidth = StringUtils.computeCellWidth(48.0F, density, screenWidth, (float) span);
                    }
                } else {
                    int span2 = 3;
                    if (activity.getResources().getConfiguration().orientation == 1) {
                        if (screenWidth > 0.0F) {
                            tmpAdapter.itemWidth = StringUtils.computeCellWidth(32.0F, density, screenWidth, (float) span2);
                        }
                    } else {
                        span = 5;
                        if (screenWidth > 0.0F) {
                            tmpAdapter.itemWidth = StringUtils.computeCellWidth(48.0F, density, screenWidth, (float) span);
                        }
                    }
                }
                tmpAdapter.itemHeight = tmpAdapter.itemWidth;
            }
            this.adapter = tmpAdapter;
            this.adapter.clickListener = new RefreshListener(this, 22);
            this.recyclerView.setAdapter(this.adapter);
        }
        if (this.recyclerView != null) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
            this.recyclerView.setLayoutAnimation(controller);
            this.recyclerView.scheduleLayoutAnimation();
        }
        // Runs last, so the empty view reflects the list just loaded.
        updateEmptyView();
    }

    /**
     * Reuses one dialog. The first call builds and shows a non-cancelable indeterminate spinner
     * (style 0, STYLE_SPINNER) with the loading-ad message. Later calls refresh the message and
     * show the dialog again only when it is hidden.
     */
    public final void showProgressDialog() {
        String string = getString(R.string.loading_ad);
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity, R.style.RoundedProgressDialog);
            this.progressDialog.setMessage(string);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(string);
        } else if (!this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(string);
            this.progressDialog.show();
        }
    }
}
