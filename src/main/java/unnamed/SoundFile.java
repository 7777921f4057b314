/*
 * Decodes an audio file fully into memory as 16-bit little-endian PCM, then derives one gain per
 * 1024-sample frame for drawing a waveform. create and createFromUri check the extension, open a
 * MediaExtractor and run decode, which feeds the first audio track through a MediaCodec decoder
 * and keeps the sample rate and channel count the decoder reports. writeFile and writeFromStream
 * save a range of frames: a .wav target is built from the decoded samples, any other target is cut
 * from the source by FFmpeg with times derived from frame counts.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import com.arthenica.mobileffmpeg.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Locale;

/**
 * An audio file decoded (MediaExtractor + MediaCodec) to 16-bit PCM, with one gain per frame of
 * 1024 samples for the waveform; a range of frames is written back as WAV from the samples, or in
 * the output file's own format through FFmpeg.
 */
public final class SoundFile {
    /**
     * Samples per channel in one frame; frame times and WAV offsets are all multiples of it.
     */
    private static final int SAMPLES_PER_FRAME = 1024;

    private File inputFile;
    private int sampleRate;
    private int channels;
    private int numFrames;
    private int[] frameGains;
    /**
     * Interleaved samples of all channels, so sample s of channel c sits at s * channels + c.
     */
    private ShortBuffer samples;

    /** Decodes the file at path; null for a file type it does not read or a cancelled decoding. */
    public static SoundFile create(String path, MarkerCallback listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        if (!isSupported(file.getName())) {
            return null;
        }
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getPath());
        SoundFile soundFile = new SoundFile();
        soundFile.inputFile = file;
        return soundFile.decode(extractor, file.length(), listener) ? soundFile : null;
    }

    /** Decodes the file of path through its content uri (shared storage on Android 10+). */
    public static SoundFile createFromUri(String path, MarkerCallback listener, Context context, Uri uri) throws IOException {
        // Unlike create there is no existence check: path only supplies the name for the extension
        // test and the length used for progress, and File.length is 0 for a missing file, so
        // progress then stays 0.
        File file = new File(path);
        if (!isSupported(file.getName())) {
            return null;
        }
        MediaExtractor extractor = new MediaExtractor();
        // Audio is read through the uri, while inputFile still points at path; writeFile's non-WAV
        // branch cuts from inputFile, not from the uri.
        extractor.setDataSource(context, uri, null);
        SoundFile soundFile = new SoundFile();
        soundFile.inputFile = file;
        return soundFile.decode(extractor, file.length(), listener) ? soundFile : null;
    }

    private static boolean isSupported(String name) {
        // dot > 0 rejects names with no dot and names that only start with one, such as ".mp3";
        // the extension is lower-cased, so "Song.MP3" passes.
        int dot = name.lastIndexOf('.');
        return dot > 0 && Arrays.asList("mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg")
                .contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /** Decodes the first audio track; false when the listener stops it. */
    private boolean decode(MediaExtractor extractor, long fileSize, MarkerCallback listener) throws IOException {
        MediaFormat format = null;
        // Stops at the first track whose MIME type starts with audio/ and selects only that track.
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                format = trackFormat;
                extractor.selectTrack(i);
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track found in " + inputFile);
        }
        // Container values; the decoder's output format may replace them in the loop below.
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] chunk = new byte[0];
        long bytesRead = 0;
        boolean inputDone = false;
        boolean outputDone = false;
        try {
            while (!outputDone) {
                // After end of stream is queued no more input is requested, and the loop keeps
                // draining output until the decoder flags its end; 100 is a timeout in
                // microseconds.
                int inIndex = inputDone ? -1 : codec.dequeueInputBuffer(100);
                if (inIndex >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(inIndex), 0);
                    if (size < 0) {
                        codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                        bytesRead += size;
                        // Progress is bytes fed over file size, capped at 1.0, e.g. 300000 of
                        // 1200000 bytes gives 0.25; a false reply stops decoding, and the finally
                        // still releases codec and extractor.
                        if (listener != null && !listener.onLoadProgress(fileSize > 0 ? Math.min(1.0, (double) bytesRead / fileSize) : 0.0)) {
                            return false;
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 100);
                if (outIndex >= 0) {
                    if (info.size > 0) {
                        // The copy buffer only grows and is reused for later output buffers.
                        if (chunk.length < info.size) {
                            chunk = new byte[info.size];
                        }
                        ByteBuffer out = codec.getOutputBuffer(outIndex);
                        out.position(info.offset);
                        out.get(chunk, 0, info.size);
                        pcm.write(chunk, 0, info.size);
                    }
                    // Each output buffer must go back to the codec, or the decoder runs out of
                    // buffers to fill.
                    codec.releaseOutputBuffer(outIndex, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
        samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int numSamples = samples.limit() / channels;
        // Rounds up, e.g. 2500 samples per channel give (2500 + 1023) / 1024 = 3 frames, the last
        // holding 452 samples.
        numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            // The loudest sample of the frame (mean over the channels), square-rooted.
            int gain = 0;
            for (int s = frame * SAMPLES_PER_FRAME; s < Math.min(numSamples, (frame + 1) * SAMPLES_PER_FRAME); s++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    sum += Math.abs(samples.get(s * channels + c));
                }
                // Integer mean over channels, e.g. stereo samples -3000 and 1000 give (3000 +
                // 1000) / 2 = 2000.
                gain = Math.max(gain, sum / channels);
            }
            // The square root compresses the range: a peak of 32767 gives 181, one of 2000 gives
            // 44.
            frameGains[frame] = (int) Math.sqrt(gain);
        }
        return true;
    }

    /** Writes numFrames frames from startFrame into outFile (format by its extension). */
    public void writeFile(File outFile, int startFrame, int numFrames) throws IOException {
        // Only the extension picks the path; ".WAV" counts too.
        if (outFile.getName().toLowerCase(Locale.US).endsWith(".wav")) {
            writeWav(outFile, startFrame, numFrames);
        } else {
            cut(inputFile, outFile, startFrame, numFrames);
        }
    }

    /** As writeFile, with the source audio read from the stream (a content uri's file). */
    public void writeFromStream(File outFile, InputStream in, int startFrame, int numFrames) throws IOException {
        if (outFile.getName().toLowerCase(Locale.US).endsWith(".wav")) {
            // The WAV path writes from the decoded samples, so the stream is closed unread.
            in.close();
            writeWav(outFile, startFrame, numFrames);
            return;
        }
        String name = inputFile.getName();
        // The copy sits beside the output and keeps the source's extension so FFmpeg can tell its
        // format, e.g. song.m4a becomes source_ plus the current milliseconds plus .m4a.
        File source = new File(outFile.getParentFile(), "source_" + System.currentTimeMillis() + name.substring(name.lastIndexOf('.')));
        // Closes both the caller's stream and the copy before FFmpeg reads the copy.
        try (InputStream input = in; OutputStream out = new FileOutputStream(source)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        try {
            cut(source, outFile, startFrame, numFrames);
        } finally {
            // The copy is deleted whether or not FFmpeg succeeds.
            source.delete();
        }
    }

    private void cut(File source, File outFile, int startFrame, int numFrames) throws IOException {
        // At 44100 Hz one frame is 1024 / 44100 ≈ 0.0232 s, so startFrame 100 gives -ss 2.322 and
        // numFrames 431 gives -t 10.008.
        double frameSeconds = (double) SAMPLES_PER_FRAME / sampleRate;
        // -y lets FFmpeg overwrite an existing output; -ss placed before -i seeks in the input.
        String[] command = {"-y", "-ss", String.format(Locale.US, "%.3f", startFrame * frameSeconds),
                "-t", String.format(Locale.US, "%.3f", numFrames * frameSeconds), "-i", source.getPath(), outFile.getPath()};
        // Each run takes a new id from the shared counter; any return code other than success
        // becomes an IOException.
        int code = Config.ffmpegExecute(TaskCounter.counter.incrementAndGet(), command);
        if (code != Config.RETURN_CODE_SUCCESS) {
            throw new IOException("FFmpeg ended with " + code + " for " + outFile);
        }
    }

    private void writeWav(File outFile, int startFrame, int numFrames) throws IOException {
        // Offsets count interleaved shorts and are clamped to what was decoded, e.g. 3 frames from
        // frame 2 of the 2500-sample stereo file start at 4096 and copy only the 904 shorts left.
        int start = Math.min(samples.limit(), startFrame * SAMPLES_PER_FRAME * channels);
        int count = Math.max(0, Math.min(samples.limit() - start, numFrames * SAMPLES_PER_FRAME * channels));
        // A 44-byte PCM WAV header, then 2 bytes per short; for 904 shorts the data chunk is 1808
        // bytes and the RIFF size 36 + 1808 = 1844.
        ByteBuffer data = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + count * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(count * 2);
        for (int i = 0; i < count; i++) {
            data.putShort(samples.get(start + i));
        }
        try (OutputStream out = new FileOutputStream(outFile)) {
            // Header and samples go out in one write from the buffer's backing array.
            out.write(data.array());
        }
    }
}
