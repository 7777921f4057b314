/*
 * Volley listener for a guest-login response that, while the shape-list activity is alive, stores
 * the returned session token and reloads the shapes. A null response, a null token or an empty
 * token hides the progress bar and shows the error view for shapeId instead. The token is saved in
 * AppState and PremiumManager only when AppState has a config, but the shapes are loaded either
 * way with the stored flag and shapeId.
 */
package unnamed;

import com.android.volley.Response;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class SessionResponseListener implements Response.Listener {
    public final ObCShapeListActivity activity;
    public final int shapeId;
    public final boolean flag;

    public SessionResponseListener(ObCShapeListActivity obCShapeListActivity, int i, boolean z) {
        this.activity = obCShapeListActivity;
        this.shapeId = i;
        this.flag = z;
    }

    @Override
    public final void onResponse(Object obj) {
        GuestLoginResponse sessionTokenResponseBean = (GuestLoginResponse) obj;
        ObCShapeListActivity activity = this.activity;
        // If the activity is no longer alive, the response is dropped and nothing on screen
        // changes.
        if (ShareUtils.isContextAlive(activity)) {
            if (sessionTokenResponseBean == null || sessionTokenResponseBean.getResponse() == null || sessionTokenResponseBean.getResponse().getSessionToken() == null) {
                activity.hideProgressBar();
                ObCShapeListActivity.showErrorView(activity, this.shapeId, true);
                return;
            }
            String sessionToken = sessionTokenResponseBean.getResponse().getSessionToken();
            // A token that is present but empty is treated the same as a missing one.
            if (sessionToken == null || sessionToken.length() <= 0) {
                activity.hideProgressBar();
                ObCShapeListActivity.showErrorView(activity, this.shapeId, true);
                return;
            }
            if (AppState.getInstance().config != null) {
                AppState.getInstance().sessionToken = sessionToken;
                AppState.getInstance().config.getClass();
                PremiumManager.getInstance().setSessionToken(sessionToken);
            }
            // The shape load runs even when no config exists and the token was not stored.
            activity.loadShapes(this.flag, Integer.valueOf(this.shapeId));
        }
    }
}
