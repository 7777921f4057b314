// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): LogMessage.
package com.arthenica.mobileffmpeg;

/** One line FFmpeg printed during an execution (the app's log callback reads nothing from it). */
public class LogMessage {
}
