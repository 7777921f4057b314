package unnamed;

/**
 * Marker joined to RecordingContract.
 */
public interface ContractMarker {
}
