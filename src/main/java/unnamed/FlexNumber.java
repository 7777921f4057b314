/*
 * Number whose int and long values come from one of two public fields: kind 0 reads byteValue, any
 * other kind reads shortValue, each sign-extended.
 */
package unnamed;

/**
 * kind is fixed at construction and selects whether intValue and longValue return byteValue or shortValue.
 */
public final class FlexNumber extends NumericBase {

    public final int kind;

    /**
     * Callers assign these fields directly; an unassigned field reads as zero.
     */
    public byte byteValue;
    public short shortValue;

    public FlexNumber(int kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final int intValue() {
        switch (kind) {
            case 0: {
                return (int) byteValue;
            }
            default: {
                return (int) shortValue;
            }
        }
    }

    @Override
    public final long longValue() {
        switch (kind) {
            case 0: {
                return (long) byteValue;
            }
            default: {
                return (long) shortValue;
            }
        }
    }
}
