package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

/**
 * Font picker help: how to use the fonts with the Gboard, Samsung and SwiftKey keyboards (their
 * help pages), the tutorial video and the steps to install fonts (OnHowToUseClickListener 0-4).
 */
public class HowToUseFragment extends ObBaseFragment {
    /**
     * Order matters here: each label's index is the number given to OnHowToUseClickListener, 0-4
     * as listed in the class comment.
     */
    private static final int[] LABELS = {R.string.ob_font_gboard_keybord, R.string.ob_font_samsung_keybord,
            R.string.ob_font_swift_keybord, R.string.ob_font_tutorial_video, R.string.ob_font_title_install_fonts};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels; for example, density 2.0 gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LABELS.length; i++) {
            TextView row = new TextView(inflater.getContext());
            row.setText(LABELS[i]);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnHowToUseClickListener(this, i));
            list.addView(row);
        }
        return list;
    }

    /** Page 3 the tutorial video, 4 the install steps, each in the font picker's fragment host. */
    public final void openSubHowToUseFragment(int page) {
        // A tap after the fragment is detached, or after its activity is gone, starts nothing.
        if (ShareUtils.isContextAlive(baseActivity) && isAdded()) {
            Intent intent = new Intent(baseActivity, ObFontBaseFragmentActivity.class);
            // The page number travels under this key; the class comment names pages 3 and 4.
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", page);
            startActivity(intent);
        }
    }
}
