package unnamed;

import java.io.Serializable;
import kotlin.random.Random;

/**
 * What a serialized default random is written as; it reads back as the shared Random.Default.
 */
public final class RandomSerializedForm implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final RandomSerializedForm INSTANCE = new RandomSerializedForm();

    /**
     * Deserialization returns the shared Random.Default itself, not a new object.
     */
    private Object readResolve() {
        return Random.Default;
    }
}
