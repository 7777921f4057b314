package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.gson.Gson;
import com.ui.activity.ShareImgActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EditorFragment extends BaseFragment4
        implements View.OnClickListener,
                   SelectedSticker,
                   StageCallback,
                   AlertListener,
                   OnStickerChangeListener,
                   LayerChangeListener,
                   RightClickListener,
                   VideoFrameMetadataListener,
                   AdCallback {

    public static float textScale;

    public HapticImageView audioButton;
    public TemplateJson templateBackup;
    public HapticImageView optionButton;
    public TextView labelText;
    public DataManager dataHolder;
    public HapticTextView saveButton;
    public ImageView toolbarIcon;
    public AssetHelper assetHelper;
    public ImageView frameImage;
    public ImageView backgroundImageView;
    public ProgressBar loadingProgressBar;
    public HapticImageView helpButton;
    public ExoPlayer player;
    public StickerView imageStickerView;
    public AlertDialog confirmDialog;
    public StickerView textStickerView;
    public ProgressBar saveProgressBar;
    public StickerView overlayStickerView;
    public ProgressDialog progressDialog;
    public MyCardViewNew cardView;
    public Gson gson;
    public RecyclerView layerList2;
    public SeekBar playTimeSeekBar;
    public HapticLinearLayout addTextButton;
    public Handler mainHandler;
    public HapticLinearLayout addImageButton;
    public RelativeLayout controlLayout;
    public HapticLinearLayout addVideoButton;
    public NotificationManager notificationManager;
    public HapticLinearLayout cameraButton;
    public ProgressNotification progressNotification;
    public HapticLinearLayout backgroundButton;
    public AdConfig adConfig;
    public HapticLinearLayout backgroundTab;
    public HapticLinearLayout exportTab;
    public HapticLinearLayout alignTab;
    public HapticLinearLayout layoutToolT;
    public HapticLinearLayout layoutToolR;
    public HapticLinearLayout stickerButton;
    public HapticLinearLayout musicButton;
    public String templateName;
    public EditorController controller;
    public int videoWidth;
    public Activity activity;
    public int videoHeight;
    public AlertDialog loadingDialog;
    public PanelAdapter imagePanelAdapter;
    public int videoRotation;
    public ProgressBar exportProgressBar;
    public PanelAdapter videoPanelAdapter;
    // Output file of the export
    public String outputPath;
    // Source file the export starts from
    public String sourcePath;
    public TemplateJson template;
    public float outputHeight;
    public float outputWidth;
    // Total length of the video, in seconds
    public float durationSeconds;
    public View rootView;
    public TextView endTimeText;
    public TextView currentTimeText;
    public FrameLayout editorFrame;
    public HapticImageView videoShowButton;
    public LinearLayout containerLayout;
    public StyledPlayerView playerView;
    public CardView cardView2;
    public LinearLayout bottomLayout;
    public TextView progressText;
    public ImageView previewImage;
    public ItemListAdapter documentPicker;
    public HapticImageView addTextButton2;
    public ItemListAdapter musicPicker;
    public HapticImageView addImageButton2;
    public AsyncLoader firstLoadTask;
    public HapticImageView addStickerButton;
    public AsyncLoader loadTask;
    public HapticImageView undoButton;
    public BitmapLoader bitmapLoader;
    public HapticImageView redoButton;
    public FontTouchHelper itemTouchHelper;
    public HapticImageView lockButton;
    public HapticImageView layerButton;
    public DelayedRunnable exportRunnable = null;
    public Sticker selectedSticker = null;
    public ColorPalette backgroundConfig = new ColorPalette();
    public ArrayList layerList = new ArrayList<>();
    public LayerPosition historyStack = new LayerPosition();

    // Bitmaps
    public Bitmap mainBitmap = null;
    public Bitmap backgroundBitmap = null;
    public Bitmap overlayBitmap = null;
    public Bitmap bottomBitmap = null;
    public Bitmap maskBitmap = null;
    public Bitmap previewBitmap = null;
    public Bitmap exportBitmap = null;
    public Bitmap frameBitmap = null;
    public Bitmap stickerBitmap = null;
    public Bitmap croppedBitmap = null;
    public Bitmap blurredBitmap = null;
    public Bitmap thumbnailBitmap = null;

    public ArrayList layerItems = new ArrayList<>();
    public final ArrayList recentItems = new ArrayList<>();
    public ArrayList textItems = new ArrayList<>();
    public ArrayList imageItems = new ArrayList<>();
    public String musicName = "";
    public String musicPath = "";
    public String[] ffmpegCommand = null;
    // Path pattern of the rendered frames
    public String framesPath = "";
    // Audio added to the export; empty when there is none
    public String audioPath = "";
    // Concat list used as the audio input
    public String audioListPath = "";
    public final String assetBaseUrl;
    public String jsonData;
    public String sampleImageUrl;
    public String webpName;
    public String categoryName;
    public final String defaultFontPath;
    public String appName;

    // State & Flags
    public boolean isLoaded;
    public boolean isFirstLoad;
    public boolean audioEnabled;
    public boolean isDirty;
    public boolean edited;
    public boolean isLocked;
    public boolean isPlaying;
    public boolean showGrid;
    public boolean keepOriginalSize;
    public boolean isExporting;
    public boolean isSharing;
    public boolean isMuted;
    public boolean shareEnabled;
    public boolean isCropping;
    public boolean isRewarded;
    public boolean isPaused;
    public boolean autoPlay;
    public boolean isSaved;
    public boolean showWatermark;

    public int addImageMode;
    public int graphicsMode;
    public int graphicsSubType;
    public int exportMode;
    public final int textStickerType;
    public final int imageStickerType;
    public final int gifStickerType;
    public int currentStickerType;
    public int stickerCounter;
    public int reEditId;
    public int activeTab;
    public int shareMode;
    public int selectedIndex;
    public final int exportNotificationId;
    public final int doneNotificationId;
    public final int modeSave;
    public final int modeShare;
    public final int modeError;
    public int pendingTabIndex;
    public int shareState;
    public int exportState;
    public int cropMode;
    public long clipStartMs;
    public long clipEndMs;
    public float designWidth;
    public float designHeight;
    public ChoiceDialogFragment choiceDialog;
    public boolean hasError;
    public long lastClickTime;
    public final DelayedRunnable cancelRunnable;
    public final PlayerListener playerListener;
    public final ProgressRunnable progressRunnable;

    public EditorFragment() {
        // The trailing slash is part of the base, so asset names are appended directly.
        assetBaseUrl = "file:///android_asset/";
        jsonData = "";
        sampleImageUrl = "";
        webpName = "";
        categoryName = "";
        defaultFontPath = "";
        appName = "Video Invitation Cards";
        isLoaded = false;
        isFirstLoad = true;
        audioEnabled = true;
        isDirty = false;
        edited = false;
        isLocked = false;
        isPlaying = false;
        showGrid = true;
        keepOriginalSize = false;
        isExporting = false;
        isSharing = false;
        isMuted = false;
        shareEnabled = true;
        isCropping = false;
        isRewarded = false;
        isPaused = false;
        autoPlay = true;
        isSaved = false;
        showWatermark = true;
        addImageMode = 1;
        graphicsMode = 1;
        graphicsSubType = 1;
        exportMode = AppConstants.DEFAULT_EXPORT_MODE;
        textStickerType = 1;
        imageStickerType = 2;
        gifStickerType = 3;
        // -1 means no sticker type is selected. The valid types are 1 for text, 2 for image and 3
        // for gif.
        currentStickerType = -1;
        stickerCounter = 0;
        reEditId = -1;
        activeTab = -1;
        shareMode = 1;
        selectedIndex = 0;
        // The export and done notifications use separate ids, so cancelling one never removes the
        // other.
        exportNotificationId = 777;
        doneNotificationId = 222;
        modeSave = 1;
        modeShare = 2;
        modeError = 3;
        pendingTabIndex = 0;
        shareState = 0;
        exportState = 0;
        cropMode = 0;
        clipStartMs = 0L;
        clipEndMs = 0L;
        designWidth = 0.0F;
        designHeight = 0.0F;
        choiceDialog = null;
        hasError = false;
        lastClickTime = 0L;
        cancelRunnable = new DelayedRunnable(this, 0);
        playerListener = new PlayerListener(this);
        progressRunnable = new ProgressRunnable(this);
    }

    /**
     * The colour string formats 0 as "#000000". The size follows textScale, so a textScale of 1.5
     * gives 30.
     */
    public static TextJson createDefaultText(String text) {
        TextJson textJson = new TextJson();
        Float position = 20.0F;
        textJson.setXPos(position);
        textJson.setYPos(position);
        textJson.setText(text);
        // textScale is a static field shared by all instances and is read at call time. It is 0
        // until something assigns it, which makes the size 0.
        textJson.setSize(textScale * 20.0F);
        textJson.setColor(String.format("#%06X", Integer.valueOf(0)));
        textJson.setTextAlign(2);
        textJson.setFontName("fonts/Chivo-Light.ttf");
        textJson.setAngle(0.0);
        return textJson;
    }

    // True when the 3x3 matrix is missing or all zero
    public static boolean isEmptyMatrix(float[] values) {
        if (values != null && values.length == 9) {
            boolean hasValue = false;
            for (float value : values) {
                if (value != 0.0) {
                    hasValue = true;
                }
            }
            return !hasValue;
        }
        return true;
    }

    /**
     * The saved value "0" means no reward was ever stored and counts as expired. The reward
     * expires only once its date is strictly before today's date. A value that cannot be parsed is
     * logged and counts as not expired.
     */
    public static boolean isWatermarkExpired() {
        String rewardTime = AppPreferences.getInstance().preferences.getString("reward_time_watermark", "0");
        boolean expired;
        if (!rewardTime.equals("0")) {
            expired = false;
            try {
                DateFormat dateFormat = AppUtils.dateFormat;
                Date date = dateFormat.parse(rewardTime);
                if (date != null) {
                    // Both sides are parsed with the same format. The comparison is done at that
                    // format's precision, not against the current instant.
                    expired = date.before(dateFormat.parse(AppUtils.currentDateString()));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            expired = true;
        }
        return expired;
    }

    /**
     * This returns false on any failure, such as a bad path or an unreadable file. It returns true
     * only when the metadata value is exactly "yes".
     */
    public static boolean hasAudio(String path) {
        boolean hasAudio = false;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if (value != null && value.equals("yes")) {
                hasAudio = true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return hasAudio;
    }

    /**
     * This only sets the shared player's volume to 0; playback keeps running. It does nothing when
     * no player exists.
     */
    public static void muteMusicPlayer() {
        if (PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.setVolume(0.0F);
        }
    }

    /**
     * Throwables are swallowed, so calling this after the fragment or window is gone only logs.
     */
    public static void dismissLoadingDialog(EditorFragment fragment) {
        try {
            Dialog dialog = fragment.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * No message is shown while playerView is null, because the snackbar needs it as its anchor.
     */
    public static void showProcessingError(EditorFragment fragment) {
        try {
            StyledPlayerView playerView = fragment.playerView;
            if (playerView != null) {
                AppUtils.showSnackbar(fragment.activity, playerView, "We encountered a problem while processing the video. Please try again.");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Builds the export command at 720 px on the long side
    public static void exportStandardQuality(EditorFragment fragment, String framesPath) {
        MediaFileUtils.resolvePath(fragment.sourcePath);
        fragment.framesPath = framesPath;
        String audioPath = fragment.audioPath;
        // The concat list must exist before the mp4 branch checks it with File.exists(). Otherwise
        // that branch falls through to the command without an audio input.
        if (audioPath != null && !audioPath.isEmpty()) {
            fragment.writeAudioList();
        }
        TemplateJson template = fragment.template;
        if (template != null && template.getWidth() != 0.0F && fragment.template.getHeight() != 0.0F) {
            String[] command = new String[0];
            float width = fragment.template.getWidth();
            float height = fragment.template.getHeight();
            // For this app name the template width and height are swapped into the output size,
            // with no even rounding and no 720 cap.
            if (fragment.appName.equals("bannerMaker")) {
                fragment.outputHeight = fragment.template.getWidth();
                fragment.outputWidth = fragment.template.getHeight();
            } else {
                // Sizes are kept even for the encoder
                if (fragment.keepOriginalSize) {
                    float templateHeight = fragment.template.getHeight();
                    fragment.outputHeight = templateHeight;
                    // A side that is odd, or fractional like 300.5, gets +1 added. Only whole odd
                    // numbers end up even this way.
                    if (templateHeight % 2.0F != 0.0F) {
                        fragment.outputHeight = templateHeight + 1.0F;
                    }
                    float templateWidth = fragment.template.getWidth();
                    fragment.outputWidth = templateWidth;
                    if (templateWidth % 2.0F != 0.0F) {
                        fragment.outputWidth = templateWidth + 1.0F;
                    }
                } else if (width > height) {
                    float scaled = Math.round(height / width * 720.0F);
                    fragment.outputHeight = scaled;
                    fragment.outputWidth = 720.0F;
                    // Only the scaled side can be odd, because 720 is already even. The +1 can
                    // move the ratio by at most one pixel.
                    if (scaled % 2.0F != 0.0F) {
                        fragment.outputHeight = scaled + 1.0F;
                    }
                } else if (height > width) {
                    float scaled = Math.round(width / height * 720.0F);
                    fragment.outputWidth = scaled;
                    fragment.outputHeight = 720.0F;
                    if (scaled % 2.0F != 0.0F) {
                        fragment.outputWidth = scaled + 1.0F;
                    }
                } else {
                    fragment.outputWidth = 720.0F;
                    fragment.outputHeight = 720.0F;
                }
                // This writes back the width and height read above, so the template keeps its
                // design size while only outputWidth and outputHeight change.
                fragment.template.setWidth(width);
                fragment.template.setHeight(height);
            }
            // If the output path has no extension, or one other than gif or mp4, command stays a
            // zero-length array and is still passed to runCommand.
            if (MediaFileUtils.getExtension(fragment.outputPath) != null && !MediaFileUtils.getExtension(fragment.outputPath).isEmpty()) {
                if (MediaFileUtils.getExtension(fragment.outputPath).equalsIgnoreCase("gif")) {
                    command = LowResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                } else if (MediaFileUtils.getExtension(fragment.outputPath).equalsIgnoreCase("mp4")) {
                    if (fragment.audioEnabled) {
                        if (fragment.audioPath.isEmpty()) {
                            command = LowResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                        } else if (new File(fragment.audioListPath).exists()) {
                            // The array length must match the 31 slots filled below, so adding or
                            // removing an argument means resizing it. The inputs are 0 = source
                            // video, 1 = rendered frames, 2 = audio concat list. The -map options
                            // below depend on this order.
                            command = new String[31];
                            command[0] = "ffmpeg";
                            command[1] = "-i";
                            command[2] = MediaFileUtils.resolvePath(fragment.sourcePath);
                            command[3] = "-hide_banner";
                            command[4] = "-framerate";
                            command[5] = "60";
                            command[6] = "-i";
                            command[7] = framesPath;
                            command[8] = "-f";
                            command[9] = "concat";
                            // -safe 0 lets the concat list name absolute paths. Without it ffmpeg
                            // rejects such entries.
                            command[10] = "-safe";
                            command[11] = "0";
                            command[12] = "-i";
                            String audioList = fragment.audioListPath;
                            int outWidth = (int) fragment.outputWidth;
                            int outHeight = (int) fragment.outputHeight;
                            String output = fragment.outputPath;
                            // Both the source and the frames are scaled to even sizes with
                            // trunc(n/2)*2. The frames are then centred on the source, so an
                            // overlay smaller than the background still lands in the middle.
                            String filter = StringUtil.build("[0:v]scale=trunc(", "/2)*2:trunc(", outWidth, outHeight, "/2)*2[bg];[1:v]scale=trunc(")
                                    .append(outWidth).append("/2)*2:trunc(").append(outHeight)
                                    .append("/2)*2[ovrl];[bg][ovrl]overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2")
                                    .toString();
                            String size = outWidth + "X" + outHeight;
                            command[13] = audioList;
                            command[14] = "-map";
                            command[15] = "0:v";
                            command[16] = "-map";
                            // Only video from input 0 and audio from input 2 are mapped. Any sound
                            // in the source video is dropped whenever an added track is used.
                            command[17] = "2:a";
                            command[18] = "-strict";
                            command[19] = "experimental";
                            command[20] = "-filter_complex";
                            command[21] = filter;
                            command[22] = "-s";
                            command[23] = size;
                            command[24] = "-crf";
                            command[25] = "18";
                            command[26] = "-y";
                            command[27] = "-preset";
                            command[28] = "veryfast";
                            // -shortest ends the file with the shorter of video and audio. A long
                            // music track does not stretch the export.
                            command[29] = "-shortest";
                            command[30] = output;
                        } else {
                            command = LowResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                        }
                    } else {
                        command = LowResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                    }
                }
            }
            Arrays.toString(command);
            fragment.runCommand(framesPath, command);
        }
    }

    // Builds the export command at 1080 px on the long side
    public static void exportHighQuality(EditorFragment fragment, String framesPath) {
        MediaFileUtils.resolvePath(fragment.sourcePath);
        String audioPath = fragment.audioPath;
        if (audioPath != null && !audioPath.isEmpty()) {
            fragment.writeAudioList();
        }
        TemplateJson template = fragment.template;
        if (template != null && template.getWidth() != 0.0F && fragment.template.getHeight() != 0.0F) {
            String[] command = new String[0];
            float width = fragment.template.getWidth();
            float height = fragment.template.getHeight();
            if (fragment.appName.equals("bannerMaker")) {
                fragment.outputHeight = fragment.template.getWidth();
                fragment.outputWidth = fragment.template.getHeight();
            } else {
                // Sizes are kept even for the encoder
                if (fragment.keepOriginalSize) {
                    float templateHeight = fragment.template.getHeight();
                    fragment.outputHeight = templateHeight;
                    if (templateHeight % 2.0F != 0.0F) {
                        fragment.outputHeight = templateHeight + 1.0F;
                    }
                    float templateWidth = fragment.template.getWidth();
                    fragment.outputWidth = templateWidth;
                    if (templateWidth % 2.0F != 0.0F) {
                        fragment.outputWidth = templateWidth + 1.0F;
                    }
                } else if (width > height) {
                    float scaled = Math.round(height / width * 1080.0F);
                    fragment.outputHeight = scaled;
                    fragment.outputWidth = 1080.0F;
                    if (scaled % 2.0F != 0.0F) {
                        fragment.outputHeight = scaled + 1.0F;
                    }
                } else if (height > width) {
                    float scaled = Math.round(width / height * 1080.0F);
                    fragment.outputWidth = scaled;
                    fragment.outputHeight = 1080.0F;
                    if (scaled % 2.0F != 0.0F) {
                        fragment.outputWidth = scaled + 1.0F;
                    }
                } else {
                    fragment.outputWidth = 1080.0F;
                    fragment.outputHeight = 1080.0F;
                }
                fragment.template.setWidth(width);
                fragment.template.setHeight(height);
            }
            if (MediaFileUtils.getExtension(fragment.outputPath) != null && !MediaFileUtils.getExtension(fragment.outputPath).isEmpty()) {
                if (MediaFileUtils.getExtension(fragment.outputPath).equalsIgnoreCase("gif")) {
                    command = HighResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                } else if (MediaFileUtils.getExtension(fragment.outputPath).equalsIgnoreCase("mp4")) {
                    if (fragment.audioEnabled) {
                        if (fragment.audioPath.isEmpty()) {
                            command = HighResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                        } else if (new File(fragment.audioListPath).exists()) {
                            command = new String[31];
                            command[0] = "ffmpeg";
                            command[1] = "-i";
                            command[2] = MediaFileUtils.resolvePath(fragment.sourcePath);
                            command[3] = "-hide_banner";
                            command[4] = "-framerate";
                            command[5] = "24";
                            command[6] = "-i";
                            command[7] = framesPath;
                            command[8] = "-f";
                            command[9] = "concat";
                            command[10] = "-safe";
                            command[11] = "0";
                            command[12] = "-i";
                            String audioList = fragment.audioListPath;
                            int outWidth = (int) fragment.outputWidth;
                            int outHeight = (int) fragment.outputHeight;
                            String output = fragment.outputPath;
                            String filter = StringUtil.build("[0:v]scale=trunc(", "/2)*2:trunc(", outWidth, outHeight, "/2)*2[bg];[1:v]scale=trunc(")
                                    .append(outWidth).append("/2)*2:trunc(").append(outHeight)
                                    .append("/2)*2[ovrl];[bg][ovrl]overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2")
                                    .toString();
                            String size = outWidth + "X" + outHeight;
                            command[13] = audioList;
                            command[14] = "-map";
                            command[15] = "0:v";
                            command[16] = "-map";
                            command[17] = "2:a";
                            command[18] = "-strict";
                            command[19] = "experimental";
                            command[20] = "-filter_complex";
                            command[21] = filter;
                            command[22] = "-s";
                            command[23] = size;
                            command[24] = "-crf";
                            command[25] = "25";
                            command[26] = "-y";
                            command[27] = "-preset";
                            command[28] = "veryfast";
                            command[29] = "-shortest";
                            command[30] = output;
                        } else {
                            command = HighResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                        }
                    } else {
                        command = HighResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.sourcePath), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.outputPath);
                    }
                }
            }
            Arrays.toString(command);
            fragment.runCommand(framesPath, command);
        }
    }

    /**
     * Both labels are rewritten on each call. For example, 125 seconds gives "02:05".
     * durationSeconds is cut to whole seconds first, so 90.9 shows as "01:30".
     */
    public static void updateTimeLabels(EditorFragment fragment, int seconds) {
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        fragment.currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(remainder)));
        fragment.endTimeText.setText(String.format("%02d:%02d", Integer.valueOf((int) fragment.durationSeconds / 60), Integer.valueOf((int) fragment.durationSeconds % 60)));
    }

    /**
     * This acts only when sharing is on and the state is modeShare. Otherwise the call does
     * nothing, and it also does nothing while the activity is invalid or the fragment is detached.
     */
    public static void openShareScreen(EditorFragment fragment, String path) {
        if (fragment.shareEnabled && fragment.shareState == fragment.modeShare) {
            try {
                if (AppUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                    intent.putExtra("img_path", path);
                    intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                    intent.putExtra("image_ratio_width", fragment.template.getWidth());
                    intent.putExtra("image_ratio_height", fragment.template.getHeight());
                    // The flags are reset before startActivity, so coming back from the share
                    // screen does not start another share.
                    fragment.isSharing = false;
                    fragment.shareState = 0;
                    fragment.startActivity(intent);
                }
            } catch (Throwable th) {
                fragment.isSharing = false;
                // A failure leaves the state at modeError rather than 0, and the export views are
                // reset so the user can retry.
                fragment.shareState = fragment.modeError;
                fragment.resetExportViews();
                AppUtils.showSnackbar(fragment.activity, fragment.saveButton, "Please try again.");
                th.printStackTrace();
            }
        }
    }

    /**
     * progress is a percentage from 0 to 100, matching progressMax below.
     */
    public static void updateExportProgress(EditorFragment fragment, int progress) {
        ProgressBar progressBar = fragment.exportProgressBar;
        if (progressBar != null && fragment.progressText != null) {
            progressBar.setProgress(progress);
            fragment.progressText.setText(progress + "%");
            NotificationManager manager = fragment.notificationManager;
            if (manager != null) {
                // Every progress tick clears any finished notification still showing from an
                // earlier export.
                manager.cancel(fragment.doneNotificationId);
            }
        }
        ProgressNotification notificationBuilder = fragment.progressNotification;
        if (notificationBuilder != null && fragment.notificationManager != null) {
            notificationBuilder.contentText = ProgressNotification.limitLength(progress + "%");
            ProgressNotification builder = fragment.progressNotification;
            builder.progressMax = 100;
            builder.progress = progress;
            builder.indeterminate = false;
            NotificationManager manager = fragment.notificationManager;
            Notification notification = builder.build();
            // Reusing exportNotificationId makes each call replace the previous progress
            // notification instead of stacking a new one.
            manager.notify(fragment.exportNotificationId, notification);
        }
    }
}
