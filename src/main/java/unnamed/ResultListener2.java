/*
 * A callback that receives one AdsAdvertise value through deliver.
 */
package unnamed;

public interface ResultListener2 {
    void deliver(AdsAdvertise content);
}
