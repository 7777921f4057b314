/*
 * Reacts to global layout passes for one of several targets, with kind fixed at construction
 * choosing both the cast and the reaction; a kind that does not match the target's class throws
 * ClassCastException. Kinds 0, 5 and 6 remove themselves from the view tree observer once their
 * work is done, while kinds 1 to 4 and the default stay registered and react to every pass. Kinds
 * 1, 2 and the default dismiss a popup whose anchor is gone and show it again otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;
import java.util.Iterator;

// Global layout listener shared by several views and screens; kind selects the target.
public final class LayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                // Show the spinner's popup once laid out if it isn't showing yet. AppCompatSpinner's
                // performClick does exactly that (its popup is private): it shows the popup with the
                // spinner's own text direction and alignment unless it is already showing.
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                spinner.performClick();
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto == null) {
                    return;
                }
                // Removing the listener limits the click to the first layout pass; otherwise every
                // later pass would call performClick again, reopening the popup after it is
                // closed.
                vto.removeOnGlobalLayoutListener(this);
                return;
            }
            case 1: {
                DropdownPopup dropdown = (DropdownPopup) target;
                View anchor = dropdown.anchorView;
                // getGlobalVisibleRect is false when no part of the anchor is on screen, so a
                // detached or fully clipped anchor dismisses the dropdown.
                if (!anchor.isAttachedToWindow()
                        || !anchor.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.dismiss();
                    return;
                }
                // Width is recomputed before show so the dropdown is shown again with a width
                // measured for the current layout.
                dropdown.computeContentWidth();
                dropdown.show();
                return;
            }
            case 2: {
                PopupGroup group = (PopupGroup) target;
                if (!group.isShowing()) {
                    return;
                }
                if (group.showingMenus.size() <= 0) {
                    return;
                }
                // A modal first menu is left alone; only non-modal menus react to the anchor.
                if (((ShownMenu) group.showingMenus.get(0)).window.isModal()) {
                    return;
                }
                View view = group.shownAnchorView;
                if (view == null || !view.isShown()) {
                    group.dismiss();
                    return;
                }
                // Each showing menu window has show called again after the layout pass.
                Iterator<ShownMenu> it = ((ArrayList<ShownMenu>) group.showingMenus).iterator();
                while (it.hasNext()) {
                    it.next().window.show();
                }
                return;
            }
            case 3: {
                ((AudioTrimDialog) target).updateDisplay();
                return;
            }
            case 4: {
                ((RecordTrimFragment) target).updateWaveformUi();
                return;
            }
            case 5: {
                ObCShapeMainActivity activity = (ObCShapeMainActivity) target;
                // −1 marks a size not yet read; the container's size is captured once, and the
                // listener is removed only in this branch.
                if (activity.viewWidth == -1 || activity.viewHeight == -1) {
                    activity.viewWidth = activity.containerView.getWidth();
                    activity.viewHeight = activity.containerView.getHeight();
                    activity.containerView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 6: {
                PageFragment fragment = (PageFragment) target;
                // Work runs only while a colour layout is pending; the flag is cleared and the
                // listener removed afterwards even if the host activity is gone.
                if (fragment.pendingColorLayout) {
                    if (ShareUtils.isContextAlive(fragment.hostActivity)
                            && fragment.colorRecyclerView != null) {
                        int color = fragment.selectedColor;
                        // Any colour other than 9999 is used as is; with 9999 the first entry of
                        // colorList is parsed instead when the list and adapter exist, otherwise
                        // 9999 itself is applied.
                        if (color != 9999) {
                            if (fragment.forceOpaque) {
                                // Replaces the alpha with 255, e.g. 0x80FF0000 becomes 0xFFFF0000.
                                color = Color.argb(
                                        255,
                                        Color.red(color),
                                        Color.green(color),
                                        Color.blue(color));
                            }
                        } else if (fragment.colorList != null
                                && fragment.colorList.size() > 0
                                && fragment.colorAdapter != null) {
                            color = Color.parseColor((String) fragment.colorList.get(0));
                        }
                        View view2 = fragment.previewView;
                        if (view2 != null) {
                            view2.setBackgroundColor(color);
                        }
                        boolean opacity = false;
                        if (fragment.colorAdapter != null) {
                            // The hex text is normalised and upper-cased to match the adapter's
                            // colour strings; indexOf gives −1 for a colour outside the palette,
                            // and then the fragment's selected fields and the scroll are skipped
                            // and opacity stays false.
                            String upperStr = UiUtils.formatColorCode(
                                    UiUtils.normalizeHex(Integer.toHexString(color)))
                                    .toUpperCase();
                            ColorAdapter adapter = fragment.colorAdapter;
                            adapter.selectedPosition = adapter.colors.indexOf(upperStr);
                            int ops = adapter.selectedPosition;
                            if (ops >= 0) {
                                fragment.selectedColorHex = Integer.toHexString(color);
                                fragment.selectedIndex = ops;
                                RecyclerView rv = fragment.colorRecyclerView;
                                if (rv != null) {
                                    rv.smoothScrollToPosition(ops);
                                }
                                fragment.colorAdapter.notifyDataSetChanged();
                                opacity = true;
                            }
                        }
                        // applyColor writes the fields under updatingFields, so their watchers do
                        // not hand the colour back while it runs.
                        Integer.toHexString(color);
                        // The third argument is true only when the colour matched a palette entry.
                        fragment.applyColor(color, true, opacity);
                    }
                    fragment.pendingColorLayout = false;
                    fragment.colorRecyclerView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                return;
            }
            default: {
                // Same anchor handling as kind 2, applied to a single popup.
                PopupWrapper m = (PopupWrapper) target;
                if (!m.isShowing()) {
                    return;
                }
                if (m.popup.isModal()) {
                    return;
                }
                View vshown = m.shownAnchorView;
                if (vshown == null || !vshown.isShown()) {
                    m.dismiss();
                    return;
                }
                m.popup.show();
                return;
            }
        }
    }
}
