package unnamed;

/**
 * The host's hook for the shape-crop screens (AppState.analyticsEvent): told when a locked shape
 * is tapped and when a menu option is to be opened by the host.
 */
public interface AnalyticsEvent {
    /**
     * No arguments: the host is not told which shape or option.
     */
    void onItemClick();

    void onMenuAction();
}
