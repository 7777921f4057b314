/*
 * Runnable that AudioTrimDialog posts to change its own UI state, with actionType choosing the
 * change. Because it touches views, it has to run on the main thread.
 */
package unnamed;

public final class UiTaskRunnable implements Runnable {
    public final int actionType;

    public final AudioTrimDialog target;

    public UiTaskRunnable(AudioTrimDialog audioTrimDialog, int actionType) {
        this.actionType = actionType;
        this.target = audioTrimDialog;
    }

    @Override
    public final void run() {
        // 0 and 1 mark the start or end marker as shown and make it fully opaque. 2 refreshes the
        // display. 3 sets canOpenAdjust. Any other value ends the loading state.
        switch (actionType) {
            case 0:
                AudioTrimDialog audioTrimDialog = this.target;
                audioTrimDialog.startMarkerShown = true;
                audioTrimDialog.startMarker.setAlpha(1.0f);
                return;
            case 1:
                AudioTrimDialog audioTrimDialog2 = this.target;
                audioTrimDialog2.endMarkerShown = true;
                audioTrimDialog2.endMarker.setAlpha(1.0f);
                return;
            case 2:
                this.target.updateDisplay();
                return;
            case 3:
                AudioTrimDialog audioTrimDialog3 = this.target;
                audioTrimDialog3.canOpenAdjust = true;
                return;
            default:
                AudioTrimDialog audioTrimDialog4 = this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the recording layout, progress bar and
                // error text are hidden and the main content is shown.
                audioTrimDialog4.layoutRecording.setVisibility(8);
                audioTrimDialog4.layMainContent.setVisibility(0);
                audioTrimDialog4.progressBar.setVisibility(8);
                audioTrimDialog4.errorText.setVisibility(8);
                return;
        }
    }
}
