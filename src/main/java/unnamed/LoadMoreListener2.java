package unnamed;

/**
 * Asked for the next page of a paged list (page number, and whether more pages exist).
 */
public interface LoadMoreListener2 {
    /**
     * The adapter stays marked loading until the requested page arrives.
     */
    void onLoadMore(int page, Boolean hasNextPage);
}
