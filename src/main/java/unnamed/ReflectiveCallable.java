/*
 * Abstract Kotlin callable reference for a property with two arguments. invoke forwards both
 * arguments to the abstract get, and getDelegate forwards to the reflected object cast back to
 * this class. computeReflected returns the instance itself. The four-argument constructor passes
 * NO_RECEIVER, so that reference is unbound.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;

public abstract class ReflectiveCallable extends ReferenceBase implements BinaryProperty {
    @Override
    public PropertyGetter getGetter_2() {
        this.getGetter();
        return null;
    }

    public BinaryPropertyGetter getGetter() {
        ((ReflectiveCallable) ((BinaryProperty) this.getReflected())).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.get(first, second);
    }

    public abstract Object get(Object first, Object second);

    public Object getDelegate(Object first, Object second) {
        return ((ReflectiveCallable) ((BinaryProperty) this.getReflected())).getDelegate(first, second);
    }

    @Override
    public Named computeReflected() {
        RenderingHolder.instance.getClass();
        return this;
    }

    public ReflectiveCallable() {
    }

    public ReflectiveCallable(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
