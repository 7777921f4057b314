/*
 * Lists saved templates in a RecyclerView, shows an empty view when there are none, and opens the
 * editor for a chosen template after an interstitial ad. onAttach copies the host activity,
 * onCreate builds the data source from it, onCreateView binds the views, and onViewCreated wires
 * the adapter, loads items, requests an ad and may open the first item full screen; onResume
 * reloads items on each return. showAd and the ad callbacks end in gotoEditScreen, which acts on
 * whatever selectedItem holds at that moment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class SampleImgListFragment extends BaseFragment4 implements View.OnClickListener, InterstitialAdListener {
    public Activity activity;
    public CardAdapter adapter;
    public DataManager dataSource;
    public LayerStore prefsHelper;
    public ProgressDialog progressDialog;
    public RelativeLayout emptyView;
    public TemplateJson selectedItem;
    public Gson gson;
    public RecyclerView recyclerView;
    public CardView createButton;
    /**
     * Final and passed to the adapter, so setItems refills this list rather than replacing it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Set from the "notification_id" argument; makes onViewCreated open the first item full screen
     * once, after which it is cleared.
     */
    public boolean openFullScreenOnStart = false;

    public SampleImgListFragment() {
        String guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
    }

    /**
     * Shows a dialog with an "Ok" label and an empty second label, only while the host activity is
     * alive and the fragment is attached; any failure while building or showing it is printed and
     * swallowed.
     */
    public static void showAlertDialog(SampleImgListFragment fragment, String title, String message) {
        try {
            ConfirmDialog dialogFragment = ConfirmDialog.newInstance(title, message, "Ok", "");
            dialogFragment.listener = new GenericHandler(20);
            if (ShareUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                Dialog dialog = dialogFragment.createDialog(fragment.baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps every item but clears the preview flag on any whose sample image is null, empty, or
     * names a file that does not exist.
     */
    public final void setItems(ArrayList items2) {
        ArrayList<TemplateJson> tempList = new ArrayList<>();
        Iterator<TemplateJson> it = items2.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TemplateJson item = it.next();
            if (item.getSampleImg() == null || item.getSampleImg().isEmpty()) {
                item.setPreviewOriginall(false);
            } else if (!new File(item.getSampleImg().replace("file://", "")).exists()) {
                item.setPreviewOriginall(false);
            }
            tempList.add(item);
        }
        // Refills the shared list in place, then syncs the empty view and adapter; either may
        // still be null when this runs, so both are checked.
        this.items.clear();
        this.items.addAll(tempList);
        RelativeLayout relativeLayout = this.emptyView;
        if (relativeLayout != null) {
            if (this.items.size() == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.emptyView.setVisibility(View.GONE);
            }
        }
        CardAdapter cardAdapter = this.adapter;
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity as it stands at attach time. Later code checks this copy.
        this.activity = this.baseActivity;
    }

    /**
     * Relies on onAttach having set activity; if that activity is no longer alive, dataSource
     * stays null and the item loads in onViewCreated and onResume are skipped.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.openFullScreenOnStart = arguments.getBoolean("notification_id", false);
            arguments.getInt("notificationId", 222);
        }
        if (ShareUtils.isContextAlive(this.activity)) {
            this.prefsHelper = new LayerStore(this.activity);
            this.dataSource = new DataManager(this.activity);
        }
    }

    /**
     * Pull-to-refresh is turned off and the create card is forced visible; createButton must be
     * set here because onViewCreated attaches its click listener without a null check.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_sample_img_list, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllImgByCat);
        this.emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView);
        ((SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefresh)).setEnabled(false);
        CardView cardView = inflate.findViewById(R.id.createYourOwn);
        this.createButton = cardView;
        cardView.setVisibility(View.VISIBLE);
        return inflate;
    }

    /**
     * Cancels the shared ad manager's timer; onPause and onResume pause and resume the same timer,
     * so it follows the fragment's lifecycle.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    /**
     * Detaches the adapter and drops view references so nothing from the destroyed view hierarchy
     * is kept; recyclerView is only cleared when an adapter was set. Clearing selectedItem means
     * an ad callback arriving afterwards makes gotoEditScreen do nothing.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.selectedItem != null) {
            this.selectedItem = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    /**
     * Reloads items on every resume; since onViewCreated runs before onResume, the first display
     * loads the list twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().resumeTimer();
        }
        DataManager dataManager = this.dataSource;
        if (dataManager != null) {
            setItems(dataManager.loadItems());
        }
    }

    /**
     * The adapter is built only while the activity is alive and the fragment added; otherwise
     * adapter stays null and setItems skips its notify.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.createButton.setOnClickListener(this);
        if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = new CardAdapter(1, new ImageLoader2(this.activity), this.activity, this.items);
            this.adapter.showFreeLabel = true;
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.headerView = new RefreshListener(this, 18);
        }
        // Reflects the list as it stood before the reload below, such as items kept from an
        // earlier view.
        if (this.items.size() == 0 && this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        if (this.dataSource != null) {
            setItems(this.dataSource.loadItems());
        }
        // Preloads an interstitial for card clicks, the placement showAd later asks for, unless
        // the user is premium.
        if (!PremiumManager.getInstance().isPremium() && AdManager2.getInstance() != null) {
            AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }
        if (this.openFullScreenOnStart && this.items.size() > 0) {
            TemplateJson templateJson = (TemplateJson) this.items.get(0);
            String sampleImg = "";
            if (templateJson != null && templateJson.getSampleImg() != null && templateJson.getSampleImg().length() > 0) {
                sampleImg = templateJson.getSampleImg();
            }
            String str = sampleImg;
            int i = 0;
            // Orientation 1 when the first item is not wider than tall, otherwise 0; e.g. 1080 x
            // 1920 gives 1080 - 1920 = -840, so 1.
            if (templateJson != null && templateJson.getWidth() - templateJson.getHeight() <= 0.0f) {
                i = 1;
            }
            Activity activity2 = this.activity;
            Intent intent = new Intent(activity2, FullScreenActivity.class);
            intent.putExtra("orientation", i);
            intent.putExtra("img_path", str);
            intent.putExtra("image_ratio_width", templateJson.getWidth());
            intent.putExtra("image_ratio_height", templateJson.getHeight());
            startActivity(intent);
            // Cleared after launching so a later view recreation does not open the full screen
            // again.
            this.openFullScreenOnStart = false;
        }
    }

    /**
     * Dismisses but keeps the dialog, so showProgressDialog reuses the same instance next time.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Both this and onAdClosed send the user on to the editor, so the template still opens when no
     * ad is shown.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        gotoEditScreen();
    }

    @Override
    public final void onAdClosed() {
        gotoEditScreen();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Creates one non-cancelable, indeterminate spinner (style 0) the first time; later calls
     * reuse it, refreshing the message and showing it again if hidden.
     */
    @Override
    public final void showProgressDialog() {
        String string = getString(R.string.loading_ad);
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity, R.style.RoundedProgressDialog);
            this.progressDialog.setMessage(string);
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(string);
        } else if (!this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(string);
            this.progressDialog.show();
        }
    }

    /**
     * Only the create card is handled: the click is logged, then BaseFragmentActivity opens with
     * EXTRA_FRAGMENT_SIGNUP set to 9.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.createYourOwn) {
            Analytics3.getInstance().trackClick(14, view);
            if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 9);
                startActivity(intent);
            }
        }
    }

    /**
     * Premium users go straight to the editor; others see the card-click interstitial, and its
     * callbacks on this fragment call gotoEditScreen. If the activity is gone or the fragment
     * detached, nothing happens.
     */
    public final void showAd() {
        if (PremiumManager.getInstance().isPremium()) {
            gotoEditScreen();
        } else if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            AdManager2.getInstance().showInterstitialAd(this.activity, this, AdPlacement.CARD_CLICK, true);
        }
    }

    /**
     * Chooses how the editor receives the selected template. Offline items (isOffline 1) and items
     * with a re-edit id other than -1 are sent whole as Gson JSON with json_id 0; anything else is
     * sent by its json id with an empty JSON string. Every branch needs a non-null isFree; without
     * it nothing opens.
     */
    public final void gotoEditScreen() {
        TemplateJson templateJson = this.selectedItem;
        if (templateJson != null) {
            if (this.selectedItem.getIsOffline().intValue() == 1 && this.selectedItem.getIsFree() != null) {
                // Gson is built on first use and kept for later calls.
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                openEditor(1, 0, this.gson.toJson(this.selectedItem, TemplateJson.class), this.selectedItem.getSampleImg(), this.selectedItem.getWidth(), this.selectedItem.getHeight(), this.selectedItem.getReEdit_Id() != null ? this.selectedItem.getReEdit_Id().intValue() : -1, this.selectedItem.getIsFree());
            } else if (this.selectedItem.getReEdit_Id() == null || this.selectedItem.getReEdit_Id().intValue() == -1 || this.selectedItem.getIsFree() == null) {
                if (this.selectedItem.getIsFree() != null) {
                    openEditor(0, this.selectedItem.getJsonId(), "", this.selectedItem.getSampleImg(), this.selectedItem.getWidth(), this.selectedItem.getHeight(), -1, this.selectedItem.getIsFree());
                }
            } else {
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                openEditor(0, 0, this.gson.toJson(this.selectedItem, TemplateJson.class), this.selectedItem.getSampleImg(), this.selectedItem.getWidth(), this.selectedItem.getHeight(), this.selectedItem.getReEdit_Id().intValue(), this.selectedItem.getIsFree());
            }
        }
    }

    /**
     * Packs the arguments into EditActivity extras: i becomes is_offline and i2 json_id, while
     * notification_id and is_come_from_my_design are always true and orientation always 0. Does
     * nothing if the activity is no longer alive.
     */
    public final void openEditor(int i, int i2, String jsonObject, String sampleImg, float width, float height, int reEditId, int isFree) {
        if (ShareUtils.isContextAlive(this.activity)) {
            Intent intent = new Intent(this.activity, EditActivity.class);
            intent.putExtra("notification_id", true);
            intent.putExtra("is_come_from_my_design", true);
            intent.putExtra("orientation", 0);
            intent.putExtra("json_obj", jsonObject);
            intent.putExtra("is_offline", i);
            intent.putExtra("json_id", i2);
            intent.putExtra("sample_img", sampleImg);
            intent.putExtra("sample_width", width);
            intent.putExtra("sample_height", height);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("is_free", isFree);
            startActivity(intent);
        }
    }
}
