/*
 * Wraps one shared Play Billing client for whichever screen last called initialize. It connects,
 * queries product details and owned purchases, launches purchase flows and acknowledges purchases,
 * and reports each outcome to the BillingCallbacks listener. Every entry point that finds the
 * client not connected calls retryBillingClient, which reruns startConnection with a doubling
 * delay and reports failure once the delay passes its limit. flowInProgress keeps product and
 * purchase queries from overlapping. Purchase answers are merged into purchaseHistory, and its
 * purchased but unacknowledged entries are acknowledged one at a time before the listener receives
 * the list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingManager {
    /**
     * Created on the first getInstance call; getOfferToken and the subscription check in
     * initiatePurchaseFlow2 reach the manager through it rather than through this.
     */
    public static BillingManager instance;

    /**
     * Null until startConnection builds it from context; endConnection sets it back to null so the
     * next startConnection builds a new client.
     */
    public BillingClient billingClient = null;

    /**
     * Application context taken from the first activity given to initialize and kept across later
     * initialize calls.
     */
    public Context context;
    /**
     * Current screen, replaced by every setupManager call; progress and confirm dialogs are shown
     * on it.
     */
    public Activity activity;
    public BillingCallbacks listener;

    /**
     * Built lazily on the UI thread by showProgressDialog; setupManager drops it so the next
     * screen gets its own dialog.
     */
    public ProgressDialog progressDialog;
    public String waitMessage = "Please wait...";

    public String appName = "Video Effect Maker";
    /**
     * Set when a connection, query or purchase flow starts and cleared on each path that ends one;
     * queryProductDetails and queryInAppPurchases return at once while it is true.
     */
    public boolean flowInProgress = false;
    /**
     * Set just before launchBillingFlow and cleared when a launch fails or setupManager runs.
     */
    public boolean purchaseInProgress = false;

    /**
     * Product details cache; queryProductDetails answers from it without a network call when its
     * size matches productDetailsMap's.
     */
    public List productDetailsList = null;
    /**
     * Query products built from resources; stays null until the first initialize, which uses that
     * null to detect its first run.
     */
    public List inAppProductIds = null;
    public List subsProductIds = null;
    /**
     * Plan type texts from resources; currentPlanType is compared with them to pick which product
     * list queryProductDetails sends.
     */
    public String inAppPlanType = "";
    public String subsPlanType = "";
    public String defaultPlanType = "";
    public String currentPlanType = "";
    /**
     * Text from the err_no_unable_to_connect resource, passed to onPurchaseFlowLaunchingFailed on
     * most launch failures.
     */
    public String failureMessage = "";
    public Boolean querySucceeded = Boolean.FALSE;
    public String dialogTitle = "";
    public String dialogMessage = "";

    /**
     * Product details keyed by product id; initiatePurchaseFlow2 and getOfferToken look plan ids
     * up here, and getProductIdList returns its keys.
     */
    public HashMap productDetailsMap = new HashMap<>();

    /**
     * Product ids read from resources by initialize; buildInAppProducts and buildSubsProducts turn
     * the non-empty ones into query products.
     */
    public String inAppSku = "";
    public String subsSku1 = "";
    public String subsSku2 = "";
    public String subsSku3 = "";
    public String subsSku4 = "";
    public final ArrayList subsSkuList1 = new ArrayList<>();
    public final ArrayList subsSkuList2 = new ArrayList<>();
    public final ArrayList subsSkuList3 = new ArrayList<>();
    public final ArrayList subsSkuList4 = new ArrayList<>();

    /**
     * Delay before the next reconnect; it doubles after each scheduled retry, so retries wait
     * 1000, 2000 and 4000 ms, and the next call, at 8000, reports failure. Only setupManager
     * resets it.
     */
    public long retryDelayMillis = 1000L;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, so
     * retries run on that thread.
     */
    public final Handler retryHandler = new Handler();

    public List skuHistoryA = null;
    public List skuHistoryB = null;
    /**
     * Merged answer of the last successful purchase query; every read and write is made while
     * holding the list's own lock.
     */
    public List purchaseHistory = null;
    public BillingResult productDetailsResult = null;
    public BillingResult purchaseResult = null;

    /**
     * purchaseCount is the number of purchases waiting for acknowledgement; purchaseIndex is the
     * position of the one being acknowledged now.
     */
    public int purchaseCount = 0;
    public int purchaseIndex = 0;
    /**
     * Purchased entries of purchaseHistory that are not yet acknowledged, rebuilt on every
     * processQueryPurchases call.
     */
    public List pendingPurchases = null;

    public BillingRequestType currentFlowType = BillingRequestType.NONE;
    /**
     * Recorded when a subscription flow launches and set back to AUTO_SYNC_BY_PLAYSTORE after each
     * delivery of purchase query results.
     */
    public ActionType currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;

    /**
     * Lazy singleton with no locking; the first call also fixes the thread whose looper
     * retryHandler uses.
     */
    public static BillingManager getInstance() {
        if (instance == null && instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Maps Play Billing response codes to readable text; for example 12 gives the network error
     * text, and any code not listed gives "Unknown error".
     */
    public static String getBillingErrorMessage(int errorCode) {
        switch (errorCode) {
            case -2:
                return "Requested feature is not supported by Play Store on the current device.";
            case -1:
                return "Play Store service is not connected now-potentially transient state.";
            case 0:
                return "Success.";
            case 1:
                return "User pressed back or canceled a dialog.";
            case 2:
                return "Network connection is down.";
            case 12:
                return "A network error occurred during the operation.";
            case 3:
                return "Billing API version is not supported for the type requested.";
            case 4:
                return "Requested product is not available for purchase.";
            case 5:
                return "Invalid arguments provided to the API.";
            case 6:
                return "Fatal error during the API action.";
            case 7:
                return "Failure to purchase since item is already owned.";
            case 8:
                return "Failure to consume since item is not owned.";
            default:
                return "Unknown error";
        }
    }

    /**
     * A null context is dead, an Activity is alive unless destroyed or finishing, and any other
     * Context, such as the application context, counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Returns true only when the connected client reports a zero response for the feature check.
     * If not connected it schedules a reconnect and returns false.
     */
    public final boolean areSubscriptionsSupported2(ActionType actionType) {
        if (!isBillingClientConnected2()) {
            retryBillingClient(
                    false,
                    BillingRequestType.NONE,
                    actionType,
                    "Flow : areSubscriptionsSupported() > isBillingClientConnected() = FALSE"
            );
            return false;
        }
        // FeatureType.SUBSCRIPTIONS is checked against the connected Play Store; response code 0
        // means OK.
        BillingResult serviceResult = this.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return serviceResult.getResponseCode() == 0;
    }

    /**
     * Tears down the client through BillingClient.endConnection. A null or not-connected client
     * is left untouched.
     */
    public final void endConnection() {
        BillingClient client = this.billingClient;
        if (client == null || !client.isReady()) return;

        client.endConnection();
        // Dropping the reference makes startConnection build a new client instead of reusing the
        // ended one.
        billingClient = null;
    }

    /**
     * Marks a flow as running, optionally shows progress, builds the client once, then starts the
     * bind; the connection callback carries showProgress, requestType and currentType.
     */
    public final void startConnection(boolean showProgress, BillingRequestType requestType, ActionType currentType) {
        flowInProgress = true;
        if (showProgress) {
            showProgressDialog();
        }
        // When the context is dead no client is built, and a null billingClient makes the
        // startConnection call below throw.
        if (billingClient == null && isContextAlive(context)) {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else {
                // The purchases listener is fixed at build time, so it keeps the action type of
                // the call that built the client until endConnection clears it; pending purchases
                // are enabled for one-time products.
                billingClient = BillingClient.newBuilder(context)
                        .setListener(new PurchaseResponseHandler(this, currentType))
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build();
            }
        }

        // The library reports through the callback: at once when already connected, connecting,
        // closed or without a Play Store, later when the bind succeeds.
        billingClient.startConnection(new BillingConnectionCallback(this, showProgress, requestType, currentType));
    }

    /**
     * Returns the ids of cached product details in HashMap order, not in query order; an empty
     * cache gives an empty list.
     */
    public final ArrayList getProductIdList() {
        ArrayList ids = new ArrayList<>();
        HashMap productDetailMap = productDetailsMap;
        if (productDetailMap != null && productDetailMap.size() > 0) {
            ids.addAll(productDetailsMap.keySet());
        }
        return ids;
    }

    /**
     * Maps the client's connection state 0 to 3 to its name; a null client or any other state
     * gives "NULL".
     */
    public final String getConnectionStateName() {
        BillingClient client = billingClient;
        if (client != null) {
            int state = client.getConnectionState();
            if (state == 0) {
                return "DISCONNECTED";
            }
            if (state == 1) {
                return "CONNECTING";
            }
            if (state == 2) {
                return "CONNECTED";
            }
            if (state == 3) {
                return "CLOSED";
            }
        }
        return "NULL";
    }

    /**
     * Failures, for example a dialog whose window is already gone, are printed and not rethrown,
     * so callers can hide progress on any path.
     */
    public final void hideProgressDialog() {
        try {
            if (isContextAlive(activity) && !activity.isDestroyed() && !activity.isFinishing()) {
                // Runs on the UI thread: the dialog is dismissed only while it shows.
                activity.runOnUiThread(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Launches a purchase for a cached product. Without a connection it schedules a reconnect and
     * returns, mapping PURCHASE_IN_APP to PURCHASE_FLOW_IN_APP, PURCHASE_SUBS to
     * PURCHASE_FLOW_SUBS and any other action to NONE. With a connection, a subscription needs
     * device support and an offer token, while a one-time product needs one-time offer details.
     * Each failure clears flowInProgress and calls onPurchaseFlowLaunchingFailed. The purchase
     * result arrives through the purchases listener set in startConnection.
     */
    public final void initiatePurchaseFlow2(
        BaseFragmentActivity activity,
        String itemType,
        String planId,
        String oldSku,
        String oldToken,
        ActionType actionType,
        PlanType planType
    ) {
        flowInProgress = true;

        // flowInProgress stays set while the reconnect is pending; retryBillingClient clears it if
        // it gives up.
        if (!isBillingClientConnected2()) {
            BillingRequestType actionType2 = BillingRequestType.NONE;
            if (actionType == ActionType.PURCHASE_IN_APP) {
                actionType2 = BillingRequestType.PURCHASE_FLOW_IN_APP;
            } else if (actionType == ActionType.PURCHASE_SUBS) {
                actionType2 = BillingRequestType.PURCHASE_FLOW_SUBS;
            }
            retryBillingClient(
                true,
                actionType2,
                actionType,
                "Flow: initiatePurchaseFlow() \n" +
                        "> Action_Type: " + actionType +
                        " \n> Purchase Plan Id: " + planId +
                        " \n> " + "PURCHASE_PLAN_TYPE: " + planType +
                        "\n> RetryComeFrom: " + actionType2
            );
        } else {
            // The client was just found connected, so the check reaches isFeatureSupported instead
            // of scheduling another reconnect.
            if ("subs".equals(itemType) && !getInstance().areSubscriptionsSupported2(actionType)) {
                flowInProgress = false;
                BillingCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFlowLaunchingFailed("Subscriptions are not supported on your device yet. Sorry!", actionType);
                }
                return;
            }

            // A null or empty planId, or an empty cache, leaves productDetails null and ends in
            // the failure branch at the bottom.
            ProductDetails productDetails = null;
            if (planId != null && !planId.isEmpty()) {
                HashMap productMap = productDetailsMap;
                if (productMap != null && productMap.size() > 0) {
                    productDetails = (ProductDetails) productDetailsMap.get(planId);
                }
            }
            if (productDetails != null) {

                productDetails.toString();

                if ("subs".equals(itemType)) {
                    String offerToken = "";
                    // Both plan types make the same call; getOfferToken itself chooses between the
                    // base plan and an offer by planType.
                    switch (planType) {
                        case BASE_PLAN:
                            offerToken = getOfferToken(
                                planId,
                                planType,
                                "initiatePurchaseFlow() \n" +
                                        " > > ItemType: " + itemType +
                                        "\n> Purchase Plan Type: " + planType +
                                        "\n> Action_Type: " + actionType +
                                        " \n" + "" +
                                        "> Purchase Plan Id: " + planId +
                                        " \n",
                                this.activity
                            );
                            break;

                        case OFFER_PLAN:
                            offerToken = getOfferToken(
                                planId,
                                planType,
                                "initiatePurchaseFlow() \n" +
                                        " > > ItemType: " + itemType +
                                        "\n> Purchase Plan Type: " + planType +
                                        "\n> Action_Type: " + actionType +
                                        " \n" + "" +
                                        "> Purchase Plan Id: " + planId +
                                        " \n",
                                this.activity
                            );
                            break;

                        default:
                            break;
                    }

                    // An empty offer token from getOfferToken, or a plan type other than the two
                    // handled, fails the launch with failureMessage.
                    if (!offerToken.isEmpty()) {
                        ImmutableList productList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).setOfferToken(offerToken).build());

                        BillingFlowParams finalParams;

                        // oldSku must be non-null; an empty oldSku, or one equal to planId, starts
                        // a new subscription, and any other value replaces the subscription that
                        // oldToken identifies.
                        if (oldSku.isEmpty() || oldSku.equals(planId)) {
                            // New subscription, nothing to replace
                            finalParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();
                        } else {
                            // Replace the existing subscription: an empty oldToken throws from
                            // build() (no external transaction id is given).
                            // Old Purchase Information, replacement mode 1 = WITH_TIME_PRORATION
                            BillingFlowParams.SubscriptionUpdateParams replacementParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(oldToken)
                                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                                    .build();
                            finalParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList)
                                    .setSubscriptionUpdateParams(replacementParams).build();
                        }
                        // The activity argument hosts the billing screen, while getOfferToken
                        // received this.activity for its failure report.
                        if (isContextAlive(activity)) {
                            this.purchaseInProgress = true;
                            // Only this subscription path records the action type; the one-time
                            // path below leaves currentActionType unchanged.
                            this.currentActionType = actionType;
                            this.billingClient.launchBillingFlow(activity, finalParams);
                        } else {
                            this.flowInProgress = false;
                        }
                    } else {
                        flowInProgress = false;
                        BillingCallbacks listener = this.listener;
                        if (listener != null) {
                            listener.onPurchaseFlowLaunchingFailed(failureMessage, actionType);
                        }
                    }
                } else if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    // ProductDetailsParams takes the one-time offer's token from the details.
                    ImmutableList immutableList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails).build());

                    BillingFlowParams finalParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(immutableList).build();

                    if (isContextAlive(activity)) {
                        this.purchaseInProgress = true;
                        this.billingClient.launchBillingFlow(activity, finalParams);
                    } else {
                        this.flowInProgress = false;
                        this.purchaseInProgress = false;
                        BillingCallbacks listener = this.listener;
                        if (listener != null) {
                            listener.onPurchaseFlowLaunchingFailed(failureMessage, actionType);
                        }
                    }
                } else {
                    flowInProgress = false;
                    purchaseInProgress = false;
                    BillingCallbacks listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFlowLaunchingFailed(failureMessage, actionType);
                    }
                }
            } else {
                flowInProgress = false;
                purchaseInProgress = false;
                BillingCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFlowLaunchingFailed(failureMessage, actionType);
                }
            }
        }
    }

    /**
     * Offer token of a cached subscription: its base plan (no offer id) for BASE_PLAN, its first
     * offer with an offer id for OFFER_PLAN; "" when the product or that plan is missing.
     */
    public static String getOfferToken(String planId, PlanType planType, String logText, Activity activity) {
        Object cached = planId == null ? null : getInstance().productDetailsMap.get(planId);
        List<ProductDetails.SubscriptionOfferDetails> offers = cached instanceof ProductDetails
                ? ((ProductDetails) cached).getSubscriptionOfferDetails() : null;
        if (offers != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                // A null offer id marks the base plan. For offers [base with null id, offer
                // "intro"] and OFFER_PLAN, the base gives true == false, which does not match, and
                // "intro" gives false == false, so the intro token is returned.
                if ((offer.getOfferId() == null) == (planType == PlanType.BASE_PLAN)) {
                    return offer.getOfferToken();
                }
            }
        }
        // Each miss is reported through ShareUtils with the caller's log text before the empty
        // token goes back.
        ShareUtils.reportPurchaseFailure(activity, logText + "> getOfferToken() = EMPTY \n");
        return "";
    }

    public final boolean isBillingClientConnected2() {
        BillingClient client = billingClient;
        // State 2 is CONNECTED; CONNECTING, DISCONNECTED, CLOSED or a null client all count as not
        // connected.
        return client != null && (client != null ? client.getConnectionState() : -1) == 2;
    }

    /**
     * currentPlanType equal to the BOTH resource makes queryProductDetails start with the in-app
     * list.
     */
    public final boolean isDefaultPlan() {
        return currentPlanType.equals(defaultPlanType);
    }

    /**
     * Resets pending state, then either delivers purchaseHistory at once or starts acknowledging
     * its purchased but unacknowledged entries; in the second case finishAcknowledgement delivers
     * the list after the last one. The listener always receives a fresh synchronized copy, so
     * later clears of purchaseHistory do not change it. Any exception is printed and the method
     * returns.
     */
    public final void processQueryPurchases(ActionType actionType) {
        try {
            if (pendingPurchases == null) {
                pendingPurchases = Collections.synchronizedList(new ArrayList());
            }
            List list = pendingPurchases;
            if (list != null) {
                synchronized(list) {
                    pendingPurchases.clear();
                }
            }

            // Counters restart at zero so acknowledgeNextPurchase starts with the first pending
            // purchase.
            purchaseCount = 0;
            purchaseIndex = 0;

            List list2 = purchaseHistory;
            // An empty or missing history needs no acknowledgement, so progress is hidden and the
            // empty copy is delivered straight away.
            if (list2 == null || list2.size() <= 0) {
                hideProgressDialog();

                flowInProgress = false;
                if (purchaseHistory == null) {
                    purchaseHistory = Collections.synchronizedList(new ArrayList());
                }
                synchronized (purchaseHistory) {
                    list2 = Collections.synchronizedList(new ArrayList(purchaseHistory));
                    BillingCallbacks listener = this.listener;
                    if (listener != null) {
                        listener.onQueryPurchasesResponse(list2, actionType);
                    }
                }
                this.currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;
                return;
            }
            purchaseHistory.size();
            synchronized (purchaseHistory) {
                int n = 0;
                while (true) {
                    int n2 = n;
                    if (n2 >= purchaseHistory.size()) break;
                    // Purchased (state 1) and not yet acknowledged purchases are collected.
                    if (purchaseHistory.get(n2) == null || ((Purchase) purchaseHistory.get(n2)).getPurchaseState() != 1 || ((Purchase) purchaseHistory.get(n2)).isAcknowledged()) {
                    } else {
                        pendingPurchases.add((Purchase) purchaseHistory.get(n2));
                    }
                    n = n2 + 1;
                }
            }
            // With, for example, two pending purchases, purchaseCount becomes 2 and the
            // acknowledgement chain delivers the list after the second one; the listener is not
            // called here.
            purchaseCount = pendingPurchases.size();
            if (purchaseCount > 0) {
                acknowledgeNextPurchase(actionType);
                return;
            }
            hideProgressDialog();

            flowInProgress = false;
            if (purchaseHistory == null) {
                purchaseHistory = Collections.synchronizedList(new ArrayList());
            }
            list2 = purchaseHistory;
            synchronized(list2) {
                list2 = Collections.synchronizedList(new ArrayList(purchaseHistory));
                BillingCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onQueryPurchasesResponse(list2, actionType);
                    this.currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;
                    return;
                }
                this.currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Combines two purchase query answers. When both report 0, purchaseHistory becomes list1
     * followed by list2. When only one reports 0, that list alone is used, for example result1 at
     * 0 and result2 at 2 keeps only list1. The list of a successful result must be non-null,
     * because addAll throws on null.
     */
    public final void handleQueryPurchasesResults(BillingResult result1, List list1, BillingResult result2, List list2, ActionType actionType) {
        if (result1 != null && result2 != null && result1.getResponseCode() == 0 && result2.getResponseCode() == 0) {
            if (purchaseHistory == null) {
                purchaseHistory = StringUtils.createList();
            }
            List list = purchaseHistory;
            if (list != null) {
                synchronized (list) {
                    purchaseHistory.clear();
                    purchaseHistory.addAll(list1);
                    purchaseHistory.addAll(list2);
                }
            }
            processQueryPurchases(actionType);
            return;
        }
        if (result1 != null && result1.getResponseCode() == 0) {
            if (purchaseHistory == null) {
                purchaseHistory = StringUtils.createList();
            }
            List list = purchaseHistory;
            if (list != null) {
                synchronized (list) {
                    purchaseHistory.clear();
                    purchaseHistory.addAll(list1);
                }
            }
            processQueryPurchases(actionType);
            return;
        }
        if (result2 != null && result2.getResponseCode() == 0) {
            if (purchaseHistory == null) {
                purchaseHistory = StringUtils.createList();
            }
            List list = purchaseHistory;
            if (list != null) {
                synchronized(list) {
                    purchaseHistory.clear();
                    purchaseHistory.addAll(list2);
                }
            }
            processQueryPurchases(actionType);
            return;
        }

        // Neither answer succeeded: the code comes from result1 when it is non-null, otherwise
        // from result2, and -100 with its own text when both are null.
        hideProgressDialog();
        flowInProgress = false;
        BillingCallbacks listener = this.listener;
        if (listener != null) {
            if (result1 != null) {
                int responseCode = result1.getResponseCode();
                listener.onQueryPurchasesFailed(responseCode, getBillingErrorMessage(responseCode), 1, actionType);
            } else if (result2 != null) {
                int responseCode = result2.getResponseCode();
                listener.onQueryPurchasesFailed(responseCode, getBillingErrorMessage(responseCode), 1, actionType);
            } else {
                listener.onQueryPurchasesFailed(-100, "Both result getting null !!", 1, actionType);
            }
        }
    }

    /**
     * Serves cached details when both caches are non-empty and the same size, without progress or
     * setting flowInProgress. Otherwise, unless a flow is running, it queries the list matching
     * currentPlanType: inAppPlanType is checked first, so it wins if two plan types share a text.
     */
    public final void queryProductDetails(boolean showProgress, ActionType actionType) {
        HashMap productDetailsMap = this.productDetailsMap;
        if (productDetailsMap != null && !productDetailsMap.isEmpty() && this.productDetailsList != null && !this.productDetailsList.isEmpty()) {
            if (this.productDetailsMap.size() == this.productDetailsList.size()) {
                List list = productDetailsList;
                synchronized (list) {
                    if (listener != null) {
                        List list2 = Collections.synchronizedList(new ArrayList(productDetailsList));
                        listener.onProductDetailsResponse(list2, actionType, showProgress);
                    }
                }
                return;
            }
        }

        if (flowInProgress) {
            return;
        }

        flowInProgress = true;
        if (showProgress) {
            showProgressDialog();
        }

        if (productDetailsList == null) {
            productDetailsList = StringUtils.createList();
        }
        if (currentPlanType.equals(inAppPlanType)) {
            queryProductDetailsAsync2(showProgress, "inapp", inAppProductIds, actionType);
        } else if (currentPlanType.equals(subsPlanType)) {
            queryProductDetailsAsync2(showProgress, "subs", subsProductIds, actionType);
        } else if (isDefaultPlan()) {
            // querySucceeded is reset before the default plan starts with the in-app query.
            querySucceeded = Boolean.FALSE;
            queryProductDetailsAsync2(showProgress, "inapp", inAppProductIds, actionType);
        }
    }

    /**
     * Either schedules a QUERY_INVENTORY reconnect, reports an empty product list through
     * onProductDetailsFailed with null details, or sends the query; the callback receives flowType
     * so the answer can be matched to "inapp" or "subs".
     */
    public final void queryProductDetailsAsync2(boolean showProgress, String flowType, List listSkuTypePair, ActionType actionType) {
        if (!isBillingClientConnected2()) {
            BillingRequestType actionType2 = BillingRequestType.QUERY_INVENTORY;
            retryBillingClient(
                showProgress,
                actionType2,
                actionType,
                "Flow: queryInventory() \n> queryProductDetailsAsync()\n" +
                        "> Action_Type: " +  actionType + " \n" +
                        "> Plan Type: " + flowType +
                        " \n> RetryComeFrom: " + actionType2
            );
        } else if (listSkuTypePair == null || listSkuTypePair.size() == 0) {
            // An empty product list, for example when every resource id was blank, ends the flow
            // here with the two id lists in the debug text.
            flowInProgress = false;
            BillingCallbacks listener = this.listener;
            if (listener != null) {
                listener.onProductDetailsFailed(
                    null,
                    "Flow: queryInventory() \n" +
                            "> queryProductDetailsAsync()\n" +
                            "> Action_Type: " + actionType + " \n" +
                            "> Plan Type: " + flowType +
                            " \n" +
                            "> InAppProductList: " + inAppProductIds +
                            "\n" +
                            "> SubsProductList: " + subsProductIds +
                            "\n" +
                            "> Reason: List<QueryProductDetailsParams.Product> = NULL || 0"
                    , actionType
                );
            }
            hideProgressDialog();
        } else {
            // QueryProductDetailsParams rejects an empty list or products of mixed types
            // ("play_pass_subs" aside) by throwing IllegalArgumentException.
            QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(listSkuTypePair).build();
            BillingConnectionCallback callback = new BillingConnectionCallback(this, showProgress, actionType, flowType);
            // The library answers through the callback, also when it is disconnected or the
            // query is not supported.
            this.billingClient.queryProductDetailsAsync(productDetailsParams, callback);
        }
    }

    /**
     * Queries only in-app purchases here; flowInProgress is set before the connection check, so a
     * pending reconnect also blocks new queries until it succeeds or gives up.
     */
    public final void queryInAppPurchases(boolean showProgress, ActionType actionType) {
        if (flowInProgress) return;
        flowInProgress = true;

        if (showProgress) showProgressDialog();

        if (!isBillingClientConnected2()) {
            BillingRequestType actionType2 = BillingRequestType.QUERY_PURCHASE;
            retryBillingClient(
                showProgress,
                actionType2,
                actionType,
                "Flow: queryPurchases() \n" +
                        "> inAppQueryPurchases() " +
                        " \n> Action_Type: " + actionType +
                        " \n> RetryComeFrom: " + actionType2
            );
        } else {
            // The in-app answer goes to BillingConnectionCallback, which then queries the
            // subscriptions.
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    new BillingConnectionCallback(this, showProgress, actionType));
        }
    }

    /**
     * Schedules a reconnect when the client is null, DISCONNECTED or CLOSED, ending a closed
     * client first. A CONNECTING or CONNECTED client schedules nothing and leaves the delay
     * unchanged. Once the delay exceeds 4000 ms, it hides progress, clears flowInProgress and
     * reports through onBillingClientRetryFailed with the debug text.
     */
    public final void retryBillingClient(boolean showProgress, BillingRequestType actionType2, ActionType actionType, String debugInfo) {
        boolean retry = false;
        if (retryDelayMillis <= 4000L) {
            BillingClient client = billingClient;
            if (client != null && client.getConnectionState() != 0) {
                if (client.getConnectionState() == 3) {
                    // Clean the closed billing client
                    endConnection();
                    retry = true;
                }
            } else {
                retry = true;
            }
            if (retry) {
                Handler handler = retryHandler;
                if (handler != null) {
                    handler.postDelayed(
                        () -> startConnection(showProgress, actionType2, actionType)
                        , retryDelayMillis
                    );
                }
                // Doubling happens only when a retry is scheduled: 1000 becomes 2000, then 4000,
                // then 8000, which fails the next call.
                retryDelayMillis *= 2L;
            }
        } else {
            hideProgressDialog();

            flowInProgress = false;

            BillingCallbacks listener = this.listener;
            if (listener != null) {
                listener.onBillingClientRetryFailed(debugInfo, actionType2, actionType);
            }
        }
    }

    /**
     * Binds the manager to a new screen. Progress is hidden while activity still points to the old
     * screen, because hideProgressDialog uses that field, and only then are the fields replaced.
     */
    public final void setupManager(BillingCallbacks listener, Activity activity) {
        hideProgressDialog();
        this.progressDialog = null;
        this.flowInProgress = false;
        this.purchaseInProgress = false;
        this.retryDelayMillis = 1000L;
        this.listener = listener;
        this.activity = activity;
        // Fresh lists from StringUtils.createList replace any left from the previous screen, so
        // stale purchases are not acknowledged again.
        this.pendingPurchases = StringUtils.createList();
        this.skuHistoryA = StringUtils.createList();
        this.skuHistoryB = StringUtils.createList();
        this.purchaseHistory = StringUtils.createList();
    }

    /**
     * Binds the manager to a purchase screen (setupManager) and, on first use, takes the product
     * ids, plan types and texts from the app's resources and builds the product lists.
     */
    public final void initialize(BillingCallbacks listener, Activity activity) {
        setupManager(listener, activity);
        if (context == null) {
            // The application context outlives the activity, so the billing client does not hold a
            // finished screen.
            context = activity.getApplicationContext();
        }
        // Resources are read only on the first call; later screens reuse the ids, texts and
        // product lists.
        if (inAppProductIds == null) {
            appName = activity.getString(R.string.app_name);
            failureMessage = activity.getString(R.string.err_no_unable_to_connect);
            inAppPlanType = activity.getString(R.string.INAPP);
            subsPlanType = activity.getString(R.string.SUBS);
            defaultPlanType = activity.getString(R.string.BOTH);
            currentPlanType = activity.getString(R.string.APPLICATION_PURCHASE_TYPE);
            inAppSku = activity.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            subsSku1 = activity.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            subsSku2 = activity.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            subsSku3 = activity.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            subsSku4 = activity.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            Collections.addAll(subsSkuList1, activity.getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS));
            Collections.addAll(subsSkuList2, activity.getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS));
            Collections.addAll(subsSkuList3, activity.getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST));
            Collections.addAll(subsSkuList4, activity.getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST));
            dialogTitle = activity.getString(R.string.purchase_pending_title);
            dialogMessage = activity.getString(R.string.purchase_pending_msg);
            // The lists are created before building, because both build methods leave a null
            // target list untouched.
            inAppProductIds = StringUtils.createList();
            subsProductIds = StringUtils.createList();
            buildInAppProducts();
            buildSubsProducts();
        }
    }

    /**
     * Puts the single in-app id into inAppProductIds; a blank id leaves the list as it was, so the
     * product query later reports an empty list.
     */
    public final void buildInAppProducts() {
        List list = new ArrayList();
        if (inAppSku != null && !inAppSku.isEmpty()) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(inAppSku).setProductType("inapp").build());
        }
        if (inAppProductIds != null && list.size() > 0) {
            List list2 = inAppProductIds;
            synchronized(list2) {
                inAppProductIds.clear();
                inAppProductIds.addAll(list);
            }
        }
    }

    /**
     * Collects the four active subscription ids and then every non-blank id from the four inactive
     * arrays, all typed "subs" so one query never mixes product types. Duplicate ids are kept as
     * they are.
     */
    public final void buildSubsProducts() {
        List list = new ArrayList();
        if (subsSku1 != null && !subsSku1.isEmpty()) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(subsSku1).setProductType("subs").build());
        }
        if (subsSku2 != null && !subsSku2.isEmpty()) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(subsSku2).setProductType("subs").build());
        }
        if (subsSku3 != null && !subsSku3.isEmpty()) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(subsSku3).setProductType("subs").build());
        }
        if (subsSku4 != null && !subsSku4.isEmpty()) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(subsSku4).setProductType("subs").build());
        }
        if (subsSkuList1 != null && subsSkuList1.size() > 0) {
            Iterator iterator = subsSkuList1.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(value).setProductType("subs").build());
                }
            }
        }
        if (subsSkuList2 != null && subsSkuList2.size() > 0) {
            Iterator iterator = subsSkuList2.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(value).setProductType("subs").build());
                }
            }
        }
        if (subsSkuList3 != null && subsSkuList3.size() > 0) {
            Iterator iterator = subsSkuList3.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(value).setProductType("subs").build());
                }
            }
        }
        if (subsSkuList4 != null && subsSkuList4.size() > 0) {
            Iterator iterator = subsSkuList4.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(value).setProductType("subs").build());
                }
            }
        }

        // The target list is replaced only when at least one id was found.
        if (subsProductIds != null && list.size() > 0) {
            List list2 = subsProductIds;
            synchronized (list2) {
                subsProductIds.clear();
                subsProductIds.addAll(list);
            }
        }
    }

    /**
     * Shows a confirm dialog with the manage-subscriptions button and an empty second button, and
     * marks a flow as running while it is open; a dead activity only clears flowInProgress.
     */
    public final void showMultiPaymentDialog() {
        if (ShareUtils.isContextAlive(this.activity)) {
            this.flowInProgress = true;
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                this.activity.getString(R.string.multi_payment_dialog_title),
                this.activity.getString(R.string.multi_payment_dialog_msg),
                this.activity.getString(R.string.btn_manage_subs),
                ""
            );
            confirmDialog.listener = new ShapeSelectListener(this, 4);

            if (ShareUtils.isContextAlive(this.activity)) {
                Dialog dialog = confirmDialog.buildDialog(this.activity);
                if (dialog != null) dialog.show();
            }
        } else {
            this.flowInProgress = false;
        }
    }

    /**
     * Asks about a pending purchase with the resource title and message; the CompleteListener gets
     * the purchase to act on the user's choice.
     */
    public final void showPurchaseDialog(Purchase purchase) {
        flowInProgress = true;
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(dialogTitle, dialogMessage, "OK", "CANCEL");
        confirmDialog.listener = new CompleteListener(this, 6, purchase, false);
        if (isContextAlive(this.activity)) {
            Dialog dialog = confirmDialog.buildDialog(this.activity);
            if (dialog != null) dialog.show();
        }
    }

    /**
     * Runs on the UI thread because ProgressDialog may only be built and shown there; failures are
     * printed instead of thrown.
     */
    public final void showProgressDialog() {
        try {
            if (!isContextAlive(this.activity) || activity.isDestroyed() || activity.isFinishing()) return;
            // One non-cancelable "wait" dialog per activity, built on first use.
            activity.runOnUiThread(() -> {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(waitMessage);
                    progressDialog.setCancelable(false);
                }
                if (!progressDialog.isShowing() && isContextAlive(activity)) {
                    progressDialog.show();
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Acknowledges pendingPurchases[purchaseIndex]; an index past the end does nothing. Without a
     * connection or with a null entry it calls finishAcknowledgement, which moves to the next
     * purchase. A purchase with a null token throws IllegalArgumentException before any request is
     * sent.
     */
    public final void acknowledgeNextPurchase(ActionType actionType) {
        Object pendingPurchase = null;
        List pending = pendingPurchases;
        if (pending != null && purchaseIndex < pending.size()) {
            synchronized (pendingPurchases) {
                pendingPurchase = (Purchase) pendingPurchases.get(purchaseIndex);
            }

            if (isBillingClientConnected2() && pendingPurchase != null) {
                String purchaseToken = ((Purchase) pendingPurchase).getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    // The library answers every case (disconnected, empty token, not supported,
                    // timeout) through PurchaseResponseHandler.onAcknowledgePurchaseResponse.
                    this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                            new PurchaseResponseHandler(this, actionType));
                }
            } else {
                finishAcknowledgement(false, actionType);
            }
        }
    }

    /**
     * Advances the chain or ends it. With purchaseCount 3, indexes 0 and 1 move on to the next
     * purchase, and at index 2, where 2 >= 3 - 1, progress is hidden and the listener gets a copy
     * of the whole purchaseHistory, not only the acknowledged entries.
     */
    public final void finishAcknowledgement(boolean z, ActionType actionType) {
        if (this.purchaseIndex >= this.purchaseCount - 1) {
            hideProgressDialog();

            this.flowInProgress = false;

            if (this.purchaseHistory == null) {
                this.purchaseHistory = StringUtils.createList();
            }
            synchronized (purchaseHistory) {
                List list2 = Collections.synchronizedList(new ArrayList(purchaseHistory));
                BillingCallbacks billingCallbacks = listener;
                if (billingCallbacks != null) {
                    billingCallbacks.onQueryPurchasesResponse(list2, actionType);
                }
            }

            currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;
        } else {
            // Incremented before the recursive call so acknowledgeNextPurchase reads the next
            // entry; each step grows the stack by one call chain only when it runs synchronously.
            int index = this.purchaseIndex + 1;
            this.purchaseIndex = index;

            acknowledgeNextPurchase(actionType);
        }
    }
}
