package unnamed;

/**
 * Base contract of RecordingContract.
 */
public interface ContractBase {
}
