/*
 * Screen that lists saved drafts from a DataManager in a vertical RecyclerView. It has an
 * empty-state view, banner and interstitial ads for non-premium users, and a route into
 * EditActivity for selectedJsonListObj. Drafts load in onCreate, views are found in onCreateView,
 * and onViewCreated builds the adapter and requests ads, so the list is filled before the adapter
 * sees it. Opening a draft goes through showAd, whose ad callbacks all end in gotoEditScreen.
 * removeDraftItem keeps storage, list, adapter and empty view in step.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;

public class SavedDraftFragment extends BaseFragment2 implements InterstitialAdListener {

    public static final String TAG = "MyCollectionFragment";

    private Activity activity;
    private FrameLayout frameLayout;
    /**
     * Created in onCreate from the activity captured in onAttach.
     */
    private DataManager reEditDAO;
    /**
     * Holds the drafts loaded in onCreate and is given to the adapter, so removals from it must be
     * followed by adapter notifications.
     */
    ArrayList<TemplateJson> jsonListListObj = new ArrayList<>();
    private RecyclerView listBgImg;
    private RelativeLayout emptyView;
    private CardAdapter bgImageAdapter;
    /**
     * The draft that gotoEditScreen opens; nothing is opened while it is null.
     */
    TemplateJson selectedJsonListObj;

    /**
     * A single dialog shared by both progress methods and created on first use.
     */
    private ProgressDialog progress;

    /**
     * Never reassigned, so the orientation extra is always 0.
     */
    private int ori_type = 0;

    public SavedDraftFragment() {
        String guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
    }

    // Deletes the draft from storage and removes it from the list.
    public static void removeDraftItem(SavedDraftFragment fragment, TemplateJson item, int position) {
        DataManager reEditDAO = fragment.reEditDAO;
        // Nothing is deleted unless storage, list and adapter all exist. position must be valid
        // for the list, and notifyItemRemoved keeps the adapter's rows matching the shortened
        // list.
        if (reEditDAO != null && fragment.jsonListListObj != null && fragment.bgImageAdapter != null) {
            reEditDAO.deleteDraft(item.getReEdit_Id());
            fragment.jsonListListObj.remove(position);
            fragment.bgImageAdapter.notifyItemRemoved(position);
            if (fragment.emptyView != null) {
                // The empty view appears once the last draft goes; for example, removing the only
                // item takes the size from 1 to 0.
                if (fragment.jsonListListObj.size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read right after super.onAttach, so onCreate can build the DataManager from it.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reEditDAO = new DataManager(activity);
        setToolbarTitle("Saved Draft");
        if (reEditDAO != null) {
            // The list is cleared before loading so that running onCreate again does not duplicate
            // drafts.
            jsonListListObj.clear();
            jsonListListObj.addAll(reEditDAO.loadItems());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the view itself.
        View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);

        frameLayout = view.findViewById(R.id.bannerAdView);
        listBgImg = view.findViewById(R.id.listAllImgByCat);
        emptyView = view.findViewById(R.id.emptyView);

        return view;
    }

    private void setDatatoView() {

        // Runs only while the activity is alive and the fragment is added; if the list view or
        // list is null, no adapter is built.
        if (ShareUtils.isContextAlive(getActivity()) && isAdded()) {

            if (listBgImg != null && jsonListListObj != null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                listBgImg.setLayoutManager(linearLayoutManager);
                // The adapter is given jsonListListObj, and its free label is switched off before
                // it is attached.
                bgImageAdapter = new CardAdapter(1, new ImageLoader2(getActivity().getApplicationContext()), getActivity(), jsonListListObj);
                bgImageAdapter.showFreeLabel = false;
                listBgImg.setAdapter(bgImageAdapter);;

                if (bgImageAdapter != null) {
                    bgImageAdapter.headerView = new ShapeSelectListener(this, 17);

                    if (emptyView != null) {
                        // The empty view shows only when no drafts were loaded.
                        if (jsonListListObj.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The ad timer pauses with the screen, resumes in onResume and is cancelled in onDestroy.
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().resumeTimer();
        }
        // Checked on every resume, so premium status gained after the view was built also hides
        // the banner container.
        if (PremiumManager.getInstance().isPremium()) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has found the views, because setDatatoView needs listBgImg and
        // emptyView.
        setDatatoView();

        // Non-premium users get a banner at the top of frameLayout and an interstitial requested
        // for card clicks ahead of showAd.
        if (!PremiumManager.getInstance().isPremium()) {
            if (frameLayout != null) {
                AdManager2.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, PopupPosition.TOP);
            }
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
            }
        }
    }

    public void showAd() {
        // Premium users skip ads and go straight to the editor. With a dead context nothing
        // happens, not even navigation.
        if (PremiumManager.getInstance().isPremium()) {
            gotoEditScreen();
            return;
        }
        if (ShareUtils.isContextAlive(baseActivity)){
            // The fragment is passed as the listener, so both onAdClosed and notLoadedYetGoAhead
            // lead to gotoEditScreen.
            AdManager2.getInstance().showInterstitialAd(baseActivity, this,
                    AdPlacement.CARD_CLICK, false);
        }
    }

    @Override
    public void showProgressDialog() {
        showProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void onAdClosed() {
        gotoEditScreen();
    }

    public void gotoEditScreen() {
        if (selectedJsonListObj != null) {
            // An offline draft (isOffline 1) sends its own JSON and its re-edit id, or -1 if it
            // has none. An online draft sends only its json id, an empty theme and -1.
            if (selectedJsonListObj.getIsOffline() == 1) {
                startEditActivity(1, 0, new Gson().toJson(selectedJsonListObj, TemplateJson.class), selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(),
                        selectedJsonListObj.getHeight(), selectedJsonListObj.getReEdit_Id() != null ? selectedJsonListObj.getReEdit_Id() : -1);
            } else {
                startEditActivity(0, selectedJsonListObj.getJsonId(), "", selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(),
                        selectedJsonListObj.getHeight(), -1);
            }
        }
    }

    public void startEditActivity(int isOffline, int jsonId, String theme, String original_url, float width, float height, int re_edit_id) {
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            // Width and height are sent as floats; the other extras are ints and strings.
            Intent intent = new Intent(mainActivity, EditActivity.class);
            intent.putExtra("orientation", ori_type);
            intent.putExtra("json_obj", theme);
            intent.putExtra("is_offline", isOffline);
            intent.putExtra("json_id", jsonId);
            intent.putExtra("sample_img", original_url);
            intent.putExtra("sample_width", width);
            intent.putExtra("sample_height", height);
            intent.putExtra("re_edit_id", re_edit_id);
            startActivity(intent);
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        gotoEditScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

    }

    /**
     * Shows a spinner that cannot be cancelled. The message is set only when the dialog is first
     * created, so a later call with another msgId keeps the first message.
     */
    public void showProgressBarWithoutHide(int msgId) {

        FragmentActivity activity = getActivity();

        if (ShareUtils.isContextAlive(activity)) {
            if (progress == null) {
                progress = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                progress.setMessage(getString(msgId));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.show();
            } else {
                if (!progress.isShowing()) {
                    progress.show();
                }
            }
        }
    }

    @Override
    public void showProgressBarWithoutHide() {

        FragmentActivity activity = getActivity();

        if (ShareUtils.isContextAlive(activity)) {
            if (progress == null) {
                progress = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                progress.setMessage(getString(R.string.please_wait));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.show();
            } else {
                if (!progress.isShowing()) {
                    progress.show();
                }
            }
        }
    }

    @Override
    public void hideProgressBar() {
        // Dismisses without clearing progress, so the next show reuses the same dialog.
        if (progress != null) {
            progress.dismiss();
        }
    }
}
