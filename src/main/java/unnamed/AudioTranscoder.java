/*
 * Re-encodes one audio track to AAC, step by step. start creates a decoder for the input format
 * and an AAC-LC encoder at the same sample rate and channel count. Each drainOnce then moves at
 * most one buffer through each stage: extractor to decoder, decoder PCM to encoder, and encoder
 * output to the muxer. This goes on until the encoder reports end of stream. start must come
 * before drainOnce, and release frees both codecs.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Re-encodes one audio track to AAC: extractor samples go through a decoder, the PCM through an
 * AAC encoder (same rate and channels), and the encoded samples to the muxer.
 */
public final class AudioTranscoder implements Chain {
    private final MediaExtractor extractor;
    private final int trackIndex;
    private final MediaFormat inputFormat;
    private final MuxerWrapper muxer;
    private final int bitRateKbps;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private MediaCodec decoder;
    private MediaCodec encoder;
    private boolean extractorDone;
    private boolean decoderDone;
    private boolean finished;
    private long writtenTimeUs;
    /**
     * A decoder output buffer taken but not yet fully copied into the encoder. It is kept across
     * calls while the encoder has no free input; -1 when none is held.
     */
    private int pendingPcm = -1;
    private final MediaCodec.BufferInfo pcmInfo = new MediaCodec.BufferInfo();

    public AudioTranscoder(MediaExtractor extractor, int trackIndex, MediaFormat inputFormat, MuxerWrapper muxer, int bufferPoolSize) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.inputFormat = inputFormat;
        this.muxer = muxer;
        // The encoder bit rate is fixed: 128 gives 128000 bit/s in start.
        this.bitRateKbps = 128;
    }

    @Override
    public void start() {
        try {
            // With no output surface, decoded PCM comes back in byte buffers. A codec that cannot
            // be created surfaces as IllegalStateException.
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, null, null, 0);
            decoder.start();
            MediaFormat out = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                    inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            out.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            out.setInteger(MediaFormat.KEY_BIT_RATE, bitRateKbps * 1000);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(out, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean drainOnce() {
        // The non-short-circuit | runs all three stages on every call, output side first so
        // buffers free up. The result is true when any stage moved a buffer.
        return drainEncoder() | feedEncoder() | feedDecoder();
    }

    private boolean drainEncoder() {
        if (finished) {
            return false;
        }
        int status = encoder.dequeueOutputBuffer(info, 0);
        // The encoder's output format, which carries its codec-specific data, reaches the muxer
        // before any sample. Other negative statuses mean no buffer is ready yet.
        if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            muxer.setFormat(MediaType.AUDIO, encoder.getOutputFormat());
            return true;
        }
        if (status < 0) {
            return false;
        }
        // The end-of-stream buffer is passed on with no payload, and finished stops further
        // draining.
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            finished = true;
            info.set(0, 0, 0, info.flags);
        }
        // Codec-config buffers are not written as samples, because the muxer already gets that
        // data through the output format.
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            muxer.writeSample(MediaType.AUDIO, encoder.getOutputBuffer(status), info);
            writtenTimeUs = info.presentationTimeUs;
        }
        encoder.releaseOutputBuffer(status, false);
        return true;
    }

    /**
     * Passes one decoded PCM buffer (or the end of stream) to the encoder.
     */
    private boolean feedEncoder() {
        if (decoderDone && pendingPcm < 0) {
            return false;
        }
        if (pendingPcm < 0) {
            pendingPcm = decoder.dequeueOutputBuffer(pcmInfo, 0);
            // Format-change and try-again statuses are negative too. They are dropped, and the
            // stage reports no progress.
            if (pendingPcm < 0) {
                pendingPcm = -1;
                return false;
            }
        }
        int in = encoder.dequeueInputBuffer(0);
        if (in < 0) {
            return false;
        }
        boolean end = (pcmInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        ByteBuffer pcm = decoder.getOutputBuffer(pendingPcm);
        ByteBuffer target = encoder.getInputBuffer(in);
        // A PCM buffer larger than the encoder's free space is split. With 8192 bytes of PCM and
        // 4096 free, 4096 are queued now, and the held buffer keeps offset+4096 and 4096 bytes for
        // the next call under the same timestamp. The end-of-stream flag goes only on the piece
        // that empties the final buffer.
        int size = Math.min(pcmInfo.size, target.remaining());
        pcm.position(pcmInfo.offset);
        pcm.limit(pcmInfo.offset + size);
        target.put(pcm);
        boolean last = size == pcmInfo.size;
        encoder.queueInputBuffer(in, 0, size, pcmInfo.presentationTimeUs, end && last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
        if (!last) {
            // The rest of this PCM buffer goes into the next encoder input buffer.
            pcmInfo.set(pcmInfo.offset + size, pcmInfo.size - size, pcmInfo.presentationTimeUs, pcmInfo.flags);
            return true;
        }
        decoder.releaseOutputBuffer(pendingPcm, false);
        pendingPcm = -1;
        // A buffer goes back to the decoder, and end of stream is recorded, only once the whole
        // buffer is consumed.
        decoderDone = end;
        return true;
    }

    private boolean feedDecoder() {
        if (extractorDone) {
            return false;
        }
        int index = extractor.getSampleTrackIndex();
        // A sample of another selected track is neither read nor skipped here; this stage waits
        // and reports no progress.
        if (index >= 0 && index != trackIndex) {
            return false;
        }
        int in = decoder.dequeueInputBuffer(0);
        if (in < 0) {
            return false;
        }
        // A negative track index means the extractor has no samples left, so the decoder gets an
        // empty end-of-stream buffer.
        if (index < 0) {
            extractorDone = true;
            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return true;
        }
        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
        decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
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
        // Each codec is stopped, released and set to null, so a second release does nothing.
        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
        }
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
    }
}
