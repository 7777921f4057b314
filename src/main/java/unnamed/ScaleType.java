package unnamed;

/**
 * How a video frame fills the output: whole frame letterboxed, frame cropped to fill, or as set.
 */
public enum ScaleType {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM;

    /**
     * x and y scale that fit the (rotated) video inside the output.
     */
    public static float[] getScaleAspectFit(int angle, int videoWidth, int videoHeight, int outWidth, int outHeight) {
        float[] scale = {1f, 1f};
        if (angle == 90 || angle == 270) {
            int w = videoWidth;
            videoWidth = videoHeight;
            videoHeight = w;
        }
        float videoAspect = (float) videoWidth / videoHeight;
        float outAspect = (float) outWidth / outHeight;
        if (videoAspect > outAspect) {
            scale[1] = outAspect / videoAspect;
        } else {
            scale[0] = videoAspect / outAspect;
        }
        return scale;
    }

    /**
     * x and y scale that make the (rotated) video cover the whole output.
     */
    public static float[] getScaleAspectCrop(int angle, int videoWidth, int videoHeight, int outWidth, int outHeight) {
        float[] scale = {1f, 1f};
        if (angle == 90 || angle == 270) {
            int w = videoWidth;
            videoWidth = videoHeight;
            videoHeight = w;
        }
        float videoAspect = (float) videoWidth / videoHeight;
        float outAspect = (float) outWidth / outHeight;
        if (videoAspect > outAspect) {
            scale[0] = videoAspect / outAspect;
        } else {
            scale[1] = outAspect / videoAspect;
        }
        return scale;
    }
}
