/*
 * Draws runs of text along a Path on its TextMeasurer's canvas, in a stroke pass and a fill pass.
 * drawText uses the current x and y as the offsets along and away from the path. It then advances
 * x by the measured width, so consecutive calls lay strings end to end along the same path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class TextOnPathSpan extends TextRun {
   public final TextMeasurer layout;
   public final Path path;

   public TextOnPathSpan(TextMeasurer layout, Path path, float x) {
      super(layout, x, 0.0F);
      this.layout = layout;
      this.path = path;
   }

   @Override
   public final void drawText(String text) {
      TextMeasurer layout = this.layout;
      if (layout.hasContent()) {
         // When centering is on, the text is shifted back by half the spacing.
         float offset;
         if (TextMeasurer.centerEnabled) {
            offset = layout.paints.defaults.metrics.spacing(layout) / 2.0F;
         } else {
            offset = 0.0F;
         }

         TextPaints paints = layout.paints;
         // Stroke is drawn before fill, so the fill paints over the inner part of the outline.
         // Each pass can be turned off on its own.
         if (paints.strokeEnabled) {
            Canvas canvas = layout.canvas;
            float x = this.x;
            float y = this.y;
            Paint paint = paints.strokePaint;
            canvas.drawTextOnPath(text, this.path, x - offset, y, paint);
         }

         layout = this.layout;
         paints = layout.paints;
         if (paints.fillEnabled) {
            Canvas canvas = layout.canvas;
            float x = this.x;
            float y = this.y;
            Paint paint = paints.fillPaint;
            canvas.drawTextOnPath(text, this.path, x - offset, y, paint);
         }
      }

      // x advances even when the layout has no content, using the stroke paint's width. For
      // example, x 10 plus a width of 40 starts the next run at 50.
      this.x += TextMeasurer.measureText(layout, text, layout.paints.strokePaint);
   }
}
