package unnamed;

/** The outcome of an asynchronous request: result code 0 with its value, or the failure code. */
public final class ResultEnvelope {
    public final Object value;
    public final int resultCode;

    /**
     * A success always carries result code 0.
     */
    public ResultEnvelope(Object value) {
        this.value = value;
        this.resultCode = 0;
    }

    /**
     * Pass a nonzero code; 0 would read as a success with a null value.
     */
    public ResultEnvelope(int resultCode) {
        this.value = null;
        this.resultCode = resultCode;
    }
}
