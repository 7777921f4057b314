/*
 * Finds a font's family name by walking its table directory to the "name" table, then scanning
 * that table's records for name id 1. The first Unicode or Windows record is decoded as UTF-16BE
 * and returned at once. Records from other platforms are decoded as ISO-8859-1 and kept as a
 * fallback, and a later one replaces an earlier one. A file without a name table gives a null
 * name.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/** Reads the font family name from a TrueType/OpenType file's name table. */
public final class FileMetaResolver {
    /** What was read from a font file; name is null when the file has none. */
    public static final class FontInfo {
        public final String name;

        public FontInfo(String name) {
            this.name = name;
        }
    }

    private FileMetaResolver() {
    }

    public static FontInfo readFontInfo(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The table count is at offset 4 of the font header, and the 16-byte directory records
            // start at offset 12.
            file.seek(4);
            int tableCount = file.readUnsignedShort();
            long nameTable = -1;
            for (int i = 0; i < tableCount; i++) {
                file.seek(12 + 16L * i);
                byte[] tag = new byte[4];
                file.readFully(tag);
                // Skips the checksum; the table offset that follows is masked so it reads as
                // unsigned.
                file.readInt();
                long offset = file.readInt() & 0xFFFFFFFFL;
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameTable = offset;
                    break;
                }
            }
            if (nameTable < 0) {
                return new FontInfo(null);
            }
            file.seek(nameTable + 2);
            int count = file.readUnsignedShort();
            // The string storage offset counts from the start of the name table, and each record's
            // string offset counts from that storage.
            long strings = nameTable + file.readUnsignedShort();
            String fallback = null;
            for (int i = 0; i < count; i++) {
                // Name records are 12 bytes each and follow a 6-byte header; the two shorts
                // skipped below are the encoding and language ids.
                file.seek(nameTable + 6 + 12L * i);
                int platform = file.readUnsignedShort();
                file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                // Name id 1 is the font family.
                if (nameId != 1) {
                    continue;
                }
                byte[] bytes = new byte[length];
                file.seek(strings + offset);
                file.readFully(bytes);
                // Windows and Unicode names are UTF-16BE; Macintosh names are single-byte.
                if (platform == 3 || platform == 0) {
                    return new FontInfo(new String(bytes, StandardCharsets.UTF_16BE));
                }
                fallback = new String(bytes, StandardCharsets.ISO_8859_1);
            }
            return new FontInfo(fallback);
        }
    }
}
