/*
 * Integer resource ids for app-compat strings and one search menu title. Fields given a value at
 * their declaration are compile-time constants, so code that uses them copies the number. Fields
 * assigned in the static block are not constant expressions: every use reads the field at run
 * time, which first loads this class.
 */
package unnamed;

public abstract class StringResourceIds {
    /**
     * Constant expression: its value is copied into the code that reads it.
     */
    public static final int abc_action_bar_home_description = 2131951670;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131951672;
    public static final int abc_action_mode_done = 2131951673;
    public static final int abc_activity_chooser_view_see_all = 2131951674;
    public static final int abc_activitychooserview_choose_application = 2131951675;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131951688;
    public static final int abc_searchview_description_clear = 2131951689;
    public static final int abc_searchview_description_query = 2131951690;
    public static final int abc_searchview_description_search = 2131951691;
    public static final int abc_searchview_description_submit = 2131951692;
    public static final int abc_searchview_description_voice = 2131951693;
    public static final int abc_shareactionprovider_share_with = 2131951694;
    public static final int abc_shareactionprovider_share_with_application = 2131951695;
    public static final int abc_toolbar_collapse_description = 2131951696;
    public static final int search_menu_title = 2131952639;

    static {
        // The values assigned here exist only once this block has run when the class first loads.
        abc_action_bar_up_description = 2131951671;
        abc_capital_off = 2131951676;
        abc_capital_on = 2131951677;
        abc_menu_alt_shortcut_label = 2131951678;
        abc_menu_ctrl_shortcut_label = 2131951679;
        abc_menu_delete_shortcut_label = 2131951680;
        abc_menu_enter_shortcut_label = 2131951681;
        abc_menu_function_shortcut_label = 2131951682;
        abc_menu_meta_shortcut_label = 2131951683;
        abc_menu_shift_shortcut_label = 2131951684;
        abc_menu_space_shortcut_label = 2131951685;
        abc_menu_sym_shortcut_label = 2131951686;
        abc_prepend_shortcut_label = 2131951687;
    }
}
