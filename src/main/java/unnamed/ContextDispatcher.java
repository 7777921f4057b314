package unnamed;

public abstract class ContextDispatcher extends ContextElementBase implements TaskInterceptor {
    public static final FilteredKey contextKey = new FilteredKey(ContextKeys.INTERCEPTOR, DispatcherCaster.INSTANCE);

    public ContextDispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }
    
    /**
     * True for every dispatcher except DirectDispatcher.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof DirectDispatcher);
    }


    public abstract void dispatch(ContextElement context, Runnable runnable);

    /**
     * Matches the plain INTERCEPTOR key, returning this, or a FilteredKey whose base is this key
     * and whose safeCast accepts this; anything else gives null.
     */
    @Override
    public final Callback4 get(Qf key) {
        AppUtils.checkNotNull(key, "key");
        Callback4 element = null;
        if (key instanceof FilteredKey) {
            FilteredKey interceptorKey = (FilteredKey) key;
            Qf baseKey = this.key;
            AppUtils.checkNotNull(baseKey, "key");
            if (baseKey == interceptorKey || interceptorKey.baseKey == baseKey) {
                Callback4 cast = (Callback4) interceptorKey.safeCast.invoke(this);
                if (cast instanceof Callback4) {
                    element = cast;
                }
            }
        } else if (ContextKeys.INTERCEPTOR == key) {
            element = this;
        }
        return element;
    }

    /**
     * Returns sm.INSTANCE when the key matches as in get; otherwise returns this unchanged.
     */
    @Override
    public final ContextElement minusKey(Qf key) {
        AppUtils.checkNotNull(key, "key");
        if (key instanceof FilteredKey) {
            FilteredKey interceptorKey = (FilteredKey) key;
            Qf baseKey = this.key;
            AppUtils.checkNotNull(baseKey, "key");
            if ((baseKey == interceptorKey || interceptorKey.baseKey == baseKey) && ((Callback4) interceptorKey.safeCast.invoke(this)) != null) {
                return sm.INSTANCE;
            }
            return this;
        } else if (ContextKeys.INTERCEPTOR == key) {
            return sm.INSTANCE;
        } else {
            return this;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + ContextUtils.getHexAddress(this);
    }
}
