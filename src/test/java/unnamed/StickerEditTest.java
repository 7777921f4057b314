/*
 * Checks the sticker settings panel against the editor's sticker layer, the design JSON and the
 * undo stack. Each test opens the editor on the harness design, which holds one sticker, and opens
 * a panel page by tapping that sticker. It presses a button, waits for a new snapshot in
 * editor.templates, then undoes and inspects the layer. The crop test runs with native graphics,
 * so a real cropped image file is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.invitationcardmaker.videomaker.R;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * J10: a tapped sticker opens its settings panel; Delete and Copy there are each one undo step; undo
 * of Rotate keeps an earlier Flip, and undo of Flip takes it back; Crop there replaces the sticker's image.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerEditTest {

    /** Taps the design's sticker and returns the "Edit" page of the settings panel that opens. */
    private static StickerEditFragment openPanel(EditorFragment editor, TemplateJson design, String image) {
        // The panel's parent MyArtFragment must hold the tapped sticker, matched by its image, so
        // later buttons act on the right one.
        StickerEditFragment edit = EditorHarness.stickerPanelPage(editor, design, StickerEditFragment.class);
        assertNotNull("sticker panel", edit);
        assertEquals(image, ((MyArtFragment) edit.getParentFragment()).logoSticker.getStickerImage());
        return edit;
    }

    @Test
    public void tapOpensPanelDeleteIsUndone() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        String image = layer.getAllSticker().get(0).stickerImage;
        StickerEditFragment edit = openPanel(editor, design, image);

        // Buttons are reached by index; checking the label first confirms index 4 is still Delete
        // before it is clicked.
        assertEquals("Delete", edit.button(4).getText().toString());
        edit.button(4).performClick();
        assertEquals(0, layer.getStickerCount());
        // The deletion is recorded asynchronously: the snapshot list grows from one to two.
        // Waiting for it ensures undo has a step to go back to.
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertTrue(editor.template.getStickerJson().isEmpty());

        editor.undoButton.performClick();
        EditorHarness.idleUntil(() -> layer.getStickerCount() == 1);
        assertEquals(image, layer.getAllSticker().get(0).stickerImage);
    }

    @Test
    public void copyFromThePanelIsOneUndoStep() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        StickerEditFragment edit = openPanel(editor, design, layer.getAllSticker().get(0).stickerImage);

        assertEquals("Copy", edit.button(3).getText().toString());
        edit.button(3).performClick();
        // The copy appears in the layer at once, while its snapshot follows asynchronously.
        assertEquals(2, layer.getStickerCount());
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertEquals(2, editor.template.getStickerJson().size());

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertEquals(1, layer.getStickerCount());
    }

    @Test
    public void undoOfRotateKeepsTheFlipAndUndoOfFlipTakesItBack() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        StickerEditFragment edit = openPanel(editor, design, layer.getAllSticker().get(0).stickerImage);

        assertEquals("Flip", edit.button(1).getText().toString());
        // Flip and then Rotate (index 2) are each recorded as their own snapshot, taking the list
        // to sizes 2 and 3.
        edit.button(1).performClick();
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        edit.button(2).performClick();
        EditorHarness.idleUntil(() -> editor.templates.size() == 3);

        editor.undoButton.performClick();
        EditorHarness.idle();
        Sticker sticker = layer.getAllSticker().get(0);
        // One undo brings the angle back to within half a degree of 0 while the earlier flip
        // stays. A second undo then clears the flip.
        assertEquals(0.0, sticker.getMatrixAngle(sticker.matrix), 0.5);
        assertTrue(sticker.flipped);

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertFalse(layer.getAllSticker().get(0).flipped);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropOnThePanelReplacesTheStickersImage() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        // Opens the Crop page instead of the Edit page. UCrop.getOutput reads the output URI from
        // what cropStarted returns, and the sticker's image must change to that URI.
        StickerCropFragment crop = EditorHarness.stickerPanelPage(editor, design, StickerCropFragment.class);
        crop.requireView().findViewById(R.id.btnCrop).performClick();

        String cropped = UCrop.getOutput(EditorHarness.cropStarted(editor.requireActivity())).toString();
        EditorHarness.idleUntil(() -> layer.getAllSticker().get(0).stickerImage.equals(cropped));
        assertEquals(1, layer.getStickerCount());
        assertTrue(cropped, new File(cropped.substring(7)).length() > 0);
    }
}
