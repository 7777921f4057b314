package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Property with two receivers, callable as a function of both.
 */
public interface BinaryProperty extends Named, Function2 {
    /**
     * Getter used when the property is read with both receivers.
     */
    PropertyGetter getGetter_2();
}
