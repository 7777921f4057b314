package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Shared reflection factory used when lambdas and references are rendered.
 */
public final class RenderingHolder {
    public static final ReflectionFactory factory = new ReflectionFactory();
    /**
     * Both names refer to the same factory object.
     */
    public static final ReflectionFactory instance = factory;
}
