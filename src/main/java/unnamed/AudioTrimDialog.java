/*
 * Shows a bottom-sheet dialog where the user picks a span of an audio file on a waveform, plays
 * that span and hands it on for saving. onCreateDialog inflates the layout, builds an ExoPlayer,
 * reads title, URI, duration and credit info from the arguments, and calls loadAudioFile, which
 * starts a FileCopyThread whose progress comes back through onLoadProgress and reportProgress.
 * Once a SoundFile is set, onSoundFileLoaded sizes the waveform and selects its first 20 seconds.
 * Marker, gesture and range callbacks change startPosition, endPosition (pixels at the current
 * zoom) and the scroll fields, and each change ends in updateDisplay, which eases the scroll,
 * tracks the playhead and places the markers and labels. onDismiss interrupts loading and releases
 * the player.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.talrono.audiopicker.ui.view.MarkerView;
import com.talrono.audiopicker.ui.view.WaveformView;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.invitationcardmaker.videomaker.R;


/**
 * Fields are public because the static helpers below and the runnables, threads and listeners
 * built with this instance read and write them directly.
 */
public class AudioTrimDialog extends BaseDialogFragment implements MarkerListener, View.OnClickListener, ExportCallback, MarkerCallback, Player.Listener {
    /**
     * Loaded from a string resource in onCreateDialog.
     */
    public String savingTitle = "";
    /**
     * Filled from creditInfoList in onCreateDialog; a non-empty value is what makes the credit
     * info button visible.
     */
    public String musicPromoted;
    /**
     * Credit text shown in the credit dialog; its row is hidden there when it is null or empty.
     */
    public String siteName;
    public String instruments;
    public String artist;
    /**
     * True while loading runs and after "add music" is tapped; onLoadProgress hands this value
     * back to its caller on every call, and onDismiss sets it false.
     */
    public boolean isSaving = false;
    public int pendingCount2 = 0;
    /**
     * Decoded audio given to the waveform in onSoundFileLoaded; onCreateDialog clears it, and
     * onDismiss clears it when loading is still running.
     */
    public SoundFile soundFile;
    public File outputFile;
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView runningTimeText;
    public View layMainContent;
    public ImageView playIcon;
    /**
     * Set true by onMarkerSelected and onMarkerValueChanged, false again when a marker is touched
     * or the markers are reset.
     */
    public boolean draggingMarker;
    /**
     * Selects the play or pause icon and turns on the playhead-tracking part of updateDisplay.
     */
    public boolean isPlaying;
    /**
     * Built in onCreateDialog; released and set to null in onDismiss, so every use checks it for
     * null first.
     */
    public SimpleExoPlayer player;
    public int pendingCount;
    public TextView titleText;
    public ProgressDialog savingDialog;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public AlertDialog creditDialog;
    public String fileTitle;
    public ImageView creditInfoButton;
    public CreditNote creditInfoList;
    public Uri fileUri;
    public ImageView cancelButton;
    public ImageView playButton;
    public View layoutRecording;

    /**
     * Assigned in onAttach only when the host activity implements ExportCallback; otherwise it
     * keeps its previous value.
     */
    public ExportCallback listener;
    public String title;

    // Dialog callback
    @Override
    public void onItemChosen(int type, String path, String uuid) {
    }

    @Override
    public void onAttach(Context context) {
        // The listener is taken from the activity field of the base class, not from the context
        // passed in.
        super.onAttach(context);
        try {
            Activity activity = this.activity;
            if (activity != null) {
                // An activity that is not an ExportCallback only produces a trace, so listener can
                // stay null.
                if (activity instanceof ExportCallback) {
                    listener = (ExportCallback) activity;
                } else {
                    DebugLog.trace();
                }
            } else {
                DebugLog.trace();
            }
        } catch (ClassCastException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Shows a long snackbar anchored to the waveform with colours from resources; a null or empty
     * message, a missing waveform or an invalid activity shows nothing, and any failure is only
     * printed.
     */
    public static void showSnackbar(AudioTrimDialog dialog, String message) {
        if (message != null) {
            try {
                if (!message.isEmpty() && dialog.waveformView != null && AppUtils.isActivityValid(dialog.activity)) {
                    // The snackbar is kept on the dialog so other code can reach the one currently
                    // shown.
                    dialog.snackbar = Snackbar.make(dialog.waveformView, message, Snackbar.LENGTH_LONG);
                    View snackBarView = dialog.snackbar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(dialog.activity, R.color.obaudiopicker_snackbar_bg_color));
                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(dialog.activity, R.color.obaudiopicker_snackbar_text_color));
                    dialog.snackbar.show();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Teardown runs in a set order: stop the loader, reset the saving flag, release the
        // player, then reset the playback UI.
        super.onDismiss(dialog);
        DebugLog.trace();
        //dismiss Thread.
        if (loaderThread != null && loaderThread.isAlive()) {
            DebugLog.trace();

            if (loaderThread != null) {
                try {
                    if (loaderThread.isAlive()) {
                        // Interrupting asks the loader thread to stop; soundFile is dropped only
                        // in this branch, because a finished loader leaves a complete file.
                        loaderThread.interrupt();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            soundFile = null;
        }

        // onLoadProgress returns this flag, so a loader still checking it sees false after
        // dismissal.
        isSaving = false;
        loaderThread = null;

        // Playback is paused before release; the player is set to null so later checks skip it.
        if (player != null) {
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            }
            player.release();
            player = null;
        }
        // Runs after the player is gone, so it only clears the waveform playhead and shows the
        // play icon.
        stopPlayback();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.trace();
        // Pausing the dialog always stops playback so audio does not keep playing in the
        // background.
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.trace();
        // Playback is also stopped on resume, so the dialog always comes back paused with the play
        // icon.
        stopPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.trace();
    }

    /**
     * Posts a UiTaskRunnable with code 4 to the UI thread, for callers on other threads; nothing
     * is posted once the fragment is detached or the activity is gone.
     */
    public static void updateUiOnMainThread(AudioTrimDialog dialog) {
        try {
            Activity activity = dialog.activity;
            if (activity != null && dialog.isAdded()) {
                activity.runOnUiThread(new UiTaskRunnable(dialog, 4));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after loading; with a SoundFile it sizes the waveform and sets the default selection,
     * and without one it shows a read error and closes the dialog.
     */
    public static void onSoundFileLoaded(AudioTrimDialog dialog) {
        SoundFile soundFile = dialog.soundFile;
        if (soundFile != null) {
            try {
                dialog.waveformView.setSoundFile(soundFile);
                // Drop the cached heights and scale the timecode text to the screen density.
                WaveformView view = dialog.waveformView;
                // Clearing the cached heights makes the waveform recompute them for the new file;
                // the timecode text becomes 12 dp, for example 24 px at density 2.0.
                view.cachedHeights = null;
                view.textPaint.setTextSize((int) (dialog.density * 12.0F));
                view.invalidate();
                // maxPosition is the full waveform width in pixels at the current zoom and is the
                // upper bound for every marker and scroll position.
                dialog.maxPosition = dialog.waveformView.lengthByZoomLevel[dialog.waveformView.zoomLevel];
                DebugLog.trace();
                // The scroll state starts at the left edge with no fling and no gesture in
                // progress.
                dialog.isScrolling = false;
                dialog.scrollOffset = 0;
                dialog.scrollTarget = 0;
                dialog.scrollVelocity = 0;
                dialog.startPosition = dialog.waveformView.secondsToPixels(0.0);
                // The default selection is the first 20 seconds; for a 12-second file the end is
                // pixel 20 s, past maxPosition, so it is clamped and the whole file is selected.
                dialog.endPosition = dialog.waveformView.secondsToPixels(20.0);
                if (dialog.endPosition > dialog.maxPosition)
                    dialog.endPosition = dialog.maxPosition;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            DebugLog.trace();
            if (AppUtils.isActivityValid(dialog.activity) && dialog.isAdded()) {
                // The error is shown only while the activity is valid and the fragment added, and
                // the dialog closes in the same case.
                Toast.makeText(dialog.activity, R.string.obaudiopicker_err_read_audio, Toast.LENGTH_SHORT).show();
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Builds the output path as folder + name + extension and creates an empty file there. With
     * keepOriginalName set, the extension of name is removed first, so "song.mp3" becomes "song".
     * When no output folder is configured, folderPath is empty and no folder prefix is added.
     */
    public static String createOutputFile(AudioTrimDialog dialog, String name, String extension) {
        DebugLog.trace();
        // Removes only the last extension: "a.b.mp3" gives "a.b", and a name without a dot is left
        // unchanged.
        String baseName = name.toString().replaceFirst("[.][^.]+$", "");
        String folder = AppConfig.getInstance().output;
        String folderPath;
        if (folder != null && !folder.isEmpty()) {
            // The mkdirs result is not checked; a failure shows up only when the file is created
            // below.
            new File(folder).mkdirs();
            folderPath = folder.concat(File.separator);
            DebugLog.trace();
        } else {
            folderPath = "";
        }
        String fileName;
        // The same choice between the original base name and the configured trim name is made for
        // filePath in onCreateDialog.
        if (AppConfig.getInstance().keepOriginalName) {
            fileName = baseName;
        } else {
            fileName = AppConfig.getInstance().getTrimName();
        }
        String outputPath;
        // A null or empty configured trim name falls back to the base name of the input.
        if (fileName != null && fileName.length() > 0) {
            outputPath = folderPath + fileName + extension;
            DebugLog.trace();
            try {
                // Opening in "rw" mode creates the file when it is absent and leaves an existing
                // file's content in place; closing it at once leaves it there to be written later.
                new RandomAccessFile(new File(outputPath), "rw").close();
            } catch (Throwable e) {
                // A failure to create the file is only printed, and the path is returned anyway.
                e.printStackTrace();
            }
        } else {
            outputPath = StringHelper.concat(folderPath, baseName, extension);
            try {
                new RandomAccessFile(new File(outputPath), "rw").close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return outputPath;
    }

    /**
     * Half of this width is subtracted whenever the view is scrolled to centre a marker.
     */
    public int markerWidth;

    /**
     * Set in onCreateDialog to 1 dp and 18 dp; they shift the start marker left and the end marker
     * right of their positions.
     */
    public int startMarkerPadding;
    public int endMarkerPadding;
    /**
     * Vertical offset of both markers, 25 dp, set in onCreateDialog.
     */
    public int markerTopMargin;
    /**
     * Selection start and end in waveform pixels at the current zoom; clampPosition keeps most
     * updates within 0..maxPosition.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Snapshots taken by onScaleChanged when a drag begins; onMarkerMoved adds the drag distance
     * to them instead of adding up small steps.
     */
    public int startPositionAtDrag;
    public int endPositionAtDrag;
    /**
     * Touch x at the start of the drag, used as the reference for the drag distance.
     */
    public float dragStartX;

    /**
     * Whether each marker is currently visible; updateDisplay uses them to post show work only
     * once and to hide a marker only once.
     */
    public boolean startMarkerShown;
    public boolean endMarkerShown;
    /**
     * Created in onCreateDialog; delayed marker and layout tasks are posted to it.
     */
    public Handler handler;
    /**
     * Cleared when the adjust dialog opens so repeated taps do not open a second one; a
     * UiTaskRunnable with code 3 is posted 500 ms later.
     */
    public boolean canOpenAdjust = true;

    /**
     * Formats seconds with two decimals, rounding to the nearest hundredth: 3.456 gives 3 and 46,
     * so "3.46"; 1.05 gives "1.05".
     */
    public static String formatSeconds(double time) {
        int wholeSeconds = (int) time;

        // find a hundredth of a second
        int frac = (int) (100 * (time - wholeSeconds) + 0.5);

        // Rounding can reach 100 hundredths: 2.999 gives frac 100, which becomes 3 seconds and 0
        // hundredths, printed "3.00".
        if (frac >= 100) {
            wholeSeconds++;
            frac -= 100;
            if (frac < 10) {
                frac *= 10;
            }
        }

        // Hundredths below 10 get a leading zero so 7 prints as ".07", not ".7".
        if (frac < 10)
            return "" + wholeSeconds + ".0" + frac;
        else
            return "" + wholeSeconds + "." + frac;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise; stopPlayback and
     * startPlayback both call this after changing isPlaying.
     */
    public final void updatePlayIcon() {
        if (isPlaying) {
            playIcon.setImageResource(R.drawable.obaudiopicker_icon_pause);
        } else {
            playIcon.setImageResource(R.drawable.obaudiopicker_icon_play);
        }
    }


    /**
     * Returns "" until the waveform is initialized; callers compare against "" to skip updating
     * labels before audio is loaded.
     */
    public final String formatTimeAt(int pos) {
        if (waveformView == null || !waveformView.initialized)
            return "";

        formatSeconds(waveformView.pixelsToSeconds(pos));

        double sec = waveformView.pixelsToSeconds(pos);

        return formatSeconds(sec);
    }

    /**
     * Shares the instance lock with startPlayback and updateDisplay, so a stop cannot interleave
     * with a start or a redraw; works with a null player and only resets the UI then.
     */
    public final synchronized void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.setPlayWhenReady(false);
        }
        // -1 removes the playhead from the waveform.
        waveformView.setPlayback(-1);
        isPlaying = false;
        updatePlayIcon();
    }

    /**
     * Started by loadAudioFile with this dialog passed as both of its first two arguments;
     * onDismiss interrupts it while it is alive.
     */
    public FileCopyThread loaderThread;
    public Snackbar snackbar;
    public long pendingSeekTime;

    /**
     * Starts loading the sound file.
     */
    public final void loadAudioFile() {
        DebugLog.trace();
        // Nothing is loaded before the fragment is attached, because views and getString need the
        // activity.
        if (activity == null || !isAdded()) {
            DebugLog.trace();
            return;
        }
        // The file is resolved from the FILE_URI argument read in onCreateDialog, so this must run
        // after the arguments are read.
        outputFile = AppUtils.getFile(fileUriString);
        DebugLog.trace();
        if (outputFile != null && outputFile.exists()) {
            // Starting the clock now means the first progress update shows no sooner than 100 ms
            // after loading starts.
            lastProgressTime = System.nanoTime() / 1000000;
            isSaving = true;
            // Status text and progress bar stay visible while the loader runs.
            errorText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loaderThread = new FileCopyThread(this, this, activity);
            loaderThread.start();
        } else {
            // A missing file gives a toast, hides the progress views and closes the dialog, only
            // while the activity is valid and the fragment added.
            if (AppUtils.isActivityValid(activity) && isAdded()) {
                Toast.makeText(activity, getString(R.string.obaudiopicker_file_not_exist), Toast.LENGTH_SHORT).show();
                DebugLog.trace();
                isSaving = false;
                progressBar.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                if (AppUtils.isActivityValid(activity) && isAdded())
                    super.dismissAllowingStateLoss();
            }
        }
    }


    public long lastProgressTime;

    /**
     * Called with a fraction from 0 to 1 and updates the UI at most once per 100 ms; the return
     * value is isSaving, so a caller learns through it when the dialog has been dismissed.
     */
    public final boolean onLoadProgress(double fractionComplete) {
        if (!AppUtils.isActivityValid(activity) || !isAdded())
            return isSaving;
        long now = System.nanoTime() / 1000000;

        // Throttling keeps frequent loader callbacks from flooding the UI thread with runnables.
        if (now - lastProgressTime > 100) {
            // The fraction is scaled to the bar's maximum: with max 100, 0.63 gives 63, which
            // falls in the 51–70 band and shows the processing-file message.
            int percent = (int) ((progressBar.getMax() * fractionComplete));
            String status;
            // Up to 50 shows please-wait, 51–70 processing, 71–99 near-complete, and 100 or more
            // done.
            if (percent <= 20)
                status = getString(R.string.obaudiopicker_please_wait);
            else if (percent <= 50) {
                status = getString(R.string.obaudiopicker_please_wait);
            } else if (percent <= 70)
                status = getString(R.string.obaudiopicker_msg_processing_file);
            else if (percent <= 99)
                status = getString(R.string.obaudiopicker_msg_near_to_complete);
            else
                status = getString(R.string.obaudiopicker_msg_processing_done);
            if (activity != null && isAdded()) {
                int finalPercent = percent;
                String finalStatus = status;

                // The status text and percent go to the UI thread through a UiStatusRunnable with
                // code 6.
                activity.runOnUiThread(new UiStatusRunnable(this, finalPercent, finalStatus, 6));
            }
            // The percent is also posted to the progress bar itself, through a ProgressRunnable
            // with code 1.
            progressBar.post(new ProgressRunnable(this, percent, 1));
            lastProgressTime = now;
        }
        return isSaving;
    }

    /**
     * Truncates the progress to an int and sends it to the UI thread through a ProgressRunnable
     * with code 0; nothing is sent once the fragment is detached.
     */
    public final void reportProgress(double progress) {
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            activity.runOnUiThread(new ProgressRunnable(this, (int) progress, 0));
        }
    }

    /**
     * Sets the scroll target so the end marker is centred and redraws; the redraw moves the view
     * only one easing step toward the target.
     */
    public final void scrollToEndMarker() {
        String.valueOf(endPosition - markerWidth / 2);
        scrollTo(endPosition - markerWidth / 2);
        updateDisplay();
    }

    /**
     * Sets only the target; updateDisplay moves scrollOffset toward it over later calls, and no
     * target is set during a gesture (isScrolling).
     */
    public final void scrollTo(int markerOffset) {
        if (isScrolling) {
            return;
        }
        scrollTarget = markerOffset;

        //This calculation is for max scroll limit value.
        int endOffset = markerOffset + markerWidth / 2;
        // With maxPosition 1000 and markerWidth 40, an offset of 990 gives 1010, over the limit,
        // so the target becomes 980.
        if (endOffset > maxPosition) {
            scrollTarget = maxPosition - markerWidth / 2;
        }
        // A negative target, for example when centring a marker at pixel 5, becomes 0.
        if (scrollTarget < 0) {
            scrollTarget = 0;
        }
    }

    /**
     * Clamps a pixel position to 0..maxPosition: with maxPosition 800, -20 gives 0, 900 gives 800,
     * and 300 is returned as is.
     */
    public final int clampPosition(int position) {
        //        1. Bound to 0 2. Maximum audio size value.

        //        We keep marker in bound
        if (position < 0) {
            return 0;
        }

//         audio maximum possible extent
        if (position > maxPosition)
            return maxPosition;
        return position;
    }

    /**
     * Millisecond position where playback starts, set in startPlayback.
     */
    public int seekOffset;
    /**
     * Millisecond position at which updateDisplay stops playback.
     */
    public int playEndOffset;

    /**
     * Runs one frame of display work: follow the playhead while playing, move the scroll by one
     * fling or easing step, then push selection and offset into the waveform and place both
     * markers and their labels.
     */
    public final synchronized void updateDisplay() {
        if (!isAdded()) {
            DebugLog.trace();
            return;
        }
        //change for playing the audio
        if (isPlaying) {
            // The playback position in milliseconds is cast to int and shown in the running-time
            // label.
            long position = player.getCurrentPosition();
            int now = (int) (position);
            String timeRunning = AppUtils.formatMillis(now);
            runningTimeText.setText(timeRunning);
            WaveformView view = this.waveformView;
            double zoomScale = view.scaleByZoomLevel[view.zoomLevel];
            // Convert the playback position in milliseconds to pixels.
            int frames = (int) (now * 1.0 * view.sampleRate * zoomScale / (view.samplesPerFrame * 1000.0) + 0.5);
            view.setPlayback(frames);
            // Keeps the playhead near the middle of the view while playing.
            scrollTo(frames - markerWidth / 2);

            // Playback ends once the position reaches the end set by startPlayback.
            if (now >= playEndOffset) {
                stopPlayback();
            }
        }
        if (!isScrolling) {
            // A fling moves velocity/30 pixels per call and loses 80 each time: 400 moves 13 px
            // and leaves 320, and any speed within ±80 stops.
            if (scrollVelocity != 0) {
                int offset_delta = scrollVelocity / 30;
                if (scrollVelocity > 80) {
                    scrollVelocity -= 80;
                } else if (scrollVelocity < -80) {
                    scrollVelocity += 80;
                } else {
                    scrollVelocity = 0;
                }
                scrollOffset += offset_delta;

                //While scrolling forward this condition calls
                if (scrollOffset + markerWidth / 2 > maxPosition) {
                    scrollOffset = maxPosition - markerWidth / 2;
                    scrollVelocity = 0; // already final destination scroll.
                }

                //While scrolling backward this condition calls.
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    scrollVelocity = 0;
                }
                // The target follows the fling so easing does not pull the view back when the
                // fling stops.
                scrollTarget = scrollOffset;
            } else { //Scroll Adjustment
                // Easing moves a tenth of the remaining distance while it is over 10 px, then 1 px
                // per call: a gap of 55 moves 5, and a gap of 7 moves 1.
                int delta = scrollTarget - scrollOffset;
                if (delta > 10) {
                    scrollOffset += delta / 10;
                }
                else if (delta > 0) {
                    scrollOffset++;
                }
                else if (delta < -10) {
                    scrollOffset += delta / 10;
                }
                else if (delta < 0) {
                    scrollOffset--;
                }
            }
        }

        WaveformView waveformView = this.waveformView;
        int offset = scrollOffset;
        // The waveform gets the selection and scroll offset before it is invalidated so the redraw
        // uses the new values.
        waveformView.selectionStart = startPosition;
        waveformView.selectionEnd = endPosition;
        waveformView.offset = offset;
        waveformView.invalidate();
        // Content descriptions carry the marker times for accessibility services.
        startMarker.setContentDescription(
                "Start marker " + formatTimeAt(startPosition));

        endMarker.setContentDescription(
                "End marker " + formatTimeAt(endPosition));

        int startX, endX;

//       ------ region START Marker ----------
        String startTimeValue = formatTimeAt(startPosition);
        // The label is only set when formatTimeAt returns a value, so it keeps its old text until
        // the waveform is ready.
        if (!startTimeValue.equals("")) {
            startTimeValue = AppUtils.formatSecondsText(startTimeValue);
            startTimeText.setText(startTimeValue);
        }

        // Screen x of the start marker is its pixel position minus the scroll and padding; a
        // marker wholly off the left edge gets alpha 0, is flagged hidden and is pinned at 0.
        startX = startPosition - scrollOffset - startMarkerPadding;
        if (startX + startMarker.getWidth() >= 0) {
            if (!startMarkerShown) {
                if (isAdded()) {
                    // A marker that is on screen again but flagged hidden gets a UiTaskRunnable
                    // with code 0 posted on the handler.
                    handler.postDelayed(new UiTaskRunnable(this, 0), 0);
                }
            }
        } else {
            if (startMarkerShown) {
                startMarker.setAlpha(0.0f);
                startMarkerShown = false;
            }
            startX = 0;
        }
//       ------ endregion START Marker ----------


//       ------ region END Marker ----------
        String startEndTime = formatTimeAt(endPosition);
        if (!startEndTime.equals("")) {
            startEndTime = AppUtils.formatSecondsText(startEndTime);
            endTimeText.setText(startEndTime);
        }

        // The end marker is right-aligned on its position: endPosition 500, scroll 100, width 40
        // and padding 36 (18 dp at density 2) give x 396.
        endX = endPosition - scrollOffset - endMarker.getWidth() + endMarkerPadding;
        if (endX + endMarker.getWidth() >= 0) {
            if (!endMarkerShown) {
                if (isAdded()) {
                    // A UiTaskRunnable with code 1 is posted for an on-screen end marker flagged
                    // hidden.
                    handler.postDelayed(new UiTaskRunnable(this, 1), 0);
                }
            }
        } else {
            if (endMarkerShown) {
                endMarker.setAlpha(0.0f);
                endMarkerShown = false;
            }
            endX = 0;
        }

        // New layout params are set on every call; the left margin is the x worked out above and
        // the top margin is the shared marker offset.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                startX,
                markerTopMargin,
                -startMarker.getWidth(),
                -startMarker.getHeight());
        startMarker.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                endX,
                markerTopMargin,
                -startMarker.getWidth(),
                -startMarker.getHeight());
        endMarker.setLayoutParams(params);
        //       ------ endregion END Marker ----------
    }


    @Override
    public void onMarkerMoved(MarkerView startMarker, float v) {
        // v is the current touch x; the drag distance is measured from dragStartX recorded in
        // onScaleChanged.
        float delta = v - dragStartX;
        // Dragging the start marker shifts the whole selection: starting at 100 and 300 with a
        // drag of 50 gives 150 and 350, each clamped to 0..maxPosition.
        if (startMarker == this.startMarker) {
            DebugLog.trace();
            // When start already lies within one marker width of end, start is set to one marker
            // width before end instead of following the drag.
            if (startPosition + this.startMarker.getWidth() >= endPosition) {
                startPosition = clampPosition(endPosition - this.startMarker.getWidth());
            } else {
                startPosition = clampPosition((int) (startPositionAtDrag + delta));
            }
            endPosition = clampPosition((int) (endPositionAtDrag + delta));
        } else {
            DebugLog.trace();

            // Dragging the end marker moves only the end; an end that lies one marker width or
            // more before start is moved to one marker width after start.
            if (endPosition + endMarker.getWidth() <= startPosition) {
                endPosition = clampPosition(startPosition + endMarker.getWidth());
            } else {
                endPosition = clampPosition((int) (endPositionAtDrag + delta));
            }
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
        }

        // Whatever branch ran, the end is never left before the start.
        if (endPosition < startPosition) {
            endPosition = clampPosition(startPosition + endMarker.getWidth());
        }

        updateDisplay();
    }

    /**
     * True from onScaleChanged until onMarkerReleased; while true, scrollTo ignores new targets
     * and updateDisplay neither flings nor eases.
     */
    public boolean isScrolling;
    public float density;
    /**
     * Where updateDisplay's easing is heading.
     */
    public int scrollTarget;
    /**
     * Current horizontal scroll of the waveform in pixels, kept within 0..maxPosition minus half a
     * marker width by scrollTo and the fling clamps.
     */
    public int scrollOffset;
    /**
     * Fling speed, reduced by 80 per updateDisplay call until it reaches 0.
     */
    public int scrollVelocity;
    /**
     * Full waveform width in pixels at the current zoom; 0 until onSoundFileLoaded sets it, which
     * clamps every position to 0.
     */
    public int maxPosition;

    /**
     * Starts a marker drag: stops playback, freezes scrolling, and records the touch x and both
     * marker positions that onMarkerMoved measures from.
     */
    @Override
    public void onScaleChanged(float scale) {
        stopPlayback();
        isScrolling = true;
        dragStartX = scale;
        startPositionAtDrag = startPosition;
        endPositionAtDrag = endPosition;
    }

    /**
     * Ends marker work without moving anything, then redraws.
     */
    @Override
    public void onMarkersReset() {
        draggingMarker = false;
        updateDisplay();
    }

    /**
     * Ends the drag so scrolling resumes; releasing the start marker centres the view on it, and
     * releasing the end marker only scrolls when the end was past maxPosition.
     */
    @Override
    public void onMarkerReleased(MarkerView marker) {
        isScrolling = false;
        if (marker == startMarker) {
            scrollTo(startPosition - markerWidth / 2);
            updateDisplay();
        } else {
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
                scrollToEndMarker();
            }
        }
    }


    /**
     * Centres the view on the touched marker and, 100 ms later, runs a UiTaskRunnable with code 2
     * if the fragment is still added.
     */
    @Override
    public void onMarkerTouchStart(MarkerView marker) {
        DebugLog.trace();
        draggingMarker = false;
        if (marker == startMarker) {
            scrollTo(startPosition - markerWidth / 2);
        } else {
            scrollTo(endPosition - markerWidth / 2);
        }

        if (isAdded()) {
            handler.postDelayed(new UiTaskRunnable(this, 2), 100);
        }
    }

    /**
     * Moves a marker back by value pixels; for the start marker the end moves by the same real
     * amount, so the length holds: start 30, end 200, value 50 gives start 0, a 30 px move and end
     * 170.
     */
    @Override
    public void onMarkerSelected(MarkerView marker, int value) {
        draggingMarker = true;
        DebugLog.trace();
        if (marker == startMarker) {
            int delta = startPosition - clampPosition(startPosition - value);
            startPosition = clampPosition(startPosition - value);
            endPosition = clampPosition(endPosition - delta);
            scrollTo(startPosition - markerWidth / 2);
            updateDisplay();
        }
        if (marker == endMarker) {
            // When both markers coincide, the start moves and the end is put one marker width
            // after it, without clamping.
            if (endPosition == startPosition) {
                //re place if both values are same
                startPosition = clampPosition(startPosition - value);
                DebugLog.trace();
                endPosition = startPosition + endMarker.getWidth();
            } else {
                endPosition = clampPosition(endPosition - value);
            }
            scrollToEndMarker();
        }
        updateDisplay();
    }

    /**
     * Moves a marker forward by value pixels, capped at maxPosition; moving the start carries the
     * end by the start's real change: start 100, end 400, max 450, value 80 gives start 180 and
     * end 450.
     */
    @Override
    public void onMarkerValueChanged(MarkerView marker, int value) {
        DebugLog.trace();
        draggingMarker = true;
        if (marker == startMarker) {
            int previousStart = startPosition;

            startPosition += value;

            if (startPosition > maxPosition) {
                startPosition = maxPosition;
            }
            endPosition += startPosition - previousStart;
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }

            //While scrolling forward or backward this points will be used - 'startPosition - markerWidth / 2'
            scrollTo(startPosition - markerWidth / 2);
            updateDisplay();
        }
        if (marker == endMarker) {
            endPosition += value;
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
            scrollToEndMarker();
        }

        updateDisplay();
    }

    /**
     * Sets the selection from start and end in milliseconds; each half is converted and drawn in
     * its own try block, so a failure on the start still lets the end update.
     */
    @Override
    public void onRangeChanged(long start, long end) {
        DebugLog.trace();
        try {
            // Milliseconds are cut to whole seconds before the pixel conversion, so 12,750 ms
            // places the marker at 12 s while the label shows the full millisecond time.
            long startSeconds = TimeUnit.MILLISECONDS.toSeconds(start);
            startPosition = waveformView.secondsToPixels(startSeconds);
            if (!formatTimeAt(startPosition).equals("")) {
                String startTimeValue = AppUtils.formatMillis(start);
                DebugLog.trace();
                startTimeText.setText(startTimeValue);
            }
            updateDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            long endSeconds = TimeUnit.MILLISECONDS.toSeconds(end);

            DebugLog.trace();
            endPosition = waveformView.secondsToPixels(endSeconds);
            if (!formatTimeAt(endPosition).equals("")) {

                String endTimeValue = AppUtils.formatMillis(end);
                endTimeText.setText(endTimeValue);
            }
            updateDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Play back the selected area.
    public final synchronized void startPlayback(int position) {
        // Playback needs a player; after onDismiss releases it this does nothing.
        if (player == null) {
            return;
        }

        // Acts as a toggle: a call while playing only stops playback.
        if (isPlaying) {
            stopPlayback();
            return;
        }

        try {
            // Playback starts at the given pixel; where it stops depends on that pixel: before the
            // selection it stops at the start marker, after the selection it runs to the end of
            // the file, and inside it stops at the end marker.
            seekOffset = waveformView.pixelsToMillisecs(position);
            if (position < startPosition) {
                playEndOffset = waveformView.pixelsToMillisecs(startPosition);
            } else if (position > endPosition) {
                playEndOffset = waveformView.pixelsToMillisecs(maxPosition);
            } else {
                playEndOffset = waveformView.pixelsToMillisecs(endPosition);
            }

            // A 0..0 selection, which is what exists before onSoundFileLoaded sets a range, plays
            // nothing.
            if (startPosition != 0 || endPosition != 0) {
                isPlaying = true;
                player.seekTo(seekOffset);
                player.setPlayWhenReady(true);
                updateDisplay();
                updatePlayIcon();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class supplies a BottomSheetDialog; tapping outside does not cancel it.
        BottomSheetDialog modalBottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.obaudiopicker_layout_trim_record_music, null);
        modalBottomSheetDialog.setCanceledOnTouchOutside(false);
        modalBottomSheetDialog.setContentView(view);

        try {
            // Keep the bottom sheet from being hidden.
            Field behaviorField = modalBottomSheetDialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(modalBottomSheetDialog);
            behavior.setHideable(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // State is reset each time the dialog is built, before views are looked up and loading
        // starts.
        isPlaying = false;
        progressBar = null;
        loaderThread = null;
        soundFile = null;
        draggingMarker = false;
        handler = new Handler();

        layMainContent = view.findViewById(R.id.layMainContent);
        waveformView = view.findViewById(R.id.waveform);

        // adjust start / end time
        ImageView adjustButton = view.findViewById(R.id.AdjustmentEndStart);
        adjustButton.setOnClickListener(this);

        // close button
        ImageView closePlayerBtn = view.findViewById(R.id.back);
        closePlayerBtn.setOnClickListener(this);

        // Title
        titleText = view.findViewById(R.id.textTitle);

        //Error msg
        errorText = view.findViewById(R.id.errorMsg);

        // Processing Progressbar
        progressBar = view.findViewById(R.id.progressBar);

        // Play icon
        playIcon = view.findViewById(R.id.play);
        playIcon.setOnClickListener(this);

        startMarker = view.findViewById(R.id.startmarker);
        endMarker = view.findViewById(R.id.endmarker);

        startTimeText = view.findViewById(R.id.StartText);
        endTimeText = view.findViewById(R.id.EndText);
        runningTimeText = view.findViewById(R.id.RunningText);

        cancelButton = view.findViewById(R.id.btnCancel);

        // Play button
        playButton = view.findViewById(R.id.btnPlay);

        // credit info button
        creditInfoButton = view.findViewById(R.id.iv_btn_info);

        layoutRecording = view.findViewById(R.id.layoutRecording);

        ((Button) view.findViewById(R.id.btnAddmusic)).setOnClickListener(this);

        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        savingTitle = getString(R.string.obaudiopicker_saving_title);

        DebugLog.trace();

        // A player left from an earlier build is cleared, stopped and dropped before a new one is
        // built.
        if (player != null) {
            player.clearMediaItems();
            player.stop();
            player = null;
        }

        // No repeat mode means the end of the media reaches onPlaybackStateChanged as STATE_ENDED,
        // which stops the UI.
        player = new SimpleExoPlayer.Builder(activity).build();
        player.addListener(this);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            // The configuration flag picks between two progress dialog styles; the dialog is
            // indeterminate, not cancelable and has a maximum of 100.
            if (AppConfig.getInstance().isReady) {
                savingDialog = new ProgressDialog(activity,
                        R.style.ObAudiopicker_RoundedProgressDialog);
            } else {
                savingDialog = new ProgressDialog(activity,
                        R.style.ObAudiopicker_AppCompatAlertDialogStyle);
            }
            savingDialog.setIndeterminate(true);
            savingDialog.setCancelable(false);
            savingDialog.setMax(100);
        }

        creditInfoButton.setOnClickListener(this);

        if (getArguments() != null) {
            fileTitle = getArguments().getString("FILE_TITLE");
            fileUriString = getArguments().getString("FILE_URI");
            multiPickerUri = getArguments().getString("FILE_MULTIPICKER_URI");

            // The output name follows the same rule as createOutputFile: the input's file name, or
            // the configured trim name when that is set and non-empty.
            if (AppConfig.getInstance().keepOriginalName) {
                filePath = AppUtils.getFileName(fileUriString);
            } else {
                if (AppConfig.getInstance().getTrimName() != null && AppConfig.getInstance().getTrimName().length() > 0) {
                    filePath = AppConfig.getInstance().getTrimName();
                } else {
                    filePath = AppUtils.getFileName(fileUriString);
                }
            }

            // Duration text that the adjust dialog receives as END_DURATION after parsing.
            fileTime = getArguments().getString("FILE_TIME");

            creditInfoList = (CreditNote) getArguments().getSerializable("JSON_MUSIC_CREDIT_INFO_LIST");

            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

            titleText.setText(title = getArguments().getString("FILE_TITLE"));

            // A non-empty multipicker URI replaces fileUri; otherwise fileUri stays unset.
            if (multiPickerUri != null && multiPickerUri.length() > 0) {
                fileUri = Uri.parse(multiPickerUri);
            }
            // Loading starts before density and markers are set up; maxPosition is zeroed after
            // this call.
            loadAudioFile();
            DebugLog.trace();

            Activity activity = this.activity;
            if (activity != null && isAdded()) {
                DebugLog.trace();
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
                // Paddings and margin scale with density: at 2.0 they are 2, 36 and 50 px.
                startMarkerPadding = (int) (1.0f * density);
                endMarkerPadding = (int) (18.0f * density);
                markerTopMargin = (int) (25.0f * density);
                updatePlayIcon();
                waveformView.setListener(this);
                maxPosition = 0;

                // A second load is started only when a SoundFile already exists but the waveform
                // has not been given it.
                if (soundFile != null && waveformView.soundFile == null) {
                    DebugLog.trace();
                    loadAudioFile();
                } else {
                    DebugLog.trace();
                }
                startMarker.setListener(this);
                startMarker.setAlpha(1f);
                startMarker.setFocusable(true);
                startMarker.setFocusableInTouchMode(true);
                startMarkerShown = true;

                endMarker.setListener(this);
                endMarker.setAlpha(1f);
                endMarker.setFocusable(true);
                endMarker.setFocusableInTouchMode(true);
                endMarkerShown = true;

                try {
                    // A LayoutListener with code 3 watches the end marker's layout; a failure to
                    // register it is only printed.
                    endMarker.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 3));
                } catch (Throwable t) {
                    t.printStackTrace();
                    t.getLocalizedMessage();
                    DebugLog.trace();
                }
            }
        }

        // The info button is shown only when the credit info has a non-empty promoted-music text.
        if (creditInfoList != null) {
            artist = creditInfoList.getArtist();
            instruments = creditInfoList.getInstruments();
            siteName = creditInfoList.getSiteName();
            musicPromoted = creditInfoList.getMusicPromoted();
            if (musicPromoted != null && !musicPromoted.isEmpty()) {
                creditInfoButton.setVisibility(View.VISIBLE);
            } else {
                creditInfoButton.setVisibility(View.GONE);
            }
        } else {
            DebugLog.trace();
            creditInfoButton.setVisibility(View.GONE);
        }
        return modalBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.AdjustmentEndStart) {
            // The adjust dialog gets the times currently in the start and end labels and the file
            // duration, parsed to milliseconds, with this dialog set as its listener.
            if (canOpenAdjust){
                canOpenAdjust = false;
                stopPlayback();
                AdjustDialog tD = new AdjustDialog();
                String sTime = startTimeText.getText().toString();
                String eTime = endTimeText.getText().toString();
                long startTime = AppUtils.parseTime(sTime);
                long endTime = AppUtils.parseTime(eTime);
                long endContent = AppUtils.parseTime(fileTime);
                DebugLog.trace();
                if (AppUtils.isActivityValid(getActivity()) && isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("START_TIME", startTime);
                    bundle.putLong("END_TIME", endTime);
                    bundle.putLong("END_DURATION", endContent);
                    tD.setArguments(bundle);
                    tD.listener = this;
                    tD.show(getActivity().getSupportFragmentManager(), tD.getTag());
                }
                // The task is posted on a new Handler whether or not the adjust dialog was shown.
                new Handler().postDelayed(new UiTaskRunnable(this, 3), 500);
            }
        } else if (id == R.id.play) {
            // Play always starts from the start marker, so the selected span is what plays.
            startPlayback(startPosition);
        } else if (id == R.id.btnAddmusic) {
            // Saving is flagged and playback stopped before AddMusicTask runs in the background.
            isSaving = true;
            if (isPlaying) {
                stopPlayback();
            }
            AddMusicTask task = new AddMusicTask(this, 0);
            task.execute(new Void[0]);
        } else if (id == R.id.back) {
            DebugLog.trace();
            // The dialog is dismissed first; stopPlayback then mainly resets the icon and
            // playhead, since onDismiss has already handled the player.
            if (AppUtils.isActivityValid(activity) && isAdded()) {
                super.dismissAllowingStateLoss();
            }
            stopPlayback();
        } else if (id == R.id.iv_btn_info) {
            try {
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    // A new credit dialog is built only when none is showing, so repeated taps do
                    // not stack dialogs.
                    if (creditDialog == null || !creditDialog.isShowing()) {
                        View view = (LayoutInflater.from(activity)).inflate(R.layout.obaudiopicker_dialog_credit_info, null);
                        TextView musicName = view.findViewById(R.id.tv_text_musicName);
                        TextView artistName = view.findViewById(R.id.tv_text_artistName);
                        TextView instrumentName = view.findViewById(R.id.tv_text_instrumentName);
                        TextView siteNameText = view.findViewById(R.id.tv_text_siteName);
                        TextView musicPromotedText = view.findViewById(R.id.tv_text_musicPromoted);

                        RelativeLayout musicNameLayout = view.findViewById(R.id.rel_music_name);
                        RelativeLayout artistNameLayout = view.findViewById(R.id.rel_artist);
                        RelativeLayout instrumentNameLayout = view.findViewById(R.id.rel_instruments);
                        RelativeLayout siteNameLayout = view.findViewById(R.id.rel_site_name);
                        RelativeLayout musicPromotedLayout = view.findViewById(R.id.rel_music_promoted);

                        final Button btnCopy = view.findViewById(R.id.btn_copy);
                        Button btnOk = view.findViewById(R.id.btn_ok);
                        // Rows with null or empty values are hidden; with no credit info at all,
                        // every row keeps its layout default.
                        if (creditInfoList != null) {

                            if (fileTitle != null && !fileTitle.isEmpty()) {
                                musicName.setText(fileTitle);
                            } else {
                                musicNameLayout.setVisibility(View.GONE);
                            }

                            if (artist != null && !artist.isEmpty()) {
                                artistName.setText(artist);
                            } else {
                                artistNameLayout.setVisibility(View.GONE);
                            }

                            if (instruments != null && !instruments.isEmpty()) {
                                instrumentName.setText(instruments);
                            } else {
                                instrumentNameLayout.setVisibility(View.GONE);
                            }

                            if (siteName != null && !siteName.isEmpty()) {
                                siteNameText.setText(siteName);
                            } else {
                                siteNameLayout.setVisibility(View.GONE);
                            }

                            if (musicPromoted != null && !musicPromoted.isEmpty()) {
                                musicPromotedText.setText(musicPromoted);
                            } else {
                                musicPromotedLayout.setVisibility(View.GONE);
                            }
                        }

                        // The credit dialog is not cancelable and has a transparent window
                        // background so the layout's own background shows.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setView(view);
                        alertDialogBuilder.setCancelable(false);
                        creditDialog = alertDialogBuilder.create();
                        creditDialog.show();
                        if (creditDialog.getWindow() != null) {
                            creditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        creditDialog.setCanceledOnTouchOutside(false);

                        // Copy and OK get CreditInfoClickListener with codes 0 and 1.
                        btnCopy.setOnClickListener(new CreditInfoClickListener(this, 0));

                        btnOk.setOnClickListener(new CreditInfoClickListener(this, 1));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Output name picked in onCreateDialog from the input name or the configured trim name.
     */
    public String filePath;
    public TextView errorText;
    public ProgressBar progressBar;
    /**
     * Input location from the FILE_URI argument; loadAudioFile resolves it to a file.
     */
    public String fileUriString;
    public String multiPickerUri;
    public String fileTime;

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // When the media ends, the playing flag, icon and playhead are reset the same way as a
        // manual stop.
        if (playbackState == Player.STATE_ENDED) {
            stopPlayback();
        }
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // These Player.Listener overrides only call the interface defaults; the only player event
        // handled is the state change above.
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {
        Player.Listener.super.onDeviceVolumeChanged(i, b);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onLoadingChanged(boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long l) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(l);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(b, i);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Errors go to the default only; isPlaying and the icon keep their state until
        // stopPlayback runs from another path.
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }


    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
