package unnamed;

/**
 * A shape drawn with a paint and a stroke style.
 */
public class PaintShape {
    /**
     * Both fields are final and set only by the constructor.
     */
    public final Object paint;
    public final Object style;

    public PaintShape(Object paint, Object style) {
        this.paint = paint;
        this.style = style;
    }
}
