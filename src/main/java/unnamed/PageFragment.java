package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's colour picker dialog: a preview, the colour as hex and as red, green, blue and
 * alpha fields (ColorChannelWatcher 0 and 2-5), the colour list, and OK, which hands the colour
 * to callback.
 */
public class PageFragment extends Dialog implements ColorValueListener {
    public static final int THEME_RES = android.R.style.Theme_Material_Light_Dialog_Alert;
    public ColorSelectionListener callback;
    public Activity hostActivity;
    public Activity baseActivity;
    public int selectedColor = Color.WHITE;
    /**
     * ARGB hex of selectedColor. It starts as opaque white, matching Color.WHITE.
     */
    public String selectedColorHex = "ffffffff";
    /**
     * -1 means no entry of the colour list has been chosen.
     */
    public int selectedIndex = -1;
    public int selectedColorIndex = -1;
    public int redValue = 255, greenValue = 255, blueValue = 255, alphaValue = 255;
    /** Values before the current edit (ColorChannelWatcher.beforeTextChanged). */
    public int redSnapshot, greenSnapshot, blueSnapshot, alphaSnapshot, channel0Value, channel1Value, previousValue;
    /** True while the user types; false while the dialog writes the fields itself. */
    public boolean isEditing;
    /**
     * Set around every programmatic setText, so the watchers can tell the dialog's own writes from
     * typing.
     */
    public boolean updatingFields;
    public View previewView;
    public EditText hexInput;
    public final EditText[] channelInputs = new EditText[4];
    public RecyclerView colorRecyclerView;
    public ColorAdapter colorAdapter;
    public java.util.ArrayList colorList = AbstractHelper.colorList;
    /** True until the colour list's first layout has applied selectedColor (LayoutListener 6). */
    public boolean pendingColorLayout;
    /** Set by the opener: the first colour is applied with full alpha. */
    public boolean forceOpaque;
    /** Colour-list position shown, and one asked for before the list was ready (-1 none). */
    public int currentPage, pendingPosition = -1;
    /** Set once the colour list can scroll (TaskRunnable 24 then shows pendingPosition). */
    public boolean isReady;

    public PageFragment(Context context, int themeRes) {
        super(context, themeRes);
        // A wrapped context is unwrapped one level to find the Activity. Otherwise hostActivity
        // stays null.
        Context base = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
        hostActivity = base instanceof Activity ? (Activity) base : null;
        baseActivity = hostActivity;
        setTitle("Pick a color");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        previewView = new View(context);
        root.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        hexInput = new EditText(context);
        hexInput.setHint("#RRGGBB");
        hexInput.addTextChangedListener(new ColorChannelWatcher(this, 0));
        root.addView(hexInput);
        LinearLayout channels = new LinearLayout(context);
        String[] hints = {"R", "G", "B", "A"};
        for (int i = 0; i < 4; i++) {
            channelInputs[i] = new EditText(context);
            channelInputs[i].setHint(hints[i]);
            channelInputs[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            // Channel watchers use kinds 2 to 5 for R, G, B and A. The hex field uses kind 0.
            channelInputs[i].addTextChangedListener(new ColorChannelWatcher(this, i + 2));
            channels.addView(channelInputs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(channels);
        colorRecyclerView = new RecyclerView(context);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(context, this, Color.TRANSPARENT, Color.DKGRAY);
        colorAdapter.setColors(colorList);
        colorRecyclerView.setAdapter(colorAdapter);
        root.addView(colorRecyclerView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> dismiss());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> {
            if (callback != null) {
                // Only OK hands the colour to callback. Cancel and other dismissals never call it.
                callback.onColorPicked(selectedColor);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
        // Fills preview and fields with the default white before the opener sets its own colour.
        applyColor(selectedColor, true, false);
        // The colour set by the opener after construction is applied once the list is laid out.
        pendingColorLayout = true;
        colorRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 6));
    }

    /** Shows position in the colour list, or keeps it for when the list is ready. */
    public void scrollToPosition(int position) {
        // Until the list is ready only the latest request is kept, so earlier ones are
        // overwritten.
        if (!isReady) {
            pendingPosition = position;
            return;
        }
        pendingPosition = -1;
        currentPage = position;
        colorRecyclerView.scrollToPosition(position);
    }

    /** Shows or hides the swatch at position in the colour list. */
    public void setPageVisible(int position, boolean visible) {
        RecyclerView.ViewHolder holder = colorRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A colour of the list was tapped. */
    @Override
    public void setProgressValue(int value) {
        // selectedIndex mirrors the adapter's position, so both fields agree after a tap.
        selectedColorIndex = colorAdapter.selectedPosition;
        selectedIndex = selectedColorIndex;
        onColorChanged(value, true, true);
    }

    public void onColorChanged(int color, boolean updateFields, boolean fromList) {
        applyColor(color, updateFields, fromList);
    }

    /** Shows color in the preview and, with updateFields, writes it into the text fields. */
    public void applyColor(int color, boolean updateFields, boolean fromList) {
        selectedColor = color;
        // Integer.toHexString drops leading zeros. For example, 0x00FF0000 gives "ff0000", six
        // digits instead of eight.
        selectedColorHex = UiUtils.normalizeHex(Integer.toHexString(color));
        redValue = Color.red(color);
        greenValue = Color.green(color);
        blueValue = Color.blue(color);
        alphaValue = Color.alpha(color);
        previewView.setBackgroundColor(color);
        if (updateFields) {
            writeHex();
            writeChannels();
        }
    }

    private void writeHex() {
        // setText fires the watchers at once. With the flag set, onTextChanged returns early, so
        // the two field sets do not keep rewriting each other.
        updatingFields = true;
        // Only RGB is written; alpha is masked off. For example, 0x80FF8000 shows as "#FF8000",
        // and alpha stays in the A field.
        hexInput.setText(String.format("#%06X", 0xFFFFFF & selectedColor));
        updatingFields = false;
    }

    private void writeChannels() {
        updatingFields = true;
        int[] values = {redValue, greenValue, blueValue, alphaValue};
        for (int i = 0; i < 4; i++) {
            channelInputs[i].setText(String.valueOf(values[i]));
        }
        updatingFields = false;
    }

    /** Before a field changes: remembers the values, and whether the user is typing. */
    public static void prepareEdit(PageFragment picker) {
        // Writes from writeHex and writeChannels run with updatingFields set, so isEditing is
        // false for them.
        picker.isEditing = !picker.updatingFields;
        picker.redSnapshot = picker.redValue;
        picker.greenSnapshot = picker.greenValue;
        picker.blueSnapshot = picker.blueValue;
        picker.alphaSnapshot = picker.alphaValue;
        // Both slots hold the whole colour, not single channels.
        picker.channel0Value = picker.selectedColor;
        picker.channel1Value = picker.selectedColor;
    }

    /** After the user changed a field: the colour follows the hex field or the channel fields. */
    public static void onTextChanged(PageFragment picker) {
        if (picker.updatingFields) {
            return;
        }
        // For a channel edit, the colour is rebuilt from the current channel values.
        int color = Color.argb(picker.alphaValue, picker.redValue, picker.greenValue, picker.blueValue);
        if (picker.hexInput.hasFocus()) {
            String hex = picker.hexInput.getText().toString().trim();
            // Only 6 or 8 hex digits, with an optional '#', are accepted, so partial input while
            // typing leaves the colour unchanged. Eight digits are read by Color.parseColor as
            // AARRGGBB.
            if (!hex.matches("#?[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) {
                return;
            }
            color = Color.parseColor(ShareUtils.withHashPrefix(hex));
        }
        // updateFields is false so the field being typed in is not rewritten under the cursor.
        // Only the other set is refreshed below.
        picker.applyColor(color, false, false);
        if (picker.hexInput.hasFocus()) {
            picker.writeChannels();
        } else {
            picker.writeHex();
        }
    }
}
