/*
 * Lets the user set text-sticker opacity with a seek bar: a SeekBar in portrait, or a
 * VerticalSeekBar plus a cancel button in landscape. The value lives in the static
 * AbstractHelper.opacity. onCreate seeds it from the "opacity" argument, and onCreateView and
 * updateProgressUi read it back into the bar and the label. onViewCreated wires listeners on the
 * views the orientation inflated, and onDestroyView unhooks them. Each progress change writes the
 * static value and applies it to the current TextSticker through the EditorFragment behind
 * editorCallback.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.sticker.StickerView;

public class OpacityFragment extends BaseFragment4 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Only one of the two bars is set, matching the orientation at view creation; the other stays
     * null.
     */
    public SeekBar portraitSeekBar;
    /**
     * Every use casts this to EditorFragment. Nothing here assigns it, and it is cleared in
     * onDestroy and onDetach.
     */
    public EditorCallback editorCallback;
    public VerticalSeekBar landscapeSeekBar;
    /**
     * Set only in landscape.
     */
    public ImageView cancelButton;
    public TextView valueText;

    public final void updateProgressUi() {
        try {
            // Pushes the stored opacity into whichever bar exists. The cast truncates, so 55.7
            // becomes 55.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (this.portraitSeekBar != null) {
                    this.portraitSeekBar.setProgress((int) AbstractHelper.opacity);
                }
            } else if (this.landscapeSeekBar != null) {
                this.landscapeSeekBar.setProgress((int) AbstractHelper.opacity);
            }
            this.valueText.setText(String.valueOf((int) AbstractHelper.opacity));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            Analytics3.getInstance().trackClick(14, v);
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Cancel pops the parent fragment manager's back stack only when it has entries;
                // otherwise the tap has no effect.
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                    return;
                }
                fragmentManager.popBackStack();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so arguments without "opacity" set the value to
            // 0. No arguments at all keep the previous static value.
            AbstractHelper.opacity = (float) arguments.getInt("opacity");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_control_fragment, container, false);
        try {
            this.valueText = (TextView) rootView.findViewById(R.id.txtValue);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.portraitSeekBar = (SeekBar) rootView.findViewById(R.id.sbControl);
                this.portraitSeekBar.setProgress((int) AbstractHelper.opacity);
            } else {
                this.cancelButton = (ImageView) rootView.findViewById(R.id.btnCancel);
                this.landscapeSeekBar = (VerticalSeekBar) rootView.findViewById(R.id.sbControl);
                this.landscapeSeekBar.setProgress((int) AbstractHelper.opacity);
            }
            this.valueText.setText(String.valueOf((int) AbstractHelper.opacity));
        } catch (Throwable th) {
            // If a lookup fails, the exception is logged and the partly set up root view is still
            // returned.
            th.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.editorCallback != null) {
            this.editorCallback = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.portraitSeekBar != null) {
            this.portraitSeekBar.setOnSeekBarChangeListener(null);
            this.portraitSeekBar = null;
        }
        if (this.landscapeSeekBar != null) {
            this.landscapeSeekBar.setOnSeekBarChangeListener(null);
            this.landscapeSeekBar = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.editorCallback != null) {
            this.editorCallback = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label follows the bar even with no editor attached; only the sticker update needs
        // the callback.
        this.valueText.setText(String.valueOf(seekBar.getProgress()));
        if (this.editorCallback != null) {
            float value = seekBar.getProgress();
            EditorFragment editorFragment = (EditorFragment) this.editorCallback;
            // The static value is written first, so updateProgressUi and the next onCreateView
            // read the new value back.
            AbstractHelper.opacity = value;
            editorFragment.edited = true;
            StickerView stickerView = editorFragment.textStickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // Only a TextSticker is changed. With another sticker or none selected, nothing is
                // redrawn, although edited is already true.
                if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    // re-apply the shadow so it follows the new opacity
                    if (textSticker.shadowRadius > 0.0f) {
                        textSticker.setShadow(AbstractHelper.shadowDistance, -16777216);
                    }
                    textSticker.setOpacity((int) value);
                    textSticker.refresh();
                    // postInvalidate schedules a redraw and may also be called off the UI thread.
                    editorFragment.textStickerView.postInvalidate();
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The full refresh runs once when the bar is released, not on every progress step.
        if (this.editorCallback != null) {
            ((EditorFragment) this.editorCallback).refreshTextSticker();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same orientation test as onCreateView, so it wires exactly the views that were
        // looked up there.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.portraitSeekBar.setOnSeekBarChangeListener(this);
        } else {
            this.cancelButton.setOnClickListener(this);
            this.landscapeSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The bar is resynced whenever the fragment becomes visible, picking up changes to the
        // static value made while it was hidden.
        if (isVisibleToUser) {
            updateProgressUi();
        }
    }
}
