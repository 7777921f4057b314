/*
 * Callers set angle and colors after construction and then call applyTo or build. build maps the
 * angle to one of eight GradientDrawable orientations and switches the type for radial and sweep;
 * LINEAR keeps GradientDrawable's default linear type. applyTo sets the image only when there are
 * at least two colours.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Builds the GradientDrawable of a gradient thumbnail: kind, radius (radial, in pixels), angle
 * (linear and sweep, in steps of 45 degrees, 0 = left to right) and colours.
 */
public final class GradientDrawableBuilder {
    public final GradientKind kind;
    public final Float radius;
    public int angle;
    public int[] colors;

    public GradientDrawableBuilder(GradientKind kind, Float radius) {
        this.kind = kind;
        this.radius = radius;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable(orientation(angle), colors);
        if (kind == GradientKind.RADIAL) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // A null, zero or negative radius becomes 1 pixel, because a radial gradient needs a
            // positive radius.
            drawable.setGradientRadius(radius == null || radius <= 0f ? 1f : radius);
        } else if (kind == GradientKind.SWEEP) {
            drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        }
        return drawable;
    }

    /** Shows the gradient as the view's image. */
    public void applyTo(ImageView imageView) {
        // Fewer than two colours cannot form a gradient, so the view keeps its current image.
        if (imageView != null && colors != null && colors.length > 1) {
            imageView.setImageDrawable(build());
        }
    }

    static GradientDrawable.Orientation orientation(int angle) {
        GradientDrawable.Orientation[] byStep = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
        // Brings any angle into 0..359, then picks a step by dividing by 45. For -45: -45 % 360 =
        // -45, plus 360 = 315, then 315 / 45 = 7, which is TL_BR. Angles between steps round down,
        // so 100 gives step 2, BOTTOM_TOP.
        return byStep[((angle % 360) + 360) % 360 / 45];
    }
}
