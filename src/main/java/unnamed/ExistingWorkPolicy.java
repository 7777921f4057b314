package unnamed;

/**
 * Declaration order fixes the ordinals; add new constants at the end if ordinals are stored.
 */
public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
