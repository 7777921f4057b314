package unnamed;

/** Shows the editor's hint once a shake (ShakeAnimator) has drawn attention to its button. */
public final class AnimationListener {
    public final EditorFragment fragment;

    public AnimationListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationEnd(String message) {
        // Skips an empty message, and a fragment whose activity is gone or that is no longer
        // added.
        if (message != null && !message.isEmpty() && ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.loadPreviewImage(message);
        }
    }
}
