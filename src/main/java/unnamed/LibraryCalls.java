package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a library member that the linked version keeps private or package-private, by its name
 * (for library code of the merged classes that has no public counterpart).
 */
public final class LibraryCalls {
    private LibraryCalls() {
    }

    /** Invokes the named method of the target (or of its class when target is a Class) with the arguments. */
    public static Object invoke(Object target, String name, Object... args) {
        // With a Class as target, that class is searched; otherwise the target's runtime class.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        // Walks up through superclasses, so private methods declared in a parent are found too;
        // the subclass's declaration wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Matched by name and argument count only; the first declared method whose
                // parameters accept the arguments is called, and declared order is not fixed.
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        // When target is a Class only static methods work: an instance method
                        // invoked with null throws NullPointerException.
                        return method.invoke(target instanceof Class ? null : target, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        // Runtime exceptions from the called method pass through unchanged;
                        // checked ones and errors are wrapped in IllegalStateException.
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                    } catch (ReflectiveOperationException | IllegalArgumentException e) {
                        // another overload of the same name and arity: try the next one
                    }
                }
            }
        }
        throw new IllegalStateException("No method " + name + " on " + type.getName());
    }

    /** Creates an instance of the named class with the constructor taking these arguments. */
    public static Object construct(String className, Object... args) {
        try {
            // Class.forName loads and initializes the class; an unknown name ends in
            // IllegalStateException.
            for (java.lang.reflect.Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (constructor.getParameterTypes().length == args.length) {
                    try {
                        constructor.setAccessible(true);
                        // A throwing constructor ends the search at once; only argument mismatches
                        // go on to the next one.
                        return constructor.newInstance(args);
                    } catch (IllegalArgumentException e) {
                        // another constructor of the same arity: try the next one
                    }
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No constructor of " + className + " with " + args.length + " arguments");
    }

    /** Sets the named field of the target. */
    public static void set(Object target, String name, Object value) {
        // The first field of that name from the runtime class upward is set, so a subclass field
        // hides a parent's.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                // A primitive field is set from the unboxed value; null or a wrong type throws
                // IllegalArgumentException, which is not caught.
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " on " + target.getClass().getName());
    }

    /** Reads the named field of the target (a static field when target is a Class). */
    public static Object get(Object target, String name) {
        boolean isStatic = target instanceof Class;
        for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                // Primitive values come back boxed.
                return field.get(isStatic ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " on " + (target instanceof Class ? ((Class<?>) target).getName() : target.getClass().getName()));
    }
}
