/*
 * Lists the attribute ids of the RecyclerView styleable, plus the index of each attribute in that
 * array, for reading a TypedArray obtained with it. The twelve ids are in ascending order, as
 * obtainStyledAttributes expects, and each index constant must stay aligned with its entry.
 */
package unnamed;

public abstract class RecyclerViewStyleable {
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    public static final int[] RecyclerView = new int[] {
            16842948, 16842987, 16842993, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969315, 2130969746, 2130969853, 2130969873
    };
}
