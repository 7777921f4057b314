/*
 * Forwards app logger calls to the java.util.logging Logger in its public field, which must be set
 * before any call.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaLogAdapter extends AppLogger {

  public Logger logger;

  @Override
  public final void debug(String msg) {
    logger.log(Level.FINE, msg);
  }

  @Override
  public final void error(String msg) {
    logger.log(Level.SEVERE, msg);
  }

  @Override
  public final void info(String msg) {
    // Info messages go out at WARNING level, not INFO.
    logger.log(Level.WARNING, msg);
  }
}
