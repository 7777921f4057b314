package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener
{
    public final int mode;
    public final RatingDialog owner;
    
    public ReviewCompleteListener(final RatingDialog owner, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
    
    public final void onComplete(final Task task) {
        switch (this.mode) {
            case 0:
                final RatingDialog owner = this.owner;
                owner.getClass();
                if (task.isSuccessful()) {
                    owner.reviewInfo = (ReviewInfo)task.getResult();
                } else {
                    owner.reviewInfo = null;
                }
                break;
            default:
                final RatingDialog owner2 = this.owner;
                owner2.getClass();
                if (task.isSuccessful()) {
                    owner2.reviewInfo = (ReviewInfo)task.getResult();
                } else {
                    owner2.reviewInfo = null;
                }
                break;
        }
    }
}
