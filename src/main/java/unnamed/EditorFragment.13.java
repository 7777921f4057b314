package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost,
        EditorCallback,
        DialogListener,
        OnStickerChangeListener, LayerChangeListener,
        ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {
    public LinearLayout layoutPanelR;
    public LinearLayout container;
    public StickerView stickerView;
    public StickerView textStickerView;
    public StickerView imageStickerView;
    public boolean isSaving;
    public boolean hasChanges;
    public String backgroundPath = "";
    public String[] fontFamilies = null;
    public boolean isFirstLoad;
    public AlertDialog loadingDialog;
    public boolean isMoveDialogShown;
    public boolean isCropping;
    public boolean isDirty;


    public ImageView previewImage;
    public ProgressBar progressBar, progressBar2;
    public HapticImageView layerButton;
    public HapticLinearLayout bottomLayout;
    public SeekBar playTimeSeekBar;
    public ImageLoader2 imageLoader;
    public TextView durationText;
    public HapticLinearLayout addImageButton;
    public HapticLinearLayout addVideoButton;
    public HapticLinearLayout addTextButton;
    public HapticLinearLayout backgroundTab;
    public HapticImageView btnHelpH;
    public long audioDurationMs;
    public HapticImageView addStickerButton;
    public HapticLinearLayout cameraButton;
    public HapticImageView addImageButton2;
    public HapticImageView undoButton;
    public HapticImageView redoButton;
    public TextView labelText;
    public static float displayDensity;
    public RelativeLayout controlLayout;

    public HapticImageView addTextButton2;
    public HapticImageView videoShowButton;
    public MyCardViewNew cardView;
    public FontTouchHelper itemTouchHelper;
    public RecyclerView layerList2;
    public EditorState stickerAdapter;
    public HapticLinearLayout layoutToolR;
    public HapticLinearLayout layoutToolT;
    public HapticImageView lockButton;
    public HapticImageView audioButton;
    public boolean isDynamicDataUpdated;
    public final int maxStickers;
    public AdConfig adConfig;
    public ArrayList layerList = new ArrayList<>();
    public boolean audioDisabled;
    public AlertDialog confirmDialog;
    public DelayedRunnable exportRunnable = null;
    public long clipEndMs;
    public HapticLinearLayout containerLayout;
    public HapticTextView saveButton;
    public HapticLinearLayout alignTab;
    public HapticLinearLayout exportTab;
    public HapticLinearLayout backgroundButton;
    public HapticImageView btnOptionO;
    public Activity activity;
    public CanvasModel canvasView;
    public EditorSession editorSession;
    public final String templateId;
    public final String templateTitle;
    public boolean isExporting;
    public boolean isVideoLoaded;
    public boolean isLayerPanelVisible;
    public final DelayedRunnable afterAction;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controlLayout.setVisibility(View.VISIBLE);

        // The Handler binds to the calling thread's looper, so action 6 runs on the main thread
        // about 5 seconds after the view is created.
        new Handler().postDelayed(new DelayedRunnable(this, 6), 5000L);
        // Any pending runnable is cancelled first, then afterAction runs synchronously, before the
        // listeners below are attached.
        cancelPendingRunnable();
        DelayedRunnable pendingAction = this.afterAction;
        if (pendingAction != null) {
            pendingAction.run();
        }

        if (this.exportRunnable != null) {
            this.exportRunnable = null;
        }

        // A fresh export runnable is made on each view creation, replacing any earlier one.
        this.exportRunnable = new DelayedRunnable(this, 7);
        // The guide opens while "is_first_time" is true or absent; the flag is not cleared here.
        if (PremiumManager.getInstance().preferences.getBoolean("is_first_time", true)) {
            startActivity(new Intent(activity, UserGuideActivity.class));
        }

        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This density is static and shared across instances. createStickerText divides by it, so
        // it must be set before any text sticker is built.
        displayDensity = metrics.density;
        // Rewarded ads are requested only for users without a purchase, and only if the ad manager
        // exists.
        if (!PremiumManager.getInstance().isPurchased() && AdManager2.getInstance() != null) {
            AdManager2.getInstance().loadRewardedVideoAd(this);
        }

        updateBannerVisibility(false, isFirstLoad);
        if (PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.setVideoFrameMetadataListener(this);
        }

        addStickerButton.setOnHapticClickListener(this);
        videoShowButton.setOnHapticClickListener(this);
        addTextButton2.setOnHapticClickListener(this);
        saveButton.setOnHapticClickListener(this);

        lockButton.setOnHapticClickListener(this);
        layerButton.setOnHapticClickListener(this);
        this.layoutPanelR.setOnClickListener(this);
        this.previewImage.setOnClickListener(this);
        btnHelpH.setOnHapticClickListener(this);

        undoButton.setOnHapticClickListener(this);
        redoButton.setOnHapticClickListener(this);

        addTextButton.setOnHapticClickListener(this);
        addImageButton.setOnHapticClickListener(this);
        addVideoButton.setOnHapticClickListener(this);
        backgroundTab.setOnHapticClickListener(this);
        cameraButton.setOnHapticClickListener(this);
        audioButton.setOnHapticClickListener(this);

        layoutToolR.setOnHapticClickListener(this);
        layoutToolT.setOnHapticClickListener(this);
        bottomLayout.setOnHapticClickListener(this);
        containerLayout.setOnHapticClickListener(this);

        alignTab.setOnHapticClickListener(this);
        exportTab.setOnHapticClickListener(this);
        backgroundButton.setOnHapticClickListener(this);

        cardView.setRestartActivity(this);
        btnOptionO.setOnHapticClickListener(this);
        playTimeSeekBar.setFocusableInTouchMode(false);
        playTimeSeekBar.setOnTouchListener(new ViewTouchListener(0));
        playTimeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        view.findViewById(com.invitationcardmaker.videomaker.R.id.clickView)
                .setOnTouchListener(new HapticTouchListener(new ClickViewHandler(this, 3), 2));
        addImageButton2.setOnTouchListener(new HapticTouchListener(this, 3));
        applyTemplate3(this.canvasView);
        this.textStickerView.stickerListener = new VideoPresenter(this);
        this.imageStickerView.stickerListener = new StickerEventListener(this, 3);
        this.stickerView.stickerListener = new EditorActionCallback(this, 0);
        playShake("Click on lock icon to fix position");
        // The layer list is cleared and refilled in the reverse of getAllSticker order.
        layerList.clear();
        layerList.addAll(this.stickerView.getAllSticker());
        Collections.reverse(layerList);
        layerList.size();
        layerList2.setLayoutManager(new LinearLayoutManager());
        ArrayList list = layerList;
        stickerAdapter = new EditorState(1);
        EditorState adapter = stickerAdapter;
        // The adapter holds the same list object, so later changes to layerList show in the
        // adapter without copying.
        adapter.items = list;
        adapter.selectListener = new EditorActionCallback(this, 1);
        adapter.dragListener = new ImagePresenter2(this);
        layerList2.setAdapter(adapter);
        // Drag reordering goes through the move callback on the adapter, attached to layerList2.
        LayerMoveCallback callback = new LayerMoveCallback(this.stickerAdapter);
        itemTouchHelper = new FontTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerList2);
        updateLayerButton();
    }



    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            AdManager.getInstance().openInHouseAds(baseActivity);
        }
    }

    @Override
    public final void openPurchaseScreenCallback(String source) {
        // The purchase screen opens only while the activity is alive and the fragment is attached.
        // Extra value 4 selects the screen hosted by BaseFragmentActivity.
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            Intent launchSign = new Intent(activity, BaseFragmentActivity.class);
            launchSign.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(launchSign);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError error, String message) {
        if (error != null) {
            error.toString();
        }
        if (progressBar2 != null) {
            // 8 is View.GONE, so the ad spinner is removed from layout, not just hidden.
            progressBar2.setVisibility(8);
        }
        // A toast is shown only for a non-empty message while the activity is alive.
        if (ShareUtils.isContextAlive(activity) && message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

    }

    public final void loadVideoDuration(String newVideoPath, boolean editorFragments) {
        File fileExit = new File(newVideoPath.replace("file://", ""));
        fileExit.exists();
        progressBar.setVisibility(View.VISIBLE);
        // Both durations are reset before the path is checked, so an empty or invalid path leaves
        // them at 0 with the spinner showing.
        clipEndMs = 0;
        audioDurationMs = 0;
        if (ShareUtils.isContextAlive(baseActivity) && isAdded() && !newVideoPath.isEmpty()
                && FileUtils.isVideoPathValid(newVideoPath)) {
            FileDataSource dataSource = new FileDataSource(newVideoPath);
            ImageLoader2 loader = new ImageLoader2(new ActivityCallback(baseActivity, 0));
            try {
                loader.setDataSource(dataSource);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // The loader's duration is divided by 1000 and truncated to long. A result of 0,
            // including after a failed setDataSource, sends the path down the fallback branch.
            clipEndMs = (long) (loader.getDuration() / 1000.0F);
            if (clipEndMs == 0) {
                // The fallback reads the duration through FileUtils from a file URI. A nonzero
                // result loads the background and seek bar, then returns early.
                clipEndMs = FileUtils.getVideoDuration(baseActivity, Uri.parse(FileUtils.toFileUri(newVideoPath)));
                if (clipEndMs != 0) {
                    loadBackgroundMedia(newVideoPath, editorFragments);
                    SetSeekBar(clipEndMs);
                    return;
                }

                if (clipEndMs != 0) {
                    if (PlayerManager.getInstance().player != null) {
                        clipEndMs = PlayerManager.getInstance().player.getDuration();
                    }
                } else {
                    // This is reached only when both lookups return 0. The failure is only logged
                    // to Crashlytics: no background or seek bar is set, and progressBar is left
                    // visible by this method.
                    String errorReport = ShareUtils.buildErrorReport("NEWEditorFragment", "getVideoDuration()",
                            "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given video path !! ",
                            "VideoPath :- " + newVideoPath, 21101, getString(com.coder.ffmpeg.R.string.app_name),
                            "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!! || "
                                    + " videoDurationInMillis = " + clipEndMs);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.logToCrashlytics(errorReport, FirebaseCrashlytics.getInstance());
                    }
                }
            } else {
                loadBackgroundMedia(newVideoPath, editorFragments);
                SetSeekBar(clipEndMs);
            }
        }

    }

    /**
     * No dialog is created when the activity is no longer alive. Any exception while showing it is
     * printed and dropped.
     */
    public final void showProgressDialog(final int percentage) {
        try {
            final Activity activityRef = this.activity;
            if (ShareUtils.isContextAlive(activityRef) && isAdded()) {
                int themeRes = PageFragment.THEME_RES;
                final PageFragment dialog;
                if (ActivityUtils.isActivityAlive(activityRef)) {
                    dialog = new PageFragment(new ThemedContext(activityRef, themeRes), themeRes);
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.callback = new ActionDispatcher(percentage, 7, this);
                    // The progress dialog cannot be dismissed by the user; it closes only through
                    // its callback.
                    dialog.setCancelable(false);
                    dialog.helper = AbstractHelper.DEFAULT;
                    dialog.show();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void loadStickerImage(String path, final StickerView stickerView, boolean useThumb) {
        ErrorCallback errorListener = new ErrorCallback(16);
        ImageLoader2 imgLoader = this.imageLoader;
        // The image is requested at immediate priority. The sticker is filled in by the listener
        // once it arrives.
        imgLoader.loadImage(
                path,
                new StickerImageListener(this, path, useThumb, stickerView), errorListener, LoadPriority.IMMEDIATE);
    }

    public final void showStopEditingDialog() {
        try {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    getString(com.invitationcardmaker.videomaker.R.string.dialog_confirm),
                    getString(com.invitationcardmaker.videomaker.R.string.stop_editing_dialog),
                    getString(com.invitationcardmaker.videomaker.R.string.yes),
                    getString(com.invitationcardmaker.videomaker.R.string.no));
            confirmDialog.listener = new PermissionResultCallback(this, 2);
            // The confirm dialog is shown only while the activity is alive and the fragment is
            // attached. Otherwise the call does nothing.
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                Dialog progressDialog = confirmDialog.createDialog(activity);
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Earning a reward only marks the editor dirty; the reward's type and amount are not used.
        this.isDirty = true;
    }

    public final TextSticker createStickerText(TextJson data) {
        TextSticker textSticker = new TextSticker(activity);
        Paint paint = textSticker.paint;
        String upperCase;
        // Style 1 upper-cases the text, 2 lower-cases it, 3 title-cases it, and any other value
        // keeps it as is. Null text always becomes an empty string.
        switch (data.getTextStyle()) {
            case 1:
                upperCase = data.getText() != null ? data.getText().toUpperCase() : "";
                textSticker.text = upperCase;
                break;
            case 2:
                upperCase = data.getText() != null ? data.getText().toLowerCase() : "";
                textSticker.text = upperCase;
                break;
            case 3: {
                if (data.getText() != null) {
                    String text = data.getText();
                    if (text == null) {
                        upperCase = null;
                    } else {
                        // Title case: first letter of each word upper case, the rest lower case
                        StringBuilder builder = new StringBuilder(text.toLowerCase());
                        int length = builder.length();
                        boolean atWordStart = true;
                        for (int index = 0; index < length; index++) {
                            char ch = builder.charAt(index);
                            // A whitespace run marks the start of the next word and is kept
                            // unchanged. For example, "hELLO  wORLD" becomes "Hello  World".
                            if (atWordStart) {
                                if (!Character.isWhitespace(ch)) {
                                    builder.setCharAt(index, Character.toTitleCase(ch));
                                    atWordStart = false;
                                }
                            } else if (Character.isWhitespace(ch)) {
                                atWordStart = true;
                            } else {
                                builder.setCharAt(index, Character.toLowerCase(ch));
                            }
                        }
                        upperCase = builder.toString();
                    }
                } else {
                    upperCase = "";
                }
                textSticker.text = upperCase;
                break;
            }
            default:
                textSticker.text = data.getText() != null ? data.getText() : "";
                break;
        }
        // Settings are applied in order inside one try. A failure keeps the earlier ones and
        // leaves the rest at the sticker's defaults.
        try {
            textSticker.setOpacity(data.getOpacity() != null ? data.getOpacity() : 100);
            // The hex string gets a leading '#' before parsing. A value that does not parse
            // throws, and the catch below then skips every later setting in this block.
            int textColor = data.getColor() != null ? Color.parseColor(ShareUtils.withHashPrefix(data.getColor())) : -16777216;
            textSticker.setTextColor(textColor);
            float spacing = data.getShadowDistance() != null ? data.getShadowDistance() : 0.0F;
            int shadowColor = data.getShadowColor() != null ? Color.parseColor(ShareUtils.withHashPrefix(data.getShadowColor())) : -16777216;
            textSticker.setShadow(spacing, shadowColor);
            spacing = data.getLatter_spacing() != null ? data.getLatter_spacing() : 0.0F;
            // Paint letter spacing is in ems, so the stored value is scaled by 0.02. For example,
            // 10 becomes 0.2 em. The unscaled value is kept on the sticker.
            paint.setLetterSpacing(spacing * 0.02F);
            textSticker.letterSpacing = spacing;
            spacing = data.getLine_spacing() != null ? data.getLine_spacing() : 0.0F;
            textSticker.lineSpacingScale = 1.0F;
            // The multiplier is 1 plus the stored spacing. For example, 0.5 gives 1.5 and a
            // missing value gives 1.0.
            textSticker.lineSpacingMultiplier = spacing * 1.0F + 1.0F;
            textSticker.lineSpacing = spacing;
        } catch (Throwable e) {
            data.getColor();
            e.printStackTrace();
        }

        // Alignment 2 is used when none is given.
        textSticker.setTextAlign(data.getTextAlign() != null ? data.getTextAlign() : 2);
        boolean underline = data.getUnderline() != null ? data.getUnderline() : false;
        paint.setUnderlineText(underline);
        textSticker.underline = underline;
        // Only styles 1 to 3 are copied; any other value leaves textStyle at the sticker's
        // default.
        switch (data.getTextStyle()) {
            case 1:
                textSticker.textStyle = 1;
                break;
            case 2:
                textSticker.textStyle = 2;
                break;
            case 3:
                textSticker.textStyle = 3;
        }
        Typeface typeface;
        if (data.getFontName() != null && data.getFontName().length() > 0) {
            if (data.getFontName() != null && data.getFontName().length() > 0) {
                try {
                    String fileName = data.getFontName();
                    Activity activityContext = activity;
                    String fontName = data.getFontName();
                    // Names under "fonts/" load from assets and fall back to Typeface.DEFAULT.
                    // Anything else is read as a file path. If that throws, the paint keeps its
                    // previous typeface and fontName stays unset.
                    if (fontName.startsWith("fonts/")) {
                        try {
                            typeface = Typeface.createFromAsset(FontManager.getInstance().getAssets(activityContext), fontName);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            typeface = Typeface.DEFAULT;
                        }
                    } else {
                        typeface = Typeface.createFromFile(fontName.replace("file://", ""));
                    }
                    paint.setTypeface(typeface);
                    textSticker.fontName = fileName;
                } catch (Throwable e) {
                    data.getFontName();
                    e.printStackTrace();
                }
            }
        }

        Context context = activity;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dividing by displayDensity and scaling back by
        // the display density gives the raw size again. For example, size 60 at density 3 becomes
        // 20 dp, which is 60 px. displayDensity is zero until onViewCreated has run.
        float textSize = TypedValue.applyDimension(1, data.getSize() / displayDensity, context.getResources().getDisplayMetrics());
        data.getSize();
        paint.setTextSize(textSize);
        textSticker.textSize = data.getSize();
        textSticker.resizeText();
        textSticker.getWidth();
        textSticker.getHeight();
        data.getText();

        // A transparent background is sized to the measured text. realBounds and textRect are then
        // reset to that size before the final resize.
        ShapeDrawable background = new ShapeDrawable(new RectShape());
        background.setIntrinsicWidth(textSticker.getWidth());
        background.setIntrinsicHeight(textSticker.getHeight());
        background.getPaint().setColor(android.graphics.Color.TRANSPARENT);
        textSticker.background = background;
        int width = textSticker.getWidth();
        int height = textSticker.getHeight();
        textSticker.realBounds.set(0, 0, width, height);
        width = textSticker.getWidth();
        height = textSticker.getHeight();
        textSticker.textRect.set(0, 0, width, height);
        textSticker.resizeText();
        textSticker.getWidth();
        textSticker.getHeight();
        data.getText();

        return textSticker;
    }

    public final void showMoveWatermarkDialog() {
        try {
            final Activity activityRef = activity;
            if (!ShareUtils.isContextAlive(activityRef) || !isAdded()) {
                return;
            }
            final View dialogView = LayoutInflater.from(activityRef)
                    .inflate(com.invitationcardmaker.videomaker.R.layout.dialog_move_watermark, null);
            final ImageView btnClose = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.btnClose);
            final LinearLayout btnPurchase = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.btnPurchase);
            final LinearLayout btnTopLeft = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.BtnTopLeft);
            final LinearLayout btnTopRight = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.BtnTopRight);
            final LinearLayout btnBottomLeft = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.BtnBottomLeft);
            final LinearLayout btnBottomRight = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.BtnBottomRight);
            final ImageView btnCenter = dialogView.findViewById(com.invitationcardmaker.videomaker.R.id.BtnCenter);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
            builder.setView(dialogView);
            // The flag is set before the dialog is shown, so it stays true even if showing fails
            // and the catch runs.
            isMoveDialogShown = true;
            confirmDialog = builder.create();
            confirmDialog.show();
            if (confirmDialog.getWindow() != null) {
                // A transparent window background lets the inflated layout draw its own shape.
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Touching outside does not close the watermark dialog; only the buttons do.
            confirmDialog.setCanceledOnTouchOutside(false);
            btnClose.setOnClickListener(new WatermarkClickListener(this, 6));
            btnPurchase.setOnClickListener(new WatermarkClickListener(this, 7));
            btnTopLeft.setOnClickListener(new WatermarkClickListener(this, 8));
            btnTopRight.setOnClickListener(new WatermarkClickListener(this, 9));
            btnBottomLeft.setOnClickListener(new WatermarkClickListener(this, 10));
            btnBottomRight.setOnClickListener(new WatermarkClickListener(this, 11));
            btnCenter.setOnClickListener(new WatermarkClickListener(this, 12));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // PNG is lossless, so the crop keeps transparency and the quality value has no effect on
        // it.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        // Free-style crop lets the user change the aspect ratio.
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setStatusBarColor(ColorCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setToolbarWidgetColor(ColorCompat.getColor(activity,
                com.invitationcardmaker.videomaker.R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    public final void showSaveDraftDialog() {
        try {
            // Three buttons: save to drafts, discard, or cancel. The choice is handled by editor
            // action 3.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstanceWithCancel("Confirm", "Do you want to save template in draft?", "Save as Draft", "Discard", "Cancel");
            confirmDialog.listener = new EditorActionCallback(this, 3);
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                Dialog progressDialog = confirmDialog.createDialog(activity);
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoading() {
        View loadingView = this.progressBar2;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void runInBackground(final String assetName) {
        try {
            // The font task runs through TypefaceLoader off the calling path. Its result goes to a
            // VideoPresenter for this fragment.
            CustomTabsLaunchable task = new CustomTabsLaunchable(this, 21, assetName, false);
            VideoPresenter callback = new VideoPresenter(this);
            TypefaceLoader bgTask = new TypefaceLoader();
            bgTask.task = task;
            bgTask.callback = callback;
            bgTask.result = null;
            bgTask.execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void showUpdateTextDialog(String iP_text, boolean showEndIcon) {
        try {
            FragmentActivity activity = getActivity();
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    EditTextPickerDialog editTextPickerDialog = new EditTextPickerDialog();
                    Bundle args = new Bundle();
                    args.putString("ip_text", iP_text);
                    args.putBoolean("is_update", showEndIcon);
                    editTextPickerDialog.setArguments(args);
                    // Style 0 is DialogFragment.STYLE_NORMAL with a full-screen theme.
                    editTextPickerDialog.setStyle(0, com.invitationcardmaker.videomaker.R.style.FullScreenDialog);
                    // The dialog reports back to this fragment through target, not through the
                    // fragment result API.
                    editTextPickerDialog.target = this;
                    transaction.g(true);
                    editTextPickerDialog.show(fragmentManager, EditTextPickerDialog.class.getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
