package unnamed;

import android.view.View;

import com.coder.ffmpeg.jni.FFmpegCommand;

/**
 * Deferred step of the editor or the recording list, run on the UI thread (or, kind 7, on a
 * background thread); kind selects the step.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final EditorFragment fragment;
    public final RecordingFragment recording;

    public DelayedRunnable(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.recording = null;
        this.kind = kind;
    }

    public DelayedRunnable(RecordingFragment recording, int kind) {
        this.fragment = null;
        this.recording = recording;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.recording != null) {
            runRecording();
            return;
        }
        EditorFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                // Shows the playback position and repeats every second while the video plays;
                // removeAfterActionCallbacks stops it.
                if (f.player != null && f.currentTimeText != null && f.endTimeText != null) {
                    // The position in milliseconds becomes whole seconds; for example, 61,500 ms
                    // shows as 61.
                    EditorFragment.updateTimeLabels(f, (int) (f.player.getCurrentPosition() / 1000L));
                    if (f.mainHandler != null && f.player.isPlaying()) {
                        // Reposting this same instance keeps a single tick loop, which ends once
                        // playback pauses.
                        f.mainHandler.postDelayed(this, 1000L);
                    }
                }
                return;
            case 1:
                // 250 ms after resume, once layout has settled.
                f.resumePlayback();
                return;
            case 2:
                f.refreshStickerList();
                return;
            case 3:
                // A permission was answered: go on with the action that asked for it.
                f.handleAddAction();
                return;
            case 4:
                // The save button is usable again one second after a tap.
                if (f.saveButton != null) {
                    f.saveButton.setEnabled(true);
                }
                return;
            case 5:
            case 6:
                // The video controls hide themselves five seconds after being shown.
                if (f.controlLayout != null) {
                    f.controlLayout.setVisibility(View.INVISIBLE);
                }
                return;
            case 7:
                // The export command that startExport holds; FFmpegCallback reports back to the editor.
                FFmpegCommand.INSTANCE.runCmd(f.fontFamilies, new FFmpegCallback(this, 1));
                return;
            default: {
                // Save: the card is rendered through the draft render step, then the pending
                // action is restored.
                int pending = f.pendingAction;
                // Mode 3 sends handleAddAction down the draft render path. The previous value is
                // restored so the user's pending action is kept.
                f.pendingAction = 3;
                f.handleAddAction();
                f.pendingAction = pending;
            }
        }
    }

    /** The recording list's click guards are released after a short delay. */
    void runRecording() {
        // Kind 0 reopens the picker dialog, kinds 1 and 3 the record dialog, and any other kind
        // the click guard.
        switch (this.kind) {
            case 0:
                this.recording.pickerDialogAllowed = true;
                return;
            case 1:
            case 3:
                this.recording.recordDialogShown = true;
                return;
            default:
                this.recording.clickEnabled = true;
        }
    }
}
