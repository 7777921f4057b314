package unnamed;

/**
 * A transfer kept by a TransferHolder.
 */
public interface Transfer {
}
