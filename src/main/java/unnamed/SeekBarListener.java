package unnamed;

import android.widget.SeekBar;

/**
 * Change listener of a play-time seek bar (kind 1): the position, in seconds, goes to the
 * editor's time labels when the target is the editor.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SeekBarListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * With no target, progress changes do nothing.
     */
    public SeekBarListener(int kind) {
        this(null, kind);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only an editor target acts; the labels are skipped once its views are gone.
        if (target instanceof EditorFragment) {
            EditorFragment editor = (EditorFragment) target;
            if (editor.currentTimeText != null && editor.endTimeText != null) {
                EditorFragment.updateTimeLabels(editor, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
