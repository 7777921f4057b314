/*
 * Turns pinch gestures into zoom actions for one of three views, selected by mode. onScaleBegin
 * sets up each gesture: the waveform modes record the starting horizontal span as a baseline, and
 * the image mode switches the view to ZOOM. onScale then zooms the waveform one step each time the
 * span moves more than 40 from that baseline, refreshing positions in the listening fragment or
 * dialog, or passes the scale factor to the image view. onScaleEnd returns the image view to NONE.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.talrono.audiopicker.ui.view.RecordWaveformView;
import com.talrono.audiopicker.ui.view.WaveformView;
import com.ui.eraser.view.TouchImageView;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * 0 expects a RecordWaveformView, 1 a TouchImageView and any other value a WaveformView; a
     * target of another type makes the casts below throw ClassCastException.
     */
    public final int mode;

    public final View target;

    public ZoomGestureListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        View target = this.target;
        switch (mode) {
            case 0: {
                RecordWaveformView v = (RecordWaveformView) target;
                float spanX = Math.abs(scaleGestureDetector.getCurrentSpanX());
                float f = v.lastSpanX;
                DebugLog.trace();
                // Spreading past the threshold zooms in, pinching past it zooms out
                if (spanX - v.lastSpanX > 40.0) {
                    // Zooming changes the visible window, so start, end, maximum position and
                    // offset are all read again from the view before updateDisplay runs; offset
                    // and offsetGoal both take the new offset.
                    RecordTrimFragment fragment = (RecordTrimFragment) v.listener;
                    fragment.waveformView.zoomIn();
                    fragment.startPos = fragment.waveformView.getStart();
                    fragment.endPos = fragment.waveformView.getEnd();
                    RecordWaveformView waveform = fragment.waveformView;
                    // The maximum position is the length stored for the current zoom level, so
                    // zoomLevel must be a valid index into lengthByZoomLevel.
                    fragment.maxPos = waveform.lengthByZoomLevel[waveform.zoomLevel];
                    fragment.offsetGoal = fragment.offset = waveform.getOffset();
                    fragment.updateDisplay();
                    // Moving the baseline here means the zoom-out test below sees a difference of
                    // zero, so one call zooms at most once. Example: baseline 100 and span 145
                    // give 45, over 40, so the view zooms in and the baseline becomes 145.
                    v.lastSpanX = spanX;
                }
                // Pinch example: baseline 100 and span 55 give -45, below -40, so the view zooms
                // out and the baseline becomes 55.
                if (spanX - v.lastSpanX < -40.0) {
                    RecordTrimFragment fragment = (RecordTrimFragment) v.listener;
                    fragment.waveformView.zoomOut();
                    fragment.startPos = fragment.waveformView.getStart();
                    fragment.endPos = fragment.waveformView.getEnd();
                    RecordWaveformView waveform = fragment.waveformView;
                    fragment.maxPos = waveform.lengthByZoomLevel[waveform.zoomLevel];
                    fragment.offsetGoal = fragment.offset = waveform.getOffset();
                    fragment.updateDisplay();
                    v.lastSpanX = spanX;
                }
                return true;
            }
            case 1: {
                // The scale factor and focus point go straight to scaleImage on every event; this
                // mode uses no threshold or baseline.
                double scale = scaleGestureDetector.getScaleFactor();
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                TouchImageView imageView = (TouchImageView) target;
                int i = TouchImageView.touchMode;
                imageView.scaleImage(scale, focusX, focusY);
                return true;
            }
            default: {
                WaveformView waveformView = (WaveformView) target;
                float currentSpanX = Math.abs(scaleGestureDetector.getCurrentSpanX());
                float f = waveformView.lastSpanX;
                DebugLog.trace();
                // Same steps and 40-unit threshold as mode 0, applied to the WaveformView and the
                // AudioTrimDialog set as its listener.
                if (currentSpanX - waveformView.lastSpanX > 40.0) {
                    AudioTrimDialog dialog = (AudioTrimDialog) waveformView.listener;
                    dialog.waveformView.zoomIn();
                    dialog.startPosition = dialog.waveformView.getStart();
                    dialog.endPosition = dialog.waveformView.getEnd();
                    WaveformView waveform = dialog.waveformView;
                    dialog.maxPosition = waveform.lengthByZoomLevel[waveform.zoomLevel];
                    dialog.scrollTarget = dialog.scrollOffset = waveform.getOffset();
                    dialog.updateDisplay();
                    waveformView.lastSpanX = currentSpanX;
                }
                if (currentSpanX - waveformView.lastSpanX < -40.0) {
                    AudioTrimDialog dialog = (AudioTrimDialog) waveformView.listener;
                    dialog.waveformView.zoomOut();
                    dialog.startPosition = dialog.waveformView.getStart();
                    dialog.endPosition = dialog.waveformView.getEnd();
                    WaveformView waveform = dialog.waveformView;
                    dialog.maxPosition = waveform.lengthByZoomLevel[waveform.zoomLevel];
                    dialog.scrollTarget = dialog.scrollOffset = waveform.getOffset();
                    dialog.updateDisplay();
                    waveformView.lastSpanX = currentSpanX;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        View view = this.target;
        // Returning true in every mode keeps the detector sending onScale events for this gesture.
        switch (mode) {
            case 0: {
                // The absolute horizontal span at gesture start becomes the baseline that onScale
                // measures against.
                scaleGestureDetector.getCurrentSpanX();
                DebugLog.trace();
                ((RecordWaveformView) view).lastSpanX = Math.abs(scaleGestureDetector.getCurrentSpanX());
                return true;
            }
            case 1: {
                // The image view stays in ZOOM for the gesture; onScaleEnd puts it back to NONE.
                TouchImageView.setState((TouchImageView) view, TouchState.ZOOM);
                return true;
            }
            default: {
                scaleGestureDetector.getCurrentSpanX();
                DebugLog.trace();
                ((WaveformView) view).lastSpanX = Math.abs(scaleGestureDetector.getCurrentSpanX());
                return true;
            }
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        View view = this.target;
        switch (mode) {
            // The waveform modes keep lastSpanX after the gesture; the next onScaleBegin
            // overwrites it.
            case 0: {
                scaleGestureDetector.getCurrentSpanX();
                DebugLog.trace();
                return;
            }
            case 1: {
                super.onScaleEnd(scaleGestureDetector);
                TouchImageView.setState((TouchImageView) view, TouchState.NONE);
                return;
            }
            default: {
                scaleGestureDetector.getCurrentSpanX();
                DebugLog.trace();
                return;
            }
        }
    }
}
