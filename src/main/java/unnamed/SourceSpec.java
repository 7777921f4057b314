/*
 * Wraps a GL ES 2.0 program that samples an external OES texture and draws it on a quad. setup
 * must run first, with a GL context current: it compiles and links both shaders, copies the shared
 * quad vertices into a direct float buffer and creates a linearly filtered, edge-clamped external
 * texture. getHandle then looks up locations in the linked program and caches them. onDraw calls
 * uploadUniforms before each draw, and release deletes the program and texture and empties the
 * cache.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

/**
 * GL filter that draws an external (decoder) texture: its shader program, quad and texture;
 * subclasses set their own uniforms in uploadUniforms.
 */
public class SourceSpec {
    /**
     * Each vertex's position is transformed by uMVPMatrix, and its texture coordinate by
     * uSTMatrix, before the coordinate is passed on to the fragment stage.
     */
    public static final String DEFAULT_VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\n"
            + "void main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n";
    /**
     * The extension directive must come first, because samplerExternalOES only exists with it
     * enabled.
     */
    public static final String DEFAULT_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n"
            + "void main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";
    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Opaque black, as red, green, blue and alpha.
     */
    public final float[] clearColor = {0f, 0f, 0f, 1f};
    public int program;
    public int textureId;
    public FloatBuffer vertexBuffer;
    /**
     * Maps names to locations. These belong to one linked program, so the cache is only valid for
     * the current program.
     */
    private final HashMap<String, Integer> handles = new HashMap<>();

    public SourceSpec() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public SourceSpec(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program, the quad and the external texture; a GL context must be current.
     */
    public void setup() {
        // Both shaders are compiled before the program exists, so that they can be attached to it.
        int vs = GlHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fs = GlHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The log is read before the program is deleted, because its name is no longer valid after
        // deletion.
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        // Four bytes per float. Direct memory in native byte order lets GL read the vertices
        // straight from the buffer.
        vertexBuffer = ByteBuffer.allocateDirect(GlHelper.TRIANGLE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is rewound to zero. Otherwise readers would
        // find no vertices left to read.
        vertexBuffer.put(GlHelper.TRIANGLE_VERTICES).position(0);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // glTexParameteri acts on the bound texture, so the texture is bound before its parameters
        // are set.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlHelper.checkError("glTexParameter");
    }

    /**
     * Location of an attribute or, when there is none by that name, of a uniform.
     */
    public int getHandle(String name) {
        Integer cached = handles.get(name);
        if (cached != null) {
            return cached;
        }
        // Attributes are tried first, then uniforms: "uMVPMatrix" is not an attribute, so the
        // first lookup gives -1 and the uniform lookup finds it.
        int location = GLES20.glGetAttribLocation(program, name);
        if (location == -1) {
            location = GLES20.glGetUniformLocation(program, name);
        }
        // A name that is missing from the program, or was optimised out of it, is never cached, so
        // each later call asks GL again and throws again.
        if (location == -1) {
            throw new IllegalStateException("Could not get attrib or uniform location for " + name);
        }
        handles.put(name, location);
        return location;
    }

    /**
     * Called before each quad is drawn.
     */
    public void onDraw() {
        uploadUniforms();
    }

    /**
     * Empty in the base class; subclasses override it to set their own uniforms.
     */
    public void uploadUniforms() {
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        // Zeroed so that the field no longer names the deleted program.
        program = 0;
        GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
        // Cached locations belonged to the deleted program, so they are dropped.
        handles.clear();
    }
}
