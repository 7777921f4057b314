package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * The surface a video decoder renders into: a SurfaceTexture on the filter's texture, the frame
 * signal (frameAvailable under frameSyncObject) and how frames are drawn (matrices, rotation,
 * scale, flips, sizes).
 */
public final class OutputSurface implements SurfaceTexture.OnFrameAvailableListener {
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Object frameSyncObject;
    public boolean frameAvailable;
    public SourceSpec filter;
    public float[] mvpMatrix;
    public float[] stMatrix;
    public Priority2 rotation;
    public ScaleType scaleType;
    public boolean flipVertical;
    public boolean flipHorizontal;
    public PlaceholderHolder videoSize;
    public PlaceholderHolder viewSize;

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // The flag is read and written only under frameSyncObject, so a waiting thread sees it set
        // together with the notify.
        synchronized (frameSyncObject) {
            // A frame that arrives before the previous one was consumed throws instead of silently
            // overwriting it.
            if (frameAvailable) {
                throw new RuntimeException("frameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            frameSyncObject.notifyAll();
        }
    }

    /**
     * Releases the EGL state, the filter's program and the surfaces.
     */
    public void release() {
        // EGL objects are destroyed only for a real display. The handles are reset to the EGL_NO_
        // values below, so a second release skips this block.
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        if (surface != null) {
            surface.release();
        }
        if (filter != null) {
            filter.release();
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        surface = null;
        surfaceTexture = null;
    }
}
