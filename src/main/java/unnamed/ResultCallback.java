package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * onResult may be called with any object; onFinished marks the end of the results. As a Glide
 * request listener, a loaded resource goes to onResult and a failed load to onFinished.
 */
public interface ResultCallback extends RequestListener {

    void onResult(Object obj);

    void onFinished();

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onFinished();
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                    boolean isFirstResource) {
        onResult(resource);
        return false;
    }
}
