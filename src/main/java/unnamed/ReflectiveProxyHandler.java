/*
 * Proxy handler that forwards each call to the wrapped target. The method is looked up by name,
 * declaring class and parameter types through the target's own class loader, so a proxy interface
 * loaded elsewhere still resolves against the class the target implements.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProxyHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveProxyHandler(InfoDialogCallback invocationHandler) {
        this.target = invocationHandler;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object invocationHandler = this.target;
        ClassLoader classLoader = invocationHandler.getClass().getClassLoader();
        try {
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(invocationHandler, args);
        } catch (InvocationTargetException e) {
            // The target's own exception is rethrown unwrapped, so proxy callers see the same
            // exception as with a direct call.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            throw new RuntimeException("Reflection failed for method " + method, e2);
        }
    }
}
