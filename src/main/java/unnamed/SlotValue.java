package unnamed;

/**
 * Value stored in a slot of a GrowableAtomicArray.
 */
public interface SlotValue {
}
