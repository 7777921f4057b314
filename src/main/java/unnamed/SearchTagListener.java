package unnamed;

/**
 * Relays the tag list's "load again" row (page to ask for again) and a pull to refresh of the
 * search results to the FontSearchFragment it was built with.
 */
public final class SearchTagListener implements ProgressDialogHost, RetryListener {

    public final FontSearchFragment presenter;

    public SearchTagListener(FontSearchFragment fontSearchFragment) {
        this.presenter = fontSearchFragment;
    }

    @Override
    public void refreshFontList(int i) {
        // Posting to the tag RecyclerView runs the work on its UI thread after pending layout
        // passes.
        this.presenter.tagRecyclerView.post(new UiTaskRunnable2(i, 8, this));
    }

    @Override
    public final void onRefresh() {
        FontSearchFragment fontSearchFragment = this.presenter;
        // Nothing happens when the search field is null. The query is trimmed before searchFonts
        // runs.
        if (fontSearchFragment.searchTagText != null) {
            String trim = fontSearchFragment.searchTagText.getText().toString().trim();
            FontSearchFragment fontSearchFragment2 = this.presenter;
            Boolean bool = true;
            fontSearchFragment2.searchFonts(trim, 1, bool);
        }
    }
}
