/*
 * Opens the trim panel on the video whose path comes in the selected_video extra and sends its
 * output to the app's trim directory. When the panel reports a finished trim, the screen returns
 * the trimmed file's path together with the original path as its result and closes.
 */
package com.ui.videotrimmer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.invitationcardmaker.videomaker.R;

import java.io.File;

import unnamed.FileUtils;
import unnamed.TrimListener;

/**
 * Older trimmer screen: trims a video (extra selected_video) and returns it as selected_trim_video.
 */
public class TrimmerActivity extends AppCompatActivity implements TrimListener {
    public K4LVideoTrimmer trimmerView;
    public ProgressDialog progressDialog;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        // Kept as an absolute path and handed back unchanged in the result.
        videoPath = FileUtils.toFile(getIntent().getStringExtra("selected_video")).getAbsolutePath();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Not cancelable, so the user cannot dismiss it while work runs.
        progressDialog.setMessage(getString(R.string.processing));
        trimmerView = findViewById(R.id.k4lTrimmer);
        trimmerView.trimListener = this;
        trimmerView.destinationPath = FileUtils.getAppDirectory(this, "trim") + File.separator;
        trimmerView.setVideoURI(Uri.fromFile(new File(videoPath)));
    }

    @Override
    public void onTrimFinished(Uri uri) {
        // Moves to the UI thread, so the dialog, result and finish run on the main thread
        // whichever thread reports.
        runOnUiThread(() -> {
            progressDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("selected_trim_video", uri.getPath());
            intent.putExtra("selected_video", videoPath);
            setResult(RESULT_OK, intent);
            trimmerView.release();
            finish();
        });
    }

    @Override
    public void onDestroy() {
        trimmerView.release();
        // A dialog still showing when its activity is destroyed would leak its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
