/*
 * Volley callback pair bound to one StickerMainFragment. Both paths first hide the loading view,
 * then stop if the fragment's activity is gone or the fragment is detached. On success,
 * non-featured catalogs from the response are appended in place to the fragment's own catalogs
 * list. setupViewPager runs when that list grew or is empty.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Merges catalogs from a server response into the fragment's list and rebuilds the view pager when
 * something changed. A failed request: 400 starts a guest login, 401 carries the new token in
 * "cause" and retries, anything else shows the error view while no catalog is listed.
 */
public final class CatalogLoadListener implements Response.Listener<CatalogResponse>, Response.ErrorListener {
    /**
     * The fragment's catalogs list and views are read and changed directly through this reference.
     */
    public final StickerMainFragment fragment;

    public CatalogLoadListener(StickerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(CatalogResponse response) {
        StickerMainFragment fragment = this.fragment;
        fragment.hideLoadingView();
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            ArrayList<CatalogItem> newCatalogs = new ArrayList<>();
            if (response.getResponse() != null && response.getResponse().getCatalogList() != null && response.getResponse().getCatalogList().size() != 0) {
                newCatalogs.clear();
                Iterator iterator = response.getResponse().getCatalogList().iterator();
                while (iterator.hasNext()) {
                    CatalogItem catalogItem = (CatalogItem) iterator.next();
                    // Only a featured flag of exactly 0 keeps a catalog; any other value leaves it
                    // out of the merge.
                    if (catalogItem.getIsFeatured().intValue() == 0) {
                        newCatalogs.add(catalogItem);
                    }
                }
            }
            if (newCatalogs.size() > 0) {
                // Ids are compared only against this copy taken before the loop, not against
                // catalogs appended from the same response.
                ArrayList matchedCatalogs = new ArrayList();
                ArrayList unmatchedNewCatalogs = new ArrayList();
                ArrayList currentCatalogs = fragment.catalogs;
                if (currentCatalogs != null) {
                    matchedCatalogs.addAll(currentCatalogs);
                    for (CatalogItem newCatalog : newCatalogs) {
                        int serverID = newCatalog.getCatalogId();
                        boolean alreadyPresent = false;
                        Iterator existingIterator = matchedCatalogs.iterator();
                        while (existingIterator.hasNext()) {
                            CatalogItem cur = (CatalogItem) existingIterator.next();
                            // A match needs a non-null, online entry with the same id, so an
                            // offline copy does not block the server version: with id 7 listed
                            // offline and id 7 in the response, the server catalog is appended.
                            if (cur != null && !cur.isOffline() && cur.getCatalogId().intValue() == serverID) {
                                alreadyPresent = true;
                            }
                        }
                        newCatalog.getCatalogId();
                        if (!alreadyPresent) {
                            // Appended at the end of the fragment's live list, in response order.
                            currentCatalogs.add(newCatalog);
                            unmatchedNewCatalogs.add(newCatalog);
                        }
                    }
                }
                // The pager is rebuilt only when something was appended; an unchanged list keeps
                // the current pager.
                if (unmatchedNewCatalogs.size() > 0) {
                    fragment.setupViewPager();
                }
                if (fragment.catalogs.size() == 0) {
                    fragment.setupViewPager();
                }
                if (fragment.catalogs.size() == 0) {
                    fragment.setupViewPager();
                }
            } else {
                // With nothing usable in the response, the pager is set up only when the fragment
                // has no catalogs at all.
                ArrayList existing = fragment.catalogs;
                if (existing.size() == 0 && fragment.catalogs.size() == 0) {
                    fragment.setupViewPager();
                }
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StickerMainFragment fragment = this.fragment;
        fragment.hideLoadingView();
        if (!ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // The branches are tested in order and only one runs; a 401 without a cause falls through
        // to the last branch like any other error.
        if (error instanceof ApiError && ((ApiError) error).getCode() == 400) {
            fragment.fetchCatalogs();
        } else if (error instanceof ApiError && ((ApiError) error).getCode() == 401 && ((ApiError) error).getErrCause() != null) {
            // The token is stored before loadStickers(false) runs, so it is already in place for
            // that request.
            PremiumManager.getInstance().setSessionToken(((ApiError) error).getErrCause());
            fragment.loadStickers(false);
        } else if (fragment.catalogs.isEmpty() && fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.errorProgressBar != null) {
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
