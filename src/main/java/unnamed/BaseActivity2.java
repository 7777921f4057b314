/*
 * Base activity that fixes the order of onCreate for subclasses: setupViews, then the layout from
 * getLayoutId, view binding, an optional toolbar with a white up icon, a banner ad for non-premium
 * users, and loadData last. The up menu item pops the fragment back stack when it has entries and
 * otherwise acts as back. onResume hides the banner once the user is premium, and onDestroy
 * disposes the subscriptions held in disposables.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.invitationcardmaker.videomaker.R;

/**
 * Base activity with a toolbar (home acts as back), a banner ad for free users and the
 * setupViews/getLayoutId/loadData steps.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public final DisposableHolder disposables = new DisposableHolder(0);
    public FrameLayout bannerAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so views from the layout do not exist yet when setupViews is
        // called.
        setupViews();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the bound fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(toolbar.getResources().getColor(R.color.obaudiopicker_white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar();
            // The AdLoader2 built with 15 and targeting the toolbar goes to configureToolbar,
            // whose base version does nothing.
            AdLoader2 n1 = new AdLoader2(15);
            n1.target = toolbar;
            toolbar.getNavigationIcon().setColorFilter(toolbar.getResources().getColor(R.color.obaudiopicker_white), PorterDuff.Mode.SRC_ATOP);
            configureToolbar(n1);
            toolbar.setNavigationOnClickListener(new RetryClickListener(this, 10));
            // Looked up only when a toolbar exists; without one the field stays null and the
            // banner below is skipped.
            bannerAdContainer = findViewById(R.id.bannerAdView);
        }
        // banner ad
        if (!PremiumManager.getInstance().isPremium() && bannerAdContainer != null) {
            AdManager2.getInstance().loadAdaptiveBannerAd(bannerAdContainer, this, PopupPosition.BOTH);
        }
        loadData();
    }

    public abstract void setupViews();

    public abstract int getLayoutId();

    public abstract void loadData();

    public void configureToolbar(AdLoader2 n1) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the holder still reports not disposed after dispose(), its resource set is taken and
        // cleared under its lock, then disposed outside the lock.
        if (disposables != null && !disposables.disposed) {
            disposables.dispose();
            if (!disposables.disposed) {
                DisposableSet resources;
                synchronized (disposables) {
                    if (disposables.disposed) {
                        return;
                    }
                    resources = (DisposableSet) disposables.resources;
                    disposables.resources = null;
                }
                DisposableHolder.disposeAll(resources);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The back stack is popped first, so the up button closes an open fragment before leaving
        // the activity.
        if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Checked on every resume, so a user who turns premium after creation stops seeing the
            // banner; any error is only printed.
            if (PremiumManager.getInstance().isPremium() && bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
