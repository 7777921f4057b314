package unnamed;

import android.opengl.GLES20;
import android.util.Log;
import java.nio.FloatBuffer;

/**
 * GL state of a textured full-screen quad (program, attribute and uniform locations, matrices),
 * with shader and error helpers.
 */
public final class GlHelper {
    /**
     * Four vertices of a triangle strip covering the viewport: x, y, z, u, v each.
     */
    public static final float[] TRIANGLE_VERTICES = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
    };
    /**
     * Holds TRIANGLE_VERTICES: the stride is 5 floats (20 bytes), and texture coordinates start at
     * float 3 (byte 12).
     */
    public FloatBuffer vertexBuffer;
    public float[] mvpMatrix;
    public float[] stMatrix;
    public int program;
    public int textureId;
    public int uMvpLocation;
    public int uStLocation;
    public int aPositionLocation;
    public int aTextureCoordLocation;

    /**
     * Throws when the last GL call failed.
     */
    public static void checkError(String op) {
        // glGetError reports one pending error per call; any others stay set.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /**
     * The compiled shader, or 0 when it does not compile.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // A failed creation throws here instead of compiling into nothing.
        checkError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("GlHelper", "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            // Deleted so a failed shader leaves no GL object behind; callers must treat 0 as
            // failure.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
