/*
 * Listener for one item's translate animation in an ItemAnimator. On cancel it moves the view back
 * to its resting place; on end it detaches itself and tells the owner the item is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
    public final int horizontal;
    public final View view;
    public final int vertical;
    public final ViewPropertyAnimator animator;
    public final RecyclerView.ViewHolder viewHolder;
    public final ItemAnimator owner;

    public RecyclerAnimatorListener(ItemAnimator owner, RecyclerView.ViewHolder viewHolder, int horizontal, View view, int vertical, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.horizontal = horizontal;
        this.view = view;
        this.vertical = vertical;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only axes with a nonzero offset are reset to 0.
        if (horizontal != 0) {
            view.setTranslationX(0.0f);
        }
        if (vertical != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clears the listener first, because ViewPropertyAnimator is shared per view and would
        // otherwise call this listener again on later animations.
        this.animator.setListener(null);
        owner.onItemAnimationFinished(viewHolder);
        // The holder is removed from runningAnimations before checkAllFinished, so the check sees
        // it gone.
        this.owner.runningAnimations.remove(viewHolder);
        this.owner.checkAllFinished();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.getClass();
    }
}
