/*
 * Checks the editor's sticker layer and its undo history on the small design from EditorHarness,
 * whose one 40 x 40 sticker starts at (10, 20). Each test moves or taps the sticker through real
 * touch events scaled from design units. It then waits until editor.templates holds the new
 * history entry and reads the sticker's position back in design units. editor.templates starts
 * with the loaded design as its only entry, so its size tells how many changes are kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ui.view.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: the editor canvas shows the design's layers; a dragged sticker moves, undo/redo replay it, lock freezes it;
 * the history never undoes the loaded design and a new change drops the redo steps; the toolbar's Copy
 * places the copy beside the sticker as one undo step.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorCanvasTest {

    @Test
    public void dragUndoRedoAndLock() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        assertEquals(1, layer.getStickerCount());
        assertEquals(1, editor.textStickerView.getStickerCount());
        // scale is layer pixels per design unit, the layer width over the design width of 100;
        // drags and taps multiply by it.
        float scale = EditorHarness.scale(layer, design);

        EditorHarness.drag(layer, layer.getAllSticker().get(0), scale, 30, 40);
        // The history entry is added after the gesture, so the test waits for a second entry
        // instead of idling once; dragging by (30, 40) from (10, 20) gives (40, 60).
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertPosition(layer, 40, 60);

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertPosition(layer, 10, 20);

        editor.redoButton.performClick();
        EditorHarness.idle();
        assertPosition(layer, 40, 60);

        editor.lockButton.performClick();
        Sticker locked = layer.getAllSticker().get(0);
        EditorHarness.drag(layer, locked, scale, 20, 0);
        assertPosition(layer, 40, 60);
        assertSame(locked, layer.getAllSticker().get(0));
        // A zero width would make scale zero and every drag a no-op, so the lock check above would
        // pass without testing anything.
        assertNotEquals(0, layer.getWidth());
    }

    @Test
    public void loadedDesignIsNotUndoneAndANewChangeDropsRedo() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        float scale = EditorHarness.scale(layer, design);

        EditorHarness.drag(layer, layer.getAllSticker().get(0), scale, 30, 40);
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        editor.undoButton.performClick();
        EditorHarness.idle();
        assertTrue(editor.redoButton.isEnabled());
        // After the undo the sticker is back at (10, 20). Dragging by (0, 50) replaces the undone
        // entry, so the size is 2 again and redo has nothing left.
        EditorHarness.drag(layer, layer.getAllSticker().get(0), scale, 0, 50);
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        EditorHarness.idle();
        assertFalse(editor.redoButton.isEnabled());
        editor.redoButton.performClick();
        EditorHarness.idle();
        // The disabled redo changes nothing, so the sticker stays at (10, 20) + (0, 50) = (10,
        // 70).
        assertPosition(layer, 10, 70);

        editor.undoButton.performClick();
        // There are two undos with only one change kept, so the second must stop at the loaded
        // design and leave one entry.
        editor.undoButton.performClick();
        EditorHarness.idle();
        assertPosition(layer, 10, 20);
        assertEquals(1, editor.templates.size());
    }

    @Test
    public void toolbarCopyLandsBesideTheStickerAndIsOneUndoStep() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        // (30, 40) is the sticker's centre, (10 + 40 / 2, 20 + 40 / 2), so the tap selects it for
        // the toolbar.
        EditorHarness.tap(layer, EditorHarness.scale(layer, design), 30, 40);
        EditorHarness.idle();

        editor.addStickerButton.performClick();
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertEquals(2, layer.getStickerCount());
        float[] copy = layer.getAllSticker().get(1).getPosition();
        // The copy is shifted from (10, 20) by the same amount on both axes, and by more than 5
        // units, so it sits beside the original rather than on it.
        assertEquals(copy[0] - 10, copy[1] - 20, 0.5f);
        assertTrue(copy[0] > 15);
        assertEquals(2, editor.template.getStickerJson().size());

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertPosition(layer, 10, 20);
    }

    private static void assertPosition(StickerView layer, float x, float y) {
        assertEquals(1, layer.getStickerCount());
        float[] position = layer.getAllSticker().get(0).getPosition();
        assertEquals(x, position[0], 0.5f);
        assertEquals(y, position[1], 0.5f);
    }
}
