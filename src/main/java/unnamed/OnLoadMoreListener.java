/*
 * Callback that receives a list position and a nullable Boolean flag.
 */
package unnamed;

public interface OnLoadMoreListener {

    void onLoadMore(int position, Boolean isSeeMore);
}
