/*
 * Mirrors the toggled state onto the target RatingDialog's checkBox and writes it, under a fixed
 * key, to the current session's preferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Rating dialog "don't ask again" box (modes 0 and 1 behave the same): the choice is stored at
 * once.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   /**
    * Cast to RatingDialog in both handled modes; any other mode ignores the event.
    */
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
            ((RatingDialog) target).checkBox.setChecked(isChecked);
            // The session's state is used as a SharedPreferences.Editor. commit writes
            // synchronously on the calling thread and returns false if the write fails.
            ImageLoader2 store = ImageLoader2.getCurrentActiveSession();
            ((SharedPreferences.Editor) store.state).putBoolean("obrateusdialog_checked_dont_ask_again", isChecked);
            ((SharedPreferences.Editor) store.state).commit();
            return;
         }
         case 1: {
            ((RatingDialog) target).checkBox.setChecked(isChecked);
            ImageLoader2 store = ImageLoader2.getCurrentActiveSession();
            ((SharedPreferences.Editor) store.state).putBoolean("obrateusdialog_checked_dont_ask_again", isChecked);
            ((SharedPreferences.Editor) store.state).commit();
            return;
         }
      }
   }
}
