package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.view.sticker.StickerView;

import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;

/**
 * Behaviour is picked by `mode`. Most callbacks here do nothing, and the rest only log or forward.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener, OnFailureListener, OnSuccessListener, OnCompleteListener, ProgressObserver, OptionUpdater, PauseAware, StartResumeListener, IndexedConsumer, GlideLoaderFactory, DigestFactory, SizedSource, StickerIconEvent {

    public static PermissionErrorListener sharedInstance;
    // Selects which of the shared behaviours this instance provides.
    public final int mode;

    public PermissionErrorListener(int i) {
        this.mode = i;
    }

    private final void handleDexterErrorA(DexterError dexterError) {
    }

    private final void handleDexterErrorB(DexterError dexterError) {
    }

    private final void handleDexterErrorC(DexterError dexterError) {
    }

    private final void handleDexterErrorD(DexterError dexterError) {
    }

    private final void handleDexterErrorE(DexterError dexterError) {
    }

    private final void handleDexterErrorF(DexterError dexterError) {
    }

    private final void handleDexterErrorG(DexterError dexterError) {
    }

    private final void handleDexterErrorH(DexterError dexterError) {
    }

    private final void handleDexterErrorI(DexterError dexterError) {
    }

    private final void handleIntEvent(int i, Object obj) {
    }

    // Attaches the allocation to the first pooled connection eligible for the address and route.
    public static void acquireConnection(ConnectionCache pool, ConnectionAddress address, ConnectionAllocation allocation, ConnectionRoute route) {
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (!connection.isEligible(address, route)) {
                continue;
            } else if (allocation.connection != null) {
                // A match for an allocation that already holds a connection throws
                // IllegalStateException. When nothing matches, the allocation is left unchanged.
                throw new IllegalStateException();
            } else {
                allocation.connection = connection;
                allocation.reportedAcquired = true;
                connection.allocations.add(new AllocationReference(allocation, allocation.callStackTrace));
                return;
            }
        }
    }

    /**
     * Moves a sole allocation onto another eligible multiplexed connection and returns the socket
     * from deallocate. It requires no codec and exactly one allocation on the current connection,
     * or it throws IllegalStateException. With no candidate it returns null.
     */
    public static Socket findReusableSocket(ConnectionCache pool, ConnectionAddress address, ConnectionAllocation allocation) {
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (connection.isEligible(address, null) && connection.multiplexedConnection != null && connection != allocation.currentConnection()) {
                if (allocation.codec == null && allocation.connection.allocations.size() == 1) {
                    // The reference is taken before deallocate so that the same reference is
                    // re-added to the new connection.
                    Reference reference = (Reference) allocation.connection.allocations.get(0);
                    Socket socket = allocation.deallocate(true, false, false);
                    allocation.connection = connection;
                    connection.allocations.add(reference);
                    return socket;
                }
                throw new IllegalStateException();
            }
        }
        return null;
    }

    @Override
    public final GlideRequestManager createLoader(Glide glide, GlideLifecycle lifecycle, Marker2 marker2, Context context) {
        return new GlideRequestManager(glide, lifecycle, marker2, context);
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final Object createDigest() {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is only wrapped.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onIndexedValue(int i, Object obj) {
        switch (this.mode) {
            case 21:
                break;
            default:
                // Only indices 6, 7 and 8 carry a Throwable. Other indices, and mode 21, are
                // ignored.
                if (i != 6 && i != 7 && i != 8) {
                    break;
                }
                Throwable error = (Throwable) obj;
                break;
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void logProgress(DownloadProgress js) {
        // Modes 9 and 11 log progress for the landscape and portrait previews. Every other mode
        // ignores the event.
        switch (this.mode) {
            case 9:
                int i = ObStockVidPreviewLandscapeActivity.DEFAULT_VALUE;
                AppUtils2.debugLog("com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity", "onProgress: ");
                return;
            case 10:
            default:
                String.valueOf(js);
                return;
            case 11:
                int i2 = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                AppUtils2.debugLog("ObStockVidPreviewPortra", "onProgress: ");
                return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onError(DexterError dexterError) {
        int mode = this.mode;
    }

    @Override
    public void onStickerScale(StickerView stickerView, MotionEvent motionEvent) {
        // Rotation is applied as a delta from downMatrix around midPoint, so repeated moves do not
        // compound. With oldRotation 30 and current 75 it rotates by 45. Nothing happens without a
        // handled sticker.
        if (stickerView.handlingSticker != null) {
            StickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
            PointF pointF = stickerView.midPoint;
            float rotation = StickerView.calculateRotation(pointF.x, pointF.y, motionEvent.getX(), motionEvent.getY());
            stickerView.moveMatrix.set(stickerView.downMatrix);
            stickerView.moveMatrix.postRotate(rotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);
            stickerView.updateScale(stickerView.handlingSticker.getMatrixScale(stickerView.moveMatrix), stickerView.handlingSticker.getMatrixScale(stickerView.moveMatrix));
            stickerView.handlingSticker.setMatrix(stickerView.moveMatrix);
            Sticker sticker = stickerView.handlingSticker;
            sticker.getMatrixScale(sticker.matrix);
        }
    }

    @Override
    public final void onStickerDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onStickerUp(StickerView stickerView, MotionEvent motionEvent) {
        // The listener is told about the touch-up before isTouching is cleared and the view
        // redrawn.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
        stickerView.isTouching = false;
        stickerView.invalidate();
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 2:
                int defaultValue = RatingDialog.DEFAULT_VALUE;
                exc.getMessage();
                return;
            default:
                int defaultValue2 = RatingDialog.DEFAULT_VALUE;
                exc.getMessage();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        int i = RatingDialog.DEFAULT_VALUE;
    }

    @Override
    public final void onComplete(Task task) {
        int i = RatingDialog.DEFAULT_VALUE;
    }

    /**
     * The boolean is ignored, and this always selects mode 26.
     */
    public PermissionErrorListener(boolean z) {
        this.mode = 26;
    }
}
