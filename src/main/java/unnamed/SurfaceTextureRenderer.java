/*
 * Builds a GLES20 program that draws an external OES texture and exposes that texture through a
 * SurfaceTexture and a Surface, so a producer can render frames into it. The constructor runs
 * setup, which calls GLES20 directly and so needs a current GL context on the calling thread.
 * Frames are handed over through lock and frameAvailable. onFrameAvailable sets the flag and wakes
 * waiters, and awaitFrame waits for the flag, clears it and latches the frame with updateTexImage.
 * release destroys the EGL objects when egl is set, releases the Surface and nulls every field.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class SurfaceTextureRenderer implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * release destroys these EGL objects only when egl has been assigned.
     */
    public EGLDisplay display = null;
    public EGLContext eglContext = null;
    public EGLSurface eglSurface = null;
    public EGL10 egl;
    public GlHelper glHelper;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final Object lock = new Object();
    /**
     * Guarded by lock. It is true while a frame has arrived that awaitFrame has not yet consumed.
     */
    public boolean frameAvailable;

    public SurfaceTextureRenderer() {
        setup();
    }

    public final void awaitFrame() {
        synchronized (lock) {
            while (!this.frameAvailable) {
                try {
                    // Waits up to 5000 ms. Any wake that still finds no frame throws instead of
                    // looping, whether it came from a timeout or not.
                    lock.wait(5000);
                    if (!frameAvailable) {
                        throw new RuntimeException("Surface frame wait timed out");
                    }
                } catch (InterruptedException e2) {
                    throw new RuntimeException(e2);
                }
            }
            // Clearing the flag under the lock lets the next onFrameAvailable be accepted.
            frameAvailable = false;
        }
        GlHelper.checkError("before updateTexImage");
        // Runs outside the lock, and like setup it needs the GL context current on this thread.
        surfaceTexture.updateTexImage();
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture2) {
        synchronized (lock) {
            // A second frame that arrives before awaitFrame consumed the first throws, so each
            // frame must be awaited before the producer sends the next one.
            if (frameAvailable) {
                throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            lock.notifyAll();
        }
    }

    public final void release() {
        EGL10 egl10 = egl;
        if (egl10 != null) {
            // If the context is current, it is unbound before the surface and the context are
            // destroyed.
            if (egl10.eglGetCurrentContext().equals(eglContext)) {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            }
            egl.eglDestroySurface(display, eglSurface);
            egl.eglDestroyContext(display, eglContext);
        }
        // surface is dereferenced without a null check, so release must not run a second time.
        surface.release();
        display = null;
        eglContext = null;
        eglSurface = null;
        egl = null;
        glHelper = null;
        surface = null;
        surfaceTexture = null;
    }

    public final void setup() {
        glHelper = new GlHelper();
        glHelper.mvpMatrix = new float[16];
        glHelper.stMatrix = new float[16];
        glHelper.textureId = -12345;
        // 80 bytes hold 20 four-byte floats, and TRIANGLE_VERTICES must fit in that space or put
        // overflows.
        glHelper.vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer();
        glHelper.vertexBuffer.put(GlHelper.TRIANGLE_VERTICES).position(0);
        Matrix.setIdentityM(glHelper.stMatrix, 0);

        // The vertex shader transforms positions by uMVPMatrix and texture coordinates by
        // uSTMatrix. The fragment shader samples an external OES texture, which requires the
        // GL_OES_EGL_image_external extension.
        int vertexShader = GlHelper.compileShader(35633, "uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n");
        // i stays 0 if either shader fails to compile, the program cannot be created or linking
        // fails, and the check after the block then throws.
        int i = 0;
        if (vertexShader != 0) {
            int fragmentShader = GlHelper.compileShader(35632, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
            if (fragmentShader != 0) {
                int program = GLES20.glCreateProgram();
                GlHelper.checkError("glCreateProgram");
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    GlHelper.checkError("glAttachShader");
                    GLES20.glAttachShader(program, fragmentShader);
                    GlHelper.checkError("glAttachShader");
                    GLES20.glLinkProgram(program);
                    int[] iArr = new int[1];
                    GLES20.glGetProgramiv(program, 35714, iArr, 0);
                    // A failed link deletes the program, so nothing is left allocated when the
                    // exception follows.
                    if (iArr[0] != 1) {
                        GLES20.glDeleteProgram(program);
                        program = 0;
                    }
                }
                i = program;
            }
        }
        glHelper.program = i;
        if (glHelper.program == 0) {
            throw new RuntimeException("failed creating program");
        }
        // Each attribute and uniform lookup throws when it returns -1, for example when the linked
        // program lacks that name.
        glHelper.aPositionLocation = GLES20.glGetAttribLocation(i, "aPosition");
        GlHelper.checkError("glGetAttribLocation aPosition");
        if (glHelper.aPositionLocation == -1) {
            throw new RuntimeException("Could not get attrib location for aPosition");
        }
        glHelper.aTextureCoordLocation = GLES20.glGetAttribLocation(glHelper.program, "aTextureCoord");
        GlHelper.checkError("glGetAttribLocation aTextureCoord");
        if (glHelper.aTextureCoordLocation == -1) {
            throw new RuntimeException("Could not get attrib location for aTextureCoord");
        }
        glHelper.uMvpLocation = GLES20.glGetUniformLocation(glHelper.program, "uMVPMatrix");
        GlHelper.checkError("glGetUniformLocation uMVPMatrix");
        if (glHelper.uMvpLocation == -1) {
            throw new RuntimeException("Could not get attrib location for uMVPMatrix");
        }
        glHelper.uStLocation = GLES20.glGetUniformLocation(glHelper.program, "uSTMatrix");
        GlHelper.checkError("glGetUniformLocation uSTMatrix");
        if (glHelper.uStLocation == -1) {
            throw new RuntimeException("Could not get attrib location for uSTMatrix");
        }
        int[] iArr2 = new int[1];
        GLES20.glGenTextures(1, iArr2, 0);
        // The generated id replaces the placeholder -12345 set at the start of setup.
        glHelper.textureId = iArr2[0];
        GLES20.glBindTexture(36197, glHelper.textureId);
        GlHelper.checkError("glBindTexture mTextureID");
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        GlHelper.checkError("glTexParameter");
        Matrix.setIdentityM(glHelper.mvpMatrix, 0);
        surfaceTexture = new SurfaceTexture(glHelper.textureId);
        // This object listens for the texture's frames, so the flag handshake starts as soon as a
        // producer draws into the Surface.
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }
}
