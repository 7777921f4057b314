package unnamed;

public abstract class TagDefaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final CustomTabsLaunchable TAGS = CustomTabsLaunchable.of("nm", "r", "hd");
}
