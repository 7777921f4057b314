/*
 * Contract for data that can be viewed as a ByteBuffer, report a size and be written to a channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public interface SerializableBlob {

    ByteBuffer asByteBuffer();

    long getSize();

    void writeTo(WritableByteChannel wrapper) throws IOException;

}
