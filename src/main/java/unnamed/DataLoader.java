package unnamed;

/** A model loader: whether it takes a model (handles) and the load data for one (buildLoadData). */
public interface DataLoader extends ModelLoader {
    boolean handles(Object model);

    /**
     * width and height give the requested size of the load.
     */
    LoadData buildLoadData(Object model, int width, int height, Options options);
}
