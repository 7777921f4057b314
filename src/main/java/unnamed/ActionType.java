package unnamed;

/**
 * Why a billing query or purchase runs: a purchase flow, a restore, or an automatic sync.
 */
public enum ActionType {
    /**
     * Two purchase kinds, then a user restore and two automatic syncs.
     */
    PURCHASE_IN_APP,
    PURCHASE_SUBS,
    RESTORE,
    AUTO_SYNC,
    AUTO_SYNC_BY_PLAYSTORE
}
