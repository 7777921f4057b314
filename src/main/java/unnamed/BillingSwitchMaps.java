/*
 * Lookup tables that turn enum constants into fixed case numbers for switch statements, one table
 * for PlanType and one for BillingRequestType. Each slot is indexed by the constant's ordinal and
 * holds a 1-based case number, and unlisted slots stay 0. Each assignment sits in its own
 * NoSuchFieldError catch, so a missing constant leaves its slot at 0 and does not stop the other
 * assignments.
 */
package unnamed;

public abstract class BillingSwitchMaps {
    /**
     * BASE_PLAN maps to 1 and OFFER_PLAN to 2, and the array length follows PlanType.values().
     */
    public static final int[] $SwitchMap$unnamed$SubscriptionPlanType = new int[PlanType.values().length];
    public static final int[] $SwitchMap$unnamed$BillingOperation;

    static {
        try {
            $SwitchMap$unnamed$SubscriptionPlanType[PlanType.BASE_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SubscriptionPlanType[PlanType.OFFER_PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Sized from BillingRequestType.values(); the four listed operations take cases 1 to 4 in
        // the order written.
        $SwitchMap$unnamed$BillingOperation = new int[BillingRequestType.values().length];
        try {
            $SwitchMap$unnamed$BillingOperation[BillingRequestType.QUERY_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingOperation[BillingRequestType.QUERY_PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingOperation[BillingRequestType.PURCHASE_FLOW_IN_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingOperation[BillingRequestType.PURCHASE_FLOW_SUBS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
