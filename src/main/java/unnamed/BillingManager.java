package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgz;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.common.collect.ImmutableList;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BillingManager {
    public static BillingManager instance;

    public com.android.billingclient.api.a billingClient = null;

    public Context context;
    public Activity activity;
    public BillingCallbacks listener;

    public ProgressDialog progressDialog;
    public String waitMessage = "Please wait...";

    public String appName = "Video Effect Maker";
    public boolean flowInProgress = false;
    public boolean purchaseInProgress = false;

    public List productDetailsList = null;
    public List inAppProductIds = null;
    public List subsProductIds = null;
    public String inAppPlanType = "";
    public String subsPlanType = "";
    public String defaultPlanType = "";
    public String currentPlanType = "";
    public String failureMessage = "";
    public Boolean querySucceeded = Boolean.FALSE;
    public String dialogTitle = "";
    public String dialogMessage = "";

    public HashMap productDetailsMap = new HashMap<>();

    public String inAppSku = "";
    public String subsSku1 = "";
    public String subsSku2 = "";
    public String subsSku3 = "";
    public String subsSku4 = "";
    public final ArrayList subsSkuList1 = new ArrayList<>();
    public final ArrayList subsSkuList2 = new ArrayList<>();
    public final ArrayList subsSkuList3 = new ArrayList<>();
    public final ArrayList subsSkuList4 = new ArrayList<>();

    public long retryDelayMillis = 1000L;
    public final Handler retryHandler = new Handler();

    public List skuHistoryA = null;
    public List skuHistoryB = null;
    public List purchaseHistory = null;
    public BillingResult productDetailsResult = null;
    public BillingResult purchaseResult = null;

    public int purchaseCount = 0;
    public int purchaseIndex = 0;
    public List pendingPurchases = null;

    public BillingRequestType currentFlowType = BillingRequestType.NONE;
    public ActionType currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;

    /**
     * The instance is created lazily with no lock, so first use should happen on one thread.
     */
    public static BillingManager getInstance() {
        if (instance == null && instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Maps Play Billing response codes to messages; any other code gives "Unknown error".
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
     * A non-Activity context counts as alive; an Activity counts only while it is neither
     * finishing nor destroyed.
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
     * Returns true only when the connected client reports a zero response for the feature check;
     * it also logs the outcome. If not connected it schedules a reconnect and returns false.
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
        com.android.billingclient.api.a client = this.billingClient;
        BillingResult serviceResult;
        if (!client.a()) {
            serviceResult = BillingResults.serviceDisconnected;
            if (serviceResult.responseCode != 0) {
                client.j(BillingLogger.createLogPayload(2, 5, serviceResult));
            } else {
                client.k(BillingLogger.createSimpleLogPayload(5));
            }
        } else {
            serviceResult = BillingResults.defaultResult;
            // The client's i flag selects which supported result is used.
            if (client.i) {
                serviceResult = BillingResults.subsSupportedResult;
            } else {
                serviceResult = BillingResults.inAppSupportedResult;
            }
            int responseCode = serviceResult.responseCode;
            zzga logPayload = null;
            zzge zzgeBuilder = null;
            if (responseCode != 0) {
                int sourceId = BillingLogger.sourceId;
                try {
                    zzfz clientBuilder = zzga.zzy();
                    zzgg result = zzgk.zzy();

                    result.zzn(serviceResult.responseCode);
                    result.zzm(serviceResult.debugMessage);
                    result.zzo(9);

                    clientBuilder.zzl(result);
                    clientBuilder.zzn(5);

                    zzgz zzhbBuilder = zzhb.zzy();
                    zzhbBuilder.zzl(2);
                    clientBuilder.zzm((zzhb) zzhbBuilder.zzf());
                    logPayload = (zzga) clientBuilder.zzf();
                } catch (Exception e) {
                    zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                }
                client.j(logPayload);
            } else {
                int sourceId = BillingLogger.sourceId;
                try {
                    zzgd clientBuilder = zzge.zzy();
                    clientBuilder.zzm(5);

                    zzgz zzhbBuilder = zzhb.zzy();
                    zzhbBuilder.zzl(2);
                    clientBuilder.zzl((zzhb) zzhbBuilder.zzf());
                    zzgeBuilder = (zzge) clientBuilder.zzf();
                } catch (Exception e) {
                    zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                }
                client.k(zzgeBuilder);
            }
        }
        return serviceResult.responseCode == 0;
    }

    /**
     * Tears down the client: it unregisters the receivers, cuts off the connection callback,
     * unbinds and stops the executor. A null or not-connected client is left untouched.
     */
    public final void endConnection() {
        com.android.billingclient.api.a client = this.billingClient;
        if (client == null || !client.a()) return;

        client.k(BillingLogger.createSimpleLogPayload(12));
        try {
            if (client.d != null) {
                PurchaseReceiverHolder purchaseReceiverHolder = client.d;
                ReceiverRegistration receiver = purchaseReceiverHolder.purchaseReceiver;
                Context receiverContext = purchaseReceiverHolder.context;
                receiver.unregister(receiverContext);
                purchaseReceiverHolder.userChoiceReceiver.unregister(receiverContext);
            }
            if (client.h != null) {
                ServiceConnectionListener serviceConnection = client.h;
                Object lockObj = serviceConnection.lock;
                // The callback is cleared and disposed is set under the listener's lock, so a late
                // onServiceConnected cannot deliver to a finished flow.
                synchronized (lockObj) {
                    serviceConnection.callback = null;
                    serviceConnection.disposed = true;
                }
            }
            if (client.h != null && client.g != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executorService = client.w;
            if (executorService != null) {
                executorService.shutdownNow();
                client.w = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // The client is always marked CLOSED, even when cleanup throws, so it is never reused.
            client.a = 3;
        }
        // Dropping the reference makes the next startConnection build a new client.
        billingClient = null;
    }

    /**
     * Creates the client if needed and connects, then reports through BillingConnectionCallback.
     * It sets flowInProgress before anything else, so every outcome path must clear it.
     */
    public final void startConnection(boolean showProgress, BillingRequestType requestType, ActionType currentType) {
        flowInProgress = true;
        if (showProgress) {
            showProgressDialog();
        }
        // When the context is dead no client is built, and a null billingClient makes the
        // client.a() call below throw.
        if (billingClient == null && isContextAlive(context)) {
            PermissionErrorListener permissionErrorListener = new PermissionErrorListener(16);
            ResultCallback resultCallback = new ResultCallback(this, currentType);

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else {
                billingClient = new com.android.billingclient.api.a(permissionErrorListener, context, resultCallback);
            }
        }

        com.android.billingclient.api.a client = billingClient;
        BillingConnectionCallback callback = new BillingConnectionCallback(this, showProgress, requestType, currentType);

        BillingResult result;
        int logCode = 1;

        // Already connected: report success at once without binding again.
        if (client.a()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.k(BillingLogger.createSimpleLogPayload(6));
            callback.onResult(BillingResults.subsSupportedResult);
        } else if (client.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            result = BillingResults.alreadyConnecting;
            client.j(BillingLogger.createLogPayload(37, 6, result));
            callback.onResult(result);
        } else if (client.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = BillingResults.serviceDisconnected;
            client.j(BillingLogger.createLogPayload(38, 6, result));
            callback.onResult(result);
        } else {
            // Marks the client CONNECTING before binding so concurrent calls land in the branch
            // above.
            client.a = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            client.h = new ServiceConnectionListener(client, callback);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> resolveInfos = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);

            if (resolveInfos == null || resolveInfos.isEmpty()) {
                logCode = 41;
            } else {
                ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // Binds only to a service that is exported by the Play Store package and has a
                    // class name.
                    if (!"com.android.vending".equals(packageName) || className == null) {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        logCode = 40;
                    } else {
                        ComponentName componentName = new ComponentName(packageName, className);
                        Intent intent = new Intent(serviceIntent);
                        intent.setComponent(componentName);
                        intent.putExtra("playBillingLibraryVersion", client.b);
                        // On a successful bind the result arrives later through
                        // ServiceConnectionListener, so this returns without calling the callback.
                        if (client.e.bindService(intent, client.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                        logCode = 39;
                    }
                }
            }

            // Any failure to bind sets the state back to DISCONNECTED so a later retry can try
            // again. The log code records which step failed: 41 means no service was found, 40
            // means an invalid store, 39 means the bind was blocked. A resolved entry with a null
            // serviceInfo also ends up here with code 1.
            client.a = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            result = BillingResults.billingUnavailable;
            client.j(BillingLogger.createLogPayload(logCode, 6, result));
            callback.onResult(result);
        }
    }

    public final ArrayList getProductIdList() {
        ArrayList ids = new ArrayList<>();
        HashMap productDetailMap = productDetailsMap;
        if (productDetailMap != null && productDetailMap.size() > 0) {
            ids.addAll(productDetailsMap.keySet());
        }
        return ids;
    }

    public final String getConnectionStateName() {
        com.android.billingclient.api.a client = billingClient;
        if (client != null) {
            int state = client.a;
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

    public final void hideProgressDialog() {
        try {
            if (isContextAlive(activity) && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.runOnUiThread(new DialogRunnable(this, 1));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Launches the purchase flow for planId using cached ProductDetails. Every path that does not
     * launch clears flowInProgress, and all but one report onPurchaseFlowLaunchingFailed. When not
     * connected it only schedules a reconnect, with a retry type matched to the action.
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
            if ("subs".equals(itemType) && !getInstance().areSubscriptionsSupported2(actionType)) {
                flowInProgress = false;
                BillingCallbacks listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFlowLaunchingFailed("Subscriptions are not supported on your device yet. Sorry!", actionType);
                }
                return;
            }

            ProductDetails productDetails = null;
            // Product details must already be cached by queryProductDetails; an unknown planId
            // fails the launch.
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
                    switch (planType) {
                        case BASE_PLAN:
                            offerToken = DebugLog.log(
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
                            offerToken = DebugLog.log(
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

                    // An empty offer token from DebugLog.log, or a plan type other than the two
                    // handled, fails the launch with failureMessage.
                    if (!offerToken.isEmpty()) {
                        ProductDetailBuilder productDetailBuilder = new ProductDetailBuilder(4, false);
                        productDetailBuilder.productDetails = productDetails;
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            // Offer Details
                            productDetails.getOneTimePurchaseOfferDetails();

                            // Use the one-time offer token when it is set
                            String token = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                            if (token != null) {
                                productDetailBuilder.offerToken = token;
                            }
                        }

                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }

                        // The subscription offer token overrides any one-time token set just
                        // above.
                        productDetailBuilder.offerToken = offerToken;
                        zzaa.zzc((ProductDetails) productDetailBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                        if (((ProductDetails) productDetailBuilder.productDetails).subscriptionOfferDetails != null) {
                            zzaa.zzc((String) productDetailBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        ImmutableList productList = ImmutableList.of(new ProductParams(productDetailBuilder));

                        FlowParams finalParams;

                        // With no old SKU, or the same SKU, it is a plain purchase; otherwise the
                        // old purchase token is replaced.
                        if (oldSku.isEmpty() || oldSku.equals(planId)) {
                            // New subscription, nothing to replace
                            ParamsBuilder params = new ParamsBuilder(1);
                            UpdateParams updateParams = new UpdateParams();
                            updateParams.replacementMode = 0;
                            updateParams.enabled = true;
                            params.updateParams = updateParams;
                            params.productParams = new ArrayList<>(productList);
                            params.flag = true;

                            finalParams = params.build();
                        } else {
                            // Replace the existing subscription
                            ParamsBuilder params = new ParamsBuilder(1);
                            UpdateParams updateParams = new UpdateParams();
                            updateParams.replacementMode = 0;
                            updateParams.enabled = true;
                            params.updateParams = updateParams;
                            params.productParams = new ArrayList<>(productList);

                            // The external transaction id is always null, so these checks come
                            // down to oldToken being non-empty, and an empty oldToken throws.
                            boolean hasOldPurchase = !(TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null));
                            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                            if (hasOldPurchase && hasExternalTransactionId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            if (!hasOldPurchase && !hasExternalTransactionId) {
                                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                            }

                            // Old Purchase Information
                            OldPurchaseInfo oldPurchaseInfo = new OldPurchaseInfo();
                            oldPurchaseInfo.purchaseToken = oldToken;
                            oldPurchaseInfo.replacementMode = 1;
                            oldPurchaseInfo.originalTransactionId = null;

                            UpdateParams replacementParams = new UpdateParams();
                            replacementParams.oldPurchaseToken = (String) oldPurchaseInfo.purchaseToken;
                            replacementParams.replacementMode = oldPurchaseInfo.replacementMode;
                            replacementParams.originalExternalTransactionId = (String) oldPurchaseInfo.originalTransactionId;
                            params.updateParams = replacementParams;
                            params.flag = true;

                            finalParams = params.build();
                        }
                        // If the activity died before launch the lock is released, but the
                        // listener is not told.
                        if (isContextAlive(activity)) {
                            this.purchaseInProgress = true;
                            this.currentActionType = actionType;
                            this.billingClient.b(activity, finalParams);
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
                } else if (productDetails.getOneTimePurchaseOfferDetails() != null
                        && productDetails.getOneTimePurchaseOfferDetails().offerToken != null) {
                    ProductDetailBuilder productDetailBuilder = new ProductDetailBuilder(4, false);
                    productDetailBuilder.productDetails = productDetails;
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        // Offer Details
                        productDetails.getOneTimePurchaseOfferDetails();

                        // Use the one-time offer token when it is set
                        String token = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                        if (token != null) {
                            productDetailBuilder.offerToken = token;
                        }
                    }

                    zzaa.zzc((ProductDetails) productDetailBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (((ProductDetails) productDetailBuilder.productDetails).subscriptionOfferDetails != null) {
                        zzaa.zzc((String) productDetailBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }

                    ImmutableList immutableList = ImmutableList.of(new ProductParams(productDetailBuilder));

                    ParamsBuilder flowParamsBuilder = new ParamsBuilder(1);
                    UpdateParams flowParams = new UpdateParams();
                    flowParams.replacementMode = 0;
                    flowParams.enabled = true;
                    flowParamsBuilder.updateParams = flowParams;
                    flowParamsBuilder.productParams = new ArrayList<>(immutableList);

                    FlowParams finalParams = flowParamsBuilder.build();

                    if (isContextAlive(activity)) {
                        this.purchaseInProgress = true;
                        this.billingClient.b(activity, finalParams);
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
     * Connected means a client exists in state 2; the states run from 0 (disconnected) to 3
     * (closed), as getConnectionStateName shows.
     */
    public final boolean isBillingClientConnected2() {
        com.android.billingclient.api.a client = billingClient;
        return client != null && (client != null ? client.a : -1) == 2;
    }

    public final boolean isDefaultPlan() {
        return currentPlanType.equals(defaultPlanType);
    }

    /**
     * Gathers purchases from purchaseHistory that are in state 1 and not yet acknowledged, then
     * acknowledges them in order. When none are found it reports the history at once. Exceptions
     * are swallowed, so a failure here can leave flowInProgress set.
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

            purchaseCount = 0;
            purchaseIndex = 0;

            List list2 = purchaseHistory;
            // An empty or missing history skips acknowledgement and reports an empty copy.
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
                    // A missing "acknowledged" field counts as acknowledged, so such purchases are
                    // skipped.
                    if (purchaseHistory.get(n2) == null || ((Purchase) purchaseHistory.get(n2)).b() != 1 || ((Purchase) purchaseHistory.get(n2)).c.optBoolean("acknowledged", true)) {
                    } else {
                        ((Purchase) purchaseHistory.get(n2)).c.optBoolean("acknowledged", true);
                        pendingPurchases.add((Purchase) purchaseHistory.get(n2));
                    }
                    n = n2 + 1;
                }
            }
            // purchaseCount fixes how long the acknowledge walk runs; finishAcknowledgement
            // compares purchaseIndex against it.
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
     * Merges the two query results, the first list followed by the second, and keeps only the
     * halves whose response code is 0. If both fail it reports the first result's code, or -100
     * when both results are null.
     */
    public final void handleQueryPurchasesResults(BillingResult result1, List list1, BillingResult result2, List list2, ActionType actionType) {
        if (result1 != null && result2 != null && result1.responseCode == 0 && result2.responseCode == 0) {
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
        if (result1 != null && result1.responseCode == 0) {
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
        if (result2 != null && result2.responseCode == 0) {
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

        hideProgressDialog();
        flowInProgress = false;
        BillingCallbacks listener = this.listener;
        if (listener != null) {
            if (result1 != null) {
                int responseCode = result1.responseCode;
                listener.onQueryPurchasesFailed(responseCode, getBillingErrorMessage(responseCode), 1, actionType);
            } else if (result2 != null) {
                int responseCode = result2.responseCode;
                listener.onQueryPurchasesFailed(responseCode, getBillingErrorMessage(responseCode), 1, actionType);
            } else {
                listener.onQueryPurchasesFailed(-100, "Both result getting null !!", 1, actionType);
            }
        }
    }

    /**
     * Serves cached details without a query when the map and list are the same size. Otherwise it
     * queries only when no other flow holds the lock.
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
        // The plan type picks the product set; a type that matches none of the three sends no
        // query, and flowInProgress stays set.
        if (currentPlanType.equals(inAppPlanType)) {
            queryProductDetailsAsync2(showProgress, "inapp", inAppProductIds, actionType);
        } else if (currentPlanType.equals(subsPlanType)) {
            queryProductDetailsAsync2(showProgress, "subs", subsProductIds, actionType);
        } else if (isDefaultPlan()) {
            querySucceeded = Boolean.FALSE;
            queryProductDetailsAsync2(showProgress, "inapp", inAppProductIds, actionType);
        }
    }

    /**
     * Queries details for a product list of one type; "play_pass_subs" entries are not counted
     * when checking for mixed types. An empty list is reported to the listener, so the exception
     * below is never reached from here.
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
            DialogCancelListener paramsBuilder = new DialogCancelListener(10);
            List productList = listSkuTypePair;

            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet skuTypes = new HashSet<>();
            Iterator iterator = productList.iterator();
            while (iterator.hasNext()) {
                StringPair product = (StringPair) iterator.next();

                Object skuType = product.second;
                if (!"play_pass_subs".equals(skuType)) {
                    skuTypes.add(product.second);
                }
            }
            if (skuTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            } else {
                paramsBuilder.productList = zzai.zzj(listSkuTypePair);
                DialogClickListener2 productDetailsParams = new DialogClickListener2(paramsBuilder);
                com.android.billingclient.api.a billingClient = this.billingClient;
                BillingConnectionCallback callback = new BillingConnectionCallback(this, showProgress, actionType, flowType);

                if (!billingClient.a()) {
                    BillingResult bResult = BillingResults.serviceDisconnected;
                    billingClient.j(BillingLogger.createLogPayload(2, 7, bResult));
                    callback.onResultWithList(bResult, new ArrayList<>());
                } else if (!billingClient.q) {
                    zzb.zzk("BillingClient", "Querying product details is not supported.");
                    BillingResult bResult = BillingResults.productDetailsNotSupported;
                    billingClient.j(BillingLogger.createLogPayload(20, 7, bResult));
                    callback.onResultWithList(bResult, new ArrayList<>());
                } else if (billingClient.i(
                        new ProductQueryTask(billingClient, productDetailsParams, callback, 0),
                        30000L,
                        new TimeoutTask(billingClient, 9, callback, false),
                        billingClient.e()
                ) == null) {
                    BillingResult bResult = billingClient.g();
                    billingClient.j(BillingLogger.createLogPayload(25, 7, bResult));
                    callback.onResultWithList(bResult, new ArrayList<>());
                }
            }
        }
    }

    /**
     * Guarded by flowInProgress: a second call while a flow runs is dropped silently.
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
            com.android.billingclient.api.a billingClient = this.billingClient;
            PickerCallback callback = new PickerCallback(7);
            callback.productType = "inapp";

            billingClient.c(new InfoDialogCallback(callback), new ParamsBuilder(this, showProgress, actionType));
        }
    }

    /**
     * Retries with exponential backoff: delays of 1000, 2000 and 4000 ms are tried, and after the
     * doubling to 8000 the next call gives up and tells the listener. setupManager resets the
     * delay to 1000.
     */
    public final void retryBillingClient(boolean showProgress, BillingRequestType actionType2, ActionType actionType, String debugInfo) {
        boolean retry = false;
        if (retryDelayMillis <= 4000L) {
            com.android.billingclient.api.a client = billingClient;
            // A client that is CONNECTING (1) or CONNECTED (2) is left alone with no retry
            // scheduled, so only a null, DISCONNECTED (0) or CLOSED (3) client starts a new
            // attempt.
            if (client != null && client.a != 0) {
                // A CLOSED client can't be reused; endConnection sets billingClient to null so the
                // retry builds a new one.
                if (client.a == 3) {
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
                        new RetryRunnable(this, showProgress, actionType2, actionType)
                        , retryDelayMillis
                    );
                }
                // The delay doubles only when a retry was actually posted.
                retryDelayMillis *= 2L;
            }
        } else {
            // Once retries are used up the flow lock is released so later requests are not blocked
            // by flowInProgress.
            hideProgressDialog();

            flowInProgress = false;

            BillingCallbacks listener = this.listener;
            if (listener != null) {
                listener.onBillingClientRetryFailed(debugInfo, actionType2, actionType);
            }
        }
    }

    /**
     * Resets the per-screen state and the backoff, and replaces the purchase lists with new ones.
     * A progress dialog still showing is only hidden if its activity is alive.
     */
    public final void setupManager(BillingCallbacks listener, Activity activity) {
        hideProgressDialog();
        this.progressDialog = null;
        this.flowInProgress = false;
        this.purchaseInProgress = false;
        this.retryDelayMillis = 1000L;
        this.listener = listener;
        this.activity = activity;
        this.pendingPurchases = StringUtils.createList();
        this.skuHistoryA = StringUtils.createList();
        this.skuHistoryB = StringUtils.createList();
        this.purchaseHistory = StringUtils.createList();
    }

    /**
     * Replaces inAppProductIds only when a SKU is set and the list exists; otherwise the old
     * contents stay.
     */
    public final void buildInAppProducts() {
        List list = new ArrayList();
        if (inAppSku != null && !inAppSku.isEmpty()) {
            PairHolder pairHolder = new PairHolder();
            pairHolder.value = inAppSku;
            pairHolder.skuType = "inapp";
            list.add(pairHolder.build());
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
     * Collects the four single subscription SKUs and then the four lists, skipping empty entries.
     * Duplicates are kept, and the target list is left unchanged when nothing is collected.
     */
    public final void buildSubsProducts() {
        List list = new ArrayList();
        if (subsSku1 != null && !subsSku1.isEmpty()) {
            PairHolder pairHolder = new PairHolder();
            pairHolder.value = subsSku1;
            pairHolder.skuType = "subs";
            list.add(pairHolder.build());
        }
        if (subsSku2 != null && !subsSku2.isEmpty()) {
            PairHolder pairHolder = new PairHolder();
            pairHolder.value = subsSku2;
            pairHolder.skuType = "subs";
            list.add(pairHolder.build());
        }
        if (subsSku3 != null && !subsSku3.isEmpty()) {
            PairHolder pairHolder = new PairHolder();
            pairHolder.value = subsSku3;
            pairHolder.skuType = "subs";
            list.add(pairHolder.build());
        }
        if (subsSku4 != null && !subsSku4.isEmpty()) {
            PairHolder pairHolder = new PairHolder();
            pairHolder.value = subsSku4;
            pairHolder.skuType = "subs";
            list.add(pairHolder.build());
        }
        if (subsSkuList1 != null && subsSkuList1.size() > 0) {
            Iterator iterator = subsSkuList1.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    PairHolder pairHolder = new PairHolder();
                    pairHolder.value = value;
                    pairHolder.skuType = "subs";
                    list.add(pairHolder.build());
                }
            }
        }
        if (subsSkuList2 != null && subsSkuList2.size() > 0) {
            Iterator iterator = subsSkuList2.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    PairHolder pairHolder = new PairHolder();
                    pairHolder.value = value;
                    pairHolder.skuType = "subs";
                    list.add(pairHolder.build());
                }
            }
        }
        if (subsSkuList3 != null && subsSkuList3.size() > 0) {
            Iterator iterator = subsSkuList3.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    PairHolder pairHolder = new PairHolder();
                    pairHolder.value = value;
                    pairHolder.skuType = "subs";
                    list.add(pairHolder.build());
                }
            }
        }
        if (subsSkuList4 != null && subsSkuList4.size() > 0) {
            Iterator iterator = subsSkuList4.iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                if (value != null && !value.isEmpty()) {
                    PairHolder pairHolder = new PairHolder();
                    pairHolder.value = value;
                    pairHolder.skuType = "subs";
                    list.add(pairHolder.build());
                }
            }
        }

        if (subsProductIds != null && list.size() > 0) {
            List list2 = subsProductIds;
            synchronized (list2) {
                subsProductIds.clear();
                subsProductIds.addAll(list);
            }
        }
    }

    /**
     * Keeps flowInProgress set while the dialog is shown; the click listener must clear it.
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
     * flowInProgress is set even when the activity is dead and no dialog appears.
     */
    public final void showPurchaseDialog(Purchase purchase) {
        flowInProgress = true;
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(dialogTitle, dialogMessage, "OK", "CANCEL");
        confirmDialog.listener = new ProductDetailBuilder(this, 6, purchase, false);
        if (isContextAlive(this.activity)) {
            Dialog dialog = confirmDialog.buildDialog(this.activity);
            if (dialog != null) dialog.show();
        }
    }

    public final void showProgressDialog() {
        try {
            if (!isContextAlive(this.activity) || activity.isDestroyed() || activity.isFinishing()) return;
            activity.runOnUiThread(new DialogRunnable(this, 0));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Acknowledges the purchase at purchaseIndex; the result callback is expected to call
     * finishAcknowledgement so the next index is handled. If purchaseIndex is already past the end
     * of the list nothing happens and no callback fires.
     */
    public final void acknowledgeNextPurchase(ActionType actionType) {
        Object pendingPurchase = null;
        List pending = pendingPurchases;
        // The size check runs outside the lock, so the list must not shrink between this check and
        // the get below.
        if (pending != null && purchaseIndex < pending.size()) {
            synchronized (pendingPurchases) {
                pendingPurchase = (Purchase) pendingPurchases.get(purchaseIndex);
            }

            // A dropped connection or a null entry skips the acknowledge call but still advances
            // the walk, so one bad entry does not stop the batch.
            if (isBillingClientConnected2() && pendingPurchase != null) {
                String purchaseToken = ((Purchase) pendingPurchase).d();
                // A purchase with no token aborts the whole walk with an exception rather than
                // being skipped.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    PurchaseTokenHolder purchaseTokenHolder = new PurchaseTokenHolder();
                    purchaseTokenHolder.token = purchaseToken;
                    ResultCallback resultCallback = new ResultCallback(this, actionType);

                    if (isBillingClientConnected2()) {
                        com.android.billingclient.api.a billingClient = this.billingClient;
                        if (billingClient != null) {
                            BillingResult result;
                            // Each failure branch passes its result straight to the callback, so
                            // every path except a successful submit reports back at once.
                            if (!billingClient.a()) {
                                result = BillingResults.serviceDisconnected;
                                billingClient.j(BillingLogger.createLogPayload(2, 3, result));
                                resultCallback.onResult(result);
                            } else if (TextUtils.isEmpty(purchaseTokenHolder.token)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                result = BillingResults.invalidPurchaseToken;
                                billingClient.j(BillingLogger.createLogPayload(26, 3, result));
                                resultCallback.onResult(result);
                            } else if (!billingClient.l) {
                                result = BillingResults.acknowledgeNotSupported;
                                billingClient.j(BillingLogger.createLogPayload(27, 3, result));
                                resultCallback.onResult(result);
                            } else if (billingClient.i(
                                    new ProductQueryTask(billingClient, purchaseTokenHolder, resultCallback, 3),
                                    30000L,
                                    new TimeoutTask(billingClient, 11, resultCallback, false),
                                    billingClient.e()
                            ) == null) {
                                result = billingClient.g();
                                billingClient.j(BillingLogger.createLogPayload(25, 3, result));
                                resultCallback.onResult(result);
                            }
                        }
                    }
                }
            } else {
                finishAcknowledgement(false, actionType);
            }
        }
    }

    /**
     * Advances through pendingPurchases one at a time; when purchaseIndex reaches purchaseCount -
     * 1 the batch is done and the full purchaseHistory is reported. With purchaseCount 3, indexes
     * 0, 1 and 2 are visited, and at index 2 the walk stops. The boolean argument is not read
     * here.
     */
    public final void finishAcknowledgement(boolean z, ActionType actionType) {
        // With purchaseCount 0 this test is 0 >= -1, so an empty batch ends at once instead of
        // reading past the list.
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
            int index = this.purchaseIndex + 1;
            this.purchaseIndex = index;

            acknowledgeNextPurchase(actionType);
        }
    }
}
