/*
 * Fragment that lists saved text-to-speech files from TtsFileRepository in a RecyclerView and lets
 * the user create a new one or reopen one. The visible panel switches among list, empty state and
 * permission prompt, based on whether the storage or audio permission is granted and whether the
 * repository returns any files. Creating goes through a permission check, then a premium/tutorial
 * gate that may open a purchase screen, then an interstitial ad. The ad listener callbacks
 * onAdClosed and notLoadedYetGoAhead both open ObBaseAudioActivity with request code 44444, and
 * picking an item launches the same activity with the file's details. The ad manager's timer
 * follows the lifecycle: paused in onPause, resumed in onResume, cancelled in onDestroyView.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public class TextToSpeechFragment extends BaseFragment3 implements TtsActionListener, View.OnClickListener, InterstitialAdListener {
    /** The host context, kept from onAttach. */
    public Context context;

    /**
     * List handed to the adapter in setupRecyclerView; loads clear it and add the repository's
     * files in place, then call notifyDataSetChanged, instead of replacing the reference.
     */
    public ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout createNewButton;
    public View emptyView;
    public View noneView;
    public View permissionView;
    /**
     * Source of the saved TTS files, created in onCreate; list loading is skipped while it is
     * null.
     */
    public TtsFileRepository ttsManager;
    public TtsListAdapter adapter;
    /**
     * Debounce flag for the create, empty-state and permission taps: a tap that finds it true
     * clears it and does its work, while a tap that finds it false only posts the delayed action.
     */
    public boolean clickEnabled = true;
    /**
     * Created on the first showProgressDialog call and reused afterwards; hideProgressDialog only
     * dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Shows the go-to-settings confirmation only while the activity is alive and the fragment is
     * added, since the four getString calls need an attached fragment. The dialog's buttons go to
     * an ActionDispatcher bound to this fragment.
     */
    public static void showPermissionDialog(TextToSpeechFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(R.string.obaudiopicker_need_permission), fragment.getString(R.string.obaudiopicker_permission_msg), fragment.getString(R.string.obaudiopicker_go_to_setting), fragment.getString(R.string.obaudiopicker_cancel));
            dialog.listener = new ActionDispatcher(fragment);
            ConfirmDialog.showDialog(dialog, fragment.activity);
        }

    }

    /**
     * Builds the adapter over items with the argument 2, sets this fragment as its listener and
     * attaches a vertical, non-reversed LinearLayoutManager. Any failure, such as recyclerView
     * being null, is caught and only printed.
     */
    public final void setupRecyclerView() {
        try {
            if (this.items != null) {
                this.adapter = new TtsListAdapter(this.items, 2);
                this.adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                // A null items list is replaced with an empty one first, so the adapter gets a
                // non-null list that later loads fill.
                this.items = new ArrayList<>();
                this.adapter = new TtsListAdapter(this.items, 2);
                this.adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
                DebugLog.log();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Dexter for the permissions on the calling thread; results go to a
     * PermissionResultListener for this fragment and request errors to a PermissionErrorListener.
     */
    public final void requestStoragePermissions() {
        if (AppUtils.isActivityAlive(this.activity) && this.isAdded()) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            // The set depends on the platform level: 33 and above asks READ_EXTERNAL_STORAGE,
            // READ_MEDIA_AUDIO and WRITE_EXTERNAL_STORAGE; 29 to 32 only READ_EXTERNAL_STORAGE;
            // below 29 READ and WRITE. A level 30 device skips both branches and requests one
            // permission.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_AUDIO");
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (Build.VERSION.SDK_INT < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            Dexter.withContext(this.activity).withPermissions(permissions).withListener(new PermissionResultListener(this, 10)).withErrorListener(new PermissionErrorListener(12)).onSameThread().check();
        }
    }

    /**
     * Reloads the list, as onResume does once permission is held. A non-empty result shows the
     * list and replaces items, an empty one shows the empty state, and a null repository or items
     * list leaves the screen unchanged.
     */
    public final void loadTtsList() {
        try {
            DebugLog.log();
            if (this.ttsManager != null && this.items != null) {
                // The files are read into a separate list before items is cleared, so items is
                // only emptied once the new contents are in hand.
                ArrayList files = new ArrayList<>(this.ttsManager.getAllFiles());
                // A null adapter is treated like an empty result: the empty state is shown even if
                // files exist.
                if (files.size() > 0 && this.adapter != null) {
                    DebugLog.log();
                    this.showRecyclerList();
                    this.items.clear();
                    this.items.addAll(files);
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    DebugLog.log();
                    this.showEmptyState();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the list and hides the permission and empty panels (0 is View.VISIBLE, 8 is
     * View.GONE). Nothing changes unless all three views are still set; onDestroy nulls them.
     */
    public final void showRecyclerList() {
        DebugLog.log();
        if (this.recyclerView != null && this.permissionView != null && this.emptyView != null) {
            this.recyclerView.setVisibility(0);
            this.permissionView.setVisibility(8);
            this.emptyView.setVisibility(8);
        }
    }

    /**
     * Counterpart of showRecyclerList with only the empty panel visible, under the same
     * all-three-non-null condition.
     */
    public final void showEmptyState() {
        if (this.emptyView != null && this.recyclerView != null && this.permissionView != null) {
            this.emptyView.setVisibility(0);
            this.recyclerView.setVisibility(8);
            this.permissionView.setVisibility(8);
        }
    }

    /**
     * Starts ObBaseAudioActivity with EXTRA_FRAGMENT_SIGNUP set to 4 from the host activity with
     * request code 44444, so the result is delivered to that activity's onActivityResult.
     */
    public final void openCreateScreen() {
        DebugLog.log();
        Intent intent = new Intent(this.activity, ObBaseAudioActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        this.activity.startActivityForResult(intent, 44444);
    }

    /**
     * Chooses the panel by the second argument: the text "true", in any letter case, shows the
     * empty state, any other value shows the list; the first and third arguments are ignored.
     */
    @Override
    public final void onAudioPicked(String first, String isEmpty, String third) {
        if (isEmpty.equalsIgnoreCase("true")) {
            this.showEmptyState();
        } else {
            this.showRecyclerList();
        }

    }

    @Override
    public final void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Like onAdClosed, this interstitial listener callback continues straight to the create
     * screen.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        this.openCreateScreen();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1617 starts a fresh permission request; other codes reach only the
        // superclass.
        if (requestCode == 1617) {
            this.requestStoragePermissions();
        }

    }

    @Override
    public final void onAdClosed() {
        this.openCreateScreen();
    }

    /**
     * A load failure does nothing here; the create screen opens only through onAdClosed or
     * notLoadedYetGoAhead.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Routes taps from the four views wired in onViewCreated. The create button and the empty
     * panel run the same flow, the none panel returns result 33333 to the host and finishes it,
     * and the permission panel asks again. Each debounced branch posts a DelayedAction2 tagged 0,
     * 1 or 2 to run one second later, whether or not the tap was accepted.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.createNewTTS) {
            DebugLog.log();
            // Only a tap while clickEnabled is true goes on: it needs the level-specific
            // permission, then either opens the purchase screen for "tts" or goes to showAd.
            if (this.clickEnabled) {
                this.clickEnabled = false;
                boolean hasPermission;
                // Permission check by level: READ_MEDIA_AUDIO on 33 and above,
                // READ_EXTERNAL_STORAGE on 29 to 32, and both WRITE and READ below 29; a level 28
                // device passes only if both are granted.
                if (Build.VERSION.SDK_INT >= 33 && Build.VERSION.SDK_INT >= 33) {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
                } else if (Build.VERSION.SDK_INT >= 29) {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                }

                if (hasPermission) {
                    // A non-premium user with showTutorial set is sent to the purchase screen, if
                    // audioSettings exists, instead of the ad; otherwise showAd decides whether an
                    // ad comes first.
                    if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showTutorial) {
                        if (AppConfig.getInstance().audioSettings != null) {
                            AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("tts");
                        }
                    } else {
                        this.showAd();
                    }
                } else {
                    this.requestStoragePermissions();
                }
            }

            (new Handler()).postDelayed(new DelayedAction2(this, 0), 1000L);
        } else if (id == R.id.layoutEmptyViewTTS) {
            DebugLog.log();
            if (this.clickEnabled) {
                this.clickEnabled = false;
                boolean hasPermission;
                if (Build.VERSION.SDK_INT >= 33 && Build.VERSION.SDK_INT >= 33) {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
                } else if (Build.VERSION.SDK_INT >= 29) {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                }

                if (hasPermission) {
                    if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showTutorial) {
                        if (AppConfig.getInstance().audioSettings != null) {
                            AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("tts");
                        }
                    } else {
                        this.showAd();
                    }
                } else {
                    this.requestStoragePermissions();
                }
            }

            (new Handler()).postDelayed(new DelayedAction2(this, 1), 1000L);
        } else if (id == R.id.layoutNone) {
            // Ends the host activity with result code 33333 and an empty Intent, without the
            // clickEnabled debounce.
            if (this.activity != null) {
                this.activity.setResult(33333, new Intent());
                this.activity.finish();
            }
        } else if (id == R.id.layoutPermission) {
            if (this.clickEnabled) {
                this.clickEnabled = false;
                this.requestStoragePermissions();
            }

            (new Handler()).postDelayed(new DelayedAction2(this, 2), 1000L);
        }

    }

    /**
     * Builds the repository from the host activity before any view exists, so onViewCreated can
     * read files; the AudioInitializer and TtsInitializer instances are constructed and not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AudioInitializer(this.activity);
        this.ttsManager = new TtsFileRepository(this.activity);
        new TtsInitializer();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_text_to_speech, container, false);
        this.recyclerView = view.findViewById(R.id.recylerTextToSpeech);
        this.createNewButton = view.findViewById(R.id.createNewTTS);
        this.emptyView = view.findViewById(R.id.layoutEmptyViewTTS);
        this.noneView = view.findViewById(R.id.layoutNone);
        this.permissionView = view.findViewById(R.id.layoutPermission);
        // Requests the INTERSTITIAL_4 ad ahead of showAd, only for non-premium users with ads on
        // and an existing AdManager2 instance.
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds && AdManager2.getInstance() != null) {
            AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INTERSTITIAL_4);
        }

        return view;
    }

    /**
     * Removes this fragment as click listener from the views and drops the references;
     * recyclerView has no listener to clear and is only nulled. After this, showRecyclerList and
     * showEmptyState do nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.emptyView != null) {
            this.emptyView.setOnClickListener(null);
            this.emptyView = null;
        }

        if (this.noneView != null) {
            this.noneView.setOnClickListener(null);
            this.noneView = null;
        }

        if (this.recyclerView != null) {
            this.recyclerView = null;
        }

        if (this.permissionView != null) {
            this.permissionView.setOnClickListener(null);
            this.permissionView = null;
        }

        if (this.createNewButton != null) {
            this.createNewButton.setOnClickListener(null);
            this.createNewButton = null;
        }

    }

    /**
     * Cancels the ad manager's timer when the view goes away, the end of the pause and resume pair
     * below.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }

    }

    /**
     * Each resume re-checks the permission: with it the list is reloaded, without it the
     * permission panel is shown and the other two hidden. The timer resume is wrapped so a failure
     * there does not skip this check.
     */
    @Override
    public final void onResume() {
        super.onResume();
        DebugLog.log();

        try {
            if (AdManager2.getInstance() != null) {
                AdManager2.getInstance().resumeTimer();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= 33 && Build.VERSION.SDK_INT >= 33) {
            hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
        } else if (Build.VERSION.SDK_INT >= 29) {
            hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            hasPermission = AppUtils.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }

        if (hasPermission) {
            this.loadTtsList();
        } else {
            DebugLog.log();
            this.permissionView.setVisibility(0);
            this.emptyView.setVisibility(8);
            this.recyclerView.setVisibility(8);
            DebugLog.log();
        }

    }

    /**
     * Wires the four panels to onClick, then, when the repository and list exist, builds the
     * adapter, attaches an ItemTouchHelper and performs the first load. Unlike loadTtsList, a
     * non-empty first load fills the list without calling showRecyclerList; onResume, which runs
     * next, sets the panels.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.createNewButton.setOnClickListener(this);
        this.emptyView.setOnClickListener(this);
        this.noneView.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);

        try {
            if (this.ttsManager != null && this.items != null) {
                this.setupRecyclerView();
                DebugLog.log();
                // The touch callback is built with 2 and given a DialogClickListener2 for this
                // fragment as its holder before the helper is attached to the list.
                DialogClickListener2 clickListener = new DialogClickListener2(this, 0);
                ItemTouchConfig touchConfig = new ItemTouchConfig(2);
                touchConfig.holder = clickListener;
                ItemTouchHelper touchHelper = new ItemTouchHelper(touchConfig);
                touchHelper.attachToRecyclerView(this.recyclerView);
                // items is cleared before the read, so if the repository call throws, the list
                // stays empty and the exception is only printed.
                this.items.clear();
                ArrayList files = this.ttsManager.getAllFiles();
                ArrayList filesCopy = new ArrayList<>(files);
                if (filesCopy.size() > 0 && this.adapter != null) {
                    DebugLog.log();
                    this.items.addAll(filesCopy);
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    DebugLog.log();
                    this.showEmptyState();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Non-premium users with ads on get the INTERSTITIAL_4 interstitial with this fragment as
     * listener, and nothing happens if the activity is no longer alive. Premium users, or anyone
     * when ads are off, go straight to openCreateScreen.
     */
    public final void showAd() {
        DebugLog.log();
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
            if (AppUtils.isActivityAlive(this.activity)) {
                AdManager2.getInstance().showInterstitialAd(this.activity, this, AdPlacement.INTERSTITIAL_4, false);
            }
        } else {
            this.openCreateScreen();
        }

    }

    /**
     * Shows a non-cancelable indeterminate spinner (style 0 is ProgressDialog.STYLE_SPINNER) with
     * the loading-ad text, only while the activity is alive and the fragment added.
     */
    @Override
    public final void showProgressDialog() {
        DebugLog.log();
        if (this.activity != null && AppUtils.isActivityAlive(this.activity) && this.isAdded()) {
            String message = this.getString(R.string.obaudiopicker_loading_ad);
            if (this.progressDialog == null) {
                // The theme is picked once, on first creation, from AppConfig.isReady; later calls
                // reuse that dialog whatever isReady has become.
                if (AppConfig.getInstance().isReady) {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    this.progressDialog = new ProgressDialog(this.activity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }

                this.progressDialog.setMessage(message);
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {
                DebugLog.log();
                this.progressDialog.setMessage(message);
                this.progressDialog.show();
            }
        }

    }

    /**
     * Reopens a saved TTS entry: the same purchase gate as the create flow applies first, and an
     * empty fileData does nothing.
     */
    @Override
    public final void onTtsPicked(String fileData, long fileId, String fileTitle) {
        DebugLog.log();
        DebugLog.log();
        DebugLog.log();
        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showTutorial) {
            if (AppConfig.getInstance().audioSettings != null) {
                AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("tts");
            }
        } else if (fileData.length() > 0) {
            DebugLog.log();

            try {
                if (AppUtils.isActivityAlive(this.activity)) {
                    // The file's data, id and title go in a nested bundle under "bundle" with
                    // TTS_FILE_UPDATE 1, FILE_IS_DOWNLOAD true and TRIMMER_ENABLE false, and the
                    // activity starts with the same 44444 request code as the create screen.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this.activity, ObBaseAudioActivity.class);
                    bundle.putString("TTS_FILE_DATA", fileData);
                    bundle.putLong("TTS_FILE_ID", fileId);
                    bundle.putString("TTS_FILE_TITLE", fileTitle);
                    bundle.putInt("TTS_FILE_UPDATE", 1);
                    bundle.putBoolean("FILE_IS_DOWNLOAD", true);
                    bundle.putBoolean("TRIMMER_ENABLE", false);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    intent.putExtra("bundle", bundle);
                    this.activity.startActivityForResult(intent, 44444);
                } else {
                    DebugLog.log();
                }
            } catch (Exception e) {
                // A failure while starting the activity is logged and swallowed, leaving the
                // fragment on its list.
                DebugLog.log();
            }
        }

    }
}
