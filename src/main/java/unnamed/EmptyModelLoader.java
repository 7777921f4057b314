package unnamed;

/** A loader that takes no model and loads nothing (what a registry hands out while a loader is being built). */
public final class EmptyModelLoader implements DataLoader {
    public final int kind;

    public EmptyModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}
