package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.StandInServer;

/** The app's one request type: JSON POST with the caller's headers, Gson reply, server errors as ApiError. */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {
    private final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));

    @Before
    public void startQueue() {
        queue.start();
    }

    @After
    public void stopQueue() {
        queue.stop();
    }

    @Test
    public void postsBodyAndHeadersAndParsesTheReply() throws Exception {
        StandInServer server = StandInServer.get().reply("doLoginForGuest", 200, "{\"code\":200,\"data\":{\"session_token\":\"tok-1\"}}");
        AtomicReference<GuestLoginResponse> reply = new AtomicReference<>();
        queue.add(new GsonRequest<>(server.apiUrl("doLoginForGuest"), "{}", GuestLoginResponse.class,
                Collections.singletonMap("Authorization", "Bearer old"), reply::set, null));
        StandInServer.idleUntil(() -> reply.get() != null);
        assertEquals("tok-1", reply.get().getResponse().getSessionToken());
        StandInServer.Call call = server.calls("doLoginForGuest").get(0);
        assertEquals("{}", call.body());
        assertEquals("Bearer old", call.authorization());
    }

    @Test
    public void errorRepliesBecomeApiErrorsCarryingTheNewToken() throws Exception {
        StandInServer server = StandInServer.get()
                .reply("getJsonData", 401, "{\"code\":401,\"message\":\"Token Expired.\",\"cause\":\"tok-2\"}")
                .reply("getDeletedJsonId", 500, "<html>down</html>");
        AtomicReference<VolleyError> expired = new AtomicReference<>();
        AtomicReference<VolleyError> down = new AtomicReference<>();
        queue.add(new GsonRequest<>(server.apiUrl("getJsonData"), "{}", GuestLoginResponse.class, null, r -> { }, expired::set));
        queue.add(new GsonRequest<>(server.apiUrl("getDeletedJsonId"), "{}", GuestLoginResponse.class, null, r -> { }, down::set));
        StandInServer.idleUntil(() -> expired.get() != null && down.get() != null);
        assertEquals(401, ((ApiError) expired.get()).getCode());
        assertEquals("tok-2", ((ApiError) expired.get()).getErrCause());
        assertEquals(500, ((ApiError) down.get()).getCode());
    }
}
