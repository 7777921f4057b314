/*
 * Watches one colour-entry field of a PageFragment; type picks the field: 0 and 1 are the two
 * generic channels, 2 red, 3 green, 4 blue, and any other value alpha. Before each edit,
 * prepareEdit runs and, if the fragment is then editing, that channel's snapshot is copied into
 * previousValue. After the edit, the red, green, blue and alpha fields parse the text into the
 * fragment's live value. Types 0 and 1 store nothing themselves and only notify. Every path ends
 * in PageFragment.onTextChanged, so the fragment reacts after the new value is stored.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class ColorChannelWatcher implements TextWatcher
{
    /**
     * Fixed at construction; values above 4 (or below 0) all fall into the alpha branch.
     */
    public final int type;
    public final PageFragment pageFragment;

    public ColorChannelWatcher(PageFragment pageFragment, int i) {
        this.type = i;
        this.pageFragment = pageFragment;
    }

    private final void onChannel0TextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onChannel1TextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onRedTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onGreenTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onBlueTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onAlphaTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Trims the text, parses it and clamps the result; "  12 " gives clamp(12), while "abc" or
     * "1.5" returns current unchanged, so a bad keystroke keeps the last good value.
     */
    private static int parseChannel(Editable editable, int current) {
        try {
            return ColorValueUtils.clamp(Integer.parseInt(editable.toString().trim()));
        } catch (NumberFormatException e) {
            return current;
        }
    }

    /**
     * A channel field should hold an integer after trimming; text that does not parse keeps the
     * channel's current value. Parsed values pass through ColorValueUtils.clamp before being stored.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Each branch stores the value before calling onTextChanged, so the fragment sees the
        // updated channel when it is notified.
        switch (this.type) {
            case 0:
                PageFragment.onTextChanged(this.pageFragment);
                return;
            case 1:
                PageFragment.onTextChanged(this.pageFragment);
                return;
            case 2:
                PageFragment astroEditTextField = this.pageFragment;
                // A null or empty field resets red to 0 rather than keeping the old value; green
                // and blue do the same below.
                if (editable != null && !editable.toString().isEmpty()) {
                    astroEditTextField.redValue = parseChannel(editable, astroEditTextField.redValue);
                } else {
                    astroEditTextField.redValue = 0;
                }
                PageFragment.onTextChanged(astroEditTextField);
                return;
            case 3:
                PageFragment astroEditTextField2 = this.pageFragment;
                if (editable != null && !editable.toString().isEmpty()) {
                    astroEditTextField2.greenValue = parseChannel(editable, astroEditTextField2.greenValue);
                } else {
                    astroEditTextField2.greenValue = 0;
                }
                PageFragment.onTextChanged(astroEditTextField2);
                return;
            case 4:
                PageFragment astroEditTextField3 = this.pageFragment;
                if (editable != null && !editable.toString().isEmpty()) {
                    astroEditTextField3.blueValue = parseChannel(editable, astroEditTextField3.blueValue);
                } else {
                    astroEditTextField3.blueValue = 0;
                }
                PageFragment.onTextChanged(astroEditTextField3);
                return;
            default:
                PageFragment astroEditTextField4 = this.pageFragment;
                if (editable != null && !editable.toString().isEmpty()) {
                    astroEditTextField4.alphaValue = parseChannel(editable, astroEditTextField4.alphaValue);
                } else {
                    // An empty alpha field resets to 255, unlike the colour channels, which reset
                    // to 0.
                    astroEditTextField4.alphaValue = 255;
                }
                PageFragment.onTextChanged(astroEditTextField4);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // prepareEdit must run before isEditing is read, because the check uses the state
        // prepareEdit leaves behind.
        switch (this.type) {
            case 0:
                PageFragment astroEditTextField = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField);
                if (astroEditTextField.isEditing) {
                    // previousValue is taken from the channel's snapshot field (channel0Value,
                    // redSnapshot, and so on), not from the live value that afterTextChanged
                    // writes.
                    astroEditTextField.previousValue = astroEditTextField.channel0Value;
                    return;
                }
                return;
            case 1:
                PageFragment astroEditTextField2 = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField2);
                if (astroEditTextField2.isEditing) {
                    astroEditTextField2.previousValue = astroEditTextField2.channel1Value;
                    return;
                }
                return;
            case 2:
                PageFragment astroEditTextField3 = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField3);
                if (astroEditTextField3.isEditing) {
                    astroEditTextField3.previousValue = astroEditTextField3.redSnapshot;
                    return;
                }
                return;
            case 3:
                PageFragment astroEditTextField4 = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField4);
                if (astroEditTextField4.isEditing) {
                    astroEditTextField4.previousValue = astroEditTextField4.greenSnapshot;
                    return;
                }
                return;
            case 4:
                PageFragment astroEditTextField5 = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField5);
                if (astroEditTextField5.isEditing) {
                    astroEditTextField5.previousValue = astroEditTextField5.blueSnapshot;
                    return;
                }
                return;
            default:
                PageFragment astroEditTextField6 = this.pageFragment;
                PageFragment.prepareEdit(astroEditTextField6);
                if (astroEditTextField6.isEditing) {
                    astroEditTextField6.previousValue = astroEditTextField6.alphaSnapshot;
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }
}
