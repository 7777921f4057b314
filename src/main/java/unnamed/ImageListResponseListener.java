/*
 * Volley success listener that merges one response's image items into an ImageFragment's list. It
 * first hides the loading UI. Then, only while the fragment's context is alive and the fragment is
 * added, it appends the response items whose image id is not already present. Finally it shows the
 * list, or the empty view when there are no items.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ImageListResponseListener implements Response.Listener {
    public final ImageFragment fragment;

    public ImageListResponseListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object responseData) {
        DataResponse2 response = (DataResponse2) responseData;
        ImageFragment fragment = this.fragment;
        fragment.hideLoading();
        View view = fragment.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (ContextUtils2.isContextAlive(fragment.context) && fragment.isAdded()) {

            if (response != null && response.getData() != null && response.getData().getImageList() != null && response.getData().getImageList().size() != 0) {

                ArrayList<ImageListResponse.ImageItem> imageList = response.getData().getImageList();
                ArrayList patternList = new ArrayList();

                // An empty list takes every response item without any id check.
                if (fragment.items.size() == 0) {
                    patternList.addAll(imageList);
                } else if (imageList != null && imageList.size() != 0) {

                    java.util.Iterator iterator = imageList.iterator();

                    while (iterator.hasNext()) {
                        ImageListResponse.ImageItem item = (ImageListResponse.ImageItem) iterator.next();
                        boolean isExist = false;
                        // Each response item is compared with every existing item, so the cost
                        // grows with the product of the two list sizes.
                        Integer imgId = item.getImgId();
                        java.util.Iterator iterator2 = fragment.items.iterator();

                        while (iterator2.hasNext()) {
                            ImageListResponse.ImageItem imageItem = (ImageListResponse.ImageItem) iterator2.next();
                            // An existing item with a null id never matches, and a response item
                            // with a null id never matches anything, so such an item is always
                            // appended.
                            if (imageItem != null && imageItem.getImgId() != null && imageItem.getImgId().equals(imgId)) {
                                isExist = true;
                            }
                        }

                        if (!isExist) {
                            patternList.add(item);
                        }
                    }
                }

                ArrayList newPatternList = new ArrayList(patternList);
                if (newPatternList.size() > 0) {

                    if (fragment.items != null && fragment.adapter != null) {
                        fragment.items.addAll(newPatternList);
                        // A single insertion is reported, at the position given by the size of
                        // adapter.imageList, for the whole appended batch.
                        fragment.adapter.notifyItemInserted(fragment.adapter.imageList.size());
                    }
                }
            }
            // The list or the empty view is chosen even when the response carried nothing new.
            if (fragment.items != null) {
                if (fragment.items.size() > 0) {
                    ImageFragment.showImageList(fragment);
                } else {
                    ImageFragment.showEmptyView(fragment);
                }
            } else {
                ImageFragment.showEmptyView(fragment);
            }
        }
    }
}
