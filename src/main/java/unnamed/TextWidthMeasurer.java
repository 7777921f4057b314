/*
 * Accumulates text width: each segment passed to onSegment is measured with the calculator's
 * typeface and added to totalWidth, which starts at zero and is never reset.
 */
package unnamed;

    public final class TextWidthMeasurer extends Logger3 {
            public final TextMeasurer calculator;
            public float totalWidth;

            public TextWidthMeasurer(TextMeasurer calculator) {
                super(0);
                this.calculator = calculator;
                totalWidth = 0.0f;
            }

            @Override
            public final void onSegment(String segment) {
                totalWidth += TextMeasurer.measure(calculator, segment, calculator.paint.typeface);
            }
        }
