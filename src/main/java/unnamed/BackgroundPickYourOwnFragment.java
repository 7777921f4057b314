/*
 * Lets the user pick a background video from storage or record one with the camera, then sends it
 * to an editor or back to the host activity. A button tap records pickMode, asks for permissions
 * through Dexter, and launchVideoSource then opens a picker whose results come back through
 * resultCallback. onActivityResult hands picker results to the kept helpers and falls back to
 * pickedVideoPath for camera captures. processSelectedVideo reads the duration and frame size:
 * videos of 60 s or more go through the trimmer and then the cropper, and the rest go straight to
 * openBackgroundEditor. openBackgroundEditor either saves a new template and opens an editor
 * (create-your-own), or returns the path as the activity result. imageRatioWidth and
 * imageRatioHeight come from the arguments or from the first video frame, and they decide portrait
 * versus landscape.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.core.VideoPickerImpl;
import com.example.hapticfeedback.HapticCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class BackgroundPickYourOwnFragment extends BaseFragment4 implements View.OnClickListener, InHouseAdsCallback, ViewClickCallback {
    /**
     * pickMode value before any button is tapped. onClick sets 1 for choosing from storage and 2
     * for camera capture, and launchVideoSource acts only on those two.
     */
    public static final int MODE_NONE = 0;

    public String cropFileName;
    /**
     * Fixed once in onCreate as the crop folder, a separator, cropFileName and ".mp4". Every crop
     * from this fragment instance is written to this one path.
     */
    public String cropOutputPath;
    public HapticCardView captureVideoButton;
    /**
     * App video folder, set in onCreate. Captured videos whose paths hold commas, whitespace or
     * repeated '@' are copied here before use.
     */
    public String copyDirectory;
    public LayerStore draftStore;
    /**
     * Target aspect of the background, read from the arguments. When both are still 0,
     * processSelectedVideo fills them from the first frame. Their difference (width minus height)
     * picks portrait or landscape in openBackgroundEditor.
     */
    public float imageRatioHeight;
    public float imageRatioWidth;
    public DataManager projectSaver;
    public String lastVideoPath;
    public Activity activity;

    /**
     * elapsedRealtime of the last accepted tap. Taps on either button within
     * ApiEndpoints.MILLIS_PER_SECOND ms of it are ignored.
     */
    public long lastClickTime = 0;
    public LinearLayout snackbarContainer;
    public HapticCardView chooseVideoButton;
    public int pickMode;
    /**
     * Output path returned by the camera picker. onActivityResult uses it to re-create the capture
     * helper, or as the video itself when no result data arrives.
     */
    public String pickedVideoPath;
    /**
     * Kept so onActivityResult can submit the result to the picker that started it. If a helper is
     * null there, it is rebuilt with resultCallback.
     */
    public VideoPickerImpl captureHelper;
    public VideoPickerImpl pickHelper;
    public long videoDurationMillis;
    public float sampleWidth;
    public float sampleHeight;
    public boolean createYourOwn;
    public ActivityHelper fileCopier;
    /**
     * Callback given to every picker in this fragment, so picked videos from both sources arrive
     * through the same ActionRouter.
     */
    public final ActionRouter resultCallback;

    public BackgroundPickYourOwnFragment() {
        this.pickMode = MODE_NONE;
        this.lastVideoPath = "";
        this.cropOutputPath = "";
        this.copyDirectory = "";
        this.cropFileName = "";
        this.videoDurationMillis = 0;
        this.sampleWidth = 0.0f;
        this.sampleHeight = 0.0f;
        this.imageRatioWidth = 0.0f;
        this.imageRatioHeight = 0.0f;
        this.createYourOwn = false;
        this.resultCallback = new ActionRouter(this, 4);
    }

    /**
     * Offers the settings screen after storage permission is refused. The dialog is built and
     * shown only while the activity is alive and the fragment is attached, and
     * MessageInfoFactoryWrapper(fragment, 4) receives the button choice.
     */
    public static void showStoragePermissionDialog(BackgroundPickYourOwnFragment fragment) {
        if (ShareUtils.isActivityAlive(fragment.activity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel", "");
            confirmDialog.listener = new MessageInfoFactoryWrapper(fragment, 4);
            if (ShareUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                Dialog dialog = confirmDialog.createDialog(fragment.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Same dialog text as showStoragePermissionDialog, but the answer goes to a different
     * listener (back from the settings, the camera permission is asked again: 456).
     */
    public static void showCameraPermissionDialog(BackgroundPickYourOwnFragment fragment) {
        if (ShareUtils.isActivityAlive(fragment.activity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel", "");
            confirmDialog.listener = new RefreshListener(fragment, 6);
            if (ShareUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                Dialog dialog = confirmDialog.createDialog(fragment.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (ShareUtils.isActivityAlive(this.baseActivity) && isAdded()) {
            AdManager.getInstance().openMainActivity(this.baseActivity);
        }
    }

    /**
     * The received string becomes the session token and is then copied into AppSettings, so both
     * hold the same value afterwards.
     */
    @Override
    public final void onAdError(String error) {
        PremiumManager.getInstance().setSessionToken(error);
        AppSettings.getInstance().sessionToken = PremiumManager.getInstance().getSessionToken();
    }

    @Override
    public final void onAdReady() {
        BusinessCardApplication.isAdReady = true;
    }

    @Override
    public final void onAdImpression(String impressionId) {
    }

    /**
     * Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 4, but only while the activity
     * is alive and the fragment is attached.
     */
    @Override
    public final void onAdDismissed() {
        if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
            Intent i = new Intent(this.activity, BaseFragmentActivity.class);
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(i);
        }
    }

    @Override
    public final void onAdRewarded() {
        BusinessCardApplication.isAdReady = false;
    }

    @Override
    public final void onAdLoadFailed(String error) {
        this.lastVideoPath = error;
        String tag = BusinessCardApplication.appTag;
    }

    /**
     * Dispatches on request code. 123 and 456 come back from the settings screen and ask for
     * permissions again. 5333 and 6444 are handled by the VideoPicker and CameraVideoPicker
     * helpers. 777 is the trimmer and 200 the cropper.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123:
                requestStoragePermissions();
                return;
            case 200:
                // resultCode -1 is RESULT_OK. The cropper returns its file under crop_screen,
                // which is given a file scheme and opened as the background.
                if (resultCode == -1 && data != null) {
                    data.toString();
                    String filePath = data.getStringExtra("crop_screen");
                    if (ShareUtils.isActivityAlive(this.activity) && isAdded() && filePath != null) {
                        openBackgroundEditor(FileUtils.addFileScheme(filePath));
                        this.activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 456:
                requestCameraPermissions();
                return;
            case 777:
                // On success, a trimmed path goes on to the cropper with cropOutputPath and the
                // target ratio. A missing or empty trimmed path ends here without any action.
                if (resultCode == -1 && data != null) {
                    String trimmedSelectedVideo = data.getStringExtra("selected_trim_video");
                    data.getStringExtra("selected_video");
                    data.getBooleanExtra("back_video", false);
                    if (trimmedSelectedVideo != null && trimmedSelectedVideo.length() > 0) {
                        startActivityForResult(VideoCropActivity.newIntent(this.activity, trimmedSelectedVideo, this.cropOutputPath, this.imageRatioHeight, this.imageRatioWidth), 200);
                        return;
                    }
                    return;
                } else if (data != null && data.getStringExtra("selected_trim_video") != null) {
                    openBackgroundEditor(FileUtils.addFileScheme(data.getStringExtra("selected_trim_video")));
                    return;
                } else if (data != null && data.getStringExtra("selected_video") != null) {
                    openBackgroundEditor(FileUtils.addFileScheme(data.getStringExtra("selected_video")));
                    return;
                } else {
                    return;
                }
            case 5333:
                try {
                    if (resultCode == -1 && data != null) {
                        // If no helper is held, a new VideoPicker gets the same callback before
                        // the result is submitted, so the result still reaches resultCallback.
                        if (this.pickHelper == null) {
                            this.pickHelper = new VideoPicker(this.activity);
                            this.pickHelper.setVideoPickerCallback(this.resultCallback);
                        }
                        this.pickHelper.submit(data);
                        return;
                    }
                    // A cancelled pick, or one without data, only hides the progress bar shown in
                    // launchVideoSource.
                    hideDefaultProgressBar();
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 6444:
                if (resultCode == -1 && data != null) {
                    // A re-created camera helper must be told the file the capture was written to,
                    // which pickedVideoPath kept from pickVideo.
                    if (this.captureHelper == null) {
                        this.captureHelper = new CameraVideoPicker(this.activity);
                        this.captureHelper.setVideoPickerCallback(this.resultCallback);
                        this.captureHelper.reinitialize(this.pickedVideoPath);
                    }
                    this.captureHelper.submit(data);
                    return;
                }
                hideDefaultProgressBar();
                // resultCode 0 is RESULT_CANCELED and ends here. Any other code, or RESULT_OK
                // without data, falls back to the file at pickedVideoPath.
                if (resultCode != 0) {
                    if (this.pickedVideoPath != null && this.pickedVideoPath.length() > 0) {
                        hideDefaultProgressBar();
                        // Paths holding commas, whitespace or several '@' are copied to a clean name first
                        boolean containsSpace = Pattern.compile("[,\\s]|@.*@").matcher(this.pickedVideoPath).find();
                        if (containsSpace) {
                            // Only plain spaces are removed to build the copy's name. The copy
                            // goes to copyDirectory under the name FileUtils.getFileName gives for
                            // that space-free path.
                            String destinationPath = this.pickedVideoPath.replace(" ", "");
                            String vidPath = this.copyDirectory + File.separator + FileUtils.getFileName(destinationPath);
                            ActivityHelper.copyFile(this.pickedVideoPath, vidPath);
                            processSelectedVideo(vidPath);
                            return;
                        }
                        processSelectedVideo(this.pickedVideoPath);
                        return;
                    }
                    hideDefaultProgressBar();
                    // Neither result data nor a stored capture path exists, so the user is told
                    // the pick failed.
                    ShareUtils.showSnackbar(this.activity, this.captureVideoButton, com.invitationcardmaker.videomaker.R.string.err_failed_to_pick_video);
                }
                return;
            default:
                return;
        }
    }

    /**
     * activity is copied from baseActivity after super.onAttach. onCreate then uses it to build
     * the video and crop folder paths.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        this.draftStore = new LayerStore(this.baseActivity);
        this.projectSaver = new DataManager(this.baseActivity);
    }

    /**
     * Both buttons share one debounce stamp. pickMode is set before the permission request because
     * launchVideoSource reads it, and requestStoragePermissions calls launchVideoSource directly
     * on API 33 and up.
     */
    @Override
    public final void onClick(View v) {
        int vid = v.getId();
        if (vid != com.invitationcardmaker.videomaker.R.id.btnCaptureVideo) {
            if (vid == com.invitationcardmaker.videomaker.R.id.btnChooseVideo && SystemClock.elapsedRealtime() - this.lastClickTime > ApiEndpoints.MILLIS_PER_SECOND.intValue()) {
                this.lastClickTime = SystemClock.elapsedRealtime();
                this.pickMode = 1;
                requestStoragePermissions();
            }
        } else if (SystemClock.elapsedRealtime() - this.lastClickTime > ApiEndpoints.MILLIS_PER_SECOND.intValue()) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.pickMode = 2;
            requestCameraPermissions();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fileCopier = new ActivityHelper(this.activity);
        this.copyDirectory = FileUtils.getAppDirectory(this.activity, BusinessCardApplication.videoFolder);
        this.cropFileName = FileUtils.generateUniqueName("crop_video");
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtils.getAppDirectory(this.activity, BusinessCardApplication.cropFolderName));
        sb.append(File.separator);
        this.cropOutputPath = FontListUtils.appendTwoStrings(sb, this.cropFileName, ".mp4");
        // Missing argument keys leave the ratios and sample sizes at 0 and createYourOwn false,
        // which are the Bundle defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getFloat("sample_height");
            bundle.getFloat("sample_width");
            bundle.getBoolean("selected_create_your_own");
            bundle.getString("selected_trim_video");
            bundle.getFloat("image_ratio_width");
            bundle.getFloat("image_ratio_height");
            bundle.getBoolean("bg_video");
            this.sampleHeight = bundle.getFloat("sample_height");
            this.sampleWidth = bundle.getFloat("sample_width");
            this.createYourOwn = bundle.getBoolean("selected_create_your_own");
            this.imageRatioWidth = bundle.getFloat("image_ratio_width");
            this.imageRatioHeight = bundle.getFloat("image_ratio_height");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.invitationcardmaker.videomaker.R.layout.background_pick_your_own, container, false);
        this.chooseVideoButton = (HapticCardView) v.findViewById(com.invitationcardmaker.videomaker.R.id.btnChooseVideo);
        this.captureVideoButton = (HapticCardView) v.findViewById(com.invitationcardmaker.videomaker.R.id.btnCaptureVideo);
        return v;
    }

    /**
     * Clears the stores and buttons. showSnackbar and openBackgroundEditor check these for null,
     * so callbacks arriving later skip that work.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.lastVideoPath != null) {
            this.lastVideoPath = null;
        }
        if (this.projectSaver != null) {
            this.projectSaver = null;
        }
        if (this.draftStore != null) {
            this.draftStore = null;
        }
        if (this.chooseVideoButton != null) {
            this.chooseVideoButton = null;
        }
        if (this.captureVideoButton != null) {
            this.captureVideoButton = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Listeners are attached before the alive check, because the buttons exist once the view is
     * inflated. AppSettings is filled first, then StockVideoListFragment2 replaces
     * loadChildFragment and is added to the child back stack.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.chooseVideoButton.setOnHapticClickListener(this);
        this.captureVideoButton.setOnHapticClickListener(this);
        if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
            AppSettings appSettings = AppSettings.getInstance();
            appSettings.sessionToken = PremiumManager.getInstance().getSessionToken();
            appSettings.orientation = getResources().getConfiguration().orientation;
            appSettings.videosUrl = ApiEndpoints.PIXABAY_VIDEOS_URL;
            appSettings.guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
            appSettings.isPremiumUser = PremiumManager.getInstance().isPremium();
            appSettings.platformId = 2;
            appSettings.appId = 1002;
            StockVideoListFragment2 fragment = new StockVideoListFragment2();
            FragmentManager fm = getChildFragmentManager();
            if (fm != null) {
                fm.beginTransaction()
                        .addToBackStack(StockVideoListFragment2.class.getName())
                        .replace(com.invitationcardmaker.videomaker.R.id.loadChildFragment, fragment, StockVideoListFragment2.class.getName())
                        .commit();
            }
        }
    }

    /**
     * Entry point for every picked file. Non-video paths get a snackbar. Otherwise the duration
     * and first-frame size are read, and videos of 60000 ms or more go to the trimmer (request
     * 777); shorter ones go straight to openBackgroundEditor.
     */
    public final void processSelectedVideo(String videoPath) {
        if (ShareUtils.isActivityAlive(this.activity) && isAdded() && !videoPath.isEmpty()) {
            if (!FileUtils.isVideoFile(videoPath)) {
                showSnackbar("Please select mp4 video.");
                return;
            }
            if (!videoPath.isEmpty()) {
                // Duration is measured only when the file exists. Otherwise videoDurationMillis
                // keeps its earlier value (0 on first use), and the video counts as short.
                if (ShareUtils.isActivityAlive(this.activity) && isAdded() && !videoPath.isEmpty() && FileUtils.fileExists(videoPath)) {
                    FileDataSource fileDataSource = new FileDataSource(videoPath);
                    ImageLoader2 mmr = new ImageLoader2(new ActivityCallback(this.activity, 0));
                    try {
                        mmr.prepareTracks(fileDataSource);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // Falls back to the system retriever when the parser reports no duration
                    this.videoDurationMillis = (long) (mmr.getDurationUs() / 1000.0f);
                    if (this.videoDurationMillis == 0 && (this.videoDurationMillis = FileUtils.getUriDuration(this.activity, Uri.parse(FileUtils.addFileScheme(videoPath)))) == 0) {
                        // When both sources return 0, a non-fatal report goes to Crashlytics. The
                        // flow still continues with duration 0, so the trimmer is skipped.
                        String errorReport = ShareUtils.buildErrorReport("BackGroundPickYourownFragment", "getVideoDuration()", "MediaMetadataRetriever  & M4M returns 0 duration of given video path !!", "VideoPath :- " + videoPath, 21101, getString(R.string.app_name), "MediaMetadataRetriever & M4M both are failed to getVideoDuration!! ||  videoDurationInMillis = " + this.videoDurationMillis);
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.logNonFatal(errorReport, FirebaseCrashlytics.getInstance());
                        }
                    }
                }
                MediaMetadataRetriever mediaMetadataRetriever = null;
                FileInputStream inputStream = null;
                float width = 0.0f;
                float height = 0.0f;
                // The first frame supplies width and height. Any failure, including a null frame
                // throwing NullPointerException, is caught and leaves both at 0.
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    inputStream = new FileInputStream(videoPath);
                    mediaMetadataRetriever.setDataSource(inputStream.getFD());
                    Bitmap originalImage = mediaMetadataRetriever.getFrameAtTime();
                    width = (float) originalImage.getWidth();
                    height = (float) originalImage.getHeight();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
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
                Pair<Float, Float> videoSize = new Pair<>(Float.valueOf(width), Float.valueOf(height));
                // The frame size fills the ratio only when both dimensions are non-zero and no
                // ratio came from the arguments. For example, a 1080x1920 frame over a 0x0 ratio
                // sets 1080 and 1920, which later picks portrait.
                if (!(((Float) videoSize.first).floatValue() == 0.0f || ((Float) videoSize.second).floatValue() == 0.0f)) {
                    Objects.toString(videoSize.first);
                    Objects.toString(videoSize.second);
                    if (this.imageRatioWidth == 0.0f && this.imageRatioHeight == 0.0f) {
                        this.imageRatioWidth = ((Float) videoSize.first).floatValue();
                        this.imageRatioHeight = ((Float) videoSize.second).floatValue();
                    }
                }
                // Videos of a minute or longer go through the trimmer first
                if (this.videoDurationMillis >= 60000) {
                    // The trimmer receives the ratio and sample sizes, and its result returns as
                    // request 777, which goes on to the cropper.
                    Intent i = new Intent(this.activity, VideoTrimmerActivity.class);
                    i.putExtra("selected_video", videoPath);
                    i.putExtra("image_ratio_width", this.imageRatioWidth);
                    i.putExtra("image_ratio_height", this.imageRatioHeight);
                    i.putExtra("sample_height", this.sampleHeight);
                    i.putExtra("sample_width", this.sampleWidth);
                    i.putExtra("bg_video", true);
                    i.putExtra("video_editor", false);
                    startActivityForResult(i, 777);
                    return;
                }
                openBackgroundEditor(FileUtils.addFileScheme(videoPath));
            } else {
                Toast.makeText(this.activity, getString(com.invitationcardmaker.videomaker.R.string.toast_cannot_retrieve_selected_video), 0).show();
            }
        }
    }

    /**
     * Create-your-own with a positive ratio stores a new template and opens an editor. Every other
     * case returns the path to the calling activity as its result. Width minus height <= 0 means
     * portrait (orientation 1): 1080x1920 gives -840, so 1.
     */
    public final void openBackgroundEditor(String backVideo) {
        int orientation = 0;
        if (this.imageRatioHeight > 0.0f && this.imageRatioWidth > 0.0f && this.createYourOwn) {
            // The template has the video as its background image, an empty frame and empty text
            // and sticker lists, and is marked offline and free.
            TemplateJson projectJson = new TemplateJson();
            projectJson.setWidth(this.imageRatioWidth);
            projectJson.setHeight(this.imageRatioHeight);
            projectJson.setShowLastEditDialog(true);
            projectJson.setIsOffline(Integer.valueOf(1));
            projectJson.setIsFree(Integer.valueOf(1));
            BackgroundJson colorPallet = new BackgroundJson();
            colorPallet.setBackgroundColor("");
            colorPallet.setBackgroundImage(backVideo);
            projectJson.setBackgroundJson(colorPallet);
            projectJson.setFrameJson(new FrameJson());
            projectJson.setTextJson(new ArrayList<>());
            projectJson.setImageStickerJson(new ArrayList<>());
            projectJson.setStickerJson(new ArrayList<>());
            // After onDestroy clears the stores, or when insertTemplate returns -1, no editor
            // opens and the activity stays open.
            if (this.draftStore != null && this.projectSaver != null) {
                Integer id = Integer.valueOf(this.projectSaver.insertTemplate(new Gson().toJson(projectJson)));
                if (id.intValue() != -1) {
                    if (this.imageRatioWidth - this.imageRatioHeight <= 0.0f) {
                        orientation = 1;
                    }
                    if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
                        // orientation is compared with ApiEndpoints.MIN_VERSION to choose
                        // EditorActivity. Any other value opens LandScapEditorActivity with the
                        // same extras.
                        if (orientation == ApiEndpoints.MIN_VERSION) {
                            Intent i = new Intent(this.baseActivity, EditorActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("orientation", orientation);
                            b.putInt("re_edit_id", id.intValue());
                            b.putBoolean("selected_create_your_own", true);
                            b.putSerializable("json_obj", projectJson);
                            i.putExtra("image_ratio_width", this.imageRatioWidth);
                            i.putExtra("image_ratio_height", this.imageRatioHeight);
                            i.putExtra("bundle", b);
                            startActivity(i);
                            // The host activity ends with result 3112 and no data, not with
                            // RESULT_OK.
                            this.activity.setResult(3112);
                            this.activity.finish();
                            return;
                        }
                        Intent landscapeIntent = new Intent(this.baseActivity, LandScapEditorActivity.class);
                        Bundle landscapeArgs = new Bundle();
                        landscapeArgs.putInt("orientation", orientation);
                        landscapeArgs.putInt("re_edit_id", id.intValue());
                        landscapeArgs.putBoolean("selected_create_your_own", true);
                        landscapeArgs.putSerializable("json_obj", projectJson);
                        landscapeIntent.putExtra("image_ratio_width", this.imageRatioWidth);
                        landscapeIntent.putExtra("image_ratio_height", this.imageRatioHeight);
                        landscapeIntent.putExtra("bundle", landscapeArgs);
                        startActivity(landscapeIntent);
                        this.activity.setResult(3112);
                        this.activity.finish();
                    }
                }
            }
            return;
        }

        // Outside create-your-own, a null path or a dead activity keeps orientation 0, which gives
        // the landscape result. A 0x0 ratio gives 0 - 0 <= 0, so portrait.
        if (ShareUtils.isActivityAlive(this.activity) && isAdded() && backVideo != null && this.imageRatioWidth - this.imageRatioHeight <= 0.0f) {
            orientation = 1;
        }
        if (orientation == 1) {
            // The result Intent targets the portrait background activity and carries img_path and
            // orientation. It is handed back with RESULT_OK (-1) as the host finishes.
            Intent portraitResult = new Intent(this.activity, BackgroundActivityPortrait.class);
            portraitResult.putExtra("img_path", backVideo);
            portraitResult.putExtra("orientation", orientation);
            this.activity.setResult(-1, portraitResult);
            this.activity.finish();
            return;
        }
        Intent landscapeResult = new Intent(this.activity, BackgroundActivityLandscape.class);
        landscapeResult.putExtra("img_path", backVideo);
        landscapeResult.putExtra("orientation", orientation);
        this.activity.setResult(-1, landscapeResult);
        this.activity.finish();
    }

    /**
     * On API 33 and up no storage permission is requested and the picker opens at once. Below
     * that, READ_EXTERNAL_STORAGE is requested, plus WRITE_EXTERNAL_STORAGE below API 29. Grants
     * go to PermissionListener(this, 0) and errors go to DialogAction(this, 5).
     */
    public final void requestStoragePermissions() {
        if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                launchVideoSource();
                return;
            }
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this.activity).withPermissions(permissions).withListener(new PermissionListener(this, 0)).withErrorListener(new DialogAction(this, 5)).onSameThread().check();
        }
    }

    /**
     * RECORD_AUDIO is requested alongside CAMERA only below API 33. From 33 on, only CAMERA is
     * requested, and grants go to PermissionListener(this, 1).
     */
    public final void requestCameraPermissions() {
        if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
            ArrayList<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.CAMERA");
            } else {
                permissions.add("android.permission.CAMERA");
                permissions.add("android.permission.RECORD_AUDIO");
            }
            Dexter.withContext(this.activity).withPermissions(permissions).withListener(new PermissionListener(this, 1)).withErrorListener(new ShapeSelectListener(this, 3)).onSameThread().check();
        }
    }

    /**
     * Null or empty messages are ignored, as are calls after onDestroy has cleared
     * chooseVideoButton. The snackbar is anchored to that button.
     */
    public final void showSnackbar(String msg) {
        if (this.chooseVideoButton != null && ShareUtils.isActivityAlive(this.baseActivity) && msg != null && !msg.isEmpty()) {
            ShareUtils.showSnackbarAnchored(this.baseActivity, this.chooseVideoButton, this.snackbarContainer, msg);
        }
    }

    /**
     * Opens the picker for the stored pickMode. Mode 1 opens the gallery picker, mode 2 opens the
     * camera only if the device reports one, and MODE_NONE does nothing. The progress bar shown
     * here is hidden in onActivityResult when the pick is cancelled.
     */
    public final void launchVideoSource() {
        int mode = this.pickMode;
        ActionRouter callback = this.resultCallback;
        if (mode != 1) {
            try {
                if (mode == 2 && ShareUtils.isActivityAlive(this.activity) && isAdded()) {
                    if (!this.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        if (this.captureVideoButton != null) {
                            showSnackbar("Your device doesn't support camera");
                        }
                    } else {
                        showDefaultProgressBar();
                        Bundle bundle = new Bundle();
                        // Extras for the capture intent: videoQuality 0 and durationLimit 5, which
                        // is in seconds as defined for the MediaStore extra.
                        bundle.putInt("android.intent.extra.videoQuality", 0);
                        bundle.putInt("android.intent.extra.durationLimit", 5);
                        CameraVideoPicker cameraPicker = new CameraVideoPicker(this.activity);
                        this.captureHelper = cameraPicker;
                        cameraPicker.setExtras(bundle);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.setVideoPickerCallback(callback);
                        // A failed capture goes to the callback, and the path is then null.
                        String capturedPath = cameraPicker.pickVideo();
                        // Kept for onActivityResult, which rebuilds the helper from this path and
                        // falls back to it when no result data returns.
                        this.pickedVideoPath = capturedPath;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
            showDefaultProgressBar();
            VideoPicker videoPicker = new VideoPicker(this.activity);
            // Kept so the result under request 5333 is submitted to this same helper in
            // onActivityResult.
            this.pickHelper = videoPicker;
            videoPicker.setVideoPickerCallback(callback);
            videoPicker.shouldGenerateMetadata(true);
            videoPicker.pickVideo();
        }
    }
}
