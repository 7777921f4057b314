/*
 * Runnable that opens SearchFragment's file-details dialog with values held on an ImageLoader2.
 * Its listeners field must hold the fragment, and its context, state and dataSource fields must
 * hold strings, or the casts throw.
 */
package unnamed;

public final class SubmitTask implements Runnable {

    public final ImageLoader2 task;
    public final int mode;

    public SubmitTask(ImageLoader2 task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so the mode has no effect on the result.
        switch (mode) {
            case 0:
                SearchFragment fragment = (SearchFragment) task.listeners;
                String item = (String) task.context;
                String resolution = (String) task.state;
                String duration = (String) task.dataSource;
                fragment.showFileDetailsDialog(fragment.pendingUri, item, resolution, duration);
                return;
            default:
                SearchFragment fragment2 = (SearchFragment) task.listeners;
                String path = (String) task.context;
                String resolution2 = (String) task.state;
                String duration2 = (String) task.dataSource;
                fragment2.showFileDetailsDialog(fragment2.pendingUri, path, resolution2, duration2);
                return;
        }
    }
}
