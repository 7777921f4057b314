package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.database.providers.BusinessCardContentProvider;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticLinearLayout;
import com.example.hapticfeedback.HapticTextView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.ui.BusinessCardApplication;
import com.ui.view.sticker.StickerView;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Editor screen for one design. It dispatches toolbar clicks, keeps undo and redo stacks of
 * TemplateJson snapshots, and loads the design either from the content provider or from the
 * fragment arguments.
 */
public class EditorFragment extends BaseFragment4 implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener,
        OnStickerChangeListener, LayerChangeListener, ViewClickCallback, VideoFrameMetadataListener, AdCallbacks {
    public static float canvasScale;
    public TemplateJson canvasView;
    public LinearLayout container;
    public RelativeLayout controlLayout;
    public HapticImageView addStickerButton, lockButton, addImageButton2;
    public ImageLoader2 imageLoader;
    public DataManager dataHolder;
    public HapticLinearLayout addTextButton, addImageButton, cameraButton, backgroundButton, exportTab, alignTab;
    public boolean hasChanges, edited;
    public HapticLinearLayout containerLayout;
    public TemplateJson template;
    public ImageView previewImage;
    public HapticImageView videoShowButton;
    public boolean layerPanelOpen = false;
    public String backgroundPath = "";
    public int stickerCounter;
    public boolean isFirstLoad;
    public LayerStore assetHelper;
    public String fileExtension;
    public int defaultCanvasSize;
    public ImageView toolbarIcon;
    public boolean createOwnSelected;
    public StickerView stickerView, textStickerView, imageStickerView;
    public String cropPath;
    public String videoPath2;
    public DelayedRunnable exportRunnable = null;

    public final String cacheDirPath;
    public ActivityHelper activeSticker;
    public int reEditId, pendingAction, graphicsMode, graphicsSubType;
    public int addImageMode;
    public HapticTextView saveButton;

    public long audioDurationMs;
    public String audioFileName = "", audioListPath = "", cachedJson;
    public boolean audioEnabled;
    public boolean editorReady;
    public float designWidth, designHeight;
    public Sticker selectedSticker = null;
    public AlertDialog loadingDialog;
    public final ArrayList recentItems = new ArrayList<>();
    public ArrayList templates = new ArrayList<>();
    public ArrayList redoList = new ArrayList<>();
    public boolean isFromMyDesign;
    public boolean isVideoBackground;
    public boolean copyPending;
    public long lastAddImageTime;
    public int rewardAction;
    public AdConfig adConfig;
    public Handler mainHandler;
    public String appName;
    public Activity activity;

    @Override
    public final void onClick(View view) {
        int selectedLogo = view.getId();
        String fragmentEvent = "";
        if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnClose) {
            onBackPressedAction();
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnSave) {
            // pendingAction 1 marks the save flow for whatever runs after the permission request.
            pendingAction = 1;
            // Save stays disabled until the runnable posted for one second later runs, which
            // blocks double taps during that second.
            this.saveButton.setEnabled(false);
            new Handler().postDelayed(new DelayedRunnable(this, 4), 1000L);
            // On the first load or for premium users the save goes ahead directly. On API 33 and
            // later no storage permission is requested first. Otherwise the user is asked about
            // removing the watermark.
            if (isFirstLoad || PremiumManager.getInstance().isPremium()) {
                if (Build.VERSION.SDK_INT >= 33) {
                    handleAddAction();
                } else {
                    requestStoragePermissions();
                }

            } else {
                String appConstant = ApiEndpoints.GUEST_LOGIN_URL;
                if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(fragmentEvent, "Would you like to remove watermark?", "Yes", "No");
                    confirmDialog.listener = new EditorCallbacks(this, 0);
                    Dialog dialog = confirmDialog.createDialog(this.activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnText) {
            switchToPage(3, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnShapes) {
            graphicsMode = 2;
            graphicsSubType = 2;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCamera) {
            switchToPage(2, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnBackground) {
            switchToPage(5, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAudio) {
            setAudioEnabled(!audioEnabled);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddText) {
            showUpdateTextDialog(fragmentEvent, false);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddImage) {
            // pendingAction 2 together with addImageMode 1 tells the permission result to open the
            // image picker.
            pendingAction = 2;
            // Ignore repeated taps within the click interval
            if (SystemClock.elapsedRealtime() - lastAddImageTime > ApiEndpoints.CLICK_INTERVAL.intValue()) {
                // The timestamp is only updated when a tap is accepted, so the debounce window
                // counts from the last tap that went through.
                lastAddImageTime = SystemClock.elapsedRealtime();
                addImageMode = 1;
                requestStoragePermissions();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnAddVideo) {
            switchToPage(9, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnMusic) {
            try {
                ArrayList brushItems = new ArrayList<>();
                brushItems.add("Music Library");
                brushItems.add("None (Mute)");
                ChoiceDialogBuilder dialog = ChoiceDialogBuilder.newInstance(brushItems, "Add Music", false);
                dialog.listener = new EditorListCallbacks(this, 0);
                if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
                    Dialog dialog1 = dialog.createDialog(baseActivity);
                    if (dialog1 != null) {
                        dialog1.show();
                    }
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.video_play_pause) {
            if (PlayerManager.getInstance().isPlaying()) {
                pausePlayback();
            } else {
                togglePlayback();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnUndo) {
            if (addStickerButton != null) {
                copyPending = false;
                addStickerButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_copy);
            }
            hideBottomPanel();
            // All three deselect calls are guarded by the imageStickerView null check, not by the
            // view they act on. A null stickerView or textStickerView with a non-null
            // imageStickerView throws here, before the try block starts.
            if (imageStickerView != null) {
                imageStickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                stickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                textStickerView.deselectAll(true);
            }
            // Undo needs at least two snapshots, so the design as first loaded is never popped.
            // The last snapshot is applied, then moved onto redoList and removed from templates.
            // With three snapshots, one undo applies the third and leaves two.
            try {
                ArrayList arrayList = this.templates;
                if (arrayList != null && arrayList.size() > 1) {
                    this.edited = false;
                    ArrayList<TemplateJson> arrayList2 = this.templates;
                    applyTemplate2((TemplateJson) arrayList2.get(arrayList2.size() - 1));
                    ArrayList<TemplateJson> arrayList3 = this.redoList;
                    ArrayList<TemplateJson> arrayList4 = this.templates;
                    arrayList3.add((TemplateJson) arrayList4.get(arrayList4.size() - 1));
                    ArrayList<TemplateJson> arrayList5 = this.templates;
                    // remove(Object) drops the first element equal to the last one. If the same
                    // TemplateJson object appears twice, an earlier copy is removed instead of the
                    // top one.
                    arrayList5.remove(arrayList5.get(arrayList5.size() - 1));
                    updateUndoRedoButtons();
                    this.templates.size();
                }
            } catch (Throwable th3) {
                th3.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnRedo) {
            if (addStickerButton != null) {
                copyPending = false;
                addStickerButton.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ic_editor_copy);
            }
            hideBottomPanel();
            // The same guard applies as in undo: each deselect depends only on imageStickerView
            // being non-null.
            if (imageStickerView != null) {
                imageStickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                stickerView.deselectAll(true);
            }
            if (imageStickerView != null) {
                textStickerView.deselectAll(true);
            }
            // Redo mirrors undo. The top of redoList is applied, pushed back onto templates and
            // then removed from redoList, so an undo followed by a redo leaves both stacks as they
            // were.
            try {
                ArrayList arrayList6 = this.redoList;
                if (arrayList6 != null && arrayList6.size() > 0) {
                    this.edited = false;
                    ArrayList<TemplateJson> arrayList7 = this.redoList;
                    applyTemplate((TemplateJson) arrayList7.get(arrayList7.size() - 1));
                    ArrayList<TemplateJson> arrayList8 = this.templates;
                    ArrayList<TemplateJson> arrayList9 = this.redoList;
                    arrayList8.add((TemplateJson) arrayList9.get(arrayList9.size() - 1));
                    ArrayList<TemplateJson> arrayList10 = this.redoList;
                    arrayList10.remove(arrayList10.get(arrayList10.size() - 1));
                    updateUndoRedoButtons();
                    this.redoList.size();
                }
            } catch (Throwable th4) {
                th4.printStackTrace();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnSticker) {
            graphicsMode = 2;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnTextArt) {
            graphicsMode = 2;
            graphicsSubType = 3;
            switchToPage(4, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCopy) {
            // Copy only runs after the copy button has armed copyPending, and only when the
            // selected sticker is visible. Text, ordinary and image layers are tried in that
            // order, and at most one copy is made per click.
            if (copyPending) {
                // Each copy is shifted by ten canvas units scaled to the screen. At canvasScale
                // 1.5 it lands 15 px right of and 15 px below the source.
                float cx = canvasScale * 10f;
                if (selectedSticker != null) {
                    if (selectedSticker.visible) {
                        edited = true;
                        if ((textStickerView != null && textStickerView.getCurrentSticker() != null) && textStickerView.getCurrentSticker() instanceof TextSticker) {
                            stickerCounter++;
                            TextJson textJson = ((TextSticker) textStickerView.getCurrentSticker()).getTextJson();
                            TextSticker textSticker = createStickerText(textJson);
                            // The copy reuses the source's saved matrix plus the offset, so scale
                            // and rotation carry over unchanged.
                            Matrix matrix = new Matrix();
                            matrix.setValues(textJson.getValues());
                            matrix.postTranslate(cx, cx);
                            textSticker.setMatrix(matrix);
                            // Register the copy with the text layer and make it the handled sticker
                            StickerView textView = textStickerView;
                            textView.handlingSticker = textSticker;
                            textSticker.id = stickerCounter;
                            textSticker.layerType = textView.layerType;
                            textView.setStickerColor(textSticker.color, textSticker);
                            textView.stickerList.add(textSticker);
                            StickerOperationListener operationListener = textView.stickerOperationListener;
                            if (operationListener != null) {
                                operationListener.onStickerAdded(textSticker);
                            }
                            textView.invalidate();
                        } else if ((stickerView != null && stickerView.getCurrentSticker() != null)) {
                            StickerView stickerView1 = stickerView;
                            Sticker cs = stickerView1.getCurrentSticker();
                            StickerJson sj = new StickerJson();
                            sj.setId(cs.id);
                            // Positions and sizes are divided by the view scale to get design
                            // units. addSticker then receives them with the canvas scale.
                            sj.setXPos(cs.getPosition()[0] / stickerView1.getScaleX());
                            sj.setYPos(cs.getPosition()[1] / stickerView1.getScaleY());
                            sj.setWidth(cs.getWidth() / stickerView1.getScaleX());
                            sj.setHeight(cs.getHeight() / stickerView1.getScaleY());
                            // A drawable without a constant state cannot be cloned. Its null makes
                            // the copy return early at the check below, with nothing added.
                            sj.setDrawable(cs.getDrawable().getConstantState() != null ? cs.getDrawable().getConstantState().newDrawable().mutate() : null);
                            sj.setStickerVisible(cs.visible);
                            sj.setStickerLock(cs.locked);
                            sj.setStickerImage(cs.stickerImage);
                            int k = cs.color;
                            // -9714276 marks a sticker without a custom color
                            sj.setColor(k != -9714276 ? ShareUtils.toHexColor(k) : fragmentEvent);
                            sj.setStickerColorChange(cs.colorChange);
                            StickerDrawable stickerDrawable1 = cs instanceof StickerDrawable ? (StickerDrawable) cs : null;
                            // Opacity defaults to 100 when the sticker is not a StickerDrawable.
                            sj.setOpacity((int) (stickerDrawable1 != null ? stickerDrawable1.opacity : 100.0f));
                            double l = cs.getMatrixAngle(cs.matrix);
                            // A NaN angle from a degenerate matrix is stored as 0 so the copy is
                            // not placed with an undefined rotation.
                            sj.setAngle(!Double.isNaN(l) ? l : 0.0f);
                            sj.setReEdited(Boolean.TRUE);
                            float[] c2 = new float[9];
                            ((StickerDrawable) cs).matrix.getValues(c2);
                            String k2 = sj.toString();

                            try {
                                if (sj.getDrawable() == null) {
                                    return;

                                } else {
                                    StickerDrawable stickerDrawable = new StickerDrawable(sj.getDrawable(), sj.getWidth().floatValue(), sj.getHeight().floatValue());
                                    stickerCounter++;
                                    stickerDrawable.stickerImage = sj.getStickerImage();
                                    stickerDrawable.setOpacity(sj.getOpacity());
                                    stickerDrawable.colorChange = sj.getStickerColorChange();
                                    stickerDrawable.visible = sj.getStickerVisible();
                                    stickerDrawable.locked = sj.getStickerLock();
                                    stickerView.addSticker(stickerDrawable, stickerCounter, sj.getXPos() + cx, sj.getYPos() + cx, canvasView.getWidth(),
                                            canvasView.getHeight(), canvasScale, sj.getAngle(), false);
                                    if (sj.getColor() != null && !sj.getColor().isEmpty()) {
                                        stickerView.setStickerColor(Color.parseColor(sj.getColor()), stickerDrawable);
                                    }
                                }

                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                        } else if ((imageStickerView != null && imageStickerView.getCurrentSticker() != null) && imageStickerView.getCurrentSticker().layerType == 2) {
                            StickerView stickerView = imageStickerView;
                            Sticker currentSticker = stickerView.getCurrentSticker();
                            ImageStickerJson sj = new ImageStickerJson();
                            sj.setId(currentSticker.id);
                            sj.setXPos(currentSticker.getPosition()[0] / stickerView.getScaleX());
                            sj.setYPos(currentSticker.getPosition()[1] / stickerView.getScaleY());
                            sj.setWidth(currentSticker.getWidth() / stickerView.getScaleX());
                            sj.setHeight(currentSticker.getHeight() / stickerView.getScaleY());
                            StickerDrawable stickerDrawable1 = currentSticker instanceof StickerDrawable ? (StickerDrawable) currentSticker : null;
                            sj.setOpacity((int) (stickerDrawable1 != null ? stickerDrawable1.opacity : 100.0f));
                            Drawable drawable = currentSticker.getDrawable();
                            sj.setDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : null);
                            sj.setImageStickerImage(currentSticker.stickerImage);
                            double l = currentSticker.getMatrixAngle(currentSticker.matrix);
                            sj.setAngle(!Double.isNaN(l) ? l : 0.0f);
                            sj.setReEdited(Boolean.TRUE);
                            float[] c2 = new float[9];
                            ((StickerDrawable) currentSticker).matrix.getValues(c2);
                            try {
                                if (sj.getDrawable() == null) {
                                    return;
                                } else {
                                    StickerDrawable stickerDrawable = new StickerDrawable(sj.getDrawable(), sj.getWidth().floatValue(), sj.getHeight().floatValue());
                                    stickerCounter++;
                                    stickerDrawable.stickerImage = sj.getImageStickerImage();
                                    stickerDrawable.setOpacity(sj.getOpacity());
                                    stickerView.addSticker(stickerDrawable, stickerCounter, sj.getXPos() + cx, sj.getYPos() + cx, canvasView.getWidth(),
                                            canvasView.getHeight(), canvasScale, sj.getAngle(), false);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                        }
                    }
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnCloseLayer) {
            if (layerPanelOpen) {
                setToolbarVisible(!layerPanelOpen);
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnLayer) {
            setToolbarVisible(!layerPanelOpen);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnLock) {
            // Lock state is kept in isVideoBackground and flipped on each press. All three sticker
            // layers, the button icon and every sticker in stickerView follow it.
            boolean isLock = !isVideoBackground;
            isVideoBackground = isLock;
            textStickerView.setLocked(isLock);
            imageStickerView.setLocked(isLock);
            stickerView.setLocked(isLock);
            lockButton.setImageResource(isLock ? com.invitationcardmaker.videomaker.R.drawable.ic_editor_lock
                    : com.invitationcardmaker.videomaker.R.drawable.ic_editor_unlock);
            StickerView stickerView = this.stickerView;
            if (stickerView != null) {
                Iterator<Sticker> it = stickerView.getAllSticker().iterator();
                while (it.hasNext()) {
                    it.next().locked = isLock;
                }
            }
            refreshStickerList();
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnvideoshow) {
            View view2 = this.controlLayout;
            // The && binds before ||, so a null controlLayout is only caught for the GONE test.
            // The INVISIBLE test still dereferences it.
            if (view2 != null && view2.getVisibility() == View.GONE || this.controlLayout.getVisibility() == View.INVISIBLE) {
                View view4 = this.videoShowButton;
                if (view4 != null) {
                    view4.setEnabled(true);
                    this.controlLayout.setVisibility(View.VISIBLE);
                    // The controls are revealed for five seconds. The delayed runnable (mode 5)
                    // acts after that.
                    new Handler().postDelayed(new DelayedRunnable(this, 5), 5000L);
                }
            }
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.layWaterMark) {
            rewardAction = 1;
            pausePlayback();
            // An expired watermark shows a different dialog from the remove-watermark offer.
            // Playback is paused first in both cases.
            if (isWatermarkExpired()) {
                showWatermarkDialog();
            } else {
                showRemoveWatermarkDialog();
            }

        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnMyArt) {
            graphicsMode = 2;
            switchToPage(8, null);
        } else if (selectedLogo == com.invitationcardmaker.videomaker.R.id.btnGraphics) {
            graphicsMode = 2;
            graphicsSubType = 1;
            switchToPage(4, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appName = getString(com.coder.ffmpeg.R.string.app_name);
        this.imageLoader = new ImageLoader2(this.activity);
        this.dataHolder = new DataManager(this.activity);
        this.assetHelper = new LayerStore(this.activity);
        this.activity.getAssets();
        this.activeSticker = new ActivityHelper(this.activity);
        this.mainHandler = new Handler();
        if (activeSticker != null) {
            // The crop output path is an .mp4 named from "crop_video" inside the app's video
            // folder.
            this.cropPath = FileUtils.createFileName("crop_video");
            StringBuilder sb = new StringBuilder();
            String str3 = BusinessCardApplication.videoFolder;
            this.videoPath2 = ErrorCodes.concat(sb.append(FileUtils.getFolderPath(this.activity, str3)).append(File.separator), this.cropPath, ".mp4");
            String str4 = this.cacheDirPath;
            // The cache directory is created on demand so later writes there have a target.
            if (!ActivityHelper.exists(str4)) {
                ActivityHelper.createDirectory(str4);
            }
        }
        getGson();
        this.recentItems.addAll(AdManager.getInstance().getRecentItems());
        Activity hostActivity = this.baseActivity;
        String basePath = FileUtils.BASE_PATH;
        StringBuilder showSaveFeedbackDialog = new StringBuilder();
        showSaveFeedbackDialog.append(FileUtils.getFolderPath(hostActivity, BusinessCardApplication.audioFolder));
        showSaveFeedbackDialog.append(File.separator);
        showSaveFeedbackDialog.append("audio-input-list.txt");
        this.audioListPath = showSaveFeedbackDialog.toString();
        try {
            // Creates the audio input list file if it is absent. An existing file is left as it
            // is, and an I/O failure is only logged.
            new File(this.audioListPath).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.reEditId = arguments.getInt("re_edit_id");
            DataManager dataManager = this.dataHolder;
            TemplateJson projectJson;
            if (dataManager != null) {
                // A reEditId of -1 means a new design. Any other id reloads the saved row. If
                // nothing is found, it falls back to the serialized json_obj argument.
                if (this.reEditId != -1) {
                    // Load the saved design with this id from the content provider
                    Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
                    ContentResolver resolver = dataManager.contentResolver;
                    projectJson = null;
                    if (resolver != null && uri != null) {
                        // Rows come newest first by updated_time. The loop keeps overwriting
                        // projectJson, so the last row read, which is the oldest match, is the one
                        // kept.
                        Cursor cursor = resolver.query(uri, null, "id = ?", new String[]{String.valueOf(this.reEditId)},
                                "updated_time DESC");
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    JsonReader reader = new JsonReader(new StringReader(cursor.getString(cursor.getColumnIndex("json_data"))));
                                    // Lenient parsing accepts stored JSON that strict Gson reading
                                    // would reject.
                                    reader.setLenient(true);
                                    if (dataManager.gson == null) {
                                        // The Gson instance is created lazily and shared. Special
                                        // float values such as NaN are allowed to round-trip.
                                        dataManager.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
                                    }
                                    projectJson = (TemplateJson) dataManager.gson.fromJson(reader, TemplateJson.class);
                                    // The row id is copied into the model so a later save updates
                                    // this design instead of inserting a new one.
                                    projectJson.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                    }
                    if (projectJson == null) {
                        projectJson = (TemplateJson) arguments.getSerializable("json_obj");
                    }
                } else {
                    projectJson = (TemplateJson) arguments.getSerializable("json_obj");
                }
            } else {
                projectJson = (TemplateJson) arguments.getSerializable("json_obj");
            }
            this.canvasView = projectJson;
            TemplateJson templateJson = this.canvasView;
            if (templateJson != null) {
                templateJson.setShowLastEditDialog(true);
            }
            this.template = this.canvasView;
            arguments.getInt("json_id", -1);
            this.createOwnSelected = arguments.getBoolean("selected_create_your_own");
            int canvasSize = 0;
            this.isFromMyDesign = arguments.getBoolean("is_come_from_my_design", false);
            TemplateJson templateJson2 = this.canvasView;
            if (templateJson2 != null) {
                // Portrait or square designs (width ≤ height) get ApiEndpoints.MIN_VERSION as the
                // default canvas size. Landscape designs keep 0.
                if (templateJson2.getWidth() - this.canvasView.getHeight() <= 0.0f) {
                    canvasSize = ApiEndpoints.MIN_VERSION;
                } else {
                    String appConstant = ApiEndpoints.GUEST_LOGIN_URL;
                }
                this.defaultCanvasSize = canvasSize;
                // The design's own dimensions are kept apart from the view size for later scaling.
                this.designWidth = this.canvasView.getWidth();
                this.designHeight = this.canvasView.getHeight();
            }
            if (this.canvasView != null) {
                this.canvasView.toString();
            }

        }
    }

}
