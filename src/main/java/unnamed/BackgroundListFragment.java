/*
 * Shows one catalog's background videos in a grid and opens a preview for the tapped one. onCreate
 * copies the catalog, orientation, free and size arguments into fields. onViewCreated takes the
 * free catalog ids from the BackgroundOptionsFragment found by tag, builds the adapter over the
 * shared items list, and calls fetchBackgroundList. That method posts the catalog request with a
 * bearer token, or sends a guest-login request when no token exists. A tap records the item's
 * path, thumbnail and size, then either shows an interstitial or refreshes the options fragment; a
 * preview result for request 3112 is handed back to that fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.PreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class BackgroundListFragment extends BaseFragment4 implements ItemCheckListener {

    /**
     * List the adapter is built on (onViewCreated passes this same instance to CardAdapter), so
     * contents filled into it show up in the grid; onResume casts each entry to BgImage.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Bundle.getInt returns 0 for a missing key, so when arguments exist without "orientation"
     * this default of 1 becomes 0.
     */
    public int orientation = 1;
    /**
     * Video file of the last tapped item; openPreview does nothing while it is null or blank.
     */
    public String imagePath = "";
    public String thumbnailPath = "";
    public boolean isFree = false;
    /**
     * When true, the image ratio copies the sample size in onCreate and the preview gets
     * is_from_sticker 1 instead of 0.
     */
    public boolean createYourOwn = false;
    public boolean bgVideo = false;
    public float sampleHeight = 0.0F;
    public float sampleWidth = 0.0F;
    /**
     * Updated on a tap only when the item has both width and height; otherwise the previous item's
     * size stays.
     */
    public float videoHeight = 0.0F;
    public float videoWidth = 0.0F;
    /**
     * Holds the tapped adapter position as text, not the image id.
     */
    public String videoId = "";
    /** img_id of the last tapped video: the item a rewarded ad unlocks. */
    public String selectedImageId = "";
    public float imageRatioWidth = 0.0F;
    public float imageRatioHeight = 0.0F;
    public CardAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Made visible when a catalog fetch starts or the error view is tapped.
     */
    public TextView progressIndicator;
    public HapticRelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public Activity activity;
    public LinearLayout emptyStateLayout;
    /**
     * Sent as the request body through CatalogSyncState and checked against freeCatalogIds in
     * onResume.
     */
    public int catalogId;
    /**
     * Never null after onViewCreated: either the options fragment's non-empty selectedCatalogIds
     * or a fresh empty list.
     */
    public ArrayList freeCatalogIds;
    /**
     * Set by the first tap so later taps are ignored; onViewCreated resets it when it has to
     * rebuild handler and hideLoaderTask.
     */
    public boolean itemClickLocked;
    public Handler handler;
    public TaskRunner hideLoaderTask;
    public ActivityHelper analyticsHelper;
    /**
     * Non-null only after openPreview ran; onActivityResult requires it and clears it so one
     * result is acted on once.
     */
    public Intent previewIntent;

    /**
     * Acts only when the error view, empty view and error progress bar all exist. Empty or null
     * items shows the error view and hides the other two; with at least one item all three are
     * hidden.
     */
    public static void updateErrorState(BackgroundListFragment fragment) {
        if (fragment.items != null && fragment.items.size() != 0) {
            View view;
            if ((view = fragment.errorView) != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
                view.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        } else {
            View view;
            if ((view = fragment.errorView) != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
                view.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * With items, all three state views are hidden; with none, the empty view is shown and the
     * error view hidden, while the progress bar is left as it was, so only the error and empty
     * views need to exist.
     */
    public static void updateEmptyState(BackgroundListFragment fragment) {
        if (fragment.items != null && fragment.items.size() != 0) {
            if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        } else if (fragment.errorView != null && fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }

    }

    /**
     * Matches by string equality against the free ids from PremiumManager, so callers pass the id
     * as text. Example: free ids {"12", "40"} and "40" gives true; a null or empty id array gives
     * false.
     */
    public static boolean isFreeBackground(String imageId) {
        String[] freeIds;
        if ((freeIds = PremiumManager.getInstance().getFreeBackgroundIds()) != null && freeIds.length > 0) {
            ArrayList list = new ArrayList();
            Collections.addAll(list, freeIds);

            boolean contained;
            if (list.size() > 0) {
                contained = list.contains(imageId);
            } else {
                contained = false;
            }

            return contained;
        } else {
            return false;
        }
    }

    /**
     * Posts an empty JSON body to the guest-login endpoint; success and error both go to
     * CatalogVideosListener built with 1. The request is not cached, times out after one minute
     * and retries once with backoff multiplier 1.0. It is dropped without notice when the activity
     * is gone or the fragment is not added.
     */
    public final void loadBackgroundList() {
        String url = ApiEndpoints.GUEST_LOGIN_ENDPOINT;
        GsonRequest request = new GsonRequest(url, "{}", GuestLoginResponse.class,
                null, new CatalogVideosListener(this, 1), new CatalogVideosListener(this, 1));
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0F));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
        }
    }

    public final void fetchBackgroundList() {
        String url = ApiEndpoints.BKG_VIDEOS_BY_CATALOG_URL;
        String accessToken = PremiumManager.getInstance().getSessionToken();
        // A null or empty session token skips the catalog call and falls back to guest login.
        if (accessToken != null && accessToken.length() != 0) {

            CatalogSyncState syncState = new CatalogSyncState();
            syncState.setCatalogId(catalogId);
            String requestJson = new Gson().toJson(syncState, CatalogSyncState.class);
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + accessToken);
            GsonRequest request = new GsonRequest(url, requestJson, StickerListResponse.class, headers,
                    new CatalogVideosListener(this, 0), new StickerErrorListener(this));
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                request.addParam("api_name", url);
                request.addParam("request_json", requestJson);
                request.setShouldCache(true);
                // Soft-expires any cached response under this key so the request still reaches the
                // network while caching stays enabled.
                ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0F));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
            }

        } else {
            loadBackgroundList();
        }
    }

    /**
     * Requires a live activity and a non-blank imagePath. The two branches put the same extras
     * except is_from_sticker, which is 1 for create-your-own and 0 otherwise. The activity starts
     * the preview with request code 3112, the code onActivityResult checks.
     */
    public final void openPreview() {
        if (ShareUtils.isContextAlive(activity)) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                if (createYourOwn) {
                    previewIntent = new Intent(activity, PreviewActivity.class);
                    previewIntent.putExtra("orientation", orientation);
                    previewIntent.putExtra("is_from_sticker", 1);
                    previewIntent.putExtra("img_path", imagePath);
                    previewIntent.putExtra("img_path_thumbnail", thumbnailPath);
                    previewIntent.putExtra("selected_create_your_own", createYourOwn);
                    previewIntent.putExtra("sample_height", sampleHeight);
                    previewIntent.putExtra("sample_width", sampleWidth);
                    previewIntent.putExtra("video_height", videoHeight);
                    previewIntent.putExtra("video_width", videoWidth);
                    previewIntent.putExtra("image_ratio_width", imageRatioWidth);
                    previewIntent.putExtra("image_ratio_height", imageRatioHeight);
                    previewIntent.putExtra("bg_video", bgVideo);
                    previewIntent.putExtra("video_id", videoId);
                    previewIntent.putExtra("catlog_id", catalogId);
                    previewIntent.putExtra("is_free", isFree);
                } else {
                    previewIntent = new Intent(activity, PreviewActivity.class);
                    previewIntent.putExtra("orientation", orientation);
                    previewIntent.putExtra("is_from_sticker", 0);
                    previewIntent.putExtra("img_path", imagePath);
                    previewIntent.putExtra("img_path_thumbnail", thumbnailPath);
                    previewIntent.putExtra("selected_create_your_own", createYourOwn);
                    previewIntent.putExtra("sample_height", sampleHeight);
                    previewIntent.putExtra("sample_width", sampleWidth);
                    previewIntent.putExtra("video_height", videoHeight);
                    previewIntent.putExtra("video_width", videoWidth);
                    previewIntent.putExtra("image_ratio_width", imageRatioWidth);
                    previewIntent.putExtra("image_ratio_height", imageRatioHeight);
                    previewIntent.putExtra("bg_video", bgVideo);
                    previewIntent.putExtra("video_id", videoId);
                    previewIntent.putExtra("catlog_id", catalogId);
                    previewIntent.putExtra("is_free", isFree);
                }

                activity.startActivityForResult(previewIntent, 3112);
            }
        }

    }

    @Override
    public final void onItemClick(int position, String charSequence) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    /**
     * The first tap locks further taps and posts hideLoaderTask 500 ms later. It then copies the
     * item's path, thumbnail, id and size into fields. If the options fragment is found,
     * non-premium users get an interstitial through the ad manager, while premium users get a
     * direct refreshFragment call. A null item leaves only the lock set.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        if (!itemClickLocked) {
            itemClickLocked = true;
            if (handler != null && hideLoaderTask != null) {
                handler.postDelayed(hideLoaderTask, 500L);
            }


            BgImage bgImage = (BgImage) item;
            if (bgImage != null) {
                imagePath = bgImage.getVideoFile();
                thumbnailPath = bgImage.getwebThumbnailImg();
                // Example: the fourth cell gives videoId "3", while selectedImageId takes the
                // item's own img_id.
                videoId = String.valueOf(position);
                selectedImageId = String.valueOf(bgImage.getImgId());
                if (bgImage.getWidth() != null && bgImage.getHeight() != null) {
                    videoHeight = (float) bgImage.getHeight();
                    videoWidth = (float) bgImage.getWidth();

                }

                bgImage.toString();

                if (ShareUtils.isContextAlive(getActivity())
                        && isAdded()) {

                    Fragment fragment;
                    // The options fragment is looked up by its class name as tag; if it is absent,
                    // the tap only records the fields.
                    if ((fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName())) != null && fragment instanceof BackgroundOptionsFragment) {
                        BackgroundOptionsFragment optionsFragment = (BackgroundOptionsFragment) fragment;
                        if (!PremiumManager.getInstance().isPremium()) {
                            if (ShareUtils.isContextAlive(optionsFragment.activity)) {
                                AdManager2.getInstance().showInterstitialAd(optionsFragment.activity, optionsFragment,
                                        AdPlacement.INSIDE_EDITOR, true);
                            }
                        } else {
                            optionsFragment.refreshFragment();
                        }
                    }
                }


                bgImage.toString();
            }

        }
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    /**
     * Shows the message as a snackbar anchored to the list, only while the fragment is attached,
     * its activity is alive, it is visible to the user and the list view exists.
     */
    public final void showPlaceholder(String message) {
        if (ShareUtils.isContextAlive(activity) && isAdded() && getUserVisibleHint()) {
            RecyclerView list;
            if ((list = recyclerView) != null) {
                ShareUtils.showSnackbarAnchored(activity, (View) list, emptyStateLayout, message);
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200 && resultCode == -1) {
            Objects.toString(intent);
        }

        // The preview this list opened returns its video; the options screen starts the editor
        // with it or hands it to the screen that asked for a background.
        if (requestCode == 3112 && resultCode == -1 && intent != null && previewIntent != null
                && ShareUtils.isContextAlive(activity) && isAdded()) {
            previewIntent = null;
            Fragment options = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName());
            if (options instanceof BackgroundOptionsFragment) {
                ((BackgroundOptionsFragment) options).openEditorWithBackground(FileUtils.addFileScheme(intent.getStringExtra("img_path")));
            }
        }

        // A result code of 3112, whatever the request code, is passed up as the activity's own
        // result and closes the activity.
        if (resultCode == 3112 && ShareUtils.isContextAlive(activity)
                && ShareUtils.isContextAlive(activity)
                && isAdded()) {
            activity.setResult(3112);
            activity.finish();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the base class's activity rather than the context argument; onCreate relies on it
        // being set, which the fragment lifecycle guarantees by calling onAttach first.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        android.content.ContentResolver resolver = this.activity.getContentResolver();
        new LayerStore().contentResolver = resolver;
        new LayerStore(activity);
        analyticsHelper = new ActivityHelper(activity);
        handler = new Handler();
        hideLoaderTask = new TaskRunner(this, 4);
        Bundle arguments;
        if ((arguments = this.getArguments()) != null) {
            catalogId = arguments.getInt("catalog_id");
            orientation = arguments.getInt("orientation");
            isFree = arguments.getBoolean("is_free");
            createYourOwn = arguments.getBoolean("selected_create_your_own");
            sampleHeight = arguments.getFloat("sample_height");
            sampleWidth = arguments.getFloat("sample_width");
            bgVideo = arguments.getBoolean("bg_video", false);
            if (analyticsHelper != null) {
                analyticsHelper.prepare();
                String tag = BusinessCardApplication.appTag;
                long now = System.currentTimeMillis();

            }

            // Example: create-your-own with sample 1080 x 1920 gives a ratio of 1080 x 1920;
            // otherwise the ratio arguments are read, and Bundle.getFloat gives 0 for missing
            // keys.
            if (createYourOwn) {
                imageRatioHeight = sampleHeight;
                imageRatioWidth = sampleWidth;
            } else {
                imageRatioWidth = arguments.getFloat("image_ratio_width");
                imageRatioHeight = arguments.getFloat("image_ratio_height");
            }

        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.background_list_new, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.listAllBg);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView labelError = view.findViewById(R.id.labelError);
        // Fills the app name into the error text's format string.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.coder.ffmpeg.R.string.app_name)));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter drops the RecyclerView's references to it; nulling handler and
        // hideLoaderTask makes onViewCreated create new ones and clear the tap lock.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (handler != null && hideLoaderTask != null) {
            // Removes a pending delayed run so it cannot fire after the view is gone.
            handler.removeCallbacks(hideLoaderTask);
            handler = null;
            hideLoaderTask = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Same cleanup as onDestroyView; the null checks make it do nothing when that already ran.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (handler != null && hideLoaderTask != null) {
            handler.removeCallbacks(hideLoaderTask);
            handler = null;
            hideLoaderTask = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        int id = catalogId;
        boolean free = isFree;
        // free is true when the catalog was already free or the user is premium. Otherwise it is
        // true only if catalogId is in freeCatalogIds. Example: catalog 7, not premium, ids [7, 9]
        // gives true.
        if (!free && !PremiumManager.getInstance().isPremium()) {
            ArrayList ids = freeCatalogIds;
            free = false;
            if (ids != null && ids.size() > 0 && freeCatalogIds.contains(id)) {
                free = true;
            }

        } else {
            free = true;
        }

        // Recomputes each item's free flag from PremiumManager's current free ids, so a change
        // made elsewhere shows up on return.
        if (items != null && items.size() > 0) {
            for (Object entry : items) {
                BgImage image = (BgImage) entry;
                int freeFlag;
                if (isFreeBackground(String.valueOf(image.getImgId()))) {
                    freeFlag = 1;
                } else {
                    freeFlag = 0;
                }

                image.setIsFree(freeFlag);
                adapter.notifyDataSetChanged();
            }
        }

        // Because free starts true whenever isFree is true, this only ever turns isFree on. The
        // new value is written back into the arguments so a recreated fragment reads it in
        // onCreate.
        if (free != isFree) {
            isFree = free;
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putBoolean("is_free", isFree);
            }

            if (adapter != null) {
                adapter.showFreeLabel = isFree;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onDestroyView nulled them, both are rebuilt here and the tap lock is cleared for
        // the new view.
        if (handler == null || hideLoaderTask == null) {
            handler = new Handler();
            hideLoaderTask = new TaskRunner(this, 4);
            itemClickLocked = false;
        }
        Activity context;
        Fragment fragment;
        ArrayList ids;
        // Any failed step (dead activity, no options fragment, wrong type, empty selection) leaves
        // freeCatalogIds as a new empty list.
        if (ShareUtils.isContextAlive(this.getActivity()) && this.isAdded()) {
            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            fragment = fragmentManager.findFragmentByTag(BackgroundOptionsFragment.class.getName());
            if (fragment != null) {
                if (fragment instanceof BackgroundOptionsFragment) {
                    ids = ((BackgroundOptionsFragment) fragment).selectedCatalogIds;
                    if (ids != null && ids.size() > 0) {
                        this.freeCatalogIds = ids;
                    } else {
                        this.freeCatalogIds = new ArrayList();
                    }
                } else {
                    this.freeCatalogIds = new ArrayList();
                }
            } else {
                this.freeCatalogIds = new ArrayList();
            }
        } else {
            this.freeCatalogIds = new ArrayList();
        }

        // Retry tap: ignored while the empty view is showing; otherwise it refetches and switches
        // to the progress state.
        this.errorView.setOnHapticClickListener(clicked -> {
            if (this.emptyView.isShown()) {
                return;
            }
            fetchBackgroundList();
            this.progressIndicator.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.VISIBLE);
        });

        context = this.activity;
        ImageLoader2 imageLoader = new ImageLoader2(context);
        ids = this.items;
        CardAdapter cardAdapter = new CardAdapter(0, imageLoader, context, ids);
        this.adapter = cardAdapter;
        this.adapter.headerView = this;
        cardAdapter.showFreeLabel = this.isFree;
        // The layout has no layout manager: a grid of the span count the adapter sizes its cells by.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, cardAdapter.spanCount));
        this.recyclerView.setAdapter(cardAdapter);
        // Called after the adapter is attached, so contents filled into items can be shown at
        // once.
        this.fetchBackgroundList();
    }
}
