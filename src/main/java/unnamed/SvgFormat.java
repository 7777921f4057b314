/*
 * SVG root element node named svg, with fill, stroke, shadow and mask brushes and a view box.
 */
package unnamed;

public final class SvgFormat extends SvgElementNode {
    public Brush fillBrush;
    public Brush strokeBrush;
    public Brush shadowBrush;
    public Brush maskBrush;
    public ViewBox viewBox;

    @Override
    public final String getNodeName() {
                return "svg";
    }
}
