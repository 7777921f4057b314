/*
 * A checked exception with one shared INSTANCE, so it can be thrown without allocating a new one.
 */
package unnamed;

public final class CancelledException extends Exception {
   public static final CancelledException INSTANCE = new CancelledException();
}
