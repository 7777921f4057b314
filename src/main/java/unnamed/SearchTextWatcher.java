/*
 * One TextWatcher serves several search and input screens. viewMode picks which fragment type the
 * stored Fragment is cast to and what each text event does there. Mode 0 updates a character
 * counter. Mode 1 filters a named-item list. Mode 2 drives a debounced font search. Mode 3 toggles
 * tag indicators and resets the current tag. Any other value acts on a music search screen, with
 * filtering gated by storage or audio permission. beforeTextChanged does nothing in any mode.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * It must match the fragment's real class, or the casts in the event methods throw
     * ClassCastException.
     */
    public final int viewMode;
    public final Fragment fragment;

    private final void handleFirstEdit(Editable editable) {
    }

    private final void handleSecondEdit(Editable editable) {
    }

    private final void handleThirdEdit(Editable editable) {
    }

    private final void handleFourth(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleFifth(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleSixth(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleSeventh(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleEighth(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(Fragment fragment, int i) {
        this.viewMode = i;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable st) {
        switch (viewMode) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:
                // Typed text removes the tag page indicator; clearing the field removes the last
                // one instead.
                int length = st.toString().length();
                FontSearchFragment fontSearchFragment = (FontSearchFragment) this.fragment;
                if (length > 0) {
                    fontSearchFragment.removeTagPageIndicator();
                    break;
                } else {
                    fontSearchFragment.removeLastTagPageIndicator();
                    break;
                }
            default:
                boolean permissionGranted;
                // The permission checked depends on the SDK level: 33+ needs READ_MEDIA_AUDIO,
                // below 29 needs both write and read external storage, and 29 to 32 need read
                // only. On SDK 30, for example, only READ_EXTERNAL_STORAGE is checked.
                int sdk = Build.VERSION.SDK_INT;
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                if (sdk >= 33) {
                    permissionGranted = AppUtils.hasPermissions(searchFragment.activity, "android.permission.READ_MEDIA_AUDIO");
                } else if (sdk < 29) {
                    permissionGranted = AppUtils.hasPermissions(searchFragment.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    permissionGranted = AppUtils.hasPermissions(searchFragment.activity, "android.permission.READ_EXTERNAL_STORAGE");
                }
                // The query is read from the fragment's own search field rather than from st, so
                // both always show the same text.
                String query = searchFragment.searchEditText.getText().toString();
                if (query != null && !query.isEmpty()) {
                    DebugLog.trace();
                    EditorState musicBottomSheetListener = searchFragment.adapter;
                    // Filtering happens only when the adapter exists and the permission is held;
                    // otherwise the change is ignored.
                    if (musicBottomSheetListener != null && permissionGranted) {
                        musicBottomSheetListener.filter(query);
                    }
                } else {
                    DebugLog.trace();
                    EditorState musicBottomSheetListener2 = searchFragment.adapter;
                    if (musicBottomSheetListener2 != null && permissionGranted) {
                        // An empty filter restores the full list. The empty view is then visible
                        // (0) when the music list is null or empty and gone (8) otherwise.
                        musicBottomSheetListener2.filter("");
                        ArrayList arrayList = searchFragment.musicList;
                        if (arrayList == null || arrayList.size() <= 0) {
                            DebugLog.trace();
                            searchFragment.emptyView.setVisibility(0);
                        } else {
                            DebugLog.trace();
                            searchFragment.emptyView.setVisibility(8);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (viewMode) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (viewMode) {
            case 0:
                // Every edit refreshes the counter, including one that removes the last character.
                if ((start <= s.length() || count > before)) {
                    TextToSpeechFragment2 ttsFragment = (TextToSpeechFragment2) this.fragment;
                    // The counter shows the field's length against 4000. At 3500 or more it turns
                    // red, so 3600 characters shows 3600/4000 in red.
                    ttsFragment.counter.setText(ttsFragment.edittxt.getText().length() + "/4000");
                    if (ttsFragment.edittxt.getText().length() >= 3500) {
                        ttsFragment.counter.setTextColor(Color.RED);
                    } else if (AppUtils.isActivityValid(ttsFragment.baseActivity) && ttsFragment.isAdded()) {
                        ttsFragment.counter.setTextColor(ContextCompat.getColor(ttsFragment.baseActivity, R.color.obaudiopicker_color_tts_counter));
                    }
                }

                break;
            case 1:
                if (!s.equals("")) {
                    FilterFragment filterFragment = (FilterFragment) this.fragment;
                    FilterableAdapter adapter = filterFragment.adapter;
                    // The query is matched case-insensitively as a substring of each item's name.
                    // The query ar, for example, keeps both Arial and Garamond. Null items are
                    // skipped.
                    String filteratable = s.toString().toUpperCase();
                    adapter.getClass();
                    String filteratable2 = filteratable.toLowerCase();
                    ArrayList arrayList = adapter.filteredItems;
                    arrayList.clear();
                    // An empty query copies every item back into the filtered list.
                    if (filteratable.length() == 0) {
                        arrayList.addAll(adapter.items);
                    } else {
                        for (NamedItem filterable : (ArrayList<NamedItem>) adapter.items) {
                            if (filterable != null && filterable.getName().toLowerCase().contains(filteratable2)) {
                                arrayList.add(filterable);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The listener receives onItemChecked(0, FALSE) when any item matches and (0,
                    // TRUE) when none do.
                    if (arrayList.size() > 0) {
                        ItemCheckListener listener = adapter.listener;
                        if (listener != null) {
                            listener.onItemChecked(0, Boolean.FALSE);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        ItemCheckListener listener2 = adapter.listener;
                        if (listener2 != null) {
                            listener2.onItemChecked(0, Boolean.TRUE);
                            break;
                        } else {
                            break;
                        }
                    }
                } else {
                    break;
                }
            case 2:
                // Non-empty text shows the clear button and puts the adapter in search mode. Empty
                // text reverses both and brings the list back in place of the empty view.
                if (s.length() > 0) {
                    FontDownloadFragment paidProductsFragment2 = (FontDownloadFragment) this.fragment;
                    ImageView imageView2 = paidProductsFragment2.clearSearchButton;
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    FontAdapter downloadAdapter = paidProductsFragment2.adapter;
                    if (downloadAdapter != null) {
                        downloadAdapter.isSearchMode = true;
                    }
                } else {
                    FontDownloadFragment paidProductsFragment3 = (FontDownloadFragment) this.fragment;
                    FontAdapter downloadAdapter2 = paidProductsFragment3.adapter;
                    if (downloadAdapter2 != null) {
                        downloadAdapter2.isSearchMode = false;
                    }
                    ImageView imageView3 = paidProductsFragment3.clearSearchButton;
                    if (imageView3 != null) {
                        imageView3.setVisibility(8);
                    }
                    View emptyView = paidProductsFragment3.emptyView;
                    if (emptyView != null && paidProductsFragment3.recyclerView != null) {
                        emptyView.setVisibility(8);
                        paidProductsFragment3.recyclerView.setVisibility(0);
                    }
                }
                FontDownloadFragment paidProductsFragment4 = (FontDownloadFragment) this.fragment;
                // The query is stored upper-cased and the saved sort and filter are reapplied at
                // once.
                paidProductsFragment4.searchQuery = s.toString().toUpperCase();
                paidProductsFragment4.applySavedSortFilter();
                // Each keystroke cancels the pending search and reposts it 2000 ms later, so
                // typing a then b within two seconds runs one search, two seconds after b.
                paidProductsFragment4.getDelayHandler().removeCallbacks(paidProductsFragment4.searchRunnable);
                // When loading is set, the first change posts no search, and the flag is then
                // cleared so later changes post normally.
                if (!paidProductsFragment4.loading) {
                    paidProductsFragment4.getDelayHandler().postDelayed(paidProductsFragment4.searchRunnable, 2000L);
                }
                paidProductsFragment4.loading = false;
                break;
            case 3:
                // Clearing the field resets the current search tag and returns at once; other
                // edits do nothing in this mode.
                if (s.length() == 0) {
                    ((FontSearchFragment) this.fragment).currSearchTag = "";
                    return;
                }
                break;
            default:
                s.length();
                DebugLog.trace();
                // The clear button is visible (0) while text is present and gone (8) when the
                // field is empty. A null button is skipped.
                if (s.length() > 0) {
                    ImageView imageView5 = ((SearchFragment) this.fragment).clearButton;
                    if (imageView5 != null) {
                        imageView5.setVisibility(0);
                        return;
                    }
                    return;
                }
                ImageView imageView6 = ((SearchFragment) this.fragment).clearButton;
                if (imageView6 != null) {
                    imageView6.setVisibility(8);
                    return;
                }
                return;
        }
        return;
    }
}
