/*
 * Receives a successful catalog response for AudioDownloadFragment. It appends to catalogIdList
 * the catalogs whose ids the fragment does not hold yet, then switches between the list and the
 * empty view. It returns without changing the list when the fragment is detached or when the
 * response or its catalog list is null.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CatalogResponseListener4 implements Response.Listener {

   public final AudioDownloadFragment fragment;

    public CatalogResponseListener4(AudioDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        AudioCatalogResponse catalogResponse = (AudioCatalogResponse) obj;
        Objects.toString(catalogResponse.getResponse());
        AudioDownloadFragment fragment = this.fragment;
        ArrayList<DownloadCatalogItem> catalogIdList;
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }

        // These are hidden before the null checks, so a response without a catalog list still
        // clears them.
        if (fragment.progressText != null) {
            fragment.progressText.setVisibility(View.GONE);
        }
        fragment.errorView.setVisibility(View.GONE);
        if (catalogResponse.getResponse() == null || catalogResponse.getResponse().getCatelogList() == null) {
            return;
        }
        ArrayList<DownloadCatalogItem> arrayList = catalogResponse.getResponse().getCatelogList();
        ArrayList<DownloadCatalogItem> arrayList2 = new ArrayList<>();
        catalogIdList = fragment.catalogIdList;
        // With an empty list, every incoming item is taken as is. Otherwise each incoming id is
        // compared with every held id: held ids [3, 5] with incoming [5, 7] append only 7.
        // Incoming items are not compared with each other, so an id repeated within one response
        // is added twice. getCatalogId is unboxed to int, so each incoming item needs a non-null
        // id.
        if (catalogIdList.size() == 0) {
            arrayList2.clear();
            arrayList2.addAll(arrayList);
        } else if (!(arrayList == null || arrayList.size() == 0)) {
            for (DownloadCatalogItem next : arrayList) {
                int intValue = next.getCatalogId();
                next.toString();
                DebugLog.log();
                Iterator it = catalogIdList.iterator();
                boolean isAlreadyAdded = false;
                while (it.hasNext()) {
                    DownloadCatalogItem next2 = (DownloadCatalogItem) it.next();
                    if (next2 != null && next2.getCatalogId() != null && next2.getCatalogId().intValue() == intValue) {
                        isAlreadyAdded = true;
                    }
                }
                if (!isAlreadyAdded) {
                    arrayList2.add(next);
                }
            }
        }
        ArrayList<DownloadCatalogItem> arrayList3 = new ArrayList<>(arrayList2);
        arrayList3.toString();
        catalogIdList.addAll(arrayList3);
        // The merge above stays in place even when the views are gone; only the visibility switch
        // is skipped.
        if (fragment.recyclerView == null || fragment.emptyView == null) {
            return;
        }
        if (catalogIdList.size() == 0) {
            DebugLog.log();
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }

    }
}
