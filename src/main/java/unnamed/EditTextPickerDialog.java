/*
 * Shows a dialog for typing caption text and turns the text into a text sticker on the editor
 * given as target. onCreate reads the starting text and the edit-or-add choice from the arguments,
 * and it records the screen density. onCreateView binds the views, and onViewCreated fills them
 * and routes their taps to onClick. On OK, onClick can re-wrap the text with fitsWidth so that no
 * line is wider than the input. It then replaces the current text sticker or adds a new one, and
 * closes the dialog. A quote picker can also fill the input through onActivityResult.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.hapticfeedback.HapticEditText;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticTextView;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the click listener for all five controls, so every tap is handled in onClick.
 */
public class EditTextPickerDialog extends DialogFragment implements View.OnClickListener, ViewClickCallback
{
    public ImageView closeButton;
    public ImageView okButton;
    /**
     * Text shown in the input when isUpdate is set; it comes from the "ip_text" argument.
     */
    public String initialText;
    /**
     * On OK, true replaces the current sticker and false adds a new one; it comes from the
     * "is_update" argument.
     */
    public boolean isUpdate;
    /**
     * Display density, used to scale the 12-unit margin in fitsWidth.
     */
    public float density;
    public HapticEditText textInput;
    public HapticImageView clearButton;
    public CheckBox autoParagraphCheck;
    public HapticTextView autoParagraphLabel;
    /**
     * Editor that receives the text. onClick casts it to EditorFragment, so it must be one, and
     * while it is null OK only closes the dialog.
     */
    public ClickListenerHost target;

    /**
     * These defaults hold until onCreate reads the arguments and the display.
     */
    public EditTextPickerDialog()
    {
        initialText = "";
        isUpdate = false;
        density = 0.0f;
    }

    // True when the text is at least as wide as the input minus a small margin.
    public final boolean fitsWidth(final HapticEditText input, final String s)
    {
        // Returns false when there is no input or no paint. Example: density 2 gives a 24 px
        // margin, so with a 500 px input any text measuring 476 px or more returns true and 470 px
        // returns false. The width comes from the last measure pass, so before layout it is 0 and
        // any text returns true.
        boolean checked = false;
        if (input != null && input.getPaint() != null)
        {
            final float measureText = input.getPaint().measureText(s);
            input.getMeasuredWidth();
            if (measureText >= input.getMeasuredWidth() - this.density * 12.0f)
            {
                checked = true;
            }
        }
        return checked;
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        try {
            // The window is left alone when the dialog, its window or the activity is gone, or
            // when the fragment is detached, because the calls below need all of them.
            if (getDialog() == null || getDialog().getWindow() == null || !ShareUtils.isContextAlive(this.getActivity()) || !isAdded()) {
                return;
            }
            // Sets the animation, a translucent black backdrop, the keyboard mode and one cleared
            // flag; any failure is printed and swallowed so the dialog still opens.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.getActivity(), R.color.black_70_per)));
            getDialog().getWindow().setSoftInputMode(5);
            getDialog().getWindow().clearFlags(1024);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only request 523 with a returned intent is handled, and then the "selected_quote" extra
        // replaces the input text whatever the result code is.
        if (n != 523 || intent == null) {
            return;
        }
        this.textInput.setText(intent.getStringExtra("selected_quote"));
        intent.getStringExtra("selected_quote");
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.btnQuotes: {
                // The quote picker sends the chosen quote back to onActivityResult (request 523).
                Intent intent = new Intent(this.getActivity(), BaseFragmentActivity.class);
                intent.putExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 5);
                this.startActivityForResult(intent, 523);
                return;
            }
            case R.id.btnClose: {
                // Logs the click, then closes the dialog only if it is showing; a failed dismiss
                // is printed instead of thrown.
                Analytics3.getInstance().logClick(14, view);
                try {
                    if (this.getDialog() != null && this.getDialog().isShowing()) {
                        this.getDialog().dismiss();
                    }
                    return;
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            }
            case R.id.txtAutoParagraph: {
                // Tapping the label toggles the checkbox, so the label works as part of it.
                this.autoParagraphCheck.setChecked(!this.autoParagraphCheck.isChecked());
                return;
            }
            case R.id.btnOk: {
                Analytics3.getInstance().logClick(14, view);
                // With no target or an empty input, the text is dropped and the dialog just closes
                // below.
                if (this.target != null && this.textInput.getText() != null && this.textInput.getText().length() > 0) {
                    String s;
                    if (this.autoParagraphCheck.isChecked()) {
                        // Re-wrap the text so that no line is wider than the input.
                        final HapticEditText textInput = this.textInput;
                        s = textInput.getText().toString();
                        final StringBuilder sb = new StringBuilder();
                        // Re-wrapping runs only when the whole text reaches the width limit;
                        // otherwise s keeps the text as typed.
                        if (this.fitsWidth(textInput, s)) {
                            // Each original line is handled on its own. An empty line stays empty,
                            // a narrow line is copied with its newline (none after the last line),
                            // and a wide line is split into words.
                            final List<String> asList = Arrays.asList(s.split("\n"));
                            Objects.toString(asList);
                            if (asList != null && asList.size() > 0) {
                                for (int n = 0; n < asList.size(); ++n) {
                                    if (asList.get(n) != null && !asList.get(n).isEmpty()) {
                                        if (this.fitsWidth(textInput, asList.get(n))) {
                                            final String s2 = asList.get(n);
                                            final List<String> asList2 = Arrays.asList(asList.get(n).split(" "));
                                            Objects.toString(asList2);
                                            if (asList2 != null && asList2.size() > 0) {
                                                // sb2 tracks the output line being built only so its
                                                // width can be measured; the text itself goes
                                                // straight into sb.
                                                final StringBuilder sb2 = new StringBuilder();
                                                wordLoop:
                                                for (int n2 = 0; n2 < asList2.size(); ++n2) {
                                                    if (asList2.get(n2) != null && !asList2.get(n2).isEmpty()) {
                                                        if (this.fitsWidth(textInput, asList2.get(n2))) {
                                                            // A single word too wide for a line is split into chunks.
                                                            if (sb2.length() > 0) {
                                                                // Puts the chunked word on its own line when the
                                                                // current line already holds words.
                                                                sb.append("\n");
                                                            }
                                                            // The chunks end the current line, so measuring
                                                            // restarts from empty.
                                                            sb2.setLength(0);
                                                            final String s3 = asList2.get(n2);
                                                            final String s4 = asList2.get(n2);
                                                            final StringBuilder sb3 = new StringBuilder();
                                                            int n3 = 0;
                                                            int n4 = 1;
                                                            String substring2 = null;
                                                            while (true) {
                                                                // The piece runs from n3 up to n4 (exclusive), and
                                                                // n4 grows by one character while the piece stays
                                                                // under the limit.
                                                                final String substring = s4.substring(n3, n4);
                                                                if (!this.fitsWidth(textInput, substring)) {
                                                                    if (n4 < s4.length()) {
                                                                        ++n4;
                                                                        continue;
                                                                    }
                                                                    // At the end of the word, the last narrow piece is
                                                                    // joined to the finished chunks. Only the last word
                                                                    // of the last line is written without a trailing
                                                                    // newline.
                                                                    substring2 = sb3.append(substring).toString();
                                                                    if (n2 == asList2.size() - 1 && n == asList.size() - 1) {
                                                                        sb.append(substring2);
                                                                        continue wordLoop;
                                                                    }
                                                                    break;
                                                                }
                                                                else {
                                                                    // Once a piece reaches the limit, the piece one
                                                                    // character shorter becomes a full line in sb3, and
                                                                    // the next piece starts at the character that
                                                                    // overflowed. Example: when four characters reach
                                                                    // the limit, "abcdefg" becomes "abc", "def", "g".
                                                                    substring2 = s4.substring(n3, n4 - 1);
                                                                    if (!this.fitsWidth(textInput, substring2)) {
                                                                        sb3.append(substring2);
                                                                        sb3.append("\n");
                                                                    }
                                                                    n3 = n4 - 1;
                                                                    n4 = n3 + 1;
                                                                }
                                                            }
                                                            // The newline makes the next word start a new line.
                                                            sb.append(substring2);
                                                            sb.append("\n");
                                                            continue;
                                                        }
                                                        String s5;
                                                        // Words after the first carry their separating
                                                        // space, so the measured line matches what is
                                                        // written.
                                                        if (n2 == 0) {
                                                            s5 = asList2.get(n2);
                                                        }
                                                        else {
                                                            s5 = " " + asList2.get(n2);
                                                        }
                                                        sb2.append(s5);
                                                        // When adding the word makes the line reach the
                                                        // limit, the word moves to a new line without its
                                                        // space, and sb2 restarts with it. Example: when
                                                        // eleven characters reach the limit, "aaa bbb ccc
                                                        // ddd" becomes "aaa bbb" and "ccc ddd".
                                                        if (this.fitsWidth(textInput, sb2.toString())) {
                                                            sb2.setLength(0);
                                                            sb2.append(s5);
                                                            // The last word of any line except the last closes
                                                            // that line with a newline, which keeps the original
                                                            // line breaks.
                                                            if (n2 == asList2.size() - 1 && n != asList.size() - 1) {
                                                                sb.append("\n");
                                                                sb.append(s5.trim());
                                                                sb.append("\n");
                                                            }
                                                            else {
                                                                sb.append("\n");
                                                                sb.append(s5.trim());
                                                            }
                                                        }
                                                        else if (n2 == asList2.size() - 1 && n != asList.size() - 1) {
                                                            sb.append(s5);
                                                            sb.append("\n");
                                                        }
                                                        else {
                                                            sb.append(s5);
                                                        }
                                                    }
                                                    else {
                                                        // An empty word, left by repeated spaces, adds one
                                                        // space.
                                                        sb.append(" ");
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            final String s6 = asList.get(n);
                                            if (n == asList.size() - 1) {
                                                sb.append(asList.get(n));
                                            }
                                            else {
                                                sb.append(asList.get(n));
                                                sb.append("\n");
                                            }
                                        }
                                    }
                                    else {
                                        sb.append(asList.get(n));
                                        sb.append("\n");
                                    }
                                }
                            }
                            else {
                                // A text made only of newlines splits into no lines, which leaves
                                // s empty.
                                sb.append("");
                            }
                            s = sb.toString();
                        }
                    }
                    else {
                        s = this.textInput.getText().toString();
                    }
                    // From here the target must be an EditorFragment. It is marked edited before
                    // the try, so the mark stays even if the sticker change fails.
                    final EditorFragment target = (EditorFragment)this.target;
                    final boolean isUpdate = this.isUpdate;
                    target.edited = true;
                    try {
                        // When editing, only a current TextSticker is replaced, by a sticker built
                        // from its toTextJson with the new text; with no current text sticker
                        // nothing changes.
                        if (isUpdate) {
                            if (target.textStickerView != null) {
                                final Sticker currentSticker = target.textStickerView.getCurrentSticker();
                                if (currentSticker instanceof TextSticker) {
                                    final TextSticker caption = (TextSticker)currentSticker;
                                    final TextSticker textSticker = target.createStickerText(caption.toTextJson(s));
                                    target.textStickerView.replace(textSticker);
                                    target.textStickerView.getChildCount();
                                }
                            }
                        }
                        else {
                            // A new caption starts from EditorFragment's default text layer, and
                            // the sticker counter is raised before addSticker receives it.
                            final TextJson textLayer = EditorFragment.createDefaultText(s);
                            final TextSticker stickerText = target.createStickerText(textLayer);
                            final float xPos = textLayer.getXPos();
                            final float yPos = textLayer.getYPos();
                            final float angle = textLayer.getAngle();
                            ++target.stickerCounter;
                            target.textStickerView.addSticker(stickerText, target.stickerCounter);
                            target.textStickerView.getChildCount();
                        }
                        // Both paths then switch the editor to page 3; failures are printed and
                        // the dialog still closes below.
                        target.switchToPage(3, null);
                    }
                    catch (Throwable t2) {
                        t2.printStackTrace();
                    }
                }
                // OK always ends by closing the dialog, whether or not a sticker was made.
                try {
                    if (this.getDialog() != null && this.getDialog().isShowing()) {
                        this.getDialog().dismiss();
                    }
                    return;
                }
                catch (Throwable t3) {
                    t3.printStackTrace();
                    return;
                }
            }
            case R.id.btnClear: {
                // Clearing the text leaves the dialog open.
                this.textInput.setText("");
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        // With no arguments at all the defaults stay, which means empty text and adding a new
        // sticker.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.initialText = arguments.getString("ip_text");
            this.isUpdate = arguments.getBoolean("is_update");
        }
        // If the activity is gone, density stays 0 and fitsWidth uses no margin.
        if (ShareUtils.isContextAlive(this.getActivity())) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.density = displayMetrics.density;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Keeps the views that onViewCreated and onClick use; onViewCreated runs after this, so
        // the fields are set by then.
        View inflate = layoutInflater.inflate(R.layout.text_dialog_edit_text_picker, viewGroup, false);
        this.textInput = (HapticEditText)inflate.findViewById(R.id.ipText);
        this.okButton = (ImageView)inflate.findViewById(R.id.btnOk);
        this.clearButton = (HapticImageView)inflate.findViewById(R.id.btnClear);
        this.closeButton = (ImageView)inflate.findViewById(R.id.btnClose);
        this.autoParagraphCheck = (CheckBox)inflate.findViewById(R.id.isAutoParagraph);
        this.autoParagraphLabel = (HapticTextView)inflate.findViewById(R.id.txtAutoParagraph);
        return inflate;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.textInput != null && Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            this.textInput.setLayerType(1, null);
        }
        if (this.textInput != null) {
            this.textInput.requestFocus();
        }
        // When editing, the old text is shown with the cursor at its end; a new caption starts
        // empty.
        if (this.isUpdate && this.textInput != null && this.textInput.getText() != null) {
            this.textInput.setText(this.initialText);
            textInput.setSelection(this.textInput.getText().length());
        }
        this.clearButton.setImageResource(R.drawable.obgallerylib_ic_delete);
        // All taps go to onClick; the quotes button is looked up here and not kept in a field.
        this.okButton.setOnClickListener(this);
        this.clearButton.setOnHapticClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.autoParagraphLabel.setOnHapticClickListener(this);
        ((HapticTextView) view.findViewById(R.id.btnQuotes)).setOnHapticClickListener(this);
    }

    @Override
    public final void show(final FragmentManager manager, final String s) {
        try {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state; if the transaction still throws, the exception is logged and not
            // rethrown.
            manager.beginTransaction().add(this, s).commitAllowingStateLoss();
        }
        catch (Throwable t) {
            ShareUtils.logException(new Throwable("Can not perform this action after onSaveInstanceState : Issue Resolve"));
        }
    }
}
