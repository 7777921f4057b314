/*
 * Builds one shared DualRequest at class load from STRING and MESSAGE field types and the default
 * DescriptorPool.
 */
package unnamed;

public abstract class FieldDescriptors {
    public static final DualRequest descriptor;

    static {
        FieldType fieldType1 = FieldType.STRING;
        FieldType fieldType2 = FieldType.MESSAGE;
        descriptor = new DualRequest(fieldType1, fieldType2, DescriptorPool.getDefaultInstance());
    }
}
