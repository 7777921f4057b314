/*
 * Disposable fusion queue that also negotiates a fusion mode through requestFusion's int argument
 * and result.
 */
package unnamed;

public interface FusionRequester extends Disposable, FusionQueue {
    int requestFusion(int i);
}
