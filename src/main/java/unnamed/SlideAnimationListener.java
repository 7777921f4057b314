package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the editor's layer panel as it starts sliding in (kind 0) and hides it once it has slid
 * out (kind 1).
 */
public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final EditorFragment fragment;
    public final int kind;

    public SlideAnimationListener(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown when the slide starts, so the panel is visible while it slides in.
        if (kind == 0 && fragment.container != null) {
            fragment.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden only at the end, so the panel stays visible while it slides out.
        if (kind == 1 && fragment.container != null) {
            fragment.container.setVisibility(View.GONE);
        }
    }
}
