/*
 * List popup for a spinner-like anchor. The constructor anchors it and makes it modal, setAdapter
 * keeps the adapter for measuring, and computeContentWidth measures every item without constraint
 * to size the popup. computeContentWidth needs the anchor laid out, because it starts from the
 * anchor's width minus its padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/** A spinner's drop-down list popup, anchored to the spinner view and as wide as its widest item. */
public class DropdownPopup extends ListPopupWindow {
    public final View anchorView;
    public final Rect visibleRect = new Rect();
    public ListAdapter adapter;

    public DropdownPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
        setModal(true);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /** Sets the content width to the anchor's width or the widest item, whichever is larger. */
    public void computeContentWidth() {
        // Example: a 300 px anchor with 16 px padding on each side starts at 268; a 320 px item
        // raises the result to 320.
        int width = anchorView.getWidth() - anchorView.getPaddingLeft() - anchorView.getPaddingRight();
        if (adapter != null) {
            // UNSPECIFIED lets each item report its natural width, not a width limited by the
            // anchor.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ViewGroup parent = new FrameLayout(anchorView.getContext());
            View itemView = null;
            int lastType = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                int type = adapter.getItemViewType(i);
                // A view is recycled only while the view type matches; a new type passes null, so
                // the adapter inflates a fresh view.
                if (type != lastType) {
                    lastType = type;
                    itemView = null;
                }
                itemView = adapter.getView(i, itemView, parent);
                if (itemView.getLayoutParams() == null) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                itemView.measure(spec, spec);
                width = Math.max(width, itemView.getMeasuredWidth());
            }
        }
        setContentWidth(width);
    }
}
