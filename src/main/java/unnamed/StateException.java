/*
 * IllegalStateException subtype that only carries a message.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public StateException(final String s) {
        super(s);
    }
}
