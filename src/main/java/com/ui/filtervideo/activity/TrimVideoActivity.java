/*
 * Reads the video's size and duration, plays it on a loop and lists one selectable item for each
 * filter type that FfmpegCommandBuilder has a filter for. Selecting an item stores its type on the
 * shared FfmpegCommandBuilder instance. Apply starts a TrimFilterEmitter through
 * ObservableWrapper, with this activity as the subscriber. onNext receives the command text, runs
 * it with FFmpeg on a disk I/O thread and reports the end or a failure back to the emitter.
 * isProcessing blocks a second apply and tells onDestroy whether to cancel FFmpeg.
 */
package com.ui.filtervideo.activity;

import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.Disposable;
import unnamed.FfmpegCommandBuilder;
import unnamed.FileUtils;
import unnamed.FilterType;
import unnamed.ImageRequest;
import unnamed.ObservableWrapper;
import unnamed.ShapeSelectListener;
import unnamed.ShareUtils;
import unnamed.SingleProgressDialog;
import unnamed.SubscriberCallback;
import unnamed.TrimFilterEmitter;

/**
 * Applies a colour filter to a video (extra videoPath) with FFmpeg and returns the new file as
 * filter_screen; the video plays while a filter is chosen.
 */
public class TrimVideoActivity extends AppCompatActivity implements SubscriberCallback {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 7;
    /** Longest video (ms) the screen takes. */
    public static final int VIDEO_DURATION_LIMIT = 600000;
    /**
     * Subscriptions collected in onSubscribe; onDestroy disposes all of them together.
     */
    public final ArrayList<Disposable> compositeDisposable = new ArrayList<>();
    public String videoPath;
    public ShapeSelectListener metadataHolder;
    public ShapeSelectListener mediaInfo;
    public ImageRequest imageRequest;
    public TrimFilterEmitter emitter;
    /**
     * Display size after rotation: a 1920x1080 video tagged 90 or 270 is stored as 1080x1920.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * True from applyFilter until showError resets it; it stops a second run from starting.
     */
    public boolean isProcessing;
    public boolean filterDone;
    public VideoView videoView;
    public LinearLayout filterList;
    public TextView selectedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_video);
        videoPath = getIntent().getStringExtra("videoPath");
        metadataHolder = new ShapeSelectListener(videoPath == null ? "" : videoPath);
        long duration = 0;
        // Any failure while reading metadata, such as a missing key making parseInt throw, leaves
        // duration at 0 and the screen closes.
        try {
            MediaMetadataRetriever retriever = (MediaMetadataRetriever) metadataHolder.target;
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int w = videoWidth;
                videoWidth = videoHeight;
                videoHeight = w;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The duration must be greater than 0 and at most 600000; 0 means it could not be read.
        if (duration <= 0 || duration > VIDEO_DURATION_LIMIT) {
            Toast.makeText(this, R.string.err_process_video, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Resets the shared filter choice so an earlier choice does not carry over; addFilterItem
        // then selects NONE.
        FfmpegCommandBuilder.getInstance(this).filterType = FilterType.NONE;
        videoView = findViewById(R.id.filterVideoView);
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.start();
        filterList = findViewById(R.id.filterList);
        for (FilterType type : FilterType.values()) {
            // Types with no FFmpeg filter expression are left out of the list.
            if (FfmpegCommandBuilder.filterFor(type) != null) {
                addFilterItem(type);
            }
        }
        findViewById(R.id.filterBack).setOnClickListener(v -> finish());
        findViewById(R.id.filterApply).setOnClickListener(v -> applyFilter());
    }

    public void addFilterItem(FilterType type) {
        TextView item = new TextView(this);
        // The label comes from the enum name with its first letter capitalised, so NONE becomes
        // "None".
        String name = type.name().toLowerCase(Locale.US);
        item.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        item.setTextColor(Color.WHITE);
        // 12 dp converted to pixels, for example 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> selectFilter(item, type));
        filterList.addView(item);
        if (type == FilterType.NONE) {
            selectFilter(item, type);
        }
    }

    public void selectFilter(TextView item, FilterType type) {
        // Clears the previous highlight so only one item is marked at a time.
        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }
        selectedView = item;
        item.setBackgroundColor(0x553F51B5);
        FfmpegCommandBuilder.getInstance(this).filterType = type;
    }

    /** Builds the command through the filter emitter; onNext then runs it. */
    public void applyFilter() {
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        filterDone = false;
        videoView.pause();
        SingleProgressDialog.showProgress(this, getString(R.string.processing));
        // Output goes to a uniquely named file in the app folder under the external files
        // directory; mkdirs does nothing when the folder already exists.
        File folder = new File(getExternalFilesDir("") + File.separator + BusinessCardApplication.appFolderName);
        folder.mkdirs();
        String out = folder.getAbsolutePath() + File.separator + FileUtils.generateUniqueName("filter_video") + ".mp4";
        emitter = new TrimFilterEmitter(this, videoPath, out);
        new ObservableWrapper(emitter).subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    /** The command (one argument per line) runs off the UI thread; its end goes to the emitter. */
    @Override
    public void onNext(Object value) {
        // The value is the whole FFmpeg command as one string; a null or empty one fails the
        // emitter without running FFmpeg.
        String command = (String) value;
        // Captured so the callbacks keep reporting to this run's emitter even if the field is
        // replaced later.
        TrimFilterEmitter run = emitter;
        if (command == null || command.isEmpty()) {
            run.onError(new IllegalStateException());
            return;
        }
        // Splitting on newlines gives the argument array, so "-i\na.mp4\nout.mp4" becomes three
        // arguments.
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> FFmpegCommand.INSTANCE.runCmd(command.split("\n"), new IFFmpegCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress, long pts) {
            }

            @Override
            public void onCancel() {
                // A cancelled run, such as one cancelled from onDestroy, is reported as an error.
                run.onError(new IllegalStateException());
            }

            @Override
            public void onComplete() {
                run.onDone();
                run.onStart();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                run.onError(new IllegalStateException(errorMsg));
            }
        }));
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the observable chain go to the emitter; a Throwable that is not an Exception
        // is wrapped in one first.
        emitter.onError(e instanceof Exception ? (Exception) e : new Exception(e));
    }

    @Override
    public void onComplete() {
    }

    /** Stops the preview before the filtered file is handed back. */
    public static void deliverResult(TrimVideoActivity screen, String path) {
        // Null-checked because videoView is assigned only after onCreate passes the duration
        // check.
        if (screen.videoView != null) {
            screen.videoView.stopPlayback();
        }
    }

    public void showError(String message) {
        // Clears the busy flag and the progress dialog so apply can run again; the snackbar
        // appears only while the activity is alive.
        isProcessing = false;
        SingleProgressDialog.dismissProgress();
        if (ShareUtils.isContextAlive(this) && videoView != null) {
            ShareUtils.showSnackbarText(this, videoView, message);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription, cancels FFmpeg if a run is active and releases the metadata
        // retriever; any failure during release is ignored because the screen is closing.
        for (Disposable d : compositeDisposable) {
            d.dispose();
        }
        compositeDisposable.clear();
        if (isProcessing) {
            FFmpegCommand.INSTANCE.cancel();
        }
        try {
            if (metadataHolder != null && metadataHolder.target != null) {
                ((MediaMetadataRetriever) metadataHolder.target).release();
            }
        } catch (Throwable ignored) {
        }
        super.onDestroy();
    }
}
