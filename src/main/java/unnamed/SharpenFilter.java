/*
 * GL filter that sends its three float fields to the shader as imageWidthFactor, imageHeightFactor
 * and sharpness; each uploadUniforms call uploads the fields' current values.
 */
package unnamed;

import android.opengl.GLES20;

public final class SharpenFilter extends SourceSpec {
    public float widthFactor;
    public float heightFactor;
    public float sharpness;

    @Override
    public final void uploadUniforms() {
        GLES20.glUniform1f(getHandle("imageWidthFactor"), widthFactor);
        GLES20.glUniform1f(getHandle("imageHeightFactor"), heightFactor);
        GLES20.glUniform1f(getHandle("sharpness"), sharpness);
    }

    public SharpenFilter(String str, String str1) {
        super(str, str1);
    }
}
