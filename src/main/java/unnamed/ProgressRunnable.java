/*
 * Pushes one progress value to an audio trimming UI: to a recording trimmer's bar when a trimmer
 * is set; otherwise, by mode, to an AudioTrimDialog's saving dialog or to that dialog's progress
 * bar.
 */
package unnamed;

import android.app.Dialog;

public final class ProgressRunnable implements Runnable {
   public final int mode;
   public final AudioTrimDialog dialogFragment;
   public final RecordTrimFragment trimmer;
   public final int progress;
   public ProgressRunnable(AudioTrimDialog dialogFragment, int progress, int mode) {
      this.mode = mode;
      this.dialogFragment = dialogFragment;
      this.trimmer = null;
      this.progress = progress;
   }

   /** Decoding progress of the recording trimmer: its progress bar gets the percent. */
   public ProgressRunnable(RecordTrimFragment trimmer, int progress, int mode) {
      this.mode = mode;
      this.dialogFragment = null;
      this.trimmer = trimmer;
      this.progress = progress;
   }

   @Override
   public final void run() {
      // The trimmer constructor leaves dialogFragment null, so this branch must run first.
      if (trimmer != null) {
         trimmer.progressBar.setProgress(progress);
         return;
      }
      switch (mode){
         case 0:
            AudioTrimDialog trimDialog = dialogFragment;
            // Nothing is updated once the activity is gone or the fragment is detached.
            if (AppUtils.isActivityAlive(trimDialog.activity) && trimDialog.isAdded()) {
               Dialog savingDialog = trimDialog.savingDialog;
               if (savingDialog != null && savingDialog.isShowing()) {
                  int progressValue = progress;
                  // Below 100, the message reads the title plus the percent, for example "Saving
                  // 42%"; at 100 or above, the dialog is left as it is.
                  if (progressValue < 100) {
                     trimDialog.savingDialog.setMessage(trimDialog.savingTitle + " " + progressValue + "%");
                     trimDialog.savingDialog.setProgress(progressValue);
                  } else {
                     DebugLog.trace();
                  }
               } else {
                  DebugLog.trace();
               }
            }
            return;
         default:
            dialogFragment.progressBar.setProgress(progress);
      }
   }
}
