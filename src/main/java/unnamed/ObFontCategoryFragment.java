/*
 * Shows the font catalogs of one sub-category in a two-column grid and downloads a catalog's fonts
 * when it is tapped. onViewCreated wires the adapter to the shared categories list and calls
 * fetchSubCategories. Both fetch methods fall back to a guest-login request when no auth token is
 * stored, passing an api flag and a catalog id to that request's listener. A tap sets taskRunning,
 * which blocks further taps until hideDownloadingProgressDialog clears it. The download counters
 * drive updatePercentage and onFontFamilyFinished. Views are released in onDestroyView, and the
 * remaining state in both onDestroy and onDetach.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.invitationcardmaker.videomaker.R;

public class ObFontCategoryFragment extends ObBaseFragment implements OnItemClickListener {

    /**
     * This field is static, so the null that releaseResources writes is seen by every instance of
     * this fragment.
     */
    public static String TAG = "ObFontFreeFragment";
    /**
     * The catalog last tapped, set in onItemClick.
     */
    public FontCatalog selectedCategory;
    /**
     * Created only on the advertising path of fetchCatalogFonts. Otherwise progress goes to the
     * base fragment's default progress dialog.
     */
    public AlertDialog downloadDialog;
    /**
     * Set together with progressText, only from the ad dialog layout. updatePercentage writes to
     * them only while both are non-null.
     */
    public ProgressBar downloadProgressBar;
    public TextView progressText;
    public Activity activity;
    public RelativeLayout rootView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public FontCategoryAdapter adapter;
    public RelativeLayout emptyView, errorView;
    public ProgressBar errorProgressBar;
    public ActivityHelper apiHelper;

    /**
     * Passed to the adapter in onViewCreated. The two visibility helpers choose between content,
     * empty and error views from its size.
     */
    public ArrayList<FontCatalog> categories = new ArrayList<>();
    /**
     * Download counters read by updatePercentage and onFontFamilyFinished. totalCount must be
     * non-zero before updatePercentage runs.
     */
    public int completedCount = 0;
    public int totalCount = 0;
    public int failedCount = 0;
    /**
     * The premium state seen at the last onResume, starting as false.
     */
    public boolean lastFreeMode = false;
    public ArrayList<FontVariant> fontFamilyList = new ArrayList<>();
    public ArrayList<String> fontList = new ArrayList<>();
    /**
     * The highest percentage shown so far. It is reset to 0 when a catalog download starts, so the
     * shown progress never goes back during a download.
     */
    public int lastPercentage = 0;
    /**
     * True from the start of fetchCatalogFonts until hideDownloadingProgressDialog. onItemClick
     * ignores taps while it is set.
     */
    public boolean taskRunning = false;

    /**
     * Does nothing unless all three state views exist, so it has no effect after onDestroyView. An
     * empty or null list shows the error view; otherwise all three views are hidden.
     */
    public static void updateViewVisibility(ObFontCategoryFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
            if (fragment.categories == null || fragment.categories.size() == 0) {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
            } else {

                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Uses the same guard as updateViewVisibility, but an empty list shows the empty view, and in
     * that branch errorProgressBar keeps its current visibility.
     */
    public static void updateEmptyViewVisibility(ObFontCategoryFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
            if (fragment.categories == null || fragment.categories.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
            } else {

                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Called from both onDestroy and onDetach. The null and zero checks mean a second call finds
     * everything already reset and changes nothing.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }
        if (apiHelper != null) {
            apiHelper = null;
        }
        if (TAG != null) {
            TAG = null;
        }

        if (completedCount != 0) {
            completedCount = 0;
        }

        if (totalCount != 0) {
            totalCount = 0;
        }
        if (failedCount != 0) {
            failedCount = 0;
        }
        if (selectedCategory != null) {
            selectedCategory = null;
        }
        if (fontFamilyList != null) {
            fontFamilyList.clear();
            fontFamilyList = null;
        }
        if (fontList != null) {
            fontList.clear();
            fontList = null;
        }

        if (categories != null) {
            categories.clear();
            categories = null;
        }
    }

    //////////////////////////////////////* API CALLS *////////////////////////////////////////////

    public final void fetchPublicList(final int apiFlag, final int catalogId) {

        String url = FontManager.getInstance().guestLoginUrl;
        String requestJson = "{}";

        Logger3.info(TAG, "API_TO_CALL: " + url + "\n" + "Request:" + requestJson);

        // apiFlag is 1 when called from fetchSubCategories and 2 when called from
        // fetchCatalogFonts. Both values and catalogId go to the guest-login listener along with
        // this fragment.
        GsonRequest<GuestLoginResponse> request = new GsonRequest<>(url, requestJson, GuestLoginResponse.class, null,
                new GuestLoginResponseListener(this, apiFlag, catalogId), new GuestLoginErrorListener(this));

        // The request is built first but never queued when the activity is gone or the fragment is
        // detached.
        if (!ContextUtils.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        request.setShouldCache(false);
        // A 60000 ms initial timeout, one retry and Volley's default backoff multiplier. Every
        // request in this class uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(60_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        ActionRouter.getInstance(activity).addRequest(request);
    }


    public final void fetchSubCategories() {

        String url = FontManager.getInstance().catalogListUrl;
        String accessToken = FontManager.getInstance().authToken;

        // Without a token, the guest-login path runs with flag 1 and catalog 0.
        if (accessToken == null || accessToken.length() == 0) {
            //public list
            fetchPublicList(1, 0);
            return;
        }

        FontRequest requestObj = new FontRequest();

        int categoryId = FontManager.getInstance().subCategoryId;

        requestObj.setSubCategoryId(categoryId);
        // isFree is sent as 0, together with the stored sub-category id.
        requestObj.setIsFree(0);

        String requestJson = FontManager.getInstance().getGson().toJson(requestObj, FontRequest.class);

        Logger3.info(TAG, "API_TO_CALL: " + url + "\tRequest: \n" + requestJson);

        if (swipeRefresh != null) swipeRefresh.setRefreshing(true);

        Logger3.info(TAG, "TOKEN: <hidden>");
        final Map<String, String> headers = new HashMap<>();
        // The token is sent as a bearer Authorization header, while the log line above prints a
        // placeholder instead.
        headers.put("Authorization", "Bearer " + accessToken);
        GsonRequest<FontResponse> request = new GsonRequest<>(url, requestJson, FontResponse.class, headers,
                new CatalogResponseListener3(this), new BgImageErrorListener4(this));

        if (!ContextUtils.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        request.addParam("api_name", url);
        request.addParam("request_json", requestJson);
        request.setShouldCache(true);
        if (FontManager.getInstance().isForceRefresh) {
            request.forceRefresh();
        } else {
            // This is the only cached request here. Volley's invalidate with fullExpire false
            // soft-expires the cached entry, so a cached list may be delivered before the network
            // refresh.
            ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(60_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
    }

    public final void fetchCatalogFonts(final int catalogId) {

        String url = FontManager.getInstance().catalogFontsUrl;
        String accessToken = FontManager.getInstance().authToken;

        // Without a token, the guest-login path runs with flag 2 and the tapped catalog id.
        if (accessToken == null || accessToken.length() == 0) {
            //public list
            fetchPublicList(2, catalogId);
            return;
        }

        FontRequest requestObj = new FontRequest();

        requestObj.setCatalogId(catalogId);

        String requestJson = FontManager.getInstance().getGson().toJson(requestObj, FontRequest.class);

        Logger3.info(TAG, "API_TO_CALL: " + url + "\tRequest: \n" + requestJson);
        // Closes the tap gate and restarts progress at 0 for this catalog.
        taskRunning = true;
        lastPercentage = 0;


        // Premium users, disabled ads or an empty advertise list get the plain progress dialog.
        // Otherwise a custom dialog with a native ad slot, a progress bar and percentage text is
        // shown. updatePercentage repeats this test.
        if (FontManager.getInstance().isPremium || !FontManager.getInstance().isAdEnabled || FontManager.getInstance().getAdvertise().size() == 0) {
            showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", 0);
        } else {
            if (ContextUtils.isActivityAlive(activity)) {
                try {
                    View v = getLayoutInflater().inflate(R.layout.ob_font_download_native_ad_dialog, null);
                    FrameLayout frameLayoutNativeLarge = v.findViewById(R.id.adView_F);
                    downloadProgressBar = v.findViewById(R.id.progressBar);
                    progressText = v.findViewById(R.id.txtProgress);

                    AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(activity, R.style.obFontPickerAlertDialog);
                    // The native ad loads only when an ad manager exists, the user is not premium
                    // and the activity is still alive.
                    if (AdManager2.getInstance() != null && !FontManager.getInstance().isPremium && ContextUtils.isActivityAlive(activity)) {
                        AdManager2.getInstance().loadNativeAd(activity, frameLayoutNativeLarge);
                    }
                    downloadDialogBuilder.setCancelable(false);

                    downloadDialogBuilder.setView(v);
                    downloadDialog = downloadDialogBuilder.create();

                    downloadDialog.show();


                } catch (Throwable e) {
                    // A failure while inflating or showing the dialog is only printed, and the
                    // request below is still built.
                    e.printStackTrace();
                }
            }
        }

        Logger3.info(TAG, "TOKEN: <hidden>");
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accessToken);


        // The error listener receives the catalog id as well as this fragment.
        GsonRequest<FontDownloadResponse> request = new GsonRequest<>(url, requestJson, FontDownloadResponse.class, headers,
                new FontListListener(this), new CatalogFontsErrorListener(this, catalogId));

        if (!ContextUtils.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        // Font lists are never cached.
        request.setShouldCache(false);

        request.setRetryPolicy(new DefaultRetryPolicy(60_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
    }

    /**
     * Ends a download attempt. It hides the base progress bar and any progress dialog, resetting
     * the dialog's progress to 0, and clears taskRunning so taps work again. isFailedCall adds a
     * retry snackbar.
     */
    public final void hideDownloadingProgressDialog(boolean isFailedCall) {
        Logger3.debug(TAG, "hideDownloadingProgressDialog: ");

        hideProgressBar();

        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (isFailedCall) {
            showSnackBar(getString(R.string.ob_font_err_try_again));
        }
        taskRunning = false;
    }

    public final void showSnackBar(String message) {
        if (ContextUtils.isActivityAlive(activity) && isAdded()) {
            // The snackbar needs the main activity's snackbar and anchor views, so with any other
            // host activity nothing is shown.
            if (activity instanceof ObFontMainActivity) {
                ObFontMainActivity mainActivity = (ObFontMainActivity) activity;
                ContextUtils.showSnackbar(mainActivity, mainActivity.snackBarView, mainActivity.snackBarAnchorView, message);
            }
        } else {
            Logger3.info(TAG, "Hide SnackBar");
        }
    }

    /**
     * Called once per finished font family with its result. failedCount grows on every call,
     * success or not, so it reaches totalCount once all families have reported. Example with
     * totalCount 3: two successes and one failure leave completedCount 2 and failedCount 3, so the
     * dialog is hidden as a failure. Three successes make completedCount equal totalCount, so the
     * typefaces load and the success snackbar shows.
     */
    public final void onFontFamilyFinished(boolean result) {

        if (result) {
            completedCount++;
            if (totalCount == completedCount) {

                Logger3.info(TAG, "FontFamily Downloading Completed.");

                // Once every family has succeeded, a TypefaceLoader runs with these two callbacks
                // and no error callback, and the premium manager's refresh-list status is set.
                InfoDialogCallback fontPickerInfoDialogCallback = new InfoDialogCallback(ObFontCategoryFragment.this, 1);
                MessageInfoFactoryWrapper messageInfoFactoryWrapper = new MessageInfoFactoryWrapper(ObFontCategoryFragment.this, 27);
                TypefaceLoader typefaceLoader = new TypefaceLoader();
                typefaceLoader.task = fontPickerInfoDialogCallback;
                typefaceLoader.callback = messageInfoFactoryWrapper;
                typefaceLoader.errorCallback = null;
                typefaceLoader.execute();
                PremiumManager.getInstance().setRefreshListStatus(true);

                showSnackBar(getString(R.string.ob_font_download_success));
            }
        }

        failedCount++;

        if (failedCount == totalCount && totalCount != completedCount) {
            hideDownloadingProgressDialog(true);
        }
    }

    /**
     * Scales the current family's percentage by the number of families reached so far. Example:
     * totalCount 4, completedCount 1 and percentage 50 give totalProgress 400, currantProgress 100
     * and finalPercentage 25. totalCount is the divisor, so it must not be zero.
     */
    public final void updatePercentage(int percentage) {
        int totalProgress = totalCount * 100;
        int currantProgress = (percentage * (completedCount + 1));
        int finalPercentage = (currantProgress * 100) / totalProgress;
        Logger3.info(TAG, "updatePercentage: totalProgress : " + totalProgress + " currantProgress : " + currantProgress + " finalPercentage : " + finalPercentage + "percentage :" + percentage);

        // Only rises are shown, so a lower value from a later callback leaves the display as it
        // is.
        if (finalPercentage > lastPercentage) {
            // The same test as in fetchCatalogFonts, plus the case of missing ad-dialog views,
            // selects the plain progress dialog.
            if (FontManager.getInstance().isPremium || !FontManager.getInstance().isAdEnabled || FontManager.getInstance().getAdvertise().size() == 0 || downloadProgressBar == null || progressText == null) {
                lastPercentage = finalPercentage;
                Logger3.info(TAG, "updatePercentage:finalPercentage " + finalPercentage);
                showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", finalPercentage);
            } else {
                lastPercentage = finalPercentage;
                downloadProgressBar.setProgress(finalPercentage);
                String progress = finalPercentage + "%";
                progressText.setText(progress);
            }
        }
    }

    //////////////////////////////////////* Fragment Lifecycle *////////////////////////////////////////

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Every request and dialog in this fragment uses this copy of the base fragment's
        // baseActivity.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate in the fragment lifecycle, so activity is already set
        // here.
        apiHelper = new ActivityHelper(activity);
        FontManager.getInstance();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView1 = inflater.inflate(R.layout.ob_font_category_fragment, container, false);

        rootView = rootView1.findViewById(R.id.rootView);
        swipeRefresh = rootView1.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is enabled only when the manager's flag allows it.
        swipeRefresh.setEnabled(FontManager.getInstance().isSwipeRefreshEnabled);
        recyclerView = rootView1.findViewById(R.id.listAllFont);
        errorView = rootView1.findViewById(R.id.errorView);
        emptyView = rootView1.findViewById(R.id.emptyView);
        errorProgressBar = rootView1.findViewById(R.id.errorProgressBar);

        ((TextView) rootView1.findViewById(R.id.labelError)).setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        return rootView1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger3.debug(TAG, "onDestroy: ");
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger3.debug(TAG, "onDestroyView: ");

        // Once the adapter is detached and the views are nulled, the visibility helpers do
        // nothing. downloadDialog is dismissed, but its reference is kept.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.selectionListener = null;
            adapter = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Logger3.debug(TAG, "onDetach: ");
        releaseResources();
    }

    @Override
    public final void onItemClick(int position, Object item) {
        // Taps during a running download are logged and ignored, and a null item is ignored as
        // well.
        if (!taskRunning) {
            if (item != null) {
                // Items are expected to be FontCatalog instances.
                selectedCategory = (FontCatalog) item;
                fetchCatalogFonts(selectedCategory.getCatalogId());
            }
        } else {
            Logger3.debug(TAG, "*****************  TASK IS RUNNING  *******************");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // lastFreeMode starts as false, so the first resume with a premium user also rebinds every
        // item.
        if (lastFreeMode != FontManager.getInstance().isPremium) {
            lastFreeMode = FontManager.getInstance().isPremium;

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.obFontColorStart), ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.obFontColorEnd));
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 27));
        errorView.setOnClickListener(new ClickListener(this, 25));

        ImageLoader2 imageLoader;
        // The image loader's fallback drawable is transparent or opaque depending on the manager's
        // flag.
        int fallBackImage = FontManager.getInstance().isUseTransparentImage ? DrawableResources.ob_glide_app_img_loader_trans : DrawableResources.ob_glide_app_img_loader;
        imageLoader = new ImageLoader2(activity, ContextCompat.getDrawable(activity, fallBackImage));

        // The adapter receives the shared categories list and the "paid" label, and this fragment
        // becomes its selection listener.
        adapter = new FontCategoryAdapter(activity, imageLoader, categories, "paid");
        adapter.selectionListener = ObFontCategoryFragment.this;
        recyclerView.setAdapter(adapter);
        // The first catalog request is sent only after the adapter and listeners are in place.
        fetchSubCategories();
    }

}
