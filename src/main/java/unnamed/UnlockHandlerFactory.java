package unnamed;

public final class UnlockHandlerFactory extends FunctionLambda implements ThreeArgFunction {
    final  SuspendMutex owner;

    public  UnlockHandlerFactory (SuspendMutex owner)  {
        super(3);
        this.owner = owner;
    }

    /**
     * The first argument goes through ErrorCodes.requireNull and is then dropped.
     */
    @Override
    public Object invoke(Object curReport, Object k, Object util) {
        ErrorCodes.requireNull(curReport);
        return invoke((SelectionContext) null, k, util);
    }

    /**
     * select and result are ignored. The handler binds only owner and lockOwner.
     */
    public final OneArgFunction invoke(SelectionContext select, Object lockOwner, Object result) {
        return new UnlockHandler(owner, lockOwner);
    }
}
