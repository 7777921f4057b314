package unnamed;

/**
 * Callbacks from a tag list. One deletes a recent keyword; the other reports an int together with
 * the tag text.
 */
public interface TagListener {
    void onDeleteRecentKeyword(String str);

    void onTagItemClick(int i, String str);
}
