package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.invitationcardmaker.videomaker.R;
import com.ui.view.sticker.StickerView;

/**
 * Base of the editor's one-slider panels (text_control_fragment): the value lives in a shared
 * AbstractHelper field, each move is applied to the selected sticker and the change is recorded
 * when the finger lifts.
 */
public abstract class SeekPanelFragment extends BaseFragment4 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public EditorCallback listener;
    public SeekBar seekBar;
    public TextView valueText;
    public ImageView cancelButton;

    /** Argument key of the value the caller passes. */
    protected abstract String argumentKey();

    protected abstract float readValue();

    protected abstract void storeValue(float value);

    protected abstract int maxProgress();

    /** Applies a slider position to the selected sticker of the editor. */
    protected abstract void apply(EditorFragment editor, int progress);

    /** Records the change in the editor's history once the slider is let go. */
    protected abstract void commit(EditorFragment editor);

    /**
     * Rounds half up, e.g. 12.5 gives 13; override for other scales.
     */
    protected int toProgress(float value) {
        return Math.round(value);
    }

    /**
     * Default label is the plain progress number.
     */
    protected String label(int progress) {
        return String.valueOf(progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Any Number is taken; a missing or other-typed value keeps the shared value.
        if (arguments != null && arguments.get(argumentKey()) instanceof Number) {
            storeValue(((Number) arguments.get(argumentKey())).floatValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        valueText = view.findViewById(R.id.txtValue);
        seekBar = view.findViewById(R.id.sbControl);
        // Only the landscape layout has a cancel button.
        cancelButton = view.findViewById(R.id.btnCancel);
        // Must come before refresh(): setProgress clamps to the old max of 100.
        seekBar.setMax(maxProgress());
        refresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after the first refresh so the initial position does not reach the listener.
        seekBar.setOnSeekBarChangeListener(this);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    /** Shows the shared value again, which another page or the canvas may have changed. */
    public void refresh() {
        if (seekBar != null && valueText != null) {
            // Clamped to the slider range, e.g. 400.6 shows as 360 and -5 as 0.
            int progress = Math.max(0, Math.min(maxProgress(), toProgress(readValue())));
            seekBar.setProgress(progress);
            valueText.setText(label(progress));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is shared, so a page becoming visible redraws it.
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(label(progress));
        // Only user moves are applied; refresh's setProgress would otherwise apply it again.
        if (fromUser && listener instanceof EditorFragment) {
            apply((EditorFragment) listener, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // One history entry per drag, when the finger lifts.
        if (listener instanceof EditorFragment) {
            commit((EditorFragment) listener);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            closePanel(this);
        }
    }

    /** Leaves a sub-panel: pops the back stack entry that opened it. */
    public static void closePanel(BaseFragment4 panel) {
        // Popping after the state is saved throws; the error is logged instead.
        try {
            FragmentManager fragmentManager = panel.getFragmentManager();
            // With an empty back stack there is nothing to pop.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The text sticker selected on the editor's text layer, or null. */
    public static TextSticker selectedText(EditorFragment editor) {
        StickerView view = editor.textStickerView;
        Sticker sticker = view != null ? view.getCurrentSticker() : null;
        return sticker instanceof TextSticker ? (TextSticker) sticker : null;
    }

    /** The sticker selected on the editor's sticker (logo) layer, or null. */
    public static Sticker selectedSticker(EditorFragment editor) {
        return editor.stickerView != null ? editor.stickerView.getCurrentSticker() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are dropped so nothing holds the destroyed layout; refresh() checks for null.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        valueText = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // No callbacks go to an editor this panel has left.
        listener = null;
    }
}
