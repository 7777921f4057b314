package unnamed;

/**
 * Runnable whose type picks the action on target: 0 clears isClickedRefreshBtn, 1 sets isClick,
 * and any other value shows the save progress dialog.
 */
public final class RunnableDispatcher implements Runnable {

    public final int type;
    public final TextToSpeechFragment2 target;

    public RunnableDispatcher(TextToSpeechFragment2 textToSpeechFragment2, int id) {
        this.type = id;
        this.target = textToSpeechFragment2;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                this.target.isClickedRefreshBtn = false;
                return;
            case 1:
                this.target.isClick = true;
                return;
            default:
                TextToSpeechFragment2.showSaveProgressDialog(this.target);
                return;
        }
    }
}
