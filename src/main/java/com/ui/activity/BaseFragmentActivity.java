package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.invitationcardmaker.videomaker.R;

import unnamed.AboutUsFragment;
import unnamed.CustomRatioFragment;
import unnamed.FeedbackFragment;
import unnamed.PurchaseScreenFragment;
import unnamed.QuoteCategoryData;
import unnamed.VideoToolsFragment;

/**
 * Generic screen host: shows the fragment chosen by the int extra EXTRA_FRAGMENT_SIGNUP (2 feedback,
 * 3 about us, 4 premium, 5 the text dialog's quote picker, 9 custom ratio, 10 video tools) with the
 * Bundle extra "bundle" as its arguments. Subclasses host one fragment of their own
 * (createFragment) or build their own content (setupContent).
 */
public class BaseFragmentActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT_SIGNUP = "EXTRA_FRAGMENT_SIGNUP";
    /** Request codes at or above this value were handed out by the result registry to fragments. */
    private static final int FIRST_REGISTRY_REQUEST_CODE = 0x10000;
    public TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(savedInstanceState);
    }

    /** Shows the toolbar layout (or a bare container) and adds the hosted fragment once. */
    protected void setupContent(Bundle savedInstanceState) {
        if (showToolbar()) {
            setContentView(R.layout.activity_fragment_host);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbarTitle = findViewById(R.id.toolbarTitle);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // Navigation goes through onBackPressed so subclasses that override back also handle
            // the toolbar arrow.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            FrameLayout container = new FrameLayout(this);
            // Same id as the toolbar layout's container, so replace and getHostedFragment work in
            // both branches.
            container.setId(R.id.layoutFHostFragment);
            setContentView(container);
        }
        // After recreation the fragment manager restores the earlier fragment; adding again would
        // stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = createFragment();
        // An unknown or missing screen code closes the host instead of leaving an empty screen.
        if (fragment == null) {
            finish();
            return;
        }
        Bundle arguments = getIntent().getBundleExtra("bundle");
        // Hosted fragments always receive a non-null arguments Bundle.
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutFHostFragment, fragment, fragment.getClass().getName())
                .commit();
    }

    /** True when the screen shows the host's toolbar; full-screen hosts have their own bars. */
    protected boolean showToolbar() {
        return true;
    }

    /** The screen for EXTRA_FRAGMENT_SIGNUP; an unknown code shows nothing and the host closes. */
    protected Fragment createFragment() {
        switch (getIntent().getIntExtra(EXTRA_FRAGMENT_SIGNUP, 0)) {
            case 2:
                return new FeedbackFragment();
            case 3:
                return new AboutUsFragment();
            case 4:
                return new PurchaseScreenFragment();
            case 5:
                return new QuoteCategoryData();
            case 9:
                return new CustomRatioFragment();
            case 10:
                return new VideoToolsFragment();
            default:
                return null;
        }
    }

    /** The hosted fragment, or null before it is added. */
    public Fragment getHostedFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null when showToolbar is false, or when the title is set before setupContent runs.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Requests started with this activity (fragments often call activity.startActivityForResult)
     * come back here; they are passed on to every added fragment, which checks its own codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes from 0x10000 (65536) upward are left to the registry that issued them; only lower
        // codes are forwarded.
        if (requestCode < FIRST_REGISTRY_REQUEST_CODE) {
            forwardResult(getSupportFragmentManager(), requestCode, resultCode, data);
        }
    }

    private static void forwardResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        // Every added fragment and its children see every result, so each must ignore codes it did
        // not start.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                forwardResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }
}
