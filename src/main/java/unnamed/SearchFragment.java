/*
 * Shows the device's audio files from MediaStore for choosing, and lets the user import a file
 * from another app through an audio picker. onViewCreated attaches an adapter over musicList and
 * checks permission by API level. With access, loadAudioFiles queries MediaStore, keeps existing
 * files with known audio extensions, and refreshes the adapter and any search filter; without it,
 * the permission panel is shown. Importing is gated on premium status or hints being off, may show
 * an interstitial first, and returns through onActivityResult and onAudiosChosen to the trim
 * dialog. Most UI methods first check the activity, isAdded or the view fields and do nothing when
 * those checks fail.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.kbeanie.multipicker.api.AudioPicker;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.invitationcardmaker.videomaker.R;

public class SearchFragment extends BaseFragment3 implements TtsActionListener,
        View.OnClickListener, AudioPickerCallback, InterstitialAdListener {

    /**
     * Backing list given to the adapter in onViewCreated. loadAudioFiles clears and refills it in
     * place instead of replacing it, and onResume scans only while it is empty.
     */
    public ArrayList musicList = new ArrayList<>();

    /**
     * Result of the last scan. loadAudioFiles runs only while this is non-null and replaces it
     * with a new list each time.
     */
    public ArrayList audioList = new ArrayList<>();

    /**
     * Null until onViewCreated builds it, so loadAudioFiles and onResume check it before use.
     */
    public EditorState adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh = null;
    /**
     * Handed to AppUtils.clearPath in onDestroy.
     */
    public String lastPath;

    public TextView bottomPanelText;
    /**
     * Looked up in onCreateView, and the pick and permission views get this fragment as click
     * listener in onViewCreated; emptyView and permissionView are nulled in onDestroy.
     */
    public View pickOtherAppView, emptyView, permissionView;

    public RelativeLayout searchLayout;
    public ImageView musicImage;
    public ImageView clearButton;
    public EditText searchEditText;

    public ProgressDialog progressDialog;

    public View noneView, removeOriginalSoundView;
    /**
     * Cleared by the first tap on the pick or permission views, so further taps are ignored; this
     * class never sets it back to true itself.
     */
    public boolean clickEnabled = true;

    /**
     * Blocks a second permission request in onAudioPicked while one is pending. It is cleared before
     * the request is made.
     */
    public boolean canImport = true;
    /**
     * Kept so onActivityResult hands the result to the picker that started it; a new one is made
     * there when this is null.
     */
    public AudioPicker filePicker;
    /**
     * Saved in onAttach. loadAudioFiles gets its ContentResolver from it and shows the empty view
     * when it is null.
     */
    public Context context;
    public Uri pendingUri = null;

    public SearchFragment() {
    }

    /** The picker could not deliver the file: its message is shown. */
    @Override
    public final void onError(final String message) {
        if (AppUtils.isActivityValid(this.activity) && isAdded()) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A file picked in another app (copied by the picker): it opens in the trim dialog, with the Uri it
     * was picked by (the copy in shared storage is read through it on Android 10+).
     */
    @Override
    public final void onAudiosChosen(List<ChosenAudio> list) {
        // Only the first chosen file is used; a null or empty list, or an invalid activity, drops
        // the result.
        if (list == null || list.isEmpty() || !AppUtils.isActivityValid(this.activity)) {
            return;
        }
        ChosenAudio audio = list.get(0);
        // runOnUiThread runs the dialog at once when already on the UI thread and posts it
        // otherwise. The picker's query Uri is parsed and its duration formatted for display.
        this.activity.runOnUiThread(() -> showFileDetailsDialog(Uri.parse(audio.getQueryUri()), audio.getOriginalPath(), audio.getDisplayName(),
                AppUtils.formatTime(audio.getDuration())));
    }

    /**
     * Shows a confirm dialog with settings and cancel buttons for the missing permission, with an
     * ActionDispatcher built around this fragment as its listener. Nothing appears if the activity
     * is invalid or the fragment is not added.
     */
    public static void showPermissionRationale(SearchFragment fragment) {
        if (AppUtils.isActivityValid(fragment.activity)) {
            if (fragment.isAdded()) {
                ConfirmDialog permissionDialog = ConfirmDialog.newInstance(
                        fragment.getString(R.string.obaudiopicker_need_permission),
                        fragment.getString(R.string.obaudiopicker_permission_msg),
                        fragment.getString(R.string.obaudiopicker_go_to_setting),
                        fragment.getString(R.string.obaudiopicker_cancel)
                );
                permissionDialog.listener = new ActionDispatcher(fragment);
                ConfirmDialog.showDialog(permissionDialog, fragment.activity);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Asks for every needed permission in one request, with the list built by API level. On 33 and
     * up it holds READ_EXTERNAL_STORAGE, READ_MEDIA_AUDIO and WRITE_EXTERNAL_STORAGE; on 29 to 32
     * only READ_EXTERNAL_STORAGE; below 29 READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
     */
    public final void requestStoragePermission() {
        if (AppUtils.isActivityValid(this.activity) && isAdded()) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // onSameThread has Dexter call the listeners on the requesting thread. The outcome
            // goes to PermissionResultListener and request errors go to PermissionErrorListener.
            Dexter.withContext(this.activity)
                    .withPermissions(permissions)
                    .withListener(
                            new PermissionResultListener(this, 7)
                    )
                    .withErrorListener(
                            new PermissionErrorListener(1)
                    )
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Runs the MediaStore query on the calling thread and rebuilds audioList. musicList and the
     * adapter change only when at least one file is found; otherwise the empty view is shown.
     * Every path that returns normally stops the refresh spinner at the end.
     */
    public final void loadAudioFiles() {
        if (audioList != null) {
            audioList.clear();
            ArrayList foundAudio = new ArrayList();
            Cursor cursor = null;
            Context currentContext = this.context;
            if (currentContext != null) {
                ContentResolver contentResolver = currentContext.getContentResolver();
                // From API 29 the primary external volume is named explicitly; earlier versions
                // use the shared external content Uri.
                Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri(
                        "external_primary") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                if (contentUri != null) {
                    try {
                        contentUri.toString();
                        DebugLog.log();
                        if (contentResolver != null) {
                            // The query returns only rows with positive duration and MIME type
                            // audio/mpeg, sorted by title key; the extension and existence checks
                            // below narrow this further.
                            cursor = contentResolver.query(contentUri, new String[]{"title", "artist", "duration", "_data"}, "duration>0 AND mime_type='audio/mpeg'", null, "title_key ASC");
                        }
                        // A null cursor, zero rows or a failed moveToFirst shows the empty view,
                        // and audioList still becomes the empty list below.
                        if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                            DebugLog.log();
                            showEmptyView();
                        } else {
                            int titleIndex = cursor.getColumnIndex("title");
                            int index = cursor.getColumnIndex("artist");
                            int durationIndex = cursor.getColumnIndex("duration");
                            int fileColumnIndex = cursor.getColumnIndex("_data");
                            do {
                                // _data holds the file path, which is used for both the extension
                                // test and the existence check.
                                String name = cursor.getString(fileColumnIndex);
                                String fileExtension = AppUtils.getFileExtension(name);
                                if (fileExtension != null && !fileExtension.isEmpty()) {
                                    DebugLog.log();
                                    // A row is kept only when its extension is mp3, ogg, aac, wav,
                                    // amr or mpeg and the file exists. Example: a path ending in
                                    // .MP3 passes because the match ignores case, while a row
                                    // whose file is gone is skipped.
                                    if ((fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase(
                                            "aac") || fileExtension.equalsIgnoreCase("wav") || fileExtension.equalsIgnoreCase(
                                            "amr") || fileExtension.equalsIgnoreCase(
                                            "mpeg")) && name != null && name.length() > 0 && new File(
                                            name).exists()) {
                                        Metrics metrics = new Metrics();
                                        metrics.setTitle(cursor.getString(titleIndex));
                                        metrics.setAlbum_name(cursor.getString(index));
                                        metrics.setData(cursor.getString(fileColumnIndex));
                                        // MediaStore durations are in milliseconds; they are
                                        // stored already formatted for display.
                                        metrics.setDuration(AppUtils.formatDuration(cursor.getLong(durationIndex)));
                                        foundAudio.add(metrics);
                                    }
                                }
                            } while (cursor.moveToNext());
                            foundAudio.toString();
                            DebugLog.log();
                            cursor.close();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable ex) {
                        // Any failure in the query or the loop ends with the empty view, but rows
                        // gathered before it stay in foundAudio and are still assigned below.
                        ex.printStackTrace();
                        if (cursor != null) {
                            cursor.close();
                        }
                        DebugLog.log();
                        showEmptyView();
                    }
                } else {
                    DebugLog.log();
                    showEmptyView();
                }
            } else {
                DebugLog.log();
                showEmptyView();
            }
            // Assigned on every path of this branch, so after a failed or empty scan audioList is
            // the possibly empty list of whatever was gathered.
            audioList = foundAudio;
            // The list is shown only when rows were found and the adapter exists; before
            // onViewCreated the result stays in audioList alone. Example: two files found with the
            // adapter present give musicList two entries and a visible list.
            if (musicList != null && foundAudio.size() > 0 && adapter != null) {
                showList();
                musicList.clear();
                musicList.addAll(audioList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    EditorState musicListAdapter = adapter;
                    // allItems is replaced with the contents of filteredItems, so the adapter's
                    // unfiltered set matches what filteredItems holds after the refresh.
                    ArrayList allItems = (ArrayList) musicListAdapter.allItems;
                    allItems.size();
                    DebugLog.log();
                    allItems.clear();
                    ArrayList filteredItems = (ArrayList) musicListAdapter.filteredItems;
                    allItems.addAll(filteredItems);
                    filteredItems.toString();
                    DebugLog.log();
                }
                // A query already typed is applied again, so the refreshed list stays filtered.
                if (searchEditText != null) {
                    String query = searchEditText.getText().toString();
                    if (query != null && !query.isEmpty()) {
                        if (adapter != null) {
                            adapter.filter(query);
                        }
                    }
                }
            } else {
                DebugLog.log();
                showEmptyView();
            }
        } else {
            DebugLog.log();
            showEmptyView();
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Needs all four views; once onDestroy has nulled them, the call changes nothing.
     */
    public final void showList() {
        DebugLog.log();
        if (swipeRefresh != null && permissionView != null && searchLayout != null && emptyView != null) {
            swipeRefresh.setVisibility(View.VISIBLE);
            permissionView.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh audio picker with this fragment as its listener on each call; its result
     * (request 9777) comes back through the activity.
     */
    public final void launchPicker() {
        DebugLog.log();
        filePicker = new AudioPicker(this.activity);
        filePicker.setAudioPickerCallback(this);
        filePicker.pickAudio();
    }

    /**
     * The required permission depends on API level: READ_MEDIA_AUDIO from 33,
     * READ_EXTERNAL_STORAGE on 29 to 32, and both storage permissions below 29. Without it the
     * permission panel appears and no scan runs; with it the scan starts at once.
     */
    public final void checkPermissionsAndLoad() {
        DebugLog.log();
        if (AppUtils.isActivityValid(this.activity) && isAdded()) {
            int sdkVersion = Build.VERSION.SDK_INT;
            boolean hasPermissions;
            if (sdkVersion >= 33) {
                hasPermissions = AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO);
            } else if (sdkVersion < 29) {
                hasPermissions = AppUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                hasPermissions = AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!hasPermissions) {
                showPermissionView();
                DebugLog.log();
                return;
            }
            loadAudioFiles();
        }
    }

    /**
     * Shows the empty view with the search bar kept visible and the list and permission panel
     * hidden. emptyView is checked separately and must also exist.
     */
    public final void showEmptyView() {
        if (swipeRefresh != null && permissionView != null && searchLayout != null) {
            View view = emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
                permissionView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike showEmptyView, this hides the search bar too, leaving only the permission panel.
     */
    public final void showPermissionView() {
        DebugLog.log();
        if (swipeRefresh != null && permissionView != null && searchLayout != null && emptyView != null) {
            permissionView.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Opens AudioTrimDialog with the file path, title and formatted time as arguments, adding
     * FILE_MULTIPICKER_URI only for a non-null Uri. Nothing opens when the activity is invalid or
     * finishing, the fragment is detached, or showing throws.
     */
    public final void showFileDetailsDialog(Uri uri, String fileUri, String title, String time) {
        FragmentActivity fragmentActivity = getActivity();
        AppConfig.getInstance().getClass();
        AudioTrimDialog audioTrimDialog = new AudioTrimDialog();
        try {
            if (AppUtils.isActivityValid(fragmentActivity) && fragmentActivity.getSupportFragmentManager() != null && isAdded() && !fragmentActivity.isFinishing()) {
                Bundle bundle = new Bundle();
                DebugLog.log();
                bundle.putString("FILE_URI", fileUri);
                if (uri != null) {
                    bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                }
                bundle.putString("FILE_TITLE", title);
                bundle.putString("FILE_TIME", time);
                audioTrimDialog.setArguments(bundle);
                audioTrimDialog.show(fragmentActivity.getSupportFragmentManager(), audioTrimDialog.getTag());
                return;
            }
            DebugLog.log();
        } catch (Exception e) {
            DebugLog.log();
        }
    }

    /**
     * Builds the same argument bundle as showFileDetailsDialog but shows it in a
     * RecordTrimFragment. The same checks apply, and any exception is swallowed.
     */
    public final void showFileInfoDialog(Uri uri, String fileUri, String title, String time) {
        FragmentActivity fragmentActivity = getActivity();
        AppConfig.getInstance().getClass();
        RecordTrimFragment recordTrimFragment = new RecordTrimFragment();
        try {
            if (AppUtils.isActivityValid(fragmentActivity) && fragmentActivity.getSupportFragmentManager() != null && isAdded() && !fragmentActivity.isFinishing()) {
                DebugLog.log();
                Bundle bundle = new Bundle();
                DebugLog.log();
                bundle.putString("FILE_URI", fileUri);
                if (uri != null) {
                    bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                }
                bundle.putString("FILE_TITLE", title);
                bundle.putString("FILE_TIME", time);
                recordTrimFragment.setArguments(bundle);
                recordTrimFragment.show(fragmentActivity.getSupportFragmentManager(), recordTrimFragment.getTag());
                return;
            }
            DebugLog.log();
        } catch (Exception e) {
        }
    }

    /**
     * Import proceeds when isPremium is set or showHints is false. Otherwise the purchase screen
     * opens with source "import_music".
     */
    @Override
    public final void onAudioPicked(final String originalPath, final String title, final String trimmer) {
        if (AppConfig.getInstance().isPremium || !AppConfig.getInstance().showHints) {
            if (this.canImport) {
                this.canImport = false;
                try {
                    if (AppUtils.isActivityValid(this.activity) && isAdded()) {
                        PermissionHelper.requestPermissions(this.activity,
                                new String[]{originalPath}, new ImageLoader2(this, originalPath, title, trimmer, 17));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted whether or not a request was made. new Handler() binds to the calling
            // thread's Looper and runs the action 500 ms later.
            new Handler().postDelayed(new DelayedAction(this, 2), 500);
        } else if (AppConfig.getInstance().audioSettings != null) {
            // With neither premium nor hints off, the purchase screen opens instead if
            // audioSettings exists; otherwise nothing happens.
            AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("import_music");
        }
    }

    /**
     * The dialog object is kept after dismissing, so showProgressDialog can reuse it.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Like onAdClosed, this ends the ad step by opening the picker.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        launchPicker();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 9777 carries the picker's result; request 1102 runs the storage permission
        // request again.
        if (requestCode == 9777) {
            // -1 is Activity.RESULT_OK; a cancelled pick or a result without data is ignored.
            if (resultCode == -1 && intent != null) {
                // filePicker is null here when launchPicker has not run on this instance (the
                // fragment was recreated), so a new one reads the result.
                if (this.filePicker == null) {
                    this.filePicker = new AudioPicker(this.activity);
                    this.filePicker.setAudioPickerCallback(this);
                }
                // The picker copies the chosen files into the music directory and reports them to
                // onAudiosChosen.
                this.filePicker.submit(intent);
                intent.toString();
            }
        } else if (requestCode == 1102) {
            requestStoragePermission();
        }
    }

    @Override
    public final void onAdClosed() {
        launchPicker();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        int i;
        if (id == R.id.PickMusicOtherApp) {
            if (this.clickEnabled) {
                this.clickEnabled = false;
                // Uses the same API-level permission rule as checkPermissionsAndLoad.
                int sdkVersion = Build.VERSION.SDK_INT;
                boolean hasPermission = true;
                if (sdkVersion >= 33) {
                    hasPermission = AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO);
                } else if (sdkVersion < 29) {
                    if (AppUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        hasPermission = true;
                    } else {
                        hasPermission = false;
                    }
                } else if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    hasPermission = false;
                }
                if (hasPermission) {
                    // With access granted, the permission panel is hidden and the search bar shown
                    // before the picker or ad opens.
                    this.permissionView.setVisibility(View.GONE);
                    this.searchLayout.setVisibility(View.VISIBLE);
                    // Uses the same gate as onAudioPicked; failing it opens the purchase screen.
                    if (AppConfig.getInstance().isPremium || !AppConfig.getInstance().showHints) {
                        DebugLog.log();
                        // An ad is shown only when isPremium is off and showAds is on. The picker
                        // then opens from onAdClosed or notLoadedYetGoAhead.
                        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds.booleanValue()) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i == 0) {
                            // With no ad to show, the picker opens directly.
                            launchPicker();
                        } else if (AppUtils.isActivityValid(this.activity)) {
                            // This fragment is the ad listener, so closing the ad reaches
                            // onAdClosed.
                            AdManager2.getInstance().showInterstitialAd(this.activity, this, AdPlacement.INSIDE_EDITOR, true);
                        }
                    } else if (AppConfig.getInstance().audioSettings != null) {
                        AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("import_music");
                    }
                } else {
                    // Without access, the permission request runs instead of the picker.
                    requestStoragePermission();
                }
            }
            // Posted even when the tap was ignored, so every tap on this view schedules one
            // DelayedAction a second later.
            new Handler().postDelayed(new DelayedAction(this, 0), 1000);
        } else if (id == R.id.layoutNone) {
            Activity hostActivity = this.activity;
            if (hostActivity != null) {
                // The activity finishes with result 33333 and an empty Intent, so the caller can
                // tell this choice apart only by the code; the remove-sound branch below uses
                // 55555 the same way.
                hostActivity.setResult(33333, new Intent());
                this.activity.finish();
            }
        } else if (id == R.id.layoutRemoveOriginalSound) {
            Activity hostActivity = this.activity;
            if (hostActivity != null) {
                hostActivity.setResult(55555, new Intent());
                this.activity.finish();
            }
        } else if (id == R.id.layoutPermission) {
            if (this.clickEnabled) {
                this.clickEnabled = false;
                requestStoragePermission();
            }
            new Handler().postDelayed(new DelayedAction(this, 1), 1000);
        }
    }

    /**
     * Looks up every view and wires the listeners. clearButton, searchEditText,
     * removeOriginalSoundView and bottomPanelText are used without null checks, so the layout must
     * contain them.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_layout_mymusic_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.RecyclerMyMusic);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefresh);
        TextView textView = (TextView) inflate.findViewById(R.id.txtMusicDownload);
        this.pickOtherAppView = inflate.findViewById(R.id.PickMusicOtherApp);
        this.emptyView = inflate.findViewById(R.id.layoutEmptyView);
        this.permissionView = inflate.findViewById(R.id.layoutPermission);
        this.noneView = inflate.findViewById(R.id.layoutNone);
        this.removeOriginalSoundView = inflate.findViewById(R.id.layoutRemoveOriginalSound);
        this.bottomPanelText = (TextView) inflate.findViewById(R.id.txtBottomPanel);
        this.musicImage = (ImageView) inflate.findViewById(R.id.imgViewMusic);
        this.searchEditText = (EditText) inflate.findViewById(R.id.searchTemplate);
        this.searchLayout = (RelativeLayout) inflate.findViewById(R.id.laySearch);
        this.clearButton = (ImageView) inflate.findViewById(R.id.btn_clear);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            if (AppUtils.isActivityValid(this.activity)) {
                // ContextCompat.getColor needs a live context, hence the activity check before
                // setting the spinner colors.
                this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.obaudiopickerColorStart), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.obaudiopickerColorEnd));
            }
            this.swipeRefresh.setEnabled(true);
            // Pull-to-refresh reports to an InfoDialogCallback built around this fragment.
            this.swipeRefresh.setOnRefreshListener(new InfoDialogCallback(this, 4));
        }
        // An interstitial is requested ahead of time for non-premium users with ads on, so onClick
        // can show it later.
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds && AdManager2.getInstance() != null) {
            AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }
        AppConfig.getInstance().getClass();
        // The remove-original-sound option is hidden unconditionally on this screen.
        this.removeOriginalSoundView.setVisibility(View.GONE);
        if (AppUtils.isActivityValid(getActivity()) && isAdded()) {
            // The info text is formatted with 20 as its only argument.
            this.bottomPanelText.setText(String.format(getString(R.string.obaudiopicker_info_audio_picker), 20));
        }
        ImageView imageView = this.musicImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.obaudiopicker_ic_import_music);
        }
        this.clearButton.setOnClickListener(new RetryClickListener(this, 2));
        this.searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 3));
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(this, 4));
        if (AppUtils.isActivityValid(this.activity) && isAdded()) {
            Context activityContext = this.activity;
            if (AppUtils.isActivityValid(activityContext)) {
                Resources resources = activityContext.getResources();
                Resources.Theme theme = activityContext.getTheme();
                // The search icon is drawn at the start of the field at its intrinsic size,
                // resolved with the activity's theme.
                this.searchEditText.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.obaudiopicker_ic_search, theme), null, null, null);
            }
        }
        return inflate;
    }

    /**
     * Clears lastPath through AppUtils and drops the view references; only clearButton has its
     * listener removed. Afterwards showList, showEmptyView and showPermissionView do nothing,
     * because their null checks fail.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DebugLog.log();
        AppUtils.clearPath(this.lastPath);
        if (this.bottomPanelText != null) {
            this.bottomPanelText = null;
        }
        if (this.recyclerView != null) {
            this.recyclerView = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.permissionView != null) {
            this.permissionView = null;
        }
        if (this.musicImage != null) {
            this.musicImage = null;
        }
        View view = this.clearButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.clearButton = null;
        }
        if (this.searchEditText != null) {
            this.searchEditText = null;
        }
        if (this.searchLayout != null) {
            this.searchLayout = null;
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }
    }

    /**
     * Cancels the ad manager's timer along with the view; onPause and onResume pause and resume
     * the same timer.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        DebugLog.log();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    /**
     * Rechecks permission on every resume with the same API-level rule; without it, the permission
     * panel is shown and nothing else runs. With it, a scan runs only while musicList is empty,
     * and a typed query is applied again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().resumeTimer();
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean hasPermission = true;
        if (sdkVersion >= 33) {
            hasPermission = AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO);
        } else if (sdkVersion < 29) {
            if (AppUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        } else if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            hasPermission = false;
        }
        if (!hasPermission) {
            showPermissionView();
            DebugLog.log();
            return;
        }
        ArrayList list = this.musicList;
        if (list != null && list.size() == 0) {
            loadAudioFiles();
        }
        if (this.searchEditText != null) {
            String query = this.searchEditText.getText().toString();
            if (query != null && !query.isEmpty()) {
                if (this.adapter != null) {
                    this.adapter.filter(query);
                }
            }
        }
    }

    /**
     * Hides the list and the empty view and makes this fragment the click listener for the four
     * tappable views. It then builds the adapter over musicList, creating the list first if it is
     * null. Finally it checks permission, which either scans or shows the permission panel.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.swipeRefresh.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.pickOtherAppView.setOnClickListener(this);
        this.noneView.setOnClickListener(this);
        this.removeOriginalSoundView.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);
        try {
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                ArrayList list = this.musicList;
                if (list != null) {
                    // extraData points the adapter back at this fragment.
                    this.adapter = new EditorState(list);
                    this.adapter.extraData = this;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(this.adapter);
                } else {
                    this.musicList = new ArrayList();
                    this.adapter = new EditorState(this.musicList);
                    this.adapter.extraData = this;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(this.adapter);
                    DebugLog.log();
                }
            }
        } catch (Throwable ex) {
            // Any failure while setting up the list is printed, and the permission check below
            // still runs.
            ex.printStackTrace();
        }
        checkPermissionsAndLoad();
    }

    @Override
    public final void onTtsPicked(String toolDesc, final long status, final String gone) {
        // Status 1 shows the empty view and any other value hides it; the permission panel is
        // hidden and the search bar shown either way.
        if (status == 1L) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        this.permissionView.setVisibility(View.GONE);
        this.searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the dialog once, non-cancellable and indeterminate, with its style chosen by
     * AppConfig.isReady. Later calls update the message and show the dialog again only when it is
     * hidden.
     */
    @Override
    public final void showProgressDialog() {
        DebugLog.log();
        Activity hostActivity = this.activity;
        if (hostActivity != null && AppUtils.isActivityValid(hostActivity) && isAdded()) {
            String progressMessage = getString(R.string.obaudiopicker_loading_ad);
            if (this.progressDialog == null) {
                if (AppConfig.getInstance().isReady) {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                this.progressDialog.setMessage(progressMessage);
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {
                DebugLog.log();
                this.progressDialog.setMessage(progressMessage);
                this.progressDialog.show();
            }
        }
    }
}
