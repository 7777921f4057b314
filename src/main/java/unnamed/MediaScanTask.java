/*
 * Passes a list of file paths to MediaScannerConnection one at a time and acts on each result.
 * Once the connection is up, scanNext scans paths[scanIndex]. Each onScanCompleted handles its
 * result and calls scanNext again, until all paths are done and the scanner is disconnected. Mode
 * 0 means target is an ActionRouter whose target is an EditActivity; scanned filter or reverse
 * videos are copied into app folders. Any other mode means target is an ImagePickListener that
 * receives each uri. The caller must assign and connect scanner; this code only clears it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ui.BusinessCardApplication;
import com.ui.activity.EditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class MediaScanTask implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * 0 selects the editor path; every other value selects the image-pick path.
     */
    public final int mode;
    public final String[] paths;
    /**
     * Always null here, so scanFile gets a null mime type and the scanner infers the type from the
     * file extension.
     */
    public final String[] mimeTypes;
    public final Object target;
    public MediaScannerConnection scanner;
    /**
     * Index of the next path to scan. It advances after each scanFile call and is never reset.
     */
    public int scanIndex;

    public MediaScanTask(String[] paths, Object target, int mode) {
        this.mode = mode;
        this.paths = paths;
        this.mimeTypes = null;
        this.target = target;
    }

    @Override
    public final void onMediaScannerConnected() {
        // Both modes start the same way, by scanning the first path.
        switch (this.mode) {
            case 0:
                scanNext();
                return;
            default:
                scanNext();
                return;
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.mode) {
            case 0:
                ActionRouter actionRouter = (ActionRouter) this.target;
                if (actionRouter != null) {
                    Objects.toString(uri);
                    EditActivity editActivity;
                    // This is skipped when the scanner returned no uri or the activity is no
                    // longer alive; scanNext still runs afterwards.
                    if (uri != null && ShareUtils.isContextAlive(editActivity = (EditActivity) actionRouter.target)) {
                        try {
                            ParcelFileDescriptor openFileDescriptor = editActivity.getContentResolver().openFileDescriptor(uri, "r");
                            FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                            // The type comes from the text after the last dot, so
                            // "/x/Filter_1.mp4" gives "mp4". With no dot, lastIndexOf is -1, so
                            // the whole path is used.
                            String mediaType = FileUtils.getMediaType(path.substring(path.lastIndexOf(".") + 1));
                            String appDirectory = "";
                            String fileName = "";
                            // Only video paths containing "Filter_" or "Reverse_" get a target
                            // folder and a new unique .mp4 name. Any other path leaves both empty,
                            // and the copy is skipped.
                            if ("video".equals(mediaType)) {
                                if (path.contains("Filter_")) {
                                    appDirectory = FileUtils.getAppDirectory(editActivity, BusinessCardApplication.filterVideoFolder);
                                    fileName = FileUtils.generateUniqueName("filter_video") + ".mp4";
                                } else if (path.contains("Reverse_")) {
                                    appDirectory = FileUtils.getAppDirectory(editActivity, BusinessCardApplication.reverseVideoFolder);
                                    fileName = FileUtils.generateUniqueName("reverse_video") + ".mp4";
                                }
                            }
                            if (!appDirectory.isEmpty() && !fileName.isEmpty()) {
                                File file = new File(appDirectory + File.separator + fileName);
                                file.toString();
                                // Copies only when the generated file doesn't exist yet, so an
                                // existing file is never overwritten.
                                if (!file.exists()) {
                                    PermissionHelper.copyStream(fileInputStream, new FileOutputStream(file));
                                }
                                if (editActivity.templateJson != null) {
                                    if (mediaType.equals("video")) {
                                        if (editActivity.templateJson.getBackgroundJson() != null) {
                                            BackgroundJson backgroundJson = editActivity.templateJson.getBackgroundJson();
                                            String absolutePath2 = file.getAbsolutePath();
                                            if (absolutePath2 != null && !absolutePath2.startsWith("file://")) {
                                                absolutePath2 = "file://" + absolutePath2;
                                            }
                                            backgroundJson.setBackgroundImage(absolutePath2);
                                        }
                                    } else if (mediaType.equals("audio")) {
                                        if (editActivity.templateJson.getAudioJson() != null) {
                                            AudioJson audioJson = editActivity.templateJson.getAudioJson();
                                            String absolutePath = file.getAbsolutePath();
                                            if (absolutePath != null && !absolutePath.startsWith("file://")) {
                                                absolutePath = "file://" + absolutePath;
                                            }
                                            audioJson.setAudio_url(absolutePath);
                                        }
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An I/O failure is printed, and the scan still goes on to the next
                            // path.
                            e.printStackTrace();
                            e.getMessage();
                        }
                    } else {
                        Objects.toString(uri);
                    }
                }
                scanNext();
                return;
            default:
                // Every result, including a null uri, is passed to the listener before the next
                // path is scanned.
                ImagePickListener imagePickListener = (ImagePickListener) this.target;
                if (imagePickListener != null) {
                    imagePickListener.onImageSelected(uri);
                }
                scanNext();
                return;
        }
    }

    public final void scanNext() {
        String[] mimeTypes = this.mimeTypes;
        String[] paths = this.paths;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // With no scanner, the activity is told the scan finished, and nothing is scanned.
                if (this.scanner == null) {
                    int level = AbstractHelper.logLevel;
                    ActionRouter actionRouter = (ActionRouter) target;
                    if (actionRouter != null) {
                        ((EditActivity) actionRouter.target).onMediaScanFinished();
                        return;
                    }
                    return;
                } else if (this.scanner.isConnected()) {
                    int index = this.scanIndex;
                    // When all paths are done, this disconnects, clears the scanner and reports
                    // finished. Otherwise it scans the current path with its mime type, or null,
                    // and advances the index.
                    if (index >= paths.length) {
                        this.scanner.disconnect();
                        this.scanner = null;
                        ActionRouter actionRouter2 = (ActionRouter) target;
                        if (actionRouter2 != null) {
                            ((EditActivity) actionRouter2.target).onMediaScanFinished();
                            return;
                        }
                        return;
                    }
                    this.scanner.scanFile(paths[index], mimeTypes != null ? mimeTypes[index] : null);
                    this.scanIndex++;
                    return;
                } else {
                    // The scanner has lost its connection, so it is dropped and the activity is
                    // told the scan finished.
                    int level = AbstractHelper.logLevel;
                    this.scanner = null;
                    ActionRouter actionRouter3 = (ActionRouter) target;
                    if (actionRouter3 != null) {
                        ((EditActivity) actionRouter3.target).onMediaScanFinished();
                        return;
                    }
                    return;
                }
            default:
                // The image-pick path mirrors the editor path, but calls onStart when there is no
                // usable scanner and onCancel2 once every path is scanned.
                if (this.scanner == null) {
                    int level = AbstractHelper.logLevel;
                    ImagePickListener imagePickListener = (ImagePickListener) target;
                    if (imagePickListener != null) {
                        imagePickListener.onStart();
                        return;
                    }
                    return;
                } else if (this.scanner.isConnected()) {
                    int index = this.scanIndex;
                    if (index >= paths.length) {
                        this.scanner.disconnect();
                        this.scanner = null;
                        ImagePickListener imagePickListener2 = (ImagePickListener) target;
                        if (imagePickListener2 != null) {
                            imagePickListener2.onCancel2();
                            return;
                        }
                        return;
                    }
                    this.scanner.scanFile(paths[index], mimeTypes != null ? mimeTypes[index] : null);
                    this.scanIndex++;
                    return;
                } else {
                    int level = AbstractHelper.logLevel;
                    this.scanner = null;
                    ImagePickListener imagePickListener3 = (ImagePickListener) target;
                    if (imagePickListener3 != null) {
                        imagePickListener3.onStart();
                        return;
                    }
                    return;
                }
        }
    }
}
