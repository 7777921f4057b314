/*
 * Runs one of four background save jobs on an AsyncTask, chosen by taskType. Types 0 and 1 cut the
 * selected range of a loaded sound into a new audio file. Type 2 writes a cropped bitmap as a PNG,
 * and any other type does no background work. onPreExecute shows the target's progress UI,
 * doInBackground produces a path or content-URI string (empty or null on failure), and
 * onPostExecute hides the progress UI and hands that string back through a listener or an activity
 * result. The trim branches write pendingCount or pendingOffset on the worker thread and
 * onPostExecute reads it afterwards, so the callbacks must run in AsyncTask's normal pre,
 * background, post order.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.videcrop.VideoCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.invitationcardmaker.videomaker.R;

/**
 * Background task shared by the audio trim dialog (0), the record trim fragment (1),
 * the shape crop screen (2) and the video crop screen (other values); {@link #taskType}
 * selects which one {@link #target} is.
 */
public final class AddMusicTask extends AsyncTask {
    /**
     * Read by every callback to pick a branch. Only 0, 1 and 2 have their own branches; every
     * other value takes the default branches.
     */
    public final int taskType;
    /**
     * Cast to a concrete type inside each callback, so an object that does not match taskType
     * fails with a ClassCastException at the first cast.
     */
    public final Object target;

    /**
     * target must be the object that taskType selects: AudioTrimDialog for 0, RecordTrimFragment for 1,
     * ObCShapeMainActivity for 2, and VideoCropActivity for any other value.
     */
    public AddMusicTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * The argument array must be Void[] for types 0 and 1, Bitmap[] for type 2 (only element 0 is
     * saved), and String[] otherwise. Types 0 and 1 return a file path, or "" on failure. Type 2
     * returns a content URI string, a file path, or null. The default branch returns null.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        // Starts as ".m4a" because the M4A case below breaks without assigning, so that format
        // keeps this initial value.
        String extension = ".m4a";
        // Only the type 2 branch assigns this; it stays null when that save fails.
        String savedPath = null;
        Object target = this.target;
        switch (this.taskType) {
            case 0: {
                Void[] voidArr = (Void[]) objArr;
                AudioTrimDialog audioTrimDialog = (AudioTrimDialog) target;
                String outputPath;
                // If the host activity is gone or the dialog is detached, nothing is written and
                // "" is returned.
                if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                    // A missing format is stored back into the shared config as MP3, so later
                    // reads see MP3 as well.
                    if (AppConfig.getInstance().format == null) {
                        AppConfig.getInstance().format = AudioFormat.MP3;
                    }
                    // Maps the configured format to a file extension. MP3 and any other value not
                    // listed fall to the default and get ".mp3".
                    switch (AppConfig.getInstance().format) {
                        case AAC:
                            extension = ".aac";
                            break;
                        case AMR:
                            extension = ".amr";
                            break;
                        case M4A:
                            break;
                        case OGG:
                            extension = ".ogg";
                            break;
                        case WAV:
                            extension = ".wav";
                            break;
                        default:
                            extension = ".mp3";
                            break;
                    }
                    // WAV uses the separate branch below, which always calls writeFile and catches
                    // Throwable instead of Exception.
                    if (!extension.equals(".wav")) {
                        DebugLog.log();
                        // The new file's path comes from the source file path and the chosen
                        // extension.
                        outputPath = AudioTrimDialog.createOutputFile(audioTrimDialog, audioTrimDialog.filePath, extension);
                        DebugLog.log();
                        // Both handles go pixels to seconds to frames. The frame values become
                        // the start and the length (end minus start) passed to the writer.
                        double startSeconds = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.startPosition);
                        double endSeconds = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.endPosition);
                        int startFrame = audioTrimDialog.waveformView.secondsToFrames(startSeconds);
                        int endFrame = audioTrimDialog.waveformView.secondsToFrames(endSeconds);
                        // Length of the selection in seconds, rounded.
                        audioTrimDialog.pendingCount = (int) (((endSeconds - startSeconds) + 0.5d) / 1.0d);
                        File trimmedFile = new File(outputPath);
                        try {
                            // On API 29+ this checks outputFile, not trimmedFile. The output must lie
                            // under the external storage root for the content-resolver path to be
                            // used.
                            if (Build.VERSION.SDK_INT >= 29) {
                                String absolutePath = audioTrimDialog.outputFile.getAbsolutePath();
                                boolean onExternalStorage = absolutePath != null && !absolutePath.isEmpty()
                                        && absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
                                // When this test fails on API 29+, execution falls through to the
                                // plain writeFile call below.
                                if (onExternalStorage && AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                    if (audioTrimDialog.fileUri != null) {
                                        // Reads the source through a file descriptor opened by the
                                        // content resolver instead of by path. It returns at once,
                                        // so the catch block's cleanup runs only if this write
                                        // throws.
                                        audioTrimDialog.soundFile.writeFromStream(trimmedFile, new FileInputStream(audioTrimDialog.activity.getContentResolver().openFileDescriptor(audioTrimDialog.fileUri, "r").getFileDescriptor()), startFrame, endFrame - startFrame);
                                        return outputPath;
                                    }
                                    // With no source URI there is nothing to read from, so any
                                    // partial output is removed. The empty result tells
                                    // onPostExecute that the save failed.
                                    if (trimmedFile.exists()) {
                                        trimmedFile.delete();
                                    }
                                    return "";
                                }
                            }
                            // Used below API 29, or when the output does not lie under external
                            // storage.
                            audioTrimDialog.soundFile.writeFile(trimmedFile, startFrame, endFrame - startFrame);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The error snackbar is shown only while the dialog is still attached.
                            // The partial file is deleted in every case.
                            if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                AudioTrimDialog.showSnackbar(audioTrimDialog, audioTrimDialog.getString(R.string.obaudiopicker_err_save_audio));
                            }
                            if (trimmedFile.exists()) {
                                trimmedFile.delete();
                            }
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                            // An empty result makes onPostExecute show the save-error snackbar
                            // too, if the activity is still alive.
                            outputPath = "";
                        }
                    } else {
                        // WAV output: same frame calculation, written with writeFile on every API
                        // level.
                        outputPath = AudioTrimDialog.createOutputFile(audioTrimDialog, audioTrimDialog.filePath, ".wav");
                        double startSeconds = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.startPosition);
                        double endSeconds = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.endPosition);
                        int startFrame = audioTrimDialog.waveformView.secondsToFrames(startSeconds);
                        int endFrame = audioTrimDialog.waveformView.secondsToFrames(endSeconds);
                        audioTrimDialog.pendingCount = (int) (((endSeconds - startSeconds) + 0.5d) / 1.0d);
                        File trimmedFile = new File(outputPath);
                        try {
                            audioTrimDialog.soundFile.writeFile(trimmedFile, startFrame, endFrame - startFrame);
                        } catch (Throwable th) {
                            outputPath = "";
                            AudioTrimDialog.showSnackbar(audioTrimDialog, audioTrimDialog.getString(R.string.obaudiopicker_err_save_audio));
                            if (trimmedFile.exists()) {
                                trimmedFile.delete();
                            }
                            th.printStackTrace();
                        }
                    }
                } else {
                    // Detached dialog: no file is produced and the empty result is passed on.
                    outputPath = "";
                }
                return outputPath;
            }
            case 1: {
                Void[] voidArr = (Void[]) objArr;
                RecordTrimFragment recordTrimFragment = (RecordTrimFragment) target;
                String outputPath;
                // Record mode always produces ".amr", whatever format is configured.
                if (recordTrimFragment.isRecordMode) {
                    DebugLog.log();
                    outputPath = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, ".amr");
                    double startSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                    double endSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                    int startFrame = recordTrimFragment.waveformView.secondsToFrames(startSeconds);
                    int endFrame = recordTrimFragment.waveformView.secondsToFrames(endSeconds);
                    // Same rounding as pendingCount in type 0. onPostExecute skips the callback
                    // when this is 0.
                    recordTrimFragment.pendingOffset = (int) (((endSeconds - startSeconds) + 0.5d) / 1.0d);
                    File trimmedFile = new File(outputPath);
                    try {
                        // Every type 1 branch writes through pendingTask.exportTrimmed rather than
                        // a sound file's writeFile.
                        recordTrimFragment.pendingTask.exportTrimmed(trimmedFile, startFrame, endFrame - startFrame);
                    } catch (Exception e) {
                        outputPath = "";
                        // The error is delivered and the partial file deleted only while the
                        // fragment is attached. A detached fragment can leave the partial file
                        // behind, although the result is still "".
                        if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                            RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            if (trimmedFile.exists()) {
                                trimmedFile.delete();
                            }
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                        }
                    }
                } else {
                    // Picks the format the same way as type 0, and also persists MP3 when none is
                    // set.
                    if (AppConfig.getInstance().format == null) {
                        AppConfig.getInstance().format = AudioFormat.MP3;
                    }
                    switch (AppConfig.getInstance().format) {
                        case AAC:
                            extension = ".aac";
                            break;
                        case AMR:
                            extension = ".amr";
                            break;
                        case M4A:
                            break;
                        case OGG:
                            extension = ".ogg";
                            break;
                        case WAV:
                            extension = ".wav";
                            break;
                        default:
                            extension = ".mp3";
                            break;
                    }
                    // Non-WAV formats take this branch. Its error handling needs both a live
                    // activity and an attached fragment.
                    if (!extension.equals(".wav")) {
                        DebugLog.log();
                        outputPath = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, extension);
                        double startSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                        double endSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                        int startFrame = recordTrimFragment.waveformView.secondsToFrames(startSeconds);
                        int endFrame = recordTrimFragment.waveformView.secondsToFrames(endSeconds);
                        recordTrimFragment.pendingOffset = (int) (((endSeconds - startSeconds) + 0.5d) / 1.0d);
                        File trimmedFile = new File(outputPath);
                        try {
                            recordTrimFragment.pendingTask.exportTrimmed(trimmedFile, startFrame, endFrame - startFrame);
                        } catch (Exception e) {
                            outputPath = "";
                            if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                                RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                                if (trimmedFile.exists()) {
                                    trimmedFile.delete();
                                }
                                StringWriter stringWriter = new StringWriter();
                                e.printStackTrace(new PrintWriter(stringWriter));
                            }
                        }
                    } else {
                        outputPath = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, ".wav");
                        double startSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                        double endSeconds = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                        int startFrame = recordTrimFragment.waveformView.secondsToFrames(startSeconds);
                        int endFrame = recordTrimFragment.waveformView.secondsToFrames(endSeconds);
                        recordTrimFragment.pendingOffset = (int) (((endSeconds - startSeconds) + 0.5d) / 1.0d);
                        File trimmedFile = new File(outputPath);
                        try {
                            recordTrimFragment.pendingTask.exportTrimmed(trimmedFile, startFrame, endFrame - startFrame);
                        } catch (Throwable th) {
                            outputPath = "";
                            // This check needs only a live activity, not an attached fragment.
                            // Unlike the branches above, the partial file is deleted whether or
                            // not the check passes.
                            if (AppUtils.isAlive(recordTrimFragment.activity)) {
                                RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            }
                            if (trimmedFile.exists()) {
                                trimmedFile.delete();
                            }
                            th.printStackTrace();
                        }
                    }
                }
                // The result is "" when any export failed, otherwise the generated path.
                return outputPath;
            }
            case 2: {
                // Element 0 is the bitmap to save as a PNG.
                Bitmap[] bitmapArr = (Bitmap[]) objArr;
                Locale locale = Locale.getDefault();
                // The name has one-second resolution. On the legacy file path, a second save
                // within the same second replaces the earlier file.
                String fileName = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
                String folderName = AppState.getInstance().folderName;
                Context context = (ObCShapeMainActivity) target;
                // A non-empty configured folder name selects a named subfolder. Otherwise the
                // image goes to AppState.defaultSavePath.
                if (folderName != null && !AppState.getInstance().folderName.isEmpty()) {
                    Bitmap bitmap = bitmapArr[0];
                    String subfolder = AppState.getInstance().folderName;
                    int requestCode = ObCShapeMainActivity.requestCode;
                    context.getClass();
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    String storagePath = StorageUtils.STORAGE_PATH;
                    // On API 29+ the image is stored through MediaStore instead of a direct file
                    // path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String separator = File.separator;
                        // Keeps only the last path segment, for example "a/b/Shapes" becomes
                        // "Shapes". With a trailing separator such as "a/", segmentStart equals
                        // the length, so the name is left unchanged.
                        if (subfolder.contains(separator)) {
                            int segmentStart = subfolder.lastIndexOf(separator) + 1;
                            if (subfolder.length() - segmentStart > 0) {
                                subfolder = subfolder.substring(segmentStart);
                            }
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName + ".png");
                        // Places the image under Pictures/<subfolder> on shared storage.
                        contentValues.put("relative_path",
                                StringUtils.concat(new StringBuilder(), Environment.DIRECTORY_PICTURES, separator, subfolder));
                        contentValues.put("mime_type", "image/png");
                        // getByteCount is the size of the decoded pixel buffer, not of the
                        // compressed PNG.
                        contentValues.put("_size", Integer.valueOf(bitmap.getByteCount()));
                        contentValues.put("width", Integer.valueOf(bitmap.getWidth()));
                        contentValues.put("height", Integer.valueOf(bitmap.getHeight()));
                        // is_pending = 1 keeps the new row hidden from other apps until it is
                        // cleared after the write.
                        contentValues.put("is_pending", Integer.valueOf(1));
                        ContentResolver contentResolver = context.getContentResolver();
                        // Inserts into the primary external volume's image collection.
                        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                        Uri insert;
                        if (contentResolver != null && contentUri != null) {
                            insert = contentResolver.insert(contentUri, contentValues);
                            if (insert != null) {
                                try {
                                    OutputStream outputStream = contentResolver.openOutputStream(insert);
                                    if (outputStream != null) {
                                        // PNG is lossless, so the quality value 100 has no effect
                                        // on the output.
                                        bitmap.compress(compressFormat, 100, outputStream);
                                        outputStream.flush();
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    contentResolver.delete(insert, null, null);
                                    return null;
                                }
                                // Clearing is_pending publishes the finished image.
                                contentValues.clear();
                                contentValues.put("is_pending", Integer.valueOf(0));
                                contentResolver.update(insert, contentValues, null, null);
                                insert.toString();
                            }
                        } else {
                            insert = null;
                        }
                        // On this path the result is the content URI string, not a file path.
                        if (insert != null) {
                            savedPath = insert.toString();
                        }
                    } else {
                        // Legacy storage: the image goes to STORAGE_PATH/<subfolder>, and the
                        // folder is created when missing.
                        StringBuilder pathBuilder = new StringBuilder();
                        String folderPath = StringUtils.concat(new StringBuilder(), StorageUtils.STORAGE_PATH, "/", subfolder);
                        File folder = new File(folderPath);
                        if (!folder.exists()) {
                            folder.getName();
                            folder.mkdirs();
                        }
                        String pngPath = StringUtils.concat(pathBuilder.append(folder.getAbsolutePath()), File.separator, fileName, ".png");
                        File pngFile = new File(pngPath);
                        // An existing file with the same timestamp name is deleted and written
                        // again.
                        if (pngFile.exists()) {
                            pngFile.exists();
                            pngFile.delete();
                        }
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(pngFile);
                            bitmap.compress(compressFormat, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            pngFile.getAbsolutePath();
                            // Registers the new file with the media scanner so gallery apps can
                            // see it.
                            MediaScannerConnection.scanFile(context, new String[]{pngFile.getAbsolutePath()}, null,
                                    new ScanListener(2));
                            savedPath = pngFile.getAbsolutePath();
                        } catch (Throwable th) {
                            th.printStackTrace();
                            th.getMessage();
                        }
                    }
                } else {
                    // No folder name is configured: the image is saved under
                    // AppState.defaultSavePath with the same timestamp naming.
                    Bitmap bitmap = bitmapArr[0];
                    int requestCode = ObCShapeMainActivity.requestCode;
                    context.getClass();
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    String storagePath = StorageUtils.STORAGE_PATH;
                    StringBuilder pathBuilder = new StringBuilder();
                    AppState.getInstance().getClass();
                    String defaultPath = AppState.defaultSavePath;
                    File folder = new File(defaultPath);
                    if (!folder.exists()) {
                        folder.getName();
                        folder.mkdirs();
                    }
                    String pngPath = StringUtils.concat(pathBuilder.append(folder.getAbsolutePath()), File.separator, fileName, ".png");
                    File pngFile = new File(pngPath);
                    if (pngFile.exists()) {
                        pngFile.exists();
                        pngFile.delete();
                        pngFile.exists();
                    } else {
                        pngFile.toString();
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(pngFile);
                        bitmap.compress(compressFormat, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        pngFile.getAbsolutePath();
                        Uri uri = Uri.fromFile(pngFile);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        savedPath = pngFile.getAbsolutePath();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        th.getMessage();
                    }
                }
                // Null when every save attempt failed. onPostExecute passes even null on as the
                // crop result.
                return savedPath;
            }
            // Types other than 0, 1 and 2 do no background work and return null.
            default: {
                String[] strArr = (String[]) objArr;
                return null;
            }
        }
    }

    @Override
    public void onCancelled() {
        // Both branches only call the base implementation.
        switch (this.taskType) {
            case 3:
                super.onCancelled();
                return;
            default:
                super.onCancelled();
                return;
        }
    }

    /**
     * Runs on the main thread with doInBackground's return value, cast to String in every branch.
     */
    @Override
    public final void onPostExecute(Object result) {
        Object target = this.target;
        switch (this.taskType) {
            case 0: {
                String str = (String) result;
                super.onPostExecute(str);
                AudioTrimDialog audioTrimDialog = (AudioTrimDialog) target;
                // When the dialog is detached or its activity is gone, nothing happens, not even
                // dismissing the saving dialog.
                if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                    Dialog dialog = audioTrimDialog.savingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        audioTrimDialog.savingDialog.dismiss();
                    }
                    if (str != null && str.length() > 0) {
                        if (audioTrimDialog.listener != null) {
                            // A zero-length selection shows a toast and keeps the dialog open,
                            // without scanning the file or notifying the listener.
                            if (audioTrimDialog.pendingCount == 0) {
                                Toast.makeText(audioTrimDialog.activity, R.string.obaudiopicker_err_audio_0_sec, 1).show();
                                return;
                            }
                            AppConfig.getInstance().getClass();
                            ActivityHelper.scanFile(str);
                            // Passes the rounded length in seconds, the output path and the title
                            // on, then closes the dialog if it is still attached.
                            audioTrimDialog.listener.onItemChosen(audioTrimDialog.pendingCount, str, audioTrimDialog.title);
                            if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                audioTrimDialog.dismissAllowingStateLoss();
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (AppUtils.isAlive(audioTrimDialog.activity)) {
                        AudioTrimDialog.showSnackbar(audioTrimDialog, audioTrimDialog.getString(R.string.obaudiopicker_err_save_audio));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 1: {
                String str = (String) result;
                super.onPostExecute(str);
                RecordTrimFragment recordTrimFragment = (RecordTrimFragment) target;
                if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                    Dialog dialog = recordTrimFragment.savingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        recordTrimFragment.savingDialog.dismiss();
                    }
                    // An empty or null path means the export failed.
                    if (str == null || str.length() <= 0) {
                        if (AppUtils.isAlive(recordTrimFragment.activity)) {
                            RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            return;
                        }
                        return;
                    }
                    DebugLog.log();
                    if (recordTrimFragment.callback != null) {
                        // Only a non-zero rounded length is delivered to the callback. Zero shows
                        // a toast and keeps the fragment open.
                        if (recordTrimFragment.pendingOffset != 0) {
                            AppConfig.getInstance().getClass();
                            recordTrimFragment.callback.onItemChosen(recordTrimFragment.pendingOffset, str, recordTrimFragment.fileTitle);
                            if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                                recordTrimFragment.dismissAllowingStateLoss();
                                return;
                            }
                            return;
                        }
                        if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                            Toast.makeText(recordTrimFragment.activity, R.string.obaudiopicker_err_audio_0_sec, 1).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Recycles both working bitmaps and clears Glide's memory before finishing. The saved
            // URI or path, which may be null, is returned under "crop_result".
            case 2: {
                String str = (String) result;
                super.onPostExecute(str);
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) target;
                if (obCShapeMainActivity.originalBitmap != null && !obCShapeMainActivity.originalBitmap.isRecycled()) {
                    obCShapeMainActivity.originalBitmap.recycle();
                }
                if (obCShapeMainActivity.shapeBitmap != null && !obCShapeMainActivity.shapeBitmap.isRecycled()) {
                    obCShapeMainActivity.shapeBitmap.recycle();
                }
                // Glide's memory cache and bitmap pool are emptied along with them.
                Glide.get(obCShapeMainActivity).clearMemory();
                obCShapeMainActivity.hideProgressDialog();
                int requestCode = ObCShapeMainActivity.requestCode;
                Intent intent = new Intent();
                intent.putExtra("crop_result", str);
                // -1 is Activity.RESULT_OK.
                obCShapeMainActivity.setResult(-1, intent);
                obCShapeMainActivity.finish();
                return;
            }
            // Video crop: hides the progress UI and returns cropScreen as the result under
            // "crop_screen".
            default: {
                super.onPostExecute((String) result);
                int requestCode = VideoCropActivity.requestCode;
                VideoCropActivity videoCropActivity = (VideoCropActivity) target;
                videoCropActivity.hideProgress();
                Intent intent = new Intent();
                intent.putExtra("crop_screen", videoCropActivity.cropScreen);
                videoCropActivity.setResult(-1, intent);
                videoCropActivity.finish();
                return;
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground and shows each target's progress UI.
     * onPostExecute hides it again.
     */
    @Override
    public final void onPreExecute() {
        Object target = this.target;
        switch (this.taskType) {
            case 0:
                super.onPreExecute();
                ((AudioTrimDialog) target).savingDialog.show();
                return;
            case 1:
                super.onPreExecute();
                ((RecordTrimFragment) target).savingDialog.show();
                return;
            case 2: {
                super.onPreExecute();
                int requestCode = ObCShapeMainActivity.requestCode;
                ((ObCShapeMainActivity) target).showProgressDialog(R.string.ob_cs_please_wait);
                return;
            }
            default:
                super.onPreExecute();
                // The progress UI is shown with a value of 100.
                VideoCropActivity.showProgress((VideoCropActivity) target, 100);
                return;
        }
    }

    /**
     * Every branch only delegates to the base class, which does nothing with the values.
     */
    @Override
    public void onProgressUpdate(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                super.onProgressUpdate((Integer[]) objArr);
                return;
            case 1:
                super.onProgressUpdate((Integer[]) objArr);
                return;
            default:
                super.onProgressUpdate(objArr);
                return;
        }
    }
}
