/*
 * Holds the parameters of a color appearance viewing environment and builds one shared DEFAULT
 * instance at class load. The inputs are ColorMath's white point, luminance and RGB matrix. The
 * static block turns the white point into channel responses, then derives a clamped degree of
 * adaptation, per-channel adaptation factors, a background induction value and the white's
 * achromatic response. The constructor only stores what it is given.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;

    public final float brightnessFactor;

    public final float chromaticInduction;
    public final float colorfulness;

    public final float surroundFactor;
    public final float discountingFactor;
    public final float[] rgbFactors;

    public final float backgroundInduction;

    public final float nonlinearity;
    public final float achromaticResponse;

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        // This scaled luminance feeds the degree, k and induction formulas below.
        float luminanceLevel = (float) (ColorMath.getLuminance() * 63.66197723675813 / 100.0);
        float[][] rgbMatrix = ColorMath.RGB_MATRIX;

        // White point transformed by the matrix
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = rgbMatrix[0];
        // Each matrix row dotted with (X, Y, Z) gives one channel; for example, a row (1, 0, 0)
        // gives rW = X.
        float rW = row0[0] * whiteX;
        rW = row0[1] * whiteY + rW;
        rW = row0[2] * whiteZ + rW;
        float[] row1 = rgbMatrix[1];
        float gW = row1[0] * whiteX;
        gW = row1[1] * whiteY + gW;
        gW = row1[2] * whiteZ + gW;
        float[] row2 = rgbMatrix[2];
        float bW = whiteX * row2[0];
        bW = whiteY * row2[1] + bW;
        bW = whiteZ * row2[2] + bW;

        // 1.0F >= 0.9 always holds, so surroundFactor is always 0.69.
        float surroundFactor = 1.0F >= 0.9 ? 0.69F : 0.655F;

        // Degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-luminanceLevel - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // The comparisons widen to double, but the clamp writes float bounds back into degree.
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends between 100 over the white channel and 1 by degree: degree 1 gives
        // 100/rW, and degree 0 gives exactly 1.
        final float[] result = new float[]{
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree
        };

        // k shrinks as luminance grows. luminanceLevel 0 gives k = 1, k4 = 1 and
        // backgroundInduction 0; luminanceLevel 0.2 gives k = 0.5 and k4 = 0.0625.
        float k = 1.0F / (5.0F * luminanceLevel + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        final float backgroundInduction = 0.1F * k4F * k4F * (float) Math.cbrt(luminanceLevel * 5.0) + k4 * luminanceLevel;

        // Background luminance relative to the white's Y. With yBg 1, exponentBase is 2.48 and
        // inductionFactor is 0.725.
        final float yBackground = ColorMath.getLuminance() / whitePoint[1];
        double yBg = yBackground;
        final float exponentBase = (float) Math.sqrt(yBg) + 1.48F;
        final float inductionFactor = 0.725F / (float) Math.pow(yBg, 0.2);

        // Each adapted white response is the channel factor times backgroundInduction times the
        // white channel over 100, raised to 0.42.
        float[] rgbAFactors = {
                (float) Math.pow(result[0] * backgroundInduction * rW / 100.0, 0.42),
                (float) Math.pow(result[1] * backgroundInduction * gW / 100.0, 0.42),
                (float) Math.pow(result[2] * backgroundInduction * bW / 100.0, 0.42)
        };
        float rA = rgbAFactors[0];
        float gA = rgbAFactors[1];
        float bA = rgbAFactors[2];
        // x·400/(x + 27.13) keeps each response below 400; for example, x = 27.13 gives 200.
        float[] rgbA = {rA * 400.0F / (rA + 27.13F), gA * 400.0F / (gA + 27.13F), 400.0F * bA / (bA + 27.13F)};
        // Red is weighted 2, green 1 and blue 0.05 before the sum is scaled by inductionFactor.
        float weightedSum = rgbA[0] * 2.0F + rgbA[1];
        final float achromaticWhite = (rgbA[2] * 0.05F + weightedSum) * inductionFactor;

        // Arguments fill the fields in declaration order: adaptingLuminance gets yBackground,
        // brightnessFactor gets the white's achromatic response, chromaticInduction and
        // colorfulness both get inductionFactor, nonlinearity gets the fourth root of
        // backgroundInduction, and achromaticResponse gets exponentBase.
        DEFAULT = new ViewingConditions(
                yBackground,
                achromaticWhite,
                inductionFactor,
                inductionFactor,
                surroundFactor,
                1.0F,
                result,
                backgroundInduction,
                (float) Math.pow(backgroundInduction, 0.25),
                exponentBase);
    }

    public ViewingConditions(
            float adaptingLuminance,
            float brightnessFactor,
            float chromaticInduction,
            float colorfulness,
            float surroundFactor,
            float discountingFactor,
            float[] rgbFactors,
            float backgroundInduction,
            float nonlinearity,
            float achromaticResponse) {
        this.adaptingLuminance = adaptingLuminance;
        this.brightnessFactor = brightnessFactor;
        this.chromaticInduction = chromaticInduction;
        this.colorfulness = colorfulness;
        this.surroundFactor = surroundFactor;
        this.discountingFactor = discountingFactor;
        this.rgbFactors = rgbFactors;
        this.backgroundInduction = backgroundInduction;
        this.nonlinearity = nonlinearity;
        this.achromaticResponse = achromaticResponse;

    }
}
