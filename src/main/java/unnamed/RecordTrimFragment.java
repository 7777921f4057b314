/*
 * Records or trims audio in one bottom sheet; the FILE_URI argument picks the mode in
 * onCreateDialog. In record mode the record button drives the MediaRecorder, and
 * onRecordingFinished opens MusicPreviewDialog with the result. In trim mode a PositionTicker is
 * started; onFileLoaded and onLoadFinished then show the waveform, and updateDisplay redraws it,
 * reposting itself every 30 ms while the scroll eases or playback runs. Marker callbacks move
 * startPos and endPos in waveform pixels; btnAddmusic stops playback and runs AddMusicTask kind 1.
 * onDismiss stops a running recorder, deleting its file, and releases the player.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.invitationcardmaker.videomaker.R;
import com.talrono.audiopicker.ui.view.MarkerView;
import com.talrono.audiopicker.ui.view.RecordWaveformView;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * The recording panel of the audio picker. With FILE_URI "record" it records a voice-over
 * (MediaRecorder, chronometer) and, once stopped, hands the file to the recording preview
 * (MusicPreviewDialog); with a file path it trims that file: the decoded recording (RecordingTask)
 * is drawn in a RecordWaveformView between two markers, played through a PlaybackEngine and the
 * selection is saved by AddMusicTask (kind 1) and reported to the host (callback).
 */
public class RecordTrimFragment extends BaseDialogFragment implements MarkerListener, View.OnClickListener,
        MediaRecorder.OnInfoListener, DialogButtonListener {
    public TtsActionListener recordingSession;
    /**
     * Set in onAttach only when the activity implements ExportCallback; stays null otherwise.
     */
    public ExportCallback callback;
    /**
     * Holds the raw FILE_URI argument, which is "record" in record mode and the source path in
     * trim mode.
     */
    public String title;
    public String fileTitle;
    public boolean isRecordMode;
    /** True until the file to trim is loaded; back then closes at once. */
    public boolean isFirstLoad = true;
    /**
     * False while a recording runs; showStopConfirm and onInfo check it before stopping or
     * closing.
     */
    public boolean isIdle = true;
    /**
     * Set to true just before each programmatic click of recordButton.
     */
    public boolean recordClickEnabled = true;
    /**
     * When true, onRecordingFinished hides the progress and opens no preview.
     */
    public boolean recordingFailed;
    public MediaRecorder mediaRecorder;
    public String recordingName;
    /**
     * The file deleted on dismissal when mediaRecorder is still set, that is, when the recording
     * was never finished.
     */
    public String recordingPath;
    public Chronometer chronometer;
    public View recordingIndicator;
    public ImageView recordButton;
    public TextView statusText;
    public ProgressBar progressBar;
    public ProgressDialog savingDialog;
    /**
     * The file to trim, built from FILE_URI in trim mode only.
     */
    public File outputFile;
    /**
     * Decoded recording that onFileLoaded hands to the waveform view.
     */
    public RecordingTask pendingTask;
    public PlaybackEngine player;
    /**
     * True from the start of loading in trim mode until onLoadFinished or dismissal.
     */
    public boolean isLoading;
    public Handler handler;
    /**
     * Milliseconds from the monotonic System.nanoTime clock, so wall-clock changes do not affect
     * it.
     */
    public long lastProgressUpdateTime;
    public RecordWaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView startText;
    public TextView endText;
    public TextView runningText;
    public ImageView playButton;
    public View trimLayout;
    /** Selection edges, maximum and scroll offset (offsetGoal while easing) in waveform pixels. */
    public int startPos;
    public int endPos;
    /**
     * clamp keeps both selection edges within 0..maxPos.
     */
    public int maxPos;
    public int offset;
    public int offsetGoal;
    /** Whole seconds of the saved selection. */
    public int pendingOffset;
    /**
     * Millisecond position of endPos taken when playback starts; updateDisplay stops playback once
     * the player reaches it.
     */
    public int playEndMs;
    /**
     * Touch x and both edges at the start of a drag; onMarkerMoved measures the finger's distance
     * from these, not from the current edges.
     */
    public float dragStartX;
    public int startPosAtDrag;
    public int endPosAtDrag;
    /**
     * A single Runnable instance, so removeCallbacks in updateDisplay and onDismiss can cancel the
     * one pending redraw.
     */
    private final Runnable ticker = this::updateDisplay;

    /** Output path in the configured folder: the source name or the configured file name, plus extension. */
    public static String generateOutputPath(RecordTrimFragment fragment, String name, String extension) {
        String folder = AppConfig.getInstance().output;
        // The mkdirs result is ignored; an existing folder is fine.
        new File(folder).mkdirs();
        // Strips only the last extension from the file name: "a/b.song.mp3" gives "b.song", and a
        // name without a dot stays whole.
        String baseName = AppConfig.getInstance().keepOriginalName && name != null
                ? new File(name).getName().replaceFirst("[.][^.]+$", "") : AppConfig.getInstance().getTrimName();
        String path = folder + File.separator + baseName + extension;
        try {
            // Opening in "rw" mode creates an empty file if none exists; a failure is only logged
            // and the path is still returned.
            new RandomAccessFile(new File(path), "rw").close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    /** Tells the user that the save failed. */
    public static void deliverResult(RecordTrimFragment fragment, String message) {
        // The toast is shown only while the activity is alive and the fragment is added.
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Back while recording: asks whether to keep the recording; otherwise the panel closes. */
    public static void showStopConfirm(RecordTrimFragment fragment) {
        // While recording, the user is asked instead of the panel closing, because closing deletes
        // the running recording.
        if (!fragment.isIdle) {
            onCloseWhileRecording(fragment);
        } else if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /** Asks whether to save the running recording (yes stops and keeps it, no discards it). */
    public static void onCloseWhileRecording(RecordTrimFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(R.string.obaudiopicker_rec_save_dialog),
                    fragment.getString(R.string.obaudiopicker_rec_save_file), fragment.getString(R.string.obaudiopicker_save),
                    fragment.getString(R.string.obaudiopicker_cancel));
            // The fragment is the listener, so the answer arrives in onDialogButtonClick.
            dialog.listener = fragment;
            ConfirmDialog.showDialog(dialog, fragment.activity);
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Yes while recording goes through the record button's own click handler, as a tap
            // would.
            if (!this.isIdle) {
                this.recordClickEnabled = true;
                this.recordButton.performClick();
            }
        } else if (AppUtils.isActivityAlive(this.activity) && isAdded()) {
            // Any other answer closes the panel; onDismiss then stops the recorder and deletes its
            // file.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.activity instanceof ExportCallback) {
            this.callback = (ExportCallback) this.activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.music_layout_record_trim, null);
        // The sheet closes on neither an outside tap nor a drag down, so closing only goes through
        // back, which confirms first while recording.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getBehavior().setHideable(false);
        // The no-argument Handler uses the looper of the current thread, which is the main thread
        // for onCreateDialog; the ticker runs there.
        this.handler = new Handler();
        this.statusText = view.findViewById(R.id.errorMsg);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.chronometer = view.findViewById(R.id.chronometer);
        this.chronometer.setOnChronometerTickListener(new ChronometerTickListener());
        this.recordingIndicator = view.findViewById(R.id.recordingIndicator);
        this.recordButton = view.findViewById(R.id.btnRecord);
        this.trimLayout = view.findViewById(R.id.layoutTrim);
        this.waveformView = view.findViewById(R.id.waveform);
        this.startMarker = view.findViewById(R.id.startmarker);
        this.endMarker = view.findViewById(R.id.endmarker);
        this.startText = view.findViewById(R.id.StartText);
        this.endText = view.findViewById(R.id.EndText);
        this.runningText = view.findViewById(R.id.RunningText);
        this.playButton = view.findViewById(R.id.play);
        TextView titleText = view.findViewById(R.id.textTitle);
        view.findViewById(R.id.back).setOnClickListener(new ButtonClickListener(this, 0));
        dialog.setOnKeyListener(new BackKeyDismissListener(this, 1));
        this.savingDialog = new ProgressDialog(this.activity, AppConfig.getInstance().isReady
                ? R.style.ObAudiopicker_RoundedProgressDialog : R.style.ObAudiopicker_AppCompatAlertDialogStyle);
        this.savingDialog.setMessage(getString(R.string.obaudiopicker_saving_title));
        this.savingDialog.setCancelable(false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String fileUri = args.getString("FILE_URI");
        this.fileTitle = args.getString("FILE_TITLE");
        this.title = fileUri;
        // Comparing from the literal keeps a missing FILE_URI from throwing here.
        this.isRecordMode = "record".equals(fileUri);
        titleText.setText(this.isRecordMode ? getString(R.string.obaudiopicker_recording) : this.fileTitle);
        if (this.isRecordMode) {
            this.recordButton.setOnClickListener(new ButtonClickListener(this, 1));
        } else {
            view.findViewById(R.id.layoutRecording).setVisibility(View.GONE);
            this.waveformView.setListener(this);
            this.startMarker.setListener(this);
            this.endMarker.setListener(this);
            this.playButton.setOnClickListener(this);
            view.findViewById(R.id.btnAddmusic).setOnClickListener(this);
            // Waits for layout, since placing the markers needs the end marker's measured width.
            this.endMarker.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4));
            this.outputFile = new File(fileUri);
            this.isLoading = true;
            this.lastProgressUpdateTime = System.nanoTime() / 1000000;
            this.statusText.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            new PositionTicker(this, this).start();
        }
        return dialog;
    }

    /** The decoded recording is in pendingTask: the waveform shows it, the first 20 s selected. */
    public void onFileLoaded() {
        this.waveformView.setSoundFile(this.pendingTask);
        this.maxPos = this.waveformView.maxPos();
        this.startPos = 0;
        // The first 20 s are selected, capped at maxPos, so a shorter recording is selected whole.
        this.endPos = Math.min(this.waveformView.secondsToPixels(20.0), this.maxPos);
        // The scroll starts at the left with nothing to ease.
        this.offset = this.offsetGoal = 0;
        updateDisplay();
    }

    /** Loading ended: the trim controls replace the progress. */
    public void onLoadFinished() {
        this.isLoading = false;
        this.isFirstLoad = false;
        this.statusText.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.trimLayout.setVisibility(View.VISIBLE);
        updateDisplay();
    }

    /** The markers have been laid out: the display is redrawn with their size. */
    public void updateWaveformUi() {
        updateDisplay();
    }

    /** Save progress reported while the selection is encoded. */
    public void onPositionUpdate(float progress) {
        if (this.activity != null) {
            // Posted to the UI thread so the method may be called from a background thread; values
            // above 100 are shown as 100.
            this.activity.runOnUiThread(() -> this.savingDialog.setProgress(Math.min(100, (int) progress)));
        }
    }

    /** Warns when the storage that takes the recording is nearly full. */
    public void checkStorage() {
        try {
            StatFs stat = new StatFs(AppConfig.getInstance().output);
            // Warns below 1 MiB (1024 × 1024 bytes) free; an unreadable folder is only logged.
            if (stat.getAvailableBytes() < 1024 * 1024 && this.activity != null) {
                Toast.makeText(this.activity, R.string.obaudiopicker_err_no_enough_space, Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The recording stopped: the preview lets the user hear and save it. */
    public void onRecordingFinished(String path, long durationMs, String name) {
        // The progress is hidden first, so it clears even when no preview follows.
        hideProgressBar();
        if (this.recordingFailed || !AppUtils.isActivityAlive(this.activity)) {
            return;
        }
        MusicPreviewDialog preview = new MusicPreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("FILE_URI", path);
        bundle.putString("FILE_TITLE", name);
        bundle.putLong("RECORD_AUDIO_TIME", durationMs);
        bundle.putBoolean("TRIMMER_ENABLE", true);
        bundle.putBoolean("RECORD_AUDIO_ADD", true);
        bundle.putBoolean("IS_COME_FROM_RECORD", true);
        preview.setArguments(bundle);
        // The preview is given this fragment back.
        preview.audioTrimmerFragment = this;
        preview.show(this.activity.getSupportFragmentManager(), preview.getTag());
    }

    @Override
    public void onInfo(MediaRecorder recorder, int what, int extra) {
        // When the recorder reaches its duration or file-size limit, the recording is stopped as
        // if the user tapped the record button.
        if ((what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) && !this.isIdle) {
            this.recordClickEnabled = true;
            this.recordButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            togglePlayback();
        } else if (v.getId() == R.id.btnAddmusic) {
            stopPlayback();
            new AddMusicTask(this, 1).execute();
        }
    }

    private void togglePlayback() {
        if (this.player == null) {
            return;
        }
        if (this.player.isPlaying()) {
            stopPlayback();
            return;
        }
        // Both edges are converted to milliseconds; play runs from startPos, and updateDisplay
        // ends it at playEndMs.
        this.playEndMs = this.waveformView.pixelsToMillisecs(this.endPos);
        this.player.start(this.waveformView.pixelsToMillisecs(this.startPos), this.playEndMs);
        this.playButton.setImageResource(R.drawable.obaudiopicker_icon_pause);
        updateDisplay();
    }

    private void stopPlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
        this.waveformView.setPlayback(-1);
        this.playButton.setImageResource(R.drawable.obaudiopicker_icon_play);
    }

    private int clamp(int pos) {
        // For example, with maxPos 500, -7 becomes 0 and 620 becomes 500.
        return Math.max(0, Math.min(this.maxPos, pos));
    }

    /** Follows playback, eases the scroll toward offsetGoal and places the markers and times. */
    public void updateDisplay() {
        // Does nothing until the fragment is added and the waveform is initialized, so early
        // calls, such as those after layout, are harmless.
        if (!isAdded() || this.waveformView == null || !this.waveformView.initialized) {
            return;
        }
        // Drops the queued tick so touch calls and ticker calls never leave more than one redraw
        // pending.
        this.handler.removeCallbacks(this.ticker);
        if (this.player != null && this.player.isPlaying()) {
            int now = this.player.getCurrentPosition();
            this.runningText.setText(AppUtils.formatMillis(now));
            int playbackPos = this.waveformView.millisecsToPixels(now);
            this.waveformView.setPlayback(playbackPos);
            // The goal keeps the playback position in the middle of the view.
            setOffsetGoal(playbackPos - this.waveformView.getWidth() / 2);
            if (now >= this.playEndMs) {
                stopPlayback();
            }
        }
        int delta = this.offsetGoal - this.offset;
        // The scroll eases toward the goal: a gap over 10 pixels moves a tenth of it, a smaller
        // one moves one pixel. For a gap of 200, offset steps by 20, then 18, and so on; a gap of
        // 15 moves 1.
        this.offset += delta > 10 || delta < -10 ? delta / 10 : Integer.signum(delta);
        this.waveformView.selectionStart = this.startPos;
        this.waveformView.selectionEnd = this.endPos;
        this.waveformView.offset = this.offset;
        this.waveformView.invalidate();
        this.startText.setText(AppUtils.formatMillis(this.waveformView.pixelsToMillisecs(this.startPos)));
        this.endText.setText(AppUtils.formatMillis(this.waveformView.pixelsToMillisecs(this.endPos)));
        placeMarker(this.startMarker, this.startPos - this.offset);
        // The end marker sits with its right edge at endPos; the start marker sits with its left
        // edge at startPos.
        placeMarker(this.endMarker, this.endPos - this.offset - this.endMarker.getWidth());
        // Reposts only while easing or playing, so the loop stops by itself once idle.
        if (this.offset != this.offsetGoal || (this.player != null && this.player.isPlaying())) {
            this.handler.postDelayed(this.ticker, 30);
        }
    }

    private void placeMarker(MarkerView marker, int x) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Math.max(0, x), 0, -marker.getWidth(), -marker.getHeight());
        // The margin was clamped to 0, so a marker fully scrolled off the left (x + width < 0) is
        // hidden by alpha instead of showing at the edge.
        marker.setAlpha(x + marker.getWidth() < 0 ? 0.0f : 1.0f);
        marker.setLayoutParams(params);
    }

    private void setOffsetGoal(int goal) {
        // The goal is kept within 0..maxPos minus half the view width. With maxPos 1000 and width
        // 400, 900 becomes 800. When maxPos is below half the width, the goal is 0.
        this.offsetGoal = Math.max(0, Math.min(goal, this.maxPos - this.waveformView.getWidth() / 2));
    }

    @Override
    public void onScaleChanged(float x) {
        // Stops playback and records x and both edges as the origin that onMarkerMoved measures
        // from.
        stopPlayback();
        this.dragStartX = x;
        this.startPosAtDrag = this.startPos;
        this.endPosAtDrag = this.endPos;
    }

    @Override
    public void onMarkerMoved(MarkerView marker, float x) {
        int delta = (int) (x - this.dragStartX);
        if (marker == this.startMarker) {
            // Start never passes endPos and end never falls below startPos. Dragging start from
            // 100 by +250 with end at 300 gives min(350, 300) = 300.
            this.startPos = clamp(Math.min(this.startPosAtDrag + delta, this.endPos));
        } else {
            this.endPos = clamp(Math.max(this.endPosAtDrag + delta, this.startPos));
        }
        updateDisplay();
    }

    @Override
    public void onMarkerReleased(MarkerView marker) {
        // The scroll goal centres the moved marker's edge in the view.
        setOffsetGoal((marker == this.startMarker ? this.startPos : this.endPos) - this.waveformView.getWidth() / 2);
        updateDisplay();
    }

    @Override
    public void onMarkerTouchStart(MarkerView marker) {
        // Touching a marker centres it just as releasing it does.
        onMarkerReleased(marker);
    }

    /** Left key: the marker moves back by value pixels. */
    @Override
    public void onMarkerSelected(MarkerView marker, int value) {
        if (marker == this.startMarker) {
            this.startPos = clamp(this.startPos - value);
        } else {
            // End never drops below start: with start 100, end 120 and value 50, end becomes
            // max(100, 70) = 100.
            this.endPos = clamp(Math.max(this.startPos, this.endPos - value));
        }
        onMarkerReleased(marker);
    }

    /** Right key: the marker moves on by value pixels. */
    @Override
    public void onMarkerValueChanged(MarkerView marker, int value) {
        if (marker == this.startMarker) {
            // Start never passes end, and both are then clamped to maxPos.
            this.startPos = clamp(Math.min(this.endPos, this.startPos + value));
        } else {
            this.endPos = clamp(this.endPos + value);
        }
        onMarkerReleased(marker);
    }

    @Override
    public void onMarkersReset() {
        updateDisplay();
    }

    /** Closing stops a running recording (its file is dropped) and the playback. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.isLoading = false;
        // The handler is null when the dialog was never created.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.ticker);
        }
        // A recorder still set means the recording was not finished. Its stop throws a
        // RuntimeException when no valid data was recorded, which is only logged; then it is
        // released and its file deleted.
        if (this.mediaRecorder != null) {
            try {
                this.mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            this.mediaRecorder.release();
            this.mediaRecorder = null;
            if (this.recordingPath != null) {
                AppUtils.deleteFile(this.recordingPath);
            }
        }
        if (this.player != null) {
            // Releasing the player frees it whether or not it was playing.
            this.player.release();
            this.player = null;
        }
    }
}
