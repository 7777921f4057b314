package unnamed;

/**
 * When invoked with the cancellation cause, resumes the continuation with a successful Unit
 * result; the cause itself is ignored.
 */
public final class CancelResumeHandler extends FunctionLambda implements OneArgFunction {
    final ResumableContinuation cont;

    public CancelResumeHandler(ResumableContinuation cont) {
        super(1);
        this.cont = cont;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Throwable it) {
        cont.resumeWith(ResultBox.constructor_impl(UnitValue.INSTANCE));
    }
}
