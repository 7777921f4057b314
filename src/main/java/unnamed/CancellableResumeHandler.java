package unnamed;

/**
 * Runs with the cancellation cause. A non-null token from tryResume is passed with the context to
 * handleCoroutineException.
 */
public final class CancellableResumeHandler extends FunctionLambda implements Function1 {
    final Function1 function;
    final Object element;
    final ContextElement context;

    public CancellableResumeHandler(Function1 function, Object element, ContextElement context) {
        super(1);
        this.function = function;
        this.element = element;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 bridge that casts the argument to Throwable and always returns Unit.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        Symbol tryResume;
        tryResume = Analytics.tryResume(function, element, null);
        if (tryResume != null) {
            AppUtils2.handleCoroutineException(context, tryResume);
        }
    }
}
