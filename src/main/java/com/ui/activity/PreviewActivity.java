/*
 * Previews a video from the launching intent in a looping ExoPlayer and, when the user taps Use,
 * either asks them to unlock it or returns it. An item counts as locked unless it is free,
 * rewarded or premium, and a locked item opens the unlock dialog. The rewarded-ad callbacks set
 * the rewarded flag and can then start downloadVideo. downloadVideo stores remote videos in the
 * app's video folder through a DownloadTask, reusing a file that is already there. onVideoReady
 * then compares aspect ratios and either returns the video at once or asks whether to crop it.
 * proceedWithVideo sets RESULT_OK and finishes; onActivityResult also reaches it, with request
 * code 200.
 */
package com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;

import java.io.File;

import unnamed.AdLoader2;
import unnamed.AdManager2;
import unnamed.AdapterEvent;
import unnamed.CellClickListener;
import unnamed.ConfirmDialog;
import unnamed.DialogClickListener2;
import unnamed.DownloadProgress;
import unnamed.DownloadTask;
import unnamed.FileUtils;
import unnamed.InfoDialogCallback;
import unnamed.OnStickerChangeListener;
import unnamed.PremiumManager;
import unnamed.PreviewDialogClickListener;
import unnamed.ResultCallback2;
import unnamed.ShareUtils;

/**
 * Plays a background video before it is used (J5). Paid videos ask for PRO or a rewarded video;
 * the chosen one is downloaded, optionally cropped to the design's ratio (VideoCropActivity, 200)
 * and returned as RESULT_OK with img_path and orientation.
 */
public class PreviewActivity extends AppCompatActivity implements OnStickerChangeListener {
    public View actionLayout;
    public View errorLayout;
    public View overlayLayout;
    public View progressLayout;
    public View progressBar;
    public ImageView previewImage;
    public Dialog dialog;
    /** The URL (or path) being previewed. */
    public String currentPreview;
    /** The downloaded video. */
    public String videoPath;
    /** Where VideoCropActivity writes the cropped video. */
    public String videoInfo;
    /**
     * Width and height of the design's ratio, from image_ratio_width and image_ratio_height; a
     * missing extra reads as 0, which makes onVideoReady skip the crop prompt.
     */
    public float cropWidth;
    public float cropHeight;

    private TextView txtProgress;
    private StyledPlayerView playerView;
    private ExoPlayer player;
    /**
     * The running download, or null; while it is set, onBackPressed and onDestroy cancel it.
     */
    private DownloadTask download;
    /**
     * Copied unchanged into the result intent; it is 1 when the launching intent has no
     * orientation extra.
     */
    private int orientation;
    private boolean isFree;
    /**
     * Set only by onUserEarnedReward and never saved in the instance state, so it holds for this
     * activity instance only.
     */
    private boolean rewarded;
    /**
     * Size of the source video from the intent; 0 when absent, which also skips the crop prompt.
     */
    private float videoWidth;
    private float videoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Intent intent = getIntent();
        orientation = intent.getIntExtra("orientation", 1);
        currentPreview = intent.getStringExtra("img_path");
        isFree = intent.getBooleanExtra("is_free", false);
        videoWidth = intent.getFloatExtra("video_width", 0f);
        videoHeight = intent.getFloatExtra("video_height", 0f);
        cropWidth = intent.getFloatExtra("image_ratio_width", 0f);
        cropHeight = intent.getFloatExtra("image_ratio_height", 0f);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        actionLayout = findViewById(R.id.actionLayout);
        errorLayout = findViewById(R.id.errorLayout);
        overlayLayout = findViewById(R.id.overlayLayout);
        progressLayout = findViewById(R.id.progressLayout);
        progressBar = findViewById(R.id.progressBar);
        previewImage = findViewById(R.id.previewImage);
        txtProgress = findViewById(R.id.txtProgress);
        playerView = findViewById(R.id.playerView);

        // The thumbnail stays visible until the player reaches STATE_READY, and the listener below
        // hides it then.
        String thumbnail = intent.getStringExtra("img_path_thumbnail");
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(this).load(thumbnail).into(previewImage);
        }
        errorLayout.setOnClickListener(new InfoDialogCallback(this, 9));
        findViewById(R.id.btnUse).setOnClickListener(v -> onUseClicked());
        // Only a locked item can need the rewarded ad, so only a locked item requests it here.
        if (isLocked()) {
            AdManager2.getInstance().loadRewardedVideoAd(this);
        }
        player = new ExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only READY hides the spinner and the thumbnail; BUFFERING and ENDED leave the
                // views unchanged.
                if (state == Player.STATE_READY) {
                    progressLayout.setVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback error swaps the spinner for the error view; the player keeps its
                // error state until loadPreview prepares it again.
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
        loadPreview(currentPreview);
    }

    /** (Re)starts playing the preview; the error view offers this again. */
    public void loadPreview(String url) {
        // A null or empty URL shows the error view and never touches the player.
        if (TextUtils.isEmpty(url)) {
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        txtProgress.setText("");
        // A value that starts with "/" is taken as an absolute file path and becomes a file Uri;
        // anything else, such as an https URL, is parsed as it is.
        player.setMediaItem(MediaItem.fromUri(url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url)));
        player.prepare();
        player.play();
    }

    private boolean isLocked() {
        // Locked only when all three unlocks are missing; any one of is_free, an earned reward or
        // premium makes this false.
        return !isFree && !rewarded && !PremiumManager.getInstance().isPremium();
    }

    private void onUseClicked() {
        if (isLocked()) {
            showUnlockDialog();
        } else {
            downloadVideo();
        }
    }

    /** PRO or a rewarded video unlocks the background. */
    private void showUnlockDialog() {
        // Stops repeated taps from stacking a second unlock dialog on top of the first.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sticker_purchase, null);
        view.findViewById(R.id.btnClose).setOnClickListener(new PreviewDialogClickListener(this, 0));
        view.findViewById(R.id.btnPurchase).setOnClickListener(new PreviewDialogClickListener(this, 1));
        view.findViewById(R.id.btnWatchVideo).setOnClickListener(new CellClickListener(13, this, previewImage));
        dialog = new AlertDialog.Builder(this).setView(view).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /** Remote videos are saved into the app's video folder first; local ones are used as they are. */
    private void downloadVideo() {
        // Nothing can be used when the intent had no img_path.
        if (currentPreview == null) {
            return;
        }
        if (!currentPreview.startsWith("http")) {
            onVideoReady(currentPreview.replace("file://", ""));
            return;
        }
        String folder = FileUtils.getAppDirectory(this, BusinessCardApplication.videoFolder);
        // The file name is the URL's last path segment, so two URLs that end in the same name
        // share one stored file.
        String name = Uri.parse(currentPreview).getLastPathSegment();
        File file = new File(folder, name);
        // A file already saved under that name is reused without any check of its size or content.
        if (file.exists()) {
            onVideoReady(file.getAbsolutePath());
            return;
        }
        // During the download, playback pauses and the overlay hides the actions; both callbacks
        // below restore these views.
        player.pause();
        overlayLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        download = new DownloadTask();
        download.taskId = DownloadTask.nextId();
        download.url = currentPreview;
        download.destination = folder;
        download.fileName = name;
        download.timeoutMs = 60000;
        download.cancelListener = new AdLoader2(this, 0);
        // Percentage example: 3,000,000 of 12,000,000 bytes shows "25%"; a total of 0 or less is
        // skipped so the division never runs on zero.
        download.progressListener = (DownloadProgress progress) -> {
            if (progress.totalBytes > 0) {
                txtProgress.setText((int) (progress.currentBytes * 100 / progress.totalBytes) + "%");
            }
        };
        download.start(new ResultCallback2() {
            @Override
            public void onDismiss() {
                download = null;
                overlayLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                onVideoReady(file.getAbsolutePath());
            }

            @Override
            public void onSelect(AdapterEvent item) {
                download = null;
                overlayLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                ShareUtils.showSnackbar(PreviewActivity.this, actionLayout, R.string.err_no_internet_backgrounds);
            }
        });
    }

    /** A video of another shape than the design may be cropped to fit it first. */
    private void onVideoReady(String path) {
        videoPath = path;
        // The crop prompt is skipped when any size is unknown (0 or less) or the two ratios differ
        // by less than 0.01. For example, a 1920x1080 video (1.778) passes for a 16:9 design but
        // not for a 1:1 design (1.0).
        boolean sameShape = videoWidth <= 0f || videoHeight <= 0f || cropWidth <= 0f || cropHeight <= 0f
                || Math.abs(videoWidth / videoHeight - cropWidth / cropHeight) < 0.01f;
        if (sameShape) {
            proceedWithVideo(path);
            return;
        }
        // videoInfo is set only on this crop branch; the timestamp in the name keeps separate
        // crops apart.
        videoInfo = new File(FileUtils.getAppDirectory(this, BusinessCardApplication.cropFolderName),
                "crop_video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.host_crop_title),
                getString(R.string.host_crop_message), getString(R.string.host_crop), getString(R.string.host_use_as_is));
        DialogClickListener2 listener = new DialogClickListener2(this, 2);
        confirmDialog.listener = listener::onDialogButtonClick;
        ConfirmDialog.showDialog(confirmDialog, this);
    }

    /** Hands the video back to the background screen. */
    public void proceedWithVideo(String path) {
        // An empty path, such as a crop result with no crop_screen extra, is ignored and the
        // screen stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("img_path", path);
        result.putExtra("orientation", orientation);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop that carries data continues; a cancelled crop leaves this screen
        // as it was.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            proceedWithVideo(data.getStringExtra("crop_screen"));
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The reward unlocks the item for this instance and closes the unlock dialog; onAdLoaded
        // starts the download once isLocked() turns false.
        rewarded = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The rewarded ad was dismissed: an unlocked video is downloaded. */
    @Override
    public void onAdLoaded() {
        // The download starts only after isLocked() turns false, so an ad event with no reward
        // leaves the item locked.
        if (!isLocked()) {
            downloadVideo();
        }
    }

    /** The ad loaded for a retried show is ready. */
    @Override
    public void onAdOpened() {
        // Hides the spinner that onRetryRewardedAdLoading showed, then shows the ad with this
        // activity as its listener.
        progressLayout.setVisibility(View.GONE);
        AdManager2.getInstance().showRewardedAd(this, this);
    }

    @Override
    public void onRetryRewardedAdLoading() {
        // Reuses the download spinner and its text to show that an ad is loading.
        txtProgress.setText(R.string.loading_ad);
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdFailedToShow(AdError error, String code) {
        progressLayout.setVisibility(View.GONE);
        ShareUtils.showSnackbar(this, actionLayout, R.string.err_no_unable_to_connect);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        player.pause();
    }

    @Override
    public void onBackPressed() {
        // Back during a download cancels it and keeps the screen open; a later back, with no
        // download set, leaves.
        if (download != null) {
            download.cancel();
            download = null;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running download, closes the unlock dialog and releases the player; the player
        // must not be used after release.
        if (download != null) {
            download.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        player.release();
        super.onDestroy();
    }
}
