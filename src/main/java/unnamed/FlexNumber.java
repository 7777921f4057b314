package unnamed;

/**
 * kind is fixed at construction and selects whether each getter returns byteValue or shortValue.
 */
public final class FlexNumber extends NumericBase {

    public final int kind;

    public byte byteValue;
    public short shortValue;

    public FlexNumber(int kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final int getInt() {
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
    public final long getLong() {
        switch (kind) {
            case 0: {
                return (long) shortValue;
            }
            default: {
                return (long) byteValue;
            }
        }
    }
}
