package unnamed;

/**
 * Callbacks from a tag list. One deletes a recent keyword, one reports an int together with the
 * tag text, and one reports a tapped recent search.
 */
public interface TagListener {
    void onDeleteRecentKeyword(String str);

    void onTagItemClick(int i, String str);

    void onSuggestionClick(String str);
}
