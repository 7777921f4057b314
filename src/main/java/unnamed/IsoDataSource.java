/*
 * Lets mp4parser read a file by forwarding every DataSource call unchanged to channel, which must
 * be assigned before the first call because no constructor sets it.
 */
package unnamed;

import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

/**
 * An mp4parser DataSource over an open file channel; name (the file name) labels the tracks read
 * from it.
 */
public final class IsoDataSource implements DataSource {
    public FileChannel channel;
    public String name;

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        return channel.read(byteBuffer);
    }

    @Override
    public long size() throws IOException {
        return channel.size();
    }

    @Override
    public long position() throws IOException {
        return channel.position();
    }

    @Override
    public void position(long newPosition) throws IOException {
        channel.position(newPosition);
    }

    @Override
    public long transferTo(long startPosition, long count, WritableByteChannel target) throws IOException {
        // FileChannel.transferTo leaves the channel's own position unchanged, so sequential reads
        // through read are not disturbed.
        return channel.transferTo(startPosition, count, target);
    }

    @Override
    public ByteBuffer map(long startPosition, long size) throws IOException {
        // Read-only mapping: writing into the returned buffer throws ReadOnlyBufferException.
        return channel.map(FileChannel.MapMode.READ_ONLY, startPosition, size);
    }

    @Override
    public void close() throws IOException {
        // Closing the channel ends this source; later calls on it throw ClosedChannelException.
        channel.close();
    }
}
