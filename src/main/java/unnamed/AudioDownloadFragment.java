/*
 * Shows a grid of audio categories fetched from a server and opens the audio list screen for the
 * category the user taps, sometimes after an interstitial ad. onCreateView inflates the views and
 * preloads the ad. onViewCreated builds the grid and its adapter, then calls loadCategories, which
 * posts a Volley Gson request whose response and error listeners are given this fragment.
 * onItemClick stores the chosen category id and name, then either shows the interstitial, whose
 * close or not-loaded callback leads to gotoAudioListScreen, or goes there directly. The list
 * screen is started for a result, and onActivityResult hands a matching result back to the host
 * activity and finishes it.
 */
package unnamed;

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
import com.invitationcardmaker.videomaker.R;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioDownloadFragment extends BaseFragment3 implements ItemClickListener6, InterstitialAdListener {

    public RecyclerView recyclerView;
    public View errorView;
    public View emptyView;

    public AudioCategoryAdapter adapter;

    public ProgressDialog progressDialog;
    public TextView progressText;

    /**
     * Written by onItemClick and read by gotoAudioListScreen, so a category must be clicked before
     * the list screen is opened.
     */
    public String categoryName;
    public int categoryId;
    /**
     * The same list object goes to the adapter as catalogList in onViewCreated and into the bundle
     * in gotoAudioListScreen.
     */
    public final ArrayList catalogIdList = new ArrayList();
 
    /**
     * Construct new AudioDownloadFragment
    */
    public AudioDownloadFragment() {
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.obaudiopicker_layout_download_music, container, false);

        emptyView     = rootView.findViewById(R.id.layoutEmptyViewCategory);
        errorView     = rootView.findViewById(R.id.layoutErrorView);
        recyclerView  = rootView.findViewById(R.id.recyclerListCategory);
        progressText  = rootView.findViewById(R.id.txtProgressIndicator);
 
    
        // The interstitial is preloaded only when isPremium is off and ads are on, which are the
        // same conditions under which onItemClick shows it.
        if (!AppConfig.getInstance().isPremium) {
            if (AppConfig.getInstance().showAds) {  
               if (AdManager2.getInstance() != null) {
                    AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppUtils.isValidActivity(activity)) {
             if (isAdded()) {
                if (recyclerView != null) {
                    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                    GridLayoutManager layoutManager = null;

                    if (isTablet) {
                        if (AppUtils.isValidActivity(activity)) {
                             if (isAdded()) {
                                layoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
                            }
                        }
                    } else {
                        if (AppUtils.isValidActivity(activity)) {
                             if (isAdded()) {
                                layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                            }
                        }
                    }

                    if (layoutManager != null) {
                        recyclerView.setLayoutManager(layoutManager);
                    }

                    // Size fields start at zero, so if the activity check below fails the adapter
                    // keeps zero item dimensions.
                    AudioCategoryAdapter adapter = new AudioCategoryAdapter(0);
                    adapter.itemHeight = 0.0F;
                    adapter.itemWidth = 0.0F;
                    adapter.activity = activity;
                    adapter.catalogList = catalogIdList;
                    adapter.imageLoader = new ImageLoader2(activity);

                    // Get screen size for proper item positioning
                    if (AppUtils.isValidActivity(activity)) {
                        // Two DisplayMetrics reads supply the screen width in pixels and the
                        // density factor for the size calculation.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        float screenWidth = displayMetrics.widthPixels;
                        DisplayMetrics densityMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(densityMetrics);
                        float density = densityMetrics.density;
                        // Tablets size items for the 4-column grid with 80, phones for the
                        // 2-column grid with 48; width is only computed when the reported screen
                        // width is positive.
                        if (isTablet) {
                            if (screenWidth > 0.0F) {
                                adapter.itemWidth = StringUtils.calculateItemSize(80.0F, density, screenWidth, 4.0F);
                            }
                        } else if (screenWidth > 0.0F) {
                            adapter.itemWidth = StringUtils.calculateItemSize(48.0F, density, screenWidth, 2.0F);
                        }
                        // Height is the width scaled by 0.882 and rounded up; for example a width
                        // of 300 gives 264.6, stored as 265.
                        adapter.itemHeight = (float) Math.ceil(adapter.itemWidth * 0.882F);
                    }

                    // The local adapter shadows the field and is published to it only after it is
                    // fully configured.
                    this.adapter = adapter;
                    // Cell taps reach onItemClick on this fragment.
                    adapter.clickListener = AudioDownloadFragment.this;
                    recyclerView.setAdapter(adapter);
                }
            }
        }

        // Categories are requested even when the grid setup above was skipped.
        loadCategories();
        DebugLog.log();
        // Tapping the error view runs RetryClickListener in mode 0 with this fragment.
        errorView.setOnClickListener(new RetryClickListener(this,0));
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log();

        // Any exception from the ad timer or config is caught and printed so resuming is not
        // interrupted.
        try {
            if (AdManager2.getInstance() != null) { AdManager2.getInstance().resumeTimer(); }

            if (AppConfig.getInstance().isPremium) {
                DebugLog.log();
            }
        } catch (Throwable tx) {
            tx.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad timer is paused here, resumed in onResume and cancelled in onDestroyView.
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView = null;
        }

        // The adapter is detached before the reference is dropped, so the RecyclerView stops
        // holding it.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (progressDialog != null) {
            progressDialog = null;
        }

        if (progressText != null) {
            progressText = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
		
         
    }

    @Override
    public void onAdClosed() {
        // Go ahead send user to next screen.
        gotoAudioListScreen();
    }

    @Override
    public void showProgressDialog() {
        DebugLog.log();

        if (activity != null) {
            if (AppUtils.isValidActivity(activity)) {
                 if (isAdded()) {
                    final String loadingAdTag = getString(R.string.obaudiopicker_loading_ad);

                    // The dialog is built once and then reused; its style depends on AppConfig's
                    // isReady flag.
                    if (progressDialog == null) {

                        if (AppConfig.getInstance().isReady) {
                            progressDialog = new ProgressDialog(activity, R.style.ObAudiopicker_RoundedProgressDialog);
                        } else {
                            progressDialog = new ProgressDialog(activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                        }

                        progressDialog.setMessage(loadingAdTag);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                        // The spinner cannot be dismissed by the user; only hideProgressDialog
                        // closes it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    } else if (!progressDialog.isShowing()) {
                        DebugLog.log();
                        progressDialog.setMessage(loadingAdTag);
                        progressDialog.show();
                    }
                }
            }
        }
    }

    /**
     * hideProgressDialog()
     */
    @Override
    public void hideProgressDialog() {
        // Dismissing keeps the object, so the next showProgressDialog reuses it instead of
        // creating one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Go ahead send user to next screen.
    @Override
    public void notLoadedYetGoAhead() {
        gotoAudioListScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Just ignore, will go ahead for next screen.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log();

        if (activity != null) {
            // The result is forwarded only when the result code and request code both equal 44444,
            // the request code used in gotoAudioListScreen, and data is non-null; the activity
            // then sets the same result and finishes.
            switch (resultCode) {
                case 44444:
                    if (requestCode == 44444) {
                        if (data != null) {
                            data.toString();
                            DebugLog.log();

                            activity.setResult(44444,data);
                            activity.finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position, int pos, String categoryName) {
        DebugLog.log();

        // The second argument is stored as the category id; position is not used.
        this.categoryId       = pos;
        this.categoryName     = categoryName;

        DebugLog.log();

        // Premium users and users with ads off go straight to the list. Otherwise the interstitial
        // is shown when the activity is valid, and onAdClosed or notLoadedYetGoAhead then opens
        // the list; with an invalid activity nothing happens.
        if (!AppConfig.getInstance().isPremium) {
            if (AppConfig.getInstance().showAds) {
                if (AppUtils.isValidActivity(activity)) {
                    AdManager2.getInstance().showInterstitialAd(activity,this,AdPlacement.INSIDE_EDITOR,true);
                }
            } else {
                gotoAudioListScreen();
            }
        } else {
            gotoAudioListScreen();
        }
    }

    /**
     * loadCategories() : Link with API to load categories
     */
    public void loadCategories() {

        if (Logger3.isNetworkAvailable()) {

            // The endpoint comes from mediaFolder, the bearer token from outputPath and the
            // sub-category id from selectedIndex.
            String url   = AppConfig.getInstance().mediaFolder;
            int subCatId = AppConfig.getInstance().selectedIndex;
            
            Gson gson = new Gson();

            SyncRecord catalogFetchRequest = new SyncRecord();
            catalogFetchRequest.setSubCategoryId(subCatId);
            // A last-sync time of "0" is sent in the JSON body built from SyncRecord.
            catalogFetchRequest.setLastSyncTime("0");
            String jsonObject = gson.toJson(catalogFetchRequest);
            DebugLog.log();


            String token = AppConfig.getInstance().outputPath;
            // Close editor if authorization credentials are missing
            if (token != null && jsonObject != null && url != null && token.length() != 0 && jsonObject.length() != 0 && url.length() != 0) {
                if (progressText != null) {
                    progressText.setVisibility(View.VISIBLE);
                }

                HashMap<String,String> headerMap = new HashMap<>();
                headerMap.put("Authorization", "Bearer " + token);

                CatalogResponseListener4 catalogResponseListener   = new CatalogResponseListener4(this);
                FetchErrorListener2 catalogFetchErrorListener      = new FetchErrorListener2(this);

                GsonRequest<AudioCatalogResponse> getPixaBayCategoryGsonRequest = new GsonRequest<>(url, jsonObject, AudioCatalogResponse.class, headerMap, catalogResponseListener, catalogFetchErrorListener);
                if (AppUtils.isValidActivity(activity)) {
                     if (isAdded()) {

                        getPixaBayCategoryGsonRequest.addParam("AUDIO_PICKER", url);
                        getPixaBayCategoryGsonRequest.addParam("REQUEST_JSON", jsonObject);

                        // Caching is on, but any existing entry for this key is soft-expired
                        // (fullExpire false), so Volley may deliver the cached copy and still
                        // refresh it from the network.
                        getPixaBayCategoryGsonRequest.setShouldCache(true);

                        ActionRouter.getInstance(activity).getRequestQueue().getCache().invalidate(getPixaBayCategoryGsonRequest.getCacheKey(), false);
                        // Timeout of 60000 ms with one retry and a backoff multiplier of 1.0, so
                        // the retry also waits 60 s.
                        getPixaBayCategoryGsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                        ActionRouter.getInstance(activity).addRequest(getPixaBayCategoryGsonRequest);
                    }
                }
            } else {
                // Reached when the endpoint, token or request JSON is missing; the host activity
                // is finished.
                if (AppUtils.isValidActivity(activity)) {
                     if (isAdded()) {
                        activity.finish();
                    }
                }
            }
        } else {
            // no internet
            if (recyclerView != null) {
                // Offline: the error view is shown together with a no-internet snack bar, and no
                // request is made.
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    if (AppUtils.isValidActivity(activity)) {
                        String msg = getString(R.string.obaudiopicker_err_no_internet);
                        showErrorMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * goto audio list screen for selected category
    **/
    public void gotoAudioListScreen() {
        this.catalogIdList.toString();
        DebugLog.log();

        if (activity != null) {
            // The next screen receives the category id, name and catalog list under these bundle
            // keys.
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID_PASS",categoryId);
            bundle.putString("CATEGORY_NAME_PASS",categoryName);
            bundle.putSerializable("catalog_id_list", catalogIdList);

            Intent audioListIntent = new Intent(activity, ObBaseAudioActivity.class);
            audioListIntent.putExtra("EXTRA_FRAGMENT_SIGNUP",1);
            audioListIntent.putExtra("bundle",bundle);
            // Request code 44444 is the one onActivityResult checks for.
            activity.startActivityForResult(audioListIntent, 44444);
        }
    }

    public void showErrorMessage(String err) {
        try {
            if (err != null && !err.isEmpty()) {
                if (AppUtils.isValidActivity(this.activity)) {
                     if (isAdded()) {
                        // The message appears only when the host is ObAudioPickerMainActivity;
                        // other hosts show nothing, and exceptions are printed and swallowed.
                        if (activity instanceof ObAudioPickerMainActivity) {
                            ((ObAudioPickerMainActivity)activity).showSnackBar(err);
                        }
                    }
                }
            }
        } catch (Throwable tx) {
            tx.printStackTrace();
        }
    }

}
