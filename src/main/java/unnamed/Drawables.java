/*
 * Gives each name a fixed int value so other code can use the name instead of the number, and
 * computes nothing beyond the one-time assignments in the static block. The class is abstract and
 * declares only static final fields, so it acts as a namespace that is never instantiated. Most
 * fields get their value in the declaration and are compile-time constants. Eleven fields are
 * blank finals that the static block assigns when the class is initialized. Read in declaration
 * order, with each static-block value placed at its field, every value is larger than the one
 * before, so no two names share a number.
 */
package unnamed;

/**
 * Abstract and without instance members, so the fields are reached only statically, as
 * Drawables.name. A subclass could be declared, but it would add nothing beyond these same static
 * fields.
 */
public abstract class Drawables
{
    /**
     * This field and every other field with a literal initializer is a constant variable. The Java
     * compiler copies its number into each class that reads it, so changing a value here has no
     * effect on callers that are already compiled until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

    /**
     * The first run rises by exactly one per field. The value of a field minus 2131230761 equals
     * its position in the run, counting from zero; for example, 2131230762 - 2131230761 = 1 here.
     */
    public static final int abc_action_bar_item_background_material = 2131230762;

    public static final int abc_btn_borderless_material = 2131230763;

    public static final int abc_btn_check_material = 2131230764;

    /**
     * Each name with an _anim suffix takes the number right after its non-animated counterpart:
     * 2131230764 becomes 2131230765 here, and 2131230770 becomes 2131230771 for the radio pair
     * further down.
     */
    public static final int abc_btn_check_material_anim = 2131230765;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

    public static final int abc_btn_colored_material = 2131230768;

    public static final int abc_btn_default_mtrl_shape = 2131230769;

    public static final int abc_btn_radio_material = 2131230770;

    public static final int abc_btn_radio_material_anim = 2131230771;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

    /**
     * Still inside the unbroken run: abc_cab_background_internal_bg sits 15 places after the first
     * field, since 2131230776 - 2131230761 = 15.
     */
    public static final int abc_cab_background_internal_bg = 2131230776;

    public static final int abc_cab_background_top_material = 2131230777;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

    public static final int abc_control_background_material = 2131230779;

    public static final int abc_dialog_material_background = 2131230780;

    public static final int abc_edit_text_material = 2131230781;

    public static final int abc_ic_ab_back_material = 2131230782;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

    public static final int abc_ic_clear_material = 2131230784;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

    public static final int abc_ic_go_search_api_material = 2131230786;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

    public static final int abc_ic_menu_overflow_material = 2131230789;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

    public static final int abc_ic_search_api_material = 2131230793;

    public static final int abc_ic_voice_search_api_material = 2131230794;

    /**
     * The holo_dark and holo_light variants always come as adjacent pairs in this run, with dark
     * first, as in 2131230795 and 2131230796.
     */
    public static final int abc_item_background_holo_dark = 2131230795;

    public static final int abc_item_background_holo_light = 2131230796;

    public static final int abc_list_divider_material = 2131230797;

    public static final int abc_list_divider_mtrl_alpha = 2131230798;

    public static final int abc_list_focused_holo = 2131230799;

    public static final int abc_list_longpressed_holo = 2131230800;

    public static final int abc_list_pressed_holo_dark = 2131230801;

    public static final int abc_list_pressed_holo_light = 2131230802;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

    public static final int abc_list_selector_background_transition_holo_light = 2131230804;

    public static final int abc_list_selector_disabled_holo_dark = 2131230805;

    public static final int abc_list_selector_disabled_holo_light = 2131230806;

    public static final int abc_list_selector_holo_dark = 2131230807;

    /**
     * Halfway through the run there is still no gap: 2131230808 - 2131230761 = 47, so this is the
     * 48th field counting from one.
     */
    public static final int abc_list_selector_holo_light = 2131230808;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

    public static final int abc_popup_background_mtrl_mult = 2131230810;

    public static final int abc_ratingbar_indicator_material = 2131230811;

    public static final int abc_ratingbar_material = 2131230812;

    public static final int abc_ratingbar_small_material = 2131230813;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

    public static final int abc_seekbar_thumb_material = 2131230819;

    public static final int abc_seekbar_tick_mark_material = 2131230820;

    public static final int abc_seekbar_track_material = 2131230821;

    public static final int abc_spinner_mtrl_am_alpha = 2131230822;

    public static final int abc_spinner_textfield_background_material = 2131230823;

    public static final int abc_star_black_48dp = 2131230824;

    public static final int abc_star_half_black_48dp = 2131230825;

    public static final int abc_switch_thumb_material = 2131230826;

    public static final int abc_switch_track_mtrl_alpha = 2131230827;

    /**
     * The two tab indicator names hold neighbouring values, 2131230828 and 2131230829, because
     * they are adjacent in the ascending order.
     */
    public static final int abc_tab_indicator_material = 2131230828;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

    public static final int abc_text_cursor_material = 2131230830;

    public static final int abc_text_select_handle_left_mtrl = 2131230831;

    public static final int abc_text_select_handle_middle_mtrl = 2131230832;

    public static final int abc_text_select_handle_right_mtrl = 2131230833;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

    public static final int abc_textfield_default_mtrl_alpha = 2131230835;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

    public static final int abc_textfield_search_material = 2131230838;

    /**
     * Ends the unbroken run at 2131230839. The next field jumps to 2131230842, so the values are
     * not dense, and a neighbour's value cannot be derived by adding one.
     */
    public static final int abc_vector_test = 2131230839;

    /**
     * Three consecutive values, 2131230842 to 2131230844, come after two numbers that no field
     * here holds.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230842;

    public static final int admob_close_button_white_circle_black_cross = 2131230843;

    public static final int admob_close_button_white_cross = 2131230844;

    /**
     * Another jump, from 2131230844 to 2131230854, passes over nine numbers. This pair takes
     * 2131230854 and 2131230855.
     */
    public static final int avd_hide_password = 2131230854;

    public static final int avd_show_password = 2131230855;

    /**
     * Starts a run of four values, 2131230912 through 2131230915. The next field then passes over
     * 2131230916.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230912;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230913;

    public static final int btn_checkbox_unchecked_mtrl = 2131230914;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230915;

    /**
     * The radio run begins at 2131230917, one past the number passed over above, and covers four
     * values up to 2131230920.
     */
    public static final int btn_radio_off_mtrl = 2131230917;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230918;

    public static final int btn_radio_on_mtrl = 2131230919;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230920;

    /**
     * Begins nineteen consecutive fields, 2131230935 through 2131230953, since 2131230953 -
     * 2131230935 + 1 = 19.
     */
    public static final int common_full_open_on_phone = 2131230935;

    public static final int common_google_signin_btn_icon_dark = 2131230936;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230937;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230938;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230939;

    public static final int common_google_signin_btn_icon_disabled = 2131230940;

    public static final int common_google_signin_btn_icon_light = 2131230941;

    public static final int common_google_signin_btn_icon_light_focused = 2131230942;

    public static final int common_google_signin_btn_icon_light_normal = 2131230943;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230944;

    public static final int common_google_signin_btn_text_dark = 2131230945;

    public static final int common_google_signin_btn_text_dark_focused = 2131230946;

    public static final int common_google_signin_btn_text_dark_normal = 2131230947;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230948;

    public static final int common_google_signin_btn_text_disabled = 2131230949;

    public static final int common_google_signin_btn_text_light = 2131230950;

    public static final int common_google_signin_btn_text_light_focused = 2131230951;

    public static final int common_google_signin_btn_text_light_normal = 2131230952;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230953;

    /**
     * Passes over 2131230954 and starts five consecutive values, 2131230955 through 2131230959.
     */
    public static final int design_fab_background = 2131230955;

    public static final int design_ic_visibility = 2131230956;

    public static final int design_ic_visibility_off = 2131230957;

    public static final int design_password_eye = 2131230958;

    public static final int design_snackbar_background = 2131230959;

    /**
     * The widest gap so far: 2131231091 - 2131230959 = 132, so there are 131 numbers between this
     * field and the one above.
     */
    public static final int googleg_disabled_color_18 = 2131231091;

    public static final int googleg_standard_color_18 = 2131231092;

    public static final int ic_arrow_back_black_24 = 2131231101;

    /**
     * Six consecutive values, 2131231113 through 2131231118. Each _low name directly follows its
     * partner, as in 2131231113 and 2131231114.
     */
    public static final int ic_call_answer = 2131231113;

    public static final int ic_call_answer_low = 2131231114;

    public static final int ic_call_answer_video = 2131231115;

    public static final int ic_call_answer_video_low = 2131231116;

    public static final int ic_call_decline = 2131231117;

    public static final int ic_call_decline_low = 2131231118;

    /**
     * Two adjacent values, 2131231127 and 2131231128, come after a gap from 2131231118.
     */
    public static final int ic_clear_black_24 = 2131231127;

    public static final int ic_clock_black_24dp = 2131231128;

    /**
     * 2131231243 is followed by 2131231247, which passes over three numbers. Then 2131231250 is
     * passed over before ic_mtrl_checked_circle.
     */
    public static final int ic_keyboard_black_24dp = 2131231243;

    public static final int ic_m3_chip_check = 2131231247;

    public static final int ic_m3_chip_checked_circle = 2131231248;

    public static final int ic_m3_chip_close = 2131231249;

    public static final int ic_mtrl_checked_circle = 2131231251;

    public static final int ic_mtrl_chip_checked_black = 2131231252;

    public static final int ic_mtrl_chip_checked_circle = 2131231253;

    public static final int ic_mtrl_chip_close_circle = 2131231254;

    /**
     * A single value, 2131231290, stands between gaps. The next field is 2131231394, a difference
     * of 104.
     */
    public static final int ic_search_black_24 = 2131231290;

    public static final int indeterminate_static = 2131231394;

    /**
     * Opens the longest consecutive run. From 2131231404 here to 2131231609 at
     * ob_cs_unselect_border, 206 fields in declaration order hold every number, counting blank
     * finals at their values.
     */
    public static final int m3_avd_hide_password = 2131231404;

    public static final int m3_avd_show_password = 2131231405;

    public static final int m3_bottom_sheet_drag_handle = 2131231406;

    public static final int m3_password_eye = 2131231407;

    public static final int m3_popupmenu_background_overlay = 2131231408;

    public static final int m3_radiobutton_ripple = 2131231409;

    public static final int m3_selection_control_ripple = 2131231410;

    public static final int m3_tabs_background = 2131231411;

    public static final int m3_tabs_line_indicator = 2131231412;

    public static final int m3_tabs_rounded_line_indicator = 2131231413;

    public static final int m3_tabs_transparent_background = 2131231414;

    /**
     * Still consecutive: 2131231415 - 2131231404 = 11, so this is the twelfth field of the long
     * run.
     */
    public static final int material_cursor_drawable = 2131231415;

    public static final int material_ic_calendar_black_24dp = 2131231416;

    public static final int material_ic_clear_black_24dp = 2131231417;

    public static final int material_ic_edit_black_24dp = 2131231418;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231419;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231420;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231421;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231422;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231423;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231424;

    public static final int mtrl_bottomsheet_drag_handle = 2131231425;

    /**
     * The checkbox names form a block of ten values, 2131231426 through 2131231435, in
     * alphabetical order of their suffixes.
     */
    public static final int mtrl_checkbox_button = 2131231426;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231427;

    public static final int mtrl_checkbox_button_icon = 2131231428;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231429;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231430;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231431;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231432;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231433;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231434;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231435;

    public static final int mtrl_dialog_background = 2131231436;

    public static final int mtrl_dropdown_arrow = 2131231437;

    public static final int mtrl_ic_arrow_drop_down = 2131231438;

    public static final int mtrl_ic_arrow_drop_up = 2131231439;

    public static final int mtrl_ic_cancel = 2131231440;

    public static final int mtrl_ic_check_mark = 2131231441;

    public static final int mtrl_ic_checkbox_checked = 2131231442;

    public static final int mtrl_ic_checkbox_unchecked = 2131231443;

    public static final int mtrl_ic_error = 2131231444;

    public static final int mtrl_ic_indeterminate = 2131231445;

    public static final int mtrl_navigation_bar_item_background = 2131231446;

    public static final int mtrl_popupmenu_background = 2131231447;

    public static final int mtrl_popupmenu_background_overlay = 2131231448;

    /**
     * The switch thumb names take ten consecutive values, 2131231449 through 2131231458, before
     * the track names at 2131231459 and 2131231460.
     */
    public static final int mtrl_switch_thumb = 2131231449;

    public static final int mtrl_switch_thumb_checked = 2131231450;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231451;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231452;

    public static final int mtrl_switch_thumb_pressed = 2131231453;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231454;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231455;

    public static final int mtrl_switch_thumb_unchecked = 2131231456;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231457;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231458;

    public static final int mtrl_switch_track = 2131231459;

    public static final int mtrl_switch_track_decoration = 2131231460;

    public static final int mtrl_tabs_default_indicator = 2131231461;

    /**
     * 2131231462 follows 2131231461 directly. The notification names then fill 2131231463 through
     * 2131231475.
     */
    public static final int navigation_empty_icon = 2131231462;

    public static final int notification_action_background = 2131231463;

    public static final int notification_bg = 2131231464;

    public static final int notification_bg_low = 2131231465;

    public static final int notification_bg_low_normal = 2131231466;

    public static final int notification_bg_low_pressed = 2131231467;

    public static final int notification_bg_normal = 2131231468;

    public static final int notification_bg_normal_pressed = 2131231469;

    public static final int notification_icon_background = 2131231470;

    public static final int notification_oversize_large_icon_bg = 2131231471;

    public static final int notification_template_icon_bg = 2131231472;

    public static final int notification_template_icon_low_bg = 2131231473;

    public static final int notification_tile_bg = 2131231474;

    public static final int notify_panel_notification_icon_bg = 2131231475;

    /**
     * The ob_ prefix block starts at 2131231476 and runs on without a break.
     */
    public static final int ob_admob_ad_badge = 2131231476;

    public static final int ob_admob_ad_card_ripple = 2131231477;

    public static final int ob_admob_ad_google_play = 2131231478;

    public static final int ob_admob_ad_img_icon_error = 2131231479;

    public static final int ob_admob_ad_rounded_green = 2131231480;

    public static final int ob_admob_bg_rounded_green = 2131231481;

    public static final int ob_ads_app_gradient_square = 2131231482;

    public static final int ob_ads_app_img_loader = 2131231483;

    public static final int ob_ads_back = 2131231484;

    public static final int ob_ads_bg_ad_tag = 2131231485;

    public static final int ob_ads_bg_btn_install = 2131231486;

    public static final int ob_ads_bg_rounded_corner = 2131231487;

    public static final int ob_ads_bg_white_round = 2131231488;

    public static final int ob_ads_bg_white_square = 2131231489;

    public static final int ob_ads_card_ripple_round = 2131231490;

    public static final int ob_ads_card_ripple_square = 2131231491;

    public static final int ob_ads_ic_star = 2131231492;

    public static final int ob_ads_img_icon_empty_list = 2131231493;

    public static final int ob_ads_img_icon_error_list = 2131231494;

    public static final int ob_ads_strike = 2131231495;

    public static final int ob_borderless_white_round_ripple = 2131231496;

    /**
     * Blank final: declared without a value and set to 2131231497 in the static block, which keeps
     * it between 2131231496 above and 2131231498 below. Because it is not a constant variable,
     * other classes read it at run time, which starts initialization of this class if that has not
     * yet happened. It also cannot serve as a case label in a switch statement.
     */
    public static final int ob_canvas_color_picker_ic_circle;

    public static final int ob_canvas_color_picker_ic_selector = 2131231498;

    public static final int ob_canvas_color_picker_ic_white_border = 2131231499;

    /**
     * The four add_gradient names hold 2131231500 through 2131231503, in the order default dark,
     * default light, selected dark, selected light.
     */
    public static final int ob_color_picker_add_gradient_default_dark_theme = 2131231500;

    public static final int ob_color_picker_add_gradient_default_light_theme = 2131231501;

    public static final int ob_color_picker_add_gradient_selected_dark_theme = 2131231502;

    public static final int ob_color_picker_add_gradient_selected_light_theme = 2131231503;

    public static final int ob_color_picker_add_new_color = 2131231504;

    public static final int ob_color_picker_app_gradient_square = 2131231505;

    public static final int ob_color_picker_bg_dialog_edittext_dark_theme = 2131231506;

    public static final int ob_color_picker_bg_dialog_edittext_light_theme = 2131231507;

    public static final int ob_color_picker_bg_rotation_light_theme = 2131231508;

    public static final int ob_color_picker_checkbox_selector = 2131231509;

    public static final int ob_color_picker_checker = 2131231510;

    public static final int ob_color_picker_chk_check = 2131231511;

    public static final int ob_color_picker_chk_uncheck = 2131231512;

    public static final int ob_color_picker_down_arrow = 2131231513;

    public static final int ob_color_picker_er_canvas_background = 2131231514;

    public static final int ob_color_picker_hue_bg_transparent = 2131231515;

    public static final int ob_color_picker_hue_progress_transparent = 2131231516;

    public static final int ob_color_picker_ic_back = 2131231517;

    public static final int ob_color_picker_ic_pro_bg = 2131231518;

    public static final int ob_color_picker_ic_pro_crown = 2131231519;

    public static final int ob_color_picker_ic_select_right = 2131231520;

    public static final int ob_color_picker_linear_tab_icon = 2131231521;

    public static final int ob_color_picker_opacity_box_bg = 2131231522;

    public static final int ob_color_picker_opacity_gradient_bg = 2131231523;

    public static final int ob_color_picker_radial_tab_icon = 2131231524;

    public static final int ob_color_picker_remove_color = 2131231525;

    public static final int ob_color_picker_rotation = 2131231526;

    public static final int ob_color_picker_sat_val_picker_thumb = 2131231527;

    public static final int ob_color_picker_save_bg = 2131231528;

    /**
     * The dark_theme and light_theme seekbar variants sit next to each other at 2131231529 and
     * 2131231530.
     */
    public static final int ob_color_picker_seekbar_progress_dark_theme = 2131231529;

    public static final int ob_color_picker_seekbar_progress_light_theme = 2131231530;

    public static final int ob_color_picker_select_border = 2131231531;

    public static final int ob_color_picker_selectborder_transperant = 2131231532;

    public static final int ob_color_picker_selected_tab_border_darktheme = 2131231533;

    public static final int ob_color_picker_selected_tab_border_light_theme = 2131231534;

    public static final int ob_color_picker_slider_thumb_light_theme = 2131231535;

    public static final int ob_color_picker_solid_tab_icon = 2131231536;

    public static final int ob_color_picker_sweep_tab_icon = 2131231537;

    public static final int ob_color_picker_thumb = 2131231538;

    public static final int ob_color_picker_thumb_unpressed = 2131231539;

    public static final int ob_color_picker_thumb_white = 2131231540;

    public static final int ob_color_picker_thumb_white_unpressed = 2131231541;

    public static final int ob_color_picker_toolbar_dropshadow_dark_theme = 2131231542;

    public static final int ob_color_picker_toolbar_dropshadow_light_theme = 2131231543;

    public static final int ob_color_picker_up_arraow = 2131231544;

    public static final int ob_colorpicker_rounded_progress_dialog_bg = 2131231545;

    /**
     * The ob_cs_ names begin at 2131231546, straight after the last color picker value 2131231545.
     */
    public static final int ob_cs_ad_img_icon_error = 2131231546;

    public static final int ob_cs_app_gradient_round = 2131231547;

    public static final int ob_cs_app_gradient_square = 2131231548;

    public static final int ob_cs_background_with_shadow = 2131231549;

    public static final int ob_cs_bg_dis_selected_rounded = 2131231550;

    public static final int ob_cs_bg_rounded_corner_gray = 2131231551;

    public static final int ob_cs_bg_rounded_gradient = 2131231552;

    public static final int ob_cs_bg_selected_rounded = 2131231553;

    public static final int ob_cs_bg_semi_rouded_corner = 2131231554;

    public static final int ob_cs_bg_tab_transperent = 2131231555;

    public static final int ob_cs_bg_toolbar_gradient_square = 2131231556;

    /**
     * Same deferred assignment as above. It gets 2131231557 from the static block, filling the
     * slot between 2131231556 above and 2131231558 below.
     */
    public static final int ob_cs_bg_trans;

    public static final int ob_cs_bgnull = 2131231558;

    /**
     * This field and the next are both blank finals and take 2131231559 and 2131231560. Removing
     * either assignment from the static block fails to compile, because a blank static final must
     * be definitely assigned exactly once.
     */
    public static final int ob_cs_bkg_pattern_border_default;

    public static final int ob_cs_bkg_pattern_border_disselected;

    public static final int ob_cs_black_round = 2131231561;

    public static final int ob_cs_black_round_two_radius = 2131231562;

    public static final int ob_cs_branding_logo = 2131231563;

    public static final int ob_cs_canvas_color_border_default = 2131231564;

    public static final int ob_cs_card_ripple = 2131231565;

    public static final int ob_cs_card_ripple_round = 2131231566;

    public static final int ob_cs_er_canvas_background = 2131231567;

    public static final int ob_cs_er_canvas_bg_light = 2131231568;

    public static final int ob_cs_ic_ads = 2131231569;

    /**
     * Blank final set to 2131231570, while the literal just below holds 2131231571. The two kinds
     * mix in the sequence, and only the blank ones are read from this class at run time.
     */
    public static final int ob_cs_ic_bkg_op_thumb;

    public static final int ob_cs_ic_bkg_op_thumb_img = 2131231571;

    public static final int ob_cs_ic_canvas_color_picker = 2131231572;

    public static final int ob_cs_ic_cs_adjustment = 2131231573;

    public static final int ob_cs_ic_cs_backgroud = 2131231574;

    public static final int ob_cs_ic_cs_cancel = 2131231575;

    public static final int ob_cs_ic_cs_rotate_backward = 2131231576;

    public static final int ob_cs_ic_cs_rotate_forward = 2131231577;

    public static final int ob_cs_ic_cs_shape = 2131231578;

    public static final int ob_cs_ic_cs_trans = 2131231579;

    public static final int ob_cs_ic_cs_zoomin = 2131231580;

    public static final int ob_cs_ic_cs_zoomout = 2131231581;

    public static final int ob_cs_ic_cshape_back = 2131231582;

    public static final int ob_cs_ic_editor_load_more = 2131231583;

    /**
     * The values keep rising by one: 2131231584 - 2131231546 = 38 places after the first ob_cs_
     * field.
     */
    public static final int ob_cs_ic_editor_up_arrow = 2131231584;

    public static final int ob_cs_ic_free_tag = 2131231585;

    public static final int ob_cs_ic_plus = 2131231586;

    public static final int ob_cs_ic_pro = 2131231587;

    public static final int ob_cs_ic_pro_crown = 2131231588;

    public static final int ob_cs_ic_select_right = 2131231589;

    public static final int ob_cs_ic_trans_view = 2131231590;

    public static final int ob_cs_icon_error_list = 2131231591;

    public static final int ob_cs_img_color_picker = 2131231592;

    public static final int ob_cs_img_gradient_picker = 2131231593;

    public static final int ob_cs_img_icon_empty_list = 2131231594;

    public static final int ob_cs_img_icon_error_list = 2131231595;

    public static final int ob_cs_item_pro_lable = 2131231596;

    public static final int ob_cs_pro_crown = 2131231597;

    public static final int ob_cs_pro_tag_bg = 2131231598;

    public static final int ob_cs_ripple_effect_10_per_white_round_four_radius = 2131231599;

    public static final int ob_cs_ripple_effect_10_per_white_round_two_radius = 2131231600;

    public static final int ob_cs_rounded_progress_dialog_bg = 2131231601;

    /**
     * Three blank finals in a row take 2131231602, 2131231603 and 2131231604 from the static
     * block. They bridge 2131231601 above and 2131231605 below.
     */
    public static final int ob_cs_select_bkg_pattern_border;

    public static final int ob_cs_select_bkg_pattern_border_white_2_radius;

    public static final int ob_cs_select_border;

    public static final int ob_cs_shape_round = 2131231605;

    public static final int ob_cs_shape_round_one_corner = 2131231606;

    public static final int ob_cs_sticker_transparent_background = 2131231607;

    public static final int ob_cs_tab_bg_selector_gradient = 2131231608;

    /**
     * Blank final set to 2131231609, the last value of the 206-field run that began at 2131231404.
     */
    public static final int ob_cs_unselect_border;

    /**
     * After 2131231609 the sequence jumps to 2131231652. This field and the next are blank finals
     * set to 2131231652 and 2131231653, followed directly by two literals at 2131231654 and
     * 2131231655.
     */
    public static final int ob_glide_app_img_loader;

    public static final int ob_glide_app_img_loader_trans;

    public static final int ob_glide_place_holder = 2131231654;

    public static final int ob_glide_place_holder_trans = 2131231655;

    /**
     * A jump from 2131231655 to 2131231838 comes before this pair of consecutive values.
     */
    public static final int offline_dialog_background = 2131231838;

    public static final int offline_dialog_default_icon_42dp = 2131231839;

    /**
     * Stands alone at 2131231870, with 31 numbers passed over after 2131231839.
     */
    public static final int test_level_drawable = 2131231870;

    /**
     * This field and the next, at 2131231875 and 2131231876, are the two largest values in the
     * class.
     */
    public static final int tooltip_frame_dark = 2131231875;

    public static final int tooltip_frame_light = 2131231876;

    /**
     * Runs once, when the JVM initializes this class, and gives each of the eleven blank finals
     * above its value. Reads of those fields from another class go through this initialization.
     * The literal-initialized fields are copied into the reading class, so reading them never
     * starts it.
     */
    static
    {
        // The statements may come in any order, since each targets a different field. Each field
        // must still be assigned exactly once here, because a second assignment or a missing one
        // fails to compile.
        ob_canvas_color_picker_ic_circle = 2131231497;
        ob_cs_bg_trans = 2131231557;
        ob_cs_bkg_pattern_border_default = 2131231559;
        ob_cs_bkg_pattern_border_disselected = 2131231560;
        ob_cs_ic_bkg_op_thumb = 2131231570;
        ob_cs_select_bkg_pattern_border = 2131231602;
        ob_cs_select_bkg_pattern_border_white_2_radius = 2131231603;
        ob_cs_select_border = 2131231604;
        ob_cs_unselect_border = 2131231609;
        // These two values, 2131231652 and 2131231653, sit just below the literals 2131231654 and
        // 2131231655 that follow them in the declarations.
        ob_glide_app_img_loader = 2131231652;
        ob_glide_app_img_loader_trans = 2131231653;
    }
}
