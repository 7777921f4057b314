/*
 * SVG element node named "marker", holding a visibility flag, four Dimension positions and a
 * nullable Float z-index.
 */
package unnamed;

public final class MarkerItem extends SvgElementNode implements MarkerInterface {

    public boolean visible;
    public Dimension start;
    public Dimension end;
    public Dimension origin;
    public Dimension destination;
    public Float zIndex;

    @Override
    public final String getNodeName() {
        return "marker";
    }

}
