/*
 * Handles a successful audio catalog response for a MusicOptionFragment. It stops if the activity
 * is invalid or the fragment is detached, and otherwise hides the progress bar. When the response
 * carries a non-empty catalog list, a copy of it goes to addNewCatalogs, the tabs are rebuilt if
 * any new catalogs come back, and showErrorView and showEmptyView are called. A null response body
 * or an empty list only hides the progress bar.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Objects;

public final class StickerCatalogResponseListener implements Response.Listener<AudioCatalogResponse> {

    public final MusicOptionFragment fragment;

    public StickerCatalogResponseListener(MusicOptionFragment musicOptionFragment) {
        this.fragment = musicOptionFragment;
    }

    @Override
    public final void onResponse(AudioCatalogResponse listResponse) {
        Objects.toString(listResponse.getResponse());

        if (!AppUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        fragment.hideProgressBar();
        if (listResponse.getResponse() != null && listResponse.getResponse().getCatelogList() != null && listResponse.getResponse().getCatelogList().size() != 0) {
            DebugLog.trace();

            // The fragment works on its own copy of the list rather than on the list inside the
            // response.
            ArrayList newCatalogs = new ArrayList<>(listResponse.getResponse().getCatelogList());
            if (newCatalogs.size() > 0) {
                // addNewCatalogs appends the new ones to the list and returns them; tabs are rebuilt
                // only when at least one is new.
                newCatalogs = fragment.addNewCatalogs(newCatalogs);

                if (newCatalogs.size() > 0) {
                    fragment.setupTabs();
                }

                // Both view calls run whether or not any catalog was new.
                fragment.showErrorView();
                fragment.showEmptyView();
            }else{
                DebugLog.trace();
                if(fragment.stickerCatalogList.size() == 0){
                    DebugLog.trace();
                    fragment.showEmptyView();
                }else {
                    DebugLog.trace();
                    fragment.setupTabs();
                }
            }

        }
    }
}
