package unnamed;

import java.io.IOException;

/**
 * A framed (HTTP/2) connection to a host: its frame writer, and failConnection to give it up
 * after a write error.
 */
public abstract class FramedConnection {
    public final String hostname;
    public final PingWriter writer;

    public FramedConnection(String hostname, PingWriter writer) {
        this.hostname = hostname;
        this.writer = writer;
    }

    public abstract void failConnection();

    /**
     * Writes ping frames.
     */
    public interface PingWriter {
        /**
         * The two ints make up the 8-byte HTTP/2 PING payload; ack true marks a reply to the
         * peer's ping.
         */
        void ping(int payload1, int payload2, boolean ack) throws IOException;
    }
}
