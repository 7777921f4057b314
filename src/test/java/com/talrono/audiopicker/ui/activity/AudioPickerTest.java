/*
 * Robolectric tests of the audio picker. Each test sets up the replies of StandInServer,
 * configures the app through AudioTestSupport.configureAsTheEditor, opens the picker on a page,
 * then taps and idles until the expected fragment, row or state appears. SONG is a generated WAV
 * that serves as the downloaded or picked song, and decodesAsTheDevice feeds its samples to the
 * decoder so the trim dialog can draw a selection. framesAtTheDisplaysPace must run before the
 * trimmer is shown. The last test drives AdjustDialog directly to check its range limits.
 */
package com.talrono.audiopicker.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import testsupport.StandInServer;
import unnamed.AdjustDialog;
import unnamed.AppConfig;
import unnamed.AudioCategoryFragment;
import unnamed.AudioTestSupport;
import unnamed.AudioTrimDialog;
import unnamed.ExportCallback;
import unnamed.MusicPreviewDialog;
import unnamed.PremiumManager;
import unnamed.SearchFragment;

/** J14: online music - categories, a category's songs, download, preview, trim; the trimmed file goes back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class AudioPickerTest {
    /**
     * Each test registers its replies here before opening the picker and reads back the calls that
     * were made.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.get();
    }

    /**
     * Depth-first search through the fragments and their child managers that returns the first
     * instance of type, or null.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits through idleUntil until find sees the fragment, then looks it up again to return it.
     */
    private static <T> T shown(FragmentManager manager, Class<T> type) {
        StandInServer.idleUntil(() -> find(manager, type) != null);
        return find(manager, type);
    }

    private static View row(RecyclerView list, int position) {
        StandInServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Fetches the current holder each time, so callers call row again instead of keeping a
        // view across rebinds.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Frames at the display's pace: the trimmer lays its markers out again after every layout.
     * Robolectric hands each paused frame to the first Choreographer listening, so ExoPlayer's
     * frame-release thread (kept for the sandbox once an earlier test played a video) gives up its
     * own, or it would take the main thread's frames and the dialog would never lay out.
     */
    private static void framesAtTheDisplaysPace() {
        ShadowChoreographer.setPaused(true);
        // While paused, a frame comes each 16 ms the looper clock moves, about 60 a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // (a HandlerThread of this sandbox: another sandbox's thread runs on its own clock)
            if (thread.getName().equals("ExoPlayer:FrameReleaseChoreographer") && thread instanceof HandlerThread && thread.isAlive()) {
                Looper looper = ((HandlerThread) thread).getLooper();
                // Choreographer is per thread, so releasing it has to run on that thread's own
                // looper.
                new Handler(looper).post(Choreographer::releaseInstance);
                // Runs the posted release now, before the test goes on.
                shadowOf(looper).idle();
            }
        }
    }

    @Test
    public void aCategorysSongIsDownloadedTrimmedAndReturnedToTheEditor() throws Exception {
        String song = System.getProperty("content_base_url") + "audio/waltz.mp3";
        // One free category (id 5, "Love"), one free song in it, and the song bytes. ISO-8859-1
        // turns each byte into one char of the same value.
        server.reply("getCatalogBySubCategoryIdWithLastSyncTime", 200, "{\"code\":200,\"data\":{\"category_list\":[{\"catalog_id\":5,"
                        + "\"name\":\"Love\",\"is_free\":1,\"is_featured\":0}]}}")
                .reply("getAudioByCatalogId", 200, "{\"code\":200,\"data\":{\"result\":[{\"title\":\"Waltz\",\"tag\":\"wedding\","
                        + "\"size\":0.01,\"duration\":\"00:00:02\",\"audio_file\":\"" + song + "\",\"is_free\":1}],\"is_next_page\":false}}")
                .reply("waltz.mp3", 200, new String(SONG, StandardCharsets.ISO_8859_1));
        // Gives external storage 50000 free blocks, so code that reads its free space finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        framesAtTheDisplaysPace();
        AudioTestSupport.configureAsTheEditor();
        // Page 0 is the categories page.
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(0);

        AudioCategoryFragment categories = (AudioCategoryFragment) picker.pages[0];
        StandInServer.idleUntil(() -> categories.adapter != null && categories.adapter.getItemCount() == 1);
        assertEquals("Bearer tok-audio", server.calls("getCatalogBySubCategoryIdWithLastSyncTime").get(0).authorization());
        // A tap on the category starts the songs screen for a result instead of opening it in
        // place.
        row(categories.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(44444, started.requestCode);
        // The category's id 5 travels in the "bundle" extra.
        assertEquals(5, started.intent.getBundleExtra("bundle").getInt("CATEGORY_ID_PASS"));

        // Robolectric only records started activities, so the test builds the songs screen from
        // the recorded intent.
        ObBaseAudioActivity songs = Robolectric.buildActivity(ObBaseAudioActivity.class, started.intent).setup().get();
        RecyclerView list = shown(songs.getSupportFragmentManager(), unnamed.CategoryMusicFragment.class).getView()
                .findViewById(R.id.recyclerCategoryMusicList);
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The songs request asks for the catalog id that the tapped category carried.
        assertTrue(server.calls("getAudioByCatalogId").get(0).body().contains("\"catalog_id\":5"));

        row(list, 0).findViewById(R.id.btnDownloadMusic).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // permissions granted: Dexter answers at once
        // The saved name joins title, category and file name: "Waltz" + "_" + "Love" + "_" +
        // "waltz.mp3".
        File file = new File(AppConfig.getInstance().downloadDirPath, "Waltz_Love_waltz.mp3");
        // Waits for both the file and the Use button, which appears once the download is done.
        StandInServer.idleUntil(() -> file.exists() && row(list, 0).findViewById(R.id.btnUseMusic).getVisibility() == View.VISIBLE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list takes one tap per 0.8 s
        row(list, 0).findViewById(R.id.btnUseMusic).performClick();
        MusicPreviewDialog preview = shown(songs.getSupportFragmentManager(), MusicPreviewDialog.class);
        // Registered before Add is tapped, so the trimmer finds the track when it starts decoding.
        decodesAsTheDevice(file);
        preview.getDialog().findViewById(R.id.btnAddMusic).performClick();
        AudioTrimDialog trimmer = shown(songs.getSupportFragmentManager(), AudioTrimDialog.class);
        StandInServer.idleUntil(() -> trimmer.endPosition > 0); // decoded, the selection drawn
        trimmer.getDialog().findViewById(R.id.btnAddmusic).performClick();
        // The songs screen finishes once it has set its result.
        StandInServer.idleUntil(songs::isFinishing);

        // The trimmed copy goes back (44444) through the category screen and closes the picker, for the editor.
        assertEquals(44444, shadowOf(songs).getResultCode());
        String trimmed = shadowOf(songs).getResultIntent().getStringExtra("TRIM_FILE_PATH");
        // The path is the failure message, so a failing run shows what came back.
        assertTrue(trimmed, trimmed.endsWith(".mp3") && new File(trimmed).length() > 0);
        // Hands the songs screen's result to the picker as its returning activity, under the same
        // request code 44444.
        shadowOf(picker).receiveResult(started.intent, 44444, shadowOf(songs).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(trimmed, shadowOf(picker).getResultIntent().getStringExtra("TRIM_FILE_PATH"));
        // Back in the editor, the music is heard in the exported video.
        double[] video = AudioTestSupport.exportedWith(shadowOf(picker).getResultIntent());
        assertEquals(1, video[3], 0);
        assertEquals(2, video[0], 0.3);
    }

    @Test
    public void aSongWithNoArtistInItsCreditOpensInThePreviewWithItsSite() throws Exception {
        String song = System.getProperty("content_base_url") + "audio/waltz.mp3";
        server.reply("getCatalogBySubCategoryIdWithLastSyncTime", 200, "{\"code\":200,\"data\":{\"category_list\":[{\"catalog_id\":5,"
                        + "\"name\":\"Love\",\"is_free\":1,\"is_featured\":0}]}}")
                .reply("getAudioByCatalogId", 200, "{\"code\":200,\"data\":{\"result\":[{\"title\":\"Waltz\",\"tag\":\"wedding\","
                        + "\"size\":0.01,\"duration\":\"00:00:02\",\"audio_file\":\"" + song + "\",\"is_free\":1,"
                        + "\"credit_note\":{\"Artist\":null,\"Site_name\":\"Bensound\"}}],\"is_next_page\":false}}")
                .reply("waltz.mp3", 200, new String(SONG, StandardCharsets.ISO_8859_1));
        AudioTestSupport.configureAsTheEditor();
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(0);
        AudioCategoryFragment categories = (AudioCategoryFragment) picker.pages[0];
        StandInServer.idleUntil(() -> categories.adapter != null && categories.adapter.getItemCount() == 1);
        row(categories.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        ObBaseAudioActivity songs = Robolectric.buildActivity(ObBaseAudioActivity.class, started.intent).setup().get();
        RecyclerView list = shown(songs.getSupportFragmentManager(), unnamed.CategoryMusicFragment.class).getView()
                .findViewById(R.id.recyclerCategoryMusicList);
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        row(list, 0).performClick(); // not downloaded: the online preview
        MusicPreviewDialog preview = shown(songs.getSupportFragmentManager(), MusicPreviewDialog.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, preview.getDialog().findViewById(R.id.rel_credit_info).getVisibility());
        // With the artist null, its row is gone while the credit block stays visible.
        assertEquals(View.GONE, preview.getDialog().findViewById(R.id.rel_artist).getVisibility());
        assertEquals("Bensound", ((android.widget.TextView) preview.getDialog().findViewById(R.id.tv_text_siteName)).getText().toString());
    }

    @Test
    public void aProUsersSongPickedFromAnotherAppOpensInTheTrimmer() throws Exception {
        // The songs from other apps are only opened here for a purchased (pro) user.
        PremiumManager.getInstance().setPurchased(true);
        AudioTestSupport.configureAsTheEditor();
        // Page 2 is the search page, which holds the "pick from another app" button.
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(2);
        framesAtTheDisplaysPace();
        ((SearchFragment) picker.pages[2]).getView().findViewById(R.id.PickMusicOtherApp).performClick();
        ShadowActivity.IntentForResult pick;
        do { // the tap also opens the app's settings page
            pick = shadowOf(picker).getNextStartedActivityForResult();
        } while (pick.requestCode != 9777);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.wav");
        // SONG is written as a real file, so the trimmer has bytes to read.
        Files.write(song.toPath(), SONG);
        decodesAsTheDevice(song);
        // Returns the pick as RESULT_OK with the file's Uri, as a file picker would.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        AudioTrimDialog trimmer = shown(picker.getSupportFragmentManager(), AudioTrimDialog.class);
        // The picker's copy, read through the Uri it was picked by.
        assertTrue(trimmer.getArguments().getString("FILE_URI").endsWith("/song.wav"));
        // The Uri it was picked by is kept as given, next to the copy's path.
        assertEquals(Uri.fromFile(song).toString(), trimmer.getArguments().getString("FILE_MULTIPICKER_URI"));
        StandInServer.idleUntil(() -> trimmer.endPosition > 0); // decoded, the selection drawn
    }

    /** A 2 s, 8 kHz, 8-bit WAV whose bytes are all below 0x80, so it passes the stand-in server's text replies unchanged. */
    private static final byte[] SONG = song();

    private static byte[] song() {
        // 0x3F00 = 16128 one-byte samples, at 8000 Hz about 2.02 s.
        int n = 0x3F00;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields: RIFF size 36 + n (the file minus 8 bytes), fmt size 16, PCM format 1, 1
        // channel, 8000 Hz, 8000 bytes a second, 1-byte frames, 8 bits, then the data size n.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            // Alternates between 0x10 and 0x70 every 10 samples, a 20-sample period, which is 400
            // Hz at 8 kHz.
            wav.put((byte) (i / 10 % 2 == 0 ? 0x10 : 0x70));
        }
        return wav.array();
    }

    /** The device's decoder for the downloaded song: its samples as 16-bit PCM through a pass-through codec. */
    private static void decodesAsTheDevice(File file) {
        // Two bytes for each one-byte sample.
        ByteBuffer pcm = ByteBuffer.allocate(2 * (SONG.length - 44)).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 44; i < SONG.length; i++) {
            // Centres the samples on 0x40: 0x10 becomes -0x30 << 8 = -12288 and 0x70 becomes
            // 12288. Every byte is below 0x80, so none reads as negative.
            pcm.putShort((short) ((SONG[i] - 0x40) << 8));
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createAudioFormat("audio/raw", 8000, 1), pcm.array());
        // The same track is registered for the Uri form too, so it is found whether the code opens
        // the path or the Uri.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file), null),
                MediaFormat.createAudioFormat("audio/raw", 8000, 1), pcm.array());
        // The codec copies each input buffer to the output, so the PCM above comes out unchanged.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    @Test
    public void fineTunedTrimTimesStayInsideTheSongAndGoOutInMilliseconds() throws Exception {
        AudioTestSupport.configureAsTheEditor();
        // The picker only gives the dialog a host activity.
        ObAudioPickerMainActivity picker = AudioTestSupport.openPicker(1);
        long[] range = new long[2];
        AdjustDialog adjust = new AdjustDialog();
        Bundle args = new Bundle();
        args.putLong("START_TIME", 1000);
        args.putLong("END_TIME", 5000);
        // Times are in milliseconds: 1 s to 5 s of a 10 s song.
        args.putLong("END_DURATION", 10000);
        adjust.setArguments(args);
        adjust.listener = new ExportCallback() {
            @Override
            public void onRangeChanged(long min, long max) {
                range[0] = min;
                range[1] = max;
            }

            @Override
            public void onItemChosen(int position, String label, String id) {
            }
        };
        adjust.show(picker.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The fields show whole seconds with two digits.
        assertEquals("01", adjust.startSecondEdit.getText().toString());
        assertEquals("05", adjust.endSecondEdit.getText().toString());

        adjust.endSecondEdit.setText("12"); // past the 10 s song
        adjust.okButton.performClick();
        adjust.endSecondEdit.setText("00"); // before the start
        adjust.okButton.performClick();
        // range[1] is 0 after these two taps, so no end past the song or before the start was sent
        // as a nonzero time.
        assertEquals(0, range[1]);

        adjust.startSecondEdit.setText("2");
        adjust.endSecondEdit.setText("6");
        adjust.okButton.performClick();
        // A single digit is accepted, and 2 s and 6 s go out as 2000 and 6000 ms.
        assertArrayEquals(new long[] {2000, 6000}, range);
    }
}
