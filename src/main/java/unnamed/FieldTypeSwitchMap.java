/*
 * Gives each FieldType ordinal a case number from 1 to 18, taken from its place in a fixed list
 * whose order differs from the enum's, so the size switches branch on these numbers.
 */
package unnamed;

/**
 * Case numbers of FieldType for the size switches of ProtoMapSizer.
 */
public final class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldType = new int[FieldType.values().length];

    static {
        FieldType[] order = {FieldType.DOUBLE, FieldType.FLOAT, FieldType.INT64, FieldType.UINT64, FieldType.INT32,
            FieldType.FIXED64, FieldType.FIXED32, FieldType.BOOL, FieldType.GROUP, FieldType.MESSAGE, FieldType.STRING,
            FieldType.BYTES, FieldType.UINT32, FieldType.SFIXED32, FieldType.SFIXED64, FieldType.SINT32,
            FieldType.SINT64, FieldType.ENUM};
        for (int i = 0; i < order.length; i++) {
            // Ordinal and case number differ: STRING is ordinal 8 but eleventh in the list, so it
            // gets case 11.
            $SwitchMap$unnamed$FieldType[order[i].ordinal()] = i + 1;
        }
    }

    private FieldTypeSwitchMap() {
    }
}
