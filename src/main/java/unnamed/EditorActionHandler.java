package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard action of a search field; kind 2 the font search: the search key searches the typed
 * text as a tag and marks the search as sent from the keyboard; kind 3 the device-music search
 * (SearchFragment): the search key closes the keyboard, the list filters as the text is typed.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (kind == 3) {
            SearchFragment music = (SearchFragment) target;
            if (actionId != EditorInfo.IME_ACTION_SEARCH || !AppUtils.isActivityValid(music.activity)) {
                return false;
            }
            AppUtils.hideSoftKeyboard(music.activity);
            return true;
        }
        if (kind != 2 || actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        FontSearchFragment fragment = (FontSearchFragment) target;
        String text = view.getText().toString().trim();
        if (!text.isEmpty()) {
            FontSearchFragment.ON_IME_ACTION_SEARCH_DONE = true;
            fragment.applySearchTag(text);
            if (fragment.searchTagText != null) {
                fragment.searchTagText.dismissDropDown();
            }
            if (ContextUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                ContextUtils.hideKeyboard(fragment.activity);
            }
        }
        return true;
    }
}
