/*
 * Lists downloadable fonts that are absent from the offline font list and lets the user search,
 * sort and pick one. Catalog JSON comes from the stored PremiumManager string, or from the bundled
 * ob_font_json.json asset when that string is empty, and is parsed with Gson. Any family whose
 * name also appears in FontManager's offline JSON is dropped. The remaining families fill
 * fontList, which the FontAdapter holds by reference, so each rebuild clears and refills that list
 * in place and then notifies the adapter. The saved sort preference (0, 1 or 2) picks one of three
 * filter methods; each re-reads the catalog, sorts it, applies searchQuery and toggles the empty
 * view.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;

import com.invitationcardmaker.videomaker.R;

public class FontDownloadFragment extends ObBaseFragment implements View.OnClickListener {
    /**
     * Static and shared by every instance; clearReferences sets it to null.
     */
    public static String TAG = "ObFontDownloadFragment";
    /**
     * Copied from the base class's baseActivity in onAttach. Used for the adapter, colors, asset
     * access and the final setResult/finish.
     */
    public Activity activity;
    public ActivityHelper dialogHelper;
    public RelativeLayout rootLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView clearSearchButton;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView, errorView;
    public ProgressBar errorProgress;
    public FontAdapter adapter;
    public ItemTouchHelper touchHelper;
    /**
     * The FontAdapter receives this exact list object in onViewCreated. Rebuilds must therefore
     * clear and refill it rather than assign a new list, or the adapter would keep showing the old
     * rows.
     */
    public ArrayList<FontCatalog> fontList = new ArrayList<>();
    /**
     * Working copy of the new-font set before search filtering. The filter methods refill it from
     * getNewFonts, sort it and copy the matching entries into fontList.
     */
    public final ArrayList<FontCatalog> filteredList = new ArrayList<>();
    public ArrayList pendingList = new ArrayList<>();
    public FontDataResponse fontCache = new FontDataResponse();
    public FontResponse responseHolder = new FontResponse();
    /**
     * Overwritten on every parseFontJson call. Because each loader parses the offline JSON last,
     * after a refresh it holds the offline JSON, not the catalog.
     */
    public String jsonText = "";
    /**
     * Lets only the first onViewCreated call refreshFontList. It is cleared right after that first
     * load and again in clearReferences.
     */
    public boolean firstLoad = true;
    public TextView sortDefaultView, sortAZView, sortZAView;
    public FontVariant selectedFont = null;
    /**
     * Holds a view id (R.id.txt_op_default, txt_op_sort_AZ or txt_op_sort_ZA), not the 0/1/2 value
     * stored in preferences.
     */
    public int sortFilter = 0;
    /**
     * An empty or null query means no search filtering: the filter methods then copy the whole
     * sorted set into fontList.
     */
    public String searchQuery = "";
    public boolean loading = false;
    public EditText searchInput;
    public Handler mainHandler;
    public Handler delayHandler;
    /**
     * Posted on mainHandler each time the fragment becomes visible; removed in clearReferences.
     */
    public FontRunnable fetchRunnable;
    public FontRunnable searchRunnable;
    public CardView filterCard;

    /**
     * Creates the handler lazily on first use. onCreate calls this on the main thread, so the
     * no-argument Handler binds to that thread's Looper.
     */
    public final Handler getDelayHandler() {
        if (delayHandler == null)
            delayHandler = new Handler();
        return delayHandler;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the base class field rather than from the context argument, so it depends on
        // ObBaseFragment having set baseActivity by now.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = new ActivityHelper(activity);
        // Creates both handlers and runnables before any view exists, because setUserVisibleHint
        // may post fetchRunnable before onCreateView runs.
        getDelayHandler();
        mainHandler = new Handler();
        fetchRunnable = new FontRunnable(this, 0x0);
        searchRunnable = new FontRunnable(this, 0x1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ob_font_download_fragment, container, false);

        rootLayout = root.findViewById(R.id.rootView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh_searchTag);
        // Disables the pull gesture; the spinner is only shown from code while a refresh is
        // running.
        swipeRefresh.setEnabled(false);

        recyclerView = root.findViewById(R.id.listDownloadFont);
        errorView = root.findViewById(R.id.errorView);
        emptyView = root.findViewById(R.id.emptyView);
        errorProgress = root.findViewById(R.id.errorProgressBar);
        TextView labelError = root.findViewById(R.id.labelError);
        // Puts the app name into the formatted error message resource.
        labelError.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        clearSearchButton = root.findViewById(R.id.btnClearSearch);
        filterCard = root.findViewById(R.id.layFilterList);
        searchInput = root.findViewById(R.id.searchIP);

        return root;
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.obFontColorStart),
                ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.obFontColorEnd));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 0x1d));
        errorView.setOnClickListener(new FontViewClickListener(this, 0x0));
        if (clearSearchButton != null)
            clearSearchButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Sets up the adapter by hand: list mode (isSearchMode false), the host activity, and
        // fontList passed by reference.
        Activity act = activity;
        ArrayList<FontCatalog> listItems = fontList;
        FontAdapter fontAdapter = new FontAdapter(0x1);
        adapter = fontAdapter;
        fontAdapter.isSearchMode = false;
        fontAdapter.activity = act;
        fontAdapter.fonts = listItems;
        // The drag helper wraps the same adapter instance, so reordering works on fontList
        // directly.
        touchHelper = new ItemTouchHelper(new ItemDragCallback(fontAdapter));
        touchHelper.attachToRecyclerView(recyclerView);
        // Attaches the adapter's callbacks; onDestroyView detaches them again so the adapter stops
        // referring to this fragment.
        adapter.actionRouter = new ActionRouter(this, 0x19);
        adapter.tabHolder = new DialogCancelListener(this, 0x1);
        if (recyclerView != null)
            recyclerView.setAdapter(adapter);
        // Only the first view creation loads the catalog. If the view is created again, the lists
        // kept from before are reused.
        if (firstLoad)
            refreshFontList();
        firstLoad = false;
        // Runs on every view creation, after the load above, so that filteredList is already
        // filled when applyDefaultFilter checks it for entries.
        applySavedSortFilter();
        if (searchInput != null && searchQuery != null)
            searchInput.addTextChangedListener(new SearchTextWatcher(this, 0x2));
        if (filterCard != null)
            filterCard.setOnClickListener(new FontViewClickListener(this, 0x1));
    }

    /**
     * Rebuilds fontList and filteredList from the catalog minus the offline fonts, starts typeface
     * loading, then clears the refresh flag. If the catalog has no families, it only updates the
     * empty view.
     */
    public final void refreshFontList() {
        FontResponse freshData;
        FontResponse backupResponse = null;
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(true);
        // Prefers the catalog JSON stored by PremiumManager and falls back to the bundled asset
        // when that string is empty.
        if (!PremiumManager.getInstance().getFontListJson().isEmpty())
            freshData = parseFontJson(PremiumManager.getInstance().getFontListJson());
        else
            freshData = parseFontJson(AppUtils2.readAssetAsString(baseActivity, "ob_font_json.json"));
        // Parsed last, so jsonText ends up holding the offline JSON.
        backupResponse = parseFontJson(FontManager.getInstance().offlineFontJson);
        if (freshData != null && (freshData.getData() != null) && (freshData.getData().getFontFamily() != null) && (FontListUtils.getFontFamilySize(freshData) > 0) && (fontList != null)) {
            // The old size is read before clearing, so the adapter is told how many rows went
            // away. For example, 12 shown rows give notifyItemRangeRemoved(0, 12).
            int inspectIndex = this.fontList.size();
            if (this.fontList != null && filteredList != null) {
                this.fontList.clear();
                filteredList.clear();
            }
            if (adapter != null)
                adapter.notifyItemRangeRemoved(0, inspectIndex);
            // New fonts are added only when the offline list has at least one family. If the
            // offline list is missing or empty, both lists stay empty after the clear.
            if ((backupResponse != null) && (backupResponse.getData() != null) && (backupResponse.getData().getFontFamily() != null) && (FontListUtils.getFontFamilySize(backupResponse) > 0)) {
                // Compares every catalog name against every offline name and keeps catalog order.
                // Example: catalog [A, B, C] and offline [B] add A and C to both lists.
                for (int index = 0; index < FontListUtils.getFontFamilySize(freshData); index++) {
                    boolean matched = false;
                    for (int current = 0; current < FontListUtils.getFontFamilySize(backupResponse); current++) {
                        if (((FontCatalog)FontListUtils.getFontFamilyItem(freshData, index)).getName().equals(((FontCatalog)FontListUtils.getFontFamilyItem(backupResponse, current)).getName())) {
                            matched = true;
                        }
                    }
                    if (!matched) {
                        if ((this.fontList != null) && (filteredList != null)) {
                            this.fontList.add((FontCatalog)FontListUtils.getFontFamilyItem(freshData, index));
                            filteredList.add((FontCatalog)freshData.getData().getFontFamily().get(index));
                        }
                    }
                }
            }
            generateTypeFaces(fontList);
        } else
            updateEmptyView();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Resets the flag that refreshOnResume checks, so the next resume skips its reload unless
        // something sets the flag again.
        PremiumManager.getInstance().setRefreshListStatus(false);
    }

    /**
     * Same rebuild as refreshFontList, but it runs only while the "is_refresh_list" preference is
     * true (the default) and fontList still exists. Afterwards it reapplies the saved sort. On the
     * first resume after refreshFontList the flag is already false, so it returns at once.
     */
    public final void refreshOnResume() {
        if ((!((SharedPreferences)PremiumManager.getInstance().preferences).getBoolean("is_refresh_list", true)) || (fontList == null)) {
            return;
        }
        FontResponse savedFontListResponse = null;
        FontResponse backupResponse = null;
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(true);
        if (!PremiumManager.getInstance().getFontListJson().isEmpty())
            savedFontListResponse = parseFontJson(PremiumManager.getInstance().getFontListJson());
        else
            savedFontListResponse = parseFontJson(AppUtils2.readAssetAsString(baseActivity, "ob_font_json.json"));
        backupResponse = parseFontJson(FontManager.getInstance().offlineFontJson);
        if (savedFontListResponse != null && (savedFontListResponse.getData() != null) && (savedFontListResponse.getData().getFontFamily() != null) && (FontListUtils.getFontFamilySize(savedFontListResponse) > 0)) {
            // fontList was checked for null at the top, so reading its size here cannot fail. That
            // size is the count reported to the adapter as removed.
            int triggerSource = fontList.size();
            if ((this.fontList != null) && (filteredList != null)) {
                fontList.clear();
                filteredList.clear();
            }
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(0x0, triggerSource);
            }
            if ((backupResponse != null) && (backupResponse.getData() != null) && (backupResponse.getData().getFontFamily() != null) && (FontListUtils.getFontFamilySize(backupResponse) > 0)) {
                for (int ctr = 0; ctr < FontListUtils.getFontFamilySize(savedFontListResponse); ctr++) {
                    boolean matched = false;
                    for (int nextCtr = 0; nextCtr < FontListUtils.getFontFamilySize(backupResponse); nextCtr++) {
                        if (((FontCatalog)FontListUtils.getFontFamilyItem(savedFontListResponse, ctr)).getName().equals(((FontCatalog)FontListUtils.getFontFamilyItem(backupResponse, nextCtr)).getName())) {
                            matched = true;
                        }
                    }
                    if (!matched) {
                        if ((fontList != null) && (filteredList != null)) {
                            fontList.add((FontCatalog)FontListUtils.getFontFamilyItem(savedFontListResponse, ctr));
                            filteredList.add((FontCatalog)savedFontListResponse.getData().getFontFamily().get(ctr));
                        }
                    }
                }
            }
            generateTypeFaces(fontList);
        } else {
            updateEmptyView();
        }
        // Reapplies the saved sort and search, because the rebuild above leaves fontList in
        // catalog order.
        applySavedSortFilter();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        PremiumManager.getInstance().setRefreshListStatus(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshOnResume();
    }

    /**
     * Shows the empty view when fontList is null or has no items, and hides it otherwise. It
     * leaves the RecyclerView's visibility unchanged.
     */
    public final void updateEmptyView() {
        if (emptyView != null) {
            if ((fontList != null) && (fontList.size() != 0))
                emptyView.setVisibility(View.GONE);
            else
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the input string in jsonText and returns the parse result as-is; callers check each
     * nested level for null before use.
     */
    public final FontResponse parseFontJson(String json) {
        jsonText = json;
        return FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
    }

    /**
     * Builds a TypefaceLoader with the list wrapped in a CompleteListener as its task, the factory
     * wrapper as its callback and no error callback, then calls execute(). The "End" log is
     * written once execute() returns.
     */
    public final void generateTypeFaces(ArrayList<FontCatalog> items) {
        Logger3.debug(TAG, "generateTypeFaces: Start");
        CompleteListener l = new CompleteListener(this, 0x1b, items, false);
        MessageInfoFactoryWrapper f = new MessageInfoFactoryWrapper(this, 0x19);
        TypefaceLoader creator = new TypefaceLoader();
        creator.task = l;
        creator.callback = f;
        creator.errorCallback = null;
        creator.execute();
        Logger3.debug(TAG, "generateTypeFaces: End");
    }

    public static Typeface createTypeface(FontDownloadFragment instance, FontCatalog data) {
        Typeface ref = null;
        try {
            if ((data.getFontList() != null) && (data.getFontList().size() > 0) && (data.getFontList().get(0) != null)) {
                if (data.getIsOffline() == 0x1) {
                    ref = Typeface.createFromAsset(FontManager.getInstance().getAssetManager(instance.activity), ((FontVariant) data.getFontList().get(0)).getFontUrl());
                } else {
                    Logger3.debug(TAG, "getTypeFace: 3");
                    ref = Typeface.createFromFile(((FontVariant) data.getFontList().get(0)).getFontUrl().replace("file://", ""));
                }
            } else {
                Logger3.debug(TAG, "getTypeFace: 4");
                ref = Typeface.DEFAULT;
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
            ref = Typeface.DEFAULT;
        }
        return ref;
    }

    /**
     * Acts only when the field holds text. It resets searchQuery, shows the list and turns off the
     * adapter's search mode, but does not rebuild fontList itself.
     */
    public final void clearSearch() {
        if (searchInput != null) {
            if (!searchInput.getText().toString().isEmpty()) {
                searchInput.setText("");
                searchQuery = "";
                if (emptyView != null && recyclerView != null) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.isSearchMode = false;
                }
            }
        }
    }

    public static void hideKeyboard(FontDownloadFragment context) {
        if (ContextUtils.isValidActivity(context.activity) && context.searchInput != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden
            // using the search field's window token, which is why the field must not be null.
            InputMethodManager inputMethodManager = (InputMethodManager) context.activity.getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(context.searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Shows the chosen sort (a string id) on the filter card.
     */
    public final void setSortLabel(int label) {
        TextView labelView = filterCard != null ? filterCard.findViewById(R.id.txtSortLabel) : null;
        if (labelView != null) {
            labelView.setText(label);
        }
    }

    /**
     * Stores the id in sortFilter and turns only the matching option black; the other options keep
     * their current color. If any of the three views is null, nothing changes, including
     * sortFilter.
     */
    public final void updateSortColors(int index) {
        if (sortDefaultView != null && sortAZView != null && sortZAView != null) {
            sortFilter = index;
            if (index == R.id.txt_op_default) {
                sortDefaultView.setTextColor(Color.BLACK);
            } else if (index == R.id.txt_op_sort_AZ) {
                sortAZView.setTextColor(Color.BLACK);
            } else if (index == R.id.txt_op_sort_ZA) {
                sortZAView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Maps the stored preference to a sort: 0 gives the default order, 1 uses comparator 0xc and 2
     * uses comparator 0xd. Any other value runs no filter and leaves sortFilter as it was before
     * updateSortColors is called.
     */
    public final void applySavedSortFilter() {
        if (((SharedPreferences)PremiumManager.getInstance().preferences).getInt("ob_font_search_filter", 0) == 0) {
            sortFilter = R.id.txt_op_default;
            applyDefaultFilter();
        } else if (((SharedPreferences)PremiumManager.getInstance().preferences).getInt("ob_font_search_filter", 0) == 1) {
            sortFilter = R.id.txt_op_sort_AZ;
            filterAndSortAZ();
        } else if (((SharedPreferences)PremiumManager.getInstance().preferences).getInt("ob_font_search_filter", 0) == 2) {
            sortFilter = R.id.txt_op_sort_ZA;
            filterAndSortZA();
        }
        updateSortColors(sortFilter);
    }

    // Collects the catalog fonts whose names differ from those in the offline list
    public final ArrayList<FontCatalog> getNewFonts() {
        // Reads and parses both JSON sources again on each call. It returns an empty list when
        // either source has no families, and null if anything throws.
        FontResponse savedResponse = null;
        FontResponse backupResponse = null;
        try {
            ArrayList<FontCatalog> newFonts = new ArrayList<FontCatalog>();
            if (!PremiumManager.getInstance().getFontListJson().isEmpty())
                savedResponse = parseFontJson(PremiumManager.getInstance().getFontListJson());
            else
                savedResponse = parseFontJson(AppUtils2.readAssetAsString(baseActivity, "ob_font_json.json"));
            backupResponse = parseFontJson(FontManager.getInstance().offlineFontJson);
            if ((savedResponse != null) && (savedResponse.getData() != null) && (savedResponse.getData().getFontFamily() != null) && (savedResponse.getData().getFontFamily().size() > 0)) {
                int currentSize = newFonts.size();
                newFonts.clear();
                if (adapter != null)
                    adapter.notifyItemRangeRemoved(0x0, currentSize);
                if ((backupResponse != null) && (backupResponse.getData() != null) && (backupResponse.getData().getFontFamily() != null) && (backupResponse.getData().getFontFamily().size() > 0)) {
                    for (int index = 0x0; index < savedResponse.getData().getFontFamily().size(); index++) {
                        boolean matched = false;
                        for (int position = 0x0; position < backupResponse.getData().getFontFamily().size(); position++) {
                            if (((FontCatalog) savedResponse.getData().getFontFamily().get(index)).getName().equals(((FontCatalog) backupResponse.getData().getFontFamily().get(position)).getName())) {
                                matched = true;
                            }
                        }
                        if (!matched) {
                            newFonts.add((FontCatalog) savedResponse.getData().getFontFamily().get(index));
                        }
                    }
                }
            }
            return newFonts;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Refills filteredList from getNewFonts, sorts it with comparator 0xc and rebuilds fontList
     * from it. If getNewFonts yields nothing, filteredList ends empty and fontList is left
     * untouched.
     */
    public final void filterAndSortAZ() {
        ArrayList<FontCatalog> backup = null;
        try {
            backup = getNewFonts();
            filteredList.clear();
            if ((backup != null) && (!backup.isEmpty())) {
                filteredList.addAll(backup);
            }
            if ((filteredList != null) && (filteredList.size() > 0)) {
                Collections.sort(filteredList, new FontComparator(0xc));
                if (fontList != null) {
                    fontList.clear();
                    ArrayList<FontCatalog> source = new ArrayList<>();
                    // A query containing a space is split into lowercased words. A font is kept
                    // when its lowercased name contains any non-empty word: for "open sans", the
                    // name "Roboto Sans" matches through "sans".
                    if (searchQuery != null && !searchQuery.equals("")) {
                        String lowercased = searchQuery.toLowerCase();
                        String[] components = null;
                        if (searchQuery.contains(" ")) {
                            components = lowercased.split(" ");
                        }
                        if (searchQuery.length() == 0) {
                            fontList.addAll(filteredList);
                        } else {
                            for (FontCatalog item : filteredList) {
                                if (item != null) {
                                    if ((components != null) && (components.length > 0)) {
                                        String[] items1 = components;
                                        int len1 = items1.length;
                                        for (int arg11 = 0; arg11 < len1; arg11++) {
                                            String arg9 = items1[arg11];
                                            // Words are trimmed, and the empty pieces that double
                                            // spaces produce are skipped. The break keeps a font
                                            // from being added once per matching word.
                                            if (!arg9.isEmpty() && item.getName().toLowerCase().contains(arg9.trim())) {
                                                source.add(item);
                                                break;
                                            }
                                        }
                                    } else if ((item.getName() != null) && !item.getName().isEmpty()) {
                                        if ((lowercased != null) && !lowercased.isEmpty()) {
                                            if (item.getName().toLowerCase().contains(lowercased)) {
                                                source.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                            // For split queries, fonts whose name contains the whole phrase are
                            // moved to fontList first. The remaining word matches are appended
                            // after them.
                            if ((components != null) && (source.size() > 0)) {
                                for (int ctr = 0; ctr < source.size(); ++ctr) {
                                    if (source.get(ctr) != null && source.get(ctr).getName()
                                            .toLowerCase().contains(lowercased)) {
                                        this.fontList.add(source.get(ctr));
                                        source.remove(ctr);
                                    }
                                }
                            }
                            if (source.size() > 0) {
                                this.fontList.addAll(source);
                            }
                        }
                        if (this.adapter != null) {
                            // The whole contents were replaced, so the adapter is told everything
                            // changed rather than given a range.
                            this.adapter.notifyDataSetChanged();
                        }
                        // Shows the list when any font matched, and the empty view otherwise.
                        if (!this.fontList.isEmpty()) {
                            if (this.emptyView != null && this.recyclerView != null) {
                                this.emptyView.setVisibility(View.GONE);
                                this.recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (this.emptyView != null && this.recyclerView != null) {
                                this.emptyView.setVisibility(View.VISIBLE);
                                this.recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With no query, the whole sorted set is shown.
                        fontList.addAll(filteredList);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any exception is only printed, so fontList may be left partly rebuilt.
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Same pipeline as filterAndSortAZ but sorted with comparator 0xd; it is chosen when the
     * stored preference is 2.
     */
    public final void filterAndSortZA() {
        ArrayList<FontCatalog> backup = null;
        try {
            backup = getNewFonts();
            filteredList.clear();
            if ((backup != null) && (!backup.isEmpty())) {
                filteredList.addAll(backup);

            }
            if ((filteredList != null) && (filteredList.size() > 0)) {
                Collections.sort(filteredList, new FontComparator(0xd));
                if (fontList != null) {
                    fontList.clear();
                    ArrayList<FontCatalog> source = new ArrayList<>();
                    // Same search rules: split on spaces when a space is present, otherwise a
                    // substring match of the lowercased query.
                    if ((searchQuery != null) && (!searchQuery.equals(""))) {
                        String querySequence = searchQuery.toLowerCase();
                        String[] querySplit = null;
                        if (searchQuery.contains(" "))
                            querySplit = querySequence.split(" ");
                        if (searchQuery.length() == 0) {
                            fontList.addAll(filteredList);
                        } else {
                            for (FontCatalog item : filteredList) {
                                if (item != null) {
                                    if ((querySplit != null) && (querySplit.length > 0)) {
                                        String[] splitItems = querySplit;
                                        int len1 = splitItems.length;
                                        for (int index = 0; index < len1; ++index) {
                                            String trimmedItem = splitItems[index];
                                            if (!trimmedItem.isEmpty() && item.getName().toLowerCase().contains(trimmedItem.trim())) {
                                                source.add(item);
                                                break;
                                            }
                                        }
                                    } else if ((item.getName() != null) && !item.getName().isEmpty()) {
                                        if ((querySequence != null) && !querySequence.isEmpty()) {
                                            if (item.getName().toLowerCase().contains(querySequence)) {
                                                source.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                            // Whole-phrase matches go ahead of the other word matches, as in the
                            // A–Z variant.
                            if ((querySplit != null) && (source.size() > 0)) {
                                for (int ctr = 0; ctr < source.size(); ++ctr) {
                                    if (source.get(ctr) != null && source.get(ctr).getName()
                                            .toLowerCase().contains(querySequence)) {
                                        fontList.add(source.get(ctr));
                                        source.remove(ctr);
                                    }
                                }
                            }
                            if (source.size() > 0)
                                fontList.addAll(source);
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        if (!fontList.isEmpty()) {
                            if ((emptyView != null) && (recyclerView != null)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if ((emptyView != null) && (recyclerView != null)) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        fontList.addAll(filteredList);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds fontList in catalog order without sorting. It does nothing while filteredList is
     * empty, so it relies on refreshFontList having filled filteredList first.
     */
    public final void applyDefaultFilter() {
        ArrayList<FontCatalog> backup = null;
        if (filteredList != null) {
            try {
                if (filteredList.size() > 0) {
                    backup = getNewFonts();
                    filteredList.clear();
                    if ((backup != null) && (!backup.isEmpty()))
                        filteredList.addAll(backup);
                    if (fontList != null) {
                        fontList.clear();
                        ArrayList<FontCatalog> source = new ArrayList<>();
                        // Applies the same search rules as the sorting filters, keeping
                        // getNewFonts order within each match group.
                        if ((searchQuery != null) && (!searchQuery.equals(""))) {
                            String querySequence = searchQuery.toLowerCase();
                            String[] querySplit = null;
                            if (searchQuery.contains(" ")) {
                                querySplit = querySequence.split(" ");
                            }
                            if (searchQuery.length() == 0) {
                                fontList.addAll(filteredList);
                            } else {
                                for (FontCatalog item : filteredList) {
                                    if (item != null) {
                                        if ((querySplit != null) && (querySplit.length > 0)) {
                                            String[] splitItems = querySplit;
                                            int len1 = splitItems.length;
                                            for (int index = 0; index < len1; ++index) {
                                                String trimmedItem = splitItems[index];
                                                if (!trimmedItem.isEmpty() && item.getName().toLowerCase().contains(trimmedItem.trim())) {
                                                    source.add(item);
                                                    break;
                                                }
                                            }
                                        } else if ((item.getName() != null) && !item.getName().isEmpty()) {
                                            if ((querySequence != null) && !querySequence.isEmpty()) {
                                                if (item.getName().toLowerCase().contains(querySequence)) {
                                                    source.add(item);
                                                }
                                            }
                                        }
                                    }
                                }
                                if ((querySplit != null) && (source.size() > 0)) {
                                    for (int ctr = 0; ctr < source.size(); ++ctr) {
                                        if (source.get(ctr) != null && source.get(ctr).getName()
                                                .toLowerCase().contains(querySequence)) {
                                            fontList.add(source.get(ctr));
                                            source.remove(ctr);
                                        }
                                    }
                                }
                                if (source.size() > 0)
                                    fontList.addAll(source);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (!fontList.isEmpty()) {
                                if ((emptyView != null) && (recyclerView != null)) {
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if ((emptyView != null) && (recyclerView != null)) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // With no query, fontList becomes the full set of new fonts in catalog
                            // order.
                            fontList.addAll(filteredList);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if ((mainHandler != null) && (fetchRunnable != null))
                mainHandler.post(fetchRunnable);
        }
    }

    @Override
    public final void onClick(View clickView) {
        // Only the clear-search button is wired to this listener.
        if (clickView.getId() == R.id.btnClearSearch) {
            clearSearch();
        }
    }

    /**
     * Puts the chosen variant, its URL and its catalog id into the result Intent, then finishes
     * the host activity. The caller must expect the fixed result code 31122018 to read these
     * extras.
     */
    public final void returnFontResult(FontVariant font) {
        String fontPath = null;
        Logger3.debug(TAG, "setResultForDataPass: ");
        Intent result = new Intent();
        fontPath = font.getFontUrl();
        result.putExtra("OB_FONT", font);
        result.putExtra("FONT_PATH", fontPath);
        result.putExtra("FONT_FAMILY_ID", font.getCatalogId());
        activity.setResult(31122018, result);
        activity.finish();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger3.info(TAG, "onDestroyView: ");
        // Detaches the adapter and listeners and drops view references. Later calls find these
        // fields null, which is why the other methods check them before use.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.tabHolder = null;
            adapter.actionRouter = null;
            adapter = null;
        }
        if (touchHelper != null)
            touchHelper = null;
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }
        if (emptyView != null)
            emptyView = null;
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgress != null)
            errorProgress = null;
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Logger3.info(TAG, "onDetach: ");
        // Called from both onDestroy and onDetach; every step checks for null first, so the second
        // call changes nothing.
        clearReferences();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger3.info(TAG, "onDestroy: ");
        clearReferences();
    }

    /**
     * Empties and drops the data lists and removes queued runnables before releasing their
     * handlers, so nothing posted earlier runs after teardown. Each handler and its runnable are
     * released only as a pair.
     */
    public final void clearReferences() {
        if (activity != null)
            activity = null;
        if (dialogHelper != null)
            dialogHelper = null;
        if (TAG != null)
            TAG = null;
        if (firstLoad)
            firstLoad = false;
        if (jsonText != null)
            jsonText = null;
        // With fontList null, refreshOnResume returns early and the filter methods skip rebuilding
        // fontList.
        if (fontList != null) {
            fontList.clear();
            fontList = null;
        }
        if (pendingList != null) {
            pendingList.clear();
            pendingList = null;
        }
        if (fontCache != null)
            fontCache = null;
        if (responseHolder != null)
            responseHolder = null;
        if ((mainHandler != null) && (fetchRunnable != null)) {
            mainHandler.removeCallbacks(fetchRunnable);
            mainHandler = null;
            fetchRunnable = null;
        }
        if ((delayHandler != null) && (searchRunnable != null)) {
            delayHandler.removeCallbacks(searchRunnable);
            delayHandler = null;
            searchRunnable = null;
        }
        if (clearSearchButton != null)
            clearSearchButton = null;
        if (filterCard != null)
            filterCard = null;
        if (searchInput != null)
            searchInput = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger3.debug(TAG, "onPause: Call.");
    }
}
