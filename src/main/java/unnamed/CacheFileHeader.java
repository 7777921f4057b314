/*
 * Stores and compares a fixed 24-byte file header made of an int version, an int count, a long
 * modified time and a long length. write emits these fields big-endian through DataOutputStream in
 * that order, and read consumes them in the same order, so the two must change together. equals
 * and hashCode both cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheFileHeader {
    public final int count;
    public final long length;
    public final long modifiedTime;
    public final int version;
    public CacheFileHeader(int version, int count, long modifiedTime, long length) {
        this.version = version;
        this.count = count;
        this.modifiedTime = modifiedTime;
        this.length = length;
    }
    /**
     * Reads only the first 24 bytes. A shorter file ends in EOFException, and the stream is closed
     * either way.
     */
    public static CacheFileHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new CacheFileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // Removes any old file before writing. The boolean result is ignored, and opening the
        // output stream creates the file anew.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.count);
            dataOutputStream.writeLong(this.modifiedTime);
            dataOutputStream.writeLong(this.length);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheFileHeader)) {
            return false;
        }
        CacheFileHeader other = (CacheFileHeader) obj;
        if (this.count != other.count || this.modifiedTime != other.modifiedTime || this.version != other.version) {
            z = false;
        } else {
            z = true;
        }
        if (!z || this.length != other.length) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.count, this.modifiedTime, this.version, this.length);
    }
}
