/*
 * Gradient node carrying four brush stops that reports linearGradient as its node name.
 */
package unnamed;

public final class LinearGradientShader extends SvgGradientBase {
    public Brush startStop;
    public Brush midStop;
    public Brush endStop;
    public Brush extraStop;

    @Override // unnamed.SvgGradientBase
    public final String getNodeName() {
        return "linearGradient";
    }
}
