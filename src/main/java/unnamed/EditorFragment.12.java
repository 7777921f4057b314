package unnamed;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;

/**
 * Editor screen that hosts three sticker layers, a video preview and the editing toolbars, and
 * frees its bitmaps, views and loader tasks as the lifecycle ends.
 */
public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {

    public ImageView backgroundImageView;
    public ImageView frameImage;
    public ImageView toolbarIcon;
    public ImageView previewImage;
    public HapticImageView btnHelpH;
    public HapticTextView saveButton;
    public StickerView imageStickerView, textStickerView, stickerView;
    public MyCardViewNew cardView;
    public CardView cardView2;
    public final DelayedRunnable afterAction;
    public ContentSource adapterA, adConfig;
    public DataHolder dataHolder;
    public LayerStore assetHelper;
    public Sticker selectedSticker = null;
    public ColorPalette backgroundConfig = new ColorPalette();
    public ArrayList layerList = new ArrayList();
    public LayerPosition historyStack = new LayerPosition();
    public Bitmap bitmapMain = null;
    public Bitmap bitmapBackground = null;
    public Bitmap backgroundBitmap = null;
    public Bitmap bitmapBottom = null;
    public Bitmap bitmapMask = null;
    public Bitmap bitmapPreview = null;
    public Bitmap bitmapExport = null;
    public Bitmap bitmapCache1 = null;
    public Bitmap bitmapCache2 = null;
    public Bitmap backgroundBitmap2 = null;
    public Bitmap bitmapCache4 = null;
    public Bitmap bitmapCache5 = null;
    public View rootView;
    public EditorState stickerAdapter;
    public TemplateJson canvasView, template;
    public AsyncLoader firstLoadTask, loadTask;
    public ArrayList layerItems = new ArrayList();
    public FrameLayout bottomPanel;
    public ArrayList templates = new ArrayList();
    public ArrayList redoList = new ArrayList();
    public LinearLayout container, layoutPanelR;
    public HapticLinearLayout addTextButton, backgroundTab, addImageButton, addVideoButton, cameraButton,
            layoutToolT, backgroundButton, bottomLayout, containerLayout, alignTab, exportTab, layoutToolR;
    public String videoPath = "";
    public String extraPath = "";
    public HapticImageView undoButton, redoButton, lockButton, layerButton, btnOptionO, audioButton,
            addStickerButton, videoShowButton, addImageButton2, addTextButton2;
    public String appName;
    public String outputName;
    public boolean playWhenReady;
    public boolean isFirstLoad;
    public boolean autoPlayDisabled;
    public boolean isCropping;
    public boolean isMoveDialogShown;
    public boolean skipNextResume;
    public TextView labelText, endTimeText, currentTimeText;
    public SeekBar playTimeSeekBar;
    public RelativeLayout controlLayout;
    public FontTouchHelper itemTouchHelper;
    public RecyclerView layerList2;
    public StyledPlayerView playerView;
    public ProgressBar progressBar;
    public int defaultCanvasSize;
    public ExoPlayer player;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_editor_new, container, false);

        cardView = rootView.findViewById(R.id.layoutFHostFront);
        this.layoutPanelR = rootView.findViewById(R.id.layWaterMark);
        this.previewImage = rootView.findViewById(R.id.btnWaterMarkClose);
        labelText = rootView.findViewById(R.id.txtmadewidth);
        stickerView = rootView.findViewById(R.id.logoContainer);
        imageStickerView = rootView.findViewById(R.id.stickerContainer);
        textStickerView = rootView.findViewById(R.id.textContainer);
        backgroundImageView = rootView.findViewById(R.id.bgImageView);
        this.frameImage = rootView.findViewById(R.id.frameImageView);
        this.saveButton = rootView.findViewById(R.id.btnSave);
        this.lockButton = rootView.findViewById(R.id.btnLock);
        this.layerButton = rootView.findViewById(R.id.btnLayer);
        this.undoButton = rootView.findViewById(R.id.btnUndo);
        this.redoButton = rootView.findViewById(R.id.btnRedo);
        this.addImageButton2 = rootView.findViewById(R.id.btnShowSample);
        this.audioButton = rootView.findViewById(R.id.btnAudio);
        this.addStickerButton = rootView.findViewById(R.id.btnCopy);
        this.videoShowButton = rootView.findViewById(R.id.btnvideoshow);
        this.addTextButton2 = rootView.findViewById(R.id.btnClose);
        this.toolbarIcon = rootView.findViewById(R.id.imgSample);
        bottomPanel = rootView.findViewById(R.id.layoutTextFragment);
        bottomPanel.setVisibility(View.GONE);
        this.addTextButton = rootView.findViewById(R.id.btnAddText);
        this.addImageButton = rootView.findViewById(R.id.btnAddImage);
        this.backgroundTab = rootView.findViewById(R.id.btnText);
        this.addVideoButton = rootView.findViewById(R.id.btnAddVideo);
        this.layoutToolT = rootView.findViewById(R.id.btnSticker);
        this.bottomLayout = rootView.findViewById(R.id.btnGraphics);
        this.containerLayout = rootView.findViewById(R.id.btnShapes);
        this.alignTab = rootView.findViewById(R.id.btnTextArt);
        this.exportTab = rootView.findViewById(R.id.btnMyArt);
        this.backgroundButton = rootView.findViewById(R.id.btnBackground);
        this.cameraButton = rootView.findViewById(R.id.btnCamera);
        this.layoutToolR = rootView.findViewById(R.id.btnMusic);
        layerList2 = rootView.findViewById(R.id.layerListView);
        this.btnHelpH = rootView.findViewById(R.id.btnCloseLayer);
        this.container = rootView.findViewById(R.id.layLayers);
        endTimeText = rootView.findViewById(R.id.tvEndTime);
        currentTimeText = rootView.findViewById(R.id.tvTime);
        playTimeSeekBar = rootView.findViewById(R.id.sbPlayTime);
        controlLayout = rootView.findViewById(R.id.layPreviewProg);
        btnOptionO = rootView.findViewById(R.id.video_play_pause);

        // The seek bar is non-clickable, so tapping it does not jump the playback position.
        playTimeSeekBar.setClickable(false);
        playerView = rootView.findViewById(R.id.videoPlayerView);

        progressBar = rootView.findViewById(R.id.videoProgressBar);

        // Playback starts only when the player view exists. videoPath starts out as an empty
        // string, not null, so the call still runs before any video is chosen.
        if (playerView != null) {
            if (videoPath != null) {
                PlayerManager.getInstance().play(playerView, false, 3,
                        videoPath, null, 2, true);
            }
        }
        // Sticker type numbers: the image container uses 2, the text container uses 1, and the
        // logo container uses 3. Any code that handles stickers by type has to follow this same
        // mapping.
        imageStickerView.setStickerType(2);
        textStickerView.setStickerType(1);
        stickerView.setStickerType(3);


        return rootView;
    }

    /**
     * The player state is read and stopped before releasePlayer(). The playWhenReady value is
     * saved while the player still exists.
     */
    @Override
    public final void onDestroy() {
        AdManager.getInstance().removeCallbacks();
        hideDefaultProgressBar();

        if (this.player != null) {
            // The play/pause intent is stored before stop(true) resets the player.
            this.playWhenReady = this.player.getPlayWhenReady();
            this.player.stop(true);
        }
        // The base class's onDestroy runs before releaseResources(). releaseResources() also runs
        // again from onDetach, so it must tolerate being called twice.
        releasePlayer();
        super.onDestroy();

        releaseResources();
    }
    @Override
    public final void onDestroyView() {

        pausePlayback();
        // The layer list adapter is detached only when a sticker adapter exists. Otherwise the
        // later block in this method detaches it, so either way the RecyclerView ends up with no
        // adapter.
        if (this.stickerAdapter != null && this.layerList2 != null) {
            this.layerList2.setAdapter(null);
            this.layerList2 = null;
        }
        // Both loaders are cancelled with interrupt set, so a load still running cannot deliver
        // its result into the views that are cleared just below.
        AsyncTask firstLoadTask = this.firstLoadTask;
        if (firstLoadTask != null) {
            firstLoadTask.cancel(true);
        }
        AsyncTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        this.canvasView = null;
        this.addTextButton2 = null;
        this.addStickerButton = null;
        this.addImageButton2 = null;
        this.lockButton = null;
        this.layerButton = null;
        this.undoButton = null;
        this.redoButton = null;
        this.previewImage = null;
        this.saveButton = null;
        this.backgroundImageView = null;
        this.frameImage = null;
        this.toolbarIcon = null;
        this.btnHelpH = null;
        this.imageStickerView = null;
        this.textStickerView = null;
        this.stickerView = null;
        this.cardView = null;
        this.container = null;
        this.layoutPanelR = null;
        this.addTextButton = null;
        this.backgroundTab = null;
        this.addImageButton = null;
        this.cameraButton = null;
        this.layoutToolT = null;
        this.backgroundButton = null;
        this.bottomLayout = null;
        this.containerLayout = null;
        this.alignTab = null;
        this.exportTab = null;
        this.adapterA = null;
        this.adConfig = null;
        this.dataHolder = null;
        this.assetHelper = null;
        this.selectedSticker = null;
        this.templates = null;
        this.redoList = null;
        this.template = null;
        this.backgroundConfig = null;
        this.layerList = null;
        this.itemTouchHelper = null;
        this.historyStack = null;
        this.layerItems = null;
        // Each bitmap is recycled and then its field is nulled, so no later code can draw from a
        // recycled bitmap. Any view still showing one of these must be cleared before a redraw, or
        // drawing fails.
        Bitmap bitmap = this.bitmapMain;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmapMain = null;
        }
        Bitmap bitmap2 = this.bitmapBackground;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.bitmapBackground = null;
        }
        Bitmap bitmap3 = this.backgroundBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
            this.backgroundBitmap = null;
        }
        Bitmap bitmap4 = this.bitmapBottom;
        if (bitmap4 != null) {
            bitmap4.recycle();
            this.bitmapBottom = null;
        }
        Bitmap bitmap5 = this.bitmapMask;
        if (bitmap5 != null) {
            bitmap5.recycle();
            this.bitmapMask = null;
        }
        Bitmap bitmap6 = this.bitmapPreview;
        if (bitmap6 != null) {
            bitmap6.recycle();
            this.bitmapPreview = null;
        }
        Bitmap bitmap7 = this.bitmapExport;
        if (bitmap7 != null) {
            bitmap7.recycle();
            this.bitmapExport = null;
        }
        Bitmap bitmap8 = this.bitmapCache1;
        if (bitmap8 != null) {
            bitmap8.recycle();
            this.bitmapCache1 = null;
        }
        Bitmap bitmap9 = this.bitmapCache2;
        if (bitmap9 != null) {
            bitmap9.recycle();
            this.bitmapCache2 = null;
        }
        Bitmap bitmap10 = this.backgroundBitmap2;
        if (bitmap10 != null) {
            bitmap10.recycle();
            this.backgroundBitmap2 = null;
        }
        Bitmap bitmap11 = this.bitmapCache4;
        if (bitmap11 != null) {
            bitmap11.recycle();
            this.bitmapCache4 = null;
        }
        Bitmap bitmap12 = this.bitmapCache5;
        if (bitmap12 != null) {
            bitmap12.recycle();
            this.bitmapCache5 = null;
        }
        // The view and bitmap fields above are cleared before the base class tears down its view.
        // The listener and container cleanup below runs after it.
        super.onDestroyView();
        // Several of these fields were already set to null earlier in this method, so these null
        // checks skip them, and their click listeners are not removed here.
        View view = this.addTextButton2;
        if (view != null) {
            view.setOnClickListener(null);
            this.addTextButton2 = null;
        }
        View view2 = this.addStickerButton;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.addStickerButton = null;
        }
        View view3 = this.audioButton;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.audioButton = null;
        }
        View view4 = this.addImageButton2;
        if (view4 != null) {
            view4.setOnClickListener(null);
            this.addImageButton2 = null;
        }
        View view5 = this.lockButton;
        if (view5 != null) {
            view5.setOnClickListener(null);
            this.lockButton = null;
        }
        View view6 = this.layerButton;
        if (view6 != null) {
            view6.setOnClickListener(null);
            this.layerButton = null;
        }

        View view7 = this.undoButton;
        if (view7 != null) {
            view7.setOnClickListener(null);
            this.undoButton = null;
        }

        View view8 = this.redoButton;
        if (view8 != null) {
            view8.setOnClickListener(null);
            this.redoButton = null;
        }

        View view9 = this.previewImage;
        if (view9 != null) {
            view9.setOnClickListener(null);
            this.previewImage = null;
        }

        View view10 = this.saveButton;
        if (view10 != null) {
            view10.setOnClickListener(null);
            this.saveButton = null;
        }

        View view11 = this.backgroundImageView;
        if (view11 != null) {
            view11.setOnClickListener(null);
            this.backgroundImageView = null;
        }

        View view12 = this.frameImage;
        if (view12 != null) {
            view12.setOnClickListener(null);
            this.frameImage = null;
        }

        View view13 = this.toolbarIcon;
        if (view13 != null) {
            view13.setOnClickListener(null);
            this.toolbarIcon = null;
        }

        View view14 = this.btnHelpH;
        if (view14 != null) {
            view14.setOnClickListener(null);
            this.btnHelpH = null;
        }

        // The three sticker views are released before their fields are cleared, so release() is
        // called once per sticker view, and only while it is still reachable.
        StickerView stickerView = this.imageStickerView;
        if (stickerView != null) {
            stickerView.release();
            this.imageStickerView = null;
        }

        StickerView stickerView2 = this.textStickerView;
        if (stickerView2 != null) {
            stickerView2.release();
            this.textStickerView = null;
        }

        StickerView stickerView3 = this.stickerView;
        if (stickerView3 != null) {
            stickerView3.release();
            this.stickerView = null;
        }

        // Removing the children breaks the links from the host views to child views. After that,
        // nothing held by the fragment keeps the detached view tree alive.
        ViewGroup viewGroup = this.cardView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.cardView = null;
        }

        ViewGroup viewGroup2 = this.bottomPanel;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            this.bottomPanel = null;
        }

        // This is reached only when the earlier block at the top of this method did not already
        // detach the adapter and clear this field.
        RecyclerView recyclerView = this.layerList2;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.layerList2 = null;
        }

        ViewGroup viewGroup3 = this.container;
        if (viewGroup3 != null) {
            viewGroup3.removeAllViews();
            this.container = null;
        }

        ViewGroup viewGroup4 = this.layoutPanelR;
        if (viewGroup4 != null) {
            viewGroup4.removeAllViews();
            this.layoutPanelR = null;
        }

        ViewGroup viewGroup5 = this.addTextButton;
        if (viewGroup5 != null) {
            viewGroup5.removeAllViews();
            this.addTextButton = null;
        }

        ViewGroup viewGroup6 = this.backgroundTab;
        if (viewGroup6 != null) {
            viewGroup6.removeAllViews();
            this.backgroundTab = null;
        }

        ViewGroup viewGroup7 = this.addImageButton;
        if (viewGroup7 != null) {
            viewGroup7.removeAllViews();
            this.addImageButton = null;
        }

        ViewGroup viewGroup8 = this.addVideoButton;
        if (viewGroup8 != null) {
            viewGroup8.removeAllViews();
            this.addVideoButton = null;
        }

        ViewGroup viewGroup9 = this.layoutToolR;
        if (viewGroup9 != null) {
            viewGroup9.removeAllViews();
            this.layoutToolR = null;
        }

        ViewGroup viewGroup10 = this.cameraButton;
        if (viewGroup10 != null) {
            viewGroup10.removeAllViews();
            this.cameraButton = null;
        }

        ViewGroup viewGroup11 = this.layoutToolT;
        if (viewGroup11 != null) {
            viewGroup11.removeAllViews();
            this.layoutToolT = null;
        }

        ViewGroup viewGroup12 = this.backgroundButton;
        if (viewGroup12 != null) {
            viewGroup12.removeAllViews();
            this.backgroundButton = null;
        }

        ViewGroup viewGroup13 = this.bottomLayout;
        if (viewGroup13 != null) {
            viewGroup13.removeAllViews();
            this.bottomLayout = null;
        }

        ViewGroup viewGroup14 = this.containerLayout;
        if (viewGroup14 != null) {
            viewGroup14.removeAllViews();
            this.containerLayout = null;
        }

        ViewGroup viewGroup15 = this.alignTab;
        if (viewGroup15 != null) {
            viewGroup15.removeAllViews();
            this.alignTab = null;
        }

        ViewGroup viewGroup16 = this.exportTab;
        if (viewGroup16 != null) {
            viewGroup16.removeAllViews();
            this.exportTab = null;
        }
    }

    /**
     * releaseResources() is called here as well as in onDestroy, so cleanup still happens if only
     * one of the two callbacks runs.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onPause() {
        // The flag is cleared before pausing. onResume sets it back to true only at the end, after
        // the resume work has finished.
        this.isCropping = false;

        // Both the local playback and the shared PlayerManager are paused, because preview
        // playback goes through the shared manager.
        pausePlayback();
        if (PlayerManager.getInstance() != null) {
            PlayerManager.getInstance().pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // When skipNextResume is set, the player is not restarted for one resume. The flag is then
        // reset, so only that single resume is skipped.
        if (!skipNextResume) {
            if (playerView != null) {
                if (videoPath != null) {
                    // When auto-play is disabled, the video is prepared but not started. When it
                    // plays, the button shows the pause icon so it matches the running player.
                    if (autoPlayDisabled) {
                        PlayerManager.getInstance().play(playerView, false, 3,
                                videoPath, null, 2, false);
                    } else {
                        PlayerManager.getInstance().play(playerView, false, 3,
                                videoPath, null, 2, true);
                        btnOptionO.setImageResource(R.drawable.ic_video_pause);
                    }
                }
            }

            // The fragment listens for frame metadata again on each resume, so the time display
            // follows the player that PlayerManager currently holds.
            if (PlayerManager.getInstance().exoPlayer != null) {
                PlayerManager.getInstance().exoPlayer.setVideoFrameMetadataListener(this);
            }
        }
        skipNextResume = false;
        progressBar.setVisibility(View.GONE);

        // Audio starts only after the first load, and only when auto-play is allowed.
        if (!isFirstLoad && !autoPlayDisabled) {
            playAudio();
        }

        // Premium users never see the ad card, even if it was shown before this resume.
        if (PremiumManager.getInstance().isPremium() && this.cardView2 != null) {
            this.cardView2.setVisibility(View.GONE);
        }

        // Any pending runnable is cancelled before afterAction runs, so the two do not both act on
        // this resume.
        cancelPendingRunnable();

        if (afterAction != null) {
            afterAction.run();
        }

        // The promo fragment is resumed by hand only when the canvas size matches
        // ApiEndpoints.MIN_VERSION and the activity is still alive. Both checks are needed because
        // getActivity() is dereferenced here.
        if (defaultCanvasSize == ApiEndpoints.MIN_VERSION && ShareUtils.isContextAlive(getActivity()) && isAdded()) {
            Fragment findFragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());

            // The instanceof check also rules out null, so the null test before it is redundant
            // but harmless.
            if (findFragmentByTag != null && (findFragmentByTag instanceof PromoFragment)) {
                findFragmentByTag.onResume();
            }
        }

        // The flag is set only after all resume work above, so callers that check it see a fully
        // resumed editor.
        this.isCropping = true;

        toggleHardwareLayers(true);
        updateBannerVisibility(false, isMoveDialogShown);
        // The delayed task runs 250 ms after resume, once layout has had time to settle.
        new Handler().postDelayed(new DelayedRunnable(this, 1), 250);
        super.onResume();
    }

    /**
     * The player calls this on its playback thread, not the UI thread. Only presentationTimeUs is
     * handed over to the UI thread, through FrameRenderTask.
     */
    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        // Frames that arrive after the fragment has detached or the activity has died are dropped,
        // so no UI update is posted to a dead screen.
        if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            this.activity.runOnUiThread(new FrameRenderTask(this, presentationTimeUs));
        }
    }

}
