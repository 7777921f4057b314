package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.hapticfeedback.HapticImageView;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Editor screen that keeps the current canvas state in template and replaces it with an edited
 * copy on every change instead of changing it in place.
 */
public class EditorFragment extends BaseEditorFragment implements View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener, ItemSelectionListener, LayerChangeListener, ClickCallback, VideoFrameMetadataListener, EditorActionListener {

    public EditorJson template;
    public TextView labelText;
    public Activity activity;
    public EditorJson originalJson;
    public LinearLayout container;
    public SendBroadcast sendBroadcast;
    public HapticImageView addStickerButton;
    public HapticImageView lockButton;
    public String voicePath;
    public boolean hasChanges;
    public boolean isLoading;

    public final void playShake(String str) {
        try {
            if (!AppUtils2.isActivityAlive(activity)) {
                return;
            }
            // The shake always runs on lockButton, whatever str is, and is skipped when the
            // activity is no longer alive.
            ShakeAnimator shakeAnimator2 = new ShakeAnimator(lockButton);
            shakeAnimator2.enabled = true;
            shakeAnimator2.repeat = false;
            shakeAnimator2.amplitude = 20.0f;
            shakeAnimator2.duration = 80;
            AnimationListener animationListener = new AnimationListener(this);
            shakeAnimator2.listener = animationListener;
            // The message is stored on the animator and handed to the listener built from this
            // fragment when the animation ends.
            shakeAnimator2.message = str;
            shakeAnimator2.start();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Applies one change, given by its action code, to a copy of the template and makes that copy the new template.
     */
    public final void applyChange(int action, EditorJson newChangedEditorJson) {
        try {
            // With no template nothing happens, not even the background run.
            if(this.template != null) {
                EditorJson cloneOfCanvas = null;
                try {
                    cloneOfCanvas = this.template.clone();
                } catch (Throwable th) {
                    // A failed clone leaves the copy null, and then the template, hasChanges and
                    // the background run are all left as they were.
                    th.toString();
                }
                if(cloneOfCanvas != null) {
                    // The changed fields on the copy are cleared so the new template does not
                    // carry the change record of an earlier call.
                    cloneOfCanvas.setChangedImageStickerJson(null);
                    cloneOfCanvas.setChangedStickerJson(null);
                    cloneOfCanvas.setChangedTextJson(null);
                    cloneOfCanvas.setChangedBackgroundJson(null);
                    cloneOfCanvas.setChangedLayerJson(null);
                }
                if (cloneOfCanvas != null) {
                    switch (action) {
                        case 0: {
                            if(cloneOfCanvas.getImageStickerJson() != null) {
                                // The added entry is taken as it is, even if null, and the list
                                // holds the same object as the change record.
                                cloneOfCanvas.getImageStickerJson().add(newChangedEditorJson.getChangedImageStickerJson());
                            }
                            break;
                        }
                        case 1: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for (ImageStickerJson imageStickerJson : cloneOfCanvas.getImageStickerJson()) {
                                    // Entries without an id never match, and only the first entry
                                    // with a matching id is changed.
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        imageStickerJson.setAllValues(newChangedEditorJson.getChangedImageStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 2: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for(ImageStickerJson imageStickerJson : cloneOfCanvas.getImageStickerJson()) {
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        // Removing inside the for-each loop works only because the
                                        // loop breaks right after, since stepping the iterator
                                        // again would throw ConcurrentModificationException.
                                        cloneOfCanvas.getImageStickerJson().remove(imageStickerJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 3: {
                            if(cloneOfCanvas.getImageStickerJson() != null && cloneOfCanvas.getImageStickerJson().size() > 0) {
                                for(ImageStickerJson  imageStickerJson: cloneOfCanvas.getImageStickerJson()) {
                                    if (imageStickerJson != null && imageStickerJson.getId() != null && newChangedEditorJson.getChangedImageStickerJson() != null && imageStickerJson.getId().equals(newChangedEditorJson.getChangedImageStickerJson().getId())) {
                                        imageStickerJson.setAllValues(newChangedEditorJson.getChangedImageStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 4: {
                            if (cloneOfCanvas.getStickerJson() != null) {
                                cloneOfCanvas.getStickerJson().add(newChangedEditorJson.getChangedStickerJson());
                            }
                            break;
                        }
                        case 5: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson: cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        stickerJson.setAllValues(newChangedEditorJson.getChangedStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 6: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson :cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        cloneOfCanvas.getStickerJson().remove(stickerJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 7: {
                            if(cloneOfCanvas.getStickerJson() != null && cloneOfCanvas.getStickerJson().size() > 0) {
                                for(StickerJson stickerJson: cloneOfCanvas.getStickerJson()) {
                                    if (stickerJson != null && stickerJson.getId() != null && newChangedEditorJson.getChangedStickerJson() != null && stickerJson.getId().equals(newChangedEditorJson.getChangedStickerJson().getId())) {
                                        stickerJson.setAllValues(newChangedEditorJson.getChangedStickerJson());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 8: {
                            if(cloneOfCanvas.getTextJson() != null) {
                                cloneOfCanvas.getTextJson().add(newChangedEditorJson.getChangedTextJson());
                            }
                            break;
                        }
                        case 9: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson: cloneOfCanvas.getTextJson()) {
                                    if (textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        // Text values are copied from a clone of the change
                                        // record, so later edits to the record do not reach the
                                        // template. The image and sticker cases pass the record
                                        // itself.
                                        textJson.setAllValues(newChangedEditorJson.getChangedTextJson().clone());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 10: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson : cloneOfCanvas.getTextJson()) {
                                    if (textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        cloneOfCanvas.getTextJson().remove(textJson);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 11: {
                            if(cloneOfCanvas.getTextJson() != null && cloneOfCanvas.getTextJson().size() > 0) {
                                for(TextJson textJson: cloneOfCanvas.getTextJson()) {
                                    if(textJson != null && textJson.getId() != null && newChangedEditorJson.getChangedTextJson() != null && textJson.getId().equals(newChangedEditorJson.getChangedTextJson().getId())) {
                                        textJson.setAllValues(newChangedEditorJson.getChangedTextJson().clone());
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 12: {
                            if(cloneOfCanvas.getBackgroundJson() != null) {
                                // If the template has no background, the background change is
                                // dropped without notice.
                                cloneOfCanvas.getBackgroundJson().setAllValues(newChangedEditorJson.getChangedBackgroundJson());
                            }
                            break;
                        }
                        case 14: {
                            // The layer position list must be non-empty, though only the from and
                            // to positions are read.
                            if(cloneOfCanvas.getStickerJson() != null && newChangedEditorJson.getChangedLayerJson() != null && newChangedEditorJson.getChangedLayerJson().getLayerPositionList() != null && newChangedEditorJson.getChangedLayerJson().getLayerPositionList().size() != 0) {
                                ArrayList<StickerJson> stickerJsonArrayList = cloneOfCanvas.getStickerJson();
                                int fromPosition = newChangedEditorJson.getChangedLayerJson().getFromPosition();
                                int toPosition = newChangedEditorJson.getChangedLayerJson().getToPosition();
                                // Both positions must lie below the list size. With 3 stickers, a
                                // move from 0 to 2 swaps the first and last, while a move to 3 is
                                // skipped. A negative position passes this check and throws in
                                // Collections.swap, which the outer catch logs, so the template
                                // stays as it was.
                                if (stickerJsonArrayList.size() > fromPosition && stickerJsonArrayList.size() > toPosition) {
                                    // This is a swap, not a move: with stickers A, B, C, going
                                    // from 0 to 2 gives C, B, A, not B, C, A.
                                    Collections.swap(stickerJsonArrayList, fromPosition, toPosition);
                                }
                                cloneOfCanvas.setStickerJson(stickerJsonArrayList);
                            }
                            break;
                        }
                    }
                    // The template is replaced only after the whole change has worked on the copy,
                    // so a throw partway through leaves the old template in place.
                    this.template = cloneOfCanvas;
                    hasChanges = true;
                    // The background run starts on every change that was applied, including codes
                    // that changed nothing.
                    runInBackground("");
                }
            }
        } catch (Throwable th2) {
            // Errors are only logged, so the caller never learns that a change was lost.
            th2.printStackTrace();
        }
    }
}
