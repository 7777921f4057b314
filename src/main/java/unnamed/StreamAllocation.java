package unnamed;

import okhttp3.Protocol;

/**
 * The connection a call's streams run on.
 */
public interface StreamAllocation {
    /**
     * The protocol field of the returned Connection is public and not final.
     */
    Connection connection();

    /**
     * No new streams are to be made on the connection.
     */
    void noNewStreams();

    /**
     * A connection and the protocol it speaks.
     */
    final class Connection {
        public Protocol protocol;
    }
}
