package unnamed;

/**
 * index stays -1 until assigned; both flags start false.
 */
public final class ItemState {

    // -1 while no index is set
    public int index = -1;

    public boolean selected;

    public boolean enabled;

}
