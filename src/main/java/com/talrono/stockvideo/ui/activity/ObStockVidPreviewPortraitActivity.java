package com.talrono.stockvideo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdLoader2;
import unnamed.DownloadTask;
import unnamed.Logger3;
import unnamed.PairHolder;
import unnamed.PermissionErrorListener;
import unnamed.PermissionResultListener;
import unnamed.StockItem;
import unnamed.StringCallback;
import unnamed.TagAdapter;
import unnamed.VideoUrls;

/**
 * Preview of one stock video (bundle: stockObj, orientation, is_from_five_img). It plays the
 * video and lists its tags; "use" asks for storage access (PermissionResultListener mode 9),
 * downloads the video (PairHolder gets the end of the download) and returns it as img_path
 * with RESULT_OK. A tapped tag is handed back as a search (isFromFive 0: result 199 "stockTag")
 * or opens the stock list with it (isFromFive 1).
 */
public class ObStockVidPreviewPortraitActivity extends AppCompatActivity implements View.OnClickListener {
    /** Read by callers only (log tag slot). */
    public static final int DEFAULT_VALUE = 0;
    public StockItem stockItem;
    public int orientation = 1;
    /** 1 when opened from the five-video strip, 0 when opened from the stock list. */
    public int isFromFive;
    public VideoView videoView;
    public View progressView;
    public View errorView;
    public TextView errorText;
    public DownloadTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_stock_vid_activity_preview);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            stockItem = (StockItem) bundle.getSerializable("stockObj");
            orientation = bundle.getInt("orientation", 1);
            isFromFive = bundle.getInt("is_from_five_img", 0);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        videoView = findViewById(R.id.videoView);
        progressView = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.errorView);
        errorText = findViewById(R.id.labelError);
        errorView.setOnClickListener(this);
        findViewById(R.id.btnUseVideo).setOnClickListener(this);
        if (stockItem == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.txtBy)).setText(stockItem.getUser());
        RecyclerView tagList = findViewById(R.id.stockTagList);
        if (stockItem.getTags() != null) {
            TagAdapter tagAdapter = new TagAdapter(new ArrayList<>(Arrays.asList(stockItem.getTags().split("\\s*,\\s*"))), 0);
            tagAdapter.stringCallback = tagCallback();
            tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            tagList.setAdapter(tagAdapter);
        }
        String url = videoUrl();
        if (url != null) {
            progressView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(url));
            videoView.setOnPreparedListener(player -> {
                player.setLooping(true);
                hideProgress();
                videoView.start();
            });
            videoView.setOnErrorListener((player, what, extra) -> {
                showRetryError(this, getString(R.string.obstockvideo_err_preview));
                return true;
            });
        }
    }

    /** Gets the tapped tags: AdLoader2's default mode handles this screen. */
    protected StringCallback tagCallback() {
        return new AdLoader2(this, 0);
    }

    /** PermissionResultListener mode for this screen. */
    protected int permissionMode() {
        return 9;
    }

    /** The medium rendition, else the small or tiny one; null without any. */
    public String videoUrl() {
        VideoUrls urls = stockItem.getVideos();
        if (urls == null) {
            return null;
        }
        if (urls.getMedium() != null && urls.getMedium().getUrl() != null && !urls.getMedium().getUrl().isEmpty()) {
            return urls.getMedium().getUrl();
        }
        if (urls.getSmall() != null && urls.getSmall().getUrl() != null && !urls.getSmall().getUrl().isEmpty()) {
            return urls.getSmall().getUrl();
        }
        return urls.getTiny() != null ? urls.getTiny().getUrl() : null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUseVideo || view.getId() == R.id.errorView) {
            errorView.setVisibility(View.GONE);
            String[] permissions = Build.VERSION.SDK_INT >= 33
                    ? new String[]{"android.permission.READ_MEDIA_VIDEO"}
                    : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Dexter.withContext(this).withPermissions(Arrays.asList(permissions))
                    .withListener(new PermissionResultListener(this, permissionMode()))
                    .withErrorListener(new PermissionErrorListener(permissionMode())).onSameThread().check();
        }
    }

    /** Downloads the video into the app's movie folder, or uses the copy already there. */
    public void onPermissionsGranted() {
        String url = videoUrl();
        if (url == null || (downloadTask != null && DownloadTask.tasks.containsKey(downloadTask.taskId))) {
            return;
        }
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (folder == null) {
            folder = new File(getFilesDir(), "stock_video");
        }
        String fileName = "stock_" + stockItem.getId() + ".mp4";
        File file = new File(folder, fileName);
        if (file.exists()) {
            openVideo(file.getAbsolutePath());
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        downloadTask = Logger3.download(url, folder.getAbsolutePath(), fileName).buildRequest();
        downloadTask.start(new PairHolder(this, file.getAbsolutePath()));
    }

    /** Returns the downloaded video as this screen's result. */
    public void openVideo(String path) {
        hideProgress();
        Intent intent = new Intent();
        intent.putExtra("img_path", path);
        intent.putExtra("orientation", orientation);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /** Shows the message on the error panel; tapping it tries the download again. */
    public static void showRetryError(ObStockVidPreviewPortraitActivity activity, String message) {
        activity.hideProgress();
        activity.errorText.setText(message);
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (downloadTask != null && DownloadTask.tasks.containsKey(downloadTask.taskId)) {
            downloadTask.cancel();
        }
        super.onDestroy();
    }
}
