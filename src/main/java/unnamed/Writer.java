package unnamed;

/**
 * Output that message fields are written to.
 */
public interface Writer {
}
