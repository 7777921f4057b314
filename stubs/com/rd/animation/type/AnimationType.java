// Stand-in for PageIndicatorView (com.rd, not served here): com.rd.animation.type.AnimationType.
package com.rd.animation.type;

/** How the selected dot moves between pages. */
public enum AnimationType {
    /**
     * Only two of the real library's animation types exist here.
     */
    NONE, SCALE
}
