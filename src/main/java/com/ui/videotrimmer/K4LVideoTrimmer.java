/*
 * Plays a video in a VideoView and keeps a trim range in milliseconds, which the handle bar sets
 * through onSeekThumbs as percentages of the duration. Once the video is prepared, onVideoPrepared
 * resets the range to the whole video; until then duration is 0, so every handle move maps to 0
 * ms. Playing starts a main-thread message loop: togglePlayback posts STATE_FLAG, updateProgress
 * re-posts it every 100 ms and pauses at the range end, and pausing or release removes it. The
 * host screen sets destinationPath and trimListener.
 */
package com.ui.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.invitationcardmaker.videomaker.R;

import java.util.Locale;

import unnamed.TrimListener;
import unnamed.TrimmerClickListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoTrimmerListener;

/**
 * Older trimmer panel: plays the video in a VideoView and picks start and end (ms) with a handle
 * bar; save trims the range (TrimmerClickListener), cancel closes the screen.
 */
public class K4LVideoTrimmer extends FrameLayout {
    /** Message what of the playback progress tick. */
    public static final int STATE_FLAG = 2;
    /**
     * Runs on the main looper so updateProgress may touch the views; any other message is consumed
     * (returns true) without action.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == STATE_FLAG) {
            updateProgress();
        }
        return true;
    });
    public VideoView videoView;
    public ImageView playView;
    public TrimBarView trimBar;
    public View progressView;
    public TextView timeText;
    public Uri videoUri;
    public String destinationPath;
    public TrimListener trimListener;
    /**
     * Playback length in ms, 0 until the video is prepared.
     */
    public int duration;
    public int startPosition;
    public int endPosition;
    /**
     * End minus start after each handle move or preparation, e.g. 15000 and 45000 give 30000.
     */
    public int selectedDuration;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with true makes the inflated layout this view's child, so the findViewById
        // calls below search it; the layout must provide every id used here.
        LayoutInflater.from(context).inflate(R.layout.view_k4l_trimmer, this, true);
        videoView = findViewById(R.id.k4lVideoView);
        playView = findViewById(R.id.k4lPlayView);
        trimBar = findViewById(R.id.k4lTrimBar);
        progressView = findViewById(R.id.k4lProgress);
        timeText = findViewById(R.id.k4lTimeText);
        trimBar.listener = new VideoTrimmerListener(this);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnClickListener(v -> togglePlayback());
        playView.setOnClickListener(v -> togglePlayback());
        // Cancel and save share one listener type, told apart by 0 and 1.
        findViewById(R.id.k4lCancel).setOnClickListener(new TrimmerClickListener(this, 0));
        findViewById(R.id.k4lSave).setOnClickListener(new TrimmerClickListener(this, 1));
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        videoView.setVideoURI(uri);
        videoView.requestFocus();
    }

    /**
     * Static and given the trimmer explicitly; it reads the length from the VideoView rather than
     * from the player and opens the range to the whole video.
     */
    public static void onVideoPrepared(K4LVideoTrimmer trimmer, MediaPlayer player) {
        trimmer.duration = trimmer.videoView.getDuration();
        trimmer.startPosition = 0;
        trimmer.endPosition = trimmer.duration;
        trimmer.selectedDuration = trimmer.duration;
        trimmer.updateTime();
    }

    /** A handle moved: index 0 sets the start, 1 the end, value in percent of the video. */
    public static void onSeekThumbs(K4LVideoTrimmer trimmer, int index, float value) {
        // Percent to ms: 25 on a 60000 ms video gives 15000.
        int position = (int) (trimmer.duration * value / 100f);
        if (index == 0) {
            trimmer.startPosition = position;
            // Only the start handle seeks, so the frame shown follows the start.
            trimmer.videoView.seekTo(position);
        } else {
            trimmer.endPosition = position;
        }
        trimmer.selectedDuration = trimmer.endPosition - trimmer.startPosition;
        trimmer.updateTime();
    }

    public void updateTime() {
        // Locale.US keeps a dot as the decimal mark, e.g. 15000 ms shows as "15.0 s".
        timeText.setText(String.format(Locale.US, "%.1f s - %.1f s", startPosition / 1000f, endPosition / 1000f));
    }

    public void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            handler.removeMessages(STATE_FLAG);
            playView.setVisibility(View.VISIBLE);
            return;
        }
        // Resuming outside the range, e.g. at 5200 with a range of 2000 to 5000, restarts at 2000
        // so playback stays inside it.
        if (videoView.getCurrentPosition() >= endPosition || videoView.getCurrentPosition() < startPosition) {
            videoView.seekTo(startPosition);
        }
        videoView.start();
        playView.setVisibility(View.GONE);
        // Starts the tick loop at once; updateProgress re-posts it itself.
        handler.sendEmptyMessage(STATE_FLAG);
    }

    /** Stops playback at the end of the range. */
    public void updateProgress() {
        // Checked once per 100 ms tick, so playback can run past the end by up to about one tick
        // before it pauses.
        if (videoView.getCurrentPosition() >= endPosition) {
            videoView.pause();
            videoView.seekTo(startPosition);
            playView.setVisibility(View.VISIBLE);
            return;
        }
        handler.sendEmptyMessageDelayed(STATE_FLAG, 100L);
    }

    public void release() {
        // A null token removes every pending message, ending the tick loop before the player is
        // stopped.
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
    }
}
