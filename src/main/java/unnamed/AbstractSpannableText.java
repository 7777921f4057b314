/*
 * Abstract base for text types implementing Android's Spannable, adding no members.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannableText implements Spannable {
}
