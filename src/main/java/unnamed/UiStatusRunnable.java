package unnamed;

/**
 * Shows the loading state of an audio file while it is decoded: the status text and the percent
 * on the progress bar of the trim dialog (kind 6, AudioTrimDialog) or the recording trimmer
 * (kind 7, RecordTrimFragment), whichever fragment holds it.
 */
public final class UiStatusRunnable implements Runnable {
    public final Object fragment;
    public final int progress;
    public final String status;
    /**
     * kind is not read here. The fragment's type alone chooses the branch.
     */
    public final int kind;

    public UiStatusRunnable(Object fragment, int progress, String status, int kind) {
        this.fragment = fragment;
        this.progress = progress;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.fragment instanceof AudioTrimDialog) {
            AudioTrimDialog dialog = (AudioTrimDialog) this.fragment;
            // By the time this runs, the dialog may be detached or its view gone. Then the update
            // is skipped.
            if (dialog.isAdded() && dialog.errorText != null) {
                dialog.errorText.setText(this.status);
                dialog.progressBar.setProgress(this.progress);
            }
        } else if (this.fragment instanceof RecordTrimFragment) {
            RecordTrimFragment trimmer = (RecordTrimFragment) this.fragment;
            // Same guard as the dialog's: no update once the fragment is detached or its view is
            // gone.
            if (trimmer.isAdded() && trimmer.statusText != null) {
                trimmer.statusText.setText(this.status);
                trimmer.progressBar.setProgress(this.progress);
            }
        }
    }
}
