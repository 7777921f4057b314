package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of doLoginForGuest: {"code", "message", "cause", "data": {"session_token"}}.
 */
public class GuestLoginResponse extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Session response;

    /**
     * This is null when the reply has no "data" object, so callers check it before reading the
     * token.
     */
    public Session getResponse() {
        return this.response;
    }

    /** The "data" object of the reply. */
    public static class Session implements Serializable {
        @Expose
        @SerializedName("session_token")
        private String sessionToken;

        public String getSessionToken() {
            return this.sessionToken;
        }
    }
}
