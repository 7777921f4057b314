package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.ui.BusinessCardApplication;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;

/**
 * Editor screen that loads a template and lays it out on three sticker layers (image stickers,
 * stickers, texts) over a background image or video and a frame image.
 */
public class EditorFragment extends BaseFragment4
    implements android.view.View.OnClickListener, ClickListenerHost, EditorCallback,
               DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback,
               VideoFrameMetadataListener, AdCallbacks {

    public Activity activity;
    public TemplateJson canvasView;
    /**
     * Shared across instances because it is static; every sticker placed by applyTemplate3 is
     * scaled with whatever value it holds at that moment.
     */
    public static float canvasScale;

    public ExoPlayer player;
    public ImageView backgroundImageView;

    public StickerView imageStickerView;

    public LinearLayout container;
    public ImageView previewImage;
    public AlertDialog loadingDialog;

    public DataManager dataHolder;
    public String backgroundPath = "";
    public String videoPath = "";
    public String videoPath2;
    public String cropPath;
    /**
     * Running id handed to each placed sticker; applyTemplate3 resets it to 0, so ids restart at 1
     * on every load and are written back into the matching template entry.
     */
    public int stickerCounter;
    public ExportTask exportRunnable = null;
    public TemplateJson template;

    public ImageView frameImage;
    public Bitmap backgroundBitmap = null;
    public Bitmap bitmapBottom = null;
    public ArrayList templates = new ArrayList<>();
    public ImageLoader2 imageLoader;

    public float cropRatio;
    public final String cacheDirPath;
    public HapticLinearLayout backgroundTab;
    public StickerView textStickerView;
    public MyCardViewNew cardView;
    public StickerView stickerView;
    public ImageView toolbarIcon;
    public boolean createOwnSelected;
    public HapticLinearLayout addVideoButton;
    public boolean isFromMyDesign;
    public boolean isVideoBackground;
    public boolean autoPlayDisabled;
    public String audioUrl = "";
    public String audioListPath = "";
    public boolean isEdited;
    public boolean hasError2;

    /**
     * Loads a template into the editor: frame, audio, background, sample image,
     * image stickers, stickers and texts.
     */
    public final void applyTemplate3(TemplateJson json) {
        // Reset before the liveness check, so even an aborted load leaves the counter at zero.
        this.stickerCounter = 0;
        // Stops when the activity is gone or the fragment is detached, because the drawable,
        // resource and getString calls below all need a live context.
        if (!ShareUtils.isContextAlive(this.activity) || !isAdded()) {
            return;
        }
        // Each layer gets its own fresh icon list and icon objects rather than sharing one list
        // between views. Remove (0), rotate (2) and scale (3) are added in the order scale,
        // remove, rotate.
        StickerIcon stickerIcon = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon.setAction(new AppConfig2(23));
        StickerIcon stickerIcon2 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon2.setAction(new StickerIconAction(20));
        StickerIcon stickerIcon3 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
        stickerIcon3.setAction(new PermissionErrorListener(26));
        ArrayList<StickerIcon> arrayList = new ArrayList<>();
        arrayList.add(stickerIcon);
        arrayList.add(stickerIcon2);
        arrayList.add(stickerIcon3);
        StickerIcon stickerIcon4 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon4.setAction(new AppConfig2(23));
        StickerIcon stickerIcon5 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon5.setAction(new StickerIconAction(20));
        ArrayList<StickerIcon> arrayList2 = new ArrayList<>();
        StickerIcon stickerIcon6 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
        stickerIcon6.setAction(new PermissionErrorListener(26));
        arrayList2.add(stickerIcon4);
        arrayList2.add(stickerIcon5);
        arrayList2.add(stickerIcon6);
        // Every layer is reset the same way before anything is added: transparent background, no
        // selection, selection turned off, then a redraw.
        this.stickerView.setIcons(arrayList2);
        this.stickerView.setBackgroundColor(0);
        this.stickerView.clearSelection();
        this.stickerView.setSelectable(false);
        this.stickerView.refresh();
        this.imageStickerView.setIcons(arrayList);
        this.imageStickerView.setBackgroundColor(0);
        this.imageStickerView.clearSelection();
        this.imageStickerView.setSelectable(false);
        this.imageStickerView.refresh();
        StickerIcon stickerIcon7 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon7.setAction(new AppConfig2(23));
        StickerIcon stickerIcon8 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon8.setAction(new StickerIconAction(20));
        StickerIcon stickerIcon9 = new StickerIcon(ColorCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
        stickerIcon9.setAction(new PermissionErrorListener(26));
        ArrayList<StickerIcon> arrayList3 = new ArrayList<>();
        arrayList3.add(stickerIcon7);
        arrayList3.add(stickerIcon8);
        arrayList3.add(stickerIcon9);
        this.textStickerView.setIcons(arrayList3);
        this.textStickerView.setBackgroundColor(0);
        this.textStickerView.clearSelection();
        this.textStickerView.setSelectable(false);
        this.textStickerView.refresh();
        // With a null template only the layers are reset, and nothing is added to templates.
        if (json != null) {
            try {
                // A frame image is used only when it is non-empty. Full http, https or file URIs
                // are used as given. For online templates (isOffline == 0), a relative name is
                // prefixed with RESOURCE_BASE_URL. Otherwise, it is used as given.
                if (!(json.getFrameJson() == null || json.getFrameJson().getFrameImage() == null || json.getFrameJson().getFrameImage().length() <= 0)) {
                    if (json.getFrameJson().getFrameImage().startsWith("http://") || json.getFrameJson().getFrameImage().startsWith("https://") || json.getFrameJson().getFrameImage().startsWith("file://")) {
                        this.backgroundPath = json.getFrameJson().getFrameImage();
                        loadPreviewImage(this.frameImage, json.getFrameJson().getFrameImage());
                    } else if (json.getIsOffline().intValue() == 0) {
                        this.backgroundPath = ApiEndpoints.RESOURCE_BASE_URL + json.getFrameJson().getFrameImage();
                        loadPreviewImage(this.frameImage, ApiEndpoints.RESOURCE_BASE_URL + json.getFrameJson().getFrameImage());
                    } else {
                        this.backgroundPath = json.getFrameJson().getFrameImage();
                        loadPreviewImage(this.frameImage, json.getFrameJson().getFrameImage());
                    }
                }
                if (!(json.getAudioJson() == null || json.getAudioJson().getAudio_url() == null || json.getAudioJson().getAudio_url().length() <= 0 || !json.getAudioJson().getAudio_url().startsWith("file://"))) {
                    this.audioUrl = json.getAudioJson().getAudio_url();
                }
                if (json.getBackgroundJson() != null) {
                    // With no background image, the image is cleared and only a non-empty colour
                    // is applied. Color.parseColor throws on a malformed value, and that lands in
                    // the catch below, skipping every later step.
                    if (json.getBackgroundJson().getBackgroundImage() == null || json.getBackgroundJson().getBackgroundImage().length() <= 0) {
                        this.backgroundImageView.setImageBitmap(null);
                        if (json.getBackgroundJson().getBackgroundColor() != null && !json.getBackgroundJson().getBackgroundColor().isEmpty()) {
                            this.backgroundImageView.setBackgroundColor(Color.parseColor(json.getBackgroundJson().getBackgroundColor()));
                        }
                    } else {
                        // The extension decides between video and still image. An "mp4" that is
                        // not already a full URI always gets VIDEO_BASE_URL, even for offline
                        // templates. Other relative names get RESOURCE_BASE_URL only when the
                        // template is online.
                        String extension = FileUtils.getExtension(json.getBackgroundJson().getBackgroundImage());
                        if (json.getBackgroundJson().getBackgroundImage().startsWith("http://") || json.getBackgroundJson().getBackgroundImage().startsWith("https://") || json.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                            this.videoPath = json.getBackgroundJson().getBackgroundImage();
                        } else if (json.getIsOffline().intValue() == 0) {
                            if (extension.equals("mp4")) {
                                this.videoPath = ApiEndpoints.VIDEO_BASE_URL + json.getBackgroundJson().getBackgroundImage();
                            } else {
                                this.videoPath = ApiEndpoints.RESOURCE_BASE_URL + json.getBackgroundJson().getBackgroundImage();
                            }
                        } else if (extension.equals("mp4")) {
                            this.videoPath = ApiEndpoints.VIDEO_BASE_URL + json.getBackgroundJson().getBackgroundImage();
                        } else {
                            this.videoPath = json.getBackgroundJson().getBackgroundImage();
                        }
                        // Non-mp4 backgrounds are shown as a still image, and the video fields
                        // stay unused.
                        if (!extension.equals("mp4")) {
                            loadPreviewImage(this.backgroundImageView, this.videoPath);
                        } else if (!this.isFromMyDesign || this.createOwnSelected) {
                            if (!hasAudioTrack(FileUtils.getFile(this.videoPath).getAbsolutePath())) {
                                String audioPath = FileUtils.saveToCache(this.activity, "temp_music.mp3", BusinessCardApplication.CACHE_FOLDER);
                                if (!audioPath.isEmpty() && FileUtils.isValidFile(audioPath)) {
                                    this.hasError2 = true;
                                    this.audioUrl = FileUtils.toFileUri(audioPath);
                                }
                            } else {
                                this.hasError2 = true;
                            }
                            loadVideoDuration(this.videoPath, true);
                        } else {
                            this.hasError2 = true;
                            loadVideoDuration(this.videoPath, true);
                        }
                    }
                }
                // The sample image comes from canvasView, not from json, so it can differ from the
                // template being applied. The toolbar icon is hidden only for relative sample
                // paths.
                if (this.canvasView.getSampleImg() != null && this.canvasView.getSampleImg().length() > 0) {
                    if (this.canvasView.getSampleImg().startsWith("http://") || this.canvasView.getSampleImg().startsWith("https://") || this.canvasView.getSampleImg().startsWith("file://")) {
                        loadGifPreview(this.canvasView.getSampleImg());
                    } else {
                        if (this.canvasView.getIsOffline().intValue() == 0) {
                            loadGifPreview(ApiEndpoints.RESOURCE_BASE_URL + this.canvasView.getSampleImg());
                        } else {
                            loadGifPreview(this.canvasView.getSampleImg());
                        }
                        this.toolbarIcon.setVisibility(View.GONE);
                    }
                }
                // A zero width or height ends the load after the background has already been
                // applied. That leaves no stickers or texts, and the template is not added to
                // templates, because this return skips the code after the try.
                float width = json.getWidth();
                float height = json.getHeight();
                if (width == 0.0f || height == 0.0f) {
                    showErrorMessage(getString(com.invitationcardmaker.videomaker.R.string.err_process_img));
                    return;
                }
                // All three layers and the card share the template's canvas size. The aspect ratio
                // is width / height; for example, 1080 x 1920 gives 0.5625.
                this.imageStickerView.setCanvasSize(width, height);
                this.stickerView.setCanvasSize(width, height);
                this.textStickerView.setCanvasSize(width, height);
                this.cardView.setAspectRatio(width / height, width, height);
                if (json.getImageStickerJson() != null) {
                    ArrayList<ImageStickerJson> imageStickerJson = json.getImageStickerJson();
                    if (imageStickerJson != null && imageStickerJson.size() > 0) {
                        imageStickerJson.toString();
                        for (ImageStickerJson imageStickerJson2 : imageStickerJson) {
                            if (imageStickerJson2 != null && imageStickerJson2.getImageStickerImage() != null && imageStickerJson2.getImageStickerImage().length() > 0) {
                                float width2 = imageStickerJson2.getWidth();
                                float height2 = imageStickerJson2.getHeight();
                                float xPos = imageStickerJson2.getXPos();
                                float yPos = imageStickerJson2.getYPos();
                                double angle = imageStickerJson2.getAngle();
                                if (imageStickerJson2.getImageStickerImage().startsWith("file://")) {
                                    // The decoded bitmap is scaled to the sticker's own width2 x
                                    // height2. A file that cannot be decoded is skipped silently,
                                    // and it consumes no id.
                                    this.backgroundBitmap = AppUtils.scaleBitmap(BitmapFactory.decodeFile(imageStickerJson2.getImageStickerImage().replace("file://", "")), width2, height2);
                                    if (this.backgroundBitmap != null) {
                                        StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(getResources(), this.backgroundBitmap));
                                        this.stickerCounter++;
                                        // The id is written into template by the position of the
                                        // item in json's list. This assumes template holds the
                                        // same list order as json; indexOf also returns the first
                                        // equal element if duplicates exist.
                                        this.template.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerJson2)).setId(this.stickerCounter);
                                        stickerDrawable.setImagePath(imageStickerJson2.getImageStickerImage());
                                        stickerDrawable.setImageOpacity(imageStickerJson2.getOpacity());
                                        // Placement rule, used identically for every sticker type.
                                        // In mode 1, an all-zero stored matrix means addSticker
                                        // (place from position and angle), and any other matrix
                                        // means addStickerDefault. In other modes, an all-zero
                                        // matrix uses addStickerDefault only when the item was
                                        // re-edited.
                                        if (PremiumManager.getInstance().getMode() == 1) {
                                            if (isZeroMatrix(imageStickerJson2.getValues())) {
                                                // Note that the canvas width and height are passed
                                                // here, not the sticker's width2 and height2; the
                                                // sticker size is already baked into the bitmap.
                                                this.imageStickerView.addSticker(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            } else {
                                                this.imageStickerView.addStickerDefault(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            }
                                        } else if (isZeroMatrix(imageStickerJson2.getValues())) {
                                            if (imageStickerJson2.getReEdited()) {
                                                this.imageStickerView.addStickerDefault(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            } else {
                                                this.imageStickerView.addSticker(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            }
                                        } else {
                                            this.imageStickerView.addStickerDefault(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                        }
                                    }
                                } else if (imageStickerJson2.getImageStickerImage().startsWith("http://") || imageStickerJson2.getImageStickerImage().startsWith("https://") || imageStickerJson2.getImageStickerImage().startsWith("file://")) {
                                    // Asynchronous loads do not increment stickerCounter here, so
                                    // their ids are assigned whenever the callbacks run. That can
                                    // happen after later synchronous stickers have taken ids. The
                                    // trailing 0 or 1 tells the callback whether the URL was used
                                    // as given or prefixed.
                                    this.imageLoader.load(imageStickerJson2.getImageStickerImage(), new ImageStickerCallback(this, width2, height2, imageStickerJson, imageStickerJson2, xPos, yPos, width, height, angle, 0), new ErrorCallback(10), LoadPriority.IMMEDIATE);
                                } else if (json.getIsOffline().intValue() == 0) {
                                    String tag = ApiEndpoints.TAG;
                                    imageStickerJson2.getImageStickerImage();
                                    this.imageLoader.load(ApiEndpoints.RESOURCE_BASE_URL + imageStickerJson2.getImageStickerImage(), new ImageStickerCallback(this, width2, height2, imageStickerJson, imageStickerJson2, xPos, yPos, width, height, angle, 1), new ErrorCallback(11), LoadPriority.IMMEDIATE);
                                } else {
                                    // The asset stream is opened here, and a missing asset throws
                                    // into the catch, which stops the rest of the load. The final
                                    // true passed to the add call marks asset-based stickers, as
                                    // opposed to file-based ones, which pass false.
                                    StickerDrawable stickerDrawable2 = new StickerDrawable(Drawable.createFromStream(this.activity.getAssets().open(imageStickerJson2.getImageStickerImage()), null), width2, height2);
                                    this.stickerCounter++;
                                    this.template.getImageStickerJson().get(imageStickerJson.indexOf(imageStickerJson2)).setId(this.stickerCounter);
                                    stickerDrawable2.setImagePath(imageStickerJson2.getImageStickerImage());
                                    stickerDrawable2.setImageOpacity(imageStickerJson2.getOpacity());
                                    if (PremiumManager.getInstance().getMode() == 1) {
                                        if (isZeroMatrix(imageStickerJson2.getValues())) {
                                            this.imageStickerView.addSticker(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        } else {
                                            this.imageStickerView.addStickerDefault(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        }
                                    } else if (isZeroMatrix(imageStickerJson2.getValues())) {
                                        if (imageStickerJson2.getReEdited()) {
                                            this.imageStickerView.addStickerDefault(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        } else {
                                            this.imageStickerView.addSticker(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        }
                                    } else {
                                        this.imageStickerView.addStickerDefault(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                    }
                                }
                            }
                        }
                    }
                }
                if (json.getStickerJson() != null) {
                    ArrayList<StickerJson> stickerJson = json.getStickerJson();
                    if (stickerJson != null && stickerJson.size() > 0) {
                        stickerJson.toString();
                        for (StickerJson stickerJson2 : stickerJson) {
                            if (stickerJson2 != null && stickerJson2.getStickerImage() != null && stickerJson2.getStickerImage().length() > 0) {
                                float width3 = stickerJson2.getWidth();
                                float height3 = stickerJson2.getHeight();
                                float xPos2 = stickerJson2.getXPos();
                                float yPos3 = stickerJson2.getYPos();
                                double angle2 = stickerJson2.getAngle();
                                if (stickerJson2.getStickerImage().startsWith("file://")) {
                                    // Bitmap.createBitmap is called on the decode result before
                                    // the null check, so a file that cannot be decoded throws
                                    // instead of being skipped.
                                    this.bitmapBottom = Bitmap.createBitmap(BitmapFactory.decodeFile(stickerJson2.getStickerImage().replace("file://", "")));
                                    if (this.bitmapBottom != null) {
                                        StickerDrawable stickerDrawable3 = new StickerDrawable(new BitmapDrawable(getResources(), this.bitmapBottom), width3, height3);
                                        this.stickerCounter++;
                                        this.template.getStickerJson().get(stickerJson.indexOf(stickerJson2)).setId(this.stickerCounter);
                                        stickerDrawable3.setImagePath(stickerJson2.getStickerImage());
                                        stickerDrawable3.setOpacity(stickerJson2.getOpacity());
                                        // A sticker is colour-changeable only when it has a
                                        // non-empty colour. The flag is stored both on the json
                                        // item and on the drawable, so the two stay consistent.
                                        stickerJson2.setStickerColorChange(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                        stickerDrawable3.setColorChangeable(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                        stickerDrawable3.setStickerVisible(stickerJson2.getStickerVisible());
                                        if (!(stickerJson2.getColor() == null || stickerJson2.getColor().isEmpty())) {
                                            stickerJson2.getColor();
                                            // The colour is normalised with a leading hash before
                                            // parsing. An invalid value throws and aborts the
                                            // remaining load.
                                            stickerDrawable3.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerJson2.getColor())));
                                        }
                                        if (PremiumManager.getInstance().getMode() == 1) {
                                            if (isZeroMatrix(stickerJson2.getValues())) {
                                                this.stickerView.addSticker(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            } else {
                                                this.stickerView.addStickerDefault(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            }
                                        } else if (isZeroMatrix(stickerJson2.getValues())) {
                                            if (stickerJson2.getReEdited()) {
                                                this.stickerView.addStickerDefault(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            } else {
                                                this.stickerView.addSticker(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            }
                                        } else {
                                            this.stickerView.addStickerDefault(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                        }
                                    }
                                } else if (stickerJson2.getStickerImage().startsWith("http://") || stickerJson2.getStickerImage().startsWith("https://") || stickerJson2.getStickerImage().startsWith("file://")) {
                                    this.imageLoader.load(stickerJson2.getStickerImage(), new StickerLoadCallback2(this, width3, height3, stickerJson, stickerJson2, xPos2, yPos3, width, height, angle2, 0), new ErrorCallback(12), LoadPriority.IMMEDIATE);
                                } else if (json.getIsOffline().intValue() == 0) {
                                    String tag = ApiEndpoints.TAG;
                                    stickerJson2.getStickerImage();
                                    this.imageLoader.load(ApiEndpoints.RESOURCE_BASE_URL + stickerJson2.getStickerImage(), new StickerLoadCallback2(this, width3, height3, stickerJson, stickerJson2, xPos2, yPos3, width, height, angle2, 1), new ErrorCallback(13), LoadPriority.IMMEDIATE);
                                } else {
                                    StickerDrawable stickerDrawable4 = new StickerDrawable(Drawable.createFromStream(this.activity.getAssets().open(stickerJson2.getStickerImage()), null));
                                    this.stickerCounter++;
                                    this.template.getStickerJson().get(stickerJson.indexOf(stickerJson2)).setId(this.stickerCounter);
                                    stickerDrawable4.setImagePath(stickerJson2.getStickerImage());
                                    stickerDrawable4.setOpacity(stickerJson2.getOpacity());
                                    stickerJson2.setStickerColorChange(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                    stickerDrawable4.setColorChangeable(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                    stickerDrawable4.setStickerVisible(stickerJson2.getStickerVisible());
                                    if (!(stickerJson2.getColor() == null || stickerJson2.getColor().isEmpty())) {
                                        stickerJson2.getColor();
                                        stickerDrawable4.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerJson2.getColor())));
                                    }
                                    if (PremiumManager.getInstance().getMode() == 1) {
                                        if (isZeroMatrix(stickerJson2.getValues())) {
                                            this.stickerView.addSticker(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        } else {
                                            this.stickerView.addStickerDefault(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        }
                                    } else if (isZeroMatrix(stickerJson2.getValues())) {
                                        if (stickerJson2.getReEdited()) {
                                            this.stickerView.addStickerDefault(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        } else {
                                            this.stickerView.addSticker(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        }
                                    } else {
                                        this.stickerView.addStickerDefault(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                    }
                                }
                            }
                        }
                    }
                }
                // Texts have no empty-list guard; an empty list simply does not loop.
                if (json.getTextJson() != null) {
                    ArrayList<TextJson> textJson = json.getTextJson();
                    for (TextJson textJson2 : textJson) {
                        if (textJson2 != null && textJson2.getText() != null && textJson2.getText().length() > 0) {
                            TextSticker textSticker;
                            // A text missing either position is placed purely by its stored 3x3
                            // matrix, using addTextStickerPlain. Otherwise it is placed from its
                            // position and angle on the canvas size.
                            if (textJson2.getXPos() == null || textJson2.getYPos() == null) {
                                textSticker = createStickerText(textJson2);
                                Matrix matrix = new Matrix();
                                matrix.setValues(textJson2.getValues());
                                textSticker.applyMatrix(matrix);
                                this.stickerCounter++;
                                this.template.getTextJson().get(textJson.indexOf(textJson2)).setId(this.stickerCounter);
                                this.textStickerView.addTextStickerPlain(textSticker, this.stickerCounter);
                                matrix.toString();
                            } else {
                                textJson2.toString();
                                textSticker = createStickerText(textJson2);
                                float xPos3 = textJson2.getXPos();
                                float yPos4 = textJson2.getYPos();
                                double angle3 = textJson2.getAngle();
                                this.stickerCounter++;
                                this.template.getTextJson().get(textJson.indexOf(textJson2)).setId(this.stickerCounter);
                                this.textStickerView.addText(textSticker, this.stickerCounter, xPos3, yPos4, width, height, angle3);
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                showErrorMessage(getString(com.invitationcardmaker.videomaker.R.string.err_process_img));
            }
            // This still runs after a caught error, so the current template is recorded even when
            // only partly loaded. Each call appends another entry to templates.
            shakeStickerViews();
            this.template.toString();
            this.templates.add(this.template);
        }
    }
}
