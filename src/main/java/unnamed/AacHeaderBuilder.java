/*
 * Assembles, in memory, the bytes that go before raw AAC frames in an M4A file: an ftyp box, a
 * moov box describing one audio track, and the 8-byte mdat header. build first tallies the
 * positive entries of frameSizes. It then nests the boxes from the inside out through box(), which
 * prefixes each payload with its big-endian length and four-character type using ints() and
 * bytes(). The moov box is built with a zero chunk offset that is overwritten once the total
 * header length is known, so the frames belong immediately after the returned bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Builds the MP4 (M4A) header that goes before a run of AAC frames: ftyp, the moov box of one
 * audio track whose samples are the frames (one chunk right after the header) and the mdat header.
 */
public final class AacHeaderBuilder {
    /**
     * A rate's index in this table becomes the frequency index in the audio config; 44100 sits at
     * index 4, which is also the fallback for rates not listed.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private AacHeaderBuilder() {
    }

    /** frameSizes holds each encoded frame's size (unused slots 0); 1024 samples per frame. */
    public static byte[] build(int[] frameSizes, int sampleRate, int channels, int bitRate) {
        // Only positive sizes count as frames: count drives the sample counts in stts, stsc and
        // stsz, and dataSize becomes the mdat payload length.
        int count = 0;
        long dataSize = 0;
        for (int size : frameSizes) {
            if (size > 0) {
                count++;
                dataSize += size;
            }
        }
        // Each frame stands for 1024 samples and the media timescale is sampleRate, so 100 frames
        // give a duration of 102400 units.
        int duration = count * 1024;
        int freqIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                freqIndex = i;
            }
        }
        // Packs two bytes as 5 bits of object type, 4 bits of frequency index and 4 bits of
        // channel count, with the low three bits zero; at 44100 Hz stereo, 4096 + 512 + 16 = 4624,
        // the bytes 0x12 0x10.
        int audioConfig = (2 << 11) | (freqIndex << 7) | (channels << 3);
        byte[] esds = box("esds", new byte[4], bytes(
                new byte[]{3, 25, 0, 1, 0},
                new byte[]{4, 17, 0x40, 0x15, 0, 0x60, 0}, ints(bitRate, bitRate),
                new byte[]{5, 2, (byte) (audioConfig >> 8), (byte) audioConfig},
                new byte[]{6, 1, 2}));
        byte[] mp4a = box("mp4a", new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0},
                shorts(channels, 16, 0, 0), ints(sampleRate << 16), esds);
        int[] sizes = new int[count];
        // Copies the positive sizes in their original order, so stsz lists one entry per frame in
        // the order the frames sit in mdat.
        for (int i = 0, j = 0; i < frameSizes.length; i++) {
            if (frameSizes[i] > 0) {
                sizes[j++] = frameSizes[i];
            }
        }
        // stsc puts all count samples into one chunk, and stco starts with offset 0 so its single
        // entry can be patched later; the patch only lands there while stco stays the last box at
        // every level down to the end of moov.
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), mp4a),
                box("stts", ints(0, 1, count, 1024)),
                box("stsc", ints(0, 1, 1, count, 1)),
                box("stsz", ints(0, 0, count), ints(sizes)),
                box("stco", ints(0, 1, 0)));
        byte[] minf = box("minf",
                box("smhd", ints(0, 0)),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                stbl);
        byte[] mdia = box("mdia",
                box("mdhd", ints(0, 0, 0, sampleRate, duration), shorts(0x55c4, 0)),
                box("hdlr", ints(0, 0), "soun".getBytes(), new byte[12], "SoundHandle\0".getBytes()),
                minf);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] trak = box("trak",
                box("tkhd", ints(7, 0, 0, 1, 0, duration, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0)),
                mdia);
        byte[] moov = box("moov",
                box("mvhd", ints(0, 0, 0, sampleRate, duration, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, new byte[24], ints(2)),
                trak);
        byte[] ftyp = box("ftyp", "M4A ".getBytes(), ints(0), "M4A mp42isom".getBytes());
        // The chunk offset is the file position of the first frame, which comes after ftyp, moov
        // and the 8-byte mdat header.
        int headerSize = ftyp.length + moov.length + 8;
        // The single chunk offset is the last int of the stco box, which ends the moov box.
        ByteBuffer.wrap(moov).putInt(moov.length - 4, headerSize);
        // The mdat size counts its own 8-byte header plus every frame, narrowed to int.
        return bytes(ftyp, moov, ints((int) (dataSize + 8)), "mdat".getBytes());
    }

    /**
     * Every box is its 4-byte total length (payload plus 8), then the type's bytes, then the
     * payload.
     */
    private static byte[] box(String type, byte[]... parts) {
        byte[] content = bytes(parts);
        return bytes(ints(content.length + 8), type.getBytes(), content);
    }

    private static byte[] bytes(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * ByteBuffer writes big-endian by default, the byte order MP4 boxes use.
     */
    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /**
     * Each value is cut to its low 16 bits.
     */
    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }
}
