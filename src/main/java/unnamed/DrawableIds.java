/*
 * Holds named int constants in one table whose values rise strictly from top to bottom while the
 * names run in alphabetical order, so no two names share a value. The class is abstract and
 * declares only static fields, so callers read the constants by class name without an instance.
 * Each field is a static final int set from a literal, which makes it a compile-time constant that
 * javac copies into every class reading it. A changed value therefore takes effect in those
 * classes only after they are recompiled.
 */
package unnamed;

/**
 * Being abstract blocks direct instantiation; the class declares no methods or constructor of its
 * own, only constants.
 */
public abstract class DrawableIds {

    /**
     * The first run has 79 names, from abc_ab_share_pack_mtrl_alpha to abc_vector_test. They take
     * the consecutive values 2131230761 through 2131230839 (2131230839 − 2131230761 + 1 = 79), one
     * step per line, in the order the names sort.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public final static int abc_action_bar_item_background_material = 2131230762;
    public final static int abc_btn_borderless_material = 2131230763;
    public final static int abc_btn_check_material = 2131230764;
    public final static int abc_btn_check_material_anim = 2131230765;
    /**
     * Digit suffixes sort as text, so _000 gets 2131230766 and _015 gets 2131230767; the radio
     * pair below and the _00001/_00012 switch pair follow the same rule.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public final static int abc_btn_colored_material = 2131230768;
    public final static int abc_btn_default_mtrl_shape = 2131230769;
    public final static int abc_btn_radio_material = 2131230770;
    public final static int abc_btn_radio_material_anim = 2131230771;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public final static int abc_cab_background_internal_bg = 2131230776;
    public final static int abc_cab_background_top_material = 2131230777;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230778;
    public final static int abc_control_background_material = 2131230779;
    public final static int abc_dialog_material_background = 2131230780;
    public final static int abc_edit_text_material = 2131230781;
    public final static int abc_ic_ab_back_material = 2131230782;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public final static int abc_ic_clear_material = 2131230784;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public final static int abc_ic_go_search_api_material = 2131230786;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public final static int abc_ic_menu_overflow_material = 2131230789;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public final static int abc_ic_search_api_material = 2131230793;
    public final static int abc_ic_voice_search_api_material = 2131230794;
    public final static int abc_item_background_holo_dark = 2131230795;
    public final static int abc_item_background_holo_light = 2131230796;
    public final static int abc_list_divider_material = 2131230797;
    public final static int abc_list_divider_mtrl_alpha = 2131230798;
    public final static int abc_list_focused_holo = 2131230799;
    public final static int abc_list_longpressed_holo = 2131230800;
    public final static int abc_list_pressed_holo_dark = 2131230801;
    public final static int abc_list_pressed_holo_light = 2131230802;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230803;
    public final static int abc_list_selector_background_transition_holo_light = 2131230804;
    public final static int abc_list_selector_disabled_holo_dark = 2131230805;
    public final static int abc_list_selector_disabled_holo_light = 2131230806;
    public final static int abc_list_selector_holo_dark = 2131230807;
    public final static int abc_list_selector_holo_light = 2131230808;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public final static int abc_popup_background_mtrl_mult = 2131230810;
    public final static int abc_ratingbar_indicator_material = 2131230811;
    public final static int abc_ratingbar_material = 2131230812;
    public final static int abc_ratingbar_small_material = 2131230813;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230818;
    public final static int abc_seekbar_thumb_material = 2131230819;
    public final static int abc_seekbar_tick_mark_material = 2131230820;
    public final static int abc_seekbar_track_material = 2131230821;
    public final static int abc_spinner_mtrl_am_alpha = 2131230822;
    public final static int abc_spinner_textfield_background_material = 2131230823;
    /**
     * abc_star_black_48dp (2131230824) comes before abc_star_half_black_48dp (2131230825) because
     * 'b' sorts before 'h', and the values follow that order.
     */
    public final static int abc_star_black_48dp = 2131230824;
    public final static int abc_star_half_black_48dp = 2131230825;
    public final static int abc_switch_thumb_material = 2131230826;
    public final static int abc_switch_track_mtrl_alpha = 2131230827;
    public final static int abc_tab_indicator_material = 2131230828;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230829;
    public final static int abc_text_cursor_material = 2131230830;
    public final static int abc_text_select_handle_left_mtrl = 2131230831;
    public final static int abc_text_select_handle_middle_mtrl = 2131230832;
    public final static int abc_text_select_handle_right_mtrl = 2131230833;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230834;
    public final static int abc_textfield_default_mtrl_alpha = 2131230835;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public final static int abc_textfield_search_material = 2131230838;
    public final static int abc_vector_test = 2131230839;

    /**
     * Two values, 2131230840 and 2131230841, are skipped after abc_vector_test, so this group of
     * three runs from 2131230842 to 2131230844.
     */
    public final static int admob_close_button_black_circle_white_cross = 2131230842;
    public final static int admob_close_button_white_circle_black_cross = 2131230843;
    public final static int admob_close_button_white_cross = 2131230844;

    /**
     * Nine values, 2131230845 through 2131230853, lie between admob_close_button_white_cross and
     * avd_hide_password.
     */
    public final static int avd_hide_password = 2131230854;
    public final static int avd_show_password = 2131230855;

    /**
     * This block is not one unbroken run. btn_checkbox_unchecked_to_checked_mtrl_animation ends at
     * 2131230915 and btn_radio_off_mtrl starts at 2131230917, skipping 2131230916, even though no
     * blank line separates them.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230912;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230913;
    public final static int btn_checkbox_unchecked_mtrl = 2131230914;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230915;
    public final static int btn_radio_off_mtrl = 2131230917;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230918;
    public final static int btn_radio_on_mtrl = 2131230919;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230920;

    /**
     * 19 names occupy 2131230935 through 2131230953 with no gap. Within them, dark and light each
     * appear as plain, _focused, _normal and _normal_background entries for both icon and text,
     * while disabled appears once for each.
     */
    public final static int common_full_open_on_phone = 2131230935;
    public final static int common_google_signin_btn_icon_dark = 2131230936;
    public final static int common_google_signin_btn_icon_dark_focused = 2131230937;
    public final static int common_google_signin_btn_icon_dark_normal = 2131230938;
    public final static int common_google_signin_btn_icon_dark_normal_background = 2131230939;
    public final static int common_google_signin_btn_icon_disabled = 2131230940;
    public final static int common_google_signin_btn_icon_light = 2131230941;
    public final static int common_google_signin_btn_icon_light_focused = 2131230942;
    public final static int common_google_signin_btn_icon_light_normal = 2131230943;
    public final static int common_google_signin_btn_icon_light_normal_background = 2131230944;
    public final static int common_google_signin_btn_text_dark = 2131230945;
    public final static int common_google_signin_btn_text_dark_focused = 2131230946;
    public final static int common_google_signin_btn_text_dark_normal = 2131230947;
    public final static int common_google_signin_btn_text_dark_normal_background = 2131230948;
    public final static int common_google_signin_btn_text_disabled = 2131230949;
    public final static int common_google_signin_btn_text_light = 2131230950;
    public final static int common_google_signin_btn_text_light_focused = 2131230951;
    public final static int common_google_signin_btn_text_light_normal = 2131230952;
    public final static int common_google_signin_btn_text_light_normal_background = 2131230953;

    /**
     * 2131230954 is skipped, and the design_ group then runs from 2131230955 to 2131230959.
     */
    public final static int design_fab_background = 2131230955;
    public final static int design_ic_visibility = 2131230956;
    public final static int design_ic_visibility_off = 2131230957;
    public final static int design_password_eye = 2131230958;
    public final static int design_snackbar_background = 2131230959;

    /**
     * This is the widest step so far in the table: from 2131230959 to 2131231091, a difference of
     * 132.
     */
    public final static int googleg_disabled_color_18 = 2131231091;
    public final static int googleg_standard_color_18 = 2131231092;

    /**
     * The ic_ names fall into small runs with gaps between them: 2131231101,
     * 2131231113–2131231118, 2131231127–2131231128 and 2131231243. The six ic_call_ entries form
     * the longest of these runs.
     */
    public final static int ic_arrow_back_black_24 = 2131231101;

    public final static int ic_call_answer = 2131231113;
    public final static int ic_call_answer_low = 2131231114;
    public final static int ic_call_answer_video = 2131231115;
    public final static int ic_call_answer_video_low = 2131231116;
    public final static int ic_call_decline = 2131231117;
    public final static int ic_call_decline_low = 2131231118;

    public final static int ic_clear_black_24 = 2131231127;
    public final static int ic_clock_black_24dp = 2131231128;

    public final static int ic_keyboard_black_24dp = 2131231243;


    /**
     * The m3 chip icons take 2131231247 to 2131231249. The mtrl icons below skip 2131231250 and
     * start at 2131231251.
     */
    public final static int ic_m3_chip_check = 2131231247;
    public final static int ic_m3_chip_checked_circle = 2131231248;
    public final static int ic_m3_chip_close = 2131231249;

    public final static int ic_mtrl_checked_circle = 2131231251;
    public final static int ic_mtrl_chip_checked_black = 2131231252;
    public final static int ic_mtrl_chip_checked_circle = 2131231253;
    public final static int ic_mtrl_chip_close_circle = 2131231254;

    /**
     * ic_search_black_24 (2131231290) and indeterminate_static (2131231394) each stand alone, and
     * their values differ by 104.
     */
    public final static int ic_search_black_24 = 2131231290;

    public final static int indeterminate_static = 2131231394;

    /**
     * From m3_avd_hide_password at 2131231404 to ob_borderless_white_round_ripple at 2131231496,
     * every value is used with no gap: 93 names (2131231496 − 2131231404 + 1). Blank lines split
     * the listing into smaller blocks, but the values do not break.
     */
    public final static int m3_avd_hide_password = 2131231404;
    public final static int m3_avd_show_password = 2131231405;
    public final static int m3_bottom_sheet_drag_handle = 2131231406;
    public final static int m3_password_eye = 2131231407;
    public final static int m3_popupmenu_background_overlay = 2131231408;

    /**
     * This continues the previous block without a gap: m3_popupmenu_background_overlay is
     * 2131231408 and this entry is 2131231409.
     */
    public final static int m3_radiobutton_ripple = 2131231409;
    public final static int m3_selection_control_ripple = 2131231410;
    public final static int m3_tabs_background = 2131231411;
    public final static int m3_tabs_line_indicator = 2131231412;
    public final static int m3_tabs_rounded_line_indicator = 2131231413;
    public final static int m3_tabs_transparent_background = 2131231414;

    /**
     * material_cursor_drawable sorts before the material_ic_ names because 'c' precedes 'i', so it
     * takes 2131231415, just ahead of their start at 2131231416.
     */
    public final static int material_cursor_drawable = 2131231415;

    public final static int material_ic_calendar_black_24dp = 2131231416;
    public final static int material_ic_clear_black_24dp = 2131231417;
    public final static int material_ic_edit_black_24dp = 2131231418;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231419;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231420;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231421;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231422;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231423;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231424;
    /**
     * mtrl_bottomsheet_drag_handle (2131231425) follows the material_ entries directly, since "ma"
     * sorts before "mt".
     */
    public final static int mtrl_bottomsheet_drag_handle = 2131231425;

    /**
     * The _icon_ transition names cover all six ordered pairs of checked, unchecked and
     * indeterminate, at 2131231429 through 2131231434.
     */
    public final static int mtrl_checkbox_button = 2131231426;
    public final static int mtrl_checkbox_button_checked_unchecked = 2131231427;
    public final static int mtrl_checkbox_button_icon = 2131231428;
    public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231429;
    public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231430;
    public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231431;
    public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231432;
    public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231433;
    public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231434;
    public final static int mtrl_checkbox_button_unchecked_checked = 2131231435;
    public final static int mtrl_dialog_background = 2131231436;
    public final static int mtrl_dropdown_arrow = 2131231437;

    public final static int mtrl_ic_arrow_drop_down = 2131231438;
    public final static int mtrl_ic_arrow_drop_up = 2131231439;
    public final static int mtrl_ic_cancel = 2131231440;
    public final static int mtrl_ic_check_mark = 2131231441;
    public final static int mtrl_ic_checkbox_checked = 2131231442;
    public final static int mtrl_ic_checkbox_unchecked = 2131231443;
    public final static int mtrl_ic_error = 2131231444;
    public final static int mtrl_ic_indeterminate = 2131231445;
    public final static int mtrl_navigation_bar_item_background = 2131231446;
    public final static int mtrl_popupmenu_background = 2131231447;
    public final static int mtrl_popupmenu_background_overlay = 2131231448;

    /**
     * The twelve switch entries, ten thumb states plus the track and its decoration, run from
     * 2131231449 to 2131231460. mtrl_tabs_default_indicator closes this block at 2131231461.
     */
    public final static int mtrl_switch_thumb = 2131231449;
    public final static int mtrl_switch_thumb_checked = 2131231450;
    public final static int mtrl_switch_thumb_checked_pressed = 2131231451;
    public final static int mtrl_switch_thumb_checked_unchecked = 2131231452;
    public final static int mtrl_switch_thumb_pressed = 2131231453;
    public final static int mtrl_switch_thumb_pressed_checked = 2131231454;
    public final static int mtrl_switch_thumb_pressed_unchecked = 2131231455;
    public final static int mtrl_switch_thumb_unchecked = 2131231456;
    public final static int mtrl_switch_thumb_unchecked_checked = 2131231457;
    public final static int mtrl_switch_thumb_unchecked_pressed = 2131231458;
    public final static int mtrl_switch_track = 2131231459;
    public final static int mtrl_switch_track_decoration = 2131231460;
    public final static int mtrl_tabs_default_indicator = 2131231461;

    /**
     * navigation_empty_icon takes 2131231462, and the notification_ entries follow without a gap
     * from 2131231463 to 2131231474.
     */
    public final static int navigation_empty_icon = 2131231462;
    public final static int notification_action_background = 2131231463;
    public final static int notification_bg = 2131231464;
    public final static int notification_bg_low = 2131231465;
    public final static int notification_bg_low_normal = 2131231466;
    public final static int notification_bg_low_pressed = 2131231467;
    public final static int notification_bg_normal = 2131231468;
    public final static int notification_bg_normal_pressed = 2131231469;

    public final static int notification_icon_background = 2131231470;
    public final static int notification_oversize_large_icon_bg = 2131231471;
    public final static int notification_template_icon_bg = 2131231472;
    public final static int notification_template_icon_low_bg = 2131231473;
    public final static int notification_tile_bg = 2131231474;
    public final static int notify_panel_notification_icon_bg = 2131231475;
    /**
     * The ob_ entries start here at 2131231476. Because "notify" sorts before "ob", they follow
     * notify_panel_notification_icon_bg (2131231475) directly.
     */
    public final static int ob_admob_ad_badge = 2131231476;
    public final static int ob_admob_ad_card_ripple = 2131231477;

    public final static int ob_admob_ad_google_play = 2131231478;

    public final static int ob_admob_ad_img_icon_error = 2131231479;
    public final static int ob_admob_ad_rounded_green = 2131231480;
    public final static int ob_admob_bg_rounded_green = 2131231481;
    public final static int ob_ads_app_gradient_square = 2131231482;
    public final static int ob_ads_app_img_loader = 2131231483;
    public final static int ob_ads_back = 2131231484;
    public final static int ob_ads_bg_ad_tag = 2131231485;
    public final static int ob_ads_bg_btn_install = 2131231486;
    public final static int ob_ads_bg_rounded_corner = 2131231487;
    public final static int ob_ads_bg_white_round = 2131231488;
    public final static int ob_ads_bg_white_square = 2131231489;
    public final static int ob_ads_card_ripple_round = 2131231490;
    public final static int ob_ads_card_ripple_square = 2131231491;

    public final static int ob_ads_ic_star = 2131231492;
    public final static int ob_ads_img_icon_empty_list = 2131231493;
    public final static int ob_ads_img_icon_error_list = 2131231494;
    public final static int ob_ads_strike = 2131231495;
    /**
     * This entry, at 2131231496, ends the unbroken run that began at m3_avd_hide_password.
     */
    public final static int ob_borderless_white_round_ripple = 2131231496;

    /**
     * ob_glide_app_img_loader at 2131231652 is 156 above 2131231496. 2131231653 is then skipped
     * before ob_glide_place_holder at 2131231654.
     */
    public final static int ob_glide_app_img_loader = 2131231652;

    public final static int ob_glide_place_holder = 2131231654;

    /**
     * The table ends with scattered entries: 2131231838–2131231839, 2131231870 and
     * 2131231875–2131231876. This leaves tooltip_frame_light with the largest value in the class.
     */
    public final static int offline_dialog_background = 2131231838;
    public final static int offline_dialog_default_icon_42dp = 2131231839;
    public final static int test_level_drawable = 2131231870;
    public final static int tooltip_frame_dark = 2131231875;
    public final static int tooltip_frame_light = 2131231876;
}
