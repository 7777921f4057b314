// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): StatisticsCallback.
package com.arthenica.mobileffmpeg;

/** Receives FFmpeg's progress reports. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
