/*
 * One OnClickListener class is shared by many views, and kind decides how target is cast and what
 * runs. Kind and target type must therefore match, or the cast throws ClassCastException. Any kind
 * without its own case falls to default, which expects an ObFontTutorialVideoFragment. The web
 * help pages all reload through reloadPage.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Click handler of error views, retry rows and small buttons; kind selects the target and action.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Its type depends on kind, for example a SampleImageListFragment2 for 4, an ImageListAdapter
     * for 17 and a ViewHolder for 20.
     */
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Hides the error view and loads the help page again. */
    static void reloadPage(View errorView, ObBaseFragment fragment, WebView webView) {
        // Without a WebView nothing happens, and the error view stays visible.
        if (webView != null) {
            // Callers pass the clicked view here, so this listener must sit on the error view
            // itself for the view to hide.
            errorView.setVisibility(View.GONE);
            fragment.showProgressBarWithoutHide();
            webView.reload();
        }
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4: {
                RecyclerView list = ((SampleImageListFragment2) this.target).recyclerView;
                if (list != null) {
                    list.scrollToPosition(0);
                }
                return;
            }
            case 15: {
                // The custom gradient is a pro option: without a purchase the host's hook handles it.
                GradientColorAdapter2 adapter = (GradientColorAdapter2) this.target;
                // When the user has purchased, or no config is set, the item listener is cast to
                // ObCShapeMainActivity and option 3 is shown.
                if (!AppState.getInstance().isPurchased && adapter.config != null) {
                    adapter.config.onItemClick();
                } else if (adapter.itemClickListener != null) {
                    ((ObCShapeMainActivity) adapter.itemClickListener).showOption(3);
                }
                return;
            }
            case 17: {
                ImageListAdapter adapter = (ImageListAdapter) this.target;
                if (adapter.loadMoreListener != null) {
                    // A retry row asks for the page held in pageCount again.
                    adapter.loadMoreListener.onLoadMore(adapter.pageCount, Boolean.TRUE);
                }
                return;
            }
            case 18: {
                MusicListAdapter adapter = (MusicListAdapter) this.target;
                // Same as case 17, but with the music list's pageIndex.
                if (adapter.listener != null) {
                    adapter.listener.onLoadMore(adapter.pageIndex, Boolean.TRUE);
                }
                return;
            }
            case 19:
                ((DownloadMoreMusicFragment) this.target).fetchCatalogs();
                return;
            case 20:
                // The family name acts like a tap on its card.
                ((RecyclerView.ViewHolder) this.target).itemView.performClick();
                return;
            case 22: {
                ObFontHowToUseGboardFragment fragment = (ObFontHowToUseGboardFragment) this.target;
                // Cases 22 to 24 and default differ only in the fragment type: each clears
                // isShowErrorWiew and then reloads through reloadPage.
                fragment.isShowErrorWiew = false;
                reloadPage(view, fragment, fragment.webView);
                return;
            }
            case 23: {
                ObFontHowToUseSamsungFragment fragment = (ObFontHowToUseSamsungFragment) this.target;
                fragment.isShowErrorWiew = false;
                reloadPage(view, fragment, fragment.webView);
                return;
            }
            case 24: {
                ObFontHowToUseSwiftFragment fragment = (ObFontHowToUseSwiftFragment) this.target;
                fragment.isShowErrorWiew = false;
                reloadPage(view, fragment, fragment.webView);
                return;
            }
            case 25: {
                ObFontCategoryFragment fragment = (ObFontCategoryFragment) this.target;
                // The progress bar is shown only if it exists; the subcategory request is sent
                // either way.
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.fetchSubCategories();
                return;
            }
            default: {
                ObFontTutorialVideoFragment fragment = (ObFontTutorialVideoFragment) this.target;
                fragment.isShowErrorWiew = false;
                reloadPage(view, fragment, fragment.webView);
            }
        }
    }
}
