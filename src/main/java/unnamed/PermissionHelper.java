package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.invitationcardmaker.videomaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Server settings (read from res/values/settings.xml, or a system property of the same name) and
 * the small stream and media-scan helpers the screens share. init must run before ApiEndpoints is
 * first touched, because its URLs are built from API_URL when that class loads.
 */
public final class PermissionHelper {
    /**
     * Set by init. Read before it, they still hold their initial values.
     */
    public static String API_URL = "";
    public static String BASE_URL = "";
    public static String ADS_API_URL = "";

    private PermissionHelper() {
    }

    /**
     * Reads the three host settings. BASE_URL is the scheme and host of API_URL, e.g.
     * "http://127.0.0.1:8080/".
     */
    public static void init(Context context) {
        API_URL = setting(context, "api_base_url", R.string.api_base_url);
        ADS_API_URL = setting(context, "ads_base_url", R.string.ads_base_url);
        Uri uri = Uri.parse(API_URL);
        // Path, query and fragment of API_URL are dropped. A port stays, because it is part of the
        // authority.
        BASE_URL = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    /**
     * A non-empty system property named key wins over the string resource.
     */
    public static String setting(Context context, String key, int resId) {
        String value = System.getProperty(key);
        return value != null && !value.isEmpty() ? value : context.getString(resId);
    }

    /**
     * Copies everything from in to out, then closes both, also when the copy fails.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            // The nested finally closes out even when closing in throws.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Has the media scanner index the given files one after another. The listener gets
     * onImageSelected with each file's content uri, onCancel2 after the last one, and onStart
     * when the scanner connection is lost.
     */
    public static void requestPermissions(Context context, String[] paths, ImagePickListener listener) {
        // The task is passed to its own connection as the scan client.
        MediaScanTask task = new MediaScanTask(paths, listener, 1);
        // The application context keeps the connection from holding on to an Activity.
        task.scanner = new MediaScannerConnection(context.getApplicationContext(), task);
        task.scanner.connect();
    }
}
