package unnamed;

/** Constants of the default viewing conditions of the CAM16 colour model (sRGB, D65). */
public final class ColorMath {
    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    /** XYZ to cone-response (CAM16 RGB) matrix. */
    public static final float[][] RGB_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Relative luminance Y of a mid-grey background (L* = 50). */
    public static float getLuminance() {
        double ft = (50.0 + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        // With L* = 50: ft = 66/116 ≈ 0.569, and ft³ ≈ 0.184 is above 216/24389 ≈ 0.0089, so Y ≈
        // 18.42.
        return (float) (100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0)));
    }
}
