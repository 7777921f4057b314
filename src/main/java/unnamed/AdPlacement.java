/*
 * Declares five named ad placements as constants of one enum.
 */
package unnamed;

public enum AdPlacement {
    CARD_CLICK,
    SAVE,
    INSIDE_EDITOR,
    INTERSTITIAL_4,
    INTERSTITIAL_5
}
