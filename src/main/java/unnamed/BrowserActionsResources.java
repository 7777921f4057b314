/*
 * Holds two integer constants named for browser-actions context menu dimensions.
 */
package unnamed;

public abstract class BrowserActionsResources
{
    public static final int browser_actions_context_menu_max_width = 2131165936;
    public static final int browser_actions_context_menu_min_padding = 2131165937;
}
