package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tiny media for the media tests (tag media): videos made with Debian's ffmpeg, their real
 * metadata (read by ffprobe) handed to Robolectric's MediaMetadataRetriever, which decodes nothing.
 */
public final class MediaFixture {
    private MediaFixture() {
    }

    /** A test-pattern video (5 fps, every frame a key frame), with a tone when audio is set. */
    public static File video(String name, double seconds, int width, int height, boolean audio) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The lavfi test source draws a pattern at 5 fps for the given seconds. -y overwrites a
        // file left by an earlier call with the same name.
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=s=" + width + "x" + height + ":r=5:d=" + seconds));
        if (audio) {
            // A sine tone of the same length, encoded as AAC.
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=d=" + seconds, "-c:a", "aac"));
        }
        // -g 1 makes every frame a key frame. yuv420p is the pixel format most decoders take.
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-g", "1", "-pix_fmt", "yuv420p", file.getPath()));
        // A nonzero exit code from ffmpeg fails the test here, not later at a missing file.
        assertEquals(0, run(cmd));
        double[] info = probe(file);
        // The metadata is registered under both the path and the file URI, because the shadow
        // finds it by its exact data source.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(file.getPath()),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file))}) {
            // The duration is in whole milliseconds, truncated: 0.4 s gives "400".
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf((long) (info[0] * 1000)));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) info[1]));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) info[2]));
            // With no audio the key holds null, the same as when it is not set.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, audio ? "yes" : null);
        }
        return file;
    }

    /** ffprobe's reading of a media file: {duration s, video width, video height, audio streams}. */
    public static double[] probe(File file) throws Exception {
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height", "-of", "default=nw=1", file.getPath()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall ffprobe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        double[] info = new double[4];
        for (String line : out.split("\n")) {
            String[] kv = line.trim().split("=", 2);
            // Lines that are not key=value, and N/A values, are skipped; that entry stays 0.
            if (kv.length < 2 || kv[1].equals("N/A")) {
                continue;
            }
            switch (kv[0]) {
                case "duration": info[0] = Double.parseDouble(kv[1]); break;
                // Only the first stream that gives a width or height counts; ffmpeg writes the
                // video stream first here.
                case "width": info[1] = info[1] == 0 ? Double.parseDouble(kv[1]) : info[1]; break;
                case "height": info[2] = info[2] == 0 ? Double.parseDouble(kv[1]) : info[2]; break;
                case "codec_type": info[3] += kv[1].equals("audio") ? 1 : 0; break;
                default: break;
            }
        }
        return info;
    }

    /** Opens the editor on a 100 x 200 white design, as EditActivity does. */
    public static EditorFragment openEditor() {
        // An empty background image means the plain white background colour.
        return openEditor("");
    }

    /** The editor on a 100 x 200 offline design over the given background ("" for a plain colour). */
    public static EditorFragment openEditor(String backgroundImage) {
        TemplateJson template = new TemplateJson();
        template.setJsonId(5);
        template.setWidth(100f);
        template.setHeight(200f);
        template.setIsOffline(1);
        BackgroundJson background = new BackgroundJson();
        background.setBackgroundColor("#FFFFFF");
        background.setBackgroundImage(backgroundImage);
        template.setBackgroundJson(background);
        template.setStickerJson(new ArrayList<>());
        template.setTextJson(new ArrayList<>());
        template.setImageStickerJson(new ArrayList<>());
        return EditorHarness.open(template, 0);
    }

    /**
     * Robolectric keeps the shared player from test to test, and ExoPlayer's release waits on a clock
     * that stands still there: each test drops an older player first and frees its own at the end.
     */
    public static void dropPlayer() {
        // The old player is only dropped, not released, because its release would wait forever on
        // Robolectric's paused clock.
        PlayerManager.getInstance().player = null;
    }

    public static void releasePlayer() {
        PlayerManager.getInstance().releasePlayer();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is drained so that a full pipe cannot block the process before it exits.
        p.getInputStream().readAllBytes();
        return p.waitFor();
    }
}
