/*
 * Reads image data through a DataInputStream, while position counts the bytes consumed through
 * read and skipFully. Reads made directly on in do not move position.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream over image data that counts how many bytes were read (its position).
 */
public class ByteOrderedDataInputStream extends InputStream {
    public final DataInputStream in;
    public int position;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInputStream(InputStream in) {
        this.in = new DataInputStream(in);
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b >= 0) {
            position++;
        }
        return b;
    }

    /**
     * Skips exactly n bytes or throws EOFException.
     */
    public void skipFully(int n) throws IOException {
        int done = 0;
        while (done < n) {
            // skip may return 0 before the end, so a single read tells a stall from EOF and counts
            // as one byte skipped.
            int skipped = (int) in.skip(n - done);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
                skipped = 1;
            }
            done += skipped;
        }
        // position advances only once all n bytes are skipped, so a throw leaves it where it was.
        position += done;
    }
}
