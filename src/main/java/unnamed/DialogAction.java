package unnamed;

import com.airbnb.lottie.network.FileExtension;

import android.content.Context;
import android.media.MediaExtractor;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ump.FormError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Callback of one screen or helper, chosen by kind: 5 a permission request error, 18 pull to
 * refresh of the category list, 19 the sample list's error view, 22 the track source of a media
 * file (extractor), and the cache of downloaded animations (owner = the Context); kind 1 the
 * settings screen's rate-us listener (feedback is e-mailed); kind 25 the image picker of an
 * ImagePresenterBase (owner).
 */
public final class DialogAction implements SwipeRefreshLayout.OnRefreshListener, ViewClickCallback,
        PermissionRequestErrorListener, ConsentFormErrorCallback, FontDownloadListener, ImagePickerCallback {
    public final int kind;
    public final Object owner;
    /** Kind 22: the MediaExtractor whose tracks are read. */
    public Object extractor;

    public DialogAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The char only selects this overload. owner stays null, so any kind that casts owner must not
     * be built here.
     */
    public DialogAction(int kind, char unused) {
        this.owner = null;
        this.kind = kind;
    }

    /** Kind 18: reload the categories with the refresh indicator. */
    @Override
    public void onRefresh() {
        ((FilterFragment) this.owner).fetchCategories(true);
    }

    /** Kind 19: the error view reloads the sample list from the first page. */
    @Override
    public void onClick(View view) {
        ((SampleImageListFragment) this.owner).refreshList();
    }

    /** Kind 5: a failed permission request is reported to the log; the screen stays as it is. */
    @Override
    public void onError(DexterError error) {
        Logger3.warn("DialogAction", "permission request error: " + error);
    }

    @Override
    public void onFormError(FormError error) {
        // error may be null; the log line then says null instead of throwing.
        Logger3.warn("DialogAction", "consent form error: " + (error == null ? null : error.getErrorCode() + " " + error.getMessage()));
    }

    /** Kind 22: format of track i of the extractor, or null when there is none. */
    public MediaInfo getTrackInfo(int i) {
        MediaExtractor mediaExtractor = (MediaExtractor) this.extractor;
        // A missing extractor or an out-of-range index gives null instead of an exception from
        // getTrackFormat.
        if (mediaExtractor == null || i < 0 || i >= mediaExtractor.getTrackCount()) {
            return null;
        }
        MediaFormatInfo info = new MediaFormatInfo();
        info.format = mediaExtractor.getTrackFormat(i);
        info.trackIndex = i;
        // Every returned info repeats the total track count, so callers need not query the
        // extractor.
        info.trackCount = mediaExtractor.getTrackCount();
        return info;
    }

    // ---- animation cache ----

    /** Cache file name of an animation URL, e.g. "lottie_cache_httpsexamplecomajson.json". */
    public static String buildCacheFileName(String url, FileExtension format, boolean temp) {
        String extension;
        // String.valueOf turns a null format into "null", which falls through to .json instead of
        // throwing.
        switch (String.valueOf(format)) {
            case "ZIP":
                extension = ".zip";
                break;
            case "GZIP":
                extension = ".gz";
                break;
            default:
                extension = ".json";
        }
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + extension : extension);
    }

    public File getCacheDir() {
        File dir = new File(((Context) this.owner).getCacheDir(), "lottie_network_cache");
        // The result of mkdirs is ignored, so a failure only shows when the file is opened for
        // writing.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes the downloaded stream to a temporary cache file and returns it. */
    public File writeToCacheFile(String url, InputStream input, FileExtension format) throws IOException {
        File file = new File(getCacheDir(), buildCacheFileName(url, format, true));
        // The output is closed by try-with-resources. The finally closes input even when a write
        // fails, so the caller must not reuse the stream.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            input.close();
        }
        return file;
    }

    // ---- kind 1: rate-us listener of SettingFragment (owner) ----

    @Override
    public void onStart() {
    }

    /**
     * Start, finish and retry of the rate-us flow need nothing here.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onRetry() {
    }

    /** The written feedback goes out by e-mail, its subject naming the app. */
    @Override
    public void onError2(String feedback) {
        SettingFragment fragment = (SettingFragment) owner;
        // The e-mail is skipped once the activity is gone.
        if (ShareUtils.isContextAlive(fragment.getActivity())) {
            ShareUtils.sendEmail(fragment.getActivity(), "FeedBack (" + fragment.getString(com.invitationcardmaker.videomaker.R.string.app_name) + ")", feedback);
        }
    }

    // ---- kind 25: image picker of ImagePresenterBase (owner) ----

    /** The picked images are copied into the screen's folder on the UI thread (TaskRunnable 17). */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        ImagePresenterBase presenter = (ImagePresenterBase) owner;
        // The result is dropped when the activity is gone or the fragment is detached, because the
        // copy works on this screen.
        if (ShareUtils.isContextAlive(presenter.activity) && presenter.isAdded()) {
            presenter.activity.runOnUiThread(new TaskRunnable(17, this, images));
        }
    }

    /** A failed pick: TaskRunnable 17 without images hides the progress and shows the error. */
    @Override
    public void onError(String message) {
        // null images tell TaskRunnable 17 that the pick failed; the message itself is not used.
        onImagesChosen(null);
    }
}
