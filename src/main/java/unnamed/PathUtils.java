/*
 * Turns a picked URI into a readable file path. A file URI gives its own path. A content URI first
 * tries its MediaStore DATA column, and otherwise its bytes are copied into the cache directory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** File path of a picked content or file URI (a copy in the cache when the provider has no file path). */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A DATA value is used only when that file can actually be read. Any query failure falls
        // through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A name without an extension gets one from the MIME type, for example "photo" with
        // image/jpeg becomes "photo.jpg".
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked";
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (!name.contains(".") && extension != null) {
            name = name + "." + extension;
        }
        // The time prefix keeps repeated picks of the same name from sharing one cache file.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            // copyStream also closes both streams.
            PermissionHelper.copyStream(in, out);
            return copy.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
