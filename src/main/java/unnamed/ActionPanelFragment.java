/*
 * Base of the editor's button panels: onCreateView builds one row of plain buttons from labels(),
 * tagging button i with the Integer i, and wraps the row in a scroller that matches the
 * orientation. A click on a tagged button runs onAction with the editor taken from listener. The
 * Close button, present only in landscape, closes the panel through SeekPanelFragment. buttonRow
 * lives from onCreateView to onDestroyView, and listener is cleared on detach.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.invitationcardmaker.videomaker.R;

/**
 * Base of the editor's button panels: one row of labelled buttons (a column in landscape, with a
 * Close button first); button i runs onAction(editor, i).
 */
public abstract class ActionPanelFragment extends BaseFragment4 implements View.OnClickListener {
    /**
     * Cleared in onDetach; while it is not an EditorFragment, taps on the labelled buttons do
     * nothing.
     */
    public EditorCallback listener;
    /**
     * Rebuilt on each onCreateView and null after onDestroyView.
     */
    public LinearLayout buttonRow;

    protected abstract String[] labels();

    protected abstract void onAction(EditorFragment editor, int index);

    /** The editor this panel works on: listener, or host for the panels EditorFragment opens. */
    protected EditorFragment editor() {
        // Gives null when listener is null or some other EditorCallback, and onClick then ignores
        // the tap.
        return listener instanceof EditorFragment ? (EditorFragment) listener : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        buttonRow = new LinearLayout(inflater.getContext());
        buttonRow.setOrientation(portrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (!portrait) {
            // Close is added first and carries no tag, so indexes from button() and onAction still
            // start at 0 with the first label.
            addButton(inflater, R.id.btnCancel, "Close");
        }
        String[] labels = labels();
        for (int i = 0; i < labels.length; i++) {
            // The tag is a boxed Integer, which both onClick's instanceof check and button()'s
            // lookup by equals rely on.
            addButton(inflater, View.NO_ID, labels[i]).setTag(i);
        }
        // A horizontal row scrolls sideways in portrait, and a vertical column scrolls up and down
        // in landscape.
        ViewGroup scroller = portrait ? new HorizontalScrollView(inflater.getContext()) : new ScrollView(inflater.getContext());
        scroller.addView(buttonRow);
        return scroller;
    }

    private Button addButton(LayoutInflater inflater, int id, String label) {
        Button button = new Button(inflater.getContext());
        button.setId(id);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(this);
        buttonRow.addView(button);
        return button;
    }

    /** Button i of the panel (after the Close button in landscape). */
    public Button button(int index) {
        // The int is boxed and matched by equals against each tag; an index with no button gives
        // null.
        return buttonRow.findViewWithTag(index);
    }

    @Override
    public void onClick(View view) {
        // Close is handled before the editor lookup, so it works even when no editor is attached.
        if (view.getId() == R.id.btnCancel) {
            SeekPanelFragment.closePanel(this);
            return;
        }
        EditorFragment editor = editor();
        if (editor != null && view.getTag() instanceof Integer) {
            onAction(editor, (Integer) view.getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        buttonRow = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
