package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.gson.Gson;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseFragment4
        implements View.OnClickListener, ClickListenerHost,
        EditorCallback,
        DialogListener, OnStickerChangeListener,
        LayerChangeListener, ViewClickCallback,
        VideoFrameMetadataListener, AdCallbacks {

    public final int textStickerType;
    public final int imageStickerType;
    public final int defaultMode;
    public float designWidth;
    public float designHeight;
    public boolean audioDisabled;
    public boolean layerPanelOpen;
    public boolean audioEnabled;
    public boolean hasChanges, edited;
    public NotificationManager notificationManager;
    public Handler mainHandler;
    public boolean copyPending;
    public StickerView textStickerView, imageStickerView, stickerView;
    public Sticker selectedSticker = null;
    public ArrayList layerList = new ArrayList<>();
    public ActivityHelper activeSticker;
    public Bitmap bitmapMain = null, bitmapBackground = null, backgroundBitmap = null;
    public Bitmap bitmapBottom = null, bitmapMask = null, bitmapPreview = null, bitmapExport = null;
    public Gson gson;
    public HapticLinearLayout exportTab, alignTab;
    public HapticLinearLayout layoutToolT, layoutToolR, cameraButton, backgroundButton, bottomLayout, containerLayout, addTextButton;
    public YoYoAbstractAnimator anim;
    public String backgroundPath = "";
    public boolean isCropping;
    public int currentStickerType;
    public TextView labelText;
    public SeekBar playTimeSeekBar;
    public RecyclerView layerList2;
    public String audioUrl = "", fontName;
    public String audioListPath = "";
    public long clipEndMs;
    public long audioDurationMs;
    public int pendingMode;
    public EditorMediaItem mediaItem;
    public float cropRatio;
    public String videoPath = "";
    public boolean isVideoBackground;
    public boolean isLoading;
    public int pendingAction;
    public int defaultCanvasSize;
    public StickerPagerAdapter2 stickerAdapter;
    public Activity activity;
    public TemplateJson canvasView;
    public ExoPlayer player;
    public HapticImageView btnOptionO, addStickerButton, redoButton, audioButton;
    public ImageView toolbarIcon;
    public AlertDialog loadingDialog;
    public LinearLayout container;
    public AsyncLoader loadTask;
    public RelativeLayout controlLayout;
    public boolean isFromMyDesign;
    public MyCardViewNew cardView;
    public ImageView previewImage;

    /**
     * Opens the background picker only while the host activity is alive and this fragment is
     * attached, so no activity is started from a detached fragment. The portrait screen is used
     * only when defaultCanvasSize equals ApiEndpoints.MIN_VERSION, and every other value goes to
     * the landscape screen. Both screens get the same bundle keys and the same request code 3112,
     * so the result is handled the same way whichever screen returns.
     */
    public final void openBackgroundEditor() {
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            if (this.defaultCanvasSize == ApiEndpoints.MIN_VERSION) {
                Intent intent = new Intent(this.activity, BackgroundActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putFloat("image_ratio_width", this.designWidth);
                bundle.putFloat("image_ratio_height", this.designHeight);
                bundle.putInt("orientation", this.defaultCanvasSize);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3112);
            } else {
                Intent intent = new Intent(this.activity, BackgroundActivityLandscape.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", this.defaultCanvasSize);
                bundle.putFloat("image_ratio_width", this.designWidth);
                bundle.putFloat("image_ratio_height", this.designHeight);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3112);
            }
        }
    }

    /**
     * Hides the default progress bar, fills the shared AppConfig and then starts the audio picker
     * with request code 111. The config has to be filled before the activity starts, because the
     * picker is only given an empty intent and must read its settings from AppConfig.
     */
    public final void openAudioPicker(String audioPath) {
        hideDefaultProgressBar();
        final ArrayList single = AdManager.getInstance().getItems();
        String json = "";
        // When the ad list is not empty, it is shuffled and its first entry is serialized, so the
        // picker gets one random item. When the list is empty, an empty JSON string is passed
        // instead.
        if (single.size() > 0) {
            Collections.shuffle(single);
            json = getGson().toJson(single.get(0));
        }

        AppConfig appConfig = AppConfig.getInstance();
        appConfig.subtitle = "";
        appConfig.selectedJson = json;
        appConfig.showGallery = true;
        appConfig.showCamera = true;
        appConfig.showRecent = true;
        appConfig.showFree = true;
        appConfig.showFavorites = true;
        appConfig.showSearch = true;
        appConfig.audioPath = audioPath;
        appConfig.userToken = PremiumManager.getInstance().getUserToken();
        appConfig.allowTrim = true;
        appConfig.allowMultiple = true;
        appConfig.callback = this;
        AppConfig.getInstance().getClass();
        try {
            final Intent intent = new Intent();
            // If the fragment is not attached, getActivity() is null and the picker is not
            // started.
            if (this.getActivity() != null) {
                intent.setClass(this.getActivity(), ObAudioPickerMainActivity.class);
                startActivityForResult(intent, 111);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void openVideoTrimmer() {
        String mCurrentPhotoPath2 = String.valueOf(new File(videoPath.replace("file://", "")));
        Intent intent = new Intent(activity, TrimVideoActivity.class);
        intent.putExtra("videoPath", mCurrentPhotoPath2);
        activity.startActivityForResult(intent, 7);
    }

    /**
     * Routes on pendingAction. A value of 1 starts a text add, 2 shows the camera or gallery image
     * choice, 3 renders the design to a bitmap, and 4 shows the capture or gallery video choice.
     * Any other value does nothing.
     */
    public final void handleAddAction() {
        int i = pendingAction;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        try {
                            final ArrayList arrayList1 = new ArrayList();
                            arrayList1.add("Capture Video");
                            arrayList1.add("Gallery");
                            ChoiceDialogBuilder dialog = ChoiceDialogBuilder.create(arrayList1, "Select option", true);
                            dialog.listener = new VideoPresenter(EditorFragment.this);
                            if (ShareUtils.isContextAlive(activity) && EditorFragment.this.isAdded()) {
                                Dialog createdDialog = dialog.build(activity);
                                if (createdDialog != null) {
                                    createdDialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    hideBottomPanel();
                    imageStickerView.setInteractive(true);
                    stickerView.setInteractive(true);
                    textStickerView.setInteractive(true);
                    try {
                        cardView.setDrawingCacheEnabled(true);
                        cardView.buildDrawingCache(true);
                        if (cardView.getDrawingCache() != null && !cardView.getDrawingCache().isRecycled()) {
                            cardView.getWidth();
                            cardView.getHeight();
                            Canvas canvas = new Canvas();
                            // The output bitmap is twice the design's canvas size. The scale below
                            // maps the on-screen card onto that bitmap. For example, with a
                            // 500-pixel canvas and a 250-pixel card, the scale is 500 / 250 × 2 =
                            // 4.
                            bitmapBackground = Bitmap.createBitmap(((int) canvasView.getWidth()) * 2, ((int) canvasView.getHeight()) * 2, Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(bitmapBackground);
                            canvas.scale(((float) canvasView.getWidth()) / ((float) cardView.getWidth()) * 2.0f, ((float) canvasView.getHeight()) / ((float) cardView.getHeight()) * 2.0f);
                            cardView.draw(canvas);
                            // The rendered bitmap is passed to the background loader with mode 2.
                            // The drawing cache is released only after this hand-off.
                            loadTask = new AsyncLoader(EditorFragment.this, 2);
                            loadTask.execute(bitmapBackground);
                            cardView.destroyDrawingCache();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                final ArrayList arrayList = new ArrayList();
                arrayList.add("Capture Image");
                arrayList.add("Choose Image");
                final ChoiceDialogFragment newInstance = ChoiceDialogFragment.newInstance("Camera Options:", arrayList);
                newInstance.listener = new CameraOptionListener(this, 2);
                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    Dialog dialog = newInstance.onCreateDialog(activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } else {
            pendingMode = defaultMode;
            if (textStickerView != null && imageStickerView != null && stickerView != null) {
                previewImage.setVisibility(View.GONE);
                pausePlayback();
                // Posted to the handler instead of run directly, so the text step starts after
                // playback has paused and the preview has been hidden.
                new Handler().post(new DelayedRunnable(this, 8));
            }
        }
    }

    public final void openVideoEditor() {
        // Videos longer than 60 whole seconds go to the trimmer with request code 777. Shorter
        // ones open the editor screen with request code 210. Because of integer division, 61000 ms
        // counts as 61 and goes to the trimmer, while 60999 ms counts as 60 and goes to the
        // editor. A missing or unparsable duration is treated as 0, so that video opens the
        // editor.
        final File file = FileUtils.toFile(videoPath);
        if (file.exists()) {
            long duration = 0L;
            Activity activity = this.activity;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String zero = "0";
            try {
                if (FileUtils.isValidPath(file.getAbsolutePath())) {
                    mediaMetadataRetriever.setDataSource(activity, Uri.fromFile(file));
                    zero = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The retriever is released whether or not reading the metadata succeeds.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            if (!(zero == null || zero.length() <= 0)) {
                try {
                    duration = Long.parseLong(zero);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (duration / 1000 > 60) {
                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                intent.putExtra("selected_video", videoPath);
                intent.putExtra("bg_video", false);
                intent.putExtra("video_editor", false);
                this.activity.startActivityForResult(intent, 777);
            } else {
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putInt("video_opt", 1);
                bundle.putString("img_path", videoPath);
                bundle.putFloat("image_ratio_width", this.designWidth);
                bundle.putFloat("image_ratio_height", this.designHeight);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 10);
                intent.putExtra("bundle", bundle);
                intent.putExtra("reverse_screen", true);
                this.activity.startActivityForResult(intent, 210);
            }
        }
    }

    public final void openVideoTrimmerForEdit() {
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            String mCurrentPhotoPath2 = String.valueOf(new File(videoPath.replace("file://", "")));
            Intent intent = new Intent(activity, VideoTrimmerActivity.class);
            intent.putExtra("selected_video", mCurrentPhotoPath2);
            intent.putExtra("bg_video", false);
            intent.putExtra("video_editor", true);
            activity.startActivityForResult(intent, 777);
        }
    }

    /**
     * This method and the other sticker actions share one routing rule. The text view is used only
     * when the selected sticker is a TextSticker and the current type is the text type. The image
     * view is used only when the selected sticker is a StickerDrawable and the current type is the
     * image type. Every other case goes to the general stickerView.
     */
    public final void moveStickerUp() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.moveUp();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.moveUp();
            } else stickerView.moveUp();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    public final void moveStickerDown() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.moveDown();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.moveDown();
            } else stickerView.moveDown();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    /**
     * Rebuilds the concat list file from scratch. Any old file is deleted first, so the
     * append-mode writer below starts from an empty file.
     */
    public final void writeConcatList() {
        try {
            File file = new File(audioListPath);
            if (file.exists())
                FileUtils.deleteIfExists(file.getAbsolutePath());
            if (!file.exists() && !file.createNewFile()) new File(audioListPath).createNewFile();
            // Reads the audio duration only when none is stored yet. If the metadata is empty,
            // parseFloat throws, the outer catch stops the method, and no entries are written.
            if (audioDurationMs <= 0) {
                String makeSafe = audioUrl;
                String duration = "";
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(activity, Uri.parse(makeSafe));
                    duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    duration = "";
                } catch (Throwable e) {
                    e.printStackTrace();
                    duration = "";
                }
                audioDurationMs = (long) (Float.parseFloat(duration) / 1000.0F);
            }
            try {
                double d = 1.0;
                // Repeats the track enough times to cover the clip. For example, a clipEndMs of
                // 25000 with an audioDurationMs of 10000 gives ceil(2.5) = 3 lines. When either
                // value is not positive, or the clip is not longer than the audio, only one line
                // is written.
                if (clipEndMs > 0 && audioDurationMs > 0L && clipEndMs > audioDurationMs) {
                    d = Math.ceil((double) clipEndMs / audioDurationMs);
                }
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                for (int i = 0; i < ((int) d); i++) {
                    // Quotes inside the concat list entry are escaped as '\''
                    String format = "file '" + audioUrl.replace("'", "'\\''") + "'";
                    try {
                        bufferedWriter.append(format);
                        bufferedWriter.newLine();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the border and control buttons of the routed view before opening its menu. The menu
     * mode is 11 for text, 3 for image and 7 for other stickers.
     */
    public final void selectStickerFromList() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                if (textStickerView != null) {
                    textStickerView.mIsShowBorder = false;
                    textStickerView.mIsShowCtlBtn = false;
                    textStickerView.postInvalidate();
                    showStickerMenu(11, textStickerView.getCurrentSticker());
                }
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                if (imageStickerView != null) {
                    imageStickerView.mIsShowBorder = false;
                    imageStickerView.mIsShowCtlBtn = false;
                    imageStickerView.postInvalidate();
                    showStickerMenu(3, imageStickerView.getCurrentSticker());
                }
            } else {
                if (stickerView != null) {
                    stickerView.mIsShowBorder = false;
                    stickerView.mIsShowCtlBtn = false;
                    stickerView.postInvalidate();
                    showStickerMenu(7, stickerView.getCurrentSticker());
                }
            }
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    public final void setToolbarVisible(boolean visible) {
        try {
            refreshStickerList();
            layerPanelOpen = visible;
            if (visible) {
                // layerPanelOpen is set before the slide starts, so a back press during the 700 ms
                // animation already sees the new state.
                YoYo.with(Techniques.SlideInLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 0)).playOn(container);
                return;
            }
            YoYo.with(Techniques.SlideOutLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 1)).playOn(container);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer division turns milliseconds into whole seconds. For example, 45600 gives 45, which
     * becomes the maximum. The progress is then the maximum minus that same value, so the bar
     * starts at 0.
     */
    public final void SetSeekBar(long progress) {
        cropRatio = progress / 1000L;
        playTimeSeekBar.setMax((int) cropRatio);
        progress = playTimeSeekBar.getMax() - (long) ((int) cropRatio);
        playTimeSeekBar.setProgress((int) progress);
    }

    public final void rotateSticker() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.rotate();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.rotate();
            } else stickerView.rotate();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    /**
     * Runs the menu task through the font loader. Results go to the presenter, and no error
     * listener is set.
     */
    public final void showStickerMenu(int in, Sticker sticker) {
        StickerMenuTask menuTask = new StickerMenuTask(this, in, sticker, 3);
        ImagePresenter2 presenter = new ImagePresenter2(this);
        DownloadFontTask2 task = new DownloadFontTask2();
        task.worker = menuTask;
        task.resultListener = presenter;
        task.errorListener = null;
        task.load();
    }

    public final void flipSticker() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.flip();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.flip();
            } else stickerView.flip();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    /**
     * The audioUrl.isEmpty() branch is the case where no audio track is chosen. There, the preview
     * player is released, or, when audioDisabled is set, the shared player is turned back up to
     * full volume. Muting always releases the audio player, even after the video player's volume
     * has been set to 0.
     */
    public final void setAudioEnabled(boolean value) {
        audioEnabled = value;
        if (value) {
            audioButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_audio);
            if (audioUrl.isEmpty()) {
                if (!audioDisabled) releaseAudioPlayer();
                else if (PlayerManager.getInstance().exoPlayer != null)
                    PlayerManager.getInstance().exoPlayer.setVolume(1.0F);
            } else if (player != null) {
                player.setVolume(1.0F);
            }
        } else {
            audioButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_audio_mute);
            if (player != null) {
                player.setVolume(0.0F);
            }
            releaseAudioPlayer();
        }
    }

    public final void duplicateSticker() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.duplicate();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.duplicate();
            } else stickerView.duplicate();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    public final void scaleSticker(float zoomRatio) {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.scale(zoomRatio);
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.scale(zoomRatio);
            } else stickerView.scale(zoomRatio);
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    /**
     * Copies the stickers from stickerView in reverse order. The adapter is then notified so the
     * layer panel shows the same list.
     */
    public final void refreshStickerList() {
        ArrayList arrayList = layerList;
        if (arrayList != null) {
            arrayList.clear();
            layerList.addAll(stickerView.getAllSticker());
            Collections.reverse(layerList);
            layerList.size();
        }

        if (stickerAdapter != null) stickerAdapter.notifyDataSetChanged();

        updateLayerButton();
    }

    public final void controlStickerTop() {
        try {
            if (!isVideoBackground) {
                isLoading = false;
                if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                    textStickerView.bringStickerToTop();
                } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                    imageStickerView.bringStickerToTop();
                } else stickerView.bringStickerToTop();
            } else if (!isLoading) {
                playShake("Unlock your position");
                isLoading = true;
            }
        } catch (Throwable e) {
            // Failures here are sent to the exception log instead of only being printed.
            Throwable throwable = new Throwable("NEWEditorFragment: OnControlTop " + e);
            ShareUtils.logException(throwable);
        }
    }

    /**
     * A back press always resets copy mode. An open layer panel is closed first. Next, a pending
     * fragment is popped from the back stack. Only when neither applies is playback paused and the
     * exit dialog shown.
     */
    public final void onBackPressedAction() {

        if (addStickerButton != null) {
            copyPending = false;
            addStickerButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_copy);
        }
        if (imageStickerView != null)
            imageStickerView.setInteractive(true);


        if (imageStickerView != null)
            stickerView.setInteractive(true);

        if (imageStickerView != null)
            textStickerView.setInteractive(true);

       if (layerPanelOpen) {
            setToolbarVisible(!layerPanelOpen);
        } else {
            try {
                FontFragment.selectedFontName = "";
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    clearPendingAction();
                    return;
                }
                getChildFragmentManager().getBackStackEntryCount();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            pausePlayback();
            try {
                // Both branches show the same dialog. When the design has changes, pendingAction
                // is first set to 3 so that the render step can run, and the font-tip flag is
                // saved.
                if (!hasChanges && (canvasView == null || canvasView.getPreviewOriginal())) {
                    if (isFromMyDesign) {
                        showStopEditingDialog();
                    } else {
                        showSaveDraftDialog();
                    }
                } else {
                    pendingAction = 3;
                    PremiumManager prefs = PremiumManager.getInstance();
                    prefs.editor.putBoolean("is_font_tip_show", true);
                    prefs.editor.commit();
                    if (isFromMyDesign) {
                        showStopEditingDialog();
                    } else {
                        showSaveDraftDialog();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final void setStickerLocked(boolean isLocked) {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.setLocked(isLocked);
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.setLocked(isLocked);
            } else stickerView.setLocked(isLocked);
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

    // Pauses both the audio preview player and the video player
    public final void pausePlayback() {
        // The icon changes to play only for players that exist.
        if (PlayerManager.getInstance().exoPlayer != null) {
            if (PlayerManager.getInstance().exoPlayer != null)
                PlayerManager.getInstance().exoPlayer.pause();
            btnOptionO.setImageResource(com.invitationcardmaker.videomaker.R.drawable.obaudiopicker_ic_play);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            btnOptionO.setImageResource(com.invitationcardmaker.videomaker.R.drawable.obaudiopicker_ic_play);
        }
    }

    public final void removeSticker() {
        if (!isVideoBackground) {
            isLoading = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && currentStickerType == textStickerType) {
                textStickerView.remove();
            } else if (selectedSticker != null && selectedSticker instanceof StickerDrawable && currentStickerType == imageStickerType) {
                imageStickerView.remove();
            } else stickerView.remove();
        } else if (!isLoading) {
            playShake("Unlock your position");
            isLoading = true;
        }
    }

}
