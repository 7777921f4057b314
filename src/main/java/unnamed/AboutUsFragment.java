/*
 * Inflates the About Us layout, fills its version line with the app's version through a format
 * string, and sets the toolbar title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;

/** Settings' About Us screen (BaseFragmentActivity code 3): the app's name and version. */
public class AboutUsFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ((TextView) view.findViewById(R.id.txtAppVersion)).setText(getString(R.string.about_version, AppInfo.getInstance().getAppVersion()));
        setToolbarTitle(R.string.about_us);
        return view;
    }
}
