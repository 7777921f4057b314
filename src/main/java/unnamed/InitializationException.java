/*
 * Unchecked exception that keeps its own cause; with a non-null cause the message becomes
 * "Exception while initializing <message>: <cause>".
 */
package unnamed;

public final class InitializationException extends RuntimeException
{
  Throwable cause;

  public InitializationException(String message, Throwable cause) {
    super((cause == null) ? message
            : new StringBuffer()
            .append("Exception while initializing ")
            .append(message)
            .append(": ")
            .append(cause)
            .toString());

    this.cause = cause;
  }

  @Override
  public Throwable getCause() {
    return cause;
  }

  /**
   * Leaves both the message and the cause null.
   */
  public InitializationException() {
  }

}
