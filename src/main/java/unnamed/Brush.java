package unnamed;

/**
 * An SVG length: a value and its unit (px when the unit is null).
 */
public final class Brush {
    public final float value;
    public final SvgUnit unit;

    public Brush(float value, SvgUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * The length in pixels at the given resolution; em and ex use a 16 px font, and a percentage
     * is returned as its number.
     */
    public float toPixels(float dpi) {
        // A null unit counts as px. Like percent and unknown units, it falls to default.
        switch (unit == null ? "px" : unit.name()) {
            case "em":
                // Font-relative units use a fixed 16 px em, and ex is half of that.
                return value * 16f;
            case "ex":
                return value * 8f;
            // Physical units go through inches: 1 in = 2.54 cm = 25.4 mm = 72 pt = 6 pc. For
            // example, 2.54 cm at 96 dpi is 96 px.
            case "in":
                return value * dpi;
            case "cm":
                return value * dpi / 2.54f;
            case "mm":
                return value * dpi / 25.4f;
            case "pt":
                return value * dpi / 72f;
            case "pc":
                return value * dpi / 6f;
            default:
                return value;
        }
    }
}
