/*
 * Click listener whose kind selects what target is. With kind 0, target is a promo pager adapter,
 * and the click opens the URL of the clicked ad and records install analytics. With any other
 * kind, target is an ads card adapter, and the click passes the item at position to that adapter's
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener5 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener5(int position, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Logged before any checks, so clicks on an empty list are still recorded.
                Analytics3.getInstance().logClick(14, view);
                PromoPagerAdapter promoPagerAdapter = (PromoPagerAdapter) this.target;
                ArrayList arrayList = (ArrayList) promoPagerAdapter.items;
                if (arrayList != null) {
                    if (arrayList.size() == 0) {
                        return;
                    }
                    // The item must be non-null with a URL longer than one character. The custom
                    // tab opens only while the host activity is alive, but the install analytics
                    // run either way.
                    if (((ArrayList) promoPagerAdapter.items).get(this.position) != null && ((AdsAdvertise) ((ArrayList) promoPagerAdapter.items).get(this.position)).getUrl() != null && ((AdsAdvertise) ((ArrayList) promoPagerAdapter.items).get(this.position)).getUrl().length() > 1) {
                        if (ShareUtils.isContextAlive((Activity) promoPagerAdapter.host)) {
                            ShareUtils.openUrlInCustomTab((Activity) promoPagerAdapter.host, ((AdsAdvertise) ((ArrayList) promoPagerAdapter.items).get(this.position)).getUrl());
                        }
                        AdManager.getInstance().addAnalyticsForAppInstall(((AdsAdvertise) ((ArrayList) promoPagerAdapter.items).get(this.position)).getAdsId(), 1, false);
                        return;
                    }
                    return;
                }
                return;
            default:
                AdsCardAdapter adsCardAdapter = (AdsCardAdapter) this.target;
                ResultListener2 resultListener2 = adsCardAdapter.listener;
                if (resultListener2 != null) {
                    // Throws IndexOutOfBoundsException if position is outside the adapter's
                    // current items.
                    resultListener2.deliver((AdsAdvertise) adsCardAdapter.items.get(this.position));
                    return;
                }
                return;
        }
    }
}
