package unnamed;

public final class ConcatReducer extends FunctionLambda implements BinaryFunction {
    public static final ConcatReducer INSTANCE = new ConcatReducer();

    public ConcatReducer() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        return invoke((String) acc, (Callback4) element);
    }

    /**
     * Joins with ", "; an empty accumulator yields only the element, so folding a then b from ""
     * gives "a, b".
     */
    public final String invoke(String acc, Callback4 element) {
        AppUtils.checkNotNull(acc, "acc");
        AppUtils.checkNotNull(element, "element");
        if (acc.length() == 0) {
            return element.toString();
        }
        return acc + ", " + element;
    }
}
