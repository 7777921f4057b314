package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Modes 0 and 1 behave the same. Any other mode reacts only when the box becomes checked.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final Object target;

   public CheckedChangeListener(Object onCheckedChangeListener, int mode) {
      this.mode = mode;
      this.target = onCheckedChangeListener;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      Object target = this.target;
      switch (mode) {
         case 0: {
            ((RateUsDialog) target).dontAskAgainCheckBox.setChecked(isChecked);
            // The checked state is mirrored to the dialog's box. commit writes it synchronously
            // before returning.
            PreferenceStore store = PreferenceStore.getInstance();
            ((SharedPreferences.Editor) store.editor).putBoolean("obrateusdialog_checked_dont_ask_again", isChecked);
            ((SharedPreferences.Editor) store.editor).commit();
            return;
         }
         case 1: {
            ((RateUsDialog) target).dontAskAgainCheckBox.setChecked(isChecked);
            PreferenceStore store = PreferenceStore.getInstance();
            ((SharedPreferences.Editor) store.editor).putBoolean("obrateusdialog_checked_dont_ask_again", isChecked);
            ((SharedPreferences.Editor) store.editor).commit();
            return;
         }
         default:
            // Unchecking does nothing in this mode.
            if (isChecked) {
               OptionToggleView.onOptionEnabled((OptionToggleView) target);
            }
            return;
      }
   }
}
