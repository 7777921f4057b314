package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: a text typed in the text dialog lands on the canvas, opens the text panel and is one undo step; a text
 * panel edit (opacity) reaches the design JSON and the saved draft, and undo restores it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditTest {

    @Test
    public void addedTextShowsAndUndoRemovesIt() throws Exception {
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        StickerView texts = editor.textStickerView;
        FragmentManager fragments = editor.requireActivity().getSupportFragmentManager();

        editor.addTextButton.performClick();
        EditorHarness.idle();
        EditTextPickerDialog dialog = (EditTextPickerDialog) fragments.findFragmentByTag(EditTextPickerDialog.class.getName());
        dialog.textInput.setText("Hello");
        dialog.okButton.performClick();
        EditorHarness.idle();

        assertEquals(2, texts.getStickerCount());
        assertEquals("Hello", ((TextSticker) texts.getAllSticker().get(1)).text);
        assertNotNull(fragments.findFragmentByTag(TextEditorFragment.class.getName()));
        EditorHarness.idleUntil(() -> editor.templates.size() == 2);
        assertEquals("Hello", editor.template.getTextJson().get(1).getText());

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertEquals(1, texts.getStickerCount());
        assertEquals("Party", ((TextSticker) texts.getAllSticker().get(0)).text);
    }

    @Test
    public void opacityEditIsKeptInTheDraftAndUndone() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView texts = editor.textStickerView;
        float[] centre = texts.getAllSticker().get(0).getMappedCenter();

        EditorHarness.tap(texts, EditorHarness.scale(texts, design), centre[0], centre[1]);
        EditorHarness.idle();
        EditorHarness.idleUntil(() -> editor.templates.size() == 2 && editor.reEditId != -1);
        TextEditorFragment panel = (TextEditorFragment) editor.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditorFragment.class.getName());
        panel.viewPager.setCurrentItem(7);
        EditorHarness.idle();
        OpacityFragment opacity = (OpacityFragment) panel.pagerAdapter.fragments.get(7);
        opacity.portraitSeekBar.setProgress(40);
        opacity.onStopTrackingTouch(opacity.portraitSeekBar);
        assertEquals(40, texts.getAllSticker().get(0).opacity);
        DataManager drafts = new DataManager(editor.requireContext());
        EditorHarness.idleUntil(() -> editor.template.getTextJson().get(0).getOpacity() == 40
                && drafts.loadItems().size() == 1 && drafts.loadItems().get(0).getTextJson().get(0).getOpacity() == 40);

        editor.undoButton.performClick();
        EditorHarness.idle();
        assertEquals(100, texts.getAllSticker().get(0).opacity);
        assertEquals("Party", ((TextSticker) texts.getAllSticker().get(0)).text);
    }
}
