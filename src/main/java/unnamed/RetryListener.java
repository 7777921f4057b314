package unnamed;

/**
 * Asked to load a page again after the "load again" row of a paged list was tapped.
 */
public interface RetryListener {
    /**
     * page is the page number to load.
     */
    void refreshFontList(int page);
}
