package testsupport;

import com.core.database.providers.BusinessCardContentProvider;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;

import org.robolectric.Robolectric;

import java.io.IOException;

import unnamed.PremiumManager;
import unnamed.Tracker;

/**
 * The Application of every test (robolectric.properties): the app's own start-up, with the
 * stand-in server up and the host settings pointing at it first. The preference singleton outlives
 * one test in Robolectric, so each test starts from its cleared state: a free user with no token
 * and an empty database.
 */
public class TestApp extends BusinessCardApplication {

    @Override
    public void onCreate() {
        try {
            // The server must be up and the host settings set before super.onCreate, which starts
            // the app using those URLs.
            StandInServer.get();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Tracker.init keeps its first helper (and that test's database) for the whole sandbox:
        // each test starts from an empty database of its own app.
        if (Tracker.instance != null) {
            Tracker.instance.close();
            Tracker.instance = null;
        }
        // The system creates the manifest's providers before the app starts; Robolectric does not.
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, getString(R.string.app_content_provider));
        super.onCreate();
        // Preferences are cleared after start-up, so anything start-up wrote is removed too, and
        // every test begins as a free user with no token.
        PremiumManager.getInstance().editor.clear().commit();
    }
}
