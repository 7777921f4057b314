package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * The Glide target of an image load whose request listener (the ResultCallback passed with it)
 * does the work; kind tells the call sites apart (editor layers 0-29, lists 0-1).
 */
public final class ErrorCallback extends AsyncCallback {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    /** The listener already received the resource; the target keeps nothing of it. */
    @Override
    public void onResult(Object resource, Transition transition) {
    }
}
