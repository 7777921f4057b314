/*
 * Runs a font search screen with two panels: a paged tag list with recent-search history, and a
 * paged two-column grid of font catalogs for the current search text. Tag loads, catalog searches
 * and catalog-font lookups go out as JSON requests with a bearer token through the ActionRouter
 * queue; with no token set, each goes to requestCatalogApi with its page or catalog id instead.
 * Each paged list is the same ArrayList its adapter holds, so every change is followed by a notify
 * call, and indicator entries are trimmed before a new page is requested. Tapping a catalog sets
 * isDownloadingTaskRunning and opens a progress dialog, then each font file is reused, moved from
 * the old cache folder or downloaded. Three counters decide when the set counts as finished or
 * failed. Static helpers that take the fragment as an argument let listener objects reach its
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

/**
 * The font search screen: tags and recent searches, then the paged catalogs of a search; a tapped
 * catalog's fonts are downloaded into the font folder and added to the saved font list.
 */
public class FontSearchFragment extends ObBaseFragment
        implements View.OnClickListener, TagListener, OnLoadMoreListener, ItemCheckListener {

    /**
     * Catalogs shown in the grid; it is the same list object as the family adapter's
     * fontDownloadArrayList, so edits here change the adapter's data directly. Entries may be null
     * or carry catalog id -11, and the indicator-removal methods look for both.
     */
    ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
    /**
     * Tags shown in the tag list; the tag adapter's items field points to this same list object.
     */
    ArrayList<TagItem> tagList = new ArrayList<>();
    private Gson gson;
    Activity activity;
    /**
     * File URIs of the fonts moved out of the old cache folder during the current download;
     * cleared at the start of each downloadFontFiles call.
     */
    ArrayList<String> moveFiles = new ArrayList<>();

    /**
     * Catalog tapped most recently; set in onItemClick before its fonts are requested.
     */
    FontCatalog selectedFontFamily;
    /**
     * Variants of the download in progress: downloadFontFiles replaces its contents, and
     * getDownloadedFontList rewrites their URLs in place.
     */
    ArrayList<FontVariant> selectedFontList = new ArrayList<>();
    FontFamilyAdapter obFontSearchFamilyAdapter;
    ActivityHelper storage;
    LinearLayout anchorView;
    private LinearLayout layFontCatalog;
    AutoCompleteTextView searchTagText;
    private ImageView btnClearEdtTx;
    ImageView btnSearchFont;
    private RelativeLayout emptyView_search, emptyView_catalog, errorView_search, errorView_catalog;
    ProgressBar errorProgressBar_search, errorProgressBar_catalog;

    /**
     * Search text applied last; applySearchTag skips a new search when the text matches this
     * ignoring case. It is emptied by the clear button and by onActivityResult so the same tag can
     * be searched again.
     */
    String currSearchTag = "";
    /**
     * Blocks a second catalog download while one runs: set in downloadFontFamily, cleared by
     * finishDownload or by the zero-counter branch of updateDownloadProgress.
     */
    private boolean isDownloadingTaskRunning = false;
    /**
     * Premium state seen at the last onResume; starts false, so a user who is premium on the first
     * resume also triggers the rebind there.
     */
    private boolean isPurchase = false;
    /**
     * Highest progress percentage shown so far; updateDownloadProgress only redraws when a new
     * value exceeds it, so the bar never moves backward.
     */
    private int lastPercentage = 0;
    private FrameLayout adaptiveBannerFrameLayout;
    FontTagAdapter adapter;
    private SwipeRefreshLayout swipeRefresh_catalog;

    RecyclerView listAllFont, tagRecyclerView;
    /**
     * Static, so every instance shares it; onSearchCompleted clears it when the first reply of a
     * keyboard search arrives.
     */
    public static boolean ON_IME_ACTION_SEARCH_DONE = false;
    private LinearLayout laySearchTag;
    private SearchHistoryAdapter tagHistoryAdapter;
    private RecyclerView tagsHistoryRecyclerView;
    /**
     * Number of files of the current set that finished successfully.
     */
    private int download_counter = 0;
    /**
     * Number of files in the current set, taken from the list size in downloadFontFiles; it is
     * also the divisor in updateDownloadProgress.
     */
    private int counter = 0;
    /**
     * Number of files of the current set that finished, whether or not they succeeded; reaching
     * counter with fewer successes marks the set as failed.
     */
    private int total_counter = 0;
    private AlertDialog dialog;
    private ProgressBar perProgressBar;
    private TextView txtPerProgress;
    private ObFontCallbacks obFontFirebaseLogEventListener;
    /**
     * Recent search texts; the history adapter's items field points to this list, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<String> recentTagsHistoryList = new ArrayList<>();
    private boolean clickRecentKeyword = false;

    static {
        // Lets vector drawable resources be used by resource id in places such as the compound
        // drawable of the search field.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Same tag string passed to every Logger3 call in this class.
     */
    public static String getLogTag() {
        return "PL";
    }

    /**
     * Called when a page of catalog search results has been handled. The trailing null entry is
     * dropped first, then the -11 entry, so the grid holds only real catalogs before the empty
     * check runs.
     */
    public static void onSearchRequestFinished(FontSearchFragment fragment, int page, boolean isLastPage) {
        fragment.removeLastFontPageIndicator();
        fragment.removeFontPageIndicator();
        // Only the first page can leave the grid empty; an empty first page shows the catalog
        // error view through updateCatalogEmptyState.
        if (page == 1) {
            if (fragment.fontFamilies == null || fragment.fontFamilies.size() == 0) {
                fragment.updateCatalogEmptyState();
            }
        }
        // On the last page the adapter stops asking for more, and the list refresh is posted to
        // the grid so it runs after the current UI pass.
        if (isLastPage) {
            if (fragment.obFontSearchFamilyAdapter != null && fragment.listAllFont != null) {
                fragment.obFontSearchFamilyAdapter.hasNextPage = Boolean.FALSE;
                fragment.listAllFont.post(new ListUpdateTask2(fragment, 1));
            }
        }
    }

    public static void hideCatalogError(FontSearchFragment fragment) {
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_search != null) {
            fragment.errorView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_search.setVisibility(View.GONE);
        }
    }

    public static void stopRefreshing(FontSearchFragment fragment) {
        if (fragment.swipeRefresh_catalog != null) {
            fragment.swipeRefresh_catalog.setRefreshing(false);
        }
    }

    /**
     * Returns the items of the given list whose catalog id is not yet shown.
     */
    public static ArrayList<FontCatalog> filterNewFontFamilies(FontSearchFragment fragment, ArrayList<FontCatalog> list) {
        ArrayList<FontCatalog> newItems = new ArrayList<>();
        // With nothing shown yet, the whole incoming list is returned without checks. Otherwise
        // each item is compared by catalog id against every shown item; for example shown ids 4
        // and 7 with incoming 7 and 9 return only 9. Two incoming items sharing an id both pass,
        // since they are only compared with shown items.
        if (fragment.fontFamilies != null && fragment.fontFamilies.size() == 0) {
            newItems.clear();
            newItems.addAll(list);
        } else if (fragment.fontFamilies != null && list != null && list.size() != 0) {
            for (FontCatalog item : list) {
                int catalogId = item.getCatalogId();
                boolean isDuplicate = false;
                for (FontCatalog existing : fragment.fontFamilies) {
                    if (existing != null && existing.getCatalogId() != null && existing.getCatalogId().intValue() == catalogId) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    public static ObFontCallbacks getFirebaseLogEventListener(FontSearchFragment fragment) {
        return fragment.obFontFirebaseLogEventListener;
    }

    /**
     * The first reply to a search sent from the keyboard has come: the keyboard flag is cleared so
     * later pages of the same search are not taken for a new one.
     */
    public static void onSearchCompleted(FontSearchFragment fragment) {
        ON_IME_ACTION_SEARCH_DONE = false;
    }

    /**
     * Shows the catalog empty view when no catalogs are listed and hides the error view; with
     * catalogs present it hides the empty view, error view and catalog progress bar. It does
     * nothing unless all three views are still bound.
     */
    public static void updateCatalogEmptyView(FontSearchFragment fragment) {
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_catalog != null && fragment.emptyView_catalog != null) {
            if (fragment.fontFamilies != null && fragment.fontFamilies.size() != 0) {
                fragment.emptyView_catalog.setVisibility(View.GONE);
                fragment.errorView_catalog.setVisibility(View.GONE);
                fragment.errorProgressBar_catalog.setVisibility(View.GONE);
            } else {
                fragment.emptyView_catalog.setVisibility(View.VISIBLE);
                fragment.errorView_catalog.setVisibility(View.GONE);
            }
        }
    }

    public static void hideSearchError(FontSearchFragment fragment) {
        if (fragment.errorView_search != null && fragment.errorProgressBar_search != null) {
            fragment.errorView_search.setVisibility(View.GONE);
            fragment.errorProgressBar_search.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the tags of the given list whose id is not yet shown.
     */
    public static ArrayList<TagItem> filterNewTags(FontSearchFragment fragment, ArrayList<TagItem> list) {
        ArrayList<TagItem> newItems = new ArrayList<>();
        // Same filtering as filterNewFontFamilies, keyed on the tag id: with no tags shown the
        // incoming list is returned whole, otherwise tags whose id is already listed are dropped.
        if (fragment.tagList != null && fragment.tagList.size() == 0) {
            newItems.clear();
            newItems.addAll(list);
        } else if (fragment.tagList != null && list != null && list.size() != 0) {
            for (TagItem item : list) {
                int id = item.getId();
                boolean isDuplicate = false;
                for (TagItem existing : fragment.tagList) {
                    if (existing != null && existing.getId() == id) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    /**
     * Called when a page of tags has been handled. After the null and -11 entries are trimmed, an
     * empty first page ends in updateTagEmptyState, which shows the search error view.
     */
    public static void onTagRequestFinished(FontSearchFragment fragment, int page, boolean isLastPage) {
        fragment.removeLastTagPageIndicator();
        fragment.removeTagPageIndicator();
        if (page == 1) {
            if ((fragment.tagList == null || fragment.tagList.size() == 0) && fragment.adapter != null) {
                ArrayList<TagItem> cachedTags = new ArrayList<>();
                if (cachedTags.size() > 0) {
                    fragment.tagList.addAll(cachedTags);
                    fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
                } else {
                    fragment.updateTagEmptyState();
                }
            }
        }
        // The last page turns off further paging, and the refresh is posted to the tag list so it
        // runs after the current UI pass.
        if (isLastPage) {
            if (fragment.adapter != null && fragment.tagRecyclerView != null && fragment.tagList != null) {
                fragment.adapter.hasNextPage = Boolean.FALSE;
                fragment.tagRecyclerView.post(new ListUpdateTask2(fragment, 0));
            }
        }
    }

    public static void showClearButton(FontSearchFragment fragment) {
        if (fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads every font file of the list, reusing files already cached or found in the old font folder.
     */
    public static void downloadFontFiles(FontSearchFragment fragment, ArrayList<FontVariant> list) {
        // The list becomes the selected set for getDownloadedFontList, and the three counters
        // restart, with counter equal to the number of files. An empty list sets counter to 0 and
        // starts no file, so neither the success nor the failure path in onFontDownloaded runs.
        if (fragment.selectedFontList != null) {
            fragment.selectedFontList.clear();
            fragment.selectedFontList.addAll(list);
        }
        if (fragment.moveFiles != null) {
            fragment.moveFiles.clear();
        }
        fragment.download_counter = 0;
        fragment.total_counter = 0;
        fragment.counter = list.size();
        for (FontVariant fontVariant : list) {
            int catalogId = fontVariant.getCatalogId();
            String fontUrl = fontVariant.getFontUrl();
            String fontFile = fontVariant.getFontFile();
            if (fragment.storage != null) {
                int initFlag = FileUriUtils.DEFAULT_FLAGS;
                // Spaces in the URL are escaped as %20 before the download request is built.
                String downloadUrl = fontUrl.replace(" ", "%20");
                // Each catalog gets its own folder under fontBaseUrl, named by its catalog id, so
                // files of different catalogs with the same name do not collide.
                String folderPath = FontManager.fontBaseUrl + "/" + catalogId;
                boolean isFolderCreated = fragment.storage.createFolder(folderPath);
                boolean isFileExist = fragment.storage.isFileExist(folderPath + "/" + fontFile);
                Logger3.logInfo("PL", "Font Cache Folder Path  : " + folderPath + " IS CREATE : " + isFolderCreated);
                Logger3.logInfo("PL", "Font URL : " + downloadUrl);
                Logger3.logInfo("PL", "Font File Name : " + fontFile);
                Logger3.logInfo("PL", "Saved File Exist ? " + isFileExist);
                // A file missing from the catalog folder is first looked for in the old
                // fontCacheDir. It is copied over, and the old copy is deleted only when the copy
                // reports success.
                if (!isFileExist) {
                    if (fragment.storage.isFolderExist(FontManager.fontCacheDir)
                            && fragment.storage.isFileExist(FontManager.fontCacheDir + "/" + fontFile)) {
                        String oldFilePath = FontManager.fontCacheDir + "/" + fontFile;
                        if (fragment.storage.copyFile(oldFilePath, folderPath + "/" + fontFile)) {
                            new File(oldFilePath).delete();
                        }
                        boolean isMoved = fragment.storage.isFileExist(folderPath + "/" + fontFile);
                        Logger3.logInfo("PL", "Moved File Exist ? " + isMoved);
                        // When the file is now in the catalog folder it counts as done at once:
                        // progress is reported before onFontDownloaded so download_counter still
                        // excludes this file, and the old path is recorded in moveFiles. If the
                        // copy left no file, control falls through to a network download.
                        if (isMoved) {
                            fragment.updateDownloadProgress(100);
                            fragment.onFontDownloaded(true);
                            fragment.moveFiles.add(FileUriUtils.toFileUri(FontManager.fontCacheDir + "/" + fontFile));
                            continue;
                        }
                    }
                    // Starts a download into the catalog folder; progress goes to
                    // updateDownloadProgress through the progress listener, and the SizedTask
                    // receives the finished or failed result with the folder and file name.
                    DownloadTask request = Logger3.download(downloadUrl, folderPath, fontFile).buildRequest();
                    request.startListener = new GenericHandler(26);
                    request.pauseListener = new GenericHandler(25);
                    request.cancelListener = new GenericHandler(24);
                    request.progressListener = new ShapeSelectListener(fragment, 25);
                    request.start(new SizedTask(fragment, 26, folderPath, fontFile));
                    continue;
                }
                // File already in the catalog folder: it counts as a finished download with 100
                // percent progress, and no network call is made.
                Logger3.logInfo("PL", " Font Already Exist " + FileUriUtils.toFileUri(folderPath + "/" + fontFile));
                fragment.updateDownloadProgress(100);
                fragment.onFontDownloaded(true);
            }
        }
    }

    /**
     * Returns to the tag panel: hides the clear button and catalog panel, empties the grid and
     * resets paging to page 1 so the next search starts from the beginning.
     */
    public static void resetSearchView(FontSearchFragment fragment) {
        if (fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.GONE);
        }
        if (fragment.laySearchTag != null && fragment.layFontCatalog != null) {
            fragment.laySearchTag.setVisibility(View.VISIBLE);
            fragment.layFontCatalog.setVisibility(View.GONE);
        }
        if (fragment.fontFamilies != null) {
            fragment.fontFamilies.clear();
            if (fragment.obFontSearchFamilyAdapter != null) {
                fragment.obFontSearchFamilyAdapter.nextPage = 1;
                fragment.obFontSearchFamilyAdapter.notifyDataSetChanged();
            }
        }
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_search != null) {
            fragment.errorView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_search.setVisibility(View.GONE);
        }
        if (fragment.emptyView_catalog != null && fragment.errorProgressBar_catalog != null) {
            fragment.emptyView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_catalog.setVisibility(View.GONE);
        }
    }

    /**
     * Points the url of every selected font to its file in the cache folder of the catalog.
     */
    public static ArrayList<FontVariant> getDownloadedFontList(FontSearchFragment fragment, int catalogId) {
        // Rewrites the URL of each selected variant to a file URI in the catalog's folder and
        // returns them; the returned list holds the same objects as selectedFontList, so those are
        // changed too. Variants whose URL is null or empty are left out.
        ArrayList<FontVariant> fontList = new ArrayList<>();
        if (fragment.selectedFontList != null) {
            for (FontVariant fontVariant : fragment.selectedFontList) {
                if (fontVariant.getFontUrl() != null && !fontVariant.getFontUrl().equals("")) {
                    String fontFile = fontVariant.getFontFile();
                    fontVariant.setFontUrl(FileUriUtils.toFileUri(FontManager.fontBaseUrl + "/" + catalogId + "/" + fontFile));
                    fontList.add(fontVariant);
                }
            }
        }
        return fontList;
    }

    public static FontResponse parseFontResponse(FontSearchFragment fragment, String json) {
        return FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
    }

    /**
     * Stores the response as JSON through PremiumManager.
     */
    public static void saveFontResponse(FontSearchFragment fragment, FontResponse response) {
        PremiumManager.getInstance().setFontListJson(FontManager.getInstance().getGson().toJson(response));
    }

    /**
     * Empties the tag list, tells the adapter before the request so no stale rows remain, then
     * asks for page 1 again.
     */
    public static void reloadTags(FontSearchFragment fragment) {
        if (fragment.tagList != null) {
            fragment.tagList.clear();
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.loadTags(1, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is taken from the inherited baseActivity field rather than the context
        // argument.
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Gson instance is created once and reused by loadTags; releaseState sets it to null,
        // and loadTags creates it again if needed.
        if (gson == null) {
            gson = new Gson();
        }
        storage = new ActivityHelper(activity);
        FontManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_font_search_fragment_layout, container, false);
        setToolbarTitle(R.string.ob_font_search_title);
        adaptiveBannerFrameLayout = view.findViewById(R.id.bannerAdView);
        listAllFont = view.findViewById(R.id.listAllFont);
        laySearchTag = view.findViewById(R.id.laySearchTag);
        anchorView = view.findViewById(R.id.anchorView);
        layFontCatalog = view.findViewById(R.id.layFontCatalog);
        searchTagText = view.findViewById(R.id.searchFont);
        btnClearEdtTx = view.findViewById(R.id.btnClearEdtTx);
        btnSearchFont = view.findViewById(R.id.btnSearchFont);
        emptyView_search = view.findViewById(R.id.emptyView_search);
        errorView_search = view.findViewById(R.id.errorView_search);
        errorProgressBar_search = view.findViewById(R.id.errorProgressBar);
        emptyView_catalog = view.findViewById(R.id.emptyView_catalog);
        errorView_catalog = view.findViewById(R.id.errorView_catalog);
        errorProgressBar_catalog = view.findViewById(R.id.errorProgressBar_catalog);
        tagRecyclerView = view.findViewById(R.id.tagsRecyclerView);
        tagsHistoryRecyclerView = view.findViewById(R.id.tagsHistoryRecyclerView);
        swipeRefresh_catalog = view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh on the catalog grid is switched on or off by the FontManager setting.
        swipeRefresh_catalog.setEnabled(FontManager.getInstance().isSwipeRefreshEnabled);
        TextView labelError = view.findViewById(R.id.labelError);
        // Both error labels use the same text, formatted with the application name.
        labelError.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        TextView labelErrorCatalog = view.findViewById(R.id.labelError_catalog);
        labelErrorCatalog.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        // Both buttons go to onClick, which tells them apart by view id.
        if (btnClearEdtTx != null && btnSearchFont != null) {
            btnClearEdtTx.setOnClickListener(this);
            btnSearchFont.setOnClickListener(this);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (searchTagText != null) {
            searchTagText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ob_font_ic_search_new, 0, 0, 0);
        }

        // Non-premium users see an adaptive banner loaded at the top of the screen; premium users
        // get the frame hidden.
        if ((!FontManager.getInstance().isPremium) && ContextUtils.isContextValid(activity)) {
            if (adaptiveBannerFrameLayout != null) {
                adaptiveBannerFrameLayout.setVisibility(View.VISIBLE);
                AdManager2.getInstance().loadAdaptiveBannerAd(adaptiveBannerFrameLayout, activity, PopupPosition.TOP);
            }
        } else if (adaptiveBannerFrameLayout != null) {
            adaptiveBannerFrameLayout.setVisibility(View.GONE);
        }

        if (ContextUtils.isContextValid(activity) && isAdded()) {
            swipeRefresh_catalog.setColorSchemeColors(
                    ContextCompat.getColor(activity, R.color.obFontColorStart),
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.obFontColorEnd));
        }

        // Pull-to-refresh, keyboard search actions, text changes and taps on either error view are
        // handled by helper listener classes that keep a reference to this fragment.
        swipeRefresh_catalog.setOnRefreshListener(new SearchTagListener(this));
        searchTagText.setOnEditorActionListener(new EditorActionHandler(this, 2));
        searchTagText.addTextChangedListener(new SearchTextWatcher(this, 3));
        errorView_search.setOnClickListener(new RetryClickListener2(this, 0));
        errorView_catalog.setOnClickListener(new RetryClickListener2(this, 1));

        // The recent history is reloaded from PremiumManager each time the view is built.
        if (recentTagsHistoryList != null) {
            recentTagsHistoryList.clear();
            recentTagsHistoryList.addAll(PremiumManager.getInstance().getRecentHistoryList());
        }

        // The tag adapter starts on page 1 with paging open and not loading; its load-more scroll
        // listener is attached to the tag list's layout manager.
        if (ContextUtils.isContextValid(activity) && isAdded() && tagRecyclerView != null && tagList != null) {
            tagList.clear();

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
            tagRecyclerView.setLayoutManager(layoutManager);

            FontTagAdapter tagAdapter = new FontTagAdapter();
            tagAdapter.items = new ArrayList<>();
            tagAdapter.hasNextPage = Boolean.TRUE;
            tagAdapter.isLoading = Boolean.FALSE;
            tagAdapter.nextPage = 1;
            // The adapter is given tagList itself, replacing the list set just above, so later
            // edits to tagList must be followed by adapter notify calls.
            tagAdapter.items = tagList;
            if (tagRecyclerView != null) {
                LinearLayoutManager tagLayoutManager = (LinearLayoutManager) tagRecyclerView.getLayoutManager();
                if (tagLayoutManager != null) {
                    tagRecyclerView.addOnScrollListener(new LoadMoreScrollListener(tagAdapter, tagLayoutManager, 4));
                }
            }
            adapter = tagAdapter;
            tagAdapter.loadMoreListener = this;
            tagAdapter.refreshListener = new SearchTagListener(this);
            tagAdapter.tagClickListener = this;
            tagRecyclerView.setAdapter(tagAdapter);
        }

        // The history list is shown only when there is at least one recent search; otherwise it
        // keeps its layout visibility.
        if (tagsHistoryRecyclerView != null && recentTagsHistoryList != null && recentTagsHistoryList.size() > 0) {
            tagsHistoryRecyclerView.setVisibility(View.VISIBLE);
        }
        if (tagsHistoryRecyclerView != null && recentTagsHistoryList != null && ContextUtils.isContextValid(activity) && isAdded()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
            tagsHistoryRecyclerView.setLayoutManager(layoutManager);

            SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();
            // The history adapter shares recentTagsHistoryList, which updateRecentTags refills in
            // place so this binding stays valid.
            historyAdapter.loadMoreEnabled = Boolean.TRUE;
            historyAdapter.items = recentTagsHistoryList;
            if (tagsHistoryRecyclerView != null) {
                LinearLayoutManager historyLayoutManager = (LinearLayoutManager) tagsHistoryRecyclerView.getLayoutManager();
                if (historyLayoutManager != null) {
                    tagsHistoryRecyclerView.addOnScrollListener(new LoadMoreScrollListener(historyAdapter, historyLayoutManager, 5));
                }
            }
            tagHistoryAdapter = historyAdapter;
            historyAdapter.tagClickListener = this;
            tagsHistoryRecyclerView.setAdapter(historyAdapter);
        }

        // The tag list is emptied and the adapter told before the first request, so page 1 starts
        // from an empty list.
        if (tagList != null) {
            tagList.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        loadTags(1, true);

        if (fontFamilies != null) {
            fontFamilies.clear();
        }

        if (listAllFont != null && ContextUtils.isContextValid(activity) && isAdded()) {
            // Catalogs are laid out in a grid of two columns; the span lookup from the adapter
            // decides how many columns each row type takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            listAllFont.setLayoutManager(gridLayoutManager);
            // The image placeholder is the transparent or plain loader, depending on the
            // FontManager setting.
            int transparentLoader = FontManager.getInstance().isUseTransparentImage ? R.drawable.ob_glide_app_img_loader_trans : R.drawable.ob_glide_app_img_loader;
            Drawable loaderDrawable = ContextCompat.getDrawable(activity, transparentLoader);
            ImageLoader2 imageLoader = new ImageLoader2(activity, loaderDrawable);
            FontFamilyAdapter familyAdapter = new FontFamilyAdapter();
            familyAdapter.fontDownloadArrayList = new ArrayList<>();
            familyAdapter.hasNextPage = Boolean.TRUE;
            familyAdapter.isLoading = Boolean.FALSE;
            familyAdapter.nextPage = 1;
            familyAdapter.activity = activity;
            familyAdapter.imageLoader = imageLoader;
            // As with the tag adapter, the grid adapter is given fontFamilies itself instead of
            // the new list created above.
            familyAdapter.fontDownloadArrayList = fontFamilies;
            familyAdapter.previewType = FontManager.getInstance().previewType;
            Analytics.init(activity);
            if (listAllFont != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) listAllFont.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new MusicSpanSizeLookup(familyAdapter));
                    listAllFont.setLayoutManager(layoutManager);
                    listAllFont.addOnScrollListener(new LoadMoreScrollListener(familyAdapter, layoutManager, 3));
                }
            } else {
                Logger3.logDebug("ObFontSearchFamilyAdapter", "recyclerView getting Null ");
            }
            obFontSearchFamilyAdapter = familyAdapter;
            familyAdapter.loadMoreListener = this;
            listAllFont.setAdapter(familyAdapter);
        }

        // Retry taps in the grid go to an ActionRouter bound to this fragment, and item taps come
        // back to onItemClick.
        obFontSearchFamilyAdapter.retryListener = new ActionRouter(this, 28);
        obFontSearchFamilyAdapter.fontDownloadListener = this;
    }

    /**
     * Fetches a guest login from guestLoginUrl with an empty JSON body. The type, page and
     * progress flag go to the success and error listeners; loadTags passes 1, searchFonts 2, and
     * downloadFontFamily 3 with the catalog id in the page slot.
     */
    public final void requestCatalogApi(final int type, final int page, final boolean showProgress) {
        Logger3.logDebug("PL", "API_TO_CALL: " + FontManager.getInstance().guestLoginUrl + "\n" + "Request:{}");
        GsonRequest<GuestLoginResponse> objectRequest = new GsonRequest(FontManager.getInstance().guestLoginUrl, "{}", GuestLoginResponse.class,
                null, new GuestLoginListener2(this, type, page, showProgress), new GuestLoginErrorListener2(this, type, page));
        if (ContextUtils.isContextValid(activity) && isAdded()) {
            objectRequest.setShouldCache(false);
            // No cache, a 60-second timeout and one retry with the default backoff multiplier.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity).addRequest(objectRequest);
        }
    }

    public final void searchFonts(final String searchTag, final int page, Boolean showProgress) {
        this.removeFontPageIndicator();
        final String searchUrl = FontManager.getInstance().searchUrl;
        final String AUTH_TOKEN = FontManager.getInstance().authToken;
        // Without an auth token no search is sent; the guest login call gets type 2 with the same
        // page and progress flag.
        if (AUTH_TOKEN == null || AUTH_TOKEN.length() == 0) {
            requestCatalogApi(2, page, showProgress);
            return;
        }
        FontRequest request = new FontRequest();
        request.setSubCategoryId(FontManager.getInstance().subCategoryId);
        request.setSearchCategory(searchTag);
        request.setIsFeatured(0);
        request.setPage(page);
        // Results are requested ten at a time for the given page, with no featured filter.
        request.setItemCount(10);
        request.setPlatform(FontManager.getInstance().platformType);
        request.setCountryCode(FontManager.getInstance().countryCode);
        final String REQUEST_JSON = FontManager.getInstance().getGson().toJson(request, FontRequest.class);

        Logger3.logDebug("PL", "API_TO_CALL: " + searchUrl + "\t" + "Request: " + "\n" + REQUEST_JSON);
        // The adapter's loading flag is cleared and the spinner shown before the request goes out.
        if (obFontSearchFamilyAdapter != null) {
            obFontSearchFamilyAdapter.isLoading = Boolean.FALSE;
        }

        if (swipeRefresh_catalog != null) {
            swipeRefresh_catalog.setRefreshing(true);
        }

        HashMap<String, String> headers = new HashMap<>();
        // The token is sent as a bearer token in the Authorization header.
        headers.put("Authorization", "Bearer " + AUTH_TOKEN);
        GsonRequest<FontResponse> objectRequest = new GsonRequest(searchUrl, REQUEST_JSON, FontResponse.class, headers, new FontSearchResponseListener(this, page, searchTag),
                new BgImageErrorListener(this, searchTag, page, showProgress));
        if (ContextUtils.isContextValid(activity) && isAdded()) {
            // The endpoint and request JSON are attached as parameters so the request can be keyed
            // by its body, and caching is on.
            objectRequest.addParam("api_name", searchUrl);
            objectRequest.addParam("request_json", REQUEST_JSON);
            objectRequest.setShouldCache(true);

            // With force refresh set, the request bypasses the cache; otherwise the cached entry
            // is soft-expired, so Volley can deliver the cached reply and then refresh it from the
            // network.
            if (FontManager.getInstance().isForceRefresh) {
                objectRequest.forceRefresh();
            } else {
                ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(objectRequest.getCacheKey(), false);
            }

            objectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(objectRequest);
        }
    }


    /**
     * Loads one page of tags, ten per page. Without a token it calls the guest login with type 1;
     * otherwise it posts the request with the same caching and retry settings as searchFonts.
     */
    public final void loadTags(final int page, final boolean showProgress) {
        final String tagUrl = FontManager.getInstance().tagUrl;
        this.removeTagPageIndicator();
        final String AUTH_TOKEN = FontManager.getInstance().authToken;
        if (AUTH_TOKEN == null || AUTH_TOKEN.length() == 0) {
            requestCatalogApi(1, page, showProgress);
            return;
        }

        FontRequest request = new FontRequest();
        request.setSubCategoryId(FontManager.getInstance().subCategoryId);
        request.setIsTemplate(2);
        request.setItemCount(10);
        request.setPage(page);
        if (gson == null) {
            gson = new Gson();
        }
        final String REQUEST_JSON = gson.toJson(request, FontRequest.class);


        if (adapter != null) {
            adapter.isLoading = Boolean.FALSE;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AUTH_TOKEN);
        GsonRequest<ApiResponse> objectRequest = new GsonRequest(tagUrl, REQUEST_JSON, ApiResponse.class, headers, new TagListListener(this, page),
                new FontSearchErrorListener(this, page, showProgress));
        if (ContextUtils.isContextValid(activity) && isAdded()) {
            objectRequest.addParam("api_name", tagUrl);
            objectRequest.addParam("request_json", REQUEST_JSON);
            objectRequest.setShouldCache(true);
            if (FontManager.getInstance().isForceRefresh) {
                objectRequest.forceRefresh();
            } else {
                ActionRouter.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(objectRequest.getCacheKey(), false);
            }
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(objectRequest);
        }
    }

    /**
     * Requests the font list of one catalog. Without a token the guest login call gets type 3 and
     * the catalog id, and the running flag is not set.
     */
    public final void downloadFontFamily(int fontCatalogId) {
        final String downloadUrl = FontManager.getInstance().catalogFontsUrl;
        final String AUTH_TOKEN = FontManager.getInstance().authToken;
        if (AUTH_TOKEN == null || AUTH_TOKEN.length() == 0) {
            requestCatalogApi(3, fontCatalogId, true);
            return;
        }
        FontRequest request = new FontRequest();
        request.setCatalogId(fontCatalogId);
        final String REQUEST_JSON = FontManager.getInstance().getGson().toJson(request, FontRequest.class);
        Logger3.logDebug("PL", "API_TO_CALL: " + downloadUrl + "\t" + "Request: " + "\n" + REQUEST_JSON);

        // From here until finishDownload, taps on other catalogs are ignored.
        isDownloadingTaskRunning = true;

        // Progress restarts at 0 for each catalog.
        lastPercentage = 0;

        // Non-premium users with ads enabled and at least one advertisement get a dialog with a
        // native ad and its own progress bar; everyone else gets the default progress dialog.
        if ((!FontManager.getInstance().isPremium) && FontManager.getInstance().isAdEnabled && FontManager.getInstance().getAdvertise().size() != 0) {
            if (ContextUtils.isContextValid(activity)) {
                try {
                    View layoutView = getLayoutInflater().inflate(R.layout.ob_font_download_native_ad_dialog, null);
                    FrameLayout nativeAdLayout = layoutView.findViewById(R.id.adView_F);
                    perProgressBar = layoutView.findViewById(R.id.progressBar);
                    txtPerProgress = layoutView.findViewById(R.id.txtProgress);

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, R.style.obFontPickerAlertDialog);
                    // The dialog cannot be dismissed by the user; finishDownload,
                    // updateDownloadProgress or onDestroyView closes it.
                    alertBuilder.setCancelable(false);
                    if (AdManager2.getInstance() != null && !FontManager.getInstance().isPremium && ContextUtils.isContextValid(activity)) {
                        AdManager2.getInstance().loadNativeAd(activity, nativeAdLayout);
                    }
                    alertBuilder.setView(layoutView);
                    AlertDialog alertDialog = alertBuilder.create();
                    dialog = alertDialog;
                    alertDialog.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The default progress dialog starts at 0 percent.
            showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", 0);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AUTH_TOKEN);
        GsonRequest<FontDownloadResponse> objectRequest = new GsonRequest(downloadUrl, REQUEST_JSON, FontDownloadResponse.class, headers,
                new FontResponseListener(this), new BgImageErrorListener2(this, fontCatalogId));

        if (ContextUtils.isContextValid(activity) && isAdded()) {
            // Catalog font lists are not cached, so each download uses fresh data.
            objectRequest.setShouldCache(false);
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity.getApplicationContext()).addRequest(objectRequest);
        }
    }

    /**
     * Switches to the catalog panel and runs a new search for the given text. Errors raised
     * anywhere inside are caught and printed, so a failed search does not crash the screen.
     */
    public final void applySearchTag(String searchText) {
        try {
            // A repeat of the current tag, ignoring case, is ignored; an empty current tag never
            // matches, so the first search always runs.
            if (currSearchTag != null && !currSearchTag.isEmpty() && currSearchTag.equalsIgnoreCase(searchText)) {
                return;
            }

            if (this.laySearchTag != null && this.layFontCatalog != null && this.currSearchTag != null && searchTagText != null) {
                laySearchTag.setVisibility(View.GONE);
                layFontCatalog.setVisibility(View.VISIBLE);
                currSearchTag = searchText;
                searchTagText.setText(searchText);
                // The cursor is moved to the end of the new text, and the text is moved to the
                // front of the recent history.
                searchTagText.setSelection(currSearchTag.length());
                updateRecentTags(searchText, false);
            }
            // The search runs even when the views were not bound and the tag was not stored.
            refreshSearch();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing the field also resets currSearchTag and empties the grid, so the same tag can
        // be searched again afterwards.
        if (id == R.id.btnClearEdtTx) {
            if (this.searchTagText != null) {
                searchTagText.setText("");
                currSearchTag = "";
                if (fontFamilies != null) {
                    fontFamilies.clear();
                    if (obFontSearchFamilyAdapter != null) {
                        obFontSearchFamilyAdapter.nextPage = 1;
                        obFontSearchFamilyAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (id == R.id.btnSearchFont) {
            Logger3.logDebug("PL", "onClick: search_icon");
            if (this.searchTagText != null && ContextUtils.isContextValid(activity)) {
                // The search button uses the trimmed field text; blank text does nothing.
                String searchText = searchTagText.getText().toString().trim();
                if (!searchText.isEmpty()) {
                    applySearchTag(searchText);
                    if (this.searchTagText != null) {
                        this.searchTagText.dismissDropDown();
                    }
                    ContextUtils.hideKeyboard(activity);
                }
            }
        }
    }

    @Override
    public void onLoadMore(int page, Boolean showProgress) {

        // Paging applies only while the catalog panel is visible and the grid, its list and its
        // adapter are bound.
        if (obFontSearchFamilyAdapter == null
                || this.listAllFont == null
                || this.fontFamilies == null
                || this.layFontCatalog == null
                || this.layFontCatalog.getVisibility() != View.VISIBLE) {
            return;
        }

        listAllFont.post(new ListUpdateTask2(this, 2));

        // With showProgress the next page is requested for the trimmed field text; otherwise no
        // request is made and only a list update is posted.
        if (showProgress) {
            if (this.searchTagText != null && this.searchTagText.getText() != null) {
                searchFonts(this.searchTagText.getText().toString().trim(), page, true);
            }

        } else {

            Logger3.logDebug("PL", "Do nothing");
            listAllFont.post(new ListUpdateTask2(this, 3));

        }
    }

    public void onItemClick(View view, int position) {

    }

    public void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public void onItemClick(int itemId, final Object item) {

        // A catalog tap starts its download only when no download is running; the item is cast to
        // FontCatalog and its catalog id passed on.
        if (!isDownloadingTaskRunning) {
            if (item != null) {
                selectedFontFamily = (FontCatalog) item;
                downloadFontFamily(selectedFontFamily.getCatalogId());
                if (ContextUtils.isContextValid(activity) && isAdded()) {
                    ContextUtils.hideKeyboard(activity);
                }
            }
        } else {
            Logger3.logInfo("PL", "*****************  TASK IS RUNNING  *******************");
        }

    }

    /**
     * Ends a download: hides the default progress bar and the ad dialog, shows the retry message
     * when showError is true, and lets new catalog taps through.
     */
    public final void finishDownload(boolean showError) {
        hideDefaultProgressBar();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (showError) {
            ContextUtils.showSnackbar(baseActivity, this.btnSearchFont, this.anchorView, getString(R.string.ob_font_err_try_again));
        }
        this.isDownloadingTaskRunning = false;
    }

    /**
     * A suggestion is applied like a typed search, after which the dropdown and keyboard are
     * closed.
     */
    public void onSuggestionClick(String searchText) {
        if (searchText != null && !searchText.isEmpty()) {
            applySearchTag(searchText);
            if (this.searchTagText != null) {
                this.searchTagText.dismissDropDown();
            }
            if (ContextUtils.isContextValid(activity) && isAdded()) {
                ContextUtils.hideKeyboard(activity);
            }
        }
    }

    public void onItemClick(int position, String dataItem) {

    }

    public void onItemClick(int position, Bundle bundle) {

    }

    public final void removeTagPageIndicator() {
        try {
            // Removes the entry with id -11 from the last or second-last slot of the tag list. For
            // example, with five tags and the entry at index 4, index 4 is removed and position 4,
            // the new size, is reported to the adapter.
            if (this.tagList != null && this.tagList.size() > 0 && this.tagList.get(this.tagList.size()-1) != null && this.tagList.get(this.tagList.size()-1).getId()== -11) {
                if (adapter != null) {
                    this.tagList.remove(this.tagList.size() - 1);
                    adapter.notifyItemRemoved(this.tagList.size());
                    Logger3.logInfo("PL", "Remove Page Indicator from last position.");
                }
            } else if (this.tagList != null && this.tagList.size() > 1 && this.tagList.get(this.tagList.size()-2) != null && this.tagList.get(this.tagList.size()-2).getId()== -11){
                if (adapter != null) {
                    // After the removal the list is one shorter, so the removed second-last slot
                    // is the new size minus 1.
                    this.tagList.remove(this.tagList.size() - 2);
                    adapter.notifyItemRemoved(this.tagList.size() - 1);
                    Logger3.logInfo("PL", "Remove Page Indicator from second last position.");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same removal for the catalog grid, keyed on catalog id -11; catalogs with a null id are
     * skipped by the checks.
     */
    public final void removeFontPageIndicator() {
        try {
            if (this.fontFamilies != null && this.fontFamilies.size() > 0 && this.fontFamilies.get(this.fontFamilies.size()-1) != null && this.fontFamilies.get(this.fontFamilies.size()-1).getCatalogId() != null && this.fontFamilies.get(this.fontFamilies.size()-1).getCatalogId() == -11) {
                if (obFontSearchFamilyAdapter != null) {
                    this.fontFamilies.remove(this.fontFamilies.size() - 1);
                    obFontSearchFamilyAdapter.notifyItemRemoved(this.fontFamilies.size());
                    Logger3.logInfo("PL", "Remove Page Indicator from last position.");
                }
            } else if (this.fontFamilies != null && this.fontFamilies.size() > 1 && this.fontFamilies.get(this.fontFamilies.size()-2) != null && this.fontFamilies.get(this.fontFamilies.size()-2).getCatalogId() != null && this.fontFamilies.get(this.fontFamilies.size()-2).getCatalogId() == -11){
                if (obFontSearchFamilyAdapter != null) {
                    // For example, with five catalogs and the entry at index 3, index 3 is
                    // removed, the size becomes 4 and position 3 is reported.
                    this.fontFamilies.remove(this.fontFamilies.size() - 2);
                    obFontSearchFamilyAdapter.notifyItemRemoved(this.fontFamilies.size() - 1);
                    Logger3.logInfo("PL", "Remove Page Indicator from second last position.");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeLastTagPageIndicator() {
        // Removes a null entry from the end of the tag list and reports its position, the new list
        // size, to the adapter.
        if (tagList != null && tagList.size() > 0 && tagList.get(tagList.size() - 1) == null) {
            if (adapter != null) {
                try {
                    this.tagList.remove(this.tagList.size() - 1);
                    adapter.notifyItemRemoved(this.tagList.size());
                    Logger3.logInfo("PL", "Remove Page Indicator.");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void removeLastFontPageIndicator() {
        // Stops the refresh spinner, then removes a null entry from the end of the grid.
        if (swipeRefresh_catalog != null) {
            swipeRefresh_catalog.setRefreshing(false);
        }
        if (fontFamilies != null && fontFamilies.size() > 0 && fontFamilies.get(fontFamilies.size() - 1) == null) {
            if (obFontSearchFamilyAdapter != null) {
                try {
                    this.fontFamilies.remove(this.fontFamilies.size() - 1);
                    obFontSearchFamilyAdapter.notifyItemRemoved(this.fontFamilies.size());
                    Logger3.logInfo("PL", "Remove Page Indicator.");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts the search over from page 1: the old size is saved before clearing so the adapter can
     * be told how many rows went, the grid scrolls to the top, and the field text is searched
     * again.
     */
    public final void refreshSearch() {
        if (this.fontFamilies != null) {
            int listSize = this.fontFamilies.size();
            this.fontFamilies.clear();
            if (obFontSearchFamilyAdapter != null) {
                obFontSearchFamilyAdapter.nextPage = 1;
                obFontSearchFamilyAdapter.notifyItemRangeRemoved(0, listSize);
            }
            if (listAllFont != null) {
                listAllFont.smoothScrollToPosition(0);
            }
            if (this.searchTagText != null && this.searchTagText.getText() != null) {
                searchFonts(this.searchTagText.getText().toString().trim(), 1, true);
                searchTagText.setSelection(searchTagText.getText().length());
            }
        }
    }

    @Override
    public void onTagItemClick(int itemId, String dataItem) {
        // Tag taps with id -1 or empty text are ignored; others are applied like a typed search.
        if (itemId != -1 && dataItem != null && !dataItem.isEmpty()) {
            applySearchTag(dataItem);
            if (this.searchTagText != null) {
                this.searchTagText.dismissDropDown();
            }
            clickRecentKeyword = true;
            if (ContextUtils.isContextValid(activity) && isAdded()) {
                ContextUtils.hideKeyboard(activity);
            }
        }
    }

    /**
     * With no tags, shows the search error view and hides the empty view and progress bar; with
     * tags, hides all three. Does nothing if any of them is unbound.
     */
    public final void updateTagEmptyState() {
        if (errorView_search == null || errorProgressBar_search == null || emptyView_search == null) {
            return;
        }
        if (tagList == null || tagList.size() == 0) {
            errorView_search.setVisibility(View.VISIBLE);
            errorProgressBar_search.setVisibility(View.GONE);
            emptyView_search.setVisibility(View.GONE);
        } else {
            errorView_search.setVisibility(View.GONE);
            emptyView_search.setVisibility(View.GONE);
            errorProgressBar_search.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the catalog panel: no catalogs shows the catalog error view, otherwise all
     * three catalog views are hidden.
     */
    public final void updateCatalogEmptyState() {
        if (errorView_catalog == null || errorProgressBar_catalog == null || emptyView_catalog == null) {
            return;
        }
        if (fontFamilies == null || fontFamilies.size() == 0) {
            errorView_catalog.setVisibility(View.VISIBLE);
            errorProgressBar_catalog.setVisibility(View.GONE);
            emptyView_catalog.setVisibility(View.GONE);
        } else {
            errorView_catalog.setVisibility(View.GONE);
            emptyView_catalog.setVisibility(View.GONE);
            errorProgressBar_catalog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.logDebug("PL", "onResume: ");
        // Runs only when premium state changed since the last resume: the grid is rebound so items
        // can redraw for the new state, and the banner is hidden for a premium user.
        if (isPurchase != FontManager.getInstance().isPremium) {
            isPurchase = FontManager.getInstance().isPremium;
            if (obFontSearchFamilyAdapter != null) {
                obFontSearchFamilyAdapter.notifyDataSetChanged();
            }
            if (isPurchase) {
                if (adaptiveBannerFrameLayout != null) {
                    adaptiveBannerFrameLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from another screen resets the current tag and empties the field, so
        // applySearchTag will not skip the next search.
        currSearchTag = "";
        if (this.searchTagText != null && !this.searchTagText.getText().toString().isEmpty()) {
            this.searchTagText.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops view references and listeners when the view goes away; the tag list is emptied,
        // while the catalog list is kept until releaseState.
        if (adapter != null) {
            adapter.loadMoreListener = null;
            adapter = null;
        }

        if (tagList != null) {
            tagList.clear();
        }

        if (tagRecyclerView != null) {
            tagRecyclerView.setAdapter(null);
            tagRecyclerView = null;
        }

        if (btnClearEdtTx != null) {
            btnClearEdtTx = null;
        }

        if (btnSearchFont != null) {
            btnSearchFont = null;
        }

        if (listAllFont != null) {
            listAllFont.setAdapter(null);
            listAllFont = null;
        }

        if (searchTagText != null) {
            searchTagText.setAdapter(null);
            searchTagText = null;
        }

        if (errorView_search != null) {
            errorView_search = null;
        }

        if (errorView_catalog != null) {
            errorView_catalog = null;
        }

        if (errorProgressBar_search != null) {
            errorProgressBar_search = null;
        }

        if (errorProgressBar_catalog != null) {
            errorProgressBar_catalog = null;
        }

        if (swipeRefresh_catalog != null) {
            swipeRefresh_catalog.setOnRefreshListener(null);
            swipeRefresh_catalog = null;
        }

        if (obFontSearchFamilyAdapter != null) {
            obFontSearchFamilyAdapter.loadMoreListener = null;
            obFontSearchFamilyAdapter = null;
        }

        if (emptyView_search != null) {
            emptyView_search = null;
        }
        if (emptyView_catalog != null) {
            emptyView_catalog = null;
        }
        if (errorView_search != null) {
            errorView_search.setOnClickListener(null);
            errorView_search = null;
        }
        if (errorView_catalog != null) {
            errorView_catalog.setOnClickListener(null);
            errorView_catalog = null;
        }

        // A download dialog still open is dismissed here, since the view it belongs to is gone.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release state
        releaseState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // releaseState runs from both onDestroy and onDetach; on the second run the fields are
        // already null or zero, so nothing changes.
        releaseState();
    }

    /**
     * Release state
     */
    public final void releaseState() {

        // Drops the activity, Gson, storage helper and download state, and sets the catalog list
        // to null; methods that use these fields check them for null first.
        if(activity != null){
            activity = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.activity != null) {
            this.activity = null;
        }

        if (this.storage != null) {
            this.storage = null;
        }

        if (this.download_counter != 0) {
            this.download_counter = 0;
        }

        if (this.counter != 0) {
            this.counter = 0;
        }

        if (this.total_counter != 0) {
            this.total_counter = 0;
        }

        if (this.selectedFontFamily != null) {
            this.selectedFontFamily = null;
        }

        if (this.selectedFontList != null) {
            this.selectedFontList.clear();
            this.selectedFontList = null;
        }

        if (this.moveFiles != null) {
            this.moveFiles.clear();
            this.moveFiles = null;
        }

        if (this.fontFamilies != null) {
            this.fontFamilies.clear();
            this.fontFamilies = null;
        }
    }

    /**
     * Called once per file of the set, with true on success. For example, with counter 3 and three
     * successes, the third call makes download_counter 3 and runs the completion step; with one
     * failure, total_counter reaches 3 while download_counter is 2, so finishDownload(true) shows
     * the error.
     */
    public final void onFontDownloaded(boolean fontDownloaded) {
        if (fontDownloaded) {
            download_counter = download_counter + 1;
            if (this.counter == this.download_counter) {
                Logger3.logDebug("PL", "FontFamily Downloading Completed.");
                // On the last success a TypefaceLoader is run with the success and info callbacks,
                // the list refresh flag is set in PremiumManager, and a success message is shown.
                InfoDialogCallback positiveButtonCallback = new InfoDialogCallback(this, 2);
                MessageInfoFactoryWrapper positiveButtonCallbackInfo = new MessageInfoFactoryWrapper(this, 28);
                TypefaceLoader holder = new TypefaceLoader();
                holder.task = positiveButtonCallback;
                holder.callback = positiveButtonCallbackInfo;
                holder.errorCallback = null;
                holder.execute();
                PremiumManager.getInstance().setRefreshListStatus(true);
                ContextUtils.showSnackbar(baseActivity, this.btnSearchFont, this.anchorView, getString(R.string.ob_font_download_success));
            }
        }
        // Counted for every call, so a failed file still moves the set toward its end.
        this.total_counter = this.total_counter + 1;
        if (this.total_counter == this.counter && this.counter != this.download_counter) {
            finishDownload(true);
        }
    }

    public final void updateDownloadProgress(int percentage) {
        // counter is the divisor in the progress formula below, so zero returns early; an open
        // dialog is closed and the running flag cleared.
        if (counter == 0) {
            //getting error while downloading so we need to dismiss progressbar if displaying.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                ContextUtils.showSnackbar(baseActivity, this.btnSearchFont, this.anchorView, getString(R.string.ob_font_err_try_again));
                isDownloadingTaskRunning = false;
            }
            return;
        }
        // Scales the current file's percentage by the files already done. For example, with
        // counter 4, download_counter 1 and 50 percent, the result is 50*2*100 / 400 = 25; the two
        // factors of 100 cancel, and integer division drops any fraction.
        int progress = ((percentage * (download_counter + 1)) * 100) / (counter * 100);

        // Only a higher value is shown, and it becomes the new lastPercentage.
        if (progress > lastPercentage) {
            // In the ad case the dialog's own bar and label are updated; when they were never
            // bound, the default progress dialog is used instead.
            if ((!FontManager.getInstance().isPremium) && FontManager.getInstance().isAdEnabled && FontManager.getInstance().getAdvertise().size() != 0) {
                if (perProgressBar == null || txtPerProgress == null) {
                    lastPercentage = progress;
                    showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", progress);
                } else {
                    lastPercentage = progress;
                    perProgressBar.setProgress(progress);
                    txtPerProgress.setText(progress + "%");
                }
            } else {
                lastPercentage = progress;
                showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", progress);
            }

        }
    }

    /**
     * Update recent search tags. Keeps list of 5 recent search tags.
     */
    public final void updateRecentTags(String searchText, boolean searchTextRemove) {
        // Keeps up to five recent searches, newest first. For example, history a,b,c,d,e and
        // search c gives c,a,b,d,e; search f drops e and gives f,a,b,c,d. With searchTextRemove
        // true the text is only taken out.
        if (recentTagsHistoryList == null || tagsHistoryRecyclerView == null) {
            return;
        }
        PremiumManager ob_helper = PremiumManager.getInstance();
        ArrayList<String> historyList = ob_helper.getRecentHistoryList();
        // The text is removed by exact match, so entries differing only in case are kept side by
        // side.
        historyList.remove(searchText);
        if (!searchTextRemove) {
            if (historyList.size() >= 5) {
                historyList.remove(historyList.size() - 1);
            }
            historyList.add(0, searchText);
        }
        // The history is saved as one comma-joined string and written at once with commit, then
        // read back into the shared list.
        String history = TextUtils.join(",", historyList);
        ((SharedPreferences.Editor) ob_helper.editor).putString("recent_history_list", history);
        ((SharedPreferences.Editor) ob_helper.editor).commit();
        recentTagsHistoryList.clear();
        recentTagsHistoryList.addAll(PremiumManager.getInstance().getRecentHistoryList());
        if (tagHistoryAdapter != null) {
            tagHistoryAdapter.notifyDataSetChanged();
        }
        // The history list is hidden when it becomes empty.
        if (recentTagsHistoryList.size() > 0) {
            tagsHistoryRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagsHistoryRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteRecentKeyword(String tag) {
        // Asks for confirmation before a recent search is removed; the tag goes to the dialog's
        // listener, which handles the chosen answer.
        if (ContextUtils.isContextValid(activity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.ob_font_delete_recent_tag_dialog_title),
                    getString(R.string.ob_font_delete_recent_tag_dialog_msg),
                    getString(R.string.ob_font_delete_recent_tag_text_delete),
                    getString(R.string.ob_font_delete_recent_tag_text_cancel));
            confirmDialog.listener = new CustomTabsLaunchable(FontSearchFragment.this, 23, tag, false);

            final Dialog dialog = confirmDialog.buildDialog(this.activity);
            if (dialog != null) {
                dialog.show();
            } else {
                Logger3.logInfo("BaseDialogFragment", "show: dialog getting null.");
            }
        }
    }
}
