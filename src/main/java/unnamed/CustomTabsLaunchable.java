package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

/**
 * Small task of a list or screen, chosen by kind: 20 a tap on a template card, 21 saving the
 * editor's design as a draft, 22 the family row a child font list belongs to, 23 the answer to "delete
 * this recent search?".
 */
public final class CustomTabsLaunchable implements ViewClickCallback, DialogButtonListener, Callable<Object> {
    /**
     * No method checks kind. Each entry point casts owner and value to the types its kind uses, so
     * a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    /** Kind 22: the font adapter and the family holder whose child list this is. */
    public final Object fontAdapter;
    public final Object familyHolder;

    /**
     * fontAdapter and familyHolder are the same objects as owner and value, named for kind 22.
     */
    public CustomTabsLaunchable(Object owner, int kind, Object value, boolean unused) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
        this.fontAdapter = owner;
        this.familyHolder = value;
    }

    /** Kind 20: the card's tap is handled as a tap on the whole cell. */
    @Override
    public void onClick(View view) {
        ((RecyclerView.ViewHolder) this.value).itemView.performClick();
    }

    /** Kind 23: the positive button removes the tag from the recent searches. */
    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((FontSearchFragment) this.owner).updateRecentTags((String) this.value, true);
        }
        // The dialog closes on any button, not only the positive one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Kind 21 (EditorFragment.runInBackground): stores the design in tbl_re_edit with value as its
     * preview image; it reports no result.
     */
    @Override
    public Object call() {
        ((EditorFragment) this.owner).saveTemplate((String) this.value);
        // Always null; the save has no result to report.
        return null;
    }
}
