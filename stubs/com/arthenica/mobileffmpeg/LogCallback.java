// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): LogCallback.
package com.arthenica.mobileffmpeg;

/** Receives every line FFmpeg prints. */
public interface LogCallback {
    void apply(LogMessage message);
}
