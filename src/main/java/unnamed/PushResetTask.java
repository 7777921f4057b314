/*
 * OkHttp task, named from formatArgs, that drops a reset push stream's id from the session's
 * currentPushRequests while holding the session's lock.
 */
package unnamed;

import okhttp3.internal.NamedRunnable;
import okhttp3.internal.framed.ErrorCode;

public final class PushResetTask extends NamedRunnable {

    public final int streamId;
    public final Http2Session connection;

    public PushResetTask(Http2Session session, Object[] formatArgs, int i, ErrorCode errorCode) {
        super("OkHttp %s Push Reset[%s]", formatArgs);
        this.connection = session;
        this.streamId = i;
    }

    @Override
    public final void execute() {
        // Throws NullPointerException before the removal when pushObserver is null.
        this.connection.pushObserver.getClass();
        // The stream is no longer pending once its push has been reset
        synchronized (this.connection) {
            this.connection.currentPushRequests.remove(Integer.valueOf(this.streamId));
        }
    }
}
