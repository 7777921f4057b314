package unnamed;

import com.android.volley.VolleyError;

/**
 * A failed API call: the server's status code (the JSON "code", else the HTTP status), its
 * message and its "cause", which on 401 carries the new session token.
 */
public class ApiError extends VolleyError {
    private final int code;
    private final String errCause;

    public ApiError(int code, String message, String errCause) {
        // The message is returned by getMessage().
        super(message);
        this.code = code;
        this.errCause = errCause;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Holds the new session token on 401. Otherwise it is whatever the server sent and may be
     * null.
     */
    public String getErrCause() {
        return this.errCause;
    }
}
