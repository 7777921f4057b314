/*
 * Fills a colour list whose direction follows the screen (a row in portrait) and marks the swatch
 * that matches the shared AbstractHelper.color. Picker and slider actions go to the listener only
 * when it is an EditorFragment. refreshValues can be called again from outside to re-sync the
 * selection, and onColorChangeDisabled hides the list and disables the picker. Views are dropped
 * in onDestroyView and the listener in onDetach, so the later entry points guard against null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticImageView;
import com.invitationcardmaker.videomaker.R;

/**
 * Sticker panel "Color" (background_color_fragment): tints the selected sticker with a colour of
 * the list, or one chosen in the colour picker (position 2).
 */
public class OptionsFragment extends BaseFragment4 implements View.OnClickListener, ColorValueListener {
    /**
     * Assigned from outside; the instanceof checks make every forwarded action a no-op while it is
     * null or not an EditorFragment.
     */
    public EditorCallback listener;
    public RecyclerView recyclerView;
    public HapticImageView pickerButton;
    public ImageView cancelButton;
    public ColorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_color_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        pickerButton = view.findViewById(R.id.btnColorPicker);
        // Only the landscape layout has a cancel button.
        cancelButton = view.findViewById(R.id.btnCancel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        pickerButton.setOnHapticClickListener(this);
        adapter = new ColorAdapter(baseActivity, this, ContextCompat.getColor(baseActivity, android.R.color.transparent),
                ContextCompat.getColor(baseActivity, R.color.color_dark));
        adapter.setColors(AbstractHelper.colorList);
        // Configuration.ORIENTATION_PORTRAIT is 1: a portrait screen gets a horizontal row, and
        // landscape gets a vertical column.
        boolean portrait = getResources().getConfiguration().orientation == 1;
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, portrait ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the first drawn list already marks the current
        // colour.
        refreshValues();
    }

    @Override
    public void setProgressValue(int value) {
        // Slider values are applied by the editor as the selected sticker's opacity.
        if (listener instanceof EditorFragment) {
            ((EditorFragment) listener).applyStickerOpacity(value);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            // closePanel is static and is given this fragment to close.
            SeekPanelFragment.closePanel(this);
        } else if (view.getId() == R.id.btnColorPicker && listener instanceof EditorFragment) {
            ((EditorFragment) listener).showProgressDialog(2);
        }
    }

    /** Marks the swatch of the selected sticker's colour (AbstractHelper.color). */
    public final void refreshValues() {
        if (adapter != null) {
            adapter.setColors(AbstractHelper.colorList);
            // The colour is written like the list entries: masking to 24 bits drops alpha, then
            // six upper-case hex digits follow, e.g. 0xFF1A2B3C becomes "#1A2B3C". It matches only
            // an entry spelled exactly this way, and indexOf gives -1 when none does.
            adapter.selectedPosition = adapter.colors.indexOf(String.format("#%06X", 0xFFFFFF & AbstractHelper.color));
            adapter.notifyDataSetChanged();
        }
    }

    /** The selected sticker keeps its own colours: the colour choices are switched off. */
    public final void onColorChangeDisabled() {
        // Null once the view is destroyed, so a call made after onDestroyView changes nothing.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (pickerButton != null) {
            pickerButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared so that the null checks in refreshValues and
        // onColorChangeDisabled skip work once the view is gone.
        recyclerView = null;
        pickerButton = null;
        cancelButton = null;
        adapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so actions arriving afterwards fail the instanceof checks and are
        // dropped.
        listener = null;
    }
}
