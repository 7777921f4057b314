package unnamed;

/**
 * A pair of two objects under a name of its own; it adds nothing to ObjectPair.
 */
public final class ReceiverRegistration extends ObjectPair {
    public ReceiverRegistration(Object obj, Object obj1) {
        super(obj, obj1);
    }
}
