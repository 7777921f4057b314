package unnamed;

import android.view.View;

/** What a bounds check needs from a list's layout manager: its children and content edges. */
public interface BoundsCallback {
    /**
     * The index is among the layout manager's current children.
     */
    View getChildAt(int index);

    /**
     * The start padding and the content end bound the area the items are checked against.
     */
    int getStartPadding();

    int getContentEnd();

    int getItemLeft(View view);

    int getItemRight(View view);
}
