/*
 * Shows music catalogs as tabs in a view pager, one CategoryMusicFragment per catalog, all driven
 * by the shared stickerCatalogList. onCreate copies a catalog list from the arguments into it, and
 * onViewCreated then calls refreshCatalogs. That method builds tabs from the list or, when the
 * list is empty and the device is online, queues a catalog request whose response and error go to
 * listeners holding this fragment. setupTabs adds pages in list order, so selectCatalogTab can use
 * a list index as the tab position. onDestroyView releases view references and the adapter, and
 * onDestroy and onDetach clear the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrono.audiopicker.ui.utils.ObAudioViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

public class MusicOptionFragment extends BaseFragment {

    private ImageLoader imageLoader;
    private ImageView btnMoreApp;
    Activity activity;

    private ObAudioViewPager viewpager;
    private TabLayout tabLayout;
    private FragmentTabAdapter tabAdapter;

    private RelativeLayout errorView;
    private RelativeLayout emptyView;
    private FrameLayout frameLayout;
    ProgressBar errorProgressBar;
    private ProgressBar progressRewardRetry;

    private LinearLayout anchorView;
    private ImageView btnBack;

    private int STATIC_TAB = 1;

    /**
     * Orientation read from the arguments, default 1, copied into every tab's argument bundle.
     */
    int ori_type = 1;
    private ArrayList<Integer> catalog_ids = new ArrayList<>();
    /**
     * Source of the tabs: its order fixes each catalog's tab index, and refreshCatalogs fetches
     * from the network only when it is empty.
     */
    ArrayList<DownloadCatalogItem> stickerCatalogList = new ArrayList<>();
    /**
     * Catalog id whose tab is selected after the tabs are built; -1 means no selection is made.
     */
    private int selected_catalog_Id = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onDestroy and onDetach set this back to null.
        this.activity = baseActivity;
        // The adapter is built here, so it exists before any view is created and uses the
        // child fragment manager. onCreateView builds it again after onDestroyView drops it.
        this.tabAdapter = new FragmentTabAdapter(this, getChildFragmentManager());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader2(activity.getApplicationContext());
        hideToolbar();

        // This runs before onViewCreated, so catalogs passed in the arguments are already in
        // stickerCatalogList when refreshCatalogs first runs.
        processArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_music_opt_fragment, container, false);
        if (tabAdapter == null) {
            tabAdapter = new FragmentTabAdapter(this, getChildFragmentManager());
        }

        viewpager = view.findViewById(R.id.viewpager);
        anchorView = view.findViewById(R.id.anchorView);
        btnBack = view.findViewById(R.id.btnBack);

        tabLayout = view.findViewById(R.id.tabLayout);
        btnMoreApp = view.findViewById(R.id.btnMoreApp);

        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        frameLayout = view.findViewById(R.id.bannerAdView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A banner is requested only when isPremium is off and the activity is still usable.
        if (!AppConfig.getInstance().isPremium && AppUtils.isActivityValid(activity)) {
            AdManager2.getInstance().loadAdaptiveBannerAd(frameLayout, activity, PopupPosition.TOP);
        }

        btnBack.setOnClickListener(new ErrorViewClickListener(this, 0));
        errorView.setOnClickListener(new ErrorViewClickListener(this, 1));

        btnMoreApp.setOnClickListener(new InHouseAdsClickListener(2));

        // A failure in the pulse animation is caught and printed, so the catalog refresh below
        // still runs.
        try {
            YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(btnMoreApp);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (stickerCatalogList != null) {
            // A non-empty list builds tabs, while an empty one leads to a network fetch or the
            // error view.
            refreshCatalogs();
        }

    }

    private void processArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so without these keys ori_type and
            // selected_catalog_Id become 0, not their field defaults 1 and -1.
            int orientation = arguments.getInt("orientation");
            ori_type = orientation;

            selected_catalog_Id = arguments.getInt("CATEGORY_ID_PASS");

            if (this.stickerCatalogList != null) {
                // getSerializable returns null for a missing key, and a null or empty list leaves
                // stickerCatalogList as it was.
                ArrayList<DownloadCatalogItem> catalog_id_list = (ArrayList<DownloadCatalogItem>) arguments.getSerializable("catalog_id_list");

                DebugLog.log();
                if (catalog_id_list != null && catalog_id_list.size() > 0) {
                    // Clearing before adding replaces the list, so running this again does not
                    // duplicate catalogs.
                    this.stickerCatalogList.clear();
                    this.stickerCatalogList.addAll(catalog_id_list);
                }
            }
        }
    }

    public void refreshCatalogs() {
        DebugLog.log();
        if (this.stickerCatalogList != null) {
            if (stickerCatalogList.size() > 0) {
                // Nothing is built once the activity is no longer usable or the fragment is
                // detached, because setupTabs needs the child fragment manager and views.
                if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                    return;
                }

                ArrayList<DownloadCatalogItem> filter_list = new ArrayList<>();
                for (DownloadCatalogItem catalogItem : stickerCatalogList) {
                    // Only items with isFeatured equal to 0 are kept. For example, catalogs 5
                    // (flag 0) and 7 (flag 1) give a filter_list of [5].
                    if (catalogItem.getIsFeatured() == 0) {
                        filter_list.add(catalogItem);
                    }
                }

                if (filter_list.size() > 0) {
                    ArrayList<DownloadCatalogItem> new_list = addNewCatalogs(filter_list);
                    DebugLog.log();

                    // Tabs are rebuilt when at least one catalog was appended, and built when none
                    // exist yet (the list passed in the arguments is already in stickerCatalogList).
                    if (new_list.size() > 0 || tabAdapter.getCount() == 0) {
                        setupTabs();
                    }

                    showErrorView();
                    showEmptyView();
                } else {
                    // When every catalog has a non-zero isFeatured flag, setupTabs builds tabs for
                    // the whole list, those catalogs included.
                    DebugLog.log();
                    if (this.stickerCatalogList.size() == 0) {
                        showEmptyView();
                    } else {
                        setupTabs();
                    }
                }
            } else if (Logger3.isOnline()) {

                // The request URL is read from mediaFolder and the bearer token from outputPath,
                // and the JSON body carries the selectedIndex as sub-category id with a last sync
                // time of "0".
                String baseURL = AppConfig.getInstance().mediaFolder;
                int categoryID = AppConfig.getInstance().selectedIndex;
                Gson gsonObj = new Gson();

                SyncRecord object = new SyncRecord();
                object.setSubCategoryId(categoryID);
                object.setLastSyncTime("0");

                String json = gsonObj.toJson(object);
                DebugLog.log();

                String accessToken = AppConfig.getInstance().outputPath;
                // A null or empty token, body or URL ends the activity instead of sending a
                // request.
                if (accessToken != null && json != null && baseURL != null) {
                    if (accessToken.length() != 0 && json.length() != 0 && baseURL.length() != 0) {
                        showProgressBarWithoutHide();

                        HashMap<String, String> customHeader = new HashMap<>();
                        customHeader.put("Authorization", "Bearer " + accessToken);

                        // The response and the error are handed to listener objects holding this
                        // fragment, which continue the flow after the request ends.
                        GsonRequest<AudioCatalogResponse> downloadTask = new GsonRequest(baseURL, json, AudioCatalogResponse.class, customHeader, new StickerCatalogResponseListener(this), new ApiErrorListener2(this));

                        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                            downloadTask.addParam("AUDIO_PICKER", baseURL);
                            downloadTask.addParam("REQUEST_JSON", json);
                            // The request may be cached, but Volley's invalidate with fullExpire
                            // false only soft-expires the stored entry, so a cached reply can be
                            // delivered and is then refreshed from the network.
                            downloadTask.setShouldCache(true);
                            ActionRouter.getInstance(baseActivity).getRequestQueue().getCache().invalidate(downloadTask.getCacheKey(), false);
                            // Volley's DefaultRetryPolicy gives a 60000 ms timeout and one retry.
                            // Its timeout grows by timeout × multiplier, so the retry waits 60000
                            // + 60000 × 1 = 120000 ms.
                            downloadTask.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
                            ActionRouter.getInstance(baseActivity).addRequest(downloadTask);
                        }

                    } else {
                        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                            baseActivity.finish();
                        }
                    }
                } else {
                    if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                        baseActivity.finish();
                    }
                }
            } else if (errorView != null) {
                showErrorView();
                if (AppUtils.isActivityValid(baseActivity))
                    showErrorMessage(getString(R.string.obaudiopicker_err_no_internet));
            }
        }
    }

    /**
     * Appends to stickerCatalogList each item of nList whose catalog id is not in a snapshot taken
     * before any append, and returns only those appended items.
     */
    public ArrayList<DownloadCatalogItem> addNewCatalogs(ArrayList<DownloadCatalogItem> nList) {
        ArrayList<DownloadCatalogItem> new_list = new ArrayList<>();
        ArrayList<DownloadCatalogItem> newAdd = new ArrayList<>();

        new_list.addAll(stickerCatalogList);
        DebugLog.log();

        // Because the snapshot is not updated in this loop, duplicates within nList are all
        // appended. For example, list ids [3] with nList ids [3, 8, 8] appends both 8s and returns
        // [8, 8].
        for (int i = 0; i < nList.size(); i++) {
            int catalogId = nList.get(i).getCatalogId();

            boolean present = false;
            for (DownloadCatalogItem catalogItem : new_list) {
                // Null entries in the snapshot are skipped, and the scan does not stop at the
                // first match.
                if (catalogItem != null && catalogItem.getCatalogId() == catalogId) {
                    present = true;
                }
            }

            DebugLog.log();
            if (!present) {
                stickerCatalogList.add(nList.get(i));
                newAdd.add(nList.get(i));
            }
        }

        return newAdd;
    }

    public void selectCatalogTab() {
        if (selected_catalog_Id != -1) {
            // The first catalog whose id matches selects the tab at the same index. With no match,
            // the current tab stays.
            for (int i = 0; i < stickerCatalogList.size(); i++) {
                if (stickerCatalogList.get(i).getCatalogId() == selected_catalog_Id) {
                    // setScrollPosition with updateSelectedText true moves the indicator and marks
                    // the tab, and setCurrentItem moves the pager to the same page.
                    tabLayout.setScrollPosition(i, 0f, true);
                    viewpager.setCurrentItem(i);
                    DebugLog.log();
                    break;
                } else {
                    DebugLog.log();
                }
            }
        }
    }

    public void setupTabs() {
        DebugLog.log();
        try {
            if (this.stickerCatalogList != null) {

                // The adapter is emptied first, so each call rebuilds the pages from the full list
                // instead of adding to them.
                tabAdapter.clearData();

                catalog_ids.clear();

                Bundle data = new Bundle();
                data.putInt("orientation", ori_type);

                for (int i = 0; i < stickerCatalogList.size(); i++) {
                    DebugLog.log();
                    CategoryMusicFragment catStickerFragment = new CategoryMusicFragment();

                    // Every page gets the same anchorView from this fragment's layout.
                    catStickerFragment.setAnchorView(anchorView);

                    int catalogId = stickerCatalogList.get(i).getCatalogId();
                    Bundle bundle = new Bundle();
                    // Each page learns its catalog id, name and orientation only through this
                    // bundle.
                    bundle.putInt("CATEGORY_ID_PASS", catalogId);
                    bundle.putInt("orientation", ori_type);

                    bundle.putString("CATEGORY_NAME_PASS", stickerCatalogList.get(i).getName());

                    catStickerFragment.setArguments(bundle);

                    tabAdapter.addFragment(catStickerFragment, stickerCatalogList.get(i).getName());
                }
                // The adapter is attached after all pages are added, and setupWithViewPager then
                // builds the tabs from its page titles, the catalog names.
                viewpager.setAdapter(tabAdapter);

                tabLayout.setupWithViewPager(viewpager);

                // Selection has to come after the tabs exist, since it works with tab and page
                // positions.
                selectCatalogTab();

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showEmptyView() {
        // Both show methods only make their view visible when the list is empty. Neither hides it
        // again.
        if (stickerCatalogList != null && stickerCatalogList.size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showErrorView() {
        if (stickerCatalogList != null && stickerCatalogList.size() == 0) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showErrorMessage(String message) {
        try {
            // The message is shown only if it is non-empty, both errorView and anchorView exist,
            // and the activity is still usable.
            if (message != null && !message.isEmpty()) {
                if (errorView != null && anchorView != null && AppUtils.isActivityValid(baseActivity)) {
                    AppUtils.showMessage(baseActivity, errorView, anchorView, message);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.log();
        try {
            // With isPremium set, the banner and the more-apps button are hidden on every resume.
            if (AppConfig.getInstance().isPremium) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (btnMoreApp != null) {
                    btnMoreApp.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Releases view references and listeners so the destroyed view hierarchy is not kept alive.
     * The adapter is dropped too and is recreated in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        DebugLog.log();
        if (viewpager != null) {
            // Pages are removed before the adapter is detached, and then the reference is dropped.
            viewpager.removeAllViews();
            viewpager.setAdapter(null);
            viewpager = null;
        }

        if (tabAdapter != null) {
            tabAdapter = null;
        }

        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(null);
            btnMoreApp = null;
        }

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressRewardRetry != null) {
            progressRewardRetry = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DebugLog.log();
        // onDestroy and onDetach do the same cleanup. Each step checks for null first, so the
        // second call changes nothing more.
        if (activity != null) {
            activity = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (stickerCatalogList != null) {
            stickerCatalogList.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        DebugLog.log();
        if (activity != null) {
            activity = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (stickerCatalogList != null) {
            stickerCatalogList.clear();
        }
    }

}
