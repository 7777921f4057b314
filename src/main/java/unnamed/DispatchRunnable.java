/*
 * Runs one of many small deferred UI actions, picked by the integer type and applied to target
 * after casting it to the class that case expects. Most cases clear a flag or re-enable a view so
 * a control accepts input again. Others advance an auto-scrolling pager, repeat a rotation step
 * while held, report connectivity, start confetti, rebuild a toolbar menu or leave the splash
 * screen. Type and target must be paired by the caller, since a mismatched pair throws
 * ClassCastException when run. Any type outside 0 to 28 falls to the default case, which expects a
 * VideoCropRunnable.
 */
package unnamed;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rd.PageIndicatorView;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch case in run; it is fixed at construction.
     */
    public final int type;
    /**
     * Object the chosen case casts and acts on; its class must match the case for type.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        // Each case ends with a break, so none falls through into the next.
        switch (type) {
            case 0:
                EditorFragment2 eraserToolHolder = (EditorFragment2) target;
                // Restores the eraser tool's reset icon and label colour, resolving the colour
                // through the holder's context.
                eraserToolHolder.resetButton.setImageResource(R.drawable.er_ic_reset_all);
                eraserToolHolder.label.setTextColor(ContextCompat.getColor(eraserToolHolder.context, R.color.color_eraser_tool_label));
                break;
            case 1:
                ImagePresenterBase presenterBase = (ImagePresenterBase) target;
                // Clears the click guard so the presenter accepts the next click.
                presenterBase.isClicked = false;
                break;
            case 2:
                ((EditorFragment) ((MultiTaskHolder) target).primary).updateUndoRedoButtons();
                break;
            case 3:
                SliderScroller sliderScroller = (SliderScroller) target;
                // The cycle continues only while scheduler, pager and adapter are all present;
                // once any of them is null, this run neither moves the page nor reschedules, which
                // ends the loop.
                if (sliderScroller.scheduler != null && sliderScroller.pager != null && sliderScroller.pager.getAdapter() != null) {
                    // Wraps to page 0 once the stored index reaches or passes the adapter's count;
                    // otherwise it moves one page past the item currently shown, so a manual swipe
                    // is continued from where the user left it.
                    if (sliderScroller.pageIndex >= sliderScroller.pager.getAdapter().getCount())
                        sliderScroller.pageIndex = 0;
                    else
                        sliderScroller.pageIndex = sliderScroller.pager.getCurrentItem() + 1;
                    sliderScroller.pager.setCurrentItem(sliderScroller.pageIndex, true);
                    // Re-posts this same instance, so one runnable drives the whole auto-scroll
                    // cycle.
                    sliderScroller.scheduler.schedule(this);
                }
                break;
            case 4:
                SliderScroller bannerScroller = (SliderScroller) target;
                // Same auto-advance cycle and wrap rule as type 3, for another scroller.
                if (bannerScroller.scheduler != null && bannerScroller.pager != null && bannerScroller.pager.getAdapter() != null) {
                    if (bannerScroller.pageIndex >= bannerScroller.pager.getAdapter().getCount())
                        bannerScroller.pageIndex = 0;
                    else
                        bannerScroller.pageIndex = bannerScroller.pager.getCurrentItem() + 1;
                    bannerScroller.pager.setCurrentItem(bannerScroller.pageIndex, true);
                    bannerScroller.scheduler.schedule(this);
                }
                break;
            case 5:
                SliderScroller carouselScroller = (SliderScroller) target;
                // Same auto-advance cycle again, for type 5.
                if (carouselScroller.scheduler != null && carouselScroller.pager != null && carouselScroller.pager.getAdapter() != null) {
                    if (carouselScroller.pageIndex >= carouselScroller.pager.getAdapter().getCount())
                        carouselScroller.pageIndex = 0;
                    else
                        carouselScroller.pageIndex = carouselScroller.pager.getCurrentItem() + 1;
                    carouselScroller.pager.setCurrentItem(carouselScroller.pageIndex, true);
                    carouselScroller.scheduler.schedule(this);
                }
                break;
            case 6:
                ConnectivityEvent connectivityEvent = (ConnectivityEvent) target;
                ConnectivityListener listener = connectivityEvent.listener;
                int listenerId = connectivityEvent.id;
                boolean wasConnected = connectivityEvent.enabled;
                boolean isConnected = false;

                // When the event is not enabled, no network lookup happens and the listener
                // receives false for the connection state.
                if (wasConnected) {
                    NetworkInfo activeNetwork = ContextUtils.getActiveNetworkInfo(connectivityEvent.context);
                    // isConnected becomes true only for a connected Wi-Fi network, or a connected
                    // mobile network on one of the subtypes below; any other network type leaves
                    // it false.
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        int networkType = activeNetwork.getType();
                        int subType = activeNetwork.getSubtype();
                        if (networkType == ConnectivityManager.TYPE_WIFI) {
                            isConnected = true;
                        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                            // Only these 3G- and LTE-class subtypes count; others, such as GPRS,
                            // EDGE or 1xRTT, reach default and leave the result false.
                            switch (subType) {
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    isConnected = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // The listener is called on every run, even when nothing was checked, with the
                // event's id, its enabled flag and the computed state.
                listener.onConnectivityChanged(listenerId, wasConnected, isConnected);

                break;
            case 7:
                ((ButtonClickListener) target).fragment.recordClickEnabled = true;
                break;
            case 8:
                ((ObCShapeMainActivity) target).isBusy = false;
                break;
            case 9:
                RotateControlFragment fragment = (RotateControlFragment) target;
                // Steps right when the last direction equals CLOCKWISE and left when it is 0; any
                // other value skips the step but still re-posts.
                if (fragment.lastDirection == fragment.CLOCKWISE) {
                    fragment.rotateRightStep();
                } else if (fragment.lastDirection == 0) {
                    fragment.rotateLeftStep();
                }

                // Creates the handler lazily on the thread running this case, which must have a
                // Looper for Handler() to succeed.
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                // Caches one repeat task on the fragment and re-posts it after holdDelay, so the
                // step repeats for as long as the task stays posted; this case never stops itself.
                fragment.handler.postDelayed(fragment.repeatTask == null ? (fragment.repeatTask = new DispatchRunnable(fragment, 9)) : fragment.repeatTask, fragment.holdDelay);
                break;
            case 10:
                RotateControlFragment panel = (RotateControlFragment) target;

                // Same repeat-while-held loop as type 9, but it caches a task of type 10.
                if (panel.lastDirection == panel.CLOCKWISE) {
                    panel.rotateRightStep();
                } else if (panel.lastDirection == 0) {
                    panel.rotateLeftStep();
                }

                if (panel.handler == null) {
                    panel.handler = new Handler();
                }
                panel.handler.postDelayed(panel.repeatTask == null ? (panel.repeatTask = new DispatchRunnable(panel, 10)) : panel.repeatTask, panel.holdDelay);
                break;
            case 11:
                FontResponse response = (FontResponse) target;
                // Serializes the font response with the shared Gson instance and stores the JSON
                // string through the premium manager.
                PremiumManager.getInstance().setFontListJson(FontManager.getInstance().getGson().toJson(response));
                break;
            case 12:
                FontPickerClickListener holder = (FontPickerClickListener) target;
                // Clears the activity's click guard; type 13 does the same.
                holder.activity.isClicked = false;
                break;
            case 13:
                FontPickerClickListener holder1 = (FontPickerClickListener) target;
                holder1.activity.isClicked = false;
                break;
            case 14:
                PageFragment pageFragment = (PageFragment) target;
                // Hides the fragment's current page.
                pageFragment.setPageVisible(pageFragment.currentPage, false);
                break;
            case 15:
                CellClickListener listener1 = (CellClickListener) target;
                // The listener's payload must be a LoadingViewHolder, whose item view is
                // re-enabled for taps.
                LoadingViewHolder holder2 = (LoadingViewHolder) listener1.payload;
                holder2.itemView.setEnabled(true);
                break;
            case 16:
                StockVideoListFragment2 holder3 = (StockVideoListFragment2) target;
                TextView textView = holder3.seeAllView;
                // The see-all view may be absent and is re-enabled only when present.
                if (textView != null)
                    textView.setEnabled(true);
                break;
            case 17:
                PageIndicatorView indicatorView = (PageIndicatorView) target;
                // Each animate() call returns the view's single ViewPropertyAnimator, so the
                // cancel, alpha and duration calls set up one fade to transparent over 250 ms,
                // which starts on the next frame.
                indicatorView.animate().cancel();
                indicatorView.animate().alpha(0);
                indicatorView.animate().setDuration(250);
                break;
            case 18:
                ((PhotoPickerActivity) target).backgroundView.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 19:
                FullScreenPremiumDialog dialog = (FullScreenPremiumDialog) target;

                // The started flag makes the confetti start once per dialog; later runs do
                // nothing.
                if (!dialog.started) {
                    dialog.started = true;

                    dialog.confettiView.reset();

                    // Emits for 600000 s (600000000 ms), 150 particles a second (one every 1/150 ms unit).
                    EmitterConfig emitterConfig = new Emitter(600000L, TimeUnit.SECONDS).perSecond(150);
                    // The party builder (InfoDialogCallback kind 7 over konfetti's Party).
                    InfoDialogCallback builder = new InfoDialogCallback(emitterConfig);

                    builder.setFilter(dialog.source);
                    // Spread all round (360), speed between 1 and 5, fading out; konfetti 2's default
                    // rotation makes the particles spin.
                    builder.setRotation();
                    builder.setSpeed();
                    builder.disableReset();
                    builder.setDuration(1500L);
                    builder.setFilters(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);

                    Position.Absolute start = new Position.Absolute(-50.0F, -50.0F);
                    float endX = (float) dialog.confettiView.getWidth() + 50.0F;
                    builder.setFilter(start.between(new Position.Absolute(endX, -50.0F)));

                    // The built Party is taken from the builder's target and handed to the
                    // confetti view to start.
                    dialog.confettiView.start((Party) builder.target);
                }
                break;
            case 20:
                PendingNotifier pendingNotifier = (PendingNotifier) target;
                // Hands the notifier back to its owner, which notifies its listener with it.
                pendingNotifier.owner.notifyListener(pendingNotifier);
                break;
            case 21:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // Shows the keyboard only when the pending flag is set, and clears it so a later
                // post does nothing.
                // SearchAutoComplete.showSoftInputIfNecessary (package-private in appcompat 1.3.1)
                // does exactly that with its pending-request flag.
                LibraryCalls.invoke(autoComplete, "showSoftInputIfNecessary");
                break;
            case 22:
                SplashActivity activity = (SplashActivity) target;
                Intent intent = new Intent(activity, NEWBusinessCardMainActivity.class);
                // Opens NEWBusinessCardMainActivity and finishes the splash, so Back does not
                // return to it.
                activity.startActivity(intent);
                activity.finish();
                break;
            case 23:
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
                // The layout manager's gap check (checkForGaps, package-private).
                LibraryCalls.invoke(layoutManager, "checkForGaps");
                break;
            case 24:
                StickerListFragment resultDialog = (StickerListFragment) target;
                // Unlocks clicks on the sticker list.
                resultDialog.clickLocked = false;
                break;
            case 25:
                StickerMainFragment stickerMainFragment = (StickerMainFragment) target;
                // Moves to the second page only when tabs exist and the pager already has a second
                // child view; otherwise the page is left unchanged.
                if (stickerMainFragment.tabLayout.getTabCount() > 0 && stickerMainFragment.viewPager.getChildAt(1) != null) {
                    stickerMainFragment.viewPager.setCurrentItem(1);
                }
                break;
            case 26:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 27:
                MenuCallbackHolder holder4 = (MenuCallbackHolder) target;
                Window.Callback cb = holder4.windowCallback;
                Menu menu = holder4.decorToolbar.getMenu();
                // Item-change dispatch is paused only when the menu is a MenuBuilder, so the clear
                // and rebuild below reach listeners as one change.
                MenuBuilder mb = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (mb != null) {
                    mb.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // After clearing, the window callback creates and then prepares the options
                    // panel; prepare runs only if create returned true, and if either returns
                    // false the menu is cleared again and left empty.
                    if (!cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                            !cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Restarts dispatch even if a callback throws, so the menu is never left
                    // paused.
                    if (mb != null) {
                        mb.startDispatchingItemsChanged();
                    }
                }
                break;
            case 28:
                DropdownHolder holder5 = (DropdownHolder) target;
                // Shows the popup under the anchor only while the anchor is on screen.
                if (holder5.anchor.isShown()) {
                    holder5.popup.showAsDropDown(holder5.anchor);
                }
                break;
            default:
                VideoCropRunnable holder6 = (VideoCropRunnable) target;
                // Refreshes video playback, then clears the seeking flag.
                holder6.activity.updatePlayback();
                holder6.activity.isSeeking = false;
                break;
        }
    }
}
