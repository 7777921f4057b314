/*
 * Seek-bar panel that edits text letter spacing through the static AbstractHelper.letterSpacing,
 * which the start arguments, the editor and this panel all read and write. Views are bound per
 * orientation in onCreateView and get their listeners in onViewCreated. Each progress change
 * updates the label and, when a listener is attached, applies the value to the editor's selected
 * TextSticker. Releasing the bar triggers one full sticker refresh, and becoming visible copies
 * the static value back onto the bar.
 */
package unnamed;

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

public class LetterSpacingFragment extends BaseFragment4 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar portraitSeekBar;
    public VerticalSeekBar landscapeSeekBar;
    public TextView valueText;
    public ImageView cancelButton;
    /**
     * When set, this must be an EditorFragment, because the seek callbacks cast it. While it is
     * null, moving the bar only updates the label.
     */
    public EditorCallback listener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The key must match what the caller put in the arguments. The value goes into the
            // static field, not into this instance.
            AbstractHelper.letterSpacing = arguments.getFloat("latter_spacing");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, viewGroup, false);
        try {

        this.valueText = (TextView) view.findViewById(R.id.txtValue);
            // 1 is Configuration.ORIENTATION_PORTRAIT. The same sbControl view is stored as a
            // plain SeekBar in portrait and as a VerticalSeekBar otherwise, and only the landscape
            // branch looks up the cancel button.
            if (this.getResources().getConfiguration().orientation == 1) {
                this.portraitSeekBar = view.findViewById(R.id.sbControl);
                this.portraitSeekBar.setProgress((int) AbstractHelper.letterSpacing);
            } else {
               this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);

                this.landscapeSeekBar = view.findViewById(R.id.sbControl);
                this.landscapeSeekBar.setProgress((int) AbstractHelper.letterSpacing);
            }

            // The int cast truncates, so a stored 12.7 shows as 12 on both the bar and the label.
            this.valueText.setText(String.valueOf((int) AbstractHelper.letterSpacing));
        } catch (Throwable e) {
            // A lookup failure is only logged, and the inflated view is still returned.
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must branch the same way as onCreateView, because only that orientation's fields
        // were assigned there.
        if (this.getResources().getConfiguration().orientation == 1) {
            this.portraitSeekBar.setOnSeekBarChangeListener(this);
        } else {
            this.cancelButton.setOnClickListener(this);
            this.landscapeSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        this.valueText.setText(String.valueOf(seekBar.getProgress()));
        EditorCallback callback;

        if ((callback = listener) != null) {
            float newVal = (float) seekBar.getProgress();
            EditorFragment editorFragment = (EditorFragment) callback;
            AbstractHelper.letterSpacing = newVal;
            // The editor is marked edited before the sticker changes, so the flag is set even when
            // no text sticker is selected.
            editorFragment.edited = true;
            StickerView stickerView = editorFragment.textStickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    // Paint letter spacing is measured in ems, so progress 10 gives 0.02 × 10 =
                    // 0.2 em, while the sticker keeps the raw 10.
                    textSticker.textPaint.setLetterSpacing(0.02F * newVal);
                    textSticker.letterSpacing = newVal;
                    // The resize runs before invalidate so that the redraw uses the new spacing
                    // and bounds.
                    textSticker.resizeText();
                    editorFragment.textStickerView.invalidate();
                }
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        EditorCallback callback;
        // The heavier refresh runs once, when the user releases the bar, not on every progress
        // tick.
        if ((callback = listener) != null){
            ((EditorFragment)callback).refreshTextSticker();
        }
    }


    /**
     * Copies the static value onto whichever bar this orientation uses, which picks up changes
     * made elsewhere. A bar that is null is skipped, and any other failure is caught and logged.
     */
    public final void syncProgress() {
        try {
            if (this.getResources().getConfiguration().orientation == 1) {
                if (this.portraitSeekBar != null) {
                    this.portraitSeekBar.setProgress((int) AbstractHelper.letterSpacing);
                }
            } else if (this.landscapeSeekBar != null) {
                this.landscapeSeekBar.setProgress((int) AbstractHelper.letterSpacing);
            }

            this.valueText.setText(String.valueOf((int) AbstractHelper.letterSpacing));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The bar is synced only when the page becomes visible, because the static value may have
        // changed while it was hidden.
        if (isVisibleToUser) {
            this.syncProgress();
        }

    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = this.getFragmentManager();
                // The back stack is popped only when the parent manager has entries, so the cancel
                // button cannot pop an empty stack.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    this.getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing listeners and dropping references leaves the destroyed views with no link back
        // to this fragment. syncProgress then skips the null bars.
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
    public final void onDestroy() {
        super.onDestroy();
        // The listener is cleared here and again in onDetach, so seek events never reach the
        // editor after either call.
        if (this.listener != null) {
            this.listener = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }

    }
}
