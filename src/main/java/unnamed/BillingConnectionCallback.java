/*
 * Serves as the listener for three Play Billing calls made by BillingManager, carrying each
 * request's progress flag, request type, action type and plan type into the answer. On connection
 * it resets the manager's retry delay and flow flag and, by request type, reruns the purchases or
 * product-details query. Setup failures and disconnects go back to retryBillingClient. Product
 * details are merged into the manager's map and list, and an in-app purchases answer is stored
 * before the subscriptions query is chained through a CompleteListener.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BillingManager's answers from Play Billing: the connection result (which resumes the request
 * that needed it), the product details of one product type and the in-app purchases query.
 */
public final class BillingConnectionCallback implements BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {
    public final BillingManager manager;
    public final boolean showProgress;
    public final BillingRequestType requestType;
    public final ActionType actionType;
    /**
     * Plan type of a product-details query; it is empty for the other constructors, so the in-app
     * chaining test in onProductDetailsResponse cannot match.
     */
    public final String flowType;

    public BillingConnectionCallback(BillingManager manager, boolean showProgress, BillingRequestType requestType, ActionType actionType) {
        this.manager = manager;
        this.showProgress = showProgress;
        this.requestType = requestType;
        this.actionType = actionType;
        this.flowType = "";
    }

    public BillingConnectionCallback(BillingManager manager, boolean showProgress, ActionType actionType, String flowType) {
        this.manager = manager;
        this.showProgress = showProgress;
        // This constructor serves product-details queries, so its request type is fixed to
        // QUERY_INVENTORY.
        this.requestType = BillingRequestType.QUERY_INVENTORY;
        this.actionType = actionType;
        this.flowType = flowType;
    }

    public BillingConnectionCallback(BillingManager manager, boolean showProgress, ActionType actionType) {
        // Without a request type, the callback belongs to a purchases query.
        this(manager, showProgress, BillingRequestType.QUERY_PURCHASE, actionType);
    }

    /** Connected: the flow lock is released and the request that waited runs; else a retry. */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; any other code goes to retryBillingClient with a trace of
        // the flow and the response code.
        if (billingResult.getResponseCode() != 0) {
            manager.retryBillingClient(showProgress, requestType, actionType, "Flow: startConnection() \n> onBillingSetupFinished() \n> Response_Code: "
                    + billingResult.getResponseCode() + " \n> RetryComeFrom: " + requestType + "\n");
            return;
        }
        // A successful connection resets the retry delay to 1000 ms for the next failure.
        manager.retryDelayMillis = 1000L;
        // The flow flag is cleared and the dialog hidden before the follow-up query is dispatched.
        manager.flowInProgress = false;
        manager.hideProgressDialog();
        // The switch map turns the enum ordinal into cases: case 2 reruns the purchases query,
        // cases 1, 3 and 4 the details query, and any other case does nothing.
        switch (BillingSwitchMaps.$SwitchMap$unnamed$BillingOperation[requestType.ordinal()]) {
            case 2:
                manager.queryInAppPurchases(showProgress, actionType);
                break;
            case 1:
            case 3:
            case 4:
                // A purchase flow that had no connection needs the product details first; the
                // user taps the plan again once they are shown.
                manager.queryProductDetails(showProgress, actionType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Retries with showProgress false whatever the original request asked.
        manager.retryBillingClient(false, requestType, actionType, "Flow: onBillingServiceDisconnected() \n> RetryComeFrom: " + requestType + "\n");
    }

    /**
     * Caches the details by product id. With the default plan type ("both") the in-app answer is
     * followed by the subscriptions query before the listener hears of the whole list.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        BillingManager manager = this.manager;
        // On failure the flow ends and the listener gets the code and debug message; nothing from
        // this answer is cached.
        if (billingResult.getResponseCode() != 0) {
            manager.flowInProgress = false;
            manager.hideProgressDialog();
            if (manager.listener != null) {
                manager.listener.onProductDetailsFailed(billingResult, "Flow: queryInventory() \n> onProductDetailsResponse() \n> Plan Type: "
                        + flowType + " \n> Response_Code: " + billingResult.getResponseCode() + " \n> Debug_Message: " + billingResult.getDebugMessage() + "\n", actionType);
            }
            return;
        }
        synchronized (manager.productDetailsList) {
            for (ProductDetails details : list) {
                // The map and list are updated under one lock. For ids a, b, then b again, the map
                // and list both hold 2 entries; the map keeps the newest b while the list keeps
                // the first b object.
                if (manager.productDetailsMap.put(details.getProductId(), details) == null) {
                    manager.productDetailsList.add(details);
                }
            }
        }
        // querySucceeded acts as a once-flag here: the first in-app answer under the default plan
        // sets it and chains the subs query. The subs answer and any later in-app answer fall
        // through.
        if ("inapp".equals(flowType) && manager.isDefaultPlan() && !manager.querySucceeded) {
            manager.querySucceeded = Boolean.TRUE;
            manager.queryProductDetailsAsync2(showProgress, "subs", manager.subsProductIds, actionType);
            return;
        }
        // Reached after a subs answer, a non-default plan or a repeat in-app answer; only then
        // does the flow end.
        manager.flowInProgress = false;
        manager.hideProgressDialog();
        if (manager.listener != null) {
            List copy;
            synchronized (manager.productDetailsList) {
                // The listener gets a synchronized copy, so later additions to the manager's list
                // don't change what it holds.
                copy = Collections.synchronizedList(new ArrayList(manager.productDetailsList));
            }
            manager.listener.onProductDetailsResponse(copy, actionType, showProgress);
        }
    }

    /** In-app purchases: kept as the first result, then the subscriptions are queried. */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        BillingManager manager = this.manager;
        // The in-app answer's result is stored on the manager even when it failed.
        manager.productDetailsResult = billingResult;
        if (manager.skuHistoryA == null) {
            manager.skuHistoryA = StringUtils.createList();
        }
        synchronized (manager.skuHistoryA) {
            // Cleared on every answer, so a failed or null answer leaves an empty list rather than
            // earlier purchases.
            manager.skuHistoryA.clear();
            if (billingResult.getResponseCode() == 0 && list != null) {
                manager.skuHistoryA.addAll(list);
            }
        }
        // The subscriptions answer goes to a CompleteListener tagged 30, with the same action type
        // and manager.
        CompleteListener subsListener = new CompleteListener(30, actionType, manager);
        if (manager.isBillingClientConnected2()) {
            manager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), subsListener::onItemsReady);
        } else {
            // Without a connection, the subs step is still called, with response code -1
            // (SERVICE_DISCONNECTED) and a null list.
            subsListener.onItemsReady(BillingResult.newBuilder().setResponseCode(-1).build(), null);
        }
    }
}
