/*
 * Animated wave outline drawn as a path of cubic segments through segmentCount + 1 points. Each
 * point blends from its current amplitude toward a random target by a phase in positions, running
 * from 0 to 1. update advances every phase by that point's random speed, and a phase that reaches
 * 1 adopts its target and picks a new one. draw turns the blended values into y offsets from a
 * baseline and draws the path with the given paint. Random values fall between minAmplitude and
 * maxAmplitude, which are both -1 until changed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public abstract class Wave {
    public final float[] amplitudes;
    public float maxAmplitude;
    public float minAmplitude;
    public float offset;
    public final Path path;
    public final float[] positions;
    public final Random random;
    public final int segmentCount;
    public final float[] targets;
    public final float[] velocities;
    public final float springConstant = 8.2f;
    public final float damping = 0.8f;
    public final float frequency;

    public abstract void onStep(float position, float velocity);

    public Wave(int segmentCount, float frequency) {
        this.minAmplitude = -1.0f;
        this.maxAmplitude = -1.0f;
        this.path = new Path();
        this.random = new Random();
        new Matrix();
        this.segmentCount = segmentCount;
        int size = segmentCount + 1;
        this.amplitudes = new float[size];
        this.targets = new float[size];
        this.positions = new float[size];
        this.velocities = new float[size];
        // Both limits are -1 at this point, so the random factor multiplies a zero range and every
        // initial amplitude and target is exactly -1.
        for (int i = 0; i <= this.segmentCount; i++) {
            randomize(this.amplitudes, i);
            randomize(this.targets, i);
            this.positions[i] = 0.0f;
        }
        this.frequency = frequency;
    }

    public void draw(float peak, float main, float velocity, Canvas canvas, Paint paint, float stroke) {
        // The baseline is velocity - peak - offset, so velocity 200, peak 50 and offset 10 give
        // 140. Each point's blended value is subtracted from it, so larger values rise higher.
        float height = velocity - peak - this.offset;
        float right = main + 0.0f;
        float bottom = velocity - 0.0f;
        this.path.reset();
        // The path starts at the bottom-right corner, runs left along the bottom, rises to the
        // first point, and returns to the bottom-right after the last segment.
        this.path.moveTo(right, bottom);
        this.path.lineTo(0.0f, bottom);
        for (int i = 0; i <= this.segmentCount; i++) {
            if (i == 0) {
                float position = this.positions[i];
                float start = (1.0f - position) * this.amplitudes[i];
                this.path.lineTo(0.0f, (height - (this.targets[i] * position + start)) * 1.0f + 0.0f);
            } else {
                int previous = i - 1;
                float previousPosition = this.positions[previous];
                float previousValue = this.targets[previous] * previousPosition + (1.0f - previousPosition) * this.amplitudes[previous];
                float position = this.positions[i];
                float value = this.targets[i] * position + (1.0f - position) * this.amplitudes[i];
                // Points are spaced evenly. With right at 300 and 3 segments each step is 100, so
                // segment 2 runs from x 100 to x 200 with both control points at x 150, which
                // gives a flat tangent at every point.
                float step = (right - 0.0f) / this.segmentCount;
                float startX = previous * step;
                float endX = step * i;
                float controlX = (endX - startX) / 2.0f + startX;
                float startY = (height - previousValue) * 1.0f + 0.0f;
                float endY = (height - value) * 1.0f + 0.0f;
                this.path.cubicTo(controlX, startY, controlX, endY, endX, endY);
                if (i == this.segmentCount) {
                    this.path.lineTo(right, bottom);
                }
            }
        }
        canvas.drawPath(this.path, paint);
    }

    public final void randomize(float[] array, int i) {
        float max = this.maxAmplitude;
        float min = this.minAmplitude;
        // nextInt() % 100 lies between -99 and 99, so the absolute value over 100 gives a factor
        // from 0 to 0.99. With min 10, max 30 and factor 0.5 the result is 20. Each call also
        // rerolls that point's speed to 0.017 plus up to 0.00297.
        array[i] = Math.abs((this.random.nextInt() % 100.0f) / 100.0f) * (max - min) + min;
        this.velocities[i] = (float) (Math.abs(this.random.nextInt() % 100.0f) / 100.0f * 0.003 + 0.017);
    }

    public final void update(float position, float velocity) {
        // -1 selects the wave's own frequency
        if (velocity == -1.0f) {
            velocity = this.frequency;
        }
        for (int i = 0; i <= this.segmentCount; i++) {
            float[] positions = this.positions;
            float current = positions[i];
            float speed = this.velocities[i];
            float dampingStep = this.damping * speed;
            // Each phase grows by speed * position * 8.2 * velocity, plus damping * speed. With
            // speed 0.02, position 1 and velocity 1, a call adds 0.164 + 0.016 = 0.18.
            positions[i] = speed * position * this.springConstant * velocity + dampingStep + current;
            // When the phase wraps to 0, the reached target becomes the new start amplitude, so
            // the blended value carries on from where it was instead of jumping.
            if (positions[i] >= 1.0f) {
                positions[i] = 0.0f;
                this.amplitudes[i] = this.targets[i];
                randomize(this.targets, i);
            }
        }
    }
}
