package unnamed;

import com.android.volley.Response;

/**
 * Volley success listener of the downloadable music catalogs: appends the catalogs not listed yet
 * and switches between the list and the empty view.
 */
public final class DownloadCatalogResponseListener implements Response.Listener<AudioCatalogResponse> {
    public final DownloadMoreMusicFragment fragment;

    public DownloadCatalogResponseListener(DownloadMoreMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AudioCatalogResponse response) {
        DownloadMoreMusicFragment fragment = this.fragment;
        if (!AppUtils.isActivityValid(fragment.baseActivity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideProgressBar();
        // Any response hides the error view, even one that carries no catalog list.
        fragment.layoutErrorView.setVisibility(android.view.View.GONE);
        // A missing response or list leaves the current list and the empty view as they are.
        if (response.getResponse() != null && response.getResponse().getCatelogList() != null) {
            fragment.catalogIdList.addAll(DownloadMoreMusicFragment.filterNewCatalogs(fragment, response.getResponse().getCatelogList()));
            DownloadMoreMusicFragment.updateEmptyView(fragment);
        }
    }
}
