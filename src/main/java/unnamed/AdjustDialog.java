/*
 * Shows a bottom-sheet dialog where the user edits a start and an end time as hours, minutes and
 * seconds, prefilled from millisecond arguments. The OK button, or the Done key on the last field,
 * runs submitTimes. It joins each set of fields into an h:m:s string, parses both to seconds,
 * checks them against the maximum duration and passes the range to the listener in milliseconds.
 * The back button only dismisses. The listener must be set before a submission or nothing happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

import com.invitationcardmaker.videomaker.R;

public class AdjustDialog extends BaseDialogFragment implements View.OnClickListener {
    public Button okButton;
    /**
     * Song length in milliseconds from the END_DURATION argument; it stays 0 when the dialog has
     * no arguments.
     */
    public long maxDuration;
    public EditText startHoursEdit;
    public EditText startMinuteEdit;
    public EditText startSecondEdit;
    public EditText endHoursEdit;
    public EditText endMinuteEdit;
    public EditText endSecondEdit;
    /**
     * Receives the accepted range; while null, submitTimes does nothing at all.
     */
    public ExportCallback listener;
    public ImageView backButton;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass must return a BottomSheetDialog, otherwise this cast throws.
        BottomSheetDialog bsd = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.obaudiopicker_layout_adjustment_time, null);
        bsd.setContentView(view);

        this.startMinuteEdit = view.findViewById(R.id.editStartMinute);
        this.startSecondEdit = view.findViewById(R.id.editStartSecond);
        this.endMinuteEdit = view.findViewById(R.id.editEndMinute);
        this.endSecondEdit = view.findViewById(R.id.editEndSecond);
        this.startHoursEdit = view.findViewById(R.id.editStartHours);
        this.endHoursEdit = view.findViewById(R.id.editEndHours);
        this.okButton = view.findViewById(R.id.btnOk);
        this.backButton = view.findViewById(R.id.back);
        this.okButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);

        if (getArguments() != null) {
            // Prefills only while the fragment is attached and its activity is usable, because
            // getString needs an attached fragment.
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                long startTimeMs = this.getArguments().getLong("START_TIME");
                DebugLog.trace();
                this.maxDuration = this.getArguments().getLong("END_DURATION");
                DebugLog.trace();
                // Splits milliseconds into parts; for START_TIME 3725000 the seconds are 3725,
                // hour 3725/3600 = 1, minute (3725/60)%60 = 2, second 3725%60 = 5. Hours are not
                // wrapped, so 25 h shows as 25.
                long startTimeSec = startTimeMs / 1000;
                long startHour = startTimeSec / 3600;
                long startMinute = (startTimeSec / 60) % 60;
                long startSec = startTimeSec % 60;
                DebugLog.trace();
                this.startHoursEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startHour));
                this.startMinuteEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startMinute));
                this.startSecondEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startSec));
                // The start-time variables are reused for the end time, with the same split.
                startTimeMs = this.getArguments().getLong("END_TIME");
                DebugLog.trace();
                startTimeSec = startTimeMs / 1000;
                startHour = startTimeSec / 3600;
                startMinute = (startTimeSec / 60) % 60;
                startSec = startTimeSec % 60;
                this.endHoursEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startHour));
                this.endMinuteEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startMinute));
                this.endSecondEdit.setText(String.format(getString(R.string.obaudiopicker_format_time), (int) startSec));
                DebugLog.trace();
            }

        }

        // Reads the dialog's behavior field by reflection so the sheet can't be hidden by swiping;
        // if the field is missing or inaccessible the stack trace is printed and the step is
        // skipped.
        try {
            DebugLog.trace();
            Class<?> dialogClass = bsd.getClass();
            Field field = dialogClass.getDeclaredField("behavior");
            field.setAccessible(true);
            BottomSheetBehavior behavior = (BottomSheetBehavior) field.get(bsd);
            behavior.setHideable(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Done on the last field submits just like OK; returning false leaves the keyboard's own
        // handling of the action in place.
        this.endSecondEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DebugLog.trace();
                submitTimes();
            }
            return false;
        });
        return bsd;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onClick(View v) {
        // Both buttons share this listener, so the view id picks the action.
        if (v.getId() == R.id.btnOk) {
            DebugLog.trace();
            submitTimes();
        } else if (v.getId() == R.id.back) {
            DebugLog.trace();
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                // Dismissing with state loss allowed avoids an exception if the state has already
                // been saved.
                dismissAllowingStateLoss();
            }
        }
    }

    public final void submitTimes() {
        if (this.listener != null) {
            String startHours = this.startHoursEdit.getText().toString();
            String startMinute = this.startMinuteEdit.getText().toString();
            String startSecond = this.startSecondEdit.getText().toString();
            String startTimeStr = new StringBuilder().append(startHours).append(":").append(startMinute).append(":").append(startSecond).toString();
            DebugLog.trace();
            long startTimeSec = AppUtils.parseTimeToSeconds(startTimeStr);
            String endHours = this.endHoursEdit.getText().toString();
            String endMinute = this.endMinuteEdit.getText().toString();
            String endSecond = this.endSecondEdit.getText().toString();
            String endTimeStr = new StringBuilder().append(endHours).append(":").append(endMinute).append(":").append(endSecond).toString();
            long endTimeSec = AppUtils.parseTimeToSeconds(endTimeStr);
            DebugLog.trace();
            // maxDuration is in milliseconds, the parsed values in seconds.
            long maxDurationSec = this.maxDuration / 1000;
            // The checks run only while attached; when detached, the parsed values go straight to
            // the listener.
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                DebugLog.trace();
                String maxDurationStr = AppUtils.formatDuration(this.maxDuration);
                // Checks in order: a zero-length range, either end past the song length, then end
                // before start. With maxDuration 180000 ms (180 s), 0:00:10 to 0:03:10 is 10 to
                // 190 s and fails the second check; 0:01:00 to 0:00:30 fails the third.
                if (endTimeSec - startTimeSec == 0) {
                    DebugLog.trace();
                    Toast.makeText(this.activity, getString(R.string.obaudiopicker_err_time_enter), Toast.LENGTH_LONG).show();
                    return;
                } else if (endTimeSec > maxDurationSec || startTimeSec > maxDurationSec) {
                    Toast.makeText(this.activity, String.format(getString(R.string.obaudiopicker_err_time_end_song_duration), maxDurationStr), Toast.LENGTH_SHORT).show();
                    return;
                } else if (endTimeSec < startTimeSec) {
                    Toast.makeText(this.activity, getString(R.string.obaudiopicker_err_time_enter), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            DebugLog.trace();
            // On acceptance, the listener gets both values in milliseconds, and the dialog closes if
            // still attached.
            this.listener.onRangeChanged(startTimeSec * 1000, endTimeSec * 1000);
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                this.dismissAllowingStateLoss();
            }
        }
    }

}
