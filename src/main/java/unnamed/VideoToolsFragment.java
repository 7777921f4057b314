/*
 * Shows a chosen video (or a GIF), lets the user attach trimmed background music, and exports a
 * reversed copy with ffmpeg. onCreate reads VIDEO_PATH, the size ratio and the duration from the
 * arguments; onCreateView binds the views and builds a separate ExoPlayer for the music;
 * onViewCreated creates the export runnable, starts the shared PlayerManager video player and
 * measures the video length for the seek bar. Picking audio comes back through onActivityResult,
 * which stores musicFilePath and calls loadVideoInfo, and that calls preparePlayer to load the
 * music. While music plays, the shared video player is muted, and play, pause and export keep both
 * players in step. Saving calls reverseVideo, which builds the command for runFfmpegCommand; that
 * stores it in fields, shows the progress dialog and runs runnableForExporting, so onViewCreated
 * must already have run.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.invitationcardmaker.videomaker.R;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticRadioButton;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.MyCardView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Listens to the music ExoPlayer's events and handles view clicks and the purchase and in-house ad
 * callbacks. The shared video player lives in PlayerManager, not in this fragment.
 */
public class VideoToolsFragment extends BaseFragment2 implements View.OnClickListener, PurchaseAdsCallback, Player.Listener, ViewClickCallback, AdCallbacks  {
    HapticImageView ivPlayPause;
    ProgressBar progressBar;
    GifImageView imageViewTest;
    /**
     * Only results with this request code are handled in onActivityResult; results for other codes
     * go to the superclass only.
     */
    private final int RQ_CODE_PICK_AUDIO = 111;
    /**
     * The three result codes split onActivityResult: NONE clears the selected music, TRIMMER_AUDIO
     * loads the trimmed file named in the extras, and CLOSE_TRIMMER clears the saved path held by
     * PremiumManager.
     */
    public static final int RESULT_CODE_NONE=33333;
    public static final int RESULT_CODE_TRIMMER_AUDIO=44444;
    public static final int RESULT_CODE_CLOSE_TRIMMER = 66666;
    private HapticImageView btnBack;
    private HapticTextView btnSave;
    private TextView valueMusicTitle, valueMusicDuration, textTime;
    private TextView tvEndTime;
    private TextView textSize, emptyView;
    private CardView layMusicView,card_view_main_container;
    private Button btnApplyTool;
    private ImageView btnList, btnRemove;
    private TextView textTimeSelection;
    /**
     * selectedOpt comes from the "video_opt" argument in onCreate.
     */
    private int vWidth,
            vHeight,
    selectedOpt;
    private ArrayList<AdsAdvertise> appList=new ArrayList<AdsAdvertise>();
    SeekBar sbPlayTime;
    private FrameLayout frameLayout;
    private TextView tvTime;
    private SurfaceView surface;
    /**
     * Stays null until onViewCreated creates it as PlaybackTask mode 1. runFfmpegCommand hands it
     * to AsyncTask.execute, and onDestroy sets it back to null.
     */
    private Runnable runnableForExporting = null;
    private TextView exportProgressText;
    private ProgressBar exportProgressBar;
    private AlertDialog dialog;
    private Gson gson;
    /**
     * An empty musicFilePath means no background music is chosen; the play branch of onClick and
     * playSelectedMusic test it before starting the music player. audio_list is set in onCreate to
     * the path of "audio.txt" in the app's audio folder.
     */
    private String musicFilePath = "", audio_list = "";
    /**
     * VIDEO_PATH is the "img_path" argument and stays null when the fragment has no arguments;
     * audioPath and audioTitle describe the trimmed music file shown in the music card.
     */
    private String VIDEO_PATH = null, audioPath = "", audioTitle = "";
    /**
     * Holds the last ffmpeg argument list; runFfmpegCommand overwrites it just before the export
     * runnable starts.
     */
    String[] command = null;
    private ActivityHelper storage;
    /**
     * Output file of the last export, stored by runFfmpegCommand together with command.
     */
    String outPathVideoToMp3 = "";
    int mCurrentPosition = 0;
    private ImageLoader imageLoader;
    /**
     * Passed to reverseVideo as its mode when saving: 1 (the default) reverses the audio too, and
     * 0 reverses the picture only.
     */
    int audioMode = 1;
    private ExoPlayer exoPlayer;
    /**
     * Counts replay attempts after player errors; onPlayerError resets it only once it passes 10.
     */
    private int count=0 ;
    /**
     * musicCurrentWindow and musicPlayBackState are the window index and position that
     * preparePlayer passes to seekTo before prepare.
     */
    private int musicCurrentWindow = 0;
    int tempProgress = 0;
    private long musicPlayBackState = 0;
    /**
     * Starts as the "video_duration" argument, then reverseVideo and onViewCreated overwrite it
     * with a measured value.
     */
    private long videoDurationInMillis = 0;
    /**
     * Written by the trimmer extra, by the metadata retriever in onActivityResult (divided by
     * 1000), and by the track reader in loadVideoInfo; preparePlayer compares it with
     * videoDurationInMillis, and updateAudioUI formats it as minutes and seconds.
     */
    private float audioDuration = (float) 0.0;
    private float video_Width = (float) 0.0, video_Height = (float) 0.0;
    /**
     * Chooses which reverse radio button starts checked: false checks "with audio", true checks
     * "without audio".
     */
    boolean  check_selected_mix_duration = false;
    StyledPlayerView videoView;
    /**
     * Makes onResume skip restarting the video on the first resume, because onViewCreated has just
     * started it.
     */
    private boolean isFirstTimeOpened = true;
    /**
     * Saved from the music player in onDestroy and applied by preparePlayer as the play-when-ready
     * state.
     */
    private boolean musicPlayWhenReady = false;
    /**
     * While true, onResume leaves playback alone.
     */
    boolean isSaveProcessStart = false;
    /**
     * Whole seconds, set by SetSeekBar; updatePlayTime formats it as the end time.
     */
    private float totalDurationInSec;
    Handler mHandler;
    /**
     * PlaybackTask mode 0, run once at the start of onViewCreated; mHandler is created separately
     * in onCreate.
     */
    final Runnable runnable = new PlaybackTask(this,0);
    HapticRadioButton withaudio_reverse, withoutaudio_reverse;
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so all
     * setup reads the arguments in onCreate.
     */
    public VideoToolsFragment() {
    }

    public static String getLogTag() {
        return "VideoToolsFragment";
    }

    /**
     * Dismisses only a dialog that is showing, and logs any error from dismiss instead of throwing
     * it.
     */
    public static void dismissExportDialog(VideoToolsFragment fragment) {
        Dialog dialog = fragment.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                fragment.dialog.dismiss();
            } catch (Throwable e) {
                ShareUtils.logException(e);
            }
        }
    }

    /**
     * Resets the selected music and shows the empty view again; unlike the RESULT_CODE_NONE
     * branch, it leaves musicFilePath and the music player as they are.
     */
    public static void clearSelectedAudio(VideoToolsFragment fragment) {
        fragment.audioTitle = "";
        fragment.audioDuration = 0.0f;
        fragment.audioPath = "";
        fragment.layMusicView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the shared video player full volume again, undoing the muting done while music plays.
     */
    public static void restoreVideoVolume(VideoToolsFragment fragment) {
        if (PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.setVolume(1f);
        }
    }

    /**
     * Does nothing unless music is chosen and the music player exists; it then starts the music
     * and mutes the video so only the music is heard.
     */
    public static void playSelectedMusic(VideoToolsFragment fragment) {
        if (!fragment.musicFilePath.isEmpty()) {
            if (fragment.exoPlayer != null) {
                fragment.exoPlayer.setPlayWhenReady(true);
                if (PlayerManager.getInstance().player != null) {
                    PlayerManager.getInstance().player.setVolume(0f);
                }
            }
        }
    }

    /**
     * Splits seconds into minutes and remainder: 125 gives "02:05". The end time is taken from
     * totalDurationInSec the same way, so 95 gives "01:35".
     */
    public static void updatePlayTime(VideoToolsFragment fragment, int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        fragment.tvTime.setText(String.format("%02d:%02d", minutes, remainingSeconds));
        fragment.tvEndTime.setText(String.format("%02d:%02d", (int) fragment.totalDurationInSec / 60,
                (int) fragment.totalDurationInSec % 60));
    }

    /**
     * Both views exist only after showExportProgressDialog has inflated the dialog, so calls made
     * before that are ignored.
     */
    public static void updateExportProgress(VideoToolsFragment fragment, int progress) {
        if (fragment.exportProgressBar != null && fragment.exportProgressText != null) {
            // progress 0 means the export has not reported any progress yet
            if (progress == 0) {
                fragment.exportProgressBar.setIndeterminate(true);
            } else {
                fragment.exportProgressBar.setIndeterminate(false);
            }
            // A progress of 42 sets the bar to 42 and the text to "42%".
            fragment.exportProgressBar.setProgress(progress);
            fragment.exportProgressText.setText(progress + "%");
        }
    }

    /**
     * Takes the picture from the first input and the audio from the second, which is read with the
     * concat demuxer as a list file. "-safe 0" lets that list name any path, and "-shortest" ends
     * the output when the shorter stream ends.
     */
    public static String[] appendOverlayImage_AudioOnVideo(String videoFile, String audioFile, String destFile) {
        return new String[]{"ffmpeg", "-i", videoFile, "-hide_banner", "-f", "concat", "-safe", "0", "-i", audioFile,
                "-map", "0:v", "-map", "1:a", "-strict", "experimental", "-preset", "veryfast", "-shortest", destFile};
    }
    /**
     * Measures the video again, builds a unique .mp4 path in the export folder and runs a reverse
     * command for mode 0 or 1. Nothing is exported unless VIDEO_PATH is non-empty; the path being
     * reversed is the VideoFile argument.
     */
    public final void reverseVideo(int reverseMode ,String VideoFile) {
        File audio = new File(VideoFile);
        if (audio.exists()) {
            try {
                // A duration text that isn't a number throws here and leaves the previous
                // videoDurationInMillis in place.
                videoDurationInMillis = Long.parseLong(FileUtils.extractDuration(new File(VideoFile)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String randomname = FileUtils.generateUniqueName("reverse_video");
        String wavToMp3 = storage.getStoragePath() + File.separator + BusinessCardApplication.EXPORT_FOLDER;
        // The folder is created before the file name is added, so the path passed to
        // createDirectory is the folder itself.
        storage.createDirectory(wavToMp3);
        wavToMp3 = wavToMp3 + File.separator + randomname + ".mp4";
        try {
            if (VIDEO_PATH != null && VIDEO_PATH.length() > 0) {
                if (reverseMode==0) {
                    // Mode 0 reverses only the frame order and re-encodes at CRF 25; mode 1 below
                    // adds the areverse filter so the soundtrack plays backwards as well.
                    command = new String[]{"ffmpeg", "-i", VideoFile, "-vf", "reverse", "-crf", "25", wavToMp3};
                    String strCommand = Arrays.toString(command);
                    runFfmpegCommand(wavToMp3, command);

                } else  if (reverseMode==1) {
                    command = new String[]{"ffmpeg", "-i", VideoFile, "-vf", "reverse", "-af", "areverse", "-crf", "25", wavToMp3};
                    String strCommand = Arrays.toString(command);
                    runFfmpegCommand(wavToMp3, command);
                }

            }

        }catch (Throwable e) {
            e.printStackTrace();
        }
       
    }
    /**
     * Loads a music file into the music player at the saved window and position. When the video is
     * shorter than the music (for example 12000 against 185700), the item is clipped to the video
     * length, the player is attached to videoView and left paused; otherwise the whole file is
     * loaded as it stands.
     */
    public final void preparePlayer(String VideoFilePath) {
        File f = FileUtils.toFile(VideoFilePath);
        String fileUri = f.toString();
        fileUri = FileUtils.addFileScheme(VideoFilePath);
        // Both sides here are the values stored by the loaders, both in milliseconds.
        // The clip end is videoDurationInMillis ms, so a stored 12000 ends the music clip at
        // 12000 ms.
        if (videoDurationInMillis < audioDuration) {
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.parse(VideoFilePath)).setMimeType(MimeTypes.VIDEO_MP4).setClipStartPositionMs(0)
                    .setClipEndPositionMs(videoDurationInMillis)
                    .build();
            // The clipped branch clears earlier items first so only the new clip stays in the
            // player.
            exoPlayer.clearMediaItems();
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.setPlayWhenReady(musicPlayWhenReady);
            exoPlayer.seekTo(musicCurrentWindow, musicPlayBackState);
            videoView.setPlayer(exoPlayer);
            // The second setPlayWhenReady(false) comes after prepare, so the clipped music is
            // always left paused whatever musicPlayWhenReady held.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(false);
        } else {
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.parse(VideoFilePath)).setMimeType(MimeTypes.VIDEO_MP4)
                    .build();
            // This branch sets the item without clearing first; setMediaItem replaces the player's
            // playlist anyway.
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.setPlayWhenReady(musicPlayWhenReady);
            exoPlayer.seekTo(musicCurrentWindow, musicPlayBackState);
            exoPlayer.prepare();


        }
    }
    

    /**
     * Works in two halves. First the music: with no musicFilePath the music player is stopped and
     * emptied; otherwise its length is measured and preparePlayer loads it. Then the video: size
     * and duration labels are filled in and the shared player starts on videoPath.
     */
    public final void loadVideoInfo(String videoPath) {
        if (this.musicFilePath == null || this.musicFilePath.isEmpty()) {
            if (this.exoPlayer != null) {
                this.exoPlayer.stop();
                this.exoPlayer.clearMediaItems();
            }

        } else {
            String str = this.musicFilePath;
            String audioFilePath = str;
            // The music half runs only while the activity is alive, the fragment is attached and
            // the file exists on disk.
            if (ShareUtils.isContextAlive(this.baseActivity) && isAdded() && audioFilePath != null && !audioFilePath.isEmpty() && FileUtils.fileExists(audioFilePath)) {
                FileDataSource fileDataSource = new FileDataSource(audioFilePath);
                ImageLoader2 mediaPlayer = new ImageLoader2(new ActivityCallback(this.baseActivity, 0));
                try {
                    mediaPlayer.prepareTracks(fileDataSource);

                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                // Microseconds to whole milliseconds: 185700500 us becomes 185700.
                this.audioDuration = (float) ((long) (((float) mediaPlayer.getDurationUs()) / 1000.0f));
                // Creates the music player on first use with the application context.
                if (this.exoPlayer == null && ShareUtils.isContextAlive(this.baseActivity.getApplicationContext())) {
                    this.exoPlayer = new ExoPlayer.Builder(this.baseActivity.getApplicationContext()).build();
                }
                // A zero duration from the track reader falls back to getUriDuration;
                // preparePlayer runs only once a non-zero length is known.
                if (audioDuration != 0) {
                    preparePlayer(audioFilePath);
                } else {
                    audioDuration = (float) FileUtils.getUriDuration(this.baseActivity, Uri.parse(FileUtils.addFileScheme(audioFilePath)));
                    if (audioDuration != 0) {
                        preparePlayer(audioFilePath);
                    } else if (audioDuration != 0) {
                        audioDuration = (float) exoPlayer.getDuration();
                    } else {
                        // When both measurements return 0, the music is not prepared and a report
                        // with code 21101 is sent to Crashlytics.
                        String error = ShareUtils.buildErrorReport("VideoToolsFragment", "getAudioDuration()", "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given Audio Duration !!" , "AudioPath :- " + audioFilePath, 21101, getString(com.coder.ffmpeg.R.string.app_name), "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to Audio Duration !! ||  audioDurationInMillis = " + this.audioDuration);
                        if (FirebaseCrashlytics.getInstance() != null) {
                            StringUtils.recordException(error, FirebaseCrashlytics.getInstance());
                        }
                    }
                }

            }
        }

        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
        }

        try {
            // Bytes to kilobytes, then to megabytes above 1000 KB. For example, 2,560,000 bytes is
            // 2500 KB and shows as "2.44" megabytes, while 800 KB shows as "800.00" kilobytes.
            float fileSizeInKilobytes = FileUtils.toFile(videoPath).length() / 1024.0f;
            if (fileSizeInKilobytes > 1000.0f) {
                fileSizeInKilobytes /= 1024.0f;
                textSize.setText(String.format("%1$.2f %2$s", (float) fileSizeInKilobytes, baseActivity.getString(R.string.megabyte)));
            } else {
                textSize.setText(String.format("%1$.2f %2$s", (float) fileSizeInKilobytes, baseActivity.getString(R.string.kilobyte)));
            }
            long duration = FileUtils.getUriDuration(baseActivity, Uri.fromFile(FileUtils.toFile(videoPath.replace("file://", ""))));
            textTime.setText(AppUtils.formatDuration(duration));


            // Starts the shared player on videoView with this path; this fragment is passed along
            // as one of the arguments.
            PlayerManager.getInstance().play(videoView, false, 0, videoPath, this, 2,true);

            if (PlayerManager.getInstance().player != null) {
                // Each call adds a new PlayerStateListener to the shared player.
                PlayerManager.getInstance().player.addListener(new PlayerStateListener(this));
            }

        } catch (Throwable e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Inflates the export dialog, keeps its progress bar and text for updateExportProgress, and
     * keeps the ad container so onResume can hide it for premium users. The dialog cannot be
     * cancelled by the user; it is closed through dismissExportDialog or onDestroy.
     */
    public final void showExportProgressDialog() {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            try {
                View alertView = baseActivity.getLayoutInflater().inflate(R.layout.editvideo_dialog_exit, null);
                exportProgressBar = alertView.findViewById(R.id.progressBar);
                exportProgressText = alertView.findViewById(R.id.txtProgress);
                card_view_main_container  = alertView.findViewById(R.id.card_view_main_container);
                AlertDialog.Builder dBuilder = new AlertDialog.Builder(baseActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                // Only non-premium users get a native ad loaded into the dialog.
                if (!PremiumManager.getInstance().isPremium()) {
                    AdManager2.getInstance().loadNativeAdWithParent(baseActivity, (FrameLayout) alertView.findViewById(R.id.adView_F), card_view_main_container, 2, false);
                }
                dBuilder.setCancelable(false);
                dBuilder.setView(alertView);
                dialog = dBuilder.show();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown by onPlayerError once the replay attempts are used up; it needs videoView, so nothing
     * is shown before onCreateView.
     */
    public final void showVideoError() {
        try {
            if (videoView != null) {
                ShareUtils.showSnackbarText(baseActivity, videoView, "We encountered a problem while processing the video. Please try again.");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
    /**
     * Converts milliseconds to whole seconds by integer division, so 12500 ms gives 12.
     */
    public void SetSeekBar(long duration) {
        totalDurationInSec = duration / 1000;
        sbPlayTime.setMax((int) totalDurationInSec);
        // The maximum was just set from the same value, so this difference is 0 and the seek bar
        // starts at its beginning.
        int sec = sbPlayTime.getMax() - (int) totalDurationInSec;
        sbPlayTime.setProgress(sec);
    }
    /**
     * Stores the output path and command in fields for the export runnable, pauses both players,
     * resets tempProgress, shows the progress dialog and records the start time. AsyncTask.execute
     * then runs the runnable on AsyncTask's serial background executor.
     */
    public final void runFfmpegCommand(String outPathVideoToMp3, String[] command) {
        this.outPathVideoToMp3 = outPathVideoToMp3;
        this.command = command;
        try {
            hideProgressBar();
            Player player = PlayerManager.getInstance().player;
            if (player != null) {
                player.pause();
            }
            // The icon is switched to "play" because both players were just paused.
            ivPlayPause.setImageResource(R.drawable.obaudiopicker_ic_play);
            if (exoPlayer != null) {
                if (exoPlayer.isLoading()) {
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    exoPlayer.setPlayWhenReady(false);
                }
            }
            tempProgress = 0;
            showExportProgressDialog();
            startTime = System.currentTimeMillis();
            AsyncTask.execute(runnableForExporting);
        } catch (Throwable e) {
            e.printStackTrace();
            hideProgressBar();
        }
    }
    long startTime;
    long endTime;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setInterFace(LayerChangeListener fullAccess) {
    }

    /**
     * Handles only RQ_CODE_PICK_AUDIO. NONE clears every trace of the music and gives the video
     * full volume again; TRIMMER_AUDIO loads the trimmed file; CLOSE_TRIMMER clears
     * PremiumManager's saved path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RQ_CODE_PICK_AUDIO) {
            if (resultCode == RESULT_CODE_NONE) {
                audioTitle = "";
                audioDuration = 0.0f;
                audioPath = "";
                layMusicView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                musicFilePath = "";
                if (exoPlayer != null) {
                    exoPlayer.stop();
                    exoPlayer.clearMediaItems();
                }
                // Full volume is restored only when the music player exists, since only then can
                // the video have been muted for it.
                if (exoPlayer != null && PlayerManager.getInstance().player != null) {
                    PlayerManager.getInstance().player.setVolume(1f);
                }
            } else if (resultCode == RESULT_CODE_TRIMMER_AUDIO) {
                if (intent != null && intent.hasExtra("TRIM_FILE_PATH")) {
                    String trim_audioPath = intent.getStringExtra("TRIM_FILE_PATH");
                    int trim_audioDuration = 0;
                    if (intent.hasExtra("TRIM_FILE_DURATION")) {
                        // A missing or zero duration extra leaves audioDuration at 0, which the
                        // metadata lookup below then tries to fill.
                        trim_audioDuration = intent.getIntExtra("TRIM_FILE_DURATION", 0);
                    }

                    audioTitle = FileUtils.getFileName(trim_audioPath);
                    audioDuration = trim_audioDuration;
                    audioPath = trim_audioPath;
                    if (audioDuration == 0) {
                        if (trim_audioPath.length() > 0) {
                            String durationText = "";
                            try {
                                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(baseActivity, Uri.parse(audioPath));
                                    durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (durationText != null && !durationText.isEmpty()) {
                                // The metadata value is in milliseconds, so "185700" becomes
                                // 185.7, which updateAudioUI later shows as "03:05".
                                audioDuration = Float.parseFloat(durationText) / 1000.0f;
                            }
                        }
                    }
                    updateAudioUI();
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1f);
                        // Starts the music and mutes the video, seeks the video to 0 and plays it;
                        // the music's play-when-ready is then turned off again, so the video
                        // restarts muted while the music stays paused.
                        exoPlayer.setPlayWhenReady(true);

                        if (PlayerManager.getInstance().player != null) {
                            PlayerManager.getInstance().player.setVolume(0f);
                        }
                        if (PlayerManager.getInstance().player != null) {
                            PlayerManager.getInstance().player.seekTo(0);
                            Player player = PlayerManager.getInstance().player;
                            if (player != null) {
                                player.play();
                            }
                        }

                        if (exoPlayer.isLoading()) {
                            exoPlayer.setPlayWhenReady(false);
                        } else {
                            exoPlayer.setPlayWhenReady(false);
                        }
                    }
                    // Must be set before loadVideoInfo, which reads musicFilePath to decide
                    // whether to load music.
                    musicFilePath = FileUtils.addFileScheme(trim_audioPath);
                    loadVideoInfo(VIDEO_PATH);
                }
            } else if (resultCode == RESULT_CODE_CLOSE_TRIMMER) {
                PremiumManager.getInstance().setSavedPath("");
            }
        }
    }


    /**
     * The listener methods below pass events to the Player.Listener defaults or ignore them; they
     * reach this fragment because onCreateView registers it on the music player.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * Sends clicks by view id: back closes the activity, remove asks for confirmation, save starts
     * the reverse export, and the play button toggles both players.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    baseActivity.finish();
                }
                break;
            case R.id.btnRemove:
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Delete", "Are you sure?", "Yes", "No");
                    // DialogClickListener2 mode 11 receives the choice made in the confirmation
                    // dialog.
                    confirmDialog.listener = new DialogClickListener2(this,11);
                    Dialog dialog = confirmDialog.createDialog(baseActivity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            case R.id.btnSave:
                // audioMode is passed as the reverse mode, 0 or 1. Any other value does nothing.
                if(audioMode == 0){
                    reverseVideo(audioMode,VIDEO_PATH);
                } else if(audioMode ==1) {
                    reverseVideo(audioMode, VIDEO_PATH);
                }
                break;
            case R.id.ivPlayPause:
                // The toggle follows the shared video player: if it is playing, both players are
                // paused and the icon shows "play"; otherwise the video plays, the icon shows
                // "pause", and any chosen music starts with the video muted.
                if (PlayerManager.getInstance().player != null && PlayerManager.getInstance().player.isPlaying()) {
                    Player player = PlayerManager.getInstance().player;
                    if (player != null) {
                        player.pause();
                    }
                    ivPlayPause.setImageResource(R.drawable.obaudiopicker_ic_play);
                    if (exoPlayer != null) {
                        if (exoPlayer.isLoading()) {
                            exoPlayer.setPlayWhenReady(false);
                        } else {
                            exoPlayer.setPlayWhenReady(false);
                        }
                    }
                } else {
                    Player player = PlayerManager.getInstance().player;
                    if (player != null) {
                        player.play();
                    }
                    ivPlayPause.setImageResource(R.drawable.ic_seek_pause);
                    if (!musicFilePath.isEmpty()) {
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(true);
                            if (PlayerManager.getInstance().player != null) {
                            PlayerManager.getInstance().player.setVolume(0f);
                            }
                        }
                    }
                }
                break;
                 }
    }

    /**
     * Builds the helpers and reads the arguments before any view exists: VIDEO_PATH, the ratio
     * width and height (0 when missing) and the stored duration (0 when missing).
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.surface = new SurfaceView(this.baseActivity);
        // The shared instance is created only if none exists yet.
        if (AppConfig2.alternateInstance == null) {
            AppConfig2.alternateInstance = new AppConfig2(1);
          }
        appList.addAll(AdManager2.getInstance().getAdvertiseList());
        this.storage = new ActivityHelper(this.baseActivity);
        mHandler=new Handler();
        // The audio list path is built under the app's audio folder.
        audio_list = new File(FileUtils.getAppDirectory(baseActivity, BusinessCardApplication.audioFolder), "audio.txt").getAbsolutePath();
        this.imageLoader =  new ImageLoader2(this.baseActivity);
        Bundle bundle= getArguments();
        if (bundle != null) {
            selectedOpt = bundle.getInt("video_opt");
            VIDEO_PATH = bundle.getString("img_path");
            video_Width = bundle.getFloat("image_ratio_width",0f);
            video_Height = bundle.getFloat("image_ratio_height",0f);
            videoDurationInMillis = bundle.getLong("video_duration");
        }
        hideToolbar();
        baseActivity.invalidateOptionsMenu();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, sets up the seek bar and radio buttons, creates the music player and
        // sets the aspect ratio of the video frame.
        View view = inflater.inflate(R.layout.fragment_video_tool, container, false);
        textTime = view.findViewById(R.id.textTime);
        textTimeSelection = view.findViewById(R.id.textTimeSelection);
        textSize = view.findViewById(R.id.textSize);

        btnApplyTool = view.findViewById(R.id.btnApplyTool);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        frameLayout = view.findViewById(R.id.bannerAdView);
        emptyView = view.findViewById(R.id.emptyView);
        layMusicView =  view.findViewById(R.id.layMusicView);
        btnRemove = view.findViewById(R.id.btnRemove);
        btnList = view.findViewById(R.id.btnList);
        valueMusicDuration = view.findViewById(R.id.valueMusicDuration);
        valueMusicTitle =  view.findViewById(R.id.valueMusicTitle);
        btnBack = view.findViewById(R.id.btnBack);
        btnSave = view.findViewById(R.id.btnSave);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvTime = view.findViewById(R.id.tvTime);
        sbPlayTime =  view.findViewById(R.id.sbPlayTime);
        // The seek bar is shown for progress only; clicks and focus are turned off and touches go
        // to ViewTouchListener.
        sbPlayTime.setClickable(false);
        sbPlayTime.setFocusableInTouchMode(false);
        sbPlayTime.setOnTouchListener(new ViewTouchListener(3));
        sbPlayTime.setOnSeekBarChangeListener(new SeekBarListener(1));
        progressBar = view.findViewById(R.id.progressBar);
        ViewGroup rootView = baseActivity.findViewById(android.R.id.content);
        // The off-screen surface is added to the activity's content root only when the root has no
        // children; otherwise it is removed.
        if (rootView.getChildCount() == 0) {
            rootView.addView(surface);
          }
        else {
            rootView.removeView(surface);
          }
        LinearLayout without_audio, with_audio;
        without_audio = view.findViewById(R.id.without_audio);
        with_audio = view.findViewById(R.id.with_audio);
        withaudio_reverse =  view.findViewById(R.id.withaudio_reverse);
        withoutaudio_reverse =  view.findViewById(R.id.withoutaudio_reverse);
        if(check_selected_mix_duration){
            withoutaudio_reverse.setChecked(true);
            withoutaudio_reverse.setSelected(true);

        }else{
            withaudio_reverse.setChecked(true);
            withaudio_reverse.setSelected(true);
        }
        withaudio_reverse.setOnHapticClickListener(new AdLoader2(this,18));
        withoutaudio_reverse.setOnHapticClickListener(new DialogCancelListener(this,22));
       MyCardView layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
        imageViewTest = view.findViewById(R.id.imageViewTest);
      // Reuses a music player that already exists, so registering the listener below happens only
      // on this path.
      if (exoPlayer == null && ShareUtils.isContextAlive(this.baseActivity)) {
               exoPlayer = new ExoPlayer.Builder(this.baseActivity).build();
            }
            exoPlayer.addListener(this);
            exoPlayer.setVideoSurfaceView(surface);
            // REPEAT_MODE_ALL makes the music loop for as long as the video plays.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            // videoView is still unassigned here. With audioDuration at 0 and a video duration
            // that isn't negative, preparePlayer takes the branch that never touches videoView.
            if (audioPath != null) {
                preparePlayer(audioPath);
            }
        videoView = view.findViewById(R.id.videoView);

        // Both sizes must be non-zero so the ratio is defined; for example, 1080 by 1920 gives
        // 0.5625.
        if (layoutFHostFront != null && video_Width != 0 && video_Height != 0) {
            layoutFHostFront.setAspectRatio(video_Width / video_Height, video_Width, video_Height);
        }
        return view;
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }

    /**
     * The legacy loading callback is ignored; the newer onIsLoadingChanged passes to the default.
     */
    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * Playback state changes of the music player are ignored, so the fragment never reacts to
     * buffering or to the end of playback.
     */
    @Override
    public void onPlaybackStateChanged(int i) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override
    public void onPlayerDestroy() {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    /**
     * The legacy combined state callback is ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int i) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override
    public void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public void onTimeLineChanged() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }



    /**
     * Runs the mode 0 task, creates the export runnable, shows either the video or the GIF, then
     * measures the video length for the seek bar and registers the click listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (runnable != null) {
            runnable.run();
        }
        runnableForExporting = new PlaybackTask(this, 1);
           try {
                if (VIDEO_PATH != null) {
                    String str = FileUtils.getFileExtension(VIDEO_PATH);
                    // c stays 65535 unless both the hash check and equals("gif") pass; the hash
                    // check only skips the string comparison when the hashes differ.
                    char c = 65535;
                    if (str.hashCode() == 102340) {
                        if (str.equals("gif")) {
                            c = 0;
                        }
                    }
                    // Anything other than a GIF is played as video, with the file scheme added
                    // before loadVideoInfo.
                    if (c != 0) {
                        if (this.videoView != null && this.progressBar != null && this.imageViewTest != null) {
                            this.progressBar.setVisibility(View.GONE);
                            this.imageViewTest.setVisibility(View.GONE);
                            this.videoView.setVisibility(View.VISIBLE);
                            loadVideoInfo(FileUtils.addFileScheme(VIDEO_PATH));
                        }
                      } else {
                        if (this.videoView != null && this.progressBar != null) {
                            this.videoView.setVisibility(View.GONE);
                            this.progressBar.setVisibility(View.GONE);
                        }
                        // A GIF is loaded into imageViewTest, and GifLoadCallback receives the
                        // result.
                        ImageLoader imageLoader = this.imageLoader;
                        if (imageLoader != null) {
                             ((ImageLoader2) imageLoader).loadImageSimple(this.imageViewTest, FileUtils.addFileScheme(VIDEO_PATH), new GifLoadCallback(this, 17));
                        }
                    }
                } else if (this.progressBar != null && this.imageViewTest != null) {
                    this.progressBar.setVisibility(View.GONE);
                    this.imageViewTest.setImageResource(R.drawable.app_img_loader);
                }
            } catch (Throwable e) {
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                e.printStackTrace();
            }
            String videoPath = VIDEO_PATH;
            // The length is found in three steps: the track reader, then getUriDuration, then the
            // shared player's getDuration. The seek bar is set only in the first two cases, and
            // the last case also sends a report with code 21101.
            if (ShareUtils.isContextAlive(this.baseActivity) && isAdded() && videoPath != null && !videoPath.isEmpty() && FileUtils.fileExists(videoPath)) {
                    FileDataSource fileDataSource = new FileDataSource(videoPath);
                    ImageLoader2 mediaPlayer = new ImageLoader2(new ActivityCallback(this.baseActivity, 0));
                    try {
                        mediaPlayer.prepareTracks(fileDataSource);

                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                    // Microseconds divided by 1000 and truncated to milliseconds. This same field is
                    // later compared with audioDuration and used as the clip end in preparePlayer.
                    this.videoDurationInMillis = (long) (((float) mediaPlayer.getDurationUs()) / 1000.0f);
                    if (this.videoDurationInMillis != 0) {
                        SetSeekBar( this.videoDurationInMillis);
                    } else {
                        this.videoDurationInMillis = FileUtils.getUriDuration(this.baseActivity, Uri.parse(FileUtils.addFileScheme(videoPath)));
                        if (this.videoDurationInMillis != 0) {
                            SetSeekBar( this.videoDurationInMillis);
                        } else {
                            this.videoDurationInMillis = 0;
                            if (PlayerManager.getInstance().player != null) {
                                // ExoPlayer's getDuration returns C.TIME_UNSET when the length
                                // isn't known yet.
                                this.videoDurationInMillis = PlayerManager.getInstance().player.getDuration();
                            }
                            String error = ShareUtils.buildErrorReport("VideoToolsFragment", "getVideoDuration()", "MediaMetadataRetriever  & M4M & Exoplayer getDuration() returns 0 duration of given video path !! ", "VideoPath :- " + videoPath, 21101, getString(com.coder.ffmpeg.R.string.app_name), "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!! ||  videoDurationInMillis = " + videoDurationInMillis);
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(error, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
            }
            // Clicks are hooked up only after loading, so every click goes through onClick.
            ivPlayPause.setOnHapticClickListener(this);
            btnApplyTool.setOnClickListener(this);
            emptyView.setOnClickListener(this);
            btnList.setOnClickListener(this);
            btnRemove.setOnClickListener(this);
            btnSave.setOnHapticClickListener(this);
            btnBack.setOnHapticClickListener(this);
            // Non-premium users get an adaptive banner; premium users have the banner container
            // hidden.
            if (!PremiumManager.getInstance().isPremium()) {
                if (frameLayout != null) {
                    AdManager2.getInstance().loadAdaptiveBannerAd( frameLayout, baseActivity, PopupPosition.BOTH);
                }
           } else {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
    }


    /**
     * Saves the music player's play-when-ready state for preparePlayer, releases the player,
     * closes any export dialog and drops the export runnable.
     */
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {

            if (exoPlayer.isLoading()) {
                musicPlayWhenReady = exoPlayer.getPlayWhenReady();
            } else {
                musicPlayWhenReady = exoPlayer.getPlayWhenReady();
            }
            exoPlayer.release();
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                ShareUtils.logException(e);
            }
        }
        hideProgressBar();
        if (runnableForExporting != null) {
            runnableForExporting = null;
        }
    }
    /**
     * Pausing the fragment pauses the shared video player, and premium users have the banner
     * container hidden.
     */
    public void onPause() {
        super.onPause();
        if (PlayerManager.getInstance() != null) {
            PlayerManager.getInstance().setPlayWhenReady(false);
        }
        if (PremiumManager.getInstance().isPremium() && this.frameLayout != null) {
            this.frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Replays the video after each error while count is 10 or less. Starting from 0, the first 11
     * errors each replay and raise count to 11; the 12th shows the error, reports it to
     * Crashlytics and sets count back to 0.
     */
    public void onPlayerError(ExoPlaybackException error) {
        if (count > 10) {
            showVideoError();
            StringUtils.recordException(DebugLog.buildLog("VideoToolsFragment", error, this.VIDEO_PATH), FirebaseCrashlytics.getInstance());
            count = 0;
        } else {

            PlayerManager.getInstance().play(videoView, false, 0, this.VIDEO_PATH,this,2,true);
            count++;
        }

    }
    /**
     * The same retry rule as the ExoPlaybackException version, for the newer callback type.
     */
    public void onPlayerError(PlaybackException error) {
        if (count > 10) {
            showVideoError();
            StringUtils.recordException(DebugLog.buildLog("VideoToolsFragment", error, this.VIDEO_PATH), FirebaseCrashlytics.getInstance());
            count = 0;
        } else {
            PlayerManager.getInstance().play(videoView, false, 0, this.VIDEO_PATH,this,2,true);
            count++;
        }
    }
    @Override
    public void onPositionDiscontinuity(int i) {
    }


    /**
     * Unless an export is running, playback restarts on every resume after the first. If a dialog
     * was ever created, it restarts only while that dialog is showing, with the last argument
     * false; otherwise it passes true.
     */
    public void onResume() {
        super.onResume();
        hideToolbar();
        if (!isSaveProcessStart) {
            if (!isFirstTimeOpened) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        PlayerManager.getInstance().play(videoView, false, 0, VIDEO_PATH,this,2,false);

                    }
                } else {
                    PlayerManager.getInstance().play(videoView, false, 0, VIDEO_PATH,this,2,true);
                }
            }
            isFirstTimeOpened = false;
        }
        // Premium users have both the banner container and the dialog's ad container hidden.
        if (PremiumManager.getInstance().isPremium()) {
            if (this.frameLayout != null) {
                this.frameLayout.setVisibility(View.GONE);
            }
            if (this.card_view_main_container != null) {
                this.card_view_main_container.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Opens the main activity through AdManager only while the activity is alive and the fragment
     * is attached.
     */
    @Override
    public void openInHouseAdsLibraryCallback() {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            AdManager.getInstance().openMainActivity(baseActivity);
        }

    }

    /**
     * Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 4.
     */
    @Override
    public void openPurchaseScreenCallback(String provider) {
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    /**
     * Shows the music card when a path is set and the views exist, with audioDuration read as
     * seconds: 185.7 gives "03:05". With no path, it shows the empty view instead.
     */
    public void updateAudioUI() {
        if (this.audioPath != null && this.audioPath.length() > 0 && this.valueMusicTitle != null && this.layMusicView != null && this.emptyView != null) {
            this.valueMusicTitle.setText(this.audioTitle);
            float f1 = this.audioDuration;
            DecimalFormat decimalFormat = new DecimalFormat("00");
            this.valueMusicDuration.setText(decimalFormat.format((int) (f1 / 60.0f)) + ":" + decimalFormat.format((int) (f1 % 60.0f)));
            this.layMusicView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        } else if (this.layMusicView != null && this.emptyView != null) {
            this.layMusicView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
