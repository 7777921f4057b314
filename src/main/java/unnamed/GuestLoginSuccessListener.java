/*
 * Serves as both the reply and the error listener of a guest login on the sticker screens. A
 * non-empty session token is stored in PremiumManager, and then the screen's own load runs again.
 * A missing token is sent through onErrorResponse, so both kinds of failure end the same way. Each
 * path first checks that the activity is alive and the fragment attached.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Guest login of the sticker screens: a token is stored and the catalog list (StickerMainFragment)
 * or the sticker list (StickerListFragment) is requested again; a failure shows the error view.
 */
public final class GuestLoginSuccessListener implements Response.Listener<GuestLoginResponse>, Response.ErrorListener {
    public final BaseFragment4 fragment;

    public GuestLoginSuccessListener(BaseFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(GuestLoginResponse response) {
        // The token is read before the lifecycle check; a null reply or null data gives null,
        // which is then treated as an error.
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (!ShareUtils.isContextAlive(fragment.getActivity()) || !fragment.isAdded()) {
            return;
        }
        if (token == null || token.isEmpty()) {
            onErrorResponse(new VolleyError("No session token"));
            return;
        }
        PremiumManager.getInstance().setSessionToken(token);
        // Any fragment that is not a StickerMainFragment is cast to StickerListFragment.
        if (fragment instanceof StickerMainFragment) {
            ((StickerMainFragment) fragment).loadStickers(true);
        } else {
            ((StickerListFragment) fragment).fetchStickers();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!ShareUtils.isContextAlive(fragment.getActivity()) || !fragment.isAdded()) {
            return;
        }
        if (fragment instanceof StickerMainFragment) {
            StickerMainFragment main = (StickerMainFragment) fragment;
            main.hideLoadingView();
            // The error view only appears when no catalogs are listed, so a failed refresh leaves
            // an existing list on screen.
            if (main.errorView != null && main.catalogs.isEmpty()) {
                main.errorView.setVisibility(View.VISIBLE);
            }
        } else {
            StickerListFragment list = (StickerListFragment) fragment;
            if (list.progressIndicator != null) {
                list.progressIndicator.setVisibility(View.GONE);
            }
            StickerListFragment.updateErrorView(list);
            list.refreshListState(Logger3.getErrorMessage(error));
        }
    }
}
