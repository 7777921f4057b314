package unnamed;

/** Corner coordinates of a worm animation of the page indicator. */
public final class AnimatorRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Plain values; nothing checks that left is at most right.
     */
    public AnimatorRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
