/*
 * Holds one integer constant, under a dialog threshold name, for lookup elsewhere.
 */
package unnamed;

public abstract class DialogThresholds {
    public static final int obrateus_dialog_threshold_title_list = 2130903048;
}
