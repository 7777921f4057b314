/*
 * Computes how many bytes protocol-buffer wire encodings take and declares the writers a concrete
 * output must supply. Field sizes are built from computeVarint32Size and computeVarint64Size: the
 * tag size plus the value size, with a varint length prefix for length-delimited values.
 * writeUtf8Fallback handles strings the normal UTF-8 count rejects, writing a length and then the
 * bytes. The logger and UNSAFE_ENABLED are set once, at class load.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutputStream extends BufferSink {
    public static final Logger LOGGER;
    public static final boolean UNSAFE_ENABLED;
    public DialogAction output;

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Callers write throw rethrowUnchecked(th), so the compiler treats the call site as
        // ending; the method itself never returns.
        throw (T) th;
    }

    public static int computeBoolSize(int i) {
        return computeTagSize(i) + 1;
    }

    public static int computeBytesSize(int i, ByteSequence bytes) {
        return computeTagSize(i) + computeByteStringSizeNoTag(bytes);
    }

    /**
     * The size is the length prefix plus the payload: 200 bytes need a two-byte length, so 202.
     */
    public static int computeByteStringSizeNoTag(ByteSequence bytes) {
        int size = bytes.size();
        return size + computeVarint32Size(size);
    }

    public static int computeFixed64Size(int i) {
        return computeTagSize(i) + 8;
    }

    public static int computeUInt32Size(int i, int i2) {
        return computeTagSize(i) + computeUInt32SizeNoTag(i2);
    }

    public static int computeFixed32Size(int i) {
        return computeTagSize(i) + 4;
    }

    public static int computeDoubleSize(int i) {
        return computeTagSize(i) + 8;
    }

    public static int computeFloatSize(int i) {
        return computeTagSize(i) + 4;
    }

    /**
     * The field must be an AbstractMessage, since it is cast before its schema-driven size is
     * read.
     */
    public static int computeMessageSize(int i, RawFieldInfo rawFieldInfo, MessageSchema schema) {
        // The tag is counted twice.
        return (computeTagSize(i) * 2) + ((AbstractMessage) rawFieldInfo).getSerializedSize(schema);
    }

    public static int computeEnumSize(int i, int i2) {
        return computeTagSize(i) + computeUInt32SizeNoTag(i2);
    }

    /**
     * Int32 and enum sizes pass through here, so a negative value is sized as a sign-extended
     * 64-bit varint: 64 bits in 7-bit groups.
     */
    public static int computeUInt32SizeNoTag(int i) {
        if (i >= 0) {
            return computeVarint32Size(i);
        }
        // Negative values take the full ten bytes.
        return 10;
    }

    public static int computeUInt64Size(int i, long j) {
        return computeTagSize(i) + computeVarint64Size(j);
    }

    public static int computeSFixed32Size(int i) {
        return computeTagSize(i) + 4;
    }

    public static int computeSFixed64Size(int i) {
        return computeTagSize(i) + 8;
    }

    public static int computeSInt32Size(int i, int i2) {
        // ZigZag maps small magnitudes of either sign to small unsigned values: -1 gives 1, 1
        // gives 2, and -64 gives 127, which fits one byte.
        return computeTagSize(i) + computeVarint32Size((i2 >> 31) ^ (i2 << 1));
    }

    public static int computeSInt64Size(int i, long j) {
        return computeTagSize(i) + computeVarint64Size((j >> 63) ^ (j << 1));
    }

    public static int computeStringSize(int i, String str) {
        return computeTagSize(i) + computeStringSizeNoTag(str);
    }

    public static int computeStringSizeNoTag(String str) {
        int length;
        try {
            length = Utf8Encoding.encodedLength(str);
        } catch (UnpairedSurrogateException unused) {
            // Unpaired surrogates make the fast count throw; getBytes replaces them, matching the
            // bytes writeUtf8Fallback writes, so the size and the output agree.
            length = str.getBytes(StandardCharsets.UTF_8).length;
        }
        return length + computeVarint32Size(length);
    }

    public static int computeTagSize(int i) {
        // The tag is the field number shifted left three bits for the wire type: field 15 gives
        // 120 and one byte, field 16 gives 128 and two bytes.
        return computeVarint32Size(i << 3);
    }

    public static int computeInt32Size(int i, int i2) {
        return computeTagSize(i) + computeUInt32SizeNoTag(i2);
    }

    /**
     * Each mask clears the low 7, 14, 21 or 28 bits and tests what is left. For example, 300 has
     * bits above the low 7, so it takes 2 bytes; a negative int has its top bit set and takes 5.
     */
    public static int computeVarint32Size(int i) {
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & i) == 0) {
            return 3;
        }
        return (i & (-268435456)) == 0 ? 4 : 5;
    }

    public static int computeInt64Size(int i, long j) {
        return computeTagSize(i) + computeVarint64Size(j);
    }

    /**
     * Bits at 35 or above start the count at 6 and drop 28 bits, then bits at 21 or above add 2
     * and drop 14, then bits at 14 or above add 1. So 2^35 gives 6 and 300 gives 2.
     */
    public static int computeVarint64Size(long j) {
        if ((j & (-128)) == 0) {
            return 1;
        }
        if (j < 0) {
            return 10;
        }
        int i = 2;
        if ((-34359738368L & j) != 0) {
            i = 6;
            j >>>= 28;
        }
        if ((j & (-2097152)) != 0) {
            i += 2;
            j >>>= 14;
        }
        return (j & (-16384)) != 0 ? i + 1 : i;
    }

    public abstract void writeUInt32NoTag(int i) throws IOException;

    public abstract void writeBool(int i, boolean z) throws IOException;

    public abstract void writeByteArray(int i, byte[] bArr) throws IOException;

    public abstract void writeBytes(int i, ByteSequence bytes) throws IOException;

    public abstract void writeByteStringNoTag(ByteSequence bytes) throws IOException;

    public abstract void writeFixed32(int i, int i2) throws IOException;

    public abstract void writeFixed32NoTag(int i) throws IOException;

    public abstract void writeFixed64(int i, long j) throws IOException;

    public abstract void writeFixed64NoTag(long j) throws IOException;

    public abstract void writeInt32(int i, int i2) throws IOException;

    public abstract void writeInt32NoTag(int i) throws IOException;

    public abstract void writeMessage(int i, RawFieldInfo rawFieldInfo, MessageSchema schema) throws IOException;

    public abstract void writeMessageNoTag(RawFieldInfo rawFieldInfo) throws IOException;

    public abstract void writeRawByte(byte b) throws IOException;

    public abstract void writeSInt32(int i, int i2) throws IOException;

    public abstract void writeString(int i, String str) throws IOException;

    public abstract void writeStringNoTag(String str) throws IOException;

    public abstract void writeUInt32(int i, int i2) throws IOException;

    public abstract void writeUInt64(int i, long j) throws IOException;

    public abstract void writeUInt64NoTag(long j) throws IOException;

    /**
     * Logs the warning, then writes the varint length before the replaced bytes. An index overflow
     * becomes WriteOverflowException, and the outer catch rethrows any throwable, a checked
     * IOException included, without a throws clause.
     */
    public final void writeUtf8Fallback(String str, UnpairedSurrogateException exception) {
        try {
            LOGGER.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", exception);
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            try {
                int length = bytes.length;
                writeUInt32NoTag(length);
                writeChunk(0, bytes, length);
            } catch (IndexOutOfBoundsException e) {
                throw new WriteOverflowException(e);
            } catch (WriteOverflowException e2) {
                throw e2;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static {
        LOGGER = Logger.getLogger(CodedOutputStream.class.getName());
        UNSAFE_ENABLED = UnsafeHelper.AVAILABLE;
    }
}
