// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served here): Level.
package com.arthenica.mobileffmpeg;

/** FFmpeg log levels, as mobile-ffmpeg names them. */
public enum Level {
    AV_LOG_STDERR, AV_LOG_QUIET, AV_LOG_PANIC, AV_LOG_FATAL, AV_LOG_ERROR, AV_LOG_WARNING,
    AV_LOG_INFO, AV_LOG_VERBOSE, AV_LOG_DEBUG, AV_LOG_TRACE
}
