/*
 * Fragment that lists advertised apps in a vertical RecyclerView, titled "Recommended for you".
 * onCreate starts an ad link sync for non-premium users and creates the DAO. onCreateView binds
 * the list, empty and error views. onViewCreated wires the adapter to appList and calls loadApps,
 * which refills that list from AdManager in shuffled order. updateEmptyState then shows either the
 * list or the empty view. onDestroyView and onDetach drop the adapter and view references.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticRelativeLayout;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.Collections;

public class RecommendedAppsFragment extends BaseFragment2 {

    private AdvertiseDao advertiseDAO;

    private HapticRelativeLayout errorView;

    private RelativeLayout emptyView;

    /**
     * The adapter is given this exact list, so loadApps refills it in place rather than replacing
     * it.
     */
    private ArrayList<AdsAdvertise> appList = new ArrayList<>();

    private AdsCardAdapter marketingAdapter = null;

    private RecyclerView listAllApp;
    /**
     * Created only while an activity is attached.
     */
    private BannerHolder advSync;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle("Recommended for you");

        if (getActivity() != null) {
            this.advSync = new BannerHolder(getActivity());
            // Premium users skip the ad link sync.
            if (!PremiumManager.getInstance().isPremium()) {
                this.advSync.syncAdvertiseLinks();
            }

            if (getActivity() != null) {
                this.advertiseDAO = new AdvertiseDao(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.view_marketing_fragment, container, false);
        this.listAllApp = (RecyclerView) rootView.findViewById(R.id.listAllApp);
        this.errorView = (HapticRelativeLayout) rootView.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) rootView.findViewById(R.id.emptyView);
        ((TextView) rootView.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), new Object[]{getString(R.string.app_name)}));
        return rootView;
    }


    @Override
    public BaseFragment2 createFragment(Bundle bundle) {
        // This fragment builds no child fragment here.
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the reference is dropped, so the RecyclerView no longer
        // points at it.
        if (this.marketingAdapter != null && this.listAllApp != null) {
            this.listAllApp.setAdapter(null);
            this.listAllApp = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView = null;
        }
        if (this.advertiseDAO != null) {
            this.advertiseDAO = null;
        }
        if (this.advSync != null) {
            this.advSync = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (this.marketingAdapter != null && this.listAllApp != null) {
            this.listAllApp.setAdapter(null);
            this.listAllApp = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(), 1, false);
        this.listAllApp.setLayoutManager(mLayoutManager2);
        // Without a base activity no adapter is set, but loadApps still fills appList and updates
        // the views.
        if (this.baseActivity != null) {
            Context context = this.baseActivity.getApplicationContext();
            ImageLoader2 imageLoader = new ImageLoader2(context);
            // Vertical cards (kind 1); a tap opens the ad's link and counts it (RefreshListener 25).
            this.marketingAdapter = new AdsCardAdapter(imageLoader, this.appList, 1);
            this.marketingAdapter.listener = new RefreshListener(this.baseActivity, 25);
            this.listAllApp.setAdapter(this.marketingAdapter);
        }
        loadApps();
        // Tapping the error view runs RefreshListener with code 20.
        this.errorView.setOnHapticClickListener(new RefreshListener(this, 20));
    }

    /**
     * Copies the current ad list into appList, shuffles it and updates visibility, so each call
     * can show a different order.
     */
    public final void loadApps() {
        if (this.advertiseDAO == null) {
            // Recreated here because onDestroyView nulls the field, yet the view can be built
            // again later.
            this.advertiseDAO = new AdvertiseDao(baseActivity);
        }
        if (this.appList != null) {
            // Cleared first, so a repeat call replaces the earlier entries rather than appending
            // to them.
            this.appList.clear();
            this.appList.addAll(AdManager.getInstance().getAdList());
            // An empty list goes straight to the empty state and skips shuffling and adapter
            // notification.
            if (this.appList == null || this.appList.size() <= 0) {
                updateEmptyState();
                return;
            }
            Collections.shuffle(this.appList);
            if (this.marketingAdapter != null) {
                this.marketingAdapter.notifyDataSetChanged();
            }
            updateEmptyState();
        }
    }

    /**
     * Shows the empty view when appList is null or has no items, and otherwise shows the list; the
     * error view is hidden in both cases.
     */
    public final void updateEmptyState() {
        if (this.appList == null || this.appList.size() == 0) {
            // All three views must be present; after onDestroyView nulls them, this call changes
            // nothing.
            if (this.emptyView != null && this.listAllApp != null && this.errorView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.listAllApp.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.emptyView != null && this.listAllApp != null && this.errorView != null) {
            this.emptyView.setVisibility(View.GONE);
            this.listAllApp.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
        }
    }
}
