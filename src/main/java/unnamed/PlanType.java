package unnamed;

/**
 * Kind of plan a purchase flow buys: a one-time product, a subscription's base plan or one of its
 * offers.
 */
public enum PlanType {
    /**
     * ONE_TIME stands alone. BASE_PLAN and OFFER_PLAN belong to a subscription.
     */
    ONE_TIME,
    BASE_PLAN,
    OFFER_PLAN
}
