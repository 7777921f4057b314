package unnamed;

/**
 * Rotation of a video, in degrees clockwise.
 */
public enum Priority2 {
    NORMAL(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private final int rotation;

    Priority2(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /** The rotation of these degrees (taken modulo 360); any other value is NORMAL. */
    public static Priority2 fromInt(int degrees) {
        for (Priority2 value : values()) {
            // Java's % keeps the sign. So 450 gives ROTATION_90, but -90 stays -90, matches
            // nothing and gives NORMAL.
            if (value.rotation == degrees % 360) {
                return value;
            }
        }
        return NORMAL;
    }
}
