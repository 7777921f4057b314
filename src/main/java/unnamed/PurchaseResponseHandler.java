/*
 * Receives billing library callbacks for one BillingManager, tagged with the ActionType that
 * started the request. A successful purchase update replaces the manager's purchaseHistory and
 * passes currentActionType to processQueryPurchases. A failed one clears the flow flags and
 * notifies the manager's listener. Acknowledgement results go to finishAcknowledgement, and
 * failures are also recorded through Crashlytics.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public final class PurchaseResponseHandler implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final BillingManager billingManager;
    public final ActionType source;

    public PurchaseResponseHandler(BillingManager billingManager, ActionType source) {
        this.billingManager = billingManager;
        this.source = source;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is BillingResponseCode.OK; a null purchase list is handled as a failure.
        if (responseCode == 0 && purchases != null) {
            if (this.billingManager.purchaseInProgress) {
                this.billingManager.purchaseInProgress = false;
                this.billingManager.showProgressDialog();
            }
            if (this.billingManager.purchaseHistory == null) {
                this.billingManager.purchaseHistory = StringUtils.createPurchaseList();
            }
            BillingManager billingManager = this.billingManager;
            List list = billingManager.purchaseHistory;
            if (list != null) {
                // clear and addAll run under the list's lock, so other code synchronizing on the
                // same list never sees it half replaced.
                synchronized (list) {
                    this.billingManager.purchaseHistory.clear();
                    this.billingManager.purchaseHistory.addAll(purchases);
                }
            }
            BillingManager billingManager2 = this.billingManager;
            billingManager2.processQueryPurchases(billingManager2.currentActionType);
        } else {
            BillingManager billingManager3 = this.billingManager;
            billingManager3.flowInProgress = false;
            // Code 1 is USER_CANCELED. A cancel during a purchase flow reports
            // onPurchaseFlowLaunchingFailed with an empty message. Any other failure reports
            // onQueryPurchasesFailed with the code and its message.
            if (!billingManager3.purchaseInProgress || responseCode != 1) {
                BillingCallbacks billingCallbacks = this.billingManager.listener;
                if (billingCallbacks != null) {
                    billingCallbacks.onQueryPurchasesFailed(responseCode, BillingManager.getBillingErrorMessage(responseCode), 0, this.billingManager.currentActionType);
                }
            } else if (billingManager3.listener != null) {
                this.billingManager.listener.onPurchaseFlowLaunchingFailed("", this.source);
            }
            // After any failure the state resets to AUTO_SYNC_BY_PLAYSTORE, so later purchase
            // processing is tagged with that action type.
            this.billingManager.purchaseInProgress = false;
            this.billingManager.currentActionType = ActionType.AUTO_SYNC_BY_PLAYSTORE;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String str = billingResult.getDebugMessage();
        int responseCode = billingResult.getResponseCode();
        ActionType actionType = this.source;
        if (responseCode == 0) {
            this.billingManager.finishAcknowledgement(true, actionType);
            return;
        }
        // A non-OK result still finishes the acknowledgement, with false, before the error report
        // is built.
        this.billingManager.finishAcknowledgement(false, actionType);
        String aboutApp = ShareUtils.buildErrorReport("InAppBilling", "handlePurchase()", "onAcknowledgePurchaseResponse", BillingManager.getBillingErrorMessage(responseCode), responseCode, this.billingManager.appName, "This error will come when Acknowledge Purchase is fail.");
        if (FirebaseCrashlytics.getInstance() != null) {
            StringUtils.recordError(aboutApp, FirebaseCrashlytics.getInstance());
        }
    }
}
