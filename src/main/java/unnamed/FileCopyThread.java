/*
 * Runs on a background thread to decode the trim dialog's output file into a SoundFile, then
 * passes the file's URI to a MediaPrepareTask on the UI thread and refreshes the dialog. Below API
 * 29, and for paths outside external storage, the file is read directly by path. On API 29 and
 * above, paths under external storage are read through the content resolver using the dialog's
 * fileUri. Results that go through the dialog's handler post a DialogDismissTask whose code tells
 * them apart: 0 or 3 after a load while saving, 1 for a missing URI, 2 for a failure on the URI
 * path, and 4 for any other failure.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;

public final class FileCopyThread extends Thread {
    public final AudioTrimDialog owner;
    public final MarkerCallback request;
    public final Activity activity;

    public FileCopyThread(AudioTrimDialog dialog, MarkerCallback callback, Activity activity) {
        this.owner = dialog;
        this.request = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        AudioTrimDialog dialog = this.owner;
        try {
            // Before Android 10 (API 29) the output file is always decoded directly from its path.
            if (Build.VERSION.SDK_INT < 29) {
                dialog.soundFile = SoundFile.create(dialog.outputFile.getAbsolutePath(), this.request);
                Uri fromFile = Uri.fromFile(dialog.outputFile.getAbsoluteFile());
                // Media preparation is posted only while the activity is valid and the dialog is
                // attached, but the UI update and the saving check run either way.
                if (AppUtils.isActivityValid(dialog.activity) && dialog.isAdded()) {
                    dialog.activity.runOnUiThread(new MediaPrepareTask(dialog, fromFile));
                }
                AudioTrimDialog.updateUiOnMainThread(dialog);
                // If a save is in progress, it is finished through the handler with code 3.
                if (dialog.isSaving) {
                    dialog.handler.post(new DialogDismissTask(this, 3));
                }
                return;
            }
            String absolutePath = dialog.outputFile.getAbsolutePath();
            boolean isExternal;
            // A null or empty path counts as not external and takes the direct-file branch.
            if (absolutePath == null || absolutePath.isEmpty()) {
                isExternal = false;
            } else {
                isExternal = absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            if (isExternal) {
                try {
                    // Without a fileUri nothing is decoded, and code 1 is posted instead.
                    if (dialog.fileUri != null) {
                        dialog.soundFile = SoundFile.createFromUri(dialog.outputFile.getAbsolutePath(), this.request, activity, dialog.fileUri);
                        // Opening the descriptor makes a URI that cannot be read throw into the
                        // catch below, which posts code 2.
                        ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(dialog.fileUri, "r");
                        new FileInputStream(descriptor.getFileDescriptor());
                        // A null SoundFile ends the thread with no media task and no dismiss task.
                        if (dialog.soundFile != null) {
                            Uri uri = dialog.fileUri;
                            if (AppUtils.isActivityValid(dialog.activity) && dialog.isAdded()) {
                                dialog.activity.runOnUiThread(new MediaPrepareTask(dialog, uri));
                            }
                            AudioTrimDialog.updateUiOnMainThread(dialog);
                            if (dialog.isSaving) {
                                dialog.handler.post(new DialogDismissTask(this, 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    dialog.handler.post(new DialogDismissTask(this, 1));
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    dialog.handler.post(new DialogDismissTask(this, 2));
                    return;
                }
            } else {
                dialog.soundFile = SoundFile.create(dialog.outputFile.getAbsolutePath(), this.request);
                Uri fromFile2 = Uri.fromFile(dialog.outputFile.getAbsoluteFile());
                if (AppUtils.isActivityValid(dialog.activity) && dialog.isAdded()) {
                    dialog.activity.runOnUiThread(new MediaPrepareTask(dialog, fromFile2));
                }
                AudioTrimDialog.updateUiOnMainThread(dialog);
                if (dialog.isSaving) {
                    dialog.handler.post(new DialogDismissTask(this, 3));
                }
            }
        } catch (Throwable th2) {
            // Any failure outside the URI branch, including one from the direct decode, is printed
            // and reported with code 4.
            th2.printStackTrace();
            dialog.handler.post(new DialogDismissTask(this, 4));
        }
    }
}
