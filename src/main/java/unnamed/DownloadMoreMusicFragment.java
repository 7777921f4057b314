/*
 * Lists downloadable music catalogs and opens the audio list for the one tapped, with ads around
 * that step. onViewCreated shows a banner and preloads an interstitial unless isPremium is set. It
 * then loads gradient colors from an asset, binds a CategoryAdapter over catalogIdList and calls
 * fetchCatalogs, whose listeners receive this fragment. A tap stores the category id and name and
 * goes through showAd; the ad callbacks or the ad-free path reach gotoAudioListScreen. A matching
 * result from that screen is handed to the host activity, which then finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.invitationcardmaker.videomaker.R;

public class DownloadMoreMusicFragment extends BaseFragment implements ItemClickListener6, InterstitialAdListener {
    View layoutErrorView;
    /**
     * The adapter reads this same list object, so new catalogs appear when they are appended here
     * and notifyDataSetChanged is called.
     */
    ArrayList<DownloadCatalogItem> catalogIdList = new ArrayList<>();
    private View layoutEmptyView;
    private RecyclerView recyclerListCatagory;
    private int categoryId;
    private String categoryName;
    private Snackbar snackbar;
    private FrameLayout frameLayout;
    private LinearLayout anchorView;
    private CategoryAdapter obDownloadMoreMusicAdapter;
    private ArrayList<GradientColor2> gradientColorList = new ArrayList<>();

    // Returns the catalogs of the list whose ids are not in catalogIdList yet.
    public static ArrayList filterNewCatalogs(DownloadMoreMusicFragment fragment, ArrayList list) {
        // When nothing is held yet, the whole incoming list is copied. Otherwise an item is kept
        // only if no held item has the same non-null id: held [3, 5] with incoming [5, 7] gives
        // [7]. Incoming ids are unboxed, so each incoming item must carry one.
        ArrayList newCatalogs = new ArrayList<>();
        if (fragment.catalogIdList.size() == 0) {
            newCatalogs.clear();
            newCatalogs.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (DownloadCatalogItem item : (ArrayList<DownloadCatalogItem>) list) {
                int intValue = item.getCatalogId();
                item.toString();
                DebugLog.log();
                boolean isAlreadyAdded = false;
                for (DownloadCatalogItem existing : fragment.catalogIdList) {
                    if (existing != null && existing.getCatalogId() != null && existing.getCatalogId().intValue() == intValue) {
                        isAlreadyAdded = true;
                    }
                }
                if (!isAlreadyAdded) {
                    newCatalogs.add(item);
                }
            }
        }
        return newCatalogs;
    }

    /**
     * Needs the views from onCreateView and the adapter from onViewCreated; only the non-empty
     * case refreshes the adapter.
     */
    public static void updateEmptyView(DownloadMoreMusicFragment fragment) {
        if (fragment.catalogIdList.size() == 0) {
            DebugLog.log();
            fragment.recyclerListCatagory.setVisibility(View.GONE);
            fragment.layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerListCatagory.setVisibility(View.VISIBLE);
            fragment.layoutEmptyView.setVisibility(View.GONE);
            fragment.obDownloadMoreMusicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.obaudiopicker_action_download_more_music);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_layout_download_music, viewGroup, false);

        layoutEmptyView = inflate.findViewById(R.id.layoutEmptyViewCategory);
        layoutErrorView = inflate.findViewById(R.id.layoutErrorView);
        recyclerListCatagory = inflate.findViewById(R.id.recyclerListCategory);
        frameLayout = inflate.findViewById(R.id.bannerAdView);
        anchorView = inflate.findViewById(R.id.anchorView);

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with pauseTimer in onPause and resumeTimer in onResume, so the ad manager's timer
        // follows this view's lifecycle.
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(int i, int i2, String str) {
        DebugLog.log();
        this.categoryId = i2;
        this.categoryName = str;
        showAd();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log();

        // A failure while touching the ad manager or the banner is printed and kept from escaping
        // onResume.
        try {
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().resumeTimer();
            }

            // Hides the banner when isPremium is set by the time the fragment resumes.
            if (AppConfig.getInstance().isPremium) {
                DebugLog.log();
                FrameLayout frameLayout2 = frameLayout;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The banner and the interstitial preload happen only while isPremium is off. The
        // interstitial also needs showAds and an AdManager instance.
        if (!AppConfig.getInstance().isPremium) {
            frameLayout.setVisibility(View.VISIBLE);
            AdManager2.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, PopupPosition.TOP);

            if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds && AdManager2.getInstance() != null) {
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INTERSTITIAL_4);
            }
        }

        // Colors load only while the activity is valid and the fragment is added. Any failure in
        // this block, such as a missing asset or bad JSON, is printed, and the adapter gets
        // whatever the list held by then.
        try {
            if (AppUtils.isActivityValid(baseActivity)) {
                if (isAdded()) {
                    if (gradientColorList != null) {
                        Context context = baseActivity;
                        String jsonText;
                        try {
                            InputStream stream = context.getAssets().open("gradient_colors.json");
                            byte[] buffer = new byte[stream.available()];
                            stream.read(buffer);
                            stream.close();
                            jsonText = new String(buffer, "UTF-8");
                        } catch (Throwable th) {
                            th.printStackTrace();
                            // Empty text makes new JSONObject throw, which jumps to the outer
                            // catch.
                            jsonText = "";
                        }
                        JSONObject jSONObject = new JSONObject(jsonText);
                        JSONArray jSONArray = jSONObject.getJSONArray("gradient_colors");
                        // The list is cleared only after the JSON has parsed and the array was
                        // found, so a failed parse keeps the earlier entries.
                        gradientColorList.clear();
                        if (jSONArray != null && jSONArray.length() > 0) {
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                if (jSONObject2 != null) {
                                    int i2 = jSONObject2.getInt("gradientType");
                                    JSONArray jSONArray2 = jSONObject2.getJSONArray("colors");
                                    if (jSONArray2 != null && jSONArray2.length() > 0) {
                                        ArrayList arrayList = new ArrayList();
                                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                            String obj = jSONArray2.get(i3).toString();
                                            // A color may be stored with or without its leading
                                            // '#', so "FF0000" becomes "#FF0000". A string
                                            // Color.parseColor rejects throws and ends the loop
                                            // through the outer catch, keeping the entries already
                                            // added.
                                            if (!obj.startsWith("#")) {
                                                obj = "#" + obj;
                                            }
                                            arrayList.add(Color.parseColor(obj));
                                        }
                                        if (arrayList.size() > 0) {
                                            GradientColor2 gradientColor = new GradientColor2();
                                            gradientColor.setGradientType(i2);
                                            int size = arrayList.size();
                                            int[] iArr = new int[size];
                                            for (int i4 = 0; i4 < size; i4++) {
                                                iArr[i4] = (Integer) arrayList.get(i4);
                                            }
                                            gradientColor.setColors(iArr);
                                            // Only gradientType 0 entries are kept; other types
                                            // are parsed and then dropped.
                                            if (gradientColor.getGradientType() == 0) {
                                                gradientColorList.add(gradientColor);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // The adapter receives the fragment's own catalogIdList and gradientColorList objects and
        // is installed before fetchCatalogs starts the request.
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.gradientColors = new ArrayList<>();
        adapter.categories = catalogIdList;
        DebugLog.log();
        new ImageLoader2(baseActivity);
        adapter.gradientColors = gradientColorList;
        obDownloadMoreMusicAdapter = adapter;
        adapter.callback = this;
        recyclerListCatagory.setAdapter(adapter);

        fetchCatalogs();
        DebugLog.log();
        layoutErrorView.setOnClickListener(new ClickListener(this, 19));
    }

    public void showAd() {
        DebugLog.log();
        // With ads off, or with isPremium on, the audio list opens without an interstitial.
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
            // When ads are on but the activity is no longer valid, neither the interstitial nor
            // the audio screen opens.
            if (AppUtils.isActivityValid(baseActivity)) {
                AdManager2.getInstance().showInterstitialAd(baseActivity, this, AdPlacement.INTERSTITIAL_4, true);
            }
        } else {
            gotoAudioListScreen();
        }
    }

    @Override
    public void showProgressDialog() {
        DebugLog.log();
        // Shows a progress bar labelled with the loading-ad string; hideProgressDialog takes it
        // down.
        showDefaultProgressBarWithoutHide(getString(R.string.obaudiopicker_loading_ad));
    }


    /**
     * The error is dropped when the text is null or empty, when the list view does not exist yet
     * or when the activity is invalid. The snackbar is attached to the list view with anchorView
     * as its anchor, and any exception is printed.
     */
    public final void showErrorSnackbar(String error) {
        try {
            if (error != null && !error.isEmpty()) {
                if (recyclerListCatagory == null) {
                    return;
                }
                if (AppUtils.isActivityValid(baseActivity)) {
                    AppUtils.showSnackbar(baseActivity, recyclerListCatagory, anchorView, error);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void gotoAudioListScreen() {
        if (baseActivity != null) {
            Bundle bundle = new Bundle();
            // categoryId and categoryName hold what the last onItemClick stored, which is 0 and
            // null before any tap; request code 44444 is the one onActivityResult checks.
            bundle.putInt("CATEGORY_ID_PASS", categoryId);
            bundle.putString("CATEGORY_NAME_PASS", categoryName);
            Intent intent = new Intent(baseActivity, ObBaseAudioActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            intent.putExtra("bundle", bundle);
            baseActivity.startActivityForResult(intent, 44444);
        }
    }

    @Override
    public void hideProgressDialog() {
        DebugLog.log();
        hideProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        DebugLog.log();
        gotoAudioListScreen();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        DebugLog.log();
        // A result is forwarded only when both the request and result codes are 44444 and the data
        // is non-null. The same intent then becomes the host activity's result and the activity
        // closes; any other result is ignored here.
        if (baseActivity != null && i2 == 44444 && i == 44444 && intent != null) {
            intent.toString();
            DebugLog.log();
            baseActivity.setResult(44444, intent);
            baseActivity.finish();
        }
    }

    @Override
    public void onAdClosed() {
        DebugLog.log();
        gotoAudioListScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        DebugLog.log();
    }

    public final void fetchCatalogs() {
        String url;
        int iSubCategoryId;
        if (Logger3.isNetworkAvailable()) {
            // The endpoint comes from AppConfig.mediaFolder and the sub-category from
            // AppConfig.selectedIndex; the body is a SyncRecord with last sync time "0".
            url = AppConfig.getInstance().mediaFolder;
            iSubCategoryId = AppConfig.getInstance().selectedIndex;

            Gson gson = new Gson();
            SyncRecord syncRecord = new SyncRecord();
            syncRecord.setSubCategoryId(iSubCategoryId);
            syncRecord.setLastSyncTime("0");
            String json = gson.toJson(syncRecord);
            DebugLog.log();
            String str3 = AppConfig.getInstance().outputPath;
            // If the token, body or URL is null or empty, no request is sent, and the host
            // activity is finished when it is valid and the fragment is added.
            if (str3 == null || json == null || url == null || str3.length() == 0 || json.length() == 0 || url.length() == 0) {
                if (AppUtils.isActivityValid(this.baseActivity) && isAdded()) {
                    baseActivity.finish();
                    return;
                }
                return;
            }
            showProgressBarWithoutHide();
            HashMap map = new HashMap();
            // AppConfig.outputPath is sent as the Bearer token; CatalogErrorListener replaces it
            // with a 401 response's errCause.
            map.put("Authorization", "Bearer " + str3);
            GsonRequest qVar = new GsonRequest(url, json, AudioCatalogResponse.class, map, new DownloadCatalogResponseListener(this), new DownloadCatalogErrorListener(this));
            if (AppUtils.isActivityValid(this.baseActivity) && isAdded()) {
                qVar.addParam("AUDIO_PICKER", url);
                qVar.addParam("REQUEST_JSON", json);
                qVar.setShouldCache(true);
                // Caching stays on, but the existing entry is soft-expired (fullExpire false):
                // Volley may still deliver the cached copy first and also fetches from the
                // network.
                ActionRouter.getInstance(this.baseActivity).getRequestQueue().getCache().invalidate(qVar.getCacheKey(), false);
                // The first attempt times out after 60 s. One retry is allowed, and the 1.0
                // backoff multiplier doubles its timeout to 120 s.
                qVar.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ActionRouter.getInstance(this.baseActivity).addRequest(qVar);
            }
            return;
        }
        // With no network nothing is requested; if the list and error view exist, the error view
        // appears and a no-internet snackbar follows.
        if (this.recyclerListCatagory != null) {
            View view = this.layoutErrorView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                if (AppUtils.isActivityValid(this.baseActivity)) {
                    showErrorSnackbar(getString(R.string.obaudiopicker_err_no_internet));
                }
            }
        }
    }
}
