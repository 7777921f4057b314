/*
 * Plays a video and lets the user pick a clip of it, then writes that clip with FFmpeg. initVideo
 * sets up the player, range bar and seek bar, then posts loadFrames so the frame strip is built
 * after layout; frames are decoded on the disk IO executor and added on the main thread. The range
 * bar's values are relative to the visible window, and leftProgress and rightProgress add
 * scrollOffset to them, so scrolling the strip moves the absolute selection. While playing, the
 * ticker reruns updatePosition every 100 ms until the range ends or pauseVideo removes it.
 */
package com.ui.videotrim.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.invitationcardmaker.videomaker.R;

import java.util.Locale;

import unnamed.AdLoader2;
import unnamed.DialogCancelListener;
import unnamed.DialogClickListener2;
import unnamed.FileUtils;
import unnamed.InfoDialogCallback;
import unnamed.PickerCallback;
import unnamed.PlayerManager;
import unnamed.RangeSeekBar;
import unnamed.RetryClickListener;
import unnamed.TrimmerProgressListener;
import unnamed.VideoTrimListener;

/**
 * Trimmer panel: plays the video, picks a range of at most MAX_TRIM_DURATION of the window of
 * frames the strip shows (scrolled for longer videos) and trims it with FFmpeg.
 */
public class VideoTrimmerView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * In ms; the range bar spans at most this much, so no selection can be longer.
     */
    public static final int MAX_TRIM_DURATION = 60000;
    /** Frames shown across one window of the strip. */
    public static final int THUMBS_PER_WINDOW = 8;
    /** 1 while a trim runs, else 0. */
    public static int trimStatus;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in pausePlayback can cancel the pending tick.
     */
    public final Runnable ticker = this::updatePosition;
    public Activity activity;
    public VideoTrimListener trimListener;
    public StyledPlayerView playerView;
    public ImageView playButton;
    public View positionIndicator;
    public SeekBar seekBar;
    public RangeSeekBar rangeSeekBar;
    public FrameLayout rangeLayout;
    public FrameLayout rangeBarLayout;
    public HorizontalScrollView thumbScroll;
    public LinearLayout thumbList;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView tipText;
    public String videoPath;
    public long videoDuration;
    /**
     * Span of video that the range bar and one strip width cover: the whole video when it is
     * shorter than MAX_TRIM_DURATION.
     */
    public long windowDuration;
    /**
     * leftProgress and rightProgress are absolute ms in the video, unlike the range bar's
     * window-relative values.
     */
    public long leftProgress;
    public long rightProgress;
    public long seekPosition;
    public long lastPosition;
    /**
     * Start of the visible window in the video, in ms, derived from the strip's scroll position.
     */
    public long scrollOffset;
    public boolean ignoreNextRangeChange;
    /**
     * Volatile because the frame-loading thread reads it to stop early.
     */
    public volatile boolean released;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        playerView = findViewById(R.id.trimPlayerView);
        playButton = findViewById(R.id.trimPlayButton);
        positionIndicator = findViewById(R.id.trimPositionIndicator);
        seekBar = findViewById(R.id.trimSeekBar);
        rangeLayout = findViewById(R.id.trimRangeLayout);
        rangeBarLayout = findViewById(R.id.trimRangeBarLayout);
        thumbScroll = findViewById(R.id.trimThumbScroll);
        thumbList = findViewById(R.id.trimThumbList);
        progressLayout = findViewById(R.id.trimProgressLayout);
        progressBar = findViewById(R.id.trimProgressBar);
        progressText = findViewById(R.id.trimProgressText);
        tipText = findViewById(R.id.trimTip);
        playButton.setOnClickListener(new PickerCallback(this, 0));
        findViewById(R.id.trimSave).setOnClickListener(new InfoDialogCallback(this, 0));
        findViewById(R.id.trimBack).setOnClickListener(new DialogClickListener2(this, 0));
        findViewById(R.id.trimClose).setOnClickListener(new RetryClickListener(this, 11));
        // The cancel button in the trim progress layout stops the running FFmpeg command.
        findViewById(R.id.trimProgressCancel).setOnClickListener(v -> FFmpegCommand.INSTANCE.cancel());
    }

    /** Loads the video: player, range bar over the first window, seek bar and frame strip. */
    public void initVideo(Activity activity, VideoTrimListener listener, String path) {
        this.activity = activity;
        this.trimListener = listener;
        this.videoPath = path;
        videoDuration = FileUtils.getFileDuration(activity, FileUtils.toFile(path));
        // A 150 s video gets a 60 s window and an initial selection from 0 to 60000.
        windowDuration = Math.min(videoDuration, MAX_TRIM_DURATION);
        leftProgress = 0;
        rightProgress = windowDuration;
        PlayerManager manager = PlayerManager.getInstance();
        manager.context = activity;
        manager.play(playerView, false, AspectRatioFrameLayout.RESIZE_MODE_FIT, path, null, ExoPlayer.REPEAT_MODE_OFF, false);
        rangeSeekBar = new RangeSeekBar(context, 0, windowDuration);
        // Caps the bar's minimum span at the window, so a video shorter than that minimum can
        // still be selected in full.
        rangeSeekBar.setMinShootTime(Math.min(rangeSeekBar.minShootTime, windowDuration));
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(windowDuration);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new DialogCancelListener(this, 0));
        rangeBarLayout.addView(rangeSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The seek bar covers the whole video, not just the window, in int ms.
        seekBar.setMax((int) videoDuration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Pausing when the user grabs the seek bar stops the ticker from moving the thumb
                // under the finger.
                pauseVideo();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        thumbScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onStripScrolled(x));
        updateTip();
        // Posted because rangeLayout has no width until it is laid out, and loadFrames returns
        // without doing anything at width 0.
        rangeLayout.post(this::loadFrames);
    }

    /** Fills the strip with frames: one window spans the strip's width. */
    public void loadFrames() {
        int width = rangeLayout.getWidth();
        int height = rangeLayout.getHeight();
        if (width <= 0 || windowDuration <= 0 || released) {
            return;
        }
        // For a 150 s video, a 60 s window and a 1080 px strip: thumbs are 135 px wide, one every
        // 7500 ms, and there are 20 of them, so the strip is 2.5 windows wide.
        int thumbWidth = width / THUMBS_PER_WINDOW;
        long step = windowDuration / THUMBS_PER_WINDOW;
        // Math.max(1, step) avoids division by zero when the window is shorter than
        // THUMBS_PER_WINDOW ms.
        int count = (int) Math.max(1, (videoDuration + step - 1) / Math.max(1, step));
        String path = videoPath;
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                for (int i = 0; i < count && !released; i++) {
                    // getFrameAtTime takes microseconds, hence the factor of 1000; asking for the
                    // closest sync frame decodes faster than an exact frame.
                    Bitmap frame = retriever.getFrameAtTime(i * step * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Bitmap thumb = frame == null ? null : Bitmap.createScaledBitmap(frame, thumbWidth, Math.max(1, height), true);
                    // Views are only touched on the main thread, so each frame is posted to the
                    // handler.
                    handler.post(() -> addFrame(thumb, thumbWidth));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public void addFrame(Bitmap thumb, int thumbWidth) {
        if (released) {
            return;
        }
        // A null frame still adds an empty slot of the same width, so later frames stay aligned
        // with their times.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(thumb);
        thumbList.addView(image, new LinearLayout.LayoutParams(thumbWidth, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** The strip moved: the window starts later in the video, and the selection moves with it. */
    public void onStripScrolled(int scrollX) {
        int width = rangeLayout.getWidth();
        if (width <= 0) {
            return;
        }
        // Scroll pixels map to time at one window per strip width: scrollX 540 on a 1080 px strip
        // with a 60 s window gives 30000 ms. The min keeps the window inside the video, so the
        // last window ends at the video's end.
        scrollOffset = Math.min(videoDuration - windowDuration, (long) scrollX * windowDuration / width);
        leftProgress = scrollOffset + rangeSeekBar.getSelectedMinValue();
        rightProgress = scrollOffset + rangeSeekBar.getSelectedMaxValue();
        // Playback jumps to the new selection start so that what plays matches the range.
        pauseVideo();
        seekTo((int) leftProgress);
        seekBar.setProgress((int) leftProgress);
        lastPosition = leftProgress;
        updateTip();
    }

    public void updateTip() {
        // Locale.US keeps a dot as decimal separator whatever the device locale; 2500 ms shows as
        // 2.5 s.
        tipText.setText(String.format(Locale.US, "%.1f s", (rightProgress - leftProgress) / 1000f));
    }

    /** Moves the seek bar and the position line while the video plays; stops at the range's end. */
    public void updatePosition() {
        ExoPlayer player = PlayerManager.getInstance().player;
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        // Reaching the range's end pauses and rewinds to its start; returning without reposting
        // ends the tick loop.
        if (position >= rightProgress) {
            pauseVideo();
            seekTo((int) leftProgress);
            seekBar.setProgress((int) leftProgress);
            return;
        }
        seekPosition = position;
        seekBar.setProgress((int) position);
        if (windowDuration > 0) {
            // Maps time to strip pixels: position 45000 with offset 30000 on a 1080 px strip with
            // a 60 s window puts the line at 270 px.
            positionIndicator.setTranslationX((position - scrollOffset) * rangeLayout.getWidth() / (float) windowDuration);
        }
        handler.postDelayed(ticker, 100L);
    }

    /** Play button: plays the selected range from where it stopped, or pauses. */
    public static void handleClick(VideoTrimmerView view) {
        PlayerManager manager = PlayerManager.getInstance();
        if (manager.player == null) {
            return;
        }
        if (manager.isPlaying()) {
            view.pauseVideo();
            return;
        }
        long position = manager.player.getCurrentPosition();
        // Playback resumes where it stopped only inside the range; anywhere else it starts again
        // from leftProgress.
        if (position < view.leftProgress || position >= view.rightProgress) {
            seekTo((int) view.leftProgress);
        }
        manager.setPlayWhenReady(true);
        view.playButton.setImageResource(R.drawable.ic_seek_pause);
        view.positionIndicator.setVisibility(View.VISIBLE);
        // Removes any pending tick before posting a new one, so repeated presses never run two
        // ticker chains.
        view.pausePlayback();
        view.handler.post(view.ticker);
    }

    /** Save button: trims the selected range to a new file; the whole video needs no trim. */
    public void handleClick() {
        pauseVideo();
        // A trim already running makes another press do nothing; trimStatus is static, so this
        // holds across instances.
        if (trimListener == null || trimStatus == 1) {
            return;
        }
        // The full video is passed back by its own path without running FFmpeg.
        if (leftProgress <= 0 && rightProgress >= videoDuration) {
            trimListener.onFinishTrim(videoPath);
            return;
        }
        String out = FileUtils.getAppDirectory(context, "trim") + "/trim_" + System.currentTimeMillis() + ".mp4";
        // -ss before -i seeks the input and -t sets the length, while -codec copy copies the
        // streams without re-encoding; a selection from 12000 to 42000 gives -ss 12.000 -t 30.000.
        String[] command = {"ffmpeg", "-y", "-ss", seconds(leftProgress), "-t", seconds(rightProgress - leftProgress),
                "-accurate_seek", "-i", videoPath, "-codec", "copy", "-avoid_negative_ts", "1", out};
        // Set before the background run starts, so a quick second press already sees it.
        trimStatus = 1;
        progressBar.setIndeterminate(true);
        progressText.setText("0%");
        progressLayout.setVisibility(View.VISIBLE);
        trimListener.onStartTrim();
        ArchTaskExecutor.getInstance().executeOnDiskIO(new TrimmerProgressListener(this, trimListener, command, out, 4));
    }

    public static String seconds(long ms) {
        // Locale.US keeps a dot as decimal separator, the form FFmpeg reads; 1500 gives 1.500.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    public void hideProgress() {
        // Clears trimStatus so the save button works again.
        trimStatus = 0;
        progressLayout.setVisibility(View.GONE);
    }

    /** Stops the position updates (playback itself is paused by the caller). */
    public void pausePlayback() {
        handler.removeCallbacks(ticker);
    }

    public void pauseVideo() {
        PlayerManager.getInstance().setPlayWhenReady(false);
        pausePlayback();
        playButton.setImageResource(R.drawable.ic_seek_play);
        positionIndicator.setVisibility(View.GONE);
    }

    public static void resetProgressAnimation(VideoTrimmerView view) {
        // Puts the position line back at the strip's left edge.
        view.positionIndicator.setTranslationX(0f);
    }

    public static void seekTo(int ms) {
        ExoPlayer player = PlayerManager.getInstance().player;
        // Does nothing when no player exists.
        if (player != null) {
            player.seekTo(ms);
        }
    }

    /** Stops playback, frame loading and the player. */
    public void release() {
        // Set first, so the loader thread and any pending addFrame posts stop adding frames.
        released = true;
        pausePlayback();
        PlayerManager.getInstance().releasePlayer();
    }
}
