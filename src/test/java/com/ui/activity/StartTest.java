package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.StandInServer;
import unnamed.CardObj;
import unnamed.EditorFragment;
import unnamed.FilterFragment;
import unnamed.NamedItem;
import unnamed.SampleImageListFragment;
import unnamed.Sticker;
import unnamed.TextSticker;

/**
 * J1-J3 on the hosts' stand-in program (stubs/hosts/server.py) with the app's own Application: the
 * launcher's splash opens the home screen, whose feed and categories come from the stand-in's data, and
 * a card opens in the editor with its texts on the canvas. It runs the stand-in on a free port and points
 * the host settings at it. README's Start runs it alone with -Dhosts.port=8080, where the settings point
 * by default; each screen's visible texts and the activities it started are printed.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (keyed by the instrumented packages; no class is in this one): the app's URL constants
// are set once a sandbox, and the other tests' sandbox holds those of their queued-reply server.
@Config(application = BusinessCardApplication.class, instrumentedPackages = "stubs.hosts", qualifiers = "w360dp-h800dp")
public class StartTest {
    /**
     * Pairs of a system property name and a path under the server's base URL, read as i and i + 1.
     * The array length must stay even. For example, api_base_url becomes base + "api/public/api/".
     */
    private static final String[] SETTINGS = {"api_base_url", "api/public/api/", "content_base_url", "content/",
            "ads_base_url", "ads/api/public/api/"};
    private static Process hosts;

    /** Before the application starts: it reads the host settings in onCreate. */
    @BeforeClass
    public static void startHosts() throws IOException {
        // Port "0" asks for a free port. A fixed port leaves the settings at their defaults.
        String port = System.getProperty("hosts.port", "0");
        new File("target").mkdirs();
        // stderr goes to target/hosts.log, whose directory is created above. The server's first
        // stdout line is its base URL, and readLine blocks until that line is printed.
        hosts = new ProcessBuilder("python3", "stubs/hosts/server.py", "--port", port)
                .redirectError(ProcessBuilder.Redirect.to(new File("target/hosts.log"))).start();
        String base = new BufferedReader(new InputStreamReader(hosts.getInputStream())).readLine();
        // A null line means stdout closed before the server printed its base URL.
        if (base == null) {
            throw new IllegalStateException("the hosts' stand-in did not start, see target/hosts.log");
        }
        System.out.println("hosts' stand-in: " + base);
        // The settings are overridden only when the port was chosen freely.
        for (int i = 0; port.equals("0") && i < SETTINGS.length; i += 2) {
            System.setProperty(SETTINGS[i], base + SETTINGS[i + 1]);
        }
    }

    @AfterClass
    public static void stopHosts() {
        // hosts is null when startHosts threw before the process started.
        if (hosts != null) {
            hosts.destroy();
        }
        // System properties are JVM-wide, so they are cleared for the test classes that run
        // afterwards.
        for (int i = 0; i < SETTINGS.length; i += 2) {
            System.clearProperty(SETTINGS[i]);
        }
    }

    @Test
    public void homeFeedAndCategoriesFromTheHostsAndACardOpensInTheEditorWithItsText() {
        // The host's part: the system creates the manifest's provider; Robolectric does not.
        Robolectric.setupContentProvider(BusinessCardContentProvider.class,
                RuntimeEnvironment.getApplication().getString(R.string.app_content_provider));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent opened = print(splash, NEWBusinessCardMainActivity.class);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, opened).setup().get();

        SampleImageListFragment feed = HomeTest.feed(home);
        // The feed fills asynchronously from the server.
        StandInServer.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) != null);
        List<String> cards = new ArrayList<>();
        for (CardObj card : feed.items) {
            cards.add(card.getJsonId() + " " + card.getName());
        }
        System.out.println("home feed: " + cards);
        // The cards appear in the order the server lists them.
        assertEquals(List.of("101 Save the Date", "102 Wedding Invitation", "103 Birthday Bash", "104 Party Night"), cards);
        print(home, null);

        showTab(home, 1);
        FilterFragment categories = (FilterFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FilterFragment).findFirst().orElseThrow();
        // The list shows what the background sync had stored when the home screen was built (nothing
        // yet); the error view's retry lists it.
        categories.errorView.performClick();
        // Position 2 is bound only once the custom-design row and two categories are shown.
        // categories.get(2) is the one asserted below.
        StandInServer.idleUntil(() -> categories.categoryList.findViewHolderForAdapterPosition(2) != null);
        print(home, null);
        assertEquals("Birthday", ((NamedItem) categories.categories.get(2)).getName());

        // The feed page must be scrolled back into view before its card is tapped.
        showTab(home, 0);
        feed.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditActivity prepare = Robolectric.buildActivity(EditActivity.class, print(home, EditActivity.class)).setup().get();
        // EditActivity fetches the template by json id, so the test waits for it.
        StandInServer.idleUntil(() -> prepare.templateJson != null);
        print(prepare, null);
        prepare.findViewById(R.id.btnEdit).performClick();
        StandInServer.idleUntil(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        Intent started = print(prepare, EditorActivity.class);

        EditorActivity editorScreen = Robolectric.buildActivity(EditorActivity.class, started).setup().get();
        EditorFragment editor = (EditorFragment) editorScreen.getHostedFragment();
        // The template has two texts, so the test waits until both are on the canvas as stickers.
        StandInServer.idleUntil(() -> editor.textStickerView.getStickerCount() == 2);
        List<String> texts = new ArrayList<>();
        for (Sticker sticker : editor.textStickerView.getAllSticker()) {
            texts.add(((TextSticker) sticker).text);
        }
        System.out.println("editor canvas texts: " + texts);
        print(editorScreen, null);
        assertEquals(List.of("Save the Date", "Anna & Ben"), texts);
        // The template's own font came from the stand-in's fonts/.
        assertTrue(editor.template.getTextJson().get(1).getFontName().endsWith("SansMonoItalic.ttf"));
        // Stickers that are not text live in stickerView, and this template places exactly one.
        assertEquals(1, editor.stickerView.getStickerCount());
    }

    /** Taps the home screen's tab; Robolectric draws no frames, so the pager scrolls as frames would move it. */
    private static void showTab(NEWBusinessCardMainActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // computeScroll advances the pager's scroller by hand. The loop ends when scrollX equals
        // tab times the page width, so tab 1 ends at one page width.
        StandInServer.idleUntil(() -> {
            pager.computeScroll();
            return pager.getScrollX() == tab * pager.getWidth();
        });
    }

    /** Prints the screen's visible texts and the activities it started; returns the last one of the class. */
    private static Intent print(Activity screen, Class<?> next) {
        List<String> texts = new ArrayList<>();
        visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts);
        Intent last = null;
        // Drains every started intent and prints each one, using the action for implicit intents.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            System.out.println("   started " + (i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction()));
            boolean wanted = next != null && i.getComponent() != null && i.getComponent().getClassName().equals(next.getName());
            // The last match wins. Unlike HomeTest.lastStarted, this returns null when nothing
            // matches.
            last = wanted ? i : last;
        }
        return last;
    }

    private static void visibleTexts(View view, List<String> texts) {
        // Shown and on screen (a pager's other pages are laid out beside it).
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
