/*
 * Maps each of a set of named keys to a distinct int value, held as public static final fields of
 * one class with no methods and no instance state. Most fields get their value in their
 * declaration and so are compile-time constants. Eleven are blank finals that the static
 * initializer at the bottom assigns when the class is first initialized. Values rise strictly in
 * declaration order but skip numbers in places, so the covered range has holes. Callers only read
 * these fields, and nothing here changes once class initialization finishes.
 */
package unnamed;

/**
 * Declared abstract so it can't be created with new, though nothing would come of an instance
 * anyway, because every member is static and is read through the class name. A subclass could
 * still be declared, but it would inherit no state.
 */
public abstract class DrawableResources {
  /**
   * First and smallest value, 2131230761. Every later field holds a strictly larger value, so no
   * two fields share a number and each value maps back to exactly one name here. As a static final
   * field with a constant initializer, Java treats it as a constant variable and copies the number
   * into any class that reads it, so changing it here also requires recompiling those readers.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  /**
   * Neighbouring values step by exactly one from here through abc_vector_test: this is 2131230761
   * plus one, and the run ends at 2131230839.
   */
  public static final int abc_action_bar_item_background_material = 2131230762;

  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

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
   * Closes the first unbroken run at 2131230839. The next field starts at 2131230842, so
   * 2131230840 and 2131230841 belong to no field here, and a reverse lookup that steps through
   * values one at a time has to expect misses.
   */
  public static final int abc_vector_test = 2131230839;

  public static final int admob_close_button_black_circle_white_cross = 2131230842;

  public static final int admob_close_button_white_circle_black_cross = 2131230843;

  public static final int admob_close_button_white_cross = 2131230844;

  /**
   * Another hole lies just above: admob_close_button_white_cross stops at 2131230844 and this
   * field starts at 2131230854, leaving nine values with no name.
   */
  public static final int avd_hide_password = 2131230854;

  public static final int avd_show_password = 2131230855;

  /**
   * The btn_ group jumps to 2131230912 and skips 2131230916 between the checkbox fields and
   * btn_radio_off_mtrl at 2131230917.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230912;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230913;

  public static final int btn_checkbox_unchecked_mtrl = 2131230914;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230915;

  public static final int btn_radio_off_mtrl = 2131230917;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230918;

  public static final int btn_radio_on_mtrl = 2131230919;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230920;

  /**
   * From here the common_ fields run unbroken up to 2131230953, one value per name, with a single
   * skipped value before design_fab_background.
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

  public static final int design_fab_background = 2131230955;

  public static final int design_ic_visibility = 2131230956;

  public static final int design_ic_visibility_off = 2131230957;

  public static final int design_password_eye = 2131230958;

  public static final int design_snackbar_background = 2131230959;

  /**
   * The largest jump so far comes here, from 2131230959 to 2131231091, so the spacing of values
   * can't be used to tell how many fields lie between two names.
   */
  public static final int googleg_disabled_color_18 = 2131231091;

  public static final int googleg_standard_color_18 = 2131231092;

  public static final int ic_arrow_back_black_24 = 2131231101;

  public static final int ic_call_answer = 2131231113;

  public static final int ic_call_answer_low = 2131231114;

  public static final int ic_call_answer_video = 2131231115;

  public static final int ic_call_answer_video_low = 2131231116;

  public static final int ic_call_decline = 2131231117;

  public static final int ic_call_decline_low = 2131231118;

  public static final int ic_clear_black_24 = 2131231127;

  public static final int ic_clock_black_24dp = 2131231128;

  /**
   * Jumps from 2131231128 to 2131231243, then three more ic_ fields follow with one skip, as
   * 2131231250 has no field.
   */
  public static final int ic_keyboard_black_24dp = 2131231243;

  public static final int ic_m3_chip_check = 2131231247;

  public static final int ic_m3_chip_checked_circle = 2131231248;

  public static final int ic_m3_chip_close = 2131231249;

  public static final int ic_mtrl_checked_circle = 2131231251;

  public static final int ic_mtrl_chip_checked_black = 2131231252;

  public static final int ic_mtrl_chip_checked_circle = 2131231253;

  public static final int ic_mtrl_chip_close_circle = 2131231254;

  public static final int ic_search_black_24 = 2131231290;

  public static final int indeterminate_static = 2131231394;

  /**
   * From this field through ob_borderless_white_round_ripple the values run without a hole from
   * 2131231404 to 2131231496, one step per declaration, which is 93 fields in a row.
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
   * Values jump from 2131231496 to 2131231610. From here through ob_glide_place_holder_trans at
   * 2131231655 they run consecutively again, counting the blank finals that the static block fills
   * in between their neighbours.
   */
  public static final int ob_font_app_gradient_square = 2131231610;

  public static final int ob_font_app_img_loader = 2131231611;

  public static final int ob_font_branding_logo = 2131231612;

  public static final int ob_font_btn_selector = 2131231613;

  public static final int ob_font_card_ripple = 2131231614;

  public static final int ob_font_color_cursor = 2131231615;

  public static final int ob_font_free_bg = 2131231616;

  public static final int ob_font_free_tag = 2131231617;

  /**
   * Blank final: it has no initializer, so the static block at the bottom assigns it 2131231618,
   * the slot between 2131231617 above and 2131231619 below. Without an initializer it is not a
   * constant expression, so other classes read it at run time, which first initializes this class
   * and so sees the assigned value. It cannot be used as a switch case label or anywhere else a
   * compile-time constant is required. The compiler demands exactly one assignment before static
   * initialization ends, so removing its line from the block or assigning it twice fails to
   * compile.
   */
  public static final int ob_font_ic_back_white;

  public static final int ob_font_ic_category_close = 2131231619;

  public static final int ob_font_ic_category_filter = 2131231620;

  public static final int ob_font_ic_close = 2131231621;

  public static final int ob_font_ic_drag = 2131231622;

  public static final int ob_font_ic_editor_load_more = 2131231623;

  public static final int ob_font_ic_edt_tx_search = 2131231624;

  public static final int ob_font_ic_how_to_use = 2131231625;

  public static final int ob_font_ic_left_arrow = 2131231626;

  public static final int ob_font_ic_right = 2131231627;

  public static final int ob_font_ic_search = 2131231628;

  public static final int ob_font_ic_search_history = 2131231629;

  public static final int ob_font_ic_search_home = 2131231630;

  /**
   * Same blank-final pattern as ob_font_ic_back_white. The block gives it 2131231631, filling the
   * gap between ob_font_ic_search_home at 2131231630 and ob_font_ic_search_tag at 2131231632.
   */
  public static final int ob_font_ic_search_new;

  public static final int ob_font_ic_search_tag = 2131231632;

  public static final int ob_font_icon_empty_list = 2131231633;

  public static final int ob_font_icon_error_list = 2131231634;

  /**
   * This field and the next are blank finals set to 2131231635 and 2131231636, while
   * ob_font_img_custom_v2 just after them keeps an initializer at 2131231637. To callers all three
   * read the same; the only difference is whether the number is copied into the reader or loaded
   * at run time.
   */
  public static final int ob_font_img_custom;

  public static final int ob_font_img_custom_step_v2;

  public static final int ob_font_img_custom_v2 = 2131231637;

  /**
   * Six blank finals, from here through ob_font_img_swift, receive 2131231638 to 2131231642 in the
   * order they are declared. ob_font_pro_tag then resumes the initialized fields at 2131231643.
   */
  public static final int ob_font_img_download;

  public static final int ob_font_img_download_step_v2;

  public static final int ob_font_img_gboard;

  public static final int ob_font_img_samsung;

  public static final int ob_font_img_swift;

  public static final int ob_font_pro_tag = 2131231643;

  public static final int ob_font_ripple_drawable_rounded_rectangle = 2131231644;

  public static final int ob_font_ripple_effect_borderless_black_20_per_round = 2131231645;

  public static final int ob_font_ripple_effect_rounded_rectangle = 2131231646;

  public static final int ob_font_round_gray = 2131231647;

  public static final int ob_font_rounded_30_white = 2131231648;

  public static final int ob_font_rounded_progress_dialog_bg = 2131231649;

  public static final int ob_font_search_server_font_edittext_border = 2131231650;

  public static final int ob_font_tab_bg_trans = 2131231651;

  /**
   * This field and the next are blank finals assigned 2131231652 and 2131231653 by the block. The
   * place-holder fields after them are ordinary constants at 2131231654 and 2131231655.
   */
  public static final int ob_glide_app_img_loader;

  public static final int ob_glide_app_img_loader_trans;

  public static final int ob_glide_place_holder = 2131231654;

  public static final int ob_glide_place_holder_trans = 2131231655;

  /**
   * Values skip from 2131231655 to 2131231835 here. Two more gaps follow: 2131231836 and
   * 2131231837 before offline_dialog_background, then everything between 2131231839 and
   * test_level_drawable.
   */
  public static final int obfontpicker_progress_dialog_bg = 2131231835;

  public static final int offline_dialog_background = 2131231838;

  public static final int offline_dialog_default_icon_42dp = 2131231839;

  /**
   * Sits at 2131231870. The tooltip fields start at 2131231875, leaving four numbers between them
   * with no name.
   */
  public static final int test_level_drawable = 2131231870;

  public static final int tooltip_frame_dark = 2131231875;

  /**
   * Last and largest value, 2131231876. The rule that values rise with declaration order holds
   * only as long as any field added after this one takes a larger number.
   */
  public static final int tooltip_frame_light = 2131231876;

  static {
    // Runs once, during class initialization, after the fields with constant initializers already
    // hold their values. Each of the eleven assignments targets a field declared above without a
    // value. None of them reads another field, so their order here does not matter. Every number
    // lands in the gap left between its declared neighbours, which keeps all values in the class
    // distinct. Nothing checks that, though, so assigning a number a constant field already uses
    // would silently give two names the same value.
    ob_font_ic_back_white = 2131231618;
    ob_font_ic_search_new = 2131231631;
    ob_font_img_custom = 2131231635;
    ob_font_img_custom_step_v2 = 2131231636;
    ob_font_img_download = 2131231638;
    ob_font_img_download_step_v2 = 2131231639;
    ob_font_img_gboard = 2131231640;
    ob_font_img_samsung = 2131231641;
    ob_font_img_swift = 2131231642;
    // These last two assignments complete the ob_glide run: 2131231652 and 2131231653 sit just
    // below ob_glide_place_holder at 2131231654. After this line every blank final has its single
    // required assignment.
    ob_glide_app_img_loader = 2131231652;
    ob_glide_app_img_loader_trans = 2131231653;
  }
}
