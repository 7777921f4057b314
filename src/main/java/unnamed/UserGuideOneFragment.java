/*
 * Guide screen with seven icon views and seven guide views, each pair showing one editor feature:
 * duplicate, sound, lock, layer, undo, redo and save. The image loader is built in onAttach, the
 * views are looked up in onCreateView, and the drawables are loaded in onViewCreated. That
 * lifecycle order is what makes both loader and views ready before loading starts.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.invitationcardmaker.videomaker.R;

public class UserGuideOneFragment extends BaseFragment4 {

    /**
     * Created in onAttach; while it is null, onViewCreated loads no images.
     */
    public ImageLoader2 iconLoader;
    public ImageView icon7;
    public ImageView icon6;
    public ImageView icon5;
    public ImageView icon4;
    public ImageView icon3;
    public ImageView icon2;
    public ImageView icon1;
    public ImageView guide7;
    public ImageView guide6;
    public ImageView guide5;
    public ImageView guide4;
    public ImageView guide3;
    public ImageView guide2;
    public ImageView guide1;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.iconLoader = new ImageLoader2(this.baseActivity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as onCreateView requires, because the fragment
        // attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_user_guide_one, container, false);

        // guideN pairs with iconN through the numbering used in onViewCreated; for example guide1
        // and icon1 both show duplicate images.
        guide7 = inflate.findViewById(R.id.btnGuide7);
        guide6 = inflate.findViewById(R.id.btnGuide6);
        guide5 = inflate.findViewById(R.id.btnGuide5);
        guide4 = inflate.findViewById(R.id.btnGuide4);
        guide3 = inflate.findViewById(R.id.btnGuide3);
        guide2 = inflate.findViewById(R.id.btnGuide2);
        guide1 = inflate.findViewById(R.id.btnGuide1);

        icon7 = inflate.findViewById(R.id.btnIcon7);
        icon6 = inflate.findViewById(R.id.btnIcon6);
        icon5 = inflate.findViewById(R.id.btnIcon5);
        icon4 = inflate.findViewById(R.id.btnIcon4);
        icon3 = inflate.findViewById(R.id.btnIcon3);
        icon2 = inflate.findViewById(R.id.btnIcon2);
        icon1 = inflate.findViewById(R.id.btnIcon1);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Icons get the plain drawables, and guide views get the variants whose names end in an
        // underscore.
        if (this.iconLoader != null) {
            this.iconLoader.loadResource(this.icon1, R.drawable.ic_user_guide_duplicate);
            this.iconLoader.loadResource(this.icon2, R.drawable.ic_user_guide_sound);
            this.iconLoader.loadResource(this.icon3, R.drawable.ic_user_guide_lock);
            this.iconLoader.loadResource(this.icon4, R.drawable.ic_user_guide_layer);
            this.iconLoader.loadResource(this.icon5, R.drawable.ic_user_guide_undo);
            this.iconLoader.loadResource(this.icon6, R.drawable.ic_user_guide_redo);
            this.iconLoader.loadResource(this.icon7, R.drawable.ic_user_guide_save);
            this.iconLoader.loadResource(this.guide1, R.drawable.ic_user_guide_duplicate_);
            this.iconLoader.loadResource(this.guide2, R.drawable.ic_user_guide_sound_);
            this.iconLoader.loadResource(this.guide3, R.drawable.ic_user_guide_lock_);
            this.iconLoader.loadResource(this.guide4, R.drawable.ic_user_guide_layer_);
            this.iconLoader.loadResource(this.guide5, R.drawable.ic_user_guide_undo_);
            this.iconLoader.loadResource(this.guide6, R.drawable.ic_user_guide_redo_);
            this.iconLoader.loadResource(this.guide7, R.drawable.ic_user_guide_save_);
        }
    }
}
