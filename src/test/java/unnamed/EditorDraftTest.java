/*
 * Checks that an edit in the editor is stored as a draft row, read back through DataManager. It
 * also checks that leaving with Discard removes that row and closes the editor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ui.view.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** J6 drafts: each change is kept in tbl_re_edit (My Designs); Discard on leaving deletes that draft. */
@RunWith(RobolectricTestRunner.class)
public class EditorDraftTest {

    @Test
    public void changeIsSavedAsDraftAndDiscardDeletesIt() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        DataManager drafts = new DataManager(RuntimeEnvironment.getApplication());

        EditorHarness.drag(layer, layer.getAllSticker().get(0), EditorHarness.scale(layer, design), 30, 40);
        // Saving happens asynchronously. The wait holds until the editor has an id, exactly one
        // row exists and that row already has the dragged x of 10 + 30 = 40; a row saved before
        // the drag landed would otherwise fail the later checks.
        EditorHarness.idleUntil(() -> {
            List<TemplateJson> rows = drafts.loadItems();
            return editor.reEditId != -1 && rows.size() == 1 && Math.abs(rows.get(0).getStickerJson().get(0).getXPos() - 40f) < 0.5f;
        });
        TemplateJson saved = drafts.loadItems().get(0);
        // The row's id must match the editor's reEditId, and its y must be 20 + 40 = 60.
        assertEquals(editor.reEditId, saved.getReEdit_Id().intValue());
        assertEquals(60f, saved.getStickerJson().get(0).getYPos(), 0.5f);
        assertEquals("Party", saved.getTextJson().get(0).getText());

        editor.requireActivity().onBackPressed();
        EditorHarness.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Discard", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button is Discard; pressing it must both delete the row and finish the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorHarness.idle();
        assertTrue(drafts.loadItems().isEmpty());
        assertTrue(editor.requireActivity().isFinishing());
    }
}
