/*
 * A fragment that shows a user-guide page of four icon images and four guide images, each loaded
 * from a drawable resource. The order of lifecycle calls matters. onAttach creates the
 * ImageLoader2 from the base activity, and onCreateView inflates the layout and looks up the eight
 * ImageViews. onViewCreated then loads one drawable into each view. If the loader was not created,
 * the views stay without images.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.invitationcardmaker.videomaker.R;

public class UserGuideThreeFragment extends BaseFragment4 {
   public ImageView btnGuide1;
   public ImageView btnGuide2;
   public ImageView btnGuide3;
   public ImageView btnGuide4;
   public ImageView btnIcon1;
   public ImageView btnIcon2;
   public ImageView btnIcon3;
   public ImageView btnIcon4;
   /**
    * Created in onAttach and kept for the fragment's life; it is null before that call.
    */
   public ImageLoader2 imageLoader;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The loader is built from baseActivity as it stands after super.onAttach returns; a null
      // value there is passed on unchanged.
      Activity activity = this.baseActivity;
      this.imageLoader = new ImageLoader2(activity);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Only delegates to the superclass; there is no state to restore.
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_user_guide_three, container, false);
      // Each lookup expects its id in fragment_user_guide_three. A missing id leaves a null field,
      // which is later passed to loadResource as is.
      this.btnGuide4 = (ImageView)view.findViewById(R.id.btnGuide4);
      this.btnGuide3 = (ImageView)view.findViewById(R.id.btnGuide3);
      this.btnGuide2 = (ImageView)view.findViewById(R.id.btnGuide2);
      this.btnGuide1 = (ImageView)view.findViewById(R.id.btnGuide1);
      this.btnIcon4 = (ImageView)view.findViewById(R.id.btnIcon4);
      this.btnIcon3 = (ImageView)view.findViewById(R.id.btnIcon3);
      this.btnIcon2 = (ImageView)view.findViewById(R.id.btnIcon2);
      this.btnIcon1 = (ImageView)view.findViewById(R.id.btnIcon1);
      return view;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after onCreateView, so all eight view fields are assigned by now. The null check
      // covers a loader that onAttach did not build.
      ImageLoader2 imageLoader = this.imageLoader;
      if (imageLoader != null) {
         // Icons pair with guide images by index: btnIconN and btnGuideN take the plain and the
         // underscore-suffixed drawable of the same name.
         imageLoader.loadResource(this.btnIcon1, R.drawable.ic_user_guide_graphics);
         this.imageLoader.loadResource(this.btnIcon2, R.drawable.ic_user_guide_shape);
         this.imageLoader.loadResource(this.btnIcon3, R.drawable.ic_user_guide_text_art);
         this.imageLoader.loadResource(this.btnIcon4, R.drawable.ic_user_guide_my_art);
         this.imageLoader.loadResource(this.btnGuide1, R.drawable.ic_user_guide_graphics_);
         this.imageLoader.loadResource(this.btnGuide2, R.drawable.ic_user_guide_shape_);
         this.imageLoader.loadResource(this.btnGuide3, R.drawable.ic_user_guide_text_art_);
         this.imageLoader.loadResource(this.btnGuide4, R.drawable.ic_user_guide_my_art_);
      }

   }
}
