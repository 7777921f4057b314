/*
 * Handles two taps, picked by kind; any kind other than 0 takes the sort path. The sort path
 * inflates a popup and stores its three option views in the fragment. It then has the fragment
 * recolour them for its current sortFilter, and gives each option a SortOptionClickListener
 * holding this listener, the popup and the option's index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.invitationcardmaker.videomaker.R;

/**
 * Clicks of the downloaded-fonts screen: kind 0 the error view reloads the list, kind 1 the filter
 * card opens the sort options (default, A-Z, Z-A) under it.
 */
public final class FontViewClickListener implements View.OnClickListener {
    public final FontDownloadFragment fragment;
    public final int kind;

    public FontViewClickListener(FontDownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The error view's progress indicator may not exist; without this check the reload
            // would stop on a null view.
            if (fragment.errorProgress != null) {
                fragment.errorProgress.setVisibility(View.VISIBLE);
            }
            fragment.refreshFontList();
            return;
        }
        // Inflating with no parent leaves the popup's size to its WRAP_CONTENT layout parameters.
        View content = LayoutInflater.from(view.getContext()).inflate(R.layout.font_sort_popup, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fragment.sortDefaultView = content.findViewById(R.id.txt_op_default);
        fragment.sortAZView = content.findViewById(R.id.txt_op_sort_AZ);
        fragment.sortZAView = content.findViewById(R.id.txt_op_sort_ZA);
        // Must run after the three option fields are set, because it is handed the current
        // sortFilter while those views are now the popup's.
        fragment.updateSortColors(fragment.sortFilter);
        // Indices 0, 1 and 2 follow the popup's order of default, A-Z and Z-A.
        fragment.sortDefaultView.setOnClickListener(new SortOptionClickListener(this, popup, 0));
        fragment.sortAZView.setOnClickListener(new SortOptionClickListener(this, popup, 1));
        fragment.sortZAView.setOnClickListener(new SortOptionClickListener(this, popup, 2));
        popup.showAsDropDown(view);
    }
}
