package unnamed;

import java.util.List;

/** Font files chosen in the file picker, for the custom-font screen behind listener. */
public final class FilesChosenTask {
    /**
     * Screen to hand the chosen font files to.
     */
    public final DialogCancelListener listener;
    /**
     * Raw list of the chosen files.
     */
    public final List files;

    public FilesChosenTask(DialogCancelListener listener, List files) {
        this.listener = listener;
        this.files = files;
    }
}
