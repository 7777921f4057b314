/*
 * Handles composition load failures by separating network-level exceptions from everything else.
 * The result is cast to Throwable. Socket, closed channel, interrupted I/O, protocol, SSL, unknown
 * host and unknown service errors end in a warning, and any other error is rethrown wrapped in
 * IllegalStateException.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionLoadErrorListener implements ResultListener {
  @Override
  public final void onResult(Object result) {
    Throwable error = (Throwable) result;
    if (!(error instanceof SocketException)
        && !(error instanceof ClosedChannelException)
        && !(error instanceof InterruptedIOException)
        && !(error instanceof ProtocolException)
        && !(error instanceof SSLException)
        && !(error instanceof UnknownHostException)
        && !(error instanceof UnknownServiceException)) {
      throw new IllegalStateException("Unable to parse composition", error);
    }
    // Network failures are only logged
    Logger.warning("Unable to load composition.", error);
  }
}
