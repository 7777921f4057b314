/*
 * Takes a chosen video, hands it to the trimmer view, and turns the trimmed result into the
 * activity's result. The view reports through VideoTrimListener: onStartTrim when a trim begins,
 * then onFinishTrim with the output path. onFinishTrim measures the clip and either calls deliver
 * at once or runs an FFmpeg convert on the disk IO executor, whose end is handled by
 * onConvertFinished. The progress dialog and its widgets are static, so showProgress and
 * dismissProgress replace or clear one shared dialog.
 */
package com.ui.videotrim.features.trim;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.invitationcardmaker.videomaker.R;

import unnamed.ConfirmDialog;
import unnamed.DialogClickListener2;
import unnamed.FileUtils;
import unnamed.ShareUtils;
import unnamed.TrimDialogClickListener;
import unnamed.TrimmerBinding;
import unnamed.TrimmerProgressListener;
import unnamed.VideoTrimListener;

/**
 * Trims a video (extra selected_video) and returns it under selected_trim_video. A trimmed clip
 * larger than MAX_SIDE is converted down first. For a background video (extra bg_video) the user
 * chooses whether to crop it next (RESULT_OK) or use it as it is (back_video, RESULT_CANCELED).
 */
public class VideoTrimmerActivity extends AppCompatActivity implements VideoTrimListener {
    /** Longest frame side kept without converting. */
    public static final int MAX_SIDE = 1280;
    /**
     * Static, and cleared together with progressBar and progressText by dismissProgress.
     */
    public static Dialog progressDialog;
    public static ProgressBar progressBar;
    public static TextView progressText;
    public TrimmerBinding binding;
    public String videoPath;
    public boolean bgVideo;
    /**
     * Reset to 0 at the start of each trim and each convert.
     */
    public int lastProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        videoPath = getIntent().getStringExtra("selected_video");
        bgVideo = getIntent().getBooleanExtra("bg_video", false);
        binding = new TrimmerBinding(this);
        // A missing file ends the activity before the trimmer view is initialised, which is why
        // onPause and onDestroy check for null.
        if (videoPath == null || !FileUtils.toFile(videoPath).exists()) {
            Toast.makeText(this, R.string.err_process_video, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Uses the absolute path of the file FileUtils resolves, so the player, the frame loader
        // and the returned selected_video extra all get the same path form.
        videoPath = FileUtils.toFile(videoPath).getAbsolutePath();
        binding.trimmerView.initVideo(this, this, videoPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        // rangeSeekBar is only set by initVideo, so this skips pausing when onCreate returned
        // early.
        if (binding != null && binding.trimmerView != null && binding.trimmerView.rangeSeekBar != null) {
            binding.trimmerView.pauseVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key acts like the view's own back button, which uses the same listener.
        new DialogClickListener2(binding.trimmerView, 0).onClick(binding.trimmerView);
    }

    @Override
    public void onDestroy() {
        // Dismissed here so a convert dialog does not outlive the activity's window.
        dismissProgress();
        if (binding != null && binding.trimmerView != null) {
            binding.trimmerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onStartTrim() {
        lastProgress = 0;
    }

    /** A trimmed clip larger than MAX_SIDE is converted down, any other goes back at once. */
    @Override
    public void onFinishTrim(String outputPath) {
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(outputPath);
            // parseInt throws on missing metadata; the catch then leaves any side not yet read at
            // 0, and a clip with both sides at 0 is delivered unconverted by the size check below.
            width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A 90 or 270 degree rotation means the clip is shown with width and height swapped,
            // so they are swapped to match what the user sees.
            if (rotation != null && Integer.parseInt(rotation) % 180 != 0) {
                int side = width;
                width = height;
                height = side;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
        // For example, 1280x720 is returned as it is, while 1920x1080 is converted.
        if (Math.max(width, height) <= MAX_SIDE) {
            deliver(outputPath);
            return;
        }
        // The longer side becomes MAX_SIDE and FFmpeg's -2 computes the other side, keeping the
        // aspect ratio at an even size: 1920x1080 gives 1280:-2, and a portrait 1080x1920 gives
        // -2:1280.
        String scale = width >= height ? MAX_SIDE + ":-2" : "-2:" + MAX_SIDE;
        String out = FileUtils.getAppDirectory(this, "trim") + "/convert_" + System.currentTimeMillis() + ".mp4";
        // Re-encodes with H.264 and AAC into a new file in the app's trim directory; the ultrafast
        // preset favours speed over file size, and yuv420p keeps the output playable on common
        // decoders.
        String[] command = {"ffmpeg", "-y", "-i", outputPath, "-vf", "scale=" + scale, "-c:v", "libx264",
                "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", out};
        showProgress();
        // Runs on the disk IO executor so the UI thread stays responsive while FFmpeg works.
        ArchTaskExecutor.getInstance().executeOnDiskIO(new TrimmerProgressListener(null, this, command, out, 3));
    }

    /** End of the convert run: hands back the converted file, or reports the failure. */
    public void onConvertFinished(String outputPath, boolean done) {
        dismissProgress();
        if (done) {
            deliver(outputPath);
            return;
        }
        // A failed run may leave a partial output file, so it is deleted; the activity stays open
        // so the user can try again.
        FileUtils.deleteFile(outputPath);
        // Skips the toast when the activity is no longer usable.
        if (ShareUtils.isContextAlive(this)) {
            Toast.makeText(this, R.string.err_process_video, Toast.LENGTH_SHORT).show();
        }
    }

    /** Returns the trimmed file; a background video asks first whether to crop it. */
    public void deliver(String path) {
        // A background video waits for the user's choice in the dialog, and this activity stays
        // open until that listener acts.
        if (bgVideo) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.trim_crop_title), getString(R.string.trim_crop_message),
                    getString(R.string.yes), getString(R.string.no), getString(R.string.obaudiopicker_cancel));
            dialog.listener = new TrimDialogClickListener(this, path, 0);
            Dialog built = dialog.createDialog(this);
            if (built != null) {
                built.show();
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selected_trim_video", path);
        // Both the trimmed path and the original path go back, so the caller also has the source.
        intent.putExtra("selected_video", videoPath);
        setResult(RESULT_OK, intent);
        // The player is released before finish so playback stops at once.
        binding.trimmerView.release();
        finish();
    }

    @Override
    public void onCancel() {
        binding.trimmerView.release();
        finish();
    }

    /** Shows the convert progress; its button cancels the FFmpeg run. */
    public void showProgress() {
        // Any earlier dialog is dismissed first, so only one progress dialog exists at a time.
        dismissProgress();
        lastProgress = 0;
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.view_trim_progress);
        // Not cancelable, so while converting the only way out is the cancel button.
        progressDialog.setCancelable(false);
        progressBar = progressDialog.findViewById(R.id.trimProgressBar);
        progressText = progressDialog.findViewById(R.id.trimProgressText);
        progressDialog.findViewById(R.id.trimProgressCancel).setOnClickListener(v -> FFmpegCommand.INSTANCE.cancel());
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
        progressBar = null;
        progressText = null;
    }
}
