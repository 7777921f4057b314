/*
 * Lookup tables that turn ProtoFieldType2 and FieldCollection ordinals into small case numbers for
 * switch statements. BYTE_STRING, MESSAGE and STRING map to 1 through 3, and MAP, VECTOR and
 * SCALAR do the same. Any other constant keeps 0, which matches no numbered case.
 */
package unnamed;

public abstract class SwitchMaps {
    /**
     * Indexed by ordinal, so its length equals the number of ProtoFieldType2 constants at load
     * time.
     */
    public static final int[] $SwitchMap$unnamed$ProtoFieldType2 = new int[ProtoFieldType2.values().length];
    public static final int[] $SwitchMap$unnamed$FieldCollection;

    // constants missing at runtime are skipped
    static {
        try {
            $SwitchMap$unnamed$ProtoFieldType2[ProtoFieldType2.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType2[ProtoFieldType2.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType2[ProtoFieldType2.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from FieldCollection.values() after the ProtoFieldType2 entries are filled, so the two tables are
        // independent.
        $SwitchMap$unnamed$FieldCollection = new int[FieldCollection.values().length];
        try {
            $SwitchMap$unnamed$FieldCollection[FieldCollection.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCollection[FieldCollection.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCollection[FieldCollection.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
