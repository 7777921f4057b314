/*
 * Screen fragment that lists recordings from recordStore and lets the user start a new recording
 * once storage and microphone permissions are granted. Views are looked up in onCreateView, wired
 * and filled in onViewCreated, and refreshed on every onResume. Each view-state method leaves one
 * of three panels visible: the list, the empty view or the permission view. A tap passes a storage
 * check, a RECORD_AUDIO check and a premium gate before RecordTrimFragment opens, and any missing
 * permission is requested through Dexter. Three boolean flags debounce taps and dialogs, and
 * DelayedRunnable tasks are posted on a Handler after each action.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.invitationcardmaker.videomaker.R;

public class RecordingFragment extends BaseFragment3 implements TtsActionListener, View.OnClickListener {
    /** The host context, kept from onAttach. */
    public Context context;

    public RecyclerView recyclerView;
    /**
     * Passed to TtsListAdapter in onViewCreated. Loads clear and refill this same list, then
     * notify the adapter, rather than assigning a new list.
     */
    public ArrayList items = new ArrayList<>();
    public View emptyView;
    public View permissionView;
    public View noneView;
    public TtsListAdapter adapter;
    public LinearLayout createNewButton;
    /**
     * Debounce flag for the permission-driven click targets. The first tap sets it false, and
     * nothing in this file sets it true again; each such tap also posts a DelayedRunnable after
     * 1000 ms.
     */
    public boolean clickEnabled = true;
    /**
     * Lets onClick open at most one recorder dialog. It is cleared before openRecorder runs and is
     * never set again in this file.
     */
    public boolean recordDialogShown = true;
    /**
     * Created in onAttach from the host context. The loaders null-check it, so nothing is loaded
     * before onAttach.
     */
    public AdLoader2 recordStore;
    /**
     * Lets onAudioPicked open one AudioTrimDialog while it is true. It is cleared on that open and
     * never set again in this file.
     */
    public boolean pickerDialogAllowed = true;

    /**
     * Shows a settings/cancel ConfirmDialog that asks for a permission, but only while the
     * activity is valid and this fragment is added. The user's choice goes to an ActionDispatcher
     * holding the caller's code, the fixed value 11 and this fragment.
     */
    public static void showPermissionDialog(final RecordingFragment parent, final int code) {
        if (AppUtils.isValidActivity(parent.activity) && parent.isAdded()) {
            String title = parent.getString(R.string.obaudiopicker_need_permission);
            String msg = parent.getString(R.string.obaudiopicker_permission_msg);
            String positive = parent.getString(R.string.obaudiopicker_go_to_setting);
            String negetive = parent.getString(R.string.obaudiopicker_cancel);
            ConfirmDialog dialog = ConfirmDialog.newInstance(title, msg, positive, negetive);
            ActionDispatcher ad = new ActionDispatcher(code, 11, parent);
            dialog.listener = ad;
            ConfirmDialog.showDialog(dialog, parent.activity);
        }
    }

    /**
     * Runs a Dexter check for RECORD_AUDIO with PermissionsListener mode 1 and
     * PermissionErrorListener mode 7; onSameThread delivers the results on the calling thread. It
     * is skipped when the activity is invalid or the fragment is not added.
     */
    public void requestRecordAudioPermission() {
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            Dexter.withContext(activity).withPermissions(Manifest.permission.RECORD_AUDIO).withListener(new PermissionsListener(this, 1)).withErrorListener(new PermissionErrorListener(7)).onSameThread().check();
        }
    }

    /**
     * The requested set depends on API level. At 33 and up it asks for READ_EXTERNAL_STORAGE,
     * READ_MEDIA_AUDIO and WRITE_EXTERNAL_STORAGE, below 29 for READ and WRITE_EXTERNAL_STORAGE,
     * and from 29 to 32 only READ_EXTERNAL_STORAGE, so on API 30 the list has one entry. Results
     * go to PermissionsListener mode 0.
     */
    public void requestStoragePermissions() {
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            List<String> perms = new ArrayList<String>();
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms.add(Manifest.permission.READ_MEDIA_AUDIO);
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            Dexter.withContext(activity).withPermissions(perms).withListener(new PermissionsListener(this, 0)).withErrorListener(new PermissionErrorListener(6)).onSameThread().check();
        }
    }

    /**
     * Reloads recordings from recordStore into items and does nothing when recordStore is null. A
     * non-empty result with an adapter shows the list; an empty result, or a missing adapter,
     * shows the empty view.
     */
    public void updateRecordList() {
        DebugLog.log();
        if (recordStore != null) {
            ArrayList audios = new ArrayList<>(recordStore.queryRecordings());
            if (audios.size() > 0 && adapter != null) {
                DebugLog.log();
                DebugLog.log();
                // 8 is View.GONE and 0 is View.VISIBLE, so only the list panel stays shown.
                emptyView.setVisibility(8);
                permissionView.setVisibility(8);
                recyclerView.setVisibility(0);
                // Cleared and refilled in place so the list object held by the adapter stays the
                // same one.
                items.clear();
                items.addAll(audios);
                audios.toArray();
                DebugLog.log();
                if (adapter != null) adapter.notifyDataSetChanged();

            } else {
                DebugLog.log();
                showEmptyView();
            }
        }

    }

    /**
     * Leaves only the list visible without loading anything; the caller fills items afterwards.
     */
    public void showRecordList() {
        DebugLog.log();
        recyclerView.setVisibility(0);
        permissionView.setVisibility(8);
        emptyView.setVisibility(8);
    }

    /**
     * Opens RecordTrimFragment as a dialog with the fixed arguments URI "record", title "Record"
     * and time "0". It does so only when the activity is valid, has a fragment manager and is not
     * finishing, and this fragment is added. Any throwable during setup or show is caught and only
     * logged.
     */
    public void openRecorder() {
        DebugLog.log();
        RecordTrimFragment recorderFragment = new RecordTrimFragment();
        FragmentActivity activity = getActivity();
        try {
            if (AppUtils.isValidActivity(activity) && activity.getSupportFragmentManager() != null && isAdded() && !activity.isFinishing()) {
                Bundle args = new Bundle();
                Objects.toString(Uri.parse("record"));
                DebugLog.log();
                args.putString("FILE_URI", "record");
                args.putString("FILE_TITLE", "Record");
                args.putString("FILE_TIME", "0");
                recorderFragment.setArguments(args);

                // Lets the recorder report back to this fragment, for example through
                // onTtsPicked.
                recorderFragment.recordingSession = this;
                recorderFragment.show(activity.getSupportFragmentManager(), recorderFragment.getTag());
            }

        } catch (Throwable e) {
            DebugLog.log();
        }

    }


    public void showEmptyView() {
        emptyView.setVisibility(0);
        recyclerView.setVisibility(8);
        permissionView.setVisibility(8);
    }

    public void showPermissionView() {
        DebugLog.log();
        permissionView.setVisibility(0);
        emptyView.setVisibility(8);
        recyclerView.setVisibility(8);
    }

    /**
     * If the user is not premium and the watermark flag is set, the purchase screen opens when
     * audioSettings exists, and no dialog opens. Otherwise an AudioTrimDialog opens for the picked
     * uri and title while pickerDialogAllowed is true. DelayedRunnable mode 0 is then posted 500
     * ms later even when no dialog opened.
     */
    @Override
    public void onAudioPicked(String uri, String title, String time) {

        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showWatermark) {
            if (AppConfig.getInstance().audioSettings != null) {
                AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("record_audio");
            }
        } else {
            if (pickerDialogAllowed) {
                pickerDialogAllowed = false;
                // The raw time goes through AppUtils.formatTime before being passed as FILE_TIME.
                String totalTime = AppUtils.formatTime(time);
                DebugLog.log();
                FragmentActivity chooseMusicActivity = getActivity();
                AudioTrimDialog audioTrimmerFragment = new AudioTrimDialog();
                try {
                    if (AppUtils.isValidActivity(chooseMusicActivity) && chooseMusicActivity.getSupportFragmentManager() != null && isAdded() && !chooseMusicActivity.isFinishing()) {
                        Bundle args = new Bundle();

                        DebugLog.log();

                        args.putString("FILE_URI", uri);
                        args.putString("FILE_TITLE", title);
                        args.putString("FILE_TIME", totalTime);
                        audioTrimmerFragment.setArguments(args);

                        audioTrimmerFragment.show(chooseMusicActivity.getSupportFragmentManager(), audioTrimmerFragment.getTag());
                    } else {
                        DebugLog.log();
                    }
                } catch (Exception e) {
                    DebugLog.log();
                }
            }

            // A Handler built without a Looper binds to the calling thread's Looper, so this must
            // run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new DelayedRunnable(this, 0), 500);
        }

    }

    /**
     * Request code 1712 reruns the microphone request and 1722 reruns the storage request. Any
     * other code is ignored apart from the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1712) {
            requestRecordAudioPermission();
        } else if (requestCode == 1722) {
            requestStoragePermissions();
        }
    }

    /**
     * recordStore is created here so it exists before onViewCreated and onResume read it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        new Tracker(context);
        recordStore = new AdLoader2(context);
        new Analytics2();
    }


    /**
     * The create button and the empty view run the same chain: storage permission, then
     * RECORD_AUDIO, then the premium gate, then openRecorder. The first missing permission is
     * requested and the chain stops there. The two views differ only in their DelayedRunnable
     * modes, 1 and 2 for the button and 3 and 4 for the empty view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.createNewTTS) {
            if (clickEnabled) {
                clickEnabled = false;
                boolean storagePermission;
                // Storage is checked per API level. At 33 and up only READ_MEDIA_AUDIO is checked,
                // below 29 both WRITE and READ_EXTERNAL_STORAGE, and from 29 to 32
                // READ_EXTERNAL_STORAGE. So on API 34 with READ_MEDIA_AUDIO granted, the chain
                // goes on to the microphone check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (storagePermission) {
                    boolean audioPermission = AppUtils.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
                    if (audioPermission) {
                        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showWatermark) {
                            if (AppConfig.getInstance().audioSettings != null) {
                                AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("record_audio");
                            }

                        } else {
                            if (recordDialogShown) {
                                recordDialogShown = false;
                                openRecorder();
                            }

                            // Posted every time the premium gate passes, whether or not
                            // openRecorder ran.
                            new Handler().postDelayed(new DelayedRunnable(this, 1), 700);

                        }

                    } else {
                        requestRecordAudioPermission();
                    }

                } else {
                    requestStoragePermissions();
                }
            }

            // Posted after every tap on this view, including taps ignored because clickEnabled was
            // already false.
            new Handler().postDelayed(new DelayedRunnable(this, 2), 1000);
        } else if (v.getId() == R.id.layoutEmptyViewTTS) {
            if (clickEnabled) {
                clickEnabled = false;
                boolean storagePermission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    storagePermission = AppUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (storagePermission) {
                    boolean audioPermission = AppUtils.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
                    if (audioPermission) {
                        if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showWatermark) {
                            if (AppConfig.getInstance().audioSettings != null) {
                                AppConfig.getInstance().audioSettings.openPurchaseScreenCallback("record_audio");
                            }

                        } else {
                            if (recordDialogShown) {
                                recordDialogShown = false;
                                openRecorder();
                            }

                            new Handler().postDelayed(new DelayedRunnable(this, 3), 700);

                        }

                    } else {
                        requestRecordAudioPermission();
                    }

                } else {
                    requestStoragePermissions();
                }
            }

            new Handler().postDelayed(new DelayedRunnable(this, 4), 1000);
        } else if (v.getId() == R.id.layoutNone) {
            // Finishes the host activity with result code 33333 and an empty intent; nothing
            // happens if activity is null.
            if (activity != null) {
                Intent data = new Intent();
                activity.setResult(33333, data);
                activity.finish();
            }
        } else if (v.getId() == R.id.layoutPermission) {
            // Requests storage permissions only; the microphone is requested later, from the
            // create chain.
            if (clickEnabled) {
                clickEnabled = false;
                requestStoragePermissions();
            }

            new Handler().postDelayed(new DelayedRunnable(this, 5), 1000);
        }
    }



    /**
     * Inflates the layout and looks up the views. createNewButton, emptyView, permissionView,
     * noneView and recyclerView must be set here, because onViewCreated dereferences them without
     * null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.obaudiopicker_layout_recording, container, false);


        TextView textViewBottomPanel = (TextView) view.findViewById(R.id.txtBottomPanel);
        recyclerView = (RecyclerView) view.findViewById(R.id.recylerTextToSpeech);
        TextView emptyText = view.findViewById(R.id.txtMusicDownload);
        createNewButton =  view.findViewById(R.id.createNewTTS);
        TextView createText = view.findViewById(R.id.TxtButtonDownload);

        emptyView = view.findViewById(R.id.layoutEmptyViewTTS);
        permissionView = view.findViewById(R.id.layoutPermission);
        noneView = view.findViewById(R.id.layoutNone);

        return view;
    }

    /**
     * Rechecks storage permission on every resume using the same per-API rule as onClick, so a
     * permission granted while the fragment was paused reloads the list on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permission) {
            updateRecordList();
        } else {
            showPermissionView();
            DebugLog.log();
        }
    }


    /**
     * Only count decides the panel: 1 shows the empty view, and any other value, such as 0 or 3,
     * shows the list. The string arguments are not read.
     */
    @Override
    public void onTtsPicked(String is, long count, String isRecording) {
        if (count == 1) {
            showEmptyView();
        }else {
            DebugLog.log();
            emptyView.setVisibility(8);
            permissionView.setVisibility(8);
            recyclerView.setVisibility(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four views route their clicks to onClick, which branches on the view id.
        createNewButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        permissionView.setOnClickListener(this);
        noneView.setOnClickListener(this);
        try {
            // items is initialised at declaration, so the else branch runs only if the public
            // field was set to null before this point.
            if (items != null) {
                adapter = new TtsListAdapter(items, 1);
                adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                items = new ArrayList<>();
                adapter = new TtsListAdapter(items, 1);
                adapter.listener = this;
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                DebugLog.log();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        DebugLog.log();
        // Attaches the touch helper that handles row gestures, with DialogCancelListener mode 4 as the
        // callback.
        DialogCancelListener callback = new DialogCancelListener(this, 4);
        // ItemTouchConfig is built in mode 1 and given the callback through its holder field.
        ItemTouchConfig config = new ItemTouchConfig(1);
        config.holder = callback;
        ItemTouchHelper helper = new ItemTouchHelper(config);
        helper.attachToRecyclerView(recyclerView);

        // Uses the same per-API storage rule as onClick and onResume.
        boolean permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.READ_MEDIA_AUDIO);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            permission = AppUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permission) {


            DebugLog.log();
            // Shows the list panel first and may switch to the empty view. If recordStore is null,
            // items stays cleared and the empty list stays visible.
            showRecordList();
            items.clear();
            if (recordStore != null) {
                ArrayList audios = recordStore.queryRecordings();
                ArrayList records = new ArrayList<>(audios);
                if (records.size() > 0 && adapter != null) {
                    items.addAll(records);
                    if (adapter != null) adapter.notifyDataSetChanged();
                } else {
                    showEmptyView();
                }
            }
        } else {
            showPermissionView();
            DebugLog.log();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
