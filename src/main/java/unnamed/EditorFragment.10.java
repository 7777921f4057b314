package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.ui.BusinessCardApplication;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.util.Objects;

/**
 * Hosts the editor canvas. It handles results from the pickers, the cropper, the trimmer and the
 * video tool screens, and routes each result into the video, background, sticker or audio state
 * held below.
 */
public class EditorFragment extends BaseFragment4 implements View.OnClickListener,
        ClickListenerHost,
        EditorCallback,
        DialogListener,
        OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {

    public HapticTextView anchorTextView;
    public ImageView backgroundImageView;
    public ImageView previewImageView;
    public ExoPlayer player;
    public StickerView textStickerView;
    public StickerView imageStickerView;
    public StickerView stickerView;
    public HapticLinearLayout bottomLayout;
    public DataManager dataHolder;
    public HapticLinearLayout toolsLayout;
    public String capturedFilePath;
    public ImageLoader2 imageLoader;
    public Activity activity;
    public String lastImagePath;
    public TextView durationText;
    public ImagePickerHelper imagePicker;
    public ImagePickerHelper cameraImagePicker;
    public HapticImageView audioButton;
    public HapticImageView effectButton;
    public MediaPickerHelper mediaPicker;
    public MediaPickerHelper cameraMediaPicker;
    public OverlayController overlayController;
    public HapticImageView lockButton;
    public String videoPath = "";
    public String audioUrl = "";
    public String audioListPath = "";
    public String videoPath2;
    public String cropPath;
    public String cropSourceUri;
    public final String cacheDirPath;
    public String fileExtension;
    public boolean isVideoBackground;
    public boolean audioEnabled;
    public boolean audioTrimmed;
    public boolean isSaved;
    public boolean edited;
    public boolean skipReplaceMusicPrompt;
    public boolean pendingNavigate;
    public boolean hasError;
    public int addImageMode;
    public long audioDurationMs;
    public final DelayedRunnable afterAction;
    public final ImagePresenter2 onVideoPicked;
    public final VideoPresenter onStickerPicked;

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
                imageLoader.loadImage(view, uri, new CityApiProvider(0, this, uri));
            }
        }
    }

    public final void loadPreviewImage(String uri) {
        if (uri != null && uri.length() != 0) {
            String extension = FileUtils.getExtension(uri);
            // The switch uses the String hashes of "gif" and "mp4", and equals then confirms the
            // match. Only gif gets the decode option and immediate priority; every other extension
            // takes the plain load below.
            int hashCode = extension.hashCode();
            if (hashCode != 102340) {
                if (hashCode == 108273) {
                    extension.equals("mp4");
                }
            } else if (extension.equals("gif")) {
                this.imageLoader.loadImageWithOptions(previewImageView, uri,
                        (LoadOptions) new LoadOptions().set(ImageDecodeOptions.DECODE_OPTION, Boolean.TRUE),
                        new ImageLoadListener(3), LoadPriority.IMMEDIATE);
                return;
            }
            ImageLoader2 imageLoader = this.imageLoader;
            if (imageLoader != null) {
                imageLoader.loadImage(previewImageView, uri, new ImageLoadListener(4));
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
        ImagePresenter2 onVideoPicked = this.onVideoPicked;
        VideoPresenter onStickerPicked = this.onStickerPicked;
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
                            if (!FileUtils.isMp4File(path)) {
                                AppUtils.showSnackbar(this.activity, anchorTextView, "Please select mp4 video.");
                                break;
                            }
                            if (path != null && !path.isEmpty()) {
                                File file = new File(path);
                                long duration = FileUtils.getDuration(this.activity, file);
                                // Integer division rounds down, so 51199 bytes gives 49 KB and
                                // passes, while 51200 bytes gives 50 KB and does not.
                                long sizeKb = file.length() / 1024L;
                                // Short, small clips are used directly; others go through the trimmer
                                if (duration < 4000L && sizeKb < 50L) {
                                    edited = true;
                                    loadVideo(videoPath = FileUtils.normalizePath(path), true);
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
                        loadVideo(videoPath = FileUtils.normalizePath(stringExtra), true);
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
                                        replaceStickerImage(FileUtils.normalizePath(output.toString()), stickerView, true);
                                        break;
                                    }
                                    setBackgroundImage(FileUtils.normalizePath(output.toString()), true);
                                    break;
                                }
                                FileUtils.normalizePath(output.toString());
                                addCroppedSticker(FileUtils.normalizePath(output.toString()), stickerView, true);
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
                            SessionManager.getInstance().setAudioPath("");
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
                            audioUrl = FileUtils.normalizePath(stringExtra);
                            audioTrimmed = true;
                            // The current video is reloaded without marking it edited, so the
                            // player picks up the new audio track.
                            loadVideo(videoPath, false);
                            // The volume follows the audio toggle. When audio is turned off, the
                            // track is attached but muted rather than removed.
                            if (audioEnabled) {
                                Player player = this.player;
                                if (player != null) {
                                    player.setVolume(1.0F);
                                }
                                updatePlayerState();
                            } else {
                                Player player = this.player;
                                if (player != null) {
                                    player.setVolume(0.0F);
                                }
                                updatePlayerState();
                            }
                            applyAudio("");
                        }
                        break;
                    }
                    resetMusic(true);
                    updatePlayerState();
                    break;
                }
                handleMusicResult();
                break;
            case 200:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("crop_screen");
                    edited = true;
                    loadVideo(videoPath = FileUtils.normalizePath(stringExtra), true);
                    // A new target path is made each time, so a later crop writes to a fresh mp4
                    // instead of overwriting this one.
                    cropPath = dataHolder.getVideoDirectory()
                            + FileUtils.createFileName(BusinessCardApplication.fileNameFormat) + ".mp4";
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
                        loadVideo(videoPath = FileUtils.normalizePath(stringExtra), true);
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
                        long duration = FileUtils.getDuration(this.activity, file);
                        long sizeKb = file.length() / 1024L;
                        new File(trimmedPath).exists();
                        // The same small-clip limits apply as for a direct pick. If the trimmed
                        // result is under both limits, the untrimmed source is copied into the
                        // temp folder and loaded instead. That path skips updateVideoInfo and the
                        // pending action.
                        if (duration < 4000L && sizeKb < 50L) {
                            String folderName = BusinessCardApplication.tempFolderName;
                            String path = FileUtils.getOutputDirectory(this.activity, folderName) + File.separator
                                    + FileUtils.getFileName(selectedPath);
                            File copy = new File(path);
                            // The copy keeps the source file name, so picking two clips with the
                            // same name overwrites the earlier copy.
                            FileUtils.copyFile(selectedPath, copy.getAbsolutePath());
                            edited = true;
                            loadVideo(videoPath = FileUtils.normalizePath(copy.getAbsolutePath()), true);
                            break;
                        }
                        edited = true;
                        loadVideo(videoPath = FileUtils.normalizePath(trimmedPath), true);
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
                        FileUtils.normalizePath(stringExtra);
                        addImageSticker(FileUtils.normalizePath(stringExtra), stickerView, true);
                    }
                }
                break;
            case 1712:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("img_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        edited = true;
                        if (stringExtra.length() > 0) {
                            setBackgroundImage(stringExtra, true);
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
                        (this.imagePicker = new ImagePickerHelper(activity, 1)).callback = onVideoPicked;
                    }
                    ImagePickerHelper imagePicker = this.imagePicker;
                    if (imagePicker != null) {
                        imagePicker.handleResult(intent);
                    }
                    break;
                }
                onPickCancelled();
                break;
            case 3112:
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("img_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        // Only a video with its own audio can conflict with chosen music. The
                        // dialog asks first, unless the music came from a picker that set
                        // skipReplaceMusicPrompt, in which case the music is reset without asking.
                        if (hasAudioTrack(FileUtils.getFile(stringExtra).getAbsolutePath())) {
                            if (skipReplaceMusicPrompt) {
                                resetMusic(false);
                            } else {
                                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance("Replace music",
                                        "New video has music so do you want to remove your existing music ?", "Yes",
                                        "No", "");
                                dialogFragment.listener = new EditorDialogListener(this, 2);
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
                        loadVideo(stringExtra, true);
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
                        // The camera helper also keeps capturedFilePath, the file the capture was
                        // written to.
                        if (this.cameraImagePicker == null && AppUtils.isContextAlive(this.activity) && isAdded()) {
                            Activity activity = this.activity;
                            ImagePickerHelper picker = new ImagePickerHelper(activity, 0);
                            this.cameraImagePicker = picker;
                            picker.callback = onVideoPicked;
                            picker.filePath = capturedFilePath;
                        }
                        ImagePickerHelper cameraImagePicker = this.cameraImagePicker;
                        if (cameraImagePicker != null) {
                            cameraImagePicker.handleResult(intent);
                        }
                        break;
                    }
                    // This branch covers a result that is not OK and not cancelled, or an OK
                    // result with no intent. The image captured at capturedFilePath is used if it
                    // exists; otherwise an error is shown.
                    if (resultCode != 0) {
                        String path = capturedFilePath;
                        if (path != null && path.length() > 0) {
                            addImageFromPath(capturedFilePath);
                            break;
                        }
                        showError(getString(com.invitationcardmaker.videomaker.R.string.err_failed_to_pick_img));
                        break;
                    }
                    // Only a plain cancel reaches here.
                    onPickCancelled();
                    break;
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            case 5333:
                if (resultCode == -1 && intent != null) {
                    if (this.mediaPicker == null) {
                        // Set only when the helper is first made. The next video that has audio
                        // then resets music without the replace prompt.
                        skipReplaceMusicPrompt = true;
                        Activity activity = this.activity;
                        (this.mediaPicker = new MediaPickerHelper(activity, 1)).callback = onStickerPicked;
                    }
                    this.mediaPicker.handleResult(intent);
                    break;
                }
                hideDefaultProgressBar();
                break;
            case 6444:
                {
                    if (resultCode == -1 && intent != null) {
                        if (cameraMediaPicker == null) {
                            Activity activity = this.activity;
                            MediaPickerHelper picker = new MediaPickerHelper(activity, 0);
                            cameraMediaPicker = picker;
                            picker.callback = onStickerPicked;
                            picker.filePath = capturedFilePath;
                        }
                        cameraMediaPicker.handleResult(intent);
                        break;
                    }
                    // This is reached on any result other than OK with data, including a cancel. A
                    // non-empty captured path is still loaded as media.
                    String path = capturedFilePath;
                    if (path != null && path.length() > 0) {
                        addMediaFromPath(capturedFilePath);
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
}
