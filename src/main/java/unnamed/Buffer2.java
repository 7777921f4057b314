/*
 * Holds bytes in a linked chain of segments. Writes go through writableSegment into the last
 * segment, which gains a new segment after it when full. Reads take bytes from head's pos and
 * unlink a segment once its pos reaches its limit. size is kept equal to the sum of limit minus
 * pos over the chain, so every write adds to it and every read subtracts from it. Moving bytes
 * between two buffers goes through a temporary array. Nothing stands behind the buffer, so request
 * and the read methods see only what is already held.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * Bytes in memory held as a chain of segments: written at the tail, read from the head. size is
 * the number of readable bytes.
 */
public final class Buffer2 implements BufferedSource, DataSink {
    /**
     * Returned by timeout; one instance is shared by every buffer.
     */
    private static final Timeout NO_TIMEOUT = new NoOpTimeout();
    public Segment head;
    public long size;

    /**
     * Returns the last segment when it has room for needed more bytes after its limit, otherwise
     * links a fresh segment after it; an empty chain gets a new head. The chain is walked from
     * head on every call.
     */
    private Segment writableSegment(int needed) {
        if (head == null) {
            head = new Segment();
            return head;
        }
        Segment tail = head;
        while (tail.next != null) {
            tail = tail.next;
        }
        if (tail.limit + needed > Segment.SIZE) {
            tail.next = new Segment();
            tail = tail.next;
        }
        return tail;
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            Segment tail = writableSegment(1);
            // Copies only what fits in the tail: 10 bytes with 4 free in the tail go 4 here and 6
            // into a new segment on the next pass.
            int n = Math.min(byteCount, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            byteCount -= n;
            size += n;
        }
        return this;
    }

    public Buffer2 writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    public Buffer2 writeInt(int i) {
        // Big-endian: 258 is written as 00 00 01 02, and readInt reads it back in the same order.
        return write(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i}, 0, 4);
    }

    public Buffer2 writeUtf8(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    /**
     * Moves byteCount bytes from the front of source to the end of this buffer.
     */
    @Override
    public void write(Buffer2 source, long byteCount) {
        // Checked before copying, so a short source throws without moving anything.
        if (byteCount > source.size) {
            throw new IllegalArgumentException("size=" + source.size + " byteCount=" + byteCount);
        }
        byte[] bytes = new byte[(int) byteCount];
        source.read(bytes, 0, bytes.length);
        write(bytes, 0, bytes.length);
    }

    public boolean exhausted() {
        return size == 0;
    }

    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException(new EOFException());
        }
        Segment s = head;
        byte b = s.data[s.pos++];
        size--;
        // A drained head is unlinked; when it was the last segment, head becomes null and the next
        // write starts a new chain.
        if (s.pos == s.limit) {
            head = s.next;
        }
        return b;
    }

    public int readInt() {
        return (readByte() & 0xff) << 24 | (readByte() & 0xff) << 16 | (readByte() & 0xff) << 8 | (readByte() & 0xff);
    }

    /**
     * Reads up to byteCount bytes into sink; -1 when this buffer is empty.
     */
    public int read(byte[] sink, int offset, int byteCount) {
        // An empty buffer answers -1 even when byteCount is 0; otherwise the count returned is
        // less than byteCount when fewer bytes are held.
        if (size == 0) {
            return -1;
        }
        int done = 0;
        while (done < byteCount && head != null) {
            Segment s = head;
            int n = Math.min(byteCount - done, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, sink, offset + done, n);
            s.pos += n;
            done += n;
            if (s.pos == s.limit) {
                head = s.next;
            }
        }
        size -= done;
        return done;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (size == 0) {
            return -1L;
        }
        // Moves at most what is held: with 10 bytes and byteCount 4, 4 bytes move and 6 stay.
        long n = Math.min(byteCount, size);
        sink.write(this, n);
        return n;
    }

    /**
     * Copies byteCount bytes starting offset bytes in to the end of out; this buffer is unchanged.
     */
    public Buffer2 copyTo(Buffer2 out, long offset, long byteCount) {
        // Passes whole segments that end before offset: with segments holding 5 and 8 readable
        // bytes and offset 7, the first is passed and copying starts 2 bytes into the second.
        Segment s = head;
        while (s != null && offset >= s.limit - s.pos) {
            offset -= s.limit - s.pos;
            s = s.next;
        }
        while (s != null && byteCount > 0) {
            int start = (int) (s.pos + offset);
            int n = (int) Math.min(s.limit - start, byteCount);
            out.write(s.data, start, n);
            byteCount -= n;
            // Only the first copied segment starts partway; later ones start at their pos.
            offset = 0;
            s = s.next;
        }
        return this;
    }

    public void skip(long byteCount) {
        // Goes one byte at a time through readByte, so skipping past the end consumes what was
        // there and then throws IllegalStateException.
        while (byteCount-- > 0) {
            readByte();
        }
    }

    public void clear() {
        head = null;
        size = 0;
    }

    @Override
    public Buffer2 buffer() {
        return this;
    }

    @Override
    public boolean request(long byteCount) {
        // Counts only the bytes already held; there is no source behind the buffer to ask for
        // more.
        return size >= byteCount;
    }

    @Override
    public String readLine() {
        StringBuilder line = new StringBuilder();
        while (size > 0) {
            byte b = readByte();
            // Without an LF, the rest of the buffer is returned as the line.
            if (b == '\n') {
                break;
            }
            line.append((char) (b & 0xff));
        }
        int end = line.length();
        if (end > 0 && line.charAt(end - 1) == '\r') {
            line.setLength(end - 1);
        }
        // Each byte became one char 0-255, so re-encoding as ISO-8859-1 and decoding as UTF-8
        // restores multi-byte characters. The trailing CR was dropped first so CRLF and LF both
        // end a line.
        return new String(line.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    @Override
    public long readHexLong() {
        long value = 0;
        int digits = 0;
        while (size > 0) {
            // Peeks at the head byte and consumes it only once it is known to be a hex digit, so
            // the first non-digit stays in the buffer.
            int b = head.data[head.pos];
            int d = Character.digit(b, 16);
            if (d < 0) {
                break;
            }
            // Throws while the top nibble is still nonzero, before the shift could push bits out.
            // For example, "1aF" reads as 0x1af = 431.
            if ((value & 0xf000000000000000L) != 0) {
                throw new NumberFormatException("Number too large");
            }
            value = value << 4 | d;
            readByte();
            digits++;
        }
        if (digits == 0) {
            throw new NumberFormatException("Expected leading [0-9a-fA-F] character");
        }
        return value;
    }

    @Override
    public Timeout timeout() {
        return NO_TIMEOUT;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "[size=" + size + "]";
    }
}
