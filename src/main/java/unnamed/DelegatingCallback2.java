package unnamed;

import android.animation.Animator;
import android.content.ClipData;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.CrashlyticsWorker;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.invitationcardmaker.videomaker.R;

/**
 * Each instance serves one callback role. kind selects the branch in methods that switch on it,
 * and target must be the type that branch casts to. A mismatched pair fails with
 * ClassCastException only when the callback fires.
 */
public final class DelegatingCallback2 implements ViewCommand, SuccessContinuation, Deferred.DeferredHandler, Continuation, ExtractorsFactory, RequirementsWatcher.Listener, Transformer, BinarySearchSeeker.SeekTimestampConverter, CanvasCompat.CanvasOperation, ChoiceListener, ColorPickListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, TouchExplorationListener, AnimatableView.Listener, SynchronizationGuard.CriticalSection, VideoFrameReleaseHelper.DisplayHelper.Listener {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * Kind 9 treats the target's fragment as a FontFragment, and every other kind treats it as a
     * TextEditorFragment. Both paths open the font picker, then record the tip as shown with a
     * synchronous commit.
     */
    public final void applyFontTip() {
        switch (this.kind) {
            case 9:
                UiStatusRunnable uiStatusRunnable = (UiStatusRunnable) this.target;
                // Fails fast with NullPointerException if the target is null.
                uiStatusRunnable.getClass();
                FontManager.getInstance().openFontPicker(((FontFragment) uiStatusRunnable.fragment).activity);
                PremiumManager premiumManager = PremiumManager.getInstance();
                premiumManager.editor.putBoolean("is_font_tip_show", true);
                premiumManager.editor.commit();
                return;
            default:
                UiStatusRunnable uiStatusRunnable2 = (UiStatusRunnable) this.target;
                uiStatusRunnable2.getClass();
                FontManager.getInstance().openFontPicker(((TextEditorFragment) uiStatusRunnable2.fragment).activity);
                PremiumManager premiumManager2 = PremiumManager.getInstance();
                premiumManager2.editor.putBoolean("is_font_tip_show", true);
                premiumManager2.editor.commit();
                return;
        }
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((Format) this.target);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * Returns true only when the view consumes all of the content. Returns false without sending
     * anything if the permission request throws.
     */
    public final boolean commitContent(ActionRouter actionRouter, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // When bit 1 is set on API 25 and newer, permission is requested first and the unwrapped
        // info is attached as an extra.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((ContentInputSource) actionRouter.target).requestPermission();
            } catch (Exception unused) {
                return committed;
            }
            Parcelable inputContentInfo = (Parcelable) ((ContentInputSource) actionRouter.target).unwrap();
            // The caller's bundle is copied, never modified, before the extra is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInputSource contentInputSource;
        ClipData clipData = new ClipData(((ContentInputSource) actionRouter.target).getDescription(), new ClipData.Item((contentInputSource = (ContentInputSource) actionRouter.target).getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and newer build through the wrapper, and older versions fill the legacy builder
        // directly. Both use flags 2.
        if (sdkInt >= 31) {
            contentInfoBuilder = new MessageInfoFactoryWrapper(clipData, 2);
        } else {
            ContentInfoBuilderLegacy contentInfoBuilderLegacy = new ContentInfoBuilderLegacy(0);
            contentInfoBuilder = contentInfoBuilderLegacy;
            contentInfoBuilderLegacy.clip = clipData;
            contentInfoBuilderLegacy.flags = 2;
        }
        contentInfoBuilder.setClipUri(contentInputSource.getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        ContentPayload contentPayload = contentInfoBuilder.build();
        // A null remainder means the view consumed the whole content
        if (ViewSupport.performReceiveContent((View) this.target, contentPayload) == null) {
            committed = true;
        }
        return committed;
    }

    /**
     * Kinds 24, 25 and 26 run store and upload work; any other kind runs the work initializer.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 24:
                return ((EventStore) this.target).cleanUp();
            case 25:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 26:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    /**
     * Kind 2 hands the provider to the native component proxy; all other kinds hand it to the
     * remote config proxy.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 2:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    /**
     * Restarts the animator every time it ends, so it keeps looping.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    /**
     * Converts a time in microseconds to the FLAC sample number used as the search target.
     */
    @Override
    public final long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorHelper.createExtractors(this, uri, map);
    }

    /**
     * Kinds 3, 7 and 22 have their own branches; any other kind expects a CountDownLatch target.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 7:
                return FirebaseRemoteConfig.d((Task) this.target, task);
            case 22:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.b((CountDownLatch) this.target, task);
        }
    }

    public DelegatingCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * i is stored as the black-and-white position and i2 is the picked color. Refreshes the
     * dialog's fields, swatch, preset selection and text views for the new color.
     */
    public final void onColorSelected(int i, int i2) {
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
        MultipleGradientColors multipleGradientColors = colorPickerDialog.gradientColors;
        if (multipleGradientColors != null) {
            multipleGradientColors.blackAndWhitePosition = i;
        }
        // Alpha is dropped because Color.rgb forces it to 255, so 0x80FF0000 becomes 0xFFFF0000.
        int rgb = Color.rgb(Color.red(i2), Color.green(i2), Color.blue(i2));
        colorPickerDialog.hexColor = UiUtils.normalizeHex(Integer.toHexString(rgb));
        colorPickerDialog.red = Color.red(rgb);
        colorPickerDialog.green = Color.green(rgb);
        colorPickerDialog.blue = Color.blue(rgb);
        MultipleGradientColors multipleGradientColors2 = colorPickerDialog.gradientColors;
        if (multipleGradientColors2 != null) {
            multipleGradientColors2.color = rgb;
            View view = multipleGradientColors2.colorImageView;
            float f = colorPickerDialog.cornerRadius;
            // Eight radii, an x and y pair for each corner, all equal, give a uniformly rounded
            // rectangle.
            float[] fArr = {f, f, f, f, f, f, f, f};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
            // A new drawable replaces the previous one on each pick.
            colorPickerDialog.shapeDrawable = shapeDrawable;
            shapeDrawable.getPaint().setColor(rgb);
            view.setBackground(colorPickerDialog.shapeDrawable);
        }
        // colorList must be rebuilt before it is compared with the selected preset below.
        colorPickerDialog.colorList = colorPickerDialog.buildColorList();
        ColorGradientPreset selectedPreset;
        GradientColorAdapter gradientColorAdapter;
        // Deselects only when a preset is selected, its colors differ from the new list, and an
        // adapter exists.
        if (colorPickerDialog.selectedPosition != -1 && (selectedPreset = colorPickerDialog.selectedPreset) != null && !Arrays.equals(selectedPreset.getColorList(), colorPickerDialog.colorList) && (gradientColorAdapter = colorPickerDialog.adapter) != null) {
            // The edited color no longer matches the selected preset, so clear the selection
            int i3 = colorPickerDialog.selectedPosition;
            // The view holder is null when that row is off screen, but the index reset still
            // applies.
            ColorViewHolder colorViewHolder = (ColorViewHolder) gradientColorAdapter.recyclerView.findViewHolderForAdapterPosition(i3);
            gradientColorAdapter.selectedIndex = -1;
            if (colorViewHolder != null) {
                colorViewHolder.checkIcon.setVisibility(8);
                colorViewHolder.borderView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
            }
            colorPickerDialog.selectedPreset = null;
            colorPickerDialog.selectedPosition = -1;
        } else {
            // Otherwise looks for a preset matching the new colors and selects it, if one is found
            // and the preset list is non-empty.
            int iFindColorIndex = colorPickerDialog.adapter.findColorIndex(colorPickerDialog.colorList);
            if (iFindColorIndex >= 0) {
                ArrayList presets = colorPickerDialog.presets;
                if (presets != null && presets.size() > 0) {
                    colorPickerDialog.selectedPreset = (ColorGradientPreset) colorPickerDialog.presets.get(iFindColorIndex);
                    colorPickerDialog.selectedPosition = iFindColorIndex;
                    colorPickerDialog.adapter.notifyDataSetChanged();
                }
            }
        }
        // updating is held false while the fields and text are rewritten, then set back to true at
        // the end.
        colorPickerDialog.updating = false;
        colorPickerDialog.updateViews();
        String str = colorPickerDialog.hexColor;
        if (str != null) {
            // Strips the '#' so formatHexText gets bare digits; a null hex becomes an empty
            // string.
            str = str.replace("#", "").trim();
        } else {
            str = "";
        }
        TextView textView = colorPickerDialog.hexView;
        if (textView != null) {
            textView.setText(UiUtils.formatHexText(str));
        }
        TextView textView2 = colorPickerDialog.redView;
        // RGB text is written only when all three views exist.
        if (textView2 != null && colorPickerDialog.greenView != null && colorPickerDialog.blueView != null) {
            textView2.setText(String.valueOf(colorPickerDialog.red));
            colorPickerDialog.greenView.setText(String.valueOf(colorPickerDialog.green));
            colorPickerDialog.blueView.setText(String.valueOf(colorPickerDialog.blue));
        }
        EditText editText = colorPickerDialog.hexEditText;
        if (editText != null) {
            // Keeps the cursor at the end of the hex text.
            editText.setSelection(editText.getText().length());
        }
        colorPickerDialog.updating = true;
    }

    @Override
    public final void run(Canvas canvas) {
        switch (this.kind) {
            case 12:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    /**
     * Dismisses first, then toggles playback and reattaches the promo fragment to the root view if
     * it exists.
     */
    @Override
    public final void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = (EditorFragment) this.target;
        editorFragment.getClass();
        dialogInterface.dismiss();
        editorFragment.togglePlayback();
        Fragment fragment = editorFragment.getActivity().getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());
        if (fragment != null && (fragment instanceof PromoFragment)) {
            ((PromoFragment) fragment).attachTo(editorFragment.rootView);
        }
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        SearchBar.p((SearchBar) this.target, z);
    }

    /**
     * The accessibility arguments are ignored; only the view is forwarded.
     */
    @Override
    public final boolean perform(View view, AccessibilityCommandArguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view);
    }
}
