// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served here): the library's R, which the app reads
// for its name and a scroll view id; both are the app's own resources.
package com.coder.ffmpeg;

/** Resource ids the library shares with the app. */
public final class R {
    /** String ids. */
    public static final class string {
        public static final int app_name = com.invitationcardmaker.videomaker.R.string.app_name;
    }

    /** View ids. */
    public static final class id {
        public static final int scrollView = com.invitationcardmaker.videomaker.R.id.scrollView;
    }
}
