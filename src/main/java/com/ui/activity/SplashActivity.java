package com.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DispatchRunnable;

/**
 * The launcher: shows the splash window for a moment, then DispatchRunnable (kind 22) opens the
 * home screen and finishes this one.
 */
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 1500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DispatchRunnable openHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openHome = new DispatchRunnable(this, 22);
        // Runs on the main looper after 1500 ms.
        handler.postDelayed(openHome, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from opening home once this screen is gone, e.g.
        // when the user leaves within 1.5 s.
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }
}
