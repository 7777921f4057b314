/*
 * Adapts one target object to many unrelated callback interfaces: each instance stores a target
 * and a kind code, and most callbacks cast the target to the type they expect before forwarding
 * the call to it. Methods with several behaviours switch on kind, and their default branch takes
 * every code not listed, so an unknown kind silently runs the default path. Several calls hand a
 * member name to LibraryCalls instead of calling the target directly. The constructor is the only
 * writer of both fields, so a caller must pair each kind with a target of the matching type or the
 * cast throws ClassCastException.
 */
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

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.EventGDTLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.CountDownLatch;

import com.invitationcardmaker.videomaker.R;

public final class DelegatingCallback2 implements AccessibilityViewCommand, SuccessContinuation, Deferred.DeferredHandler, Continuation, ExtractorsFactory, RequirementsWatcher.Listener, Transformer, ChoiceListener, ColorPickListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AccessibilityManagerCompat.TouchExplorationStateChangeListener, SynchronizationGuard.CriticalSection {
    /**
     * Picks the branch in applyFontTip, execute, handle, then(Task) and run; the other methods
     * ignore it.
     */
    public final int kind;
    /**
     * The object each callback forwards to; its required type depends on which interface method is
     * called and, in the switching methods, on kind.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        // firebase-sessions' event encoder (EventGDTLogger.encode, private): the event as JSON bytes.
        return LibraryCalls.invoke((EventGDTLogger) this.target, "encode", obj);
    }

    /**
     * Both branches open the font picker on the fragment's activity and then record that the font
     * tip was shown; kind 9 reads the fragment as a FontFragment, every other kind as a
     * TextEditorFragment.
     */
    public final void applyFontTip() {
        switch (this.kind) {
            case 9:
                UiStatusRunnable uiStatusRunnable = (UiStatusRunnable) this.target;
                // getClass() throws NullPointerException here when target is null, before the
                // picker opens.
                uiStatusRunnable.getClass();
                FontManager.getInstance().openFontPicker(((FontFragment) uiStatusRunnable.fragment).activity);
                PremiumManager premiumManager = PremiumManager.getInstance();
                // The flag is written only after openFontPicker returns, so an exception from the
                // picker leaves the tip unmarked.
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
        // The factory's random source is private; each selection shares it.
        Random random = (Random) LibraryCalls.get((RandomTrackSelection.Factory) this.target, "random");
        // The definition's group, chosen track indices and type are passed through unchanged; only
        // the Random comes from the factory.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, random);
    }

    @Override
    public final Extractor[] createExtractors() {
        // One extractor for a side-loaded subtitle: a decoding one when the default decoder
        // factory supports the format, else exoplayer's private extractor that only outputs the
        // track.
        Format format = (Format) this.target;
        // supportsFormat is checked first, so createDecoder is only called for formats the default
        // factory says it handles.
        return new Extractor[]{SubtitleDecoderFactory.DEFAULT.supportsFormat(format)
                ? new SubtitleExtractor(SubtitleDecoderFactory.DEFAULT.createDecoder(format), format)
                : (Extractor) LibraryCalls.construct("com.google.android.exoplayer2.source.DefaultMediaSourceFactory$UnknownSubtitlesExtractor", format)};
    }

    /**
     * Wraps the target extractors factory for a progressive media source; the player id is not
     * used.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    /**
     * Turns content offered by an input method into a ContentInfoCompat and passes it to the
     * target view, returning true only when the view consumes all of it; actionRouter.target must
     * be an InputContentInfoCompat, and bit 1 of i asks for read permission on the content.
     */
    public final boolean commitContent(ActionRouter actionRouter, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        InputContentInfoCompat inputContentInfo = (InputContentInfoCompat) actionRouter.target;
        // Permission is requested only on API 25 and newer with bit 1 set: i = 1 on API 30 takes
        // this branch, while i = 0, or API 24, skips it and the content goes on without the extra.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception unused) {
                // A failed permission request ends the commit with false before any content
                // reaches the view.
                return committed;
            }
            Parcelable inputContentInfoFramework = (Parcelable) inputContentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed, so the extra added below
                // never appears in the caller's object.
                bundle = new Bundle(bundle);
            }
            // The framework input-content info travels in the extras under this key, so a receiver
            // can recover it.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoFramework);
        }
        // The clip has a single item holding the content URI, labelled with the input content's
        // description.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; the compat builder picks the platform
        // ContentInfo on API 31 and newer and its own holder below that.
        ContentInfoCompat contentPayload = new ContentInfoCompat.Builder(clipData, 2)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(bundle)
                .build();
        // A null remainder means the view consumed the whole content
        if (ViewCompat.performReceiveContent((View) this.target, contentPayload) == null) {
            committed = true;
        }
        return committed;
    }

    /**
     * Work run inside the transport runtime's synchronization guard: 24 cleans up the event store
     * and returns its result, 25 loads client metrics, 26 resets them and returns null, and any
     * other kind runs the scheduling pass.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 24:
                return ((EventStore) this.target).cleanUp();
            case 25:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 26:
                // Uploader's private health-metrics store is reset.
                ((ClientHealthMetricsStore) LibraryCalls.get((Uploader) this.target, "clientHealthMetricsStore")).resetClientMetrics();
                return null;
            default:
                // WorkInitializer (private store and scheduler): every active context is
                // scheduled for its first attempt.
                WorkInitializer initializer = (WorkInitializer) this.target;
                EventStore store = (EventStore) LibraryCalls.get(initializer, "store");
                WorkScheduler scheduler = (WorkScheduler) LibraryCalls.get(initializer, "scheduler");
                // With no active contexts nothing is scheduled and the call still returns null.
                for (TransportContext context : store.loadActiveContexts()) {
                    scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public final Task then(Object obj) {
        // Remote config's fetch handler: once the fetched configs are cached, the fetch response
        // (target) is the result.
        return Tasks.forResult(this.target);
    }

    /**
     * Runs when a deferred Firebase component becomes available: kind 2 stores the native
     * component in the proxy's shared reference, and any other kind subscribes the Crashlytics
     * listener to rollout updates under the "firebase" key.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 2:
                // The message is logged before the set, so it appears even if provider.get()
                // throws.
                Logger.getLogger().d("Crashlytics native component now available.");
                ((AtomicReference) LibraryCalls.get((CrashlyticsNativeComponentDeferredProxy) this.target, "availableNativeComponent")).set(provider.get());
                return;
            default:
                ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", (CrashlyticsRemoteConfigListener) this.target);
                // Here logging follows registration, so the message appears only after the
                // subscriber was registered.
                Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
                return;
        }
    }

    /**
     * Starts the target Animator again each time it is called.
     */
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    public final void onDefaultDisplayChanged(Display display) {
        // VideoFrameReleaseHelper's display listener (its DisplayHelper is private): the refresh
        // rate is re-read from the new default display.
        LibraryCalls.invoke((VideoFrameReleaseHelper) this.target, "updateDefaultDisplayRefreshRateParams", display);
    }

    /**
     * Maps a time in microseconds to a sample number from the stream's sample rate, e.g. 500000 us
     * at 44100 Hz gives sample 22050.
     */
    public final long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * The URI and response headers are ignored; the result is the same single subtitle extractor
     * as the no-argument overload.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Continuation for Play Services tasks: 3 runs a queued runnable, 7 returns another task's
     * result, 22 hands the finished task to the target's onReportSendComplete, and any other kind
     * releases a latch.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3:
                // Crashlytics worker: the queued runnable runs once the previous task is done.
                ((Runnable) this.target).run();
                return Tasks.forResult(null);
            case 7:
                // Remote config's ensureInitialized: after every task completed, the config info
                // (target) is the result.
                return ((Task) this.target).getResult();
            case 22:
                // The finished task itself is passed on, so the target sees whether it succeeded
                // or failed.
                return LibraryCalls.invoke(this.target, "onReportSendComplete", task);
            default:
                // Lets a thread waiting on the latch go on, whatever the task's outcome.
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    public DelegatingCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Applies the color i2, picked at position i, to the dialog: it stores the hex and RGB parts,
     * repaints the gradient swatch, then clears a preset selection that no longer matches or
     * selects the preset whose colors now match, and finally refreshes the text fields.
     */
    public final void onColorSelected(int i, int i2) {
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
        MultipleGradientColors multipleGradientColors = colorPickerDialog.gradientColors;
        if (multipleGradientColors != null) {
            // The position is stored only while gradient colors are being edited.
            multipleGradientColors.blackAndWhitePosition = i;
        }
        // Rebuilding from red, green and blue forces full alpha, e.g. 0x80FF0000 becomes
        // 0xFFFF0000, so the hex and channel values below always describe an opaque color.
        int rgb = Color.rgb(Color.red(i2), Color.green(i2), Color.blue(i2));
        // Integer.toHexString of an opaque color gives eight digits beginning with ff, e.g.
        // "ffff0000", which normalizeHex turns into the stored form.
        colorPickerDialog.hexColor = UiUtils.normalizeHex(Integer.toHexString(rgb));
        colorPickerDialog.red = Color.red(rgb);
        colorPickerDialog.green = Color.green(rgb);
        colorPickerDialog.blue = Color.blue(rgb);
        MultipleGradientColors multipleGradientColors2 = colorPickerDialog.gradientColors;
        if (multipleGradientColors2 != null) {
            multipleGradientColors2.color = rgb;
            View view = multipleGradientColors2.colorImageView;
            float f = colorPickerDialog.cornerRadius;
            // Eight radii, an x and a y for each of the four corners, all equal to the dialog's
            // corner radius.
            float[] fArr = {f, f, f, f, f, f, f, f};
            // Null inset and inner radii give a filled rounded rectangle with no hole.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
            colorPickerDialog.shapeDrawable = shapeDrawable;
            shapeDrawable.getPaint().setColor(rgb);
            view.setBackground(colorPickerDialog.shapeDrawable);
        }
        // The list is rebuilt after the swatch color is stored, so the preset comparison below
        // sees the new color.
        colorPickerDialog.colorList = colorPickerDialog.buildColorList();
        ColorGradientPreset selectedPreset;
        GradientColorAdapter gradientColorAdapter;
        // A selection is cleared only when a preset is selected, its colors differ from the new
        // list and an adapter exists; in every other case the else branch looks for a matching
        // preset.
        if (colorPickerDialog.selectedPosition != -1 && (selectedPreset = colorPickerDialog.selectedPreset) != null && !Arrays.equals(selectedPreset.getColorList(), colorPickerDialog.colorList) && (gradientColorAdapter = colorPickerDialog.adapter) != null) {
            // The edited color no longer matches the selected preset, so clear the selection
            int i3 = colorPickerDialog.selectedPosition;
            ColorViewHolder colorViewHolder = (ColorViewHolder) gradientColorAdapter.recyclerView.findViewHolderForAdapterPosition(i3);
            // The adapter's index is reset even when the selected row is off screen and has no
            // holder; only a visible row is redrawn.
            gradientColorAdapter.selectedIndex = -1;
            if (colorViewHolder != null) {
                // 8 is View.GONE, which hides the check mark.
                colorViewHolder.checkIcon.setVisibility(8);
                colorViewHolder.borderView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
            }
            colorPickerDialog.selectedPreset = null;
            colorPickerDialog.selectedPosition = -1;
        } else {
            int iFindColorIndex = colorPickerDialog.adapter.findColorIndex(colorPickerDialog.colorList);
            // A negative index means no preset matches, and the current selection is kept.
            if (iFindColorIndex >= 0) {
                ArrayList presets = colorPickerDialog.presets;
                // An empty or missing preset list also leaves the selection as it is, so get is
                // never called on an empty list.
                if (presets != null && presets.size() > 0) {
                    colorPickerDialog.selectedPreset = (ColorGradientPreset) colorPickerDialog.presets.get(iFindColorIndex);
                    colorPickerDialog.selectedPosition = iFindColorIndex;
                    colorPickerDialog.adapter.notifyDataSetChanged();
                }
            }
        }
        // updating stays false only while the fields below are rewritten and is set back to true
        // at the end.
        colorPickerDialog.updating = false;
        colorPickerDialog.updateViews();
        String str = colorPickerDialog.hexColor;
        if (str != null) {
            // The hex field shows the value without '#'; a null hex shows an empty string.
            str = str.replace("#", "").trim();
        } else {
            str = "";
        }
        TextView textView = colorPickerDialog.hexView;
        if (textView != null) {
            textView.setText(UiUtils.formatHexText(str));
        }
        TextView textView2 = colorPickerDialog.redView;
        // All three channel fields must exist before any is written, so red, green and blue are
        // updated together or not at all.
        if (textView2 != null && colorPickerDialog.greenView != null && colorPickerDialog.blueView != null) {
            textView2.setText(String.valueOf(colorPickerDialog.red));
            colorPickerDialog.greenView.setText(String.valueOf(colorPickerDialog.green));
            colorPickerDialog.blueView.setText(String.valueOf(colorPickerDialog.blue));
        }
        EditText editText = colorPickerDialog.hexEditText;
        if (editText != null) {
            // Moves the cursor to the end of the hex text.
            editText.setSelection(editText.getText().length());
        }
        colorPickerDialog.updating = true;
    }

    /**
     * The clipped draw of a shapeable view (material 1.9's MaskableFrameLayout for kind 12, its
     * NavigationView otherwise): the view's super.dispatchDraw, reached through the synthetic
     * member its `super::dispatchDraw` reference compiles to. Material 1.4.0 has neither class.
     */
    public final void run(Canvas canvas) {
        // Both kinds make the same call; kind only tells which view type the target is.
        switch (this.kind) {
            case 12:
                LibraryCalls.invoke(this.target, "lambda$dispatchDraw$0", canvas);
                return;
            default:
                LibraryCalls.invoke(this.target, "lambda$dispatchDraw$0", canvas);
                return;
        }
    }

    /**
     * Any button dismisses the dialog, toggles playback and, when a promo fragment is found under
     * its class-name tag, attaches it to the editor's root view; which button was pressed is not
     * used.
     */
    @Override
    public final void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = (EditorFragment) this.target;
        editorFragment.getClass();
        dialogInterface.dismiss();
        editorFragment.togglePlayback();
        // getActivity() must be non-null here, so the click has to arrive while the editor is
        // attached.
        Fragment fragment = editorFragment.getActivity().getSupportFragmentManager().findFragmentByTag(PromoFragment.class.getName());
        if (fragment != null && (fragment instanceof PromoFragment)) {
            ((PromoFragment) fragment).attachTo(editorFragment.rootView);
        }
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        // ProgressiveDownloader's private onProgress turns bytes into a percentage for its listener.
        LibraryCalls.invoke((ProgressiveDownloader) this.target, "onProgress", j, j2, j3);
    }

    /**
     * i holds the flags of the requirements that are not met; both arguments go unchanged to the
     * download manager's own handler.
     */
    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        LibraryCalls.invoke((DownloadManager) this.target, "onRequirementsStateChanged", requirementsWatcher, i);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // material's SearchBar (1.8+): focusable in touch mode only while touch exploration is on.
        ((View) this.target).setFocusableInTouchMode(z);
    }

    /**
     * The view and arguments are ignored; the call acts on the target's own sheet.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // material's BottomSheetDragHandleView (1.8+, private): expands or collapses its sheet.
        return (Boolean) LibraryCalls.invoke(this.target, "expandOrCollapseBottomSheetIfPossible");
    }
}
