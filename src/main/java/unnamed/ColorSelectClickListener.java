/*
 * Handles a tap on one gradient preset in the color list. The ColorPickerDialog is reached through
 * the adapter listener's target field, so that target must be a ColorPickerDialog. The row
 * highlights, the adapter's selectedIndex and the dialog's preset, angle and rotation fields are
 * all updated, and notifyDataSetChanged then rebinds every row from the new selectedIndex.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

/**
 * Click listener for selecting a color tab in the gradient color adapter.
 *
 * <p>On click:
 * <ul>
 *   <li>de-selects the previously selected color tab</li>
 *   <li>scrolls the color list and applies the clicked gradient in the {@link ColorPickerDialog}</li>
 *   <li>selects the clicked color tab</li>
 *   <li>updates {@link GradientColorAdapter#selectedIndex}</li>
 * </ul>
 */
public final class ColorSelectClickListener implements View.OnClickListener {

    public final GradientColorAdapter adapter;
    public final int position;
    public final ColorViewHolder holder;

    public ColorSelectClickListener(GradientColorAdapter adapter,
                                    int position, ColorViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ShapeSelectListener listener = adapter.listener;
        // Without a listener the tap is ignored and the selection does not change.
        if (listener == null) return;

        ColorViewHolder oldHolder =
                (ColorViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedIndex);
        if (oldHolder != null) {
            oldHolder.checkIcon.setVisibility(View.GONE);
            oldHolder.borderView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
        }

        ArrayList colorLists = adapter.colorLists;
        ColorGradientPreset item = (ColorGradientPreset) colorLists.get(position);
        ColorPickerDialog dialog = (ColorPickerDialog) listener.target;
        // Scroll failures are caught, so the selection is still applied.
        try {
            if (ShareUtils.isContextAlive(dialog.activity)) {
                RecyclerView colorRecyclerView = dialog.colorRecyclerView;
                if (colorRecyclerView != null) {
                    UiUtils.scrollToCenter(dialog.activity, colorRecyclerView, position);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (item != null) {
            CompoundButton angleToggle = dialog.angleToggle;
            // If any of these four dialog views is missing, the dialog keeps its old preset, but
            // the adapter selection below still moves.
            if (angleToggle != null && dialog.gradientMatrix != null && dialog.previewImage != null
                    && dialog.angleText != null) {
                dialog.selectedPreset = item;
                dialog.selectedPosition = position;
                // The listener is removed so that unchecking does not call the dialog's
                // onCheckedChanged, and it is put back right after.
                angleToggle.setOnCheckedChangeListener(null);
                dialog.angleToggle.setChecked(false);
                dialog.angleToggle.setOnCheckedChangeListener(dialog);
                // Reset the preview rotation back to 0 degrees.
                dialog.angle = 0;
                // With rotation = 360 - oldAngle, this rotates by -oldAngle around the preview
                // centre. For example, an angle of 90 gives rotation 270 and postRotate(-90).
                dialog.gradientMatrix.postRotate(dialog.rotation - 360, dialog.previewWidth / 2.0F,
                        dialog.previewHeight / 2.0F);
                dialog.previewImage.setImageMatrix(dialog.gradientMatrix);
                int angle = dialog.angle;
                // With angle 0, rotation becomes 360, so the next undo rotates by 0.
                dialog.rotation = 360 - angle;
                dialog.angleText.setText(String.valueOf(angle) + "\u00b0");
                ColorGradientPreset selected = dialog.selectedPreset;
                if (selected != null) {
                    dialog.applyColors(selected.getColorList(), false);
                }
            }
        }

        adapter.selectedIndex = position;
        holder.borderView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
        holder.checkIcon.setVisibility(View.VISIBLE);

        // Rebinds every row so all check icons and borders match selectedIndex.
        adapter.notifyDataSetChanged();
    }
}
