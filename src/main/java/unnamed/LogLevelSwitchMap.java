/*
 * Builds a lookup from mobile-ffmpeg Level ordinals to small case numbers, filled once when the
 * class loads. Each assignment sits in its own try block. If a Level constant is absent at run
 * time, only its slot stays 0 and all the others are still filled.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Level;

public abstract class LogLevelSwitchMap {
    /**
     * Indexed by Level ordinal with case numbers 1 to 10; a slot left at 0 matches none of
     * them.
     */
    public static final int[] SWITCH_MAP = new int[Level.values().length];

    static {
        // Sizing the array by Level.values().length lets every ordinal present at run time index
        // it without going out of bounds.
        try {
            SWITCH_MAP[Level.AV_LOG_QUIET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_TRACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_STDERR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_VERBOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_WARNING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_FATAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Level.AV_LOG_PANIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
