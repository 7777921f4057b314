/*
 * Handles two buttons of a RecordTrimFragment, chosen by mode: mode 0 closes the dialog and any
 * other mode toggles audio recording. Starting checks the permission for the SDK level, records
 * into a timestamped .amr file in the configured output folder and starts the chronometer.
 * Stopping releases the recorder, measures the duration and passes path, duration and name to
 * onRecordingFinished. The fragment's isIdle, recordClickEnabled and mediaRecorder fields carry
 * the state between clicks.
 */
package unnamed;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.invitationcardmaker.videomaker.R;

public final class ButtonClickListener implements View.OnClickListener {
   public final int mode;
   public final RecordTrimFragment fragment;

   public ButtonClickListener(RecordTrimFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            DebugLog.trace();
            RecordTrimFragment fragment = this.fragment;
            DebugLog.trace();
            // While a recording runs, closing goes through onCloseWhileRecording rather than a
            // plain dismiss. Dismissal happens only when the activity is valid and the fragment is
            // added.
            if (!fragment.isIdle) {
               RecordTrimFragment.onCloseWhileRecording(fragment);
            } else if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
               fragment.dismissAllowingStateLoss();
            }
            return;
         }
         default: {
            RecordTrimFragment fragment = this.fragment;
            // A click while recordClickEnabled is false does nothing here, but it still reaches
            // the delayed task posted at the end.
            if (fragment.recordClickEnabled) {
               // start a recording when idle, otherwise stop the running one
               if (fragment.isIdle) {
                  if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                     int sdk = Build.VERSION.SDK_INT;
                     boolean granted;
                     // API 33 and up asks for READ_MEDIA_AUDIO, below API 29 for both storage
                     // permissions, and 29 to 32 for read access only. Without the permission the
                     // click does nothing.
                     if (sdk >= 33) {
                        granted = AppUtils.hasPermissions(fragment.activity, "android.permission.READ_MEDIA_AUDIO");
                     } else if (sdk < 29) {
                        granted = AppUtils.hasPermissions(fragment.activity, "android.permission.WRITE_EXTERNAL_STORAGE",
                              "android.permission.READ_EXTERNAL_STORAGE");
                     } else {
                        granted = AppUtils.hasPermissions(fragment.activity, "android.permission.READ_EXTERNAL_STORAGE");
                     }
                     if (granted) {
                        // Clicks stay blocked until something sets recordClickEnabled again, and
                        // because isIdle is now false, the next accepted click takes the stop
                        // branch.
                        fragment.recordClickEnabled = false;
                        fragment.recordButton.setImageResource(R.drawable.obaudiopicker_ic_record_stop);
                        fragment.isIdle = false;
                        try {
                           // A recorder left from an earlier session is released first, so its
                           // native resources are freed before a new one replaces it.
                           MediaRecorder oldRecorder = fragment.mediaRecorder;
                           if (oldRecorder != null) {
                              oldRecorder.release();
                           }
                           fragment.mediaRecorder = new MediaRecorder();
                           fragment.mediaRecorder.setOnInfoListener(fragment);
                           // MediaRecorder needs this order: audio source, then output format,
                           // then output file and encoder, then prepare and start. Calls out of
                           // order throw IllegalStateException.
                           fragment.mediaRecorder.setAudioSource(1);
                           fragment.mediaRecorder.setOutputFormat(2);
                           String dir = AppConfig.getInstance().output;
                           fragment.checkStorage();
                           if (!FileUtils.fileExists(dir)) {
                              fragment.checkStorage();
                              ActivityHelper.createDirectory(dir);
                           }
                           fragment.recordingName = AppUtils.buildFileName("recording_audio") + System.currentTimeMillis() + ".amr";
                           fragment.recordingPath = dir + File.separator + fragment.recordingName;
                           fragment.mediaRecorder.setOutputFile(fragment.recordingPath);
                           fragment.mediaRecorder.setAudioEncoder(2);
                           // A prepare or start IOException is printed, the recorder is released,
                           // and the failure is passed on to the outer handler.
                           try {
                              fragment.mediaRecorder.prepare();
                              fragment.mediaRecorder.start();
                           } catch (IOException e) {
                              e.printStackTrace();
                              fragment.mediaRecorder.release();
                              fragment.mediaRecorder = null;
                              throw e;
                           }
                           // The chronometer's base marks the start time, and the stop branch
                           // subtracts it from elapsedRealtime to get the duration.
                           fragment.chronometer.setBase(SystemClock.elapsedRealtime());
                           fragment.chronometer.start();
                           fragment.recordingIndicator.setVisibility(View.VISIBLE);
                        } catch (Throwable e) {
                           e.printStackTrace();
                           DebugLog.trace();
                           fragment.recordingFailed = true;
                           if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                              fragment.dismissAllowingStateLoss();
                           }
                        }
                     }
                  }
               } else {
                  try {
                     fragment.recordingIndicator.setVisibility(View.GONE);
                     try {
                        MediaRecorder recorder = fragment.mediaRecorder;
                        if (recorder != null) {
                           try {
                              // release sits in finally, so the recorder is freed even when stop
                              // throws, for example when stop comes too soon after start. That
                              // exception is only printed.
                              recorder.stop();
                           } finally {
                              recorder.release();
                           }
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     fragment.mediaRecorder = null;
                     fragment.chronometer.stop();
                     fragment.chronometer.getBase();
                     DebugLog.trace();
                     SystemClock.elapsedRealtime();
                     DebugLog.trace();
                     // Duration is in milliseconds: with a base of 10000 and an elapsedRealtime of
                     // 13500, the recording lasted 3500 ms.
                     long duration = SystemClock.elapsedRealtime() - fragment.chronometer.getBase();
                     DebugLog.trace();
                     if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                        fragment.dismissAllowingStateLoss();
                     }
                     fragment.showProgressBarWithoutHide();
                     fragment.onRecordingFinished(fragment.recordingPath, duration, fragment.recordingName);
                  } catch (IllegalStateException e) {
                     fragment.hideProgressBar();
                     DebugLog.trace();
                     e.printStackTrace();
                  }
               }
            }
            // A DelayedTask in mode 7 is posted one second later after every click of this button,
            // whichever branch ran.
            new Handler().postDelayed(new DelayedTask(this, 7), 1000L);
            return;
         }
      }
   }
}
