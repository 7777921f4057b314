package unnamed;

import java.util.LinkedHashMap;

/**
 * Value of a proto map field, in insertion order.
 */
public class ProtoMap extends LinkedHashMap<Object, Object> {
}
