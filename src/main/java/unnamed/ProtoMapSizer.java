/*
 * Computes the encoded size of a protobuf-style map field: each entry is sized as a small message
 * with the key as field 1 and the value as field 2. Each entry is then added to the total together
 * with the outer field's tag. Key and value types come from entryInfo.pipeline, whose context
 * holds the key FieldType and whose dataSource holds the value FieldType. FieldTypeSwitchMap turns
 * each type into a case number that selects a fixed width, a varint size or a length-prefixed
 * size.
 */
package unnamed;

import java.util.Map;

public final class ProtoMapSizer {
    // Returns the serialized size of all entries of a map field with the given field number.
    public static int computeMapSize(int fieldNumber, Object mapObject, Object entryObject) {
        ProtoMap map = (ProtoMap) mapObject;
        // These casts throw ClassCastException if callers pass objects of other types.
        DualRequest entryInfo = (DualRequest) entryObject;
        // An empty map contributes nothing, not even a tag.
        boolean empty = map.isEmpty();
        int total = 0;
        if (!empty) {
            for (Map.Entry<Object, Object> mapEntry : map.entrySet()) {
                Object key = mapEntry.getKey();
                Object value = mapEntry.getValue();
                // The outer tag is counted once per entry, not once per map.
                int fieldTagSize = CodedOutputStream.computeTagSize(fieldNumber);
                ImageLoader2 metadata = entryInfo.pipeline;
                FieldType keyType = (FieldType) metadata.context;
                int ignoredValue = FieldSetConstants.baseValue;
                int keyTagSize = CodedOutputStream.computeTagSize(1);
                FieldType group = FieldType.GROUP;
                if (keyType == group) {
                    // Groups carry a start and an end tag
                    keyTagSize *= 2;
                }
                int[] switchMap = FieldTypeSwitchMap.$SwitchMap$unnamed$FieldType;
                // Value cases 1, 6 and 15 do not assign valueSize and rely on this default of 8.
                int valueSize = 8;
                int keySize;
                int length;
                int lengthSize;
                // The casts in cases that call getClass make a key of the wrong boxed type fail
                // with ClassCastException, and a null key with NullPointerException, even when the
                // size is a constant.
                switch (switchMap[keyType.ordinal()]) {
                    case 1: {
                        ((Double) key).getClass();
                        keySize = 8;
                        break;
                    }
                    case 2: {
                        ((Float) key).getClass();
                        keySize = 4;
                        break;
                    }
                    case 3:
                        // Cases 3 and 4 both size the Long key as a 64-bit varint.
                        keySize = CodedOutputStream.computeVarint64Size((Long) key);
                        break;
                    case 4:
                        keySize = CodedOutputStream.computeVarint64Size((Long) key);
                        break;
                    case 5:
                        // Cases 5 and 18 both use the unsigned 32-bit varint size.
                        keySize = CodedOutputStream.computeUInt32SizeNoTag((Integer) key);
                        break;
                    case 6: {
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    }
                    case 7: {
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    }
                    case 8: {
                        ((Boolean) key).getClass();
                        keySize = 1;
                        break;
                    }
                    case 9:
                        // Case 9 counts the nested object's serialized size with no length prefix,
                        // while case 10 adds the varint length; a 200-byte nested object there
                        // counts 200 plus the size of the varint for 200.
                        keySize = ((ConfigSource) (RawFieldInfo) key).getSerializedSize();
                        break;
                    case 10:
                        length = ((ConfigSource) (RawFieldInfo) key).getSerializedSize();
                        lengthSize = CodedOutputStream.computeVarint32Size(length);
                        keySize = length + lengthSize;
                        break;
                    case 11:
                        // A key may be a ByteSequence or a String; anything else fails the String
                        // cast.
                        keySize = key instanceof ByteSequence
                                ? CodedOutputStream.computeByteStringSizeNoTag((ByteSequence) key)
                                : CodedOutputStream.computeStringSizeNoTag((String) key);
                        break;
                    case 12:
                        if (key instanceof ByteSequence) {
                            keySize = CodedOutputStream.computeByteStringSizeNoTag((ByteSequence) key);
                            break;
                        }
                        // Raw byte arrays get the same length-plus-prefix treatment as case 10.
                        length = ((byte[]) key).length;
                        lengthSize = CodedOutputStream.computeVarint32Size(length);
                        keySize = length + lengthSize;
                        break;
                    case 13:
                        // Case 13 sizes the Integer as a 32-bit varint without zigzag, unlike case
                        // 16.
                        keySize = CodedOutputStream.computeVarint32Size((Integer) key);
                        break;
                    case 14: {
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    }
                    case 15: {
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    }
                    case 16: {
                        int intValue = (Integer) key;
                        // Zigzag mapping keeps small negatives short: −1 gives (−1 >> 31) ^ (−1 <<
                        // 1) = −1 ^ −2 = 1, and 3 gives 0 ^ 6 = 6.
                        keySize = CodedOutputStream.computeVarint32Size(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) key;
                        // The 64-bit form of the same mapping, shifting by 63 instead of 31.
                        keySize = CodedOutputStream.computeVarint64Size(longValue << 1 ^ longValue >> 63);
                        break;
                    }
                    case 18:
                        keySize = CodedOutputStream.computeUInt32SizeNoTag((Integer) key);
                        break;
                    default:
                        // A switch-map slot outside 1 to 18 ends here with a RuntimeException.
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // The key field's size is its tag plus its payload; e.g. a case 8 Boolean key
                // costs the field-1 tag plus 1 byte.
                int keyEntrySize = keySize + keyTagSize;
                int valueTagSize = CodedOutputStream.computeTagSize(2);
                FieldType valueType = (FieldType) metadata.dataSource;
                if (valueType == group) {
                    valueTagSize *= 2;
                }
                // The value switch mirrors the key switch case by case, differing only in leaning
                // on the preset valueSize for the 8-byte cases.
                switch (switchMap[valueType.ordinal()]) {
                    case 1: {
                        ((Double) value).getClass();
                        break;
                    }
                    case 2: {
                        ((Float) value).getClass();
                        valueSize = 4;
                        break;
                    }
                    case 3:
                        valueSize = CodedOutputStream.computeVarint64Size((Long) value);
                        break;
                    case 4:
                        valueSize = CodedOutputStream.computeVarint64Size((Long) value);
                        break;
                    case 5:
                        valueSize = CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
                        break;
                    case 6: {
                        ((Long) value).getClass();
                        break;
                    }
                    case 7: {
                        ((Integer) value).getClass();
                        valueSize = 4;
                        break;
                    }
                    case 8: {
                        ((Boolean) value).getClass();
                        valueSize = 1;
                        break;
                    }
                    case 9:
                        valueSize = ((ConfigSource) (RawFieldInfo) value).getSerializedSize();
                        break;
                    case 10:
                        length = ((ConfigSource) (RawFieldInfo) value).getSerializedSize();
                        lengthSize = CodedOutputStream.computeVarint32Size(length);
                        valueSize = lengthSize + length;
                        break;
                    case 11:
                        valueSize = value instanceof ByteSequence
                                ? CodedOutputStream.computeByteStringSizeNoTag((ByteSequence) value)
                                : CodedOutputStream.computeStringSizeNoTag((String) value);
                        break;
                    case 12:
                        if (value instanceof ByteSequence) {
                            valueSize = CodedOutputStream.computeByteStringSizeNoTag((ByteSequence) value);
                            break;
                        }
                        length = ((byte[]) value).length;
                        lengthSize = CodedOutputStream.computeVarint32Size(length);
                        valueSize = lengthSize + length;
                        break;
                    case 13:
                        valueSize = CodedOutputStream.computeVarint32Size((Integer) value);
                        break;
                    case 14: {
                        ((Integer) value).getClass();
                        valueSize = 4;
                        break;
                    }
                    case 15: {
                        ((Long) value).getClass();
                        break;
                    }
                    case 16: {
                        int intValue = (Integer) value;
                        valueSize = CodedOutputStream.computeVarint32Size(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) value;
                        // Same zigzag mapping as case 17 for keys, with the XOR operands swapped.
                        valueSize = CodedOutputStream.computeVarint64Size(longValue >> 63 ^ longValue << 1);
                        break;
                    }
                    case 18:
                        valueSize = CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
                        break;
                    default:
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // An entry's size is the key field plus the value field with their tags; e.g. a
                // Boolean key and a Float value sum to two tag sizes plus 1 plus 4 bytes.
                int entrySize = valueSize + valueTagSize + keyEntrySize;
                // sumWithVarintSize receives the entry size twice, the outer tag size and the
                // running total, and its result becomes the new total.
                total = FontListUtils.sumWithVarintSize(entrySize, entrySize, fieldTagSize, total);
            }
        }
        return total;
    }
}
