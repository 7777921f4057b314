/*
 * One class serving many unrelated callback interfaces, with mode picking the behaviour in
 * onIndexedValue and onProgress; many of the callbacks do nothing or only log. Its main code is
 * two static helpers for okhttp's connection pool. acquireConnection attaches a StreamAllocation
 * to the first eligible pooled connection, and findReusableSocket moves an allocation onto another
 * multiplexed connection. Both reach private okhttp fields through LibraryCalls and use isEligible
 * for matching. It also creates Glide request managers and SHA-256 digest holders, and handles
 * sticker scale and release gestures.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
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
import java.net.Proxy;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.tls.OkHostnameVerifier;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;

public final class PermissionErrorListener implements PermissionRequestErrorListener, OnFailureListener, OnSuccessListener, OnCompleteListener, ProgressListener, OptionUpdater, PauseAware, StartResumeListener, IndexedConsumer, GlideLoaderFactory, SizedSource, StickerIconEvent {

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
    // okhttp's ConnectionPool.connections is private; StreamAllocation.connection is private.
    public static void acquireConnection(ConnectionPool pool, Address address, StreamAllocation allocation, Route route) {
        // Connections are tried in the pool's own order.
        for (RealConnection connection : (ArrayDeque<RealConnection>) LibraryCalls.get(pool, "connections")) {
            if (!isEligible(connection, address, route)) {
                continue;
            } else if (allocation.connection() != null) {
                throw new IllegalStateException();
            } else {
                LibraryCalls.set(allocation, "connection", connection);
                // acquire adds the allocation's reference to connection.allocations.
                allocation.acquire(connection);
                // Stops at the first match; if no connection is eligible, the method returns with
                // the allocation unchanged.
                return;
            }
        }
    }

    /**
     * Whether a new stream for address (reached over route, which may be null) can be carried by
     * connection: it must have room for another allocation and accept new streams, and the address
     * must match on everything but the host. A different host is allowed only on a multiplexed
     * connection over the same direct route whose certificate covers the host and passes the pins.
     */
    private static boolean isEligible(RealConnection connection, Address address, Route route) {
        // A connection at its allocation limit, or one closed to new streams, is rejected before
        // anything else is compared.
        if (connection.allocations.size() >= connection.allocationLimit || connection.noNewStreams) {
            return false;
        }
        Address own = connection.route().address();
        // equal() treats two nulls as a match, so two plain-HTTP addresses, neither with an SSL
        // factory, verifier or pinner, still count as the same.
        if (!own.dns().equals(address.dns())
                || !own.proxyAuthenticator().equals(address.proxyAuthenticator())
                || !own.protocols().equals(address.protocols())
                || !own.connectionSpecs().equals(address.connectionSpecs())
                || !own.proxySelector().equals(address.proxySelector())
                || !equal(own.proxy(), address.proxy())
                || !equal(own.sslSocketFactory(), address.sslSocketFactory())
                || !equal(own.hostnameVerifier(), address.hostnameVerifier())
                || !equal(own.certificatePinner(), address.certificatePinner())
                || own.url().port() != address.url().port()) {
            return false;
        }
        // The same host with a matching address can always share the connection.
        if (address.url().host().equals(own.url().host())) {
            return true;
        }
        // findReusableSocket passes a null route, so for it only same-host connections are
        // eligible.
        if (!connection.isMultiplexed() || route == null) {
            return false;
        }
        // Neither the new route nor the connection's route may go through a proxy.
        if (route.proxy().type() != Proxy.Type.DIRECT || connection.route().proxy().type() != Proxy.Type.DIRECT) {
            return false;
        }
        // Sharing across hosts needs the same resolved IP address and port.
        if (!connection.route().socketAddress().equals(route.socketAddress())) {
            return false;
        }
        // Only OkHostnameVerifier is accepted, because that is the verifier rerun on the
        // connection's certificate below.
        if (route.address().hostnameVerifier() != OkHostnameVerifier.INSTANCE) {
            return false;
        }
        // A connection without a handshake, such as plain HTTP, cannot prove it serves another
        // host.
        if (connection.handshake() == null) {
            return false;
        }
        List<java.security.cert.Certificate> certificates = connection.handshake().peerCertificates();
        // The leaf certificate, the first peer certificate, must be valid for the new host.
        if (certificates.isEmpty()
                || !OkHostnameVerifier.INSTANCE.verify(address.url().host(), (X509Certificate) certificates.get(0))) {
            return false;
        }
        try {
            // A pin mismatch throws SSLPeerUnverifiedException, which turns into false rather than
            // reaching the caller.
            address.certificatePinner().check(address.url().host(), certificates);
            return true;
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and one null with one non-null object is not.
     */
    private static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Moves an allocation that has no open stream and is the only user of its connection onto
     * another eligible multiplexed connection for the same address. A match found while the
     * allocation is busy or shared throws IllegalStateException. The method returns null on every
     * path. The allocation must already hold a connection; otherwise reading its allocations list
     * throws NullPointerException.
     */
    public static Socket findReusableSocket(ConnectionPool pool, Address address, StreamAllocation allocation) {
        for (RealConnection connection : (ArrayDeque<RealConnection>) LibraryCalls.get(pool, "connections")) {
            if (isEligible(connection, address, null) && connection.isMultiplexed() && connection != allocation.connection()) {
                if (allocation.stream() == null && allocation.connection().allocations.size() == 1) {
                    // The allocation's reference is read first so the same reference can be added
                    // to the new connection's allocations.
                    Reference reference = allocation.connection().allocations.get(0);
                    // okhttp's private deallocate closes the socket of a connection it evicts
                    // itself, so there is no socket left for the caller to close.
                    LibraryCalls.invoke(allocation, "deallocate", true, false, false);
                    LibraryCalls.set(allocation, "connection", connection);
                    connection.allocations.add(reference);
                    return null;
                }
                throw new IllegalStateException();
            }
        }
        return null;
    }

    @Override
    public final RequestManager createLoader(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Default factory: a new RequestManager per call, with nothing cached.
        return new RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    /**
     * Each call makes a new SHA-256 holder. Java platforms must support SHA-256, so the checked
     * exception is only wrapped in a RuntimeException.
     */
    @Override
    public final Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Mode 21 ignores every value. Other modes treat the value as a Throwable for indices 6, 7 and
     * 8 only, where a value of another type throws ClassCastException.
     */
    @Override
    public final void onIndexedValue(int i, Object obj) {
        switch (this.mode) {
            case 21:
                break;
            default:
                if (i != 6 && i != 7 && i != 8) {
                    break;
                }
                Throwable error = (Throwable) obj;
                break;
        }
    }

    @Override
    public final void onStartOrResume() {
    }

    /**
     * Modes 9 and 11 log a debug line for the landscape or portrait preview. Any other mode does
     * nothing with the progress.
     */
    @Override
    public final void onProgress(DownloadProgress js) {
        switch (this.mode) {
            case 9:
                int i = ObStockVidPreviewLandscapeActivity.DEFAULT_VALUE;
                Logger3.debug("com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity", "onProgress: ");
                return;
            case 10:
            default:
                String.valueOf(js);
                return;
            case 11:
                int i2 = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                Logger3.debug("ObStockVidPreviewPortra", "onProgress: ");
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

    /**
     * Applies a drag on the sticker's scale handle. Each move starts again from downMatrix, so
     * changes do not pile up across moves. It rotates about midPoint by the angle change since the
     * gesture began (current angle minus oldRotation), passes the resulting scale to updateScale,
     * and sets the matrix on the sticker. Without a handled sticker, nothing happens.
     */
    @Override
    public void onStickerScale(StickerView stickerView, MotionEvent motionEvent) {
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

    /**
     * Ends a zoom gesture: the operation listener, if any, is told the zoom finished, then
     * touching is cleared and the view redrawn.
     */
    @Override
    public final void onStickerUp(StickerView stickerView, MotionEvent motionEvent) {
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
     * Always mode 26, whatever the flag.
     */
    public PermissionErrorListener(boolean z) {
        this.mode = 26;
    }
}
