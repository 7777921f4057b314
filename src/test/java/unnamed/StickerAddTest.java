/*
 * Covers two ways of adding a sticker in the editor, both ending in a result delivered back to the
 * editor's activity. The Graphics entry starts the sticker screen for a result, and its img_path
 * comes back as a new selected sticker. The add-image dialog's second choice starts a content
 * picker, and the returned file URI becomes a sticker. The first test also checks that the
 * addition reaches the design JSON and that one undo removes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.invitationcardmaker.videomaker.R;

import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.view.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** J9: Graphics opens the sticker screen; its img_path comes back as a new selected sticker, one undo step. */
@RunWith(RobolectricTestRunner.class)
public class StickerAddTest {

    @Test
    public void pickedGraphicIsAddedAndRecorded() throws Exception {
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        StickerView layer = editor.stickerView;

        // bottomLayout is the Graphics entry. The intent it starts carries a bundle with
        // logo_sticker_type 1 under request code 1712, and receiveResult matches the reply to this
        // intent.
        editor.bottomLayout.performClick();
        ShadowActivity host = shadowOf(editor.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1712, started.requestCode);
        assertEquals(1, started.intent.getBundleExtra("bundle").getInt("logo_sticker_type"));

        String path = "file://" + EditorHarness.png("graphic.png", 30, 30).getAbsolutePath();
        host.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("img_path", path));
        // The design starts with one sticker and the new one loads asynchronously, so the test
        // idles until there are two. The sticker panel fragment then opens, and a second template
        // snapshot marks one undo step.
        EditorHarness.idleUntil(() -> layer.getStickerCount() == 2);
        assertEquals(path, layer.getCurrentSticker().stickerImage);
        assertNotNull(editor.requireActivity().getSupportFragmentManager().findFragmentByTag(MyArtFragment.class.getName()));
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertEquals(2, editor.template.getStickerJson().size());

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertEquals(1, layer.getStickerCount());
    }

    @Test
    public void imageChosenFromTheDeviceIsAddedAsASticker() throws Exception {
        EditorHarness.grant(Manifest.permission.CAMERA);
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        StickerView layer = editor.stickerView;

        editor.requireView().findViewById(R.id.btnAddImage).performClick();
        EditorHarness.idle();
        // The dialog's second item starts an ACTION_GET_CONTENT pick, whose reply carries the
        // photo's file URI as data.
        EditorHarness.chooseInDialog(1); // Choose Image
        ShadowActivity host = shadowOf(editor.requireActivity());
        Intent pick = host.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = EditorHarness.png("photo.png", 30, 20);
        host.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        EditorHarness.idleUntil(() -> layer.getStickerCount() == 2);
        assertEquals("file://" + photo.getPath(), layer.getCurrentSticker().stickerImage);
    }
}
