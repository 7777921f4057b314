/*
 * The constructor builds the whole UI in code and then loads the starting colours through
 * applyColors. colorItems holds the stops in order, and gradientColors points at the selected
 * stop. The spectrum touch, the hex field and the selection refresh all report colours through
 * colorPickListener. updatePreview rebuilds the preview from buildColorList and the rotation, and
 * the MatrixLayoutListener instances supply scale and fit the spectrum after layout. Angle buttons
 * call MessageInfoFactoryWrapper.rotateTo, and removing a stop goes through InfoDialogCallback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The colour picker's gradient dialog: a linear gradient of 2 to 5 colour stops (tap a stop, then
 * pick its colour on the spectrum or type its hex code), turned in steps of 45 degrees, with
 * presets from obColorPickerGradientColors.json. OK hands the gradient to gradientListener
 * (applyCropShape).
 */
public class ColorPickerDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
    /** Read by callers only. */
    public static final int sharedValue = 0;
    /**
     * addColor ignores any request beyond this many stops.
     */
    public static final int MAX_COLOR_COUNT = 5;

    public final Activity activity;
    public final MessageInfoFactoryWrapper gradientListener;
    /**
     * Set in a field initializer, so it already exists when the constructor body registers the hex
     * watcher that uses it.
     */
    public final ColorPickListener colorPickListener = new DelegatingCallback2(this, 0);
    /** Preview: the gradient drawn scale times larger than view and turned about its centre. */
    public View view;
    public ImageView previewImage;
    public final Matrix gradientMatrix = new Matrix();
    /**
     * The size updatePreview last drew for; the layout-change listener compares against it.
     */
    public int previewWidth, previewHeight;
    public int centerX = -1, centerY = -1;
    public float scale = 1;
    /** Angle in degrees (0, 45 ... 315) and rotation = 360 - angle. */
    public int angle;
    /**
     * Starts at 360 so that angle 0 is sent as 0. For example, angle 45 gives rotation 315: the
     * preview turns 360 - 315 = 45 degrees, and OK sends 315 % 360 = 315.
     */
    public int rotation = 360;
    public CompoundButton angleToggle;
    public TextView angleText;
    public View angleButtons;
    /** The colour stops (MultipleGradientColors) and the selected one. */
    public final ArrayList colorItems = new ArrayList();
    public MultipleGradientColors gradientColors;
    public LinearLayout colorContainer;
    /**
     * confirmRemove does nothing once the stop count is at or below this.
     */
    public int minColorCount = 2;
    public int[] colorList;
    /**
     * 6 dp in pixels, used for the stop borders and swatch corners.
     */
    public float cornerRadius;
    public ShapeDrawable shapeDrawable;
    /** The spectrum (hue across, white to black down) fitted into imageView by MatrixLayoutListener. */
    public ImageView imageView;
    public Bitmap sourceBitmap;
    public Bitmap scaledBitmap;
    public final Matrix imageMatrix = new Matrix();
    public int viewWidth, viewHeight;
    /** The selected stop's colour as text; updating is false while the dialog writes it itself. */
    public String hexColor;
    public int red, green, blue;
    public EditText hexEditText;
    public TextView hexView, redView, greenView, blueView;
    public boolean updating = true;
    /** Presets (ColorGradientPreset) and the selected one. */
    public RecyclerView colorRecyclerView;
    public GradientColorAdapter adapter;
    public final ArrayList presets = new ArrayList();
    public ColorGradientPreset selectedPreset;
    /**
     * -1 means no preset equals the current stops.
     */
    public int selectedPosition = -1;

    public ColorPickerDialog(Activity activity, GradientColor current, MessageInfoFactoryWrapper gradientListener) {
        super(activity);
        this.activity = activity;
        this.gradientListener = gradientListener;
        // All sizes are dp values times density; for example, at density 3, pad is 24 px and
        // cornerRadius is 18 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        cornerRadius = 6 * density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(2 * pad, 2 * pad, 2 * pad, pad);

        FrameLayout previewFrame = new FrameLayout(activity);
        view = previewFrame;
        previewImage = new ImageView(activity);
        previewImage.setScaleType(ImageView.ScaleType.MATRIX);
        previewFrame.addView(previewImage, new FrameLayout.LayoutParams(-1, -1));
        root.addView(previewFrame, new LinearLayout.LayoutParams(-1, (int) (100 * density)));
        // Kind 0 serves the preview; kind 1, registered below, serves the spectrum.
        previewFrame.getViewTreeObserver().addOnGlobalLayoutListener(new MatrixLayoutListener(this, 0));
        // After the layout pass, so the scale from MatrixLayoutListener applies.
        previewFrame.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // A relayout at the size already drawn does not redraw.
            if (r - l != previewWidth || b - t != previewHeight) {
                v.post(this::updatePreview);
            }
        });

        LinearLayout angleRow = new LinearLayout(activity);
        angleToggle = new CheckBox(activity);
        angleToggle.setText("Angle");
        angleToggle.setOnCheckedChangeListener(this);
        angleText = new TextView(activity);
        angleText.setPadding(pad, 0, pad, 0);
        angleRow.addView(angleToggle);
        angleRow.addView(angleText);
        root.addView(angleRow);
        LinearLayout angles = new LinearLayout(activity);
        // Eight buttons labelled i × 45°. Each captures its own i and passes that index, not
        // degrees, to rotateTo.
        for (int i = 0; i < 8; i++) {
            int index = i;
            Button button = new Button(activity);
            button.setText(i * 45 + "°");
            button.setMinWidth(0);
            button.setOnClickListener(v -> new MessageInfoFactoryWrapper(this, 0).rotateTo(index, null));
            angles.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        }
        angleButtons = angles;
        // Hidden until the Angle checkbox is checked; see onCheckedChanged.
        angles.setVisibility(View.GONE);
        root.addView(angles);

        LinearLayout stopRow = new LinearLayout(activity);
        colorContainer = new LinearLayout(activity);
        stopRow.addView(colorContainer, new LinearLayout.LayoutParams(0, -2, 1));
        Button add = new Button(activity);
        add.setText("+");
        // A new stop copies the selected stop's colour, or is white when no stop is selected.
        add.setOnClickListener(v -> addColor(gradientColors == null ? Color.WHITE : gradientColors.color));
        Button remove = new Button(activity);
        remove.setText("−");
        remove.setOnClickListener(v -> confirmRemove());
        stopRow.addView(add);
        stopRow.addView(remove);
        root.addView(stopRow);

        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Built once per dialog. The fitted copy, scaledBitmap, is what touches are read from.
        sourceBitmap = buildSpectrum();
        imageView.setOnTouchListener(this::onSpectrumTouch);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new MatrixLayoutListener(this, 1));
        root.addView(imageView, new LinearLayout.LayoutParams(-1, (int) (140 * density)));

        LinearLayout valueRow = new LinearLayout(activity);
        hexEditText = new EditText(activity);
        hexEditText.setSingleLine(true);
        hexView = hexEditText;
        hexEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The '#' and surrounding spaces are stripped, and only exactly six hex digits are
                // accepted. For example, "#FF8800" passes, while "F80" and "FF8800AA" are ignored.
                // The colour goes out with the selected stop's current blackAndWhitePosition.
                String text = s.toString().trim().replace("#", "");
                if (updating && gradientColors != null && text.matches("[0-9a-fA-F]{6}")) {
                    colorPickListener.onColorSelected(gradientColors.blackAndWhitePosition, Color.parseColor("#" + text));
                }
            }
        });
        valueRow.addView(hexEditText, new LinearLayout.LayoutParams(0, -2, 1));
        redView = new TextView(activity);
        greenView = new TextView(activity);
        blueView = new TextView(activity);
        for (TextView channel : new TextView[]{redView, greenView, blueView}) {
            channel.setPadding(pad, 0, 0, 0);
            valueRow.addView(channel);
        }
        root.addView(valueRow);

        colorRecyclerView = new RecyclerView(activity);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        loadPresets();
        // Presets are loaded before the adapter is created, so the adapter starts with the full
        // list.
        adapter = new GradientColorAdapter(new ShapeSelectListener(this, 32), presets);
        colorRecyclerView.setAdapter(adapter);
        root.addView(colorRecyclerView, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(android.view.Gravity.END);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            GradientColor gradient = new GradientColor();
            // Colours are taken in stop order, and the gradient type is always 0.
            gradient.setColorArray(buildColorList());
            gradient.setGradientType(0);
            // The preview turns clockwise; GradientDrawable angles turn counter-clockwise.
            gradient.setAngle(rotation % 360);
            if (this.gradientListener != null) {
                // With no listener, OK simply closes the dialog.
                this.gradientListener.applyCropShape(gradient);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        ScrollView scroll = new ScrollView(activity);
        scroll.addView(root);
        setContentView(scroll);
        // angle is still 0 here, so the label reads "0°".
        angleText.setText(angle + "°");
        // The current gradient is used only if it has at least two colours; otherwise the default
        // is white to black. addColor keeps at most five, so seven colours keep only the first
        // five.
        int[] colors = current != null && current.getColorArray() != null && current.getColorArray().length > 1
                ? current.getColorArray() : new int[]{Color.WHITE, Color.BLACK};
        // true, so a preset equal to the starting colours is highlighted.
        applyColors(colors, true);
    }

    /** How much larger than width x height an image must be to cover the view at any angle, plus marginPercent. */
    public static float computeScale(int marginPercent, int width, int height) {
        // An unmeasured view gets a scale of 1.
        if (width <= 0 || height <= 0) {
            return 1;
        }
        // The diagonal divided by the shorter side lets the image cover the view at any rotation.
        // For example, 300 × 100 with a 10 percent margin gives 316.2 / 100 × 1.1 ≈ 3.48.
        return (float) (Math.hypot(width, height) / Math.min(width, height)) * (1 + marginPercent / 100f);
    }

    /** Turns the preview by delta degrees about its centre. */
    public static void rotate(ColorPickerDialog dialog, int delta) {
        // Adds a relative turn onto the current matrix; angle and rotation are not changed.
        // updatePreview rebuilds the matrix from rotation, dropping such turns.
        dialog.gradientMatrix.postRotate(delta, dialog.previewWidth / 2.0f, dialog.previewHeight / 2.0f);
        if (dialog.previewImage != null) {
            dialog.previewImage.setImageMatrix(dialog.gradientMatrix);
        }
    }

    /** Replaces the stops with colors and selects the first; matchPreset selects an equal preset. */
    public void applyColors(int[] colors, boolean matchPreset) {
        colorItems.clear();
        colorContainer.removeAllViews();
        // Cleared so that addColor below neither selects each new stop nor redraws for each one.
        gradientColors = null;
        for (int color : colors) {
            addColor(color);
        }
        // Selects the first stop, or nothing when colors is empty.
        gradientColors = colorItems.isEmpty() ? null : (MultipleGradientColors) colorItems.get(0);
        colorList = buildColorList();
        if (matchPreset) {
            // A negative index means no preset matched, which clears selectedPreset.
            selectedPosition = adapter.findColorIndex(colorList);
            selectedPreset = selectedPosition >= 0 ? (ColorGradientPreset) presets.get(selectedPosition) : null;
            adapter.notifyDataSetChanged();
        }
        updateSelection();
        updatePreview();
    }

    /** Adds a stop after the last one (at most MAX_COLOR_COUNT) and selects it. */
    public void addColor(int color) {
        // Calls beyond MAX_COLOR_COUNT are ignored silently.
        if (colorItems.size() >= MAX_COLOR_COUNT) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        MultipleGradientColors item = new MultipleGradientColors();
        item.colorId = colorItems.size();
        // color and actualColor both start as the given colour.
        item.color = item.actualColor = color;
        item.gradientColorLayout = new RelativeLayout(activity);
        item.colorImageView = new ImageView(activity);
        item.selectionImageView = new ImageView(activity);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), Color.BLACK);
        border.setCornerRadius(cornerRadius);
        item.selectionImageView.setBackground(border);
        int size = (int) (40 * density);
        RelativeLayout.LayoutParams swatch = new RelativeLayout.LayoutParams(size, size);
        swatch.addRule(RelativeLayout.CENTER_IN_PARENT);
        item.gradientColorLayout.addView(item.colorImageView, swatch);
        item.gradientColorLayout.addView(item.selectionImageView, new RelativeLayout.LayoutParams(size + (int) (6 * density), size + (int) (6 * density)));
        // Tapping a stop only changes the selection and the fields; the preview stays as it is
        // because the colours are unchanged.
        item.gradientColorLayout.setOnClickListener(v -> {
            gradientColors = item;
            updateSelection();
        });
        float[] radii = new float[8];
        java.util.Arrays.fill(radii, cornerRadius);
        // Eight radii, an x and a y for each corner, all equal, give a uniformly rounded
        // rectangle.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        item.colorImageView.setBackground(drawable);
        colorItems.add(item);
        // The slot is 10 dp larger than the swatch; for example, at density 2 an 80 px swatch sits
        // in a 100 px slot.
        colorContainer.addView(item.gradientColorLayout, new LinearLayout.LayoutParams(size + (int) (10 * density), size + (int) (10 * density)));
        // Skipped during applyColors, where gradientColors is null. When the user adds a stop, the
        // new stop becomes selected and the preview redraws.
        if (gradientColors != null) {
            gradientColors = item;
            updateSelection();
            updatePreview();
        }
    }

    /** Asks before the selected stop goes (InfoDialogCallback keeps at least minColorCount). */
    private void confirmRemove() {
        // With two stops, the default minimum, no dialog is shown.
        if (colorItems.size() <= minColorCount) {
            return;
        }
        // The OK handler passes the button id as which to InfoDialogCallback kind 0.
        new AlertDialog.Builder(activity).setMessage("Remove this colour?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new InfoDialogCallback(this, 0).onResult(which, null))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The stops' colours in order. */
    public int[] buildColorList() {
        // A new array on every call, in colorItems order.
        int[] colors = new int[colorItems.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ((MultipleGradientColors) colorItems.get(i)).color;
        }
        return colors;
    }

    /** Marks the selected stop and shows its colour in the fields. */
    public void updateSelection() {
        for (Object object : colorItems) {
            MultipleGradientColors item = (MultipleGradientColors) object;
            // INVISIBLE keeps the ring's space, so the row does not shift when the selection
            // moves.
            item.selectionImageView.setVisibility(item == gradientColors ? View.VISIBLE : View.INVISIBLE);
        }
        if (gradientColors != null) {
            // Sends the selected stop's colour and position through colorPickListener, so the
            // fields show it.
            colorPickListener.onColorSelected(gradientColors.blackAndWhitePosition, gradientColors.color);
        }
    }

    public void updateViews() {
        updatePreview();
    }

    /** Draws the stops' gradient into the preview, enlarged by scale and turned by angle. */
    public void updatePreview() {
        // Does nothing before layout or with fewer than two stops, since a gradient needs at least
        // two colours. The layout-change listener triggers it again later.
        if (view == null || previewImage == null || view.getWidth() <= 0 || colorItems.size() < 2) {
            return;
        }
        previewWidth = view.getWidth();
        previewHeight = view.getHeight();
        // For example, a 300 × 100 view with scale 3.48 gets a drawable of 1044 × 348.
        int width = (int) (previewWidth * scale);
        int height = (int) (previewHeight * scale);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, buildColorList());
        drawable.setSize(width, height);
        previewImage.setImageDrawable(drawable);
        gradientMatrix.reset();
        // Centers the oversized drawable: here it is shifted by (300 - 1044) / 2 = -372 and (100 -
        // 348) / 2 = -124 before turning about the view's center.
        gradientMatrix.postTranslate((previewWidth - width) / 2.0f, (previewHeight - height) / 2.0f);
        // 360 - rotation equals angle, so angle 90 turns the preview by 90 degrees.
        gradientMatrix.postRotate(360 - rotation, previewWidth / 2.0f, previewHeight / 2.0f);
        previewImage.setImageMatrix(gradientMatrix);
    }

    /** Unchecked: the angle goes back to 0 and its buttons hide. */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        angleButtons.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (!checked) {
            // Unchecking resets the rotation through rotateTo with index 0.
            new MessageInfoFactoryWrapper(this, 0).rotateTo(0, null);
        }
    }

    /** The colour under the finger on the fitted spectrum goes to the selected stop. */
    private boolean onSpectrumTouch(View v, MotionEvent event) {
        // Without a fitted bitmap or a selected stop, the touch is not consumed.
        if (scaledBitmap == null || scaledBitmap.isRecycled() || gradientColors == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        // The inverse matrix maps the touch from view coordinates to bitmap pixels.
        imageMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // Clamped to the bitmap, so a touch just outside it picks the edge pixel; for example, x =
        // -5 becomes 0.
        int x = Math.max(0, Math.min(scaledBitmap.getWidth() - 1, (int) point[0]));
        int y = Math.max(0, Math.min(scaledBitmap.getHeight() - 1, (int) point[1]));
        // The row in bitmap pixels is reported as the black-and-white position.
        colorPickListener.onColorSelected(y, scaledBitmap.getPixel(x, y));
        return true;
    }

    /** Hue from left to right; white at the top, the pure hue in the middle, black at the bottom. */
    private static Bitmap buildSpectrum() {
        int width = 360, height = 256;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // t runs from 0 at the top to 1 at the bottom. In the upper half, saturation rises
            // from 0 to 1 at full value; in the lower half, value falls from 1 to 0. For example,
            // y = 64 gives t ≈ 0.251, saturation ≈ 0.502 and value 1, with x as the hue in degrees
            // from 0 to 359.
            float t = y / (float) (height - 1);
            for (int x = 0; x < width; x++) {
                float[] hsv = {x, t < 0.5f ? t * 2 : 1f, t < 0.5f ? 1f : (1 - t) * 2};
                pixels[y * width + x] = Color.HSVToColor(hsv);
            }
        }
        // 360 × 256 ARGB_8888 pixels take 368,640 bytes.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Presets from obColorPickerGradientColors.json ({"gradient_colors":[{"colors":[hex...],"gradientType":0}]}). */
    private void loadPresets() {
        try {
            // Any failure, such as a missing asset, bad JSON or an unparseable colour, is caught.
            // Presets added before the failure stay, and the rest are skipped.
            JSONArray array = new JSONObject(AppUtils2.readAssetAsString(activity, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                JSONArray hex = object.getJSONArray("colors");
                int[] colors = new int[hex.length()];
                for (int j = 0; j < colors.length; j++) {
                    colors[j] = Color.parseColor(UiUtils.normalizeHex(hex.getString(j)));
                }
                // Missing gradientType and isFree values default to 0 and 1.
                presets.add(new ColorGradientPreset(colors, object.optInt("gradientType", 0), object.optInt("isFree", 1)));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
