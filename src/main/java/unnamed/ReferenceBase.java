/*
 * Describes a callable reference by receiver, owner, name and signature; getReflected builds the
 * reflected form once, through the subclass's computeReflected, and keeps it.
 */
package unnamed;

/**
 * A callable reference: receiver, owner class, name and signature; the reflected callable is
 * computed once on first use.
 */
public abstract class ReferenceBase implements Named {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    private Named reflected;

    public ReferenceBase() {
        this(kotlin.jvm.internal.CallableReference.NO_RECEIVER, null, null, null, 0);
    }

    public ReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Only bit 0 of flags counts: 3 gives true, 2 gives false.
        this.isTopLevel = (flags & 1) == 1;
    }

    public abstract Named computeReflected();

    public Named getReflected() {
        // A null result is not kept, so computeReflected runs again on the next call.
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }
}
