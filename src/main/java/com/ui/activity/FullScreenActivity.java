/*
 * Builds a full-screen image viewer in code. A black FrameLayout holds a centred MyCardViewNew
 * that wraps an ImageView. The card's ratio comes from two float extras, Glide loads the image
 * path, and a tap anywhere on the root finishes the activity.
 */
package com.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ui.view.MyCardViewNew;

/**
 * Shows a design's image (extra img_path) full screen in the design's ratio (image_ratio_width /
 * image_ratio_height); a tap closes it.
 */
public class FullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        MyCardViewNew card = new MyCardViewNew(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        card.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
        float width = getIntent().getFloatExtra("image_ratio_width", 0f);
        float height = getIntent().getFloatExtra("image_ratio_height", 0f);
        // Both ratio extras must be positive. A missing one defaults to 0 and leaves the card's
        // ratio unset, so the division never uses a zero height. For example, 1080 and 1920 give
        // 0.5625.
        if (width > 0f && height > 0f) {
            card.setAspectRatio(width / height, width, height);
        }
        String path = getIntent().getStringExtra("img_path");
        if (path != null && !path.isEmpty()) {
            Glide.with(this).load(path).into(image);
        }
        root.setOnClickListener(v -> finish());
    }
}
