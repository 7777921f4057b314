package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.ui.activity.EditorActivity;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import testsupport.StandInServer;

/** Opens the editor on a tiny design the way EditActivity does, and touches its layers (tests2). */
public final class EditorHarness {
    /**
     * Holds static steps only, so it is never instantiated.
     */
    private EditorHarness() {
    }

    /** A real PNG of the given size, written by the test. */
    public static File png(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // A new BufferedImage is all zero, so every pixel is set to one colour.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0xFFCC2200);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /** 100 x 200 offline design: white background, one 40 x 40 sticker at (10, 20), one text. */
    public static TemplateJson design() throws IOException {
        // The 100 x 200 size is what scale() divides the layer's width by.
        TemplateJson template = new TemplateJson();
        template.setJsonId(5);
        template.setWidth(100f);
        template.setHeight(200f);
        template.setIsOffline(1);
        BackgroundJson background = new BackgroundJson();
        background.setBackgroundColor("#FFFFFF");
        background.setBackgroundImage("");
        template.setBackgroundJson(background);
        StickerJson sticker = new StickerJson();
        sticker.setStickerImage("file://" + png("sticker.png", 40, 40).getAbsolutePath());
        sticker.setXPos(10f);
        sticker.setYPos(20f);
        sticker.setWidth(40f);
        sticker.setHeight(40f);
        sticker.setAngle(0.0);
        sticker.setOpacity(100);
        ArrayList<StickerJson> stickers = new ArrayList<>();
        stickers.add(sticker);
        template.setStickerJson(stickers);
        // Built with the editor's own factory so its other settings match an added text.
        TextJson text = EditorFragment.createDefaultText("Party");
        text.setSize(12f);
        ArrayList<TextJson> texts = new ArrayList<>();
        texts.add(text);
        template.setTextJson(texts);
        // An empty list, not null: the design has no image stickers.
        template.setImageStickerJson(new ArrayList<>());
        return template;
    }

    /** The editor intent as EditActivity.openEditor builds it. */
    public static Intent editorIntent(TemplateJson template, int reEditId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", ApiEndpoints.MIN_VERSION);
        bundle.putInt("re_edit_id", reEditId);
        bundle.putInt("json_id", 5);
        bundle.putBoolean("selected_create_your_own", false);
        bundle.putSerializable("json_obj", template);
        bundle.putBoolean("is_come_from_my_design", false);
        return new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("image_ratio_width", template.getWidth())
                .putExtra("image_ratio_height", template.getHeight())
                .putExtra("bundle", bundle);
    }

    /** Starts EditorActivity on the design and returns its editor once the design is laid out. */
    public static EditorFragment open(TemplateJson template, int reEditId) {
        // commit writes the flag at once, before the activity starts and reads it, so the editor
        // opens as on a later run.
        PremiumManager.getInstance().editor.putBoolean("is_first_time", false).commit();
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editorIntent(template, reEditId)).setup().get();
        idle();
        return (EditorFragment) activity.getHostedFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier condition) {
        StandInServer.idleUntil(condition);
    }

    /** Screen pixels per design unit of the layer. */
    public static float scale(StickerView layer, TemplateJson template) {
        // For example, a layer 400 px wide over a 100-unit design gives 4 px per unit.
        return layer.getWidth() / template.getWidth();
    }

    /** Taps the design's sticker and returns the page of the given type in the sticker panel that opens. */
    public static <T extends Fragment> T stickerPanelPage(EditorFragment editor, TemplateJson design, Class<T> type) {
        // (30, 40) is the centre of design()'s sticker, so the tap selects it and opens its panel.
        tap(editor.stickerView, scale(editor.stickerView, design), 30, 40);
        idle();
        MyArtFragment panel = (MyArtFragment) editor.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(MyArtFragment.class.getName());
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        // Returns null when the panel has no page of that type.
        return null;
    }

    /** One finger from the sticker's centre, moved by dx, dy design units, then lifted. */
    public static void drag(StickerView layer, Sticker sticker, float scale, float dx, float dy) {
        // The centre is in design units; multiplying by scale gives layer pixels.
        float[] c = sticker.getMappedCenter();
        float x = c[0] * scale;
        float y = c[1] * scale;
        long t = SystemClock.uptimeMillis();
        touch(layer, t, MotionEvent.ACTION_DOWN, x, y);
        // The finger moves halfway, then all the way, and lifts at the end point. With scale 4 and
        // dx 30, that is 60 px and then 120 px.
        touch(layer, t + 50, MotionEvent.ACTION_MOVE, x + dx * scale / 2, y + dy * scale / 2);
        touch(layer, t + 100, MotionEvent.ACTION_MOVE, x + dx * scale, y + dy * scale);
        touch(layer, t + 150, MotionEvent.ACTION_UP, x + dx * scale, y + dy * scale);
    }

    /** A tap on the design point x, y (design units). */
    public static void tap(StickerView layer, float scale, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(layer, t, MotionEvent.ACTION_DOWN, x * scale, y * scale);
        // Down and up 40 ms apart at the same point, with no move between.
        touch(layer, t + 40, MotionEvent.ACTION_UP, x * scale, y * scale);
    }

    private static void touch(StickerView layer, long time, int action, float x, float y) {
        // Down time equals event time and no meta state is set. The event is recycled after
        // dispatch, so the layer must not keep it.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        layer.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The user allows the permissions; Dexter serves one request at a time, so one an earlier test left open is dropped. */
    public static void grant(String... permissions) throws ReflectiveOperationException {
        // Clears Dexter's static "instance" field by reflection; this throws if that field is not
        // found.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // Granted on the application, so every activity of the test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The user taps an item of the list dialog on screen. */
    public static void chooseInDialog(int item) {
        // Works only when the latest dialog is an appcompat one; a platform dialog fails the cast.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(item);
        idle();
    }

    /**
     * The crop screen that the host started (UCrop's request) opens on its image; the user taps its crop
     * (the frame left on the whole image) and its answer goes back to the host. Returns that answer.
     */
    public static Intent cropStarted(Activity host) {
        // This takes the host's pending request, so it is no longer there for the test.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        idle();
        // The frame is not touched, so the crop covers the whole image.
        cropper.findViewById(com.yalantis.ucrop.R.id.menu_crop).performClick();
        // Cropping finishes after the click, so the test waits for the screen to close.
        idleUntil(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The answer is handed to the host before it is returned.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        return shadowOf(cropper).getResultIntent();
    }
}
