/*
 * Eight fixed constants naming animation and rating-prompt kinds.
 */
package unnamed;

public enum AnimationType {
    KONFETTI,
    LOTTIE,
    FULL_SCREEN,
    FIVE_STAR,
    GOOGLE_INAPP_RATEING,
    BASED_ON_THRESHOLD,
    BOTTOM_RATEING,
    HOPE_RATING;}
