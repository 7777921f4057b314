/*
 * Runs one of three background jobs for an EditorFragment, chosen by mode for the whole task. Mode
 * 0 saves an overlay bitmap to a temp PNG and then resolves the editor's video to a local file.
 * Mode 1 finishes an export: it saves the template, publishes or copies the output and posts a
 * ready notification. Any other mode saves a bitmap to the gallery and also keeps a private copy.
 * For each mode, onPreExecute shows that job's progress UI, doInBackground does the file work off
 * the main thread and returns a path string, and onPostExecute uses that string on the main
 * thread. All state lives in fields of the shared fragment, which each phase reads and writes
 * directly.
 */
package unnamed;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;


import com.core.reminder.broadcastreceiver.NotificationReceiver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * Untyped AsyncTask, so params and result are plain Objects and every phase casts them by mode:
 * mode 0 and the default mode read Bitmap params, mode 1 casts them to String[], and every mode
 * returns a String.
 */
public final class AsyncLoader extends AsyncTask {
    /**
     * Fixed at construction and checked in every callback; 0 and 1 have their own branches and any
     * other value takes the default branch.
     */
    public final int mode;
    public final EditorFragment fragment;

    public AsyncLoader(EditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                EditorFragment next = this.fragment;
                String string = next.getString(R.string.save_image_msg);
                try {
                    // The dialog is touched only while the fragment's context is alive; any error
                    // while building or showing it is logged and swallowed, and the task still
                    // runs.
                    if (ShareUtils.isContextAlive(next.context)) {
                        Dialog dialog = next.progressDialog;
                        // A missing dialog is created once and kept on the fragment, so later runs
                        // reuse it. A dialog that is showing only gets the new message; a hidden
                        // one gets the message and is shown again.
                        if (dialog == null) {
                            (next.progressDialog = new ProgressDialog(next.context, R.style.RoundedProgressDialog)).setMessage(string);
                            next.progressDialog.setProgressStyle(0);
                            next.progressDialog.setIndeterminate(true);
                            next.progressDialog.setCancelable(false);
                            next.progressDialog.show();
                        } else if (dialog.isShowing()) {
                            next.progressDialog.setMessage(string);
                        } else if (!next.progressDialog.isShowing()) {
                            next.progressDialog.setMessage(string);
                            next.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    ShareUtils.logException(e);
                    e.printStackTrace();
                }
                break;
            case 1:
                super.onPreExecute();
                // Mode 1 sets the export progress to 100 before its finishing work starts.
                EditorFragment.updateExportProgress(this.fragment, 100);
                break;
            default:
                super.onPreExecute();
                EditorFragment editorFragment = this.fragment;
                editorFragment.showDefaultProgressBar();
                break;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object s) {
        switch (this.mode) {
            case 0:
                super.onPostExecute((String) s);
                EditorFragment editorFragment = this.fragment;
                boolean isRemote = !editorFragment.videoPath.startsWith("file://");
                int stepDone = editorFragment.stepDone;
                // Local case: the result string and stepDone are stored on the fragment, and the
                // result is passed to handleVideoDuration at once.
                if (!isRemote) {
                    editorFragment.fontName = editorFragment.videoPath;
                    editorFragment.cachedJson = (String) s;
                    editorFragment.pendingStep = stepDone;
                    editorFragment.handleVideoDuration((String) s);
                    return;
                }
                String videoUrl = editorFragment.videoPath;
                ActivityHelper callback = editorFragment.activeSticker;
                // Without an activeSticker there is no base directory, so a remote video gets no
                // further handling here.
                if (callback != null) {
                    String baseName = callback.getBaseDir();
                    String videoDir = baseName + "/" + BusinessCardApplication.appFolderName;
                    String strExtractedFileName = ShareUtils.extractFileName(videoUrl);
                    Long timestamp = System.currentTimeMillis() / 1000;
                    String fileName = "";
                    // When no file name can be taken from the URL, the name is epoch seconds plus
                    // .mp4; at 12345 seconds that gives 12345.mp4.
                    if (strExtractedFileName.isEmpty()) {
                        fileName = timestamp + ".mp4";
                    } else {
                        fileName = strExtractedFileName;
                    }
                    // The folder is created before the existence check and the download, so both
                    // can target videoDir/fileName.
                    ActivityHelper.createDirectory(videoDir);
                    String localPath = videoDir + "/" + fileName;
                    boolean zExists = ActivityHelper.exists(localPath);
                    String trackName = (String) s;
                    if (!zExists) {
                        // Not downloaded yet: fetch the video into the local folder first
                        DownloadTask activityHelper = Logger3.createDownload(videoUrl, videoDir, fileName).buildRequest();
                        activityHelper.startListener = new GenericHandler(7);
                        activityHelper.pauseListener = new GenericHandler(6);
                        activityHelper.cancelListener = new GenericHandler(5);
                        activityHelper.progressListener = new GenericHandler(4);
                        // The download reports to an ImageLoader2 that holds the folder, the file
                        // name and this task's result string. The method returns at once without
                        // setting fontName, cachedJson or pendingStep.
                        ImageLoader2 progressCallback = new ImageLoader2(editorFragment, videoDir, fileName, trackName, 13);
                        activityHelper.start(progressCallback);
                        return;
                    }
                    // An existing local copy is reused: fontName points at it with the file scheme
                    // added, and the same hand-off as in the local case follows.
                    editorFragment.fontName = FileUtils.addFileScheme(videoDir + "/" + fileName);
                    editorFragment.cachedJson = (String) s;
                    editorFragment.pendingStep = stepDone;
                    editorFragment.handleVideoDuration((String) s);
                    return;
                }
                return;
            case 1:
                super.onPostExecute((String) s);
                EditorFragment editor = this.fragment;
                // Any earlier notification under the notificationId field is cancelled before the
                // ready notification is built.
                EditorFragment.dismissLoadingDialog(editor);
                NotificationManager notifications = editor.notificationManager;
                if (notifications != null) {
                    notifications.cancel(editor.notificationId);
                }
                System.currentTimeMillis();
                if (ShareUtils.isContextAlive(editor.context) && editor.isAdded()) {
                    // If the fragment has no notification manager yet, one is fetched from the
                    // activity.
                    if (editor.notificationManager == null) {
                        editor.notificationManager = (NotificationManager) editor.activity.getSystemService("notification");
                    }
                    // From API 26 a notification needs a channel, so CHANNEL_1 is created only if
                    // the system does not already have it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (editor.notificationManager.getNotificationChannel("CHANNEL_1") == null) {
                            NotificationChannel channel = NotificationHelper2.createDownloadChannel();
                            NotificationHelper2.enableVibration(channel);
                            NotificationHelper2.setDescription(channel);
                            editor.notificationManager.createNotificationChannel(channel);
                        }
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(editor.activity, "CHANNEL_1");
                    // The thumbnail type follows fileExtension. A gif output is decoded from the
                    // result path and cropped to 800 by 650; any other output gets a video-frame
                    // thumbnail from the same path.
                    Bitmap thumbnail = FileUtils.getFileExtension(editor.fileExtension).equalsIgnoreCase("gif") ? ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile((String) s), 800, 650) : ThumbnailUtils.createVideoThumbnail((String) s, 2);
                    Boolean attached = Boolean.valueOf(ShareUtils.isContextAlive(editor.activity) && editor.isAdded());
                    // maxStickers is used as the notification id and as the request code of the
                    // open-app PendingIntent.
                    int notificationId = editor.maxStickers;
                    // Title, icon, actions and style are set only while the activity is alive and
                    // the fragment is added; otherwise the builder is built and posted with none
                    // of them.
                    if (attached.booleanValue()) {
                        // Stays true unless the app's process is in the foreground
                        Boolean inBackground = Boolean.TRUE;
                        Context context = editor.activity;
                        if (context != null) {
                            try {
                                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                                if (activityManager != null) {
                                    inBackground = Boolean.TRUE;
                                    // A running process with importance 100 that lists this app's
                                    // package clears the flag.
                                    for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                                        if (process.importance == 100) {
                                            for (String packageName : process.pkgList) {
                                                if (packageName.equals(context.getPackageName())) {
                                                    inBackground = Boolean.FALSE;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (SecurityException layoutMap) {
                                // A failed lookup is printed and the flag stays true, so the
                                // notification takes the background form.
                                layoutMap.printStackTrace();
                            } catch (NullPointerException selectedGlobal) {
                                selectedGlobal.printStackTrace();
                            } catch (Throwable widgetRecord) {
                                widgetRecord.printStackTrace();
                            }
                        }
                        // In the background the notification also gets VIEW and DISMISS actions;
                        // in the foreground only a tap on it opens the main screen.
                        if (inBackground.booleanValue()) {
                            Intent mainIntent = new Intent(editor.activity, (Class<?>) NEWBusinessCardMainActivity.class);
                            mainIntent.setFlags(335577088);
                            mainIntent.putExtra("notification_id", true);
                            mainIntent.putExtra("notificationId", notificationId);
                            // The tap and VIEW both open the main activity with notificationId in
                            // the extras. API 23 and later use one flag value and older releases
                            // another.
                            PendingIntent pendingIntentGetActivity = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(editor.activity, notificationId, mainIntent, 67108864) : PendingIntent.getActivity(editor.activity, notificationId, mainIntent, 134217728);
                            builder.setContentIntent(pendingIntentGetActivity);
                            // The id is cancelled once more before the new notification is posted
                            // under it.
                            editor.notificationManager.cancel(notificationId);
                            Intent intent = new Intent(editor.activity, NotificationReceiver.class);
                            intent.putExtra("notificationId", notificationId);
                            // The DISMISS broadcast carries the same id to NotificationReceiver,
                            // with a fixed request code of 0.
                            PendingIntent broadcast = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(editor.activity, 0, intent, 67108864) : PendingIntent.getBroadcast(editor.activity, 0, intent, 0);
                            builder.addAction(android.R.drawable.ic_menu_view, "VIEW", pendingIntentGetActivity);
                            builder.addAction(android.R.drawable.ic_delete, "DISMISS", broadcast);
                        } else {
                            Intent mainIntent = new Intent(editor.activity, (Class<?>) NEWBusinessCardMainActivity.class);
                            mainIntent.setFlags(335577088);
                            mainIntent.putExtra("notification_id", true);
                            mainIntent.putExtra("notificationId", notificationId);
                            builder.setContentIntent(Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(editor.activity, notificationId, mainIntent, 67108864) : PendingIntent.getActivity(editor.activity, notificationId, mainIntent, 134217728));
                        }
                        Uri defaultUri = RingtoneManager.getDefaultUri(1);
                        builder.setContentTitle("Your video is ready!");
                        builder.setSmallIcon(R.drawable.ic_notification);
                        builder.setContentText("Share video with your friends");
                        builder.setPriority(-1);
                        builder.setAutoCancel(true);
                        builder.setSound(defaultUri);
                        builder.setColor(ContextCompat.getColor(editor.activity, R.color.green));
                        builder.setTicker("");
                        builder.setNumber(0);
                        builder.setProgress(0, 0, false);
                        builder.setShowWhen(false);
                        // The thumbnail is the big picture; without one the style has no picture.
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(thumbnail);
                        builder.setStyle(bigPictureStyle);
                        builder.setLargeIcon(BitmapFactory.decodeResource(editor.getResources(), R.mipmap.ic_launcher));
                    }
                    Notification notification = builder.build();
                    // The notification is posted under maxStickers, not under the notificationId
                    // field cancelled earlier.
                    editor.notificationManager.notify(notificationId, notification);
                }
                if (ShareUtils.isContextAlive(editor.activity) && editor.isAdded()) {
                    // The output path is passed to the media scanner, again only while the
                    // fragment is attached.
                    MediaScannerConnection.scanFile(editor.activity, new String[]{(String) s}, null, new ScanListener(1));
                }
                // A null or empty result counts as failure. State moves to modeError and the
                // share screen is not opened.
                if (s == null || ((String) s).length() <= 0) {
                    // On failure autoPlayDisabled is cleared, the state becomes modeError and
                    // playback is toggled.
                    editor.autoPlayDisabled = false;
                    editor.shareState = editor.modeError;
                    editor.togglePlayback();
                    return;
                }
                // On success the result path is stored as imageUri before the share screen opens
                // with it.
                editor.imageUri = (String) s;
                editor.shareState = editor.modeShare;
                EditorFragment.openShareScreen(editor, (String) s);
                return;
            default:
                super.onPostExecute((String) s);
                // The progress bar shown in onPreExecute is hidden, and the saved path goes to
                // runInBackground with hasChanges cleared. The stop-editing confirmation is
                // offered after that.
                this.fragment.hideDefaultProgressBar();
                EditorFragment currentEditor = this.fragment;
                String value = (String) s;
                currentEditor.runInBackground(value);
                currentEditor.hasChanges = false;
                try {
                    String message = currentEditor.getString(R.string.stop_editing_dialog);
                    String title = currentEditor.getString(R.string.dialog_confirm);
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, currentEditor.getString(R.string.yes), currentEditor.getString(R.string.no));
                    // The dialog's answer is handled by a PickImageCallback on the same fragment.
                    confirmDialog.listener = new PickImageCallback(currentEditor);
                    Boolean attached = Boolean.valueOf(ShareUtils.isContextAlive(currentEditor.activity) && currentEditor.isAdded());
                    // The dialog is shown only while the activity is alive and the fragment is
                    // added; any error while building it is printed and dropped.
                    if (attached.booleanValue()) {
                        Dialog dialog = confirmDialog.createDialog(currentEditor.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                } catch (Throwable textData) {
                    textData.printStackTrace();
                }
                break;
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled() {
        // Every mode, mode 1 included, only runs the base cancellation, so none of the progress UI
        // set up in onPreExecute is removed here.
        int i = this.mode;
        switch (i) {
            case 1:
                super.onCancelled();
                break;
            default:
                super.onCancelled();
                break;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        // Set only in mode 1, to mark an export that already lies under the activeSticker base
        // directory.
        boolean visible = false;
        switch (this.mode) {
            case 0:
                Bitmap[] bitmapArr = (Bitmap[]) params;
                Locale locale = Locale.getDefault();
                String pattern = "ddMMyyyy_HHmmss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
                Date expDate = new Date();
                dateFormat.format(expDate);
                EditorFragment editorFragment = this.fragment;
                Bitmap bitmapShareImage = bitmapArr[0];
                // Mode 0 always uses the name tempOverlayImage in the temp folder and returns that
                // path with the file scheme added.
                String filePath = FileUtils.saveBitmap(editorFragment.activity, bitmapShareImage, BusinessCardApplication.tempFolderName, "tempOverlayImage", Bitmap.CompressFormat.PNG);
                return FileUtils.addFileScheme(filePath);
            case 1:
                String[] strArr = (String[]) params;
                String strApplyDirectoryPath = this.fragment.fileExtension;
                ActivityHelper callback = this.fragment.activeSticker;
                String appCacheDir = FileUtils.externalStorageDir;
                // The export counts as inside the base directory only when activeSticker exists,
                // fileExtension is non-empty and the path contains getBaseDir(). For example, base
                // /x and output /x/app/out.mp4 give true.
                if (callback != null && strApplyDirectoryPath != null && !strApplyDirectoryPath.isEmpty() && strApplyDirectoryPath.contains(callback.getBaseDir())) {
                    visible = true;
                }
                if (visible) {
                    // The template is saved first, pointing at the export's own path with the file
                    // scheme added.
                    this.fragment.saveTemplate(FileUtils.addFileScheme(this.fragment.fileExtension));
                    EditorFragment editor = this.fragment;
                    String strExtractFileName = editor.fileExtension;
                    Activity host = editor.activity;
                    // Publishing needs a non-empty path and a live activity; otherwise only the
                    // template save above happens.
                    if (strExtractFileName != null && !strExtractFileName.isEmpty() && ShareUtils.isContextAlive(host)) {
                        File exportFile = new File(strExtractFileName);
                        String logTag = FileUtils.logTag;
                        exportFile.getName();
                        try {
                            InputStream imagePayload = host.getContentResolver().openInputStream(Uri.fromFile(exportFile));
                            String displayName = FileUtils.getFileName(strExtractFileName);
                            // Any path containing .mp4 is published as video/mp4, and any other
                            // path as image/gif.
                            String mimeType = strExtractFileName.contains(".mp4") ? "video/mp4" : "image/gif";
                            String folderName = BusinessCardApplication.appFolderName;
                            // The string from createMediaUri is parsed as a URI and opened for
                            // output through the resolver, and copyStream fills it from the export
                            // file.
                            String strCreateMediaUri = FileUtils.createMediaUri(host, folderName, displayName, mimeType, logTag);
                            PermissionHelper.copyStream(imagePayload, host.getContentResolver().openOutputStream(Uri.parse(strCreateMediaUri)));
                            exportFile.getPath();
                        } catch (FileNotFoundException h) {
                            h.getMessage();
                            h.printStackTrace();
                            return this.fragment.fileExtension;
                        } catch (IOException e) {
                            e.getMessage();
                            e.printStackTrace();
                            return this.fragment.fileExtension;
                        }
                    }
                } else {
                    // Outside the base directory, the export is copied into the app video folder under the
                    // same file name, and the template points at that copy.
                    String folderName = BusinessCardApplication.videoFolder;
                    EditorFragment editor = this.fragment;
                    Activity host = editor.activity;
                    String copyPath = FileUtils.getAppDirectory(host, folderName) + File.separator + FileUtils.getFileName(editor.fileExtension);
                    File file = new File(copyPath);
                    file.toString();
                    String path = FileUtils.addFileScheme(file.getAbsolutePath());
                    // The template is saved with the copy's path before the copy is made.
                    this.fragment.saveTemplate(path);
                    FileUtils.copyFile(this.fragment.fileExtension, file.getAbsolutePath());
                }
                // Mode 1 returns the original export path on every branch, never the copy.
                return this.fragment.fileExtension;
            default:
                Bitmap[] bitmaps = (Bitmap[]) params;
                Locale defaultLocale = Locale.getDefault();
                String timePattern = "ddMMyyyy_HHmmss";
                SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern, defaultLocale);
                Date now = new Date();
                String time = timeFormat.format(now);
                EditorFragment editor = this.fragment;
                Bitmap bitmap = bitmaps[0];
                StringBuilder sb = new StringBuilder();
                // The gallery name is imageNamePrefix plus the time in ddMMyyyy_HHmmss. Saves
                // within the same second share a name, and below API 29 the later save replaces
                // the earlier file.
                String fileName = FontListUtils.appendTwoStrings(sb, BusinessCardApplication.imageNamePrefix, time);
                Context activity = editor.activity;
                String folderName = BusinessCardApplication.appFolderName;
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.PNG;
                // With the activity gone, nothing is written to the gallery, but the private copy
                // at the end is still saved.
                if (ShareUtils.isContextAlive(activity)) {
                    // API 29 and later publish through MediaStore under Pictures/<appFolderName>. Older
                    // releases write the file directly and scan it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (ShareUtils.isContextAlive(activity)) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", fileName + ".png");
                            values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folderName);
                            values.put("mime_type", "image/png");
                            values.put("_size", Integer.valueOf(bitmap.getByteCount()));
                            values.put("width", Integer.valueOf(bitmap.getWidth()));
                            values.put("height", Integer.valueOf(bitmap.getHeight()));
                            // is_pending 1 keeps the new MediaStore entry hidden from other apps
                            // until the flag is cleared after the bytes are written.
                            values.put("is_pending", Integer.valueOf(1));
                            ContentResolver resolver = activity.getContentResolver();
                            Set volumeNames = MediaStore.getExternalVolumeNames(activity);
                            // The volume is external_primary when it is listed, otherwise the
                            // first name the set yields; with no volumes, no gallery write
                            // happens.
                            if (volumeNames != null && !volumeNames.isEmpty()) {
                                ArrayList volumes = new ArrayList(volumeNames);
                                if (volumes.size() > 0) {
                                    String volumeName = "external_primary";
                                    if (!volumes.contains("external_primary")) {
                                        volumeName = (String) volumes.get(0);
                                    }
                                    Uri imageUri = (volumeName == null || volumeName.isEmpty()) ? null : MediaStore.Images.Media.getContentUri(volumeName);
                                    if (resolver != null && imageUri != null) {
                                        String authority = imageUri.getAuthority();
                                        // Three checks can fail: no authority, a non-content
                                        // scheme, or an insert that throws. Each one reports to
                                        // Crashlytics, saves the bitmap under epoch milliseconds
                                        // in the saved-image folder, saves the template with that
                                        // path and returns it, skipping the final copy.
                                        if (authority == null || authority.isEmpty()) {
                                            String debugInfo = ShareUtils.buildDebugInfo("NEWEditorFragment", imageUri, values, "Uri hasn't Authenticate.");
                                            if (FirebaseCrashlytics.getInstance() != null) {
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable(debugInfo));
                                            }
                                            String fallbackName = Long.valueOf(System.currentTimeMillis()).toString();
                                            String fallbackPath = FileUtils.addFileScheme(FileUtils.saveBitmap(editor.activity, bitmap, BusinessCardApplication.savedImageFolder, fallbackName, Bitmap.CompressFormat.PNG));
                                            editor.saveTemplate(fallbackPath);
                                            return fallbackPath;
                                        }
                                        String scheme = imageUri.getScheme();
                                        if (!"content".equals(scheme)) {
                                            String debugInfo = ShareUtils.buildDebugInfo("NEWEditorFragment", imageUri, values, "Scheme is not valid : " + scheme);
                                            if (FirebaseCrashlytics.getInstance() != null) {
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable(debugInfo));
                                            }
                                            String fallbackName = Long.valueOf(System.currentTimeMillis()).toString();
                                            String fallbackPath = FileUtils.addFileScheme(FileUtils.saveBitmap(editor.activity, bitmap, BusinessCardApplication.savedImageFolder, fallbackName, Bitmap.CompressFormat.PNG));
                                            editor.saveTemplate(fallbackPath);
                                            return fallbackPath;
                                        }
                                        try {
                                            // insert returns the new entry's URI, which replaces
                                            // the collection URI from here on.
                                            imageUri = resolver.insert(imageUri, values);
                                        } catch (Throwable insertError) {
                                            insertError.printStackTrace();
                                            String debugInfo = ShareUtils.buildDebugInfo("NEWEditorFragment", imageUri, values, "contentResolver has insert operation getting crash.");
                                            if (FirebaseCrashlytics.getInstance() != null) {
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable(debugInfo));
                                            }
                                            String fallbackName = Long.valueOf(System.currentTimeMillis()).toString();
                                            String fallbackPath = FileUtils.addFileScheme(FileUtils.saveBitmap(editor.activity, bitmap, BusinessCardApplication.savedImageFolder, fallbackName, Bitmap.CompressFormat.PNG));
                                            editor.saveTemplate(fallbackPath);
                                            return fallbackPath;
                                        }
                                        // A null insert result skips both the PNG write and the
                                        // pending update below. A write error is printed and the
                                        // save carries on.
                                        if (imageUri != null) {
                                            try {
                                                OutputStream stream = resolver.openOutputStream(imageUri);
                                                if (stream != null) {
                                                    bitmap.compress(outputFormat, 100, stream);
                                                    stream.flush();
                                                    stream.close();
                                                }
                                            } catch (IOException writeError) {
                                                writeError.printStackTrace();
                                                writeError.getMessage();
                                            }
                                        }
                                    } else {
                                        // Without a resolver or a collection URI, no entry is
                                        // created.
                                        imageUri = null;
                                    }
                                    // is_pending goes back to 0 only for an entry that was
                                    // inserted, which publishes it.
                                    values.clear();
                                    values.put("is_pending", Integer.valueOf(0));
                                    if (resolver != null && imageUri != null) {
                                        resolver.update(imageUri, values, null, null);
                                        imageUri.toString();
                                    }
                                    if (imageUri != null) {
                                        imageUri.toString();
                                    }
                                }
                            }
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        // Before API 29 the target folder is Pictures/<appFolderName> on external storage, created when absent.
                        File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                        if (!picturesDir.exists()) {
                            picturesDir.getName();
                            picturesDir.mkdirs();
                        }
                        String imagePath = StringUtils.joinPath(builder.append(picturesDir.getAbsolutePath()), File.separator, fileName, ".png");
                        File photoFile = new File(imagePath);
                        // An existing file with the same name is deleted first, so the newer save
                        // takes its place.
                        if (photoFile.exists()) {
                            photoFile.exists();
                            photoFile.delete();
                        }
                        try {
                            // The PNG is written at quality 100 and then scanned. Any error is
                            // printed, and the method goes on to the private copy.
                            FileOutputStream loader = new FileOutputStream(photoFile);
                            bitmap.compress(outputFormat, 100, loader);
                            loader.flush();
                            loader.close();
                            photoFile.getAbsolutePath();
                            Context cacheKey = activity;
                            String widgetStyle = photoFile.getAbsolutePath();
                            MediaScannerConnection.scanFile(cacheKey, new String[]{widgetStyle}, null, new ScanListener(0));
                            photoFile.getAbsolutePath();
                        } catch (Throwable widgetId) {
                            widgetId.printStackTrace();
                            widgetId.getMessage();
                        }
                    }
                }
                // Every path reaching here also writes a copy named by epoch milliseconds into
                // the saved-image folder and returns that path, so the result is never the gallery entry.
                String copyName = Long.valueOf(System.currentTimeMillis()).toString();
                String copyPath = FileUtils.addFileScheme(FileUtils.saveBitmap(editor.activity, bitmap, BusinessCardApplication.savedImageFolder, copyName, Bitmap.CompressFormat.PNG));
                // The template is saved with this copy's path, the same path onPostExecute
                // receives.
                editor.saveTemplate(copyPath);
                return copyPath;
        }
    }
}
