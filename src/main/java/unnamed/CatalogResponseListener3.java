/*
 * Handles a Volley font-catalog response for an ObFontCategoryFragment. The swipe-refresh spinner
 * is stopped first, even when the fragment can't be updated. The code then appends font catalogs
 * whose ids are not already in the fragment's categories and reports them to the adapter as one
 * inserted range. Finally it sets the list and empty views from the resulting size. The merge and
 * the view updates run only while the activity context is valid and the fragment is added.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogResponseListener3 implements Response.Listener {

    public final ObFontCategoryFragment fragment;

    public CatalogResponseListener3(ObFontCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onResponse(Object object) {
        int i;
        ArrayList<FontCatalog> fontFamily;
        FontResponse fontResponse = (FontResponse) object;
        ObFontCategoryFragment fontCategoryFragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = fontCategoryFragment.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (ContextUtils.isValidContext(fontCategoryFragment.activity) && fontCategoryFragment.isAdded()) {
            boolean z = true;
            // A merge needs non-null data, a non-null font family and a positive size reported by
            // FontListUtils.getFontFamilySize. Otherwise the code falls through to the visibility
            // checks.
            if (!(fontResponse.getData() == null || fontResponse.getData().getFontFamily() == null || FontListUtils.getFontFamilySize(fontResponse) <= 0)) {
                Logger3.printDebug(ObFontCategoryFragment.TAG, "Data found");
                fontFamily = fontResponse.getData().getFontFamily();
                // The ids are checked against a snapshot taken before the loop, so two items
                // sharing an id within one response are both appended.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(fontCategoryFragment.categories);
                Logger3.printDebug(ObFontCategoryFragment.TAG, "CatalogDetailList size: " + fontCategoryFragment.categories.size());
                // i counts the catalogs actually appended, and the adapter notification uses it as
                // the inserted range length.
                i = 0;
                for (FontCatalog fontCatalog : fontFamily) {
                    int intValue = fontCatalog.getCatalogId().intValue();
                    boolean z2 = false;
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            FontCatalog fontCatalog2 = (FontCatalog) it.next();
                            if (fontCatalog2 != null && fontCatalog2.getCatalogId().intValue() == intValue) {
                                z2 = true;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!z2) {
                        fontCategoryFragment.categories.add(fontCatalog);
                        i++;
                    }
                }
                // When every incoming id was already present, i stays 0 and the adapter gets no
                // notification.
                if (i <= 0) {
                    z = false;
                }
                if (z) {
                    FontCategoryAdapter fontCategoryAdapter = fontCategoryFragment.adapter;
                    if (fontCategoryAdapter != null) {
                        // Reports the i newly appended items as one inserted range at the end.
                        fontCategoryAdapter.notifyItemRangeInserted(fontCategoryAdapter.items.size() - i, i);
                        Logger3.printDebug(ObFontCategoryFragment.TAG, " runLayoutAnimation ");
                        View recyclerView = fontCategoryFragment.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.getContext();
                        }
                    }
                }
            }
            // This runs whether or not data was found, so an empty or failed response still leaves
            // the views in line with the current list.
            ArrayList<FontCatalog> arrayList2 = fontCategoryFragment.categories;
            if (arrayList2 == null || arrayList2.size() <= 0) {
                Logger3.printWarning(ObFontCategoryFragment.TAG, "Empty list");
                ArrayList<FontCatalog> arrayList3 = fontCategoryFragment.categories;
                // A null categories list returns with no view change, while an empty one shows the
                // empty view.
                if (arrayList3 != null && arrayList3.size() == 0) {
                    ObFontCategoryFragment.updateEmptyViewVisibility(fontCategoryFragment);
                    return;
                }
                return;
            }
            // A non-empty list updates the main views and then the empty view.
            ObFontCategoryFragment.updateViewVisibility(fontCategoryFragment);
            ObFontCategoryFragment.updateEmptyViewVisibility(fontCategoryFragment);
        }
    }
}
