package unnamed;

/** Marks the editor screen as the host of the alert dialogs it opens. */
public interface AlertListener {
}
