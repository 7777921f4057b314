package unnamed;

/**
 * One shared purchase option: its kind (null for none) and whether it is forced.
 */
public final class PurchaseOption {
    public final OptionKind kind;
    public final boolean forced;

    public PurchaseOption(OptionKind kind, boolean forced) {
        this.kind = kind;
        this.forced = forced;
    }
}
