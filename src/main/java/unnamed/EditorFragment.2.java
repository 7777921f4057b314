package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.invitationcardmaker.videomaker.R;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseEditorFragment implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {

 public static float canvasScale;
 public HapticImageView redoButton;
 public EditorJson template;
 public HapticImageView audioButton;
 public HapticTextView saveButton;
 public ImageView backgroundImageView;
 public ExoPlayer player;
 public StickerView imageStickerView;
 public StickerView textStickerView;
 public ProgressBar progressBar2;
 public StickerView stickerView;
 public ProgressDialog progressDialog;
 public MyCardViewNew cardView;
 public HapticLinearLayout containerLayout;
 public ImageLoader2 imageLoader;
 public Activity activity;
 public ProgressBar exportProgressBar;
 public StyledPlayerView playerView;
 public CardView cardView2;
 public ImageView previewImage;
 public HapticImageView videoShowButton;
 public DataManager dataHolder;
 public HapticImageView layerButton;
 public ArrayList layerList = new ArrayList<>();
 public LayerPosition historyStack = new LayerPosition();
 public Bitmap bitmapCache4 = null;
 public Bitmap bitmapCache5 = null;
 public String videoPath = "";
 public String audioUrl = "";
 public String videoPath2;
 public String cropPath;
 public String cachedJson;
 public boolean isLoading;
 public boolean edited;
 public boolean isVideoBackground;
 public boolean isDirty;
 public boolean hasError2;
 public boolean isCropping;
 public boolean isMoveDialogShown;
 public int activeTab;
 public final DelayedRunnable afterAction;

 /**
  * The permission prompt is shown only while the base activity is alive, and its buttons lead to
  * app settings or cancel.
  */
 public static void showPermissionDialog(EditorFragment editorFragment) {
  if (ShareUtils.isContextAlive(editorFragment.baseActivity)) {
   ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel", "");
   confirmDialog.listener = new FragmentDialogCallback(editorFragment, 1);
   // Checked again because the dialog is built on this fragment's activity, which must still be
   // alive and have the fragment attached.
   if (ShareUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
    Dialog dialog = confirmDialog.createDialog(editorFragment.activity);
    if (dialog != null) {
     dialog.show();
    }
   }
  }
 }

 public static void refreshEditor(EditorFragment editorFragment) {
  if (ShareUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
   // The delayed work is posted to the UI thread, and only while the fragment is attached.
   editorFragment.activity.runOnUiThread(new DelayedRunnable(editorFragment, 2));
  }
 }

 /**
  * The pending callback is cancelled first, and the after-action then runs right away instead of
  * later.
  */
 public final void clearPendingAction() {
  cancelPendingRunnable();
  DelayedRunnable runnable = this.afterAction;
  if (runnable != null) {
   runnable.run();
  }
  // -1 marks that no tab is active.
  this.activeTab = -1;
 }

 public final void selectVideo(String str) {
  // An empty path, a dead activity or a detached fragment ends the call with no feedback.
  if (ShareUtils.isContextAlive(this.activity) && isAdded() && !str.isEmpty()) {
   if (FileUtils.isMp4File(str)) {
    if (!str.isEmpty()) {
     File file = new File(str);
     long duration = FileUtils.getVideoDuration(this.activity, file);
     // Size in whole kilobytes, rounded down. For example, 51200 bytes gives 50, which is not
     // below 50, so the file goes to the trimmer.
     long length = file.length() / 1024;
     // Clips under 4000 ms and under 50 KB are used directly. Anything larger goes to the trimmer
     // with request code 777, and its result comes back through the activity.
     if (duration < 4000 && length < 50) {
      // A zero duration or zero size means the file could not be read, so selection stops without
      // a message.
      if (duration == 0 || length == 0) {
       return;
      }
      this.edited = true;
      String path = FileUtils.normalizePath(str);
      this.videoPath = path;
      loadVideoDuration(path, true);
      return;
     }
     Intent intent = new Intent(this.activity, VideoTrimmerActivity.class);
     intent.putExtra("selected_video", str);
     this.activity.startActivityForResult(intent, 777);
     return;
    }
    Toast.makeText(this.activity, getString(R.string.toast_cannot_retrieve_selected_video), 0).show();
   } else {
    ShareUtils.showSnackbarText(this.activity, this.saveButton, "Please select mp4 video.");
   }
  }
 }

 @Override
 public final void hideProgress() {
  // The progress bar is hidden before any rewarded ad is offered, and the ad is offered only while
  // the activity is alive.
  View view = this.progressBar2;
  if (view != null) {
   view.setVisibility(View.GONE);
  }
  if (ShareUtils.isContextAlive(this.activity)) {
   AdManager.getInstance().showRewardedAd(this, this.activity);
  }
 }

 public final void applyTemplate(EditorJson json) {
  if (json != null) {
   try {
    // With no image, the background falls back to a plain colour and the video path is cleared, so
    // no stale video remains.
    if (json.getChangedBackgroundJson() != null) {
     if (json.getChangedBackgroundJson().getBackgroundImage() == null || json.getChangedBackgroundJson().getBackgroundImage().length() <= 0) {
      this.backgroundImageView.setImageBitmap(null);
      this.backgroundImageView.setBackgroundColor(Color.parseColor(json.getChangedBackgroundJson().getBackgroundColor()));
      this.videoPath = "";
     } else {
      String extension = FileUtils.getExtension(json.getBackgroundJson().getBackgroundImage());
      // Absolute http, https and file paths are used as given. Bare names get a server base URL
      // when the template is online, or stay as plain names when it is offline.
      if (!json.getChangedBackgroundJson().getBackgroundImage().startsWith("http://") && !json.getChangedBackgroundJson().getBackgroundImage().startsWith("https://") && !json.getChangedBackgroundJson().getBackgroundImage().startsWith("file://")) {
       // Online templates take the video base URL for mp4 files and the resource base URL for
       // everything else.
       if (json.getIsOffline().intValue() == 0) {
        // The hash test only narrows the check; equals("mp4") decides. An mp4 background is played
        // as video and anything else is shown as a still image.
        if (extension.hashCode() == 108273 && extension.equals("mp4")) {
         this.videoPath = ApiEndpoints.VIDEO_BASE_URL + json.getBackgroundJson().getBackgroundImage();
        } else {
         this.videoPath = ApiEndpoints.RESOURCE_BASE_URL + json.getBackgroundJson().getBackgroundImage();
        }
       } else if (extension.hashCode() != 108273 || !extension.equals("mp4")) {
        this.videoPath = json.getBackgroundJson().getBackgroundImage();
       } else {
        this.videoPath = ApiEndpoints.VIDEO_BASE_URL + json.getBackgroundJson().getBackgroundImage();
       }
      } else {
       this.videoPath = json.getChangedBackgroundJson().getBackgroundImage();
      }
      if (extension.hashCode() == 108273 && extension.equals("mp4")) {
       loadVideoDuration(this.videoPath, true);
      } else {
       loadPreviewImage(this.backgroundImageView, this.videoPath);
      }
     }
     // The background change is recorded only when a changed background is present.
     applyChange(12, json);
    }
    float width = json.getWidth();
    float height = json.getHeight();
    // A zero width or height stops here, before any canvas is sized, so the aspect ratio below
    // never divides by zero.
    if (height == 0.0f || width == 0.0f) {
     showMessage(getString(R.string.err_process_img));
     return;
    }
    // All three sticker layers share the template's canvas size, so positions stay consistent
    // across them.
    this.imageStickerView.setCanvasSize(width, height);
    this.stickerView.setCanvasSize(width, height);
    this.textStickerView.setCanvasSize(width, height);
    // Aspect ratio is width over height. For example, 1080 by 1920 gives 0.5625.
    this.cardView.setAspectRatio(width / height, width, height);
    if (json.getChangedImageStickerJson() != null) {
     ImageStickerJson changedImageStickerJson = json.getChangedImageStickerJson();
     // Only re-edited entries with a status are replayed. Status 1 adds, 2 updates, 3 removes and
     // 4 replaces the current sticker's drawable.
     if (changedImageStickerJson != null && changedImageStickerJson.getReEdited() && changedImageStickerJson.getStatus() != null) {
      switch (changedImageStickerJson.getStatus().intValue()) {
       case 1:
        if (!changedImageStickerJson.getImageStickerImage().startsWith("http://") && !changedImageStickerJson.getImageStickerImage().startsWith("https://")) {
         this.imageLoader.loadImage(FileUtils.normalizePath(changedImageStickerJson.getImageStickerImage()), new ImageSuccessCallback(this, changedImageStickerJson, width, height, 1), new ImageErrorCallback(0), Priority.IMMEDIATE);
        } else {
         this.imageLoader.loadImage(changedImageStickerJson.getImageStickerImage(), new ImageSuccessCallback(this, changedImageStickerJson, width, height, 0), new ErrorCallback(29), Priority.IMMEDIATE);
        }
        applyChange(0, json);
        break;
       case 2:
        // An update applies only when the sticker still exists on the view. Otherwise nothing is
        // redrawn and no change is recorded.
        if (this.imageStickerView.findSticker(changedImageStickerJson.getId()) != null) {
         if (changedImageStickerJson.getImageStickerImage() != null && changedImageStickerJson.getImageStickerImage().length() > 0) {
          float floatValue = changedImageStickerJson.getWidth();
          float floatValue2 = changedImageStickerJson.getHeight();
          float floatValue3 = changedImageStickerJson.getXPos();
          float floatValue4 = changedImageStickerJson.getYPos();
          double doubleValue = changedImageStickerJson.getAngle();
          if (changedImageStickerJson.getImageStickerImage().startsWith("file://")) {
           Bitmap scaledBitmap = AppUtils.scaleBitmap(BitmapFactory.decodeFile(changedImageStickerJson.getImageStickerImage().replace("file://", "")), floatValue, floatValue2);
           this.bitmapCache4 = scaledBitmap;
           // A failed decode leaves the old sticker in place. The change is still recorded below.
           if (scaledBitmap != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), this.bitmapCache4);
            // The old sticker is removed before the new one is added under the same id, so the id
            // never appears twice.
            this.imageStickerView.removeSticker(changedImageStickerJson.getId());
            StickerDrawable stickerDrawable = new StickerDrawable(bitmapDrawable);
            stickerDrawable.setDrawablePath(changedImageStickerJson.getImageStickerImage());
            stickerDrawable.setOpacity(changedImageStickerJson.getOpacity());
            this.imageStickerView.addSticker(stickerDrawable, changedImageStickerJson.getId(), floatValue3, floatValue4, width, height, canvasScale, doubleValue, false);
           }
          } else if (changedImageStickerJson.getImageStickerImage().startsWith("http://") || changedImageStickerJson.getImageStickerImage().startsWith("https://")) {
           this.imageLoader.loadImage(changedImageStickerJson.getImageStickerImage(), new ImageStickerLoadCallback(this, changedImageStickerJson, floatValue, floatValue2, floatValue3, floatValue4, width, height, doubleValue, 6), new ImageErrorCallback(1), Priority.IMMEDIATE);
          } else if (json.getIsOffline().intValue() == 0) {
           String str = ApiEndpoints.RESOURCE_BASE_URL + changedImageStickerJson.getImageStickerImage();
           this.imageLoader.loadImage(str, new ImageStickerLoadCallback(this, changedImageStickerJson, floatValue, floatValue2, floatValue3, floatValue4, width, height, doubleValue, 7), new ImageErrorCallback(2), Priority.IMMEDIATE);
          } else {
           // Offline bare names are read from the app's assets. A missing asset throws and lands
           // in the catch below.
           Drawable createFromStream = Drawable.createFromStream(this.activity.getAssets().open(changedImageStickerJson.getImageStickerImage()), null);
           StickerDrawable stickerDrawable2 = new StickerDrawable(createFromStream, floatValue, floatValue2);
           this.imageStickerView.removeSticker(changedImageStickerJson.getId());
           stickerDrawable2.setDrawablePath(changedImageStickerJson.getImageStickerImage());
           stickerDrawable2.setOpacity(changedImageStickerJson.getOpacity());
           this.imageStickerView.addSticker(stickerDrawable2, changedImageStickerJson.getId(), floatValue3, floatValue4, width, height, canvasScale, doubleValue, true);
          }
         }
         applyChange(3, json);
        }
        break;
       case 3:
        this.imageStickerView.removeSticker(changedImageStickerJson.getId());
        applyChange(2, json);
        break;
       case 4:
        this.imageStickerView.setCurrentSticker(changedImageStickerJson.getId());
        updateStickerDrawable(changedImageStickerJson.getImageStickerImage(), this.imageStickerView);
        applyChange(1, json);
        break;
      }
     }
    }
    if (json.getChangedStickerJson() != null) {
     StickerJson changedStickerJson = json.getChangedStickerJson();
     if (changedStickerJson != null && changedStickerJson.getReEdited() && changedStickerJson.getStatus() != null) {
      switch (changedStickerJson.getStatus().intValue()) {
       case 1:
        if (!changedStickerJson.getStickerImage().startsWith("http://") && !changedStickerJson.getStickerImage().startsWith("https://")) {
         if (changedStickerJson.getStickerImage().startsWith("file://")) {
          this.imageLoader.loadImage(FileUtils.normalizePath(changedStickerJson.getStickerImage()), new StickerDrawableConsumer(this, changedStickerJson, width, height, 0), new ErrorCallback(3), Priority.IMMEDIATE);
         } else if (json.getIsOffline().intValue() == 1) {
          this.imageLoader.loadImage(changedStickerJson.getStickerImage(), new StickerDrawableConsumer(this, changedStickerJson, width, height, 1), new ErrorCallback(4), Priority.IMMEDIATE);
         } else {
          this.imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + changedStickerJson.getStickerImage(), new StickerDrawableConsumer(this, changedStickerJson, width, height, 2), new ErrorCallback(5), Priority.IMMEDIATE);
         }
        } else {
         this.imageLoader.loadImage(changedStickerJson.getStickerImage(), new StickerDrawableConsumer(this, changedStickerJson, width, height, 3), new ErrorCallback(2), Priority.IMMEDIATE);
        }
        applyChange(4, json);
        break;
       case 2:
        if (this.stickerView.findSticker(changedStickerJson.getId()) != null) {
         if (changedStickerJson.getStickerImage() != null && changedStickerJson.getStickerImage().length() > 0) {
          float floatValue5 = changedStickerJson.getWidth();
          float floatValue6 = changedStickerJson.getHeight();
          float floatValue7 = changedStickerJson.getXPos();
          float floatValue8 = changedStickerJson.getYPos();
          double doubleValue2 = changedStickerJson.getAngle();
          if (changedStickerJson.getStickerImage().startsWith("file://")) {
           Bitmap createBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(changedStickerJson.getStickerImage().replace("file://", "")));
           this.bitmapCache5 = createBitmap;
           if (createBitmap != null) {
            BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), this.bitmapCache5);
            this.stickerView.removeSticker(changedStickerJson.getId());
            StickerDrawable stickerDrawable3 = new StickerDrawable(bitmapDrawable2, floatValue5, floatValue6);
            stickerDrawable3.setDrawablePath(changedStickerJson.getStickerImage());
            stickerDrawable3.setOpacity(changedStickerJson.getOpacity());
            stickerDrawable3.setColorChangeEnabled(changedStickerJson.getStickerColorChange());
            stickerDrawable3.setStickerVisible(changedStickerJson.getStickerVisible());
            if (changedStickerJson.getStickerColorChange() && changedStickerJson.getColor() != null && !changedStickerJson.getColor().isEmpty()) {
             // Stored colours get a leading # so that Color.parseColor accepts them.
             String withHashPrefix = ShareUtils.withHashPrefix(changedStickerJson.getColor());
             stickerDrawable3.setColor(Color.parseColor(withHashPrefix));
            }
            this.stickerView.addSticker(stickerDrawable3, changedStickerJson.getId(), floatValue7, floatValue8, width, height, canvasScale, doubleValue2, false);
           }
          } else if (changedStickerJson.getStickerImage().startsWith("http://") || changedStickerJson.getStickerImage().startsWith("https://")) {
           this.imageLoader.loadImage(changedStickerJson.getStickerImage(), new StickerLoadCallback(this, changedStickerJson, floatValue5, floatValue6, floatValue7, floatValue8, width, height, doubleValue2, 0), new ErrorCallback(6), Priority.IMMEDIATE);
          } else if (json.getIsOffline().intValue() == 0) {
           String str2 = ApiEndpoints.RESOURCE_BASE_URL + changedStickerJson.getStickerImage();
           this.imageLoader.loadImage(str2, new StickerLoadCallback(this, changedStickerJson, floatValue5, floatValue6, floatValue7, floatValue8, width, height, doubleValue2, 1), new ErrorCallback(7), Priority.IMMEDIATE);
          } else {
           Drawable createFromStream2 = Drawable.createFromStream(this.activity.getAssets().open(changedStickerJson.getStickerImage()), null);
           StickerDrawable stickerDrawable4 = new StickerDrawable(createFromStream2, floatValue5, floatValue6);
           this.stickerView.removeSticker(changedStickerJson.getId());
           stickerDrawable4.setDrawablePath(changedStickerJson.getStickerImage());
           stickerDrawable4.setOpacity(changedStickerJson.getOpacity());
           stickerDrawable4.setColorChangeEnabled(changedStickerJson.getStickerColorChange());
           stickerDrawable4.setStickerVisible(changedStickerJson.getStickerVisible());
           if (changedStickerJson.getStickerColorChange() && changedStickerJson.getColor() != null && !changedStickerJson.getColor().isEmpty()) {
            String withHashPrefix2 = ShareUtils.withHashPrefix(changedStickerJson.getColor());
            stickerDrawable4.setColor(Color.parseColor(withHashPrefix2));
           }
           this.stickerView.addSticker(stickerDrawable4, changedStickerJson.getId(), floatValue7, floatValue8, width, height, canvasScale, doubleValue2, true);
          }
          // Sticker style is re-applied after a replay, so style state follows the sticker change.
          applyStickerStyle(null, changedStickerJson, true);
         }
         applyChange(7, json);
        }
        break;
       case 3:
        this.stickerView.removeSticker(changedStickerJson.getId());
        applyChange(6, json);
        applyStickerStyle(null, changedStickerJson, true);
        break;
       case 4:
        this.stickerView.setCurrentSticker(changedStickerJson.getId());
        updateStickerDrawable(changedStickerJson.getStickerImage(), this.stickerView);
        applyStickerStyle(null, changedStickerJson, true);
        applyChange(5, json);
        break;
      }
     }
    }
    if (json.getChangedTextJson() != null) {
     TextJson changedTextJson = json.getChangedTextJson();
     // Text changes are replayed only when the text is non-empty.
     if (changedTextJson != null && changedTextJson.getText() != null && changedTextJson.getText().length() > 0 && changedTextJson.getReEdited() && changedTextJson.getStatus() != null) {
      switch (changedTextJson.getStatus().intValue()) {
       case 1:
        TextSticker createStickerText = createStickerText(changedTextJson);
        Matrix matrix = new Matrix();
        // The stored nine-value matrix restores the text's position, scale and rotation.
        matrix.setValues(changedTextJson.getValues());
        createStickerText.setMatrix(matrix);
        this.textStickerView.addTextSticker(createStickerText, changedTextJson.getId());
        matrix.toString();
        applyChange(8, json);
        applyStickerStyle(changedTextJson, null, true);
        break;
       case 2:
        // An update removes the old text sticker and rebuilds it from the stored values under the
        // same id.
        this.textStickerView.removeSticker(changedTextJson.getId());
        TextSticker createStickerText2 = createStickerText(changedTextJson);
        Matrix matrix2 = new Matrix();
        matrix2.setValues(changedTextJson.getValues());
        createStickerText2.setMatrix(matrix2);
        this.textStickerView.addTextSticker(createStickerText2, changedTextJson.getId());
        matrix2.toString();
        applyChange(11, json);
        applyStickerStyle(changedTextJson, null, true);
        break;
       case 3:
        this.textStickerView.removeSticker(changedTextJson.getId());
        applyChange(10, json);
        break;
      }
     }
    }
    // Layer moves are replayed in list order, because each one acts on the order left by the
    // previous move.
    if (json.getChangedLayerJson() != null && json.getChangedLayerJson().getLayerPositionList() != null && json.getChangedLayerJson().getLayerPositionList().size() != 0) {
     // The swaps act on a copy, so the template's own sticker list keeps its order.
     ArrayList<StickerJson> arrayList = (ArrayList) json.getStickerJson().clone();
     for (int i = 0; i < json.getChangedLayerJson().getLayerPositionList().size(); i++) {
      int fromPosition = ((LayerPosition) json.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition();
      int toPosition = ((LayerPosition) json.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition();
      if (arrayList.size() >= fromPosition && arrayList.size() >= toPosition) {
       Collections.swap(arrayList, fromPosition, toPosition);
      }
      this.stickerView.moveLayer(((LayerPosition) json.getChangedLayerJson().getLayerPositionList().get(i)).getFromPosition(), ((LayerPosition) json.getChangedLayerJson().getLayerPositionList().get(i)).getToPosition());
     }
     // The applied moves are kept so that the layer change can be recorded once after all of them.
     this.historyStack.setAllValues(json.getChangedLayerJson());
     applyChange(14, null);
    }
    // The sticker list is refreshed once, after every kind of change has been applied.
    refreshStickerList();
   } catch (Throwable th) {
    th.printStackTrace();
    showMessage(getString(R.string.err_process_img));
    return;
   }
  }
  return;
 }

 /**
  * The layer button is enabled only when at least one layer exists. A null or empty list shows the
  * disabled icon.
  */
 public final void updateLayerButton() {
  HapticImageView hapticImageView = this.layerButton;
  if (hapticImageView != null) {
   ArrayList arrayList = this.layerList;
   if (arrayList != null && arrayList.size() > 0) {
    this.layerButton.setEnabled(true);
    this.layerButton.setImageResource(R.drawable.ic_editor_layer);
    return;
   }
   hapticImageView.setEnabled(false);
   this.layerButton.setImageResource(R.drawable.ic_editor_layer_disable);
  }
 }
}
