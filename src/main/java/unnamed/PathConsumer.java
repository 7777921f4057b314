/*
 * Receives a path's segments one call at a time, in the order a PathSource's emitTo replays them.
 */
package unnamed;

/**
 * Receives the segments of a path.
 */
public interface PathConsumer {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void quadTo(float x1, float y1, float x2, float y2);

    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArc, boolean sweep, float x, float y);

    void close();
}
