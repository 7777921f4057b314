/*
 * Runs a text-to-speech screen. The user types text, plays it back with pitch, rate and volume
 * taken from three seek bars, and picks a language from a spinner that fills in after the speech
 * engine starts. The text can be saved to a database table, or turned into a wav file and then an
 * mp3 through FFmpeg. Saving audio goes like this: a tap asks for storage permission, a helper
 * runnable calls continueSaveSpeech, then a confirm dialog appears, a progress dialog is shown,
 * synthesizeToFile runs and convertWavToMp3 converts the result. These steps share the tts engine,
 * the dialog field, isSaveProcessStart and the two output paths. A connectivity monitor switches
 * the spinner between the online and offline language lists.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.invitationcardmaker.videomaker.R;

/**
 * The fragment is its own listener for engine start-up, seek bars, spinner picks, clicks and
 * connectivity changes. Its static helpers take the fragment as an argument so that outside
 * listener and runnable classes can drive the save flow.
 */
public class TextToSpeechFragment2 extends BaseFragment implements TextToSpeech.OnInitListener,
        SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener, ConnectivityListener {
    /**
     * Set from baseActivity in onAttach.
     */
    ExportCallback obAudioPickerListener;
    /**
     * Created only in restartTextToSpeech and shut down there or in onDestroy. A null value means
     * there is no engine, and most paths check for that first.
     */
    TextToSpeech tts;
    private Button btnAddSpeech;
    private LinearLayout speakOut;
    private LinearLayout saveText;
    private SeekBar seekbarSpeechVolumn;
    private SeekBar seekbarSpeechPitch;
    private SeekBar seekbarSpeechRate;
    private ImageView imgTTSLanguageRefresh;
    Spinner spinnerLanguage;
    private String data;
    String title;
    private LoadLanguagesTask languageFound;
    EditText edittxt;
    TextView counter;
    LinearLayout linearSpinnerLay;
    /**
     * Path of the wav file that synthesizeToFile writes. FFmpeg reads it back as its input.
     */
    String destFileName;
    private ProgressBar linearProgressIndicator;
    Snackbar snackbar;
    boolean isFail = false;
    TtsFileRepository textToSpeechDAO;
    TtsInitializer textToSpeechTextFile;
    /**
     * Database row id passed in the arguments under TTS_FILE_ID. freeProSample uses it to look up
     * the saved text record.
     */
    private long id;

    private AudioInitializer obAudioPickerTTSDatabaseHelper;
    private Notifier obAudioPickerDatabaseUtils;
    private String textToSpeechTitle;
    private AlertDialog dialog;
    private FrameLayout frameLayout;
    private Handler handler;
    private Runnable runnable;
    /**
     * Whole seconds of the audio being converted. convertWavToMp3 sets it from a millisecond count
     * by integer division.
     */
    float totalDurationInSec;
    /**
     * True from the moment the save progress dialog is shown until dismissSaveDialog closes it.
     * onPause dismisses the dialog only while this is set.
     */
    private boolean isSaveProcessStart = false;
    /**
     * Path of the mp3 target. It sits in the same folder as the wav and has the same title.
     */
    String outputFilepath = "";
    /**
     * startTime is taken just before the FFmpeg task is queued.
     */
    long startTime = 0, endTime = 0;
    /**
     * Static, so the last reported connection state is shared by every instance of this fragment.
     */
    public static boolean isConnectedNetwork;

    //creating array list for all the languages
    ArrayList<Locale> available_locs = new ArrayList<Locale>();
    /**
     * Language names for offline and online use. updateLanguageList copies one of the two lists
     * into the spinner list, depending on connectivity.
     */
    ArrayList<String> offline_languages = new ArrayList<String>();
    ArrayList<String> online_languages = new ArrayList<String>();
    /**
     * Backing list of the spinner adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged on the same adapter picks up the new contents.
     */
    private ArrayList<String> spinner_item_list_languages = new ArrayList<String>();
    private ArrayAdapter<String> spinnerDataAdapter = null;
    /**
     * 1 means the text came from a saved record and a save updates that record. 0 means new text
     * and a save asks for a file name. The value comes from the TTS_FILE_UPDATE argument.
     */
    private int onUpdate = 0;
    /**
     * Set on the first tap of the refresh button so that quick repeat taps do nothing while the
     * engine restarts.
     */
    boolean isClickedRefreshBtn = false;
    /**
     * True while an audio save is under way. It is cleared on empty text, on a missing engine, on
     * failure in continueSaveSpeech and on a permanent permission denial.
     */
    boolean saveing = false;
    /**
     * The shown code never sets this back to true, so only the first save tap in this fragment
     * instance requests storage permissions.
     */
    boolean isClick = true;
    /**
     * No shown code assigns this, so getStorage builds a new ActivityHelper on each call.
     */
    private ActivityHelper storage = null;
    /**
     * Starts at 2 and becomes -1 when the spinner reports no selection.
     */
    int selectedItemPos = 2;


    /**
     * Synthesizes the given text into a wav file inside the audio output folder.
     */
    public static void synthesizeToFile(TextToSpeechFragment2 fragment, String textToSpeechTitle, String text) {
        // Does nothing once the fragment has left its activity, because the UI and storage helpers
        // need a live activity.
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Stored first because the path building below reads the title from the field.
            fragment.textToSpeechTitle = textToSpeechTitle;
            DebugLog.log();
            String folderPath = AppConfig.getInstance().output;
            DebugLog.log();
            // Creates the output folder when it is missing, so the engine can write the wav file
            // into it.
            if (!fragment.getStorage().isDirectoryExists(folderPath)) {
                fragment.getStorage().createDirectory(folderPath);
            }
            // Posts step 2 of RunnableDispatcher (the save progress dialog) to the UI thread. This method may be called off the main
            // thread, and the UI must not be touched from here.
            fragment.baseActivity.runOnUiThread(new RunnableDispatcher(fragment, 2));
            String separator = File.separator;
            // Both paths share folder and title. Folder "/out" with title "song" gives
            // "/out/song.wav" and "/out/song.mp3".
            fragment.destFileName = folderPath + separator + fragment.textToSpeechTitle + ".wav";
            fragment.outputFilepath = folderPath + separator + fragment.textToSpeechTitle + ".mp3";
            // the text itself is used as the utterance id
            hashMap.put("utteranceId", text);
            TextToSpeech tts = fragment.tts;
            if (tts != null) {
                // Uses the HashMap overload, which writes the spoken text to destFileName. The
                // progress listener is attached right after the request is queued and carries the
                // fragment so that it can continue the save once synthesis reports back.
                tts.synthesizeToFile(text, hashMap, fragment.destFileName);
                fragment.tts.setOnUtteranceProgressListener(new TtsProgressListener(fragment));
            }
        }
    }

    /**
     * Inflates a layout holding a progress bar and shows it in a dialog that cannot be cancelled
     * by back or outside taps. The only way out is the Cancel button. The dialog is kept in the
     * dialog field so that dismissSaveDialog can close it. Any failure is printed, and the save
     * flag is left unchanged.
     */
    public static void showSaveProgressDialog(TextToSpeechFragment2 fragment) {
        DebugLog.log();
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            try {
                View view = fragment.getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_tts_save, null);
                fragment.linearProgressIndicator = (ProgressBar) view.findViewById(R.id.linearProgressIndicator);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                        android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setCancelable(false);
                builder.setView(view);
                if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
                    builder.setNegativeButton(fragment.getString(R.string.obaudiopicker_cancel), new CancelSaveClickListener());
                }
                fragment.dialog = builder.show();
                // Set only after show() returns, so a failed show never marks a save as running.
                fragment.isSaveProcessStart = true;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Converts the synthesized wav file to the given output path with FFmpeg.
     */
    public static void convertWavToMp3(TextToSpeechFragment2 fragment, File file, String outputPath, long durationMillis) {
        if (file != null && file.exists()) {
            // An unreadable file shows a message only while the fragment is attached, but the
            // dialog is dismissed either way.
            if (!file.canRead()) {
                if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
                    fragment.showSnackbar(fragment.getString(R.string.obaudiopicker_err_read_file));
                }
                DebugLog.log();
                fragment.dismissSaveDialog();
            } else {
                String[] command = new String[4];
                command[0] = "-y";
                command[1] = "-i";
                File outputFile = new File(outputPath);
                long durationInSec = durationMillis / 1000L;
                command[2] = file.getPath();
                command[3] = outputFile.getPath();
                fragment.totalDurationInSec = durationInSec;
                DebugLog.log();
                try {
                    // Log and statistics callbacks are set globally on the FFmpeg Config before
                    // the run starts, so they take effect for this execution.
                    Config.enableLogCallback(new FfmpegLogCallback());
                    Config.enableStatisticsCallback(new FragmentCallback(fragment, 1));
                    DebugLog.log();
                    fragment.startTime = System.currentTimeMillis();
                    ProgressCallback callback = new ProgressCallback(fragment, durationInSec, 0);
                    // Each conversion gets the next value of a shared atomic counter as its
                    // execution id. The task then runs on the shared AsyncTask thread pool, off
                    // the UI thread.
                    long executionId = TaskCounter.counter.incrementAndGet();
                    new FfmpegTask(executionId, command, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } catch (Throwable th) {
                    // If the task cannot be set up or started, the progress dialog is closed so
                    // the user is not left stuck on it.
                    fragment.dismissSaveDialog();
                    DebugLog.log();
                    th.printStackTrace();
                }
            }
        } else {
            DebugLog.log();
            fragment.dismissSaveDialog();
        }
    }

    /** Storage permission granted on a save tap: the save goes on. */
    public static void onStoragePermissionGranted(TextToSpeechFragment2 fragment) {
        continueSaveSpeech(fragment);
    }

    /** Storage permission permanently denied: offers the app settings (request code). */
    public static void onStoragePermissionDenied(TextToSpeechFragment2 fragment, int requestCode) {
        // Clears the save flag before offering the settings dialog, since the save cannot go on
        // without storage access.
        fragment.saveing = false;
        showPermissionSettingsDialog(fragment, requestCode);
    }

    /**
     * Only logs. The value passed in is not used.
     */
    public static void logConversionProgress(TextToSpeechFragment2 fragment, int value) {
        DebugLog.log();
    }

    public static ActivityHelper getStorageOf(TextToSpeechFragment2 fragment) {
        return fragment.getStorage();
    }

    /**
     * Second step of an audio save, reached after the permission request. It hides the loading
     * bar, then shows the save confirm dialog only when an engine exists and the text box is not
     * empty. With empty text nothing happens and saveing keeps its value. With no engine, or on
     * any failure, saveing is cleared.
     */
    public static void continueSaveSpeech(TextToSpeechFragment2 fragment) {
        fragment.hideProgressBar();
        try {
            TextToSpeech tts = fragment.tts;
            if (tts != null) {
                if (tts.isSpeaking()) {
                    DebugLog.log();
                }
                if (fragment.edittxt.getText().toString() != null && fragment.edittxt.getText().toString().length() > 0) {
                    fragment.showSaveTextDialog(fragment.edittxt.getText().toString());
                }
            } else {
                fragment.saveing = false;
                DebugLog.log();
            }
        } catch (Throwable th) {
            fragment.saveing = false;
            th.printStackTrace();
        }
    }

    /**
     * Shows a confirm dialog asking to open the app settings. The ActionDispatcher listener
     * carries the request code, so the result of the settings screen can be matched in
     * onActivityResult.
     */
    public static void showPermissionSettingsDialog(TextToSpeechFragment2 fragment, int requestCode) {
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            ConfirmDialog bh = ConfirmDialog.newInstance(fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg),
                    fragment.getString(R.string.obaudiopicker_go_to_setting), fragment.getString(R.string.obaudiopicker_cancel));
            bh.listener = new ActionDispatcher(requestCode, 13, fragment);
            ConfirmDialog.showDialog(bh, fragment.baseActivity);
        }
    }

    /**
     * Opens the system details page for this package. Its result comes back to onActivityResult
     * with the given request code, and code 2202 there asks for the permissions again.
     */
    public static void openAppSettings(TextToSpeechFragment2 fragment, int requestCode) {
        if (AppUtils.isActivityValid(fragment.baseActivity) && fragment.isAdded()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The list depends on the SDK level. On 33 and up it holds read storage, read media audio and
     * write storage. On 29 to 32 it holds read storage only. Below 29 it holds read and write
     * storage. Dexter checks the list and reports to PermissionResultListener, with onSameThread
     * delivering callbacks on the calling thread.
     */
    public final void requestStoragePermissions() {
        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_AUDIO);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            Dexter.withContext(baseActivity).withPermissions(list).withListener(new PermissionResultListener(this, 0)).withErrorListener(new PermissionErrorListener(13)).onSameThread().check();
        }
    }

    public final void dismissSaveDialog() {
        // Does nothing when no dialog is showing. The save flag is cleared only after a successful
        // dismiss.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                isSaveProcessStart = false;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * @return local storage normal function
     */
    public final ActivityHelper getStorage() {
        // When the fragment is detached, the helper is built from getActivity(), which may be null
        // at that point.
        if (!AppUtils.isActivityValid(baseActivity) || !isAdded()) {
            return new ActivityHelper(getActivity());
        }
        return storage == null ? new ActivityHelper(baseActivity) : storage;
    }


    /**
     * Shuts down any existing engine before creating a new one, so two engines never run at once.
     * The new engine is built on the application context with this fragment as its init listener,
     * and onInit then loads the languages. A loading bar is shown while that runs; on an init
     * error onInit hides it.
     */
    public final void restartTextToSpeech() {
        try {
            if (tts != null) {
                tts.shutdown();
                tts = null;
            }
            if (!AppUtils.isActivityValid(baseActivity) || !isAdded())
                return;
            // The application context is checked and the package name must be known before the
            // engine is created.
            if (AppUtils.isActivityValid(baseActivity.getApplicationContext()) && baseActivity.getPackageName() != null) {
                tts = new TextToSpeech(baseActivity.getApplicationContext(), this);
                showDefaultProgressBarWithoutHide(getString(R.string.obaudiopicker_tts_get_supported_language));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Generates a file name and picks the configured output folder. If no folder is configured,
     * the generated file name is passed in the folder position instead. The confirm dialog's
     * ImageLoader2 listener receives the name, the text and the folder along with the value 19.
     */
    public final void showSaveTextDialog(String ttsData) {
        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
            final String fileName = AppUtils.generateFileName();
            String folderPath;
            if (AppConfig.getInstance().output != null && AppConfig.getInstance().output.length() > 0) {
                folderPath = AppConfig.getInstance().output;
            } else {
                folderPath = fileName;
            }

            ConfirmDialog bh = ConfirmDialog.newInstance(getString(R.string.obaudiopicker_tts_save_dialog), getString(R.string.obaudiopicker_tts_save_text_file), getString(R.string.obaudiopicker_dialog_yes), getString(R.string.obaudiopicker_dialog_no));
            bh.listener = new ImageLoader2(this, fileName, ttsData, folderPath, 19);
            ConfirmDialog.showDialog(bh, baseActivity);

        }
    }

    /**
     * Anchored to btnAddSpeech. That view is nulled in onDestroyView, so after the view is gone,
     * and also for null or empty text, no snackbar appears. The colours come from the app's
     * snackbar resources.
     */
    public final void showSnackbar(String text) {
        try {
            if (text != null && !text.isEmpty() && btnAddSpeech != null && AppUtils.isActivityValid(baseActivity) && isAdded()) {
                snackbar = Snackbar.make(btnAddSpeech, text, Snackbar.LENGTH_LONG);
                View view2 = snackbar.getView();
                view2.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.obaudiopicker_snackbar_bg_color));
                ((TextView) view2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(baseActivity, R.color.obaudiopicker_snackbar_text_color));
                snackbar.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Refills the spinner list from the online or offline list. With isNeedtoRest true it builds a
     * new adapter, but only if the list is not empty. Otherwise it only tells the existing adapter
     * that the data changed. A connectivity change passes false, so it does nothing visible until
     * an adapter has been created once.
     */
    public final void updateLanguageList(boolean isNeedtoRest, boolean isOnline) {

        if (spinner_item_list_languages != null)
            spinner_item_list_languages.clear();
        if (isOnline) {
            DebugLog.log();
            if (online_languages != null && online_languages.size() > 0) {
                spinner_item_list_languages.addAll(online_languages);
            }
        } else {
            DebugLog.log();
            if (offline_languages != null && offline_languages.size() > 0) {
                spinner_item_list_languages.addAll(offline_languages);
            }
        }
        if (isNeedtoRest) {
            // This return comes after the list was already refilled, so the data changes even when
            // the adapter is not rebuilt.
            if (!isAdded() || !AppUtils.isActivityValid(baseActivity))
                return;
            if (spinner_item_list_languages != null && spinner_item_list_languages.size() > 0) {
                spinnerDataAdapter = new ArrayAdapter<String>(baseActivity, R.layout.obaudiopicker_layout_tts_spinner_item, spinner_item_list_languages);
                // Specify the layout to use when the list of choices appears
                spinnerDataAdapter.setDropDownViewResource(R.layout.obaudiopicker_layout_tts_spinner_item);
                if (spinnerLanguage != null)
                    spinnerLanguage.setAdapter(spinnerDataAdapter);
            }
        } else {
            if (spinnerDataAdapter != null)
                spinnerDataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Decides between an update and an insert by checking whether a row exists for the fragment's
     * own id field. The update then targets the id argument, and the only shown caller passes that
     * same field. An update writes the text into the ARTIST column and sets UPDATE_TIME. An insert
     * stores the title and text through the repository.
     */
    public void freeProSample(String txtFileData, long id, String fileName) {
        if (textToSpeechDAO != null && obAudioPickerDatabaseUtils != null) {
            long countValue = this.id;
            SQLiteDatabase writableDatabase = textToSpeechDAO.dbHelper.getWritableDatabase();
            boolean isFile = false;
            Cursor cursor = null;
            try {
                if (writableDatabase != null) {
                    cursor = writableDatabase.rawQuery("SELECT  * FROM TextToSpeech_table WHERE ID =? ",
                            new String[]{String.valueOf(countValue)});
                }
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        DebugLog.log();
                        cursor.close();
                        isFile = true;
                    } else {
                        DebugLog.log();
                        cursor.close();
                    }
                } else {
                    DebugLog.log();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // The finally block closes the cursor on every path, including when the query
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (isFile) {
                //already saved a sample
                DebugLog.log();
                ContentValues values = new ContentValues();
                values.put("ARTIST", txtFileData);
                // The timestamp is formatted with the shared Notifier date format, so stored
                // update times all use one pattern.
                values.put("UPDATE_TIME", Notifier.DATE_FORMAT.format(new Date()));
                textToSpeechDAO.dbHelper.getWritableDatabase()
                        .update("TextToSpeech_table", values, "ID = ?", new String[]{String.valueOf(id)});

                DebugLog.log();
                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    showSnackbar(getString(R.string.obaudiopicke_tts_update_file));

            } else {  //did not save a sample yet
                textToSpeechTextFile.setTitle(fileName);
                textToSpeechTextFile.setData(txtFileData);

                textToSpeechDAO.insert(textToSpeechTextFile);

                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    showSnackbar(getString(R.string.obaudiopicker_tts_err_save_text_file));

            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 2202 marks a return from the app settings screen, and the permissions are requested
        // again there.
        if (i == 2202) {
            requestStoragePermissions();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (baseActivity != null) {
                DebugLog.log();
                // Assigned with no cast. The ClassCastException handler only logs if one is
                // raised.
                obAudioPickerListener = baseActivity;
            } else {
                DebugLog.log();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // One handler serves all four clickable views and branches on the view id.
        int id = v.getId();

        if (id == R.id.speakOut) {
            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                baseActivity.hideSoftKeyboard();

            if (edittxt.getText().length() == 0) {
                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    showSnackbar(getString(R.string.obaudiopicker_type_something_here));
            } else {
                try {
                    // If the engine or any seek bar is missing, the tap restarts the engine
                    // instead of speaking. The user must tap again once it is ready.
                    if (tts == null || seekbarSpeechPitch == null || seekbarSpeechRate == null || seekbarSpeechVolumn == null) {
                        DebugLog.log();
                        restartTextToSpeech();
                    } else {
                        // Bar progress is divided by ten, so progress 10 gives 1.0, the engine's
                        // normal pitch and rate. Progress 0 gives 0, which is raised to 0.1 just
                        // below.
                        float audioPitch = ((float) seekbarSpeechPitch.getProgress()) / 10.0f;
                        float audioRate = ((float) seekbarSpeechRate.getProgress()) / 10.0f;
                        DebugLog.log();
                        DebugLog.log();
                        if (audioPitch == 0.0f) {
                            audioPitch = 0.1f;//so can't set it to 0
                        }
                        if (audioRate == 0.0f) {
                            audioRate = 0.1f;//so can't set it to 0
                        }
                        // Zero volume only triggers a warning. Speaking still goes ahead at volume
                        // 0.
                        if (((float) seekbarSpeechVolumn.getProgress()) / 10.0f == 0.0f) {
                            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                                showSnackbar(getString(R.string.obaudiopicker_msg_volume_very_slow));
                        }
                        // seek volume
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The volume is passed as a string. For example, progress 7 is sent as
                        // "0.7".
                        hashMap.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(((float) seekbarSpeechVolumn.getProgress()) / 10.0f));
                        tts.setPitch(audioPitch);
                        tts.setSpeechRate(audioRate);
                        String obj = edittxt.getText().toString();
                        // QUEUE_FLUSH drops whatever is still being spoken or queued and plays
                        // only this text.
                        tts.speak(obj, TextToSpeech.QUEUE_FLUSH, hashMap);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } else if (id == R.id.btnAddSpeech) {
            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                baseActivity.hideSoftKeyboard();
            // Set before the empty check and cleared again in the else branch when there is
            // nothing to save.
            saveing = true;
            if (edittxt.getText().length() > 0) {
                DebugLog.log();

                // Stops any playback so the engine is free for synthesis.
                if (tts != null)
                    tts.stop();
                if (isClick) {
                    isClick = false;
                    requestStoragePermissions();
                }
                // Runs step 1 of RunnableDispatcher after one second. This happens even when the
                // permission request was skipped because isClick is already false.
                new Handler().postDelayed(new RunnableDispatcher(this, 1), 1000L);
            } else {
                saveing = false;
                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    showSnackbar(getString(R.string.obaudiopicker_type_something_here));
            }
        } else if (id == R.id.saveText) {
            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                baseActivity.hideSoftKeyboard();
            if (edittxt.getText().length() > 0) {
                DebugLog.log();

                // Without an engine, a save-text tap does nothing beyond hiding the keyboard.
                if (tts != null) {

                    tts.stop();
                    if (onUpdate == 1) {
                        //Currently you are editing the text from saved TTS file.
                        if (textToSpeechDAO != null && title.length() > 0)
                            freeProSample(edittxt.getText().toString(), this.id, title);
                    } else if (onUpdate == 0) {
                        DebugLog.log();
                        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
                            final String data = edittxt.getText().toString();
                            // A custom dialog asks for a file name. Window feature 1 is
                            // FEATURE_NO_TITLE, and the dialog cannot be closed by outside taps or
                            // back.
                            final Dialog dialog = new Dialog(baseActivity, R.style.Theme_AppCompat_Light_Dialog);
                            dialog.requestWindowFeature(1);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.obaudiopicker_dialog_save_text_to_speech);
                            final LinearLayout btnsave = dialog.findViewById(R.id.btnOk);
                            final LinearLayout btncancel = dialog.findViewById(R.id.btnCancel);
                            final EditText ttsFileName = dialog.findViewById(R.id.ttsFileName);
                            // Pre-fills a generated name that the user can edit before confirming.
                            ttsFileName.setText(AppUtils.generateFileName());
                            // MultiClickListener reads the chosen name from the field and saves
                            // the captured text.
                            btnsave.setOnClickListener(new MultiClickListener(this, ttsFileName, data, dialog));
                            btncancel.setOnClickListener(new RetryClickListener(dialog, 6));
                            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                                dialog.show();
                        }
                    }
                }

            } else {//edittxt.getText().length() == 0

                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    showSnackbar(getString(R.string.obaudiopicker_type_something_here));
            }

        } else if (id == R.id.imgTTSLanguageRefresh) {
            if (!isClickedRefreshBtn) { //to stop the fast and consecutive click
                isClickedRefreshBtn = true;
                if (handler != null && runnable != null) {
                    // Posts the step 0 runnable one second later, on the handler made in onCreate.
                    handler.postDelayed(runnable, 1000L);
                }
                if (AppUtils.isActivityValid(baseActivity) && isAdded())
                    baseActivity.hideSoftKeyboard();
                restartTextToSpeech();
            }
        }
    }


    @Override
    public void onConnectivityChanged(int priority, boolean isConnectedNetwork, boolean isRetry) {
        DebugLog.log();
        // Stores the state for all instances, then refreshes the spinner contents without
        // rebuilding the adapter.
        TextToSpeechFragment2.isConnectedNetwork = isConnectedNetwork;
        updateLanguageList(false, isConnectedNetwork);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The database helpers and the record holder are built here, before any view exists, so
        // both save paths can use them.
        obAudioPickerTTSDatabaseHelper = new AudioInitializer(baseActivity);
        obAudioPickerDatabaseUtils = new Notifier(baseActivity);
        textToSpeechDAO = new TtsFileRepository(baseActivity);
        textToSpeechTextFile = new TtsInitializer();
        Bundle bundle = getArguments();
        // Arguments are optional. Without them the fragment starts in new-text mode with onUpdate
        // 0.
        if (bundle != null) {
            title = bundle.getString("TTS_FILE_TITLE");
            data = bundle.getString("TTS_FILE_DATA");
            id = bundle.getLong("TTS_FILE_ID");
            onUpdate = bundle.getInt("TTS_FILE_UPDATE");

        }
        // Created in onCreate on the main thread, so its posts run on the UI thread.
        handler = new Handler();
        // RunnableDispatcher step 0 is the delayed action that the refresh button posts.
        runnable = new RunnableDispatcher(this, 0);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout and looks up every view used later. Listeners are attached in
        // onViewCreated, not here.
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_layout_tts_create_new, viewGroup, false);
        btnAddSpeech = inflate.findViewById(R.id.btnAddSpeech);
        saveText = inflate.findViewById(R.id.saveText);
        speakOut = inflate.findViewById(R.id.speakOut);
        seekbarSpeechVolumn = inflate.findViewById(R.id.seekbarSpeechVolumn);
        seekbarSpeechPitch = inflate.findViewById(R.id.seekbarSpeechPitch);
        seekbarSpeechRate = inflate.findViewById(R.id.seekbarSpeechRate);
        spinnerLanguage = inflate.findViewById(R.id.spinnerLanguage);
        edittxt = inflate.findViewById(R.id.edittxt);
        counter = inflate.findViewById(R.id.Counter);
        imgTTSLanguageRefresh = inflate.findViewById(R.id.imgTTSLanguageRefresh);
        linearSpinnerLay = inflate.findViewById(R.id.linearSpinnerLay);
        frameLayout = inflate.findViewById(R.id.bannerAdView);
        return inflate;
    }

    @Override
    public void onDestroy() {
        DebugLog.log();
        // The engine is shut down here so it is not left running after the fragment is gone.
        if (tts != null) {
            tts.shutdown();
            tts = null;
            DebugLog.log();
        }
        // The lists are set to null after clearing. Later callbacks check each list for null
        // before use.
        if (available_locs != null) {
            available_locs.clear();
            available_locs = null;
        }
        if (offline_languages != null) {
            offline_languages.clear();
            offline_languages = null;
        }
        if (online_languages != null) {
            online_languages.clear();
            online_languages = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        DebugLog.log();
        // View fields are dropped so the destroyed layout is not kept in memory. Later handlers
        // that reach these fields then meet null.
        if (edittxt != null) {
            edittxt = null;
        }
        if (spinnerLanguage != null) {
            spinnerLanguage = null;
        }
        if (seekbarSpeechRate != null) {
            // Seek bar and button listeners are removed first, so the views no longer hold the
            // fragment.
            seekbarSpeechRate.setOnSeekBarChangeListener(null);
            seekbarSpeechRate = null;
        }
        if (seekbarSpeechPitch != null) {
            seekbarSpeechPitch.setOnSeekBarChangeListener(null);
            seekbarSpeechPitch = null;
        }
        if (seekbarSpeechVolumn != null) {
            seekbarSpeechVolumn.setOnSeekBarChangeListener(null);
            seekbarSpeechVolumn = null;
        }
        if (speakOut != null) {
            speakOut = null;
        }
        if (saveText != null) {
            saveText = null;
        }
        if (counter != null) {
            counter = null;
        }
        if (btnAddSpeech != null) {
            btnAddSpeech.setOnClickListener(null);
            btnAddSpeech = null;
        }
        if (imgTTSLanguageRefresh != null) {
            imgTTSLanguageRefresh.setOnClickListener(null);
            imgTTSLanguageRefresh = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Stops the connectivity monitor before detaching, while the activity needed to reach it
        // is still valid.
        releaseNetworkLibrary();//stop connectivity
        super.onDetach();
        DebugLog.log();
    }


    /**
     * Called by the engine after restartTextToSpeech. On success it shows the language row,
     * empties all three locale lists and loads the languages in the background with
     * LoadLanguagesTask. On an error it hides the loading bar and the language row.
     */
    @Override
    public void onInit(int status) {
        try {
            DebugLog.log();
            // The tts check stops a late callback from reloading languages for an engine that was
            // already shut down.
            if (status == TextToSpeech.SUCCESS && tts != null) {

                if (spinnerLanguage != null && linearSpinnerLay != null) {
                    spinnerLanguage.setVisibility(View.VISIBLE);
                    linearSpinnerLay.setVisibility(View.VISIBLE);
                }
                if (available_locs != null) {
                    available_locs.clear();
                }
                if (offline_languages != null) {
                    offline_languages.clear();
                }
                if (online_languages != null) {
                    online_languages.clear();
                }
                languageFound = new LoadLanguagesTask(this);
                languageFound.execute(true);
            } else if (status == TextToSpeech.ERROR) {
                hideProgressBar();
                if (spinnerLanguage != null && linearSpinnerLay != null) {
                    spinnerLanguage.setVisibility(View.GONE);
                    linearSpinnerLay.setVisibility(View.GONE);
                }
                DebugLog.log();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Any failure here also hides the loading bar so it does not stay on screen.
            hideProgressBar();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any new pick first stops current playback.
        if (AppUtils.isActivityValid(baseActivity) && isAdded())
            baseActivity.hideSoftKeyboard();
        if (tts != null)
            tts.stop();
        DebugLog.log();
        if (tts != null && spinnerLanguage != null && AppUtils.isActivityValid(baseActivity) && isAdded()) {
            String selectedText = spinnerLanguage.getItemAtPosition(position).toString();
            // The "other language" entry is not a locale. It opens ObBaseAudioActivity with
            // EXTRA_FRAGMENT_SIGNUP set to 2.
            if (selectedText.equalsIgnoreCase(getString(R.string.obaudiopicker_tts_select_other_language))) {
                Intent audioIntent = new Intent(baseActivity, ObBaseAudioActivity.class);
                audioIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                startActivity(audioIntent);
            } else {
                // The spinner lists the display names sorted (only the installed ones when
                // offline), so the locale is the one of available_locs with the selected name.
                if (spinnerLanguage != null && available_locs != null) {
                    DebugLog.log();
                    // The first locale whose display name matches exactly is applied. If none
                    // matches, the engine keeps its current language.
                    for (Locale locale : available_locs) {
                        if (locale.getDisplayName().equals(selectedText)) {
                            tts.setLanguage(locale);
                            break;
                        }
                    }
                } else {
                    DebugLog.log();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        selectedItemPos = -1;
    }

    @Override
    public void onPause() {
        DebugLog.log();
        // Stops the monitor, any speech and any save dialog that is in progress, so none of them
        // go on while the screen is not in front.
        releaseNetworkLibrary();//stop connectivity
        if (tts != null) {
            tts.stop();
        }

        if (linearProgressIndicator != null && isSaveProcessStart) {
            dismissSaveDialog();
        }
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log();
        try {
            // Premium users get the banner hidden again each time the screen resumes.
            if (AppConfig.getInstance().isPremium) {
                DebugLog.log();
                if (frameLayout != null)
                    frameLayout.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        DebugLog.log();
        // Restarts the monitor that onPause or onDetach stopped. The monitor object itself is set
        // up in onViewCreated.
        startNetworkLibrary();
        super.onStart();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        DebugLog.log();
        int id = seekBar.getId();
        // Dragging any of the three bars stops current speech, so new settings apply on the next
        // playback.
        if (id == R.id.seekbarSpeechPitch || id == R.id.seekbarSpeechRate || id == R.id.seekbarSpeechVolumn) {
            if (tts != null) {
                tts.stop();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getId();
    }


    /**
     * Shows a banner ad unless the user is premium, then wires every listener to this fragment. In
     * edit mode it fills in the saved text and starts the engine. Last, it replaces any existing
     * connectivity monitor with one bound to this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        if (!AppConfig.getInstance().isPremium) {
            // frameLayout is used here without a null check, unlike in the premium branch.
            frameLayout.setVisibility(View.VISIBLE);
            if (AppUtils.isActivityValid(baseActivity) && isAdded())
                AdManager2.getInstance().loadAdaptiveBannerAd(frameLayout, baseActivity, PopupPosition.BOTH);
        } else {
            DebugLog.log();
            if (frameLayout != null)
                frameLayout.setVisibility(View.GONE);
        }

        setToolbarTitle(R.string.obaudiopicker_tts_title);
        btnAddSpeech.setOnClickListener(this);
        speakOut.setOnClickListener(this);
        saveText.setOnClickListener(this);
        imgTTSLanguageRefresh.setOnClickListener(this);
        seekbarSpeechPitch.setOnSeekBarChangeListener(this);
        seekbarSpeechRate.setOnSeekBarChangeListener(this);
        seekbarSpeechVolumn.setOnSeekBarChangeListener(this);
        spinnerLanguage.setOnItemSelectedListener(this);

        // SearchTextWatcher gets the fragment, so typing can update views such as the counter.
        edittxt.addTextChangedListener(new SearchTextWatcher(this, 0));

        // Edit mode fills the box before the engine starts, so the text is ready for playback.
        if (onUpdate == 1) edittxt.setText(data);

        restartTextToSpeech();
        DebugLog.log();
        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {
            // replace any running connectivity monitor with a new one bound to this fragment
            CompleteListener networkMonitor = CompleteListener.getInstance(baseActivity.getApplicationContext());
            // The shared monitor holder keeps a weak reference to a context in first and the
            // running monitor in second. An old monitor is stopped and cleared before a new one is
            // set.
            Context context = (Context) ((WeakReference) networkMonitor.first).get();
            StartStopListener previousLifecycle = (StartStopListener) networkMonitor.second;
            if (previousLifecycle != null) {
                previousLifecycle.onStop();
                networkMonitor.second = null;
            }
            if (context != null) {
                // 0 is PERMISSION_GRANTED. Without network state permission, a GenericHandler
                // takes the monitor's place, so no live connectivity monitoring is set up.
                networkMonitor.second = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0
                        ? new ConnectivityMonitor(context, this) : new GenericHandler(12);
            }
            StartStopListener networkLifecycle = (StartStopListener) networkMonitor.second;
            if (networkLifecycle != null) {
                networkLifecycle.onStart();
                DebugLog.log();
            }
        }

    }

    /**
     * Stops the connectivity monitor.
     */
    public void releaseNetworkLibrary() {
        // Reads the shared holder's current monitor and stops it. When the fragment is detached it
        // only logs.
        StartStopListener networkLifecycle;
        DebugLog.log();
        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {

            networkLifecycle = (StartStopListener) CompleteListener.getInstance(baseActivity.getApplicationContext()).second;
            if (networkLifecycle != null) {
                networkLifecycle.onStop();
                DebugLog.log();
            }

        } else {
            DebugLog.log();
        }
    }

    /**
     * Starts the connectivity monitor.
     */
    public void startNetworkLibrary() {
        // Restarts whatever monitor the shared holder has. It is skipped when the fragment is
        // detached or no monitor was set up.
        StartStopListener networkLifecycle;
        DebugLog.log();
        if (AppUtils.isActivityValid(baseActivity) && isAdded()) {

            networkLifecycle = (StartStopListener) CompleteListener.getInstance(baseActivity.getApplicationContext()).second;
            if (networkLifecycle != null) {
                networkLifecycle.onStart();
                DebugLog.log();
            }

        }


    }
}
