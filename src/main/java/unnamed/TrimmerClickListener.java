/*
 * Handles the trimmer's two buttons. Kind 0 cancels: it stops playback and closes the hosting
 * TrimmerActivity. Any other kind confirms: it hands back the original video URI when the whole
 * clip is selected. Otherwise it pads short selections toward 10, shows the progress dialog and
 * runs a TrimTask on the disk I/O executor.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.ui.videotrimmer.K4LVideoTrimmer;
import com.ui.videotrimmer.TrimmerActivity;

import java.io.File;

public final class TrimmerClickListener implements View.OnClickListener {
    /**
     * 0 selects cancel; any other value selects the confirm path.
     */
    public final int kind;
    public final K4LVideoTrimmer trimmer;

    public TrimmerClickListener(K4LVideoTrimmer trimmer, int kind) {
        this.kind = kind;
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View v) {
        K4LVideoTrimmer trimmer = this.trimmer;
        switch (kind) {
            case 0:
                trimmer.videoView.stopPlayback();  // Stop video playback

                TrimListener listener = trimmer.trimListener;  // Get the trimmer activity

                // The trim listener must be a TrimmerActivity; its progress dialog is cancelled
                // and the trimmer view released before the activity finishes.
                if (listener != null) {
                    // If trimmerActivity is not null then stop the activity
                    TrimmerActivity activity = (TrimmerActivity) listener;
                    activity.progressDialog.cancel();
                    activity.trimmerView.release();
                    activity.finish();
                }
                break;
            default:
                int stateFlag = K4LVideoTrimmer.STATE_FLAG;

                try {
                    // Trim only if the selection differs from the full video
                    if (trimmer.startPosition > 0 || trimmer.endPosition < trimmer.duration) {
                        trimmer.progressView.setVisibility(View.VISIBLE);  // Show progress bar

                        trimmer.videoView.pause();  // Pause the video

                        // Without a context, only the progress view is shown and playback paused.
                        if (trimmer.getContext() != null) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(trimmer.getContext(), trimmer.videoUri);
                            // parseLong throws on a missing value; like every failure in this
                            // branch, it is only printed by the catch below.
                            long videoLength = Long.parseLong(retriever.extractMetadata(9));  // Extract metadata from the video
                            File file = new File(trimmer.videoUri.getPath());

                            // If trimmed video length is less than 10, adjust start and end time
                            if (trimmer.selectedDuration < 10) {
                                // A selection under 10 gets the missing amount added to the end
                                // when the video has more than that left after it. Otherwise the
                                // amount is taken from the start if start exceeds it, and failing
                                // both the selection stays short. Example: start 2, end 8,
                                // selected 6, length 20 gives missing 4; 20 - 8 > 4, so end
                                // becomes 12. selectedDuration itself is not changed here.
                                int endPosition = trimmer.endPosition;
                                int missing = 10 - trimmer.selectedDuration;

                                if (videoLength - endPosition > missing) {
                                    trimmer.endPosition += missing;
                                } else {
                                    if (trimmer.startPosition > missing) {
                                        trimmer.startPosition -= missing;
                                    }
                                }
                            }

                            TrimListener listener2 = trimmer.trimListener;

                            if (listener2 != null) {
                                // If trimmerActivity is not null show the progress dialog
                                TrimmerActivity activity2 = (TrimmerActivity) listener2;
                                activity2.progressDialog.show();
                            }

                            // The trim runs off the UI thread; TrimTask receives the trimmer and a
                            // File built from the URI's path.
                            ArchTaskExecutor.getInstance().executeOnDiskIO(new TrimTask(trimmer, file));  // Run the trimming task in the background
                        }
                    } else {
                        // A full selection (start 0, end equal to duration) skips trimming and
                        // passes the original URI to onTrimFinished.
                        TrimListener listener2 = trimmer.trimListener;

                        if (listener2 != null) {
                            Uri videoUri = trimmer.videoUri;
                            TrimmerActivity activity3 = (TrimmerActivity) listener2;
                            activity3.onTrimFinished(videoUri);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
        }
    }
}
