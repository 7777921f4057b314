package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preference singleton: a new install is a free user; unlocked ids are kept once each. */
@RunWith(RobolectricTestRunner.class)
public class PremiumManagerTest {

    @Test
    public void freeByDefaultAndUnlockedIdsKeptOnce() {
        PremiumManager prefs = PremiumManager.getInstance();
        assertFalse(prefs.isPremium());
        prefs.setItemFree("7");
        prefs.setItemFree("9");
        prefs.setItemFree("7");
        prefs.setItemFree("");
        assertArrayEquals(new String[] {"7", "9"}, prefs.getFreeBackgroundIds());
    }
}
