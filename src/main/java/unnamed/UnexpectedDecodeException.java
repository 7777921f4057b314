/*
 * Runtime exception that wraps a cause under one fixed message.
 */
package unnamed;

public final class UnexpectedDecodeException extends RuntimeException {
   private static final long serialVersionUID = -7530898992688511851L;

   public UnexpectedDecodeException(Throwable cause) {
      super("Unexpected exception thrown by non-Glide code", cause);
   }
}
