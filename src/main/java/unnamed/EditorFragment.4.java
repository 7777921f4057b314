package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {
    public Bitmap bitmapCache3 = null;
    public Activity activity;
    public DataManager dataHolder;
    public boolean isEditing;
    public boolean hasChanges;
    public HapticImageView addStickerButton;
    public ImageView backgroundImageView;
    public String backgroundPath = "";
    public Bitmap bitmapCache1 = null;
    public Bitmap bitmapCache2 = null;
    public Bitmap bitmapMask = null;
    public Bitmap bitmapPreview = null;
    public HapticLinearLayout containerLayout;
    public LinearLayout container;
    public String cropPath;
    public String audioUrl = "";
    public String cachedJson;
    public String videoPath2;
    public float cropRatio;
    public boolean hasError2;
    public Bitmap bitmapCache5 = null;
    public MyCardViewNew cardView;
    public boolean isDirty;
    public boolean isVideoBackground;
    public ImageLoader2 imageLoader;
    public TemplateJson template;
    public TemplateJson canvasView;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public HapticTextView saveButton;
    public StickerView stickerView;
    public ImageView previewImage;
    public static float canvasScale;

    /**
     * Applies one incremental change from the template to the three sticker layers and the
     * background. The change set covers the changed image sticker, the changed sticker, the
     * changed text, and the changed layer order. Status codes mean 1 remove, 2 update an existing
     * entry, 3 add a new entry, and 4 select the entry and refresh its drawable. A null template
     * does nothing at all.
     */
    public final void applyTemplate2(TemplateJson template) {
        Gson gson = new Gson();
        gson.toJson(template);
        if (template != null) {
            try {
                if (template.getBackgroundJson() != null) {
                    if (template.getBackgroundJson().getBackgroundImage() != null && template.getBackgroundJson().getBackgroundImage().length() > 0) {
                        String fileExtension = FileUtils.getFileExtension(template.getBackgroundJson().getBackgroundImage());
                        // Absolute URLs and file URIs are used as given. Bare names are resolved
                        // below, depending on the offline flag and on whether the extension is
                        // mp4.
                        if (template.getBackgroundJson().getBackgroundImage().startsWith("http://") || template.getBackgroundJson().getBackgroundImage().startsWith("https://") || template.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                            backgroundPath = template.getBackgroundJson().getBackgroundImage();
                        } else if (template.getIsOffline() == 0) {
                            if (fileExtension.equals("mp4")) {
                                backgroundPath = ApiEndpoints.VIDEO_BASE_URL + template.getBackgroundJson().getBackgroundImage();
                            } else {
                                backgroundPath = ApiEndpoints.RESOURCE_BASE_URL + template.getBackgroundJson().getBackgroundImage();
                                loadPreviewImage(backgroundImageView, ApiEndpoints.RESOURCE_BASE_URL + template.getBackgroundJson().getBackgroundImage());
                            }
                        } else if (fileExtension.equals("mp4")) {
                            backgroundPath = ApiEndpoints.VIDEO_BASE_URL + template.getBackgroundJson().getBackgroundImage();
                        } else {
                            backgroundPath = template.getBackgroundJson().getBackgroundImage();
                            loadPreviewImage(backgroundImageView, template.getBackgroundJson().getBackgroundImage());
                        }
                        // The mp4 test reuses the extension taken from the raw value, before any
                        // prefixing. Videos go to loadVideoDuration; every image path is loaded a
                        // second time here after the branch-specific load above.
                        if (fileExtension.equals("mp4")) {
                            loadVideoDuration(backgroundPath, false);
                        } else {
                            loadPreviewImage(backgroundImageView, backgroundPath);
                        }
                    } else {
                        // With no background image, the old bitmap and path are cleared first. A
                        // stale image would otherwise cover the color set next.
                        backgroundImageView.setImageBitmap(null);
                        backgroundPath = "";
                        if (template.getBackgroundJson().getBackgroundColor() != null && !template.getBackgroundJson().getBackgroundColor().isEmpty()) {
                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // string. That exception lands in the outer catch, which shows the
                            // processing error and skips the rest of the change.
                            backgroundImageView.setBackgroundColor(Color.parseColor(template.getBackgroundJson().getBackgroundColor()));
                        } else {
                            backgroundImageView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }
                float templateWidth = template.getWidth();
                float templateHeight = template.getHeight();
                // A zero width or height would make the aspect ratio below divide by zero and give
                // a degenerate canvas. Returning here also skips the clone and the background task
                // at the end.
                if (templateWidth == 0.0f || templateHeight == 0.0f) {
                    showErrorMessage(getString(R.string.err_process_img));
                    return;
                }
                // All three sticker layers get the same logical canvas size. This lets the
                // positions stored in template units map the same way on every layer.
                imageStickerView.setCanvasSize(templateWidth, templateHeight);
                stickerView.setCanvasSize(templateWidth, templateHeight);
                textStickerView.setCanvasSize(templateWidth, templateHeight);
                // The ratio is width over height. For example, 1080 by 1920 gives 0.5625.
                cardView.setAspectRatio(templateWidth / templateHeight, templateWidth, templateHeight);
                cardView.setRestartActivity(this);

                if (template.getImageStickerJson() != null && template.getChangedImageStickerJson() != null) {
                    ArrayList imageStickerList = template.getImageStickerJson();
                    ImageStickerJson stickerJson = template.getChangedImageStickerJson();
                    int status = stickerJson.getStatus();
                    // Status 1 removes the sticker by id only and leaves the list in the template
                    // untouched.
                    if (status == 1) {
                        imageStickerView.removeSticker(stickerJson.getId());
                    } else if (status == 2) {
                        // Binary search only finds the entry if the image sticker list is already
                        // sorted by the key that this FontComparator compares. The probe object
                        // carries only the changed sticker's id, so the comparator must order by
                        // id alone for the lookup to match.
                        int nPos = Collections.binarySearch(imageStickerList, new ImageStickerJson(template.getChangedImageStickerJson().getId()), new FontComparator(8));
                        ImageStickerJson stickerJsonRes1 = (ImageStickerJson) imageStickerList.get(nPos);
                        // A sticker that has not been re-edited is removed and then inserted again
                        // at its stored position. A re-edited sticker is rebuilt only if the view
                        // already holds it.
                        if (!stickerJsonRes1.getReEdited()) {
                            imageStickerView.removeSticker(stickerJsonRes1.getId());
                            if (stickerJsonRes1.getImageStickerImage() != null && stickerJsonRes1.getImageStickerImage().length() > 0) {
                                float width = stickerJsonRes1.getWidth();
                                float height = stickerJsonRes1.getHeight();
                                float left = stickerJsonRes1.getXPos();
                                float top = stickerJsonRes1.getYPos();
                                double rotation = stickerJsonRes1.getAngle();
                                // A file URI is decoded straight from disk after the scheme prefix
                                // is removed. If decoding fails, the scaled bitmap is null and the
                                // sticker is simply not re-added.
                                if (stickerJsonRes1.getImageStickerImage().startsWith("file://")) {
                                    String filePath = stickerJsonRes1.getImageStickerImage().replace("file://", "");
                                    bitmapMask = AppUtils.scaleBitmap(BitmapFactory.decodeFile(filePath), width, height);
                                    if (bitmapMask != null) {
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapMask);
                                        StickerDrawable drawable3 = new StickerDrawable(bitmapDrawable);
                                        // The id is removed a second time just before the insert,
                                        // so only one sticker with this id exists afterwards.
                                        imageStickerView.removeSticker(stickerJsonRes1.getId());
                                        drawable3.setImagePath(stickerJsonRes1.getImageStickerImage());
                                        drawable3.setOpacity(stickerJsonRes1.getOpacity());
                                        imageStickerView.insertSticker(drawable3, stickerJsonRes1.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, false);
                                    }
                                } else if (!stickerJsonRes1.getImageStickerImage().startsWith("http://") && !stickerJsonRes1.getImageStickerImage().startsWith("https://")) {
                                    if (template.getIsOffline() == 0) {
                                        // Remote loads finish asynchronously through
                                        // ImageStickerLoadCallback. The last constructor argument
                                        // tells the callback which of the branches in this method
                                        // started the load, so each call site passes its own code.
                                        imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + stickerJsonRes1.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerJsonRes1, width, height, left, top, templateWidth, templateHeight, rotation, 1), new ErrorCallback(18), Priority.IMMEDIATE);
                                    } else {
                                        // AssetManager.open throws IOException when the asset is
                                        // missing. That is caught by the outer handler, which
                                        // aborts the rest of this change.
                                        Drawable drawable4 = Drawable.createFromStream(activity.getAssets().open(stickerJsonRes1.getImageStickerImage()), null);
                                        StickerDrawable drawable3 = new StickerDrawable(drawable4, width, height);
                                        drawable3.setImagePath(stickerJsonRes1.getImageStickerImage());
                                        drawable3.setOpacity(stickerJsonRes1.getOpacity());
                                        imageStickerView.removeSticker(stickerJsonRes1.getId());
                                        // The last argument is true for asset-backed drawables and
                                        // false for bitmaps decoded from files, here and in every
                                        // other insert and add call below.
                                        imageStickerView.insertSticker(drawable3, stickerJsonRes1.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, true);
                                    }
                                } else {
                                    imageLoader.loadImage(stickerJsonRes1.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerJsonRes1, width, height, left, top, templateWidth, templateHeight, rotation, 0), new ErrorCallback(17), Priority.IMMEDIATE);
                                }
                            }
                        } else if (imageStickerView.findSticker(stickerJsonRes1.getId()) != null && stickerJsonRes1.getImageStickerImage() != null && stickerJsonRes1.getImageStickerImage().length() > 0) {
                            float width = stickerJsonRes1.getWidth();
                            float height = stickerJsonRes1.getHeight();
                            float left = stickerJsonRes1.getXPos();
                            float top = stickerJsonRes1.getYPos();
                            double rotation = stickerJsonRes1.getAngle();
                            if (stickerJsonRes1.getImageStickerImage().startsWith("file://")) {
                                String filePath = stickerJsonRes1.getImageStickerImage().replace("file://", "");
                                bitmapPreview = AppUtils.scaleBitmap(BitmapFactory.decodeFile(filePath), width, height);
                                if (bitmapPreview != null) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapPreview);
                                    imageStickerView.removeSticker(stickerJsonRes1.getId());
                                    StickerDrawable drawable1 = new StickerDrawable(bitmapDrawable);
                                    drawable1.setImagePath(stickerJsonRes1.getImageStickerImage());
                                    drawable1.setOpacity(stickerJsonRes1.getOpacity());
                                    // The update path uses addSticker, while the non-re-edited
                                    // path uses insertSticker. The choice of method decides how
                                    // the sticker is placed in the layer.
                                    imageStickerView.addSticker(drawable1, stickerJsonRes1.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, false);
                                }
                            } else if (!stickerJsonRes1.getImageStickerImage().startsWith("http://") && !stickerJsonRes1.getImageStickerImage().startsWith("https://")) {
                                if (template.getIsOffline() == 0) {
                                    imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + stickerJsonRes1.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerJsonRes1, width, height, left, top, templateWidth, templateHeight, rotation, 3), new ErrorCallback(20), Priority.IMMEDIATE);
                                } else {
                                    Drawable drawable2 = Drawable.createFromStream(activity.getAssets().open(stickerJsonRes1.getImageStickerImage()), null);
                                    StickerDrawable drawable = new StickerDrawable(drawable2, width, height);
                                    imageStickerView.removeSticker(stickerJsonRes1.getId());
                                    drawable.setImagePath(stickerJsonRes1.getImageStickerImage());
                                    drawable.setOpacity(stickerJsonRes1.getOpacity());
                                    imageStickerView.addSticker(drawable, stickerJsonRes1.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, true);
                                }
                            } else {
                                imageLoader.loadImage(stickerJsonRes1.getImageStickerImage(), new ImageStickerLoadCallback(this, stickerJsonRes1, width, height, left, top, templateWidth, templateHeight, rotation, 2), new ErrorCallback(19), Priority.IMMEDIATE);
                            }
                        }
                    } else if (status == 3) {
                        // A new image sticker with a null or empty image name adds nothing.
                        if (stickerJson.getImageStickerImage() != null && stickerJson.getImageStickerImage().length() > 0) {
                            float width = stickerJson.getWidth();
                            float height = stickerJson.getHeight();
                            float left = stickerJson.getXPos();
                            float yPos = stickerJson.getYPos();
                            double angle = stickerJson.getAngle();
                            if (stickerJson.getImageStickerImage().startsWith("file://")) {
                                String filePath = stickerJson.getImageStickerImage().replace("file://", "");
                                bitmapCache3 = AppUtils.scaleBitmap(BitmapFactory.decodeFile(filePath), width, height);
                                if (bitmapCache3 != null) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapCache3);
                                    StickerDrawable drawable = new StickerDrawable(bitmapDrawable);
                                    drawable.setImagePath(stickerJson.getImageStickerImage());
                                    drawable.setOpacity(stickerJson.getOpacity());
                                    imageStickerView.addSticker(drawable, stickerJson.getId(), left, yPos, templateWidth, templateHeight, canvasScale, angle, false);
                                }
                            } else if (!stickerJson.getImageStickerImage().startsWith("http://") && !stickerJson.getImageStickerImage().startsWith("https://")) {
                                if (template.getIsOffline() == 0) {
                                    // This constructor takes the size before the JSON object,
                                    // unlike the update calls. The code 5 marks it as a new online
                                    // asset for the callback.
                                    imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + stickerJson.getImageStickerImage(), new ImageStickerLoadCallback(this, width, height, stickerJson, left, yPos, templateWidth, templateHeight, angle, 5), new ErrorCallback(22), Priority.IMMEDIATE);
                                } else {
                                    Drawable drawable = Drawable.createFromStream(activity.getAssets().open(stickerJson.getImageStickerImage()), null);
                                    StickerDrawable drawable1 = new StickerDrawable(drawable, width, height);
                                    drawable1.setImagePath(stickerJson.getImageStickerImage());
                                    drawable1.setOpacity(stickerJson.getOpacity());
                                    imageStickerView.addSticker(drawable1, stickerJson.getId(), left, yPos, templateWidth, templateHeight, canvasScale, angle, true);
                                }
                            } else {
                                imageLoader.loadImage(stickerJson.getImageStickerImage(), new ImageStickerLoadCallback(this, width, height, stickerJson, left, yPos, templateWidth, templateHeight, angle, 4), new ErrorCallback(21), Priority.IMMEDIATE);
                            }
                        }
                    } else if (status == 4) {
                        // This is the same id lookup as for status 2, here with FontComparator(7).
                        // The result is used directly as an index, so the changed id has to be
                        // present in the sorted list.
                        int nPos = Collections.binarySearch(imageStickerList, new ImageStickerJson(template.getChangedImageStickerJson().getId()), new FontComparator(7));
                        ImageStickerJson stickerJsonRes1 = (ImageStickerJson) imageStickerList.get(nPos);
                        imageStickerView.setCurrentSticker(stickerJsonRes1.getId());
                        updateStickerDrawable(stickerJsonRes1.getImageStickerImage(), imageStickerView);
                    }
                }

                // Both halves of the condition test the changed sticker. If the sticker list
                // itself is null, the binary search in status 2 or 4 will throw, and the outer
                // catch will handle it.
                if (template.getChangedStickerJson() != null && template.getChangedStickerJson() != null) {
                    ArrayList stickerList1 = template.getStickerJson();
                    StickerJson stickerChanged2 = template.getChangedStickerJson();
                    int command2 = stickerChanged2.getStatus();
                    if (command2 == 1) {
                        stickerView.removeSticker(stickerChanged2.getId());
                    } else if (command2 == 2) {
                        // The sticker list is searched the same way as the image sticker list.
                        // FontComparator(10) must order StickerJson entries by the same key the
                        // list is sorted on, or the index returned will not point at the changed
                        // sticker.
                        int extraIndex2 = Collections.binarySearch(stickerList1, new StickerJson(template.getChangedStickerJson().getId()), new FontComparator(10));
                        StickerJson updatedSticker2 = (StickerJson) stickerList1.get(extraIndex2);
                        if (updatedSticker2.getReEdited()) {
                            Sticker sticker2 = stickerView.findSticker(updatedSticker2.getId());
                            if (sticker2 != null && updatedSticker2.getStickerImage() != null && updatedSticker2.getStickerImage().length() > 0) {
                                float width = updatedSticker2.getWidth();
                                float height = updatedSticker2.getHeight();
                                float left = updatedSticker2.getXPos();
                                float top = updatedSticker2.getYPos();
                                double rotation = updatedSticker2.getAngle();
                                if (updatedSticker2.getStickerImage().startsWith("file://")) {
                                    String filePath = updatedSticker2.getStickerImage().replace("file://", "");
                                    // The file sticker is copied with createBitmap without
                                    // scaling. The width and height go to the StickerDrawable
                                    // instead. A failed decode passes null to createBitmap, which
                                    // throws rather than reaching the null check.
                                    bitmapCache2 = Bitmap.createBitmap(BitmapFactory.decodeFile(filePath));
                                    if (bitmapCache2 != null) {
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapCache2);
                                        stickerView.removeSticker(updatedSticker2.getId());
                                        StickerDrawable drawable = new StickerDrawable(bitmapDrawable, width, height);
                                        drawable.setImagePath(updatedSticker2.getStickerImage());
                                        drawable.setOpacity(updatedSticker2.getOpacity());
                                        drawable.setColorChangeEnabled(updatedSticker2.getStickerColorChange());
                                        drawable.setStickerVisible(updatedSticker2.getStickerVisible());
                                        // A color is applied only when color change is enabled and
                                        // a non-empty color is given. The first formatColor call's
                                        // result is discarded; only the second one is parsed.
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.formatColor(updatedSticker2.getColor());
                                            drawable.setColor(Color.parseColor(ShareUtils.formatColor(updatedSticker2.getColor())));
                                        }
                                        stickerView.addSticker(drawable, updatedSticker2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, false);
                                    }
                                } else if (!updatedSticker2.getStickerImage().startsWith("http://") && !updatedSticker2.getStickerImage().startsWith("https://")) {
                                    if (template.getIsOffline() == 0) {
                                        imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + updatedSticker2.getStickerImage(), new StickerLoadCallback(this, updatedSticker2, width, height, left, top, templateWidth, templateHeight, rotation, 5), new ErrorCallback(26), Priority.IMMEDIATE);
                                    } else {
                                        Drawable drawable1 = Drawable.createFromStream(activity.getAssets().open(updatedSticker2.getStickerImage()), null);
                                        StickerDrawable sticker1 = new StickerDrawable(drawable1, width, height);
                                        stickerView.removeSticker(updatedSticker2.getId());
                                        sticker1.setImagePath(updatedSticker2.getStickerImage());
                                        sticker1.setOpacity(updatedSticker2.getOpacity());
                                        sticker1.setColorChangeEnabled(updatedSticker2.getStickerColorChange());
                                        sticker1.setStickerVisible(updatedSticker2.getStickerVisible());
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.formatColor(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.formatColor(updatedSticker2.getColor())));
                                        }
                                        stickerView.addSticker(sticker1, updatedSticker2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, true);
                                    }
                                } else {
                                    imageLoader.loadImage(updatedSticker2.getStickerImage(), new StickerLoadCallback(this, updatedSticker2, width, height, left, top, templateWidth, templateHeight, rotation, 4), new ErrorCallback(25), Priority.IMMEDIATE);
                                }
                            }
                        } else {
                            // A sticker that has not been re-edited is removed before it is
                            // rebuilt. If the image name is empty, it stays removed.
                            stickerView.removeSticker(updatedSticker2.getId());
                            if (updatedSticker2.getStickerImage() != null && updatedSticker2.getStickerImage().length() > 0) {
                                float width = updatedSticker2.getWidth();
                                float height = updatedSticker2.getHeight();
                                float left = updatedSticker2.getXPos();
                                float top = updatedSticker2.getYPos();
                                double rotation = updatedSticker2.getAngle();
                                if (updatedSticker2.getStickerImage().startsWith("file://")) {
                                    String filePath = updatedSticker2.getStickerImage().replace("file://", "");
                                    bitmapCache1 = Bitmap.createBitmap(BitmapFactory.decodeFile(filePath));
                                    if (bitmapCache1 != null) {
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapCache1);
                                        StickerDrawable sticker1 = new StickerDrawable(bitmapDrawable, width, height);
                                        stickerView.removeSticker(updatedSticker2.getId());
                                        sticker1.setImagePath(updatedSticker2.getStickerImage());
                                        sticker1.setOpacity(updatedSticker2.getOpacity());
                                        sticker1.setColorChangeEnabled(updatedSticker2.getStickerColorChange());
                                        sticker1.setStickerVisible(updatedSticker2.getStickerVisible());
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.formatColor(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.formatColor(updatedSticker2.getColor())));
                                        }
                                        stickerView.insertSticker(sticker1, updatedSticker2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, false);
                                    }
                                } else if (!updatedSticker2.getStickerImage().startsWith("http://") && !updatedSticker2.getStickerImage().startsWith("https://")) {
                                    if (template.getIsOffline() == 0) {
                                        imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + updatedSticker2.getStickerImage(), new StickerLoadCallback(this, updatedSticker2, width, height, left, top, templateWidth, templateHeight, rotation, 3), new ErrorCallback(24), Priority.IMMEDIATE);
                                    } else {
                                        Drawable drawable = Drawable.createFromStream(activity.getAssets().open(updatedSticker2.getStickerImage()), null);
                                        StickerDrawable sticker1 = new StickerDrawable(drawable, width, height);
                                        sticker1.setImagePath(updatedSticker2.getStickerImage());
                                        sticker1.setOpacity(updatedSticker2.getOpacity());
                                        sticker1.setColorChangeEnabled(updatedSticker2.getStickerColorChange());
                                        sticker1.setStickerVisible(updatedSticker2.getStickerVisible());
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.formatColor(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.formatColor(updatedSticker2.getColor())));
                                        }
                                        stickerView.removeSticker(updatedSticker2.getId());
                                        stickerView.insertSticker(sticker1, updatedSticker2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, true);
                                    }
                                } else {
                                    imageLoader.loadImage(updatedSticker2.getStickerImage(), new StickerLoadCallback(this, updatedSticker2, width, height, left, top, templateWidth, templateHeight, rotation, 2), new ErrorCallback(23), Priority.IMMEDIATE);
                                }
                            }
                        }
                        // The style is applied right after the rebuild is started. For URL-backed
                        // stickers this happens before the asynchronous load has finished.
                        applyStickerStyle(null, updatedSticker2, true);
                    } else if (command2 == 3) {
                        if (stickerChanged2.getStickerImage() != null && stickerChanged2.getStickerImage().length() > 0) {
                            float width = stickerChanged2.getWidth();
                            float height = stickerChanged2.getHeight();
                            float left = stickerChanged2.getXPos();
                            float top = stickerChanged2.getYPos();
                            double rotation = stickerChanged2.getAngle();
                            if (stickerChanged2.getStickerImage().startsWith("file://")) {
                                String filePath = stickerChanged2.getStickerImage().replace("file://", "");
                                bitmapCache5 = Bitmap.createBitmap(BitmapFactory.decodeFile(filePath));
                                if (bitmapCache5 != null) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmapCache5);
                                    StickerDrawable drawable = new StickerDrawable(bitmapDrawable, width, height);
                                    drawable.setImagePath(stickerChanged2.getStickerImage());
                                    drawable.setOpacity(stickerChanged2.getOpacity());
                                    drawable.setColorChangeEnabled(stickerChanged2.getStickerColorChange());
                                    drawable.setStickerVisible(stickerChanged2.getStickerVisible());
                                    if (stickerChanged2.getStickerColorChange() && stickerChanged2.getColor() != null && !stickerChanged2.getColor().isEmpty()) {
                                        ShareUtils.formatColor(stickerChanged2.getColor());
                                        drawable.setColor(Color.parseColor(ShareUtils.formatColor(stickerChanged2.getColor())));
                                    }
                                    stickerView.addSticker(drawable, stickerChanged2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, false);
                                }
                            } else if (!stickerChanged2.getStickerImage().startsWith("http://") && !stickerChanged2.getStickerImage().startsWith("https://")) {
                                if (template.getIsOffline() == 0) {
                                    imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + stickerChanged2.getStickerImage(), new StickerLoadCallback(this, width, height, stickerChanged2, left, top, templateWidth, templateHeight, rotation, 7), new ErrorCallback(28), Priority.IMMEDIATE);
                                } else {
                                    Drawable drawable = Drawable.createFromStream(activity.getAssets().open(stickerChanged2.getStickerImage()), null);
                                    StickerDrawable sticker2 = new StickerDrawable(drawable, width, height);
                                    sticker2.setImagePath(stickerChanged2.getStickerImage());
                                    sticker2.setOpacity(stickerChanged2.getOpacity());
                                    sticker2.setColorChangeEnabled(stickerChanged2.getStickerColorChange());
                                    sticker2.setStickerVisible(stickerChanged2.getStickerVisible());
                                    if (stickerChanged2.getStickerColorChange() && stickerChanged2.getColor() != null && !stickerChanged2.getColor().isEmpty()) {
                                        ShareUtils.formatColor(stickerChanged2.getColor());
                                        sticker2.setColor(Color.parseColor(ShareUtils.formatColor(stickerChanged2.getColor())));
                                    }
                                    stickerView.addSticker(sticker2, stickerChanged2.getId(), left, top, templateWidth, templateHeight, canvasScale, rotation, true);
                                }
                            } else {
                                imageLoader.loadImage(stickerChanged2.getStickerImage(), new StickerLoadCallback(this, width, height, stickerChanged2, left, top, templateWidth, templateHeight, rotation, 6), new ErrorCallback(27), Priority.IMMEDIATE);
                            }
                            // The style is applied only when the new sticker has an image. A new
                            // sticker without an image gets no style.
                            applyStickerStyle(null, stickerChanged2, true);
                        }
                    } else if (command2 == 4) {
                        int extraIndex2 = Collections.binarySearch(stickerList1, new StickerJson(template.getChangedStickerJson().getId()), new FontComparator(9));
                        StickerJson updatedSticker2 = (StickerJson) stickerList1.get(extraIndex2);
                        // Status 4 for a regular sticker selects and refreshes it on the image
                        // sticker view, not on stickerView.
                        imageStickerView.setCurrentSticker(updatedSticker2.getId());
                        updateStickerDrawable(updatedSticker2.getStickerImage(), imageStickerView);
                        applyStickerStyle(null, updatedSticker2, true);
                    }
                }

                if (template.getTextJson() != null && template.getChangedTextJson() != null) {
                    ArrayList textStickerList1 = template.getTextJson();
                    TextJson textStickerChanged3 = template.getChangedTextJson();
                    int command3 = textStickerChanged3.getStatus();
                    if (command3 == 1) {
                        textStickerView.removeSticker(textStickerChanged3.getId());
                    } else if (command3 == 2) {
                        // Text stickers are looked up by id in the text list with
                        // FontComparator(11). The list must already be sorted by that comparator's
                        // key.
                        int extraIndex3 = Collections.binarySearch(textStickerList1, new TextJson(template.getChangedTextJson().getId()), new FontComparator(11));
                        TextJson updatedText3 = (TextJson) textStickerList1.get(extraIndex3);
                        // The old text sticker is always removed first, whichever branch rebuilds
                        // it next.
                        textStickerView.removeSticker(updatedText3.getId());
                        // A re-edited text is restored from its full 3x3 matrix, given as 9
                        // values. Otherwise it is placed from its x, y and angle alone, so any
                        // scale held only in the matrix is lost.
                        if (updatedText3.getReEdited()) {
                            TextSticker sticker3 = createStickerText(updatedText3);
                            Matrix matrix3 = new Matrix();
                            matrix3.setValues(updatedText3.getValues());
                            sticker3.setMatrix(matrix3);
                            textStickerView.addStickerWithMatrix(sticker3, updatedText3.getId());
                            float[] values = new float[9];
                            matrix3.getValues(values);
                            String matrixString = matrix3.toString();
                            boolean matrixIdentity = matrix3.isIdentity();
                        } else {
                            updatedText3.toString();
                            TextSticker sticker3 = createStickerText(updatedText3);
                            float left = updatedText3.getXPos();
                            float top = updatedText3.getYPos();
                            double rotation = updatedText3.getAngle();
                            textStickerView.addTextSticker(sticker3, updatedText3.getId(), left, top, templateWidth, templateHeight, rotation);
                        }
                        applyStickerStyle(updatedText3, null, true);
                    } else if (command3 == 3) {
                        // A new text always takes the matrix path, so its values array must hold
                        // the 9 matrix entries.
                        TextSticker sticker3 = createStickerText(textStickerChanged3);
                        Matrix matrix3 = new Matrix();
                        matrix3.setValues(textStickerChanged3.getValues());
                        sticker3.setMatrix(matrix3);
                        textStickerView.addStickerWithMatrix(sticker3, textStickerChanged3.getId());
                        matrix3.toString();
                        applyStickerStyle(textStickerChanged3, null, true);
                    }
                }

                // Layer moves are replayed in list order, so each swap acts on the result of the
                // swaps before it. Reordering the position list changes the final stacking.
                if (template.getChangedLayerJson() != null && template.getChangedLayerJson().getLayerPositionList() != null && template.getChangedLayerJson().getLayerPositionList().size() != 0) {
                    // The clone lets the swaps reorder a separate list object, so the template's
                    // own sticker list order stays as it is. The elements themselves are shared,
                    // not copied.
                    ArrayList newList = (ArrayList) template.getStickerJson().clone();
                    for (int i = 0; i < template.getChangedLayerJson().getLayerPositionList().size(); i++) {
                        int fromPosition = ((LayerPosition) template.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition();
                        int toPosition = ((LayerPosition) template.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition();
                        // The swap on the local list runs only when both positions are no larger
                        // than the list size. The view's swapLayers below runs on every entry
                        // either way.
                        if (newList.size() >= fromPosition && newList.size() >= toPosition) {
                            Collections.swap(newList, fromPosition, toPosition);
                        }
                        // The arguments go in reverse order to the list swap, as (to, from). A
                        // swap is symmetric, so for one exchange both orders give the same result.
                        stickerView.swapLayers(((LayerPosition) template.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition(), ((LayerPosition) template.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition());
                    }
                    refreshStickerList();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                showErrorMessage(getString(R.string.err_process_img));
            }
            // The clone is taken after the try block, so it runs even when applying the changes
            // threw partway through. If cloning fails, the stored template becomes null rather
            // than keeping the old one.
            TemplateJson copy;
            try {
                copy = template.clone();
            } catch (Throwable t) {
                t.toString();
                copy = null;
            }
            // From here on the fragment keeps its own copy, not the caller's instance. Later
            // changes to the argument do not reach this.template, except through any state the
            // clone shares.
            this.template = copy;
            // The list is refreshed again even when the layer block above already did so, so the
            // view reflects the stored copy.
            refreshStickerList();
            // The flag is set and the background task started whenever a template is given,
            // whether the background was a video or an image, and even after an error.
            isVideoBackground = true;
            runInBackground("");
        }
    }

}
