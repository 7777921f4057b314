/*
 * Pairs a class with a function, both fixed at construction and exposed as public final fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClassBinding {
    public final Function1 binding;
    public final Class<?> type;

    public ClassBinding(Class cls, Function1 function) {
        this.type = cls;
        this.binding = function;
    }
}
