package unnamed;

/**
 * A two argument folding step over context elements, shared through INSTANCE.
 */
public final class CounterIncrementer extends FunctionLambda implements TwoArgFunction {
    public static final CounterIncrementer INSTANCE = new CounterIncrementer();

    public CounterIncrementer() {
        super(2);
    }

    @Override
    public Object invoke(Object count, Object element) {
        return invoke(count, (ContextElement) element);
    }

    public final Object invoke(Object count, ContextElement element) {
        // Elements that are not thread bound leave the accumulator unchanged.
        if (!(element instanceof ThreadBoundElement)) {
            return count;
        }
        Integer num = count instanceof Integer ? (Integer) count : null;
        // A non Integer accumulator counts as 1; a zero accumulator is replaced by the element
        // itself, otherwise it grows by one, e.g. 2 becomes 3.
        int intValue = num != null ? num.intValue() : 1;
        if (intValue == 0) {
            return element;
        }
        return Integer.valueOf(intValue + 1);
    }
}
