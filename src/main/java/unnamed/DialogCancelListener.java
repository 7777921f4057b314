/*
 * Bundles many unrelated callbacks into one class: the mode chosen at construction picks the
 * branch in onDialogButtonClick and toString, and target holds the object the callback works on.
 * Most methods cast target to the one type they need, so an instance must be built with a matching
 * target or the call fails with ClassCastException. Mode 19 keeps a transcoder list that transform
 * and getTranscodeClasses search under the instance lock. Mode 14 keeps a ContentResolver for the
 * card catalog queries, whose column layout toContentValues builds. Mode 16 keeps a soft-keyboard
 * controller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.invitationcardmaker.videomaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DialogCancelListener implements DialogButtonListener, View.OnClickListener, SelectionCallback, ActivityResultCallback, TextCallback, OnCompleteListener, RangeChangeListener, FilePickerCallback {
    // Selects which of the shared behaviours this instance provides.
    public final int mode;
    // Object the current mode acts on; its type depends on the mode.
    public Object target;

    /**
     * Leaves target null, so until it is assigned only the methods that never read target can run.
     */
    public DialogCancelListener(final int mode) {
        this.mode = mode;
    }

    /**
     * target must be of the type the mode's methods cast it to, such as the fragment, activity or
     * view the callback drives.
     */
    public DialogCancelListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 19 starts with an empty list; transform and getTranscodeClasses read its items as
     * TranscoderEntry, so only such entries may be added.
     */
    public DialogCancelListener() {
        this.mode = 19;
        this.target = new ArrayList();
    }

    /** Mode 16: the soft-keyboard controller for view. */
    public DialogCancelListener(final View view) {
        this.mode = 16;
        // On API 30 and above the platform insets controller wrapper is used, keeping the view;
        // older versions get the legacy controller built from the view.
        if (Build.VERSION.SDK_INT >= 30) {
            final InsetsControllerImpl insetsController = new InsetsControllerImpl(view, 12);
            insetsController.view = view;
            this.target = insetsController;
        } else {
            this.target = new LegacyInsetsController(view, 12);
        }
    }

    /**
     * Mode 16 built around an existing WindowInsetsController; no view is kept, only the
     * controller.
     */
    public DialogCancelListener(final WindowInsetsController controller) {
        this.mode = 16;
        final InsetsControllerImpl insetsController = new InsetsControllerImpl(null, 12);
        insetsController.controller = controller;
        this.target = insetsController;
    }

    /**
     * Mode 14: keeps the context's ContentResolver, which getCachedCatalogs and getCatalogIds
     * query.
     */
    public DialogCancelListener(final Context context) {
        this.mode = 14;
        this.target = context.getContentResolver();
    }

    /**
     * Maps a CardObj onto the card table's column names. Null template data is stored as an empty
     * string, otherwise as its toString form. created_time is stamped with the current timestamp
     * rather than taken from the object, so each call gives a fresh creation time, while
     * updated_time comes from the object.
     */
    public static ContentValues toContentValues(final CardObj cardObj) {
        final ContentValues values = new ContentValues();
        values.put("catalog_id", cardObj.getCatalogId());
        values.put("catalog_name", cardObj.getName());
        values.put("sample_image", cardObj.getSampleImage());
        values.put("is_cache", cardObj.getIsCache());
        values.put("is_featured", cardObj.getIsFeatured());
        values.put("is_free", cardObj.getIsFree());
        values.put("json_id", cardObj.getJsonId());
        values.put("json_data", cardObj.getData() == null ? "" : cardObj.getData().toString());
        values.put("updated_time", cardObj.getUpdatedAt());
        values.put("created_time", LayerStore.currentTimestamp());
        return values;
    }

    /**
     * glide's resource-id loader for Uri data: the id becomes its android.resource Uri, which
     * the unit loader passes on as the data itself.
     */
    public final ModelLoader<Integer, Uri> build(final MultiModelLoaderFactory factory) {
        final ModelLoader<Uri, Uri> passthrough = UnitModelLoader.getInstance();
        // target must be the Resources the ids belong to; any other type throws
        // ClassCastException.
        final Resources resources2 = (Resources)this.target;
        return new ResourceLoader<>(resources2, passthrough);
    }

    /**
     * Ends the proxy billing activity after an external-offer dialog. The response code is read
     * from the result intent and sent, with that intent's extras, to the activity's receiver when
     * one is set. A result code other than -1 (RESULT_OK), or a response code other than 0, is
     * logged, and the activity is finished in every case.
     */
    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult)o;
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.target;
        // getClass on target throws NullPointerException here if no activity was set, before any
        // result is read.
        proxyBillingActivityV2.getClass();
        final Intent b = activityResult.getData();
        // billing's internal reader of the response code in the result intent (zze.zzf).
        final int a = zze.zzf(b, "ProxyBillingActivityV2").getResponseCode();
        final int a2 = activityResult.getResultCode();
        // The activity's private receiver for the external-offer result.
        final ResultReceiver d = (ResultReceiver) LibraryCalls.get(proxyBillingActivityV2, "zzd");
        if (d != null) {
            Bundle extras;
            // A missing result intent sends null extras rather than failing.
            if (b == null) {
                extras = null;
            }
            else {
                extras = b.getExtras();
            }
            d.send(a, extras);
        }
        if (a2 != -1 || a != 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append("External offer dialog finished with resultCode: ");
            sb.append(a2);
            sb.append(" and billing's responseCode: ");
            sb.append(a);
            zze.zzl("ProxyBillingActivityV2", sb.toString());
        }
        // Runs whatever the codes were, so the proxy activity never stays open after the dialog
        // returns.
        proxyBillingActivityV2.finish();
    }

    /**
     * Calls activate on the helper's remote config only when the task succeeded; a failed task
     * leaves everything as it was.
     */
    @Override
    public final void onComplete(final Task task) {
        if (task.isSuccessful()) {
            ((RemoteConfigHelper)this.target).remoteConfig.activate();
        }
    }

    /**
     * The custom-font file picker's result (target is the CustomFontFragment): TaskRunner 19
     * hands the files to the UI thread while the fragment is still attached, where they are
     * copied into the custom font folder.
     */
    @Override
    public final void onFilesChosen(final List<ChosenFile> files) {
        new TaskRunner(new FilesChosenTask(this, files), 19).run();
    }

    /** A picker that could not start or read the files: the message is logged and shown. */
    @Override
    public final void onError(final String message) {
        Logger3.error(CustomFontFragment.TAG, "onError: " + message);
        ((CustomFontFragment) this.target).showSnackBar(message);
    }

    /** Process lifecycle's activity-initialization callback: nothing to do on create. */
    public final void onCreate() {
    }

    /** The stock list offers no cancel action. */
    @Override
    public final void onCancel() {
    }

    /**
     * Picks the "without audio" reverse option: audioMode becomes 0, the without-audio control is
     * checked and selected, and the with-audio one is cleared, so only one of the pair is ever on.
     * It also sets the mix-duration flag.
     */
    @Override
    public void onClick(final View view) {
        VideoToolsFragment.getLogTag();
        final VideoToolsFragment reverseOptionsFragment = (VideoToolsFragment)this.target;
        reverseOptionsFragment.audioMode = 0;
        reverseOptionsFragment.withoutaudio_reverse.setChecked(true);
        reverseOptionsFragment.withoutaudio_reverse.setSelected(true);
        reverseOptionsFragment.withaudio_reverse.setChecked(false);
        reverseOptionsFragment.withaudio_reverse.setSelected(false);
        reverseOptionsFragment.check_selected_mix_duration = true;
    }

    /**
     * Modes 7, 6 and 2 handle a permission dialog. The positive button (-1) cancels it and opens
     * this app's APPLICATION_DETAILS_SETTINGS page while the target is still usable, and in modes
     * 6 and 2 the negative button (-2) only cancels. Any other mode finishes the VideoCropActivity
     * target whatever button was pressed.
     */
    @Override
    public final void onDialogButtonClick(final DialogInterface dialogInterface, int dialogButtonClick) {
        switch (this.mode) {
            case 7: {
                // Mode 7 acts only on the positive button; negative or neutral clicks do nothing
                // here.
                if (dialogButtonClick == -1) {
                    dialogInterface.cancel();
                    final PickImageFragment pickImageFragment = (PickImageFragment)this.target;
                    pickImageFragment.getClass();
                    try {
                        // The settings page opens only while the fragment's context is alive and
                        // the fragment is added; otherwise the click only cancels the dialog.
                        if (ShareUtils.isContextAlive(pickImageFragment.context) && pickImageFragment.isAdded()) {
                            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", pickImageFragment.context.getPackageName(), null));
                            // The settings result comes back to the hosting activity under request
                            // code 123, not to the fragment.
                            pickImageFragment.activity.startActivityForResult(intent, 123);
                        }
                        break;
                    }
                    catch (final Throwable t) {
                        // A failure to open settings is only printed, so the click handler does
                        // not throw.
                        t.printStackTrace();
                    }
                    break;
                }
                break;
            }
            case 6: {
                if (dialogButtonClick != -2) {
                    if (dialogButtonClick == -1) {
                        dialogInterface.cancel();
                        final ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity)this.target;
                        dialogButtonClick = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                        obStockVidPreviewPortraitActivity.getClass();
                        try {
                            if (ContextUtils.isValidContext(obStockVidPreviewPortraitActivity)) {
                                final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent2.setData(Uri.fromParts("package", obStockVidPreviewPortraitActivity.getPackageName(), null));
                                obStockVidPreviewPortraitActivity.startActivityForResult(intent2, 123);
                            }
                        }
                        catch (final Throwable t2) {
                            t2.printStackTrace();
                        }
                    }
                }
                else {
                    dialogInterface.cancel();
                }
                break;
            }
            case 2: {
                if (dialogButtonClick != -2) {
                    if (dialogButtonClick == -1) {
                        // Unlike modes 6 and 7, mode 2 accepts a null dialog and skips the cancel.
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        final ObFontMainActivity obFontMainActivity = (ObFontMainActivity)this.target;
                        obFontMainActivity.getClass();
                        try {
                            if (ContextUtils.isValidContext(obFontMainActivity)) {
                                final Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent3.setData(Uri.fromParts("package", obFontMainActivity.getPackageName(), null));
                                // This mode returns under request code 101, not the 123 used by
                                // modes 6 and 7.
                                obFontMainActivity.startActivityForResult(intent3, 101);
                            }
                        }
                        catch (final Throwable t3) {
                            t3.printStackTrace();
                        }
                    }
                }
                else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            }
            default: {
                ((VideoCropActivity)this.target).finish();
                break;
            }
        }
    }

    /**
     * isReady works as a gate: while it is true, every selection is ignored. The first selection
     * sets it and posts any pending task after 500 ms. An info click (true) shows a non-cancelable
     * dialog with the item's tags, author and source. A normal click (false) stores the item, then
     * opens the preview at once for premium users or shows an interstitial first for everyone
     * else.
     */
    @Override
    public final void onSelected(final boolean b, final StockItem stockItem) {
        final StockVideoListFragment stockVideoListFragment = (StockVideoListFragment)this.target;
        if (!stockVideoListFragment.isReady) {
            stockVideoListFragment.isReady = true;
            if (stockVideoListFragment.handler != null && stockVideoListFragment.pendingTask != null) {
                stockVideoListFragment.handler.postDelayed(stockVideoListFragment.pendingTask, 500L);
            }
            if (b) {
                int n = StockVideoListFragment.PREVIEW_REQUEST_CODE;
                DebugLog.trace();
                try {
                    // With an invalid activity or a null item, no dialog is shown.
                    if (stockItem instanceof StockItem && ContextUtils.isValidContext(stockVideoListFragment.activity) && stockItem != null) {
                        final AlertDialog.Builder styledAlertDialog = new AlertDialog.Builder(stockVideoListFragment.activity, R.style.obStockVidCustomDialogStyle);
                        final View inflate = stockVideoListFragment.getLayoutInflater().inflate(R.layout.ob_stock_vid_info_dialog, null);
                        styledAlertDialog.setView(inflate);
                        styledAlertDialog.setCancelable(false);
                        stockVideoListFragment.upgradeButton = (TextView)inflate.findViewById(R.id.txtSource);
                        stockVideoListFragment.moreButton = (TextView)inflate.findViewById(R.id.txtBy);
                        stockVideoListFragment.gridList = (RecyclerView)inflate.findViewById(R.id.txtTag);
                        final TextView textView = (TextView)inflate.findViewById(R.id.btnClose);
                        // Tags are split on commas and the whitespace around them, so "a, b ,c"
                        // gives [a, b, c], and an empty tag string gives one empty tag.
                        final ArrayList list = new ArrayList<Object>(Arrays.asList(stockItem.getTags().split("\\s*,\\s*")));
                        // Orientation 0 lays the tag list out horizontally.
                        stockVideoListFragment.gridList.setLayoutManager(new LinearLayoutManager(stockVideoListFragment.activity, 0, false));
                        stockVideoListFragment.tagAdapter = new TagAdapter(list, 1);
                        stockVideoListFragment.gridList.setAdapter(stockVideoListFragment.tagAdapter);
                        stockVideoListFragment.tagAdapter.notifyDataSetChanged();
                        stockVideoListFragment.moreButton.setText(stockItem.getUser());
                        stockVideoListFragment.upgradeButton.setText("Pixabay");
                        final TextView moreButton = stockVideoListFragment.moreButton;
                        // Flag 8 is Paint's underline flag, added without clearing the label's
                        // other paint flags.
                        moreButton.setPaintFlags(8 | moreButton.getPaintFlags());
                        final TextView upgradeButton = stockVideoListFragment.upgradeButton;
                        upgradeButton.setPaintFlags(8 | upgradeButton.getPaintFlags());
                        // Held in an array so the click listeners can reach the dialog.
                        final AlertDialog[] dialogs = { styledAlertDialog.create() };
                        dialogs[0].show();
                        dialogs[0].setCancelable(false);
                        // Tag taps, the author label, the source label and the close button all
                        // get the same one-element array, so each of them can reach and dismiss
                        // this dialog.
                        stockVideoListFragment.tagAdapter.stringCallback = new PairHolder(stockVideoListFragment, dialogs);
                        stockVideoListFragment.moreButton.setOnClickListener(new RetryAction(stockVideoListFragment, 12, stockItem, dialogs));
                        stockVideoListFragment.upgradeButton.setOnClickListener(new CellClickListener(10, stockVideoListFragment, dialogs));
                        textView.setOnClickListener(new DismissClickListener(dialogs, 1));
                    }
                }
                catch (final Throwable t) {
                    t.printStackTrace();
                }
            }
            else {
                // Stored even when null; the preview and ad steps below run only for a non-null
                // item.
                stockVideoListFragment.selectedStockItem = stockItem;
                if (stockItem != null) {
                    DebugLog.trace();
                    if (AppSettings.getInstance().isPremiumUser) {
                        stockVideoListFragment.openPreview();
                    }
                    else if (ContextUtils.isValidContext(stockVideoListFragment.activity)) {
                        // The fragment is passed as the ad listener. With an invalid activity,
                        // neither the ad nor the preview happens.
                        AdManager2.getInstance().showInterstitialAd(stockVideoListFragment.activity, stockVideoListFragment, AdPlacement.INSIDE_EDITOR, false);
                    }
                }
            }
        }
    }

    /**
     * Handles a chosen font, given as a FontVariant: it hides the keyboard and records the font as
     * selectedFont. Non-premium users with ads enabled, and a live attached fragment, get an
     * interstitial from the host ObFontMainActivity with adScreenType 1. Otherwise the font is
     * returned at once. A null font only logs an error.
     */
    public final void onInterstitialLoaded(final Object o) {
        final FontDownloadFragment fontDownloadFragment = (FontDownloadFragment)this.target;
        FontDownloadFragment.hideKeyboard(fontDownloadFragment);
        final FontVariant fontVariant = (fontDownloadFragment.selectedFont = (FontVariant)o);
        if (fontVariant != null) {
            if (!FontManager.getInstance().isPremium && FontManager.getInstance().isAdEnabled && ContextUtils.isValidContext(fontDownloadFragment.activity) && fontDownloadFragment.isAdded()) {
                Logger3.debug(FontDownloadFragment.TAG, "onClick: isInterstitialAdShow");
                // The fragment's activity must be an ObFontMainActivity, or the cast throws.
                final ObFontMainActivity obFontMainActivity = (ObFontMainActivity)fontDownloadFragment.activity;
                obFontMainActivity.getClass();
                Logger3.debug(ObFontMainActivity.TAG, "showAd: showAdScreen: 1");
                obFontMainActivity.adScreenType = 1;
                // The activity checks the same flags again; if they changed since the check above,
                // it goes on without an ad.
                if (!FontManager.getInstance().isPremium && FontManager.getInstance().isAdEnabled) {
                    if (ContextUtils.isValidContext(obFontMainActivity)) {
                        AdManager2.getInstance().showInterstitialAd(obFontMainActivity, obFontMainActivity, AdPlacement.INSIDE_EDITOR, false);
                    }
                }
                else {
                    obFontMainActivity.proceedWithoutAd();
                }
            }
            else {
                Logger3.debug(FontDownloadFragment.TAG, "onClick: ");
                fontDownloadFragment.returnFontResult(fontDownloadFragment.selectedFont);
            }
        }
        else {
            Logger3.error(FontDownloadFragment.TAG, "onClick: something wrong");
        }
    }

    /**
     * Finds the transcoder for from→to under the lock that getTranscodeClasses also takes. If from
     * already is a to (for example Bitmap to Object), the unit transcoder passes the value
     * through. Otherwise the first entry whose source accepts from and whose output is a to wins,
     * so the order entries were added decides between several matches. No match throws
     * IllegalArgumentException.
     */
    public final ResourceTranscoder transform(final Class from, final Class to) {
        synchronized (this) {
            if (to.isAssignableFrom(from)) {
                return UnitTranscoder.get();
            }
            for (final TranscoderEntry entry : (ArrayList<TranscoderEntry>)this.target) {
                if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass)) {
                    return entry.transcoder;
                }
            }
            throw new IllegalArgumentException("No transcoder registered to transcode from " + from + " to " + to);
        }
    }

    /**
     * Lists the distinct output classes, in entry order, that are to or a subtype of it and that
     * come from an entry accepting from. When from already fits to, the list is just [to] and no
     * entry is consulted. An empty list means transform would throw for the same pair.
     */
    public final ArrayList getTranscodeClasses(final Class from, final Class to) {
        synchronized (this) {
            final ArrayList list = new ArrayList();
            if (to.isAssignableFrom(from)) {
                list.add(to);
                return list;
            }
            for (final TranscoderEntry entry : (ArrayList<TranscoderEntry>)this.target) {
                if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                    list.add(entry.toClass);
                }
            }
            return list;
        }
    }

    /**
     * Applies a move of the range bar. Both values are shifted by scrollOffset into positions in
     * the whole video, and the left one also becomes the seek position; with value 2000 and offset
     * 5000, left becomes 7000. n2 chooses the seek: 0 none, 1 the left position, 2 the left bound
     * for MIN and the right bound otherwise.
     */
    public final void updateTrimRange(final long endValue, final long n, final int n2, final ValueBound valueBound) {
        final VideoTrimmerView videoTrimmerView = (VideoTrimmerView)this.target;
        final long n3 = endValue + videoTrimmerView.scrollOffset;
        videoTrimmerView.leftProgress = n3;
        videoTrimmerView.seekPosition = n3;
        videoTrimmerView.rightProgress = n + videoTrimmerView.scrollOffset;
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 == 2) {
                    final long n4 = videoTrimmerView.rightProgress;
                    int n5;
                    if (valueBound != ValueBound.MIN) {
                        // The long position is narrowed to int for seekTo.
                        n5 = (int)n4;
                    }
                    else {
                        n5 = (int)n3;
                    }
                    VideoTrimmerView.seekTo(n5);
                }
            }
            else {
                VideoTrimmerView.seekTo((int)n3);
            }
        }
        // Skipped when ignoreNextRangeChange is set. Otherwise playback pauses, and the seek bar,
        // play icon, indicator and last position reset to the left bound.
        if (!videoTrimmerView.ignoreNextRangeChange) {
            PlayerManager.getInstance().setPlayWhenReady(false);
            videoTrimmerView.pausePlayback();
            videoTrimmerView.seekBar.setProgress((int)videoTrimmerView.leftProgress);
            videoTrimmerView.playButton.setImageResource(R.drawable.ic_seek_play);
            VideoTrimmerView.resetProgressAnimation(videoTrimmerView);
            videoTrimmerView.positionIndicator.setVisibility(8);
            videoTrimmerView.lastPosition = videoTrimmerView.leftProgress;
            final RangeSeekBar e = videoTrimmerView.rangeSeekBar;
            // Displayed bounds are the positions divided by 1000 with truncation, so 7999 shows as
            // 7.
            final long displayMinValue = videoTrimmerView.leftProgress / 1000L;
            final long n6 = videoTrimmerView.rightProgress / 1000L;
            e.displayMinValue = displayMinValue;
            e.displayMaxValue = n6;
        }
        // Cleared after every call, so the flag skips exactly one update.
        videoTrimmerView.ignoreNextRangeChange = false;
    }

    /**
     * Reads every card row with is_cache and is_featured both equal to 1, most recently updated
     * first, and rebuilds each CardObj. json_data is parsed back into TemplateJson with Gson, and
     * the empty string toContentValues stores for missing data parses to null. The timestamps are
     * not read back. A null cursor or no rows gives an empty list, and the cursor is closed after
     * reading.
     */
    public final ArrayList<CardObj> getCachedCatalogs() {
        final Gson gson = new Gson();
        final ArrayList<CardObj> list = new ArrayList<CardObj>();
        final String[] array = { String.valueOf(1), String.valueOf(1) };
        final Cursor query = ((ContentResolver)this.target).query(BusinessCardContentProvider.CARD_CONTENT_URI, null, "is_cache = ? AND is_featured = ?", array, "updated_time DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    final CardObj cardObj = new CardObj();
                    cardObj.setCatalogId(query.getInt(query.getColumnIndex("catalog_id")));
                    cardObj.setName(query.getString(query.getColumnIndex("catalog_name")));
                    cardObj.setSampleImage(query.getString(query.getColumnIndex("sample_image")));
                    cardObj.setJsonId(query.getInt(query.getColumnIndex("json_id")));
                    cardObj.setData(gson.fromJson(query.getString(query.getColumnIndex("json_data")), TemplateJson.class));
                    cardObj.setIsCache(query.getInt(query.getColumnIndex("is_cache")));
                    cardObj.setIsFeatured(query.getInt(query.getColumnIndex("is_featured")));
                    cardObj.setIsFree(query.getInt(query.getColumnIndex("is_free")));
                    list.add(cardObj);
                } while (query.moveToNext());
            }
            query.close();
        }
        return list;
    }

    /**
     * Collects json_id, not catalog_id, from every card row, oldest update first, keeping
     * duplicates. A null cursor gives an empty list.
     */
    public final ArrayList<Integer> getCatalogIds() {
        final Gson gson = new Gson();
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final Cursor query = ((ContentResolver)this.target).query(BusinessCardContentProvider.CARD_CONTENT_URI, null, null, null, "updated_time ASC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    list.add(query.getInt(query.getColumnIndex("json_id")));
                } while (query.moveToNext());
            }
            query.close();
        }
        return list;
    }

    /**
     * throw null raises a NullPointerException, so every call to this callback fails.
     */
    @Override
    public final void onText(final String s) {
        throw null;
    }

    /**
     * Mode 17 puts the target string in angle brackets, so "abc" gives "<abc>"; other modes use
     * Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 17: {
                return "<" + (String)this.target + ">";
            }
        }
    }
}
