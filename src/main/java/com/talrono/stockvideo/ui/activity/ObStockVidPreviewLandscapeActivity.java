package com.talrono.stockvideo.ui.activity;

import unnamed.PickerCallback;
import unnamed.StringCallback;

/**
 * Stock video preview for landscape designs (locked to landscape in the manifest). Same screen
 * as the portrait one; its tags go to PickerCallback and its permission answer to
 * PermissionResultListener mode 8.
 */
public class ObStockVidPreviewLandscapeActivity extends ObStockVidPreviewPortraitActivity {

    @Override
    protected StringCallback tagCallback() {
        return new PickerCallback(this, 0);
    }

    @Override
    protected int permissionMode() {
        return 8;
    }
}
