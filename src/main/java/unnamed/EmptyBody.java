package unnamed;

import okhttp3.ResponseBody;

/**
 * The empty response body.
 */
public final class EmptyBody {
    public static final ResponseBody EMPTY_RESPONSE = ResponseBody.create(null, new byte[0]);

    private EmptyBody() {
    }
}
