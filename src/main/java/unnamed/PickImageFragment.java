/*
 * Lets the user capture or pick a picture, crop it with UCrop and hand the resulting path back to
 * the hosting activity. A debounced tap on the add button asks, through Dexter, for camera
 * permission and, on older API levels, storage permissions, with listeners that receive this
 * fragment. Camera and gallery results arrive in onActivityResult, which lazily builds the
 * matching picker helper, registers the shared pickerCallback and submits the intent. startCrop
 * checks extension and size, records imagePath and opens UCrop. A successful crop result goes to
 * returnSelectedImage, which sets a result intent and finishes the activity, while the two static
 * helpers build the permission-rationale and capture-or-choose dialogs.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.hapticfeedback.HapticCardView;
import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.core.ImagePickerImpl;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PickImageFragment extends BaseFragment4 implements View.OnClickListener, ViewClickCallback {
    /**
     * These are the request codes onActivityResult dispatches on. The UCrop code is tested before
     * the switch, so it is checked ahead of the two picker codes.
     */
    private static final int CAPTURE_IMAGE = 4222;
    private static final int CHOOSE_IMAGE = 3111;
    private static final int UCROP_REQUEST_CODE = UCrop.REQUEST_CROP;
    /**
     * 1 selects StickerActivityPortrait in returnSelectedImage, and any other value selects
     * StickerActivityLandscape. onCreate may overwrite it from the arguments.
     */
    public int orientation = 1;
    /**
     * Both helpers are created on first use in onActivityResult and set back to null in onDestroy
     * and onDetach, so a later result builds a fresh one.
     */
    public ImagePickerImpl cameraHelper;
    /**
     * Written by startCrop just before cropping. It is read back as the fallback source for a
     * camera result, and to decide whether an oversized file is deleted.
     */
    public String imagePath;
    public LinearLayout rootLayout;
    public HapticCardView addToGalleryButton;
    public Activity activity;
    /**
     * Elapsed-realtime timestamp of the last accepted tap; the starting value 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0L;
    public ImagePickerImpl galleryHelper;

    /**
     * One callback instance is registered on both the camera and the gallery helper.
     */
    public final PickerCallback pickerCallback = new PickerCallback(this, 4);

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i != UCROP_REQUEST_CODE) {
            switch (i) {
                case CAPTURE_IMAGE:
                    if (i2 == Activity.RESULT_OK && intent != null) {
                        // If the helper stays null because the activity is no longer alive, the
                        // null check below drops the result without any message.
                        if (this.cameraHelper == null && ShareUtils.isActivityAlive(this.activity)) {
                            CameraImagePicker mediaPickHelper = new CameraImagePicker(this.activity);
                            this.cameraHelper = mediaPickHelper;
                            // The camera helper is given the last stored image path; the gallery
                            // helper is not.
                            mediaPickHelper.reinitialize(this.imagePath);
                            this.cameraHelper.setImagePickerCallback(this.pickerCallback);
                        }
                        ImagePickerImpl mediaPickHelper2 = this.cameraHelper;
                        if (mediaPickHelper2 != null) {
                            mediaPickHelper2.submit(intent);
                            return;
                        }
                        return;
                    } else if (i2 == Activity.RESULT_CANCELED) {
                        return;
                    } else {
                        // No result data: fall back to the stored image path
                        if (this.imagePath == null || this.imagePath.length() <= 0) {
                            ShareUtils.showPickImageError(this.activity, this.addToGalleryButton, this.rootLayout);
                            return;
                        } else {
                            startCrop(this.imagePath);
                            return;
                        }
                    }
                case CHOOSE_IMAGE:
                    // A gallery result without intent data, or one that is not OK, is dropped
                    // without any message.
                    if (i2 == Activity.RESULT_OK && intent != null) {
                        if (this.galleryHelper == null && ShareUtils.isActivityAlive(this.activity)) {
                            this.galleryHelper = new ImagePicker(this.activity);
                            this.galleryHelper.setImagePickerCallback(this.pickerCallback);
                        }
                        ImagePickerImpl mediaPickHelper3 = this.galleryHelper;
                        if (mediaPickHelper3 != null) {
                            mediaPickHelper3.submit(intent);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (i2 == Activity.RESULT_OK) {
            final Uri output = UCrop.getOutput(intent);
            Objects.toString(output);
            if (output == null) {
                return;
            }
            try {
                if (output.toString().length() > 0) {
                    returnSelectedImage(output.toString());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (i2 == UCrop.RESULT_ERROR) {
            // The error is read from the intent inside a try, so a failure there is only printed.
            try {
                final Throwable error = UCrop.getError(intent);
                if (error != null && error.getMessage() != null) {
                    error.getMessage();
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is a copy of baseActivity taken at attach time, so it is null before attach.
        // ShareUtils.isActivityAlive is checked before its later uses.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // The tap counts only when more than ApiEndpoints.MILLIS_PER_SECOND milliseconds have
        // passed. With a 1000 ms window and a last tap at 5000, a tap at 5800 is ignored and one
        // at 6001 is accepted and becomes the new lastClickTime. The timestamp is updated even if
        // the alive check below fails.
        if (view.getId() == R.id.btnAddToGallery && SystemClock.elapsedRealtime() - this.lastClickTime > ApiEndpoints.MILLIS_PER_SECOND.intValue()) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            if (ShareUtils.isActivityAlive(this.baseActivity) && isAdded()) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("android.permission.CAMERA");
                // The list shrinks on newer releases. API 28 asks for all three permissions, API
                // 30 for CAMERA and READ_EXTERNAL_STORAGE, and API 33 or later for CAMERA only.
                if (Build.VERSION.SDK_INT < 33) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                if (Build.VERSION.SDK_INT < 29) {
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // Outcomes go to PermissionResultListener holding this fragment, and errors go to
                // PermissionErrorListener.
                Dexter.withContext(this.baseActivity).withPermissions(arrayList).withListener(new PermissionResultListener(this, 11)).withErrorListener(new PermissionErrorListener(17)).onSameThread().check();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the default 1 stays. With arguments that lack the key, Bundle.getInt
        // returns 0, which returnSelectedImage treats as landscape.
        if (getArguments() != null) {
            this.orientation = getArguments().getInt("orientation");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_fragment_pick_image, viewGroup, false);
        // The button reference is used for listener setup in onViewCreated and as the snackbar
        // anchor in startCrop.
        HapticCardView materialCardView = (HapticCardView) inflate.findViewById(R.id.btnAddToGallery);
        this.addToGalleryButton = materialCardView;
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both helpers are released with the fragment, so any later result must create new ones.
        if (this.cameraHelper != null) {
            this.cameraHelper = null;
        }
        if (this.galleryHelper != null) {
            this.galleryHelper = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared and the reference dropped with the view, so after this point the
        // null checks in startCrop skip its snackbars.
        HapticCardView materialCardView = this.addToGalleryButton;
        if (materialCardView != null) {
            materialCardView.setOnClickListener(null);
            this.addToGalleryButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.cameraHelper != null) {
            this.cameraHelper = null;
        }
        if (this.galleryHelper != null) {
            this.galleryHelper = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This relies on onCreateView having stored addToGalleryButton. It registers this
        // fragment, as a ViewClickCallback, with the card.
        this.addToGalleryButton.setOnHapticClickListener(this);
    }

    public final UCrop applyCropOptions(UCrop uCrop) {
        // Crop output is PNG at quality 100, the crop frame can be resized freely and the bottom
        // controls stay visible. The bars use the accent color, and the toolbar widgets use the
        // secondary font color.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setActiveWidgetColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.activity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    public final void returnSelectedImage(final String path) {
        // Nothing happens unless the activity is alive, the fragment is added and the path has
        // non-whitespace text; for example "  " is ignored.
        if (ShareUtils.isActivityAlive(this.activity) && isAdded() && path != null && !path.trim().isEmpty()) {
            if (this.orientation == 1) {
                final Intent resultIntent = new Intent(this.activity, StickerActivityPortrait.class);
                resultIntent.putExtra("img_path", path);
                resultIntent.putExtra("orientation", this.orientation);
                // -1 is the value of Activity.RESULT_OK, and the activity finishes right after, so
                // the caller receives img_path and orientation.
                this.activity.setResult(-1, resultIntent);
                this.activity.finish();
            } else {
                final Intent resultIntent = new Intent(this.activity, StickerActivityLandscape.class);
                resultIntent.putExtra("img_path", path);
                resultIntent.putExtra("orientation", this.orientation);
                this.activity.setResult(-1, resultIntent);
                this.activity.finish();
            }
        }
    }

    public final void startCrop(final String path) {
        final String extension = FileUtils.getFileExtension(path);
        // The extension is compared exactly against jpg, png and jpeg. Any other string, for
        // example "gif", gets the snackbar and no crop.
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            if (addToGalleryButton!=null) {
                ShareUtils.showSnackbarAnchored(activity,addToGalleryButton,rootLayout,"Please select valid file.");
            }
        }else {
            if (path != null) {
                // Reject images larger than 15 MB
                if (new File(path).length() > 15 * 1024 * 1024) {
                    // The limit is 15 × 1024 × 1024 = 15,728,640 bytes. File.length returns 0 for
                    // a file that does not exist, so such a path passes this check.
                    if (addToGalleryButton != null) {
                        ShareUtils.showSnackbarAnchored(activity, addToGalleryButton, rootLayout, getString(R.string.err_img_too_large));
                    }
                    // Only the app's own camera capture (the stored path) is removed; a gallery
                    // pick can be the user's own photo.
                    if (path.equals(imagePath)) {
                        FileUtils.deleteFile(path);
                    }
                } else {
                    // The path is stored before cropping so that a later camera result can reuse
                    // it through cameraHelper.reinitialize.
                    imagePath = path;
                    try {
                        if (ShareUtils.isActivityAlive(this.activity) && isAdded()) {
                            // The source is a file URI built from the raw path. The destination is
                            // a new PNG in the app's image folder named with the current time, and
                            // the result is capped at 1024 × 1024 pixels.
                            final Uri parse = Uri.parse("file://" + imagePath);
                            final String p2 = FileUtils.getAppDirectory(this.activity, BusinessCardApplication.imageFolderName);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("U_Crop_Image_");
                            sb.append(System.currentTimeMillis());
                            sb.append(".png");
                            // UCrop is started from the activity, and a result carrying
                            // UCrop.REQUEST_CROP is handled by the first branch of
                            // onActivityResult.
                            applyCropOptions(UCrop.of(parse, Uri.fromFile(new File(p2, sb.toString()))).withMaxResultSize(1024, 1024)).start(this.activity);
                        }

                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return;
            }
            // When the path is null, this toast is shown only if the activity is still alive and
            // the fragment is added.
            if (!ShareUtils.isActivityAlive(this.activity) || !isAdded()) {
                return;
            }
            Toast.makeText(this.activity, R.string.err_failed_to_pick_img, 0).show();
        }
    }

    /**
     * This static entry point takes the fragment as a parameter. The alive and added checks are
     * repeated before the dialog is created, and a null dialog is not shown.
     */
    public static void showPermissionRationale(PickImageFragment pickimagefragment) {
        if (ShareUtils.isActivityAlive(pickimagefragment.baseActivity) && pickimagefragment.isAdded()) {
            ConfirmDialog confirmimpl = ConfirmDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel", "");
            confirmimpl.listener = new DialogCancelListener(pickimagefragment, 7);
            if (ShareUtils.isActivityAlive(pickimagefragment.baseActivity) && pickimagefragment.isAdded()) {
                Dialog dialog = confirmimpl.createDialog(pickimagefragment.baseActivity);
                if (dialog != null)
                    dialog.show();
            }
        }
    }

    public static void showCameraOptions(PickImageFragment pickimagefragment) {
        // Capture Image sits at index 0 and Choose Image at index 1 in the list handed to the
        // dialog.
        ArrayList<String> list = new ArrayList<>();
        list.add("Capture Image");
        list.add("Choose Image");
        ChoiceDialogFragment choicedialogbuilder = ChoiceDialogFragment.newInstance(list, "Camera Options:", false);
        choicedialogbuilder.listener = new DialogClickListener2(pickimagefragment, 1);
        // Unlike showPermissionRationale, this checks the activity field copied in onAttach rather
        // than baseActivity.
        if (ShareUtils.isActivityAlive(pickimagefragment.activity) && pickimagefragment.isAdded()) {
            Dialog dialog = choicedialogbuilder.createDialog(pickimagefragment.activity);
            if (dialog != null)
                dialog.show();
        }
    }

}
