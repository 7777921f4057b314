package unnamed;

import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * A single particle — immutable position, shape, and appearance.
 * @param x initial x-coordinate.
 * @param y initial y-coordinate.
 * @param width particle width.
 * @param height particle height.
 * @param color particle color.
 * @param rotation particle rotation.
 * @param scaleX particle x-scale factor.
 * @param shape particle shape.
 * @param alpha particle alpha.
 */
public record Particle(
        float x,
        float y,
        float width,
        float height,
        int color,
        float rotation,
        float scaleX,
        Shape shape,
        int alpha) {

    /**
     * Only shape is null-checked; numeric fields accept any value.
     */
    public Particle {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shape, "shape");
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. x uses its bit pattern, so
        // 0.0f and -0.0f hash differently.
        int result = Float.floatToIntBits(x) * 31;
        result = HashHelper.mixFloat(y, result, 31);
        result = HashHelper.mixFloat(width, result, 31);
        result = (HashHelper.mixFloat(height, result, 31) + color) * 31;
        result = HashHelper.mixFloat(rotation, result, 31);
        result = HashHelper.mixFloat(scaleX, result, 31);
        return (shape.hashCode() + result) * 31 + alpha;
    }

    @Override
    public String toString() {
        // Prints every component in declaration order, closing with ')' after alpha.
        return StringHelper.appendWithChar(new StringBuilder("Particle(x=").append(x).append(", y=").append(y)
                .append(", width=").append(width).append(", height=").append(height).append(", color=").append(color)
                .append(", rotation=").append(rotation).append(", scaleX=").append(scaleX).append(", shape=").append(shape)
                .append(", alpha="), alpha, ')');
    }

}
