package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.invitationcardmaker.videomaker.R;

/**
 * Second guide page: the editor's Text, Image, Video and Sticker tools, each a small icon and a
 * larger guide image, in the four rows that the third page's layout also has.
 */
public class UserGuideTwoFragment extends BaseFragment4 {
    /**
     * ROWS and IMAGES pair up by index, icon then guide image for each tool. Both must stay the
     * same length and order.
     */
    private static final int[] ROWS = {R.id.btnIcon1, R.id.btnGuide1, R.id.btnIcon2, R.id.btnGuide2,
            R.id.btnIcon3, R.id.btnGuide3, R.id.btnIcon4, R.id.btnGuide4};
    private static final int[] IMAGES = {R.drawable.ic_user_guide_text, R.drawable.ic_user_guide_text_,
            R.drawable.ic_user_guide_image, R.drawable.ic_user_guide_image_, R.drawable.ic_user_guide_video,
            R.drawable.ic_user_guide_video_, R.drawable.ic_user_guide_sticker, R.drawable.ic_user_guide_sticker_};
    public ImageLoader2 imageLoader;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Created after super.onAttach, ready before onViewCreated uses it.
        this.imageLoader = new ImageLoader2(this.baseActivity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third page's layout, which has the same four rows as this page.
        return inflater.inflate(R.layout.fragment_user_guide_three, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int i = 0; i < ROWS.length; i++) {
            // A row id absent from the layout gives a null view to the loader.
            this.imageLoader.loadResource(view.findViewById(ROWS[i]), IMAGES[i]);
        }
    }
}
