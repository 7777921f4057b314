/*
 * Holds one drawable resource id, assigned when the class loads.
 */
package unnamed;

public abstract class VectorResourceIds {
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230839;
    }
}
