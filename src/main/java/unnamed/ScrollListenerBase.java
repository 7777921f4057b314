/*
 * Both callbacks have empty bodies, so subclasses override only the scroll events they need.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListenerBase {

    public void onScrolled(RecyclerView rv, int dx, int dy) {
    }

    public void onScrollStateChanged(RecyclerView rv, int newState) {
    }

}
