/*
 * One click handler shared by many screens. actionId picks a case, target is cast to the object
 * that case acts on and payload to its extra data, so each id fixes the types the constructor must
 * receive. The cases select color swatches in two grids, offer a rewarded ad or show an offline
 * snackbar, and pass font, audio and TTS picks to listeners. Others open a web page or the
 * settings screen and close a dialog, undo a photo selection and restore a template sticker, or
 * return a quote to the calling activity. The second constructor builds the toolbar home item that
 * the default case hands to the window callback.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.PreviewActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.obgallarylib.model.Photo;

import java.util.ArrayList;
import java.util.Objects;

public final class CellClickListener implements View.OnClickListener {

    /**
     * Chooses the case in onClick. Values 0 to 16 have their own case; 17 and any other value
     * reach the default toolbar branch.
     */
    public final int actionId;
    /**
     * The object the action works on. Its required class depends on actionId, and a mismatch
     * throws ClassCastException only at click time.
     */
    public final Object target;
    /**
     * Extra data for the action, cast per case: a clicked view holder, a model, a one-element
     * dialog array, a string, an image view or a menu item.
     */
    public final Object payload;

    public CellClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                final SlateColorAdapter adapter = (SlateColorAdapter) this.target;
                final View clickedView = v;
                // The clicked row's layout position indexes adapter.colors and becomes the new
                // selectedPosition.
                int newPosition = adapter.recyclerView.getChildLayoutPosition(clickedView);
                // The previously selected row may be off screen and not laid out, so its holder
                // can be null; then only the new row is highlighted.
                SwatchViewHolder previousHolder =
                        (SwatchViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
                if (previousHolder != null) {
                    previousHolder.cardView.setCardBackgroundColor(adapter.normalColor);
                }
                // Payload is the holder bound to the clicked view, so its card receives the
                // selected color.
                SwatchViewHolder currentHolder = (SwatchViewHolder) payload;
                if (adapter.selectedView != null) {
                    // The listener is told first, then selectedPosition is updated, so the next
                    // click finds this row to unhighlight.
                    adapter.listener.onColorPicked((Integer) adapter.colors.get(newPosition));
                    adapter.selectedPosition = newPosition;
                    currentHolder.cardView.setCardBackgroundColor(adapter.selectedColor);
                    adapter.selectedView = clickedView;
                } else {
                    adapter.listener.onColorPicked((Integer) adapter.colors.get(newPosition));
                    adapter.selectedPosition = newPosition;
                    currentHolder.cardView.setCardBackgroundColor(adapter.selectedColor);
                    adapter.selectedView = clickedView;
                }
                break;
            }
            case 1: {
                // The click is logged under id 14, the same id case 14 uses.
                Analytics3.getInstance().trackClick(14, v);

                // A rewarded ad is offered only when online and the activity is alive. A loaded ad
                // is shown, otherwise the retry path runs, and any throwable is caught and printed
                // so the click does not propagate it.
                if (Logger3.isOnline() && ShareUtils.isContextAlive(((EditActivity) target))) {
                    try {
                        if (AdManager2.getInstance().isAdLoadedRewardedAd()) {
                            AdManager2.getInstance().showRewardedAd(((EditActivity) target), (EditActivity) target);
                        } else {
                            AdManager2.getInstance().showRetryRewardedAd((EditActivity) target);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    // When offline, a connection-error snackbar is anchored to the payload image
                    // view, if one was given and the activity is alive.
                    if (((ImageView) payload) != null && ShareUtils.isContextAlive(((EditActivity) target))) {
                        ShareUtils.showSnackbarText((EditActivity) target, (ImageView) payload, ((EditActivity) target).getString(R.string.err_no_unable_to_connect));
                    }
                }


                break;
            }

            case 2:
                LabelViewHolder labelViewHolder = (LabelViewHolder) payload;
                labelViewHolder.getBindingAdapterPosition();
                EditorState fontEditorFragment2 = (EditorState) target;
                // A binding position of -1 means the holder no longer maps to an adapter item;
                // then nothing is picked.
                if (((CustomTabsLaunchable) fontEditorFragment2.allItems) != null && labelViewHolder.getBindingAdapterPosition() != -1) {
                    CustomTabsLaunchable adjustHorizontalDragEffectCallback = (CustomTabsLaunchable) fontEditorFragment2.allItems;
                    labelViewHolder.getBindingAdapterPosition();
                    // The item is read from filteredItems at the holder's position, so positions
                    // refer to the filtered list, not to allItems.
                    Object jSONModel = ((ArrayList) fontEditorFragment2.filteredItems).get(labelViewHolder.getBindingAdapterPosition());
                    adjustHorizontalDragEffectCallback.getClass();
                    Objects.toString(jSONModel);
                    // The pick goes on through the font adapter's tabHolder, seen as a
                    // DialogCancelListener, and is dropped when that holder is null.
                    DialogCancelListener onTextInputItemClickListener = (DialogCancelListener) ((FontAdapter) adjustHorizontalDragEffectCallback.fontAdapter).tabHolder;
                    if (onTextInputItemClickListener != null) {
                        ((FontFamilyHolder) adjustHorizontalDragEffectCallback.familyHolder).getBindingAdapterPosition();
                        onTextInputItemClickListener.onInterstitialLoaded(jSONModel);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ColorGridAdapter gridCornerRadiusPickerAdapter = (ColorGridAdapter) target;
                // This is the same swatch pattern as case 0, but this grid stores hex strings and
                // marks the selection with a border and an overlay.
                int childAdapterPositionViewHolder = ((RecyclerView) gridCornerRadiusPickerAdapter.recyclerView).getChildLayoutPosition(v);
                ColorViewHolder2 viewHolderViewHolder = (ColorViewHolder2) ((RecyclerView) gridCornerRadiusPickerAdapter.recyclerView).findViewHolderForAdapterPosition(gridCornerRadiusPickerAdapter.selectedPosition);
                if (viewHolderViewHolder != null) {
                    // The old row loses its overlay and gets the transparent border; this is
                    // skipped when that row is not laid out.
                    viewHolderViewHolder.overlayView.setVisibility(View.GONE);
                    viewHolderViewHolder.cardView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
                }
                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB; any other string
                // throws IllegalArgumentException.
                int color = Color.parseColor((String) gridCornerRadiusPickerAdapter.colors.get(childAdapterPositionViewHolder));
                ShapeSelectListener gridCornerColorPickerAdapter = (ShapeSelectListener) gridCornerRadiusPickerAdapter.listener;
                PageFragment fragment1 = (PageFragment) gridCornerColorPickerAdapter.target;
                // The page is updated only while its activity is alive; the grid's own selection
                // below is updated either way.
                if (ShareUtils.isContextAlive(fragment1.baseActivity)) {
                    try {
                        RecyclerView colorRecyclerView = fragment1.colorRecyclerView;
                        if (colorRecyclerView != null) {
                            // Scroll failures are caught, so the color is still applied
                            // afterwards.
                            UiUtils.scrollToCenter(fragment1.baseActivity, colorRecyclerView, childAdapterPositionViewHolder);
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                    // Integer.toHexString gives the ARGB value without leading zeros, for example
                    // ffff0000 for opaque red, before normalizeHex is applied.
                    fragment1.selectedColorHex = UiUtils.normalizeHex(Integer.toHexString(color));
                    fragment1.selectedColorIndex = childAdapterPositionViewHolder;
                    Integer.toHexString(color);
                    fragment1.onColorChanged(color, true, true);
                }
                // Set after the page update so the next click can find and clear this row.
                gridCornerRadiusPickerAdapter.selectedPosition = childAdapterPositionViewHolder;
                ColorViewHolder2 viewHolderViewHolder2 = (ColorViewHolder2) payload;
                viewHolderViewHolder2.cardView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
                viewHolderViewHolder2.overlayView.setVisibility(View.VISIBLE);
                return;

            case 4:
                Metrics obSoundModel = (Metrics) payload;
                obSoundModel.getData();
                DebugLog.trace();
                TtsListAdapter fontWeightFontAdapter = (TtsListAdapter) target;
                if (((TtsActionListener) fontWeightFontAdapter.listener) != null) {
                    obSoundModel.getData();
                    DebugLog.trace();
                    ((TtsActionListener) fontWeightFontAdapter.listener).onAudioPicked(obSoundModel.getData(), obSoundModel.getTitle(), obSoundModel.getDuration());
                    return;
                }
                return;
            case 5:
                Metrics obSoundModel2 = (Metrics) payload;
                obSoundModel2.getData();
                DebugLog.trace();
                EditorState fontSearchTabFragment2 = (EditorState) target;
                if (((TtsActionListener) fontSearchTabFragment2.extraData) != null) {
                    obSoundModel2.getData();
                    DebugLog.trace();
                    ((TtsActionListener) fontSearchTabFragment2.extraData).onAudioPicked(obSoundModel2.getData(), obSoundModel2.getTitle(), obSoundModel2.getDuration());
                    return;
                }
                return;
            case 6:
                Analytics2 obSampleModel = (Analytics2) payload;
                obSampleModel.getData();
                DebugLog.trace();
                TtsListAdapter fontWeightFontAdapter2 = (TtsListAdapter) target;
                if (((TtsActionListener) fontWeightFontAdapter2.listener) != null) {
                    obSampleModel.getData();
                    DebugLog.trace();
                    ((TtsActionListener) fontWeightFontAdapter2.listener).onAudioPicked(obSampleModel.getData(), obSampleModel.getTitle(), obSampleModel.getDuration());
                    return;
                }
                return;
            case 7:
                ((LoadingViewHolder) payload).itemView.setEnabled(false);
                new Handler().postDelayed(new DispatchRunnable(this, 15), 100L);
                SelectionCallback videoClickHandler = ((VideoListAdapter) target).clickHandler;
                if (videoClickHandler != null) {
                    videoClickHandler.onCancel();
                    return;
                }
                return;
            case 8: {
                // Opens a web page through an ACTION_VIEW intent, then dismisses the dialog in
                // slot 0 if it is showing.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/en/"));
                ((StockVideoListFragment2) target).startActivity(intent2);
                // Payload is a one-element array whose slot 0 is read at click time, so the slot
                // may be filled after this listener is built.
                AlertDialog[] dialogs = (AlertDialog[]) payload;
                Dialog dialog = dialogs[0];
                if (dialog != null && dialog.isShowing()) {
                    dialogs[0].dismiss();
                }
                break;
            }
            case 9: {
                StringCallback tagListener = ((TagAdapter) target).stringCallback;
                // The tag string is passed on only when both the callback and the string are
                // non-null.
                if (tagListener != null) {
                    String str = (String) payload;
                    if (str != null) {
                        tagListener.onResult(str);
                    }
                }

                break;
            }
            case 10: {
                // Like case 8, for the other stock list fragment, but slot 0 is dismissed without
                // checking it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/en/"));
                ((StockVideoListFragment) target).startActivity(intent);
                ((AlertDialog[]) payload)[0].dismiss();
                break;
            }
            case 11: {
                TtsInitializer ttsPlayState = (TtsInitializer) payload;
                ttsPlayState.getData();
                DebugLog.trace();
                ttsPlayState.getTitle();
                DebugLog.trace();
                ttsPlayState.getId();
                DebugLog.trace();
                ttsPlayState.getCreateTime();
                DebugLog.trace();
                ttsPlayState.getUpdateTime();
                DebugLog.trace();
                // The TTS entry's data, id and title go to the list adapter's listener, if one is
                // set.
                TtsActionListener playListInterface = (TtsActionListener) ((TtsListAdapter) target).listener;
                if (playListInterface != null) {
                    long id = ttsPlayState.getId();
                    playListInterface.onTtsPicked(ttsPlayState.getData(), id, ttsPlayState.getTitle());
                }
                break;
            }
            case 12: {
                Photo photo = (Photo) payload;
                String photoPath = photo.path;
                PhotoPickerAdapter photoPickerAdapter = (PhotoPickerAdapter) target;

                // Selected photos keep a count per path. A click lowers the matching count by one
                // and removes the entry when the count is 1, so a count of 2 becomes 1 and a count
                // of 1 disappears.
                ArrayList newSelectList = photoPickerAdapter.selectedPhotos;
                for (SelectedPhoto selectedPhoto : (ArrayList<SelectedPhoto>) newSelectList) {
                    if (selectedPhoto.path.equals(photoPath)) {
                        if (selectedPhoto.count > 1) {
                            selectedPhoto.count--;
                        } else {
                            newSelectList.remove(selectedPhoto);
                        }
                        photoPickerAdapter.notifyDataSetChanged();
                        // Leaving the for-each loop right after the remove keeps it from reading
                        // the changed list, which would throw ConcurrentModificationException.
                        break;
                    }
                }
                AdLoader2 pickListener = photoPickerAdapter.listener;
                if (pickListener != null) {
                    String stringPhoto = photo.path;
                    PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) pickListener.target;
                    photoPickerActivity.imageStickers.toString();
                    // The first modified sticker whose image equals this path with a file scheme
                    // is reset to the same-index image in originalJson, or to an empty string if
                    // none exists. It is marked unmodified, and currentJson is reapplied.
                    if (photoPickerActivity.imageStickers != null && photoPickerActivity.currentJson != null) {
                        for (int i = 0; i < photoPickerActivity.imageStickers.size(); i++) {
                            if (((ImageStickerJson) photoPickerActivity.imageStickers.get(i)).isModified()
                                    && ((ImageStickerJson) photoPickerActivity.imageStickers.get(i)).getImageStickerImage().equals(FileUtils.addFileScheme(stringPhoto))) {
                                ImageStickerJson sticker = (ImageStickerJson) photoPickerActivity.imageStickers.get(i);
                                TemplateJson originalJson = photoPickerActivity.originalJson;
                                sticker.setImageStickerImage(originalJson != null && originalJson.getImageStickerJson() != null && photoPickerActivity.originalJson.getImageStickerJson().get(i) != null && ((ImageStickerJson) photoPickerActivity.originalJson.getImageStickerJson().get(i)).getImageStickerImage() != null ? ((ImageStickerJson) photoPickerActivity.originalJson.getImageStickerJson().get(i)).getImageStickerImage() : "");
                                ((ImageStickerJson) photoPickerActivity.imageStickers.get(i)).setModified(false);
                                photoPickerActivity.applyJson(photoPickerActivity.currentJson);
                                return;
                            }
                        }
                        return;
                    }
                }
                break;
            }
            case 13:
                // Same rewarded-ad flow as case 1, for the preview screen and without the click
                // log.
                if (Logger3.isOnline() && ShareUtils.isContextAlive(((PreviewActivity) target))) {
                    try {
                        if (AdManager2.getInstance().isAdLoadedRewardedAd()) {
                            AdManager2.getInstance().showRewardedAd(((PreviewActivity) target), (PreviewActivity) target);
                        } else {
                            AdManager2.getInstance().showRetryRewardedAd((PreviewActivity) target);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    if (((ImageView) payload) != null && ShareUtils.isContextAlive(((PreviewActivity) target))) {
                        ShareUtils.showSnackbarText((PreviewActivity) target, (ImageView) payload, ((PreviewActivity) target).getString(R.string.err_no_unable_to_connect));
                    }
                }
                break;
            case 14:
                Analytics3.getInstance().trackClick(14, v);

                // Same flow for the sticker fragment: the ad call receives the fragment and its
                // activity, and the snackbar is also anchored to anchorView.
                if (Logger3.isOnline() && ShareUtils.isContextAlive(((StickerMainFragment) target).activity)) {
                    try {
                        if (AdManager2.getInstance().isAdLoadedRewardedAd()) {
                            AdManager2.getInstance().showRewardedAd(((StickerMainFragment) target), ((StickerMainFragment) target).activity);
                        } else {
                            AdManager2.getInstance().showRetryRewardedAd(((StickerMainFragment) target));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    if (((ImageView) payload) != null && ShareUtils.isContextAlive(((StickerMainFragment) target).activity)) {
                        ShareUtils.showSnackbarAnchored(((StickerMainFragment) target).activity, (ImageView) payload, ((StickerMainFragment) target).anchorView, ((StickerMainFragment) target).getString(R.string.err_no_unable_to_connect));

                    }
                }

                break;
            case 15: {
                Object obj = target;
                // The quote is returned only while the category holder is added and its activity
                // is alive. The activity gets result code -1, which is RESULT_OK, with the extra
                // selected_quote, and then finishes.
                if (ShareUtils.isContextAlive(((ExpandableQuoteAdapter) obj).categoryHolder.getActivity()) && ((ExpandableQuoteAdapter) obj).categoryHolder.isAdded()) {
                    Intent intent4 = new Intent();
                    String str2 = (String) payload;
                    intent4.putExtra("selected_quote", str2);
                    ((ExpandableQuoteAdapter) obj).categoryHolder.getActivity().setResult(-1, intent4);
                    ((ExpandableQuoteAdapter) obj).categoryHolder.getActivity().finish();
                    break;
                }
                break;
            }
            case 16: {
                // The dialog closes first. Accessibility settings then open only if the fragment
                // is still added and its activity is alive.
                AppCompatDialog alertDialog = (AlertDialog) payload;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                TextEditorFragment editorFragment = (TextEditorFragment) target;
                if (ShareUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                    Intent intent3 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    editorFragment.activity.startActivity(intent3);
                }
                break;
            }

            default: {
                // The wrapper's window callback and menu state are package-private in appcompat.
                ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) target;
                // Both fields are read by name. The item is delivered with feature id 0,
                // Window.FEATURE_OPTIONS_PANEL, only when a callback exists and the menu was
                // prepared.
                Window.Callback windowCallback = (Window.Callback) LibraryCalls.get(toolbarWrapper, "mWindowCallback");
                if (windowCallback != null && (Boolean) LibraryCalls.get(toolbarWrapper, "mMenuPrepared")) {
                    windowCallback.onMenuItemSelected(0, (ActionMenuItem) payload);
                }
                break;
            }
        }
    }

    /**
     * Toolbar home constructor. actionId 17 routes clicks to the default case. The payload is
     * built once here as an ActionMenuItem with id android.R.id.home, titled with the toolbar's
     * current title.
     */
    public CellClickListener(ToolbarWidgetWrapper toolbarWrapper) {
        this.actionId = 17;
        this.target = toolbarWrapper;
        this.payload = new ActionMenuItem(toolbarWrapper.getContext(), 0, android.R.id.home, 0, 0, toolbarWrapper.getTitle());
    }
}
