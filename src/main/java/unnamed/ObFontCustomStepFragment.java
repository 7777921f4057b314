/*
 * Fragment for one font-install help step: it inflates a layout with a zoomable image view and a
 * spinner, asks the image loader for a drawable resource, and swaps the spinner for the image when
 * the bitmap arrives. The loader is made in onCreate, before onViewCreated uses it, and the
 * premium flag is read at creation and refreshed on every resume.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.invitationcardmaker.videomaker.R;

/**
 * Shows the custom-font install step image and keeps a copy of FontManager's isPremium flag
 * as isPurchase.
 */
public class ObFontCustomStepFragment extends ObBaseFragment {

    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;
    private String TAG = "ObFontHowToUseMainFragment";
    private ImageLoader imageLoader;

    private boolean isPurchase = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the host activity here so it already exists when onViewCreated starts the
        // load.
        imageLoader = new ImageLoader2(baseActivity);
        isPurchase = FontManager.getInstance().isPremium;
        setToolbarTitle(getString(R.string.ob_font_title_install_fonts));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.ob_font_step_custom_fragment, container, false);
        imgScale = (SubsamplingScaleImageView) view.findViewById(R.id.imgScale);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.debug(TAG, "onDestroy: ");
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger3.debug(TAG, "onDestroyView: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger3.debug(TAG, "onDetach: ");
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium state may change while the fragment is paused, so the copy is re-read each time
        // it comes back.
        if (isPurchase != FontManager.getInstance().isPremium) {
            isPurchase = FontManager.getInstance().isPremium;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load runs only while the activity is alive and a loader exists; otherwise the
        // spinner is hidden at once and the image stays empty.
        if (ContextUtils.isAlive(baseActivity) && imageLoader != null) {
            ((ImageLoader2) imageLoader).loadResourceWithCallback(DrawableResources.ob_font_img_custom_step_v2, new AsyncCallback() {
                @Override
                public void onResult(Object resource, Transition transition) {
                    // The step image is shown zoomable; the spinner goes once it is there.
                    if (imgScale != null && resource instanceof Bitmap) {
                        imgScale.setImage(ImageSource.bitmap((Bitmap) resource));
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, com.bumptech.glide.Priority.NORMAL);
        } else
            progressBar.setVisibility(View.GONE);

    }

}
