/*
 * Runs EraserActivity on a generated 100 x 100 image whose left half is red and right half blue,
 * so each kept or erased pixel can be told by its colour and alpha. open writes the picture to the
 * files folder, starts the activity with its path and waits for the eraser's resultBitmap. touch
 * turns image points into screen touches on the eraser's view. eraseMiddleAndSave draws one
 * horizontal stroke at y = 50, saves, and decodes the PNG the screen returns. The last test enters
 * from the editor's sticker panel and feeds the result back into the editor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.invitationcardmaker.videomaker.R;
import com.ui.eraser.EraserActivity;
import com.ui.eraser.view.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import testsupport.StandInServer;

/** J13: erase an image's background (brush, auto erase by colour, undo) and save it as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {

    /** 100 x 100 PNG: left half red, right half blue. */
    static EraserActivity open() throws Exception {
        // PNG keeps an alpha channel, so it is the default picture for the brush and lasso tests.
        return open("png");
    }

    /** The same picture as a PNG or as a JPEG (a photo without alpha). */
    static EraserActivity open(String format) throws Exception {
        // A JPEG cannot store alpha, so that format is drawn on an RGB image; the PNG uses ARGB.
        BufferedImage image = new BufferedImage(100, 100, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // Columns 0 to 49 are red and columns 50 to 99 are blue.
                image.setRGB(x, y, x < 50 ? 0xFFFF0000 : 0xFF0000FF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo." + format);
        ImageIO.write(image, format, file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).putExtra("img_path", file.getPath());
        EraserActivity screen = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        // The image loads after setup returns, so the test waits until resultBitmap exists before
        // any tool is used.
        StandInServer.idleUntil(() -> screen.editor.resultBitmap != null);
        return screen;
    }

    /** A touch at image point (x, y): the eraser works cursorOffset above the finger. */
    static void touch(EditorFragment2 eraser, long time, int action, float x, float y) {
        TouchImageView view = eraser.drawView;
        float[] point = {x, y};
        // The view's matrix maps image coordinates to screen pixels, so callers give points on the
        // 100 x 100 picture.
        view.matrix.mapPoints(point);
        // cursorOffset is added to y so that the spot the eraser works on, above the finger, lands
        // on the requested image point.
        MotionEvent event = MotionEvent.obtain(time, time, action, point[0], point[1] + eraser.cursorOffset, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A brush stroke across the middle, then Save: the image handed back. */
    static Bitmap eraseMiddleAndSave(EraserActivity screen) {
        EditorFragment2 eraser = screen.editor;
        screen.findViewById(R.id.eraserToolErase).performClick();
        long t = SystemClock.uptimeMillis();
        touch(eraser, t, MotionEvent.ACTION_DOWN, 10, 50);
        touch(eraser, t + 50, MotionEvent.ACTION_MOVE, 50, 50);
        touch(eraser, t + 100, MotionEvent.ACTION_MOVE, 90, 50);
        touch(eraser, t + 150, MotionEvent.ACTION_UP, 90, 50);
        screen.findViewById(R.id.eraserSave).performClick();
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The saved file is read back from the img_path the screen returns, not from the view's
        // bitmap.
        return BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("img_path"));
    }

    /** The job: a brush stroke across the middle, save: the PNG handed back is clear there only. */
    @Test
    public void brushStrokeIsErasedInTheSavedPng() throws Exception {
        Bitmap saved = eraseMiddleAndSave(open());
        assertEquals(100, saved.getWidth());
        // (30, 50) and (70, 50) lie on the stroke from x 10 to 90, one in each colour half; (30,
        // 5) and (70, 95) are far from it and must keep their colours.
        assertEquals(0, Color.alpha(saved.getPixel(30, 50)));
        assertEquals(0, Color.alpha(saved.getPixel(70, 50)));
        assertEquals(Color.RED, saved.getPixel(30, 5));
        assertEquals(Color.BLUE, saved.getPixel(70, 95));
    }

    /** A photo without alpha: the erased stroke is saved clear, not black. */
    @Test
    public void erasedPartsOfAJpegAreSavedClear() throws Exception {
        Bitmap saved = eraseMiddleAndSave(open("jpg"));
        // An erased JPEG pixel must come back with alpha 0 rather than as opaque black, while the
        // untouched (30, 5) stays fully opaque.
        assertEquals(0, Color.alpha(saved.getPixel(30, 50)));
        assertEquals(255, Color.alpha(saved.getPixel(30, 5)));
    }

    /** After a lasso cut, a brush stroke erases under the stroke only, not everything around it. */
    @Test
    public void brushAfterLassoErasesUnderTheStrokeOnly() throws Exception {
        EraserActivity screen = open();
        EditorFragment2 eraser = screen.editor;
        screen.findViewById(R.id.eraserToolLasso).performClick();
        long t = SystemClock.uptimeMillis();
        // The lasso path runs close to the image corners, from (2, 2) to (98, 98), before the
        // brush stroke.
        touch(eraser, t, MotionEvent.ACTION_DOWN, 2, 2);
        touch(eraser, t + 50, MotionEvent.ACTION_MOVE, 98, 2);
        touch(eraser, t + 100, MotionEvent.ACTION_MOVE, 98, 98);
        touch(eraser, t + 150, MotionEvent.ACTION_MOVE, 2, 98);
        touch(eraser, t + 200, MotionEvent.ACTION_UP, 2, 98);
        Bitmap saved = eraseMiddleAndSave(screen);
        // Red at (30, 5) and blue at (70, 95) show that the brush after the lasso cleared only its
        // own stroke.
        assertEquals(0, Color.alpha(saved.getPixel(30, 50)));
        assertEquals(Color.RED, saved.getPixel(30, 5));
        assertEquals(Color.BLUE, saved.getPixel(70, 95));
    }

    /** Auto erase clears the touched colour's region only; undo brings it back. */
    @Test
    public void autoEraseTakesTheTouchedColourAndUndoRestoresIt() throws Exception {
        EraserActivity screen = open();
        EditorFragment2 eraser = screen.editor;
        screen.findViewById(R.id.eraserToolAuto).performClick();
        long t = SystemClock.uptimeMillis();
        // (20, 20) lies in the red half. Auto erase should clear red at (5, 95) but leave blue at
        // (55, 5).
        touch(eraser, t, MotionEvent.ACTION_DOWN, 20, 20);
        touch(eraser, t + 50, MotionEvent.ACTION_UP, 20, 20);
        assertEquals(0, Color.alpha(eraser.resultBitmap.getPixel(5, 95)));
        assertEquals(Color.BLUE, eraser.resultBitmap.getPixel(55, 5));

        screen.findViewById(R.id.eraserUndo).performClick();
        // Undo is checked on resultBitmap directly, without saving.
        assertEquals(Color.RED, eraser.resultBitmap.getPixel(5, 95));
    }

    /** From the editor: the sticker panel's Crop page opens the eraser on the sticker; the erased PNG comes back as a sticker. */
    @Test
    public void eraserFromTheStickerPanelAddsTheErasedImage() throws Exception {
        TemplateJson design = EditorHarness.design();
        EditorFragment editor = EditorHarness.open(design, -1);
        StickerCropFragment crop = EditorHarness.stickerPanelPage(editor, design, StickerCropFragment.class);
        crop.requireView().findViewById(R.id.btnEraser).performClick();
        ShadowActivity host = shadowOf(editor.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        // 1422 is the request code the Crop page uses to start the eraser. The intent is kept both
        // to build the eraser screen and to return its result.
        assertEquals(1422, started.requestCode);

        EraserActivity screen = Robolectric.buildActivity(EraserActivity.class, started.intent).setup().get();
        StandInServer.idleUntil(() -> screen.editor.resultBitmap != null);
        screen.findViewById(R.id.eraserToolErase).performClick();
        long t = SystemClock.uptimeMillis();
        // The sticker image is 40 x 40, so a stroke at y = 20 from x 2 to 38 crosses its centre.
        touch(screen.editor, t, MotionEvent.ACTION_DOWN, 2, 20);
        touch(screen.editor, t + 50, MotionEvent.ACTION_MOVE, 38, 20);
        touch(screen.editor, t + 100, MotionEvent.ACTION_UP, 38, 20);
        screen.findViewById(R.id.eraserSave).performClick();
        StandInServer.idleUntil(screen::isFinishing);

        // Delivering the eraser's result to the editor activity adds the erased PNG as a second
        // sticker, which loads asynchronously.
        host.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        EditorHarness.idleUntil(() -> editor.stickerView.getStickerCount() == 2);
        StickerDrawable erased = (StickerDrawable) editor.stickerView.getAllSticker().get(1);
        assertEquals("file://" + shadowOf(screen).getResultIntent().getStringExtra("img_path"), erased.stickerImage);
        Bitmap shown = ((BitmapDrawable) erased.drawable).getBitmap();
        // The centre of the shown bitmap lay under the stroke, so it must be transparent.
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }
}
