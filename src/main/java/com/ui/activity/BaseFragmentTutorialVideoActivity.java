/*
 * Gates this tutorial host's back press behind a timer and the fragment's own view handling.
 * onCreate posts one runnable on a main-looper handler, one second later. onBackPressed first lets
 * the tutorial fragment close its custom view; otherwise it passes the press to the base only once
 * delayElapsed is true. onDestroy clears the handler, so a pending runnable never runs after the
 * screen is gone.
 */
package com.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ui.fragment.TutorialVideoFragment;

import unnamed.TaskRunner;

/**
 * Hosts the tutorial video (TutorialVideoFragment). Back first leaves a full-screen video; it
 * closes the screen only once the short start delay has passed (TaskRunner kind 5).
 */
public class BaseFragmentTutorialVideoActivity extends BaseFragmentActivity {
    private static final long START_DELAY_MS = 1000L;
    /**
     * Starts false, so back presses the fragment does not consume are swallowed until this flag is
     * set.
     */
    public boolean delayElapsed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(new TaskRunner(this, 5), START_DELAY_MS);
    }

    @Override
    protected Fragment createFragment() {
        return new TutorialVideoFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getHostedFragment();
        // closeCustomView's result counts as consumed, so the press goes no further.
        if (fragment instanceof TutorialVideoFragment && ((TutorialVideoFragment) fragment).closeCustomView()) {
            return;
        }
        if (delayElapsed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the start-delay runnable if the screen closes within the first second.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
