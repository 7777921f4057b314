/*
 * Immutable rotation settings. The only constructor sets enabled true, speed 1.0, variance 0.5, a
 * 2D multiplier of 8.0 and a 3D multiplier of 1.5. equals, hashCode and toString cover all five
 * fields.
 */
package unnamed;

public final class Rotation {
    public final boolean enabled;
    public final float speed;
    public final float variance;
    public final float multiplier2D;
    public final float multiplier3D;

    public Rotation() {
        this.enabled = true;
        this.speed = 1.0F;
        this.variance = 0.5F;
        this.multiplier2D = 8.0F;
        this.multiplier3D = 1.5F;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) return true;

        if (!(p0 instanceof Rotation)) return false;

        Rotation o = (Rotation) p0;

        if (this.enabled != o.enabled) return false;
        // Float.compare treats NaN as equal to NaN and -0.0 as different from 0.0. This matches
        // the floatToIntBits values that hashCode uses, so equal objects always hash alike.
        if (Float.compare(this.speed, o.speed) != 0) return false;
        if (Float.compare(this.variance, o.variance) != 0) return false;
        if (Float.compare(this.multiplier2D, o.multiplier2D) != 0) return false;
        return Float.compare(this.multiplier3D, o.multiplier3D) == 0;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 for enabled and 0 otherwise. It then folds in each float's bit
        // pattern as result × 31 + bits, in field order, with int overflow wrapping around.
        int result = this.enabled ? 1 : 0;

        result = result * 31 + Float.floatToIntBits(this.speed);
        result = result * 31 + Float.floatToIntBits(this.variance);
        result = result * 31 + Float.floatToIntBits(this.multiplier2D);
        result = result * 31 + Float.floatToIntBits(this.multiplier3D);
        return result;
    }

    @Override
    public String toString() {
        return "Rotation(enabled=" + this.enabled + ", speed=" + this.speed + ", variance=" + this.variance + ", multiplier2D=" + this.multiplier2D + ", multiplier3D=" + this.multiplier3D + ')';
    }
}
