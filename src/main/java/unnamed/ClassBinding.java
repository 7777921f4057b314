package unnamed;

/**
 * Links a Class to a binding function; both are fixed when the object is built.
 */
public final class ClassBinding {
    public final Function1 binding;
    public final Class<?> type;

    public ClassBinding(Class cls, BindingFunction function) {
        this.type = cls;
        this.binding = function;
    }
}
