/*
 * Raw per-frame gains are normalised once into per-level height arrays. onDraw turns the current
 * level's array into pixel half-heights lazily and caches them until setWaveform or a zoom clears
 * the cache. Selection, offset and playback position are all stored in pixels of the current
 * level. The conversion helpers depend on the sampleRate and samplesPerFrame given to setWaveform.
 * zoomIn and zoomOut rescale the selection and the offset so they keep pointing at the same audio.
 * Nothing is drawn until setWaveform has run.
 */
package com.talrono.audiopicker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.MarkerListener;
import unnamed.SoundFile;
import unnamed.ZoomGestureListener;

/**
 * Draws an audio file's waveform at five zoom levels (0 doubles the frames, 1 is one pixel per
 * frame, 2-4 halve it each step) with the selection, the playback line and a time scale. All
 * positions (selection, offset, playback) are in pixels of the current zoom level. A pinch zooms
 * through ZoomGestureListener.
 */
public class WaveformView extends View {
    /**
     * These paints are configured once in the constructor and shared by every onDraw.
     */
    public final Paint gridPaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public final Paint unselectedPaint = new Paint();
    public final Paint unselectedBackgroundPaint = new Paint();
    public final Paint borderLinePaint = new Paint();
    public final Paint playbackLinePaint = new Paint();
    public final Paint textPaint = new Paint();
    public SoundFile soundFile;
    /** Waveform length in pixels per zoom level. */
    public int[] lengthByZoomLevel;
    /** Pixels per frame per zoom level. */
    public double[] scaleByZoomLevel;
    /**
     * Heights from 0 to 1, indexed by pixel at each level; level 1 is the normalised heights array
     * itself.
     */
    public double[][] valuesByZoomLevel;
    /** Half-heights in pixels at the current zoom level; null until the next draw computes them. */
    public int[] cachedHeights;
    /**
     * Index into the per-level arrays; 0 is the most zoomed in.
     */
    public int zoomLevel;
    public int numZoomLevels;
    public int sampleRate;
    public int samplesPerFrame;
    /**
     * Pixel of the current level that is drawn at column 0.
     */
    public int offset;
    /**
     * onDraw treats selectionStart as inclusive and selectionEnd as exclusive.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * -1 never equals a column's pixel, so no playback line is drawn.
     */
    public int playbackPosition = -1;
    public float density;
    public float lastSpanX;
    /**
     * Stays false until setWaveform runs; onDraw does nothing before that.
     */
    public boolean initialized;
    public MarkerListener listener;
    public ScaleGestureDetector scaleGestureDetector;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.argb(60, 255, 255, 255));
        selectedPaint.setAntiAlias(false);
        selectedPaint.setColor(Color.rgb(0xD8, 0x1B, 0x60));
        unselectedPaint.setAntiAlias(false);
        unselectedPaint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        unselectedBackgroundPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        borderLinePaint.setAntiAlias(true);
        borderLinePaint.setStrokeWidth(1.5f);
        borderLinePaint.setColor(Color.rgb(0x8E, 0x24, 0xAA));
        playbackLinePaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.WHITE);
        // zoomMode runs during construction, before any subclass field initialisers, so an
        // override must return a constant.
        scaleGestureDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, zoomMode()));
    }

    /** The ZoomGestureListener mode for this view: 2 sends zoom steps to an AudioTrimDialog. */
    protected int zoomMode() {
        return 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events go only to the pinch detector; returning true keeps the rest of the gesture
        // coming to this view.
        scaleGestureDetector.onTouchEvent(event);
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    /** Takes the decoded file and builds the gain tables of every zoom level. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Kept so that later callers can reach the decoded file.
        setWaveform(soundFile.getNumFrames(), soundFile.getFrameGains(), soundFile.getSampleRate(), soundFile.getSamplesPerFrame());
    }

    /**
     * Smooths the frame gains over three frames, maps them into 0..1 between the 5% and 99%
     * points of their histogram (squared, for contrast) and fills the five zoom levels. The
     * starting level is chosen so that long files start zoomed out.
     */
    protected void setWaveform(int numFrames, int[] gains, int sampleRate, int samplesPerFrame) {
        this.sampleRate = sampleRate;
        this.samplesPerFrame = samplesPerFrame;
        double[] smoothed = new double[numFrames];
        // Edge frames average two gains and interior frames average three. Example: gains 3, 6, 9
        // give 4.5, 6, 7.5. One or two frames are copied unchanged. Zero frames leave every array
        // empty and the zoom level at 0.
        if (numFrames == 1) {
            smoothed[0] = gains[0];
        } else if (numFrames == 2) {
            smoothed[0] = gains[0];
            smoothed[1] = gains[1];
        } else if (numFrames > 2) {
            smoothed[0] = gains[0] / 2.0 + gains[1] / 2.0;
            for (int i = 1; i < numFrames - 1; i++) {
                smoothed[i] = gains[i - 1] / 3.0 + gains[i] / 3.0 + gains[i + 1] / 3.0;
            }
            smoothed[numFrames - 1] = gains[numFrames - 2] / 2.0 + gains[numFrames - 1] / 2.0;
        }
        // Starting at 1 means the scale only ever shrinks. A peak of 510 gives 0.5; a peak of 200
        // leaves 1.
        double maxGain = 1.0;
        for (double g : smoothed) {
            maxGain = Math.max(maxGain, g);
        }
        double scaleFactor = maxGain > 255.0 ? 255.0 / maxGain : 1.0;
        // maxGain is reused here as the highest occupied histogram bin.
        maxGain = 0;
        int[] histogram = new int[256];
        for (double g : smoothed) {
            int gain = Math.max(0, Math.min(255, (int) (g * scaleFactor)));
            maxGain = Math.max(maxGain, gain);
            histogram[gain]++;
        }
        double minGain = 0;
        int sum = 0;
        // Walks up from bin 0 until at least numFrames / 20 frames are passed (50 of 1000).
        // minGain ends one past the last bin counted.
        while (minGain < 255 && sum < numFrames / 20) {
            sum += histogram[(int) minGain];
            minGain++;
        }
        sum = 0;
        // Walks down from the top until numFrames / 100 frames (10 of 1000) are passed, stopping
        // at 2.
        while (maxGain > 2 && sum < numFrames / 100) {
            sum += histogram[(int) maxGain];
            maxGain--;
        }
        // Keeps the division below finite when the two bounds meet or cross.
        double range = Math.max(1.0, maxGain - minGain);
        double[] heights = new double[numFrames];
        for (int i = 0; i < numFrames; i++) {
            // Example: min 20, max 220, range 200. A scaled gain of 120 gives 0.5, squared to
            // 0.25.
            double value = Math.max(0.0, Math.min(1.0, (smoothed[i] * scaleFactor - minGain) / range));
            heights[i] = value * value;
        }
        numZoomLevels = 5;
        lengthByZoomLevel = new int[5];
        scaleByZoomLevel = new double[5];
        valuesByZoomLevel = new double[5][];
        // Level 0 has two entries per frame: odd entries are the frame itself, and even entries
        // are the midpoint with the previous frame. The first even entry is half of frame 0.
        lengthByZoomLevel[0] = numFrames * 2;
        scaleByZoomLevel[0] = 2.0;
        valuesByZoomLevel[0] = new double[lengthByZoomLevel[0]];
        if (numFrames > 0) {
            valuesByZoomLevel[0][0] = 0.5 * heights[0];
            valuesByZoomLevel[0][1] = heights[0];
        }
        for (int i = 1; i < numFrames; i++) {
            valuesByZoomLevel[0][2 * i] = 0.5 * (heights[i - 1] + heights[i]);
            valuesByZoomLevel[0][2 * i + 1] = heights[i];
        }
        lengthByZoomLevel[1] = numFrames;
        scaleByZoomLevel[1] = 1.0;
        // Level 1 shares the heights array rather than copying it.
        valuesByZoomLevel[1] = heights;
        for (int j = 2; j < 5; j++) {
            // Integer halving drops an odd trailing entry: 1001 frames give 500, then 250, then
            // 125.
            lengthByZoomLevel[j] = lengthByZoomLevel[j - 1] / 2;
            scaleByZoomLevel[j] = scaleByZoomLevel[j - 1] / 2.0;
            valuesByZoomLevel[j] = new double[lengthByZoomLevel[j]];
            // Each entry averages two neighbours of the level above, so 2 * i + 1 stays inside it.
            for (int i = 0; i < lengthByZoomLevel[j]; i++) {
                valuesByZoomLevel[j][i] = 0.5 * (valuesByZoomLevel[j - 1][2 * i] + valuesByZoomLevel[j - 1][2 * i + 1]);
            }
        }
        // Examples: 6000 frames start at level 3, 2000 at level 2, 500 at level 1, and 300 or
        // fewer at level 0.
        zoomLevel = numFrames > 5000 ? 3 : numFrames > 1000 ? 2 : numFrames > 300 ? 1 : 0;
        // Drops the old pixel heights so the next draw rebuilds them from the new data.
        cachedHeights = null;
        initialized = true;
        invalidate();
    }

    public boolean canZoomIn() {
        return zoomLevel > 0;
    }

    public boolean canZoomOut() {
        return zoomLevel < numZoomLevels - 1;
    }

    /** One level closer: positions double, and the view stays centred on the same spot. */
    public void zoomIn() {
        if (canZoomIn()) {
            zoomLevel--;
            selectionStart *= 2;
            selectionEnd *= 2;
            cachedHeights = null;
            // Example with a width of 400: offset 100 has its centre at 300, which becomes 600, so
            // the new offset is 400.
            int center = (offset + getMeasuredWidth() / 2) * 2;
            offset = Math.max(0, center - getMeasuredWidth() / 2);
            invalidate();
        }
    }

    /** One level further: positions halve, and the view stays centred on the same spot. */
    public void zoomOut() {
        if (canZoomOut()) {
            zoomLevel++;
            // Example with a width of 400: offset 400 has its centre at 600, which becomes 300, so
            // the new offset is 100. Near the start, the offset is clamped at 0.
            int center = (offset + getMeasuredWidth() / 2) / 2;
            offset = Math.max(0, center - getMeasuredWidth() / 2);
            cachedHeights = null;
            selectionStart /= 2;
            selectionEnd /= 2;
            invalidate();
        }
    }

    /**
     * Number of pixel columns the waveform covers at the current level.
     */
    public int maxPos() {
        return lengthByZoomLevel[zoomLevel];
    }

    public int secondsToFrames(double seconds) {
        // Rounds to the nearest frame. At 44100 Hz with 1024 samples per frame, 1 second gives
        // 43.07 + 0.5, which is 43 frames.
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public int secondsToPixels(double seconds) {
        // Same as secondsToFrames, times the level's pixels per frame. At level 0, 1 second with
        // the numbers above gives 86.
        return (int) (scaleByZoomLevel[zoomLevel] * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // No rounding here, so the result can be a fraction of a second.
        return pixels * (double) samplesPerFrame / (sampleRate * scaleByZoomLevel[zoomLevel]);
    }

    public int millisecsToPixels(int msecs) {
        // Example at level 1 with the numbers above: 500 ms gives 21.53 + 0.5, which is 22 pixels.
        return (int) (msecs * 1.0 * sampleRate * scaleByZoomLevel[zoomLevel] / (1000.0 * samplesPerFrame) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // Inverse of millisecsToPixels, rounded to the nearest millisecond.
        return (int) (pixels * (1000.0 * samplesPerFrame) / (sampleRate * scaleByZoomLevel[zoomLevel]) + 0.5);
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    /** Pixel of the playback line, or -1 for none. */
    public void setPlayback(int position) {
        // No redraw is requested here; the new line shows on the next draw.
        playbackPosition = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (cachedHeights == null) {
            double[] values = valuesByZoomLevel[zoomLevel];
            // Example: a height of 201 gives a half-height of 99, so a value of 1 reaches 99
            // pixels above and below the centre.
            int halfHeight = measuredHeight / 2 - 1;
            cachedHeights = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                cachedHeights[i] = (int) (values[i] * halfHeight);
            }
        }
        int start = offset;
        // Visible columns, limited by the data left after offset; 0 when offset is past the end.
        int width = Math.max(0, Math.min(cachedHeights.length - start, measuredWidth));
        int center = measuredHeight / 2;
        double onePixelInSecs = pixelsToSeconds(1);
        // True when a second takes fewer than 50 pixels; then only multiples of five seconds get
        // grid lines.
        boolean everyFiveSecs = onePixelInSecs > 1.0 / 50.0;
        double seconds = start * onePixelInSecs;
        int wholeSeconds = (int) seconds;
        // A grid line goes at each column where the whole-second count changes.
        for (int i = 1; i <= width; i++) {
            seconds += onePixelInSecs;
            if ((int) seconds != wholeSeconds) {
                wholeSeconds = (int) seconds;
                if (!everyFiveSecs || wholeSeconds % 5 == 0) {
                    canvas.drawLine(i, 0, i, measuredHeight, gridPaint);
                }
            }
        }
        for (int i = 0; i < width; i++) {
            Paint paint;
            // The selection test uses the absolute pixel (column plus offset), not the column.
            if (i + start >= selectionStart && i + start < selectionEnd) {
                paint = selectedPaint;
            } else {
                canvas.drawLine(i, 0, i, measuredHeight, unselectedBackgroundPaint);
                paint = unselectedPaint;
            }
            // The extra 1 makes a silent column still draw one pixel at the centre.
            canvas.drawLine(i, center - cachedHeights[start + i], i, center + 1 + cachedHeights[start + i], paint);
            if (i + start == playbackPosition) {
                canvas.drawLine(i, 0, i, measuredHeight, playbackLinePaint);
            }
        }
        // Columns past the end of the data get only the unselected background.
        for (int i = width; i < measuredWidth; i++) {
            canvas.drawLine(i, 0, i, measuredHeight, unselectedBackgroundPaint);
        }
        // The start line leaves the top 30 pixels clear and the end line leaves the bottom 30
        // clear. The 0.5 centres each line on its pixel column. Lines that fall outside the view
        // are clipped by the canvas.
        canvas.drawLine(selectionStart - start + 0.5f, 30, selectionStart - start + 0.5f, measuredHeight, borderLinePaint);
        canvas.drawLine(selectionEnd - start + 0.5f, 0, selectionEnd - start + 0.5f, measuredHeight - 30, borderLinePaint);
        double interval = 1.0;
        // Labels must be at least 50 pixels apart. Example: at 0.05 seconds per pixel, 1 second is
        // 20 pixels, so the interval becomes 5 seconds, which is 100 pixels.
        if (interval / onePixelInSecs < 50) {
            interval = 5.0;
        }
        if (interval / onePixelInSecs < 50) {
            interval = 15.0;
        }
        seconds = start * onePixelInSecs;
        int tick = (int) (seconds / interval);
        for (int i = 1; i <= width; i++) {
            seconds += onePixelInSecs;
            if ((int) (seconds / interval) != tick) {
                tick = (int) (seconds / interval);
                int secs = (int) seconds;
                // Minutes and zero-padded seconds: 75 seconds gives 1:15 and 65 seconds gives
                // 1:05.
                String label = (secs / 60) + ":" + (secs % 60 < 10 ? "0" : "") + (secs % 60);
                // The label is centred on its column, with its baseline 12 dp down, matching the
                // text size.
                canvas.drawText(label, i - 0.5f * textPaint.measureText(label), (int) (12 * density), textPaint);
            }
        }
    }
}
