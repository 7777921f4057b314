/*
 * Exposes one shared InstanceBase subclass instance, created at class load.
 */
package unnamed;

public final class DefaultInstanceHolder extends InstanceBase {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
