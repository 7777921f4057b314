/*
 * Callback contract for reporting billing outcomes. Product detail lookups and purchase queries
 * each report success or failure. Purchase flow launches report only failure, and a failed client
 * retry has its own method. Every method carries the ActionType of the request that caused it.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingCallbacks {
    void onBillingClientRetryFailed(String str, BillingRequestType billingRequestType, ActionType actionType);

    void onProductDetailsFailed(BillingResult billingResult, String str, ActionType actionType);

    void onProductDetailsResponse(List<ProductDetails> list, ActionType actionType, boolean isSubscription);

    void onPurchaseFlowLaunchingFailed(String str, ActionType actionType);

    void onQueryPurchasesFailed(int responseCode, String debugMessage, int numPurchases, ActionType actionType);

    void onQueryPurchasesResponse(List<Purchase> list, ActionType actionType);
}
