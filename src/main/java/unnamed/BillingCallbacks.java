package unnamed;

import java.util.List;

/**
 * Each callback receives the ActionType of the request that triggered it, so one listener can
 * serve several flows.
 */
public interface BillingCallbacks {
    void onBillingClientRetryFailed(String str, BillingRequestType billingRequestType, ActionType actionType);

    void onProductDetailsFailed(BillingResult billingResult, String str, ActionType actionType);

    void onProductDetailsResponse(List list, ActionType actionType, boolean isSubscription);

    void onPurchaseFlowLaunchingFailed(String str, ActionType actionType);

    void onQueryPurchasesFailed(int responseCode, String debugMessage, int numPurchases, ActionType actionType);

    void onQueryPurchasesResponse(List list, ActionType actionType);
}
