/*
 * Holds integer resource ids for compat-button and notification dimensions. Most of them are
 * compile-time constants. The two large-icon maximum fields are assigned in the static initializer
 * rather than where they are declared. Java therefore does not treat them as constant variables:
 * callers read them from this class at run time instead of having them inlined.
 */
package unnamed;

public abstract class NotificationDimensions {

    public static final int compat_button_inset_horizontal_material = 2131165952;
    public static final int compat_button_inset_vertical_material = 2131165953;
    public static final int compat_button_padding_horizontal_material = 2131165954;
    public static final int compat_button_padding_vertical_material = 2131165955;
    public static final int compat_control_corner_material = 2131165956;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166788;
    public static final int notification_action_text_size = 2131166789;
    public static final int notification_big_circle_margin = 2131166790;
    public static final int notification_content_margin_start = 2131166791;
    public static final int notification_large_icon_height = 2131166792;
    public static final int notification_large_icon_width = 2131166793;
    public static final int notification_main_column_padding_top = 2131166794;
    public static final int notification_media_narrow_margin = 2131166795;
    public static final int notification_right_icon_size = 2131166796;
    public static final int notification_right_side_padding_top = 2131166797;
    public static final int notification_small_icon_background_padding = 2131166798;
    public static final int notification_small_icon_size_as_large = 2131166799;
    public static final int notification_subtext_size = 2131166800;
    public static final int notification_top_pad = 2131166801;
    public static final int notification_top_pad_large_text = 2131166802;

    static {
        // Both fields are set exactly once, when the class is initialized, before any read of them
        // completes.
        compat_notification_large_icon_max_height = 2131165957;
        compat_notification_large_icon_max_width = 2131165958;
    }
}
