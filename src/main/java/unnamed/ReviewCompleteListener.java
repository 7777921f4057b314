/*
 * Stores the outcome of a review-info request on a RatingDialog; both modes do the same.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Keeps the ReviewInfo that the hope sheets (mode 0: version 2, other: version 1) launch the Play
 * review flow with; null after a failed request.
 */
public final class ReviewCompleteListener implements OnCompleteListener
{
    public final int mode;
    public final RatingDialog owner;
    
    /**
     * mode picks the branch in onComplete; owner receives the result and must not be null.
     */
    public ReviewCompleteListener(final RatingDialog owner, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
    
    /**
     * getResult is read only after isSuccessful, since on a failed task it would throw a
     * RuntimeExecutionException instead of returning. Each completion overwrites hopeReviewInfo,
     * so the latest request wins.
     */
    public final void onComplete(final Task task) {
        switch (this.mode) {
            case 0:
                final RatingDialog owner = this.owner;
                owner.getClass();
                if (task.isSuccessful()) {
                    owner.hopeReviewInfo = (ReviewInfo)task.getResult();
                } else {
                    owner.hopeReviewInfo = null;
                }
                break;
            default:
                final RatingDialog owner2 = this.owner;
                owner2.getClass();
                if (task.isSuccessful()) {
                    owner2.hopeReviewInfo = (ReviewInfo)task.getResult();
                } else {
                    owner2.hopeReviewInfo = null;
                }
                break;
        }
    }
}
