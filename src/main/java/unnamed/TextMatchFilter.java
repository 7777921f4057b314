package unnamed;

import android.text.TextUtils;

/**
 * Marks the range that equals {@link #target}.
 */
public final class TextMatchFilter implements MatchCallback {

    public String target;

    @Override
    public boolean accept(CharSequence string, int rangeStart, int rangeEnd, GlyphRasterizer rasterizer) {
        CharSequence subStr = string.subSequence(rangeStart, rangeEnd);

        // A null target never matches. On a match, 16 >> 2 is 4 and & binds before |, so flags
        // 0b1011 becomes 0b0111. A match returns false and anything else returns true.
        if (TextUtils.equals(subStr, target)) {
            // keep the two low bits and set the match flag
            rasterizer.flags = rasterizer.flags & 0x03 | (16 >> 2);
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
