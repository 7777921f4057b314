/*
 * Fragment whose whole view is a RecyclerView of fonts. onViewCreated reads the current font from
 * AbstractHelper, attaches a FontPanelAdapter over fontList and starts TaskRunner 21 on a new
 * thread. onResult receives the tapped FontEntry, stores its path both here and in AbstractHelper,
 * and asks the listener to apply it when the listener is an EditorFragment. refreshUi marks the
 * selection again from the shared name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Text panel of the app's asset fonts: TaskRunner 21 loads "fonts/*" off the main thread and
 * TaskRunner 20 lays the grid out; a tap sets the selected text's font.
 */
public class TextControlFragment extends BaseFragment4 implements ResultListener {
    public EditorCallback listener;
    public Activity activity;
    public RecyclerView recyclerView;
    public FontPanelAdapter adapter;
    public final ArrayList<FontEntry> fontList = new ArrayList<>();
    /** Font of the selected text; TaskRunner 21 marks its index. */
    public String selectedFontPath = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the base class's activity only after super.onAttach has run.
        activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedFontPath = AbstractHelper.fontName;
        adapter = new FontPanelAdapter(fontList, this);
        recyclerView.setAdapter(adapter);
        // The list is cleared after the adapter is attached, so a re-created view starts empty
        // until the background load fills it; fontList is a final field and outlives each view.
        fontList.clear();
        new Thread(new TaskRunner(this, 21)).start();
    }

    /** Marks the selected text's font again. */
    public final void refreshUi() {
        selectedFontPath = AbstractHelper.fontName;
        if (adapter != null) {
            // The adapter is null between onDestroyView and the next onViewCreated; a refresh then
            // only updates selectedFontPath.
            adapter.select(selectedFontPath);
        }
    }

    @Override
    public void onResult(Object font) {
        FontEntry entry = (FontEntry) font;
        selectedFontPath = entry.path;
        AbstractHelper.fontName = entry.path;
        // Any other listener, or a null one after onDetach, gets no call, though the choice is
        // still saved in AbstractHelper.
        if (listener instanceof EditorFragment) {
            ((EditorFragment) listener).applyTextFont(entry.path, entry.typeface);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and adapter lets them be collected while the fragment lives on;
        // refreshUi checks the adapter for this.
        recyclerView = null;
        adapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
