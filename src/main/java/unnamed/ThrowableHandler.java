package unnamed;

public class ThrowableHandler extends CoroutineBase {
    @Override
    public final boolean onError(Throwable th) {
        AppUtils2.handleCoroutineException(this.context, th);
        return true;
    }

    public ThrowableHandler(ContextElement contextElement, boolean z) {
        super(contextElement, z);
    }
}
