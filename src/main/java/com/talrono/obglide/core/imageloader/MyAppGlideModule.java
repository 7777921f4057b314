package com.talrono.obglide.core.imageloader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module (the one AppGlideModule of the app): Glide's defaults, no extra
 * components or options.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
