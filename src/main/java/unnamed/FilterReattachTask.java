/*
 * Re-runs text formatting on a TextView whose input filter is still installed. Only weak
 * references to the view and the filter are kept, so the task does nothing once either has been
 * collected. reapplyFilter confirms the filter is still in the view's filter array and that the
 * view is attached. It then formats the whole text through the shared TextFormatter and replaces
 * the text only when a different object comes back, restoring the selection carried by the
 * formatted text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterReattachTask extends TextTask {
   public final WeakReference viewRef;
   public final WeakReference filterRef;

   public FilterReattachTask(TextView view, TextFilter filter) {
      this.viewRef = new WeakReference(view);
      this.filterRef = new WeakReference(filter);
   }

   @Override
   public final void reapplyFilter() {
      TextView view = (TextView)this.viewRef.get();
      InputFilter filter = (InputFilter)this.filterRef.get();
      if (filter != null && view != null) {
         InputFilter[] filters = view.getFilters();
         if (filters != null) {
            for(int i = 0; i < filters.length; ++i) {
               // Compared by identity: an equal but distinct filter does not count, and the method
               // returns at the first match whatever happens next.
               if (filters[i] == filter) {
                  if (!view.isAttachedToWindow()) {
                     return;
                  }

                  CharSequence text = view.getText();
                  TextFormatter formatter = TextFormatter.getInstance();
                  int end;
                  // A null text is formatted over the empty range 0 to 0.
                  if (text == null) {
                     end = 0;
                  } else {
                     formatter.getClass();
                     end = text.length();
                  }

                  CharSequence formatted = formatter.format(text, 0, end);
                  // An identical instance means the formatter changed nothing, so setText and its
                  // listeners and relayout are skipped.
                  if (text == formatted) {
                     return;
                  }

                  // Both marks are read from the formatted text before setText; a value of -1
                  // means that mark is absent.
                  int selectionStart = Selection.getSelectionStart(formatted);
                  int selectionEnd = Selection.getSelectionEnd(formatted);
                  view.setText(formatted);
                  if (formatted instanceof Spannable) {
                     Spannable spannable = (Spannable)formatted;
                     // Two marks restore a range and one mark places a collapsed cursor at it.
                     // With neither mark, no selection is set.
                     if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                     } else if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                     } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                     }
                  }

                  return;
               }
            }
         }
      }

   }
}
