/*
 * SVG gradient node whose node name is radialGradient, with six Brush-typed attribute fields.
 */
package unnamed;

public final class RadialGradientNode extends SvgGradientBase {
    public Brush r;
    public Brush cx;
    public Brush cy;
    public Brush fx;
    public Brush fy;
    public Brush fr;

    @Override
    public final String getNodeName() {
        return "radialGradient";
    }
}
