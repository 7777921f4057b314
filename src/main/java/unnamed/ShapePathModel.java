/*
 * Immutable description of a named shape path with its index, shape type and closed flag.
 * createPath builds a ShapePathImpl from the drawer, the callback and this model, and ignores the
 * shapeAppearance argument; toString shows only the name and index.
 */
package unnamed;

public final class ShapePathModel implements ShapePathProvider {
    
    public final int index;

    
    public final ShapeType shapeType;

    
    public final boolean closed;

    
    public final String name;

    public ShapePathModel(final String name, final int index, final ShapeType shapeType, final boolean closed) {
        this.name = name;
        this.index = index;
        this.shapeType = shapeType;
        this.closed = closed;
    }

    @Override
    public ShapePathOutput createPath(final PathDrawer drawer, final ShapeAppearance shapeAppearance, final ShapeCallback shapeCallback) {
        return new ShapePathImpl(drawer, shapeCallback, this);
    }

    @Override
    public String toString() {
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
