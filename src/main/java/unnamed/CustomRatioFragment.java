/*
 * Shows a set of preset aspect-ratio buttons and a custom-ratio button, and a tap launches the
 * background editor with the chosen width, height and orientation. The ratios come from an asset
 * JSON that onCreate parses into customRatioArrayList, and each button stands for a fixed index in
 * that list. For non-premium users a tap first goes through an interstitial ad. The tapped index
 * is kept in the position field so the ad callbacks can open the editor afterwards. Non-premium
 * users also get a banner, and the ad manager's timer is resumed, paused and cancelled in step
 * with the fragment's lifecycle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import java.util.ArrayList;

/**
 * Serves as the click listener for every ratio button and as the interstitial callback target, so
 * both paths end in openEditorWithRatio.
 */
public class CustomRatioFragment extends BaseFragment2 implements View.OnClickListener, InterstitialAdListener {

    private final String TAG = "CustomRatioFragment";
    /**
     * Orientation flag passed to the editor. It starts at ApiEndpoints.MIN_VERSION and is
     * recomputed from each chosen ratio just before launch.
     */
    int ori_type;
    /**
     * Ratios parsed from custom_ratio.json, indexed by the fixed numbers used in onClick. It stays
     * null if the host context was not alive in onCreate, and then no button opens the editor.
     */
    private ArrayList<CustomRatio> customRatioArrayList;
    private AppCompatImageView btn_custom;
    private AppCompatImageView btn_gen_horizontal_16_9, btn_gen_portrait_9_16, btn_gen_square_1_1, btn_gen_vertical_2_3, btn_gen_vertical_4_5, btn_gen_portrait_13_16;
    private AppCompatImageView btn_link_horizontal_16_9, btn_link_portrait_9_16, btn_link_square_1_1, btn_link_vertical_2_3, btn_link_vertical_4_5;
    private AppCompatImageView btn_youtube_horizontal_16_9;
    private AppCompatImageView btn_twi_square_1_1,btn_twi_horizontal_16_9;
    private AppCompatImageView btn_insta_portrait_9_16, btn_insta_square_1_1, btn_insta_vertical_4_5;
    private AppCompatImageView btn_fb_horizontal_16_9, btn_fb_portrait_9_16, btn_fb_square_1_1, btn_fb_vertical_2_3, btn_fb_vertical_4_5;
    /**
     * Banner container, filled in onViewCreated for non-premium users and hidden in onResume for
     * premium users.
     */
    private FrameLayout frameLayout;
    private RecyclerView listAllCustomRatio;
    private DataManager reEditDAO;
    private LayerStore databaseUtils;
    /**
     * Label hidden together with the banner once the user is premium.
     */
    private TextView proLable;

    public CustomRatioFragment() {
        // Default orientation used until a ratio is chosen.
        ori_type = ApiEndpoints.MIN_VERSION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.drawer_custom_ratio);
        databaseUtils = new LayerStore(baseActivity);
        reEditDAO = new DataManager(baseActivity);
        customRatioArrayList = null;
        // The asset is read only while the host activity is alive; otherwise the list keeps the
        // null set just above.
        if (ShareUtils.isContextAlive(baseActivity)) {
            final String myJsonResponse = AppUtils2.readAssetAsString(baseActivity, "custom_ratio.json");
            // Gson maps the JSON onto CustomRatioResponse. A missing ratio array leaves the list
            // null, and openEditorWithRatio handles that by doing nothing.
            CustomRatioResponse customRatioResponse = new Gson().fromJson(myJsonResponse, CustomRatioResponse.class);
            if (customRatioResponse.getCustomRatio() != null) {
                int size = customRatioResponse.getCustomRatio().size();
            }
            customRatioArrayList = customRatioResponse.getCustomRatio();

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom_ratio_new, container, false);

        // Views are looked up here, and their listeners are attached in onViewCreated.
        frameLayout = view.findViewById(R.id.bannerAdView);
        btn_custom = view.findViewById(R.id.btnCustomRatio);
        proLable = view.findViewById(R.id.proLable);

        btn_gen_horizontal_16_9 = view.findViewById(R.id.btn_gen_horizontal_16_9);
        btn_gen_portrait_9_16 = view.findViewById(R.id.btn_gen_portrait_9_16);
        btn_gen_square_1_1 = view.findViewById(R.id.btn_gen_square_1_1);
        btn_gen_vertical_2_3 = view.findViewById(R.id.btn_gen_vertical_2_3);
        btn_gen_vertical_4_5 = view.findViewById(R.id.btn_gen_vertical_4_5);
        btn_gen_portrait_13_16 = view.findViewById(R.id.btn_gen_portrait_13_16);
        btn_link_horizontal_16_9 = view.findViewById(R.id.btn_link_horizontal_16_9);
        btn_link_portrait_9_16 = view.findViewById(R.id.btn_link_portrait_9_16);
        btn_link_square_1_1 = view.findViewById(R.id.btn_link_square_1_1);
        btn_link_vertical_2_3 = view.findViewById(R.id.btn_link_vertical_2_3);
        btn_link_vertical_4_5 = view.findViewById(R.id.btn_link_vertical_4_5);
        btn_youtube_horizontal_16_9 = view.findViewById(R.id.btn_youtube_horizontal_16_9);
        btn_twi_square_1_1 = view.findViewById(R.id.btn_twi_square_1_1);
        btn_twi_horizontal_16_9 = view.findViewById(R.id.btn_twi_horizontal_16_9);
        btn_insta_portrait_9_16 = view.findViewById(R.id.btn_insta_portrait_9_16);
        btn_insta_square_1_1 = view.findViewById(R.id.btn_insta_square_1_1);
        btn_insta_vertical_4_5 = view.findViewById(R.id.btn_insta_vertical_4_5);
        btn_fb_horizontal_16_9 = view.findViewById(R.id.btn_fb_horizontal_16_9);
        btn_fb_portrait_9_16 = view.findViewById(R.id.btn_fb_portrait_9_16);
        btn_fb_square_1_1 = view.findViewById(R.id.btn_fb_square_1_1);
        btn_fb_vertical_2_3 = view.findViewById(R.id.btn_fb_vertical_2_3);
        btn_fb_vertical_4_5 = view.findViewById(R.id.btn_fb_vertical_4_5);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every button routes to this fragment's onClick, which tells them apart by view id.
        btn_custom.setOnClickListener(this);
        btn_gen_horizontal_16_9.setOnClickListener(this);
        btn_gen_portrait_9_16.setOnClickListener(this);
        btn_gen_square_1_1.setOnClickListener(this);
        btn_gen_vertical_2_3.setOnClickListener(this);
        btn_gen_vertical_4_5.setOnClickListener(this);
        btn_gen_portrait_13_16.setOnClickListener(this);
        btn_link_horizontal_16_9.setOnClickListener(this);
        btn_link_portrait_9_16.setOnClickListener(this);
        btn_link_square_1_1.setOnClickListener(this);
        btn_link_vertical_2_3.setOnClickListener(this);
        btn_link_vertical_4_5.setOnClickListener(this);
        btn_youtube_horizontal_16_9.setOnClickListener(this);
        btn_twi_square_1_1.setOnClickListener(this);
        btn_twi_horizontal_16_9.setOnClickListener(this);
        btn_insta_portrait_9_16.setOnClickListener(this);
        btn_insta_square_1_1.setOnClickListener(this);
        btn_insta_vertical_4_5.setOnClickListener(this);
        btn_fb_horizontal_16_9.setOnClickListener(this);
        btn_fb_portrait_9_16.setOnClickListener(this);
        btn_fb_square_1_1.setOnClickListener(this);
        btn_fb_vertical_2_3.setOnClickListener(this);
        btn_fb_vertical_4_5.setOnClickListener(this);

        // Non-premium users get a top banner and an interstitial requested ahead of time for the
        // CARD_CLICK placement, so an ad may already be loaded when a ratio is tapped.
        if (!PremiumManager.getInstance().isPremium()) {
            if (frameLayout != null)
                AdManager2.getInstance().loadAdaptiveBannerAd(frameLayout, getActivity(), PopupPosition.TOP);

            if (AdManager2.getInstance() != null)
                AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Failures in the ad or premium calls are only logged, so they do not break resuming the
        // screen.
        try {
            if (AdManager2.getInstance() != null)
                AdManager2.getInstance().resumeTimer();
            // Premium status is rechecked on every resume, so the banner and pro label are hidden
            // once the user is premium.
            if (PremiumManager.getInstance().isPremium()) {
                if (frameLayout != null && proLable != null) {
                    frameLayout.setVisibility(View.GONE);
                    proLable.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resumeTimer in onResume and cancelTimer in onDestroy.
        if (AdManager2.getInstance() != null)
            AdManager2.getInstance().pauseTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AdManager2.getInstance() != null)
            AdManager2.getInstance().cancelTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Index of the last tapped ratio, kept so the interstitial callbacks can open the editor after
     * the ad; it is -1 until a button is tapped.
     */
    private int position = -1;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        // Every click is reported before dispatch, including ids that match no case.
        Analytics3.getInstance().trackClick(14, v);
        switch (v.getId()) {
            // The custom-ratio entry uses index 22. Non-premium users are sent to
            // BaseFragmentActivity with the sign-up extra instead of the editor, and no ad is
            // shown.
            case R.id.btnCustomRatio: {
                if (PremiumManager.getInstance().isPremium()) {
                    position = 22;
                    openEditorWithRatio(position);
                } else {
                    Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
                    intent.putExtra("bundle", new Bundle());
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                }
            }
            break;
            // Each preset stores its list index in position before calling showItemClickAd,
            // because the ad callbacks read that field rather than the argument. For example,
            // btn_fb_vertical_4_5 maps to index 0 and btn_gen_vertical_4_5 to 21.
            case R.id.btn_gen_horizontal_16_9: {
                position = 20;
                showItemClickAd(20);
            }
            break;
            case R.id.btn_gen_portrait_9_16: {
                position = 19;
                showItemClickAd(19);
            }
            break;
            case R.id.btn_gen_square_1_1: {
                position = 18;
                showItemClickAd(18);
            }
            break;
            case R.id.btn_gen_vertical_2_3: {
                position = 17;
                showItemClickAd(17);
            }
            break;
            case R.id.btn_gen_vertical_4_5: {
                position = 21;
                showItemClickAd(21);
            }
            break;
            case R.id.btn_gen_portrait_13_16: {
                position = 16;
                showItemClickAd(16);
            }
            break;
            case R.id.btn_link_horizontal_16_9: {
                position = 15;
                showItemClickAd(15);
            }
            break;
            case R.id.btn_link_portrait_9_16: {
                position = 14;
                showItemClickAd(14);
            }
            break;
            case R.id.btn_link_square_1_1: {
                position = 13;
                showItemClickAd(13);
            }
            break;
            case R.id.btn_link_vertical_2_3: {
                position = 12;
                showItemClickAd(12);
            }
            break;
            case R.id.btn_link_vertical_4_5: {
                position = 11;
                showItemClickAd(11);
            }
            break;
            case R.id.btn_youtube_horizontal_16_9: {
                position = 10;
                showItemClickAd(10);
            }
            break;
            case R.id.btn_twi_square_1_1: {
                position = 9;
                showItemClickAd(9);
            }
            break;
            case R.id.btn_twi_horizontal_16_9: {
                position = 8;
                showItemClickAd(8);
            }
            break;
            case R.id.btn_insta_portrait_9_16: {
                position = 7;
                showItemClickAd(7);
            }
            break;
            case R.id.btn_insta_square_1_1: {
                position = 6;
                showItemClickAd(6);
            }
            break;
            case R.id.btn_insta_vertical_4_5: {
                position = 5;
                showItemClickAd(5);
            }
            break;
            case R.id.btn_fb_horizontal_16_9: {
                position = 4;
                showItemClickAd(4);
            }
            break;
            case R.id.btn_fb_portrait_9_16: {
                position = 3;
                showItemClickAd(3);
            }
            break;
            case R.id.btn_fb_square_1_1: {
                position = 2;
                showItemClickAd(2);
            }
            break;
            case R.id.btn_fb_vertical_2_3: {
                position = 1;
                showItemClickAd(1);
            }
            break;
            case R.id.btn_fb_vertical_4_5: {
                position = 0;
                showItemClickAd(0);
            }
            break;
        }

    }

    /**
     * Reads the width and height of the ratio at the given index and starts
     * BackgroundActivityPortrait for a result with request code 3112. Nothing is launched if the
     * list is null, the entry is null or the host context is gone.
     */
    public final void openEditorWithRatio(int position) {

        if (customRatioArrayList != null) {
            if (customRatioArrayList.get(position) != null) {

                if (position != -1) {
                    float sampleWidth = customRatioArrayList.get(position).getWidth(), sampleHeight = customRatioArrayList.get(position).getHeight();

                    if (ShareUtils.isContextAlive(baseActivity)) {
                        // A width not greater than the height (portrait or square) selects
                        // ApiEndpoints.MIN_VERSION, otherwise 0. For example, 16x9 gives 7 > 0 and
                        // so 0, while 9x16 gives -7 and 1x1 gives 0, both selecting MIN_VERSION.
                        if ((sampleWidth - sampleHeight) <= 0) {
                            ori_type = ApiEndpoints.MIN_VERSION;
                        } else {
                            ori_type = 0;
                        }

                        Intent intent = new Intent(baseActivity, BackgroundActivityPortrait.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orientation", ori_type);
                        bundle.putFloat("sample_width", sampleWidth);
                        bundle.putFloat("sample_height", sampleHeight);

                        bundle.putBoolean("selected_create_your_own", true);
                        // All extras travel in a nested bundle under the key "bundle", so the
                        // receiving screen must unpack that bundle rather than read the intent
                        // extras directly.
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 3112);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, against 3112. When the editor returns that
        // code, the host activity is closed, provided it is alive and this fragment is still
        // attached.
        if (resultCode == 3112) {
            if (ShareUtils.isContextAlive(baseActivity) && isAdded())
                baseActivity.finish();
        }
    }

    /**
     * Premium users skip the ad and open the editor with the given index. Others get an
     * interstitial whose callbacks later open the editor from the position field. If the activity
     * is not alive, nothing opens.
     */
    public void showItemClickAd(int position) {
        if (PremiumManager.getInstance().isPremium()) {
            openEditorWithRatio(position);
        } else {
            if (ShareUtils.isContextAlive(getActivity())) {
                AdManager2.getInstance().showInterstitialAd(getActivity(), CustomRatioFragment.this, AdPlacement.CARD_CLICK, true);

            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Interstitial callback that shows a loading bar which stays until hideProgressDialog is
        // called.
        showProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // When no interstitial is ready, the flow goes straight to the editor with the index saved
        // in onClick.
        openEditorWithRatio(position);
    }

    @Override
    public void onAdClosed() {
        // After the ad is dismissed, the editor opens with the index saved in onClick.
        openEditorWithRatio(position);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
