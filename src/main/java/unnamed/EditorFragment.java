package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.core.ImagePickerImpl;
import com.kbeanie.multipicker.core.VideoPickerImpl;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.fragment.my_art.MyArtActivityLandscape;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.user_guide.UserGuideActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Editor screen that keeps the current canvas state in template and replaces it with an edited
 * copy on every change instead of changing it in place.
 *
 * Editor screen that loads a template and lays it out on three sticker layers (image stickers,
 * stickers, texts) over a background image or video and a frame image.
 *
 * Hosts the editor canvas. It handles results from the pickers, the cropper, the trimmer and the
 * video tool screens, and routes each result into the video, background, sticker or audio state
 * held below.
 *
 * Editor screen for one design. It dispatches toolbar clicks, keeps undo and redo stacks of
 * TemplateJson snapshots, and loads the design either from the content provider or from the
 * fragment arguments.
 *
 * Editor screen that hosts three sticker layers, a video preview and the editing toolbars, and
 * frees its bitmaps, views and loader tasks as the lifecycle ends.
 *
 * Editor fragment: watermark dialogs, switching between editor pages, storage permission requests,
 * export options and releasing resources.
 */
public class EditorFragment extends BaseFragment4
        implements View.OnClickListener,
                   ClickListenerHost,
                   EditorCallback,
                   AlertListener,
                   OnStickerChangeListener,
                   LayerChangeListener,
                   ViewClickCallback,
                   VideoFrameMetadataListener,
                   AdCallbacks {

    public static float textScale;

    public HapticImageView audioButton;
    public TemplateJson templateBackup;
    public HapticImageView optionButton;
    public TextView labelText;
    public DataManager dataHolder;
    public HapticTextView saveButton;
    public ImageView toolbarIcon;
    public LayerStore assetHelper;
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
    public NotificationCompat.Builder progressNotification;
    public HapticLinearLayout backgroundButton;
    public ImagePickerImpl adConfig;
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
    public HapticLinearLayout containerLayout;
    public StyledPlayerView playerView;
    public CardView cardView2;
    public HapticLinearLayout bottomLayout;
    public TextView progressText;
    public ImageView previewImage;
    public VideoPickerImpl documentPicker;
    public HapticImageView addTextButton2;
    public VideoPickerImpl musicPicker;
    public HapticImageView addImageButton2;
    public AsyncLoader firstLoadTask;
    public HapticImageView addStickerButton;
    public AsyncLoader loadTask;
    public HapticImageView undoButton;
    public BitmapLoader bitmapLoader;
    public HapticImageView redoButton;
    public ItemTouchHelper itemTouchHelper;
    public HapticImageView lockButton;
    public HapticImageView layerButton;
    public DelayedRunnable exportRunnable = null;
    public Sticker selectedSticker = null;
    public BackgroundJson backgroundConfig = new BackgroundJson();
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
    // Progress (0 to 100) of the running FFmpeg export, and whether one is running
    public int ffmpegProgress;
    // Playback errors in a row; the player listeners retry until it passes 10
    public int errorCount;
    public boolean isProcessing;
    // Path pattern of the rendered frames
    public String framesPath = "";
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
    /** True once a watched reward removed the watermark; a free user starts with it. */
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
    /**
     * Running id handed to each placed sticker; applyTemplate3 resets it to 0, so ids restart at 1
     * on every load and are written back into the matching template entry.
     */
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
    public final DelayedRunnable afterAction;
    public final PlayerEventForwarder4 playerListener;
    public ProgressRunnable progressRunnable;
    /**
     * Shared across instances because it is static; every sticker placed by applyTemplate3 is
     * scaled with whatever value it holds at that moment.
     */
 public static float canvasScale;
 public ProgressBar progressBar2;
 public StickerView stickerView;
 public ImageLoader2 imageLoader;
 public Bitmap bitmapCache4 = null;
 public Bitmap bitmapCache5 = null;
 public String videoPath = "";
 public String audioUrl = "";
 public String videoPath2;
 public String cropPath;
 public String cachedJson;
 public boolean isLoading;
 public boolean isVideoBackground;
 public boolean hasError2;
 public boolean isMoveDialogShown;
    public TemplateJson originalJson;
    public LinearLayout container;
    public SendBroadcast sendBroadcast;
    public String voicePath;
    public boolean hasChanges;
    public Bitmap bitmapCache3 = null;
    public boolean isEditing;
    public String backgroundPath = "";
    public Bitmap bitmapCache1 = null;
    public Bitmap bitmapCache2 = null;
    public Bitmap bitmapMask = null;
    public Bitmap bitmapPreview = null;
    public float cropRatio;
    public TemplateJson canvasView;
    public HapticImageView rotateButton;
    public NotificationCompat.Builder notificationBuilder;
    public String cropSourceUri;
    public FrameLayout bottomPanel;
    public ArrayList templates = new ArrayList<>();
    public ArrayList redoList = new ArrayList<>();
    public String[] fontFamilies = null;
    public String audioFileName = "";
    public String imageUri;
    public boolean createOwnSelected;
    public boolean autoPlayDisabled;
    public int defaultCanvasSize;
    public int retryCount;
    public final int notificationId;
    public final int maxStickers;
    public final int stepStart;
    public final int stepDone;
    public int pendingStep;
    public int pendingStepTarget;
    public long audioDurationMs;
    public Bitmap bitmapBottom = null;
    public final String cacheDirPath;
    public boolean isFromMyDesign;
    public boolean isEdited;
    public final int defaultMode;
    public boolean audioDisabled;
    public boolean layerPanelOpen;
    public boolean copyPending;
    public ActivityHelper activeSticker;
    public Bitmap bitmapMain = null, bitmapBackground = null;
    public Bitmap bitmapExport = null;
    public YoYo.YoYoString anim;
    /** Local file of the background video the export starts from (set once the save step has it). */
    public String fontName;
    public int pendingMode;
    public EditorMediaItem mediaItem;
    public int pendingAction;
    public EditorState stickerAdapter;
    public HapticImageView btnOptionO;
    public LayerStore layerStore;
    public boolean playWhenReady;
    public HapticLinearLayout toolLayout;

    public boolean isBusy;
    /** Output file of the export (path chosen with the export option). */
    public String fileExtension;
    public String selectedMediaPath = "";
    public int rewardAction;
    public Bitmap backgroundBitmap2 = null;

    public HapticTextView anchorTextView;
    public ImageView previewImageView;
    public HapticLinearLayout toolsLayout;
    public String capturedFilePath;
    public String lastImagePath;
    public ImagePickerImpl imagePicker;
    public ImagePickerImpl cameraImagePicker;
    public HapticImageView effectButton;
    public VideoPickerImpl mediaPicker;
    public VideoPickerImpl cameraMediaPicker;
    public OverlayController overlayController;
    public boolean audioTrimmed;
    public boolean skipReplaceMusicPrompt;
    public boolean pendingNavigate;
    public final PickImageCallback onVideoPicked;
    public final MediaPickerCallbacks onStickerPicked;
    public boolean editorReady;
    public long lastAddImageTime;
    public HapticImageView btnHelpH;
    public Object adapterA;
    public LinearLayout layoutPanelR;
    public String extraPath = "";
    public String outputName;
    public boolean skipNextResume;
    public ProgressBar progressBar;
    public boolean isSaving;
    public static float displayDensity;
    public boolean isDynamicDataUpdated;
    public EditorSession editorSession;
    public final String templateId;
    public final String templateTitle;
    public boolean isVideoLoaded;
    public boolean isLayerPanelVisible;
    public Object contentSource;
    public boolean createOwnVisible;
    public ChoiceDialogFragment exportOptionsDialog;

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
        isFirstLoad = false;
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
        afterAction = new DelayedRunnable(this, 0);
        playerListener = new PlayerEventForwarder4(this);
        notificationId = exportNotificationId;
        maxStickers = doneNotificationId;
        stepStart = modeSave;
        stepDone = modeShare;
        defaultMode = gifStickerType;
        cacheDirPath = BusinessCardApplication.CACHE_FOLDER;
        templateId = "";
        templateTitle = "";
        onVideoPicked = new PickImageCallback(this);
        onStickerPicked = new MediaPickerCallbacks(this);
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
        String rewardTime = PremiumManager.getInstance().preferences.getString("reward_time_watermark", "0");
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
        MediaFileUtils.resolvePath(fragment.fontName);
        fragment.framesPath = framesPath;
        String audioPath = fragment.audioUrl;
        // The concat list must exist before the mp4 branch checks it with File.exists(). Otherwise
        // that branch falls through to the command without an audio input.
        if (audioPath != null && !audioPath.isEmpty()) {
            fragment.writeConcatList();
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
            // zero-length array and is still passed to startExport.
            if (MediaFileUtils.getExtension(fragment.fileExtension) != null && !MediaFileUtils.getExtension(fragment.fileExtension).isEmpty()) {
                if (MediaFileUtils.getExtension(fragment.fileExtension).equalsIgnoreCase("gif")) {
                    command = LowResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                } else if (MediaFileUtils.getExtension(fragment.fileExtension).equalsIgnoreCase("mp4")) {
                    if (fragment.audioEnabled) {
                        if (fragment.audioUrl.isEmpty()) {
                            command = LowResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                        } else if (new File(fragment.audioListPath).exists()) {
                            // The array length must match the 31 slots filled below, so adding or
                            // removing an argument means resizing it. The inputs are 0 = source
                            // video, 1 = rendered frames, 2 = audio concat list. The -map options
                            // below depend on this order.
                            command = new String[31];
                            command[0] = "ffmpeg";
                            command[1] = "-i";
                            command[2] = MediaFileUtils.resolvePath(fragment.fontName);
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
                            String output = fragment.fileExtension;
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
                            command = LowResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                        }
                    } else {
                        command = LowResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                    }
                }
            }
            Arrays.toString(command);
            fragment.startExport(framesPath, command);
        }
    }

    // Builds the export command at 1080 px on the long side
    public static void exportHighQuality(EditorFragment fragment, String framesPath) {
        MediaFileUtils.resolvePath(fragment.fontName);
        String audioPath = fragment.audioUrl;
        if (audioPath != null && !audioPath.isEmpty()) {
            fragment.writeConcatList();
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
            if (MediaFileUtils.getExtension(fragment.fileExtension) != null && !MediaFileUtils.getExtension(fragment.fileExtension).isEmpty()) {
                if (MediaFileUtils.getExtension(fragment.fileExtension).equalsIgnoreCase("gif")) {
                    command = HighResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                } else if (MediaFileUtils.getExtension(fragment.fileExtension).equalsIgnoreCase("mp4")) {
                    if (fragment.audioEnabled) {
                        if (fragment.audioUrl.isEmpty()) {
                            command = HighResCommands.gifCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                        } else if (new File(fragment.audioListPath).exists()) {
                            command = new String[31];
                            command[0] = "ffmpeg";
                            command[1] = "-i";
                            command[2] = MediaFileUtils.resolvePath(fragment.fontName);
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
                            String output = fragment.fileExtension;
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
                            command = HighResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                        }
                    } else {
                        command = HighResCommands.videoCommand(MediaFileUtils.resolvePath(fragment.fontName), framesPath, (int) fragment.outputWidth, (int) fragment.outputHeight, fragment.fileExtension);
                    }
                }
            }
            Arrays.toString(command);
            fragment.startExport(framesPath, command);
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
                dismissLoadingDialog(fragment);
                AppUtils.showSnackbar(fragment.activity, fragment.saveButton, "Please try again.");
                th.printStackTrace();
            }
        }
    }

    /**
     * progress is a percentage from 0 to 100, matching the progress maximum below.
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
        NotificationCompat.Builder notificationBuilder = fragment.notificationBuilder;
        if (notificationBuilder != null && fragment.notificationManager != null) {
            notificationBuilder.setContentText(progress + "%");
            NotificationCompat.Builder builder = fragment.notificationBuilder;
            builder.setProgress(100, progress, false);
            NotificationManager manager = fragment.notificationManager;
            Notification notification = builder.build();
            // Reusing exportNotificationId makes each call replace the previous progress
            // notification instead of stacking a new one.
            manager.notify(fragment.exportNotificationId, notification);
        }
    }

    /**
     * Shows the length of the newly loaded background video; the time labels restart at 0.
     */
    public final void updateVideoInfo() {
        this.durationSeconds = this.clipEndMs / 1000.0F;
        if (this.currentTimeText != null && this.endTimeText != null) {
            updateTimeLabels(this, 0);
        }
    }

    /**
     * Applies the music the audio picker left in its config (result 123): the video is reloaded
     * with it, playback resumes and the change is saved.
     */
    public final void handleMusicResult() {
        String path = AppConfig.getInstance().audioPath;
        if (path != null && !path.isEmpty()) {
            this.edited = true;
            this.skipReplaceMusicPrompt = false;
            this.audioUrl = FileUtils.addFileScheme(path);
            this.audioTrimmed = false;
            loadVideoDuration(this.videoPath, false);
            togglePlayback();
            runInBackground("");
        }
    }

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
  removeAfterActionCallbacks();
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
   if (FileUtils.isVideoFile(str)) {
    if (!str.isEmpty()) {
     File file = new File(str);
     long duration = FileUtils.getFileDuration(this.activity, file);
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
      String path = FileUtils.addFileScheme(str);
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

 /** The rewarded loader reports here that an ad the user waits for is ready: show it. */
 @Override
 public final void onAdOpened() {
  // The progress bar is hidden before any rewarded ad is offered, and the ad is offered only while
  // the activity is alive.
  View view = this.progressBar2;
  if (view != null) {
   view.setVisibility(View.GONE);
  }
  if (ShareUtils.isContextAlive(this.activity)) {
   AdManager2.getInstance().showRewardedAd(this, this.activity);
  }
 }

 public final void applyTemplate(TemplateJson json) {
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
      String extension = FileUtils.getFileExtension(json.getBackgroundJson().getBackgroundImage());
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
       loadImageIntoView(this.backgroundImageView, this.videoPath);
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
         this.imageLoader.loadImage(FileUtils.addFileScheme(changedImageStickerJson.getImageStickerImage()), new ImageSuccessCallback(this, changedImageStickerJson, width, height, 1), new ErrorCallback(0), Priority.IMMEDIATE);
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
           this.imageLoader.loadImage(changedImageStickerJson.getImageStickerImage(), new ImageStickerLoadCallback(this, changedImageStickerJson, floatValue, floatValue2, floatValue3, floatValue4, width, height, doubleValue, 6), new ErrorCallback(1), Priority.IMMEDIATE);
          } else if (json.getIsOffline().intValue() == 0) {
           String str = ApiEndpoints.RESOURCE_BASE_URL + changedImageStickerJson.getImageStickerImage();
           this.imageLoader.loadImage(str, new ImageStickerLoadCallback(this, changedImageStickerJson, floatValue, floatValue2, floatValue3, floatValue4, width, height, doubleValue, 7), new ErrorCallback(2), Priority.IMMEDIATE);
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
          this.imageLoader.loadImage(FileUtils.addFileScheme(changedStickerJson.getStickerImage()), new StickerDrawableConsumer(this, changedStickerJson, width, height, 0), new ErrorCallback(3), Priority.IMMEDIATE);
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
            stickerDrawable3.flipped = changedStickerJson.getStickerFlip();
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
           stickerDrawable4.flipped = changedStickerJson.getStickerFlip();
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
      int fromPosition = json.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition();
      int toPosition = json.getChangedLayerJson().getLayerPositionList().get(i).getToPosition();
      if (arrayList.size() >= fromPosition && arrayList.size() >= toPosition) {
       Collections.swap(arrayList, fromPosition, toPosition);
      }
      this.stickerView.moveLayer(json.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition(), json.getChangedLayerJson().getLayerPositionList().get(i).getToPosition());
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

    public final void playShake(String str) {
        try {
            if (!ShareUtils.isActivityAlive(activity)) {
                return;
            }
            // The shake always runs on lockButton, whatever str is, and is skipped when the
            // activity is no longer alive.
            ShakeAnimator shakeAnimator2 = new ShakeAnimator(lockButton);
            shakeAnimator2.enabled = true;
            shakeAnimator2.repeat = false;
            shakeAnimator2.amplitude = 20.0f;
            shakeAnimator2.duration = 80;
            AnimationListener animationListener = new AnimationListener(this);
            shakeAnimator2.listener = animationListener;
            // The message is stored on the animator and handed to the listener built from this
            // fragment when the animation ends.
            shakeAnimator2.message = str;
            shakeAnimator2.start();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Applies one change, given by its action code, to a copy of the template and makes that copy the new template.
     */
    public final void applyChange(int action, TemplateJson newChangedEditorJson) {
        try {
            // With no template nothing happens, not even the background run.
            if(this.template != null) {
                TemplateJson cloneOfCanvas = null;
                try {
                    cloneOfCanvas = this.template.clone();
                } catch (Throwable th) {
                    // A failed clone leaves the copy null, and then the template, hasChanges and
                    // the background run are all left as they were.
                    th.toString();
                }
                if(cloneOfCanvas != null) {
                    // The changed fields on the copy are cleared so the new template does not
                    // carry the change record of an earlier call.
                    cloneOfCanvas.setChangedImageStickerJson(null);
                    cloneOfCanvas.setChangedStickerJson(null);
                    cloneOfCanvas.setChangedTextJson(null);
                    cloneOfCanvas.setChangedBackgroundJson(null);
                    cloneOfCanvas.setChangedLayerJson(null);
                }
                if (cloneOfCanvas != null) {
                    switch (action) {
                        case 0: {
                            if(cloneOfCanvas.getImageStickerJson() != null) {
                                // The added entry is taken as it is, even if null, and the list
                                // holds the same object as the change record.
                                cloneOfCanvas.getImageStickerJson().add(newChangedEditorJson.getChangedImageStickerJson());
                            }
                            break;
                        }
                        case 1: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for (ImageStickerJson imageStickerJson : cloneOfCanvas.getImageStickerJson()) {
                                    // Entries without an id never match, and only the first entry
                                    // with a matching id is changed.
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        imageStickerJson.setAllValues(newChangedEditorJson.getChangedImageStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 2: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for(ImageStickerJson imageStickerJson : cloneOfCanvas.getImageStickerJson()) {
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        // Removing inside the for-each loop works only because the
                                        // loop breaks right after, since stepping the iterator
                                        // again would throw ConcurrentModificationException.
                                        cloneOfCanvas.getImageStickerJson().remove(imageStickerJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 3: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for(ImageStickerJson  imageStickerJson: cloneOfCanvas.getImageStickerJson()) {
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        imageStickerJson.setAllValues(newChangedEditorJson.getChangedImageStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 4: {
                            if (cloneOfCanvas.getStickerJson() != null) {
                                cloneOfCanvas.getStickerJson().add(newChangedEditorJson.getChangedStickerJson());
                            }
                            break;
                        }
                        case 5: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson: cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        stickerJson.setAllValues(newChangedEditorJson.getChangedStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 6: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson :cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        cloneOfCanvas.getStickerJson().remove(stickerJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 7: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson: cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        stickerJson.setAllValues(newChangedEditorJson.getChangedStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 8: {
                            if(cloneOfCanvas.getTextJson() != null) {
                                cloneOfCanvas.getTextJson().add(newChangedEditorJson.getChangedTextJson());
                            }
                            break;
                        }
                        case 9: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson: cloneOfCanvas.getTextJson()) {
                                    if (textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        // Text values are copied from a clone of the change
                                        // record, so later edits to the record do not reach the
                                        // template. The image and sticker cases pass the record
                                        // itself.
                                        textJson.setAllValues(newChangedEditorJson.getChangedTextJson().clone());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 10: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson : cloneOfCanvas.getTextJson()) {
                                    if (textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        cloneOfCanvas.getTextJson().remove(textJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 11: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson: cloneOfCanvas.getTextJson()) {
                                    if(textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        textJson.setAllValues(newChangedEditorJson.getChangedTextJson().clone());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 12: {
                            if(cloneOfCanvas.getBackgroundJson() != null) {
                                // If the template has no background, the background change is
                                // dropped without notice.
                                cloneOfCanvas.getBackgroundJson().setAllValues(newChangedEditorJson.getChangedBackgroundJson());
                            }
                            break;
                        }
                        case 14: {
                            // The layer position list must be non-empty, though only the from and
                            // to positions are read.
                            if(cloneOfCanvas.getStickerJson() != null && newChangedEditorJson.getChangedLayerJson() != null && newChangedEditorJson.getChangedLayerJson().getLayerPositionList() != null && newChangedEditorJson.getChangedLayerJson().getLayerPositionList().size() != 0) {
                                ArrayList<StickerJson> stickerJsonArrayList = cloneOfCanvas.getStickerJson();
                                int fromPosition = newChangedEditorJson.getChangedLayerJson().getFromPosition();
                                int toPosition = newChangedEditorJson.getChangedLayerJson().getToPosition();
                                // Both positions must lie below the list size. With 3 stickers, a
                                // move from 0 to 2 swaps the first and last, while a move to 3 is
                                // skipped. A negative position passes this check and throws in
                                // Collections.swap, which the outer catch logs, so the template
                                // stays as it was.
                                if (stickerJsonArrayList.size() > fromPosition && stickerJsonArrayList.size() > toPosition) {
                                    // This is a swap, not a move: with stickers A, B, C, going
                                    // from 0 to 2 gives C, B, A, not B, C, A.
                                    Collections.swap(stickerJsonArrayList, fromPosition, toPosition);
                                }
                                cloneOfCanvas.setStickerJson(stickerJsonArrayList);
                            }
                            break;
                        }
                    }
                    // The template is replaced only after the whole change has worked on the copy,
                    // so a throw partway through leaves the old template in place.
                    this.template = cloneOfCanvas;
                    hasChanges = true;
                    // The background run starts on every change that was applied, including codes
                    // that changed nothing.
                    runInBackground("");
                }
            }
        } catch (Throwable th2) {
            // Errors are only logged, so the caller never learns that a change was lost.
            th2.printStackTrace();
        }
    }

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
                                loadImageIntoView(backgroundImageView, ApiEndpoints.RESOURCE_BASE_URL + template.getBackgroundJson().getBackgroundImage());
                            }
                        } else if (fileExtension.equals("mp4")) {
                            backgroundPath = ApiEndpoints.VIDEO_BASE_URL + template.getBackgroundJson().getBackgroundImage();
                        } else {
                            backgroundPath = template.getBackgroundJson().getBackgroundImage();
                            loadImageIntoView(backgroundImageView, template.getBackgroundJson().getBackgroundImage());
                        }
                        // The mp4 test reuses the extension taken from the raw value, before any
                        // prefixing. Videos go to loadVideoDuration; every image path is loaded a
                        // second time here after the branch-specific load above.
                        if (fileExtension.equals("mp4")) {
                            loadVideoDuration(backgroundPath, false);
                        } else {
                            loadImageIntoView(backgroundImageView, backgroundPath);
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
                    showMessage(getString(R.string.err_process_img));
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
                                        drawable.flipped = updatedSticker2.getStickerFlip();
                                        // A color is applied only when color change is enabled and
                                        // a non-empty color is given. The first formatColor call's
                                        // result is discarded; only the second one is parsed.
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.withHashPrefix(updatedSticker2.getColor());
                                            drawable.setColor(Color.parseColor(ShareUtils.withHashPrefix(updatedSticker2.getColor())));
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
                                        sticker1.flipped = updatedSticker2.getStickerFlip();
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.withHashPrefix(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.withHashPrefix(updatedSticker2.getColor())));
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
                                        sticker1.flipped = updatedSticker2.getStickerFlip();
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.withHashPrefix(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.withHashPrefix(updatedSticker2.getColor())));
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
                                        sticker1.flipped = updatedSticker2.getStickerFlip();
                                        if (updatedSticker2.getStickerColorChange() && updatedSticker2.getColor() != null && !updatedSticker2.getColor().isEmpty()) {
                                            ShareUtils.withHashPrefix(updatedSticker2.getColor());
                                            sticker1.setColor(Color.parseColor(ShareUtils.withHashPrefix(updatedSticker2.getColor())));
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
                                    drawable.flipped = stickerChanged2.getStickerFlip();
                                    if (stickerChanged2.getStickerColorChange() && stickerChanged2.getColor() != null && !stickerChanged2.getColor().isEmpty()) {
                                        ShareUtils.withHashPrefix(stickerChanged2.getColor());
                                        drawable.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerChanged2.getColor())));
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
                                    sticker2.flipped = stickerChanged2.getStickerFlip();
                                    if (stickerChanged2.getStickerColorChange() && stickerChanged2.getColor() != null && !stickerChanged2.getColor().isEmpty()) {
                                        ShareUtils.withHashPrefix(stickerChanged2.getColor());
                                        sticker2.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerChanged2.getColor())));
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
                        int fromPosition = template.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition();
                        int toPosition = template.getChangedLayerJson().getLayerPositionList().get(i).getToPosition();
                        // The swap on the local list runs only when both positions are no larger
                        // than the list size. The view's swapLayers below runs on every entry
                        // either way.
                        if (newList.size() >= fromPosition && newList.size() >= toPosition) {
                            Collections.swap(newList, fromPosition, toPosition);
                        }
                        // The arguments go in reverse order to the list swap, as (to, from). A
                        // swap is symmetric, so for one exchange both orders give the same result.
                        stickerView.swapLayers(template.getChangedLayerJson().getLayerPositionList().get(i).getToPosition(), template.getChangedLayerJson().getLayerPositionList().get(i).getFromPosition());
                    }
                    refreshStickerList();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                showMessage(getString(R.string.err_process_img));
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
            // The design counts as changed and the background task starts whenever a template is
            // given, even after an error (as applyChange does; the lock flag stays as it was).
            hasChanges = true;
            runInBackground("");
        }
    }

    /**
     * Copies the style of a text or logo sticker into the shared editor state and hands the
     * sticker to the open text or logo editor fragment.
     */
    public final void applyStickerStyle(TextJson sticker, StickerJson logo, boolean fromStickerView) {
        if (ShareUtils.isActivityAlive(getActivity()) && isAdded()) {
            if (sticker != null) {

                // Fields missing in the sticker JSON fall back to defaults: no shadow, empty font,
                // white, full opacity, no spacing, an angle of 360 and no underline.
                AbstractHelper.shadowDistance = sticker.getShadowDistance() != null ? sticker.getShadowDistance() : 0F;
                AbstractHelper.fontName = sticker.getFontName() != null ? sticker.getFontName() : "";
                // Color.parseColor throws on a malformed color string. Only null is guarded here,
                // while the logo branch also treats an empty string as white.
                AbstractHelper.color = sticker.getColor() != null ? Color.parseColor(sticker.getColor()) : Color.WHITE;
                AbstractHelper.opacity = sticker.getOpacity() != null ? sticker.getOpacity().intValue() : 100F;
                AbstractHelper.letterSpacing = sticker.getLatter_spacing() != null ? sticker.getLatter_spacing() : 0F;
                AbstractHelper.lineSpacing = sticker.getLine_spacing() != null ? sticker.getLine_spacing() : 0F;
                AbstractHelper.angle = sticker.getAngle() != null ? sticker.getAngle() : 360F;
                // Stroke width is always reset to 15, whatever the sticker holds.
                AbstractHelper.strokeWidth = 15F;
                AbstractHelper.underline = sticker.getUnderline() != null ? sticker.getUnderline() : false;

                sticker.toString();

                // From the sticker view, the open text editor restores its full state from the
                // bundle. Otherwise it only receives the sticker as its data.
                if (fromStickerView) {

                    Bundle bundle = new Bundle();
                    if (ShareUtils.isActivityAlive(activity)) {
                        bundle.putSerializable("text_sticker", sticker);
                    }

                    androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // The lookup depends on showBottomFragment tagging each fragment with its
                        // class name.
                        TextEditorFragment textEditorFragment = (TextEditorFragment) fragmentManager.findFragmentByTag(TextEditorFragment.class.getName());
                        if (textEditorFragment != null) {
                            textEditorFragment.restoreStickerState(bundle);
                        }
                    }


                } else {
                    Bundle bundle = new Bundle();
                    if (ShareUtils.isActivityAlive(activity)) {
                        bundle.putSerializable("text_sticker", sticker);
                    }

                    androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        TextEditorFragment textEditorFragment = (TextEditorFragment) fragmentManager.findFragmentByTag(TextEditorFragment.class.getName());
                        if (textEditorFragment != null) {
                            TextJson data = (TextJson) bundle.getSerializable("text_sticker");
                            textEditorFragment.stickerData = data;
                            data.toString();
                        }
                    }
                }

            }
        }


        // If both a text and a logo sticker are passed, the logo's color, opacity and angle
        // overwrite the shared values set just above.
        if (ShareUtils.isActivityAlive(getActivity()) && isAdded()) {
            if (logo != null) {
                AbstractHelper.color = (logo.getColor() != null && !logo.getColor().isEmpty()) ? Color.parseColor(logo.getColor()) : Color.WHITE;
                AbstractHelper.opacity = logo.getOpacity() != null ? logo.getOpacity().intValue() : 100F;
                AbstractHelper.angle = logo.getAngle() != null ? logo.getAngle() : 360F;
                AbstractHelper.strokeWidth = 15F;
                // An empty or null image path is stored as "" rather than null.
                AbstractHelper.stickerImage = (logo.getStickerImage() != null && !logo.getStickerImage().isEmpty()) ? logo.getStickerImage() : "";

                logo.toString();

                if (fromStickerView) {
                    Bundle bundle = new Bundle();
                    if (ShareUtils.isActivityAlive(activity)) {
                        bundle.putSerializable("logo_sticker", logo);
                    }
                    androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        MyArtFragment myArtFragment = (MyArtFragment) fragmentManager.findFragmentByTag(MyArtFragment.class.getName());
                        if (myArtFragment != null) {
                            myArtFragment.applyStickerSettings(bundle);
                        }
                    }

                } else {
                    Bundle bundle = new Bundle();
                    if (ShareUtils.isActivityAlive(activity)) {
                        bundle.putSerializable("logo_sticker", logo);
                    }
                    androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        MyArtFragment myArtFragment = (MyArtFragment) fragmentManager.findFragmentByTag(MyArtFragment.class.getName());
                        if (myArtFragment != null) {
                            myArtFragment.logoSticker = (StickerJson) bundle.getSerializable("logo_sticker");
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the audio file's duration in milliseconds into audioDurationMs, trying the player
     * first and then FFmpeg. It does nothing for null, empty or missing paths.
     */
    public final void loadAudioDuration(String audioPath) {
        if (ShareUtils.isActivityAlive(activity) && isAdded() && audioPath != null && !audioPath.isEmpty() && FileUtils.fileExists(audioPath)) {
            FileDataSource fileDataSource = new FileDataSource(audioPath);
            ImageLoader2 simpleExoPlayer = new ImageLoader2(new ActivityCallback(context, 0));

            try {
                simpleExoPlayer.prepareTracks(fileDataSource);
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // The duration is reported in microseconds and divided by 1000 to get milliseconds,
            // e.g. 5,000,000 µs becomes 5000 ms. A zero result is treated as unknown and falls
            // back to the FFmpeg probe.
            if ((audioDurationMs = (long) (simpleExoPlayer.getDurationUs() / 1000.0f)) != 0L) {
                prepareAudio(audioPath);
            } else {
                long duration = FileUtils.getUriDuration(context, Uri.parse(FileUtils.addFileScheme(audioPath)));
                audioDurationMs = duration;
                if (duration != 0L) {
                    prepareAudio(audioPath);
                } else if (duration != 0L) {
                    audioDurationMs = player.getDuration();
                } else {
                    String report = ShareUtils.buildErrorReport("NEWEditorFragment", "getAudioDuration()",
                            "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given Audio Duration !!",
                            "AudioPath :- " + audioPath, 21101, getString(com.coder.ffmpeg.R.string.app_name),
                            "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to File Info !! ||  audioDurationInMillis = " + audioDurationMs);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.report(report, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        }
    }

    public final void updateUndoRedoButtons() {
        if (undoButton != null) {
            // A single template entry does not enable undo. At least two states must exist before
            // one can be stepped back.
            if (templates != null && templates.size() > 1) {
                undoButton.setEnabled(true);
                undoButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_undo_arrow);
            } else {
                undoButton.setEnabled(false);
                undoButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_undo_arrow_disable);
            }
        }

        if (redoButton != null) {
            // Redo is available whenever at least one undone state is queued.
            if (redoList != null && redoList.size() > 0) {
                redoButton.setEnabled(true);
                redoButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_redo_arrow);
            } else {
                redoButton.setEnabled(false);
                redoButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_redo_arrow_disable);
            }
        }
    }

    /**
     * Validates a picked image by extension and size, then routes it according to addImageMode.
     */
    public final void onImagePicked(String imageUri) {
        String extension = FileUtils.getFileExtension(imageUri);
        // The extension match is case-sensitive, so only lowercase "jpg", "png" and "jpeg" get
        // through; anything else shows the invalid-file message.
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
            if (imageUri != null) {
                File file = new File(imageUri);
                // 15728640 bytes is 15 × 1024 × 1024, so any image over 15 MiB is refused before
                // cropping, and the picked file is deleted only when it is the app's own camera
                // capture (the pending crop source).
                if (file.length() > 15728640) {
                    dismissProgressDialog();

                    loadPreviewImage(getString(com.invitationcardmaker.videomaker.R.string.err_img_too_large));
                    if (imageUri.equals(cropSourceUri)) {
                        FileUtils.deleteFile(imageUri);
                    }
                    return;
                }
                cropSourceUri = imageUri;
                this.edited = true;
                // Mode 1 adds the picked image as a sticker and mode 2 applies it as the media
                // selection. Any other mode still records the source and marks the design edited.
                int i = addImageMode;
                if (i == 1) {
                    FileUtils.addFileScheme(imageUri);
                    loadStickerImage(FileUtils.addFileScheme(imageUri), stickerView, false);
                } else if (i == 2) {
                    applyMediaSelection(FileUtils.addFileScheme(imageUri), false);
                }
            } else {
                dismissProgressDialog();
                if (ShareUtils.isActivityAlive(activity)) {
                    Toast.makeText(activity, com.invitationcardmaker.videomaker.R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            dismissProgressDialog();
            loadPreviewImage("Please select valid file");
        }
    }

    /**
     * Builds the Gson instance on first use and reuses it afterwards. The cache is a plain field
     * with no locking.
     */
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson != null) {
            return gson;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked with @Expose are serialized. NaN and infinite floats are written out
        // instead of making Gson throw.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeSpecialFloatingPointValues();
        this.gson = gsonBuilder.create();
        return this.gson;
    }

    /**
     * Stores the audio name and resolves the video duration into clipEndMs, then continues the
     * export flow if it is waiting on this step.
     */
    public final void handleVideoDuration(String audioFileName) {
        this.audioFileName = audioFileName;
        String videoPath = this.videoPath;
        if (ShareUtils.isActivityAlive(activity) && isAdded() && videoPath != null && !videoPath.isEmpty() && FileUtils.fileExists(videoPath)) {
            FileDataSource fileDataSource = new FileDataSource(videoPath);
            ImageLoader2 simpleExoPlayer = new ImageLoader2(new ActivityCallback(context, 0));

            try {
                simpleExoPlayer.prepareTracks(fileDataSource);
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // Same microsecond-to-millisecond conversion as for audio. A zero result falls through
            // to the FFmpeg probe and then to the shared player's duration.
            if ((clipEndMs = (long) (simpleExoPlayer.getDurationUs() / 1000.0f)) == 0L) {
                if ((clipEndMs = FileUtils.getUriDuration(activity, Uri.parse(FileUtils.addFileScheme(videoPath)))) == 0L) {
                    if (PlayerManager.getInstance().player != null) {
                        clipEndMs = PlayerManager.getInstance().player.getDuration();
                    }
                } else {
                    String report = ShareUtils.buildErrorReport("NEWEditorFragment", "getFileInfo()",
                            "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given File Info !!", "VideoPath :- " + videoPath,
                            21101, getString(com.coder.ffmpeg.R.string.app_name), "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to File Info !!" + " ||  videoDurationInMillis = " + clipEndMs);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        StringUtils.report(report, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        }

        // The export-options step runs only while cropping, and only once the pending step has
        // reached stepDone.
        if (!isCropping) {
            return;
        }
        if (pendingStep != stepDone) {
            return;
        }
        // Resetting pendingStep makes this completion branch run once per export. A second call
        // returns early.
        pendingStep = 0;
        hideDefaultProgressBar();
        try {
            String exportVideoPath = this.fontName;
            // An empty export path means processing produced no file, so playback resumes and an
            // error snackbar is shown instead of the export options.
            if (exportVideoPath != null && !exportVideoPath.isEmpty()) {
                showExportOptions(audioFileName);
            } else {
                autoPlayDisabled = false;
                togglePlayback();
                ShareUtils.showSnackbarText(activity, saveButton, getString(com.invitationcardmaker.videomaker.R.string.err_process_video));
            }
        } catch (Throwable th) {
            autoPlayDisabled = false;
            togglePlayback();
            ShareUtils.showSnackbarText(activity, saveButton, getString(com.invitationcardmaker.videomaker.R.string.err_process_video));
            th.printStackTrace();
        }
    }

    public final void shakeStickerViews() {
        try {
            // Each view shakes for 700 ms with the animation repeated twice, to draw attention to
            // the stickers.
            YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(textStickerView);
            YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(stickerView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void openSignupActivity() {
        // Opens only while the activity is alive and this fragment is attached, since
        // startActivity needs an attached host.
        if (ShareUtils.isActivityAlive(activity) && isAdded()) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    public final void showBottomFragment(BaseFragment4 baseFragment) {
        try {
            if (ShareUtils.isActivityAlive(getActivity()) && isAdded()) {
                try {
                    androidx.fragment.app.FragmentManager parentFragmentManager = getFragmentManager();
                    // One entry is popped from the fragment back stack before the new panel is
                    // added, so opening another panel replaces the previous one instead of
                    // stacking on it.
                    if (parentFragmentManager != null && parentFragmentManager.getBackStackEntryCount() > 0) {
                        parentFragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(com.invitationcardmaker.videomaker.R.anim.bottom_to_top_enter_anim,
                            com.invitationcardmaker.videomaker.R.anim.bottom_to_top_exit_anim, 0, 0);
                    // The class name serves as both the back-stack name and the fragment tag,
                    // which is how applyStickerStyle finds the open editor.
                    fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
                    fragmentTransaction.add(com.invitationcardmaker.videomaker.R.id.layoutTextFragment, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.commitAllowingStateLoss();

                    try {
                        // The panel is animated in only when it is not already showing, so
                        // switching panels does not replay the slide.
                        if (bottomPanel.getVisibility() != View.VISIBLE) {

                            Animation animation;
                            // Portrait slides the panel up from the bottom, while other
                            // orientations slide it in from the right.
                            int orientation = getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.bottom_to_top_enter_anim);
                            } else {
                                animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.right_to_left_enter_anim);
                            }
                            bottomPanel.setVisibility(View.VISIBLE);
                            bottomPanel.startAnimation(animation);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void hideBottomPanel() {
        // Clears the selected panel and sets activeTab to -1, meaning no tab is selected, even if
        // the panel is already hidden.
        EditorState.selectedPanel = "";
        activeTab = -1;
        try {
            if (bottomPanel.getVisibility() == View.VISIBLE) {
                Animation animation;
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.top_to_bottom_exit_anim);
                } else {
                    animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.left_to_right_exit_anim);
                }
                // The exit animation is started before the view is set to GONE, so the slide-out
                // is still drawn.
                bottomPanel.startAnimation(animation);
                bottomPanel.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows a blocking progress dialog and posts an "Exporting" notification, then runs
     * exportRunnable on a background thread.
     */
    public final void startExport(String audio_url, String[] fontImageList) {
        audioFileName = audio_url;
        fontFamilies = fontImageList;
        // Each export starts from stepStart with a zeroed retry count.
        pendingStepTarget = stepStart;
        retryCount = 0;


        if (ShareUtils.isActivityAlive(activity) && isAdded()) {
            try {
                View inflate = activity.getLayoutInflater().inflate(com.invitationcardmaker.videomaker.R.layout.dialog_exit, null);
                exportProgressBar = (ProgressBar) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.progressBar);
                progressText = (TextView) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.txtProgress);
                cardView2 = (CardView) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.card_view_main_container);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);

                if (!PremiumManager.getInstance().isPremium()) {
                    // Canvas size picks the native ad layout variant here (2 or 1) and, below,
                    // which editor activity the notification opens.
                    if (defaultCanvasSize == ApiEndpoints.MIN_VERSION) {
                        AdManager2.getInstance().loadNativeAdWithParent(activity, (FrameLayout) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.adView_F), cardView2, 2, false);
                    } else {
                        AdManager2.getInstance().loadNativeAdWithParent(activity, (FrameLayout) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.adView_F), cardView2, 1, false);
                    }

                }

                // The dialog cannot be dismissed by the user, so it stays up until the export code
                // closes it.
                builder.setCancelable(false);
                builder.setView(inflate);
                loadingDialog = builder.show();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (notificationManager != null) {
            notificationManager.cancel(maxStickers);
        }

        if (ShareUtils.isActivityAlive(activity) && isAdded()) {
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O, and notifications posted without
            // one are dropped there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel createNotificationChannel = NotificationHelper2.createDefaultChannel();
                NotificationHelper2.silence(createNotificationChannel);
                notificationManager.createNotificationChannel(createNotificationChannel);
            }

            notificationBuilder = new NotificationCompat.Builder(context, "CHANNEL_1");
            Intent intent;
            if (defaultCanvasSize == ApiEndpoints.MIN_VERSION) {
                intent = new Intent(activity, (Class<?>) EditorActivity.class);
                intent.putExtra("notificationId", notificationId);
            } else {
                intent = new Intent(activity, (Class<?>) LandScapEditorActivity.class);
                intent.putExtra("notificationId", notificationId);
            }

            // notificationId serves as the request code, so repeated exports reuse the same
            // pending intent slot. FLAG_IMMUTABLE is used from API M onward, since later versions
            // require mutability to be declared.
            PendingIntent broadcast = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(activity, notificationId, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(activity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder2 = notificationBuilder;
            builder2.setContentIntent(broadcast);
            builder2.setContentTitle("Exporting...");
            builder2.setContentText("Exporting in progress");
            builder2.setSmallIcon(com.invitationcardmaker.videomaker.R.drawable.ic_notification);
            builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.invitationcardmaker.videomaker.R.mipmap.ic_launcher));
            // Auto-cancel sets Notification.FLAG_AUTO_CANCEL, so tapping the notification removes it.
            builder2.setAutoCancel(true);
            // No default sound, vibration or lights, plus a null sound, keeps the progress
            // notification silent.
            builder2.setDefaults(0);
            builder2.setSound(null);
            builder2.setWhen(System.currentTimeMillis());
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        System.currentTimeMillis();
        // AsyncTask.execute runs the runnable on the shared serial background executor, not the UI
        // thread.
        AsyncTask.execute(exportRunnable);
    }

    /**
     * Safe to call when no progress dialog was created.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the frame size of the resolved video file, then either shows an alert or opens
     * VideoCropActivity. Any read failure leaves the size at zero instead of throwing.
     */
    public final void cropVideo() {
        String path = FileUtils.toFile(videoPath).getAbsolutePath();
        int width = 0;
        int height = 0;

        MediaMetadataRetriever retriever = null;
        FileInputStream inputStream = null;
        try {
            retriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(path);
            retriever.setDataSource(inputStream.getFD());
            // grab a representative frame to read the video's dimensions
            Bitmap bitmap = retriever.getFrameAtTime();
             width = bitmap.getWidth();
             height = bitmap.getHeight();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            width =0;
            height=0;
        } catch (IOException e) {
            e.printStackTrace();
            width =0;
            height=0;
        }catch (RuntimeException e) {
            e.printStackTrace();
            width =0;
            height=0;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Pair<Integer,Integer> videoDimensions = new Pair<Integer,Integer>(width,height);
        // Zero means the frame could not be read, so the previously stored videoWidth and
        // videoHeight are kept and used for the size check below.
        if(videoDimensions.first!=0 && videoDimensions.second!=0) {
            Objects.toString(videoDimensions.first);
            Objects.toString(videoDimensions.second);
            videoWidth = videoDimensions.first;
            videoHeight = videoDimensions.second;
        }
        // videos smaller than 100px on either side cannot be cropped
        if( videoWidth < 100 || videoHeight < 100){
            pausePlayback();
            // The alert is shown only while the context is valid and the fragment is attached;
            // otherwise nothing is shown.
            if(ShareUtils.isContextAlive(context)) {
                if(isAdded()) {
                    ConfirmDialog dialog = ConfirmDialog.newInstance(" Alert", "You can't crop the video due to video resolution is down.", "OK", "");
                    dialog.listener = new FragmentActionCallback(this, 13);
                    Dialog alertDialog = dialog.createDialog(context);
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            }
        }else{
            Activity activity = this.activity;
            // The arguments are passed as height, then width. The result comes back to the
            // activity under request code 200, not to this fragment.
            Intent intent = VideoCropActivity.createIntent(activity,videoPath,videoPath2,designHeight,designWidth);
            activity.startActivityForResult(intent, 200);
        }
    }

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
        StickerIcon stickerIcon = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon.setAction(new AppConfig2(23));
        StickerIcon stickerIcon2 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon2.setAction(new StickerIconAction(20));
        StickerIcon stickerIcon3 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
        stickerIcon3.setAction(new PermissionErrorListener(26));
        ArrayList<StickerIcon> arrayList = new ArrayList<>();
        arrayList.add(stickerIcon);
        arrayList.add(stickerIcon2);
        arrayList.add(stickerIcon3);
        StickerIcon stickerIcon4 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon4.setAction(new AppConfig2(23));
        StickerIcon stickerIcon5 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon5.setAction(new StickerIconAction(20));
        ArrayList<StickerIcon> arrayList2 = new ArrayList<>();
        StickerIcon stickerIcon6 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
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
        StickerIcon stickerIcon7 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_scale), 3);
        stickerIcon7.setAction(new AppConfig2(23));
        StickerIcon stickerIcon8 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_remove), 0);
        stickerIcon8.setAction(new StickerIconAction(20));
        StickerIcon stickerIcon9 = new StickerIcon(ContextCompat.getDrawable(this.activity, com.invitationcardmaker.videomaker.R.drawable.sticker_ic_rotate), 2);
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
                        loadImageIntoView(this.frameImage, json.getFrameJson().getFrameImage());
                    } else if (json.getIsOffline().intValue() == 0) {
                        this.backgroundPath = ApiEndpoints.RESOURCE_BASE_URL + json.getFrameJson().getFrameImage();
                        loadImageIntoView(this.frameImage, ApiEndpoints.RESOURCE_BASE_URL + json.getFrameJson().getFrameImage());
                    } else {
                        this.backgroundPath = json.getFrameJson().getFrameImage();
                        loadImageIntoView(this.frameImage, json.getFrameJson().getFrameImage());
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
                        String extension = FileUtils.getFileExtension(json.getBackgroundJson().getBackgroundImage());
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
                            loadImageIntoView(this.backgroundImageView, this.videoPath);
                        } else if (!this.isFromMyDesign || this.createOwnSelected) {
                            if (!hasAudio(FileUtils.toFile(this.videoPath).getAbsolutePath())) {
                                String audioPath = FileUtils.copyAssetToFile(this.activity, "temp_music.mp3", BusinessCardApplication.CACHE_FOLDER);
                                if (!audioPath.isEmpty() && FileUtils.fileExists(audioPath)) {
                                    this.hasError2 = true;
                                    this.audioUrl = FileUtils.addFileScheme(audioPath);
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
                    showMessage(getString(com.invitationcardmaker.videomaker.R.string.err_process_img));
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
                                            if (isEmptyMatrix(imageStickerJson2.getValues())) {
                                                // Note that the canvas width and height are passed
                                                // here, not the sticker's width2 and height2; the
                                                // sticker size is already baked into the bitmap.
                                                this.imageStickerView.addSticker(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            } else {
                                                this.imageStickerView.addStickerDefault(stickerDrawable, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, false);
                                            }
                                        } else if (isEmptyMatrix(imageStickerJson2.getValues())) {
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
                                    this.imageLoader.loadImage(imageStickerJson2.getImageStickerImage(), new ImageStickerCallback(this, width2, height2, imageStickerJson, imageStickerJson2, xPos, yPos, width, height, angle, 0), new ErrorCallback(10), Priority.IMMEDIATE);
                                } else if (json.getIsOffline().intValue() == 0) {
                                    imageStickerJson2.getImageStickerImage();
                                    this.imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + imageStickerJson2.getImageStickerImage(), new ImageStickerCallback(this, width2, height2, imageStickerJson, imageStickerJson2, xPos, yPos, width, height, angle, 1), new ErrorCallback(11), Priority.IMMEDIATE);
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
                                        if (isEmptyMatrix(imageStickerJson2.getValues())) {
                                            this.imageStickerView.addSticker(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        } else {
                                            this.imageStickerView.addStickerDefault(stickerDrawable2, this.stickerCounter, xPos, yPos, width, height, canvasScale, angle, true);
                                        }
                                    } else if (isEmptyMatrix(imageStickerJson2.getValues())) {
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
                                        stickerDrawable3.flipped = stickerJson2.getStickerFlip();
                                        if (!(stickerJson2.getColor() == null || stickerJson2.getColor().isEmpty())) {
                                            stickerJson2.getColor();
                                            // The colour is normalised with a leading hash before
                                            // parsing. An invalid value throws and aborts the
                                            // remaining load.
                                            stickerDrawable3.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerJson2.getColor())));
                                        }
                                        if (PremiumManager.getInstance().getMode() == 1) {
                                            if (isEmptyMatrix(stickerJson2.getValues())) {
                                                this.stickerView.addSticker(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            } else {
                                                this.stickerView.addStickerDefault(stickerDrawable3, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, false);
                                            }
                                        } else if (isEmptyMatrix(stickerJson2.getValues())) {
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
                                    this.imageLoader.loadImage(stickerJson2.getStickerImage(), new StickerLoadCallback2(this, width3, height3, stickerJson, stickerJson2, xPos2, yPos3, width, height, angle2, 0), new ErrorCallback(12), Priority.IMMEDIATE);
                                } else if (json.getIsOffline().intValue() == 0) {
                                    stickerJson2.getStickerImage();
                                    this.imageLoader.loadImage(ApiEndpoints.RESOURCE_BASE_URL + stickerJson2.getStickerImage(), new StickerLoadCallback2(this, width3, height3, stickerJson, stickerJson2, xPos2, yPos3, width, height, angle2, 1), new ErrorCallback(13), Priority.IMMEDIATE);
                                } else {
                                    StickerDrawable stickerDrawable4 = new StickerDrawable(Drawable.createFromStream(this.activity.getAssets().open(stickerJson2.getStickerImage()), null));
                                    this.stickerCounter++;
                                    this.template.getStickerJson().get(stickerJson.indexOf(stickerJson2)).setId(this.stickerCounter);
                                    stickerDrawable4.setImagePath(stickerJson2.getStickerImage());
                                    stickerDrawable4.setOpacity(stickerJson2.getOpacity());
                                    stickerJson2.setStickerColorChange(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                    stickerDrawable4.setColorChangeable(stickerJson2.getColor() != null && !stickerJson2.getColor().isEmpty());
                                    stickerDrawable4.setStickerVisible(stickerJson2.getStickerVisible());
                                    stickerDrawable4.flipped = stickerJson2.getStickerFlip();
                                    if (!(stickerJson2.getColor() == null || stickerJson2.getColor().isEmpty())) {
                                        stickerJson2.getColor();
                                        stickerDrawable4.setColor(Color.parseColor(ShareUtils.withHashPrefix(stickerJson2.getColor())));
                                    }
                                    if (PremiumManager.getInstance().getMode() == 1) {
                                        if (isEmptyMatrix(stickerJson2.getValues())) {
                                            this.stickerView.addSticker(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        } else {
                                            this.stickerView.addStickerDefault(stickerDrawable4, this.stickerCounter, xPos2, yPos3, width, height, canvasScale, angle2, true);
                                        }
                                    } else if (isEmptyMatrix(stickerJson2.getValues())) {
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
                showMessage(getString(com.invitationcardmaker.videomaker.R.string.err_process_img));
            }
            // This still runs after a caught error, so the current template is recorded even when
            // only partly loaded. Each call appends another entry to templates.
            shakeStickerViews();
            this.template.toString();
            this.templates.add(this.template);
        }
    }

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
        final ArrayList single = AdManager2.getInstance().getAdvertiseList();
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
        appConfig.savedJson = json;
        appConfig.showGallery = true;
        appConfig.showCamera = true;
        appConfig.showRecent = true;
        appConfig.showFree = true;
        appConfig.showFavorites = true;
        appConfig.showSearch = true;
        appConfig.audioPath = audioPath;
        appConfig.outputPath = PremiumManager.getInstance().getSessionToken();
        appConfig.allowTrim = true;
        appConfig.allowMultiple = true;
        // The picker's PRO locks for free users: import, recording and text to speech.
        appConfig.showHints = true;
        appConfig.showWatermark = true;
        appConfig.showTutorial = true;
        appConfig.isPremium = PremiumManager.getInstance().isPremium();
        appConfig.audioSettings = this;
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
                            ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(arrayList1, "Select option", true);
                            dialog.listener = new MediaPickerCallbacks(EditorFragment.this);
                            if (ShareUtils.isContextAlive(activity) && EditorFragment.this.isAdded()) {
                                Dialog createdDialog = dialog.createDialog(activity);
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
                            canvas.scale(canvasView.getWidth() / ((float) cardView.getWidth()) * 2.0f, canvasView.getHeight() / ((float) cardView.getHeight()) * 2.0f);
                            cardView.draw(canvas);
                            // The rendered bitmap is passed to the background loader: over a background
                            // video it is the overlay of the export (mode 0), else the image is saved (mode 2).
                            // The drawing cache is released only after this hand-off.
                            if (videoPath != null && FileUtils.getFileExtension(videoPath).equals("mp4")) {
                                (firstLoadTask = new AsyncLoader(EditorFragment.this, 0)).execute(new Bitmap[]{bitmapBackground});
                            } else {
                            loadTask = new AsyncLoader(EditorFragment.this, 2);
                            loadTask.execute(new Bitmap[]{bitmapBackground});
                            }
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
                newInstance.listener = new EditorActionListener(this, 2);
                if (ShareUtils.isContextAlive(activity) && isAdded()) {
                    Dialog dialog = newInstance.createDialog(activity);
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
                if (FileUtils.fileExists(file.getAbsolutePath())) {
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
                FileUtils.deleteFile(file.getAbsolutePath());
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
        MultiTaskHolder menuTask = new MultiTaskHolder(this, in, sticker, 3);
        PickImageCallback presenter = new PickImageCallback(this);
        TypefaceLoader task = new TypefaceLoader();
        task.task = menuTask;
        task.callback = presenter;
        task.errorCallback = null;
        task.execute();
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
                if (!audioDisabled) releasePlayer();
                else if (PlayerManager.getInstance().player != null)
                    PlayerManager.getInstance().player.setVolume(1.0F);
            } else if (player != null) {
                player.setVolume(1.0F);
            }
        } else {
            audioButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_audio_mute);
            if (player != null) {
                player.setVolume(0.0F);
            }
            releasePlayer();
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
        if (PlayerManager.getInstance().player != null) {
            if (PlayerManager.getInstance().player != null)
                PlayerManager.getInstance().player.pause();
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

    /**
     * Music resumes only when a track URL is set and the player has finished loading. Calling it
     * while buffering does nothing, so the caller has to try again.
     */
    public final void resumePlayback() {
        if (!this.audioUrl.isEmpty() && this.player != null) {
            if (!this.player.isLoading()) {
                this.player.setPlayWhenReady(true);
                this.btnOptionO.setImageResource(com.invitationcardmaker.videomaker.R.drawable.obaudiopicker_ic_pause);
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
                    if (currentSticker.stickerImage != null && currentSticker.stickerImage.length() > 0) {
                        this.cropSourceUri = resolveMediaUrl(currentSticker.stickerImage);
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
        if (ShareUtils.isContextAlive(this.context.getApplicationContext())) {
            this.player = new ExoPlayer.Builder(this.context.getApplicationContext()).build();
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
                    textSticker.fontName = fontPath;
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
                    PlayerManager.getInstance().prepareMedia(mediaUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        // Listeners are added on every call and never removed here, so repeated
                        // loads stack up listeners on the same player.
                        PlayerManager.getInstance().player.addListener(new EditorPlayerListener(this, mediaUrl));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")) {
                try {
                    PlayerManager.getInstance().prepareMedia(mediaUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        PlayerManager.getInstance().player.addListener(new PlayerEventForwarder2(this));
                        PlayerManager.getInstance().player.addListener(new PlayerEventForwarder3(this, mediaUrl));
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
                    PlayerManager.getInstance().prepareMedia(assetUrl, null, 2, true);
                    if (PlayerManager.getInstance().player != null) {
                        PlayerManager.getInstance().player.addListener(new PlayerEventForwarder4(this));
                        PlayerManager.getInstance().player.addListener(new EditorPlayerListener2(this, assetUrl, mediaUrl));
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
            }
            // The background is written into the template only after a user edit and only when the
            // caller asks for it. The color is cleared so the image takes precedence.
            if (this.edited && applyToSticker && !mediaUrl.isEmpty()) {
                BackgroundJson bgConfig = this.backgroundConfig;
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
                sticker.colorChange = true;
                sticker.color = opacity;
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
                                optionsFragment.refreshValues();
                            }
                            if (!(myArtFragment2.pagerAdapter == null || adapter == null || !(adapter instanceof OptionsFragment))) {
                                ((OptionsFragment) adapter).refreshValues();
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
                BackgroundJson colorPalette = new BackgroundJson();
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
                            ImageStickerJson imageStickerJson = this.imageStickerView.toImageStickerJson(arrayList4.get(i));
                            // Each image sticker's bitmap is written to disk as a PNG named by the
                            // current time, and its path replaces the image reference. The
                            // drawable must be a BitmapDrawable or the cast throws.
                            String bitmap = FileUtils.addFileScheme(FileUtils.saveBitmap(this.activity, ((BitmapDrawable) arrayList4.get(i).getDrawable()).getBitmap(), BusinessCardApplication.savedImageFolder, Long.valueOf(System.currentTimeMillis()).toString(), Bitmap.CompressFormat.PNG));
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
                            StickerJson stickerJson = this.stickerView.toStickerJson(arrayList5.get(i2));
                            String bitmap2 = FileUtils.addFileScheme(FileUtils.saveBitmap(this.activity, ((BitmapDrawable) arrayList5.get(i2).getDrawable()).getBitmap(), BusinessCardApplication.savedImageFolder, Long.valueOf(System.currentTimeMillis()).toString(), Bitmap.CompressFormat.PNG));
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
                if (this.assetHelper != null) {
                    DataManager dataManager = this.dataHolder;
                    if (dataManager != null) {
                        // reEditId -1 means the design was never saved, so a new row is inserted.
                        // Otherwise the row is updated in place if it still exists.
                        if (this.reEditId != -1) {
                            if (this.assetHelper.recordExists(BusinessCardContentProvider.RE_EDIT_URI, "id", (long) this.reEditId)) {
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
    public final void onAdClosed() {
        if (this.isDirty) {
            this.isDirty = false;
            // Remember when the watermark reward was granted
            PremiumManager premiumManager = PremiumManager.getInstance();
            String rewardTime = ShareUtils.currentDate();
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
                                colorFragment.refreshAdapter();
                            }
                            if (!(textEditorFragment.pagerAdapter == null || currentFragment == null || !(currentFragment instanceof ColorFragment))) {
                                ((ColorFragment) currentFragment).refreshAdapter();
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
            this.player.stop();
            this.player.clearMediaItems();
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
            File destinationFile = new File(FileUtils.getAppDirectory(this.activity, BusinessCardApplication.cropImageFolder), "U_Crop_Image_" + System.currentTimeMillis() + ".png");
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
            imageLoader.loadImage(stickerPath, new StickerLoadCallback3((StickerDrawable) currentSticker, stickerPath, stickerView), new ErrorCallback(8), Priority.IMMEDIATE);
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
            loadImageIntoView(this.backgroundImageView, this.videoPath);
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
            AppCompatImageView appCompatImageView = this.btnOptionO;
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
    /** Shows an error text (as a failed rewarded show does). */
    public final void onAdError(String error) {
        showMessage(error);
    }

    /** The rewarded loader reports the dismissed ad here; the reward is applied as on close. */
    @Override
    public final void onAdLoaded() {
        onAdClosed();
    }

    public final void showMessage(String msg) {
        View view = this.progressBar2;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (ShareUtils.isContextAlive(this.activity) && msg != null && msg.length() > 0) {
            Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadImageIntoView(ImageView view, String uri) {
        // A null or empty uri leaves the view as it is. Otherwise the background colour is cleared
        // before the image loads.
        if (uri != null && uri.length() != 0) {
            View background = backgroundImageView;
            if (background != null) {
                background.setBackgroundColor(0);
            }
            ImageLoader2 imageLoader = this.imageLoader;
            if (imageLoader != null) {
                imageLoader.loadImageSimple(view, uri, new SwitchCallback(0, this, uri));
            }
        }
    }

    public final void loadGifPreview(String uri) {
        if (uri != null && uri.length() != 0) {
            String extension = FileUtils.getFileExtension(uri);
            // The switch uses the String hashes of "gif" and "mp4", and equals then confirms the
            // match. Only gif gets the decode option and immediate priority; every other extension
            // takes the plain load below.
            int hashCode = extension.hashCode();
            if (hashCode != 102340) {
                if (hashCode == 108273) {
                    extension.equals("mp4");
                }
            } else if (extension.equals("gif")) {
                this.imageLoader.loadImageWithPlaceholder(toolbarIcon, uri,
                        (RequestOptions) new RequestOptions().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE),
                        null, Priority.IMMEDIATE);
                return;
            }
            ImageLoader2 imageLoader = this.imageLoader;
            if (imageLoader != null) {
                imageLoader.loadImageSimple(toolbarIcon, uri, null);
            }
        }
    }

    // Switches the sticker views between software (1) and no (0) layer type.
    public final void setSoftwareRendering(boolean enabled) {
        View view = imageStickerView;
        // Nothing changes unless all three sticker views exist, so the three always share one
        // layer type.
        if (view != null && textStickerView != null && stickerView != null) {
            if (enabled) {
                view.setLayerType(1, null);
                textStickerView.setLayerType(1, null);
                stickerView.setLayerType(1, null);
            } else {
                view.setLayerType(0, null);
                textStickerView.setLayerType(0, null);
                stickerView.setLayerType(0, null);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PickImageCallback onVideoPicked = this.onVideoPicked;
        MediaPickerCallbacks onStickerPicked = this.onStickerPicked;
        DelayedRunnable afterAction = this.afterAction;
        // Each case matches a request code used to start another screen. A result code of -1 is
        // Activity.RESULT_OK and 0 is RESULT_CANCELED. Cases that change the video set edited
        // before loading, so the change is tracked as unsaved.
        switch (requestCode) {
            case 1:
                // Both the OK result and a non-null intent are needed, because the picked video
                // arrives as the intent's data Uri.
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // The path lookup and the dialogs need a live activity. If the fragment
                        // has been detached, the result is dropped with no message.
                        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                            String path = PathUtils.getPath(this.activity, data);
                            // The mp4 check runs before the null or empty check, so a path that
                            // cannot be resolved is also reported as "not mp4".
                            if (!FileUtils.isVideoFile(path)) {
                                AppUtils.showSnackbar(this.activity, anchorTextView, "Please select mp4 video.");
                                break;
                            }
                            if (path != null && !path.isEmpty()) {
                                File file = new File(path);
                                long duration = FileUtils.getFileDuration(this.activity, file);
                                // Integer division rounds down, so 51199 bytes gives 49 KB and
                                // passes, while 51200 bytes gives 50 KB and does not.
                                long sizeKb = file.length() / 1024L;
                                // Short, small clips are used directly; others go through the trimmer
                                if (duration < 4000L && sizeKb < 50L) {
                                    edited = true;
                                    loadVideoDuration(videoPath = FileUtils.addFileScheme(path), true);
                                    break;
                                }
                                Activity activity = this.activity;
                                Intent trimIntent = new Intent(activity, VideoTrimmerActivity.class);
                                trimIntent.putExtra("selected_video", path);
                                // Request code 777 is handled below when the trimmer returns. It
                                // is started on the activity, so the result reaches this fragment
                                // only if the activity forwards it.
                                this.activity.startActivityForResult(trimIntent, 777);
                                break;
                            }
                            Toast.makeText(this.activity,
                                    getString(com.invitationcardmaker.videomaker.R.string.toast_cannot_retrieve_selected_video),
                                    0).show();
                        }
                        break;
                    }
                    // This is reached only when the result was OK but held no Uri. The progress
                    // bar shown for the pick is hidden before the error toast.
                    hideDefaultProgressBar();
                    Toast.makeText(this.activity,
                            getString(com.invitationcardmaker.videomaker.R.string.toast_cannot_retrieve_selected_video),
                            0).show();
                }
                break;
            case 7:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("filter_screen");
                    if (stringExtra != null && stringExtra.length() > 0) {
                        edited = true;
                        loadVideoDuration(videoPath = FileUtils.addFileScheme(stringExtra), true);
                        updateVideoInfo();
                        if (afterAction != null) {
                            afterAction.run();
                        }
                    }
                }
                break;
            // UCrop returns its result under request code 69. The output Uri is null when the crop
            // produced nothing.
            case 69:
                if (resultCode == -1) {
                    Uri output = UCrop.getOutput(intent);
                    Objects.toString(output);
                    if (output != null) {
                        try {
                            if (output.toString().length() > 0) {
                                // The mode is set before the cropper is launched. 1 adds the crop
                                // as a new sticker, 2 makes it the background, and any other value
                                // replaces the image of the current sticker.
                                int mode = addImageMode;
                                if (mode != 1) {
                                    if (mode != 2) {
                                        updateStickerFromFile(FileUtils.addFileScheme(output.toString()), stickerView, true);
                                        break;
                                    }
                                    applyMediaSelection(FileUtils.addFileScheme(output.toString()), true);
                                    break;
                                }
                                FileUtils.addFileScheme(output.toString());
                                loadStickerImage(FileUtils.addFileScheme(output.toString()), stickerView, true);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // UCrop reports a crop failure with result code 96. The error is read but not
                // shown to the user.
                if (resultCode == 96) {
                    try {
                        Throwable error = UCrop.getError(intent);
                        if (error != null && error.getMessage() != null) {
                            error.getMessage();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The music screen answers through custom result codes rather than RESULT_OK. 123
            // applies the chosen music, 33333 resets music, 44444 returns a trimmed file, and
            // 66666 clears the stored session audio path. Any other code leaves the audio
            // unchanged.
            case 111:
                if (resultCode != 123) {
                    if (resultCode != 33333) {
                        if (resultCode != 44444) {
                            if (resultCode != 66666) {
                                break;
                            }
                            PremiumManager.getInstance().setSavedPath("");
                            break;
                        }
                        if (intent != null && intent.hasExtra("TRIM_FILE_PATH")) {
                            // Once a trimmed file is chosen, a later video that has its own audio
                            // will again ask before its music replaces this one.
                            skipReplaceMusicPrompt = false;
                            String stringExtra = intent.getStringExtra("TRIM_FILE_PATH");
                            if (intent.hasExtra("TRIM_FILE_DURATION")) {
                                intent.getIntExtra("TRIM_FILE_DURATION", 0);
                            }
                            audioUrl = FileUtils.addFileScheme(stringExtra);
                            audioTrimmed = true;
                            // The current video is reloaded without marking it edited, so the
                            // player picks up the new audio track.
                            loadVideoDuration(videoPath, false);
                            // The volume follows the audio toggle. When audio is turned off, the
                            // track is attached but muted rather than removed.
                            if (audioEnabled) {
                                Player player = this.player;
                                if (player != null) {
                                    player.setVolume(1.0F);
                                }
                                togglePlayback();
                            } else {
                                Player player = this.player;
                                if (player != null) {
                                    player.setVolume(0.0F);
                                }
                                togglePlayback();
                            }
                            runInBackground("");
                        }
                        break;
                    }
                    stopAudio(true);
                    togglePlayback();
                    break;
                }
                handleMusicResult();
                break;
            case 200:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("crop_screen");
                    edited = true;
                    loadVideoDuration(videoPath = FileUtils.addFileScheme(stringExtra), true);
                    // A new target path is made each time, so a later crop writes to a fresh mp4
                    // instead of overwriting this one.
                    cropPath = dataHolder.getVideoDirectory()
                            + AppUtils.resolveName(BusinessCardApplication.fileNameFormat) + ".mp4";
                    updateVideoInfo();
                    // The pending follow-up action runs only after the new video is loaded and its
                    // info refreshed.
                    if (afterAction != null) {
                        afterAction.run();
                    }
                }
                break;
            case 210:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("reverse_screen");
                    if (stringExtra != null && stringExtra.length() > 0) {
                        edited = true;
                        loadVideoDuration(videoPath = FileUtils.addFileScheme(stringExtra), true);
                        updateVideoInfo();
                        if (afterAction != null) {
                            afterAction.run();
                        }
                    }
                }
                break;
            case 777:
                if (resultCode == -1 && intent != null) {
                    String trimmedPath = intent.getStringExtra("selected_trim_video");
                    String selectedPath = intent.getStringExtra("selected_video");
                    if (trimmedPath != null && trimmedPath.length() > 0 && selectedPath != null
                            && selectedPath.length() > 0) {
                        File file = new File(trimmedPath);
                        long duration = FileUtils.getFileDuration(this.activity, file);
                        long sizeKb = file.length() / 1024L;
                        new File(trimmedPath).exists();
                        // The same small-clip limits apply as for a direct pick. If the trimmed
                        // result is under both limits, the untrimmed source is copied into the
                        // temp folder and loaded instead. That path skips updateVideoInfo and the
                        // pending action.
                        if (duration < 4000L && sizeKb < 50L) {
                            String folderName = BusinessCardApplication.tempFolderName;
                            String path = FileUtils.getAppDirectory(this.activity, folderName) + File.separator
                                    + FileUtils.getFileName(selectedPath);
                            File copy = new File(path);
                            // The copy keeps the source file name, so picking two clips with the
                            // same name overwrites the earlier copy.
                            FileUtils.copyFile(selectedPath, copy.getAbsolutePath());
                            edited = true;
                            loadVideoDuration(videoPath = FileUtils.addFileScheme(copy.getAbsolutePath()), true);
                            break;
                        }
                        edited = true;
                        loadVideoDuration(videoPath = FileUtils.addFileScheme(trimmedPath), true);
                        updateVideoInfo();
                        if (afterAction != null) {
                            afterAction.run();
                        }
                    }
                }
                break;
            case 1422:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("img_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        FileUtils.addFileScheme(stringExtra);
                        loadStickerImage(FileUtils.addFileScheme(stringExtra), stickerView, true);
                    }
                }
                break;
            case 1712:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("img_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        edited = true;
                        if (stringExtra.length() > 0) {
                            applyMediaSelection(stringExtra, true);
                        }
                    }
                }
                break;
            case 3111:
                if (resultCode == -1 && intent != null) {
                    // The picker helper is created lazily and only while attached. Later results
                    // reuse it with the callback set here.
                    if (this.imagePicker == null && AppUtils.isContextAlive(this.activity) && isAdded()) {
                        Activity activity = this.activity;
                        (this.imagePicker = new ImagePicker(activity)).setImagePickerCallback(onVideoPicked);
                    }
                    ImagePickerImpl imagePicker = this.imagePicker;
                    if (imagePicker != null) {
                        imagePicker.submit(intent);
                    }
                    break;
                }
                dismissProgressDialog();
                break;
            case 3112:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("img_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        // Only a video with its own audio can conflict with chosen music. The
                        // dialog asks first, unless the music came from a picker that set
                        // skipReplaceMusicPrompt, in which case the music is reset without asking.
                        if (hasAudio(FileUtils.toFile(stringExtra).getAbsolutePath())) {
                            if (skipReplaceMusicPrompt) {
                                stopAudio(false);
                            } else {
                                ConfirmDialog dialogFragment = ConfirmDialog.newInstance("Replace music",
                                        "New video has music so do you want to remove your existing music ?", "Yes",
                                        "No", "");
                                dialogFragment.listener = new EditorCallbacks(this, 2);
                                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                                    Dialog dialog = dialogFragment.createDialog(baseActivity);
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                }
                            }
                        }
                        // The video is loaded whether or not the dialog is answered. Its choice is
                        // applied later through the dialog listener.
                        edited = true;
                        videoPath = stringExtra;
                        loadVideoDuration(stringExtra, true);
                        updateVideoInfo();
                        if (afterAction != null) {
                            afterAction.run();
                        }
                    }
                }
                break;
            case 4222:
                try {
                    if (resultCode == -1 && intent != null) {
                        // The camera helper also keeps cropSourceUri, the file the capture was
                        // written to.
                        if (this.adConfig == null && AppUtils.isContextAlive(this.activity) && isAdded()) {
                            Activity activity = this.activity;
                            CameraImagePicker picker = new CameraImagePicker(activity);
                            this.adConfig = picker;
                            picker.setImagePickerCallback(onVideoPicked);
                            picker.reinitialize(cropSourceUri);
                        }
                        ImagePickerImpl adConfig = this.adConfig;
                        if (adConfig != null) {
                            adConfig.submit(intent);
                        }
                        break;
                    }
                    // This branch covers a result that is not OK and not cancelled, or an OK
                    // result with no intent. The image captured at cropSourceUri is used if it
                    // exists; otherwise an error is shown.
                    if (resultCode != 0) {
                        String path = cropSourceUri;
                        if (path != null && path.length() > 0) {
                            onImagePicked(cropSourceUri);
                            break;
                        }
                        loadPreviewImage(getString(com.invitationcardmaker.videomaker.R.string.err_failed_to_pick_img));
                        break;
                    }
                    // Only a plain cancel reaches here.
                    dismissProgressDialog();
                    break;
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            case 5333:
                if (resultCode == -1 && intent != null) {
                    if (this.musicPicker == null) {
                        // Set only when the helper is first made. The next video that has audio
                        // then resets music without the replace prompt.
                        skipReplaceMusicPrompt = true;
                        Activity activity = this.activity;
                        (this.musicPicker = new VideoPicker(activity)).setVideoPickerCallback(onStickerPicked);
                    }
                    this.musicPicker.submit(intent);
                    break;
                }
                hideDefaultProgressBar();
                break;
            case 6444:
                {
                    if (resultCode == -1 && intent != null) {
                        if (documentPicker == null) {
                            Activity activity = this.activity;
                            CameraVideoPicker picker = new CameraVideoPicker(activity);
                            documentPicker = picker;
                            picker.setVideoPickerCallback(onStickerPicked);
                            picker.reinitialize(cropSourceUri);
                        }
                        documentPicker.submit(intent);
                        break;
                    }
                    // This is reached on any result other than OK with data, including a cancel. A
                    // non-empty captured path is still loaded as media.
                    String path = cropSourceUri;
                    if (path != null && path.length() > 0) {
                        selectVideo(cropSourceUri);
                        break;
                    }
                    AppUtils.showSnackbarRes(this.activity, anchorTextView, com.invitationcardmaker.videomaker.R.string.err_failed_to_pick_img);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is cached here, so the handlers above read the host through this field.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int selectedLogo = view.getId();
        String fragmentEvent = "";
        if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnClose) {
            onBackPressedAction();
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnSave) {
            // pendingAction 1 marks the save flow for whatever runs after the permission request.
            pendingAction = 1;
            // Save stays disabled until the runnable posted for one second later runs, which
            // blocks double taps during that second.
            this.saveButton.setEnabled(false);
            new Handler().postDelayed(new DelayedRunnable(this, 4), 1000L);
            // On the first load or for premium users the save goes ahead directly. On API 33 and
            // later no storage permission is requested first. Otherwise the user is asked about
            // removing the watermark.
            if (isFirstLoad || PremiumManager.getInstance().isPremium()) {
                if (Build.VERSION.SDK_INT >= 33) {
                    handleAddAction();
                } else {
                    requestStoragePermissions();
                }

            } else {
                String appConstant = ApiEndpoints.GUEST_LOGIN_URL;
                if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(fragmentEvent, "Would you like to remove watermark?", "Yes", "No");
                    confirmDialog.listener = new EditorCallbacks(this, 0);
                    Dialog dialog = confirmDialog.createDialog(this.activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnText) {
            switchToPage(3, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnShapes) {
            graphicsMode = 2;
            graphicsSubType = 2;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCamera) {
            switchToPage(2, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnBackground) {
            switchToPage(5, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAudio) {
            setAudioEnabled(!audioEnabled);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddText) {
            showUpdateTextDialog(fragmentEvent, false);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddImage) {
            // pendingAction 2 together with addImageMode 1 tells the permission result to open the
            // image picker.
            pendingAction = 2;
            // Ignore repeated taps within the click interval
            if (SystemClock.elapsedRealtime() - lastAddImageTime > ApiEndpoints.MILLIS_PER_SECOND.intValue()) {
                // The timestamp is only updated when a tap is accepted, so the debounce window
                // counts from the last tap that went through.
                lastAddImageTime = SystemClock.elapsedRealtime();
                addImageMode = 1;
                requestStoragePermissions();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddVideo) {
            switchToPage(9, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnMusic) {
            try {
                ArrayList brushItems = new ArrayList<>();
                brushItems.add("Music Library");
                brushItems.add("None (Mute)");
                ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(brushItems, "Add Music", false);
                dialog.listener = new EditorListCallbacks(this, 0);
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    Dialog dialog1 = dialog.createDialog(baseActivity);
                    if (dialog1 != null) {
                        dialog1.show();
                    }
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.video_play_pause) {
            if (PlayerManager.getInstance().isPlaying()) {
                pausePlayback();
            } else {
                togglePlayback();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnUndo) {
            if (addStickerButton != null) {
                copyPending = false;
                addStickerButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_copy);
            }
            hideBottomPanel();
            // All three deselect calls are guarded by the imageStickerView null check, not by the
            // view they act on. A null stickerView or textStickerView with a non-null
            // imageStickerView throws here, before the try block starts.
            if (imageStickerView != null) {
                imageStickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                stickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                textStickerView.deselectAll(true);
            }
            // Undo needs at least two snapshots, so the design as first loaded is never popped.
            // The last snapshot is applied, then moved onto redoList and removed from templates.
            // With three snapshots, one undo applies the third and leaves two.
            try {
                ArrayList arrayList = this.templates;
                if (arrayList != null && arrayList.size() > 1) {
                    this.edited = false;
                    ArrayList<TemplateJson> arrayList2 = this.templates;
                    applyTemplate2(arrayList2.get(arrayList2.size() - 1));
                    ArrayList<TemplateJson> arrayList3 = this.redoList;
                    ArrayList<TemplateJson> arrayList4 = this.templates;
                    arrayList3.add((TemplateJson) arrayList4.get(arrayList4.size() - 1));
                    ArrayList<TemplateJson> arrayList5 = this.templates;
                    // remove(Object) drops the first element equal to the last one. If the same
                    // TemplateJson object appears twice, an earlier copy is removed instead of the
                    // top one.
                    arrayList5.remove(arrayList5.get(arrayList5.size() - 1));
                    updateUndoRedoButtons();
                }
            } catch (Throwable th3) {
                th3.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnRedo) {
            if (addStickerButton != null) {
                copyPending = false;
                addStickerButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_copy);
            }
            hideBottomPanel();
            // The same guard applies as in undo: each deselect depends only on imageStickerView
            // being non-null.
            if (imageStickerView != null) {
                imageStickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                stickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                textStickerView.deselectAll(true);
            }
            // Redo mirrors undo. The top of redoList is applied, pushed back onto templates and
            // then removed from redoList, so an undo followed by a redo leaves both stacks as they
            // were.
            try {
                ArrayList arrayList6 = this.redoList;
                if (arrayList6 != null && arrayList6.size() > 0) {
                    this.edited = false;
                    ArrayList<TemplateJson> arrayList7 = this.redoList;
                    applyTemplate(arrayList7.get(arrayList7.size() - 1));
                    ArrayList<TemplateJson> arrayList8 = this.templates;
                    ArrayList<TemplateJson> arrayList9 = this.redoList;
                    arrayList8.add((TemplateJson) arrayList9.get(arrayList9.size() - 1));
                    ArrayList<TemplateJson> arrayList10 = this.redoList;
                    arrayList10.remove(arrayList10.get(arrayList10.size() - 1));
                    updateUndoRedoButtons();
                }
            } catch (Throwable th4) {
                th4.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnSticker) {
            graphicsMode = 2;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnTextArt) {
            graphicsMode = 2;
            graphicsSubType = 3;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCopy) {
            // Copy only runs after the copy button has armed copyPending, and only when the
            // selected sticker is visible. Text, ordinary and image layers are tried in that
            // order, and at most one copy is made per click.
            if (copyPending) {
                // Each copy is shifted by ten canvas units scaled to the screen. At canvasScale
                // 1.5 it lands 15 px right of and 15 px below the source.
                canvasScale = cardView.getWidth() / canvasView.getWidth();
                float cx = canvasScale * 10f;
                if (selectedSticker != null) {
                    if (selectedSticker.visible) {
                        edited = true;
                        if ((textStickerView != null && textStickerView.getCurrentSticker() != null) && textStickerView.getCurrentSticker() instanceof TextSticker) {
                            stickerCounter++;
                            TextJson textJson = ((TextSticker) textStickerView.getCurrentSticker()).getTextJson();
                            TextSticker textSticker = createStickerText(textJson);
                            // The copy reuses the source's saved matrix plus the offset, so scale
                            // and rotation carry over unchanged.
                            Matrix matrix = new Matrix();
                            matrix.setValues(textJson.getValues());
                            matrix.postTranslate(cx, cx);
                            textSticker.setMatrix(matrix);
                            // Register the copy with the text layer and make it the handled sticker
                            StickerView textView = textStickerView;
                            textView.handlingSticker = textSticker;
                            textSticker.id = stickerCounter;
                            textSticker.layerType = textView.layerType;
                            textView.setStickerColor(textSticker.color, textSticker);
                            textView.stickerList.add(textSticker);
                            StickerActionListener operationListener = textView.stickerOperationListener;
                            if (operationListener != null) {
                                operationListener.onStickerAdded(textSticker);
                            }
                            textView.invalidate();
                        } else if ((stickerView != null && stickerView.getCurrentSticker() != null)) {
                            StickerView stickerView1 = stickerView;
                            Sticker cs = stickerView1.getCurrentSticker();
                            StickerJson sj = new StickerJson();
                            sj.setId(cs.id);
                            // Positions and sizes are divided by the view scale to get design
                            // units. addSticker then receives them with the canvas scale.
                            sj.setXPos(cs.getPosition()[0] / stickerView1.getScaleX());
                            sj.setYPos(cs.getPosition()[1] / stickerView1.getScaleY());
                            sj.setWidth(cs.getWidth() / stickerView1.getScaleX());
                            sj.setHeight(cs.getHeight() / stickerView1.getScaleY());
                            // A drawable without a constant state cannot be cloned. Its null makes
                            // the copy return early at the check below, with nothing added.
                            sj.setDrawable(cs.getDrawable().getConstantState() != null ? cs.getDrawable().getConstantState().newDrawable().mutate() : null);
                            sj.setStickerVisible(cs.visible);
                            sj.setStickerLock(cs.locked);
                            sj.setStickerFlip(cs.flipped);
                            sj.setStickerImage(cs.stickerImage);
                            int k = cs.color;
                            // -9714276 marks a sticker without a custom color
                            sj.setColor(k != -9714276 ? ShareUtils.toHexColor(k) : fragmentEvent);
                            sj.setStickerColorChange(cs.colorChange);
                            StickerDrawable stickerDrawable1 = cs instanceof StickerDrawable ? (StickerDrawable) cs : null;
                            // Opacity defaults to 100 when the sticker is not a StickerDrawable.
                            sj.setOpacity((int) (stickerDrawable1 != null ? stickerDrawable1.opacity : 100.0f));
                            double l = cs.getMatrixAngle(cs.matrix);
                            // A NaN angle from a degenerate matrix is stored as 0 so the copy is
                            // not placed with an undefined rotation.
                            sj.setAngle(!Double.isNaN(l) ? l : 0.0f);
                            sj.setReEdited(Boolean.TRUE);
                            float[] c2 = new float[9];
                            ((StickerDrawable) cs).matrix.getValues(c2);
                            String k2 = sj.toString();

                            try {
                                if (sj.getDrawable() == null) {
                                    return;

                                } else {
                                    StickerDrawable stickerDrawable = new StickerDrawable(sj.getDrawable(), sj.getWidth().floatValue(), sj.getHeight().floatValue());
                                    stickerCounter++;
                                    stickerDrawable.stickerImage = sj.getStickerImage();
                                    stickerDrawable.setOpacity(sj.getOpacity());
                                    stickerDrawable.colorChange = sj.getStickerColorChange();
                                    stickerDrawable.visible = sj.getStickerVisible();
                                    stickerDrawable.flipped = sj.getStickerFlip();
                                    stickerDrawable.locked = sj.getStickerLock();
                                    stickerView.addSticker(stickerDrawable, stickerCounter, sj.getXPos() + cx, sj.getYPos() + cx, canvasView.getWidth(),
                                            canvasView.getHeight(), canvasScale, sj.getAngle(), false);
                                    if (sj.getColor() != null && !sj.getColor().isEmpty()) {
                                        stickerView.setStickerColor(Color.parseColor(sj.getColor()), stickerDrawable);
                                    }
                                }

                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                        } else if ((imageStickerView != null && imageStickerView.getCurrentSticker() != null) && imageStickerView.getCurrentSticker().layerType == 2) {
                            StickerView stickerView = imageStickerView;
                            Sticker currentSticker = stickerView.getCurrentSticker();
                            ImageStickerJson sj = new ImageStickerJson();
                            sj.setId(currentSticker.id);
                            sj.setXPos(currentSticker.getPosition()[0] / stickerView.getScaleX());
                            sj.setYPos(currentSticker.getPosition()[1] / stickerView.getScaleY());
                            sj.setWidth(currentSticker.getWidth() / stickerView.getScaleX());
                            sj.setHeight(currentSticker.getHeight() / stickerView.getScaleY());
                            StickerDrawable stickerDrawable1 = currentSticker instanceof StickerDrawable ? (StickerDrawable) currentSticker : null;
                            sj.setOpacity((int) (stickerDrawable1 != null ? stickerDrawable1.opacity : 100.0f));
                            Drawable drawable = currentSticker.getDrawable();
                            sj.setDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : null);
                            sj.setImageStickerImage(currentSticker.stickerImage);
                            double l = currentSticker.getMatrixAngle(currentSticker.matrix);
                            sj.setAngle(!Double.isNaN(l) ? l : 0.0f);
                            sj.setReEdited(Boolean.TRUE);
                            float[] c2 = new float[9];
                            ((StickerDrawable) currentSticker).matrix.getValues(c2);
                            try {
                                if (sj.getDrawable() == null) {
                                    return;
                                } else {
                                    StickerDrawable stickerDrawable = new StickerDrawable(sj.getDrawable(), sj.getWidth().floatValue(), sj.getHeight().floatValue());
                                    stickerCounter++;
                                    stickerDrawable.stickerImage = sj.getImageStickerImage();
                                    stickerDrawable.setOpacity(sj.getOpacity());
                                    stickerView.addSticker(stickerDrawable, stickerCounter, sj.getXPos() + cx, sj.getYPos() + cx, canvasView.getWidth(),
                                            canvasView.getHeight(), canvasScale, sj.getAngle(), false);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                        }
                    }
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCloseLayer) {
            if (layerPanelOpen) {
                setToolbarVisible(!layerPanelOpen);
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnLayer) {
            setToolbarVisible(!layerPanelOpen);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnLock) {
            // Lock state is kept in isVideoBackground and flipped on each press. All three sticker
            // layers, the button icon and every sticker in stickerView follow it.
            boolean isLock = !isVideoBackground;
            isVideoBackground = isLock;
            textStickerView.setLocked(isLock);
            imageStickerView.setLocked(isLock);
            stickerView.setLocked(isLock);
            lockButton.setImageResource(isLock ? com.invitationcardmaker.videomaker.R.drawable.ic_editor_lock
                    : com.invitationcardmaker.videomaker.R.drawable.ic_editor_unlock);
            StickerView stickerView = this.stickerView;
            if (stickerView != null) {
                Iterator<Sticker> it = stickerView.getAllSticker().iterator();
                while (it.hasNext()) {
                    it.next().locked = isLock;
                }
            }
            refreshStickerList();
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnvideoshow) {
            View view2 = this.controlLayout;
            // The && binds before ||, so a null controlLayout is only caught for the GONE test.
            // The INVISIBLE test still dereferences it.
            if (view2 != null && view2.getVisibility() == View.GONE || this.controlLayout.getVisibility() == View.INVISIBLE) {
                View view4 = this.videoShowButton;
                if (view4 != null) {
                    view4.setEnabled(true);
                    this.controlLayout.setVisibility(View.VISIBLE);
                    // The controls are revealed for five seconds. The delayed runnable (mode 5)
                    // acts after that.
                    new Handler().postDelayed(new DelayedRunnable(this, 5), 5000L);
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.layWaterMark) {
            rewardAction = 1;
            pausePlayback();
            // An expired watermark shows a different dialog from the remove-watermark offer.
            // Playback is paused first in both cases.
            if (isWatermarkExpired()) {
                showWatermarkDialog();
            } else {
                showRemoveWatermarkDialog();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnMyArt) {
            graphicsMode = 2;
            switchToPage(8, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnGraphics) {
            graphicsMode = 2;
            graphicsSubType = 1;
            switchToPage(4, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appName = getString(com.coder.ffmpeg.R.string.app_name);
        this.imageLoader = new ImageLoader2(this.activity);
        this.dataHolder = new DataManager(this.activity);
        this.assetHelper = new LayerStore(this.activity);
        this.activity.getAssets();
        this.activeSticker = new ActivityHelper(this.activity);
        this.mainHandler = new Handler();
        if (activeSticker != null) {
            // The crop output path is an .mp4 named from "crop_video" inside the app's video
            // folder.
            this.cropPath = AppUtils.resolveName("crop_video");
            StringBuilder sb = new StringBuilder();
            this.videoPath2 = FontListUtils.appendTwoStrings(sb.append(FileUtils.getAppDirectory(this.activity, BusinessCardApplication.videoFolder)).append(File.separator), this.cropPath, ".mp4");
            String str4 = this.cacheDirPath;
            // The cache directory is created on demand so later writes there have a target.
            if (!ActivityHelper.exists(str4)) {
                ActivityHelper.createDirectory(str4);
            }
        }
        getGson();
        this.recentItems.addAll(AdManager2.getInstance().getAdvertiseList());
        Activity hostActivity = this.baseActivity;
        String basePath = FileUtils.externalStorageDir;
        StringBuilder showSaveFeedbackDialog = new StringBuilder();
        showSaveFeedbackDialog.append(FileUtils.getAppDirectory(hostActivity, BusinessCardApplication.audioFolder));
        showSaveFeedbackDialog.append(File.separator);
        showSaveFeedbackDialog.append("audio-input-list.txt");
        this.audioListPath = showSaveFeedbackDialog.toString();
        try {
            // Creates the audio input list file if it is absent. An existing file is left as it
            // is, and an I/O failure is only logged.
            new File(this.audioListPath).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.reEditId = arguments.getInt("re_edit_id");
            DataManager dataManager = this.dataHolder;
            TemplateJson projectJson;
            if (dataManager != null) {
                // A reEditId of -1 means a new design. Any other id reloads the saved row. If
                // nothing is found, it falls back to the serialized json_obj argument.
                if (this.reEditId != -1) {
                    // Load the saved design with this id from the content provider
                    Uri uri = BusinessCardContentProvider.RE_EDIT_URI;
                    ContentResolver resolver = dataManager.contentResolver;
                    projectJson = null;
                    if (resolver != null && uri != null) {
                        // Rows come newest first by updated_time. The loop keeps overwriting
                        // projectJson, so the last row read, which is the oldest match, is the one
                        // kept.
                        Cursor cursor = resolver.query(uri, null, "id = ?", new String[]{String.valueOf(this.reEditId)},
                                "updated_time DESC");
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    JsonReader reader = new JsonReader(new StringReader(cursor.getString(cursor.getColumnIndex("json_data"))));
                                    // Lenient parsing accepts stored JSON that strict Gson reading
                                    // would reject.
                                    reader.setLenient(true);
                                    if (dataManager.gson == null) {
                                        // The Gson instance is created lazily and shared. Special
                                        // float values such as NaN are allowed to round-trip.
                                        dataManager.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
                                    }
                                    projectJson = (TemplateJson) dataManager.gson.fromJson(reader, TemplateJson.class);
                                    // The row id is copied into the model so a later save updates
                                    // this design instead of inserting a new one.
                                    projectJson.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                    }
                    if (projectJson == null) {
                        projectJson = (TemplateJson) arguments.getSerializable("json_obj");
                    }
                } else {
                    projectJson = (TemplateJson) arguments.getSerializable("json_obj");
                }
            } else {
                projectJson = (TemplateJson) arguments.getSerializable("json_obj");
            }
            this.canvasView = projectJson;
            TemplateJson templateJson = this.canvasView;
            if (templateJson != null) {
                templateJson.setShowLastEditDialog(true);
            }
            this.template = this.canvasView;
            arguments.getInt("json_id", -1);
            this.createOwnSelected = arguments.getBoolean("selected_create_your_own");
            int canvasSize = 0;
            this.isFromMyDesign = arguments.getBoolean("is_come_from_my_design", false);
            TemplateJson templateJson2 = this.canvasView;
            if (templateJson2 != null) {
                // Portrait or square designs (width ≤ height) get ApiEndpoints.MIN_VERSION as the
                // default canvas size. Landscape designs keep 0.
                if (templateJson2.getWidth() - this.canvasView.getHeight() <= 0.0f) {
                    canvasSize = ApiEndpoints.MIN_VERSION;
                } else {
                    String appConstant = ApiEndpoints.GUEST_LOGIN_URL;
                }
                this.defaultCanvasSize = canvasSize;
                // The design's own dimensions are kept apart from the view size for later scaling.
                this.designWidth = this.canvasView.getWidth();
                this.designHeight = this.canvasView.getHeight();
            }
            if (this.canvasView != null) {
                this.canvasView.toString();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_editor_new, container, false);

        cardView = rootView.findViewById(R.id.layoutFHostFront);
        this.layoutPanelR = rootView.findViewById(R.id.layWaterMark);
        this.previewImage = rootView.findViewById(R.id.btnWaterMarkClose);
        labelText = rootView.findViewById(R.id.txtmadewidth);
        stickerView = rootView.findViewById(R.id.logoContainer);
        imageStickerView = rootView.findViewById(R.id.stickerContainer);
        textStickerView = rootView.findViewById(R.id.textContainer);
        backgroundImageView = rootView.findViewById(R.id.bgImageView);
        this.frameImage = rootView.findViewById(R.id.frameImageView);
        this.saveButton = rootView.findViewById(R.id.btnSave);
        this.lockButton = rootView.findViewById(R.id.btnLock);
        this.layerButton = rootView.findViewById(R.id.btnLayer);
        this.undoButton = rootView.findViewById(R.id.btnUndo);
        this.redoButton = rootView.findViewById(R.id.btnRedo);
        this.addImageButton2 = rootView.findViewById(R.id.btnShowSample);
        this.audioButton = rootView.findViewById(R.id.btnAudio);
        this.addStickerButton = rootView.findViewById(R.id.btnCopy);
        this.videoShowButton = rootView.findViewById(R.id.btnvideoshow);
        this.addTextButton2 = rootView.findViewById(R.id.btnClose);
        this.toolbarIcon = rootView.findViewById(R.id.imgSample);
        bottomPanel = rootView.findViewById(R.id.layoutTextFragment);
        bottomPanel.setVisibility(View.GONE);
        this.addTextButton = rootView.findViewById(R.id.btnAddText);
        this.addImageButton = rootView.findViewById(R.id.btnAddImage);
        this.backgroundTab = rootView.findViewById(R.id.btnText);
        this.addVideoButton = rootView.findViewById(R.id.btnAddVideo);
        this.layoutToolT = rootView.findViewById(R.id.btnSticker);
        this.bottomLayout = rootView.findViewById(R.id.btnGraphics);
        this.containerLayout = rootView.findViewById(R.id.btnShapes);
        this.alignTab = rootView.findViewById(R.id.btnTextArt);
        this.exportTab = rootView.findViewById(R.id.btnMyArt);
        this.backgroundButton = rootView.findViewById(R.id.btnBackground);
        this.cameraButton = rootView.findViewById(R.id.btnCamera);
        this.layoutToolR = rootView.findViewById(R.id.btnMusic);
        layerList2 = rootView.findViewById(R.id.layerListView);
        this.btnHelpH = rootView.findViewById(R.id.btnCloseLayer);
        this.container = rootView.findViewById(R.id.layLayers);
        endTimeText = rootView.findViewById(R.id.tvEndTime);
        currentTimeText = rootView.findViewById(R.id.tvTime);
        playTimeSeekBar = rootView.findViewById(R.id.sbPlayTime);
        controlLayout = rootView.findViewById(R.id.layPreviewProg);
        btnOptionO = rootView.findViewById(R.id.video_play_pause);

        // The seek bar is non-clickable, so tapping it does not jump the playback position.
        playTimeSeekBar.setClickable(false);
        playerView = rootView.findViewById(R.id.videoPlayerView);

        progressBar = rootView.findViewById(R.id.videoProgressBar);

        // Playback starts only when the player view exists. videoPath starts out as an empty
        // string, not null, so the call still runs before any video is chosen.
        if (playerView != null) {
            if (videoPath != null) {
                PlayerManager.getInstance().play(playerView, false, 3,
                        videoPath, null, 2, true);
            }
        }
        // Sticker type numbers: the image container uses 2, the text container uses 1, and the
        // logo container uses 3. Any code that handles stickers by type has to follow this same
        // mapping.
        imageStickerView.setStickerType(2);
        textStickerView.setStickerType(1);
        stickerView.setStickerType(3);


        return rootView;
    }

    /**
     * The player state is read and stopped before releasePlayer(). The playWhenReady value is
     * saved while the player still exists.
     */
    @Override
    public final void onDestroy() {
        AdManager2.getInstance().removeCallbacks();
        hideDefaultProgressBar();

        if (this.player != null) {
            // The play/pause intent is stored before stop(true) resets the player.
            this.playWhenReady = this.player.getPlayWhenReady();
            this.player.stop();
            this.player.clearMediaItems();
        }
        // The base class's onDestroy runs before releaseResources(). releaseResources() also runs
        // again from onDetach, so it must tolerate being called twice.
        releasePlayer();
        super.onDestroy();

        releaseResources();
    }
    @Override
    public final void onDestroyView() {

        pausePlayback();
        // The layer list adapter is detached only when a sticker adapter exists. Otherwise the
        // later block in this method detaches it, so either way the RecyclerView ends up with no
        // adapter.
        if (this.stickerAdapter != null && this.layerList2 != null) {
            this.layerList2.setAdapter(null);
            this.layerList2 = null;
        }
        // Both loaders are cancelled with interrupt set, so a load still running cannot deliver
        // its result into the views that are cleared just below.
        AsyncTask firstLoadTask = this.firstLoadTask;
        if (firstLoadTask != null) {
            firstLoadTask.cancel(true);
        }
        AsyncTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        this.canvasView = null;
        this.addTextButton2 = null;
        this.addStickerButton = null;
        this.addImageButton2 = null;
        this.lockButton = null;
        this.layerButton = null;
        this.undoButton = null;
        this.redoButton = null;
        this.previewImage = null;
        this.saveButton = null;
        this.backgroundImageView = null;
        this.frameImage = null;
        this.toolbarIcon = null;
        this.btnHelpH = null;
        this.imageStickerView = null;
        this.textStickerView = null;
        this.stickerView = null;
        this.cardView = null;
        this.container = null;
        this.layoutPanelR = null;
        this.addTextButton = null;
        this.backgroundTab = null;
        this.addImageButton = null;
        this.cameraButton = null;
        this.layoutToolT = null;
        this.backgroundButton = null;
        this.bottomLayout = null;
        this.containerLayout = null;
        this.alignTab = null;
        this.exportTab = null;
        this.adapterA = null;
        this.adConfig = null;
        this.dataHolder = null;
        this.assetHelper = null;
        this.selectedSticker = null;
        this.templates = null;
        this.redoList = null;
        this.template = null;
        this.backgroundConfig = null;
        this.layerList = null;
        this.itemTouchHelper = null;
        this.historyStack = null;
        this.layerItems = null;
        // Each bitmap is recycled and then its field is nulled, so no later code can draw from a
        // recycled bitmap. Any view still showing one of these must be cleared before a redraw, or
        // drawing fails.
        Bitmap bitmap = this.bitmapMain;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmapMain = null;
        }
        Bitmap bitmap2 = this.bitmapBackground;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.bitmapBackground = null;
        }
        Bitmap bitmap3 = this.backgroundBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
            this.backgroundBitmap = null;
        }
        Bitmap bitmap4 = this.bitmapBottom;
        if (bitmap4 != null) {
            bitmap4.recycle();
            this.bitmapBottom = null;
        }
        Bitmap bitmap5 = this.bitmapMask;
        if (bitmap5 != null) {
            bitmap5.recycle();
            this.bitmapMask = null;
        }
        Bitmap bitmap6 = this.bitmapPreview;
        if (bitmap6 != null) {
            bitmap6.recycle();
            this.bitmapPreview = null;
        }
        Bitmap bitmap7 = this.bitmapExport;
        if (bitmap7 != null) {
            bitmap7.recycle();
            this.bitmapExport = null;
        }
        Bitmap bitmap8 = this.bitmapCache1;
        if (bitmap8 != null) {
            bitmap8.recycle();
            this.bitmapCache1 = null;
        }
        Bitmap bitmap9 = this.bitmapCache2;
        if (bitmap9 != null) {
            bitmap9.recycle();
            this.bitmapCache2 = null;
        }
        Bitmap bitmap10 = this.backgroundBitmap2;
        if (bitmap10 != null) {
            bitmap10.recycle();
            this.backgroundBitmap2 = null;
        }
        Bitmap bitmap11 = this.bitmapCache4;
        if (bitmap11 != null) {
            bitmap11.recycle();
            this.bitmapCache4 = null;
        }
        Bitmap bitmap12 = this.bitmapCache5;
        if (bitmap12 != null) {
            bitmap12.recycle();
            this.bitmapCache5 = null;
        }
        // The view and bitmap fields above are cleared before the base class tears down its view.
        // The listener and container cleanup below runs after it.
        super.onDestroyView();
        // Several of these fields were already set to null earlier in this method, so these null
        // checks skip them, and their click listeners are not removed here.
        View view = this.addTextButton2;
        if (view != null) {
            view.setOnClickListener(null);
            this.addTextButton2 = null;
        }
        View view2 = this.addStickerButton;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.addStickerButton = null;
        }
        View view3 = this.audioButton;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.audioButton = null;
        }
        View view4 = this.addImageButton2;
        if (view4 != null) {
            view4.setOnClickListener(null);
            this.addImageButton2 = null;
        }
        View view5 = this.lockButton;
        if (view5 != null) {
            view5.setOnClickListener(null);
            this.lockButton = null;
        }
        View view6 = this.layerButton;
        if (view6 != null) {
            view6.setOnClickListener(null);
            this.layerButton = null;
        }

        View view7 = this.undoButton;
        if (view7 != null) {
            view7.setOnClickListener(null);
            this.undoButton = null;
        }

        View view8 = this.redoButton;
        if (view8 != null) {
            view8.setOnClickListener(null);
            this.redoButton = null;
        }

        View view9 = this.previewImage;
        if (view9 != null) {
            view9.setOnClickListener(null);
            this.previewImage = null;
        }

        View view10 = this.saveButton;
        if (view10 != null) {
            view10.setOnClickListener(null);
            this.saveButton = null;
        }

        View view11 = this.backgroundImageView;
        if (view11 != null) {
            view11.setOnClickListener(null);
            this.backgroundImageView = null;
        }

        View view12 = this.frameImage;
        if (view12 != null) {
            view12.setOnClickListener(null);
            this.frameImage = null;
        }

        View view13 = this.toolbarIcon;
        if (view13 != null) {
            view13.setOnClickListener(null);
            this.toolbarIcon = null;
        }

        View view14 = this.btnHelpH;
        if (view14 != null) {
            view14.setOnClickListener(null);
            this.btnHelpH = null;
        }

        // The three sticker views are released before their fields are cleared, so release() is
        // called once per sticker view, and only while it is still reachable.
        StickerView stickerView = this.imageStickerView;
        if (stickerView != null) {
            stickerView.release();
            this.imageStickerView = null;
        }

        StickerView stickerView2 = this.textStickerView;
        if (stickerView2 != null) {
            stickerView2.release();
            this.textStickerView = null;
        }

        StickerView stickerView3 = this.stickerView;
        if (stickerView3 != null) {
            stickerView3.release();
            this.stickerView = null;
        }

        // Removing the children breaks the links from the host views to child views. After that,
        // nothing held by the fragment keeps the detached view tree alive.
        ViewGroup viewGroup = this.cardView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.cardView = null;
        }

        ViewGroup viewGroup2 = this.bottomPanel;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            this.bottomPanel = null;
        }

        // This is reached only when the earlier block at the top of this method did not already
        // detach the adapter and clear this field.
        RecyclerView recyclerView = this.layerList2;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.layerList2 = null;
        }

        ViewGroup viewGroup3 = this.container;
        if (viewGroup3 != null) {
            viewGroup3.removeAllViews();
            this.container = null;
        }

        ViewGroup viewGroup4 = this.layoutPanelR;
        if (viewGroup4 != null) {
            viewGroup4.removeAllViews();
            this.layoutPanelR = null;
        }

        ViewGroup viewGroup5 = this.addTextButton;
        if (viewGroup5 != null) {
            viewGroup5.removeAllViews();
            this.addTextButton = null;
        }

        ViewGroup viewGroup6 = this.backgroundTab;
        if (viewGroup6 != null) {
            viewGroup6.removeAllViews();
            this.backgroundTab = null;
        }

        ViewGroup viewGroup7 = this.addImageButton;
        if (viewGroup7 != null) {
            viewGroup7.removeAllViews();
            this.addImageButton = null;
        }

        ViewGroup viewGroup8 = this.addVideoButton;
        if (viewGroup8 != null) {
            viewGroup8.removeAllViews();
            this.addVideoButton = null;
        }

        ViewGroup viewGroup9 = this.layoutToolR;
        if (viewGroup9 != null) {
            viewGroup9.removeAllViews();
            this.layoutToolR = null;
        }

        ViewGroup viewGroup10 = this.cameraButton;
        if (viewGroup10 != null) {
            viewGroup10.removeAllViews();
            this.cameraButton = null;
        }

        ViewGroup viewGroup11 = this.layoutToolT;
        if (viewGroup11 != null) {
            viewGroup11.removeAllViews();
            this.layoutToolT = null;
        }

        ViewGroup viewGroup12 = this.backgroundButton;
        if (viewGroup12 != null) {
            viewGroup12.removeAllViews();
            this.backgroundButton = null;
        }

        ViewGroup viewGroup13 = this.bottomLayout;
        if (viewGroup13 != null) {
            viewGroup13.removeAllViews();
            this.bottomLayout = null;
        }

        ViewGroup viewGroup14 = this.containerLayout;
        if (viewGroup14 != null) {
            viewGroup14.removeAllViews();
            this.containerLayout = null;
        }

        ViewGroup viewGroup15 = this.alignTab;
        if (viewGroup15 != null) {
            viewGroup15.removeAllViews();
            this.alignTab = null;
        }

        ViewGroup viewGroup16 = this.exportTab;
        if (viewGroup16 != null) {
            viewGroup16.removeAllViews();
            this.exportTab = null;
        }
    }

    /**
     * releaseResources() is called here as well as in onDestroy, so cleanup still happens if only
     * one of the two callbacks runs.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onPause() {
        // The flag is cleared before pausing. onResume sets it back to true only at the end, after
        // the resume work has finished.
        this.isCropping = false;

        // Both the local playback and the shared PlayerManager are paused, because preview
        // playback goes through the shared manager.
        pausePlayback();
        if (PlayerManager.getInstance() != null) {
            PlayerManager.getInstance().setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // When skipNextResume is set, the player is not restarted for one resume. The flag is then
        // reset, so only that single resume is skipped.
        if (!skipNextResume) {
            if (playerView != null) {
                if (videoPath != null) {
                    // When auto-play is disabled, the video is prepared but not started. When it
                    // plays, the button shows the pause icon so it matches the running player.
                    if (autoPlayDisabled) {
                        PlayerManager.getInstance().play(playerView, false, 3,
                                videoPath, null, 2, false);
                    } else {
                        PlayerManager.getInstance().play(playerView, false, 3,
                                videoPath, null, 2, true);
                        btnOptionO.setImageResource(R.drawable.ic_video_pause);
                    }
                }
            }

            // The fragment listens for frame metadata again on each resume, so the time display
            // follows the player that PlayerManager currently holds.
            if (PlayerManager.getInstance().player != null) {
                PlayerManager.getInstance().player.setVideoFrameMetadataListener(this);
            }
        }
        skipNextResume = false;
        progressBar.setVisibility(View.GONE);

        // Audio starts only after the first load, and only when auto-play is allowed.
        if (!isFirstLoad && !autoPlayDisabled) {
            playAudio();
        }

        // Premium users never see the ad card, even if it was shown before this resume.
        if (PremiumManager.getInstance().isPremium() && this.cardView2 != null) {
            this.cardView2.setVisibility(View.GONE);
        }

        // Any pending runnable is cancelled before afterAction runs, so the two do not both act on
        // this resume.
        removeAfterActionCallbacks();

        if (afterAction != null) {
            afterAction.run();
        }

        // The promo fragment is resumed by hand only when the canvas size matches
        // ApiEndpoints.MIN_VERSION and the activity is still alive. Both checks are needed because
        // getActivity() is dereferenced here.
        if (defaultCanvasSize == ApiEndpoints.MIN_VERSION && ShareUtils.isContextAlive(getActivity()) && isAdded()) {
            Fragment findFragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());

            // The instanceof check also rules out null, so the null test before it is redundant
            // but harmless.
            if (findFragmentByTag != null && (findFragmentByTag instanceof PromoFragment)) {
                findFragmentByTag.onResume();
            }
        }

        // The flag is set only after all resume work above, so callers that check it see a fully
        // resumed editor.
        this.isCropping = true;

        setSoftwareRendering(true);
        updateBannerVisibility(false, isMoveDialogShown);
        // The delayed task runs 250 ms after resume, once layout has had time to settle.
        new Handler().postDelayed(new DelayedRunnable(this, 1), 250);
        super.onResume();
    }

    /**
     * The player calls this on its playback thread, not the UI thread. Only presentationTimeUs is
     * handed over to the UI thread, through FrameRenderTask.
     */
    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        // Frames that arrive after the fragment has detached or the activity has died are dropped,
        // so no UI update is posted to a dead screen.
        if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            this.activity.runOnUiThread(new FrameRenderTask(this, presentationTimeUs));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controlLayout.setVisibility(View.VISIBLE);

        // The Handler binds to the calling thread's looper, so action 6 runs on the main thread
        // about 5 seconds after the view is created.
        new Handler().postDelayed(new DelayedRunnable(this, 6), 5000L);
        // Any pending runnable is cancelled first, then afterAction runs synchronously, before the
        // listeners below are attached.
        removeAfterActionCallbacks();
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
        if (!PremiumManager.getInstance().isPremium() && AdManager2.getInstance() != null) {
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
                .setOnTouchListener(new HapticTouchListener(new WatermarkClickListener(this, 3), 2));
        addImageButton2.setOnTouchListener(new HapticTouchListener(this, 3));
        applyTemplate3(this.canvasView);
        this.textStickerView.stickerOperationListener = new MediaPickerCallbacks(this);
        this.imageStickerView.stickerOperationListener = new EditorCallbacks(this, 3);
        this.stickerView.stickerOperationListener = new EditorActionListener(this, 0);
        playShake("Click on lock icon to fix position");
        // The layer list is cleared and refilled in the reverse of getAllSticker order.
        layerList.clear();
        layerList.addAll(this.stickerView.getAllSticker());
        Collections.reverse(layerList);
        layerList2.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList list = layerList;
        stickerAdapter = new EditorState(1);
        EditorState adapter = stickerAdapter;
        // The adapter holds the same list object, so later changes to layerList show in the
        // adapter without copying.
        adapter.extraData = list;
        adapter.selectListener = new EditorActionListener(this, 1);
        adapter.dragListener = new PickImageCallback(this);
        layerList2.setAdapter(adapter);
        // Drag reordering goes through the move callback on the adapter, attached to layerList2.
        LayerMoveCallback callback = new LayerMoveCallback(this.stickerAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerList2);
        updateLayerButton();
    }



    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            AdManager.getInstance().openMainActivity(baseActivity);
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
    public final void onAdFailedToShow(AdError error, String message) {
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
                && FileUtils.isVideoFile(newVideoPath)) {
            FileDataSource dataSource = new FileDataSource(newVideoPath);
            ImageLoader2 loader = new ImageLoader2(new ActivityCallback(baseActivity, 0));
            try {
                loader.prepareTracks(dataSource);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // The loader's duration is divided by 1000 and truncated to long. A result of 0,
            // including after a failed setDataSource, sends the path down the fallback branch.
            clipEndMs = (long) (loader.getDurationUs() / 1000.0F);
            if (clipEndMs == 0) {
                // The fallback reads the duration through FileUtils from a file URI. A nonzero
                // result loads the background and seek bar, then returns early.
                clipEndMs = FileUtils.getUriDuration(baseActivity, Uri.parse(FileUtils.addFileScheme(newVideoPath)));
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
                if (ShareUtils.isActivityAlive(activityRef)) {
                    dialog = new PageFragment(new ContextThemeWrapper(activityRef, themeRes), themeRes);
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.callback = new ActionDispatcher(percentage, 7, this);
                    // The progress dialog cannot be dismissed by the user; it closes only through
                    // its callback.
                    dialog.setCancelable(false);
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
                new StickerImageListener(this, path, useThumb, stickerView), errorListener, Priority.IMMEDIATE);
    }

    public final void showStopEditingDialog() {
        try {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    getString(com.invitationcardmaker.videomaker.R.string.dialog_confirm),
                    getString(com.invitationcardmaker.videomaker.R.string.stop_editing_dialog),
                    getString(com.invitationcardmaker.videomaker.R.string.yes),
                    getString(com.invitationcardmaker.videomaker.R.string.no));
            confirmDialog.listener = new PickImageCallback(this);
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
                            typeface = Typeface.createFromAsset(FontManager.getInstance().getAssetManager(activityContext), fontName);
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
        options.setToolbarColor(ContextCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setActiveWidgetColor(ContextCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity,
                com.invitationcardmaker.videomaker.R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    public final void showSaveDraftDialog() {
        try {
            // Three buttons: save to drafts, discard, or cancel. The choice is handled by editor
            // action 3.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstanceWithCancel("Confirm", "Do you want to save template in draft?", "Save as Draft", "Discard", "Cancel");
            confirmDialog.listener = new EditorActionListener(this, 3);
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

    /** A retried rewarded show waits for a new ad: the ad spinner shows. */
    @Override
    public final void onRetryRewardedAdLoading() {
        View loadingView = this.progressBar2;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void runInBackground(final String assetName) {
        try {
            // The draft save (saveTemplate with assetName as the preview image) runs through
            // TypefaceLoader off the calling path; MediaPickerCallbacks is its callback.
            CustomTabsLaunchable task = new CustomTabsLaunchable(this, 21, assetName, false);
            MediaPickerCallbacks callback = new MediaPickerCallbacks(this);
            TypefaceLoader bgTask = new TypefaceLoader();
            bgTask.task = task;
            bgTask.callback = callback;
            bgTask.errorCallback = null;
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
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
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
                    transaction.commitAllowingStateLoss();
                    editTextPickerDialog.show(fragmentManager, EditTextPickerDialog.class.getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccent)), a.indexOf("1 Watermark"), a.indexOf("1 Watermark") + 11, 0);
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
                    myArtFragment.listener = this;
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
                            myArtFragment.applyStickerSettings(bundle);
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
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccent)), a.indexOf("1 Watermark"), a.indexOf("1 Watermark") + 11, 0);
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
            final Dialog onCreateDialog = exportOptionsDialog.createDialog(activity);
            if (null != onCreateDialog) {
                onCreateDialog.show();
            }
        }
    }

    public final String resolveMediaUrl(String value) {
        if (!value.startsWith("file://") && !value.startsWith("http://") && !value.startsWith("https://")) {
            // Offline templates keep their media in the assets; a copy in local storage is used
            if (canvasView.getIsOffline().intValue() == 1) {
                return FileUtils.addFileScheme(FileUtils.copyAssetToFile(activity, value, BusinessCardApplication.cropImageFolder));
            } else {
                return FontListUtils.appendTwoStrings(new StringBuilder(), ApiEndpoints.RESOURCE_BASE_URL, value);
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
