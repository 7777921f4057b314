/*
 * Turns the time since the chronometer's base into an hours:minutes:seconds label on each tick,
 * sending any field below 10 through FontListUtils.concatIntString with "0".
 */
package unnamed;

import android.os.SystemClock;
import android.widget.Chronometer;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Example: 3,725,000 ms gives 1 hour, leaving 125,000 ms, which is 2 minutes and 5
        // seconds.
        int hours = (int) (elapsedMillis / 3600000);
        int remainder = (int) (elapsedMillis - (hours * 3600000));
        int minutes = (int) (remainder / 60000);
        int seconds = (remainder / 1000) % 60;
        chronometer.setText((hours < 10 ? FontListUtils.concatIntString(hours, "0") : Integer.valueOf(hours)) + ":" + (minutes < 10 ? FontListUtils.concatIntString(minutes, "0") : Integer.valueOf(minutes)) + ":" + (seconds < 10 ? FontListUtils.concatIntString(seconds, "0") : Integer.valueOf(seconds)));
    }
}
