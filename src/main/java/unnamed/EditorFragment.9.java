package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.core.database.providers.BusinessCardContentProvider;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class EditorFragment extends BaseFragment4 implements View.OnClickListener, BgmListener, MusicListener, OnStickerChangeListener, LayerChangeListener, ClickListenerHost, EditorCallback, VideoFrameMetadataListener, RewardAdListener {
    public HapticImageView layerButton;
    public LayerStore layerStore;

    public AlertDialog confirmDialog;
    public HapticImageView playPauseButton;
    public AlertDialog loadingDialog;
    public String cropPath;
    public boolean playWhenReady;
    public boolean isFirstLoad;
    public HapticImageView lockButton;
    public HapticLinearLayout toolLayout;
    public boolean isLoading;

    public boolean isBusy;
    public boolean audioEnabled;

    public String audioUrl = "";
    public ArrayList layerItems = new ArrayList();
    public String videoPath = "";
    public boolean isDirty;
    public String fileExtension;
    public AsyncLoader firstLoadTask;
    public String audioListPath = "";
    public String selectedMediaPath = "";
    public Bitmap bitmapCache5 = null;
    public StickerView textStickerView;

    public String imageUri;
    public LinearLayout container;
    public int pendingAction;
    public String fontName;

    public String cachedJson;
    public int addImageMode;

    public ProgressBar progressBar2;

    public Activity activity;
    public boolean createOwnSelected;
    public ColorPalette backgroundConfig = new ColorPalette();
    public TemplateJson template;
    public DataManager dataHolder;
    public ItemListAdapter musicPicker;
    public String[] fontFamilies = null;
    public TextView labelText;
    public StickerView imageStickerView;
    public int activeTab = 0;
    public int rewardAction;
    public boolean audioDisabled;
    public AsyncLoader loadTask;
    public long clipEndMs;
    public String backgroundPath = "";
    public ImageView backgroundImageView;
    public final int textStickerType;
    public StickerView stickerView;
    public boolean edited;
    public int currentStickerType;
    public long audioDurationMs;
    public ImageLoader2 imageLoader;
    public String cropSourceUri;
    public boolean autoPlayDisabled;
    public ExoPlayer player;
    public final int imageStickerType;
    public String videoPath2;
    public int reEditId;
    public boolean isVideoBackground;

    public Sticker selectedSticker = null;
    public HapticImageView addTextButton2;
    public TextView durationText;
    public HapticLinearLayout backgroundButton;
    public Bitmap bitmapCache1 = null;
    public Bitmap bitmapCache2 = null;
    public Bitmap backgroundBitmap2 = null;
    public Bitmap bitmapCache4 = null;
    public ImageView toolbarIcon;
    public TemplateJson canvasView;
    public final String assetBaseUrl;
    public HapticLinearLayout bottomLayout;
    public HapticLinearLayout addTextButton;
    public HapticImageView addStickerButton;
    public int graphicsMode;

    /**
     * Music resumes only when a track URL is set and the player has finished loading. Calling it
     * while buffering does nothing, so the caller has to try again.
     */
    public final void resumePlayback() {
        if (!this.audioUrl.isEmpty() && this.player != null) {
            if (!this.player.isLoading()) {
                this.player.setPlayWhenReady(true);
                this.playPauseButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.obaudiopicker_ic_pause);
                muteMusicPlayer();
            }
        }
    }

    /**
     * On a video background, stickers cannot be moved. The "unlock" shake is shown once, and
     * isLoading keeps it from repeating until the next non-video call clears the flag.
     */
    public final void handleStickerLock() {
        if (!this.isVideoBackground) {
            this.isLoading = false;
            Sticker sticker = this.selectedSticker;
            // The sticker view is chosen by the selected sticker's class and the current sticker
            // type. Anything that is neither a matching text sticker nor a matching image sticker
            // falls through to the general stickerView.
            if (sticker != null && (sticker instanceof TextSticker) && this.currentStickerType == this.textStickerType) {
                this.textStickerView.updateCurrentSticker();
            } else if (this.selectedSticker == null || !(this.selectedSticker instanceof StickerDrawable) || this.currentStickerType != this.imageStickerType) {
                this.stickerView.updateCurrentSticker();
            } else {
                this.imageStickerView.updateCurrentSticker();
            }
        } else if (!this.isLoading) {
            playShake("Unlock your position");
            this.isLoading = true;
        }
    }

    /**
     * Does nothing when the shared video player is missing or auto-play is disabled. Otherwise it
     * starts playback if the video is paused.
     */
    public final void togglePlayback() {
        if (!(PlayerManager.getInstance().player == null || this.autoPlayDisabled)) {
            if (!PlayerManager.getInstance().player.isPlaying()) {
                playAudio();
            } else {
                PlayerManager.getInstance().player.isPlaying();
                // When the video is already playing, only the music is resumed. The local music
                // player is then silenced if audioEnabled is set.
                resumePlayback();
                if (this.audioEnabled && this.player != null) {
                    this.player.setVolume(0.0f);
                }
            }
        }
    }

    /**
     * Only image stickers with a non-empty path can be cropped. pendingAction 3 tells the crop
     * result handler what to do with the output.
     */
    public final void cropSelectedImage() {
        if (this.stickerView != null) {
            Sticker currentSticker = this.stickerView.getCurrentSticker();
            if (currentSticker instanceof StickerDrawable) {
                try {
                    if (currentSticker.imagePath != null && currentSticker.imagePath.length() > 0) {
                        this.cropSourceUri = resolveMediaUrl(currentSticker.imagePath);
                        this.pendingAction = 3;
                        startCrop();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds the music player from scratch for the given audio path. Only one local player
     * exists at a time, because any previous instance is released first.
     */
    public final void prepareAudio(String audioPath) {
        MediaItem trimmedMedia =  null;
        if (this.player != null) {
            // releasePlayer saves the old player's playWhenReady before releasing it. That saved
            // value is applied to the new player further down, so play/pause state carries over to
            // the new track.
            releasePlayer();
        }
        // If the context is no longer alive, no new player is built. this.player then still points
        // at the released instance.
        if (ShareUtils.isContextAlive(this.baseContext.getApplicationContext())) {
            this.player = new ExoPlayer.Builder(this.baseContext.getApplicationContext()).build();
        }
        long clipEnd = clipEndMs;
        long audioDuration = this.audioDurationMs;
        // Chooses between a trimmed clip and the full track. For example, clipEndMs 30000 and
        // audioDurationMs 90000 give a clip of 0 to 30000 ms. If clipEndMs is 0 or negative but
        // still below the duration, no media item is built and nothing is prepared.
        if (clipEnd < audioDuration) {
            if (clipEnd != 0 && clipEnd > 0) {
                // Spaces in the path are encoded as %20 so the URI parses. Every track is declared
                // as MPEG audio, whatever the file's real format.
                trimmedMedia = new MediaItem.Builder()
                        .setUri(audioPath.replace(" ", "%20"))
                        .setMimeType(MimeTypes.AUDIO_MPEG)
                        .setClipStartPositionMs(0L)
                        .setClipEndPositionMs(clipEndMs)
                        .build();
            }
        } else {
            // If clipEndMs is at least the track length, the whole track is played untrimmed.
            trimmedMedia = new MediaItem.Builder()
                    .setUri(audioPath.replace(" ", "%20"))
                    .setMimeType(MimeTypes.AUDIO_MPEG)
                    .build();
        }
        if (trimmedMedia != null) {
            this.player.clearMediaItems();
            this.player.setMediaItem(trimmedMedia);
            // The track loops so the music keeps running for as long as the video preview lasts.
            this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            this.player.setPlayWhenReady(this.playWhenReady);
            this.player.seekTo(0);
            this.player.prepare();
            // Applies the current mute preference to the new player right after preparing, so a
            // muted editor stays muted after switching tracks.
            setAudioEnabled(this.audioEnabled);
            SetSeekBar(clipEndMs);
        }
    }

    /**
     * The font path is remembered globally so that later text uses the same font. Menu code 11
     * refreshes the text sticker controls.
     */
    public final void applyTextFont(String fontPath, Typeface typeface) {
        AbstractHelper.lastFontPath = fontPath;
        this.edited = true;
        try {
            if (this.textStickerView != null) {
                Sticker currentSticker = this.textStickerView.getCurrentSticker();
                if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    textSticker.textPaint.setTypeface(typeface);
                    textSticker.fontPath = fontPath;
                    ((TextSticker) currentSticker).refresh();
                    this.textStickerView.postInvalidate();
                    showStickerMenu(11, currentSticker);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Empty or null URLs are ignored. Otherwise the audio state is synced first, and then the
     * media is sent to the shared player by URL scheme.
     */
    public final void loadBackgroundMedia(String mediaUrl, boolean applyToSticker) {
        try {
            if (mediaUrl == null || mediaUrl.isEmpty()) {
                return;
            }
            String str = this.audioUrl;
            // With no music selected, the local player is released; otherwise the music duration
            // is reloaded to match the new background.
            if (str == null || str.isEmpty()) {
                releasePlayer();
            } else {
                loadAudioDuration(this.audioUrl);
            }
            setAudioEnabled(this.audioEnabled);
            if (mediaUrl.startsWith("file://") && PlayerManager.getInstance().player != null) {
                try {
                    PlayerManager.getInstance().playMedia(mediaUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        // Listeners are added on every call and never removed here, so repeated
                        // loads stack up listeners on the same player.
                        PlayerManager.getInstance().player.addListener(new PlayerReadyListener(this, mediaUrl));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")) {
                try {
                    PlayerManager.getInstance().playMedia(mediaUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        PlayerManager.getInstance().player.addListener(new FirstPlayListener(this));
                        PlayerManager.getInstance().player.addListener(new PlayRetryListener(this, mediaUrl));
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            } else {
                // Any other string is treated as relative to assetBaseUrl. The retry listener gets
                // both the resolved URL and the raw value.
                try {
                    // Relative paths are resolved against the asset base URL
                    String assetUrl = this.assetBaseUrl + mediaUrl;
                    PlayerManager.getInstance().playMedia(assetUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        PlayerManager.getInstance().player.addListener(new PlayerErrorListener(this));
                        PlayerManager.getInstance().player.addListener(new PlayerRetryListener(this, assetUrl, mediaUrl));
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
            }
            // The background is written into the template only after a user edit and only when the
            // caller asks for it. The color is cleared so the image takes precedence.
            if (this.edited && applyToSticker && !mediaUrl.isEmpty()) {
                ColorPalette bgConfig = this.backgroundConfig;
                if (bgConfig != null) {
                    bgConfig.setBackgroundImage(mediaUrl);
                    this.backgroundConfig.setBackgroundColor("");
                    showStickerMenu(12, null);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the value as the last used color, then tints the selected image sticker. After that
     * it refreshes the options screen both by tag and as the current pager page, so either copy
     * shows the new value.
     */
    public final void applyStickerOpacity(int opacity) {
        AbstractHelper.lastColor = opacity;
        this.edited = true;
        if (this.stickerView != null) {
            Sticker sticker = this.stickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof StickerDrawable)) {
                sticker.tintEnabled = true;
                sticker.tintColor = opacity;
                this.stickerView.setStickerTint(opacity, sticker);
                this.stickerView.postInvalidate();
                showStickerMenu(7, sticker);
            }
        }
        if (ShareUtils.isContextAlive(getActivity()) && isAdded()) {
            FragmentManager myArtFragment = getActivity().getSupportFragmentManager();
            if (myArtFragment != null) {
                MyArtFragment myArtFragment2 = (MyArtFragment) myArtFragment.findFragmentByTag(MyArtFragment.class.getName());
                if (myArtFragment2 != null) {
                    try {
                        if (ShareUtils.isContextAlive(myArtFragment2.getActivity())) {
                            FragmentManager supportFragmentManager2 = myArtFragment2.getActivity().getSupportFragmentManager();
                            Fragment adapter = myArtFragment2.pagerAdapter != null ? myArtFragment2.pagerAdapter.currentFragment : null;
                            OptionsFragment optionsFragment = (OptionsFragment) supportFragmentManager2.findFragmentByTag(OptionsFragment.class.getName());
                            if (optionsFragment != null) {
                                optionsFragment.refreshSelection();
                            }
                            if (!(myArtFragment2.pagerAdapter == null || adapter == null || !(adapter instanceof OptionsFragment))) {
                                ((OptionsFragment) adapter).refreshSelection();
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh template from the current editor state and stores it. It does nothing unless
     * both canvasView and template are set.
     */
    public final void saveTemplate(String previewImage) {
        if (this.canvasView != null) {
            TemplateJson templateJson = this.template;
            if (templateJson != null) {
                TemplateJson templateJson2 = new TemplateJson();
                FrameJson frameJson = new FrameJson();
                ColorPalette colorPalette = new ColorPalette();
                AudioJson audioJson = new AudioJson();
                ArrayList<ImageStickerJson> arrayList = new ArrayList<>();
                ArrayList<StickerJson> arrayList2 = new ArrayList<>();
                ArrayList<TextJson> arrayList3 = new ArrayList<>();
                TemplateJson templateJson3 = this.template;
                if (templateJson3 != null) {
                    // The live template also gets the new preview image, so the editor and the
                    // saved copy point at the same thumbnail.
                    templateJson3.setSampleImg(previewImage);
                }
                templateJson2.setSampleImg(previewImage);
                templateJson2.setIsFeatured(this.canvasView.getIsFeatured());
                templateJson2.setShowLastEditDialog(false);
                // Saved copies are always marked offline and free, and their JSON id is 0,
                // whatever the source template had.
                templateJson2.setIsOffline(1);
                templateJson2.setIsFree(1);
                templateJson2.setJsonId(0);
                templateJson2.setWidth(this.canvasView.getWidth());
                templateJson2.setHeight(this.canvasView.getHeight());
                frameJson.setFrameImage(this.backgroundPath);
                // The background image slot holds videoPath, and the color comes from the live
                // template. An absent color becomes an empty string.
                colorPalette.setBackgroundImage(this.videoPath);
                String str = "";
                if (!(this.template.getBackgroundJson() == null || this.template.getBackgroundJson().getBackgroundColor() == null)) {
                    str = this.template.getBackgroundJson().getBackgroundColor();
                }
                colorPalette.setBackgroundColor(str);
                audioJson.setAudio_url(this.audioUrl);
                if (this.imageStickerView != null) {
                    this.imageStickerView.getStickerCount();
                    // The sticker list is copied before iterating, so the loop is not tied to the
                    // view's own list while bitmaps are saved.
                    ArrayList<Sticker> arrayList4 = new ArrayList<>(this.imageStickerView.getAllSticker());
                    for (int i = 0; i < arrayList4.size(); i++) {
                        if (this.imageStickerView != null) {
                            ImageStickerJson imageStickerJson = this.imageStickerView.toImageStickerJson((Sticker) arrayList4.get(i));
                            // Each image sticker's bitmap is written to disk as a PNG named by the
                            // current time, and its path replaces the image reference. The
                            // drawable must be a BitmapDrawable or the cast throws.
                            String bitmap = FileUtils.getPath(FileUtils.saveBitmap(this.activity, ((BitmapDrawable) ((Sticker) arrayList4.get(i)).getDrawable()).getBitmap(), BusinessCardApplication.savedImageFolder, Long.valueOf(System.currentTimeMillis()).toString(), Bitmap.CompressFormat.PNG));
                            imageStickerJson.setImageStickerImage(bitmap);
                            arrayList.add(imageStickerJson);
                        }
                    }
                }
                if (this.stickerView != null) {
                    this.stickerView.getStickerCount();
                    ArrayList<Sticker> arrayList5 = new ArrayList<>(this.stickerView.getAllSticker());
                    for (int i2 = 0; i2 < arrayList5.size(); i2++) {
                        if (this.stickerView != null) {
                            StickerJson stickerJson = this.stickerView.toStickerJson((Sticker) arrayList5.get(i2));
                            String bitmap2 = FileUtils.getPath(FileUtils.saveBitmap(this.activity, ((BitmapDrawable) ((Sticker) arrayList5.get(i2)).getDrawable()).getBitmap(), BusinessCardApplication.savedImageFolder, Long.valueOf(System.currentTimeMillis()).toString(), Bitmap.CompressFormat.PNG));
                            stickerJson.setStickerImage(bitmap2);
                            arrayList2.add(stickerJson);
                        }
                    }
                }
                if (this.textStickerView != null) {
                    this.textStickerView.getStickerCount();
                    ArrayList<Sticker> arrayList6 = new ArrayList<>(this.textStickerView.getAllSticker());
                    for (int i3 = 0; i3 < arrayList6.size(); i3++) {
                        // Text stickers serialize themselves and need no bitmap on disk.
                        arrayList3.add(((TextSticker) arrayList6.get(i3)).toTextJson());
                    }
                }
                templateJson2.setFrameJson(frameJson);
                templateJson2.setBackgroundJson(colorPalette);
                templateJson2.setAudioJson(audioJson);
                templateJson2.setImageStickerJson(arrayList);
                templateJson2.setStickerJson(arrayList2);
                templateJson2.setTextJson(arrayList3);
                if (this.layerStore != null) {
                    DataManager dataManager = this.dataHolder;
                    if (dataManager != null) {
                        // reEditId -1 means the design was never saved, so a new row is inserted.
                        // Otherwise the row is updated in place if it still exists.
                        if (this.reEditId != -1) {
                            if (this.layerStore.recordExists(BusinessCardContentProvider.contentUri, "id", (long) this.reEditId)) {
                                DataManager dataManager2 = this.dataHolder;
                                dataManager2.updateTemplate(this.reEditId, getGson().toJson(templateJson2));
                            } else {
                                // If the earlier row is gone, a new row is inserted and reEditId
                                // takes the new id. Later saves then update that row instead of
                                // adding more rows.
                                this.reEditId = Integer.parseInt(this.dataHolder.insertTemplate(new Gson().toJson(templateJson2)));
                            }
                        } else {
                            // insertTemplate returns the id as a string. A non-numeric result
                            // would throw NumberFormatException out of this method.
                            this.reEditId = Integer.parseInt(dataManager.insertTemplate(new Gson().toJson(templateJson2)));
                        }
                    }
                }
                templateJson2.toString();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Setting the size alone does not redraw. refresh and postInvalidate are needed for the change
     * to show.
     */
    public final void applyTextSize(int newTextSize) {
        this.edited = true;
        if (this.textStickerView != null) {
            Sticker sticker = this.textStickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextSize(newTextSize);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
                showStickerMenu(11, sticker);
            }
        }
    }

    /**
     * Saves playWhenReady before release so the next prepareAudio call can restore it.
     */
    public final void releasePlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.isLoading();
            this.playWhenReady = this.player.getPlayWhenReady();
            this.player.release();
        }
    }

    /**
     * isDirty guards the reward so it is applied at most once per request. A duplicate callback
     * finds the flag cleared and does nothing.
     */
    @Override
    public final void onRewardGranted() {
        if (this.isDirty) {
            this.isDirty = false;
            // Remember when the watermark reward was granted
            PremiumManager premiumManager = PremiumManager.getInstance();
            String rewardTime = ShareUtils.getCurrentTime();
            // commit writes synchronously, so the reward time is stored before the follow-up
            // action runs.
            premiumManager.editor.putString("reward_time_watermark", rewardTime);
            premiumManager.editor.commit();
            View view = this.progressBar2;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            Dialog dialog = this.confirmDialog;
            if (dialog != null && dialog.isShowing()) {
                this.confirmDialog.dismiss();
            }
            // Action 1 only unlocks the banner state. Action 2 also continues into adding an
            // image.
            int i = this.rewardAction;
            if (i == 1) {
                this.isFirstLoad = true;
                updateBannerVisibility(true, true);
            } else if (i == 2) {
                this.isFirstLoad = true;
                updateBannerVisibility(true, true);
                this.addImageMode = 1;
                // On API 33 and above, the add flow runs directly; below that, storage permission
                // is requested first.
                if (Build.VERSION.SDK_INT >= 33) {
                    handleAddAction();
                } else {
                    requestStoragePermissions();
                }
            }
        }
    }

    /**
     * Same refresh pattern as applyStickerOpacity, but for text color. ColorFragment is refreshed
     * wherever it is found.
     */
    public final void applyTextColor(int color) {
        AbstractHelper.lastColor = color;
        this.edited = true;
        if (this.textStickerView != null) {
            Sticker sticker = this.textStickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof TextSticker)) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextColor(color);
                textSticker.refresh();
                this.textStickerView.postInvalidate();
                showStickerMenu(11, sticker);
            }
        }
        if (ShareUtils.isContextAlive(getActivity()) && isAdded()) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            if (supportFragmentManager != null) {
                TextEditorFragment textEditorFragment = (TextEditorFragment) supportFragmentManager.findFragmentByTag(TextEditorFragment.class.getName());
                if (textEditorFragment != null) {
                    try {
                        if (ShareUtils.isContextAlive(textEditorFragment.getActivity())) {
                            FragmentManager supportFragmentManager2 = textEditorFragment.getActivity().getSupportFragmentManager();

                            FragmentTabAdapter2 pagerAdapter = textEditorFragment.pagerAdapter;
                            Fragment currentFragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;

                            ColorFragment colorFragment = (ColorFragment) supportFragmentManager2.findFragmentByTag(ColorFragment.class.getName());
                            if (colorFragment != null) {
                                colorFragment.refreshSelection();
                            }
                            if (!(textEditorFragment.pagerAdapter == null || currentFragment == null || !(currentFragment instanceof ColorFragment))) {
                                ((ColorFragment) currentFragment).refreshSelection();
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The flag is inverted: passing true clears audioDisabled, and passing false sets it. In both
     * cases the selected track is forgotten.
     */
    public final void stopAudio(boolean stop) {
        if (stop) {
            this.audioDisabled = false;
        } else {
            this.audioDisabled = true;
        }
        this.audioUrl = "";
        if (this.player != null) {
            this.playWhenReady = this.player.getPlayWhenReady();
            // stop(true) also clears the media items, so the track must be prepared again before
            // playback.
            this.player.stop(true);
        }
        // With the music gone, the background video's own sound is brought back to full volume.
        if (this.audioEnabled && PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.setVolume(1.0f);
        }
        runInBackground("");
    }

    public final void refreshTextSticker() {
        this.edited = true;
        if (this.textStickerView != null) {
            Sticker sticker = this.textStickerView.getCurrentSticker();
            if (sticker != null && (sticker instanceof TextSticker)) {
                showStickerMenu(11, sticker);
            }
        }
    }

    /**
     * If no sticker is selected, a new one is added. A selected StickerDrawable has its image
     * replaced asynchronously. Other sticker types are left unchanged.
     */
    public final void updateStickerFromFile(String stickerPath, StickerView stickerView, boolean z2) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker == null) {
            loadStickerImage(stickerPath, stickerView, z2);
        } else if (currentSticker instanceof StickerDrawable) {
            Objects.toString(currentSticker.description);
            currentSticker.getWidth();
            currentSticker.getHeight();
            imageLoader.loadImage(stickerPath, new StickerImageCallback(this, currentSticker, stickerPath, z2, stickerView), new ErrorCallback(15), Priority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    /**
     * Each crop writes a new PNG named by timestamp into the crop folder, and the result is
     * limited to 1024 by 1024 pixels. Any failure, including a null cropSourceUri, is only logged.
     */
    public final void startCrop() {
        try {
            Uri sourceUri = Uri.parse(this.cropSourceUri);
            File destinationFile = new File(FileUtils.getFolderPath(this.activity, BusinessCardApplication.cropImageFolder), "U_Crop_Image_" + System.currentTimeMillis() + ".png");
            UCrop cropRequest = applyCropOptions(UCrop.of(sourceUri, Uri.fromFile(destinationFile)).withMaxResultSize(1024, 1024));
            cropRequest.start(this.activity);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same as updateStickerFromFile, but a newly added sticker always gets true for the flag, and
     * load errors are reported with code 9.
     */
    public final void updateStickerImage(String stickerPath, StickerView stickerView) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker == null) {
            loadStickerImage(stickerPath, stickerView, true);
        } else if (currentSticker instanceof StickerDrawable) {
            Objects.toString(currentSticker.description);
            currentSticker.getWidth();
            currentSticker.getHeight();
            imageLoader.loadImage(stickerPath, new StickerImageCallback(this, currentSticker, stickerPath, stickerView), new ErrorCallback(9), Priority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    public final void updateStickerWithFlag(String stickerPath, StickerView stickerView, boolean z2) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker == null) {
            loadStickerImage(stickerPath, stickerView, z2);
        } else if (currentSticker instanceof StickerDrawable) {
            Objects.toString(currentSticker.description);
            currentSticker.getWidth();
            currentSticker.getHeight();
            imageLoader.loadImage(stickerPath, new StickerImageCallback(this, stickerPath, currentSticker, z2, stickerView), new ErrorCallback(14), Priority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    /**
     * Unlike the other update methods, this one never adds a sticker. With no StickerDrawable
     * selected, it does nothing.
     */
    public final void updateStickerDrawable(String stickerPath, StickerView stickerView) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker instanceof StickerDrawable) {
            Objects.toString(currentSticker.description);
            currentSticker.getWidth();
            currentSticker.getHeight();
            imageLoader.loadImage(stickerPath, new StickerLoadListener((StickerDrawable) currentSticker, stickerPath, stickerView), new ErrorCallback(8), Priority.IMMEDIATE);
            stickerView.getChildCount();
        }
    }

    /**
     * activeTab 2, 4, 8 and 6 route the same way by graphicsMode. Mode 0 updates the image-sticker
     * view, mode 1 replaces the current sticker in stickerView, and mode 2 adds a new sticker. Tab
     * 5 sets the background preview. Other tab or mode values are ignored.
     */
    public final void applyMediaSelection(String mediaPath, boolean z2) {
        int i = this.activeTab;
        int i2 = this.graphicsMode;
        if (i == 2 || i == 8 || i == 4) {
            if (i2 == 0) {
                dismissProgressDialog();
                updateStickerWithFlag(mediaPath, this.imageStickerView, z2);
            } else if (i2 == 1) {
                updateStickerFromFile(mediaPath, this.stickerView, z2);
            } else if (i2 == 2) {
                this.edited = true;
                loadStickerImage(mediaPath, this.stickerView, z2);
            }
        } else if (i == 5) {
            this.edited = true;
            this.videoPath = mediaPath;
            loadPreviewImage(this.backgroundImageView, this.videoPath);
        } else if (i == 6) {
            if (i2 == 0) {
                dismissProgressDialog();
                updateStickerWithFlag(mediaPath, this.imageStickerView, z2);
            } else if (i2 == 1) {
                updateStickerFromFile(mediaPath, this.stickerView, z2);
            } else if (i2 == 2) {
                this.edited = true;
                loadStickerImage(mediaPath, this.stickerView, z2);
            }
        }
    }

    public final void playAudio() {
        if (PlayerManager.getInstance().player != null) {
            loadVideoDuration(this.videoPath, true);
            AppCompatImageView appCompatImageView = this.playPauseButton;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_video_pause);
            }
        }
        resumePlayback();
    }

    /**
     * The progress bar is always hidden. A toast appears only for a non-empty message while the
     * activity is alive.
     */
    @Override
    public final void showMessage(String msg) {
        View view = this.progressBar2;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (ShareUtils.isContextAlive(this.activity) && msg != null && msg.length() > 0) {
            Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
