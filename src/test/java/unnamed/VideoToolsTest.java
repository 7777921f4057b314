/*
 * Robolectric tests for the trim, crop and reverse screens. Each test makes a generated video with
 * MediaFixture, starts the screen with an intent carrying its path, then works it through clicks
 * or synthetic touches. It waits with MediaFixture.idle or StandInServer.idleUntil until the
 * screen finishes, then checks the result code, the result extras and the file it wrote.
 * MediaFixture.probe reads that file back, and the asserts use index 0 as the duration in seconds
 * and indexes 1 and 2 as the width and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videcrop.view.VideoSliceSeekBarH;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import testsupport.StandInServer;

/**
 * J17: trim, crop, filter and reverse the background video. FFmpeg is Debian's binary (stand-in);
 * ExoPlayer renders nothing under Robolectric (no MediaCodec), so playback itself is not checked.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    @Before
    public void dropOldPlayer() {
        MediaFixture.dropPlayer();
    }

    @After
    public void releasePlayer() {
        MediaFixture.releasePlayer();
    }

    /**
     * Sends one synthetic touch at horizontal position x. The bars read only the x position, so y
     * is set to half the view height to keep the touch inside the view.
     */
    static void touch(View view, long time, int action, float x) {
        // The down time and the event time are both the given time, and the three drag steps in a
        // test are 50 ms apart.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain takes the event from a shared pool, so it goes back there once it has
        // been dispatched.
        event.recycle();
    }

    /** The job: a long background video, the start handle dragged to the middle, save, "crop next? yes". */
    @Test
    public void trimmerCutsTheChosenRangeAndReturnsIt() throws Exception {
        File source = MediaFixture.video("long.mp4", 61, 32, 32, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class)
                .putExtra("selected_video", source.getPath()).putExtra("bg_video", true).putExtra("video_editor", false);
        VideoTrimmerActivity screen = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        VideoTrimmerView trimmer = screen.binding.trimmerView;
        MediaFixture.idle();
        RangeSeekBar bar = trimmer.rangeSeekBar;
        long t = SystemClock.uptimeMillis();
        // Pressing 1 px inside the start handle's position for value 0 picks up the start handle
        // rather than the end handle.
        touch(bar, t, MotionEvent.ACTION_DOWN, bar.valueToX(0) + 1);
        touch(bar, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f);
        touch(bar, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        // Values are in milliseconds. Dragging to half the width of a clip of about 61 s should
        // put the start well past 10 s, which proves the handle moved.
        assertTrue(trimmer.leftProgress > 10000);
        assertEquals(bar.getSelectedMinValue(), trimmer.leftProgress);
        // The kept length is taken before saving because the trimmed file's duration is compared
        // with it. For example, a range of 30500 ms to 61000 ms should give a file of about 30.5
        // s, within 0.4 s.
        long kept = trimmer.rightProgress - trimmer.leftProgress;

        screen.findViewById(R.id.trimSave).performClick();
        // The follow-up dialog appears only after the save work is done, so the test waits for it
        // instead of idling once.
        StandInServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MediaFixture.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The untouched source path comes back next to the trimmed file's path, so the caller gets
        // both.
        assertEquals(source.getPath(), result.getStringExtra("selected_video"));
        File trimmed = new File(result.getStringExtra("selected_trim_video"));
        assertEquals(kept / 1000.0, MediaFixture.probe(trimmed)[0], 0.4);
    }

    /** A kept clip wider than 1280 px is converted down to 1280 before it goes back. */
    @Test
    public void wideClipIsScaledDownTo1280() throws Exception {
        File source = MediaFixture.video("wide1300.mp4", 1, 1300, 20, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class)
                .putExtra("selected_video", source.getPath()).putExtra("bg_video", false);
        VideoTrimmerActivity screen = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        MediaFixture.idle();
        screen.findViewById(R.id.trimSave).performClick();
        // Finishing is the signal that the conversion is done. A plain idle would not wait for the
        // background process.
        StandInServer.idleUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        double[] info = MediaFixture.probe(new File(shadowOf(screen).getResultIntent().getStringExtra("selected_trim_video")));
        assertEquals(1280, info[1], 0);
        // Scaling 1300 x 20 down to a width of 1280 with the same ratio gives 20 x 1280 / 1300 ≈
        // 19.7, so the height may differ from 20 by up to 2.
        assertEquals(20, info[2], 2);
    }

    /** Crop keeps the largest centred part of the design's ratio (1:1 of a 64 x 32 video). */
    @Test
    public void cropKeepsTheDesignRatio() throws Exception {
        File source = MediaFixture.video("wide.mp4", 2, 64, 32, false);
        File out = new File(source.getParent(), "cropped.mp4");
        // The two 100f values give a 1:1 ratio. For a 64 x 32 source the largest centred square is
        // limited by the height, so the expected output is 32 x 32 and lasts the source's 2 s.
        Intent intent = VideoCropActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), source.getPath(), out.getPath(), 100f, 100f);
        VideoCropActivity screen = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        MediaFixture.idle();
        screen.saveView.performClick();
        StandInServer.idleUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The crop result comes back under crop_screen and points to the output path that was
        // passed in.
        assertEquals(out.getPath(), shadowOf(screen).getResultIntent().getStringExtra("crop_screen"));
        double[] info = MediaFixture.probe(out);
        assertEquals(32, info[1], 0);
        assertEquals(32, info[2], 0);
        assertEquals(2, info[0], 0.3);
    }

    /** While the crop screen plays, its time labels refresh on a timer, not in a busy loop on the main thread. */
    @Test
    public void cropPlaybackRefreshesOnATimer() throws Exception {
        File source = MediaFixture.video("play.mp4", 1, 32, 32, false);
        Intent intent = VideoCropActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), source.getPath(), "", 100f, 100f);
        VideoCropActivity screen = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        MediaFixture.idle();
        screen.playButton.performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop is capped at 100 tasks. If playback re-posted its update straight away the
        // queue would never empty, the loop would stop at the cap, and the next assert would fail.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertEquals("00:00", screen.currentTimeText.getText().toString());
    }

    /** On the crop screen the start handle dragged past the end handle stops at it. */
    @Test
    public void cropStartHandleStopsAtTheEndHandle() throws Exception {
        File source = MediaFixture.video("slice.mp4", 2, 32, 32, false);
        Intent intent = VideoCropActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), source.getPath(), "", 100f, 100f);
        VideoCropActivity screen = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        MediaFixture.idle();
        VideoSliceSeekBarH bar = screen.sliceSeekBar;
        float middle = bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // The end thumb is first pulled back to the middle, so the start thumb then has an end
        // handle in its way.
        touch(bar, t, MotionEvent.ACTION_DOWN, bar.rightThumbX);
        touch(bar, t + 50, MotionEvent.ACTION_MOVE, middle);
        touch(bar, t + 100, MotionEvent.ACTION_UP, middle);
        touch(bar, t + 150, MotionEvent.ACTION_DOWN, bar.leftThumbX);
        // The start thumb is then dragged to the last pixel of the bar, past the end thumb, and
        // the asserts check that it stops at the end thumb and stays below the video's duration.
        touch(bar, t + 200, MotionEvent.ACTION_MOVE, bar.getWidth() - 1);
        touch(bar, t + 250, MotionEvent.ACTION_UP, bar.getWidth() - 1);
        assertTrue(bar.leftThumbX <= bar.rightThumbX);
        assertTrue(bar.getLeftProgress() < screen.videoDuration);
    }

    /** "Without audio" reverses the picture only; the result comes back as reverse_screen. */
    @Test
    public void reverseWithoutAudioLeavesTheSoundAlone() throws Exception {
        File source = MediaFixture.video("clip.mp4", 1, 32, 32, true);
        Bundle bundle = new Bundle();
        // The option value, the image path and fragment index 10 select the reverse tool screen
        // for this clip.
        bundle.putInt("video_opt", 1);
        bundle.putString("img_path", source.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra(BaseFragmentActivity.EXTRA_FRAGMENT_SIGNUP, 10).putExtra("bundle", bundle).putExtra("reverse_screen", true);
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        MediaFixture.idle();
        VideoToolsFragment tools = (VideoToolsFragment) screen.getHostedFragment();
        tools.withoutaudio_reverse.performClick();
        screen.findViewById(R.id.btnSave).performClick();
        StandInServer.idleUntil(screen::isFinishing);

        // contains compares whole arguments, so these two lines check that "reverse" is a separate
        // argument in the FFmpeg command and that no argument is exactly "areverse".
        assertFalse(Arrays.asList(tools.command).contains("areverse"));
        assertTrue(Arrays.asList(tools.command).contains("reverse"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File reversed = new File(shadowOf(screen).getResultIntent().getStringExtra("reverse_screen"));
        assertEquals(1, MediaFixture.probe(reversed)[0], 0.3);
    }
}
