/*
 * Applies one page of font search results to FontSearchFragment. It first clears the page
 * indicators, the refresh spinner and the error view. Then, if the fragment is still attached, it
 * appends the newly filtered font families to the adapter's list and updates the adapter's paging
 * fields. Finally it switches between the empty and filled states. The page number and query
 * captured at construction decide where the results go and whether search completion is reported.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FontSearchResponseListener implements Response.Listener {
    public final FontSearchFragment fragment;
    public final int page;
    public final String query;

    public FontSearchResponseListener(
            FontSearchFragment fontSearchFragment, int i, String str) {

        this.fragment = fontSearchFragment;
        this.page = i;
        this.query = str;
    }

    @Override
    public void onResponse(Object response) {
        FontResponse samples = (FontResponse) response;
        FontSearchFragment fragment = this.fragment;
        fragment.removeLastFontPageIndicator();
        fragment.removeFontPageIndicator();
        FontSearchFragment.stopRefreshing(fragment);
        FontSearchFragment.hideCatalogError(fragment);
        // The indicators are cleared before this check, so even a detached fragment is left
        // without a spinner; nothing else is touched after the return.
        if (!ContextUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            Logger3.debug(FontSearchFragment.getLogTag(), "Activity Getting Null. ");
            return;
        }
        int pageNumber = this.page;
        String str = this.query;
        // Paging work needs the data block, a non-null next-page flag (it is unboxed further down)
        // and the adapter; otherwise only the empty-state handling at the end runs.
        if (!(samples == null || samples.getData() == null || samples.getData().isNextPage() == null || fragment.obFontSearchFamilyAdapter == null)) {

            ArrayList<FontCatalog> obFontSearchFamilies;
            // With no families in the response, the page is finished, passing the server's
            // next-page flag.
            if (samples.getData().getFontFamily() == null || FontListUtils.getFontFamilySize(samples) <= 0) {
                FontSearchFragment.onSearchRequestFinished(fragment, pageNumber, samples.getData().isNextPage());

            } else {
                fragment.obFontSearchFamilyAdapter.isLoading = Boolean.FALSE;
                Logger3.error(FontSearchFragment.getLogTag(), "Sample List Size:" + samples.getData().getFontFamily().size());
                // filterNewFontFamilies can return fewer families than the response holds, and
                // only the returned ones are added to the list.
                obFontSearchFamilies = new ArrayList(FontSearchFragment.filterNewFontFamilies(fragment, samples.getData().getFontFamily()));
                switch (pageNumber) {
                    case 1 :

                        // On the first page, an empty filtered result is treated as a finished
                        // request instead of an append.
                        if (obFontSearchFamilies.size() > 0) {
                            if (fragment.fontFamilies != null && fragment.obFontSearchFamilyAdapter != null) {
                                // Example: with 10 families already listed and 4 new ones,
                                // notifyItemRangeInserted(10, 4) refreshes positions 10 to 13.
                                int insertStart = fragment.fontFamilies.size();
                                fragment.fontFamilies.addAll(obFontSearchFamilies);
                                fragment.obFontSearchFamilyAdapter.notifyItemRangeInserted(insertStart, obFontSearchFamilies.size());
                            }
                        } else {
                            Logger3.error(FontSearchFragment.getLogTag(), "Offline Page Load. ");
                            FontSearchFragment.onSearchRequestFinished(fragment, pageNumber, samples.getData().isNextPage());
                        }

                        // Search completion is reported here only on the first page, after an IME
                        // search action, for a non-empty query and a response that has a code.
                        if (FontSearchFragment.ON_IME_ACTION_SEARCH_DONE && str != null && !str.isEmpty() && samples.getCode() != null) {
                            FontSearchFragment.onSearchCompleted(fragment);
                        }
                        break;
                        default:
                        if (fragment.fontFamilies != null && fragment.obFontSearchFamilyAdapter != null) {
                            int insertStart = fragment.fontFamilies.size();
                            fragment.fontFamilies.addAll(obFontSearchFamilies);
                            fragment.obFontSearchFamilyAdapter.notifyItemRangeInserted(insertStart, obFontSearchFamilies.size());
                        }
                        break;
                }


            }
            if (fragment.obFontSearchFamilyAdapter != null) {
                if (samples.getData().isNextPage()) {
                    Logger3.error(FontSearchFragment.getLogTag(), "Has more data");
                    // Example: page 2 with more data sets nextPage to 3 for the next request.
                    fragment.obFontSearchFamilyAdapter.nextPage = pageNumber + 1;
                    fragment.obFontSearchFamilyAdapter.hasNextPage = Boolean.TRUE;
                } else {
                    fragment.obFontSearchFamilyAdapter.hasNextPage = Boolean.FALSE;
                }
            }
        }
        // An absent or empty list reports search completion when the query is non-empty and the
        // response has a code; the empty view is refreshed only when the list exists.
        if (fragment.fontFamilies == null || fragment.fontFamilies.size() <= 0) {
            Logger3.debug(FontSearchFragment.getLogTag(), "Empty list");
            if (!(str == null || str.isEmpty() || samples == null || samples.getCode() == null)) {
                FontSearchFragment.onSearchCompleted(fragment);
            }
            if (fragment.fontFamilies != null && fragment.fontFamilies.size() == 0) {
                FontSearchFragment.updateCatalogEmptyView(fragment);
                return;
            }
            return;
        }
        // With families present, both the empty-state flag and the empty view are refreshed.
        fragment.updateCatalogEmptyState();
        FontSearchFragment.updateCatalogEmptyView(fragment);
    }
}
