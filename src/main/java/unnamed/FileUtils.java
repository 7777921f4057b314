package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public abstract class FileUtils {

    public static final String logTag = "FileUtils";
    /**
     * Root of shared external storage, read once when the class loads; createMediaUri uses it only
     * below Android Q.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

    /**
     * Copies byte for byte and creates or truncates the target. A missing source returns early
     * after printing the trace, and other failures are only printed too, so the caller cannot tell
     * success from failure.
     */
    public static void copyFile(String inputPath, String outputPath) {
        InputStream in = null;
        File sourcePath = new File(inputPath);
        File targetPath = new File(outputPath);
        try {
            in = new FileInputStream(sourcePath);
        } catch (FileNotFoundException fnfe1) {
            fnfe1.printStackTrace();
            return;
        }

        // try-with-resources closes the output stream, and the input stream is closed in the
        // finally block.
        try (OutputStream out = new FileOutputStream(targetPath);) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte blocks until read signals end of stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the named asset to fileName inside the app-private subdirectory and returns the
     * destination's absolute path, even when the copy failed.
     */
    public static String copyAssetToFile(Activity context, String fileName, String directoryName) {
        InputStream in = null;

        File file = new File(StringUtils.appendTwoStrings(new StringBuilder().append(FileUtils.getAppDirectory(context, directoryName)), File.separator, fileName));
        // An existing file is deleted first, so the copy starts from an empty file.
        if(file.exists()){
            file.exists();
            file.delete();
            file.exists();
        }

        try {
            in = context.getAssets().open(fileName);
            OutputStream out = new FileOutputStream(file.getAbsoluteFile());
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns a file for the path, without a leading file:// scheme.
     *
     * @param path The path.
     */
    public static File toFile(String path) {
        File sourceFile = new File(path);
        if (path != null && path.startsWith("file://")) {
            path = path.replace("file://", "");
            sourceFile = new File(path);
        }
        return sourceFile;
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        path = path.replace("file://", "");
        File removeFile = new File(path);
        if (removeFile.exists() && removeFile.isFile()) {
            removeFile.toString();
            removeFile.delete();
        }
    }

    /**
     * The name is the first 13 hex characters of a dash-less random UUID, then _title_file_ and
     * the current epoch milliseconds; for title 'clip' it looks like
     * 'a1b2c3d4e5f60_clip_file_<millis>'.
     */
    public static String generateUniqueName(String title) {
        String identifier = UUID.randomUUID().toString();
        identifier = identifier.replace("-", "");
        String result = "".concat(identifier.substring(0, 13)).concat("_").concat(title).concat("_file_" + System.currentTimeMillis());
        return result;
    }

    /**
     * Returns the duration metadata string in milliseconds. It returns "" when a RuntimeException
     * is logged through ShareUtils, and null when the file has no duration key.
     */
    public static String extractDuration(File file) {
        String duration = "";
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            ShareUtils.logException(new Throwable(logTag + ": getDuration" + e));
        }

        return duration;
    }

    /**
     * Takes the text after the last dot, lowercased. '/a/Movie.MP4' gives 'mp4', but with no dot
     * lastIndexOf is -1, so '/a/readme' comes back whole, and a dot in a directory name makes
     * '/a.b/c' give 'b/c'.
     */
    public static String getFileExtension(String absolutePath) {
        if(absolutePath == null || absolutePath.length() == 0){
            return "";
        }
        return absolutePath.substring(absolutePath.lastIndexOf(".") + 1, absolutePath.length()).toLowerCase();
    }

    /**
     * Returns the text after the last '/', or the whole string if there is none; a null path
     * throws NullPointerException.
     */
    public static String getFileName(String absolutePath) {
        return absolutePath.substring(absolutePath.lastIndexOf('/') + 1);
    }

    /**
     * Tests substrings in the order video, audio, image, so the first match wins: 'video/mp4'
     * gives video, 'audio/mpeg' gives audio, 'image/png' gives image, and 'text/plain' gives null.
     */
    public static String getMediaType(String mimeTypeString) {
        if (mimeTypeString != null && !mimeTypeString.isEmpty()) {
            if (mimeTypeString.contains("mp4") || mimeTypeString.contains("3gp") || mimeTypeString.contains("mkv"))
                return "video";
            else if (mimeTypeString.contains("mp3") || mimeTypeString.contains("ogg") || mimeTypeString.contains("wav")
                || mimeTypeString.contains("aac") || mimeTypeString.contains("mpeg") || mimeTypeString.contains("amr")
                || mimeTypeString.contains("m4a"))
                return "audio";
            else if (mimeTypeString.contains("jpg") || mimeTypeString.contains("jpeg") || mimeTypeString.contains("png")
                || mimeTypeString.contains("gif"))
                return "image";
            return null;
        }
        return null;
    }

    public static File uriStringToFile(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        path = path.replace("file://","");
        return new File(path);
    }

    /**
     * Returns the duration in milliseconds, or 0 after any failure is printed. The retriever is
     * released in finally either way. When the key is absent, durationStr becomes null, and
     * parseLong then throws and is caught, which also gives 0.
     */
    public static long getFileDuration(Activity context, File file) {
        long duration = 0;
        String durationStr = "0";
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
            durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable t) {
            }
        }

        try {
            duration = Long.parseLong(durationStr);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return duration;
    }

    public static long getUriDuration(Context context, Uri videoUri) {
        if (context == null || videoUri == null) return 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationL = 0;
            // A null or empty value leaves the result at 0 instead of failing inside parseLong.
            if (duration != null && !duration.isEmpty()) {
                durationL = Long.parseLong(duration);
            }
            retriever.release();
            return durationL;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        } catch (SecurityException e) {
            e.printStackTrace();
            return 0;
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    public static boolean fileExists(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        path = path.replace("file://","");
        File file = new File(path);
        return file.exists();
    }

    /**
     * Counts only the mp4 and 3gp extensions as video, a narrower set than getMediaType, which
     * also accepts mkv.
     */
    public static Boolean isVideoFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }

        return getFileExtension(path).equals("mp4") || getFileExtension(path).equals("3gp");
    }

    /**
     * On Android Q and later, inserts a pending MediaStore row under Pictures, Movies or Music
     * plus subDirectory, chosen by media type. It then clears the pending flag and returns the new
     * content URI string. Below Q it creates externalStorageDir/subDirectory and returns that
     * path. Each early exit returns "".
     */
    public static String createMediaUri(Activity activity, String subDirectory, String fileOrDirectoryName, String mimeTypeString, String debugTAG) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ShareUtils.isContextAlive(activity) == false) {
                return "";
            }
            ContentValues contentValues = new ContentValues();
            String mediaType = getMediaType(mimeTypeString);
            if (mediaType == null || mediaType.isEmpty()) {
                return "";
            }
            String pendingTag = "";
            // getMediaType yields only image, video, audio or null, and null has already returned,
            // so one of these cases always sets pendingTag.
            switch (mediaType) {
                case "image":
                    contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileOrDirectoryName);
                    contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + subDirectory);
                    pendingTag = MediaStore.Images.ImageColumns.IS_PENDING;
                    break;
                case "video":
                    contentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileOrDirectoryName);
                    contentValues.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + subDirectory);
                    pendingTag = MediaStore.Video.VideoColumns.IS_PENDING;
                    break;
                case "audio":
                    contentValues.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileOrDirectoryName);
                    contentValues.put(MediaStore.Audio.AudioColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + subDirectory);
                    pendingTag = MediaStore.Audio.AudioColumns.IS_PENDING;
                    break;
            }
            if (pendingTag.isEmpty() == false) {
                // IS_PENDING=1 keeps the row hidden from other apps until the flag is cleared
                // below.
                contentValues.put(pendingTag, 1);
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeString);
            ContentResolver resolver = activity.getContentResolver();
            // getExternalVolumeNames exists only from Q onward, which the SDK check above
            // guarantees.
            Set<String> externalVolumeList = MediaStore.getExternalVolumeNames(activity);
            if (externalVolumeList == null || externalVolumeList.isEmpty()) {
                StringUtils.logReport(StringUtils.concat(new StringBuilder(), "Title : externalVolumeList not found\nMethod Name : makeDirectory\nExternalVolume : ",
                    externalVolumeList == null ? "null" : externalVolumeList.toString(),
                    "\nError : externalVolumeList is empty or null")
                , FirebaseCrashlytics.getInstance());
                return "";
            }

            ArrayList<String> externalVolumeArray = new ArrayList<>(externalVolumeList);
            if (externalVolumeArray.size() <= 0) {
                return "";
            }
            final String mediaExternalVolumePrimary = "external_primary";
            // Prefers the primary external volume, and otherwise takes the first name in the set's
            // iteration order.
            String externalVolumeName = externalVolumeArray.contains(mediaExternalVolumePrimary) ? mediaExternalVolumePrimary : externalVolumeArray.get(0);
            Uri contentUri = null;
            if (externalVolumeName != null && externalVolumeName.isEmpty() == false) {
                switch (mediaType) {
                    case "image":
                        contentUri = MediaStore.Images.Media.getContentUri(externalVolumeName);
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.getContentUri(externalVolumeName);
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.getContentUri(externalVolumeName);
                        break;
                }
            }
            if (resolver != null && contentUri != null) {
                String authority = contentUri.getAuthority();
                boolean isAuthorityOk = (authority != null && authority.isEmpty() == false);
                if (isAuthorityOk == false) {
                    String debugInfo = ShareUtils.buildDebugInfo(debugTAG, contentUri, contentValues, "Uri hasn't Authenticate.");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(debugInfo));
                    }
                    return "";
                }

                String scheme = contentUri.getScheme();
                boolean isSchemeOk = ContentResolver.SCHEME_CONTENT.equals(scheme);
                if (isSchemeOk == false) {
                    String debugInfo = ShareUtils.buildDebugInfo(debugTAG, contentUri, contentValues, "Scheme is not valid : " + scheme);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(debugInfo));
                    }
                    return "";
                }

                Uri uri = resolver.insert(contentUri, contentValues);
                if (uri != null) {
                    try {
                        // Opens a stream on the new row and closes it at once, so nothing is
                        // written; an IOException is only printed and does not stop the update
                        // below.
                        OutputStream opStream = resolver.openOutputStream(uri);
                        if (opStream != null) {
                            opStream.flush();
                            opStream.close();
                        }
                    } catch (IOException e) {
                       e.printStackTrace();
                           e.getMessage();
                    }
                    // contentValues is reused with only IS_PENDING=0, so the entry is published
                    // before its URI is returned.
                    contentValues.clear();
                    contentValues.put(pendingTag, 0);
                    resolver.update(uri, contentValues, null, null);
                    return uri.toString();

                } else {
                    contentValues.clear();
                    if (pendingTag.isEmpty() == false) {
                        contentValues.put(pendingTag, 0);
                    }
                }
            } else {
                contentValues.clear();
                if (pendingTag.isEmpty() == false) {
                    contentValues.put(pendingTag, 0);
                }
            }
        } else {
            // mkdirs' result is ignored, so the path is returned even if the directory could not
            // be created.
            File file = new File(StringUtils.joinPath(new StringBuilder(), FileUtils.externalStorageDir, "/", subDirectory));
            if(file.exists() == false) {
                file.getName();
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * Returns filesDir/subDirectoryName, creating it and any parents when missing, or "" if the
     * context is not alive; the result of mkdirs is not checked.
     */
    public static String getAppDirectory(Context context, String subDirectoryName) {
        if (ShareUtils.isContextAlive(context) == false) {
            return "";
        }

        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + subDirectoryName);
        if (file.exists() == false) {
            file.getName();
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes the bitmap at quality 100 to fileName plus '.png' in the app subdirectory, replacing
     * any old file; the extension is '.png' whatever compressFormat is. Returns the absolute path,
     * or null for a null activity or a failed write.
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap, String subPath, String fileName, Bitmap.CompressFormat compressFormat){
        if(activity == null){
            return null;
        }
        File photo = new File(StringUtils.joinPath(new StringBuilder().append(getAppDirectory(activity, subPath)), File.separator, fileName, ".png"));
        if(photo.exists()){
            photo.exists();
            photo.delete();
            photo.exists();
        }
        try (FileOutputStream fos = new FileOutputStream(photo);) {
            bitmap.compress(compressFormat, 100, fos);
            fos.flush();
            fos.close();
            photo.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
            return null;
        }

        return photo.getAbsolutePath();
    }

    public static String addFileScheme(final String path) {
        if(path == null){
            return null;
        }
        else if(path.startsWith("file://")){
            return path;
        }

        return "file://".concat(path);
    }
}
