/*
 * Handles a successful guest login reply: a non-empty session token is first stored in the premium
 * manager and then passed to the editor, which opens the audio picker with it.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener2 implements Response.Listener {
    public final EditorFragment listener;

    public SessionTokenListener2(EditorFragment audioPickerActivity) {

        this.listener = audioPickerActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        // obj must be a GuestLoginResponse.
        GuestLoginResponse categoryResponse = (GuestLoginResponse) obj;
        if (categoryResponse.getResponse() != null) categoryResponse.getResponse().getSessionToken();
        // A missing response, a null token or an empty string leaves both the stored token and the
        // picker untouched.
        if (categoryResponse.getResponse() != null && categoryResponse.getResponse().getSessionToken() != null && categoryResponse.getResponse().getSessionToken().length() > 0) {
            String sessionToken = categoryResponse.getResponse().getSessionToken();
            PremiumManager.getInstance().setSessionToken(sessionToken);
            this.listener.openAudioPicker(sessionToken);
        }
    }
}
