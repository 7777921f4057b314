package com.talrono.stockvideo.ui.activity;

/**
 * Full stock-video search screen for landscape designs (locked to landscape in the manifest);
 * the same screen as ObStockVidListPortraitActivity.
 */
public class ObStockVidListLandscapeActivity extends ObStockVidListPortraitActivity {
}
