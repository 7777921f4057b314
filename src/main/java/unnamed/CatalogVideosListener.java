/*
 * Each instance handles one request's reply for a BackgroundListFragment. Success and error
 * replies arrive at the same object. Both callbacks return at once when the fragment's activity is
 * no longer alive or the fragment is detached, so a late reply never touches views. A successful
 * guest login stores the token and starts the list request again. A login reply without a token is
 * passed to this object's own onErrorResponse.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.invitationcardmaker.videomaker.R;

/**
 * Replies of BackgroundListFragment's requests. Kind 0: getBkgVideosByCatalogId, whose new videos
 * (by img_id) join the grid (its errors go to StickerErrorListener). Kind 1: doLoginForGuest,
 * whose token is stored before the list loads again.
 */
public final class CatalogVideosListener implements Response.Listener<Object>, Response.ErrorListener {
    public final BackgroundListFragment fragment;
    /**
     * 1 means the reply to the guest login; any other value is treated as the image-list reply.
     */
    public final int kind;

    public CatalogVideosListener(BackgroundListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        BackgroundListFragment f = fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (kind == 1) {
            GuestLoginResponse login = (GuestLoginResponse) response;
            String token = login != null && login.getResponse() != null ? login.getResponse().getSessionToken() : null;
            if (token != null && !token.isEmpty()) {
                PremiumManager.getInstance().setSessionToken(token);
                f.fetchBackgroundList();
            } else {
                // This is a plain VolleyError, not an ApiError, so the placeholder falls back to
                // the generic no-internet text.
                onErrorResponse(new VolleyError(f.getString(R.string.err_no_internet_backgrounds)));
            }
            return;
        }
        // The progress indicator is hidden only for list replies; a login reply leaves it showing
        // while the list request runs.
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        StickerListResponse reply = (StickerListResponse) response;
        if (reply != null && reply.getData() != null && reply.getData().getImageList() != null) {
            for (BgImage image : reply.getData().getImageList()) {
                // Duplicates are checked by scanning the whole list for each incoming image.
                // Images with a null id never match an existing item, so they are always added.
                if (image != null && !contains(image)) {
                    f.items.add(image);
                }
            }
            if (f.adapter != null) {
                f.adapter.notifyDataSetChanged();
            }
        }
        // Runs even when the reply or its image list is null, so the empty view still reflects the
        // current list.
        BackgroundListFragment.updateEmptyState(f);
    }

    private boolean contains(BgImage image) {
        for (Object item : fragment.items) {
            // Every entry in fragment.items is cast to BgImage, so the list must hold only BgImage
            // objects or this throws ClassCastException.
            if (image.getImgId() != null && image.getImgId().equals(((BgImage) item).getImgId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundListFragment f = fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        BackgroundListFragment.updateErrorState(f);
        // An ApiError's own message is shown as it is; every other failure gets the generic
        // err_no_internet_backgrounds text.
        f.showPlaceholder(error instanceof ApiError ? error.getMessage() : f.getString(R.string.err_no_internet_backgrounds));
    }
}
