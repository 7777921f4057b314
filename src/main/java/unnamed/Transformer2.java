/*
 * Single-method interface that maps an ImageLoader2 to a ModelLoader.
 */
package unnamed;

public interface Transformer2 {

    ModelLoader transform(ImageLoader2 fragment);
}
