/*
 * Builds a settings screen as a fragment: it shows links, sharing, rating, support screens and a
 * premium area, and keeps a notification switch in step with the system setting. onCreateView
 * inflates the layout, keeps the views in fields and loads three string arrays of inactive
 * subscription ids. onViewCreated routes every button to the one onClick dispatcher and attaches
 * the switch listeners. onResume re-reads the notification state, which sets the switch and can
 * lead to the exact-alarm prompt, then rebuilds the premium labels from the stored purchase JSON.
 * The static helpers receive the fragment as a parameter and share its dialog field, so only one
 * alarm prompt is shown at a time.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.billingclient.api.Purchase;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticSwitchCompat;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each haptic button registered in onViewCreated passes this fragment as its ViewClickCallback, so
 * a single onClick handles them all and chooses its action from the clicked view's id.
 */
public class SettingFragment extends BaseFragment2 implements ViewClickCallback {

    /**
     * TAG is static and mutable, so the null assigned in onDestroy and onDetach is seen by every
     * reader of SettingFragment.TAG, not only by this instance.
     */
    public static String TAG = "SettingFragment";

    /**
     * These are bound in onCreateView, given this fragment as listener in onViewCreated, and
     * unbound and set to null in onDestroyView, so they are only usable while a view exists.
     */
    private HapticLinearLayout btnPrivacyPolicy, btnMoreApp, btnFeedBack, btnRateUs, btnShare, btnAboutUs, btnPremium, btnUserGuide, btnVideoTutorial;
    private HapticImageView btnYouTube, btnLinkIn, btnTwitter, btnInstagram, btnFacebook;
    /**
     * Package-private so the static helpers can read and replace it. It holds the last
     * alarm-permission dialog, and showAlarmPermissionDialog checks it so that a second dialog is
     * not built while this one is showing.
     */
    AlertDialog dialog;
    private HapticSwitchCompat switchNotification;
    /**
     * Set on each onResume from NotificationHelper.areNotificationsEnabled() and also written to
     * preferences under "open_notification".
     */
    private boolean isSwitchOpenNotification;
    /**
     * onResume rewrites these labels on every visit, based on premium status and the stored
     * purchase.
     */
    private TextView txtGetPurchase, txtPurchaseTitle;
    private ImageView imgGetPurchase;

    /**
     * Filled from string-array resources in onCreateView and matched against the purchased product
     * id in onResume. A list stays empty when its resource cannot be loaded, and then it matches
     * nothing.
     */
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();

    /**
     * Created in onCreate and again lazily in onResume if it is still null, so parsing never runs
     * on a null Gson.
     */
    private Gson gson;

    /**
     * Does nothing unless the activity is alive and the fragment is attached, because
     * startActivity on a detached fragment throws IllegalStateException.
     */
    public static void openNotificationSettings(SettingFragment fragment) {
        if (ShareUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package goes into both the older "app_package"/"app_uid" extras and the provider
            // extra, so the system notification screen finds this app whichever set it reads.
            intent.putExtra("app_package", fragment.baseActivity.getPackageName());
            intent.putExtra("app_uid", fragment.baseActivity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.baseActivity.getPackageName());
            fragment.startActivity(intent);
        }
    }

    /**
     * Exact-alarm permission exists only from API 31, where canScheduleExactAlarms() was added, so
     * on API 30 or lower this returns without doing anything. From 31 up it shows the prompt only
     * when exact alarms are not yet allowed and the user has not ticked the checkbox that sets
     * "is_alarm_permission_dialog_show".
     */
    public static void showAlarmPermissionDialog(SettingFragment fragment) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (ShareUtils.isContextAlive(fragment.baseActivity)) {
                // "alarm" is the value of Context.ALARM_SERVICE; the result can be null, and the
                // next line checks for that.
                AlarmManager alarmManager = (AlarmManager) fragment.baseActivity.getSystemService("alarm");
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !PremiumManager.getInstance().preferences.getBoolean("is_alarm_permission_dialog_show", false)) {
                    Dialog currentDialog = fragment.dialog;
                    // A fresh dialog is built only when none exists or the previous one is no
                    // longer showing, so repeated calls while the prompt is open add nothing.
                    if ((currentDialog == null || !currentDialog.isShowing()) && ShareUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                        View dialogView = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.dialog_alarm_permission, null);
                        TextView txtYes = dialogView.findViewById(R.id.txtViewRE_Yes);
                        TextView txtNo = dialogView.findViewById(R.id.txtViewRE_No);
                        ImageView imgClose = dialogView.findViewById(R.id.imageViewRE_close);
                        AppCompatCheckBox checkBox = dialogView.findViewById(R.id.checkboxRE);
                        // The MinWidth dialog theme together with the transparent window
                        // background set below lets the inflated layout draw its own frame instead
                        // of the default dialog panel.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                                android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        builder.setView(dialogView);
                        fragment.dialog = builder.create();
                        if (fragment.dialog.getWindow() != null) {
                            // ColorDrawable(0) is fully transparent, so the only visible
                            // background is the one from dialog_alarm_permission.
                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        if (fragment.dialog != null) {
                            // Because touching outside does not close it, the user must choose
                            // Yes, No or the close icon.
                            fragment.dialog.setCanceledOnTouchOutside(false);
                        }
                        // Ticking "don't ask again" is stored at once; the dialog is then not shown again.
                        checkBox.setOnCheckedChangeListener((box, checked) ->
                                PremiumManager.getInstance().editor.putBoolean("is_alarm_permission_dialog_show", checked).apply());
                        txtNo.setOnClickListener(v -> fragment.dialog.dismiss());
                        imgClose.setOnClickListener(v -> fragment.dialog.dismiss());
                        // Yes opens the exact-alarm settings first and then dismisses. Each lambda
                        // reads fragment.dialog when it is clicked, so it acts on whatever dialog
                        // the field holds at that moment.
                        txtYes.setOnClickListener(v -> {
                            openExactAlarmSettings(fragment);
                            fragment.dialog.dismiss();
                        });
                        if (fragment.dialog != null) {
                            fragment.dialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the user to the system screen where exact alarms are allowed, for this app only: the
     * "package:" URI names the app. A missing settings activity, or any other error, is only
     * logged, so the tap cannot crash the screen.
     */
    public static void openExactAlarmSettings(SettingFragment fragment) {
        if (ShareUtils.isContextAlive(fragment.baseActivity) && Build.VERSION.SDK_INT >= 31) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent.setData(Uri.parse("package:" + fragment.baseActivity.getPackageName()));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Almost every branch checks that the activity is alive and the fragment is attached before
     * using baseActivity, getString or startActivity. These calls throw IllegalStateException on a
     * detached fragment, so a late click returns quietly instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFacebook:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                // The profile links and the privacy page open through
                // ShareUtils.openUrlInCustomTab inside the app's activity rather than through a
                // plain VIEW intent.
                String url = "https://facebook.com/sampleapp/";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnInstagram:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                String url = "https://instagram.com/sampleapp/";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnTwitter:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                String url = "https://twitter.com/sampleapp";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnLinkIn:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                String url = "https://in.linkedin.com/showcase/sampleapp";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnYouTube:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                String url = "https://youtube.com/channel/SAMPLE_CHANNEL_ID";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnShare:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                // A plain-text SEND intent is wrapped in a chooser so the user picks the target
                // app. If no app can take it, ActivityNotFoundException is caught and a toast is
                // shown.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.intent.extra.SUBJECT", "Share Application");
                intent.putExtra("android.intent.extra.TEXT",
                        String.format(baseActivity.getString(R.string.share_email_body),
                                baseActivity.getString(com.coder.ffmpeg.R.string.app_name))
                                + " http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName());
                try {
                    baseActivity.startActivity(Intent.createChooser(intent, "Share with.."));
                } catch (ActivityNotFoundException e) {
                    if (ShareUtils.isContextAlive(baseActivity)) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;

            case R.id.btnFeedBack:
            {
                // Feedback, About and Premium all go through BaseFragmentActivity, which receives
                // the number in "EXTRA_FRAGMENT_SIGNUP" and picks the screen to show from it.
                // Feedback uses 2 and About uses 3.
                startFragmentActivity(2);
            }
            break;

            case R.id.btnAboutUs:
            {
                startFragmentActivity(3);
            }
            break;

            case R.id.btnRateUs:
            {

                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                try {
                    if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                        return;

                    // The rating dialog is set to send the user to the store page (showStore true,
                    // showFeedback false). DialogAction(this, 1) receives its result. Any failure
                    // while building or showing it is caught and logged, so the settings screen
                    // stays open.
                    RatingConfig ratingConfig = new RatingConfig(baseActivity);
                    ratingConfig.appIcon = ContextCompat.getDrawable(baseActivity, R.drawable.ob_rate_us_app_logo_with_shadow);
                    ratingConfig.appName = getString(com.coder.ffmpeg.R.string.app_name);
                    ratingConfig.showFeedback = false;
                    ratingConfig.showStore = true;
                    ratingConfig.storeUrl = "http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName();
                    ratingConfig.listener = new DialogAction(this, 1);

                    RatingDialog ratingDialog = new RatingDialog(baseActivity, ratingConfig);
                    ratingDialog.showDialog(AnimationType.LOTTIE);

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
            break;

            case R.id.btnMoreApp:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                // The "more apps" target comes from a string resource, so it can be changed
                // without touching this code.
                String url = getString(R.string.OB_LAB_PLAYSTORE_LINK);
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnVideoTutorial:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                // The tutorial button opens ApiEndpoints.BASE_URL in a custom tab.
                ShareUtils.openUrlInCustomTab(baseActivity, ApiEndpoints.BASE_URL);
            }
            break;

            case R.id.btnPrivacyPolicy:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;

                String url = "https://designstudio.example/privacy-policy/";
                ShareUtils.openUrlInCustomTab(baseActivity, url);
            }
            break;

            case R.id.btnPremium:
            {

                // Both paths open BaseFragmentActivity with screen 4. A premium user goes through
                // startFragmentActivity; everyone else gets the same number plus an empty "bundle"
                // extra.
                if (PremiumManager.getInstance().isPremium()) {
                    startFragmentActivity(4);
                    return;
                }
                Bundle bundle = new Bundle();
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded()) return;
                Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
                intent.putExtra("bundle", bundle);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                startActivity(intent);
            }
            break;

            case R.id.btnUserGuide:
            {
                if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
                    return;
                startActivity(new Intent(baseActivity, UserGuideActivity.class));
            }
            break;

        }
    }

    /**
     * Shared launcher for BaseFragmentActivity screens. It is a no-op when the fragment is
     * detached, so callers need not check that themselves.
     */
    public final void startFragmentActivity(int fragmentNo) {

        if (!ShareUtils.isContextAlive(baseActivity) || !isAdded())
            return;

        Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragmentNo);
        startActivity(intent);
    }

    /**
     * onCreate runs once per fragment instance, not each time the view is rebuilt, so the Gson
     * made here lasts through view recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gson == null)
            gson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        btnYouTube = view.findViewById(R.id.btnYouTube);
        btnLinkIn = view.findViewById(R.id.btnLinkIn);
        btnTwitter = view.findViewById(R.id.btnTwitter);
        btnInstagram = view.findViewById(R.id.btnInstagram);
        btnFacebook = view.findViewById(R.id.btnFacebook);

        btnMoreApp = view.findViewById(R.id.btnMoreApp);
        btnFeedBack = view.findViewById(R.id.btnFeedBack);
        btnRateUs = view.findViewById(R.id.btnRateUs);
        btnShare = view.findViewById(R.id.btnShare);
        btnAboutUs = view.findViewById(R.id.btnAboutUs);
        btnPremium = view.findViewById(R.id.btnPremium);
        btnUserGuide = view.findViewById(R.id.btnUserGuide);
        btnVideoTutorial = view.findViewById(R.id.btnVideoTutorial);
        btnPrivacyPolicy = view.findViewById(R.id.btnPrivacyPolicy);
        switchNotification = view.findViewById(R.id.switchNotification);

        txtGetPurchase = view.findViewById(R.id.txtGetPurchase);
        txtPurchaseTitle = view.findViewById(R.id.txtPurchaseTitle);

        imgGetPurchase = view.findViewById(R.id.imgGetPurchase);

        // Each list is cleared before it is filled because the fields outlive the view. When
        // onCreateView runs again after onDestroyView, the entries are not doubled. Each array
        // loads in its own try, so one missing resource leaves only that list empty.
        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
    }

    /**
     * Removes this fragment as the listener and drops each button reference. The destroyed view
     * hierarchy is then no longer held through these fields while the fragment instance lives on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (btnAboutUs != null) {
            btnAboutUs.setOnHapticClickListener(null);
            btnAboutUs = null;
        }
        if (btnShare != null) {
            btnShare.setOnHapticClickListener(null);
            btnShare = null;
        }

        if (btnRateUs != null) {
            btnRateUs.setOnHapticClickListener(null);
            btnRateUs = null;
        }

        if (btnFeedBack != null) {
            btnFeedBack.setOnHapticClickListener(null);
            btnFeedBack = null;
        }

        if (btnMoreApp != null) {
            btnMoreApp.setOnHapticClickListener(null);
            btnMoreApp = null;
        }

        if (btnPremium != null) {
            btnPremium.setOnHapticClickListener(null);
            btnPremium = null;
        }

        if (btnUserGuide != null) {
            btnUserGuide.setOnHapticClickListener(null);
            btnUserGuide = null;
        }

        if (btnVideoTutorial != null) {
            btnVideoTutorial.setOnHapticClickListener(null);
            btnVideoTutorial = null;
        }

        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnHapticClickListener(null);
            btnPrivacyPolicy = null;
        }

        if (btnFacebook != null) {
            btnFacebook.setOnHapticClickListener(null);
            btnFacebook = null;
        }

        if (btnInstagram != null) {
            btnInstagram.setOnHapticClickListener(null);
            btnInstagram = null;
        }

        if (btnTwitter != null) {
            btnTwitter.setOnHapticClickListener(null);
            btnTwitter = null;
        }

        if (btnLinkIn != null) {
            btnLinkIn.setOnHapticClickListener(null);
            btnLinkIn = null;
        }

        if (btnYouTube != null) {
            btnYouTube.setOnHapticClickListener(null);
            btnYouTube = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
    }

    /**
     * Runs on every return to the screen, including the return from the notification settings
     * opened by the switch. That is how a change made there reaches the switch and the
     * preferences.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {

            new NotificationHelper(baseActivity);
            // The system state is the only source of the switch value. commit() below writes
            // "open_notification" synchronously before the switch is updated.
            isSwitchOpenNotification = new NotificationHelper(baseActivity).areNotificationsEnabled();
            PremiumManager premiumManager = PremiumManager.getInstance();
            premiumManager.editor.putBoolean("open_notification", isSwitchOpenNotification);
            premiumManager.editor.commit();

            // CompoundButton.setChecked notifies its listener only when the value actually
            // changes. So the alarm prompt follows a change from off to on, and a resume that
            // leaves the switch unchanged triggers nothing.
            if (isSwitchOpenNotification) {
                switchNotification.setChecked(true);
            } else {
                switchNotification.setChecked(false);
            }
        }

        // For a premium user the label is chosen from the stored purchase. A missing or empty
        // purchase JSON leaves the button text as it is, and only the title is set.
        if (PremiumManager.getInstance().isPremium()) {
            if (txtPurchaseTitle != null) {
                txtPurchaseTitle.setText("You are PRO user");
            }
            if (PremiumManager.getInstance().getPurchaseJson() != null && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {

                Purchase currentPurchase = null;
                try {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    // A JSON string that does not parse into a Purchase is logged, and
                    // currentPurchase stays null. The outer else then shows "Get Pro" with the
                    // arrow hidden.
                    currentPurchase = gson.fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (currentPurchase != null) {
                    // Takes the first non-null, non-empty product id. For example, products ["",
                    // "x"] give "x". An empty product list leaves "", which leads to the "Get Pro"
                    // branch.
                    String purchaseID = "";
                    currentPurchase.getProducts();
                    if (currentPurchase.getProducts().size() > 0) {
                        for (String currentProductId : currentPurchase.getProducts()) {
                            if (currentProductId != null && currentProductId.length() > 0) {
                                purchaseID = currentProductId;
                                break;
                            }
                        }
                    }

                    if (!purchaseID.isEmpty()) {
                        // The id counts as a subscription if it equals one of the three active
                        // ids. Otherwise the monthly, six-month and twelve-month inactive lists
                        // are searched in turn, and each search runs only while no earlier step
                        // has matched.
                        boolean isFound = purchaseID.equals(getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID)) || purchaseID.equals(getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID)) ||
                                purchaseID.equals(getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID));
                        if (!isFound) {
                            if (SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() != 0) {
                                for (String id : SUBS_MONTHLY_INACTIVE_IDS_LIST) {
                                    if (id.equals(purchaseID)) {
                                        isFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isFound) {
                            if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
                                for (String id : SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {
                                    if (id.equals(purchaseID)) {
                                        isFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isFound) {
                            if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST != null && SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
                                for (String id : SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {
                                    if (id.equals(purchaseID)) {
                                        isFound = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // An id that is not a subscription gets the welcome and "Get Started"
                        // labels only if it is the ad-free purchase id. Any other id changes
                        // nothing, and the method returns before the subscription labels are set.
                        if (!isFound) {
                            boolean isLifeTime = purchaseID.equals(getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE));
                            if (isLifeTime) {
                                txtPurchaseTitle.setText(getResources().getString(R.string.welcome));
                                txtGetPurchase.setText("Get Started");
                                imgGetPurchase.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        // The branch on isAutoRenewing() decides the label. When it is true, the button offers
                        // "manage subscriptions"; otherwise it offers "resubscribe". Both show the
                        // arrow image.
                        if (currentPurchase.isAutoRenewing()) {
                            if (txtGetPurchase != null && imgGetPurchase != null) {
                                txtGetPurchase.setText(getString(R.string.btnManageSubscriptions));
                                imgGetPurchase.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (txtGetPurchase != null && imgGetPurchase != null) {
                                txtGetPurchase.setText(getString(R.string.btnResubscribe));
                                imgGetPurchase.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Reached when the purchase has no usable product id, so it is shown like
                        // a user without a purchase.
                        if (txtGetPurchase != null && imgGetPurchase != null) {
                            txtGetPurchase.setText("Get Pro");
                            imgGetPurchase.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (txtGetPurchase != null && imgGetPurchase != null) {
                        txtGetPurchase.setText("Get Pro");
                        imgGetPurchase.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A non-premium user sees the unlock title and "Get Pro" with the arrow hidden;
            // nothing changes unless all three views are present.
            if (txtGetPurchase != null) {
                if (txtPurchaseTitle != null && imgGetPurchase != null) {
                    txtPurchaseTitle.setText("Unlock all Features");
                    txtGetPurchase.setText("Get Pro");
                    imgGetPurchase.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so every field used here has already been bound. Each button gets
     * this fragment as its listener, which routes clicks into onClick.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle("Settings");

        btnPrivacyPolicy.setOnHapticClickListener(this);
        btnMoreApp.setOnHapticClickListener(this);
        btnFeedBack.setOnHapticClickListener(this);
        btnRateUs.setOnHapticClickListener(this);
        btnShare.setOnHapticClickListener(this);
        btnAboutUs.setOnHapticClickListener(this);
        btnPremium.setOnHapticClickListener(this);
        btnUserGuide.setOnHapticClickListener(this);
        btnVideoTutorial.setOnHapticClickListener(this);
        // The switch is not clickable. Touches go to the touch listener instead, so the checked
        // state only changes when onResume sets it from the system value.
        switchNotification.setClickable(false);
        btnFacebook.setOnHapticClickListener(this);
        btnInstagram.setOnHapticClickListener(this);
        btnLinkIn.setOnHapticClickListener(this);
        btnTwitter.setOnHapticClickListener(this);
        btnYouTube.setOnHapticClickListener(this);

        // The touch listener is set before the checked-change listener. The setChecked calls in
        // onResume also fire the checked-change listener once it is registered.
        switchNotification.setOnTouchListener((v, event) -> {
            // A tap opens the system notification settings; onResume then shows the result.
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // Only ACTION_UP opens the settings, so one tap opens them once and DOWN or MOVE
                // events do nothing.
                openNotificationSettings(this);
            }
            // Returning true for every action, DOWN included, consumes the whole gesture, so the
            // switch never toggles from a touch.
            return true;
        });
        // With notifications on, reminders also need exact alarms: their prompt follows.
        switchNotification.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // A change to unchecked does nothing; only a switch that becomes checked leads to
                // the exact-alarm prompt, which has its own version and preference checks.
                showAlarmPermissionDialog(this);
            }
        });
    }
}
