/*
 * Processes one page of shape images for ShapeEditFragment. After hiding the loading, error and
 * empty views, it appends to shapeList the results whose image id is not already there and
 * notifies the adapter of the inserted range. When nothing is selected, it restores the selected
 * item by matching selectedImageUrl, then updates the adapter's paging state from isNextPage.
 * Empty results go to ShapeEditFragment.handleEmptyResult. Finally the list or the empty view is
 * shown, depending on whether shapeList holds anything.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageResponseListener implements Response.Listener {

    public final ShapeEditFragment fragment;
    public final Integer pageNumber;

    public PageResponseListener(ShapeEditFragment fragment, Integer num) {
        this.fragment = fragment;
        this.pageNumber = num;
    }

    @Override
    public final void onResponse(Object obj) {
    	final ShapeEditFragment fragment = this.fragment;
        DataResponse dataResponse = (DataResponse) obj;
        fragment.hideLoadingView();
        fragment.hideErrorView();
        fragment.hideEmptyView();
        // Everything but the final view toggle needs a live activity, an added fragment and
        // non-null data.
        if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded() && dataResponse != null && dataResponse.getData() != null) {
            if (dataResponse.getData().getResult() == null || dataResponse.getData().getResult().size() <= 0) {
                ShapeEditFragment.handleEmptyResult(fragment, pageNumber, dataResponse.getData().getIsNextPage());
            } else {
                if (fragment.shapeAdapter != null) {
                    fragment.shapeAdapter.isLoading = Boolean.FALSE;
                }
                ArrayList result = dataResponse.getData().getResult();
                ArrayList arrayList = new ArrayList();
                ArrayList<BgImage> finalShapeShapeArray = fragment.shapeList;
                // An empty list takes the page as is, with no duplicate check.
                if (finalShapeShapeArray.size() == 0) {
                    arrayList.addAll(result);
                } else if (result != null && result.size() != 0) {
					// Keep only items whose image id is not already in the list
					Iterator it = result.iterator();
					// Linear scan per result: with existing ids 5 and 7 and a page of 7 and 9,
					// only 9 is kept.
					while (it.hasNext()) {
						BgImage retrofitShape = (BgImage) it.next();
						boolean z = false;
						int imgId = retrofitShape.getImgId();
						Iterator<BgImage> it2 = finalShapeShapeArray.iterator();
						while (true) {
							if (!it2.hasNext()) {
								break;
							}
							BgImage retrofitShape2 = it2.next();
							if (retrofitShape2 != null && retrofitShape2.getImgId() != null && retrofitShape2.getImgId() == imgId) {
								z = true;
								break;
							}
						}
						if (!z) {
							arrayList.add(retrofitShape);
						}
					}
                }
				ArrayList<BgImage> newlyAddedList = new ArrayList<>(arrayList);
                // On page 1, nothing new after filtering is treated like an empty page; later
                // pages append even zero items.
                if (pageNumber == 1) {
                    if (newlyAddedList.size() > 0) {
                        if (finalShapeShapeArray != null && fragment.shapeAdapter != null) {
                            // The start index is taken before addAll so the notified range covers
                            // just the new rows: 10 existing plus 3 new gives
                            // notifyItemRangeInserted(10, 3).
                            int insertStart = finalShapeShapeArray.size();
                            finalShapeShapeArray.addAll(newlyAddedList);
                            ShapeListAdapter shapeEditAdapter = fragment.shapeAdapter;
                            shapeEditAdapter.notifyItemRangeInserted(insertStart, newlyAddedList.size());
                        }
                    } else {
                        ShapeEditFragment.handleEmptyResult(fragment, pageNumber, dataResponse.getData().getIsNextPage());
                    }
                } else if (finalShapeShapeArray != null && fragment.shapeAdapter != null) {
                    int insertStart2 = finalShapeShapeArray.size();
                    finalShapeShapeArray.addAll(newlyAddedList);
                    ShapeListAdapter shapeEditAdapter2 = fragment.shapeAdapter;
                    shapeEditAdapter2.notifyItemRangeInserted(insertStart2, newlyAddedList.size());
                }
                if (fragment.shapeAdapter != null) {
					String str = fragment.selectedImageUrl;
					ShapeListAdapter shapeEditAdapter3 = fragment.shapeAdapter;
					// Selection is restored only when none is set, using the first item in the
					// adapter's items whose original image URL equals selectedImageUrl; with no
					// match it stays -1.
					if (shapeEditAdapter3.selectedPosition < 0) {
						shapeEditAdapter3.selectedPosition = -1;
						if (str != null && !str.isEmpty()) {
							ArrayList<BgImage> arrayList2 = shapeEditAdapter3.items;
							if (arrayList2 != null && arrayList2.size() > 0) {
								for (int i = 0; i < arrayList2.size(); i++) {
									BgImage retrofitShape3 = arrayList2.get(i);
									if (retrofitShape3 != null && retrofitShape3.getOriginalImg() != null && !retrofitShape3.getOriginalImg().isEmpty() && retrofitShape3.getOriginalImg().equals(str)) {
										shapeEditAdapter3.selectedPosition = i;
										break;
									}
								}
							}
						}
					}
				}
            }
            if (fragment.shapeAdapter != null) {
                // isNextPage drives paging. When true, currentPage becomes pageNumber + 1 (page 3
                // sets 4) and hasNextPage is set. When false, hasNextPage is cleared.
                if (!dataResponse.getData().getIsNextPage()) {
                    fragment.shapeAdapter.hasNextPage = Boolean.FALSE;
                } else {
                    fragment.shapeAdapter.currentPage = pageNumber + 1;
                    fragment.shapeAdapter.hasNextPage = Boolean.TRUE;
                }
            }
        }
        // Runs even when the check above failed, so the views still switch on every response.
        if (fragment.shapeList != null) {
            if (fragment.shapeList.size() > 0) {
                fragment.showListView();
            } else if (fragment.shapeList != null && fragment.shapeList.size() != 0) {
                fragment.hideEmptyView();
            } else if (fragment.emptyView != null && fragment.contentView != null) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentView.setVisibility(View.GONE);
            }
        }
    }
}
