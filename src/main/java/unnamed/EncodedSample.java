/*
 * Holds one encoded output sample: its track, the codec buffer index, and the timestamp and flags
 * read from MediaCodec.BufferInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class EncodedSample {
    public final MediaType track;
    public final int bufferIndex;
    public final long presentationTimeUs;
    public final int flags;

    public EncodedSample(MediaType track, int bufferIndex, MediaCodec.BufferInfo bufferInfo) {
        this.track = track;
        this.bufferIndex = bufferIndex;
        // Both values are primitives copied at construction, so later changes to bufferInfo do not
        // affect this sample.
        this.presentationTimeUs = bufferInfo.presentationTimeUs;
        this.flags = bufferInfo.flags;
    }
}
