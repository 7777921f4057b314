package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * FFmpeg log callback of the audio exports: every line FFmpeg prints goes to the debug log.
 */
public final class FfmpegLogCallback implements LogCallback {

    /**
     * Called once for each line FFmpeg prints during an audio export.
     */
    @Override
    public void apply(LogMessage message) {
        DebugLog.log();
    }
}
