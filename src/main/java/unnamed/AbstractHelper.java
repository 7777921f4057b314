package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Editor-wide state of the selected sticker (copied in when a sticker is selected and read by the
 * option screens), the font/list selections, and the hue-bar bitmap.
 */
public final class AbstractHelper {
    /** Level at which the media scan reports (read when a scan ends). */
    public static final int logLevel = Log.DEBUG;

    // The selected text or logo sticker.
    public static String fontName = "";
    /**
     * -1 as an ARGB int is opaque white.
     */
    public static int color = -1;
    public static float opacity = 100.0f;
    public static float letterSpacing;
    public static float lineSpacing;
    public static float angle = 360.0f;
    public static float strokeWidth = 15.0f;
    public static float shadowDistance;
    public static boolean underline;
    public static String stickerImage = "";

    // The last font and colour picked in the editor.
    public static String lastFontPath = "";
    public static int lastColor = -1;

    /** Text colours offered by the colour strip (hex strings), the colour picker's own palette. */
    public static ArrayList colorList = new ArrayList(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63",
            "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"));

    // Selections in the font and option lists; -1 is "none".
    public static int selectedTab = -1;
    public static int selectedFont = -1;
    public static int selectedFontIndex = -1;
    public static int selectedPosition;
    public static int selectedSubPosition;

    private AbstractHelper() {
    }

    /** A width x height bitmap running through the hues 0..360 from left to right. */
    public static Bitmap createHueBitmap(int width, int height) {
        // Clamped to at least 1 pixel, because Bitmap.createBitmap rejects zero sizes.
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        // Seven stops at 0, 60, ..., 360 degrees, so the bar starts and ends on red.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = android.graphics.Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // With null positions the stops are spread evenly across the width.
        paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, w, h, paint);
        return bitmap;
    }
}
