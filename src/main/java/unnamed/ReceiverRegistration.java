package unnamed;

/**
 * A pair of two objects under a name of its own (ObjectPair is final and has no such constructor).
 */
public final class ReceiverRegistration {
    public final Object first;
    public final Object second;

    public ReceiverRegistration(Object obj, Object obj1) {
        this.first = obj;
        this.second = obj1;
    }
}
