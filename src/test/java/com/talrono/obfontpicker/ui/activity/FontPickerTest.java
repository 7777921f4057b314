package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testsupport.StandInServer;
import unnamed.CustomFontFragment;
import unnamed.FontDownloadFragment;
import unnamed.FontFragment;
import unnamed.FontManager;
import unnamed.FreeFontFragment;
import unnamed.ObFontCategoryFragment;
import unnamed.PremiumManager;

/** J8: the font picker's tabs, a font download returned to the editor, the search by tag, and the help's tutorial video. */
@RunWith(RobolectricTestRunner.class)
public class FontPickerTest {
    /**
     * Replies queued under the same endpoint name are used in the order they were queued; the
     * error-retry and token-renewal tests depend on that order.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.get();
        // Grants the permission on the Robolectric application so that any code checking it finds
        // it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FontManager fonts = FontManager.getInstance();
        // With no token, the first request has to log in as a guest first; the first test expects
        // "Bearer tok-font" from the doLoginForGuest reply. Tests that need a token set it after
        // this point.
        fonts.authToken = null;
        // What the app start stores (TestApp clears the preferences after it) and what the
        // editor's font panel sets right before it opens the picker.
        PremiumManager.getInstance().setFontListJson(fonts.offlineFontJson);
        // The premium flag is copied from PremiumManager, so here it is the free user whose paid
        // catalog shows the PRO label.
        fonts.isPremium = PremiumManager.getInstance().isPremium();
        // Each test gets a fresh FontFragment as the repository, so no state from an earlier test
        // carries over.
        fonts.fontRepository = new FontFragment();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the helper
        // waits before it dereferences the holder.
        StandInServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first font row of the first family card, once the opened card is laid out (a change makes a new card). */
    private static View firstFontOfFirstFamily(FontDownloadFragment myFonts) {
        // Each step returns null instead of waiting, so the whole method can serve as an idleUntil
        // condition and be called again until the nested list is ready.
        RecyclerView.ViewHolder card = myFonts.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView fonts = card == null ? null : card.itemView.findViewById(R.id.childRecyclerView);
        // The attachment check skips the inner list of a card that was just replaced; a change
        // builds a new card, and the old one is detached.
        RecyclerView.ViewHolder font = fonts != null && fonts.isAttachedToWindow() ? fonts.findViewHolderForAdapterPosition(0) : null;
        return font == null ? null : font.itemView;
    }

    private static <T> T shownTab(ObFontMainActivity activity, Class<T> type) {
        // Selecting a tab can swap the fragment after select() returns, so the helper polls the
        // host container until a fragment of the requested type is there.
        StandInServer.idleUntil(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment));
    }

    /**
     * Row 0 is the free catalog 41, Sans, and row 1 is the paid catalog 42, Script, which is the
     * layout the label assertions expect.
     */
    private static final String CATALOGS = "{\"code\":200,\"data\":{\"result\":[{\"catalog_id\":41,\"name\":\"Sans\","
            + "\"is_free\":1},{\"catalog_id\":42,\"name\":\"Script\",\"is_free\":0}],\"is_next_page\":false}}";

    private static String fontsOfSans() {
        return "{\"code\":200,\"data\":{\"catalog_id\":41,\"name\":\"Sans\",\"font_list\":[{\"font_id\":7,\"catalog_id\":41,"
                + "\"font_name\":\"Test Sans\",\"font_file\":\"TestSans.ttf\",\"font_url\":\""
                + System.getProperty("content_base_url") + "fonts/TestSans.ttf\"}]}}";
    }

    @Test
    public void fontsTabListsTheCatalogsAndADownloadedFontIsReturnedFromMyFonts() {
        server.reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok-font\"}}")
                .reply("getCatalogsByTypeInWebp", 200, CATALOGS)
                .reply("getAllFontsByCatalogId", 200, fontsOfSans())
                .reply("TestSans.ttf", 200, "font-bytes");
        // setup() takes the activity through create, start and resume, so the tabs exist right
        // away.
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();

        activity.tabLayout.getTabAt(1).select();
        ObFontCategoryFragment catalogs = shownTab(activity, ObFontCategoryFragment.class);
        StandInServer.idleUntil(() -> catalogs.adapter != null && catalogs.adapter.getItemCount() == 2);
        // The catalog request carries the session token from the guest login reply as a Bearer
        // header.
        assertEquals("Bearer tok-font", server.calls("getCatalogsByTypeInWebp").get(0).authorization());
        // A free user: the paid catalog carries the PRO label, the free one the FREE label.
        assertEquals(View.VISIBLE, row(catalogs.recyclerView, 1).findViewById(R.id.proLabel).getVisibility());
        assertEquals(View.VISIBLE, row(catalogs.recyclerView, 0).findViewById(R.id.freeLabel).getVisibility());
        assertEquals(View.GONE, row(catalogs.recyclerView, 0).findViewById(R.id.proLabel).getVisibility());

        row(catalogs.recyclerView, 0).performClick();
        // A downloaded font is stored under fontBaseUrl, in a folder named after its catalog id,
        // here 41.
        File font = new File(FontManager.fontBaseUrl + "/41/TestSans.ttf");
        // The test waits for the stored list to name the file and for the fragment's task to
        // finish, so the download and its bookkeeping are both done.
        StandInServer.idleUntil(() -> PremiumManager.getInstance().getFontListJson().contains("41/TestSans.ttf") && !catalogs.taskRunning);
        assertTrue(server.calls("getAllFontsByCatalogId").get(0).body().contains("\"catalog_id\":41"));

        activity.tabLayout.getTabAt(0).select();
        FontDownloadFragment myFonts = shownTab(activity, FontDownloadFragment.class);
        StandInServer.idleUntil(() -> myFonts.adapter != null && myFonts.adapter.getItemCount() == 1);
        // The click opens the family card, which builds its inner font list; clicking that list's
        // first font ends the picker.
        row(myFonts.recyclerView, 0).performClick();
        StandInServer.idleUntil(() -> firstFontOfFirstFamily(myFonts) != null);
        firstFontOfFirstFamily(myFonts).findViewById(R.id.container).performClick();
        StandInServer.idleUntil(activity::isFinishing);

        assertEquals(31122018, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("file://" + font.getPath(), result.getStringExtra("FONT_PATH"));
        assertEquals(41, result.getIntExtra("FONT_FAMILY_ID", 0));
    }

    private static String family(int id, String name) {
        // The id serves as both catalog id and font id, and font_url is relative, so these
        // families are only used for listing and are never downloaded.
        return "{\"catalog_id\":" + id + ",\"name\":\"" + name + "\",\"is_free\":1,\"font_list\":[{\"font_id\":" + id
                + ",\"catalog_id\":" + id + ",\"font_name\":\"" + name + "\",\"font_file\":\"" + name + ".ttf\",\"font_url\":\"fonts/"
                + name + ".ttf\"}]}";
    }

    @Test
    public void myFontsListsADownloadedFamilyOnceBesideSeveralOfflineFamilies() {
        // Serif (1) and Mono (2) count as offline families, while the stored list also contains
        // the downloaded Sans (41).
        FontManager.getInstance().offlineFontJson = "{\"code\":200,\"data\":{\"result\":[" + family(1, "Serif") + "," + family(2, "Mono") + "]}}";
        PremiumManager.getInstance().setFontListJson("{\"code\":200,\"data\":{\"result\":[" + family(41, "Sans") + ","
                + family(1, "Serif") + "," + family(2, "Mono") + "]}}");
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        activity.tabLayout.getTabAt(0).select();
        FontDownloadFragment myFonts = shownTab(activity, FontDownloadFragment.class);
        StandInServer.idleUntil(() -> myFonts.adapter != null && myFonts.adapter.getItemCount() > 0);

        // My Fonts shows exactly one row, Sans, so the offline families that are also in the
        // stored list are left out, and Sans is not duplicated.
        assertEquals(1, myFonts.adapter.getItemCount());
        assertEquals("Sans", myFonts.fontList.get(0).getName());
    }

    @Test
    public void freeTabAnnouncesEveryNewFamilyOfAReplyAsAnInsertedRow() {
        server.reply("doLoginForGuest", 200, "{\"data\":{\"session_token\":\"tok-font\"}}")
                .reply("getCatalogsByTypeInWebp", 500, "{}")
                .reply("getCatalogsByTypeInWebp", 200, CATALOGS);
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        activity.tabLayout.getTabAt(2).select();
        FreeFontFragment free = shownTab(activity, FreeFontFragment.class);
        StandInServer.idleUntil(() -> free.errorView.getVisibility() == View.VISIBLE);
        List<String> inserted = new ArrayList<>();
        // The observer is registered after the error, so it records only the insertions caused by
        // the retry. A notifyDataSetChanged would call onChanged instead and leave the list empty.
        free.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });

        // Retrying from the error view brings two families at once.
        free.errorView.performClick();
        StandInServer.idleUntil(() -> free.adapter.getItemCount() == 2);
        // "0+2" means one range insertion of two rows starting at position 0, not two separate
        // single-row insertions.
        assertEquals(List.of("0+2"), inserted);
        assertEquals(View.GONE, free.errorView.getVisibility());
    }

    @Test
    public void anExpiredTokenIsRenewedFromTheReplyAndTheFontDownloadRetried() {
        // The preset token skips the guest login, and every font request starts out with
        // "tok-old".
        FontManager.getInstance().authToken = "tok-old";
        // The new token comes in the cause field of the 401 reply.
        server.reply("getCatalogsByTypeInWebp", 200, CATALOGS)
                .reply("getAllFontsByCatalogId", 401, "{\"code\":401,\"message\":\"expired\",\"cause\":\"tok-new\"}")
                .reply("getAllFontsByCatalogId", 401, "{\"code\":401,\"message\":\"expired\",\"cause\":\"tok-new\"}") // Volley's retry
                .reply("getAllFontsByCatalogId", 200, fontsOfSans())
                .reply("TestSans.ttf", 200, "font-bytes");
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        activity.tabLayout.getTabAt(1).select();
        ObFontCategoryFragment catalogs = shownTab(activity, ObFontCategoryFragment.class);
        row(catalogs.recyclerView, 0).performClick();
        StandInServer.idleUntil(() -> PremiumManager.getInstance().getFontListJson().contains("41/TestSans.ttf") && !catalogs.taskRunning);

        // Call 0 is the first try and call 1 is Volley's retry; both still carry the old token.
        // Only call 2, made after the renewal, uses the new one.
        assertEquals("Bearer tok-old", server.calls("getAllFontsByCatalogId").get(1).authorization());
        assertEquals("Bearer tok-new", server.calls("getAllFontsByCatalogId").get(2).authorization());
        // The renewed token is kept on FontManager for later requests.
        assertEquals("tok-new", FontManager.getInstance().authToken);
    }

    @Test
    public void searchOpensFromThePickerAndATagSearchesTheCatalogs() throws IOException {
        FontManager.getInstance().authToken = "tok-search";
        server.reply("getSearchTagBySubCategoryId", 200, "{\"code\":200,\"data\":{\"tag_list\":[{\"id\":3,\"tag_name\":\"wedding\"}],"
                        + "\"is_next_page\":false}}")
                .reply("searchCatalogBySubCategoryId", 200, "{\"code\":200,\"data\":{\"result\":[{\"catalog_id\":51,\"name\":\"Vows\","
                        + "\"is_free\":1,\"font_list\":[]}],\"is_next_page\":false}}");
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        picker.findViewById(R.id.btnSearchFont).performClick();
        // getNextStartedActivity consumes the recorded intent, which then starts the search screen
        // as its own activity.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ObFontBaseFragmentActivity.class.getName(), intent.getComponent().getClassName());

        ObFontBaseFragmentActivity search = Robolectric.buildActivity(ObFontBaseFragmentActivity.class, intent).setup().get();
        RecyclerView tags = search.findViewById(R.id.tagsRecyclerView);
        RecyclerView results = search.findViewById(R.id.listAllFont);
        row(tags, 0).performClick();
        // The test waits for both the request and the bound result, since a call can be recorded
        // before its reply reaches the adapter.
        StandInServer.idleUntil(() -> !server.calls("searchCatalogBySubCategoryId").isEmpty() && results.getAdapter().getItemCount() == 1);

        String body = server.calls("searchCatalogBySubCategoryId").get(0).body();
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"search_category\":\"wedding\"") && body.contains("\"sub_category_id\":6"));
        assertEquals("Bearer tok-search", server.calls("searchCatalogBySubCategoryId").get(0).authorization());
        // Searching by a tag also adds the tag to the recent search history.
        assertTrue(PremiumManager.getInstance().getRecentHistoryList().contains("wedding"));
    }

    @Test
    public void helpButtonLeadsToTheTutorialVideo() {
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        picker.findViewById(R.id.btnFontHelp).performClick();
        ObFontBaseFragmentActivity help = Robolectric.buildActivity(ObFontBaseFragmentActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        // The help rows: three keyboards, then the tutorial video.
        ((ViewGroup) help.getHostedFragment().getView()).getChildAt(3).performClick();

        ObFontBaseFragmentActivity video = Robolectric.buildActivity(ObFontBaseFragmentActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        ObFontTutorialVideoFragment page = (ObFontTutorialVideoFragment) video.getHostedFragment();
        assertEquals(video.getString(R.string.ob_font_tutorial_video), video.toolbarTitle.getText().toString());
        // Only the start of the URL is checked, so the test does not depend on which video is
        // loaded.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://www.youtube.com/"));
    }

    @Test
    public void aFontFileChosenOnCustomIsImportedIntoTheFontList() throws IOException {
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        activity.tabLayout.getTabAt(3).select();
        CustomFontFragment custom = shownTab(activity, CustomFontFragment.class);
        custom.getView().findViewById(R.id.btnAddCustomFont).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Accept
        StandInServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File font = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Party_Script.ttf");
        Files.write(font.toPath(), "font-bytes".getBytes(StandardCharsets.US_ASCII));
        // receiveResult hands the chooser's result back to the activity, as if the user had picked
        // the file written above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        File imported = new File(FontManager.fontBaseUrl + "/22071995/Party_Script.ttf");
        StandInServer.idleUntil(() -> PremiumManager.getInstance().getFontListJson().contains("22071995/Party_Script.ttf"));
        // Equal lengths show that the full content was copied into the font folder, not just that
        // a file was created there.
        assertEquals(font.length(), imported.length());
    }
}
