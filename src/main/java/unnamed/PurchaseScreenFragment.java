/*
 * Runs the premium purchase screen. onCreate loads product ids, plan labels and fallback prices
 * from resources, and onCreateView binds the views. onViewCreated registers the fragment with the
 * BillingManager singleton as its BillingCallbacks listener and requests product details. The
 * billing callbacks then drive the screen: onProductDetailsResponse recomputes the base plan price
 * and queries purchases, and onQueryPurchasesResponse hands the purchase list to
 * updatePurchaseStatus, which records an owned plan through handlePurchaseResult or resets through
 * setUserHasNotPurchased. Taps in onClick move the selection between the one-time offer and the
 * week, month, six-month and year plans, and launch the matching purchase flow. Most methods share
 * the ACTIVE ids from resources, the LIVE id per plan slot, SUBSCRIPTION_TYPE,
 * CURRANT_PURCHASE_TYPE and the purchase JSON stored in PremiumManager.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PurchaseScreenFragment extends BaseFragment2 implements View.OnClickListener, BillingCallbacks {

    static final String TAG = "PurchaseAppFragmentRedesign";

    /**
     * Starting plan code, shared by every instance because the field is static. onCreate
     * overwrites it from the DEFAULT_PURCHASE_SELECTION resource, and updatePurchaseType copies it
     * into SUBSCRIPTION_TYPE. Besides the SUBSCRIPTION_TYPE codes it may hold 4, which
     * updatePurchaseType and displayPurchaseSelectionUI2 read as the one-time purchase.
     */
    public static int defaultPurchaseSelection;
    int dx = 6;
    int durationInMS = 50;
    /**
     * Tap gate for onClick. A plan or purchase tap acts only while this is true, and it clears the
     * flag at once, so a second quick tap does not start a second flow. No method in this class
     * sets it back to true. Every tap still reposts runnableLaunchPurchaseFlow.
     */
    boolean isPurchaseFlowLaunch = true;
    /**
     * Created in onCreateView to run a PremiumRunnable one second after the view is built.
     * releaseResources removes that callback if it is still pending and drops both references.
     */
    Handler handler;
    Runnable runnable;
    RecyclerView listAllPremium;
    /**
     * Delay in milliseconds before onClick reposts runnableLaunchPurchaseFlow after a plan card
     * tap. It is 1000 when the tap launched a subscription flow because the new selection differs
     * from the owned plan, and 0 when the owned plan was reselected. A tap that changes nothing
     * reuses the value left by the previous tap.
     */
    private int delayInMillis = 0;
    private Purchase purchaseToConsume = null;
    private DecimalFormat decimalFormat;
    /**
     * Built lazily by getGson, so parsing the stored purchase works even before onCreate assigns
     * it. releaseResources nulls it, and the next getGson call builds a new one.
     */
    private Gson gson;
    /**
     * Asset paths shown by the premium card RecyclerView. setupPremiumCardList appends to it,
     * onDestroyView clears it, and releaseResources clears it and drops the reference.
     */
    ArrayList<String> premiumCardList = new ArrayList<>();
    private ShimmerFrameLayout shimmerEffect;
    private Button btnInAppPurchase, btnConsume, btnSubsPurchase;
    private ImageView btnClose;
    private TextView txtYearlyPrice, txtSixMonthlyPrice, txtMonthlyPrice, txtViewRestorePurchase, btnRestoreSubs, txtViewNoCommitTagLine, txtOneMonthCurrency, txtOneMonthFullPrice, txtSixMonthFullPrice, txtTwelveMonthFullPrice, txtWeekPrice;
    private TextView txtTwelveMonthLabel, txtPerTwelveMonthLabel, txtTwelveMonthPrice, keywordTwelveMonths, txtSixMonthLabel, txtPerSixMonthLabel, txtSixMonthPrice, keywordSixMonths;
    private TextView txtOneMonthLabel, txtOneMonthPrice, txtPerOneMonthLabel, keywordOneMonth, txtOneTimePurchaseHeaderText, txtOneTimePrice, txtOneTimeCurrency, txtAppNamePro, txtSubsDescription;
    private TextView txtOneTimeOffer;
    private PremiumCardAdapter premiumAdapter;
    private LinearLayout containerSubsDetails, viewAllPurchase, laySuccessOneTimePurchased;
    private LinearLayout relativeWhiteSimmerBg, layWeek, layOneTime, layOneMonths, laySixMonths, layTwelveMonths, containerLinkClick;
    private TextView txtViewPrivacyPolicyLink, txtViewTermsOfUseLink, txtWeeklyPriceDetails, txtWeekLabel;
    private RelativeLayout containerSubPurchase, containerOneTimePurchase, laySixMonthOfferLabel, layTwelveMonthOfferLabel, layOneMonthOfferLabel, layWeekOfferLabel;

    private TextView tempButton;

    private ScrollView scrollView;

    /**
     * COME_FROM is read from the come_from fragment argument. PRICE_CURRENCY is the fallback
     * currency prefix from resources, used when a product price yields no readable currency.
     */
    private String appNAME = "CardMaker", COME_FROM = "", PRICE_CURRENCY = "";
    /**
     * Purchase type tokens, read from resources in onCreate. APPLICATION_PURCHASE_TYPE comes from
     * configuration and is compared with the three tokens to pick which layout the screen shows.
     * CURRANT_PURCHASE_TYPE records whether the user's current selection is on the one-time or the
     * subscription side, and it decides which launch method a tap can reach.
     */
    private String PURCHASE_TYPE_INAPP = "", PURCHASE_TYPE_SUB = "", PURCHASE_TYPE_BOTH = "", APPLICATION_PURCHASE_TYPE = "", CURRANT_PURCHASE_TYPE = "";
    /**
     * Product ids currently offered for each plan, read from resources. They identify an owned
     * purchase, and the LIVE ids are reset to them.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "", ACTIVE_WEEKLY_PURCHASE_ID = "", ACTIVE_MONTHLY_PURCHASE_ID = "", ACTIVE_SIX_MONTHLY_PURCHASE_ID = "", ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Older subscription ids for each plan length, read from string arrays in onCreate. A purchase
     * of any of them still counts as premium, and the is...InactiveId helpers map it to its plan
     * slot. If an array fails to load, its list stays empty because each load has its own catch.
     */
    private ArrayList<String> SUBS_INACTIVE_WEEKLY_IDS_LIST = new ArrayList<>(), SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>(), SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>(), SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private String purchase_text_restored_successfully = "", purchase_restore_try_again = "", btnConsume_ = "";
    private String purchase_text_nothing_to_restore = "";
    private String btnContinue = "", btnManageSubscriptions = "", btnResubscribe = "";
    private String app_subs_description = "", app_name_pro = "", app_subs_description_weekly_price = "", app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "", app_subs_description_yearly_price = "";
    private String terms_of_use_link = "", privacy_policy_link = "";
    /**
     * Id used in each plan slot for price lookups and for the store subscription link. Each equals
     * its ACTIVE counterpart unless the user owns an inactive id of that plan length. In that case
     * the slot holds the owned id, so the screen prices and manages the plan the user actually
     * has.
     */
    private String LIVE_WEEKLY_PURCHASE_ID = "", LIVE_MONTHLY_PURCHASE_ID = "", LIVE_SIX_MONTHLY_PURCHASE_ID = "", LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String price_tag_per_week = "", price_tag_per_month = "", price_tag_per_six_month = "";
    /**
     * Format strings for the offer badges, each taking one argument for the discount text, plus
     * the default discount texts used when live prices are missing.
     */
    private String ACTIVE_MONTH_OFFER_LABEL = "", ACTIVE_SIX_MONTH_OFFER_LABEL = "", ACTIVE_TWELVE_MONTH_OFFER_LABEL = "", ACTIVE_LIFE_TIME_OFFER_LABEL = "";
    private String ACTIVE_DEFAULT_MONTH_OFFER = "", ACTIVE_DEFAULT_SIX_MONTH_OFFER = "", ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "", ACTIVE_DEFAULT_LIFE_TIME_OFFER = "";
    /**
     * One-time offer texts from resources. The first is a template that takes the formatted
     * product price; the second is shown as is when no product details are available.
     */
    private String ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = "";
    private String ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = "";
    /**
     * Prewritten per-unit prices for the fallback branches, each appended to PRICE_CURRENCY. An
     * example is the per-week figure of the six-month plan when the weekly plan is the base.
     */
    private String ACTIVE_PER_WEEKLY_OF_MONTH = "", ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY = "", ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY = "", ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "", ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "", ACTIVE_PER_MONTH_OF_SIX_MONTHLY = "";
    /**
     * Full plan prices as display strings, used as templates with the live formatted price, or
     * shown directly when no price was returned.
     */
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT = "", ACTIVE_MONTHLY_PURCHASE_AMOUNT = "", ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "", ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String errNoUnableToConnect = "";

    // 1 : month, 2 : six months, 3 : year, 5 : week, 0 : none
    private int SUBSCRIPTION_TYPE = 0;
    /**
     * The retry snackbar shown by showRetrySnackbar. The launch methods and the billing result
     * callbacks dismiss it when a new attempt starts or results arrive.
     */
    Snackbar snackbar;
    /**
     * Set just before each purchase flow is launched. Every failure callback clears it, and so do
     * showCelebrationDialog and the store page branch for an auto-renewing plan.
     * handlePurchaseResult shows the celebration dialog only while it is true.
     */
    private boolean isCelebrationDialogShow = false;
    /**
     * A second main-thread handler, created in onCreateView. onClick reposts
     * runnableLaunchPurchaseFlow on it after each tap, and releaseResources removes any pending
     * post.
     */
    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;

    /**
     * Repost delay in milliseconds for the one-time card, the subscription button and the in-app
     * button.
     */
    private final int delayInMillisForPurchaseBtn = 800;
    /**
     * Restored from the saved bundle in onCreate. onSaveInstanceState always writes true, so every
     * recreated instance reads true.
     */
    private boolean isNeedToCallQueryInvatoryAgain = false;
    /**
     * Limits the multiple-payment dialog to one appearance per fragment instance, however many
     * purchase queries come back.
     */
    private boolean isShowMultiplePaymentDialog = true;
    /**
     * Text for the Retry snackbar after a failed product query or exhausted billing retries.
     */
    private String msgQueryInventoryFailed = "";

    /**
     * Sets the premium state from a purchase query. A null or empty list goes to
     * setUserHasNotPurchased with isFirstCall false. Otherwise, when there are two or more
     * purchases, a first pass counts purchased one-time entries, subscription entries and
     * auto-renewing entries for the multiple-payment warning. A second pass takes the first
     * purchased entry, maps its first non-empty product id to a plan slot and records it. If no
     * entry is purchased, the user is reset with isFirstCall true, which also restores the default
     * selection.
     */
    void updatePurchaseStatus(List<Purchase> purchases, ActionType actionType, String currentString) {
        if (purchases != null && purchases.size() > 0) {
            purchases.size();
            // Starts true for two or more purchases. Any pending purchase later turns it off, so
            // the warning is never shown while a payment is still open.
            boolean hasMultiplePurchases = purchases.size() > 1;
            boolean hasPendingPurchase;
            int subsCount;
            int autoRenewingCount;
            int inAppCount;
            if (hasMultiplePurchases) {
                hasPendingPurchase = false;
                subsCount = 0;
                autoRenewingCount = 0;
                inAppCount = 0;
                boolean isPurchased = false;
                // Counting pass. Each purchased entry adds at most one to inAppCount or subsCount,
                // because the break leaves the id loop at the first matching id. Example: a
                // monthly and a yearly id, both purchased and auto-renewing, give subsCount 2 and
                // autoRenewingCount 2.
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    // Only state 1 (purchased) entries are counted. State 2 (pending) only sets
                    // hasPendingPurchase.
                    if (purchase != null && purchase.getPurchaseState() == 1) {// purchased
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            for (String id : purchase.getProducts()) {
                                if (id != null && !id.isEmpty()) {
                                    // The one-time id is tested before the subscription ids, so an
                                    // entry listing it counts only toward inAppCount.
                                    if (ACTIVE_PURCHASE_ID_AD_FREE.equals(id)) {
                                        inAppCount++;
                                        break;
                                    }
                                    if (ACTIVE_WEEKLY_PURCHASE_ID.equals(id)
                                            || ACTIVE_MONTHLY_PURCHASE_ID.equals(id)
                                            || ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(id)
                                            || ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(id)
                                            || isWeeklyInactiveId(id)
                                            || isMonthlyInactiveId(id)
                                            || isSixMonthInactiveId(id)
                                            || isTwelveMonthInactiveId(id)) {
                                        subsCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        isPurchased = true;
                    } else if (purchase != null && purchase.getPurchaseState() == 2) {// pending
                        hasPendingPurchase = true;
                    } else {
                        isPurchased = false;
                    }
                    // Purchased entries that auto-renew feed the check for two renewing
                    // subscriptions at once.
                    if (isPurchased && purchase != null && purchase.isAutoRenewing()) {
                        autoRenewingCount++;
                    }
                }
                // A single pending purchase cancels the multiple-payment check for this whole
                // query.
                if (hasPendingPurchase) {
                    hasMultiplePurchases = false;
                }
            } else {
                // A single purchase skips counting, and the multiple-payment check does not apply
                // to it.
                hasPendingPurchase = false;
                subsCount = 0;
                autoRenewingCount = 0;
                inAppCount = 0;
            }

            Purchase pendingPurchase = null;
            boolean isPurchaseFound = false;
            // Mapping pass. Entries are visited in list order and the loop ends after the first
            // purchased one, so later purchased entries are never read. Pending entries seen
            // before that point are remembered for the pending dialog, the last one winning.
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == 1) {// purchased
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            List<String> productIds = purchase.getProducts();
                            productIds.toString();
                            String purchaseId = null;
                            // Only the first non-empty product id is used. A purchase listing
                            // several products is classified by that id alone.
                            for (String id : productIds) {
                                if (id != null && !id.isEmpty()) {
                                    purchaseId = id;
                                    break;
                                }
                            }
                            if (purchaseId != null) {
                                // The one-time id leaves the LIVE ids unchanged and is recorded as
                                // a one-time purchase.
                                if (ACTIVE_PURCHASE_ID_AD_FREE.equals(purchaseId)) {
                                    handlePurchaseResult(purchase, true, actionType);
                                } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(purchaseId)) {
                                    LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                                    syncLiveIdsWithActive(5);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                    LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                                    syncLiveIdsWithActive(1);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                    LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                                    syncLiveIdsWithActive(2);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                    LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                                    syncLiveIdsWithActive(3);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (isWeeklyInactiveId(purchaseId)) {
                                    LIVE_WEEKLY_PURCHASE_ID = purchaseId;
                                    syncLiveIdsWithActive(5);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (isMonthlyInactiveId(purchaseId)) {
                                    LIVE_MONTHLY_PURCHASE_ID = purchaseId;
                                    syncLiveIdsWithActive(1);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (isSixMonthInactiveId(purchaseId)) {
                                    LIVE_SIX_MONTHLY_PURCHASE_ID = purchaseId;
                                    syncLiveIdsWithActive(2);
                                    handlePurchaseResult(purchase, false, actionType);
                                } else if (isTwelveMonthInactiveId(purchaseId)) {
                                    LIVE_TWELVE_MONTHLY_PURCHASE_ID = purchaseId;
                                    syncLiveIdsWithActive(3);
                                    handlePurchaseResult(purchase, false, actionType);
                                }
                            }
                        }
                        // Set for every purchased entry, even one whose id matched no known
                        // product. In that case no handler runs, and the user is not reset to
                        // unpurchased either.
                        isPurchaseFound = true;
                    } else if (purchase.getPurchaseState() == 2) {// pending
                        // A pending entry does not end the loop, so a purchased entry after it is
                        // still handled.
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    } else {
                        purchase.getPurchaseState();
                    }
                }
                if (isPurchaseFound) {
                    break;
                }
            }

            // The pending dialog appears whether or not a purchased entry was also found.
            if (hasPendingPurchase && pendingPurchase != null) {
                BillingManager.getInstance().showPurchaseDialog(pendingPurchase);
            }

            // The warning has two cases: more than one subscription entry together with more than
            // one auto-renewing entry, or a subscription and the one-time product both purchased.
            // The flag lets either case fire only once.
            if (hasMultiplePurchases) {
                if (subsCount > 1 && autoRenewingCount > 1) {
                    if (isShowMultiplePaymentDialog) {
                        isShowMultiplePaymentDialog = false;
                        BillingManager.getInstance().showMultiPaymentDialog();
                    }
                } else if (subsCount > 0 && inAppCount > 0 && isShowMultiplePaymentDialog) {
                    isShowMultiplePaymentDialog = false;
                    BillingManager.getInstance().showMultiPaymentDialog();
                }
            }

            // Non-empty list with no purchased entry, for example only pending ones, so reset with
            // isFirstCall true.
            if (!isPurchaseFound) {
                setUserHasNotPurchased(true, actionType, currentString + "> IF 1 > updatePurchaseStatus() \n");
            }
            return;
        }
        // Null or empty list, so reset without restoring the default selection.
        setUserHasNotPurchased(false, actionType, currentString + "> ELSE 2 updatePurchaseStatus() \n");
    }

    /**
     * Drops cached objects and cancels both delayed tasks. onDestroy and then onDetach both call
     * it. The null checks make the second call do nothing. A handler is only cleared when its
     * runnable is also present.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }
        if (decimalFormat != null) {
            decimalFormat = null;
        }
        if (purchaseToConsume != null) {
            purchaseToConsume = null;
        }
        if (appNAME != null) {
            appNAME = null;
        }
        if (premiumCardList != null) {
            premiumCardList.clear();
            premiumCardList = null;
        }
        if (shimmerEffect != null) {
            // Runs the shimmer layout's window-detach handler before the reference is dropped.
            shimmerEffect.onDetachedFromWindow();
            shimmerEffect = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
        if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
            handlerLaunchPurchaseFlow.removeCallbacks(runnableLaunchPurchaseFlow);
            handlerLaunchPurchaseFlow = null;
            runnableLaunchPurchaseFlow = null;
        }
    }

    /**
     * Hides both one-time action buttons. Called whenever the subscription side takes over or the
     * one-time card is reset.
     */
    public final void hideInAppPurchaseButtons() {
        if (btnInAppPurchase != null) {
            btnInAppPurchase.setVisibility(View.GONE);
        }
        if (btnConsume != null) {
            btnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the one-time success layout and the one-time offer card together.
     * highlightOneTimeSelected or displayPurchaseSelectionUI2 shows the card again.
     */
    public final void hideOneTimePurchaseViews() {
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the subscription description block and the plan cards container together.
     */
    public final void hideSubsViews() {
        if (containerSubsDetails != null) {
            containerSubsDetails.setVisibility(View.GONE);
        }
        if (containerSubPurchase != null) {
            containerSubPurchase.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the restore controls and the tag line and hides the one-time success layout.
     * showOneTimePurchasedLayout does the reverse.
     */
    public final void showRestoreViews() {
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setVisibility(View.VISIBLE);
        }
        if (btnRestoreSubs != null) {
            btnRestoreSubs.setVisibility(View.VISIBLE);
        }
        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each plan card, its offer badge and its price text only when that plan's ACTIVE id is
     * non-empty, and hides them otherwise. Leaving an id empty in resources therefore removes the
     * plan from the screen. The test reads ACTIVE ids, not LIVE ones.
     */
    public final void showActiveSubsPlans() {
        // Weekly Subscription Plan
        if (ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            if (layWeek != null) layWeek.setVisibility(View.VISIBLE);
            if (layWeekOfferLabel != null) layWeekOfferLabel.setVisibility(View.VISIBLE);
            if (txtWeeklyPriceDetails != null) txtWeeklyPriceDetails.setVisibility(View.VISIBLE);
        }
        // Weekly Subscription Plan
        if (ACTIVE_WEEKLY_PURCHASE_ID == null || ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            if (layWeek != null) layWeek.setVisibility(View.GONE);
            if (layWeekOfferLabel != null) layWeekOfferLabel.setVisibility(View.GONE);
            if (txtWeeklyPriceDetails != null) txtWeeklyPriceDetails.setVisibility(View.GONE);
        }
        // Monthly Subscription Plan
        if (ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layOneMonths != null) layOneMonths.setVisibility(View.VISIBLE);
            if (layOneMonthOfferLabel != null) layOneMonthOfferLabel.setVisibility(View.VISIBLE);
            if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.VISIBLE);
        }
        // Monthly Subscription Plan
        if (ACTIVE_MONTHLY_PURCHASE_ID == null || ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layOneMonths != null) layOneMonths.setVisibility(View.GONE);
            if (layOneMonthOfferLabel != null) layOneMonthOfferLabel.setVisibility(View.GONE);
            if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.GONE);
        }
        // Six Months Subscription Plan
        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (laySixMonths != null) laySixMonths.setVisibility(View.VISIBLE);
            if (laySixMonthOfferLabel != null) laySixMonthOfferLabel.setVisibility(View.VISIBLE);
            if (txtSixMonthlyPrice != null) txtSixMonthlyPrice.setVisibility(View.VISIBLE);
        }
        // Six Months Subscription Plan
        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID == null || ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (laySixMonths != null) laySixMonths.setVisibility(View.GONE);
            if (laySixMonthOfferLabel != null) laySixMonthOfferLabel.setVisibility(View.GONE);
            if (txtSixMonthlyPrice != null) txtSixMonthlyPrice.setVisibility(View.GONE);
        }
        // Twelve Months Subscription Plan
        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layTwelveMonths != null) layTwelveMonths.setVisibility(View.VISIBLE);
            if (layTwelveMonthOfferLabel != null)
                layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
            if (txtYearlyPrice != null) txtYearlyPrice.setVisibility(View.VISIBLE);
        }
        // Twelve Months Subscription Plan
        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID == null || ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layTwelveMonths != null) layTwelveMonths.setVisibility(View.GONE);
            if (layTwelveMonthOfferLabel != null) layTwelveMonthOfferLabel.setVisibility(View.GONE);
            if (txtYearlyPrice != null) txtYearlyPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the badges of plans with no ACTIVE id. Badges of offered plans keep the
     * visibility the caller set, which is how resetAllPlanUi and updateSubsButtonState leave them
     * INVISIBLE rather than GONE.
     */
    public final void hideOfferLabels() {
        // Weekly Subscription Plan
        if (ACTIVE_WEEKLY_PURCHASE_ID == null || ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            if (layWeekOfferLabel != null) layWeekOfferLabel.setVisibility(View.GONE);
        }
        // Monthly Subscription Plan
        if (ACTIVE_MONTHLY_PURCHASE_ID == null || ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layOneMonthOfferLabel != null) layOneMonthOfferLabel.setVisibility(View.GONE);
        }
        // Six Months Subscription Plan
        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID == null || ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (laySixMonthOfferLabel != null) laySixMonthOfferLabel.setVisibility(View.GONE);
        }
        // Twelve Months Subscription Plan
        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID == null || ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layTwelveMonthOfferLabel != null) layTwelveMonthOfferLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the screen for the configured purchase type. In-app only: the one-time card and its
     * button, with subscriptions hidden. Subscriptions only: plan cards, prices and the button
     * state. Both: everything, with the one-time card highlighted when the default code is 4 or
     * the in-app side is current, and only the current side's button visible. Any other
     * APPLICATION_PURCHASE_TYPE value changes nothing. currentString only grows a trace that the
     * price methods include in their reports.
     */
    public final void displayPurchaseSelectionUI2(String currentString) {
        if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            currentString = StringUtils.concat(currentString, "displayPurchaseSelectionUI() \n> ");

            // < View Set Start > //
            {

                if (viewAllPurchase != null)// for both subscription and in-app
                    viewAllPurchase.setVisibility(View.VISIBLE);
                if (relativeWhiteSimmerBg != null)// for both subscription and in-app
                    relativeWhiteSimmerBg.setVisibility(View.VISIBLE);

                hideSubsViews();

                // Subscription
                if (btnSubsPurchase != null)
                    btnSubsPurchase.setVisibility(View.GONE);
                if (containerSubsDetails != null)
                    containerSubsDetails.setVisibility(View.GONE);

                // In-app Purchase
                if (containerOneTimePurchase != null)// for in-app only
                    containerOneTimePurchase.setVisibility(View.VISIBLE);

                showInAppPurchaseButton();

                showRestoreViews();

            }
            // < View Set End > //

            updateInAppPriceByCurrency2(currentString + "lunchInAppPurchaseUI() \n> ");

            // Resetting and then highlighting leaves the one-time card in its selected colours
            // with its buy button visible.
            resetOneTimeUi();
            highlightOneTimeSelected();

        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
            currentString = StringUtils.concat(currentString, "displayPurchaseSelectionUI() \n> ");

            // < View Set Start > //
            {

                if (viewAllPurchase != null)// for both subscription and in-app
                    viewAllPurchase.setVisibility(View.VISIBLE);
                if (relativeWhiteSimmerBg != null)// for both subscription and in-app
                    relativeWhiteSimmerBg.setVisibility(View.VISIBLE);

                hideOneTimePurchaseViews();
                hideInAppPurchaseButtons();

                showRestoreViews();

                // Subscription
                if (containerSubsDetails != null)
                    containerSubsDetails.setVisibility(View.VISIBLE);
                if (containerSubsDetails != null)
                    containerSubsDetails.setVisibility(View.VISIBLE);
                if (containerSubPurchase != null)
                    containerSubPurchase.setVisibility(View.VISIBLE);
                if (btnSubsPurchase != null)
                    btnSubsPurchase.setVisibility(View.VISIBLE);

            }
            // < View Set End > //

            showActiveSubsPlans();

            // Prices are filled after showActiveSubsPlans has settled card visibility.
            // updateSubsButtonState runs last because it resets every card's colours before
            // highlighting SUBSCRIPTION_TYPE.
            updateSubsPriceByCurrency2(currentString + "lunchSubsPurchaseUI() \n> ");

            updateSubsButtonState();

        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
            currentString = StringUtils.concat(currentString, "displayPurchaseSelectionUI() \n> ");

            // < View Set Start > //
            {

                if (viewAllPurchase != null)// for both subscription and in-app
                    viewAllPurchase.setVisibility(View.VISIBLE);
                if (relativeWhiteSimmerBg != null)// for both subscription and in-app
                    relativeWhiteSimmerBg.setVisibility(View.VISIBLE);

                // < View Set for in-app > //
                {

                    // In-app Purchase
                    if (containerOneTimePurchase != null)// for in-app only
                        containerOneTimePurchase.setVisibility(View.VISIBLE);
                    showRestoreViews();

                }
                // < View Set for in-app > //

                // < View Set for Subscription > //
                {

                    // Subscription
                    if (containerSubsDetails != null)
                        containerSubsDetails.setVisibility(View.VISIBLE);
                    if (containerSubsDetails != null)
                        containerSubsDetails.setVisibility(View.VISIBLE);
                    if (containerSubPurchase != null)
                        containerSubPurchase.setVisibility(View.VISIBLE);

                }
                // < View Set for Subscription > //

            }
            // < View Set End > //

            // < In-app set start > //
            {
                // updateInAppPriceByCurrency2 reads smallest_plan_price_amount_in_micros, so the
                // one-time price depends on updateSmallestPlanPrice having run first, as it does
                // in onCreate and after product details arrive.
                updateInAppPriceByCurrency2(currentString + "lunchBothPurchaseUI() \n> ");

                resetOneTimeUi();

                // 4 : one time purchase
                if (defaultPurchaseSelection == 4 || CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    highlightOneTimeSelected();
                }
            }
            // < In-app set end > //

            // < Subscription set start > //
            {
                showActiveSubsPlans();

                updateSubsPriceByCurrency2(currentString + "lunchBothPurchaseUI() \n> ");

                // updateSubsButtonState makes btnSubsPurchase visible. The branch below hides it
                // again when the in-app side is current.
                updateSubsButtonState();

                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    showInAppPurchaseButton();
                    if (btnSubsPurchase != null)
                        btnSubsPurchase.setVisibility(View.GONE);
                } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                    if (btnSubsPurchase != null)
                        btnSubsPurchase.setVisibility(View.VISIBLE);
                    hideInAppPurchaseButtons();
                }

            }
            // < Subscription set end > //
        }
    }

    /**
     * Shows the one-time buy button and keeps btnConsume hidden.
     */
    public final void showInAppPurchaseButton() {
        if (btnInAppPurchase != null)
            btnInAppPurchase.setVisibility(View.VISIBLE);
        if (btnConsume != null)
            btnConsume.setVisibility(View.GONE);
    }

    /**
     * Replaces the restore controls and tag line with the success layout after a one-time
     * purchase.
     */
    public final void showOneTimePurchasedLayout() {
        // < In-app Purchase > //
        {
            if (laySuccessOneTimePurchased != null) {
                laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
            }
            if (txtViewRestorePurchase != null) {
                txtViewRestorePurchase.setVisibility(View.GONE);
            }
            if (btnRestoreSubs != null) {
                btnRestoreSubs.setVisibility(View.GONE);
            }
            if (txtViewNoCommitTagLine != null) {
                txtViewNoCommitTagLine.setVisibility(View.GONE);
            }
        }
        // < In-app Purchase > //
    }

    /**
     * Returns the first non-empty product id of the purchase stored in PremiumManager. It returns
     * an empty string when the user is not premium, nothing is stored, the JSON fails to parse, or
     * no product id is non-empty. Parse errors are printed and swallowed.
     */
    public final String getOwnedPurchaseId() {
        String purchaseId = "";
        if (PremiumManager.getInstance().isPremium()
                && PremiumManager.getInstance().getPurchaseJson() != null
                && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase p = null;
            try {
                p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (p != null) {
                p.getProducts();
                if (p.getProducts().size() > 0) {
                    p.getProducts().toString();

                    for (String s : p.getProducts()) {
                        if (s != null && s.length() > 0) {
                            purchaseId = s;
                            break;
                        }
                    }
                }
            }
        }
        return purchaseId;
    }

    /**
     * Parses the stored purchase the same way as getOwnedPurchaseId but returns its purchase
     * token. It returns an empty string in the same failure cases, and that string is passed to
     * initiatePurchaseFlow2 as is.
     */
    public final String getPurchaseToken() {
        if (PremiumManager.getInstance().isPremium()
                && PremiumManager.getInstance().getPurchaseJson() != null
                && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase p = null;
            try {
                p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (p != null && p.getPurchaseToken() != null && !p.getPurchaseToken().isEmpty()) {
                return p.getPurchaseToken();
            }

        }
        return "";
    }

    /**
     * Lazy accessor, so callers never get null, even after releaseResources.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Maps a plan code to its LIVE id: 5 week, 1 month, 2 six months, 3 year. Any other code, such
     * as 0 or the one-time code 4, returns an empty string.
     */
    public final String getLivePurchaseId(int type) {
        String id = "";

        switch (type) {

            case 5:// week
                id = LIVE_WEEKLY_PURCHASE_ID;
                break;

            case 1:// month
                id = LIVE_MONTHLY_PURCHASE_ID;
                break;

            case 2:// six months
                id = LIVE_SIX_MONTHLY_PURCHASE_ID;
                break;

            case 3:// year
                id = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
        }

        return id;
    }

    /**
     * Returns the id for the current SUBSCRIPTION_TYPE. The weekly code reads the LIVE weekly id,
     * while codes 1, 2 and 3 read the ACTIVE ids, and code 0 returns an empty string. Purchase
     * launches, store links and owned-plan comparisons all use this value.
     */
    public final String getCurrentLivePurchaseId() {
        String id = "";

        switch (SUBSCRIPTION_TYPE) {

            case 5:
                id = getLivePurchaseId(5);
                break;

            case 1:
                id = getActivePurchaseId(1);
                break;

            case 2:
                id = getActivePurchaseId(2);
                break;

            case 3:
                id = getActivePurchaseId(3);
                break;
        }

        return id;
    }

    /**
     * Same code mapping as getLivePurchaseId, but over the ACTIVE ids from resources.
     */
    public final String getActivePurchaseId(int type) {
        String id = "";

        switch (type) {

            case 5:// week
                id = ACTIVE_WEEKLY_PURCHASE_ID;
                break;

            case 1:// month
                id = ACTIVE_MONTHLY_PURCHASE_ID;
                break;

            case 2:// six months
                id = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                break;

            case 3:// year
                id = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;

        }

        return id;
    }

    /**
     * Reports whether the current selection differs from the stored purchase. Not premium: true.
     * Premium with no stored JSON, or with JSON that fails to parse: false. Otherwise true when
     * the stored id is empty or differs from getCurrentLivePurchaseId. Example: owning the yearly
     * id and tapping the monthly card gives true, so onClick launches the flow.
     */
    public final boolean isSubscriptionChanged() {
        String currentLivePurchaseId = getCurrentLivePurchaseId();
        if (PremiumManager.getInstance().isPremium()) {

            if (PremiumManager.getInstance().getPurchaseJson() != null && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {
                Purchase p = null;
                try {
                    p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (p != null) {
                    p.getProducts();
                    String purchaseId = "";
                    if (p.getProducts().size() > 0) {
                        for (String s : p.getProducts()) {
                            if (s != null && s.length() > 0) {
                                purchaseId = s;
                                break;
                            }
                        }
                    }

                    return purchaseId.isEmpty() || !currentLivePurchaseId.equals(purchaseId);
                }

            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Linear search of the inactive monthly ids. An empty list returns false, and so does a null
     * argument, because equals on a listed id never matches null.
     */
    public final boolean isMonthlyInactiveId(String purchaseId) {
        boolean isMatchId = false;

        if (SUBS_MONTHLY_INACTIVE_IDS_LIST != null
                && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() != 0) {

            for (String id : SUBS_MONTHLY_INACTIVE_IDS_LIST) {

                if (id.equals(purchaseId)) {

                    isMatchId = true;
                    break;

                }

            }

        }

        return isMatchId;
    }

    /**
     * Same linear search over the inactive six-month ids, with the same result for an empty list
     * or a null argument.
     */
    public final boolean isSixMonthInactiveId(String purchaseId) {
        boolean isMatchId = false;

        if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null
                && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() != 0) {

            for (String id : SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {

                if (id.equals(purchaseId)) {

                    isMatchId = true;
                    break;

                }

            }

        }

        return isMatchId;
    }

    /**
     * Same linear search over the inactive yearly ids.
     */
    public final boolean isTwelveMonthInactiveId(String purchaseId) {
        boolean isMatchId = false;

        if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST != null
                && SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() != 0) {

            for (String id : SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {

                if (id.equals(purchaseId)) {

                    isMatchId = true;
                    break;

                }

            }

        }

        return isMatchId;
    }

    /**
     * Same linear search over the inactive weekly ids.
     */
    public final boolean isWeeklyInactiveId(String purchaseId) {
        boolean isMatchId = false;

        if (SUBS_INACTIVE_WEEKLY_IDS_LIST != null
                && SUBS_INACTIVE_WEEKLY_IDS_LIST.size() != 0) {

            for (String id : SUBS_INACTIVE_WEEKLY_IDS_LIST) {

                if (id.equals(purchaseId)) {

                    isMatchId = true;
                    break;

                }

            }

        }

        return isMatchId;
    }

    /**
     * Estimates locally whether a subscription is still running, for use when billing is
     * unavailable. It adds one week, one month, six months or one year to the purchase time,
     * depending on the plan the id belongs to, and reports whether that end is not yet in the
     * past. A zero time, a null or empty id, or an id in no list returns false. The time must not
     * be null, because the zero test unboxes it. Example: a monthly id bought 20 days ago is
     * valid; one bought 40 days ago is not.
     */
    public final Boolean isPurchaseStillValid(String purchaseId, Long purchaseTimeMillis) {
        if (purchaseTimeMillis != 0 &&
                purchaseId != null && !purchaseId.equals("")) {

            Date purchaseDate = new Date(purchaseTimeMillis);
            Date currentDate = new Date();

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

            Calendar c = Calendar.getInstance();
            c.setTime(purchaseDate);

            // ACTIVE ids are tested before the inactive lists, so an id found in both gets its
            // ACTIVE plan length.
            if (purchaseId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {

                // Calendar.add clamps the day to the length of the target month, so a purchase on
                // the last day of a long month expires on the last day of the next, shorter month.
                c.add(Calendar.MONTH, 1);

                Date expiryDate = c.getTime();
                String formattedDateOutput = sdf.format(expiryDate);

                // An expiry exactly equal to now still counts as valid, because only an end
                // strictly before now returns false.
                if (expiryDate.before(currentDate)) {
                    return false;
                } else {
                    return true;
                }

            } else if (purchaseId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {

                c.add(Calendar.MONTH, 6);

                Date expiryDate = c.getTime();
                String formattedDateOutput = sdf.format(expiryDate);

                if (expiryDate.before(currentDate)) {
                    return false;
                } else {
                    return true;
                }

            } else if (purchaseId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {

                c.add(Calendar.YEAR, 1);

                Date expiryDate = c.getTime();
                String formattedDateOutput = sdf.format(expiryDate);

                if (expiryDate.before(currentDate)) {
                    return false;
                } else {
                    return true;
                }

            } else if (purchaseId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {

                // Adding one to WEEK_OF_MONTH moves the date forward seven days.
                c.add(Calendar.WEEK_OF_MONTH, 1);

                Date expiryDate = c.getTime();

                if (expiryDate.before(currentDate)) {
                    return false;
                } else {
                    return true;
                }

            } else {

                if (isTwelveMonthInactiveId(purchaseId)) {

                    c.add(Calendar.YEAR, 1);

                    Date expiryDate = c.getTime();
                    String formattedDateOutput = sdf.format(expiryDate);

                    if (expiryDate.before(currentDate)) {
                        return false;
                    } else {
                        return true;
                    }

                } else if (isMonthlyInactiveId(purchaseId)) {

                    c.add(Calendar.MONTH, 1);

                    Date expiryDate = c.getTime();
                    String formattedDateOutput = sdf.format(expiryDate);

                    if (expiryDate.before(currentDate)) {
                        return false;
                    } else {
                        return true;
                    }

                } else if (isSixMonthInactiveId(purchaseId)) {

                    c.add(Calendar.MONTH, 6);

                    Date expiryDate = c.getTime();
                    String formattedDateOutput = sdf.format(expiryDate);

                    if (expiryDate.before(currentDate)) {
                        return false;
                    } else {
                        return true;
                    }

                } else if (isWeeklyInactiveId(purchaseId)) {

                    c.add(Calendar.WEEK_OF_MONTH, 1);

                    Date expiryDate = c.getTime();
                    String formattedDateOutput = sdf.format(expiryDate);

                    if (expiryDate.before(currentDate)) {
                        return false;
                    } else {
                        return true;
                    }

                }

            }

        }

        return false;
    }

    /**
     * Starts the one-time purchase, but only while CURRANT_PURCHASE_TYPE is the in-app token. When
     * no product details are cached, it first checks the billing connection. A missing or
     * disconnected client gets its retry delay reset to one second, a closed client is ended and
     * then reset, and a client that is connecting or connected is left alone. The flow is then
     * launched in every case, with the stored purchase token and the celebration flag set.
     */
    public final void launchInAppPurchase() {
        if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {// check for current plan is in app or not
            // check snackbar for retry?
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }

            // check connection if billing establish or not for in-app purchase
            if (BillingManager.getInstance().productDetailsMap == null || BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager billingManager = BillingManager.getInstance();
                BillingClient billingClient = billingManager.billingClient;
                boolean isResetDelay;
                // ConnectionState values 1 and 2, connecting and connected, skip both the ending
                // and the delay reset.
                if (billingClient != null && billingClient.getConnectionState() != 0) {// 0 : disconnected
                    BillingClient currentClient = billingManager.billingClient;
                    if ((currentClient != null ? currentClient.getConnectionState() : -1) != 3) {// 3 : closed
                        isResetDelay = false;
                    } else {
                        billingManager.endConnection();
                        isResetDelay = true;
                    }
                } else {
                    isResetDelay = true;
                }
                if (isResetDelay) {
                    billingManager.retryDelayMillis = 1000L;
                }
            }

            // The token of the stored purchase is passed along, or an empty string when none is
            // stored.
            String purchaseToken = getPurchaseToken();
            // Set before the launch so that a success for this flow shows the celebration dialog.
            // Every failure callback clears it again.
            isCelebrationDialogShow = true;
            BillingManager.getInstance().initiatePurchaseFlow2(baseActivity, "inapp",
                    ACTIVE_PURCHASE_ID_AD_FREE, "",
                    purchaseToken, ActionType.PURCHASE_IN_APP, PlanType.ONE_TIME);// launch in-app purchase flow.
        }
    }

    /**
     * Runs for the subscription button and for a plan tap that changes the selection. It reads the
     * owned product id from the stored purchase. If that id equals the current selection's id, the
     * user is sent to the store's subscription management page for that id and this package.
     * Otherwise a new subscription flow starts, provided the subscription side is current.
     * Example: owning the monthly id with the monthly card selected opens management; selecting
     * the yearly card buys the yearly id.
     */
    public final void launchSubsPurchase() {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
            String activeSubscriptionId = "";
            Purchase p = null;
            try {
                // There is no premium check here. Whatever PremiumManager holds is parsed, and a
                // parse that yields no Purchase leaves activeSubscriptionId empty.
                p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (p != null) {// check for purchase object is present or not
                // get purchase id from purchase object
                p.getProducts();
                String purchaseId = "";
                if (p.getProducts().size() > 0) {
                    for (String s : p.getProducts()) {
                        if (s != null && s.length() > 0) {
                            purchaseId = s;
                            break;
                        }
                    }
                }

                activeSubscriptionId = purchaseId;
            }

            // With no owned id, the selection is bought directly, again only on the subscription
            // side.
            if (!activeSubscriptionId.isEmpty()) {// check for active purchase id is present or not
                String livePurchaseId = getCurrentLivePurchaseId();
                if (livePurchaseId.equals(activeSubscriptionId)) {// check live purchase id same as active purchase id or not
                    {// if both are same then open the subscription page of the store.
                        // Both branches open the same page. The auto-renewing branch also clears
                        // the celebration flag, since no purchase is launched.
                        if (p.isAutoRenewing() && ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                            isCelebrationDialogShow = false;
                            ShareUtils.openUrlInCustomTab(baseActivity, "https://play.google.com/store/account/subscriptions" +
                                    "?sku=" + getCurrentLivePurchaseId() +
                                    "&package=" + baseActivity.getPackageName());
                        } else {
                            if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
                                // launch subscription purchase page.
                                ShareUtils.openUrlInCustomTab(baseActivity, "https://play.google.com/store/account/subscriptions" +
                                        "?sku=" + getCurrentLivePurchaseId() +
                                        "&package=" + baseActivity.getPackageName());
                            }
                        }
                    }
                } else {
                    // check for current purchase type is subscription or not.
                    if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                        launchSubscriptionFlow(getCurrentLivePurchaseId());// launch subscription purchase flow
                    }
                }
            } else {
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {// check for current purchase type is subscription or not.
                    launchSubscriptionFlow(getCurrentLivePurchaseId());// launch subscription purchase flow
                }
            }

        }
    }

    /**
     * Fills the feature card list and wires up the RecyclerView, but only while the activity is
     * alive, the fragment is added and the list view exists. Each call appends the eight asset
     * paths again, builds a new adapter around the current list, and adds another touch listener
     * and scroll listener.
     */
    public final void setupPremiumCardList() {
        if (ShareUtils.isContextAlive(baseActivity)// check for activity is present
                && isAdded()// check for fragment is added or not
                && listAllPremium != null) {// check for already initialized or not

            String mResIcons = "premium_card/";
            premiumCardList.add(mResIcons + "img_remove_ads.png");
            premiumCardList.add(mResIcons + "img_premium_templates.png");
            premiumCardList.add(mResIcons + "img_remove_watermark.png");
            premiumCardList.add(mResIcons + "ic_unlimited_fonts.png");
            premiumCardList.add(mResIcons + "img_audio.png");
            premiumCardList.add(mResIcons + "ic_unlimited_graphics.png");

            premiumCardList.add(mResIcons + "unique_shape_cropping.png");
            premiumCardList.add(mResIcons + "priority_customer_support.png");


            Context context = baseActivity.getApplicationContext();
            ImageLoader2 intent = new ImageLoader2(context);

            premiumAdapter = new PremiumCardAdapter(premiumCardList, intent);// setup adapter for premium card list
            // Two rows laid out horizontally, so the cards scroll sideways in pairs.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);// set layout manager for list adapter
            listAllPremium.setLayoutManager(mLayoutManager);
            listAllPremium.setAdapter(premiumAdapter);
            listAllPremium.addOnItemTouchListener(new RecyclerTouchListener(this, 1));
            listAllPremium.addOnScrollListener(new RecyclerScrollListener(this, 1));
        }
    }

    /**
     * Launches the subscription purchase for the given id, after the same connection check as
     * launchInAppPurchase. When a purchase is stored, its product id is passed as the old product
     * alongside the stored token. Otherwise that argument is an empty string while the token is
     * still passed. The celebration flag is set on both paths.
     */
    public final void launchSubscriptionFlow(String activeSubscriptionID) {

        // check snackbar for retry?
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        // check connection if billing establish or not for subscription purchase
        if (BillingManager.getInstance().productDetailsMap == null || BillingManager.getInstance().productDetailsMap.isEmpty()) {
            BillingManager billingManager = BillingManager.getInstance();
            BillingClient billingClient = billingManager.billingClient;
            boolean isResetDelay;
            if (billingClient != null && billingClient.getConnectionState() != 0) {// 0 : disconnected
                BillingClient currentClient = billingManager.billingClient;
                if ((currentClient != null ? currentClient.getConnectionState() : -1) != 3) {// 3 : closed
                    isResetDelay = false;
                } else {
                    billingManager.endConnection();
                    isResetDelay = true;
                }
            } else {
                isResetDelay = true;
            }
            if (isResetDelay) {
                billingManager.retryDelayMillis = 1000L;
            }
        }

        String activePurchaseId = getOwnedPurchaseId();
        String purchaseToken = getPurchaseToken();

        if (!activePurchaseId.isEmpty()) {// check for active purchase id is present or not
            isCelebrationDialogShow = true;
            // launch subscription purchase flow.
            BillingManager.getInstance().initiatePurchaseFlow2(baseActivity, "subs", activeSubscriptionID
                    , activePurchaseId, purchaseToken, ActionType.PURCHASE_SUBS, PlanType.BASE_PLAN);
        } else {
            isCelebrationDialogShow = true;
            // launch subscription purchase flow.
            BillingManager.getInstance().initiatePurchaseFlow2(baseActivity, "subs", activeSubscriptionID
                    , "",
                    purchaseToken, ActionType.PURCHASE_SUBS, PlanType.BASE_PLAN);

        }

    }

    /**
     * Colours the card of the owned plan after hiding the one-time side. updateSubsButtonState
     * calls it once the selection matches the stored purchase. It uses the plan views without null
     * checks, so it must run between onCreateView and onDestroyView. In the weekly case the price
     * turns grey, while updateSubsButtonState paints it blue.
     */
    public final void highlightSelectedPlan() {
        {
            hideOneTimePurchaseViews();
            hideInAppPurchaseButtons();
        }
        // The one-time side is hidden even when this activity check fails.
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            switch (SUBSCRIPTION_TYPE) {

                case 5:
                    txtWeekLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    txtWeekPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    break;

                case 1:
                    txtOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    txtPerOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    txtOneMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    txtOneMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    layOneMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    break;

                case 2:
                    txtSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    txtPerSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    txtSixMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    txtSixMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    laySixMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    break;

                case 3:
                    txtTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    txtPerTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    txtTwelveMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                    txtTwelveMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                    layTwelveMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    break;

            }
        }
    }

    /**
     * Resets the LIVE ids of the three plans other than planType to their ACTIVE ids and leaves
     * planType's slot as the caller set it. After a call, at most one slot holds an inactive id.
     * Codes other than 1, 2, 3 and 5 change nothing.
     */
    public final void syncLiveIdsWithActive(int planType) {
        switch (planType) {
            case 1:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;

            case 2:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;

            case 3:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                break;

            case 5:
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
        }

    }

    /**
     * Shows the one-time buy button and paints the one-time card in its selected colours. The
     * colours are applied only when all six views exist.
     */
    public final void highlightOneTimeSelected() {
        // For Button Manage
        showInAppPurchaseButton();

        // for Highlight
        if (containerOneTimePurchase != null
                && layOneTime != null
                && txtOneTimePurchaseHeaderText != null
                && txtOneTimePrice != null
                && txtOneTimeCurrency != null
                && txtOneTimeOffer != null) {

            containerOneTimePurchase.setVisibility(View.VISIBLE);
            layOneTime.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_round_rect_blue));
            txtOneTimePurchaseHeaderText.setTextColor(getResources().getColor(R.color.color_blue));
            txtOneTimePrice.setTextColor(getResources().getColor(R.color.color_blue));
            txtOneTimeCurrency.setTextColor(getResources().getColor(R.color.color_blue));
            txtOneTimeOffer.setTextColor(Color.WHITE);
            txtOneTimeOffer.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_save_blue));
        }
    }

    /**
     * Price in micros of the base plan, which is the first offered plan in the order week, month,
     * six months, year. Per-unit prices, offer percentages and the one-time price are all computed
     * from it. It stays 0 until a price is found.
     */
    private long smallest_plan_price_amount_in_micros = 0;// default value
    /**
     * Id of the base plan. The price methods compare it with each LIVE id to learn which plan the
     * breakdowns are measured against.
     */
    private String current_available_smallest_plan_id = "";// default value

    /**
     * Picks the base plan as the first non-empty LIVE id in the order week, month, six months,
     * year, so it is the shortest offered plan, not necessarily the cheapest. It stores that
     * plan's price in micros from DebugLog.getPriceInfo. With no LIVE id set, the previous base id
     * stays; with no price found, the previous amount stays. It must run before the price methods,
     * which read both fields.
     */
    public final void updateSmallestPlanPrice(String currentString) {
        {

            // first available plan from week, month, six months, year
            if (getLivePurchaseId(5) != null &&
                    !getLivePurchaseId(5).isEmpty()) {
                this.current_available_smallest_plan_id = getLivePurchaseId(5);

            } else if (getLivePurchaseId(1) != null &&
                    !getLivePurchaseId(1).isEmpty()) {
                this.current_available_smallest_plan_id = getLivePurchaseId(1);

            } else if (getLivePurchaseId(2) != null &&
                    !getLivePurchaseId(2).isEmpty()) {
                this.current_available_smallest_plan_id = getLivePurchaseId(2);

            } else if (getLivePurchaseId(3) != null &&
                    !getLivePurchaseId(3).isEmpty()) {
                this.current_available_smallest_plan_id = getLivePurchaseId(3);

            }

            // This local copy shadows the field, so the check below reads the id chosen just
            // above, or the one left from an earlier call.
            final String current_available_smallest_plan_id = this.current_available_smallest_plan_id;

            // < set price tag amount start> //
            {
                currentString = StringUtils.concat(currentString, "> setAvailableSmallestPlanPriceAmountInMicros() \n");

                if (current_available_smallest_plan_id != null && !current_available_smallest_plan_id.isEmpty()) {

                    currentString = StringUtils.concat(currentString, "> getPriceAmountInMicros() \n");

                    PriceInfo p = DebugLog.getPriceInfo(baseActivity, current_available_smallest_plan_id, currentString);

                    if (p != null) {

                        // Micros are millionths of a currency unit, as in the billing library, so
                        // 4,990,000 means 4.99.
                        this.smallest_plan_price_amount_in_micros = p.priceAmountMicros;

                    }

                }

            }
            // < set price tag amount end> //

            this.smallest_plan_price_amount_in_micros = smallest_plan_price_amount_in_micros;
        }
    }

    /**
     * Acts only when isFirstCall is true. It restores SUBSCRIPTION_TYPE to the default code and
     * sets CURRANT_PURCHASE_TYPE from configuration. In the combined configuration the default
     * code picks the side: 1, 2, 3 or 5 for subscription, 4 for one-time, and any other code
     * leaves the side unchanged. With false nothing changes, which lets a reset keep the user's
     * current selection.
     */
    public final void updatePurchaseType(boolean isFirstCall) {
        if (isFirstCall) {
            SUBSCRIPTION_TYPE = defaultPurchaseSelection;

            // Current Purchase Type initializing
            // < Selection from app configuration > //
            {

                if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {

                    switch (defaultPurchaseSelection) {

                        case 3:
                        case 1:
                        case 2:
                        case 5:
                            CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                            break;

                        case 4:
                            CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                            break;

                        default:
                            break;
                    }

                }

            }
            // < Selection from app configuration > //

        }
    }

    public void logScreenCloseEvent() {
        switch (COME_FROM) {
            default:
                break;
        }
    }

    /**
     * Fallback for the monthly card when no usable live monthly price exists. It fills the full
     * price and description from the resource amount. When the weekly plan is the base, it also
     * fills the per-week figure and the default badge from resources; otherwise that line and the
     * badge are hidden. The first two setText calls come before the null checks, so a missing view
     * throws, and the catch stops the rest of the update.
     */
    public final void updateMonthPriceDisplay() {
        try {
            // Monthly Price
            txtOneMonthFullPrice.setText(ACTIVE_MONTHLY_PURCHASE_AMOUNT);
            txtMonthlyPrice.setText(String.format(app_subs_description_monthly_price, ACTIVE_MONTHLY_PURCHASE_AMOUNT));

            // < Set price start > //
            if (txtOneMonthFullPrice != null
                    && layOneMonthOfferLabel != null
                    && keywordOneMonth != null
                    && txtOneMonthPrice != null
                    && txtPerOneMonthLabel != null) {
                // The breakdown line appears only for a weekly base, using the prewritten per-week
                // figure and the default discount.
                if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                    txtOneMonthPrice.setVisibility(View.VISIBLE);
                    layOneMonthOfferLabel.setVisibility(View.VISIBLE);
                    txtPerOneMonthLabel.setVisibility(View.VISIBLE);

                    txtOneMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_WEEKLY_OF_MONTH);
                    txtPerOneMonthLabel.setText(price_tag_per_week);
                    keywordOneMonth.setText(String.format(ACTIVE_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_MONTH_OFFER));

                } else {

                    txtOneMonthPrice.setVisibility(View.GONE);
                    layOneMonthOfferLabel.setVisibility(View.GONE);
                    txtPerOneMonthLabel.setVisibility(View.GONE);

                }
            }
            // < Set price end > //

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the celebration flag first, so later purchase results do not show the dialog again.
     * It then opens a full-screen premium dialog through the activity's fragment manager, tagged
     * with the dialog class name. Nothing opens when the activity is gone or the fragment is not
     * added.
     */
    public final void showCelebrationDialog() {
        isCelebrationDialogShow = false;
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            FragmentManager fm = baseActivity.getSupportFragmentManager();
            if (fm != null) {

                BaseFragmentActivity activity = baseActivity;

                FullScreenPremiumDialog dialog = new FullScreenPremiumDialog();
                dialog.isDialogOpen = false;
                dialog.isOnlyPurchaseCard = false;
                dialog.subscriptionPlanList = new ArrayList<>();
                dialog.activity = activity;
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                String tag = FullScreenPremiumDialog.class.getName();
                dialog.show(fm, tag);
            }
        }
    }

    /**
     * Shows a snackbar anchored on btnClose. It silently skips when that view is gone, the
     * activity is not alive or the fragment is detached, and any failure is printed and swallowed.
     */
    public final void showMessage(String message) {
        try {
            if (btnClose != null && ShareUtils.isActivityAlive(baseActivity) && isAdded()) {
                ShareUtils.showSnackbarText(baseActivity, btnClose, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Called once billing retries are used up. It reports the trace when one is given, clears the
     * celebration flag and offers a Retry snackbar for the failed request type. For a failed
     * restore query it also shows the try-again message.
     */
    @Override
    public void onBillingClientRetryFailed(String debugLog, BillingRequestType billingRequestType, ActionType actionType) {
        {
            if (debugLog != null && !debugLog.isEmpty()) {
                String currentString = debugLog.concat("> onBillingClientRetryFailed() \n");
                ShareUtils.reportBillingState(baseActivity, "PURCHASE_SCREEN_V1", currentString);
            }
        }

        isCelebrationDialogShow = false;

        if (ShareUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, billingRequestType, actionType);
        }

        switch (billingRequestType) {

            case QUERY_PURCHASE:
                // < QUERY_PURCHASE start > //
                {
                    // Only restore requests get the extra message. Other query failures rely on
                    // the Retry snackbar alone.
                    if (actionType == ActionType.RESTORE) {
                        showMessage(purchase_restore_try_again);
                    }
                }
                // < QUERY_PURCHASE end > //
                break;

            default:
                break;

        }

    }

    /**
     * Routes every click. Plan and purchase taps follow one pattern: they act only while
     * isPurchaseFlowLaunch is true, clear it, update the selection, and then post
     * runnableLaunchPurchaseFlow after a delay.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Close screen or back pressed
            case R.id.btnClose:

                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
                    baseActivity.finish();// finish premium screen
                }

                break;

            case R.id.layOneTime:
                // Tapping the one-time card switches to the in-app side. It sets the subscription
                // code to 0, resets both sides' colours, highlights the one-time card and starts
                // the purchase at once. Tapping it again while the in-app side is current only
                // reposts the runnable.
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    //  check for current selected purchase type not in app
                    if (!CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                        // With code 0, getCurrentLivePurchaseId returns an empty string until
                        // another plan is chosen.
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        SUBSCRIPTION_TYPE = 0;

                        // reset ui of subscription
                        resetAllPlanUi();

                        // reset ui of one time purchase.
                        resetOneTimeUi();

                        highlightOneTimeSelected();

                        launchInAppPurchase();

                    }

                }
                // Reposted on every tap, including taps the flag check ignored.
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillisForPurchaseBtn);
                break;

            case R.id.layWeek:
                // Tapping the weekly card switches to the subscription side. If the card was not
                // already selected, it repaints the cards and, when the new selection differs from
                // the owned plan, launches the purchase at once with a one-second repost delay.
                // Reselecting the owned plan only repaints. The monthly, six-month and yearly
                // cards below follow the same steps with codes 1, 2 and 3.
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    // Set before launchSubsPurchase, which starts a new flow only on the
                    // subscription side.
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // check for subscription type for weekly
                    if (SUBSCRIPTION_TYPE != 5) {
                        // set subscription type to weekly
                        SUBSCRIPTION_TYPE = 5;

                        // reset ui of one time purchase.
                        resetOneTimeUi();

                        // update ui of main subscription button.
                        updateSubsButtonState();

                        // check if subscription is changed or not with live purchase.
                        if (isSubscriptionChanged()) {
                            // set delay in launch purchase flow to 1 second
                            delayInMillis = 1000;
                            launchSubsPurchase();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                break;

            case R.id.layOneMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // check for subscription type for monthly
                    if (SUBSCRIPTION_TYPE != 1) {
                        // set subscription type to monthly
                        SUBSCRIPTION_TYPE = 1;
                        // reset ui of one time purchase.
                        resetOneTimeUi();
                        // update ui of main subscription button.
                        updateSubsButtonState();

                        // check if subscription is changed or not with live purchase.
                        if (isSubscriptionChanged()) {

                            // set delay in launch purchase flow to 1 second
                            delayInMillis = 1000;

                            launchSubsPurchase();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                break;

            case R.id.laySixMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // check for subscription type for six months
                    if (SUBSCRIPTION_TYPE != 2) {
                        // set subscription type to six months
                        SUBSCRIPTION_TYPE = 2;
                        // reset ui of one time purchase.
                        resetOneTimeUi();
                        // update ui of main subscription button.
                        updateSubsButtonState();

                        // check if subscription is changed or not with live purchase.
                        if (isSubscriptionChanged()) {

                            // set delay in launch purchase flow to 1 second
                            delayInMillis = 1000;

                            launchSubsPurchase();
                        } else {
                            delayInMillis = 0;
                        }

                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                break;

            case R.id.layTwelveMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // check for subscription type for twelve months
                    if (SUBSCRIPTION_TYPE != 3) {
                        // set subscription type to twelve months
                        SUBSCRIPTION_TYPE = 3;
                        // reset ui of one time purchase.
                        resetOneTimeUi();

                        // update ui of main subscription button.
                        updateSubsButtonState();

                        // check if subscription is changed or not with live purchase.
                        if (isSubscriptionChanged()) {

                            // set delay in launch purchase flow to 1 second
                            delayInMillis = 1000;

                            launchSubsPurchase();
                        } else {
                            delayInMillis = 0;
                        }

                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                break;

            // The main button keeps the current selection. launchSubsPurchase either opens
            // management for the owned plan or buys the selected one.
            case R.id.btnSubsPurchase:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    launchSubsPurchase();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillisForPurchaseBtn);
                break;

            // Forces the in-app side before launching, because launchInAppPurchase checks it.
            case R.id.btnInAppPurchase:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    launchInAppPurchase();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillisForPurchaseBtn);
                break;

            case R.id.btnConsume:
                String email = ApiEndpoints.GUEST_LOGIN_URL;
                break;

            // Link targets are the resource strings loaded in onCreate.
            case R.id.txtViewTermsOfUseLink:
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    ShareUtils.openUrlInCustomTab(baseActivity, terms_of_use_link);
                }
                break;

            case R.id.txtViewPrivacyPolicyLink:
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    ShareUtils.openUrlInCustomTab(baseActivity, privacy_policy_link);
                }
                break;

            // Both restore controls query purchases with the RESTORE action. The result comes back
            // through onQueryPurchasesResponse. handlePurchaseResult then shows the restored
            // message, or setUserHasNotPurchased shows the nothing-to-restore message.
            case R.id.txtViewRestorePurchase:
            case R.id.btn_restore_subs:
                BillingManager.getInstance().queryInAppPurchases(false, ActionType.RESTORE);
                break;

            default:
                break;

        }
    }

    /**
     * A failed consumption only shows its message.
     */
    public void onConsumeFailed(String message, ActionType actionType) {
        showMessage(message);
    }

    /**
     * Shows the success text, then posts a TaskRunnable with this fragment and the action type to
     * the UI thread while the activity is alive.
     */
    public void onConsumeFinished(String token, int responseCode, ActionType actionType) {
        showMessage(getString(R.string.purchase_success));
        if (ShareUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new TaskRunnable(28, this, actionType));
        }
    }

    /**
     * Loads all configuration before any view exists: ids, inactive id lists, purchase type
     * tokens, the default selection, labels, fallback prices and links. It then derives the
     * current side and the base plan price. Order matters here: the LIVE ids copy the ACTIVE ids,
     * and updatePurchaseType and updateSmallestPlanPrice at the end read fields set earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. A recreated instance whose bundle asks for a fresh inventory
        // query, with no product details cached, marks BillingManager's current flow as
        // QUERY_INVENTORY.
        if (savedInstanceState != null) {
            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");
            if (isNeedToCallQueryInvatoryAgain
                    && (BillingManager.getInstance().productDetailsMap == null || BillingManager.getInstance().productDetailsMap.size() == 0)) {
                BillingManager billingManager = BillingManager.getInstance();
                BillingRequestType requestType = BillingRequestType.QUERY_INVENTORY;
                Objects.toString(requestType);
                billingManager.currentFlowType = requestType;
            }
            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");

        }

        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            COME_FROM = b.getString("come_from");
        }

        this.gson = getGson();
        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        setToolbarTitle(R.string.drawer_premium);// set title of screen

        // The app name is read through another module's R class and fills the pro title and the
        // subscription description.
        appNAME = getString(com.coder.ffmpeg.R.string.app_name);

        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each inactive list is cleared before it is filled, so running onCreate again on the same
        // instance does not duplicate ids.
        SUBS_INACTIVE_WEEKLY_IDS_LIST.clear();
        try {
            SUBS_INACTIVE_WEEKLY_IDS_LIST.addAll(Arrays.asList(
                    this.getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(
                    this.getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(
                    this.getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(
                    this.getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The LIVE ids start equal to the ACTIVE ids. onViewCreated and updatePurchaseStatus move
        // a slot to an owned inactive id.
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);

        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);

        // The resource must hold a plain integer, or parseInt throws. The value becomes both the
        // static default and the starting selection.
        SUBSCRIPTION_TYPE = defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));

        btnContinue = getString(R.string.btnContinue);
        btnManageSubscriptions = getString(R.string.btnManageSubscriptions);
        btnResubscribe = getString(R.string.btnResubscribe);
        btnConsume_ = getString(R.string.btnConsume);

        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);
        price_tag_per_six_month = getString(R.string.price_tag_per_six_month);
        price_tag_per_week = getString(R.string.price_tag_per_week);
        price_tag_per_month = getString(R.string.price_tag_per_month);


        ACTIVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_MONTH_OFFER_LABEL);
        ACTIVE_SIX_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_SIX_MONTH_OFFER_LABEL);
        ACTIVE_TWELVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_TWELVE_MONTH_OFFER_LABEL);
        ACTIVE_LIFE_TIME_OFFER_LABEL = getString(R.string.ACTIVE_LIFE_TIME_OFFER_LABEL);
        ACTIVE_DEFAULT_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_MONTH_OFFER);
        ACTIVE_DEFAULT_SIX_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);
        ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
        ACTIVE_DEFAULT_LIFE_TIME_OFFER = getString(R.string.ACTIVE_DEFAULT_LIFE_TIME_OFFER);
        ACTIVE_WEEKLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        ACTIVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);

        ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = getString(R.string.ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
        ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = getString(R.string.ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT);

        ACTIVE_PER_WEEKLY_OF_MONTH = getString(R.string.ACTIVE_PER_WEEKLY_OF_MONTH);
        ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY);
        ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY);
        ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_MONTH_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);


        app_subs_description = getString(R.string.app_subs_description);
        app_name_pro = getString(R.string.app_name_pro);
        errNoUnableToConnect = getString(R.string.err_no_unable_to_connect);
        app_subs_description_weekly_price = getString(R.string.app_subs_description_weekly_price);
        app_subs_description_monthly_price = getString(R.string.app_subs_description_monthly_price);
        app_subs_description_six_monthly_price = getString(R.string.app_subs_description_six_monthly_price);
        app_subs_description_yearly_price = getString(R.string.app_subs_description_yearly_price);
        terms_of_use_link = getString(R.string.terms_of_use_link);
        privacy_policy_link = getString(R.string.privacy_policy_link);


        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);


        msgQueryInventoryFailed = getString(R.string.msg_query_inventory_failed);


        // Called with isFirstCall true to derive CURRANT_PURCHASE_TYPE, then the base plan price
        // is computed. Product details may not be loaded yet; the base price is recomputed in
        // onProductDetailsResponse.
        updatePurchaseType(true);
        updateSmallestPlanPrice("onCreate() \n");

    }

    /**
     * Inflates the premium layout and binds every view the other methods use. A view missing from
     * the layout leaves its field null, which the null checks throughout this class allow for. It
     * also schedules a PremiumRunnable one second later and prepares the second runnable, which is
     * posted only when onClick runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_premium_redesign, container, false);
        keywordSixMonths = (TextView) root.findViewById(R.id.keywordSixMonths);
        keywordOneMonth = (TextView) root.findViewById(R.id.keywordOneMonth);
        keywordTwelveMonths = (TextView) root.findViewById(R.id.keywordTwelveMonths);

        layWeek = (LinearLayout) root.findViewById(R.id.layWeek);// Weekly Plan Layout
        txtWeekPrice = (TextView) root.findViewById(R.id.txtWeekPrice);
        txtWeekLabel = (TextView) root.findViewById(R.id.txtWeekLabel);
        layWeekOfferLabel = (RelativeLayout) root.findViewById(R.id.layWeekOfferLabel);
        txtWeeklyPriceDetails = (TextView) root.findViewById(R.id.txtWeeklyPriceDetails);

        layOneMonths = (LinearLayout) root.findViewById(R.id.layOneMonths);// Monthly Plan Layout
        txtOneMonthFullPrice = (TextView) root.findViewById(R.id.txtOneMonthFullPrice);
        txtPerOneMonthLabel = (TextView) root.findViewById(R.id.txtPerOneMonthLabel);
        txtOneMonthPrice = (TextView) root.findViewById(R.id.txtOneMonthPrice);
        txtOneMonthLabel = (TextView) root.findViewById(R.id.txtOneMonthLabel);

        laySixMonths = (LinearLayout) root.findViewById(R.id.laySixMonths);// Six Months Plan Layout
        txtSixMonthFullPrice = (TextView) root.findViewById(R.id.txtSixMonthFullPrice);
        txtSixMonthPrice = (TextView) root.findViewById(R.id.txtSixMonthPrice);
        txtPerSixMonthLabel = (TextView) root.findViewById(R.id.txtPerSixMonthLabel);
        txtSixMonthLabel = (TextView) root.findViewById(R.id.txtSixMonthLabel);

        layTwelveMonths = (LinearLayout) root.findViewById(R.id.layTwelveMonths);// Twelve Months Plan Layout
        txtTwelveMonthFullPrice = (TextView) root.findViewById(R.id.txtTwelveMonthFullPrice);
        txtTwelveMonthPrice = (TextView) root.findViewById(R.id.txtTwelveMonthPrice);
        txtPerTwelveMonthLabel = (TextView) root.findViewById(R.id.txtPerTwelveMonthLabel);
        txtTwelveMonthLabel = (TextView) root.findViewById(R.id.txtTwelveMonthLabel);
        btnInAppPurchase = (Button) root.findViewById(R.id.btnInAppPurchase);
        btnConsume = (Button) root.findViewById(R.id.btnConsume);
        btnSubsPurchase = (Button) root.findViewById(R.id.btnSubsPurchase);

        containerSubPurchase = (RelativeLayout) root.findViewById(R.id.containerSubPurchase);
        containerOneTimePurchase = (RelativeLayout) root.findViewById(R.id.containerOneTimePurchase);

        txtOneTimePurchaseHeaderText = (TextView) root.findViewById(R.id.txtOneTimePurchaseHeaderText);
        txtOneTimeCurrency = (TextView) root.findViewById(R.id.txtOneTimeCurrency);
        txtOneTimePrice = (TextView) root.findViewById(R.id.txtOneTimePrice);
        txtOneTimeOffer = (TextView) root.findViewById(R.id.txtOneTimeOffer);

        layOneTime = (LinearLayout) root.findViewById(R.id.layOneTime);
        layTwelveMonthOfferLabel = (RelativeLayout) root.findViewById(R.id.layTwelveMonthOfferLabel);
        laySixMonthOfferLabel = (RelativeLayout) root.findViewById(R.id.laySixMonthOfferLabel);
        layOneMonthOfferLabel = (RelativeLayout) root.findViewById(R.id.layOneMonthOfferLabel);

        listAllPremium = root.findViewById(R.id.listAllPremium);
        btnClose = root.findViewById(R.id.btnClose);

        tempButton = (TextView) root.findViewById(R.id.tempButton);

        shimmerEffect = root.findViewById(R.id.shimmer_view_container);
        txtYearlyPrice = root.findViewById(R.id.txtYearlyPrice);
        txtSixMonthlyPrice = root.findViewById(R.id.txtSixMonthlyPrice);
        txtMonthlyPrice = root.findViewById(R.id.txtMonthlyPrice);
        txtAppNamePro = root.findViewById(R.id.txtAppNamePro);
        txtSubsDescription = root.findViewById(R.id.txtSubsDescription);
        containerSubsDetails = root.findViewById(R.id.containerSubsDetails);
        laySuccessOneTimePurchased = root.findViewById(R.id.laySuccessOneTimePurchased);
        relativeWhiteSimmerBg = root.findViewById(R.id.relativeWhiteSimmerBg);
        scrollView = root.findViewById(com.coder.ffmpeg.R.id.scrollView);
        txtViewTermsOfUseLink = root.findViewById(R.id.txtViewTermsOfUseLink);
        txtViewPrivacyPolicyLink = root.findViewById(R.id.txtViewPrivacyPolicyLink);
        containerLinkClick = root.findViewById(R.id.containerLinkClick);
        viewAllPurchase = root.findViewById(R.id.viewAllPurchase);
        txtViewRestorePurchase = root.findViewById(R.id.txtViewRestorePurchase);
        btnRestoreSubs = root.findViewById(R.id.btn_restore_subs);
        txtViewNoCommitTagLine = root.findViewById(R.id.txtViewNoCommitTagLine);

        // The no-argument Handler uses the looper of the creating thread, here the main thread.
        handler = new Handler();
        runnable = new PremiumRunnable(this, 0);
        // The first task runs one second after the view is created. releaseResources cancels it if
        // it is still pending.
        handler.postDelayed(runnable, 1000);


        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new PremiumRunnable(this, 1);

        return root;
    }

    /**
     * Tears down the billing link held by the singleton: it ends the connection, detaches this
     * listener, clears both progress flags and restores the one-second retry delay, then frees
     * local resources. Clearing the listener stops the singleton from calling back into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The connection is ended before the listener is cleared.
        BillingManager.getInstance().endConnection();

        BillingManager.getInstance().listener = null;
        BillingManager.getInstance().flowInProgress = false;
        BillingManager.getInstance().purchaseInProgress = false;
        BillingManager.getInstance().retryDelayMillis = 1000;// reset billing retry delay

        releaseResources();
    }

    /**
     * Releases view references and click listeners, so no views are held between this call and a
     * later onCreateView. The card path list is cleared but kept for the next
     * setupPremiumCardList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (listAllPremium != null) {
            // Detaching the adapter frees the item views the RecyclerView was holding.
            listAllPremium.setAdapter(null);
            listAllPremium.removeAllViews();
            listAllPremium = null;
        }

        if (btnClose != null) {
            btnClose.setOnClickListener(null);
            btnClose = null;
        }

        if (premiumAdapter != null) {
            premiumAdapter = null;
        }

        if (premiumCardList != null) {
            premiumCardList.clear();
        }

        if (tempButton != null) {
            tempButton.setOnClickListener(null);
            tempButton = null;
        }

        if (layTwelveMonths != null) {
            layTwelveMonths.setOnClickListener(null);
            layTwelveMonths.removeAllViews();
            layTwelveMonths = null;
        }

        if (laySixMonths != null) {
            laySixMonths.setOnClickListener(null);
            laySixMonths.removeAllViews();
            laySixMonths = null;
        }

        if (layOneMonths != null) {
            layOneMonths.setOnClickListener(null);
            layOneMonths.removeAllViews();
            layOneMonths = null;
        }

        if (txtTwelveMonthLabel != null) {
            txtTwelveMonthLabel = null;
        }

        if (txtPerTwelveMonthLabel != null) {
            txtPerTwelveMonthLabel = null;
        }

        if (txtTwelveMonthPrice != null) {
            txtTwelveMonthPrice = null;
        }

        if (txtTwelveMonthFullPrice != null) {
            txtTwelveMonthFullPrice = null;
        }

        if (txtSixMonthLabel != null) {
            txtSixMonthLabel = null;
        }

        if (txtPerSixMonthLabel != null) {
            txtPerSixMonthLabel = null;
        }

        if (txtSixMonthPrice != null) {
            txtSixMonthPrice = null;
        }

        if (txtSixMonthFullPrice != null) {
            txtSixMonthFullPrice = null;
        }

        if (txtOneMonthLabel != null) {
            txtOneMonthLabel = null;
        }

        if (txtOneMonthPrice != null) {
            txtOneMonthPrice = null;
        }

        if (txtOneMonthCurrency != null) {
            txtOneMonthCurrency = null;
        }

        if (keywordTwelveMonths != null) {
            keywordTwelveMonths = null;
        }

        if (keywordSixMonths != null) {
            keywordSixMonths = null;
        }

        if (btnSubsPurchase != null) {
            btnSubsPurchase.setOnClickListener(null);
            btnSubsPurchase = null;
        }

        if (btnInAppPurchase != null) {
            btnInAppPurchase.setOnClickListener(null);
            btnInAppPurchase = null;
        }

        if (containerSubsDetails != null) {
            containerSubsDetails = null;
        }

        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.removeAllViews();
            laySuccessOneTimePurchased = null;
        }

        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg.removeAllViews();
            relativeWhiteSimmerBg = null;
        }

        if (btnConsume != null) {
            btnConsume.setOnClickListener(null);
            btnConsume = null;
        }

        if (containerSubPurchase != null) {
            containerSubPurchase.removeAllViews();
            containerSubPurchase = null;
        }

        if (layTwelveMonthOfferLabel != null) {
            layTwelveMonthOfferLabel.removeAllViews();
            layTwelveMonthOfferLabel = null;
        }

        if (laySixMonthOfferLabel != null) {
            laySixMonthOfferLabel.removeAllViews();
            laySixMonthOfferLabel = null;
        }

        if (layOneMonthOfferLabel != null) {
            layOneMonthOfferLabel.removeAllViews();
            layOneMonthOfferLabel = null;
        }

        if (txtAppNamePro != null) {
            txtAppNamePro = null;
        }

        if (txtSubsDescription != null) {
            txtSubsDescription = null;
        }

        if (txtMonthlyPrice != null) {
            txtMonthlyPrice = null;
        }

        if (txtSixMonthlyPrice != null) {
            txtSixMonthlyPrice = null;
        }

        if (txtYearlyPrice != null) {
            txtYearlyPrice = null;
        }

        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(null);
            txtViewTermsOfUseLink = null;
        }

        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(null);
            txtViewRestorePurchase = null;
        }

        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine = null;
        }

        if (btnRestoreSubs != null) {
            btnRestoreSubs.setOnClickListener(null);
            btnRestoreSubs = null;
        }

        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(null);
            txtViewPrivacyPolicyLink = null;
        }

        if (containerLinkClick != null) {
            containerLinkClick = null;
        }
    }

    /**
     * Calls releaseResources a second time. Because onDestroy has already run, everything it
     * checks is already null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    public void onPriceChangeConfirmationFailed(String message, ActionType actionType) {

    }

    /**
     * Opens the store subscriptions page for the current selection and this package in a custom
     * tab. It prefers the store app, then the browser package checked next, then the system
     * default handler.
     */
    public void onPriceChangeConfirmationResult(ActionType actionType) {
        if (ShareUtils.isContextAlive(baseActivity)) {// check for activity is present
            // open subscription page for confirmation of price change
            BillingManager.getInstance();
            Context context = baseActivity;
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions" +
                    "?sku=" + getCurrentLivePurchaseId() +
                    "&package=" + baseActivity.getPackageName());
            if (ShareUtils.isContextAlive(context)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(false);
                // ORing with 0xff000000 forces full alpha, so a translucent colour resource still
                // gives an opaque toolbar.
                int toolbarColor = ContextCompat.getColor(context, R.color.colorStart) | 0xff000000;
                builder.setToolbarColor(toolbarColor);
                CustomTabsIntent tabIntent = builder.build();
                // The second prefix check below covers the https form that this method actually
                // builds.
                boolean isPlayStoreHttpUrl = uri.toString().startsWith("http://play.google.com/");
                Intent launchIntent = tabIntent.intent;
                // prefer the Play Store app for store links when it is enabled
                if (isPlayStoreHttpUrl || uri.toString().startsWith("https://play.google.com/")) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean isPlayStoreEnabled = false;
                    try {
                        // getApplicationInfo throws NameNotFoundException for an absent package.
                        // The empty catch leaves the flag false, and the next option is tried.
                        isPlayStoreEnabled = packageManager.getApplicationInfo("com.android.vending", 0).enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (isPlayStoreEnabled) {
                        // Setting a package on the tab intent makes launchUrl open the link in
                        // that app.
                        launchIntent.setPackage("com.android.vending");
                        tabIntent.launchUrl(context, uri);
                        return;
                    }
                }
                PackageManager packageManager = context.getPackageManager();
                boolean isChromeEnabled = false;
                try {
                    isChromeEnabled = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (isChromeEnabled) {
                    launchIntent.setPackage("com.android.chrome");
                    tabIntent.launchUrl(context, uri);
                } else {
                    tabIntent.launchUrl(context, uri);
                }
            }
        }
    }

    /**
     * Reports the trace when one is given and offers a Retry snackbar bound to QUERY_INVENTORY.
     */
    @Override
    public void onProductDetailsFailed(BillingResult productDetailsError, String message, ActionType actionType) {

        {
            if (message != null && !message.isEmpty()) {
                String currentString = message.concat("> onProductDetailsFailed() \n");
                ShareUtils.reportBillingState(baseActivity, "PURCHASE_SCREEN_V1", currentString);
            }
        }


        if (ShareUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, BillingRequestType.QUERY_INVENTORY, actionType);
        }

    }

    /**
     * Steps run in order: drop any retry snackbar, recompute the base plan price now that details
     * exist, ask for purchases (answered through onQueryPurchasesResponse), then post a
     * PremiumRunnable to the UI thread.
     */
    @Override
    public void onProductDetailsResponse(List<ProductDetails> mProductDetails, ActionType actionType, boolean isFirstCall) {
        mProductDetails.size();
        mProductDetails.toString();

        // check snackbar for retry?
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        // Runs before the purchase query, so the prices redrawn by handlePurchaseResult or
        // setUserHasNotPurchased use the fresh base plan.
        updateSmallestPlanPrice(" onProductDetailsResponse() \n");

        BillingManager.getInstance().queryInAppPurchases(isFirstCall, actionType);

        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new PremiumRunnable(this, 2));
        }

    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String message, ActionType actionType) {

        isCelebrationDialogShow = false;
        showMessage(message);
    }

    /**
     * Handles a failed purchase query. A restore only shows the try-again message. Otherwise it
     * builds an error report whose labels depend on requestFrom: 0 is connection or launch, 1 is
     * the purchase query, and other values leave them empty. The response code then decides what
     * happens.
     */
    @Override
    public void onQueryPurchasesFailed(int billingResponseCode, String message, int requestFrom, ActionType actionType) {
        isCelebrationDialogShow = false;
        if (actionType == ActionType.RESTORE) {
            showMessage(purchase_restore_try_again);
        } else {

            // Handle only Failed Billing Response Code
            {
                String reasonFrom = "", methodName = "", reasonDetail = "";

                switch (requestFrom) {
                    case 0:
                        reasonFrom = "establishConnection ";
                        methodName = "onPurchasesUpdated()";
                        reasonDetail = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                        break;

                    case 1:
                        reasonFrom = "queryPurchasesAsync ";
                        methodName = "onQueryPurchasesResponse()";
                        reasonDetail = "Error occurred while QueryPurchase failed.";
                        break;

                }

                // The report is built for every failure, but it is sent only for unavailable
                // billing and unlisted codes.
                String str = ShareUtils.buildErrorReport("InAppBilling",
                        reasonFrom, methodName, reasonDetail,
                        billingResponseCode,
                        appNAME,
                        message);

                switch (billingResponseCode) {

                    case BillingResponseCode.USER_CANCELED:
                        break;

                    // With billing unavailable, the stored purchase is checked locally. A
                    // subscription whose estimated end has passed, or a stored record lacking an
                    // id or a time, resets the user, and an empty stored JSON resets too. An id in
                    // no list, such as the one-time id, keeps premium.
                    case BillingResponseCode.BILLING_UNAVAILABLE:

                        if (FirebaseCrashlytics.getInstance() != null) {

                            StringUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
                        }


                        if (PremiumManager.getInstance().isPremium()) {

                            Purchase p = null;
                            if (PremiumManager.getInstance().getPurchaseJson() != null && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {
                                try {
                                    p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }

                                String analytics_id = "";
                                if (p != null) {
                                    p.getProducts();
                                    if (p.getProducts().size() > 0) {
                                        for (String s : p.getProducts()) {
                                            if (s != null && s.length() > 0) {
                                                analytics_id = s;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // A zero time, like an empty id, leads to the reset branch below.
                                long analytics_purchase_time = p != null && p.getPurchaseTime() != 0L ? p.getPurchaseTime() : 0L;

                                String str1 = "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : "
                                        + analytics_id + "\n";

                                // The local estimate needs both the id and the time.
                                if (!analytics_id.isEmpty() && analytics_purchase_time != 0) {

                                    if (ACTIVE_MONTHLY_PURCHASE_ID.equals(analytics_id)) {

                                        Long purchaseTime = p.getPurchaseTime();
                                        if (!isPurchaseStillValid(ACTIVE_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                            setUserHasNotPurchased(false, actionType, str1);
                                        }

                                    } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(analytics_id)) {

                                        Long purchaseTime = p.getPurchaseTime();
                                        if (!isPurchaseStillValid(ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                            setUserHasNotPurchased(false, actionType, str1);
                                        }

                                    } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(analytics_id)) {

                                        Long purchaseTime = p.getPurchaseTime();
                                        if (!isPurchaseStillValid(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                            setUserHasNotPurchased(false, actionType, str1);
                                        }

                                    } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(analytics_id)) {

                                        Long purchaseTime = p.getPurchaseTime();
                                        if (!isPurchaseStillValid(ACTIVE_WEEKLY_PURCHASE_ID, purchaseTime)) {
                                            setUserHasNotPurchased(false, actionType, str1);
                                        }

                                    } else if (isWeeklyInactiveId(analytics_id)) {

                                        if (!isPurchaseStillValid(analytics_id, p.getPurchaseTime())) {

                                            setUserHasNotPurchased(false, actionType, str1);

                                        }

                                    } else if (isMonthlyInactiveId(analytics_id)) {

                                        if (!isPurchaseStillValid(analytics_id, p.getPurchaseTime())) {

                                            setUserHasNotPurchased(false, actionType, str1);

                                        }

                                    } else if (isSixMonthInactiveId(analytics_id)) {

                                        if (!isPurchaseStillValid(analytics_id, p.getPurchaseTime())) {

                                            setUserHasNotPurchased(false, actionType, str1);

                                        }

                                    } else if (isTwelveMonthInactiveId(analytics_id)) {

                                        if (!isPurchaseStillValid(analytics_id, p.getPurchaseTime())) {

                                            setUserHasNotPurchased(false, actionType, str1);

                                        }

                                    }

                                } else {
                                    setUserHasNotPurchased(false, actionType,
                                            "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                                }
                            } else {
                                setUserHasNotPurchased(false, actionType,
                                        "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                            }

                        }

                        break;

                    // The owned item is recorded with a null Purchase. The stored JSON becomes
                    // Gson's text for null, premium is set, and no celebration dialog shows
                    // because that needs a Purchase.
                    case BillingResponseCode.ITEM_ALREADY_OWNED:
                        if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                            handlePurchaseResult(null, true, actionType);
                        } else {
                            handlePurchaseResult(null, false, actionType);
                        }
                        break;

                    // These codes only show the library message. A user cancel is silent, and
                    // unlisted codes go to Crashlytics.
                    case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    case BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingResponseCode.ITEM_NOT_OWNED:
                    case BillingResponseCode.NETWORK_ERROR:
                        showMessage(message);
                        break;

                    default:
                        if (FirebaseCrashlytics.getInstance() != null) {

                            StringUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Moves to the UI thread before updatePurchaseStatus, because that method changes views.
     * Nothing happens when the activity is gone.
     */
    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchases, ActionType actionType) {
        // check snackbar for retry?
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        if ((ShareUtils.isContextAlive(baseActivity))) {
            baseActivity.runOnUiThread(() -> updatePurchaseStatus(purchases, actionType, "onQueryPurchasesResponse() \n"));
        }
    }

    /**
     * Rebinds the singleton to this activity and listener every time the screen comes back. Then,
     * unless a billing flow is in progress, it refreshes. With product details cached, only
     * purchases are queried. Otherwise the connection is checked and product details are
     * requested, and their response goes on to query purchases.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            // Set on every resume, so a purchase flow binds to the current activity, including one
            // recreated since the last launch.
            BillingManager.getInstance().activity = this.baseActivity;// set new activity to bind in Purchase flow UI

            BillingManager.getInstance().listener = this;
        }
        // When the singleton reports a flow in progress, this method starts no query.
        boolean isBillingClientAlreadyConnected = BillingManager.getInstance().flowInProgress;
        if (!isBillingClientAlreadyConnected) {

            if (BillingManager.getInstance().productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                // queryPurchase
                BillingManager.getInstance().queryInAppPurchases(false, ActionType.AUTO_SYNC);
            } else {
                // check snackbar for retry?
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                // check connection of billing client
                BillingManager billingManager = BillingManager.getInstance();
                BillingClient billingClient = billingManager.billingClient;
                boolean isResetDelay = false;
                // Same connection check as launchInAppPurchase: a closed client is ended, and a
                // missing, disconnected or closed client gets the one-second retry delay.
                if (billingClient != null && billingClient.getConnectionState() != 0) {// 0 : disconnected
                    BillingClient currentClient = billingManager.billingClient;
                    if ((currentClient != null ? currentClient.getConnectionState() : -1) == 3) {// 3 : closed
                        billingManager.endConnection();
                        isResetDelay = true;
                    }
                } else {
                    isResetDelay = true;
                }
                if (isResetDelay) {
                    billingManager.retryDelayMillis = 1000L;
                }

                // queryProducts
                BillingManager.getInstance().queryProductDetails(true, ActionType.AUTO_SYNC);
            }
        }
    }

    /**
     * Every saved state asks the recreated instance for a fresh inventory query. onCreate reads
     * this key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("need_to_call_query_inventory", true);
    }

    /**
     * Wires listeners, fills the feature list, connects BillingManager with this fragment as
     * callback and draws the screen for the configured type. It then restores the selection from
     * the stored purchase, before requesting product details. The stored-purchase step must follow
     * displayPurchaseSelectionUI2 because it overrides that default layout. The one-time id hides
     * every offer and shows the success layout. A subscription id moves the matching LIVE slot and
     * SUBSCRIPTION_TYPE and repaints the button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupPremiumCardList();// setup premium card list

        if (scrollView != null && relativeWhiteSimmerBg != null) {
            // Giving the shimmer background focus in the scroll view scrolls it into view.
            scrollView.requestChildFocus(relativeWhiteSimmerBg, relativeWhiteSimmerBg);
        }

        if (btnClose != null) {
            btnClose.setOnClickListener(this);
        }

        if (layOneTime != null) {
            layOneTime.setOnClickListener(this);
        }
        if (layWeek != null) {
            layWeek.setOnClickListener(this);
        }
        if (layOneMonths != null) {
            layOneMonths.setOnClickListener(this);
        }

        if (laySixMonths != null) {
            laySixMonths.setOnClickListener(this);
        }

        if (layTwelveMonths != null) {
            layTwelveMonths.setOnClickListener(this);
        }

        if (btnInAppPurchase != null) {
            btnInAppPurchase.setOnClickListener(this);
        }

        if (btnConsume != null) {
            btnConsume.setOnClickListener(this);
        }

        if (btnSubsPurchase != null) {
            btnSubsPurchase.setOnClickListener(this);
        }

        if (tempButton != null) {
            tempButton.setOnClickListener(this);
        }

        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(this);
        }

        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(this);
        }

        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(this);
        }

        if (btnRestoreSubs != null) {
            btnRestoreSubs.setOnClickListener(this);
        }


        // setup premium card list
        setupPremiumCardList();

        // The fragment is registered as the callback before the first product query below.
        BillingManager.getInstance().initialize(this, baseActivity);
        displayPurchaseSelectionUI2("onViewCreated() \n> ");

        // Reads the purchase stored from an earlier session, before any live query has answered.
        String currentLivePurchaseId = getOwnedPurchaseId();
        if (!currentLivePurchaseId.isEmpty()) {

            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(currentLivePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                // < view Set Start > //
                {
                    showOneTimePurchasedLayout();

                    if (viewAllPurchase != null) {
                        viewAllPurchase.setVisibility(View.GONE);
                    }

                    if (relativeWhiteSimmerBg != null) {
                        relativeWhiteSimmerBg.setVisibility(View.GONE);
                    }

                    hideSubsViews();

                }
                // < view Set End > //

                try {
                    Purchase p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String email = ApiEndpoints.GUEST_LOGIN_URL;

                if (btnConsume != null) {
                    int visibility = View.GONE;
                    btnConsume.setVisibility(visibility);
                }

            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(currentLivePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 5;

                updateSubsButtonState();
            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(currentLivePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 1;

                updateSubsButtonState();
            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(currentLivePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 2;

                updateSubsButtonState();
            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(currentLivePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 3;

                updateSubsButtonState();
            } else {

                // Inactive ids follow the same mapping, but the owned id itself goes into the LIVE
                // slot, so prices and links use it.
                if (isWeeklyInactiveId(currentLivePurchaseId)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    LIVE_WEEKLY_PURCHASE_ID = currentLivePurchaseId;
                    SUBSCRIPTION_TYPE = 5;

                    updateSubsButtonState();

                } else if (isMonthlyInactiveId(currentLivePurchaseId)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    LIVE_MONTHLY_PURCHASE_ID = currentLivePurchaseId;
                    SUBSCRIPTION_TYPE = 1;

                    updateSubsButtonState();
                } else if (isSixMonthInactiveId(currentLivePurchaseId)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    LIVE_SIX_MONTHLY_PURCHASE_ID = currentLivePurchaseId;
                    SUBSCRIPTION_TYPE = 2;

                    updateSubsButtonState();
                } else if (isTwelveMonthInactiveId(currentLivePurchaseId)) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    LIVE_TWELVE_MONTHLY_PURCHASE_ID = currentLivePurchaseId;
                    SUBSCRIPTION_TYPE = 3;

                    updateSubsButtonState();
                }


            }
        }

        // Product details are requested in both cases. Only the boolean passed depends on whether
        // details are already cached.
        if ((ShareUtils.isContextAlive(baseActivity) && isAdded())) {

            if (BillingManager.getInstance().productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager.getInstance().queryProductDetails(false, ActionType.AUTO_SYNC);
            } else {
                // queryProducts
                BillingManager.getInstance().queryProductDetails(true, ActionType.AUTO_SYNC);
            }
        }

    }

    /**
     * Shows an indefinite snackbar anchored on btnClose. Its Retry action carries the failed
     * request type and action type. The instance is kept in snackbar so later results can dismiss
     * it. Nothing shows when the view or the activity is gone, and failures are printed and
     * swallowed.
     */
    public final void showRetrySnackbar(String message, BillingRequestType billingRequestType,
                                        ActionType actionType) {

        try {
            if (btnClose != null
                    && ShareUtils.isActivityAlive(baseActivity) && isAdded()) {
                // LENGTH_INDEFINITE keeps it on screen until it is dismissed or its action is
                // tapped.
                snackbar = Snackbar.make(btnClose, message, Snackbar.LENGTH_INDEFINITE);
                if (snackbar != null) {
                    snackbar.setAction("Retry", new RetryAction(this, 13,
                            billingRequestType, actionType));
                    snackbar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Records an owned purchase and redraws the screen. It stores the purchase JSON and sets the
     * premium and ad-free flags. It shows the celebration dialog only while a launch has left the
     * flag set and the purchase is auto-renewing or one-time. It shows the restored message for a
     * restore. It then either collapses the screen to the one-time success layout or refreshes the
     * subscription cards.
     */
    public final void handlePurchaseResult(Purchase p, boolean isOneTimePurchase,
                                           ActionType actionType) {

        // When called from the ITEM_ALREADY_OWNED branch p is null, and the stored JSON then holds
        // Gson's text for null.
        PremiumManager.getInstance().setPurchaseJson(getGson().toJson(p, Purchase.class));// store purchase json
        PremiumManager.getInstance().setPurchased(true);// set purchased variable to true
        PremiumManager.getInstance().setPurchased(true);
        AdManager2.getInstance().purchaseAdFree = true;

        // A subscription that is not auto-renewing gets no dialog, and a null p never does.
        if (isCelebrationDialogShow && p != null) {
            if (p.isAutoRenewing()) {
                showCelebrationDialog();
            } else if (isOneTimePurchase) {
                showCelebrationDialog();
            }
        }

        // The restore message is anchored on btnConsume, so it shows only while that view exists.
        if (actionType == ActionType.RESTORE
                && purchase_text_restored_successfully != null) {
            try {
                // set toast
                if (!purchase_text_restored_successfully.isEmpty()
                        && btnConsume != null && ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    ShareUtils.showSnackbarText(baseActivity, btnConsume, purchase_text_restored_successfully);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        // < View Set > //
        {
            // One-time branch: every offer, both purchase buttons and the shimmer background are
            // hidden, leaving only the success layout.
            if (isOneTimePurchase) {

                hideInAppPurchaseButtons();
                hideOneTimePurchaseViews();


                // < Subscription View > //
                {

                    if (btnSubsPurchase != null)
                        btnSubsPurchase.setVisibility(View.GONE);
                    hideSubsViews();
                    if (containerSubsDetails != null)
                        containerSubsDetails.setVisibility(View.GONE);

                }
                // < Subscription View > //

                // < View Set > //
                if (viewAllPurchase != null) {
                    viewAllPurchase.setVisibility(View.GONE);
                }

                if (relativeWhiteSimmerBg != null) {
                    relativeWhiteSimmerBg.setVisibility(View.GONE);
                }

                showOneTimePurchasedLayout();
                // < View Set > //

                String email = ApiEndpoints.GUEST_LOGIN_URL;

                if (btnConsume != null) {
                    int visibility = View.GONE;
                    btnConsume.setVisibility(visibility);
                }

            } else {

                // init price tag amount start
                {
                    // Recomputed first because the LIVE ids may have just changed, and the price
                    // texts and offer badges below read the base plan.
                    updateSmallestPlanPrice("userHasPurchasedPremiumSubs() \n");
                }
                // init price tag amount end

                // < Subscription View > //
                {
                    // Layout price view
                    if (containerSubsDetails != null)
                        containerSubsDetails.setVisibility(View.VISIBLE);
                    if (containerSubsDetails != null)
                        containerSubsDetails.setVisibility(View.VISIBLE);
                    if (containerSubPurchase != null)
                        containerSubPurchase.setVisibility(View.VISIBLE);

                }
                // < Subscription View > //

                // update Subscription Price
                updateSubsPriceByCurrency2("userHasPurchasedPremiumSubs() \n> ");
                updateSubsButtonState();

            }
        }
        // < View Set > //

    }

    /**
     * Returns the one-time card to its unselected look and hides its buttons. Each view is styled
     * only if it exists.
     */
    public final void resetOneTimeUi() {
        hideInAppPurchaseButtons();

        if (layOneTime != null) {
            layOneTime.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_round_rect_gray_new));
        }
        if (txtOneTimePurchaseHeaderText != null) {
            txtOneTimePurchaseHeaderText.setTextColor(Color.BLACK);
        }
        if (txtOneTimePrice != null) {
            txtOneTimePrice.setTextColor(Color.BLACK);
        }
        if (txtOneTimeCurrency != null) {
            txtOneTimeCurrency.setTextColor(Color.BLACK);
        }
        if (txtOneTimeOffer != null) {
            txtOneTimeOffer.setTextColor(Color.WHITE);
        }
        if (txtOneTimeOffer != null) {
            txtOneTimeOffer.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_sky_blue));
        }
    }

    /**
     * Unselects every plan card and hides the subscription button. Offer badges become INVISIBLE,
     * keeping their space, only when all four badge views exist; hideOfferLabels then removes the
     * badges of plans with no ACTIVE id. Each card's colours are reset only while the activity is
     * alive and that card's own views exist.
     */
    public final void resetAllPlanUi() {

        if (btnSubsPurchase != null) {
            btnSubsPurchase.setVisibility(View.GONE);
        }

        if (layTwelveMonthOfferLabel != null
                && laySixMonthOfferLabel != null
                && layOneMonthOfferLabel != null) {

            if (layWeekOfferLabel != null) {
                layWeekOfferLabel.setVisibility(View.INVISIBLE);
                layOneMonthOfferLabel.setVisibility(View.INVISIBLE);
                laySixMonthOfferLabel.setVisibility(View.INVISIBLE);
                layTwelveMonthOfferLabel.setVisibility(View.INVISIBLE);
            }
        }

        hideOfferLabels();

        // Reset Weekly Plan
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()
                && txtWeekLabel != null
                && txtWeekPrice != null
                && layWeek != null) {
            txtWeekLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            txtWeekPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_gray));
        }

        // Reset One Month Plan
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()
                && txtOneMonthLabel != null
                && txtOneMonthFullPrice != null
                && txtPerOneMonthLabel != null
                && txtOneMonthPrice != null
                && layOneMonths != null) {
            txtOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            txtOneMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            txtPerOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            txtOneMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            layOneMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_gray));
        }

        // Reset Six Months Plan
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()
                && txtSixMonthLabel != null
                && txtPerSixMonthLabel != null
                && txtSixMonthPrice != null
                && txtSixMonthFullPrice != null
                && laySixMonths != null) {
            txtSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            txtPerSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            txtSixMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            txtSixMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            laySixMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_gray));
        }

        // Reset Twelve Months Plan
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()
                && txtTwelveMonthLabel != null
                && txtPerTwelveMonthLabel != null
                && txtTwelveMonthPrice != null
                && txtTwelveMonthFullPrice != null
                && layTwelveMonths != null) {
            txtTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            txtPerTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            txtTwelveMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
            txtTwelveMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
            layTwelveMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_gray));
        }

    }

    /**
     * Computes the one-time price from the base plan, not from the one-time product's own amount.
     * The base plan's price in currency units is multiplied by a factor chosen by which plan is
     * the base, rounded up, passed through DebugLog.roundPrice and prefixed with a currency taken
     * from the product's formatted price. The header shows the product's formatted price through
     * the label template. Without product details, the resource fallbacks are shown instead.
     */
    public final void updateInAppPriceByCurrency2(String currentString) {
        String productID = ACTIVE_PURCHASE_ID_AD_FREE;

        currentString = StringUtils.concat(currentString, "> updateInAppPriceByCurrency() \n");

        BaseFragmentActivity activity = baseActivity;

        // < Get Active product start > //
        HashMap productDetailsList = BillingManager.getInstance().productDetailsMap;
        String currency = null;
        ProductDetails.OneTimePurchaseOfferDetails offer;

        if (productDetailsList != null
                && !BillingManager.getInstance().productDetailsMap.isEmpty()
                && BillingManager.getInstance().productDetailsMap.get(productID) != null) {

            ProductDetails product = null;
            try {
                product = (ProductDetails) BillingManager.getInstance().productDetailsMap.get(productID);
                if (product != null && product.getOneTimePurchaseOfferDetails() != null) {
                    offer = product.getOneTimePurchaseOfferDetails();
                } else {
                    // The product exists but has no one-time offer, so it is reported and the
                    // fallback texts are used.
                    ShareUtils.reportPurchaseScreen(activity, currentString + "> getOneTimeOfferProductDetails() " +
                            "\n > Product Id:" + productID +
                            "\n > Product Details:" + (product != null ? product.toString() : "") + "\n ");
                    offer = null;
                }
            } catch (Throwable e) {

                e.printStackTrace();
                ShareUtils.reportPurchaseFailure(activity, currentString + "> getOneTimeOfferProductDetails() \n" +
                        " > Product Id:" + productID + "\n" +
                        " > Product Details:" + (product != null ? product.toString() : "") + "\n" +
                        " > Exception: " + e.getMessage());
                offer = null;
            }

        } else {
            // Missing details are reported only while the billing client is connected and the
            // activity is alive.
            if (BillingManager.getInstance().isBillingClientConnected2() && ShareUtils.isActivityAlive(activity)) {
                ShareUtils.reportPurchaseScreenIfNeeded(activity, currentString + " getOneTimeOfferProductDetails()\n Product ID:" +
                        productID + "\n");
            }
            offer = null;
        }
        // < Get Active product end > //

        if (offer != null) {

            // < price change start > //
            {
                // The product's own amount is only passed to the price comparison log.
                long offerPriceAmountMicros = offer.getPriceAmountMicros();
                float price;

                // lifetime price derived from the smallest available plan price
                if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                    // Weekly base example: 1,990,000 micros gives 1.99, and 1.99 × 104.28576 ≈
                    // 207.53. A monthly base multiplies by 24, a six-month base by 4, and a yearly
                    // base by 2.
                    price = (float) (smallest_plan_price_amount_in_micros / 1E06F * 104.28576000000001);
                    DebugLog.logPriceComparison((long) (smallest_plan_price_amount_in_micros * 104.28576000000001),
                            offerPriceAmountMicros);

                } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(1))) {

                    price = (float) (smallest_plan_price_amount_in_micros / 1E06F * 24.0);
                    DebugLog.logPriceComparison((long) (smallest_plan_price_amount_in_micros * 24.0),
                            offerPriceAmountMicros);

                } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(2))) {

                    price = (float) (smallest_plan_price_amount_in_micros / 1E06F * 4.0);
                    DebugLog.logPriceComparison((long) (smallest_plan_price_amount_in_micros * 4.0),
                            offerPriceAmountMicros);

                } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(3))) {

                    price = (float) (smallest_plan_price_amount_in_micros / 1E06F * 2.0);
                    DebugLog.logPriceComparison((long) (smallest_plan_price_amount_in_micros * 2.0),
                            offerPriceAmountMicros);

                } else {
                    // No base plan matched, so the figure passed on is roundPrice(0).
                    price = 0.0F;
                }

                String formattedPrice = offer.getFormattedPrice();

                if (txtOneTimePrice != null) {// set price

                    // < Set new price start > //
                    {
                        // Math.ceil runs first, so any fraction raises the figure: 207.53 becomes
                        // 208 before roundPrice.
                        long roundedPrice = DebugLog.roundPrice((int) Math.ceil(price));

                        String priceCur = PRICE_CURRENCY;

                        // extract currency name from product
                        Pattern pObj = Pattern.compile("[^\\d._,]+");
                        Matcher matcher = pObj.matcher(formattedPrice);

                        if (matcher.find()) {
                            matcher.group();
                            currency = matcher.group();
                        }

                        if (currency != null && !currency.isEmpty()) {
                            priceCur = currency;
                        } else {

                            // If the currency is a symbol, set Label from product
                            String currencyCode = offer.getPriceCurrencyCode();

                            if (currencyCode != null && !currencyCode.isEmpty()) {
                                priceCur = currencyCode;
                            }

                        }

                        // Example: currency $ and a rounded 208 give $208.
                        txtOneTimePrice.setText(priceCur.concat("" + roundedPrice));
                    }
                    // < Set new price end > //

                }

                // < Set currency symbol start > //
                if (txtOneTimePurchaseHeaderText != null) {// set New currency symbol

                    txtOneTimePurchaseHeaderText.setText(DebugLog.formatPrice(
                            ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY, formattedPrice));

                }
                // < Set currency symbol end > //
            }
            // < price change end > //

        } else {

            // < Set price start > //
            try {

                // Fallback texts from resources, used when the product or its one-time offer is
                // missing.
                if (txtOneTimePrice != null) {
                    txtOneTimePrice.setText(ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT);
                }

                // < Set currency symbol start > //
                if (txtOneTimePurchaseHeaderText != null) {
                    txtOneTimePurchaseHeaderText.setText(ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
                }
                // < Set currency symbol end > //

            } catch (Throwable e) {
                e.printStackTrace();
            }
            // < Set price end > //
        }
    }

    /**
     * Fills each offered plan card in turn, week, month, six months, then year, from the price
     * DebugLog.getPriceInfo returns for its LIVE id, or from resource fallbacks when none is
     * found. Longer plans also show a per-unit price in the base plan's unit, rounded up to a
     * whole number. They also show an offer percentage from DebugLog.getOfferPercent, given the
     * base plan code, this plan's code and both prices in micros. A plan whose LIVE id is empty is
     * skipped entirely.
     */
    public final void updateSubsPriceByCurrency2(String currentString) {

        // < Weekly Set start > //
        {
            String weeklyString = StringUtils.concat(currentString, "> updateSubsPriceByCurrency() \n");

            // < set weekly Price start > //
            if (getLivePurchaseId(5) != null &&
                    !getLivePurchaseId(5).isEmpty()) {

                PriceInfo pdWeek = null;

                {

                    pdWeek = DebugLog.getPriceInfo(baseActivity, getLivePurchaseId(5),
                            StringUtils.concat(weeklyString, " setWeeklyPriceDetails() "));

                    if (pdWeek != null) {

                        if (txtWeekPrice != null
                                && txtWeeklyPriceDetails != null) {

                            // The weekly card has no breakdown. Both texts use their resource
                            // templates filled with the formatted price.
                            txtWeekPrice.setText(DebugLog.formatPrice(ACTIVE_WEEKLY_PURCHASE_AMOUNT, pdWeek.formattedPrice));
                            txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price,
                                    DebugLog.formatPrice(ACTIVE_WEEKLY_PURCHASE_AMOUNT, pdWeek.formattedPrice)));
                        }

                    } else {
                        try {
                            if (txtWeekPrice != null
                                    && txtWeeklyPriceDetails != null) {
                                txtWeekPrice.setText(ACTIVE_WEEKLY_PURCHASE_AMOUNT);
                                txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price, ACTIVE_WEEKLY_PURCHASE_AMOUNT));
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            // < set weekly Price end > //


        }
        // < Weekly Set end > //

        // < Monthly Set Start > //
        {
            String monthlyString = StringUtils.concat(currentString, "> updateSubsPriceByCurrency() \n");

            // < set monthly Price start > //
            if (getLivePurchaseId(1) != null &&
                    !getLivePurchaseId(1).isEmpty()) {

                PriceInfo pdMonthly = null;

                {

                    pdMonthly = DebugLog.getPriceInfo(baseActivity, getLivePurchaseId(1),
                            StringUtils.concat(monthlyString, " setMonthlyPriceDetails()"));

                    if (pdMonthly != null) {

                        long price_micro_monthly = pdMonthly.priceAmountMicros;

                        // Micros to currency units: 9,990,000 becomes 9.99.
                        float priceMonthly = price_micro_monthly / 1000000.0f;

                        {

                            if (txtOneMonthFullPrice != null
                                    && txtMonthlyPrice != null) {

                                // Monthly price
                                String labelPriceMonthly = pdMonthly.formattedPrice;

                                if (labelPriceMonthly != null
                                        && !labelPriceMonthly.isEmpty()) {

                                    // The breakdown's currency comes from DebugLog.getCurrency,
                                    // with PRICE_CURRENCY as the default.
                                    String PRICE_CURRENCY__ = DebugLog.getCurrency(pdMonthly, PRICE_CURRENCY);

                                    txtOneMonthFullPrice.setText(DebugLog.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT,
                                            labelPriceMonthly));
                                    txtMonthlyPrice.setText(String.format(app_subs_description_monthly_price,
                                            DebugLog.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT, labelPriceMonthly)));

                                    // < Set price start > //
                                    if (txtOneMonthFullPrice != null
                                            && layOneMonthOfferLabel != null
                                            && keywordOneMonth != null
                                            && txtOneMonthPrice != null
                                            && txtPerOneMonthLabel != null) {
                                        // Only a weekly base gives the monthly card a breakdown.
                                        // With the monthly plan itself as base, the line and the
                                        // badge are hidden.
                                        if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                                            txtOneMonthPrice.setVisibility(View.VISIBLE);
                                            layOneMonthOfferLabel.setVisibility(View.VISIBLE);
                                            txtPerOneMonthLabel.setVisibility(View.VISIBLE);

                                            // Example: 9.99 / 4.34524 ≈ 2.30, shown as 3 after
                                            // Math.ceil, with the currency in front.
                                            float pricePerWeek = (float) (priceMonthly / 4.34524);
                                            String sPrice = "" + (int) Math.ceil(pricePerWeek);
                                            txtOneMonthPrice.setText(PRICE_CURRENCY__.concat(sPrice));
                                            txtPerOneMonthLabel.setText(price_tag_per_week);

                                            // get offer percent

                                            int offerPercent = DebugLog.getOfferPercent(
                                                    5, 1,
                                                    smallest_plan_price_amount_in_micros,
                                                    price_micro_monthly);

                                            // offerPercent is already an int, so the ceil leaves
                                            // it unchanged before the percent sign is added.
                                            sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                            keywordOneMonth.setText(String.format(ACTIVE_MONTH_OFFER_LABEL, sPrice));
                                        } else {

                                            txtOneMonthPrice.setVisibility(View.GONE);
                                            layOneMonthOfferLabel.setVisibility(View.GONE);
                                            txtPerOneMonthLabel.setVisibility(View.GONE);

                                        }
                                    }
                                    // < Set price end > //
                                } else {
                                    updateMonthPriceDisplay();
                                }
                            } else {
                                updateMonthPriceDisplay();
                            }
                        }


                    } else {
                        // A missing price falls back to resource strings through
                        // updateMonthPriceDisplay, as do the missing label and missing view cases
                        // above.
                        updateMonthPriceDisplay();
                    }
                }

            }
            // < set monthly Price end > //


        }
        // < Monthly Set End > //

        // < Six Month Set Start > //
        {
            String sixMonthString = StringUtils.concat(currentString, "> updateSubsPriceByCurrency() \n");

            // < set six month Price start > //
            if (getLivePurchaseId(2) != null &&
                    !getLivePurchaseId(2).isEmpty()) {

                PriceInfo pdSixMonth = null;

                {

                    pdSixMonth = DebugLog.getPriceInfo(baseActivity, getLivePurchaseId(2),
                            StringUtils.concat(sixMonthString, " setSixMonthPriceByCurrency() "));

                    if (pdSixMonth != null) {

                        long price_micro_six_monthly = pdSixMonth.priceAmountMicros;

                        float priceSixMonthly = price_micro_six_monthly / 1000000.0f;
                        // Example: 29.99 / 6 ≈ 4.998, shown as 5 when the monthly plan is the
                        // base.
                        float pricePerMonth = priceSixMonthly / 6.0f;

                        if (txtSixMonthPrice != null
                                && txtSixMonthFullPrice != null
                                && txtSixMonthlyPrice != null
                                && keywordSixMonths != null
                                && txtPerSixMonthLabel != null
                                && laySixMonthOfferLabel != null) {

                            String PRICE_CURRENCY_ = DebugLog.getCurrency(pdSixMonth, PRICE_CURRENCY);

                            // Six month price
                            String labelPriceSixMonthly = pdSixMonth.formattedPrice;

                            // set price in label
                            String sPrice;

                            txtSixMonthFullPrice.setText(DebugLog.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, labelPriceSixMonthly));
                            txtSixMonthlyPrice.setText(String.format(app_subs_description_six_monthly_price,
                                    DebugLog.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, labelPriceSixMonthly)));

                            if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                                txtSixMonthPrice.setVisibility(View.VISIBLE);
                                laySixMonthOfferLabel.setVisibility(View.VISIBLE);
                                txtPerSixMonthLabel.setVisibility(View.VISIBLE);

                                // Weekly base example: 29.99 / 26.0715 ≈ 1.15, shown as 2.
                                float pricePerWeek = ((priceSixMonthly / 26.0715f));
                                sPrice = "" + (int) Math.ceil(pricePerWeek);
                                txtSixMonthPrice.setText(PRICE_CURRENCY_.concat(sPrice));
                                txtPerSixMonthLabel.setText(price_tag_per_week);

                                // get offer percent

                                int offerPercent = DebugLog.getOfferPercent(
                                        5, 2,
                                        smallest_plan_price_amount_in_micros,
                                        price_micro_six_monthly);

                                sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, sPrice));


                            } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(1))) {

                                // Monthly base: the per-month figure with the per-month tag.
                                txtSixMonthPrice.setVisibility(View.VISIBLE);
                                laySixMonthOfferLabel.setVisibility(View.VISIBLE);
                                txtPerSixMonthLabel.setVisibility(View.VISIBLE);

                                sPrice = "" + (int) Math.ceil(pricePerMonth);
                                txtSixMonthPrice.setText(PRICE_CURRENCY_.concat(sPrice));
                                txtPerSixMonthLabel.setText(price_tag_per_month);

                                // get offer percent

                                int offerPercent = DebugLog.getOfferPercent(
                                        1, 2,
                                        smallest_plan_price_amount_in_micros,
                                        price_micro_six_monthly);

                                sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, sPrice));

                            } else {

                                // With a six-month or yearly base, this card shows no breakdown
                                // and no badge.
                                txtPerSixMonthLabel.setVisibility(View.GONE);
                                txtSixMonthPrice.setVisibility(View.GONE);
                                laySixMonthOfferLabel.setVisibility(View.GONE);

                            }

                        }


                    } else {
                        // Fallback: the full price comes from resources, and the breakdown uses
                        // the prewritten per-unit text with the default discount in the badge.
                        // Nothing changes if any of these views is missing.
                        try {

                            if (txtSixMonthPrice != null
                                    && laySixMonthOfferLabel != null) {
                                if (txtSixMonthFullPrice != null
                                        && txtSixMonthlyPrice != null
                                        && txtPerSixMonthLabel != null
                                        && keywordSixMonths != null) {

                                    txtSixMonthFullPrice.setText(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
                                    txtSixMonthlyPrice.setText(String.format(app_subs_description_six_monthly_price, ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT));

                                    if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                                        txtSixMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY);
                                        txtPerSixMonthLabel.setVisibility(View.VISIBLE);
                                        txtPerSixMonthLabel.setText(price_tag_per_week);
                                        laySixMonthOfferLabel.setVisibility(View.VISIBLE);
                                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_SIX_MONTH_OFFER));

                                    } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(1))) {

                                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                                        txtSixMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
                                        txtPerSixMonthLabel.setVisibility(View.VISIBLE);
                                        txtPerSixMonthLabel.setText(price_tag_per_month);
                                        laySixMonthOfferLabel.setVisibility(View.VISIBLE);
                                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_SIX_MONTH_OFFER));

                                    } else {

                                        txtPerSixMonthLabel.setVisibility(View.GONE);
                                        txtSixMonthPrice.setVisibility(View.GONE);
                                        laySixMonthOfferLabel.setVisibility(View.GONE);

                                    }

                                }

                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            // < set six month Price end > //


        }
        // < Six Month Set End > //

        // < Twelve Month Set Start > //
        {

            String twelveMonthString = StringUtils.concat(currentString, "> updateSubsPriceByCurrency() \n");

            // < set twelve month Price start > //
            if (getLivePurchaseId(3) != null &&
                    !getLivePurchaseId(3).isEmpty()) {

                PriceInfo pdTwelveMonth = null;

                {

                    pdTwelveMonth = DebugLog.getPriceInfo(baseActivity, getLivePurchaseId(3),
                            StringUtils.concat(twelveMonthString, " setTwelveMonthPriceByCurrency() "));

                    if (pdTwelveMonth != null) {

                        long price_micro_twelve_monthly = pdTwelveMonth.priceAmountMicros;

                        float priceTwelveMonthly = price_micro_twelve_monthly / 1000000.0f;

                        // Compute twelve monthly price
                        final float priceTwelvePerMonth = priceTwelveMonthly / 12f;
                        // Per-month and per-half-year figures for the monthly and six-month bases.
                        // Example: 59.99 gives 4.999 and 29.995, shown as 5 and 30.
                        final float priceTwelvePerSixMonths = priceTwelveMonthly / 2f;

                        {

                            if (txtTwelveMonthPrice != null
                                    && txtTwelveMonthFullPrice != null
                                    && txtYearlyPrice != null
                                    && keywordTwelveMonths != null
                                    && txtPerTwelveMonthLabel != null
                                    && layTwelveMonthOfferLabel != null) {

                                String PRICE_CURRENCY_ = DebugLog.getCurrency(pdTwelveMonth, PRICE_CURRENCY);

                                // twelve month price
                                String labelPriceTwelveMonthly = pdTwelveMonth.formattedPrice;

                                txtTwelveMonthFullPrice.setText(DebugLog.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, labelPriceTwelveMonthly));
                                txtYearlyPrice.setText(String.format(app_subs_description_yearly_price,
                                        DebugLog.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, labelPriceTwelveMonthly)));

                                if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                                    txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                    layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                    txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);

                                    // Weekly base example: 59.99 / 52.1429 ≈ 1.15, shown as 2.
                                    String sPrice = "" + (int) Math.ceil(priceTwelveMonthly / 52.1429f);
                                    txtTwelveMonthPrice.setText(PRICE_CURRENCY_.concat(sPrice));
                                    txtPerTwelveMonthLabel.setText(price_tag_per_week);

                                    // get offer percent

                                    int offerPercent = DebugLog.getOfferPercent(
                                            5, 3,
                                            smallest_plan_price_amount_in_micros,
                                            price_micro_twelve_monthly);

                                    sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                    keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, sPrice));


                                } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(1))) {

                                    txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                    layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                    txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);

                                    String sPrice = "" + (int) Math.ceil(priceTwelvePerMonth);
                                    txtTwelveMonthPrice.setText(PRICE_CURRENCY_.concat(sPrice));
                                    txtPerTwelveMonthLabel.setText(price_tag_per_month);

                                    // get offer percent

                                    int offerPercent = DebugLog.getOfferPercent(
                                            1, 3,
                                            smallest_plan_price_amount_in_micros,
                                            price_micro_twelve_monthly);

                                    sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                    keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, sPrice));


                                } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(2))) {

                                    txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                    layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                    txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);

                                    String sPrice = "" + (int) Math.ceil(priceTwelvePerSixMonths);
                                    txtTwelveMonthPrice.setText(PRICE_CURRENCY_.concat(sPrice));
                                    txtPerTwelveMonthLabel.setText(price_tag_per_six_month);

                                    // get offer percent

                                    int offerPercent = DebugLog.getOfferPercent(
                                            2, 3,
                                            smallest_plan_price_amount_in_micros,
                                            price_micro_twelve_monthly);

                                    sPrice = "" + (int) Math.ceil(offerPercent) + "%";
                                    keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, sPrice));


                                } else {

                                    // With a yearly base, the card shows only its full price.
                                    txtPerTwelveMonthLabel.setVisibility(View.GONE);
                                    txtTwelveMonthPrice.setVisibility(View.GONE);
                                    layTwelveMonthOfferLabel.setVisibility(View.GONE);

                                }

                            }


                        }


                    } else {
                        // Fallback mirrors the live branch, with prewritten per-unit figures and
                        // the default yearly discount.
                        try {
                            if (txtYearlyPrice != null) {
                                if (txtTwelveMonthFullPrice != null
                                        && txtTwelveMonthPrice != null
                                        && keywordTwelveMonths != null
                                        && layTwelveMonthOfferLabel != null
                                        && txtPerTwelveMonthLabel != null) {

                                    txtTwelveMonthFullPrice.setText(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
                                    txtYearlyPrice.setText(String.format(app_subs_description_yearly_price, ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT));

                                    if (current_available_smallest_plan_id.equals(getLivePurchaseId(5))) {

                                        txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                        txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);
                                        txtTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY);
                                        txtPerTwelveMonthLabel.setText(price_tag_per_week);
                                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                                    } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(1))) {

                                        txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                        txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);
                                        txtTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
                                        txtPerTwelveMonthLabel.setText(price_tag_per_month);
                                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                                    } else if (current_available_smallest_plan_id.equals(getLivePurchaseId(2))) {

                                        txtTwelveMonthPrice.setVisibility(View.VISIBLE);
                                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                                        txtPerTwelveMonthLabel.setVisibility(View.VISIBLE);
                                        txtTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
                                        txtPerTwelveMonthLabel.setText(price_tag_per_six_month);
                                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                                    } else {

                                        txtPerTwelveMonthLabel.setVisibility(View.GONE);
                                        txtTwelveMonthPrice.setVisibility(View.GONE);
                                        layTwelveMonthOfferLabel.setVisibility(View.GONE);

                                    }

                                }

                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            // < set twelve month Price end > //


        }
        // < Twelve Month Set End > //

        // Set Purchase Label
        if (txtAppNamePro != null) {
            // Both texts are format strings filled with the app name read in onCreate.
            txtAppNamePro.setText(String.format(app_name_pro, appNAME));
        }

        // Set Purchase Subscription Info
        if (txtSubsDescription != null) {
            txtSubsDescription.setText(String.format(app_subs_description, appNAME));
        }

    }

    /**
     * Repaints the plan selection and sets the subscription button's label. All cards are reset
     * first, then the card for SUBSCRIPTION_TYPE gets the selected colours. The label compares
     * getCurrentLivePurchaseId with the stored product id. No purchase, or a different plan, gives
     * Continue with shimmer. The owned plan gives Manage when it is auto-renewing, with the
     * shimmer off, or Resubscribe otherwise, and both of these also call highlightSelectedPlan.
     */
    public final void updateSubsButtonState() {

        // The reset runs first, so the previous selection's colours never remain.
        resetAllPlanUi();

        if (btnSubsPurchase != null) {
            btnSubsPurchase.setVisibility(View.VISIBLE);
        }

        switch (SUBSCRIPTION_TYPE) {
            // Weekly Plan
            case 5:

                // Switch for Weekly Purchase
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
                    if (laySixMonthOfferLabel != null
                            && layTwelveMonthOfferLabel != null
                            && layOneMonthOfferLabel != null
                            && layWeekOfferLabel != null
                            && txtWeekLabel != null
                            && txtWeekPrice != null
                            && layWeek != null) {
                        laySixMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layOneMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layWeekOfferLabel.setVisibility(View.INVISIBLE);

                        hideOfferLabels();

                        txtWeekLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        txtWeekPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    }

                }

                break;

            // One Month Plan
            case 1:

                // Switch for One Months Purchase
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
                    if (laySixMonthOfferLabel != null
                            && layTwelveMonthOfferLabel != null
                            && layOneMonthOfferLabel != null
                            && layWeekOfferLabel != null
                            && txtOneMonthLabel != null
                            && txtPerOneMonthLabel != null
                            && txtOneMonthFullPrice != null
                            && txtOneMonthPrice != null
                            && layOneMonths != null) {
                        laySixMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layOneMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layWeekOfferLabel.setVisibility(View.INVISIBLE);

                        hideOfferLabels();

                        txtOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        txtPerOneMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        txtOneMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        txtOneMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        layOneMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    }

                }

                break;

            // Six Months Plan
            case 2:

                // Switch for Six Months Purchase
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {// check for activity is present
                    if (laySixMonthOfferLabel != null
                            && layTwelveMonthOfferLabel != null
                            && layOneMonthOfferLabel != null
                            && layWeekOfferLabel != null
                            && txtSixMonthLabel != null
                            && txtPerSixMonthLabel != null
                            && txtSixMonthPrice != null
                            && txtSixMonthFullPrice != null
                            && laySixMonths != null) {
                        // The six-month badge is made visible while the others go INVISIBLE.
                        // hideOfferLabels then removes only badges of plans with no ACTIVE id.
                        laySixMonthOfferLabel.setVisibility(View.VISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layOneMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layWeekOfferLabel.setVisibility(View.INVISIBLE);
                        hideOfferLabels();

                        txtSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        txtPerSixMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        txtSixMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        txtSixMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        laySixMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    }

                }

                break;

            // Twelve Months Plan
            case 3:

                // Switch for Twelve Months Purchase
                if (ShareUtils.isContextAlive(baseActivity) && isAdded() && laySixMonthOfferLabel != null) {
                    if (layTwelveMonthOfferLabel != null
                            && layOneMonthOfferLabel != null
                            && layWeekOfferLabel != null
                            && txtTwelveMonthLabel != null
                            && txtPerTwelveMonthLabel != null
                            && txtTwelveMonthPrice != null
                            && txtTwelveMonthFullPrice != null
                            && layTwelveMonths != null) {
                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                        laySixMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layOneMonthOfferLabel.setVisibility(View.INVISIBLE);
                        layWeekOfferLabel.setVisibility(View.INVISIBLE);

                        hideOfferLabels();

                        txtTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        txtPerTwelveMonthLabel.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        txtTwelveMonthPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_price_gray));
                        txtTwelveMonthFullPrice.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
                        layTwelveMonths.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.border_rect_blue));
                    }

                }

                break;

            default:
                break;
        }

        String currentLivePurchaseId = getCurrentLivePurchaseId();
        // A premium user whose stored JSON fails to parse keeps whatever label the button already
        // had.
        if (PremiumManager.getInstance().isPremium()
                && PremiumManager.getInstance().getPurchaseJson() != null
                && !PremiumManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase p = null;
            try {
                p = getGson().fromJson(PremiumManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (p != null) {
                p.getProducts();
                String purchaseId = "";
                if (p.getProducts().size() > 0) {
                    for (String s : p.getProducts()) {
                        if (s != null && s.length() > 0) {
                            purchaseId = s;
                            break;
                        }
                    }
                }
                // Example: stored monthly id, yearly card selected: the ids differ, so the button
                // reads Continue.
                if (purchaseId.isEmpty()
                        || !currentLivePurchaseId.equals(purchaseId)) {// check for active purchased id != current selected subscription id
                    if (btnSubsPurchase != null) {
                        btnSubsPurchase.setText(btnContinue);
                        if (shimmerEffect != null) {
                            shimmerEffect.showShimmer(true);
                        }
                    }
                } else {

                    if (p.isAutoRenewing()) {

                        if (btnSubsPurchase != null) {
                            btnSubsPurchase.setText(btnManageSubscriptions);
                        }
                        if (shimmerEffect != null) {
                            shimmerEffect.hideShimmer();
                        }
                        highlightSelectedPlan();
                    } else {
                        if (btnSubsPurchase != null) {
                            btnSubsPurchase.setText(btnResubscribe);
                        }
                        if (shimmerEffect != null) {
                            shimmerEffect.showShimmer(true);
                        }
                        highlightSelectedPlan();
                    }

                }

            }
        } else {
            if (btnSubsPurchase != null) {
                btnSubsPurchase.setText(btnContinue);
                if (shimmerEffect != null) {
                    shimmerEffect.showShimmer(true);
                }
            }
        }
    }

    /**
     * Resets to the unpurchased state. It clears the stored purchase and the premium and ad-free
     * flags, and, when isFirstCall is true, restores the default selection through
     * updatePurchaseType. It points every LIVE slot back at its ACTIVE id and tells a restoring
     * user there was nothing to restore. It then recomputes the base price and redraws the offers
     * and the whole selection UI.
     */
    public final void setUserHasNotPurchased(boolean isFirstCall, ActionType actionType, String currentString) {
        // update purchase model as purchased = false
        PremiumManager.getInstance().setPurchaseJson("");
        PremiumManager.getInstance().setPurchased(false);
        PremiumManager.getInstance().setPurchased(false);
        AdManager2.getInstance().purchaseAdFree = false;

        updatePurchaseType(isFirstCall);

        // Any owned inactive id is dropped from the slots, so the prices below come from the
        // ACTIVE products.
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        if (actionType == ActionType.RESTORE) {
            showMessage(purchase_text_nothing_to_restore);
        }

        // Recomputed after the LIVE reset, because the base plan may change from an owned inactive
        // id back to an ACTIVE one.
        updateSmallestPlanPrice(currentString + "> userHasNotPurchase() \n");
        showActiveSubsPlans();
        displayPurchaseSelectionUI2(currentString + "> userHasNotPurchase() \n> ");
    }
}
