/*
 * Playback thread that copies interleaved 16-bit samples from the engine's ShortBuffer into its
 * reusable chunk array and writes each chunk to its AudioTrack, from startFrame up to endFrame.
 * The engine's playing flag is read before each chunk, so clearing it stops playback after the
 * chunk in progress.
 */
package unnamed;

import android.media.AudioTrack;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class PlaybackRunnable extends Thread {
    public final PlaybackEngine feeder;

    public PlaybackRunnable(PlaybackEngine playbackEngine) {
        this.feeder = playbackEngine;
    }

    @Override
    public final void run() {
        PlaybackEngine playbackEngine = this.feeder;
        ((Buffer) (ShortBuffer) playbackEngine.sampleBuffer).position(playbackEngine.startFrame * playbackEngine.channels);
        // Buffer positions count samples, not frames: with startFrame 100 and 2 channels playback
        // starts at sample 200.
        int end = playbackEngine.endFrame * playbackEngine.channels;
        while (((ShortBuffer) playbackEngine.sampleBuffer).position() < end && playbackEngine.playing) {
            int remaining = end - ((ShortBuffer) playbackEngine.sampleBuffer).position();
            short[] chunk = (short[]) playbackEngine.chunk;
            // Example with a 1024-sample chunk and 300 samples left: the chunk is zeroed, 300
            // samples are copied in, and the full 1024 are still written, the last 724 as silence.
            if (remaining < chunk.length) {
                // last partial chunk: pad the tail with silence
                short[] paddedChunk = (short[]) playbackEngine.chunk;
                Arrays.fill(paddedChunk, (short) 0);
                ((ShortBuffer) playbackEngine.sampleBuffer).get(paddedChunk, 0, remaining);
            } else {
                ((ShortBuffer) playbackEngine.sampleBuffer).get(chunk);
            }
            AudioTrack audioTrack = (AudioTrack) playbackEngine.track;
            short[] output = (short[]) playbackEngine.chunk;
            // After the final partial chunk the position equals end, so the loop exits.
            audioTrack.write(output, 0, output.length);
        }
    }
}
