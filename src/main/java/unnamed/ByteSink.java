package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * A byte sink whose write methods return the sink itself, so calls can be chained.
 */
public interface ByteSink extends DataSink, WritableByteChannel {
  /**
   * No throws clause here, so calls through ByteSink need no checked-exception handling.
   */
  @Override void flush();

  ByteSink writeUtf8(String as);
  ByteSink writeLong(long value);
  ByteSink write(byte[] out);
  ByteSink writeByte(int value);
  ByteSink writeInt(int out);
  ByteSink writeShort(int as);
}
