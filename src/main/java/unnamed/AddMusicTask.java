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
     * Fixed at construction. Every callback switches on this value and casts target to the
     * matching class, so a mismatched pair throws ClassCastException.
     */
    public final int taskType;
    public final Object target;

    /**
     * obj must be the object that i10 selects: AudioTrimDialog for 0, RecordTrimFragment for 1,
     * ObCShapeMainActivity for 2, and VideoCropActivity for any other value.
     */
    public AddMusicTask(Object obj, int i10) {
        super();
        this.taskType = i10;
        this.target = obj;
    }

    /**
     * Runs off the main thread. Types 0 and 1 return the output path, and type 0 returns "" when
     * the dialog is gone. Type 2 returns a content URI string on API 29+ or a file path below it,
     * and null when nothing was saved. All other types return null.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        // Default extension. The M4A case leaves it unchanged, and record mode in case 1 ignores
        // it and always writes ".amr".
        String str4 = ".m4a";
        String savedPath = null;
        Object obj = this.target;
        switch (this.taskType) {
            case 0: {
                Void[] voidArr = (Void[]) objArr;
                AudioTrimDialog audioTrimDialog = (AudioTrimDialog) obj;
                String str;
                if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                    // A null format is stored back as MP3, so later reads of the config see the
                    // same choice this save used.
                    if (AppConfig.getInstance().format == null) {
                        AppConfig.getInstance().format = AudioFormat.MP3;
                    }
                    // Any format not listed here falls to ".mp3".
                    switch (AppConfig.getInstance().format) {
                        case AAC:
                            str4 = ".aac";
                            break;
                        case AMR:
                            str4 = ".amr";
                            break;
                        case M4A:
                            break;
                        case OGG:
                            str4 = ".ogg";
                            break;
                        case WAV:
                            str4 = ".wav";
                            break;
                        default:
                            str4 = ".mp3";
                            break;
                    }
                    // The WAV branch below always writes through writeFile. It never takes the API
                    // 29 stream path.
                    if (!str4.equals(".wav")) {
                        DebugLog.log();
                        str = AudioTrimDialog.createOutputFile(audioTrimDialog, audioTrimDialog.filePath, str4);
                        DebugLog.log();
                        // Both handles go pixels to seconds to frames. The frame values become
                        // the start and the length (end minus start) passed to the writer.
                        double pixelsToSeconds4 = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.startPosition);
                        double secondsToPixels2 = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.endPosition);
                        int secondsToPixels3 = audioTrimDialog.waveformView.secondsToFrames(pixelsToSeconds4);
                        int secondsToPixels6 = audioTrimDialog.waveformView.secondsToFrames(secondsToPixels2);
                        // Length of the selection in seconds, rounded.
                        audioTrimDialog.pendingCount = (int) (((secondsToPixels2 - pixelsToSeconds4) + 0.5d) / 1.0d);
                        File file3 = new File(str);
                        try {
                            // On API 29+ this checks outputFile, not file3. The output must lie
                            // under the external storage root for the content-resolver path to be
                            // used.
                            if (Build.VERSION.SDK_INT >= 29) {
                                String absolutePath = audioTrimDialog.outputFile.getAbsolutePath();
                                boolean onExternalStorage = absolutePath != null && !absolutePath.isEmpty()
                                        && absolutePath.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
                                if (onExternalStorage && AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                    if (audioTrimDialog.fileUri != null) {
                                        // When a fileUri exists, the source audio is read through
                                        // the content resolver instead of filePath.
                                        audioTrimDialog.soundFile.writeFromStream(file3, new FileInputStream(audioTrimDialog.activity.getContentResolver().openFileDescriptor(audioTrimDialog.fileUri, "r").getFileDescriptor()), secondsToPixels3, secondsToPixels6 - secondsToPixels3);
                                        return str;
                                    }
                                    if (file3.exists()) {
                                        file3.delete();
                                    }
                                    return "";
                                }
                            }
                            // Reached below API 29, or when the output is not under external
                            // storage, or when the dialog is no longer alive.
                            audioTrimDialog.soundFile.writeFile(file3, secondsToPixels3, secondsToPixels6 - secondsToPixels3);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                AudioTrimDialog.showSnackbar(audioTrimDialog, audioTrimDialog.getString(R.string.obaudiopicker_err_save_audio));
                            }
                            if (file3.exists()) {
                                file3.delete();
                            }
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                            str = "";
                        }
                    } else {
                        str = AudioTrimDialog.createOutputFile(audioTrimDialog, audioTrimDialog.filePath, ".wav");
                        double pixelsToSeconds4 = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.startPosition);
                        double secondsToPixels2 = audioTrimDialog.waveformView.pixelsToSeconds(audioTrimDialog.endPosition);
                        int secondsToPixels3 = audioTrimDialog.waveformView.secondsToFrames(pixelsToSeconds4);
                        int secondsToPixels6 = audioTrimDialog.waveformView.secondsToFrames(secondsToPixels2);
                        audioTrimDialog.pendingCount = (int) (((secondsToPixels2 - pixelsToSeconds4) + 0.5d) / 1.0d);
                        File file3 = new File(str);
                        try {
                            audioTrimDialog.soundFile.writeFile(file3, secondsToPixels3, secondsToPixels6 - secondsToPixels3);
                        } catch (Throwable th) {
                            str = "";
                            AudioTrimDialog.showSnackbar(audioTrimDialog, audioTrimDialog.getString(R.string.obaudiopicker_err_save_audio));
                            if (file3.exists()) {
                                file3.delete();
                            }
                            th.printStackTrace();
                        }
                    }
                } else {
                    // The empty string makes onPostExecute take its failure branch.
                    str = "";
                }
                return str;
            }
            case 1: {
                Void[] voidArr = (Void[]) objArr;
                RecordTrimFragment recordTrimFragment = (RecordTrimFragment) obj;
                String str2;
                // Record mode always produces AMR, whatever format is configured.
                if (recordTrimFragment.isRecordMode) {
                    DebugLog.log();
                    str2 = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, ".amr");
                    double pixelsToSeconds6 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                    double pixelsToSeconds7 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                    int secondsToPixels7 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds6);
                    int secondsToPixels8 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds7);
                    // Same rounding as case 0. A zero here makes onPostExecute show the "0 sec"
                    // toast instead of calling back.
                    recordTrimFragment.pendingOffset = (int) (((pixelsToSeconds7 - pixelsToSeconds6) + 0.5d) / 1.0d);
                    File file4 = new File(str2);
                    try {
                        recordTrimFragment.pendingTask.exportTrimmed(file4, secondsToPixels7, secondsToPixels8 - secondsToPixels7);
                    } catch (Exception e10) {
                        str2 = "";
                        if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                            RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            if (file4.exists()) {
                                file4.delete();
                            }
                            StringWriter stringWriter2 = new StringWriter();
                            e10.printStackTrace(new PrintWriter(stringWriter2));
                        }
                    }
                } else {
                    if (AppConfig.getInstance().format == null) {
                        AppConfig.getInstance().format = AudioFormat.MP3;
                    }
                    switch (AppConfig.getInstance().format) {
                        case AAC:
                            str4 = ".aac";
                            break;
                        case AMR:
                            str4 = ".amr";
                            break;
                        case M4A:
                            break;
                        case OGG:
                            str4 = ".ogg";
                            break;
                        case WAV:
                            str4 = ".wav";
                            break;
                        default:
                            str4 = ".mp3";
                            break;
                    }
                    if (!str4.equals(".wav")) {
                        DebugLog.log();
                        str2 = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, str4);
                        double pixelsToSeconds10 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                        double pixelsToSeconds11 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                        int secondsToPixels11 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds10);
                        int secondsToPixels12 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds11);
                        recordTrimFragment.pendingOffset = (int) (((pixelsToSeconds11 - pixelsToSeconds10) + 0.5d) / 1.0d);
                        File file6 = new File(str2);
                        try {
                            recordTrimFragment.pendingTask.exportTrimmed(file6, secondsToPixels11, secondsToPixels12 - secondsToPixels11);
                        } catch (Exception e11) {
                            str2 = "";
                            if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                                RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                                if (file6.exists()) {
                                    file6.delete();
                                }
                                StringWriter stringWriter3 = new StringWriter();
                                e11.printStackTrace(new PrintWriter(stringWriter3));
                            }
                        }
                    } else {
                        str2 = RecordTrimFragment.generateOutputPath(recordTrimFragment, recordTrimFragment.title, ".wav");
                        double pixelsToSeconds8 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.startPos);
                        double pixelsToSeconds9 = recordTrimFragment.waveformView.pixelsToSeconds(recordTrimFragment.endPos);
                        int secondsToPixels9 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds8);
                        int secondsToPixels10 = recordTrimFragment.waveformView.secondsToFrames(pixelsToSeconds9);
                        recordTrimFragment.pendingOffset = (int) (((pixelsToSeconds9 - pixelsToSeconds8) + 0.5d) / 1.0d);
                        File file5 = new File(str2);
                        try {
                            recordTrimFragment.pendingTask.exportTrimmed(file5, secondsToPixels9, secondsToPixels10 - secondsToPixels9);
                        } catch (Throwable th2) {
                            str2 = "";
                            if (AppUtils.isAlive(recordTrimFragment.activity)) {
                                RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            }
                            if (file5.exists()) {
                                file5.delete();
                            }
                            th2.printStackTrace();
                        }
                    }
                }
                return str2;
            }
            case 2: {
                // Only the first Bitmap is saved. Executing with no arguments throws
                // ArrayIndexOutOfBoundsException.
                Bitmap[] bitmapArr = (Bitmap[]) objArr;
                Locale locale = Locale.getDefault();
                // Names resolve only to the second. On the file-path branches, an existing file
                // with the same name is deleted and overwritten.
                String fileName = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
                String str5 = AppState.getInstance().folderName;
                // target must be the ObCShapeMainActivity. It supplies the ContentResolver and the
                // scan context.
                Context context = (ObCShapeMainActivity) obj;
                // A non-empty folderName saves into that folder. A null or empty one uses
                // AppState.defaultSavePath.
                if (str5 != null && !AppState.getInstance().folderName.isEmpty()) {
                    Bitmap bitmap2 = bitmapArr[0];
                    String str6 = AppState.getInstance().folderName;
                    int requestCode = ObCShapeMainActivity.requestCode;
                    context.getClass();
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    String storagePath = StorageUtils.STORAGE_PATH;
                    if (Build.VERSION.SDK_INT >= 29) {
                        String str7 = File.separator;
                        // Only the last path segment is kept as the Pictures subfolder. For
                        // example, "a/b/Shapes" becomes "Shapes". A trailing separator such as
                        // "Shapes/" leaves nothing after the separator, so the string is kept
                        // whole.
                        if (str6.contains(str7)) {
                            int i10 = str6.lastIndexOf(str7) + 1;
                            if (str6.length() - i10 > 0) {
                                str6 = str6.substring(i10);
                            }
                        }
                        ContentValues contentValues2 = new ContentValues();
                        // These keys are MediaStore column names. relative_path places the file
                        // under Pictures/<folder>.
                        contentValues2.put("_display_name", fileName + ".png");
                        contentValues2.put("relative_path",
                                StringUtils.concat(new StringBuilder(), Environment.DIRECTORY_PICTURES, str7, str6));
                        contentValues2.put("mime_type", "image/png");
                        // getByteCount is the in-memory pixel size, not the PNG length. A
                        // 1000×1000 ARGB_8888 bitmap gives 4,000,000.
                        contentValues2.put("_size", Integer.valueOf(bitmap2.getByteCount()));
                        contentValues2.put("width", Integer.valueOf(bitmap2.getWidth()));
                        contentValues2.put("height", Integer.valueOf(bitmap2.getHeight()));
                        // With is_pending set to 1, the entry stays hidden from other apps until
                        // the write below finishes.
                        contentValues2.put("is_pending", Integer.valueOf(1));
                        ContentResolver contentResolver2 = context.getContentResolver();
                        // "external_primary" is the primary external MediaStore volume name.
                        Uri contentUri2 = MediaStore.Images.Media.getContentUri("external_primary");
                        Uri insert;
                        if (contentResolver2 != null && contentUri2 != null) {
                            insert = contentResolver2.insert(contentUri2, contentValues2);
                            if (insert != null) {
                                try {
                                    OutputStream openOutputStream2 = contentResolver2.openOutputStream(insert);
                                    if (openOutputStream2 != null) {
                                        // PNG is lossless, so the quality argument 100 has no
                                        // effect.
                                        bitmap2.compress(compressFormat, 100, openOutputStream2);
                                        openOutputStream2.flush();
                                        openOutputStream2.close();
                                    }
                                } catch (IOException e13) {
                                    e13.printStackTrace();
                                    e13.getMessage();
                                    contentResolver2.delete(insert, null, null);
                                    return null;
                                }
                                // Cleared so the update changes only is_pending. Setting it to 0
                                // publishes the entry.
                                contentValues2.clear();
                                contentValues2.put("is_pending", Integer.valueOf(0));
                                contentResolver2.update(insert, contentValues2, null, null);
                                insert.toString();
                            }
                        } else {
                            insert = null;
                        }
                        if (insert != null) {
                            // On API 29+ the result is a content URI string, not a file path.
                            // Readers of "crop_result" get one of the two forms depending on the
                            // API level.
                            savedPath = insert.toString();
                        }
                    } else {
                        StringBuilder sb7 = new StringBuilder();
                        // Below API 29 the full folderName is appended to STORAGE_PATH; it is not
                        // trimmed to its last segment.
                        String folderPath = StringUtils.concat(new StringBuilder(), StorageUtils.STORAGE_PATH, "/", str6);
                        File file8 = new File(folderPath);
                        if (!file8.exists()) {
                            file8.getName();
                            file8.mkdirs();
                        }
                        String sb8 = StringUtils.concat(sb7.append(file8.getAbsolutePath()), File.separator, fileName, ".png");
                        File file2 = new File(sb8);
                        if (file2.exists()) {
                            file2.exists();
                            file2.delete();
                        }
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            bitmap2.compress(compressFormat, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            file2.getAbsolutePath();
                            // The media scan makes the new PNG visible to gallery apps.
                            MediaScannerConnection.scanFile(context, new String[]{file2.getAbsolutePath()}, null,
                                    new ScanListener(2));
                            // Set only after the write and close succeed. Any throwable leaves
                            // savedPath null.
                            savedPath = file2.getAbsolutePath();
                        } catch (Throwable th3) {
                            th3.printStackTrace();
                            th3.getMessage();
                        }
                    }
                } else {
                    Bitmap bitmap = bitmapArr[0];
                    int requestCode = ObCShapeMainActivity.requestCode;
                    context.getClass();
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    String storagePath = StorageUtils.STORAGE_PATH;
                    StringBuilder sb3 = new StringBuilder();
                    AppState.getInstance().getClass();
                    // Fallback folder used when no folderName is configured.
                    String defaultPath = AppState.defaultSavePath;
                    File file7 = new File(defaultPath);
                    if (!file7.exists()) {
                        file7.getName();
                        file7.mkdirs();
                    }
                    String sb4 = StringUtils.concat(sb3.append(file7.getAbsolutePath()), File.separator, fileName, ".png");
                    File file2 = new File(sb4);
                    if (file2.exists()) {
                        file2.exists();
                        file2.delete();
                        file2.exists();
                    } else {
                        file2.toString();
                    }
                    try {
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                        bitmap.compress(compressFormat, 100, fileOutputStream2);
                        fileOutputStream2.flush();
                        fileOutputStream2.close();
                        file2.getAbsolutePath();
                        Uri uri = Uri.fromFile(file2);
                        // Broadcasting MEDIA_SCANNER_SCAN_FILE with the file URI asks the scanner
                        // to index this one file.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        savedPath = file2.getAbsolutePath();
                    } catch (Throwable th4) {
                        th4.printStackTrace();
                        th4.getMessage();
                    }
                }
                return savedPath;
            }
            // The video crop type does no background work here. Its result is always null, and
            // onPostExecute does not read it.
            default: {
                String[] strArr = (String[]) objArr;
                return null;
            }
        }
    }

    @Override
    public void onCancelled() {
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
     * Runs on the main thread with doInBackground's result.
     */
    @Override
    public final void onPostExecute(Object obj) {
        Object obj2 = this.target;
        switch (this.taskType) {
            case 0: {
                String str = (String) obj;
                super.onPostExecute(str);
                AudioTrimDialog audioTrimDialog = (AudioTrimDialog) obj2;
                // If the dialog was closed or detached while saving, nothing is shown and no
                // callback fires.
                if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                    Dialog dialog = audioTrimDialog.savingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        audioTrimDialog.savingDialog.dismiss();
                    }
                    // Any non-empty path counts as a save.
                    if (str != null && str.length() > 0) {
                        // Without a listener, the saving dialog is dismissed and nothing else
                        // happens.
                        if (audioTrimDialog.listener != null) {
                            // A zero-second result shows a toast and keeps the trim dialog open.
                            if (audioTrimDialog.pendingCount == 0) {
                                Toast.makeText(audioTrimDialog.activity, R.string.obaudiopicker_err_audio_0_sec, 1).show();
                                return;
                            }
                            AppConfig.getInstance().getClass();
                            ActivityHelper.scanFile(str);
                            audioTrimDialog.listener.onItemChosen(audioTrimDialog.pendingCount, str, audioTrimDialog.title);
                            if (AppUtils.isAlive(audioTrimDialog.activity) && audioTrimDialog.isAdded()) {
                                // dismissAllowingStateLoss avoids the IllegalStateException a
                                // plain dismiss throws after the state has been saved.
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
                String str = (String) obj;
                super.onPostExecute(str);
                RecordTrimFragment recordTrimFragment = (RecordTrimFragment) obj2;
                if (AppUtils.isAlive(recordTrimFragment.activity) && recordTrimFragment.isAdded()) {
                    Dialog dialog2 = recordTrimFragment.savingDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        recordTrimFragment.savingDialog.dismiss();
                    }
                    // A null or empty path is reported through deliverResult as a save error.
                    if (str == null || str.length() <= 0) {
                        if (AppUtils.isAlive(recordTrimFragment.activity)) {
                            RecordTrimFragment.deliverResult(recordTrimFragment, recordTrimFragment.getString(R.string.obaudiopicker_err_save_audio));
                            return;
                        }
                        return;
                    }
                    DebugLog.log();
                    if (recordTrimFragment.callback != null) {
                        // A rounded length of zero skips the callback and leaves the fragment open
                        // with a toast.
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
            case 2: {
                String str = (String) obj;
                super.onPostExecute(str);
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) obj2;
                // Both source bitmaps are recycled before finishing, so nothing may use them after
                // this point.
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
                // The extra holds the content URI string, the file path, or null when saving
                // failed. The result code is still RESULT_OK (-1).
                intent.putExtra("crop_result", str);
                obCShapeMainActivity.setResult(-1, intent);
                obCShapeMainActivity.finish();
                return;
            }
            default: {
                super.onPostExecute((String) obj);
                int requestCode = VideoCropActivity.requestCode;
                VideoCropActivity videoCropActivity = (VideoCropActivity) obj2;
                videoCropActivity.hideProgress();
                Intent intent2 = new Intent();
                // Returns cropScreen to the caller with RESULT_OK (-1).
                intent2.putExtra("crop_screen", videoCropActivity.cropScreen);
                videoCropActivity.setResult(-1, intent2);
                videoCropActivity.finish();
                return;
            }
        }
    }

    /**
     * Shows progress before the background work starts. For types 0 and 1, savingDialog must
     * already exist, or show() throws NullPointerException.
     */
    @Override
    public final void onPreExecute() {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                super.onPreExecute();
                ((AudioTrimDialog) obj).savingDialog.show();
                return;
            case 1:
                super.onPreExecute();
                ((RecordTrimFragment) obj).savingDialog.show();
                return;
            case 2: {
                super.onPreExecute();
                int requestCode = ObCShapeMainActivity.requestCode;
                ((ObCShapeMainActivity) obj).showProgressDialog(R.string.ob_cs_please_wait);
                return;
            }
            default:
                super.onPreExecute();
                VideoCropActivity.showProgress((VideoCropActivity) obj, 100);
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        // The casts follow taskType. Types 0 and 1 expect Integer progress values.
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
