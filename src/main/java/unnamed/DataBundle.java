package unnamed;

/**
 * The data a DataCollector exposes to its collectors.
 */
public interface DataBundle {
}
