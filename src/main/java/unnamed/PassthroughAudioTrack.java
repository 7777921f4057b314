/*
 * Copies one audio track's encoded samples from a MediaExtractor straight into the muxer, with no
 * decoding. The caller runs start once, then calls drainOnce repeatedly until isFinished. Each
 * productive call writes at most one sample, and the last call writes an empty end-of-stream
 * sample.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies the samples of one audio track unchanged from the extractor to the muxer.
 */
public final class PassthroughAudioTrack implements Chain {
    private final MediaExtractor extractor;
    private final int trackIndex;
    private final MuxerWrapper muxer;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private ByteBuffer buffer;
    private boolean finished;
    private long writtenTimeUs;

    public PassthroughAudioTrack(MediaExtractor extractor, int trackIndex, MuxerWrapper muxer) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.muxer = muxer;
        // The muxer gets the audio format at construction, before any sample is written.
        muxer.setFormat(MediaType.AUDIO, extractor.getTrackFormat(trackIndex));
    }

    @Override
    public void start() {
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        // The buffer fits the largest sample the format declares, or 64 KiB (65536 bytes) when the
        // format does not say.
        int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 64 * 1024;
        buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    @Override
    public boolean drainOnce() {
        if (finished) {
            return false;
        }
        int index = extractor.getSampleTrackIndex();
        // A negative index means the extractor has no samples left, so an empty sample flagged end
        // of stream closes the track. Every later call then returns false.
        if (index < 0) {
            buffer.clear();
            info.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSample(MediaType.AUDIO, buffer, info);
            finished = true;
            return true;
        }
        // The next sample belongs to another track, so nothing is read; false tells the caller
        // this call made no progress.
        if (index != trackIndex) {
            return false;
        }
        buffer.clear();
        int size = extractor.readSampleData(buffer, 0);
        // The extractor's sync flag becomes the codec key-frame flag; any other sample gets no
        // flags.
        int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        info.set(0, size, extractor.getSampleTime(), flags);
        muxer.writeSample(MediaType.AUDIO, buffer, info);
        writtenTimeUs = info.presentationTimeUs;
        // The extractor moves on only after the sample is written, so the next call sees the
        // following sample.
        extractor.advance();
        return true;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public long getWrittenTimeUs() {
        return writtenTimeUs;
    }

    @Override
    public void release() {
    }
}
