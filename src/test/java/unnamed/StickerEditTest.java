package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;

import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** J10: a tapped sticker opens its settings panel; Delete and Copy there are each one undo step. */
@RunWith(RobolectricTestRunner.class)
public class StickerEditTest {

    /** Taps the design's sticker and returns the settings panel that opens. */
    private static MyArtFragment openPanel(EditorFragment editor, TemplateJson design, String image) {
        StickerView layer = editor.stickerView;
        EditorHarness.tap(layer, EditorHarness.scale(layer, design), 30, 40);
        EditorHarness.idle();
        MyArtFragment panel = (MyArtFragment) editor.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(MyArtFragment.class.getName());
        assertNotNull("sticker panel", panel);
        assertEquals(image, panel.logoSticker.getStickerImage());
        return panel;
    }

    /** The panel's page of the given type. */
    private static <T> T page(MyArtFragment panel, Class<T> type) {
        T found = null;
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                found = type.cast(page);
            }
        }
        return found;
    }

    @Test
    public void tapOpensPanelDeleteIsUndone() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        String image = layer.getAllSticker().get(0).stickerImage;
        StickerEditFragment edit = page(openPanel(editor, design, image), StickerEditFragment.class);

        assertEquals("Delete", edit.button(4).getText().toString());
        edit.button(4).performClick();
        assertEquals(0, layer.getStickerCount());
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
        StickerEditFragment edit = page(openPanel(editor, design, layer.getAllSticker().get(0).stickerImage), StickerEditFragment.class);

        assertEquals("Copy", edit.button(3).getText().toString());
        edit.button(3).performClick();
        assertEquals(2, layer.getStickerCount());
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertEquals(2, editor.template.getStickerJson().size());

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertEquals(1, layer.getStickerCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropOnThePanelReplacesTheStickersImage() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView layer = editor.stickerView;
        MyArtFragment panel = openPanel(editor, design, layer.getAllSticker().get(0).stickerImage);
        panel.tabLayout.getTabAt(3).select();
        EditorHarness.idle();
        page(panel, StickerCropFragment.class).getView().findViewById(R.id.btnCrop).performClick();

        String cropped = UCrop.getOutput(EditorHarness.cropStarted(editor.requireActivity())).toString();
        EditorHarness.idleUntil(() -> layer.getAllSticker().get(0).stickerImage.equals(cropped));
        assertEquals(1, layer.getStickerCount());
        assertTrue(cropped, new File(cropped.substring(7)).length() > 0);
    }
}
