package unnamed;

import android.app.Activity;

import com.invitationcardmaker.videomaker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Views of the video trimmer screen (layout activity_video_trimmer).
 */
public final class TrimmerBinding {
    public final VideoTrimmerView trimmerView;

    public TrimmerBinding(Activity activity) {
        // Null when the current content view has no view with this id.
        this.trimmerView = activity.findViewById(R.id.trimmerView);
    }
}
