// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): LogMessage.
package com.arthenica.mobileffmpeg;

/** One line FFmpeg printed during an execution. */
public class LogMessage {
    private final long executionId;
    private final Level level;
    private final String text;

    public LogMessage(long executionId, Level level, String text) {
        this.executionId = executionId;
        this.level = level;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public Level getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
