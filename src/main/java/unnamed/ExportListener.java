/*
 * Handles the button choice of a music preview dialog and the result of the audio export it
 * starts. A positive choice derives an mp3 path and asks the dialog to export; onResult then reads
 * the result code: 0 fills the recording item, inserts a Recording_table row, refreshes the list
 * and dismisses progress; 255 cancels native FFmpeg and deletes the file at filePath; any other
 * code dismisses progress and shows a retry toast. The Level constructor only serves toString as a
 * log line.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.util.Date;

import com.invitationcardmaker.videomaker.R;

public final class ExportListener implements DialogButtonListener, ResultListener3 
{
    public final int mode;
    public final Object owner;
    public final String filePath; public final long durationSeconds;

    /**
     * Owner must be a MusicPreviewDialog: both callbacks cast it, so an instance built with the
     * Level constructor throws ClassCastException if used as a listener.
     */
    public ExportListener(final MusicPreviewDialog owner, final String filePath, final long durationSeconds, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.filePath = filePath;
        this.durationSeconds = durationSeconds;
    }

    public ExportListener(final long durationSeconds, final com.arthenica.mobileffmpeg.Level owner, final String filePath) {
        super();
        this.mode = 2;
        this.durationSeconds = durationSeconds;
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void onDialogButtonClick(final DialogInterface dialogInterface, final int n) {
        final MusicPreviewDialog owner = (MusicPreviewDialog)this.owner;
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 BUTTON_POSITIVE; any other button does
        // nothing.
        if (n == -2) {
            DebugLog.log();
            dialogInterface.cancel();
            if (ExceptionChecks.isActivityAlive(owner.activity) && owner.isAdded()) {
                owner.dismissAllowingStateLoss();
            }

        } else if (n == -1) {

            DebugLog.log();
            final String outputPath = filePath;
            // The recording is saved as mp3 next to it, as the dialog's own save button does.
            String outputFile = outputPath.replaceFirst("[.][^.]+$", "");
            DebugLog.log();

            // A path that is only an extension, such as .wav, leaves an empty string and nothing
            // is exported.
            if(outputFile != null && outputFile.length() > 0)
            {
                outputFile = outputFile.concat(".mp3");
                DebugLog.log();

                final MusicPreviewDialog restartFragment2 = owner;
                restartFragment2.exportAudio(new File(outputPath), outputFile, durationSeconds);
            }

        }
    }
    
    @Override
    public void onResult(final int n) {
        DebugLog.log();
        final String outputPath = this.filePath;
        final MusicPreviewDialog owner = (MusicPreviewDialog)this.owner;
        if (n == 0) {

            // Returns before touching progress or the database when the dialog is gone, so
            // progress is not dismissed in that case.
            if (!ExceptionChecks.isActivityAlive(owner.activity) || !owner.isAdded()) {
                return;
            }

            DebugLog.log();
            owner.downloadingStatus = 0;
            MusicPreviewDialog.updateProgress(owner, 100);
            DebugLog.log();
            Analytics2 count = owner.analytics2;

            // The row is written only when both the recording item and the database holder exist;
            // otherwise success just closes progress.
            if (count != null && owner.adLoader2 != null) {
                count.setData(outputPath);
                // Seconds to milliseconds for formatting, e.g. 90 becomes 90000.
                final long n2 = this.durationSeconds * 1000L;
                String formatDuration = ExceptionChecks.formatDuration(n2);
                ExceptionChecks.formatDuration(n2);
                DebugLog.log();
                owner.analytics2.setDuration(formatDuration);

                formatDuration = ExceptionChecks.getFileTitle(outputPath);
                DebugLog.log();
                owner.analytics2.setTitle(formatDuration);
                final Analytics2 recordingItem = owner.analytics2;
                final AdLoader2 adManager = owner.adLoader2;
                adManager.getClass();
                final ContentValues contentValues = new ContentValues();
                contentValues.put("TITLE", recordingItem.getTitle());
                contentValues.put("PATH", recordingItem.getData());
                final Date date = new Date();

                contentValues.put("CREATE_TIME", Notifier.DATE_FORMAT.format(date));
                contentValues.put("DURATION", recordingItem.getDuration());
                // adManager.target must be the Tracker that owns the database; the cast fails
                // otherwise.
                final SQLiteDatabase writableDatabase = ((Tracker)adManager.target).getWritableDatabase();
                DebugLog.log();
                writableDatabase.insert("Recording_table", (String)null, contentValues);


                // After the insert, the recording list is reloaded and redrawn only when the trim
                // fragment, its recording fragment and that fragment's adapter all exist.
                final RecordTrimFragment host = owner.audioTrimmerFragment;
                if (host != null) {
                    final RecordingFragment listener = (RecordingFragment)host.recordingSession;
                    if (listener != null) {
                        DebugLog.log();
                        if (listener.adapter != null) {
                            listener.updateRecordList();
                            listener.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            DebugLog.log();
            owner.downloadingStatus = 0;
            System.currentTimeMillis();
            if (owner.activity.isDestroyed()) {
                DebugLog.log();
                return;
            }
            owner.dismissProgress();
            try {
                DebugLog.log();
            } catch (Throwable t) {
                t.printStackTrace();
                if (ExceptionChecks.isActivityAlive(owner.activity) && owner.isAdded()) {
                    Toast.makeText(owner.activity, owner.getString(R.string.obaudiopicker_please_try_again), 0).show();
                }
            }
            DebugLog.log();
        } else if (n != 255) {
            DebugLog.log();
            owner.dismissProgress();

            // The toast needs an attached fragment, since getString throws IllegalStateException
            // once the fragment is detached.
            if (ExceptionChecks.isActivityAlive(owner.activity) && owner.isAdded()) {
                Toast.makeText(owner.activity, owner.getString(R.string.obaudiopicker_please_try_again), Toast.LENGTH_SHORT).show();
            }

            return;
        } else {
            DebugLog.log();
            // Result 255 tells native FFmpeg to cancel, then deletes the file at filePath;
            // progress is not dismissed on this path.
            Config.nativeFFmpegCancel(0L);

            ExceptionChecks.deleteFile(outputPath);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2:
                // Mode 2 reads durationSeconds as an execution id and owner as an FFmpeg Level,
                // like a log message.
                return "LogMessage{" + "executionId=" + durationSeconds + ", level=" + (com.arthenica.mobileffmpeg.Level) owner + ", text='" + filePath + '\'' + '}';
            default:
                return super.toString();
        }
    }
}
