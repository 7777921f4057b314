package unnamed;

/** A model loader: whether it takes a model (a) and the load data for one (b). */
public interface DataLoader extends ModelLoader {
    boolean a(Object model);

    LoadData b(Object model, int width, int height, Options options);
}
