package unnamed;

public final class ElementCollector extends FunctionLambda implements BinaryFunction {
    final ContextElement[] elements;
    final IndexHolder index;

    public ElementCollector(ContextElement[] elements, IndexHolder index) {
        super(2);
        this.elements = elements;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Unit) o, (Callback4) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit, Callback4 element) {
        AppUtils.checkNotNullParameter(unit, "<anonymous parameter 0>");
        AppUtils.checkNotNullParameter(element, "element");
        // Writes at the shared index and then advances it, so successive calls fill the array in
        // order. Once the array is full, the next call throws ArrayIndexOutOfBoundsException.
        this.elements[this.index.element++] = element;
    }
}
