/*
 * Decodes the recorded output file on a worker thread and reports the result to the fragment
 * through its handler. On success, the fragment gets a pendingTask and a PlaybackEngine built from
 * it before any follow-up is posted.
 */
package unnamed;

import android.app.Activity;

public final class PositionTicker extends Thread {
    public final RecordTrimFragment fragment;
    public final RecordTrimFragment source;

    public PositionTicker(RecordTrimFragment fragment, RecordTrimFragment source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        final RecordTrimFragment recordTrimFragmentVar = this.fragment;
        try {
            DebugLog.trace();
            String filed = recordTrimFragmentVar.outputFile.getAbsolutePath();
            RecordTrimFragment recordTrimFragmentVar2 = this.source;
            // Decoding is done with the source fragment; a null result leads to the error branch
            // below.
            recordTrimFragmentVar.pendingTask = RecordingTask.decodeFile(recordTrimFragmentVar2, filed);
            if (recordTrimFragmentVar.pendingTask != null) {
                DebugLog.trace();
                recordTrimFragmentVar.player = new PlaybackEngine(recordTrimFragmentVar.pendingTask);
                DebugLog.trace();
                try {
                    final Activity requiredHost = recordTrimFragmentVar.activity;
                    // The UI update runs on the main thread only when an activity exists and the
                    // fragment is added; any failure is printed.
                    Boolean versionChanged = requiredHost != null && recordTrimFragmentVar.isAdded();
                    if (versionChanged.booleanValue()) {
                        requiredHost.runOnUiThread(new ScrollRunnable(recordTrimFragmentVar, 3));
                    }
                } catch (Throwable textData) {
                    textData.printStackTrace();
                }
                // The follow-up PositionTickerTask with code 0 is posted only while isLoading is
                // set.
                if (recordTrimFragmentVar.isLoading) {
                    PositionTickerTask task = new PositionTickerTask(this, 0);
                    recordTrimFragmentVar.handler.post(task);
                } else {
                    DebugLog.trace();
                }
            } else {
                DebugLog.trace();
                String[] parts = recordTrimFragmentVar.outputFile.getName().toLowerCase().split("\\.");
                // The message depends on the file extension. A name with no dot, such as take,
                // gets the no-extension message; clip.OGG is lowercased and reported as type ogg.
                String error = parts.length < 2
                        ? "Sorry, we can't edit a file if it doesn't have an extension like .mp3 or .wav"
                        : "Sorry, we are not yet able to edit files of type " + parts[parts.length - 1];
                TaskRunnable errorTask = new TaskRunnable(21, this, error);
                recordTrimFragmentVar.handler.post(errorTask);
            }
        } catch (Throwable e) {
            e.getLocalizedMessage();
            DebugLog.trace();
            e.getMessage();
            DebugLog.trace();
            e.printStackTrace();
            // Any throwable during decoding or setup posts a PositionTickerTask with code 1
            // instead.
            PositionTickerTask task = new PositionTickerTask(this, 1);
            recordTrimFragmentVar.handler.post(task);
        }
    }
}
