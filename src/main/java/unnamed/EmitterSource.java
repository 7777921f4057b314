package unnamed;

/**
 * Emits items to the emitter it is given once subscribed.
 */
public interface EmitterSource {
    void subscribe(Emitter emitter) throws Throwable;
}
