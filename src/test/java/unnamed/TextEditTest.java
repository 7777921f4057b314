/*
 * Covers the editor's text tools: adding a text through the text dialog, and the pages of the text
 * panel opened by tapping the design's text. After each action, tests read back the TextSticker
 * fields, the design JSON, the saved drafts or the undo stack. Two helpers recur. openTextPage
 * taps the first text's centre and switches the panel's view pager to a page. slide feeds a seek
 * bar down, move and up touch events, so its listeners run as for a finger.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * J7: a text typed in the text dialog lands on the canvas, opens the text panel and is one undo step; a text
 * panel edit (opacity) reaches the design JSON and the saved draft, and undo restores it; the panel's
 * letter spacing, opacity (over a shadow) and colour swatches act on the selected text; a quote picked from
 * the text dialog's quote list becomes the text; the panel's app-fonts page sets the text's font.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditTest {

    @Test
    public void addedTextShowsAndUndoRemovesIt() throws Exception {
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        StickerView texts = editor.textStickerView;
        FragmentManager fragments = editor.requireActivity().getSupportFragmentManager();

        // The add-text button shows EditTextPickerDialog. Its OK places the typed text as a second
        // text sticker after the design's own "Party" and opens the text panel.
        editor.addTextButton.performClick();
        EditorHarness.idle();
        EditTextPickerDialog dialog = (EditTextPickerDialog) fragments.findFragmentByTag(EditTextPickerDialog.class.getName());
        dialog.textInput.setText("Hello");
        dialog.okButton.performClick();
        EditorHarness.idle();

        assertEquals(2, texts.getStickerCount());
        assertEquals("Hello", ((TextSticker) texts.getAllSticker().get(1)).text);
        assertNotNull(fragments.findFragmentByTag(TextEditorFragment.class.getName()));
        // Text JSON entries follow sticker order, so index 1 is the new text once the asynchronous
        // snapshot brings the list to two.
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
        OpacityFragment opacity = (OpacityFragment) openTextPage(editor, design, 7);
        // Both the second snapshot and an assigned reEditId are awaited before the edit, so a
        // draft exists to receive it.
        EditorHarness.idleUntil(() -> editor.templates.size() == 2 && editor.reEditId != -1);
        // setProgress from code never calls onStopTrackingTouch, so it is called by hand to make
        // the fragment apply the value.
        opacity.portraitSeekBar.setProgress(40);
        opacity.onStopTrackingTouch(opacity.portraitSeekBar);
        assertEquals(40, texts.getAllSticker().get(0).opacity);
        // DataManager reads the saved drafts. The wait needs exactly one draft whose first text
        // has opacity 40, and the design JSON updated to match.
        DataManager drafts = new DataManager(editor.requireContext());
        EditorHarness.idleUntil(() -> editor.template.getTextJson().get(0).getOpacity() == 40
                && drafts.loadItems().size() == 1 && drafts.loadItems().get(0).getTextJson().get(0).getOpacity() == 40);

        editor.undoButton.performClick();
        EditorHarness.idle();
        // Undo restores the design's opacity of 100 on the same text.
        assertEquals(100, texts.getAllSticker().get(0).opacity);
        assertEquals("Party", ((TextSticker) texts.getAllSticker().get(0)).text);
    }

    /** Taps the design's text and shows a page of the text panel that opens (3 Color, 5 Shadow, 7 Opacity, 8 Letter Spacing, 10 App Fonts). */
    private static Fragment openTextPage(EditorFragment editor, TemplateJson design, int page) {
        StickerView texts = editor.textStickerView;
        // The tap lands on the first text's mapped centre so that text is hit and its panel opens.
        float[] centre = texts.getAllSticker().get(0).getMappedCenter();
        EditorHarness.tap(texts, EditorHarness.scale(texts, design), centre[0], centre[1]);
        EditorHarness.idle();
        TextEditorFragment panel = (TextEditorFragment) editor.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditorFragment.class.getName());
        // Idling after switching lets the pager create the page before it is taken from the
        // adapter's fragments list at the same index.
        panel.viewPager.setCurrentItem(page);
        EditorHarness.idle();
        return (Fragment) panel.pagerAdapter.fragments.get(page);
    }

    /** A finger drawn along the seek bar from its start to the given fraction of its track. */
    private static void slide(SeekBar bar, float fraction) {
        // Touches run along the vertical middle. x is the fraction of the track between the
        // paddings; for example, width 200 with padding 10 on each side and fraction 0.5 gives 10
        // + 0.5 × 180 = 100.
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down at the track's start, moves to x and lifts there. Event times step
        // 50 ms from one uptime base, and each event is recycled after dispatch.
        float[] xs = {bar.getPaddingLeft(), x, x};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], xs[i], y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void letterSpacingSpreadsTheSelectedText() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        LetterSpacingFragment spacing = (LetterSpacingFragment) openTextPage(editor, design, 8);
        TextSticker text = (TextSticker) editor.textStickerView.getAllSticker().get(0);

        slide(spacing.portraitSeekBar, 0.5f);
        // The sticker keeps the progress unchanged as letterSpacing, and the paint gets 0.02 times
        // it; a progress of 50 gives 1.0.
        assertTrue(spacing.portraitSeekBar.getProgress() > 0);
        assertEquals(spacing.portraitSeekBar.getProgress(), text.letterSpacing, 0f);
        assertEquals(0.02f * text.letterSpacing, text.textPaint.getLetterSpacing(), 1e-4f);
    }

    @Test
    public void opacityKeepsTheTextShadow() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        ShadowFragment shadow = (ShadowFragment) openTextPage(editor, design, 5);
        TextSticker text = (TextSticker) editor.textStickerView.getAllSticker().get(0);
        // A shadow with a positive radius is set first, so the later opacity change can be checked
        // against it.
        slide(shadow.seekBar, 0.4f);
        float radius = text.shadowRadius;
        assertTrue(radius > 0);

        TextEditorFragment panel = (TextEditorFragment) shadow.getParentFragment();
        // Switching the same panel's pager reaches the opacity page while the same text stays
        // selected.
        panel.viewPager.setCurrentItem(7);
        EditorHarness.idle();
        OpacityFragment opacity = (OpacityFragment) panel.pagerAdapter.fragments.get(7);
        slide(opacity.portraitSeekBar, 0.6f);
        assertEquals(opacity.portraitSeekBar.getProgress(), text.opacity);
        assertEquals(radius, text.shadowRadius, 0f);
    }

    @Test
    public void colourSwatchColoursTheTextAndThePickerOffersThem() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        ColorFragment colours = (ColorFragment) openTextPage(editor, design, 3);
        TextSticker text = (TextSticker) editor.textStickerView.getAllSticker().get(0);

        colours.recyclerView.getChildAt(2).performClick();
        // The third bound swatch (child 2) sets the text colour to 0xFFF44336.
        assertEquals(0xFFF44336, text.color);

        // This button opens the colour picker dialog. Its adapter must offer the same colours as
        // the page, more than two of them.
        colours.hapticButton.performClick();
        EditorHarness.idle();
        PageFragment picker = (PageFragment) ShadowDialog.getLatestDialog();
        assertEquals(colours.adapter.getItemCount(), picker.colorAdapter.getItemCount());
        assertTrue(picker.colorAdapter.getItemCount() > 2);
    }

    @Test
    public void aTooLongNumberInAColourFieldKeepsTheChannel() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        ColorFragment colours = (ColorFragment) openTextPage(editor, design, 3);
        colours.hapticButton.performClick();
        EditorHarness.idle();
        PageFragment picker = (PageFragment) ShadowDialog.getLatestDialog();
        int red = picker.redValue;

        // Eleven digits exceed the int range (2147483647), and the red value read before must
        // remain unchanged.
        picker.channelInputs[0].setText("99999999999");
        assertEquals(red, picker.redValue);
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only after the list has laid out and bound them, so the test waits for a
        // holder at that position.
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
        // The quotes button starts an activity. That intent is run in a hand-built
        // BaseFragmentActivity whose hosted fragment is the quote category list.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        BaseFragmentActivity picker = Robolectric.buildActivity(BaseFragmentActivity.class, pick).setup().get();
        RecyclerView quotes = ((QuoteCategoryData) picker.getHostedFragment()).recyclerView;
        // Categories come closed; the second one (Wedding) opens under its header.
        row(quotes, 1).performClick();
        // Position 1 is the Wedding header. Once it opens, position 2 is its first quote, and
        // picking that quote finishes the picker.
        row(quotes, 2).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the editor's activity as the reply
        // to the original start, which fills the dialog's text field.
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
        TextControlFragment fonts = (TextControlFragment) openTextPage(editor, design, 10);
        // The fonts list is set up after the page shows, so the test waits for its layout manager
        // before looking for rows.
        EditorHarness.idleUntil(() -> fonts.recyclerView.getLayoutManager() != null);
        row(fonts.recyclerView, 1).performClick();

        TextSticker text = (TextSticker) editor.textStickerView.getAllSticker().get(0);
        // Clicking the second row sets fontName to that entry's path and puts that same Typeface
        // object into the paint.
        assertEquals(fonts.fontList.get(1).path, text.fontName);
        assertSame(fonts.fontList.get(1).typeface, text.textPaint.getTypeface());
    }
}
