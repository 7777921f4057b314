/*
 * Pairs a data object with an int index by passing both to the base holder.
 */
package unnamed;

public final class IndexedValueHolder extends BaseCollectionHolder {

  public IndexedValueHolder(Object data, int index) {
    super(data, index);
  }
}
