package unnamed;

/**
 * Companion instance of RecordingContract.
 */
public final class RecordingContractCompanion {
    /**
     * Single shared instance; the class has no state.
     */
    public static final RecordingContractCompanion INSTANCE = new RecordingContractCompanion();
}
