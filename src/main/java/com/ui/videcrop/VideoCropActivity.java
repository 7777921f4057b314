/*
 * onCreate reads the extras, chooses a default output path when none is given, and reads the
 * video's metadata. If the metadata is unusable it shows an error dialog and goes no further.
 * Otherwise it sets up the crop frame with the target ratio, sets the limits of the bars, and
 * starts playback through the PlayerManager singleton. togglePlayback and pausePlayback drive the
 * player and the progressRunnable on the main handler. saveCrop turns the frame and the slice bar
 * into a pixel rectangle and a time range, builds the FFmpeg argument array in commands, and runs
 * VideoCropRunnable kind 1 on the disk I/O executor. That work reports back through the static
 * progress methods and updatePlayback, and onDestroy cancels FFmpeg if a crop is still running.
 */
package com.ui.videcrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;
import com.invitationcardmaker.videomaker.R;
import com.ui.videcrop.view.CropFrameView;
import com.ui.videcrop.view.ProgressView;
import com.ui.videcrop.view.VideoSliceSeekBarH;

import java.util.Formatter;
import java.util.Locale;

import unnamed.ConfirmDialog;
import unnamed.DialogCancelListener;
import unnamed.DialogClickListener2;
import unnamed.FileUtils;
import unnamed.PlayerManager;
import unnamed.SeekBarChangeListener;
import unnamed.VideoCropRunnable;

/**
 * Crops a video (extra video_path) to the design's aspect ratio (extras width/height) over the
 * time range chosen on the slice bar, with FFmpeg, into output_path; returns it as crop_screen.
 */
public class VideoCropActivity extends AppCompatActivity implements SeekBarChangeListener {
    public static final int requestCode = 200;
    /**
     * Runs progressRunnable on the main thread; onDestroy removes everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StringBuilder formatBuilder = new StringBuilder();
    /**
     * Writes into formatBuilder; Util.getStringForTime resets the builder's length before each
     * use, so the pair can be reused.
     */
    public final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    public final Runnable progressRunnable = new VideoCropRunnable(this, 0);
    public String videoPath;
    public String cropScreen;
    public String[] commands;
    public float ratioWidth;
    public float ratioHeight;
    public int videoWidth;
    public int videoHeight;
    /** Length in ms. */
    public long videoDuration;
    /** Length in whole seconds. */
    public long duration;
    public int currentPosition;
    public int progress;
    public int lastProgress;
    public int saveProgress;
    public long startTime;
    public boolean isSaving;
    /**
     * Blocks a second save and the back button; set in saveCrop and cleared in updatePlayback.
     */
    public boolean isCropping;
    /**
     * Set in saveCrop and not read in this class.
     */
    public boolean isSeeking;
    public StyledPlayerView playerView;
    public CropFrameView cropFrameView;
    public VideoSliceSeekBarH sliceSeekBar;
    public ImageView playButton;
    public ProgressBar progressBar;
    public ProgressView progressView;
    public View progressLayout;
    public TextView progressText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView startTimeText;
    public TextView endTimeText;
    public View saveView;
    public View backView;

    public static Intent createIntent(Activity activity, String videoPath, String outputPath, float height, float width) {
        Intent intent = new Intent(activity, VideoCropActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("output_path", outputPath);
        intent.putExtra("height", height);
        intent.putExtra("width", width);
        return intent;
    }

    /**
     * Same as createIntent.
     */
    public static Intent newIntent(Activity activity, String videoPath, String outputPath, float height, float width) {
        return createIntent(activity, videoPath, outputPath, height, width);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        videoPath = FileUtils.toFile(getIntent().getStringExtra("video_path")).getAbsolutePath();
        cropScreen = getIntent().getStringExtra("output_path");
        ratioHeight = getIntent().getFloatExtra("height", 0f);
        ratioWidth = getIntent().getFloatExtra("width", 0f);
        if (cropScreen == null || cropScreen.isEmpty()) {
            // Fallback output name, for example crop_<current ms>.mp4 in the app's "crop"
            // directory.
            cropScreen = FileUtils.getAppDirectory(this, "crop") + "/crop_" + System.currentTimeMillis() + ".mp4";
        }
        playerView = findViewById(R.id.cropPlayerView);
        cropFrameView = findViewById(R.id.cropFrameView);
        sliceSeekBar = findViewById(R.id.cropSliceSeekBar);
        playButton = findViewById(R.id.cropPlayButton);
        progressBar = findViewById(R.id.cropPlaybackBar);
        progressLayout = findViewById(R.id.cropProgressLayout);
        progressView = findViewById(R.id.cropProgressView);
        progressText = findViewById(R.id.cropProgressText);
        currentTimeText = findViewById(R.id.cropCurrentTime);
        totalTimeText = findViewById(R.id.cropTotalTime);
        startTimeText = findViewById(R.id.cropStartTime);
        endTimeText = findViewById(R.id.cropEndTime);
        saveView = findViewById(R.id.cropSave);
        backView = findViewById(R.id.cropBack);
        readVideo();
        // readVideo leaves a field at 0 when its metadata cannot be read, so a file it could not
        // read ends up here; the return stops the player setup from running.
        if (videoDuration <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.error), getString(R.string.err_process_video), getString(R.string.crop_ok), "");
            dialog.listener = new DialogCancelListener(this, 0);
            dialog.setCancelable(false);
            Dialog built = dialog.createDialog(this);
            if (built != null) {
                built.show();
            }
            return;
        }
        // Uses the target ratio when both extras are positive, for example 4 by 5 gives 0.8;
        // otherwise it uses the video's own ratio, for example 1920 by 1080 gives about 1.78.
        cropFrameView.setup(videoWidth, videoHeight, ratioWidth > 0 && ratioHeight > 0 ? ratioWidth / ratioHeight : (float) videoWidth / videoHeight);
        // The playback bar counts whole seconds: a video of 65400 ms gives a maximum of 65.
        progressBar.setMax((int) duration);
        totalTimeText.setText(Util.getStringForTime(formatBuilder, formatter, videoDuration));
        // The slice bar works in milliseconds, unlike the playback bar.
        sliceSeekBar.setMaxValue(videoDuration);
        sliceSeekBar.setSeekBarChangeListener(this);
        // The bar turns times into positions on its width: the whole video is selected once it is laid out.
        sliceSeekBar.post(() -> {
            sliceSeekBar.setLeftProgress(0);
            sliceSeekBar.setRightProgress(videoDuration);
        });
        PlayerManager manager = PlayerManager.getInstance();
        manager.context = this;
        manager.play(playerView, false, AspectRatioFrameLayout.RESIZE_MODE_FIT, videoPath, null, ExoPlayer.REPEAT_MODE_OFF, false);
        playButton.setOnClickListener(v -> togglePlayback());
        saveView.setOnClickListener(v -> saveCrop());
        backView.setOnClickListener(v -> onBackPressed());
    }

    /** Duration and the frame size as shown (a rotated video's sides are swapped). */
    public void readVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // parseLong and parseInt throw on a missing value; the catch then keeps whatever was
            // set before the failure, and any field still 0 is caught by the check in onCreate.
            videoDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Sides are swapped for a quarter turn: a 1920x1080 video stored with a rotation of 90
            // is shown as 1080x1920.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int w = videoWidth;
                videoWidth = videoHeight;
                videoHeight = w;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
        // Integer division drops the fraction: 65400 ms gives 65.
        duration = videoDuration / 1000;
    }

    public void togglePlayback() {
        PlayerManager manager = PlayerManager.getInstance();
        // Nothing happens before PlayerManager has made a player.
        if (manager.player == null) {
            return;
        }
        if (manager.isPlaying()) {
            pausePlayback();
            return;
        }
        long position = manager.player.getCurrentPosition();
        // Playback restarts from the left handle when the position is outside the range: with a
        // range of 2000 to 8000 ms and a position of 9000, it seeks to 2000.
        if (position < sliceSeekBar.getLeftProgress() || position >= sliceSeekBar.getRightProgress()) {
            manager.player.seekTo(sliceSeekBar.getLeftProgress());
        }
        manager.setPlayWhenReady(true);
        playButton.setImageResource(R.drawable.ic_seek_pause);
        // The runnable is removed before it is posted, so only one progress loop runs at a time.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    public void pausePlayback() {
        PlayerManager.getInstance().setPlayWhenReady(false);
        handler.removeCallbacks(progressRunnable);
        playButton.setImageResource(R.drawable.ic_seek_play);
    }

    /** Builds the crop command for the frame and the slice bar's range and runs it. */
    public void saveCrop() {
        if (isCropping) {
            return;
        }
        // Playback is paused first, so the player is not moving while the export runs.
        pausePlayback();
        isCropping = true;
        isSeeking = true;
        lastProgress = 0;
        progress = 0;
        saveView.setEnabled(false);
        backView.setEnabled(false);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("0%");
        updateProgressView();
        float[] crop = cropFrameView.getCrop();
        // getCrop gives x, y, width and height as fractions of the frame: a width of 0.333 on a
        // 1080-pixel frame gives 359.64, which even turns into 358.
        int w = even(crop[2] * videoWidth);
        int h = even(crop[3] * videoHeight);
        // The left edge is clamped so that x plus w never runs past the frame, and it is never
        // negative.
        int x = Math.max(0, Math.min(videoWidth - w, Math.round(crop[0] * videoWidth)));
        int y = Math.max(0, Math.min(videoHeight - h, Math.round(crop[1] * videoHeight)));
        long start = sliceSeekBar.getLeftProgress();
        // The range is at least 1 s long and never passes the end of the video: with start 9500,
        // right handle 9800 and a duration of 10000, end is min(10000, 10500) = 10000, so 0.5 s is
        // cut.
        long end = Math.min(videoDuration, Math.max(sliceSeekBar.getRightProgress(), start + 1000));
        // commands is null when the rectangle is under 2 pixels on either side. -ss placed before
        // -i seeks in the input, -y overwrites the output file, and yuv420p keeps the H.264 output
        // playable on common players.
        commands = w < 2 || h < 2 ? null : new String[]{"ffmpeg", "-y", "-ss", seconds(start), "-t", seconds(end - start), "-i", videoPath,
                "-vf", "crop=" + w + ":" + h + ":" + x + ":" + y, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", cropScreen};
        startTime = System.currentTimeMillis();
        ArchTaskExecutor.getInstance().executeOnDiskIO(new VideoCropRunnable(this, 1));
    }

    public static int even(float value) {
        // Truncates to an int, then clears the lowest bit: 359 gives 358, 360 stays 360.
        return ((int) value) & ~1;
    }

    public static String seconds(long ms) {
        // Locale.US forces a dot as the decimal separator: 1500 ms gives "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /** Shows the save progress; the overlay stays up while a crop runs. */
    public void updateProgressView() {
        progressView.setProgress(progress);
        progressLayout.setVisibility(isCropping ? View.VISIBLE : View.GONE);
        saveView.setEnabled(!isCropping);
        backView.setEnabled(!isCropping);
    }

    /**
     * Static entry point for the crop work: it sets the percentage text and then refreshes the
     * overlay and the buttons.
     */
    public static void updateProgress(VideoCropActivity activity, int value) {
        activity.progress = value;
        activity.progressText.setText(value + "%");
        activity.updateProgressView();
    }

    /** Shows the overlay at value percent while the result is handed back. */
    public static void showProgress(VideoCropActivity activity, int value) {
        activity.progress = value;
        activity.progressView.setProgress(value);
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /** No crop could be started: the player goes back to the range's start. */
    public void updatePlayback() {
        // Clearing the flag hides the overlay and turns the save and back buttons on again through
        // updateProgressView.
        isCropping = false;
        updateProgressView();
        if (PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.seekTo(sliceSeekBar.getLeftProgress());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a crop runs, so the export cannot be left half done from here.
        if (isCropping) {
            return;
        }
        pausePlayback();
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.crop_discard_title), getString(R.string.crop_discard_message),
                getString(R.string.yes), getString(R.string.no));
        dialog.listener = new DialogClickListener2(this, 10);
        Dialog built = dialog.createDialog(this);
        if (built != null) {
            built.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // playButton is null only if onPause comes before onCreate has looked up the views.
        if (playButton != null) {
            pausePlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending progress loop so it cannot touch the views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (isCropping) {
            // Stops the FFmpeg work that saveCrop started, since the activity is going away while
            // it still runs.
            FFmpegCommand.INSTANCE.cancel();
        }
        PlayerManager.getInstance().releasePlayer();
        super.onDestroy();
    }
}
