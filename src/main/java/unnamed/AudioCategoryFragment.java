/*
 * Shows a grid of audio categories loaded over the network and opens the audio list for a tapped
 * category, with an optional interstitial ad in between. onCreateView inflates the layout and
 * preloads the ad. onViewCreated builds a grid adapter over catalogIds and calls loadCategories,
 * which queues a Volley request whose results go to CatalogListResponseListener and
 * CatalogErrorListener. onItemClick stores the tapped id and title, and gotoAudioListScreen reads
 * them either directly or from the ad callbacks onAdClosed and notLoadedYetGoAhead. When the
 * opened screen returns request and result code 44444, onActivityResult forwards its intent as the
 * host activity's result and finishes it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

public class AudioCategoryFragment extends BaseFragment3 implements ItemClickListener6, InterstitialAdListener {


    /**
     * Set by onItemClick and read later by gotoAudioListScreen, which may run only after the ad
     * closes, so they describe the last tapped item.
     */
    public int categoryId;
    public String categoryName;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public AudioCategoryAdapter adapter;
    public View errorView, emptyView;
    public TextView progressIndicator;

    /**
     * The adapter holds this same list object as catalogList, and gotoAudioListScreen puts it into
     * the navigation bundle, so entries added here reach both; final so those references stay
     * valid.
     */
    public final ArrayList<DownloadCatalogItem> catalogIds = new ArrayList<>();


    public AudioCategoryFragment() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.obaudiopicker_layout_download_music, viewGroup, false);
        emptyView = view.findViewById(R.id.layoutEmptyViewCategory);
        errorView = view.findViewById(R.id.layoutErrorView);
        recyclerView = view.findViewById(R.id.recyclerListCategory);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);

        // The preload uses the same isPremium and showAds condition that onItemClick uses to
        // decide on showing the ad.
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        return view;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The whole grid setup is skipped when the activity is gone or the fragment is detached;
        // loadCategories still runs afterwards.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            if (recyclerView != null) {
                // isTablet picks the column count, 4 on tablets and 2 on phones, used both for the
                // layout manager and for the item size below.
                boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                RecyclerView.LayoutManager gridLayoutManager = null;
                if (isTablet) {
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        gridLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
                    }
                } else {
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    }
                }

                if (gridLayoutManager != null) {
                    recyclerView.setLayoutManager(gridLayoutManager);
                }

                Activity activity = this.activity;
                ArrayList<DownloadCatalogItem> arrayList = catalogIds;
                AudioCategoryAdapter themeStickerAdapter = new AudioCategoryAdapter(1);

                // Size starts at zero and stays zero when the activity is no longer alive or the
                // screen width is not positive.
                themeStickerAdapter.itemHeight = 0.0f;
                themeStickerAdapter.itemWidth = 0.0f;
                themeStickerAdapter.catalogList = arrayList;
                themeStickerAdapter.activity = activity;
                themeStickerAdapter.imageLoader = new ImageLoader2(activity);

                // Item size follows the screen width: 4 columns on tablets, 2 on phones
                if (AppUtils.isActivityAlive(activity)) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    float f = displayMetrics.widthPixels;
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                    float f2 = displayMetrics2.density;

                    if (isTablet) {
                        if (f > 0.0f) {
                        // calculateItemSize gets the fixed 80 on tablets or 48 on phones, the
                        // density, the screen width in pixels and the column count.
                        themeStickerAdapter.itemWidth = StringUtils.calculateItemSize(80.0F, f2, f, 4.0F);

                        }
                    } else {
                        if (f > 0.0f) {
                            themeStickerAdapter.itemWidth = StringUtils.calculateItemSize(48.0F, f2, f, 2.0F);
                        }
                    }
                    // Height is width times 0.882 rounded up, e.g. a width of 300 gives 264.6 and
                    // then 265.
                    themeStickerAdapter.itemHeight = (float) Math.ceil((double) (themeStickerAdapter.itemWidth * 0.882f));
                }


                adapter =  themeStickerAdapter;
                adapter.clickListener = this;
                recyclerView.setAdapter(adapter);
            }
        }

        loadCategories();


        DebugLog.trace();
        // errorView comes from the inflated layout; its click handler is a RetryClickListener
        // bound to this fragment.
        errorView.setOnClickListener(new RetryClickListener(this, 4));
    }

    /**
     * Offline it shows the error view and a no-internet snackbar instead of requesting. Online it
     * serializes a SyncRecord holding the selected subcategory index and a last sync time of "0"
     * as the JSON body, uses mediaFolder as the URL and outputPath as the bearer token, and
     * finishes the activity if any of the three is null or empty.
     */
    public final void loadCategories() {
        if (Logger3.isNetworkAvailable()) {
            String str = AppConfig.getInstance().mediaFolder;
            int i = AppConfig.getInstance().selectedIndex;

            Gson gson = new Gson();
            SyncRecord syncRecord = new SyncRecord();
            syncRecord.setSubCategoryId(i);
            syncRecord.setLastSyncTime("0");

            String json = gson.toJson(syncRecord);
            DebugLog.trace();

            String str3 = AppConfig.getInstance().outputPath;
            if (str3 == null || str == null || json == null || str3.length() == 0 || str.length() == 0 || json.length() == 0) {
                if (AppUtils.isActivityAlive(activity)) {
                    if (isAdded()) {
                        activity.finish();
                    }
                }
            } else {


                View progressIndicator = this.progressIndicator;
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.VISIBLE);
                }

                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer " + str3);

                GsonRequest gsonRequest = new GsonRequest(str, json, AudioCatalogResponse.class, hashMap, new CatalogListResponseListener(this), new CatalogErrorListener(this));

                if (AppUtils.isActivityAlive(activity)) {
                    if (isAdded()) {
                        // The URL and JSON are also added as named params on the request.
                        gsonRequest.addParam("AUDIO_PICKER", str);
                        gsonRequest.addParam("REQUEST_JSON", json);
                        // Caching is enabled, but the entry for this key is invalidated with
                        // fullExpire false, which in Volley marks it soft-expired: a cached
                        // response can still be delivered, followed by a fresh network fetch.
                        gsonRequest.setShouldCache(true);
                        ActionRouter.getInstance(activity).getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
                        // 60 second timeout, one retry, backoff multiplier 1.0 so the retry keeps
                        // the same timeout.
                        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        ActionRouter.getInstance(activity).addRequest(gsonRequest);
                    }
                }

            }
        } else {
            // Offline errors are shown only once both views exist; the snackbar also needs a live
            // activity.
            if (recyclerView != null && errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                if (AppUtils.isActivityAlive(activity)) {
                    showError(getString(R.string.obaudiopicker_err_no_internet));
                }
            }
        }
    }


    /**
     * The message appears only when the host is ObAudioPickerMainActivity, which owns the
     * snackbar; any throwable is printed and swallowed so showing a message never throws to the
     * caller.
     */
    public final void showError(String str) {
        try {
            if (!AppUtils.isActivityAlive(this.activity) || !isAdded() || !(this.activity instanceof ObAudioPickerMainActivity)) {
                return;
            }
            ((ObAudioPickerMainActivity) this.activity).showSnackBar(str);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }




    /**
     * Ads show under the same premium and showAds check used for the preload; with ads off,
     * navigation is immediate. In the ad branch nothing happens if the activity is gone, and
     * navigation waits for onAdClosed or notLoadedYetGoAhead; onAdFailedToLoad does not navigate.
     */
    @Override
    public final void onItemClick(int pos, int id, String title) {

        DebugLog.trace();
        this.categoryId = id;
        this.categoryName = title;
        DebugLog.trace();

        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
            if (AppUtils.isActivityAlive(activity)) {
                AdManager2.getInstance().showInterstitialAd(activity, this, AdPlacement.INSIDE_EDITOR, true);
            }
        } else {
            gotoAudioListScreen();
        }
    }

    @Override
    public final void onAdClosed() {
        gotoAudioListScreen();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    /**
     * The dialog is created once, with the rounded style when isReady is set, and reused
     * afterwards; it is not cancelable, so the user cannot dismiss it while the ad loads. An
     * existing dialog is re-shown only if it is not already showing.
     */
    @Override
    public final void showProgressDialog() {
        DebugLog.trace();
        Activity activity = this.activity;
        if (activity != null && AppUtils.isActivityAlive(activity) && isAdded()) {
            String string = getString(R.string.obaudiopicker_loading_ad);
            if (this.progressDialog == null) {
                if (AppConfig.getInstance().isReady) {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                this.progressDialog.setMessage(string);
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {
                DebugLog.trace();
                this.progressDialog.setMessage(string);
                this.progressDialog.show();
            }
        }
    }

    /**
     * Only dismisses, keeping the instance for the next showProgressDialog.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        gotoAudioListScreen();
    }

    /**
     * Passes the category id, the name and the catalogIds list in a bundle nested under the
     * "bundle" extra, and starts the screen from the host activity with request code 44444, the
     * value onActivityResult checks.
     */
    public final void gotoAudioListScreen() {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID_PASS", this.categoryId);
            bundle.putString("CATEGORY_NAME_PASS", this.categoryName);
            bundle.putSerializable("catalog_id_list", this.catalogIds);
            Intent intent = new Intent(activity, ObBaseAudioActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 44444);
        }
    }

    /**
     * Both the request code and the result code must be 44444, with a non-null intent; the intent
     * then becomes the host activity's result and the activity finishes, passing the selection up
     * one more level.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        DebugLog.trace();
        if (activity != null && i2 == 44444 && i == 44444 && intent != null) {
            intent.toString();
            DebugLog.trace();
            activity.setResult(44444, intent);
            activity.finish();
        }
    }

    /**
     * The ad manager's timer is paused here, resumed in onResume and cancelled in onDestroyView.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DebugLog.trace();
        try {
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().resumeTimer();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Detaches the adapter from the RecyclerView and drops this fragment's view and dialog
     * references.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (progressDialog != null) {
            progressDialog = null;
        }

        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
