package unnamed;

/** Told which button closed a dialog, with the dialog's data. */
public interface RefreshCallback {
    /**
     * which identifies the dialog button that closed it.
     */
    void onResult(int which, Object data);
}
