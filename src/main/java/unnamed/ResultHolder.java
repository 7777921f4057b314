package unnamed;

/**
 * A task holding a coroutine result: takeState gives it, a Failure marks an exception.
 */
public abstract class ResultHolder {
    public abstract Object takeState();

    /**
     * Null for any state that is not a Failure, including a null state.
     */
    public Throwable exceptionOf(Object state) {
        return state instanceof Failure ? ((Failure) state).exception : null;
    }

    /**
     * Returns the state as is; call it only when exceptionOf gave null.
     */
    public Object successValueOf(Object state) {
        return state;
    }
}
