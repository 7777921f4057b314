/*
 * Runnable that writes one ping frame with two 32-bit payload words on a framed connection. Its
 * thread name shows the host and the payloads in hex. The constructor always sets ack to true, so
 * the frame goes out with the ack flag set. An IOException while writing fails the whole
 * connection.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.NamedRunnable;

public final class PingTask extends NamedRunnable {
    public final FramedConnection connection;
    public final boolean ack;
    public final int payload1;
    public final int payload2;

    public PingTask(FramedConnection connection, int i, int i2) {
        super("OkHttp %s ping %08x%08x", new Object[]{connection.hostname, Integer.valueOf(i), Integer.valueOf(i2)});
        this.connection = connection;
        this.ack = true;
        this.payload1 = i;
        this.payload2 = i2;
    }

    @Override
    public final void execute() {
        int first = this.payload1;
        int second = this.payload2;
        boolean ack = this.ack;
        FramedConnection connection = this.connection;
        // getClass() acts as a null check, throwing NullPointerException before the write is
        // attempted.
        connection.getClass();
        try {
            connection.writer.ping(first, second, ack);
        } catch (IOException e) {
            connection.failConnection();
        }
    }
}
