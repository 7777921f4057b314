package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: a text typed in the text dialog lands on the canvas, opens the text panel and is one undo step; a text
 * panel edit (opacity) reaches the design JSON and the saved draft, and undo restores it; a quote picked from
 * the text dialog's quote list becomes the text; the panel's app-fonts page sets the text's font.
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

    /** Taps the design's text, which opens the text panel, and returns the panel. */
    private static TextEditorFragment textPanel(EditorFragment editor, TemplateJson design) {
        StickerView texts = editor.textStickerView;
        float[] centre = texts.getAllSticker().get(0).getMappedCenter();
        EditorHarness.tap(texts, EditorHarness.scale(texts, design), centre[0], centre[1]);
        EditorHarness.idle();
        return (TextEditorFragment) editor.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditorFragment.class.getName());
    }

    @Test
    public void opacityEditIsKeptInTheDraftAndUndone() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerView texts = editor.textStickerView;

        TextEditorFragment panel = textPanel(editor, design);
        EditorHarness.idleUntil(() -> editor.templates.size() == 2 && editor.reEditId != -1);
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

    private static View row(RecyclerView list, int position) {
        EditorHarness.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void quotePickedInTheTextDialogBecomesTheText() throws Exception {
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        FragmentActivity activity = editor.requireActivity();
        editor.addTextButton.performClick();
        EditorHarness.idle();
        EditTextPickerDialog dialog = (EditTextPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(EditTextPickerDialog.class.getName());

        dialog.getView().findViewById(R.id.btnQuotes).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        BaseFragmentActivity picker = Robolectric.buildActivity(BaseFragmentActivity.class, pick).setup().get();
        RecyclerView quotes = ((QuoteCategoryData) picker.getHostedFragment()).recyclerView;
        // Categories come closed; the second one (Wedding) opens under its header.
        row(quotes, 1).performClick();
        row(quotes, 2).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditorHarness.idle();
        assertEquals("Two hearts, one love, and you are invited.", dialog.textInput.getText().toString());

        dialog.okButton.performClick();
        EditorHarness.idle();
        assertEquals("Two hearts, one love, and you are invited.", ((TextSticker) editor.textStickerView.getAllSticker().get(1)).text);
    }

    @Test
    public void appFontsPageSetsTheFontOfTheText() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        TextEditorFragment panel = textPanel(editor, design);

        panel.tabLayout.getTabAt(10).select();
        TextControlFragment fonts = (TextControlFragment) panel.pagerAdapter.fragments.get(10);
        EditorHarness.idleUntil(() -> fonts.recyclerView.getLayoutManager() != null);
        row(fonts.recyclerView, 1).performClick();

        TextSticker text = (TextSticker) editor.textStickerView.getAllSticker().get(0);
        assertEquals(fonts.fontList.get(1).path, text.fontName);
        assertSame(fonts.fontList.get(1).typeface, text.textPaint.getTypeface());
    }
}
