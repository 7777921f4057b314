/*
 * Exception messages for failed ModelLoader lookups: no loader for a model's class, loaders for
 * the class that reject one instance, or none for a model and data class pair.
 */
package unnamed;

import java.util.List;

public final class MissingLoaderException extends AppRuntimeException2 {
    public MissingLoaderException(Object obj) {
        // obj.getClass() throws NullPointerException for a null model.
        super("Failed to find any ModelLoaders registered for model class: " + obj.getClass());
    }

    public <M> MissingLoaderException(M m, List<ModelLoader> list) {
        super("Found ModelLoaders for model class: " + list + ", but none that handle this specific model instance: " + m);
    }

    public MissingLoaderException(Class<?> cls, Class<?> cls2) {
        super("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
    }
}
