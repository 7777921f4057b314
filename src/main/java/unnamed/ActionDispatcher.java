/*
 * Acts as one callback object for many interfaces, with the final kind field choosing what each
 * method does. The payload field carries the target object, and position carries an index, request
 * code, quality, duration or bit mask. The constructors fix the kind: the fragment constructors
 * give kinds 9, 10 and 12 a request code, and the byte constructor prepares either a ten-slot int
 * array (kind 15) or JPEG compression at quality 100 (any kind but 2 and 15). Dialog clicks open
 * settings screens or delete items, colour picks change the editor, and the other methods serve
 * Glide transitions, bitmap transcoding and ad clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

// The behaviour of each callback is selected by kind; position holds an index, request code or extra value.
public final class ActionDispatcher implements ColorSelectionListener, ViewClickCallback, TransitionFactory<Drawable>, DialogButtonListener, BitmapTranscoder, ConfirmDialogListener {
    /**
     * Read by the dialog-click and toString switches. Any kind without its own branch there falls
     * into the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind and on which method is used. build() replaces a null payload with a
     * transition it then reuses, so payload is not fixed after construction.
     */
    public Object payload;
    /**
     * Used as a list index, a request code, a compression quality (transform), a fade duration
     * (build) or a bit mask of filled slots (setSlot), depending on the method.
     */
    public int position;

    public ActionDispatcher(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Kind 14 stores the list with position 0. In both kind switches this kind reaches the default
     * branch.
     */
    public ActionDispatcher(ArrayList items) {
        this.kind = 14;
        this.position = 0;
        this.payload = items;
    }

    /**
     * The byte argument only gives this constructor its own signature. Kind 2 leaves payload null
     * and position 0, so toString for kind 2 needs a char[] payload and a length to be set later.
     * Kind 15 starts with an empty slot mask.
     */
    public ActionDispatcher(byte unused, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                return;
            case 15:
                this.payload = new int[10];
                return;
            default:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.position = 100;
                return;
        }
    }

    // Bit 7 of position marks slot 7 as set; otherwise 65535 is used.
    public int getSlotCount() {
        // 128 is 1 << 7, the bit that setSlot sets for index 7. For example, after setSlot(7, 40)
        // this returns 40.
        if ((this.position & 128) == 0) {
            return 65535;
        }
        return ((int[]) this.payload)[7];
    }

    /**
     * Indices outside the array (0 to 9 for the kind 15 array) are ignored, so such calls neither
     * throw nor change the mask.
     */
    public void setSlot(int slotIndex, int value) {
        if (slotIndex < 0 || slotIndex >= ((int[]) this.payload).length) {
            return;
        }
        // Marks the slot as filled by OR-ing its bit into position; for example, index 3 adds 8.
        // Bits only accumulate and are never cleared here.
        this.position = (1 << slotIndex) | this.position;
        ((int[]) this.payload)[slotIndex] = value;
    }

    /**
     * Kind 3 keeps only position, and payload stays null.
     */
    public ActionDispatcher(int position) {
        this.kind = 3;
        this.position = position;
    }

    /**
     * Position 1002 is the request code passed to startActivityForResult when the settings screen
     * opens for kind 9.
     */
    public ActionDispatcher(MyMusicFragment fragment) {
        this.kind = 9;
        this.payload = fragment;
        this.position = 1002;
    }

    /**
     * Position 1617 is the request code used when the kind 12 dialog opens the settings screen.
     */
    public ActionDispatcher(TextToSpeechFragment fragment) {
        this.kind = 12;
        this.payload = fragment;
        this.position = 1617;
    }

    /**
     * Position 1102 is the request code used when the kind 10 dialog opens the settings screen.
     */
    public ActionDispatcher(SearchFragment fragment) {
        this.kind = 10;
        this.payload = fragment;
        this.position = 1102;
    }

    /**
     * Kind 4 pairs a request code with an array of options.
     */
    public ActionDispatcher(int request, Object[] options) {
        this.kind = 4;
        this.position = request;
        this.payload = options;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        // Kinds 9 through 12 differ only in the type of fragment they cast to, and every kind that
        // is not listed is expected to carry a TextToSpeechFragment2 as its payload.
        switch (this.kind) {
            default:
                // The negative button only cancels the dialog. The positive button cancels it and
                // then hands the fragment and position to the fragment's own settings helper.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    TextToSpeechFragment2.openAppSettings((TextToSpeechFragment2) this.payload, this.position);
                }
                return;
            case 12:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    return;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    TextToSpeechFragment fragment = (TextToSpeechFragment) this.payload;
                    // Settings open only while the host activity is valid and the fragment is
                    // still attached; otherwise the click just closes the dialog.
                    if (AppUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the application-details screen at this app's own
                        // package.
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                        // Position is the request code that comes back to this fragment; the
                        // TextToSpeechFragment constructor sets it to 1617.
                        fragment.startActivityForResult(intent, this.position);
                    }
                    return;
                } else {
                    return;
                }
            case 11:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    return;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    // Kind 11 has no dedicated constructor, so the RecordingFragment payload and
                    // request code come from the general constructor.
                    RecordingFragment fragment = (RecordingFragment) this.payload;
                    if (AppUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                        fragment.startActivityForResult(intent, this.position);
                    }
                    return;
                } else {
                    return;
                }
            case 10:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    return;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    SearchFragment fragment = (SearchFragment) this.payload;
                    if (AppUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                        fragment.startActivityForResult(intent, this.position);
                    }
                    return;
                } else {
                    return;
                }
            case 9:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    return;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    MyMusicFragment fragment = (MyMusicFragment) this.payload;
                    if (AppUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                        fragment.startActivityForResult(intent, this.position);
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    return;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    DebugLog.log();
                    dialog.cancel();
                    // For kind 8, opening the settings screen is delegated to a static helper in
                    // CategoryMusicFragment.
                    CategoryMusicFragment.openAppSettings((CategoryMusicFragment) this.payload, this.position);
                    return;
                } else {
                    return;
                }
            case 6:
                // -1 is DialogInterface.BUTTON_POSITIVE. Any other button does nothing for kinds 6
                // and 5.
                if (which == -1) {
                    // The payload is a ShapeSelectListener whose target is the SavedDraftFragment,
                    // and position indexes that fragment's draft list.
                    ArrayList<TemplateJson> jsonListListObj = ((SavedDraftFragment) ((ShapeSelectListener) this.payload).target).jsonListListObj;
                    if (jsonListListObj.get(this.position) != null) {
                        SavedDraftFragment holder = (SavedDraftFragment) ((ShapeSelectListener) this.payload).target;
                        TemplateJson templateJson = holder.jsonListListObj.get(this.position);
                        if (templateJson != null) {
                            // Removal gets both the draft and its index, so the fragment can
                            // update the list entry at that position.
                            SavedDraftFragment.removeDraftItem(holder, templateJson, this.position);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (which == -1) {
                    RefreshListener listener = (RefreshListener) this.payload;
                    if (((ImagePresenterBase) listener.target).getActivity() != null) {
                        ImagePresenterBase gallery = (ImagePresenterBase) listener.target;
                        if (gallery.adapter != null) {
                            int i = this.position;
                            // Index 0 is skipped, as is a missing image list, so only entries
                            // above index 0 can be deleted.
                            if (i > 0 && gallery.images != null) {
                                // The empty path stands for a null list entry and leads to the
                                // failure snackbar.
                                String str = "";
                                if (gallery.images.get(i) != null) {
                                    str = ((File) gallery.images.get(i)).getAbsolutePath();
                                }
                                if (str.isEmpty()) {
                                    ShareUtils.showSnackbarAnchored(gallery.activity, gallery.recyclerView, gallery.anchorView, "Failed to delete this image. please try Again Later.");
                                } else if (new File(str).delete()) {
                                    gallery.images.remove(i);
                                    // Refreshes the whole adapter, then the empty view, which can
                                    // change once the last image is gone.
                                    gallery.adapter.notifyDataSetChanged();
                                    gallery.updateEmptyView();
                                } else {
                                    ShareUtils.showSnackbarAnchored(gallery.activity, gallery.recyclerView, gallery.anchorView, "Failed to delete this image. please try Again Later.");
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onColorPicked(int color) {
        EditorFragment editor = (EditorFragment) this.payload;
        // Position picks what the colour applies to: 0 the background, 1 the text colour, 2 the
        // sticker opacity. Any other value does nothing.
        switch (this.position) {
            default:
                break;
            case 0:
                editor.edited = true;
                // Clearing the background image and video path first leaves the chosen colour as
                // the only background.
                editor.backgroundConfig.setBackgroundImage("");
                editor.videoPath = "";
                // Stored as #RRGGBB without alpha: for example, 0xFF3366CC is masked to 0x3366CC
                // and formatted as #3366CC.
                editor.backgroundConfig.setBackgroundColor(String.format("#%06X", 0xFFFFFF & color));
                editor.backgroundImageView.setImageBitmap(null);
                editor.backgroundImageView.setBackgroundColor(color);
                editor.showStickerMenu(12, null);
                break;
            case 1:
                editor.applyTextColor(color);
                break;
            case 2:
                editor.applyStickerOpacity(color);
                break;
        }
    }

    /**
     * Images from the memory cache appear with no animation. For any other source, one
     * DrawableCrossFadeTransition lasting position milliseconds, with cross-fading turned off, is
     * created on first use and kept in payload for later calls.
     */
    @Override
    public Transition<Drawable> build(DataSource source, boolean isFirstResource) {
        if (source == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        if ((DrawableCrossFadeTransition) payload == null) {
            payload = new DrawableCrossFadeTransition(position, false);
        }
        return (DrawableCrossFadeTransition) payload;
    }

    /**
     * Compresses the bitmap with the format held in payload and the quality held in position (JPEG
     * at 100 from the byte constructor), then returns the encoded bytes in a new buffer.
     */
    @Override
    public ImageBuffer transform(ImageBuffer bitmap, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ((Bitmap) bitmap.get()).compress((Bitmap.CompressFormat) payload, position, os);
        // The source buffer is recycled only after compress has written the encoded data into the
        // stream.
        bitmap.recycle();
        return new ByteImageBuffer(os.toByteArray());
    }

    /**
     * Opens the ad at position in a custom tab only if the host activity is still alive. The
     * install analytics event for that ad is recorded whether or not the tab opened.
     */
    @Override
    public void onClick(View view) {
        PromoPagerAdapter adapter = (PromoPagerAdapter) this.payload;
        if (ShareUtils.isContextAlive((Activity) adapter.host)) {
            ShareUtils.openUrlInCustomTab((Activity) adapter.host, ((AdsAdvertise) ((ArrayList) adapter.items).get(position)).getUrl());
        }
        AdManager.getInstance().addAnalyticsForAppInstall(((AdsAdvertise) ((ArrayList) adapter.items).get(position)).getAdsId(), 1, false);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Builds a string from the first position chars of the char[] payload; for
                // example, position 3 over {'a','b','c','d'} gives "abc".
                return new String((char[]) this.payload, 0, this.position);
            default:
                return super.toString();
        }
    }
}
