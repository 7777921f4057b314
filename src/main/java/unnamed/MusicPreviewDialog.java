/*
 * Previews one audio file in a bottom-sheet dialog with an ExoPlayer, and according to its
 * arguments lets the user save a fresh recording, pass a downloaded track on to the trim dialog,
 * or ask for a download. onCreateDialog copies the arguments bundle into fields, sets button and
 * credit-row visibility from them, then builds the player and loads the media, while onDismiss
 * releases the player and deletes amr sources. Saving a recording starts an FFmpeg conversion on a
 * thread pool behind an export AlertDialog, whose progress bar is driven through the static
 * updateProgress. The alertDialog field is shared by the export dialog and the credit-info popup,
 * so dismissProgress closes whichever is showing along with this fragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import com.invitationcardmaker.videomaker.R;

/**
 * Acts as the click listener for its own buttons, as an ExportCallback whose two methods are
 * empty, and as the player's listener, where onPlayerError is the only callback that does
 * anything.
 */
public class MusicPreviewDialog extends BaseDialogFragment implements View.OnClickListener, ExportCallback, Player.Listener {

	/**
	 * Bound to the player in onCreateDialog; the player is built there only while the activity is
	 * alive and the fragment added, and stays null otherwise.
	 */
	public PlayerView playerView;
	public SimpleExoPlayer player;

	public ClipboardManager clipboardManager;
	public ClipData clipData;

	public Button btnAddMusic;
	public Button btnDownloadMusic;
	public ImageView infoImageView;

	/**
	 * Filled from the arguments bundle or the credit note in onCreateDialog and reused by the
	 * credit-info popup in onClick.
	 */
	public String title;
	public String artist;
	public String instruments;
	public String siteName;
	public String musicPromoted;
	/**
	 * Raw text of FILE_MULTIPICKER_URI; multiPickerUri is parsed from it only when it is
	 * non-empty.
	 */
	public String multiPickerUriText;
	public String fileUri;
	public Uri multiPickerUri;

	public TextView txtTitle;
	public TextView txtArtist;
	public TextView txtInstruments;
	public TextView txtSiteName;
	public TextView txtPreviewMsg;
	/**
	 * Recording length in milliseconds; exportAudio divides it by 1000, and a value of 0 stops the
	 * back button from offering to save.
	 */
	public long recordTime;
	/**
	 * Duration text that loadMedia turns into milliseconds to decide whether the preview is cut to
	 * 15 seconds.
	 */
	public String time;
	/**
	 * With recordAddEnabled it selects recording-save mode; with isDownload it decides whether the
	 * add button is shown.
	 */
	public Boolean trimEnabled;
	public Boolean recordAddEnabled = false;
	public RelativeLayout artistLayout;
	public RelativeLayout instrumentsLayout;
	public RelativeLayout siteNameLayout;
	public RelativeLayout infoLayout;

	public LinearLayout nativeAdLayout;
	/**
	 * True for files already on the device: loadMedia then plays the whole file and the add button
	 * opens the trim dialog.
	 */
	public Boolean isDownload;
	/**
	 * Holds either the export progress dialog or the credit-info popup, whichever was opened last;
	 * both onClick and dismissProgress check it before acting.
	 */
	public AlertDialog alertDialog;
	public CreditNote creditNote;
	public MusicItem musicList;

	/**
	 * Set back to 0 by exportAudio before each conversion starts.
	 */
	public int downloadingStatus = 0;
	/** Export progress: the recording's length in seconds and the highest percent shown so far. */
	public float totalDuration;
	public int lastProgress;
	public ProgressBar progressBar;
	public TextView txtProgress;
	/**
	 * Whole seconds of the recording being exported, stored as a float after integer division.
	 */
	public float trimSeconds;
	/**
	 * Called with musicList when the download button is pressed; if it is null, that button does
	 * nothing.
	 */
	public ItemActionListener downloadListener;
	public RecordTrimFragment audioTrimmerFragment;

	public AdLoader2 adLoader2;
	public Analytics2 analytics2;
	public Uri sUri = null;

	/**
	 * Builds the ad loader and analytics helpers only when the inherited activity is non-null and
	 * implements ExportCallback; a ClassCastException from the constructors is printed and
	 * attachment continues.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			if (this.activity != null && this.activity instanceof ExportCallback) {
				new Tracker(this.activity);
				new Notifier(this.activity);
				adLoader2 = new AdLoader2(this.activity);
				analytics2 = new Analytics2();
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		DebugLog.log();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissProgress();
	}

	/**
	 * Does nothing once the activity is gone or the fragment detached; when a dialog is showing it
	 * closes that dialog and then this fragment too, but with no dialog showing the fragment is
	 * left open.
	 */
	public void dismissProgress() {
		if (AppUtils.isActivityAlive(activity) && isAdded()) {
			DebugLog.log();
			if (alertDialog != null && alertDialog.isShowing()) {
				DebugLog.log();
				alertDialog.dismiss();
				dismissAllowingStateLoss();
			} else {
				DebugLog.log();
			}
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (fileUri != null && fileUri.length() > 0) {
			final String extension = AppUtils.getFileExtension(fileUri);
			if (extension != null && !extension.isEmpty() && extension.equals("amr")) {
				AppUtils.deleteFile(fileUri);
			}
		}
		if (player != null) {
			player.release();
		}
		DebugLog.log();
	}

	@Override
	public void onPause() {
		super.onPause();
		DebugLog.log();
		if (player != null){
			DebugLog.log();
			player.setPlayWhenReady(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.getInstance().isPremium) {
			if (nativeAdLayout != null) {
				nativeAdLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Setup runs in a fixed order: the view is inflated and wired, the player is created, the
	 * arguments are read into fields, the mode decides which buttons show, and the media is loaded
	 * last because loadMedia needs both the player and the time and isDownload fields.
	 */
	@NonNull
	@SuppressLint({"SourceLockedOrientationActivity"})
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		@SuppressLint("InflateParams") View contentView = View.inflate(getContext(), R.layout.obaudiopicker_layout_play_download_music, null);
		// With this and the unhideable behaviour below, the sheet closes only through its own
		// buttons or the back key listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(contentView);
		// Reads the dialog's private behavior field by reflection; if the field is missing or
		// inaccessible, the exception is printed and the sheet keeps its default swipe behaviour.
		try {
			// keep the bottom sheet from being swiped away
			Field behaviorField = dialog.getClass().getDeclaredField("behavior");
			behaviorField.setAccessible(true);
			BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(dialog);
			behavior.setHideable(false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		clipboardManager = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		btnAddMusic = contentView.findViewById(R.id.btnAddMusic);
		btnDownloadMusic = contentView.findViewById(R.id.btnDownloadMusic);
		infoImageView = contentView.findViewById(R.id.iv_btn_info);
		new Metrics();
		new MusicDbHelper(this.activity);

		new Metrics();

		btnAddMusic.setOnClickListener(this); // all views click listener
		btnDownloadMusic.setOnClickListener(this);
		infoImageView.setOnClickListener(this); // click listener assigned
		txtTitle = contentView.findViewById(R.id.textTitle); // get views object ref
		txtPreviewMsg = contentView.findViewById(R.id.txtPreviewMsg);
		playerView = new PlayerView(this.activity);
		playerView = contentView.findViewById(R.id.player_view);

		DebugLog.log();
		// Any old player is cleared and dropped before a new one is built, so one dialog never
		// holds two live players.
		if (AppUtils.isActivityAlive(this.activity) && isAdded()) {

			// Stop and destroy any existing player before creating a new one
			if (player != null) {
				player.clearMediaItems();
				player.stop();
				player = null;
			}

			player = new SimpleExoPlayer.Builder(this.activity).build();
			// Registering this fragment as listener is what routes playback failures to
			// onPlayerError.
			player.addListener(this);

			// With repeat off, the preview stops at its end or at the 15-second clip point instead
			// of looping.
			player.setRepeatMode(Player.REPEAT_MODE_OFF);
			if (player != null && playerView != null) {
				playerView.setUseController(true);
				playerView.requestFocus();
				// Bind the player to the view.
				playerView.setPlayer(player);
			}
		}
		txtArtist = contentView.findViewById(R.id.tv_text_artistName);
		txtInstruments = contentView.findViewById(R.id.tv_text_instrumentName);
		txtSiteName = contentView.findViewById(R.id.tv_text_siteName);
		artistLayout = contentView.findViewById(R.id.rel_artist);
		instrumentsLayout = contentView.findViewById(R.id.rel_instruments);
		siteNameLayout = contentView.findViewById(R.id.rel_site_name);
		infoLayout = contentView.findViewById(R.id.rel_credit_info);
		// The number formatted into the message is 15, matching the 15000 ms clip that loadMedia
		// applies to remote previews.
		txtPreviewMsg.setText(String.format(getString(R.string.obaudiopicker_server_audio_preview_message), 15));
		// The keys read here are the same ones showFileInfoFragment writes when it hands a file to
		// the trim dialog.
		if (getArguments() != null) {
			title = getArguments().getString("FILE_TITLE");
			fileUri = getArguments().getString("FILE_URI");
			isDownload = getArguments().getBoolean("FILE_IS_DOWNLOAD");
			time = getArguments().getString("FILE_TIME");
			recordTime = getArguments().getLong("RECORD_AUDIO_TIME");
			trimEnabled = getArguments().getBoolean("TRIMMER_ENABLE");
			recordAddEnabled = getArguments().getBoolean("RECORD_AUDIO_ADD", false);
			creditNote = (CreditNote) getArguments().getSerializable("JSON_MUSIC_CREDIT_INFO_LIST");
			musicList = (MusicItem) getArguments().getSerializable("JSON_MUSIC_LIST");
			getArguments().getString("CATEGORY_NAME_PASS");
			multiPickerUriText = getArguments().getString("FILE_MULTIPICKER_URI");

			// A recording shows a fixed title string; any other source shows the FILE_TITLE
			// argument.
			if (getArguments().getBoolean("IS_COME_FROM_RECORD", false)) {
				txtTitle.setText(getString(R.string.obaudiopicker_recording));
			} else {
				txtTitle.setText(title);
			}
			if (multiPickerUriText != null && multiPickerUriText.length() > 0) {
				multiPickerUri = Uri.parse(multiPickerUriText);
			}
		}
		// Each credit row is hidden when its value is null or empty, the info icon appears only
		// when musicPromoted has text, and the whole info block is hidden when all four values are
		// empty; with no credit note at all, both block and icon are hidden.
		if (creditNote != null) {
			artist = creditNote.getArtist();
			instruments = creditNote.getInstruments();
			siteName = creditNote.getSiteName();
			musicPromoted = creditNote.getMusicPromoted();
			if (artist != null && !artist.isEmpty()) {
				txtArtist.setText(artist);
			} else {
				artistLayout.setVisibility(View.GONE);
			}
			if (instruments != null && !instruments.isEmpty()) {
				txtInstruments.setText(instruments);
			} else {
				instrumentsLayout.setVisibility(View.GONE);
			}
			if (siteName != null && !siteName.isEmpty()) {
				txtSiteName.setText(siteName);
			} else {
				siteNameLayout.setVisibility(View.GONE);
			}
			if (musicPromoted != null && !musicPromoted.isEmpty()) {
				infoImageView.setVisibility(View.VISIBLE);
			} else {
				infoImageView.setVisibility(View.GONE);
			}

			if ((artist == null || artist.isEmpty()) && (instruments == null || instruments.isEmpty()) && (siteName == null || siteName.isEmpty()) && (musicPromoted == null || musicPromoted.isEmpty())) {
				infoLayout.setVisibility(View.GONE);
			}
		} else {
			infoLayout.setVisibility(View.GONE);
			infoImageView.setVisibility(View.GONE);
		}

		// The back key is handled by BackKeyDismissListener with code 0 instead of the default
		// cancel.
		dialog.setOnKeyListener(new BackKeyDismissListener(this, 0));

		// Three modes: both flags set means saving a recording (save button only); isDownload
		// means a local file (add button only when trimming is enabled); otherwise a remote
		// preview with the download button and the 15-second message.
		if (recordAddEnabled && trimEnabled) {
			btnAddMusic.setText(R.string.obaudiopicker_btn_save_recording);
			btnAddMusic.setVisibility(View.VISIBLE);
			btnDownloadMusic.setVisibility(View.GONE);
			txtPreviewMsg.setVisibility(View.GONE);

			// When loadMedia runs at the end of this method, it clears this item and sets its own,
			// so the final source is decided there.
			Uri uri = Uri.parse(fileUri);
			DebugLog.log();
			if (player != null) {
				player.clearMediaItems();
				MediaItem mediaItem = null;
				mediaItem = new MediaItem.Builder().setUri(uri).build();
				player.setMediaItem(mediaItem);
				player.prepare();
			}
		} else if (isDownload) {
			if (!trimEnabled) {
				btnAddMusic.setVisibility(View.GONE);
				txtPreviewMsg.setVisibility(View.GONE);
				btnDownloadMusic.setVisibility(View.GONE);
			} else {
				btnAddMusic.setVisibility(View.VISIBLE);
				txtPreviewMsg.setVisibility(View.GONE);
				btnDownloadMusic.setVisibility(View.GONE);
			}
		} else {
			btnAddMusic.setVisibility(View.GONE);
			txtPreviewMsg.setVisibility(View.VISIBLE);
			btnDownloadMusic.setVisibility(View.VISIBLE);
		}
		ImageView backImageView = contentView.findViewById(R.id.back);
		backImageView.setOnClickListener(this);
		// Only on Android 10 and later is a path under external storage, for example one
		// containing /storage/emulated/0, played through the multi-picker content URI instead of
		// the raw path; if that URI is missing, nothing is loaded.
		boolean inStorage = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			inStorage = fileUri != null && !fileUri.isEmpty() && fileUri.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
		}

		if (inStorage) {
			if (multiPickerUri != null) {
				loadMedia(multiPickerUri);
			}
		} else {
			loadMedia(Uri.parse(fileUri));
		}
		return dialog;
	}

	@Override
	public void onMetadata(@NonNull Metadata metadata) {
		Player.Listener.super.onMetadata(metadata);
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
	}

	@Override
	public void onPlayerError(@NonNull PlaybackException error) {
		DebugLog.log();
		if (!Logger3.isNetworkAvailable()) {
			if (AppUtils.isActivityAlive(activity) && isAdded()) {
				Toast.makeText(this.activity, R.string.obaudiopicker_err_no_internet, Toast.LENGTH_SHORT).show();
				dismissAllowingStateLoss();
			}
		}
	}

	/**
	 * Converts the file to outputPath with FFmpeg in the background; val is the length in
	 * milliseconds, and a missing or unreadable input returns early after hiding the progress bar,
	 * the unreadable case also showing a toast.
	 */
	public void exportAudio(File file, String outputPath, long val) {

		if (!file.exists()) {
			DebugLog.log();
			hideProgressBar();
			return;
		}
		if (!file.canRead()) {
			if (AppUtils.isActivityAlive(activity) && isAdded()) {
				Toast.makeText(this.activity, getString(R.string.obaudiopicker_msg_cant_read_file), Toast.LENGTH_LONG).show();
			}
			DebugLog.log();
			hideProgressBar();
			return;
		}

		// "-y" makes FFmpeg overwrite an existing output, and with no codec options the output
		// format follows the output file's extension.
		String[] config = new String[]{"-y", "-i", file.getPath(), new File(outputPath).getPath()};
		DebugLog.log();
		DebugLog.log();
		// Integer division drops the fraction: 12750 ms becomes 12 seconds, which is then passed
		// to the progress callback and the export listener.
		long sec = val / 1000;

		this.trimSeconds = sec;
		try {
			// mobile-ffmpeg keeps these callbacks in static Config state, so each export replaces
			// the ones installed by the previous export.
			Config.enableLogCallback(new FfmpegLogCallback());
			// Both counters go back to 0 so progress from an earlier export cannot carry into this
			// one.
			downloadingStatus = 0;
			lastProgress = 0;
			Config.enableStatisticsCallback(new FfmpegProgressCallback(this, sec, 2));
			DebugLog.log();

			hideProgressBar();
			// The export dialog must exist before the task starts, because updateProgress writes
			// to the progressBar and txtProgress fields it assigns.
			showExportDialog(outputPath);

			ExportListener listener = new ExportListener(this, outputPath, sec, 1);
			// Each task gets a fresh id from the shared atomic counter, and the thread pool
			// executor keeps the conversion off the main thread.
			long taskId = TaskCounter.counter.incrementAndGet();
			FfmpegTask ffmpegTask = new FfmpegTask(taskId, config, listener);
			ffmpegTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

		} catch (Throwable e) {
			DebugLog.log();
			e.printStackTrace();
			hideProgressBar();
		}
	}

	@Override
	public void onRangeChanged(long i, long length) {}

	@Override
	public void onItemChosen(int requestCode, String f, String err) {}

	/**
	 * Does nothing until showExportDialog has set both views; 0 shows an indeterminate bar, while
	 * any other value, such as 37, sets the bar to 37 and the text to "37%"; it touches views, so
	 * it must run on the main thread.
	 */
	public static void updateProgress(MusicPreviewDialog dialog, int percent) {
		DebugLog.log();
		if ((dialog.progressBar != null && dialog.txtProgress != null)) {
			dialog.progressBar.setProgress(percent);
			if (percent == 0) {
				dialog.progressBar.setIndeterminate(true);
			} else {
				dialog.progressBar.setIndeterminate(false);
			}
			dialog.txtProgress.setText(percent + "%");
		}
	}

	/**
	 * Builds the non-cancelable export dialog whose only exit is the Cancel button, handled by
	 * CancelFfmpegClickListener with the output path; the dialog goes into alertDialog, and any
	 * failure is printed and leaves no dialog.
	 */
	public void showExportDialog(String outputPath) {
		if (AppUtils.isActivityAlive(activity) && isAdded()) {
			try {
				View localView = getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
				FrameLayout mediaViewFrame = localView.findViewById(R.id.adView_F);

				TextView txtTitle = localView.findViewById(R.id.txtTitle);
				txtTitle.setText(getString(R.string.obaudiopicker_exporting_title));

				progressBar = localView.findViewById(R.id.progressBar);
				txtProgress = localView.findViewById(R.id.txtProgress);

				// The bar stays indeterminate until the first non-zero percent arrives through
				// updateProgress.
				progressBar.setIndeterminate(true);

				nativeAdLayout = localView.findViewById(R.id.layoutNativeView);

				AlertDialog.Builder adb = new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
				// A native ad is requested only for non-premium users while ads are enabled; the
				// last argument is false when AppConfig has a non-empty item list and true when
				// that list is null or empty.
				if (!AppConfig.getInstance().isPremium && AppConfig.getInstance().showAds) {
					if (nativeAdLayout != null) {
						nativeAdLayout.setVisibility(View.VISIBLE);
						if (AppConfig.getInstance().getItems() != null && AppConfig.getInstance().getItems().size() > 0) {
							AdManager2.getInstance().loadNativeAdWithParent(this.activity, mediaViewFrame, nativeAdLayout, 2, false);
						} else {
							AdManager2.getInstance().loadNativeAdWithParent(this.activity, mediaViewFrame, nativeAdLayout, 2, true);
						}
					}
				} else {
					if (nativeAdLayout != null) {
						nativeAdLayout.setVisibility(View.GONE);
					}
				}
				adb.setNegativeButton(getString(R.string.obaudiopicker_cancel), new CancelFfmpegClickListener(this, outputPath));
				adb.setCancelable(false);
				adb.setView(localView);
				alertDialog = adb.show();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks for confirmation before saving; ExportListener gets the raw length in milliseconds with
	 * code 0, so with recordTime 12750 it is built as (this, fileUriPath, 12750, 0).
	 */
	public void showSaveDialog(String fileUriPath, long fileLength) {
		if (AppUtils.isActivityAlive(this.activity) && isAdded()) {
			String title = getString(R.string.obaudiopicker_rec_save_dialog);
			String message = getString(R.string.obaudiopicker_rec_save_file);
			String buttonYesLabel = getString(R.string.obaudiopicker_save);
			String buttonNoLabel = getString(R.string.obaudiopicker_cancel);
			ConfirmDialog permissionDialog = ConfirmDialog.newInstance(title, message, buttonYesLabel, buttonNoLabel);
			permissionDialog.listener = new ExportListener(this, fileUriPath, fileLength, 0);
			ConfirmDialog.showDialog(permissionDialog, this.activity);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnAddMusic) {
			// Recording mode pauses playback, then replaces the last extension with mp3, so
			// "rec_1.amr" becomes "rec_1.mp3" and is exported next to the source.
			if (recordAddEnabled && trimEnabled) {
				if (player != null) {
					DebugLog.log();
					player.setPlayWhenReady(false);
				}
				String extension = "mp3";
				String titleText = fileUri;
				titleText = titleText.replaceFirst("[.][^.]+$", "");
				DebugLog.log();
				// An empty path after stripping skips the export.
				if (titleText != null && titleText.length() > 0) {
					String resultPath = titleText + "." + extension;
					DebugLog.log();
					exportAudio(new File(fileUri), resultPath, recordTime);
				}
			} else if (isDownload) {
				String filePath = fileUri;
				DebugLog.log();
				String path = AppUtils.getFilePathFromUri(filePath);
				boolean inStorage = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					inStorage = path != null && !path.isEmpty() && path.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
				}
				if (inStorage) {
					String[] paths = new String[]{path};
					if (AppUtils.isActivityAlive(activity) && isAdded()) {
						PermissionHelper.requestPermissions(activity, paths, new CompleteListener(this, 26, path, false));
					}
				} else {
					showFileInfoFragment(path, title, time, null, creditNote);
					if (AppUtils.isActivityAlive(activity) && isAdded()) {
						dismissAllowingStateLoss();
					}
				}
			}
		} else if (v.getId() == R.id.btnDownloadMusic) {
			DebugLog.log();
			if (downloadListener != null) {
				downloadListener.onDownloadResult(musicList);
			}

		} else if (v.getId() == R.id.back) {
			DebugLog.log();
			// In recording mode, back offers to save instead of closing, but only when there is a
			// path and a non-zero length; otherwise the click does nothing in that mode.
			if (recordAddEnabled && trimEnabled) {
				if (fileUri != null && fileUri.length() > 0 && recordTime != 0) {
					showSaveDialog(fileUri, recordTime);
				}
				DebugLog.log();
			} else if (AppUtils.isActivityAlive(activity) && isAdded()) {
				dismissAllowingStateLoss();
			}

		} else if (v.getId() == R.id.iv_btn_info) {
			// The credit popup opens only when no alertDialog is showing, which also blocks it
			// while an export dialog is open, and rows with empty values are hidden.
			try {
				if (AppUtils.isActivityAlive(this.activity) && isAdded()) {
					if (alertDialog == null || !alertDialog.isShowing()) {
						LayoutInflater inflater = LayoutInflater.from(this.activity);
						View localView = inflater.inflate(R.layout.obaudiopicker_dialog_credit_info, null);
						TextView des_musicName = localView.findViewById(R.id.tv_text_musicName);
						TextView des_artistName = localView.findViewById(R.id.tv_text_artistName);
						TextView des_instrumentsName = localView.findViewById(R.id.tv_text_instrumentName);
						TextView des_SiteName = localView.findViewById(R.id.tv_text_siteName);
						TextView des_MusicPromoted = localView.findViewById(R.id.tv_text_musicPromoted);

						RelativeLayout musicNameLayout = localView.findViewById(R.id.rel_music_name);
						RelativeLayout artistLayout = localView.findViewById(R.id.rel_artist);
						RelativeLayout instrumentsLayout = localView.findViewById(R.id.rel_instruments);
						RelativeLayout siteNameLayout = localView.findViewById(R.id.rel_site_name);
						RelativeLayout MusicPromotedLayout = localView.findViewById(R.id.rel_music_promoted);
						Button btnCopy = localView.findViewById(R.id.btn_copy);
						Button btnOk = localView.findViewById(R.id.btn_ok);
						if (creditNote != null) {
							if (title != null && !title.isEmpty()) {
								des_musicName.setText(title);
							} else {
								musicNameLayout.setVisibility(View.GONE);
							}
							if (artist != null && !artist.isEmpty()) {
								des_artistName.setText(artist);
							} else {
								artistLayout.setVisibility(View.GONE);
							}
							if (instruments != null && !instruments.isEmpty()) {
								des_instrumentsName.setText(instruments);
							} else {
								instrumentsLayout.setVisibility(View.GONE);
							}
							if (siteName != null && !siteName.isEmpty()) {
								des_SiteName.setText(siteName);
							} else {
								siteNameLayout.setVisibility(View.GONE);
							}
							if (musicPromoted != null && !musicPromoted.isEmpty()) {
								des_MusicPromoted.setText(musicPromoted);
							} else {
								MusicPromotedLayout.setVisibility(View.GONE);
							}
						}
						AlertDialog.Builder adb = new AlertDialog.Builder(this.activity);
						adb.setView(localView);
						adb.setCancelable(false);
						alertDialog = adb.create();
						alertDialog.show();
						// The window is only available once the dialog is shown, so the
						// transparent background is set after show().
						if (alertDialog.getWindow() != null) {
							alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						}
						alertDialog.setCanceledOnTouchOutside(false);
						// ButtonListener is given code 0 for the copy button and 1 for the OK
						// button.
						btnCopy.setOnClickListener(new ButtonListener(this, 0));
						btnOk.setOnClickListener(new ButtonListener(this, 1));
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing when the player was never built; otherwise it clears earlier items so only one
	 * source is queued, then prepares it without setting playWhenReady, so playback waits for the
	 * controls.
	 */
	public void loadMedia(Uri uri) {
		if (player != null) {
			DebugLog.log();
			MediaItem mediaItem = null;
			long milliSecond = AppUtils.parseTimeMs(time);

			player.clearMediaItems();

			// Set media item based on download status and duration
			if (isDownload) {
				// Full audio for downloaded files
				mediaItem = new MediaItem.Builder().setUri(uri).build();
				player.setMediaItem(mediaItem);
			} else if (milliSecond > 15000) {
				// Clip audio for files longer than 15 seconds
				DebugLog.log();
				mediaItem = new MediaItem.Builder()
						.setUri(uri)
						.setClipStartPositionMs(0)
						.setClipEndPositionMs(15000)
						.build();
				player.setMediaItem(mediaItem);
			} else {
				// Full audio for files 15 seconds or shorter
				DebugLog.log();
				mediaItem = new MediaItem.Builder().setUri(uri).build();
				player.setMediaItem(mediaItem);
			}

			// Prepare playback
			player.prepare();
		}
	}

	/**
	 * Opens the trim dialog with the same bundle keys onCreateDialog reads, adding the
	 * multi-picker URI only when one is given; if the activity is finishing the dialog is not
	 * shown, and any exception is only logged.
	 */
	public void showFileInfoFragment(String path, String title, String time, Uri frameUri1, CreditNote creditNoteList) {

		AudioTrimDialog crimDialog = new AudioTrimDialog();
		FragmentActivity activity = getActivity();
		try {
			if (AppUtils.isActivityAlive(activity) && activity.getSupportFragmentManager() != null && !activity.isFinishing()) {
				Bundle bundle = new Bundle();
				DebugLog.log();
				bundle.putString("FILE_URI", path);
				bundle.putString("FILE_TITLE", title);
				if (frameUri1 != null) {
					bundle.putString("FILE_MULTIPICKER_URI", frameUri1.toString());
				}
				bundle.putString("FILE_TIME", time);
				bundle.putSerializable("JSON_MUSIC_CREDIT_INFO_LIST", creditNoteList);
				crimDialog.setArguments(bundle);
				crimDialog.show(activity.getSupportFragmentManager(), crimDialog.getTag());
			} else {
				DebugLog.log();
			}
		} catch (Exception e) {
			DebugLog.log();
		}
	}
	// region unused override

	@Override
	public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
		// Like every override from here to the end of the class, this only forwards to the
		// Player.Listener default, so these player events cause no action in this dialog.
		Player.Listener.super.onAudioAttributesChanged(audioAttributes);
	}

	@Override
	public void onAudioSessionIdChanged(int audioSessionId) {
		Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
	}

	@Override
	public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
		Player.Listener.super.onAvailableCommandsChanged(availableCommands);
	}

	@Override
	public void onCues(@NonNull CueGroup cueGroup) {
		Player.Listener.super.onCues(cueGroup);
	}

	@Override
	public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
		Player.Listener.super.onDeviceInfoChanged(deviceInfo);
	}

	@Override
	public void onDeviceVolumeChanged(int volume, boolean muted) {
		Player.Listener.super.onDeviceVolumeChanged(volume, muted);
	}

	@Override
	public void onEvents(@NonNull Player player1, @NonNull Player.Events events) {
		Player.Listener.super.onEvents(player1, events);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		Player.Listener.super.onIsLoadingChanged(isLoading);
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		Player.Listener.super.onIsPlayingChanged(isPlaying);
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		// Older single-flag loading callback; it forwards like onIsLoadingChanged above.
		Player.Listener.super.onLoadingChanged(isLoading);
	}

	@Override
	public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
		Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
	}

	@Override
	public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
		Player.Listener.super.onMediaItemTransition(mediaItem, reason);
	}

	@Override
	public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
		Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
	}

	@Override
	public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
		Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
	}

	@Override
	public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
		Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
	}

	@Override
	public void onPlaybackStateChanged(int playbackState) {
		Player.Listener.super.onPlaybackStateChanged(playbackState);
	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
		Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
	}

	@Override
	public void onPlayerErrorChanged(@Nullable PlaybackException error) {
		Player.Listener.super.onPlayerErrorChanged(error);
	}

	@Override
	public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
		Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
	}

	@Override
	public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
		Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
	}

	@Override
	public void onPositionDiscontinuity(int reason) {
		// The one-argument overload receives only the reason and forwards like the three-argument
		// form above.
		Player.Listener.super.onPositionDiscontinuity(reason);
	}

	@Override
	public void onRenderedFirstFrame() {
		Player.Listener.super.onRenderedFirstFrame();
	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {
		Player.Listener.super.onRepeatModeChanged(repeatMode);
	}

	@Override
	public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
		Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
	}

	@Override
	public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
		Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
	}


	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
		Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
	}

	@Override
	public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
		Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {
		Player.Listener.super.onSurfaceSizeChanged(width, height);
	}

	@Override
	public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
		Player.Listener.super.onTimelineChanged(timeline, reason);
	}

	@Override
	public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
		Player.Listener.super.onTrackSelectionParametersChanged(parameters);
	}

	@Override
	public void onTracksChanged(@NonNull Tracks tracks) {
		Player.Listener.super.onTracksChanged(tracks);
	}

	@Override
	public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
		Player.Listener.super.onVideoSizeChanged(videoSize);
	}

	@Override
	public void onVolumeChanged(float volume) {
		Player.Listener.super.onVolumeChanged(volume);
	}

	@Override
	public void onCues(List<Cue> cues) {
		// The list-based cue overload forwards like the CueGroup form; this dialog renders no cues
		// of its own.
		Player.Listener.super.onCues(cues);
	}
	// endregion
}
