/*
 * Reads the template's extras, shows the sample, then loads the template JSON from the json_obj
 * extra or, with a session token, from the server. A missing token triggers a guest login first,
 * and one 401 or 400 answer is retried once. onTemplateLoaded fills gaps from the extras and
 * enables the buttons. An Edit click on an unlocked template runs a fixed chain: downloadFonts,
 * onFontDownloadCompleted, scanMedia, onMediaScanFinished, then openEditor, which picks the editor
 * by orientation and finishes this screen. The shared templateJson is changed along the way by the
 * video swap, the photo picker's result and the font path rewrite.
 */
package com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.view.MyCardViewNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionRouter;
import unnamed.AdManager2;
import unnamed.ApiEndpoints;
import unnamed.ApiError;
import unnamed.AudioJson;
import unnamed.BackgroundJson;
import unnamed.CellClickListener;
import unnamed.ConfirmDialog;
import unnamed.FontManager;
import unnamed.FontPickerView;
import unnamed.FontVariant;
import unnamed.GsonRequest;
import unnamed.GuestLoginResponse;
import unnamed.ImageResponse;
import unnamed.MediaScanTask;
import unnamed.OnStickerChangeListener;
import unnamed.PermissionResultListener;
import unnamed.PremiumManager;
import unnamed.RefreshListener;
import unnamed.ShapeSelectListener;
import unnamed.ShareUtils;
import unnamed.TemplateJson;
import unnamed.TextJson;

/**
 * Prepares a template for the editor (J3): shows its sample, loads its JSON (from the extras or
 * getJsonData), keeps locked templates behind PRO or a rewarded video, lets the user swap the
 * background video, downloads the template's fonts, brings picked media into the app folders and
 * then opens EditorActivity or LandScapEditorActivity.
 */
public class EditActivity extends AppCompatActivity implements FontPickerView, OnStickerChangeListener {
    /** Request code of the video picker. */
    public static int requestCode = Picker.PICK_VIDEO_DEVICE;
    /** Request code of the gallery picker that fills the template's photos. */
    private static final int REQUEST_PHOTOS = 4501;
    /**
     * Preference key under which onUserEarnedReward stores the comma-joined json ids unlocked by
     * rewarded videos.
     */
    private static final String KEY_FREE_TEMPLATES = "free_template_ids";

    public View rootView;
    public FrameLayout videoContainer;
    /**
     * Null until a template loads; showProgress keeps Edit and Change video disabled while it is
     * null.
     */
    public TemplateJson templateJson;
    private View layProgress;
    private TextView txtProgress;
    private View layLocked;
    private View btnEdit;
    private View btnChangeVideo;
    private View btnChangePhotos;
    private VideoPicker videoPicker;
    private final Gson gson = new Gson();
    /**
     * Holds the fonts of the current download; onFontDownloadCompleted uses it to map names to
     * cached files, and it is cleared at the start and end of each round.
     */
    private final ArrayList<FontVariant> pendingFonts = new ArrayList<>();

    private String jsonObj;
    private int jsonId;
    private String sampleImg;
    private float sampleWidth;
    private float sampleHeight;
    private int isFree;
    private int sampleFree;
    private int reEditId;
    private boolean isComeFromMyDesign;
    /**
     * One retry for the activity's whole life: once set, any later error ends in
     * onTemplateLoaded(null).
     */
    private boolean tokenRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        jsonObj = intent.getStringExtra("json_obj");
        jsonId = intent.getIntExtra("json_id", 0);
        sampleImg = intent.getStringExtra("sample_img");
        sampleWidth = intent.getFloatExtra("sample_width", 0f);
        sampleHeight = intent.getFloatExtra("sample_height", 0f);
        // Defaults: a missing is_free counts as free, sample_free as not free, and re_edit_id -1
        // means not a re-edit.
        isFree = intent.getIntExtra("is_free", 1);
        sampleFree = intent.getIntExtra("sample_free", 0);
        reEditId = intent.getIntExtra("re_edit_id", -1);
        isComeFromMyDesign = intent.getBooleanExtra("is_come_from_my_design", false);

        rootView = findViewById(R.id.rootView);
        videoContainer = findViewById(R.id.videoContainer);
        layProgress = findViewById(R.id.layProgress);
        txtProgress = findViewById(R.id.txtProgress);
        layLocked = findViewById(R.id.layLocked);
        btnEdit = findViewById(R.id.btnEdit);
        btnChangeVideo = findViewById(R.id.btnChangeVideo);
        btnChangePhotos = findViewById(R.id.btnChangePhotos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        ImageView imgSample = findViewById(R.id.imgSample);
        // Both sides must be positive to avoid a zero or negative ratio, e.g. 1080 by 1920 gives
        // 0.5625.
        if (sampleWidth > 0f && sampleHeight > 0f) {
            ((MyCardViewNew) findViewById(R.id.cardSample)).setAspectRatio(sampleWidth / sampleHeight, sampleWidth, sampleHeight);
        }
        if (!TextUtils.isEmpty(sampleImg)) {
            Glide.with(this).load(sampleImg).into(imgSample);
        }
        btnEdit.setOnClickListener(v -> onEditClicked());
        btnChangeVideo.setOnClickListener(v -> requestStoragePermission());
        btnChangePhotos.setOnClickListener(v -> openPhotoPicker());
        findViewById(R.id.btnWatchAd).setOnClickListener(new CellClickListener(1, this, imgSample));
        findViewById(R.id.btnGetPro).setOnClickListener(v -> openPurchaseScreen());
        updateLockState();
        // The rewarded ad is preloaded only when the template starts locked.
        if (isLocked()) {
            AdManager2.getInstance().loadRewardedVideoAd(this);
        }
        // Runs last because onTemplateLoaded needs the views bound above, and an embedded JSON is
        // handled at once, on this thread.
        loadTemplate();
    }

    /** A paid template stays locked for free users until a rewarded video unlocks its json id. */
    private boolean isLocked() {
        // Any one of these unlocks: a non-zero isFree, a free sample, a re-edit, or premium. For
        // example, isFree 0, sampleFree 0, reEditId -1, not premium and jsonId 57 is locked unless
        // "57" is among the selected tags.
        if (isFree != 0 || sampleFree == 1 || reEditId != -1 || PremiumManager.getInstance().isPremium()) {
            return false;
        }
        // Ids are compared as strings, so the tag list must hold decimal ids.
        return !Arrays.asList(PremiumManager.getInstance().getSelectedTags()).contains(String.valueOf(jsonId));
    }

    private void updateLockState() {
        layLocked.setVisibility(isLocked() ? View.VISIBLE : View.GONE);
    }

    private void showProgress(boolean show) {
        layProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Change photos is not handled here; onTemplateLoaded sets its visibility.
        btnEdit.setEnabled(!show && templateJson != null);
        btnChangeVideo.setEnabled(!show && templateJson != null);
    }

    // ---- template JSON ----

    /** Offline templates and drafts carry their JSON; online ones are fetched by json id. */
    private void loadTemplate() {
        showProgress(true);
        // Malformed JSON throws Gson's runtime parse exceptions, which end the same way as a
        // failed fetch.
        if (!TextUtils.isEmpty(jsonObj)) {
            try {
                onTemplateLoaded(parseTemplate(JsonParser.parseString(jsonObj)));
            } catch (RuntimeException e) {
                e.printStackTrace();
                onTemplateLoaded(null);
            }
        } else {
            requestTemplate();
        }
    }

    /** The JSON is a template, or a card (CardObj) holding it under "data" or "json_list". */
    private TemplateJson parseTemplate(JsonElement element) {
        // A non-object (array, primitive, JSON null) yields null, which shows the no-templates
        // snackbar.
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // json_list wins over data, and only its first entry is used; an empty array falls
        // through. For example, {"data":{"json_list":[T]}} unwraps through data, then
        // json_list[0], to T.
        if (object.has("json_list") && object.get("json_list").isJsonArray() && object.getAsJsonArray("json_list").size() > 0) {
            return parseTemplate(object.getAsJsonArray("json_list").get(0));
        }
        if (object.has("data") && object.get("data").isJsonObject()) {
            return parseTemplate(object.get("data"));
        }
        return gson.fromJson(object, TemplateJson.class);
    }

    private void requestTemplate() {
        String token = PremiumManager.getInstance().getSessionToken();
        // Guest login saves a token and then calls back into this method, so the fetch resumes
        // with the new token.
        if (TextUtils.isEmpty(token)) {
            requestGuestToken();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("json_id", jsonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        GsonRequest<JsonDataResponse> request = new GsonRequest<>(ApiEndpoints.JSON_DATA_URL, body.toString(),
                JsonDataResponse.class, headers, this::onTemplateResponse, this::onTemplateError);
        // Not cached, so every load asks the server again.
        request.setShouldCache(false);
        // One retry at the same timeout (backoff 1.0), so at most two attempts of
        // ApiEndpoints.ONE_MINUTE_MILLIS each.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, 1, 1.0f));
        ActionRouter.getInstance(this).addRequest(request);
    }

    private void requestGuestToken() {
        GsonRequest<GuestLoginResponse> request = new GsonRequest<>(ApiEndpoints.GUEST_LOGIN_URL, "{}",
                GuestLoginResponse.class, null, response -> {
                    // A response without a token counts as a failed load, not as a reason to
                    // retry.
                    String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
                    if (TextUtils.isEmpty(token)) {
                        onTemplateLoaded(null);
                        return;
                    }
                    PremiumManager.getInstance().setSessionToken(token);
                    requestTemplate();
                }, error -> onTemplateLoaded(null));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, 1, 1.0f));
        ActionRouter.getInstance(this).addRequest(request);
    }

    private void onTemplateResponse(JsonDataResponse response) {
        ImageResponse data = response != null ? response.data : null;
        ArrayList<TemplateJson> list = data != null ? data.getImageList() : null;
        // Only the first template in the answer is used; an empty or missing list counts as a
        // failure.
        onTemplateLoaded(list != null && !list.isEmpty() ? list.get(0) : null);
    }

    /** 401 brings a fresh token in its cause, 400 asks for a new guest login; each is retried once. */
    private void onTemplateError(VolleyError error) {
        if (error instanceof ApiError && !tokenRetried) {
            ApiError apiError = (ApiError) error;
            // A 401 with an empty cause is not 400 either, so it falls through to failure.
            if (apiError.getCode() == 401 && !TextUtils.isEmpty(apiError.getErrCause())) {
                tokenRetried = true;
                PremiumManager.getInstance().setSessionToken(apiError.getErrCause());
                requestTemplate();
                return;
            }
            if (apiError.getCode() == 400) {
                // Set before the guest login, so a second 400 after the new token cannot loop.
                tokenRetried = true;
                requestGuestToken();
                return;
            }
        }
        onTemplateLoaded(null);
    }

    private void onTemplateLoaded(TemplateJson template) {
        // Network callbacks can arrive after the screen has finished; they are ignored then.
        if (!ShareUtils.isContextAlive(this)) {
            return;
        }
        if (template == null) {
            // Only the spinner is hidden; the buttons stay disabled from the earlier
            // showProgress(true) because templateJson is still null.
            layProgress.setVisibility(View.GONE);
            ShareUtils.showSnackbar(this, rootView, R.string.err_no_internet_templates);
            return;
        }
        // Fields the server or JSON left empty are taken from the extras; width and height are
        // replaced together when either is not positive.
        if (template.getJsonId() == null || template.getJsonId() == 0) {
            template.setJsonId(jsonId);
        }
        if (template.getIsFree() == null) {
            template.setIsFree(isFree);
        }
        if (template.getWidth() <= 0f || template.getHeight() <= 0f) {
            template.setWidth(sampleWidth);
            template.setHeight(sampleHeight);
        }
        if (TextUtils.isEmpty(template.getSampleImg())) {
            template.setSampleImg(sampleImg);
        }
        templateJson = template;
        // Change photos is offered only when the template has image stickers to fill.
        btnChangePhotos.setVisibility(template.getImageStickerJson() != null && !template.getImageStickerJson().isEmpty()
                ? View.VISIBLE : View.GONE);
        showProgress(false);
    }

    /** The gallery picker puts the chosen photos into the template's image stickers (json_obj). */
    private void openPhotoPicker() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        // The template travels as JSON, and onActivityResult replaces templateJson with the filled
        // copy.
        intent.putExtra("json_obj", gson.toJson(templateJson));
        startActivityForResult(intent, REQUEST_PHOTOS);
    }

    // ---- unlock ----

    private void onEditClicked() {
        // Re-shows the lock overlay in case it was hidden.
        if (isLocked()) {
            layLocked.setVisibility(View.VISIBLE);
            ShareUtils.showSnackbarText(this, rootView, getString(R.string.host_template_locked));
            return;
        }
        downloadFonts();
    }

    private void openPurchaseScreen() {
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        intent.putExtra("bundle", new Bundle());
        // Code 4 makes BaseFragmentActivity show the purchase screen.
        intent.putExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 4);
        startActivity(intent);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Appends this json id once and commits synchronously, keeping any ids already stored.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(PremiumManager.getInstance().getSelectedTags()));
        if (!ids.contains(String.valueOf(jsonId))) {
            ids.add(String.valueOf(jsonId));
            PremiumManager.getInstance().editor.putString(KEY_FREE_TEMPLATES, TextUtils.join(",", ids)).commit();
        }
        // Setting sampleFree unlocks the template at once, whatever the stored list holds.
        sampleFree = 1;
        updateLockState();
    }

    /** The rewarded ad was dismissed. */
    @Override
    public void onAdLoaded() {
        updateLockState();
    }

    /** The ad loaded for a retried show is ready. */
    @Override
    public void onAdOpened() {
        showProgress(false);
        // Hides the spinner shown by the retry, then shows the ad with this screen as its
        // listener.
        AdManager2.getInstance().showRewardedAd(this, this);
    }

    @Override
    public void onRetryRewardedAdLoading() {
        // Shows a loading spinner while the rewarded ad is reloaded for the retry.
        txtProgress.setText(R.string.loading_ad);
        showProgress(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdFailedToShow(AdError error, String code) {
        // A failed show leaves the template locked and only reports the connection error.
        showProgress(false);
        ShareUtils.showSnackbar(this, rootView, R.string.err_no_unable_to_connect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on return, e.g. after a purchase on the premium screen.
        updateLockState();
    }

    // ---- background video ----

    private void requestStoragePermission() {
        // Android 13 (API 33) and up uses the granular video permission; older versions use
        // external storage.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // onSameThread delivers Dexter's results on this calling (main) thread.
        Dexter.withContext(this).withPermissions(permission).withListener(new PermissionResultListener(this, 1)).onSameThread().check();
    }

    /** Storage allowed: pick the video that replaces the template's background. */
    public void onPermissionsGranted() {
        RefreshListener listener = new RefreshListener(this, 0);
        // Kept in a field because onActivityResult must hand the picker's result back to this
        // instance.
        videoPicker = new VideoPicker(this);
        videoPicker.setVideoPickerCallback(new VideoPickerCallback() {
            @Override
            public void onVideosChosen(List<ChosenVideo> list) {
                // Chosen videos are passed straight to the listener built above.
                listener.onImagesPicked(list);
            }

            @Override
            public void onError(String message) {
                ShareUtils.showSnackbar(EditActivity.this, rootView, R.string.err_failed_to_pick_video);
            }
        });
        videoPicker.pickVideo();
    }

    /** Permanently denied: offer the app's settings page (ShapeSelectListener kind 8). */
    public static void showPermissionSettingsDialog(EditActivity activity) {
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.host_permission_title),
                activity.getString(R.string.host_permission_message), "GOTO SETTINGS", "Cancel");
        ShapeSelectListener listener = new ShapeSelectListener(activity, 8);
        // Both dialog buttons go to the listener, which tells them apart.
        dialog.listener = listener::onDialogButtonClick;
        ConfirmDialog.showDialog(dialog, activity);
    }

    /** Makes the picked video the template's background and shows its first frame. */
    public void addVideo(FrameLayout container, String path) {
        if (templateJson == null || container == null) {
            return;
        }
        String uri = path.startsWith("file://") ? path : "file://" + path;
        BackgroundJson background = templateJson.getBackgroundJson();
        if (background == null) {
            // A template without a background gets one with an empty color, so the image field has
            // a place to live.
            background = new BackgroundJson();
            background.setBackgroundColor("");
            templateJson.setBackgroundJson(background);
        }
        background.setBackgroundImage(uri);
        // Clears the earlier preview, so only the new frame shows.
        container.removeAllViews();
        ImageView frame = new ImageView(this);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(new File(path)).into(frame);
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // The picker parses the result and answers through the callback set in
        // onPermissionsGranted.
        if (request == requestCode && resultCode == RESULT_OK && videoPicker != null) {
            videoPicker.submit(data);
        } else if (request == REQUEST_PHOTOS && resultCode == RESULT_OK && data != null && data.getStringExtra("json_obj") != null) {
            // An unparsable result gives null, which keeps the current template.
            TemplateJson filled = gson.fromJson(data.getStringExtra("json_obj"), TemplateJson.class);
            if (filled != null) {
                templateJson = filled;
            }
        }
    }

    // ---- fonts ----

    /** Fonts that are neither assets ("fonts/...") nor files on the device come from the font server. */
    private void downloadFonts() {
        showProgress(true);
        txtProgress.setText(R.string.host_preparing_template);
        pendingFonts.clear();
        // Tracks names already queued, so a font used by several texts downloads once.
        ArrayList<String> seen = new ArrayList<>();
        if (templateJson.getTextJson() != null) {
            for (TextJson text : templateJson.getTextJson()) {
                String fontName = text.getFontName();
                // Skips empty names, bundled asset fonts, names already seen, and paths that exist
                // on the device.
                if (TextUtils.isEmpty(fontName) || fontName.startsWith("fonts/") || seen.contains(fontName)
                        || new File(fontName.replace("file://", "")).exists()) {
                    continue;
                }
                seen.add(fontName);
                FontVariant font = new FontVariant();
                font.setFontName(fontName);
                // The file name is the last path segment, e.g. "abc/Roboto.ttf" gives "Roboto.ttf"
                // and the URL FONT_BASE_URL + "abc/Roboto.ttf"; names starting with "http" are
                // used as the URL itself.
                font.setFontFile(fontName.substring(fontName.lastIndexOf('/') + 1));
                font.setFontUrl(fontName.startsWith("http") ? fontName : ApiEndpoints.FONT_BASE_URL + fontName);
                pendingFonts.add(font);
            }
        }
        if (pendingFonts.isEmpty()) {
            // With nothing to download, the chain continues at once, on this thread.
            onFontDownloadCompleted();
        } else {
            // Hands over a copy, so clearing pendingFonts later does not touch the downloader's
            // list.
            FontManager.getInstance().downloadFonts(new ArrayList<>(pendingFonts), this);
        }
    }

    /** Points the texts at the cached font files, then prepares the media. */
    @Override
    public void onFontDownloadCompleted() {
        for (FontVariant font : pendingFonts) {
            // Expects each download under fontCacheDir with its file name; texts whose file is
            // missing keep their original name.
            File file = new File(FontManager.fontCacheDir, font.getFontFile());
            // getTextJson is non-null here, since pendingFonts is filled only when it was.
            for (TextJson text : templateJson.getTextJson()) {
                if (font.getFontName().equals(text.getFontName()) && file.exists()) {
                    text.setFontName(file.getAbsolutePath());
                }
            }
        }
        pendingFonts.clear();
        scanMedia();
    }

    @Override
    public void onFontDownloadFailed(String error) {
        // The failure may arrive off the main thread, so the views are updated through
        // runOnUiThread.
        runOnUiThread(() -> {
            showProgress(false);
            ShareUtils.showSnackbarText(this, rootView, TextUtils.isEmpty(error) ? getString(R.string.host_font_download_failed) : error);
        });
    }

    // ---- media ----

    /** Local background video and audio are scanned; MediaScanTask copies app exports into the app folders. */
    private void scanMedia() {
        ArrayList<String> paths = new ArrayList<>();
        BackgroundJson background = templateJson.getBackgroundJson();
        AudioJson audio = templateJson.getAudioJson();
        addLocalPath(paths, background != null ? background.getBackgroundImage() : null);
        addLocalPath(paths, audio != null ? audio.getAudio_url() : null);
        // With no local files, the task is told to move on directly instead of connecting a
        // scanner.
        MediaScanTask task = new MediaScanTask(paths.toArray(new String[0]), new ActionRouter(this, 0), 0);
        if (!paths.isEmpty()) {
            // The task is the connection's client, so scanning starts when the connection is made.
            task.scanner = new MediaScannerConnection(getApplicationContext(), task);
            task.scanner.connect();
        } else {
            task.scanNext();
        }
    }

    private static void addLocalPath(ArrayList<String> paths, String path) {
        if (path != null && (path.startsWith("file://") || path.startsWith("/"))) {
            String file = path.replace("file://", "");
            if (new File(file).exists()) {
                paths.add(file);
            }
        }
    }

    /** Everything is ready: the editor for the template's orientation takes over. */
    public void onMediaScanFinished() {
        // May be called off the main thread, so the editor is opened through runOnUiThread.
        runOnUiThread(this::openEditor);
    }

    private void openEditor() {
        if (!ShareUtils.isContextAlive(this) || templateJson == null) {
            return;
        }
        // Width not greater than height counts as portrait, so 1080 by 1080 opens EditorActivity
        // with orientation ApiEndpoints.MIN_VERSION, while 1920 by 1080 opens the landscape editor
        // with 0.
        boolean portrait = templateJson.getWidth() - templateJson.getHeight() <= 0f;
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", portrait ? ApiEndpoints.MIN_VERSION : 0);
        bundle.putInt("re_edit_id", reEditId);
        bundle.putInt("json_id", jsonId);
        bundle.putBoolean("selected_create_your_own", false);
        // The whole edited template, with its swapped video, photos and font paths, goes to the
        // editor.
        bundle.putSerializable("json_obj", templateJson);
        bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);
        Intent intent = new Intent(this, portrait ? EditorActivity.class : LandScapEditorActivity.class);
        intent.putExtra("image_ratio_width", templateJson.getWidth());
        intent.putExtra("image_ratio_height", templateJson.getHeight());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // Finishing means Back from the editor skips this preparation screen.
        finish();
    }

    /** getJsonData's answer: the template list under "data". */
    static final class JsonDataResponse {
        /**
         * Only the data field is mapped; other keys in the answer are ignored.
         */
        @SerializedName("data")
        ImageResponse data;
    }
}
