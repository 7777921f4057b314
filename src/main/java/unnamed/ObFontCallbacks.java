package unnamed;

/**
 * The host app's hooks for the font picker (ads, web view errors), set on FontManager.
 */
public interface ObFontCallbacks {
}
