/*
 * Implements many listener interfaces, most of them as no-ops or log calls, with the kind number
 * choosing the log tag or action. Download callbacks log under the free-font, font-category or
 * font-search tag depending on kind. On the positive button, kind 2 dismisses the dialog and any
 * other kind only logs. Glide loads never animate. onThrow rethrows the exception it is given,
 * unchanged, through a generic cast, so checked exceptions pass without being wrapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.Objects;

public final class GenericHandler implements PermissionRequestErrorListener, StartStopListener, DialogButtonListener, StartResumeListener, PauseAware, CancelListener, ProgressListener, ErrorRethrower, TransitionFactory<Object>, LifecycleCallback, ConfirmDialogListener {
    public static GenericHandler instance;
    /**
     * The same kind value can mean different branches in different methods; for example, onCancel
     * logs under its own tag for 17, while onPause treats 17 as its default.
     */
    public final int kind;

    public GenericHandler(int i) {
        this.kind = i;
    }

    private final void noAction() {
    }

    private final void ignoreStorageError(DexterError dexterError) {
    }

    private final void ignoreCameraError(DexterError dexterError) {
    }

    private final void ignoreAudioError(DexterError dexterError) {
    }

    private final void ignoreGalleryError(DexterError dexterError) {
    }

    private final void ignoreVideoError(DexterError dexterError) {
    }

    private final void ignoreMediaError(DexterError dexterError) {
    }

    private final void noDismissAction() {
    }

    private final void noCancelAction() {
    }

    /**
     * Never returns normally: the caught exception is passed to sneakyThrow, so callers receive
     * the original exception object, even a checked one, without a throws clause.
     */
    @Override
    public final Object onThrow(RequestException error) {
        try {
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                DebugLog.log();
                break;
            case 2:

                // -1 is the positive button. For kind 2, other buttons and a null dialog leave the
                // dialog open.
                if (which == -1) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public Transition<Object> build(DataSource source, boolean isFirstResource) {
        // Every load, whatever its source, gets no animation.
        return NoTransition.get();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Always returns null, and attach below ignores its task, so this handler tracks no download
     * requests.
     */
    public DownloadTask getRequest(int i) {
        return null;
    }

    public void attach(DownloadTask task) {
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        switch (this.kind) {
            case 4:
                // Kind 4 converts the progress to a string and discards it. Every other kind logs
                // it under the font-config tag.
                Objects.toString(progress);
                return;
            default:
                Logger3.debug("ObFontConfigManager", " PRDownloader onProgress " + progress);
                return;
        }
    }

    public void onDownloadProgress(int i, long j, long j2) {
    }

    public void onRetry(int i) {
    }



    @Override
    public void onStartOrResume() {
        // Kind 7 does nothing, kinds 19, 23 and 26 log under their fragment tags, and any other
        // kind writes a debug log.
        switch (this.kind) {

            case 7:
                return;
            case 19:
                Logger3.debug(FreeFontFragment.TAG, " PRDownloader onStartOrResume");
                return;
            case 23:
                Logger3.debug(ObFontCategoryFragment.TAG, " PRDownloader onStartOrResume");
                return;
            case 26:
                Logger3.debug(FontSearchFragment.getLogTag(), " PRDownloader onStartOrResume");
                return;

            default:
                DebugLog.log();
        }
    }

    @Override
    public void onPause() {
        // Kind 6 does nothing, kinds 18, 22 and 25 log under their fragment tags, and any other
        // kind writes a debug log.
        switch (this.kind) {

            case 6:
                return;
            case 18:
                Logger3.debug(FreeFontFragment.TAG, " PRDownloader onPause");
                return;
            case 22:
                Logger3.debug(ObFontCategoryFragment.TAG, " PRDownloader onPause");
                return;
            case 25:
                Logger3.debug(FontSearchFragment.getLogTag(), " PRDownloader onPause");
                return;

            default:
                DebugLog.log();
        }
    }

    @Override
    public void onCancel() {
        // Kind 5 does nothing and kinds 17 and 21 use their own tags, so every other kind logs
        // under the font-search tag.
        switch (this.kind) {

            case 5:
                return;
            case 17:
                Logger3.debug(FreeFontFragment.TAG, " PRDownloader onCancel");
                return;
            case 21:
                Logger3.debug(ObFontCategoryFragment.TAG, " PRDownloader onCancel");
                return;

            default:
                Logger3.debug(FontSearchFragment.getLogTag(), " PRDownloader onCancel");
                return;
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        // Errors from permission requests are ignored for every kind.
        switch (this.kind) {

        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
