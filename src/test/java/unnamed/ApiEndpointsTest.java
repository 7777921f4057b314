package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandInServer;

/** The endpoint and media URLs are built from the host settings, which tests point at loopback. */
@RunWith(RobolectricTestRunner.class)
public class ApiEndpointsTest {

    @Test
    public void urlsComeFromTheOverriddenSettings() throws Exception {
        StandInServer server = StandInServer.get();
        String content = System.getProperty("content_base_url");
        assertEquals(server.apiUrl("doLoginForGuest"), ApiEndpoints.GUEST_LOGIN_URL);
        assertEquals(server.apiUrl("getJsonSampleDataWithLastSyncTime_webp"), ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL);
        assertEquals(content + "resource/", ApiEndpoints.RESOURCE_BASE_URL);
        assertEquals(content + "fonts/", ApiEndpoints.FONT_BASE_URL_COPY);
        assertEquals(content.replace("content/", ""), ApiEndpoints.BASE_URL);
    }
}
