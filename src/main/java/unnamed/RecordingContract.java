/*
 * Joins two contract interfaces and exposes the companion singleton as a constant.
 */
package unnamed;

public interface RecordingContract extends ContractBase, ContractMarker {
  RecordingContractCompanion instance = RecordingContractCompanion.INSTANCE;
}
