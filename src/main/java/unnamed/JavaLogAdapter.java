package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaLogAdapter extends LogHandler {

  /**
   * Must be assigned before any log call, or each method throws NullPointerException.
   */
  public Logger logger;

  @Override
  public final void logFine(String msg) {
    logger.log(Level.FINE, msg);
  }

  @Override
  public final void logSevere(String msg) {
    logger.log(Level.SEVERE, msg);
  }

  @Override
  public final void logWarning(String msg) {
    logger.log(Level.WARNING, msg);
  }
}
