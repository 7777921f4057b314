/*
 * Opens EditActivity, the template screen before the editor, with its JSON either passed in the
 * intent or fetched from the server by json id, and checks what its Edit button starts. The open
 * helper builds the activity and idles the main looper so posted work has run. The edit helper
 * clicks Edit and returns the next started intent, or null when nothing was started. Tests cover
 * the free, fetched and PRO cases and swapping the background for a picked video.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testsupport.StandInServer;
import unnamed.PremiumManager;
import unnamed.EditorHarness;
import unnamed.MediaFixture;
import unnamed.TemplateJson;

/**
 * J3: a template opens in the editor with its JSON (given, or fetched by json id with the session token); a PRO
 * template stays locked for a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * A minimal offline template: json id 5, 100 by 200, a white background with no image, and one
     * text layer reading "Party".
     */
    private static final String JSON = "{\"json_id\":5,\"width\":100,\"height\":200,\"is_offline\":1,"
            + "\"background_json\":{\"background_color\":\"#FFFFFF\",\"background_image\":\"\"},"
            + "\"text_json\":[{\"text\":\"Party\",\"xPos\":10,\"yPos\":10,\"size\":12,\"color\":\"#000000\"}]}";

    /**
     * The is_free extra decides the lock: 1 opens freely, 0 needs a purchase.
     */
    private static EditActivity open(int isFree) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("json_obj", JSON).putExtra("json_id", 5).putExtra("is_free", isFree)
                .putExtra("sample_width", 100f).putExtra("sample_height", 200f);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent edit(EditActivity activity) {
        activity.findViewById(R.id.btnEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns null when Edit started nothing, which the locked case
        // relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeTemplateOpensInTheEditor() {
        EditActivity activity = open(1);
        assertEquals(View.GONE, activity.findViewById(R.id.layLocked).getVisibility());
        Intent started = edit(activity);
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("bundle");
        TemplateJson template = (TemplateJson) bundle.getSerializable("json_obj");
        assertEquals(5, (int) template.getJsonId());
        assertEquals("Party", template.getTextJson().get(0).getText());
        // A new design goes to the editor with re_edit_id -1, and EditActivity finishes itself
        // once it has started the editor.
        assertEquals(-1, bundle.getInt("re_edit_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineTemplateIsFetchedByItsJsonId() throws Exception {
        StandInServer server = StandInServer.get().reply("getJsonData", 200, "{\"code\":200,\"data\":{\"json_list\":[" + JSON + "]}}");
        PremiumManager.getInstance().setSessionToken("tok");
        // No json_obj extra is given, so the activity must fetch the template by its json id using
        // the stored token.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("json_id", 5).putExtra("is_free", 1);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> activity.templateJson != null);
        StandInServer.Call call = server.calls("getJsonData").get(0);
        assertEquals("Bearer tok", call.authorization());
        // The request body is JSON whose json_id field is 5.
        assertEquals(5, JsonParser.parseString(call.body()).getAsJsonObject().get("json_id").getAsInt());
        TemplateJson template = (TemplateJson) edit(activity).getBundleExtra("bundle").getSerializable("json_obj");
        assertEquals("Party", template.getTextJson().get(0).getText());
    }

    @Test
    public void proTemplateStaysLockedUntilPurchased() {
        EditActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layLocked).getVisibility());
        assertNull(edit(activity));

        PremiumManager.getInstance().setPurchased(true);
        // After the purchase, a fresh activity is opened, and this one shows no lock.
        activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.layLocked).getVisibility());
        assertEquals(EditorActivity.class.getName(), edit(activity).getComponent().getClassName());
    }

    @Test
    public void changeVideoMakesThePickedVideoTheBackground() throws Exception {
        // Picking a video needs the media-video permission, granted before the button is pressed.
        EditorHarness.grant(Manifest.permission.READ_MEDIA_VIDEO);
        EditActivity activity = open(1);
        activity.findViewById(R.id.btnChangeVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());

        File video = MediaFixture.video("party.mp4", 1, 64, 64, false);
        // The picker result is a file URI of a generated video, and the activity writes it into
        // the template as the background image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        StandInServer.idleUntil(() -> !activity.templateJson.getBackgroundJson().getBackgroundImage().isEmpty());
        assertEquals("file://" + video.getPath(), activity.templateJson.getBackgroundJson().getBackgroundImage());
        activity.findViewById(R.id.btnEdit).performClick();
        // Edit is clicked without the edit helper, and the wait is for a started intent to appear,
        // so the updated template is what reaches the editor.
        StandInServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        TemplateJson template = (TemplateJson) shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getSerializable("json_obj");
        assertEquals("file://" + video.getPath(), template.getBackgroundJson().getBackgroundImage());
    }
}
