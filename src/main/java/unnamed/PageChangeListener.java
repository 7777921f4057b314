/*
 * Implements the pager callbacks for one of several screens, with kind choosing the target's
 * class. For kinds 0 to 5 and the default, onPageSelected toggles the target's selectionSource:
 * from 0 it takes the target's pagerSource (the constant 1 for kind 2), and from any nonzero value
 * it returns to 0. For kind 2 this pairs with BusinessCardTabListener2, so a page change that
 * follows a tab selection is consumed without further work. Kind 6 instead updates the user-guide
 * buttons, and the scroll callbacks change nothing for any kind.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.user_guide.UserGuideActivity;

// Page change listener shared by several screens; kind selects the target.
public final class PageChangeListener
        implements ViewPager.OnPageChangeListener {

    /**
     * Chooses the branch in every callback; values above 6 go to the default PromoFragment branch.
     */
    public final int kind;
    public final Object target;

    public PageChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * newTab is used only by kind 6; every other kind ignores the page index.
     */
    @Override
    public final void onPageSelected(int newTab) {
        switch (kind) {
            case 0: {
                BackgroundOptionsFragment frag =
                        (BackgroundOptionsFragment) target;
                // A nonzero flag is only cleared; a 0 flag is set to pagerSource, marking that
                // this change came from the pager.
                if (frag.selectionSource == 0) {
                    frag.selectionSource = frag.pagerSource;
                } else {
                    frag.selectionSource = 0;
                }
                return;
            }
            case 1: {
                BusinessCardMainActivity act =
                        (BusinessCardMainActivity) target;
                if (act.selectionSource == 0) {
                    act.selectionSource = act.pagerSource;
                } else {
                    act.selectionSource = 0;
                }
                return;
            }
            case 2: {
                int ignoredState = NEWBusinessCardMainActivity.staticState;
                NEWBusinessCardMainActivity act =
                        (NEWBusinessCardMainActivity) target;
                // Sets 1 while BusinessCardTabListener2 sets 2; each listener only clears a
                // nonzero flag without acting, so one change runs the work of only one listener.
                if (act.selectionSource == 0) {
                    act.selectionSource = 1;
                } else {
                    act.selectionSource = 0;
                }
                return;
            }
            case 3: {
                StickerMainFragment frag =
                        (StickerMainFragment) target;
                if (frag.selectionSource == 0) {
                    frag.selectionSource = frag.pagerSource;
                } else {
                    frag.selectionSource = 0;
                }
                return;
            }
            case 4: {
                MyArtFragment frag =
                        (MyArtFragment) target;
                if (frag.selectionSource == 0) {
                    frag.selectionSource = frag.pagerSource;
                } else {
                    frag.selectionSource = 0;
                }
                return;
            }
            case 5: {
                TextEditorFragment frag =
                        (TextEditorFragment) target;
                if (frag.selectionSource == 0) {
                    frag.selectionSource = frag.pagerSource;
                } else {
                    frag.selectionSource = 0;
                }
                return;
            }
            case 6: {
                UserGuideActivity guide = (UserGuideActivity) target;
                // Page 2 is treated as the last page: skip becomes INVISIBLE (4) and the next
                // button reads DONE; any other page restores VISIBLE (0) and NEXT.
                if (newTab == 2) {
                    guide.skipButton.setVisibility(4);
                    guide.nextButton.setText("DONE");
                } else {
                    guide.nextButton.setText("NEXT");
                    guide.skipButton.setVisibility(0);
                }
                return;
            }
            default: {
                PromoFragment frag =
                        (PromoFragment) target;
                if (frag.selectionSource == 0) {
                    frag.selectionSource = frag.pagerSource;
                } else {
                    frag.selectionSource = 0;
                }
                return;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every branch reaches the end without effect, including the read of staticState for kind
        // 2.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                int ignoredState = NEWBusinessCardMainActivity.staticState;
                break;
            }
            default:
                return;
        }
    }

    // Empty scroll handlers.
    private final void skipScroll(float offset, int position, int offsetPixels) {
    }

    private final void ignoreScroll(float offset, int position, int offsetPixels) {
    }

    private final void dropScroll(float offset, int position, int offsetPixels) {
    }

    private final void discardScroll(float offset, int position, int offsetPixels) {
    }

    private final void passScroll(float offset, int position, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // As in onPageScrolled, no branch changes any state.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                int ignoredState = NEWBusinessCardMainActivity.staticState;
                break;
            }
            default:
                return;
        }
    }

    // Empty scroll state handlers.
    private final void skipScrollState(int scrollState) {
    }

    private final void ignoreScrollState(int scrollState) {
    }

    private final void dropScrollState(int scrollState) {
    }

    private final void discardScrollState(int scrollState) {
    }

    private final void passScrollState(int scrollState) {
    }
}
