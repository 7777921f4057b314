/*
 * Serves many screens with one click listener, where the constructor's type picks how target is
 * cast and what onClick does with it. The actions include reloading categories, requesting a page,
 * clearing search text, dismissing a dialog and closing an activity. Type and target are fixed at
 * construction. The target must match the class its branch casts to, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

public final class RetryClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public RetryClickListener(Object object, int id) {
        this.type = id;
        this.target = object;
    }

    public final void onClick(View v) {
        VideoTrimmerActivity videoTrimmerActivity;
        TrimmerBinding trimmerHolder;
        // Any type outside 0 to 10 and 16 falls into the default branch, which requires target to be a
        // VideoTrimmerView.
        switch (this.type) {
            case 0:
                ((AudioDownloadFragment) this.target).loadCategories();
                return;
            case 1:
                DebugLog.trace();
                CategoryMusicFragment.reloadFirstPage((CategoryMusicFragment) this.target);
                return;
            case 2:
                // Clears the search field, and does nothing if the fragment has no search view.
                TextView textView = ((SearchFragment) this.target).searchEditText;
                if (textView != null) {
                    textView.setText("");
                    return;
                }
                return;
            case 3:
                int defaultValue = RatingDialog.DEFAULT_VALUE;
                // The target is a PromoPagerAdapter whose items field holds the RatingDialog. The
                // click cancels the dialog's pending delayedRunnable on its startHandler.
                RatingDialog dialogFragment = (RatingDialog) ((PromoPagerAdapter) this.target).items;
                dialogFragment.startHandler.removeCallbacks(dialogFragment.delayedRunnable);
                return;
            case 4:
                ((AudioCategoryFragment) this.target).loadCategories();
                return;
            case 5:
                // Passes the adapter's nextPage to a RunnableTask posted on the stock list view,
                // so it runs later on that view's thread. Without a downloadListener the click
                // only logs.
                StockAdapter stockAdapter2 = (StockAdapter) this.target;
                ShapeSelectListener stockVideosEvent = stockAdapter2.downloadListener;
                if (stockVideosEvent != null) {
                    int currentPosition = stockAdapter2.nextPage;
                    StockVideoListFragment stockVideoListFragment = (StockVideoListFragment) stockVideosEvent.target;
                    View stockImageList = stockVideoListFragment.stockImageList;
                    if (stockImageList != null) {
                        stockImageList.post(new RunnableTask(currentPosition, 0, stockVideosEvent));
                        return;
                    }
                    return;
                }
                DebugLog.log();
                return;
            case 6:
                ((Dialog) this.target).dismiss();
                return;
            case 7:
                ((PhotoPickerActivity) this.target).onBackPressed();
                return;
            case 8:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 9:
                // Runs the font-tip callback when one is set, then dismisses the dialog only if
                // dismissOnClick is true.
                DialogState dialogState = (DialogState) this.target;
                DelegatingCallback2 dialogueCallback = dialogState.callback;
                if (dialogueCallback != null) {
                    dialogueCallback.applyFontTip();
                }
                if (dialogState.dismissOnClick) {
                    dialogState.dialog.dismiss();
                    return;
                }
                return;
            case 10:
                // Logs the click with event code 14 before finishing the activity.
                Analytics3.getInstance().logClick(14, v);
                ((BaseActivity2) this.target).finish();
                return;
            case 16: {
                // The shape panel's retry row asks for the page that failed.
                ShapeListAdapter shapeAdapter = (ShapeListAdapter) this.target;
                // With no loadMoreListener the retry click does nothing.
                if (shapeAdapter.loadMoreListener != null) {
                    shapeAdapter.loadMoreListener.onLoadMore(shapeAdapter.currentPage, Boolean.TRUE);
                }
                return;
            }
            default:
                // The trimmer view's activity must be a VideoTrimmerActivity. Its bound trimmer
                // view is released before the activity finishes, and the release is skipped if the
                // binding or the view is null.
                VideoTrimmerView videoTrimmerView = ((VideoTrimmerView) this.target);
                videoTrimmerActivity = (VideoTrimmerActivity) videoTrimmerView.activity;
                trimmerHolder = videoTrimmerActivity.binding;
                if (trimmerHolder != null) {
                    VideoTrimmerView videoTrimmerView2 = trimmerHolder.trimmerView;
                    if (videoTrimmerView2 != null) {
                        videoTrimmerView2.release();
                    }
                }
                videoTrimmerActivity.finish();
                break;
        }
    }
}
