/*
 * Plays part of a decoded recording. start converts milliseconds to frames, stops any earlier
 * playback, then starts the AudioTrack and a new feeder thread that is given this engine. stop
 * joins that thread and halts the track, and release ends it for good.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ShortBuffer;

/**
 * Plays a range of a decoded recording's PCM samples through an AudioTrack; a PlaybackRunnable
 * thread feeds the samples from startFrame to endFrame in chunks.
 */
public final class PlaybackEngine {
    public final ShortBuffer sampleBuffer;
    public final int sampleRate;
    public final int channels;
    public final int numFrames;
    public final short[] chunk;
    public final AudioTrack track;
    public int startFrame;
    public int endFrame;
    public volatile boolean playing;
    private PlaybackRunnable feeder;

    public PlaybackEngine(RecordingTask recording) {
        this.sampleBuffer = recording.shortBuffer;
        this.sampleRate = recording.sampleRate;
        this.channels = recording.channelCount;
        this.numFrames = recording.frameCount;
        // Any channel count other than 1 is played as stereo.
        int channelMask = this.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // At least one second of audio is buffered.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(this.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT),
                this.channels * this.sampleRate * 2);
        // The buffer size is in bytes and each 16-bit sample is 2 bytes. For example, 44100 Hz
        // stereo gives 176400 bytes, so chunk holds 88200 shorts.
        this.chunk = new short[bufferSize / 2];
        this.track = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    public boolean isPlaying() {
        return this.playing;
    }

    /** Plays from startMs to endMs (milliseconds of the recording). */
    public void start(int startMs, int endMs) {
        // Stopping first joins any previous feeder, so only one thread writes to the track.
        stop();
        // The long multiply avoids int overflow, and both ends are clamped to numFrames. For
        // example, 1500 ms at 44100 Hz gives frame 66150.
        this.startFrame = Math.min(this.numFrames, (int) ((long) startMs * this.sampleRate / 1000));
        this.endFrame = Math.min(this.numFrames, (int) ((long) endMs * this.sampleRate / 1000));
        this.playing = true;
        // Flushing drops audio left from the last range before play resumes.
        this.track.flush();
        this.track.play();
        this.feeder = new PlaybackRunnable(this);
        this.feeder.start();
    }

    /** Position in milliseconds of the recording that is being heard. */
    public int getCurrentPosition() {
        // The playback head counts frames played since the last flush, offset by startFrame. For
        // example, startFrame 44100 and a head of 22050 at 44100 Hz give 1500 ms.
        return (int) ((this.startFrame + (long) this.track.getPlaybackHeadPosition()) * 1000 / this.sampleRate);
    }

    public void stop() {
        this.playing = false;
        if (this.feeder != null) {
            try {
                this.feeder.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            this.feeder = null;
        }
        // Pause and flush discard queued audio before the track is stopped; a track that is
        // already stopped is left alone.
        if (this.track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            this.track.pause();
            this.track.flush();
            this.track.stop();
        }
    }

    public void release() {
        // Stopping first means the feeder has ended before the track is released.
        stop();
        this.track.release();
    }
}
