/*
 * Eraser options panel that inflates its menu layout and, once the view exists, configures a size
 * bar and an offset bar from saved preferences according to the static eraserMode. Bar movements
 * go to the listener, which is cast to EditorFragment2: values are sent with false while dragging
 * and again with true when the touch ends. The background button flips the static
 * EditorFragment2.darkBackground flag and swaps the canvas background and button icon. eraserMode
 * must be set before the view is created, because onViewCreated reads it once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.invitationcardmaker.videomaker.R;

public class EraserMenuFragment extends BaseFragment4 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    /**
     * Static, so it is shared by every instance; modes 1, 2 and 7 show a manual size bar, mode 4 a
     * threshold bar, and any other value hides the tool panel.
     */
    public static int eraserMode;
    public LinearLayout colorButton;
    public ImageView bgColorIcon;
    public TextView offsetValueText;
    public TextView labelText;
    public TextView sizeValueText;
    public LinearLayout toolPanel;
    /**
     * Stays null until assigned from outside; each handler checks it, and it must be an
     * EditorFragment2 because every call casts it to that type.
     */
    public EraserListener listener = null;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view)
    {
        // The dark or light state lives in a static EditorFragment2 field, so it carries over
        // between panel instances; the icon shows the option the next click switches to, and the
        // return keeps the dark-to-light branch from falling into the light-to-dark one.
        if (view.getId() == R.id.btnBGColor && listener != null) {
            if (EditorFragment2.darkBackground) {
                EditorFragment2 editor = (EditorFragment2) listener;
                EditorFragment2.darkBackground = false;
                editor.canvasView.setBackgroundResource(R.drawable.er_canvas_background);
                bgColorIcon.setImageResource(R.drawable.er_img_icon_change_bg_dark);
                return;
            }
            EditorFragment2 editor = (EditorFragment2) listener;
            EditorFragment2.darkBackground = true;
            editor.canvasView.setBackgroundResource(R.drawable.er_canvas_background_dark);
            bgColorIcon.setImageResource(R.drawable.er_img_icon_change_bg_light);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Inflated with attachToRoot false because the fragment manager adds the view itself; the
        // cached views below are used later by onViewCreated and the listeners.
        View view = layoutinflater.inflate(R.layout.fragment_menu_eraser, viewgroup, false);
        offsetValueText = (TextView) view.findViewById(R.id.seekBarCursorOffsetValue);
        sizeValueText = (TextView) view.findViewById(R.id.seekBarManualSizeValue);
        labelText = (TextView) view.findViewById(R.id.seekBarLabel);
        colorButton = (LinearLayout) view.findViewById(R.id.btnBGColor);
        bgColorIcon = (ImageView) view.findViewById(R.id.bgColor);
        toolPanel = (LinearLayout) view.findViewById(R.id.toolPanel);
        return view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        switch (seekbar.getId()) {
            case R.id.seekbar_size:
                if (listener != null) {
                    // Maps progress 0..max linearly onto MIN_SIZE..max and floors it: progress 0
                    // gives MIN_SIZE and progress max gives max, so the eraser is never smaller
                    // than MIN_SIZE.
                    i = (int) Math.floor((float) ((float) seekbar.getMax() - EraserDefaults.MIN_SIZE) / (float) seekbar.getMax() * (float) i + EraserDefaults.MIN_SIZE);
                    // The label shows the mapped size, and false marks a live value during the
                    // drag; onStopTrackingTouch sends the final value with true.
                    sizeValueText.setText(String.format(getString(R.string.text_int), i));
                    ((EditorFragment2) listener).setEraserSize(i, false);
                }
                break;

            case R.id.seekbar_offset:
                if (listener != null) {
                    // The label shows half the progress, for example 400 shows 200, while the raw
                    // progress is what goes to the editor.
                    offsetValueText.setText(String.format(getString(R.string.text_int), i / 2));
                    ((EditorFragment2) listener).setCursorOffset(i, false);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        switch (seekbar.getId()) {
            case R.id.seekbar_size:
                if (listener != null) {
                    // Stop events carry no progress value, so the same size mapping is rebuilt
                    // from getProgress and sent with true as the final value.
                    int i = (int) Math.floor((float) ((float) seekbar.getMax() - EraserDefaults.MIN_SIZE) / (float) seekbar.getMax() * (float) seekbar.getProgress() + EraserDefaults.MIN_SIZE);
                    ((EditorFragment2) listener).setEraserSize(i, true);
                }

                break;

            case R.id.seekbar_offset:
                if (listener != null) {
                    // Raw progress, not the halved label value, is sent as the final cursor
                    // offset.
                    int i = seekbar.getProgress();
                    ((EditorFragment2) listener).setCursorOffset(i, true);
                }

                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        AppCompatSeekBar seekbar = (AppCompatSeekBar) view.findViewById(R.id.seekbar_size);
        AppCompatSeekBar seekbar1 = (AppCompatSeekBar) view.findViewById(R.id.seekbar_offset);
        // Any nonzero mode shows the panel at first; the default branch below hides it again for
        // modes without a bar.
        if (eraserMode != 0) {
            toolPanel.setVisibility(View.VISIBLE);
        } else {
            toolPanel.setVisibility(View.GONE);
        }
        // The offset bar runs 0..400 and is restored from the int preference "eraser_last_offset",
        // falling back to DEFAULT_OFFSET; its label shows half the value, as in onProgressChanged.
        seekbar1.setMax(400);
        seekbar1.setProgress(PremiumManager.getInstance().preferences.getInt("eraser_last_offset", EraserDefaults.DEFAULT_OFFSET));
        offsetValueText.setText(String.format(getString(R.string.text_int), PremiumManager.getInstance().preferences.getInt("eraser_last_offset", EraserDefaults.DEFAULT_OFFSET) / 2));
        // Re-enabled on each setup because mode 7 disables it below.
        seekbar.setEnabled(true);

        switch (eraserMode) {
            case 7:
                // the size bar is shown but cannot be changed in this mode
                seekbar.setEnabled(false);
                // fall through
            case 1:
            case 2: {
                // Manual size runs 0..100 and is saved as a float, so it is truncated to int for
                // the bar and label, with 70 used when nothing is saved.
                seekbar.setMax(100);
                seekbar.setProgress((int) PremiumManager.getInstance().preferences.getFloat("eraser_last_size", 70.0f));
                labelText.setText(R.string.manual_size);
                sizeValueText.setText(String.format(getString(R.string.text_int), (int) PremiumManager.getInstance().preferences.getFloat("eraser_last_size", 70.0f)));
                break;
            }

            case 4: {
                // The threshold bar runs 0..50 and reads its own int preference, separate from the
                // manual size.
                seekbar.setMax(50);
                seekbar.setProgress(PremiumManager.getInstance().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.DEFAULT_THRESHOLD));
                labelText.setText(R.string.label_threshold);
                sizeValueText.setText(String.format(getString(R.string.text_int), PremiumManager.getInstance().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.DEFAULT_THRESHOLD)));
                break;
            }
            default: {
                // Modes without a bar (0, 3, 5 and so on) hide the panel, yet still register the
                // same three listeners before returning early.
                toolPanel.setVisibility(View.GONE);

                seekbar.setOnSeekBarChangeListener(this);
                seekbar1.setOnSeekBarChangeListener(this);
                colorButton.setOnClickListener(this);
                return;
            }
        }

        // Listeners are attached only after the saved progress is set, so restoring the bars does
        // not fire onProgressChanged and send those values back to the editor.
        seekbar.setOnSeekBarChangeListener(this);
        seekbar1.setOnSeekBarChangeListener(this);
        colorButton.setOnClickListener(this);
    }
}
