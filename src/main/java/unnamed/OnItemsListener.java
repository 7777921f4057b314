/*
 * Callback that receives a billing result together with an untyped list of items.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface OnItemsListener {
    void onItemsReady(final BillingResult billingResponse, final List list);
}
