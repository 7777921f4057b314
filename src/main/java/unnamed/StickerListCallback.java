/*
 * Takes both outcomes of one sticker-page request for a StickerListFragment and writes the results
 * into that fragment's list, adapter and views. Each path first drops the reply when the host
 * activity is gone or the fragment is detached. A success merges the images and then always
 * refreshes the empty view. A failure either starts another request or shows the error.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reply of getImagesByCatalogId for one sticker page: new stickers (by img_id) are added to the
 * list; 400 starts a guest login, 401 carries the new token in "cause" and retries, anything else
 * shows the error view.
 */
public final class StickerListCallback implements Response.Listener<StickerListResponse>, Response.ErrorListener {
    public final StickerListFragment fragment;

    public StickerListCallback(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StickerListResponse response) {
        if (!ShareUtils.isContextAlive(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        // If the response, its data or its list is null, the merge is skipped, but the empty view
        // below is still updated.
        if (response != null && response.getData() != null && response.getData().getImageList() != null) {
            for (BgImage image : response.getData().getImageList()) {
                // contains(null) returns false, so an image whose img_id is null is added every
                // time it arrives.
                if (image != null && !contains(image.getImgId())) {
                    fragment.stickers.add(image);
                }
            }
            if (fragment.stickerAdapter != null) {
                fragment.stickerAdapter.notifyDataSetChanged();
            }
        }
        StickerListFragment.updateEmptyView(fragment);
    }

    /**
     * Scans the whole list on each call and casts every item to BgImage.
     */
    private boolean contains(Integer imgId) {
        for (Object item : fragment.stickers) {
            if (imgId != null && imgId.equals(((BgImage) item).getImgId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!ShareUtils.isContextAlive(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        // Returns without hiding the progress indicator, so the follow-up request's reply is left
        // to settle the views.
        if (error instanceof ApiError && ((ApiError) error).getCode() == 400) {
            fragment.loadStickerCatalog();
            return;
        }
        // A 401 without a cause falls through to the error view.
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401 && ((ApiError) error).getErrCause() != null) {
            PremiumManager.getInstance().setSessionToken(((ApiError) error).getErrCause());
            fragment.fetchStickers();
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        StickerListFragment.updateErrorView(fragment);
        fragment.refreshListState(Logger3.getErrorMessage(error));
    }
}
