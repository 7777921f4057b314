package unnamed;

import android.view.View;

import com.invitationcardmaker.videomaker.R;

/** Editor panel of the background video (tab 9): trim, crop, filter, edit or change it. */
public class PromoFragment extends ActionPanelFragment {
    private static final String[] LABELS = {"Trim", "Crop", "Filter", "Edit", "Change"};
    public EditorFragment host;
    /** Pager/tab guard of PageChangeListener: 0, or pagerSource while a pager change runs. */
    public int selectionSource;
    /**
     * Value stored in selectionSource while the pager drives the change.
     */
    public final int pagerSource = 1;

    @Override
    protected EditorFragment editor() {
        return host;
    }

    @Override
    protected String[] labels() {
        return LABELS;
    }

    @Override
    protected void onAction(EditorFragment editor, int index) {
        // Index i is LABELS[i]; any index above 3 goes to the Change action.
        switch (index) {
            case 0:
                editor.openVideoTrimmerForEdit();
                break;
            case 1:
                editor.cropVideo();
                break;
            case 2:
                editor.openVideoTrimmer();
                break;
            case 3:
                editor.openVideoEditor();
                break;
            default:
                editor.openBackgroundEditor();
                break;
        }
    }

    /** Shows the panel again in the editor's bottom container after a dialog hid the editor. */
    public void attachTo(View rootView) {
        // A null root, or a layout without layoutTextFragment, leaves everything unchanged.
        View container = rootView != null ? rootView.findViewById(R.id.layoutTextFragment) : null;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the editor reference so a detached panel does not hold it; editor() returns null
        // from now on.
        host = null;
    }
}
