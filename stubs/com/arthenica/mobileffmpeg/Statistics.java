// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): Statistics.
package com.arthenica.mobileffmpeg;

/** Progress of an execution, as FFmpeg reports it: frame, speed, size and the time reached (ms). */
public class Statistics {
    private final long executionId;
    private final int videoFrameNumber;
    private final float videoFps;
    private final long size;
    private final int time;
    private final double bitrate;
    private final double speed;

    public Statistics(long executionId, int videoFrameNumber, float videoFps, long size, int time, double bitrate, double speed) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoFps() {
        return videoFps;
    }

    public long getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getSpeed() {
        return speed;
    }
}
