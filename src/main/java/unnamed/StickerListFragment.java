/*
 * Shows the stickers of one catalog as a grid and handles taps on them. onCreate reads the catalog
 * id, orientation, free flag and sticker type from the arguments. onViewCreated sizes the grid for
 * the device and orientation, binds a StickerAdapter to the stickers list and calls fetchStickers.
 * fetchStickers sends a Volley request for the catalog's images, or a guest login request when
 * there is no session token. A tap sets a click lock and either opens a purchase dialog on the
 * parent StickerMainFragment or goes on through a premium refresh or an interstitial ad.
 * returnSelectedSticker passes the chosen path back to the host activity.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StickerListFragment extends BaseFragment4 implements
        ItemCheckListener {

    /**
     * The adapter's items field is set to this same list, not a copy, so changes here show in the
     * grid once the adapter is notified. updateEmptyView and updateErrorView check its size.
     */
    public final ArrayList stickers = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    public RecyclerView stickerRecycler;

    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    /**
     * In returnSelectedSticker, 1 picks the portrait activity class and any other value picks
     * landscape.
     */
    public int orientation = 1;

    public Activity hostActivity;

    /**
     * When true, taps skip the purchased-id check. onResume can switch it on and write it back
     * into the arguments.
     */
    public boolean isFree = false;
    public LinearLayout adLayout;
    /**
     * Set by the first tap so that later taps are ignored. Nothing in this class resets it.
     */
    public boolean clickLocked;
    public int catalogId;
    /**
     * The parent's unlocked catalog ids, shared by reference when that list is non-empty;
     * otherwise a new empty list. onResume tests catalogId against it.
     */
    public ArrayList ownedCatalogIds;
    /**
     * Path of the last tapped sticker. returnSelectedSticker does nothing while it is blank.
     */
    public String imagePath = "";
    public HapticRelativeLayout errorView;
    public int logoStickerType;

    public Handler handler;
    public DispatchRunnable refreshRunnable;

    public SampleRepository sampleRepository;
    public LayerStore layerStore;
    public TextView progressIndicator;

    /**
     * Position of the last tap as a string, compared with the purchased sticker ids.
     */
    public String selectedIndex = "";

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is inherited and is kept as the host used for every later context check in
        // this class.
        hostActivity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sampleRepository = new SampleRepository(hostActivity);
        layerStore = new LayerStore(hostActivity);

        handler = new Handler();
        refreshRunnable = new DispatchRunnable(this,24);
        Bundle arguments = getArguments();

        if (arguments != null) {
            // Bundle.getInt and getBoolean return 0 and false for missing keys. For example,
            // arguments without "orientation" set it to 0, which later selects landscape, even
            // though the field starts at 1.
            catalogId = arguments.getInt("catalog_id");
            orientation = arguments.getInt("orientation");
            isFree = arguments.getBoolean("is_free");
            logoStickerType = arguments.getInt("logo_sticker_type");
        }
    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sticker_list_new, container, false);
        stickerRecycler = (RecyclerView) rootView.findViewById(R.id.listAllBg);
        progressIndicator = (TextView) rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);

        TextView labelErrorText = rootView.findViewById(R.id.labelError);
        String a = String.format(getString(R.string.err_error_list),getString(com.coder.ffmpeg.R.string.app_name));
        labelErrorText.setText(a);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onDestroyView clears the handler and runnable, so a fragment instance that builds a new
        // view must recreate them here.
        if (handler == null) {
            handler = new Handler();
        }
        if (refreshRunnable == null) {
            refreshRunnable = new DispatchRunnable(this,24);
        }
        // If a tap was still locked when the old view was torn down, the runnable is posted again
        // 500 ms after the new view exists.
        if (clickLocked) {
            handler.postDelayed(refreshRunnable, 500);
        }

        // Each branch below assigns ownedCatalogIds, so it is never null after this block.
        boolean hasContext = ShareUtils.isContextAlive(getActivity());
        if (hasContext && isAdded()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            Fragment stickerMainFrag = fm.findFragmentByTag(StickerMainFragment.class.getName());
            if (stickerMainFrag != null && stickerMainFrag instanceof StickerMainFragment) {
                StickerMainFragment mainFrag = (StickerMainFragment) stickerMainFrag;
                if (mainFrag.unlockedCatalogIds != null && mainFrag.unlockedCatalogIds.size() > 0) {
                    ownedCatalogIds = mainFrag.unlockedCatalogIds;
                } else {
                    ownedCatalogIds = new ArrayList();
                }
            } else {
                ownedCatalogIds = new ArrayList();
            }
        } else {
            ownedCatalogIds = new ArrayList();
        }

        errorView.setOnHapticClickListener(new InfoDialogCallback(this,16));

        if (stickerRecycler != null) {
            hasContext = ShareUtils.isContextAlive(hostActivity);
            if (hasContext && isAdded()) {

                // Column counts: 5 on tablets, 3 on phones in portrait and 5 on phones in
                // landscape. If a context check fails, no layout manager is set here.
                boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

                GridLayoutManager llm = null;
                if (tabletSize) {
                    hasContext = ShareUtils.isContextAlive(hostActivity);
                    if (hasContext && isAdded()) {
                        llm = new GridLayoutManager(hostActivity, 5);
                    }
                } else {
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        hasContext = ShareUtils.isContextAlive(hostActivity);
                        if (hasContext && isAdded()) {
                            llm = new GridLayoutManager(hostActivity, 3);
                        }
                    } else {
                        hasContext = ShareUtils.isContextAlive(hostActivity);
                        if (hasContext && isAdded()) {
                            llm = new GridLayoutManager(hostActivity, 5);
                        }
                    }
                }

                if (llm != null) {
                    stickerRecycler.setLayoutManager(llm);
                }

                Activity activity = hostActivity;
                ImageLoader2 imageLoader2 = new ImageLoader2(activity.getApplicationContext());
                StickerAdapter adapter = new StickerAdapter();
                adapter.itemHeight = 0.0F;
                adapter.itemWidth = 0.0F;
                adapter.items = new ArrayList<>();
                adapter.imageLoader = imageLoader2;
                adapter.items.clear();
                // From here on the adapter reads this fragment's stickers list directly.
                adapter.items = stickers;
                // Item size from screen width: 5 columns on tablets and in landscape, 3 in portrait
                if (ShareUtils.isContextAlive(activity)) {
                    float screenWidth = DebugLog.getScreenWidth(activity);
                    float density = activity.getResources().getDisplayMetrics().density;
                    if (tabletSize) {
                        if (screenWidth > 0.0F) {
                            adapter.itemWidth = StringUtils.computeCellWidth(48.0F, density, screenWidth, 5.0F);
                        }
                    } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (screenWidth > 0.0F) {
                            adapter.itemWidth = StringUtils.computeCellWidth(32.0F, density, screenWidth, 3.0F);
                        }
                    } else if (screenWidth > 0.0F) {
                        adapter.itemWidth = StringUtils.computeCellWidth(48.0F, density, screenWidth, 5.0F);
                    }
                    // Cells are square. When the screen width is not positive, both width and
                    // height stay 0.
                    adapter.itemHeight = adapter.itemWidth;
                }
                stickerAdapter = adapter;
                stickerAdapter.isFree = isFree;
                stickerAdapter.listener = this;
                stickerRecycler.setAdapter(stickerAdapter);
            }
        }
        // The fetch runs even when the recycler was missing or the context checks failed above.
        fetchStickers();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void fetchStickers() {

        String apiName = ApiEndpoints.IMAGES_BY_CATALOG_URL;
        String token = PremiumManager.getInstance().getSessionToken();
        // With no session token, only the guest login request is sent and no catalog request is
        // made in this call.
        if (token == null || token.length() == 0) {
            loadStickerCatalog();
            return;
        }
        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setCatalogId(catalogId);

        Gson gson = new Gson();

        // The serialized CatalogRequest is the request body, and it is also added below as the
        // request_json parameter beside api_name.
        String requestString = gson.toJson(catalogRequest, CatalogRequest.class);

        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + token);

        // One StickerListCallback instance serves as both the success listener and the error
        // listener.
        StickerListCallback responseListener = new StickerListCallback(this);
        StickerListCallback errorListener = responseListener;

        boolean hasContext = ShareUtils.isContextAlive(hostActivity);
        if (hasContext && isAdded()) {

            GsonRequest gsonRequest = new GsonRequest(apiName, requestString,
                    StickerListResponse.class, headers, responseListener, errorListener);

            gsonRequest.addParam("api_name", apiName);
            gsonRequest.addParam("request_json", requestString);

            // Caching stays on, but the stored entry for this key is first invalidated with
            // fullExpire false. Volley then marks it as needing a refresh instead of expiring it
            // outright.
            gsonRequest.setShouldCache(true);
            ActionRouter.getInstance(hostActivity.getApplicationContext())
                    .getRequestQueue().getCache()
                    .invalidate(gsonRequest.getCacheKey(), false); // for clearing cache

            // Timeout is one minute, with Volley's default retry count and backoff multiplier.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.ONE_MINUTE_MILLIS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            ActionRouter.getInstance(hostActivity.getApplicationContext()).addRequest(gsonRequest);
        }
    }



    public final void loadStickerCatalog() {
        String apiName = ApiEndpoints.GUEST_LOGIN_ENDPOINT;
        // One GuestLoginSuccessListener instance handles both outcomes of the guest login.
        GuestLoginSuccessListener listener = new GuestLoginSuccessListener(this);
        GuestLoginSuccessListener errorListener = listener;


        // The guest login sends an empty JSON object with no extra headers and is never cached.
        String requestString = "{}";

        Map<String, String> headers = null;

        GsonRequest gsonRequest = new GsonRequest(apiName, requestString,
                GuestLoginResponse.class, headers, listener, errorListener);

        boolean hasContext = ShareUtils.isContextAlive(hostActivity);

        if (hasContext && isAdded()) {

            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.ONE_MINUTE_MILLIS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            ActionRouter.getInstance(hostActivity.getApplicationContext()).addRequest(gsonRequest);
        }

    }


    @Override
    public final void onItemClick(final int position, String imagePath) {

        // Only a tap made while clickLocked is false is handled, and that tap sets the lock.
        if (!clickLocked) {
            clickLocked = true;

            if (handler != null && refreshRunnable != null) {
                // This is the same runnable that onDestroyView and onDetach remove, so a pending
                // post does not outlive the fragment.
                handler.postDelayed(refreshRunnable, 500);
            }
            this.imagePath = imagePath;
            selectedIndex = String.valueOf(position);

            // A sticker counts as locked when the catalog is not free and the tapped position is
            // not among the purchased ids. Example: with ids {"0","3"}, a tap at position 3 goes
            // on, while a tap at position 2 opens the dialog.
            if ((!isFree) && (!isStickerUnlocked(selectedIndex))) {
                StickerMainFragment parentFragment = (StickerMainFragment) getParentFragment();
                if (parentFragment != null) {
                    try {
                        // Purchase dialog
                        if (!(parentFragment.adDialog != null && parentFragment.adDialog.isShowing())) {
                            boolean hasContext = ShareUtils.isContextAlive(parentFragment.activity);
                            if (hasContext){
                                LayoutInflater inflater = LayoutInflater.from(parentFragment.activity);
                                View dialogView = inflater.inflate(R.layout.dialog_sticker_purchase, null);
                                RelativeLayout watchVideo = (RelativeLayout) dialogView.findViewById(R.id.btnWatchVideo);
                                LinearLayout btnPurchase = (LinearLayout) dialogView.findViewById(R.id.btnPurchase);
                                ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btnClose);
                                TextView txtTitle = (TextView) dialogView.findViewById(R.id.txtTitle);
                                TextView txtUnlimited = (TextView) dialogView.findViewById(R.id.textViewTitle);
                                ProgressBar bannerProgressBar = (ProgressBar) dialogView.findViewById(R.id.bannerProgressBar);
                                parentFragment.loadingIndicator = (ProgressBar) dialogView.findViewById(R.id.progressRewardRetry);

                                ImageView imgBackground = (ImageView) dialogView.findViewById(R.id.imgWallpaper);
                                TextView txtTermsCondition = (TextView) dialogView.findViewById(R.id.txtTerms);

                                String info = parentFragment.getString(R.string.terms_n_cond_graphic);
                                String lookFor = "1 graphic";
                                // The type comes from the parent's logoStickerType, not this
                                // fragment's. Values other than 1 to 3 keep the graphic terms text
                                // and the titles from the layout.
                                switch (parentFragment.logoStickerType) {
                                    case 1:
                                        txtUnlimited.setText(parentFragment.getString(R.string.unlimited_graphics));
                                        txtTitle.setText(parentFragment.getString(R.string.terms_n_title_graphic));
                                        info = parentFragment.getString(R.string.terms_n_cond_graphic);
                                        lookFor = "1 graphic";
                                        break;
                                    case 2:
                                        txtUnlimited.setText(parentFragment.getString(R.string.unlimited_shapes));
                                        txtTitle.setText(parentFragment.getString(R.string.terms_n_title_shape));
                                        info = parentFragment.getString(R.string.terms_n_cond_shape);
                                        lookFor = "1 shape";
                                        break;
                                    case 3:
                                        txtUnlimited.setText(parentFragment.getString(R.string.unlimited_textarts));
                                        txtTitle.setText(parentFragment.getString(R.string.terms_n_title_textart));
                                        info = parentFragment.getString(R.string.terms_n_cond_textart);
                                        lookFor = "1 text art";
                                        break;
                                }
                                // If setSpan throws, for instance when indexOf does not find a
                                // phrase and returns -1, the catch shows the text without colors.
                                Spannable spannable = new SpannableString(info);
                                if (spannable.length() > 0) {
                                    try {
                                        spannable.setSpan(new ForegroundColorSpan(Color.RED),
                                                info.indexOf("*Note:"),
                                                6,
                                                0);
                                        spannable.setSpan(
                                                new ForegroundColorSpan(ContextCompat.getColor(parentFragment.activity, R.color.colorAccent)),
                                                info.indexOf(lookFor),
                                                (info.indexOf(lookFor) + lookFor.length()),
                                                0
                                        );
                                        txtTermsCondition.setText(spannable);
                                    } catch (Exception e) {
                                        txtTermsCondition.setText(info);
                                        e.printStackTrace();
                                    }
                                } else {
                                    txtTermsCondition.setText(info);
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(parentFragment.activity);
                                builder.setView(dialogView);
                                // Storing the dialog on the parent is what lets the showing check
                                // above see it on the next tap.
                                parentFragment.adDialog = builder.create();
                                parentFragment.adDialog.show();

                                if (parentFragment.adDialog.getWindow() != null) {
                                    // With a transparent window, only the inflated layout's own
                                    // background is visible.
                                    parentFragment.adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                parentFragment.adDialog.setCanceledOnTouchOutside(false);

                                // Close and purchase share PurchaseDialogListener with different
                                // codes, and the watch-video handler also receives btnClose.
                                btnClose.setOnClickListener(new PurchaseDialogListener(parentFragment, 0));
                                btnPurchase.setOnClickListener(new PurchaseDialogListener(parentFragment, 1));
                                watchVideo.setOnClickListener(new CellClickListener(14,parentFragment, btnClose));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                boolean hasContext = ShareUtils.isContextAlive(getActivity());
                if (hasContext && isAdded()) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    Fragment stickerMainFrag = fm.findFragmentByTag(StickerMainFragment.class.getName());
                    if (stickerMainFrag != null && stickerMainFrag instanceof StickerMainFragment) {
                        StickerMainFragment mainFrag = (StickerMainFragment) stickerMainFrag;
                        // Premium users get the parent's refreshSubFragment. Others get an
                        // interstitial ad for the INSIDE_EDITOR placement, with the parent
                        // fragment passed along.
                        if (PremiumManager.getInstance().isPremium()) {
                            mainFrag.refreshSubFragment();
                        } else if (ShareUtils.isContextAlive(mainFrag.activity)) {
                            AdManager2.getInstance().showInterstitialAd(mainFrag.activity, mainFrag, AdPlacement.INSIDE_EDITOR, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the tapped path and orientation into the result intent, sets RESULT_OK and finishes the
     * host. Orientation 1 builds the intent with the portrait class, and any other value uses the
     * landscape class.
     */
    public final void returnSelectedSticker() {
        boolean hasContext = ShareUtils.isContextAlive(hostActivity);
        if (hasContext && isAdded()) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                if (orientation == 1) {
                    Intent intent = new Intent(hostActivity, StickerActivityPortrait.class);
                    intent.putExtra("img_path", imagePath);
                    intent.putExtra("orientation", orientation);
                    hostActivity.setResult(Activity.RESULT_OK, intent);
                    hostActivity.finish();
                } else {
                    Intent intent = new Intent(hostActivity, StickerActivityLandscape.class);
                    intent.putExtra("img_path", imagePath);
                    intent.putExtra("orientation", orientation);
                    hostActivity.setResult(Activity.RESULT_OK, intent);
                    hostActivity.finish();
                }
            }
        }
    }

    /**
     * Returns false when there are no purchased ids. Otherwise it returns true only on an exact
     * string match. Example: ids {"2","5"} give true for "5" but false for "05".
     */
    public static boolean isStickerUnlocked(String selectedIndex) {
        boolean isUnlocked = true;

        String[] purchasedString = PremiumManager.getInstance().getUnlockedStickerIds();
        ArrayList purchasedStickers = null;

        // Initialize Arraylist
        if (purchasedString != null && purchasedString.length > 0) {
            purchasedStickers = new ArrayList<String>();
            Collections.addAll(purchasedStickers, purchasedString);

            if (purchasedStickers.size() > 0) {
                isUnlocked = purchasedStickers.contains(selectedIndex) ? true : false;
            } else {
                isUnlocked = false;
            }
        } else {
            isUnlocked = false;
        }

        return isUnlocked;
    }


    @Override
    public final void onItemClick(int position, Object object) {

    }


    /**
     * Shows the message as a snackbar only while the host is alive, the fragment is added and
     * marked visible to the user, and the grid still exists.
     */
    public final void refreshListState(String message) {
        if (!(ShareUtils.isContextAlive(hostActivity) && isAdded())) {
            return;
        }
        if (getUserVisibleHint()) {
            if (stickerRecycler != null) {
                ShareUtils.showSnackbarAnchored(hostActivity, stickerRecycler, adLayout, message);
            }
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The adapter is detached before the reference is dropped, so the recycler stops holding
        // it.
        if (stickerRecycler != null) {
            stickerRecycler.setAdapter(null);
            stickerRecycler = null;
        }

        // Removing the pending runnable keeps it from running against a view that is gone.
        // onViewCreated recreates both if a new view is built.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
            refreshRunnable = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView = null;
        }

        // Only onCreate creates the repository and the layer store, so after this a new view on
        // the same instance runs without them.
        if (sampleRepository != null) {
            sampleRepository = null;
        }

        if (layerStore != null) {
            layerStore = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Repeats the onDestroyView cleanup; when that has already run, the fields are null and
        // this step is skipped.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
            refreshRunnable = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // For handling premium changes
        boolean updateIAP = false;
        // Example: a paid catalog 12, a user without premium, and ownedCatalogIds [12] switches
        // the catalog to free. The flag can only turn on here; losing premium does not turn it
        // off.
        if (isFree) {
            updateIAP = true;
        } else {
            updateIAP = PremiumManager.getInstance().isPremium() || (ownedCatalogIds != null &&
                    ownedCatalogIds.size() > 0 && ownedCatalogIds.contains(catalogId));
        }

        if (updateIAP) {

            // modifying is_free param
            isFree = updateIAP;

            Bundle arguments = getArguments();
            if (arguments != null) {
                // Writing the value back into the arguments means a recreated fragment reads the
                // updated flag in onCreate.
                arguments.putBoolean("is_free", isFree);
            }

            if (stickerAdapter != null) {
                // Notifying the adapter redraws every cell with the new free state.
                stickerAdapter.isFree = isFree;
                stickerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean state) {

    }

    /**
     * With no stickers, the empty view shows and the error view hides; otherwise both hide, along
     * with the error progress bar. Views are null-checked, so after onDestroyView the call changes
     * nothing.
     */
    public static void updateEmptyView(StickerListFragment stickerListFragment) {
        if (stickerListFragment.stickers == null || stickerListFragment.stickers.size() == 0) {
            if (stickerListFragment.emptyView != null && stickerListFragment.errorView != null) {
                stickerListFragment.emptyView.setVisibility(View.VISIBLE);
                stickerListFragment.errorView.setVisibility(View.GONE);
            }
        } else {
            if (stickerListFragment.emptyView != null && stickerListFragment.errorView != null && stickerListFragment.errorProgressBar != null) {
                stickerListFragment.emptyView.setVisibility(View.GONE);
                stickerListFragment.errorView.setVisibility(View.GONE);
                stickerListFragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no stickers, only the error view shows; otherwise the error, empty and progress views
     * are all hidden.
     */
    public static void updateErrorView(StickerListFragment stickerListFragment) {
        if (stickerListFragment.stickers == null || stickerListFragment.stickers.size() == 0) {
            stickerListFragment.errorView.setVisibility(View.VISIBLE);
            stickerListFragment.errorProgressBar.setVisibility(View.GONE);
            stickerListFragment.emptyView.setVisibility(View.GONE);
        } else {
            stickerListFragment.errorView.setVisibility(View.GONE);
            stickerListFragment.emptyView.setVisibility(View.GONE);
            stickerListFragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

}
