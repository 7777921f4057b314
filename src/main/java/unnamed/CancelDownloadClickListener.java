package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the music download dialog (kind 0): stops the running download (its partial
 * file is removed) and closes the dialog.
 */
public final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    public final CategoryMusicFragment fragment;
    public final int kind;

    public CancelDownloadClickListener(CategoryMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No task under this id means there is nothing to stop; the dialog still closes.
        DownloadTask task = DownloadTask.tasks.get(this.fragment.downloadId);
        if (task != null) {
            task.cancel();
        }
        dialog.dismiss();
    }
}
