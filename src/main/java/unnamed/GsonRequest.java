package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Volley POST that sends a JSON body with the given headers (e.g. "Authorization: Bearer ...")
 * and parses the reply into responseClass with Gson. A reply with an error status becomes an
 * ApiError built from the body's code, message and cause.
 */
public class GsonRequest<T> extends Request<T> {
    private static final Gson GSON = new Gson();
    private final String jsonBody;
    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    /** Request name and body, added by callers; they make the cache key of each distinct call. */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GsonRequest(String url, String jsonBody, Class<T> responseClass, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.jsonBody = jsonBody;
        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
        // 60 s timeout and one retry. With multiplier 1.0 Volley adds the current timeout to
        // itself, so the retry waits 120 s.
        setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
    }

    public void addParam(String name, String value) {
        this.params.put(name, value);
    }

    /**
     * The reply comes from the network and is not kept in the cache.
     */
    public void forceRefresh() {
        setShouldCache(false);
    }

    @Override
    public String getCacheKey() {
        // Without params, every POST to one URL shares a cache key. Appending the map
        // ("{name=value, ...}" in insertion order) keeps calls with different bodies apart.
        return this.params.isEmpty() ? super.getCacheKey() : super.getCacheKey() + this.params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A null headers argument sends no extra headers rather than passing null on.
        return this.headers != null ? this.headers : Collections.emptyMap();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null jsonBody sends the request with no body.
        return this.jsonBody == null ? null : this.jsonBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and is UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(GSON.fromJson(json, this.responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure here, including malformed JSON or a Gson mismatch, reaches the error
            // listener as a ParseError instead of throwing.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        if (response == null) {
            // With no response at all, such as a timeout or no connection, the error passes
            // through unchanged.
            return volleyError;
        }
        DefaultResponse body = null;
        try {
            body = GSON.fromJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")), DefaultResponse.class);
        } catch (Exception ignored) {
            // A body that is not the server's JSON leaves only the HTTP status.
        }
        // The server's own code in the body wins over the HTTP status.
        int code = body != null && body.getCode() != null ? body.getCode() : response.statusCode;
        String message = body != null && body.getMessage() != null ? body.getMessage() : volleyError.getMessage();
        return new ApiError(code, message, body != null ? body.getCause() : null);
    }

    @Override
    protected void deliverResponse(T response) {
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
