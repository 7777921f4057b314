/*
 * Shows one music category as a paged list loaded from a server and downloads a chosen track to
 * local storage. onCreate reads the category id and name from the arguments. onViewCreated builds
 * a MusicListAdapter over responseArrayList and requests page 1, and later pages arrive through
 * onLoadMore. loadPage queues a Volley request whose response and error listeners hold this
 * fragment and the page number; the public static helpers act on the fragment's list and views
 * from outside an instance. responseArrayList is the same object as the adapter's items, so each
 * change to it is paired with an adapter notify call, and setAnchorView has to run before
 * onViewCreated for the adapter to receive the anchor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.invitationcardmaker.videomaker.R;

/**
 * Registered as the adapter's listener in onViewCreated; onLoadMore receives the page number to
 * fetch next.
 */
public class CategoryMusicFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Rows of the list, shared by reference with the adapter; besides real items it can hold a
     * null row and an item whose image id is -11, which the removal helpers look for at the end.
     */
    ArrayList<MusicItem> responseArrayList = new ArrayList<>();

    RecyclerView recyclerCategoryView;

    /**
     * Sent as the catalog id of every page request; it stays 0 when no arguments were given.
     */
    private int categoryId;
    /**
     * Used in local file names (see buildLocalFileName) and as the adapter's query, so matching
     * downloaded files depends on it.
     */
    String categoryName;
    private View layoutEmptyView;
    private View layoutErrorView;
    private LinearLayout layoutNativeView;
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    /**
     * A single Metrics instance reused by buildMusic; each call overwrites its fields, so an
     * earlier returned reference changes too.
     */
    Metrics music;
    MusicListAdapter obCategoryMusicListAdapter;
    MusicPreviewDialog obBottomDialogPlayDownloadFragment;

    private MusicDbHelper obaudiopickermusicDatabaseHelper;

    AudioDao audioDAO;

    private TextView txtProgressIndicator;
    private LinearLayout anchorView;
    /**
     * Id returned by the last DownloadTask.start; while DownloadTask.tasks still holds this id,
     * downloadMusic starts no new download.
     */
    int downloadId;
    /**
     * Progress dialog created by downloadMusic; closed by dismissDialog and in onDestroy.
     */
    AlertDialog dialog;

    /**
     * Only looks views up; anchorView is not found here and comes from setAnchorView instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_download_musiclist_category, container, false);
        layoutEmptyView = view.findViewById(R.id.layoutEmptyViewCategory);
        layoutErrorView = view.findViewById(R.id.layoutErrorView);

        recyclerCategoryView = view.findViewById(R.id.recyclerCategoryMusicList);

        txtProgressIndicator = view.findViewById(R.id.txtProgressIndicator);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers are created only when the host activity is valid, so music and audioDAO can
        // stay null; buildMusic creates music lazily in that case.
        if (AppUtils.isActivityValid(baseActivity)) {
            music = new Metrics();

            obaudiopickermusicDatabaseHelper = new MusicDbHelper(baseActivity);
            audioDAO = new AudioDao(baseActivity);

        }

        Bundle args = this.getArguments();
        // Without arguments the toolbar is not hidden and categoryName stays null.
        if (args != null) {
            categoryId = args.getInt("CATEGORY_ID_PASS");
            categoryName = args.getString("CATEGORY_NAME_PASS");
            DebugLog.log();

            hideToolbar();

        }
    }

    /**
     * Builds the local file name for a track from the file name of its URL. In offline mode, or
     * when the trim name is null or empty, the plain file name is returned; otherwise title and
     * category are prefixed with spaces turned into underscores, e.g. "Happy Song", "Pop Hits",
     * "a.mp3" gives "Happy_Song_Pop_Hits_a.mp3".
     */
    public static String buildLocalFileName(String fileName, String musicTitle, String categoryName) {
        String ext = AppUtils.getFileName(fileName);

        if (AppConfig.getInstance().offlineMode) {
            DebugLog.log();
            return ext;
        }

        String localFileName;
        String prefix = AppConfig.getInstance().getTrimName();
        // Only whether the trim name is empty matters; its text never enters the file name.
        if (prefix == null || prefix.isEmpty()) {
            localFileName = ext;
        } else {
            String musicTitleSpaceWithUnderScore = musicTitle.replace(" ", "_");
            String categoryNameSpaceWithUnderScore = categoryName.replace(" ", "_");
            localFileName = musicTitleSpaceWithUnderScore + "_" + categoryNameSpaceWithUnderScore + "_" + ext;
        }

        return localFileName;
    }


    // removes the loader item (image id -11) from the end of the list, or from the position before the last
    public final void removeLoadingFooter() {
        try {
            // The last row is checked first, and the method returns after that removal, so one
            // call removes at most one -11 row.
            if (responseArrayList.size() > 0) {

                if (responseArrayList.get(responseArrayList.size() - 1) != null) {
                    if (responseArrayList.get(responseArrayList.size() - 1).getImgId() != null) {

                        if (responseArrayList.get(responseArrayList.size() - 1).getImgId().intValue() == -11) {

                            responseArrayList.remove(responseArrayList.size() - 1);

                            if (obCategoryMusicListAdapter != null) {
                                // After the removal the old last index equals the new size: size
                                // 5, remove index 4, notify 4.
                                obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size());
                            }
                            DebugLog.log();
                            return;
                        }
                    }
                }
            }

            // Fallback for a -11 row followed by one more row at the end.
            if (responseArrayList.size() > 1) {

                if (responseArrayList.get(responseArrayList.size() - 2) != null) {

                    if (responseArrayList.get(responseArrayList.size() - 2).getImgId() != null) {
                        if (responseArrayList.get(responseArrayList.size() - 2).getImgId().intValue() == -11) {

                            responseArrayList.remove(responseArrayList.size() - 2);

                            if (obCategoryMusicListAdapter != null) {
                                // Here the removed item was at old index size-2, which equals
                                // the new size-1.
                                obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size() - 1);
                            }
                            DebugLog.log();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception is only printed, so the list may be left as it was when the failure
            // occurred.
            e.printStackTrace();
        }
    }

    public final void showSnackbar(final String message) {
        try {
            // A null or empty message, a missing list view or an invalid activity shows nothing;
            // anchorView is passed through and is null when setAnchorView was never called.
            if (message != null && !message.isEmpty()
                    && recyclerCategoryView != null
                    && AppUtils.isActivityValid(baseActivity)) {
                AppUtils.showSnackbar(baseActivity, recyclerCategoryView, anchorView, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void loadPage(Integer pageId, Boolean isLoadMore) {

        DebugLog.log();

        if (Logger3.isNetworkAvailable()) {
            // An old -11 row is dropped before each fetch, so it does not stay behind the rows of
            // the new page.
            removeLoadingFooter();

            // The bearer token is read from AppConfig.outputPath; when it is null or empty the
            // host activity is finished and nothing is sent.
            String authToken = AppConfig.getInstance().outputPath;
            String url = AppConfig.getInstance().categoryMusicUrl;
            if (authToken == null || authToken.length() == 0) {
                if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                    baseActivity.finish();
                }
                return;
            }

            // Each page asks for 25 items of this category, numbered as passed in.
            CategoryMusicRequest musicRequest = new CategoryMusicRequest();
            musicRequest.setPage(pageId);
            musicRequest.setCatalogId(categoryId);
            musicRequest.setItemCount(25);
            String requestJson = new Gson().toJson(musicRequest, CategoryMusicRequest.class);

            // && binds tighter than ||, so the indicator appears when isLoadMore is true, or for
            // page 1 while the list is empty.
            if (isLoadMore || pageId == 1 && responseArrayList.size() == 0) {
                if (txtProgressIndicator != null) {
                    txtProgressIndicator.setVisibility(View.VISIBLE);
                }
            }

            if (obCategoryMusicListAdapter != null) {
                // The adapter's loading flag is cleared before the request is queued.
                obCategoryMusicListAdapter.isLoading = Boolean.FALSE;
            }
            DebugLog.log();

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer ".concat(authToken));
            DebugLog.log();

            GsonRequest request = new GsonRequest(url, requestJson, MusicListResponse.class, headers,
                    new CategoryResponseListener(this, pageId), new MusicListErrorListener(this, pageId, isLoadMore));

            // When the fragment is detached the request is built but never queued, so neither
            // listener runs.
            if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                request.addParam("AUDIO_PICKER", url);
                request.addParam("REQUEST_JSON", requestJson);
                request.setShouldCache(true);
                // Volley's invalidate with fullExpire false only soft-expires the entry, so a
                // cached response can be delivered and then refreshed from the network, reaching
                // the response listener twice for one page. A second delivery of items whose ids
                // are already listed yields nothing from filterNewItems.
                ActionRouter.getInstance(baseActivity).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
                // 60 second timeout, one retry, and a backoff multiplier of 1.0 keeps the retry at
                // 60 seconds.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                ActionRouter.getInstance(baseActivity).addRequest(request);
            }

        } else if (recyclerCategoryView != null && layoutErrorView != null) {
            // Offline, the error layout appears only when nothing is listed; this branch runs only
            // while both the list view and the error layout exist.
            if (responseArrayList == null || responseArrayList.size() == 0) {
                if (layoutErrorView != null) {
                    layoutErrorView.setVisibility(View.VISIBLE);
                }
            }
            if (AppUtils.isActivityValid(baseActivity)) {
                showSnackbar(getString(R.string.obaudiopicker_err_no_internet));
            }
        }

    }

    public static void reloadFirstPage(CategoryMusicFragment fragment) {
        // Clearing first makes filterNewItems take the whole first page without id checks; TRUE
        // forces the progress indicator.
        fragment.responseArrayList.clear();
        if (fragment.obCategoryMusicListAdapter != null) {
            fragment.obCategoryMusicListAdapter.notifyDataSetChanged();
        }
        DebugLog.log();
        DebugLog.log();
        fragment.loadPage(1, Boolean.TRUE);
    }

    public static void hideProgressIndicator(CategoryMusicFragment fragment) {
        if (fragment.txtProgressIndicator != null) {
            fragment.txtProgressIndicator.setVisibility(View.GONE);
        }
    }

    // removes the trailing empty (loading) item
    public static void removeLoadingItem(CategoryMusicFragment fragment) {
        // Only a null last row is removed; the index notified is the old last position, which
        // equals the new size.
        if (fragment.responseArrayList.size() > 0 && fragment.responseArrayList.get(fragment.responseArrayList.size() - 1) == null) {
            try {
                fragment.responseArrayList.remove(fragment.responseArrayList.size() - 1);
                if (fragment.obCategoryMusicListAdapter != null) {
                    fragment.obCategoryMusicListAdapter.notifyItemRemoved(fragment.responseArrayList.size());
                }
                DebugLog.log();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After a failed page: drops the loading row and puts the retry row (image id -11) last, unless
     * it is there already.
     */
    public static void showRetryRow(CategoryMusicFragment fragment) {
        // The null row goes first, so the -11 check below looks at the real last row: [a, b, null]
        // becomes [a, b, -11 row], and [a, b, -11 row] stays unchanged.
        removeLoadingItem(fragment);
        ArrayList<MusicItem> list = fragment.responseArrayList;
        MusicItem last = list.size() > 0 ? list.get(list.size() - 1) : null;
        if (last == null || last.getImgId() == null || last.getImgId() != -11) {
            list.add(new MusicItem(-11));
            if (fragment.obCategoryMusicListAdapter != null) {
                fragment.obCategoryMusicListAdapter.notifyItemInserted(list.size() - 1);
            }
        }
    }

    /** Download progress in percent, shown in the download dialog. */
    public void setProgress(int percent) {
        updateDownloadProgress(this, percent);
    }

    /** Storage permission granted for a tapped item: its download starts. */
    public void playMusicItem(MusicItem item) {
        // The space check and the guard against a second running download are done in
        // downloadMusic.
        downloadMusic(this, item);
    }

    /** Storage permission permanently denied: offers the app settings (request code). */
    public void onPermissionDenied(int requestCode) {
        showPermissionSettingsDialog(this, requestCode);
    }

    public static void hideErrorView(CategoryMusicFragment fragment) {
        if (fragment.layoutErrorView != null) {
            fragment.layoutErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the downloaded flag when the item's local file name equals the file name of any
     * downloaded entry's data path, stopping at the first match. Items without an audio file or
     * title never match, and a different categoryName gives a different name unless the name
     * carries no prefix.
     */
    private static void markDownloaded(CategoryMusicFragment fragment, MusicItem item, ArrayList<Metrics> downloadedMusic) {
        if (item != null) {
            for (Metrics downloaded : downloadedMusic) {
                if (downloaded != null && item.getAudioFile() != null && item.getTitle() != null
                        && buildLocalFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName)
                        .equals(AppUtils.getFileName(downloaded.getData()))) {
                    item.setDownloaded(true);
                    break;
                }
            }
        }
    }

    // returns the items not yet in the list and marks the already downloaded ones
    public static ArrayList<MusicItem> filterNewItems(CategoryMusicFragment fragment, ArrayList<MusicItem> items) {
        ArrayList<MusicItem> newItems = new ArrayList<>();
        // The list of downloaded audio is read once per call and used for every incoming item.
        ArrayList<Metrics> downloadedMusic = fragment.audioDAO.getValidAudioList();
        DebugLog.log();
        // With an empty list every incoming item is returned without comparing ids, after marking
        // the downloaded ones.
        if (fragment.responseArrayList.size() == 0) {
            newItems.clear();
            for (MusicItem item : items) {
                markDownloaded(fragment, item, downloadedMusic);
            }
            newItems.addAll(items);
        } else if (items != null && items.size() != 0) {
            // Otherwise an item is kept only when no listed row has the same image id: rows with
            // ids 3 and 7 and incoming ids 7 and 9 give a result holding only 9.
            for (MusicItem item : items) {
                int imgId = item.getImgId();
                DebugLog.log();
                boolean alreadyExists = false;
                for (MusicItem existing : fragment.responseArrayList) {
                    if (existing != null && existing.getImgId() != null && existing.getImgId().intValue() == imgId) {
                        alreadyExists = true;
                    }
                }
                if (!alreadyExists) {
                    markDownloaded(fragment, item, downloadedMusic);
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    public static void showEmptyViewIfNeeded(CategoryMusicFragment fragment) {
        // Only shows the empty layout when nothing is listed; nothing here hides it again.
        if (fragment.responseArrayList == null || fragment.responseArrayList.size() == 0) {
            if (fragment.layoutEmptyView != null) {
                fragment.layoutEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showErrorViewIfNeeded(CategoryMusicFragment fragment) {
        // Same rule for the error layout; hideErrorView is the way to hide it.
        if (fragment.responseArrayList == null || fragment.responseArrayList.size() == 0) {
            if (fragment.layoutErrorView != null) {
                fragment.layoutErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void dismissDialog(CategoryMusicFragment fragment) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }

    public static Metrics buildMusic(CategoryMusicFragment fragment, MusicItem item) {
        // A null music gets a fresh, empty Metrics that is returned as is; fields are filled only
        // when an instance already exists.
        if (fragment.music == null) {
            fragment.music = new Metrics();
        } else {
            fragment.music.setTitle(item.getTitle());
            fragment.music.setAlbum_name(item.getTag());
            // The data path is the download directory, a separator and the same name downloadMusic
            // saves under, so it points at the downloaded file.
            String data = AppConfig.getInstance().downloadDirPath.concat(File.separator)
                    .concat(buildLocalFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName));
            fragment.music.setData(data);
            fragment.music.setDuration(item.getDuration());
            fragment.music.setUrl(item.getAudioFile());
        }
        return fragment.music;
    }

    public static void updateDownloadProgress(CategoryMusicFragment fragment, int progress) {
        // Does nothing until downloadMusic has inflated the dialog views, and again after
        // onDestroy clears them.
        if (fragment.exportProgressBar != null && fragment.exportProgressText != null) {
            fragment.exportProgressBar.setProgress(progress);
            // 0 switches the bar to indeterminate, since no progress is known yet; 42 shows a
            // determinate bar at 42 and the text "42%".
            if (progress == 0) {
                fragment.exportProgressBar.setIndeterminate(true);
            } else {
                fragment.exportProgressBar.setIndeterminate(false);
            }
            fragment.exportProgressText.setText(progress + "%");
        }
    }

    public static void showPermissionSettingsDialog(CategoryMusicFragment fragment, int requestCode) {
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            // The dialog's listener gets the request code so openAppSettings can later pass it on.
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg),
                    fragment.getString(R.string.obaudiopicker_go_to_setting),
                    fragment.getString(R.string.obaudiopicker_cancel));
            confirmDialog.listener = new ActionDispatcher(requestCode, 8, fragment);
            ConfirmDialog.showDialog(confirmDialog, fragment.baseActivity);
        }
    }

    public static void openAppSettings(CategoryMusicFragment fragment, int requestCode) {
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            // Opens this app's details screen in system settings; the result comes back to this
            // fragment under requestCode.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void showPlayDialog(CategoryMusicFragment fragment, String fileUri, String fileTitle, String fileTime, MusicItem item) {
        DebugLog.log();
        DebugLog.log();
        MusicPreviewDialog playFragment = new MusicPreviewDialog();
        try {
            // Shown only when the activity is valid, not finishing and the fragment is added;
            // otherwise, or on any exception, the call only logs.
            if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.baseActivity.getSupportFragmentManager() != null
                    && fragment.isAdded() && !fragment.baseActivity.isFinishing()) {
                Bundle bundle = new Bundle();
                DebugLog.log();
                bundle.putString("FILE_URI", fileUri);
                bundle.putString("FILE_TITLE", fileTitle);
                bundle.putString("FILE_TIME", fileTime);
                // The item is downloaded: the preview plays it whole and offers to use it.
                bundle.putBoolean("FILE_IS_DOWNLOAD", true);
                bundle.putBoolean("TRIMMER_ENABLE", true);
                bundle.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", item.getCreditNote());
                playFragment.setArguments(bundle);
                // The tag passed is the new dialog's own tag, which is still null before it is
                // shown.
                playFragment.show(fragment.baseActivity.getSupportFragmentManager(), playFragment.getTag());
            } else {
                DebugLog.log();
            }
        } catch (Exception e) {
            DebugLog.log();
            DebugLog.log();
        }
    }

    public static void requestPermissionAndDownload(CategoryMusicFragment fragment, MusicItem item) {
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            ArrayList<String> permissions = new ArrayList<>();
            // READ_EXTERNAL_STORAGE is always asked; WRITE_EXTERNAL_STORAGE is added below SDK 29
            // and from SDK 33 on, and READ_MEDIA_AUDIO only from 33, so SDK 29 to 32 asks for read
            // alone.
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                permissions.add("android.permission.READ_MEDIA_AUDIO");
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // onSameThread makes Dexter deliver the result on the calling thread; the result
            // listener holds the item to download.
            Dexter.withContext(fragment.baseActivity).withPermissions(permissions)
                    .withListener(new PermissionResultListener2(0, fragment, item))
                    .withErrorListener(new GenericHandler(29)).onSameThread().check();
        }
    }

    public static void downloadMusic(CategoryMusicFragment fragment, MusicItem item) {
        String audioFile = item.getAudioFile();
        String fileName = buildLocalFileName(audioFile, item.getTitle(), fragment.categoryName);
        String dirPath = AppConfig.getInstance().downloadDirPath;
        Double size = item.getSize();
        DebugLog.log();
        DebugLog.log();

        // free space on external storage in MB, -1 when unknown
        long availableMb;
        // Free space is block size times available blocks in mebibytes, e.g. 4096 bytes times
        // 262144 blocks is 1073741824 bytes, which gives 1024.
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            availableMb = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / 1048576L;
        } catch (Throwable e) {
            e.printStackTrace();
            availableMb = -1L;
        }
        DebugLog.log();

        // The item size is compared directly with this figure; when the stats failed, -1 makes any
        // positive size show the not-enough-space message. With an invalid activity the check is
        // passed over and the download branch runs.
        if (availableMb < size && AppUtils.isActivityValid(fragment.baseActivity)) {
            fragment.showSnackbar(fragment.getString(R.string.obaudiopicker_err_no_enough_space));
        } else {
            DebugLog.log();
            DebugLog.log();
            // A download whose id is still in DownloadTask.tasks blocks a new one, so repeated
            // taps do not start parallel downloads.
            if (!DownloadTask.tasks.containsKey(fragment.downloadId)) {
                if (AppUtils.isActivityValid(fragment.baseActivity)) {
                    try {
                        View view = fragment.getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
                        FrameLayout adContainer = view.findViewById(R.id.adView_F);
                        // These views become the targets of updateDownloadProgress for as long as
                        // this dialog exists.
                        fragment.exportProgressBar = view.findViewById(R.id.progressBar);
                        fragment.exportProgressText = view.findViewById(R.id.txtProgress);
                        fragment.layoutNativeView = view.findViewById(R.id.layoutNativeView);
                        fragment.exportProgressBar.setIndeterminate(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                                android.R.style.Theme_Material_Light_Dialog_Alert);
                        // The native ad row is shown only for non-premium users with ads enabled,
                        // and hidden otherwise.
                        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
                            if (fragment.layoutNativeView != null) {
                                fragment.layoutNativeView.setVisibility(View.VISIBLE);
                                if (AppConfig.getInstance().getItems() != null
                                        && AppConfig.getInstance().getItems().size() > 0) {
                                    AdManager2.getInstance().loadNativeAdWithParent(fragment.baseActivity, adContainer,
                                            fragment.layoutNativeView, 2, false);
                                } else {
                                    AdManager2.getInstance().loadNativeAdWithParent(fragment.baseActivity, adContainer,
                                            fragment.layoutNativeView, 2, true);
                                }
                            }
                        } else {
                            if (fragment.layoutNativeView != null) {
                                fragment.layoutNativeView.setVisibility(View.GONE);
                            }
                        }
                        // Not cancelable, so the cancel button is the only way the user can close
                        // it.
                        builder.setCancelable(false);
                        builder.setView(view);
                        builder.setNegativeButton(fragment.getString(R.string.obaudiopicker_cancel),
                                new CancelDownloadClickListener(fragment, 0));
                        fragment.dialog = builder.show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The download starts even if the dialog could not be built, since the try above
                // only covers the dialog.
                DownloadTask downloadTask = Logger3.download(audioFile, dirPath, fileName).buildRequest();
                downloadTask.startListener = new GenericHandler(28);
                downloadTask.pauseListener = new GenericHandler(27);
                downloadTask.cancelListener = new ActionRouter(fragment, 29);
                downloadTask.progressListener = new ShapeSelectListener(fragment, 27);
                // The new id is kept so the next call can see whether this download is still in
                // DownloadTask.tasks.
                fragment.downloadId = downloadTask.start(new ImageLoader2(fragment, dirPath, fileName, item, 2));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutErrorView.setOnClickListener(new RetryClickListener(this, 1));

        if (layoutErrorView != null) {
            layoutErrorView.setVisibility(View.GONE);
        }

        if (recyclerCategoryView != null) {

            // Each view creation starts from an empty list and page 1.
            responseArrayList.clear();

            recyclerCategoryView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));

            MusicListAdapter adapter = new MusicListAdapter();
            adapter.hasMore = Boolean.TRUE;
            adapter.isLoading = Boolean.FALSE;
            adapter.pageIndex = 1;
            adapter.timeBuilder = new StringBuilder();
            adapter.numberFormat = new DecimalFormat("00");
            adapter.dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            adapter.activity = baseActivity;
            adapter.recyclerView = recyclerCategoryView;
            // The adapter gets the same list object, not a copy, so the fragment's list changes
            // are what it displays.
            adapter.items = responseArrayList;
            adapter.query = categoryName;
            // anchorView is read here once, so a later setAnchorView does not reach the adapter.
            adapter.emptyLayout = anchorView;
            adapter.calendar = Calendar.getInstance();
            DebugLog.log();
            if (adapter.recyclerView != null) {
                // The layout manager set just above is read back so the scroll listener can track
                // positions.
                LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    adapter.recyclerView.addOnScrollListener(new LoadMoreScrollListener(adapter, layoutManager, 2));
                }
            } else {
                DebugLog.log();
            }

            obCategoryMusicListAdapter = adapter;
            recyclerCategoryView.setAdapter(adapter);

            // Item actions and dialog callbacks go through wrappers holding this fragment;
            // download requests come back to playMusicItem and friends.
            obCategoryMusicListAdapter.player = new ItemActionListener(this);
            obCategoryMusicListAdapter.callback = new DialogCancelListener(this, 3);
            obCategoryMusicListAdapter.listener = this;
        }

        // The first page forces the progress indicator through TRUE.
        loadPage(1, Boolean.TRUE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancel all running downloads
        // DownloadTask.tasks is a ConcurrentHashMap. Its iterator tolerates changes, so canceling
        // entries while iterating does not throw.
        for (DownloadTask task : DownloadTask.tasks.values()) {
            task.cancel();
        }

        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }

        }

        // Views are dropped so static helpers called later by pending callbacks find null and skip
        // their work.
        if (layoutEmptyView != null) {
            layoutEmptyView = null;
        }

        if (layoutErrorView != null) {
            layoutErrorView = null;
        }

        if (layoutNativeView != null) {
            layoutNativeView = null;
        }

        if (exportProgressBar != null) {
            exportProgressBar = null;
        }

        if (exportProgressText != null) {
            exportProgressText = null;
        }

        if (txtProgressIndicator != null) {
            txtProgressIndicator = null;
        }

        // The adapter is detached only while the list view exists, and both references are cleared
        // together.
        if (obCategoryMusicListAdapter != null) {
            if (recyclerCategoryView != null) {
                recyclerCategoryView.setAdapter(null);
                obCategoryMusicListAdapter = null;
                recyclerCategoryView = null;
            }
        }

    }

    @Override
    public void onLoadMore(int currentPage, Boolean isLoadFromStorage) {
        // Without a list view, for example after onDestroy, the call is ignored.
        if (recyclerCategoryView != null) {
            // The loading row goes last while the page is fetched.
            recyclerCategoryView.post(new ScrollPostRunnable(this, 0));

            if (isLoadFromStorage) {
                DebugLog.log();
                // FALSE keeps the progress indicator hidden for this page, unlike the first load.
                loadPage(currentPage, Boolean.FALSE);
            } else {
                DebugLog.log();
                // No page to fetch: the loading row goes again.
                recyclerCategoryView.post(new ScrollPostRunnable(this, 1));
                if (obCategoryMusicListAdapter != null) {
                    // Marks the adapter as no longer loading, so a later scroll can ask again.
                    obCategoryMusicListAdapter.setLoaded();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Turning premium hides the native ad row on return; nothing here shows it again.
        super.onResume();
        try {
            if (AppConfig.getInstance().isPremium) {
                if (layoutNativeView != null) {
                    layoutNativeView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before onViewCreated for the adapter to receive it; showSnackbar reads it at
     * each call.
     */
    public void setAnchorView(LinearLayout viewPager) {
        this.anchorView = viewPager;
    }

}
