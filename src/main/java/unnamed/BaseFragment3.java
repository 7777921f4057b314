package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the audio picker's list screens (categories, downloads, my music, recordings, search,
 * text to speech): keeps the host activity while attached.
 */
public class BaseFragment3 extends Fragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach and null after detach.
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }
}
