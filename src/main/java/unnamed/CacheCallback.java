/*
 * Glide result callback that records an advertisement's banner or logo image as cached once it has
 * loaded. Mode 0 selects the banner path and any other mode selects the logo path. Each path sets
 * the in-memory flag on the AdsAdvertise first. If the holder has a database helper, it then hands
 * a CacheUpdateTask the matching mode (0 or 1) to persist the flag off the calling thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.bumptech.glide.request.transition.Transition;

public final class CacheCallback extends AsyncCallback {
    public final AdsAdvertise banner;
    public final BannerHolder holder;
    public final int mode;

    public CacheCallback(final BannerHolder holder,final  AdsAdvertise banner, final int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public final void onResult(Object obj, Transition callback) {
        switch (mode) {
            case 0:
                // The result is cast to Drawable here, before the helper's try block, so a
                // non-Drawable result throws from onResult itself.
                markBannerCached((Drawable) obj, callback, holder, banner);
                return;
            default:
                markLogoCached((Drawable) obj, callback, holder, banner);
                return;
        }
    }

    /**
     * Sets the cache flag in memory first, then persists it on a background thread only when a
     * DAO exists. Failures are printed, never rethrown.
     */
    static void markBannerCached(final Drawable resource, final Transition transition, final BannerHolder watermarkViewHolder, final AdsAdvertise banner) {
        try {
            banner.setIsBannerCache(1);
            if (watermarkViewHolder.dbHelper != null) {
                // AsyncTask.execute queues the update on AsyncTask's default executor, so the
                // in-memory flag is already set before any database write starts.
                AsyncTask.execute(new CacheUpdateTask(watermarkViewHolder.dbHelper, banner, 0));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Logo counterpart of markBannerCached: it sets the logo flag and queues CacheUpdateTask with
     * mode 1, printing any failure.
     */
    static void markLogoCached(final Drawable resource, final Transition transition, final BannerHolder watermarkViewHolder, final AdsAdvertise banner) {
        try {
            banner.setIsLogoCache(1);
            if (watermarkViewHolder.dbHelper != null) {
                AsyncTask.execute(new CacheUpdateTask(watermarkViewHolder.dbHelper, banner, 1));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
