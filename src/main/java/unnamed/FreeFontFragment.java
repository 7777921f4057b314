/*
 * Shows free font catalogs in a two-column grid and downloads the fonts of a tapped catalog. Each
 * server call needs a bearer token; without one, fetchCatalogs first performs a guest login and
 * passes a code (1 to load the list, 2 to download a catalog) to its listener. A download shows
 * either a non-cancelable dialog with a native ad (non-premium user, ads enabled) or the base
 * progress dialog, and isTaskRunning blocks further taps until it is cleared. Per-file results
 * reach onFontFileDownloaded and updatePercentage, which compare completedCount and finishedCount
 * against totalCount. View teardown and releaseResources drop references and reset counters.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.invitationcardmaker.videomaker.R;

public class FreeFontFragment extends ObBaseFragment implements OnItemClickListener {

    /**
     * Catalogs shown in the grid; passed to the adapter and read by the two state helpers, which
     * treat null like empty.
     */
    public ArrayList fontList = new ArrayList<>();
    public RecyclerView recyclerView;
    public FontCategoryAdapter adapter;
    public ProgressBar errorProgressBar;
    public RelativeLayout errorView, emptyView;
    public Activity activity;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ActivityHelper helper;
    /**
     * Files of the current catalog that downloaded successfully.
     */
    public int completedCount = 0;
    /**
     * Number of files expected for the current catalog; onFontFileDownloaded and updatePercentage
     * compare the other counters against it.
     */
    public int totalCount = 0;
    /**
     * Files that have reported a result, successful or not.
     */
    public int finishedCount = 0;
    /**
     * Sent as the free filter in the list request; releaseResources resets it to 0.
     */
    public int isFree = 1;
    public ArrayList pendingList = new ArrayList<>();
    public ArrayList tempList = new ArrayList<>();
    public static String TAG = "ObFontFreeFragment";
    public RelativeLayout rootLayout;
    public AlertDialog downloadDialog;
    public ProgressBar downloadProgressBar;
    public TextView downloadProgressText;
    public FontCatalog selectedCatalog;
    /**
     * Highest percentage shown so far; reset for each download, and updatePercentage shows only
     * values above it.
     */
    public int lastPercentage = 0;
    /**
     * True from the start of a download until hideDownloadingProgressDialog or the zero-total
     * branch of updatePercentage clears it; onItemClick ignores taps meanwhile.
     */
    public boolean isTaskRunning = false;
    /**
     * Does nothing if any state view is unbound (before onCreateView or after onDestroyView); with
     * no catalogs it shows the tappable error view and hides the others, otherwise it hides all
     * three.
     */
    public static void showErrorState(FreeFontFragment fragment) {
        if(fragment.errorView == null || fragment.errorProgressBar == null || fragment.emptyView == null) {
            return;
        }
        if(fragment.fontList == null || fragment.fontList.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        }else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same guard as showErrorState; with no catalogs it shows the empty view and hides the error
     * view but leaves the spinner as it was, otherwise it hides all three.
     */
    public static void showEmptyState(FreeFontFragment fragment) {
        if(fragment.errorView == null || fragment.errorProgressBar == null || fragment.emptyView == null) {
            return;
        }
        if(fragment.fontList == null || fragment.fontList.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the inherited baseActivity rather than the passed context; onCreate, the dialogs
        // and every request rely on this field.
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so activity is already set here.
        helper = new ActivityHelper(activity);
        FontManager.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_font_category_fragment, container, false);
        rootLayout = view.findViewById(R.id.rootView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is enabled only when FontManager allows it.
        swipeRefreshLayout.setEnabled(FontManager.getInstance().isSwipeRefreshEnabled);
        recyclerView = view.findViewById(R.id.listAllFont);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView labelError = view.findViewById(R.id.labelError);
        // The error text is a format string filled with the app name.
        labelError.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.obFontColorStart), ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.obFontColorEnd));
        // A pull reloads the list with the same token handling as the first load.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchFontList());
        errorView.setOnClickListener(v -> {
            // Tapping the error view shows the spinner and retries the list request.
            errorProgressBar.setVisibility(View.VISIBLE);
            fetchFontList();
        });
        // The placeholder image follows FontManager's transparency flag.
        adapter = new FontCategoryAdapter(activity, new ImageLoader2(activity, ContextCompat.getDrawable(activity, FontManager.getInstance().isUseTransparentImage ? R.drawable.ob_glide_app_img_loader_trans : R.drawable.ob_glide_app_img_loader)), fontList, "free");
        // Taps on grid items come back to onItemClick.
        adapter.selectionListener = this;
        recyclerView.setAdapter(adapter);
        fetchFontList();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // While a download runs, taps are only logged; a null item is ignored, and any other item
        // is cast to FontCatalog, so a different type would throw ClassCastException.
        if (!isTaskRunning) {
            if (object != null) {
                selectedCatalog = (FontCatalog) object;
                downloadFontFamily(selectedCatalog.getCatalogId());
            }
        } else {
            Logger3.debug(TAG, "*****************  TASK IS RUNNING  *******************");
        }
    }

    /**
     * Performs a guest login with an empty JSON body; from and catalogId go to GuestLoginListener3
     * unchanged, as 1 and 0 from fetchFontList or 2 and the catalog id from downloadFontFamily.
     */
    public final void fetchCatalogs(int from, int catalogId) {
        String requestName = FontManager.getInstance().guestLoginUrl;
        String param = "{}";
        Logger3.log(TAG, "API_TO_CALL: " + requestName + "\nRequest:" + param);
        GsonRequest<GuestLoginResponse> loginRequest = new GsonRequest<>(requestName, param, GuestLoginResponse.class, null, new GuestLoginListener3(this, from, catalogId), new CategoryErrorListener(this));
        // The request is queued only while the activity is valid and the fragment is added;
        // otherwise it is dropped without notice.
        if (ContextUtils.isValidContext(activity)) {
            if (isAdded()) {
                loginRequest.setShouldCache(false);
                // 60000 ms initial timeout per attempt, with Volley's default retry count and
                // backoff multiplier.
                loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ActionRouter.getInstance(activity).addRequest(loginRequest);
            }
        }
    }

    /**
     * With no stored token it hands off to a guest login and returns before the refresh indicator
     * is turned on.
     */
    public final void fetchFontList() {
        String requestName = FontManager.getInstance().catalogListUrl;
        String token = FontManager.getInstance().authToken;
        if (token == null || token.length() == 0) {
            fetchCatalogs(1, 0);
            return;
        }
        FontRequest fontRequest = new FontRequest();
        // Body holds the sub-category id from FontManager and the isFree filter, serialized with
        // FontManager's Gson.
        fontRequest.setSubCategoryId(FontManager.getInstance().subCategoryId);
        fontRequest.setIsFree(isFree);
        String param = FontManager.getInstance().getGson().toJson(fontRequest, FontRequest.class);

        Logger3.log(TAG, "API_TO_CALL: " + requestName + "\tRequest: \n" + param);
        // Null after onDestroyView, hence the check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        GsonRequest<FontResponse> loginRequest = new GsonRequest<>(requestName, param, FontResponse.class, headers, new CatalogResponseListener(this), new FontListErrorListener(this));
        if (ContextUtils.isValidContext(activity)) {
            if (isAdded()) {
                // The endpoint and JSON body are also attached as request params.
                loginRequest.addParam("api_name", requestName);
                loginRequest.addParam("request_json", param);
                loginRequest.setShouldCache(true);
                // Despite the local name, this is FontManager's force-refresh flag; when set,
                // forceRefresh is called on the request.
                boolean isCacheable = FontManager.getInstance().isForceRefresh;
                if (isCacheable) {
                    loginRequest.forceRefresh();
                } else {
                    // Otherwise the cached entry for this key is soft-expired (fullExpire false),
                    // so Volley may deliver the cached copy and still refresh it from the network.
                    ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(loginRequest.getCacheKey(), false);
                }
                loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(loginRequest);
            }
        }
    }

    /**
     * Without a token it starts a guest login with code 2 and this id, returning before
     * isTaskRunning or any dialog is touched.
     */
    public final void downloadFontFamily(int id) {
        String requestName = FontManager.getInstance().catalogFontsUrl;
        String token = FontManager.getInstance().authToken;
        if (token == null || token.length() == 0) {
            fetchCatalogs(2, id);
            return;
        }
        FontRequest fontRequest = new FontRequest();
        fontRequest.setCatalogId(id);
        String param = FontManager.getInstance().getGson().toJson(fontRequest, FontRequest.class);
        Logger3.log(TAG, "API_TO_CALL: " + requestName + "\tRequest: \n" + param);
        // Set before any dialog appears, so taps during setup are already blocked.
        isTaskRunning = true;
        lastPercentage = 0;
        // The ad dialog needs a non-premium user, ads enabled and at least one advertise entry;
        // updatePercentage tests the same condition to pick which progress view to update.
        if (!FontManager.getInstance().isPremium && FontManager.getInstance().isAdEnabled && FontManager.getInstance().getAdvertise().size() != 0) {
            if (ContextUtils.isValidContext(activity)) {
                try {
                    View dialogView = getLayoutInflater().inflate(R.layout.ob_font_download_native_ad_dialog, null);
                    FrameLayout layout = dialogView.findViewById(R.id.adView_F);
                    downloadProgressBar = dialogView.findViewById(R.id.progressBar);
                    downloadProgressText = dialogView.findViewById(R.id.txtProgress);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.obFontPickerAlertDialog);
                    if (AdManager2.getInstance() != null && !FontManager.getInstance().isPremium && ContextUtils.isValidContext(activity)) {
                        AdManager2.getInstance().loadNativeAd(activity, layout);
                    }
                    // Not cancelable, so it stays until code dismisses it.
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    downloadDialog = builder.create();
                    downloadDialog.show();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        } else {
            showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", 0);
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // Success goes to FontListResponseListener; errors go to BgImageErrorListener3 along with
        // the catalog id.
        GsonRequest<FontDownloadResponse> loginRequest = new GsonRequest<>(requestName, param, FontDownloadResponse.class, headers, new FontListResponseListener(this), new BgImageErrorListener3(this, id));
        if (ContextUtils.isValidContext(activity)) {
            if (isAdded()) {
                loginRequest.setShouldCache(false);
                loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(loginRequest);
            }
        }
    }

    /**
     * Dismisses the base progress dialog (progress reset to 0 first) and the ad dialog, optionally
     * shows the retry message, then clears isTaskRunning so new taps are accepted.
     */
    public final void hideDownloadingProgressDialog(boolean needToShowError) {
        Logger3.debug(TAG, "hideDownloadingProgressDialog: ");
        hideProgressBar();
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (needToShowError)
            showSnackBar(getString(R.string.ob_font_err_try_again));
        isTaskRunning = false;
    }

    /**
     * Shown only when the host is ObFontMainActivity, using its snackbar view and anchor; with
     * another host nothing happens, and the log line covers only an invalid or detached state.
     */
    public final void showSnackBar(String message) {
        if (ContextUtils.isValidContext(activity) && isAdded()) {
            if (activity instanceof ObFontMainActivity) {
                ObFontMainActivity owner = (ObFontMainActivity) activity;
                ContextUtils.showSnackbar(owner, owner.snackBarView, owner.snackBarAnchorView, message);
            }
        } else {
            Logger3.log(TAG, "Hide SnackBar");
        }
    }

    /**
     * Called once per file. Example with totalCount 3: results true, true, true bring
     * completedCount to 3 on the third call, loading typefaces and showing success, and since all
     * counts match no error follows; true, false, true leave completedCount 2 with finishedCount
     * 3, so hideDownloadingProgressDialog(true) shows the retry message.
     */
    public final void onFontFileDownloaded(boolean isSuccess) {
        if (isSuccess) {
            completedCount += 1;
            if (totalCount == completedCount) {
                Logger3.log(TAG, "FontFamily Downloading Completed.");
                InfoDialogCallback infoDialogCallback = new InfoDialogCallback(this, 0);
                MessageInfoFactoryWrapper messageInfoFactoryWrapper = new MessageInfoFactoryWrapper(this, 26);
                TypefaceLoader typefaceLoader = new TypefaceLoader();
                typefaceLoader.task = infoDialogCallback;
                typefaceLoader.callback = messageInfoFactoryWrapper;
                typefaceLoader.errorCallback = null;
                typefaceLoader.execute();
                PremiumManager.getInstance().setRefreshListStatus(true);
                showSnackBar(getString(R.string.ob_font_download_success));
            }
        }
        // Counted for failures too, so the error check below fires once every file has reported.
        finishedCount += 1;
        if (finishedCount == totalCount && totalCount != completedCount) {
            hideDownloadingProgressDialog(true);
        }
    }

    /**
     * Maps one file's percentage to overall progress, effectively (completedCount + 1) *
     * percentage / totalCount with integer division. Example: totalCount 4, completedCount 1,
     * percentage 50 give 400 and 100, so 100 * 100 / 400 = 25.
     */
    public final void updatePercentage(int percentage) {
        if (totalCount != 0) {
            int totalProgress = totalCount * 100;
            int currantProgress = (completedCount + 1) * percentage;
            int finalPercentage = currantProgress * 100 / totalProgress;
            Logger3.log(TAG, "updatePercentage: totalProgress : " + totalProgress + " currantProgress : " + currantProgress + " finalPercentage : " + finalPercentage + "percentage :" + percentage);
            // Only increases are shown, so a repeated or smaller value leaves the display alone.
            if (finalPercentage > lastPercentage) {
                if (!FontManager.getInstance().isPremium && FontManager.getInstance().isAdEnabled && FontManager.getInstance().getAdvertise().size() != 0) {
                    // These views are null if the ad dialog was never built; the branch below then
                    // falls back to the base dialog.
                    if (downloadProgressBar != null && downloadProgressText != null) {
                        lastPercentage = finalPercentage;
                        downloadProgressBar.setProgress(lastPercentage);
                        downloadProgressText.setText(lastPercentage + "%");
                    } else {
                        lastPercentage = finalPercentage;
                        Logger3.log(TAG, "updatePercentage:finalPercentage " + finalPercentage);
                        showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", finalPercentage);
                    }
                } else {
                    lastPercentage = finalPercentage;
                    Logger3.log(TAG, "updatePercentage:finalPercentage " + finalPercentage);
                    showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", finalPercentage);
                }
            }
        } else {
            // totalCount 0 skips the division; an open ad dialog is then closed with the retry
            // message and the task flag cleared.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showSnackBar(getString(R.string.ob_font_err_try_again));
                isTaskRunning = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.debug(TAG, "onDestroy: ");
        // onDetach runs releaseResources again afterwards.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        // Drops view, adapter and listener references so nothing holds the destroyed view
        // hierarchy; the adapter is detached from the list before its listener is cleared.
        super.onDestroyView();
        Logger3.debug(TAG, "onDestroyView: ");
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.selectionListener = null;
            adapter = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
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
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        if (downloadDialog != null) {
            // The dialog is dismissed but its reference is kept.
            downloadDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger3.debug(TAG, "onDetach: ");
        releaseResources();
    }

    /**
     * Nulls activity, helper and the static TAG, resets the counters and isFree to 0, and clears
     * then nulls the three lists; every step is guarded, so the second run from onDetach finds
     * nothing left to change.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }
        if (helper != null) {
            helper = null;
        }
        if (TAG != null) {
            // TAG is static, so this affects every instance of the fragment.
            TAG = null;
        }
        if (completedCount != 0) {
            completedCount = 0;
        }
        if (totalCount != 0) {
            totalCount = 0;
        }
        if (finishedCount != 0) {
            finishedCount = 0;
        }
        if (isFree != 0) {
            isFree = 0;
        }
        if(selectedCatalog != null) {
            selectedCatalog = null;
        }
        if (pendingList != null) {
            pendingList.clear();
            pendingList = null;
        }
        if (tempList != null) {
            tempList.clear();
            tempList = null;
        }
        if (fontList != null) {
            fontList.clear();
            fontList = null;
        }
    }
}
