/*
 * Holds an ImageLoader2 built from key type, data type and config, plus two untyped slots for
 * callers.
 */
package unnamed;

public final class DualRequest {
    public final ImageLoader2 pipeline;
    public Object first;
    public Object second;

    public DualRequest(FieldType keyType, FieldType dataType, DescriptorPool config) {
        pipeline = new ImageLoader2(keyType, dataType, config);
    }

}
