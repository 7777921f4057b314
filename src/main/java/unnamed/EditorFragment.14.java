package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.fragment.my_art.MyArtActivityLandscape;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.List;

// Editor fragment: watermark dialogs, switching between editor pages, storage permission requests,
// export options and releasing resources.
public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {
    public HapticImageView redoButton;
    public TemplateJson template;
    public HapticImageView videoShowButton;
    public EditorState stickerAdapter;
    public HapticTextView saveButton;
    public ImageView backgroundImageView;
    public FontTouchHelper itemTouchHelper;
    public ImageView frameImage;
    public ImageView toolbarIcon;
    public HapticImageView btnHelpH;
    public StickerView imageStickerView;
    public AlertDialog confirmDialog;
    public StickerView textStickerView;
    public ProgressBar progressBar2;
    public StickerView stickerView;
    public MyCardViewNew cardView;
    public Gson gson;
    public HapticLinearLayout addTextButton;
    public Handler mainHandler;
    public HapticLinearLayout backgroundTab;
    public HapticLinearLayout addImageButton;
    public HapticLinearLayout addVideoButton;
    public HapticLinearLayout layoutToolR;
    public HapticLinearLayout cameraButton;
    public HapticLinearLayout layoutToolT;
    public HapticLinearLayout backgroundButton;
    public HapticLinearLayout bottomLayout;
    public HapticLinearLayout containerLayout;
    public HapticLinearLayout alignTab;
    public HapticLinearLayout exportTab;
    public ImageLoader2 imageLoader;
    public Activity activity;
    public AsyncLoader loadTask;
    public TemplateJson canvasView;
    public LinearLayout container;
    public LinearLayout layoutPanelR;
    public ImageView previewImage;
    public ContentSource contentSource;
    public HapticImageView addTextButton2;
    public ContentSource adConfig;
    public HapticImageView addStickerButton;
    public ItemAdapter documentPicker;
    public HapticImageView audioButton;
    public ItemAdapter musicPicker;
    public HapticImageView addImageButton2;
    public DataManager dataHolder;
    public HapticImageView lockButton;
    public LayerStore assetHelper;
    public HapticImageView layerButton;
    public HapticImageView undoButton;
    public DelayedRunnable exportRunnable = null;
    public Sticker selectedSticker = null;
    public ColorPalette backgroundConfig = new ColorPalette();
    public ArrayList layerList = new ArrayList<>();
    public LayerPosition historyStack = new LayerPosition();
    public Bitmap bitmapMain = null;
    public Bitmap bitmapBackground = null;
    public Bitmap backgroundBitmap = null;
    public Bitmap bitmapBottom = null;
    public Bitmap bitmapMask = null;
    public Bitmap bitmapPreview = null;
    public Bitmap bitmapExport = null;
    public Bitmap bitmapCache1 = null;
    public Bitmap bitmapCache2 = null;
    public Bitmap backgroundBitmap2 = null;
    public Bitmap bitmapCache4 = null;
    public Bitmap bitmapCache5 = null;
    public ArrayList layerItems = new ArrayList<>();
    public ArrayList templates = new ArrayList<>();
    public ArrayList redoList = new ArrayList<>();
    public String audioFileName = "";
    public final String assetBaseUrl;
    public boolean autoPlayDisabled;
    public boolean createOwnSelected;
    public boolean playWhenReady;
    public boolean layerPanelOpen;
    public boolean createOwnVisible;
    public boolean isMoveDialogShown;
    public boolean hasError;
    public int pendingAction;
    public int defaultCanvasSize;
    public int activeTab;
    public int graphicsSubType;
    public float designWidth;
    public float designHeight;
    public ChoiceDialogFragment exportOptionsDialog;
    public final DelayedRunnable afterAction;

    /**
     * Stops a pending afterAction from running once the editor is torn down. Either the handler or
     * the runnable may still be null here, so both are checked.
     */
    public final void removeAfterActionCallbacks() {
        Handler handler = mainHandler;
        if (handler != null) {
            DelayedRunnable afterAction = this.afterAction;
            if (afterAction != null) {
                handler.removeCallbacks(afterAction);
            }
        }
    }

    /**
     * Variant of the watermark dialog with the watch-video button and the terms text hidden.
     * Listener codes 3 to 5 keep its clicks apart from the 0 to 2 used by showWatermarkDialog.
     */
    public final void showRemoveWatermarkDialog() {
        try {
            // The dialog needs a live activity and an attached fragment. Inflating or showing
            // without them would fail.
            if (!ShareUtils.isContextAlive(activity) || !isAdded()) {
                return;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View inflate = layoutInflater.inflate(R.layout.dialog_remove_watermark, null);
            CardView btnWatch = inflate.findViewById(R.id.btnWatchVideo);
            CardView btnPurchase = inflate.findViewById(R.id.btnPurchase);
            CardView btnWatermark = inflate.findViewById(R.id.btnWatermark);
            btnWatch.setVisibility(View.GONE);
            ImageView btnClose = inflate.findViewById(R.id.btnClose);
            ProgressBar bannerProgressBar = inflate.findViewById(R.id.bannerProgressBar);
            progressBar2 = inflate.findViewById(R.id.progressRewardRetry);
            ImageView imgWallpaper = inflate.findViewById(R.id.imgWallpaper);

            TextView txtTerms = inflate.findViewById(R.id.txtTerms);
            txtTerms.setVisibility(View.GONE);
            String a = getString(R.string.terms_n_cond_for_watermark_remove);
            SpannableString spannableString = new SpannableString(a);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), a.indexOf("*Note:"), 6, 0);
            spannableString.setSpan(new ForegroundColorSpan(ColorCompat.getColor(activity, R.color.colorAccent)), a.indexOf("1 Watermark"), a.indexOf("1 Watermark") + 11, 0);
            txtTerms.setText(spannableString);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(inflate);
            // Set before show() so the rest of the editor treats a dialog as open from this point
            // on.
            isMoveDialogShown = true;
            confirmDialog = builder.create();
            confirmDialog.show();
            if (confirmDialog.getWindow() != null) {
                // Transparent window background lets the layout's own card shape show instead of
                // the default dialog frame.
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Outside taps are ignored, so the dialog only closes through one of its buttons.
            confirmDialog.setCanceledOnTouchOutside(false);

            btnClose.setOnClickListener(new WatermarkClickListener(this,3));

            btnPurchase.setOnClickListener(new WatermarkClickListener(this,4));

            btnWatermark.setOnClickListener(new WatermarkClickListener(this,5));

            // The close button is handed over so the watch flow can act on it while the reward is
            // pending.
            btnWatch.setOnClickListener(new WatchVideoClickListener(this,btnClose,1));
         } catch (Throwable e) {
             e.printStackTrace();
        }
    }

    /**
     * Opens the editor page for a tab position. Positions 2, 3 and 6 show a bottom fragment and
     * skip recreating it when that tab is already active. Positions 4, 5 and 8 always start a
     * separate screen. Position 9 always builds a new fragment. Any other position changes
     * nothing, including activeTab.
     */
    public final void switchToPage(final int adapterPosition, final Bundle bundle) {
        switch (adapterPosition) {
            case 2:
                if(activeTab!=2) {
                    activeTab = 2;
                    StickerFragment stickerFragment = new StickerFragment();
                    stickerFragment.host = this;
                    stickerFragment.setArguments(bundle);
                    showBottomFragment(stickerFragment);
                }
                break;
            case 3:
                if(activeTab!=3) {
                    activeTab = 3;
                    TextEditorFragment textEditorFragment = new TextEditorFragment();
                    textEditorFragment.callback = this;
                    // The text editor takes the current hasError flag when it is created. A later
                    // change does not reach an existing instance.
                    textEditorFragment.showHighContrastDialog = hasError;
                    textEditorFragment.setArguments(bundle);
                    showBottomFragment(textEditorFragment);

                }else {
                    FragmentActivity activity = getActivity();
                    if (!ShareUtils.isContextAlive(activity) || !isAdded()) {
                        return;
                    }
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager == null) {
                        return;
                    }
                    TextEditorFragment textEditorFragment = (TextEditorFragment) supportFragmentManager.findFragmentByTag(TextEditorFragment.class.getName());
                    if (textEditorFragment != null) {
                        textEditorFragment.restoreStickerState(bundle);
                    }
                }
                break;
            case 4:
                activeTab = 4;

                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    // Portrait canvases open the portrait screen, all others the landscape one
                    if (defaultCanvasSize== ApiEndpoints.MIN_VERSION) {
                        Intent intent = new Intent(activity, StickerActivityPortrait.class);
                        Bundle extras = new Bundle();
                        extras.putInt("orientation", defaultCanvasSize);
                        extras.putInt("logo_sticker_type", graphicsSubType);
                        intent.putExtra("bundle", extras);
                        // Started from the hosting activity, so result 1712 arrives in the
                        // activity's onActivityResult, not in this fragment's.
                        activity.startActivityForResult(intent,1712);

                    }else {
                        Intent intent = new Intent(activity, StickerActivityLandscape.class);
                        Bundle extras = new Bundle();
                        extras.putInt("orientation", defaultCanvasSize);
                        extras.putInt("logo_sticker_type", graphicsSubType);
                        intent.putExtra("bundle", extras);
                        activity.startActivityForResult(intent,1712);
                    }

                }

                break;
            case 5:
                activeTab = 5;

                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    if (defaultCanvasSize== ApiEndpoints.MIN_VERSION) {
                        Intent intent = new Intent(activity, BackgroundActivityPortrait.class);
                        Bundle extras = new Bundle();
                        extras.putFloat("image_ratio_width", designWidth);
                        extras.putFloat("image_ratio_height", designHeight);
                        extras.putInt("orientation", defaultCanvasSize);
                        intent.putExtra("bundle", extras);
                        // Started from this fragment, unlike the sticker and art screens, so
                        // result 3112 is delivered back here.
                        startActivityForResult(intent,3112);

                    }else {
                        Intent intent = new Intent(activity, BackgroundActivityLandscape.class);
                        Bundle extras = new Bundle();
                        extras.putInt("orientation", defaultCanvasSize);
                        extras.putFloat("image_ratio_width", designWidth);
                        extras.putFloat("image_ratio_height", designHeight);
                        intent.putExtra("bundle", extras);
                        startActivityForResult(intent,3112);

                    }

                }
                break;
            case 6:
                if(activeTab!=6) {
                    activeTab = 6;
                    MyArtFragment myArtFragment = new MyArtFragment();
                    myArtFragment.host = this;
                    myArtFragment.setArguments(bundle);
                    showBottomFragment(myArtFragment);
                }else {
                    if (!ShareUtils.isContextAlive(getActivity())|| !isAdded()){
                        return;
                    }
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager!=null){
                        MyArtFragment myArtFragment = (MyArtFragment) supportFragmentManager.findFragmentByTag(MyArtFragment.class.getName());
                        if (myArtFragment!=null){
                            myArtFragment.updateArguments(bundle);
                        }
                    }
                }
                break;
            case 8:
                activeTab = 8;

                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    if (defaultCanvasSize== ApiEndpoints.MIN_VERSION) {
                        Intent intent = new Intent(activity, MyArtActivityPortrait.class);
                        Bundle extras = new Bundle();
                        extras.putInt("orientation", defaultCanvasSize);
                        extras.putInt("logo_sticker_type", graphicsSubType);
                        intent.putExtra("bundle", extras);
                        activity.startActivityForResult(intent,1712);

                    }else {
                        Intent intent = new Intent(activity, MyArtActivityLandscape.class);
                        Bundle extras = new Bundle();
                        extras.putInt("orientation", defaultCanvasSize);
                        extras.putInt("logo_sticker_type", graphicsSubType);
                        intent.putExtra("bundle", extras);
                        activity.startActivityForResult(intent,1712);
                    }

                }

                break;
            case 9:
                activeTab = 9;

                PromoFragment promoFragment = new PromoFragment();
                promoFragment.host = this;
                promoFragment.setArguments(bundle);
                showBottomFragment(promoFragment);

                break;
            default:
                break;
        }
    }

    /**
     * Full watermark dialog with all buttons and the styled terms text. Close, purchase and
     * watermark use listener codes 0 to 2, and the watch listener uses mode 0.
     */
    public final void showWatermarkDialog() {
        try {
            if (!ShareUtils.isContextAlive(activity)||!isAdded()) {
                return;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View inflate = layoutInflater.inflate(R.layout.dialog_remove_watermark, null);
            CardView btnWatch = inflate.findViewById(R.id.btnWatchVideo);
            CardView btnPurchase = inflate.findViewById(R.id.btnPurchase);
            CardView btnWatermark = inflate.findViewById(R.id.btnWatermark);

            ImageView btnClose = inflate.findViewById(R.id.btnClose);
            ProgressBar bannerProgressBar = inflate.findViewById(R.id.bannerProgressBar);
            progressBar2 = inflate.findViewById(R.id.progressRewardRetry);
            ImageView imgWallpaper = inflate.findViewById(R.id.imgWallpaper);

            TextView txtTerms = inflate.findViewById(R.id.txtTerms);
            String a = getString(R.string.terms_n_cond_for_watermark_remove);
            SpannableString spannableString = new SpannableString(a);
            // The spans depend on fixed marker phrases inside the string. If a phrase is missing,
            // indexOf returns -1, setSpan throws, and the catch falls back to plain text. "1
            // Watermark" is 11 characters, hence the +11 end offset.
            if (spannableString.length() > 0) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), a.indexOf("*Note:"), 6, 0);
                    spannableString.setSpan(new ForegroundColorSpan(ColorCompat.getColor(activity, R.color.colorAccent)), a.indexOf("1 Watermark"), a.indexOf("1 Watermark") + 11, 0);
                    txtTerms.setText(spannableString);
                } catch (Exception e) {
                    txtTerms.setText(a);
                    e.printStackTrace();
                }
            } else {
                txtTerms.setText(a);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(inflate);
            isMoveDialogShown = true;
            confirmDialog = builder.create();
            confirmDialog.show();
            if (confirmDialog.getWindow() != null) {
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            confirmDialog.setCanceledOnTouchOutside(false);

            btnClose.setOnClickListener(new WatermarkClickListener(this,0));

            btnPurchase.setOnClickListener(new WatermarkClickListener(this,1));

            btnWatermark.setOnClickListener(new WatermarkClickListener(this,2));

            btnWatch.setOnClickListener(new WatchVideoClickListener(this,btnClose,0));
         } catch (Throwable e) {
             e.printStackTrace();
        }
    }

    /**
     * Builds the permission list for the current pending action and platform level, then asks for
     * all of it at once.
     */
    public final void requestStoragePermissions() {
        if (!ShareUtils.isContextAlive(context)||!isAdded()) {
            return;
        }
        final List<String> saveImageHandlerString = new ArrayList<>();
        // From API 33 on, READ_EXTERNAL_STORAGE no longer grants media access, so it is only
        // requested below that level.
        if (Build.VERSION.SDK_INT < 33) {
            saveImageHandlerString.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Actions 2 and 4 need the camera as well.
        if (pendingAction ==2||pendingAction ==4) {
            saveImageHandlerString.add(Manifest.permission.CAMERA);
        }
        // From API 29 on, scoped storage makes WRITE_EXTERNAL_STORAGE unnecessary for app-created
        // files. On API 33+ without a camera action the list can therefore be empty.
        if (Build.VERSION.SDK_INT < 29) {
            saveImageHandlerString.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // onSameThread delivers the results on the calling thread rather than the library's own
        // one.
        Dexter.withContext(context)
                .withPermissions(saveImageHandlerString)
                .withListener(new PermissionResultListener(this,3))
                .withErrorListener(new GenericHandler(8))
                .onSameThread()
                .check();
    }

    /**
     * The filepath is kept in audioFileName and also passed to the completion listener. The four
     * entries always stay in the same order: normal video, HD video, normal GIF, HD GIF. Premium
     * status only changes the HD labels into PRO-styled text, so positions 0 to 3 mean the same
     * for every user.
     */
    public final void showExportOptions(String filepath) {
        this.audioFileName = filepath;
        final ArrayList arrayList = new ArrayList<>();
        arrayList.add("Normal Video");
        if (PremiumManager.getInstance().isPremium()) {
            arrayList.add("HD Video");
        } else {
            arrayList.add(ShareUtils.styleProSpan(activity, "HD Video"+ "    PRO   "));
        }
        arrayList.add("Normal GIF");
        if (PremiumManager.getInstance().isPremium()) {
            arrayList.add("HD GIF");
        } else {
            arrayList.add(ShareUtils.styleProSpan(activity, "HD GIF" + "    PRO   "));
        }
        if (null != exportOptionsDialog) {
            exportOptionsDialog = null;
        }
        // Marked as open before the dialog exists, even if the context check below ends up
        // skipping show().
        isMoveDialogShown = true;
        exportOptionsDialog = ChoiceDialogFragment.newInstance("Select Export Options:", arrayList);
        exportOptionsDialog.listener = new CompleteListener(this,25,filepath,false);
        if (ShareUtils.isContextAlive(activity)&& isAdded()) {
            // The dialog is created and shown directly instead of through a FragmentManager
            // transaction, so the fragment itself is never added.
            final Dialog onCreateDialog = exportOptionsDialog.onCreateDialog(activity);
            if (null != onCreateDialog) {
                onCreateDialog.show();
            }
        }
    }

    public final String resolveMediaUrl(String value) {
        if (!value.startsWith("file://") && !value.startsWith("http://") && !value.startsWith("https://")) {
            // Offline templates keep their media in local storage
            if (canvasView.getIsOffline().intValue() == 1) {
                return FileUtils.toUriString(FileUtils.getLocalFilePath(activity, value, BusinessCardApplication.instance));
            } else {
                return ErrorCodes.concatUrl(new StringBuilder(), ApiEndpoints.RESOURCE_BASE_URL, value);
            }
        } else {
            return value;
        }
    }

    /**
     * Shows the message as a snackbar anchored to the save button. It is skipped once
     * releaseResources has nulled that button.
     */
    public final void loadPreviewImage(String str) {
        if (null != saveButton && ShareUtils.isContextAlive(activity)) {
            ShareUtils.showSnackbarText(activity, saveButton, str);
        }
    }

    /**
     * Drops references to views, adapters and data, and recycles every held bitmap. After this
     * call, no bitmap field may be drawn or read, and nothing in the fragment that touches these
     * fields may run again.
     */
    public final void releaseResources() {
        if (loadTask != null) {
            // Cancels the running load first, so it cannot write into fields that are about to be
            // nulled.
            loadTask.cancel(true);
        }
        if (null != imageLoader) {
            imageLoader = null;
        }
        if (null != gson) {
            gson = null;
        }
        if (null != stickerAdapter) {
            stickerAdapter = null;
        }
        if(null != loadTask){
            loadTask.cancel(true);
        }
        if(null != dataHolder){
            dataHolder = null;
        }
        if(null != assetHelper){
            assetHelper = null;
        }
        canvasView = null;
        addTextButton2 = null;
        addStickerButton = null;
        audioButton = null;
        addImageButton2 = null;
        lockButton = null;
        layerButton = null;
        undoButton = null;
        redoButton = null;
        videoShowButton = null;
        previewImage = null;
        saveButton = null;
        backgroundImageView = null;
        frameImage = null;
        toolbarIcon = null;
        btnHelpH = null;
        imageStickerView = null;
        textStickerView = null;
        stickerView = null;
        cardView = null;
        container = null;
        layoutPanelR = null;
        addTextButton = null;
        backgroundTab = null;
        addImageButton = null;
        addVideoButton = null;
        layoutToolR = null;
        cameraButton = null;
        layoutToolT = null;
        backgroundButton = null;
        bottomLayout = null;
        containerLayout = null;
        alignTab = null;
        exportTab = null;
        contentSource = null;
        adConfig = null;
        dataHolder = null;
        assetHelper = null;
        selectedSticker = null;
        templates = null;
        redoList = null;
        template = null;
        backgroundConfig = null;
        layerList = null;
        itemTouchHelper = null;
        historyStack = null;
        layerItems = null;
        // recycle() frees the pixel memory right away. Any view still showing one of these bitmaps
        // would fail on its next draw. Each field is nulled after recycling, so a second call
        // skips it.
        if (bitmapMain != null) {
            bitmapMain.recycle();
            bitmapMain = null;
        }
        if (bitmapBackground != null) {
            bitmapBackground.recycle();
            bitmapBackground = null;
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (bitmapBottom != null) {
            bitmapBottom.recycle();
            bitmapBottom = null;
        }
        if (bitmapMask != null) {
            bitmapMask.recycle();
            bitmapMask = null;
        }
        if (bitmapPreview != null) {
            bitmapPreview.recycle();
            bitmapPreview = null;
        }
        if (bitmapExport != null) {
            bitmapExport.recycle();
            bitmapExport = null;
        }
        if (null != bitmapCache1) {
            bitmapCache1.recycle();
            bitmapCache1 = null;
        }
        if (null != bitmapCache2) {
            bitmapCache2.recycle();
            bitmapCache2 = null;
        }
        if (null != backgroundBitmap2) {
            backgroundBitmap2.recycle();
            backgroundBitmap2 = null;
        }
        if (null != bitmapCache4) {
            bitmapCache4.recycle();
            bitmapCache4 = null;
        }
        if (null != bitmapCache5) {
            bitmapCache5.recycle();
            bitmapCache5 = null;
        }
        if (templates != null) {
            templates.clear();
        }
        if (redoList != null) {
            redoList.clear();
        }
        if (canvasView != null) {
            canvasView = null;
        }
        if (template != null) {
            template = null;
        }
        if (null != contentSource) {
            contentSource = null;
        }

        if (backgroundConfig != null) {
            backgroundConfig = null;
        }

        if (null != stickerAdapter) {
            stickerAdapter = null;
        }
        if (layerList != null) {
            layerList.clear();
            layerList = null;
        }
        if(null != adConfig){
            adConfig = null;
        }
        if(null != itemTouchHelper){
            itemTouchHelper = null;
        }
        if(null != historyStack){
            historyStack = null;
        }
        if(null != layerItems){
            layerItems = null;
        }
        if(null != exportRunnable){
            exportRunnable = null;
        }

    }

    /**
     * Premium users never see the preview image or the right panel. For the others, hideAll wins
     * over hideImage, and hideImage hides only the preview. previewImage and layoutPanelR must be
     * non-null, so this must not run after releaseResources.
     */
    public final void updateBannerVisibility(boolean hideImage, boolean hideAll) {
        if (!PremiumManager.getInstance().isPremium()) {
            String str = ApiEndpoints.GUEST_LOGIN_URL;
            if (hideAll) {
                this.previewImage.setVisibility(View.GONE);
                this.layoutPanelR.setVisibility(View.GONE);
                return;
            } else if (hideImage) {
                this.previewImage.setVisibility(View.GONE);
                this.layoutPanelR.setVisibility(View.VISIBLE);
                return;
            } else {
                this.previewImage.setVisibility(View.VISIBLE);
                this.layoutPanelR.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.previewImage.setVisibility(View.GONE);
        this.layoutPanelR.setVisibility(View.GONE);
    }


}
