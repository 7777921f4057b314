package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.invitationcardmaker.videomaker.R;

/**
 * Click listener for the font sort options (default / A–Z / Z–A) shown in the
 * sort dropdown popup.
 *
 * <p>Each click applies the corresponding sort, updates the sort label,
 * dismisses the popup and passes the chosen option on.</p>
 */
public final class SortOptionClickListener implements View.OnClickListener {

    public final int option;
    public final FontViewClickListener owner;
    public final PopupWindow popup;

    public SortOptionClickListener(FontViewClickListener owner,
                                   PopupWindow popup, int option) {
        this.option = option;
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        FontDownloadFragment fragment = owner.fragment;

        // 0 means default, 1 means A–Z, and any other value means Z–A.
        switch (option) {
            case 0:
                fragment.applyDefaultFilter();
                fragment.setSortLabel(R.string.txt_op_default);
                // The popup may be null. The sort is still applied and stored.
                if (popup != null) popup.dismiss();

                // The stored filter code matches the branch taken. Values above 1 are stored as 2.
                PremiumManager.getInstance().setSearchFilter(0);
                break;

            case 1:
                fragment.filterAndSortAZ();
                fragment.setSortLabel(R.string.txt_op_sort_AZ);
                if (popup != null) popup.dismiss();

                PremiumManager.getInstance().setSearchFilter(1);
                break;

            default:
                fragment.filterAndSortZA();
                fragment.setSortLabel(R.string.txt_op_sort_ZA);
                if (popup != null) popup.dismiss();

                PremiumManager.getInstance().setSearchFilter(2);
                break;
        }
    }
}
