package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.view.sticker.StickerView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {

    public HapticImageView redoButton;
    public HapticTextView saveButton;
    public ImageView backgroundImageView;
    public ImageView toolbarIcon;
    public HapticImageView rotateButton;
    public ExoPlayer player;
    public StickerView imageStickerView;
    public AlertDialog confirmDialog;
    public StickerView textStickerView;
    public ProgressBar progressBar2;
    public StickerView stickerView;
    public ProgressDialog progressDialog;
    public Gson gson;
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;
    public String cropSourceUri;
    public Activity activity;
    public AlertDialog loadingDialog;
    public ProgressBar exportProgressBar;
    public String videoPath;
    public FrameLayout bottomPanel;
    public CardView cardView2;
    public TextView durationText;
    public ItemListAdapter musicPicker;
    public HapticImageView undoButton;
    public DelayedRunnable exportRunnable = null;
    public ArrayList templates = new ArrayList<>();
    public ArrayList redoList = new ArrayList<>();
    public String backgroundPath = "";
    public String exportVideoPath = "";
    public String[] fontFamilies = null;
    public String audioFileName = "";
    public final String assetBaseUrl;
    public String imageUri;
    public boolean isSaved;
    public boolean edited;
    public boolean isDirty;
    public boolean createOwnSelected;
    public boolean autoPlayDisabled;
    public boolean isCropping;
    public boolean hasError;
    public boolean hasError2;
    public boolean isFirstLoad;
    public int addImageMode;
    public int defaultCanvasSize;
    public int activeTab;
    public int retryCount;
    public final int notificationId;
    public final int maxStickers;
    public final int stepStart;
    public final int stepDone;
    public int pendingStep;
    public int pendingStepTarget;
    public long clipEndMs;
    public long audioDurationMs;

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
                            myArtFragment.restoreStickerState(bundle);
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
                            myArtFragment.stickerData = (StickerJson) bundle.getSerializable("logo_sticker");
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
        if (ShareUtils.isActivityAlive(context) && isAdded() && audioPath != null && !audioPath.isEmpty() && FileUtils.exists(audioPath)) {
            MediaFileSource fileDataSource = new MediaFileSource(audioPath);
            ImageLoader2 simpleExoPlayer = new ImageLoader2(new ActivityCallback(context, 0));

            try {
                simpleExoPlayer.setDataSource(fileDataSource);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // The duration is reported in microseconds and divided by 1000 to get milliseconds,
            // e.g. 5,000,000 µs becomes 5000 ms. A zero result is treated as unknown and falls
            // back to the FFmpeg probe.
            if ((audioDurationMs = (long) (simpleExoPlayer.getDurationUs() / 1000.0f)) != 0L) {
                onAudioDurationLoaded(audioPath);
            } else {
                long duration = FileUtils.getDurationFromUriFFMPEG(context, Uri.parse(FileUtils.toFileUri(audioPath)));
                audioDurationMs = duration;
                if (duration != 0L) {
                    onAudioDurationLoaded(audioPath);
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
        String extension = FileUtils.getExtension(imageUri);
        // The extension match is case-sensitive, so only lowercase "jpg", "png" and "jpeg" get
        // through; anything else shows the invalid-file message.
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
            if (imageUri != null) {
                File file = new File(imageUri);
                // 15728640 bytes is 15 × 1024 × 1024, so any image over 15 MiB is refused before
                // cropping, and the pending crop source file is deleted.
                if (file.length() > 15728640) {
                    dismissProgressDialog();

                    loadPreviewImage(getString(com.invitationcardmaker.videomaker.R.string.err_img_too_large));
                    FileUtils.deleteFile(cropSourceUri);
                    return;
                }
                cropSourceUri = imageUri;
                this.edited = true;
                // Mode 1 adds the picked image as a sticker and mode 2 applies it as the media
                // selection. Any other mode still records the source and marks the design edited.
                int i = addImageMode;
                if (i == 1) {
                    FileUtils.toFileUri(imageUri);
                    loadStickerImage(FileUtils.toFileUri(imageUri), stickerView, false);
                } else if (i == 2) {
                    applyMediaSelection(FileUtils.toFileUri(imageUri), false);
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
        if (ShareUtils.isActivityAlive(context) && isAdded() && videoPath != null && !videoPath.isEmpty() && FileUtils.exists(videoPath)) {
            MediaFileSource fileDataSource = new MediaFileSource(videoPath);
            ImageLoader2 simpleExoPlayer = new ImageLoader2(new ActivityCallback(context, 0));

            try {
                simpleExoPlayer.setDataSource(fileDataSource);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // Same microsecond-to-millisecond conversion as for audio. A zero result falls through
            // to the FFmpeg probe and then to the shared player's duration.
            if ((clipEndMs = (long) (simpleExoPlayer.getDurationUs() / 1000.0f)) == 0L) {
                if ((clipEndMs = FileUtils.getDurationFromUriFFMPEG(activity, Uri.parse(FileUtils.toFileUri(videoPath)))) == 0L) {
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
            String exportVideoPath = this.exportVideoPath;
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
                        parentFragmentManager.M();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    fragmentTransaction.mEnterAnim = com.invitationcardmaker.videomaker.R.anim.bottom_to_top_enter_anim;
                    fragmentTransaction.mExitAnim = com.invitationcardmaker.videomaker.R.anim.bottom_to_top_exit_anim;
                    fragmentTransaction.mPopEnterAnim = 0;
                    fragmentTransaction.mPopExitAnim = 0;
                    // The class name serves as both the back-stack name and the fragment tag,
                    // which is how applyStickerStyle finds the open editor.
                    fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
                    fragmentTransaction.e(com.invitationcardmaker.videomaker.R.id.layoutTextFragment, baseFragment, baseFragment.getClass().getName());
                    fragmentTransaction.g(true);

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
                durationText = (TextView) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.txtProgress);
                cardView2 = (CardView) inflate.findViewById(com.invitationcardmaker.videomaker.R.id.card_view_main_container);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);

                if (!PremiumManager.getInstance().isPremiumUser()) {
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
                NotificationChannel createNotificationChannel = NotificationChannelHelper.createChannel();
                NotificationChannelHelper.configureChannel(createNotificationChannel);
                notificationManager.createNotificationChannel(createNotificationChannel);
            }

            notificationBuilder = new NotificationBuilder(context, "CHANNEL_1");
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
            NotificationBuilder builder2 = notificationBuilder;
            builder2.contentIntent = broadcast;
            builder2.contentTitle = NotificationBuilder.limitCharSequenceLength("Exporting...");
            builder2.contentText = NotificationBuilder.limitCharSequenceLength("Exporting in progress");
            builder2.notification.icon = com.invitationcardmaker.videomaker.R.drawable.ic_notification;
            builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), com.invitationcardmaker.videomaker.R.mipmap.ic_launcher));
            // Flag 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification removes it.
            builder2.setFlag(16, true);
            // No default sound, vibration or lights, plus a null sound, keeps the progress
            // notification silent.
            builder2.setDefaults(0);
            builder2.setSound(null);
            builder2.notification.when = System.currentTimeMillis();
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
}
