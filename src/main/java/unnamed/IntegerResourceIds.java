/*
 * Holds two integer resource id constants named after action bar settings.
 */
package unnamed;

public abstract class IntegerResourceIds {
   public static final int abc_action_bar_embed_tabs = 2131034112;
   public static final int abc_config_actionMenuItemAllCaps = 2131034113;
}
