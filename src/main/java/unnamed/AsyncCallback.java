package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hands the loaded resource, and its transition, to onResult. */
public abstract class AsyncCallback extends CustomTarget {

    public abstract void onResult(Object resource, Transition transition);

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        onResult(resource, transition);
    }

    /**
     * Left empty. A subclass that keeps the resource from onResult must itself stop using it when
     * Glide clears the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
