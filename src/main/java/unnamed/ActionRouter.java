/*
 * Routes many unrelated UI, menu, network and ad callbacks to one host object held in target, with
 * the int type choosing which host class target is cast to and which branch runs. The constructors
 * fix type and either take target or build it: a list for 13, a map for 18, a GestureDetector for
 * 12, a ByteBuffer for 8, an InputContentInfoCompat for 16. getInstance builds one shared router
 * whose target is a Volley RequestQueue. Each callback casts target to the class it expects, so a
 * router must only receive the callbacks that match its type; any other call fails with
 * ClassCastException. The appcompat menu callbacks reach delegate state by field and method name
 * through LibraryCalls.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.ump.FormError;
import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ActionRouter
    implements
        ViewClickCallback,
        MenuItemHoverListener,
        CancelListener,
        OnApplyWindowInsetsListener,
        ChoiceListener,
        AdLinkListener,
        ConsentFormErrorCallback,
        VideoPickerCallback,
        ProgressDialogHost,
        RetryListener,
        MenuPresenter.Callback,
        DialogButtonListener {

    /**
     * Shared router built by getInstance; appContext is set only on that first call and is later
     * used to create the request queue.
     */
    public static ActionRouter instance;
    public static Context appContext;

    /**
     * Final, so a router's routing cannot change after construction; multi-case callbacks switch
     * on it and unmatched values fall to their default branch.
     */
    public final int type;
    /**
     * Not final: getInstance and getRequestQueue replace it after construction.
     */
    public Object target;

    public ActionRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only types 13 and 18 get a container here; every other type leaves target null until the
     * caller or getInstance assigns it. Type 13's list backs addPair, removeEntry and putEntry.
     */
    public ActionRouter(int type) {
        this.type = type;

        switch (type) {
            case 13:
                target = new ArrayList<>(20);
                break;
            case 18:
                target = new HashMap<>();
                break;
            default:
                break;
        }
    }

    public ActionRouter(Context context, GestureDetector.OnGestureListener listener) {
        this.type = 12;

        target = new GestureDetector(context, listener, null);
    }

    /**
     * The buffer is backed by data, starts at position 0, and has its limit set to length, so
     * reads past length fail. Example: a 10-byte array with length 6 leaves 6 readable bytes, read
     * big-endian by getShortAt.
     */
    public ActionRouter(byte[] data, int length) {
        this.type = 8;

        target = ByteBuffer.wrap(data)
                .order(ByteOrder.BIG_ENDIAN)
                .limit(length);
    }

    /**
     * Type 16 holds an input content info (core's InputContentInfoCompat picks its implementation
     * by platform level: the framework class from N_MR1 on, a plain holder below it).
     */
    public ActionRouter(Uri uri, ClipDescription desc, Uri fallback) {
        this.type = 16;
        this.target = new InputContentInfoCompat(uri, desc, fallback);
    }

    /**
     * Synchronized so two first calls cannot build two routers; a context passed on later calls is
     * ignored.
     */
    public static synchronized ActionRouter getInstance(Context context) {
        if (instance == null) {
            ActionRouter router = new ActionRouter(0);
            appContext = context;
            // target is still null here, so getRequestQueue creates the queue from appContext's
            // application context.
            router.target = router.getRequestQueue();
            instance = router;
        }

        return instance;
    }

    /**
     * Lazy: the first call builds the queue and later calls return the same one; appContext must
     * already be set by getInstance.
     */
    public RequestQueue getRequestQueue() {
        if ((RequestQueue) target == null) {
            target = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return (RequestQueue) target;
    }

    public void addRequest(GsonRequest request) {
        getRequestQueue().add(request);
    }

    @Override
    public void onRefresh() {
        switch (type) {
            case 26:
                ((FreeFontFragment) target).fetchFontList();
                break;

            default:
                ((ObFontCategoryFragment) target).fetchSubCategories();
                break;
        }

    }

    @Override
    public void onFormError(FormError error) {

        if (error != null) {
            AppUtils2.logInfo("yG", " ** consentGatheringComplete: Getting Error  --> ");
            AppUtils2.logInfo("yG", error.getErrorCode() + ": " + error.getMessage());
        }

        ConsentManager googleConsentManager = ConsentManager.getInstance(((AdManager2) target).context);
        AppUtils2.logInfo("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");

        if (googleConsentManager.consentInformation.canRequestAds()) {
            AppUtils2.logInfo("yG", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            AppUtils2.logInfo("yG", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }

    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // CoordinatorLayout's own insets listener: its setWindowInsets is private.
        return (WindowInsetsCompat) LibraryCalls.invoke(target, "setWindowInsets", insets);
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (type) {
            case 10:
                // Type 10: on the positive button the host activity finishes with RESULT_OK and an
                // img_path extra.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    PickImageFragment fragment = (PickImageFragment) target;
                    // Skipped when the activity is gone or the fragment is detached, so a late
                    // dialog click cannot finish a dead activity.
                    if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("img_path", "");
                        intent.putExtras(bundle);
                        fragment.activity.setResult(Activity.RESULT_OK, intent);
                        fragment.activity.finish();
                    }
                }
                break;
            case 15:
                // Type 15: the positive button deletes the selected draft by its re-edit id. On
                // success the list is reloaded from the data source; on failure, or when the
                // adapter, data source or selection is missing, an error is shown on the business
                // card activity.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SampleImgListFragment listFragment = (SampleImgListFragment) target;
                    if (listFragment.adapter != null) {
                        DataManager dao = listFragment.dataSource;
                        if (dao != null) {
                            TemplateJson template = listFragment.selectedItem;
                            if (template != null) {
                                int deleted = dao.deleteDraft(template.getReEdit_Id());
                                SampleImgListFragment current = (SampleImgListFragment) target;
                                // A count above zero means at least one row was removed; the break
                                // leaves the switch so the error message below is skipped.
                                if (deleted > 0) {
                                    DataManager currentDao = current.dataSource;
                                    if (currentDao != null) {
                                        current.setItems(currentDao.loadItems());
                                    }
                                    break;
                                }
                                Activity currentActivity = current.activity;
                                if (currentActivity instanceof NEWBusinessCardMainActivity) {
                                    ((NEWBusinessCardMainActivity) currentActivity)
                                            .showErrorMessage("Failed to delete this template. please try Again Later.");
                                }
                                break;
                            }
                        }
                    }
                    // Reached only when the adapter, data source or selected item is null.
                    Activity listActivity = listFragment.activity;
                    if (listActivity instanceof NEWBusinessCardMainActivity) {
                        ((NEWBusinessCardMainActivity) listActivity)
                                .showErrorMessage("Failed to delete this template. please try Again Later.");
                    }
                }
                break;
            case 19:
                // Type 19: opens this app's system details settings with request code 123; any
                // exception, such as no settings activity, is only printed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.cancel();
                    ImagePresenterBase presenter = (ImagePresenterBase) target;
                    try {
                        if (ShareUtils.isContextAlive(presenter.activity)) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", presenter.activity.getPackageName(), null));
                            presenter.startActivityForResult(intent, 123);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Default: the positive button closes the shape crop activity and the negative one
                // only dismisses; both clear isBusy, while any other button leaves it set.
                ObCShapeMainActivity activity = (ObCShapeMainActivity) target;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    activity.finish();
                    activity.isBusy = false;
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    activity.isBusy = false;
                }
                break;
        }
    }

    /**
     * Snapshots the current fontList into pendingList, then starts the ItemTouchHelper drag for
     * the holder; nothing happens if either pendingList or touchHelper is null.
     */
    public void handleStartDrag(RecyclerView.ViewHolder holder) {
        Logger3.debug(FontDownloadFragment.TAG, "onStartDrag: ");
        FontDownloadFragment f = (FontDownloadFragment) target;
        if (f.pendingList != null && f.touchHelper != null) {
            f.pendingList.clear();
            f.pendingList.addAll(f.fontList);
            f.touchHelper.startDrag(holder);
        }
    }

    /**
     * If lastFontPath is in pendingList, the selection resets to tab 0, no font and an empty saved
     * URL. Otherwise each catalog's fonts are scanned for a URL equal to lastFontPath, and the
     * catalog index becomes the tab and the font index the font. Example: a match at catalog 2,
     * position 5 gives selectedTab 2, selectedFont 5.
     */
    public void syncSelectedFont() {

        FontFragment f = (FontFragment) target;
        try {

            if (f.pendingList != null && f.pendingList.size() > 0) {
                if (AbstractHelper.lastFontPath != null
                        && !AbstractHelper.lastFontPath.isEmpty()
                        && f.pendingList.contains(AbstractHelper.lastFontPath)
                ) {
                    AbstractHelper.selectedTab = 0;
                    AbstractHelper.selectedFont = -1;
                    FontFragment.savedFontUrl = "";
                    return;
                }
            }


            // Missing catalogs or context leave the previous selection untouched.
            if (f.catalogs == null || f.context == null || f.catalogs.size() <= 0) {
                return;
            }

            for (int i = 0; i < f.catalogs.size(); i++) {
                if (f.catalogs.get(i) != null
                        && (((FontCatalog) f.catalogs.get(i)).getFontList() != null)
                        && ((FontCatalog) f.catalogs.get(i)).getFontList().size() > 0
                ) {
                    for (int j = 0; j < ((FontCatalog) f.catalogs.get(i))
                            .getFontList()
                            .size();
                            j++) {
                        if (AbstractHelper.lastFontPath.equals(
                                ((FontCatalog) f.catalogs.get(i)).getFontList().get(j).getFontUrl()
                        )) {
                            String selectedFontUrl = AbstractHelper.lastFontPath;
                            AbstractHelper.selectedTab = i;
                            AbstractHelper.selectedFont = j;
                            FontFragment.savedFontUrl = selectedFontUrl;
                            // This break leaves only the inner loop, so later catalogs are still
                            // scanned and a later match overwrites this one; with no match nothing
                            // changes.
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception, including one from a null lastFontPath at the equals call, is printed
            // and the selection keeps whatever was already written.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        ((BackgroundPickYourOwnFragment) target).hideDefaultProgressBar();
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        // Removes the hover action that onItemHoverEnter posted with this menu as its token, so
        // leaving an item within 200 ms cancels it.
        PopupGroup host = (PopupGroup) target;
        host.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Visibility is set only when it differs from the current state.
     */
    public void setLoadingVisible(boolean visible) {
        BackgroundListFragment host = (BackgroundListFragment) target;
        if (visible) {
            if (host.errorProgressBar.getVisibility() != View.VISIBLE) {
                host.errorProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (host.errorProgressBar.getVisibility() != View.GONE) {
                host.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts a UiTaskRunnable2 onto the host view's queue so the refresh runs on the UI thread;
     * action code 1 is used for type 6 and 7 otherwise, with reason passed through. Nothing is
     * posted while the view is null.
     */
    public void refreshFontList(int reason) {
        switch (type) {
            case 6:
                View targetView = ((SampleImageListFragment2) target).recyclerView;
                if (targetView != null) {
                    targetView.post(new UiTaskRunnable2(reason, 1, this));
                }
                break;
            default:
                FontSearchFragment fragment = (FontSearchFragment) target;
                if (fragment.listAllFont != null) {
                    fragment.listAllFont.post(new UiTaskRunnable2(reason, 7, this));
                }
                break;
        }

    }

    @Override
    public void onVideosChosen(List<ChosenVideo> videos) {
        BackgroundPickYourOwnFragment f = (BackgroundPickYourOwnFragment) target;
        f.hideDefaultProgressBar();
        try {
            if (videos.size() == 0) {
                f.showSnackbar(f.getString(R.string.err_failed_to_pick_video));
                return;
            }
            f.hideDefaultProgressBar();
            ChosenVideo video = videos.get(0);
            if (ShareUtils.isContextAlive(f.activity) && f.isAdded()) {
                f.activity.runOnUiThread(new TaskRunnable(4, this, video));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openAdLink(AdsAdvertise adContent) {
        RecommendedAppsFragment f = ((RecommendedAppsFragment) target);
        if (adContent.getAdsId() == null || adContent.getUrl() == null || adContent.getUrl().length() <= 1) {
            return;
        }
        try {
            AppUtils.openUrl(f.baseActivity, adContent.getUrl());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(f.baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
        AdManager.getInstance().addAnalyticsForAppInstall(adContent.getAdsId(), 7, true);
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3:
                BackgroundListFragment frag = (BackgroundListFragment) target;
                frag.errorProgressBar.setVisibility(View.VISIBLE);
                frag.fetchBackgroundList();
                break;
            default:
                ((SampleImageListFragment) target).recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Appends the name, then the trimmed value, so names always sit at even indexes and their
     * values right after; value must not be null.
     */
    public void addPair(String key, String value) {
        @SuppressWarnings({"RawUseOfParameterized", "unchecked"})
        ArrayList<String> list = (ArrayList<String>) target;
        list.add(key);
        list.add(value.trim());
    }

    // Entries are stored as consecutive name/value pairs.
    public void removeEntry(String key) {
        @SuppressWarnings({"RawUseOfParameterized", "unchecked"})
        ArrayList<String> list = (ArrayList<String>) target;
        // Steps by two so only names are compared, case-insensitively.
        int index = 0;

        while (index < list.size()) {
            if (key.equalsIgnoreCase(list.get(index))) {
                list.remove(index);
                list.remove(index);
                // Removing a pair shifts the next pair into this index; subtracting 2 cancels the
                // step below so that index is checked again. Example: [a,1,A,2,b,3] with key "a"
                // leaves [b,3].
                index -= 2;
            }

            index += 2;
        }
    }

    /**
     * Both checks run before the list changes; then every case-insensitive match is removed, so
     * the key ends up stored once, at the end.
     */
    public void putEntry(String key, String value) {
        EntryValidator.checkKey(key);
        EntryValidator.checkValue(value, key);

        removeEntry(key);
        addPair(key, value);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        PopupGroup host = (PopupGroup) target;

        host.handler.removeCallbacksAndMessages(null);
        List<ShownMenu> entries = host.showingMenus;
        int index = -1;

        for (int i = 0, size = entries.size(); i < size; i++) {
            if (menu == entries.get(i).menu) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        index++;

        ShownMenu next = index < entries.size() ? entries.get(index) : null;
        MenuActionRunnable runnable = new MenuActionRunnable(this, next, item, menu, 0);

        host.handler.postAtTime(runnable, menu,
                SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Absolute read at index, so the position does not move; at least two bytes must remain past
     * index, else -1. Example: 6 readable bytes, index 4 reads bytes 4 and 5, index 5 returns -1.
     */
    public short getShortAt(int index) {
        @SuppressWarnings({"RawUseOfParameterized", "unchecked"})
        ByteBuffer buffer = (ByteBuffer) target;

        if (buffer.remaining() - index >= 2) {
            return buffer.getShort(index);
        }

        return -1;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        MenuBuilder root = menu.getRootMenu();
        boolean isSubMenu = root != menu;

        if (isSubMenu) {
            menu = root;
        }

        // target is an AppCompatDelegate (AppCompatDelegateImpl); its panels and the panel-closing
        // methods are package-private in appcompat 1.3.1.
        AppCompatDelegate host = (AppCompatDelegate) target;
        Object[] panels = (Object[]) LibraryCalls.get(host, "mPanels");
        // A null panel array counts as zero panels, so the search is skipped.
        int panelCount = panels != null ? panels.length : 0;
        Object targetPanel = null;

        for (int i = 0; i < panelCount; i++) {
            Object p = panels[i];

            if (p != null && LibraryCalls.get(p, "menu") == menu) {
                targetPanel = p;
                break;
            }
        }

        if (targetPanel != null) {
            if (isSubMenu) {
                LibraryCalls.invoke(host, "callOnPanelClosed", LibraryCalls.get(targetPanel, "featureId"), targetPanel, root);
                LibraryCalls.invoke(host, "closePanel", targetPanel, true);
            } else {
                LibraryCalls.invoke(host, "closePanel", targetPanel, allMenusAreClosing);
            }
        }
    }

    @Override
    public void onCancel() {
        CategoryMusicFragment.dismissDialog((CategoryMusicFragment) target);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        if (menu == menu.getRootMenu()) {
            AppCompatDelegate host = (AppCompatDelegate) target;
            if ((Boolean) LibraryCalls.get(host, "mHasActionBar")) {
                Window.Callback callback = ((Window) LibraryCalls.get(host, "mWindow")).getCallback();

                if (callback != null && !(Boolean) LibraryCalls.get(host, "mIsDestroyed")) {
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }
}
