package unnamed;

import com.ui.videotrimmer.K4LVideoTrimmer;

import java.io.File;

/**
 * Cuts the older trimmer's selected range out of the file (mp4parser, off the UI thread); the
 * trim listener hears the result.
 */
public final class TrimTask implements Runnable {
    public final K4LVideoTrimmer trimmer;
    public final File file;

    public TrimTask(K4LVideoTrimmer trimmer, File file) {
        this.trimmer = trimmer;
        this.file = file;
    }

    @Override
    public void run() {
        // The trimmer's fields are read when the task runs, so they must be set before it is
        // started.
        ContextUtils2.trimVideoToFile(this.file, this.trimmer.destinationPath, this.trimmer.startPosition, this.trimmer.endPosition, this.trimmer.trimListener);
    }
}
