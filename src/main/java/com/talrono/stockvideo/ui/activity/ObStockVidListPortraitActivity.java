package com.talrono.stockvideo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;

import unnamed.StockVideoListFragment;

/**
 * Full stock-video search screen (portrait): hosts StockVideoListFragment with the extra
 * "bundle" (stockTag, orientation) as its arguments. The fragment starts the previews through
 * this activity, so their results are handed to it; it then sets this screen's result
 * (img_path, bg_color) or runs a tag search (199).
 */
public class ObStockVidListPortraitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_stock_vid_activity_list);
        if (savedInstanceState == null) {
            StockVideoListFragment fragment = new StockVideoListFragment();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFHostFragment, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment);
        // Codes from 0x10000 up belong to the fragment's own result registry, which delivered them.
        if (fragment != null && requestCode < 0x10000) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
