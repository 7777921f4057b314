package com.talrono.audiopicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.RecordingTask;

/**
 * Waveform of a saved recording in the recording trimmer. It reads the recording's block peaks
 * (1024 frames per block) and sends pinch zoom steps to its RecordTrimFragment (listener).
 */
public class RecordWaveformView extends WaveformView {
    /** Frames in one block of a RecordingTask. */
    public static final int FRAMES_PER_BLOCK = 1024;
    public RecordingTask recording;

    public RecordWaveformView(Context context) {
        super(context);
    }

    public RecordWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int zoomMode() {
        // Mode 0 sends zoom steps to the RecordTrimFragment instead of an AudioTrimDialog. The
        // base constructor reads this, before any field of this class is set, so it must return a
        // constant.
        return 0;
    }

    public void setSoundFile(RecordingTask recording) {
        this.recording = recording;
        // Block peaks stand in for frame gains. With 1024 frames per block as samplesPerFrame,
        // every time conversion treats one block as one frame.
        setWaveform(recording.blockCount, recording.peaks, recording.sampleRate, FRAMES_PER_BLOCK);
    }
}
