package unnamed;

import java.util.List;

/**
 * Callback given a billing response together with an untyped list.
 */
public interface OnItemsListener {
    void onItemsReady(final BillingResponse billingResponse, final List list);
}
