// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): Statistics.
package com.arthenica.mobileffmpeg;

/** Progress of an execution, as FFmpeg reports it: the time reached (ms). */
public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
