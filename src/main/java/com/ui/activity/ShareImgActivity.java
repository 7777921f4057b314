/*
 * Shows the exported file from img_path and offers sharing, deleting, going home and a rating
 * prompt. showExport shows .gif paths with Glide and plays other files in a looping ExoPlayer.
 * Only that video branch creates the player, so the lifecycle methods check it for null. Each
 * share button passes a package name to ShareUtils.shareImage, and the more button passes an empty
 * one. Deleting goes through a confirm dialog whose buttons are handled by PickerCallback.
 */
package com.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.invitationcardmaker.videomaker.R;

import java.io.File;

import unnamed.AdLoader2;
import unnamed.AnimationType;
import unnamed.ConfirmDialog;
import unnamed.PickerCallback;
import unnamed.RatingConfig;
import unnamed.RatingDialog;
import unnamed.ShareUtils;

/**
 * The share screen after an export (J18): plays the video or shows the GIF of the extra img_path,
 * shares it to a chosen app, deletes it (PickerCallback kind 9) or goes back home; it offers the
 * rate-us dialog.
 */
public class ShareImgActivity extends AppCompatActivity {
    /** Read by the merged callbacks only to touch the class; it holds no state. */
    public static int DEFAULT_VALUE;
    public String imagePath;
    /**
     * Null for GIFs and for an empty img_path, because showExport creates it only for videos.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = getIntent().getStringExtra("img_path");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        showExport();
        // Three buttons target fixed app package names; the more button passes an empty name.
        findViewById(R.id.btnWhatsApp).setOnClickListener(v -> share("com.whatsapp"));
        findViewById(R.id.btnInstagram).setOnClickListener(v -> share("com.instagram.android"));
        findViewById(R.id.btnFacebook).setOnClickListener(v -> share("com.facebook.katana"));
        findViewById(R.id.btnShareMore).setOnClickListener(v -> share(""));
        findViewById(R.id.btnDelete).setOnClickListener(v -> confirmDelete());
        findViewById(R.id.btnHome).setOnClickListener(v -> {
            Intent home = new Intent(this, NEWBusinessCardMainActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to a home screen already in the task and removes
            // the screens above it, instead of stacking a new one.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(home);
            finish();
        });
        // Only on a fresh start, so a rotation or a restore does not show the rating dialog again.
        if (savedInstanceState == null) {
            offerRating();
        }
    }

    /** The rate-us dialog, as its own rules allow; written feedback goes out as mail (AdLoader2). */
    private void offerRating() {
        RatingConfig config = new RatingConfig(this);
        config.storeUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
        config.listener = new AdLoader2(this, 0);
        new RatingDialog(this, config).showDialog(AnimationType.LOTTIE);
    }

    /** GIFs show in the image view; videos loop in the player. */
    private void showExport() {
        // With no path, nothing is shown and no player is created.
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }
        Uri uri = imagePath.startsWith("content://") || imagePath.startsWith("file://")
                ? Uri.parse(imagePath) : Uri.fromFile(new File(imagePath));
        // The extension test ignores case, so "CARD.GIF" also uses the GIF view.
        if (imagePath.toLowerCase().endsWith(".gif")) {
            ImageView image = findViewById(R.id.imgPreview);
            image.setVisibility(View.VISIBLE);
            findViewById(R.id.playerView).setVisibility(View.GONE);
            Glide.with(this).asGif().load(uri).into(image);
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        ((StyledPlayerView) findViewById(R.id.playerView)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.play();
    }

    private void share(String packageName) {
        // Nothing is shared when ShareUtils reports that the activity is no longer alive.
        if (ShareUtils.isContextAlive(this)) {
            ShareUtils.shareImage(this, imagePath, packageName);
        }
    }

    private void confirmDelete() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.host_delete),
                getString(R.string.host_delete_message), getString(R.string.yes), getString(R.string.no));
        PickerCallback listener = new PickerCallback(this, 9);
        dialog.listener = listener::onDialogButtonClick;
        ConfirmDialog.showDialog(dialog, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Restarts the loop that onPause stopped.
            player.play();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
