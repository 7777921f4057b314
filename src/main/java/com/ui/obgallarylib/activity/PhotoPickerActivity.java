/*
 * Parses the template JSON from the intent twice. currentJson is the copy that gets changed, and
 * originalJson is a separate tree parsed from the same string. It then sets up a grid adapter
 * whose selection cap follows the template's image-sticker count, wires the loader callbacks to
 * that adapter, draws a preview, and starts the photo loader once read permission is granted.
 * applyJson clears both sticker views, sizes them to the template, sets a background image or
 * colour, and loads each sticker through Glide into a PhotoLoadCallback. done serializes
 * currentJson together with the paths that loaderCallbacks reports.
 */
package com.ui.obgallarylib.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.obgallarylib.model.Album;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

import unnamed.AdLoader2;
import unnamed.BackgroundJson;
import unnamed.DispatchRunnable;
import unnamed.ImageStickerJson;
import unnamed.PhotoLoadCallback;
import unnamed.PhotoLoaderCallbacks;
import unnamed.PhotoPickerAdapter;
import unnamed.RetryClickListener;
import unnamed.ScreenMetrics;
import unnamed.StickerJson;
import unnamed.TemplateJson;

/**
 * Gallery picker for a template (extra json_obj): each photo picked fills the next image sticker
 * of the template and the preview is drawn again; done returns the changed template as json_obj
 * (and the picked paths as selected_photos).
 */
public class PhotoPickerActivity extends AppCompatActivity {
    /**
     * Passed to both the adapter and the GridLayoutManager, so the two agree on the column count.
     */
    public static final int COLUMNS = 3;
    /**
     * Matched in onRequestPermissionsResult; any other code falls through to the empty view.
     */
    public static final int REQUEST_PERMISSION = 1001;
    public TemplateJson currentJson;
    /**
     * Gson builds a new object tree on each fromJson call, so edits to currentJson do not reach
     * this copy.
     */
    public TemplateJson originalJson;
    public ArrayList<ImageStickerJson> imageStickers;
    public ImageView backgroundView;
    public StickerView primaryStickerView;
    public StickerView secondaryStickerView;
    public View emptyView;
    public float stickerConfig = 1f;
    public PhotoPickerAdapter adapter;
    public PhotoLoaderCallbacks loaderCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stores the display size in shared static state before the preview is drawn.
        ScreenMetrics.screenSize.set(metrics.widthPixels, metrics.heightPixels);
        backgroundView = findViewById(R.id.pickerBackground);
        primaryStickerView = findViewById(R.id.pickerPrimaryStickers);
        secondaryStickerView = findViewById(R.id.pickerSecondaryStickers);
        emptyView = findViewById(R.id.pickerEmpty);
        findViewById(R.id.pickerBack).setOnClickListener(new RetryClickListener(this, 7));
        findViewById(R.id.pickerDone).setOnClickListener(v -> done());
        String json = getIntent().getStringExtra("json_obj");
        // A missing extra leaves currentJson null, and Gson also returns null for an empty string;
        // both cases end the activity.
        currentJson = json == null ? null : new Gson().fromJson(json, TemplateJson.class);
        if (currentJson == null) {
            finish();
            // Returning here is needed, because every line below dereferences currentJson.
            return;
        }
        originalJson = new Gson().fromJson(json, TemplateJson.class);
        // A template without image stickers gets an empty list, so the loops and the size below
        // work.
        imageStickers = currentJson.getImageStickerJson() == null ? new ArrayList<>() : currentJson.getImageStickerJson();
        adapter = new PhotoPickerAdapter(this, 1, COLUMNS);
        // At least one pick is always allowed: 0 image stickers gives 1, and 4 gives 4.
        adapter.maxSelectable = Math.max(1, imageStickers.size());
        adapter.listener = new AdLoader2(this, 0);
        RecyclerView grid = findViewById(R.id.pickerGrid);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.setAdapter(adapter);
        loaderCallbacks = new PhotoLoaderCallbacks();
        loaderCallbacks.activity = this;
        loaderCallbacks.adapter = adapter;
        // The loader callbacks and the adapter share the same listener object.
        loaderCallbacks.manager = adapter.listener;
        loaderCallbacks.loaderManager = getLoaderManager();
        // The preview is drawn before the permission check, so it shows even when access is
        // refused.
        applyJson(currentJson);
        // API 33 and later use READ_MEDIA_IMAGES; older releases use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    public void loadPhotos() {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_ALBUM", new Album(Album.INVALID_ID, null));
        // Loader id 0; initLoader reuses an existing loader with that id instead of starting a new
        // one.
        loaderCallbacks.loaderManager.initLoader(0, args, loaderCallbacks);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal, an empty result (such as a cancelled request) or another request code all
        // show the empty view instead of loading.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** Draws the template's preview: background, image stickers (primary), stickers (secondary). */
    public void applyJson(TemplateJson json) {
        float width = json.getWidth();
        float height = json.getHeight();
        // Both views are released first, so redrawing does not pile new stickers onto the ones
        // from an earlier call.
        primaryStickerView.release();
        secondaryStickerView.release();
        primaryStickerView.setCanvasSize(width, height);
        secondaryStickerView.setCanvasSize(width, height);
        BackgroundJson background = json.getBackgroundJson();
        // A background image takes precedence over a colour, and an empty image path counts as no
        // image.
        if (background != null && background.getBackgroundImage() != null && !background.getBackgroundImage().isEmpty()) {
            backgroundView.post(new DispatchRunnable(this, 18));
            Glide.with(this).load(background.getBackgroundImage()).into(backgroundView);
        } else if (background != null && background.getBackgroundColor() != null) {
            try {
                backgroundView.setImageDrawable(null);
                // parseColor throws IllegalArgumentException for a string it cannot read; the
                // catch keeps the preview going without a background colour.
                backgroundView.setBackgroundColor(Color.parseColor(background.getBackgroundColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Image stickers come from the imageStickers field set in onCreate, not from the json
        // argument; only the plain stickers are read from the argument.
        for (ImageStickerJson sticker : imageStickers) {
            // value turns missing sizes and positions into 0, and a null angle becomes 0; image
            // stickers pass 0 as the last argument while plain stickers pass 3.
            load(sticker.getImageStickerImage(), new PhotoLoadCallback(this, value(sticker.getWidth()), value(sticker.getHeight()),
                    value(sticker.getXPos()), value(sticker.getYPos()), width, height, sticker.getAngle() == null ? 0 : sticker.getAngle(), 0));
        }
        if (json.getStickerJson() != null) {
            for (StickerJson sticker : json.getStickerJson()) {
                load(sticker.getStickerImage(), new PhotoLoadCallback(this, value(sticker.getWidth()), value(sticker.getHeight()),
                        value(sticker.getXPos()), value(sticker.getYPos()), width, height, value(sticker.getAngle()), 3));
            }
        }
    }

    public static float value(Float value) {
        // Unboxing a null Float would throw NullPointerException; null maps to 0 instead.
        return value == null ? 0f : value;
    }

    public void load(String path, PhotoLoadCallback callback) {
        // A missing or empty path is skipped, so its callback is never called.
        if (path == null || path.isEmpty()) {
            return;
        }
        // CustomTarget's no-argument constructor asks Glide for the image at its original size.
        Glide.with(this).load(path).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onResult(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide calls this when it clears the target, for example when the activity's
                // requests are torn down.
                callback.onFinished();
            }
        });
    }

    public void done() {
        Intent intent = new Intent();
        // Only the changed template is returned; originalJson is not sent back.
        intent.putExtra("json_obj", new Gson().toJson(currentJson));
        intent.putStringArrayListExtra("selected_photos", loaderCallbacks.expandItems());
        setResult(RESULT_OK, intent);
        finish();
    }
}
