/*
 * Volley listener for the template feeds' login and page requests: a response stores the guest
 * session token and reloads the same page, and an error either recovers a token or reports the
 * failure. Each callback first checks that the owning fragment is still added and its activity
 * alive, because an answer can arrive after the screen is gone. Kind 0 casts the owner to
 * SampleImageListFragment and any other kind to SampleImageListFragment2.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.invitationcardmaker.videomaker.R;

/**
 * Answers of the template feeds' requests, by kind: 0 the guest login of SampleImageListFragment,
 * 1 the guest login of SampleImageListFragment2, 2 a failed page of SampleImageListFragment2.
 * A new token reloads the page; a failure ends the loading and offers the "load more" row.
 */
public final class SampleListCallback implements Response.Listener, Response.ErrorListener {
    public final Object fragment;
    public final int kind;
    public final int page;
    public final Boolean refresh;

    public SampleListCallback(Object fragment, int kind, int page, Boolean refresh) {
        this.fragment = fragment;
        this.kind = kind;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object obj) {
        GuestLoginResponse response = (GuestLoginResponse) obj;
        if (!isAlive()) {
            return;
        }
        // A null response, a null inner response or an empty token counts as a failure, and failed
        // is given no message.
        String token = response == null || response.getResponse() == null ? null : response.getResponse().getSessionToken();
        if (token == null || token.isEmpty()) {
            failed(null);
            return;
        }
        PremiumManager.getInstance().setSessionToken(token);
        // The reload uses the page and refresh flag captured when the request was made, so the
        // same page is asked for again with the new token.
        if (kind == 0) {
            ((SampleImageListFragment) fragment).loadPage(page, refresh);
        } else {
            ((SampleImageListFragment2) fragment).loadPage(page, refresh);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isAlive()) {
            return;
        }
        // Only kind 2 tries to recover from ApiError codes; kinds 0 and 1 go straight to the
        // logged failure.
        if (kind == 2 && error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int code = FontListUtils.countRead(apiError);
            if (code == 400) {
                // The token is no longer accepted: log in as guest again.
                ((SampleImageListFragment2) fragment).loadPublicPage(page, refresh);
                return;
            }
            if (code == 401 && apiError.getErrCause() != null && !apiError.getErrCause().isEmpty()) {
                // The cause of a 401 is the new token.
                PremiumManager.getInstance().setSessionToken(apiError.getErrCause());
                ((SampleImageListFragment2) fragment).loadPage(page, refresh);
                return;
            }
        }
        Logger3.logError(error);
        // An ApiError shows its own message; any other error, such as a network failure, shows the
        // no-internet text.
        failed(error instanceof ApiError ? error.getMessage() : ((androidx.fragment.app.Fragment) fragment).getString(R.string.err_no_internet_templates));
    }

    private boolean isAlive() {
        Activity activity = kind == 0 ? ((SampleImageListFragment) fragment).activity : ((SampleImageListFragment2) fragment).activity;
        return ShareUtils.isContextAlive(activity) && ((androidx.fragment.app.Fragment) fragment).isAdded();
    }

    private void failed(String message) {
        if (kind == 0) {
            SampleImageListFragment home = (SampleImageListFragment) fragment;
            // The home feed shows the message only when hosted by NEWBusinessCardMainActivity, but
            // loading is ended either way.
            if (home.activity instanceof com.ui.activity.NEWBusinessCardMainActivity && message != null) {
                ((com.ui.activity.NEWBusinessCardMainActivity) home.activity).showMessage(message);
            }
            SampleImageListFragment.finishLoading(home, page, true);
        } else {
            SampleImageListFragment2 catalog = (SampleImageListFragment2) fragment;
            ShareUtils.showSnackbarText(catalog.activity, catalog.recyclerView, message);
            SampleImageListFragment2.handleLoadFailure(catalog, page, true);
        }
    }
}
