/*
 * Builds the crop from two Glide loads: the image becomes a sticker in stickerView, and the shape
 * bitmap becomes the mask, with fitToShape sizing maskLayout and imgShape to the shape's ratio.
 * Every background setter passes through setBackgroundState, which keeps the AppUtils2 statics and
 * backgroundState in step for the gradient dialog and the eyedropper. refreshShape then redraws
 * the mask and updates Save. Panels are fragments in laySubMenu on the back stack, and the
 * back-stack listener brings the main menu back once the stack empties. isBusy guards taps and the
 * exit dialog; a runnable posted 500 ms after a click follows each click. Saving checks the write
 * permission below API 29, renders maskLayout and hands the bitmap to AddMusicTask type 2.
 */
package com.talrono.obshapecrop.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.invitationcardmaker.videomaker.R;
import com.karumi.dexter.Dexter;
import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.util.Collections;

import unnamed.ActionRouter;
import unnamed.AddMusicTask;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.ColorPickerDialog;
import unnamed.ColorPickerFragment;
import unnamed.ColorPickerView;
import unnamed.ConfirmDialogFragment;
import unnamed.DispatchRunnable;
import unnamed.GradientColor;
import unnamed.GradientColorFragment;
import unnamed.ImageLoader2;
import unnamed.LayoutListener;
import unnamed.MessageInfoFactoryWrapper;
import unnamed.PermissionErrorListener;
import unnamed.PermissionResultListener;
import unnamed.RotateControlFragment;
import unnamed.RotateListener;
import unnamed.ShapeImageLoadCallback;
import unnamed.ShapeOutsideTouchListener;
import unnamed.ShapeSubFragment;

/**
 * Crops an image into a shape (request 1001; bundle shapeUrl, img_path). The image is a sticker
 * the user moves, scales and rotates inside a frame masked by the shape; behind it is a colour,
 * gradient or image background. Panels: shapes, background colours, gradients and rotation; a
 * custom colour comes from a hue slider, a custom gradient from ColorPickerDialog, and a colour from the canvas from the
 * eyedropper (ColorPickerView). Saving renders the masked frame to a PNG (AddMusicTask type 2),
 * returned as "crop_result".
 */
public class ObCShapeMainActivity extends AppCompatActivity implements RotateListener, View.OnClickListener {
    /** Read by callers only (state slots). */
    public static final int STATE_FLAG = 0;
    public static final int requestCode = 1001;
    public static final int shapeMode = 0;
    /** Panel numbers of showOption and selectedPosition. */
    public static final int OPTION_SHAPE = 0;
    public static final int OPTION_COLOR = 1;
    public static final int OPTION_GRADIENT = 2;
    public static final int OPTION_CUSTOM_GRADIENT = 3;
    public static final int OPTION_ROTATE = 4;
    /** pendingRequest value: save once storage access is granted. */
    public static final int REQUEST_SAVE = 1;

    public String imagePath;
    public String selectedShapeImage;
    public FrameLayout containerView;
    public ObCShapeMaskableFrameLayout maskLayout;
    public ObCShapeStickerView stickerView;
    public ImageView imgShape;
    public ImageView imgBackground;
    public View progressBar;
    public View mainMenu;
    public View btnSave;
    public Bitmap originalBitmap;
    public Bitmap shapeBitmap;
    /**
     * They stay -1 until the container's size is recorded. fitToShape falls back to the
     * container's current size while they are not positive.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    /** Open panel (OPTION_*), -1 for none. */
    public int selectedPosition = -1;
    /**
     * Set to REQUEST_SAVE before any permission request, so the same action can go ahead once
     * access is granted.
     */
    public int pendingRequest;
    /** Blocks a second action (exit dialog, quick taps) until cleared. */
    public boolean isBusy;
    public boolean colorPickerDragged;
    public ColorPickerView colorPicker;
    /** The current background for the eyedropper: context this, state colour, dataSource gradient, listeners image. */
    public final ImageLoader2 backgroundState = new ImageLoader2(this, null, null, null, 0, false);
    private ProgressDialog progressDialog;
    /**
     * Created on the main thread; onDestroy removes its pending callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_main);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            imagePath = bundle.getString("img_path");
            selectedShapeImage = bundle.getString("shapeUrl");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        containerView = findViewById(R.id.layContainer);
        maskLayout = findViewById(R.id.layMask);
        stickerView = findViewById(R.id.stickerView);
        imgShape = findViewById(R.id.imgShape);
        imgBackground = findViewById(R.id.imgBackground);
        progressBar = findViewById(R.id.progressBar);
        mainMenu = findViewById(R.id.layMainMenu);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        findViewById(R.id.btnShape).setOnClickListener(this);
        findViewById(R.id.btnBackground).setOnClickListener(this);
        findViewById(R.id.btnGradient).setOnClickListener(this);
        findViewById(R.id.btnRotate).setOnClickListener(this);
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 5));
        // Popping the last panel (Back, or the pop in showOption) brings back the main menu and
        // resets the selection to -1.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                closeSubMenu();
                selectedPosition = -1;
            }
        });
        // Order matters: the default background sets backgroundState and the statics before any
        // panel reads them. updateControls disables Save until both loads finish, and the image
        // and shape then load in parallel.
        applyDefaultBackground();
        updateControls();
        loadImage();
        applyShape();
    }

    /** Loads the image to crop and adds it as the sticker (ShapeImageLoadCallback kind 1). */
    public void loadImage() {
        // With no path, no sticker is added and Save stays disabled.
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ShapeImageLoadCallback callback = new ShapeImageLoadCallback(this, 1);
        Glide.with(this).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The copy is ARGB_8888 and immutable, and the editor owns it instead of holding
                // Glide's resource, which Glide may reuse after the target is cleared.
                originalBitmap = resource.copy(Bitmap.Config.ARGB_8888, false);
                callback.onResult(originalBitmap);
                // Before layout the sticker is added by a posted task: Save is refreshed after it.
                stickerView.post(ObCShapeMainActivity.this::updateControls);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFinished();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Loads selectedShapeImage and makes it the mask (ShapeImageLoadCallback kind 0). */
    public void applyShape() {
        if (selectedShapeImage == null || selectedShapeImage.isEmpty()) {
            return;
        }
        ShapeImageLoadCallback callback = new ShapeImageLoadCallback(this, 0);
        Glide.with(this).asBitmap().load(selectedShapeImage).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap old = shapeBitmap;
                shapeBitmap = resource.copy(Bitmap.Config.ARGB_8888, false);
                // The frame is resized before the mask is handed over, so the mask arrives at its
                // final size.
                fitToShape(shapeBitmap.getWidth(), shapeBitmap.getHeight());
                callback.onResult(new BitmapDrawable(getResources(), shapeBitmap));
                // The previous shape is recycled only after the new one has been handed over, and
                // never when it is the same object.
                if (old != null && old != shapeBitmap) {
                    old.recycle();
                }
                updateControls();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFinished();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Gives the masked frame (and the shape outline) the shape's aspect ratio, as large as the
     * container measured by LayoutListener kind 5 allows.
     */
    public void fitToShape(int shapeWidth, int shapeHeight) {
        int width = viewWidth > 0 ? viewWidth : containerView.getWidth();
        int height = viewHeight > 0 ? viewHeight : containerView.getHeight();
        // A shape with zero width or height changes nothing.
        if (shapeWidth <= 0 || shapeHeight <= 0) {
            return;
        }
        if (width <= 0 || height <= 0) {
            // Before the first layout the sizes are 0, so the fit is posted to run after layout.
            // If the container is already laid out and still has zero size, it gives up.
            if (!containerView.isLaidOut()) {
                containerView.post(() -> fitToShape(shapeWidth, shapeHeight));
            }
            return;
        }
        // Padding is taken off so the frame fits inside the container's content area.
        width -= containerView.getPaddingLeft() + containerView.getPaddingRight();
        height -= containerView.getPaddingTop() + containerView.getPaddingBottom();
        // The smaller ratio keeps the whole shape visible. Example: content 1000x800 and shape
        // 500x1000 give min(2.0, 0.8) = 0.8, so the frame becomes 400x800.
        float scale = Math.min(width / (float) shapeWidth, height / (float) shapeHeight);
        for (View view : new View[]{maskLayout, imgShape}) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = Math.round(shapeWidth * scale);
            params.height = Math.round(shapeHeight * scale);
            view.setLayoutParams(params);
        }
    }

    /** Solid background colour; null or 9999 (no colour) clears it. */
    public void applyColor(RecyclerView list, int position, Integer color) {
        // 9999 is the no-colour marker that applyDefaultBackground itself stores.
        if (color == null || color == 9999) {
            applyDefaultBackground();
            return;
        }
        // AppUtils2.cachedInteger holds the current solid colour: set here, null for a gradient or
        // image, and 9999 for none.
        AppUtils2.cachedInteger = color;
        setBackgroundState(color, null, null);
        imgBackground.setImageDrawable(null);
        imgBackground.setBackgroundColor(color);
    }

    /** Gradient background: type 0 linear (angle), 1 radial (radius in % of the frame), 2 sweep. */
    public void applyGradient(RecyclerView list, int position, GradientColor gradient) {
        // Fewer than two colours cannot form a gradient, so the background falls back to none.
        if (gradient == null || gradient.getColorArray() == null || gradient.getColorArray().length < 2) {
            applyDefaultBackground();
            return;
        }
        AppUtils2.cachedInteger = null;
        setBackgroundState(null, gradient, null);
        GradientDrawable drawable = new GradientDrawable(orientationOf(gradient.getAngle()), gradient.getColorArray());
        // A null type counts as linear.
        int type = gradient.getGradientType() == null ? 0 : gradient.getGradientType();
        if (type == 1) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // Example: radius 50 in a 1080x900 container gives 50 * 1080 / 100 = 540 px, and never
            // less than 1 px.
            drawable.setGradientRadius(Math.max(1f, gradient.getGradientRadius() * Math.max(containerView.getWidth(), containerView.getHeight()) / 100f));
        } else if (type == 2) {
            drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        }
        // The image drawable is cleared first, or an earlier pattern would cover the gradient.
        imgBackground.setImageDrawable(null);
        imgBackground.setBackground(drawable);
    }

    private static GradientDrawable.Orientation orientationOf(int angle) {
        // The angle is normalised into 0..359 and bucketed by 45 degrees. Examples: -90 becomes
        // 270, bucket 6, TOP_BOTTOM; 90 gives bucket 2, BOTTOM_TOP; 0 to 44 gives LEFT_RIGHT.
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** Image (pattern) background, scaled to cover the frame. */
    public void applyImage(RecyclerView list, int position, String path) {
        if (path == null || path.isEmpty()) {
            applyDefaultBackground();
            return;
        }
        AppUtils2.cachedInteger = null;
        setBackgroundState(null, null, path);
        // The view's background is cleared so an earlier colour or gradient does not show around
        // the image.
        imgBackground.setBackground(null);
        Glide.with(this).load(path).centerCrop().into(imgBackground);
    }

    /** No background: the shape shows only the image. */
    public void applyDefaultBackground() {
        AppUtils2.cachedInteger = 9999;
        // The marker is stored as the eyedropper's colour, so the eyedropper also sees this as no
        // colour.
        setBackgroundState(9999, null, null);
        imgBackground.setImageDrawable(null);
        imgBackground.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setBackgroundState(Integer color, GradientColor gradient, String image) {
        // Only one kind is set at a time and the other two are null, so the eyedropper and
        // ColorPickerDialog, which opens with currentGradient, see only the current background.
        AppUtils2.currentGradient = gradient;
        backgroundState.state = color;
        backgroundState.dataSource = gradient;
        backgroundState.listeners = image;
    }

    public void onPatternSelected(RecyclerView list, int position, String url) {
        applyImage(list, position, url);
        refreshShape(this);
    }

    /** Redraws the crop after a background or shape change and refreshes the buttons. */
    public static void refreshShape(ObCShapeMainActivity activity) {
        activity.stickerView.changed = true;
        activity.maskLayout.invalidate();
        // Save is re-evaluated because a shape change can be what makes the crop complete.
        activity.updateControls();
    }

    /** Saving needs both the image and the shape. */
    public void updateControls() {
        // Save is enabled only when a sticker exists and the mask has a source.
        btnSave.setEnabled(!stickerView.stickers.isEmpty() && maskLayout.maskSource != null);
    }

    @Override
    public void onClick(View view) {
        if (isBusy) {
            return;
        }
        // isBusy is set before the action runs, so a second tap while the first one is handled
        // does nothing. The runnable posted 500 ms later is removed in onDestroy if it is still
        // pending.
        isBusy = true;
        handler.postDelayed(new DispatchRunnable(this, 8), 500);
        int id = view.getId();
        if (id == R.id.btnSave) {
            pendingRequest = REQUEST_SAVE;
            // From API 29 no write permission is requested; below that, it is requested only when
            // not granted (0 means granted). The answer goes to PermissionResultListener mode 4.
            if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                proceedAfterPermission(pendingRequest);
            } else {
                Dexter.withContext(this).withPermissions(Collections.singletonList("android.permission.WRITE_EXTERNAL_STORAGE"))
                        .withListener(new PermissionResultListener(this, 4))
                        .withErrorListener(new PermissionErrorListener(4)).onSameThread().check();
            }
        } else if (id == R.id.btnShape) {
            showOption(OPTION_SHAPE);
        } else if (id == R.id.btnBackground) {
            showOption(OPTION_COLOR);
        } else if (id == R.id.btnGradient) {
            showOption(OPTION_GRADIENT);
        } else if (id == R.id.btnRotate) {
            showOption(OPTION_ROTATE);
        }
    }

    public void proceedAfterPermission(int request) {
        if (request == REQUEST_SAVE) {
            saveImage();
        }
    }

    /** Renders the masked frame (background, image, mask) and saves it as a PNG. */
    public void saveImage() {
        // The eyedropper is closed before the frame is rendered.
        hideColorPicker();
        if (maskLayout.getWidth() <= 0 || maskLayout.getHeight() <= 0) {
            return;
        }
        // The bitmap matches the frame's size on screen; a frame that is not laid out yet is not
        // saved.
        Bitmap bitmap = Bitmap.createBitmap(maskLayout.getWidth(), maskLayout.getHeight(), Bitmap.Config.ARGB_8888);
        maskLayout.draw(new Canvas(bitmap));
        // Handed as a Bitmap[]: the raw execute would wrap it in an Object[], which the task casts to Bitmap[].
        new AddMusicTask(this, 2).execute((Object[]) new Bitmap[]{bitmap});
    }

    /**
     * Opens a panel: shapes, background colours, gradients or rotation in the bottom area, or
     * the custom gradient dialog.
     */
    public void showOption(int option) {
        // The custom gradient is a dialog, not a fragment, so the back stack and menu stay as they
        // are.
        if (option == OPTION_CUSTOM_GRADIENT) {
            // The gradient dialog hands its result to MessageInfoFactoryWrapper.applyCropShape.
            new ColorPickerDialog(this, AppUtils2.currentGradient, new MessageInfoFactoryWrapper(this, 0)).show();
            return;
        }
        Fragment fragment;
        if (option == OPTION_SHAPE) {
            ShapeSubFragment shapeFragment = new ShapeSubFragment();
            shapeFragment.host = this;
            shapeFragment.tag = "shape";
            // The shape panel receives the same bundle the activity was started with.
            shapeFragment.setArguments(getIntent().getBundleExtra("bundle"));
            fragment = shapeFragment;
        } else if (option == OPTION_COLOR) {
            ColorPickerFragment colorFragment = new ColorPickerFragment();
            colorFragment.shapeCallback = this;
            fragment = colorFragment;
        } else if (option == OPTION_GRADIENT) {
            GradientColorFragment gradientFragment = new GradientColorFragment();
            gradientFragment.listener = this;
            fragment = gradientFragment;
        } else {
            RotateControlFragment rotateFragment = new RotateControlFragment();
            rotateFragment.listener = this;
            fragment = rotateFragment;
        }
        hideColorPicker();
        // Popping first leaves at most one panel on the stack. That pop fires the listener, which
        // shows the menu and sets -1, so the selection and the hidden menu must be set after it.
        getSupportFragmentManager().popBackStackImmediate();
        selectedPosition = option;
        mainMenu.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.laySubMenu, fragment).addToBackStack(null).commit();
    }

    /** Back to the main menu; the panel fragment removes itself. */
    public void closeSubMenu() {
        hideColorPicker();
        mainMenu.setVisibility(View.VISIBLE);
    }

    /** The colour tools of the background list: 1 the eyedropper, 2 the hue slider. */
    public void openMenuOption(int option) {
        // The tools open for buyers or while the picker is not locked; otherwise the tap does
        // nothing.
        if (AppState.getInstance().isPurchased || !AppState.getInstance().isColorPickerLocked) {
            showColorPicker(option);
        }
    }

    /** 1 picks a colour from the canvas (ColorPickerView over a snapshot), 2 from a hue slider. */
    public void showColorPicker(int mode) {
        // Any mode other than 1 opens the single-slider dialog.
        if (mode != 1) {
            showHueDialog(false);
            return;
        }
        hideColorPicker();
        if (containerView.getWidth() <= 0 || containerView.getHeight() <= 0) {
            return;
        }
        // The snapshot is taken at the container's current size, and the picker overlays the whole
        // container.
        Bitmap snapshot = Bitmap.createBitmap(containerView.getWidth(), containerView.getHeight(), Bitmap.Config.ARGB_8888);
        containerView.draw(new Canvas(snapshot));
        colorPickerDragged = false;
        colorPicker = new ColorPickerView(this, snapshot);
        colorPicker.setOnColorPickerListener(backgroundState);
        colorPicker.setOnOutSideTouchListener(new ShapeOutsideTouchListener(this));
        containerView.addView(colorPicker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void hideColorPicker() {
        if (colorPicker != null) {
            containerView.removeView(colorPicker);
            colorPicker = null;
        }
    }

    /** One hue slider (a solid colour) or two (a left-to-right gradient between them). */
    private void showHueDialog(boolean gradient) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        View preview = new View(this);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        ObColorPickerHuePicker start = new ObColorPickerHuePicker(this);
        ObColorPickerHuePicker end = new ObColorPickerHuePicker(this);
        // The end slider starts at hue 180 against the start slider's 0 (red against cyan), so a
        // gradient preview shows two colours from the first draw.
        end.setProgress(180);
        layout.addView(start);
        if (gradient) {
            layout.addView(end);
        }
        Runnable update = () -> {
            int startColor = Color.HSVToColor(new float[]{start.getProgress(), 1f, 1f});
            int endColor = Color.HSVToColor(new float[]{end.getProgress(), 1f, 1f});
            // In single mode the same colour is used at both ends, so the preview looks solid.
            preview.setBackground(gradient ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}) : new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, startColor}));
        };
        android.widget.SeekBar.OnSeekBarChangeListener listener = new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                update.run();
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            }
        };
        start.setOnSeekBarChangeListener(listener);
        end.setOnSeekBarChangeListener(listener);
        update.run();
        new AlertDialog.Builder(this).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int startColor = Color.HSVToColor(new float[]{start.getProgress(), 1f, 1f});
                    if (gradient) {
                        GradientColor gradientColor = new GradientColor();
                        gradientColor.setColorArray(new int[]{startColor, Color.HSVToColor(new float[]{end.getProgress(), 1f, 1f})});
                        // Type 0 makes applyGradient build a linear gradient.
                        gradientColor.setGradientType(0);
                        applyGradient(null, -11, gradientColor);
                    } else {
                        applyColor(null, -11, startColor);
                    }
                    refreshShape(this);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showProgressDialog(int messageRes) {
        // The dialog is built once; only its message changes from call to call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(messageRes));
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Closes the eyedropper or the open panel first; otherwise asks before discarding the crop. */
    @Override
    public void onBackPressed() {
        // Back works in layers: first the eyedropper, then an open panel (super pops the back
        // stack), and only then the exit confirmation.
        if (colorPicker != null) {
            hideColorPicker();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // isBusy keeps a second exit dialog from opening; if the dialog cannot be built, the flag
        // is cleared so Back works again.
        if (isBusy) {
            return;
        }
        isBusy = true;
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.ob_cs_exit_title), getString(R.string.ob_cs_exit_message), getString(R.string.ob_cs_exit), getString(R.string.ob_cs_cancel));
        // The dialog's answer goes to an ActionRouter built with this activity.
        dialog.listener = new ActionRouter(this, 0);
        android.app.Dialog built = dialog.buildDialog(this);
        if (built != null) {
            built.show();
        } else {
            isBusy = false;
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        // Drops the runnable still pending from the last click so it does not run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
