/*
 * Wrapper holding a single Transfer in a final field.
 */
package unnamed;

public final class TransferHolder {
    public final Transfer transfer;

    public TransferHolder(Transfer transfer) {
        this.transfer = transfer;
    }
}
