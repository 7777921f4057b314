/*
 * Runs one of two follow-ups on the EditorFragment reached through owner.callback, which must be a
 * DelayedRunnable. Kind 0 resets the export state, deletes the audio file and starts an
 * AsyncLoader with the fragment's file extension. Any other kind dismisses the loading dialog,
 * re-enables auto play and shows the processing-error snackbar.
 */
package unnamed;

import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyCardViewNew;

public final class VideoProcessRunnable implements Runnable {
    public final int kind;
    public final FFmpegCallback owner;

    public VideoProcessRunnable(FFmpegCallback fFmpegCallback, int i) {
        this.kind = i;
        this.owner = fFmpegCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.owner.callback;
                EditorFragment editorFragment = delayedRunnable.fragment;
                // The export state and the audio file are cleared before the loader starts.
                editorFragment.exportState = 0;
                FileUtils.deleteFile(editorFragment.audioFileName);
                EditorFragment editorFragment2 = delayedRunnable.fragment;
                System.currentTimeMillis();
                editorFragment2.getClass();
                DelayedRunnable delayedRunnable2 = (DelayedRunnable) this.owner.callback;
                delayedRunnable2.fragment.isMoveDialogShown = false;
                // The AsyncLoader is built with kind 1 and gets fileExtension as its only
                // argument.
                new AsyncLoader(delayedRunnable2.fragment, 1).execute(new String[]{delayedRunnable2.fragment.fileExtension});
                return;
            default:
                EditorFragment.dismissLoadingDialog(((DelayedRunnable) this.owner.callback).fragment);
                EditorFragment editorFragment3 = ((DelayedRunnable) this.owner.callback).fragment;
                // Both flags are reset before the snackbar, so the editor is usable again after
                // the failure.
                editorFragment3.isMoveDialogShown = false;
                editorFragment3.autoPlayDisabled = false;
                MyCardViewNew myCardViewNew = editorFragment3.cardView;
                // Without a card view there is no anchor for the snackbar, and the error is not
                // shown.
                if (myCardViewNew != null) {
                    ShareUtils.showSnackbar(editorFragment3.activity, myCardViewNew, R.string.err_process_video);
                    return;
                }
                return;
        }
    }
}
