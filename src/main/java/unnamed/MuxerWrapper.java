/*
 * Routes encoded samples to a shared MediaMuxer. Once started is true, writeSample hands each
 * sample straight to the muxer under its type's track index. Before that, it copies the sample's
 * bytes into one growing direct buffer and records type, size, time and flags, so samples keep
 * their arrival order. setFormat keeps only the latest format per type, and any type other than
 * VIDEO counts as audio.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * A MediaMuxer shared by the video and audio tracks: samples written before it started are
 * queued back to back in byteBuffer, described by sampleInfoList.
 */
public final class MuxerWrapper {
    private static final int BUFFER_SIZE = 64 * 1024;
    public final MediaMuxer muxer;
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public int videoTrackIndex;
    public int audioTrackIndex;
    public ByteBuffer byteBuffer;
    public final ArrayList<SampleInfo> sampleInfoList = new ArrayList<>();
    public boolean started;

    public MuxerWrapper(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public void setFormat(MediaType type, MediaFormat format) {
        if (type == MediaType.VIDEO) {
            videoFormat = format;
        } else {
            audioFormat = format;
        }
    }

    public void writeSample(MediaType type, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(type == MediaType.VIDEO ? videoTrackIndex : audioTrackIndex, data, info);
            return;
        }
        // Setting the limit before the position narrows the view to exactly info.size bytes from
        // info.offset, so put copies one sample and nothing around it.
        data.limit(info.offset + info.size);
        data.position(info.offset);
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE).order(ByteOrder.nativeOrder());
        }
        if (byteBuffer.remaining() < info.size) {
            // The new capacity is double the old one or just enough for this sample, whichever is
            // larger; e.g. capacity 65536 with 60000 used and 10000 needed gives 131072.
            ByteBuffer larger = ByteBuffer.allocateDirect(Math.max(byteBuffer.capacity() * 2, byteBuffer.position() + info.size))
                    .order(ByteOrder.nativeOrder());
            byteBuffer.flip();
            larger.put(byteBuffer);
            byteBuffer = larger;
        }
        byteBuffer.put(data);
        // Only metadata is stored per sample; its bytes are found by summing the sizes of the
        // earlier entries, since they sit back to back.
        sampleInfoList.add(new SampleInfo(type, info.size, info.presentationTimeUs, info.flags));
    }
}
